/*
 * ButterKnife binding for RedPacketItemView. The constructor looks up the image, title, price and
 * other-text views under the source and assigns them to the target's fields. unbind nulls all four
 * and drops the target.
 */
package com.dorrodor.textile.user.view.packet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;

public class RedPacketItemView_ViewBinding implements Unbinder {
  private RedPacketItemView target;

  public RedPacketItemView_ViewBinding(RedPacketItemView target) {
    this(target, target);
  }

  public RedPacketItemView_ViewBinding(final RedPacketItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the message it reports if that view is absent.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketItemView target = this.target;
    // After this check the target is cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOther = null;
  }
}
