/*
 * Connects a FavoriteItemView's annotated fields to child views found under a source view, and
 * sends clicks on the delete button to onViewClicked; unbind undoes both. The one-argument
 * constructor searches the item view itself.
 */
package com.dorrodor.textile.user.view.favorites;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.image.ZImageView;

public class FavoriteItemView_ViewBinding implements Unbinder {
  private FavoriteItemView target;

  private View viewIvDel;

  public FavoriteItemView_ViewBinding(FavoriteItemView target) {
    this(target, target);
  }

  public FavoriteItemView_ViewBinding(final FavoriteItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of the wrong class, and names the
    // field in the message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ZImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener.
    viewIvDel = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not fire a second
    // delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteItemView target = this.target;
    // unbind works only once, since the target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSubTitle = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
