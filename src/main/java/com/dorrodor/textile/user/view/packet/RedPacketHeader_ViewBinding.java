/*
 * ButterKnife binding for RedPacketHeader. It assigns the view found under R.id.tv_count to
 * tvCount. unbind nulls that field and forgets the target.
 */
package com.dorrodor.textile.user.view.packet;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;

public class RedPacketHeader_ViewBinding implements Unbinder {
  private RedPacketHeader target;

  public RedPacketHeader_ViewBinding(RedPacketHeader target) {
    this(target, target);
  }

  public RedPacketHeader_ViewBinding(final RedPacketHeader target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketHeader target = this.target;
    // Guards against a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
