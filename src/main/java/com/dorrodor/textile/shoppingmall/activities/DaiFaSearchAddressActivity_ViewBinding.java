/*
 * Binds a search box and two list views, one of senders and one of receivers, into
 * DaiFaSearchAddressActivity with Butter Knife, and nulls them again in unbind.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaReceiveListView;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaSenderListView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class DaiFaSearchAddressActivity_ViewBinding implements Unbinder {
  private DaiFaSearchAddressActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public DaiFaSearchAddressActivity_ViewBinding(DaiFaSearchAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaiFaSearchAddressActivity_ViewBinding(final DaiFaSearchAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the class given and throws, naming the field, if the id is missing or
    // the view is of another class.
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditTextWithDelete.class);
    target.senderList = Utils.findRequiredViewAsType(source, R.id.sender_list, "field 'senderList'", DaiFaSenderListView.class);
    target.receiveList = Utils.findRequiredViewAsType(source, R.id.receive_list, "field 'receiveList'", DaiFaReceiveListView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    DaiFaSearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editView = null;
    target.senderList = null;
    target.receiveList = null;
  }
}
