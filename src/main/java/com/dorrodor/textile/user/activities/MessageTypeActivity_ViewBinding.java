/*
 * Binds MessageTypeActivity's MessageTypeListView into its dataListView field and clears it on
 * unbind. The one-argument constructor searches the decor view, so the content view must be set
 * first or the required lookup throws.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.message.MessageTypeListView;

public class MessageTypeActivity_ViewBinding implements Unbinder {
  private MessageTypeActivity target;

  public MessageTypeActivity_ViewBinding(MessageTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageTypeActivity_ViewBinding(final MessageTypeActivity target, View source) {
    this.target = target;

    View view;
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", MessageTypeListView.class);
  }

  @Override
  public void unbind() {
    MessageTypeActivity target = this.target;
    // A second unbind throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;
  }
}
