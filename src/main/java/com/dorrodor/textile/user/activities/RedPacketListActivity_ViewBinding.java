/*
 * Binds RedPacketListActivity's view pager, tab layout and RedPacketHeader into its fields and
 * loads the tab titles from the list_red_packet string array. The one-argument constructor
 * searches the decor view, so it must run after the content view is set.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.packet.RedPacketHeader;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class RedPacketListActivity_ViewBinding implements Unbinder {
  private RedPacketListActivity target;

  public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketListActivity_ViewBinding(final RedPacketListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", ZTabLayout.class);
    target.redHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'redHeader'", RedPacketHeader.class);
    // The titles come from the source view's context resources; unbind nulls the three views but
    // leaves this array.
    target.tabs = source.getContext().getResources().getStringArray(R.array.list_red_packet);
  }

  @Override
  public void unbind() {
    RedPacketListActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabView = null;
    target.redHeader = null;
  }
}
