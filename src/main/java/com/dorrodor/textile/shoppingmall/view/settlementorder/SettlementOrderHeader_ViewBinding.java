/*
 * Binds the header's views to a SettlementOrderHeader, which is what ButterKnife.bind(this) in the
 * header uses. Each required view is looked up by id and stored in the target's fields. The sender
 * and receive rows get debouncing listeners that forward to onViewClicked, where the header
 * chooses the action by view id. unbind reverses this once and throws if it is called again.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class SettlementOrderHeader_ViewBinding implements Unbinder {
  private SettlementOrderHeader target;

  /**
   * Kept so unbind can detach the listeners; the receive row has no field on the target, so this
   * is its only reference.
   */
  private View rlSenderView;

  private View rlReceiveView;

  /**
   * Uses the header itself as the root for the id lookups, which matches the layout it inflates
   * into itself.
   */
  public SettlementOrderHeader_ViewBinding(SettlementOrderHeader target) {
    this(target, target);
  }

  /**
   * A missing id makes the lookup throw with the quoted description, so layout and fields must
   * stay in step.
   */
  public SettlementOrderHeader_ViewBinding(final SettlementOrderHeader target, View source) {
    this.target = target;

    View view;
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvSenderAddress = Utils.findRequiredViewAsType(source, R.id.tv_sender_address, "field 'tvSenderAddress'", TextView.class);
    target.tvReceiveInfoError = Utils.findRequiredViewAsType(source, R.id.tv_receive_info_error, "field 'tvReceiveInfoError'", TextView.class);
    target.tvSenderInfoError = Utils.findRequiredViewAsType(source, R.id.tv_sender_info_error, "field 'tvSenderInfoError'", TextView.class);
    target.llReceiveInfo = Utils.findRequiredViewAsType(source, R.id.ll_receive_info, "field 'llReceiveInfo'", LinearLayout.class);
    target.llSenderInfo = Utils.findRequiredViewAsType(source, R.id.ll_sender_info, "field 'llSenderInfo'", LinearLayout.class);
    target.tvZhiFaChannel = Utils.findRequiredViewAsType(source, R.id.tv_goods_zhifa_channel, "field 'tvZhiFaChannel'", TextView.class);
    target.tvGoodsDaifaChannel = Utils.findRequiredViewAsType(source, R.id.tv_goods_daifa_channel, "field 'tvGoodsDaifaChannel'", TextView.class);
    target.tvAnnouncementsContent = Utils.findRequiredViewAsType(source, R.id.tv_announcements_content, "field 'tvAnnouncementsContent'", TextView.class);
    target.rlAnnouncements = Utils.findRequiredViewAsType(source, R.id.rl_announcements, "field 'rlAnnouncements'", RelativeLayout.class);
    target.tvAnnouncementsDetails = Utils.findRequiredViewAsType(source, R.id.tv_announcements_details, "field 'tvAnnouncementsDetails'", TextView.class);
    // Stored as a plain View with no type cast, since only its visibility is used.
    target.splitSender = Utils.findRequiredView(source, R.id.split_sender, "field 'splitSender'");
    // The sender row is both a field, for visibility changes, and a click source. The receive row
    // below is only a click source.
    view = Utils.findRequiredView(source, R.id.rl_sender, "field 'rlSender' and method 'onViewClicked'");
    target.rlSender = Utils.castView(view, R.id.rl_sender, "field 'rlSender'", RelativeLayout.class);
    rlSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receive, "method 'onViewClicked'");
    rlReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the target before clearing, so a second call hits the IllegalStateException.
   */
  @Override
  public void unbind() {
    SettlementOrderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiveName = null;
    target.tvReceiveAddress = null;
    target.tvSenderName = null;
    target.tvSenderAddress = null;
    target.tvReceiveInfoError = null;
    target.tvSenderInfoError = null;
    target.llReceiveInfo = null;
    target.llSenderInfo = null;
    target.tvZhiFaChannel = null;
    target.tvGoodsDaifaChannel = null;
    target.tvAnnouncementsContent = null;
    target.rlAnnouncements = null;
    target.tvAnnouncementsDetails = null;
    target.splitSender = null;
    target.rlSender = null;

    // Detaching removes the anonymous listeners that hold the target.
    rlSenderView.setOnClickListener(null);
    rlSenderView = null;
    rlReceiveView.setOnClickListener(null);
    rlReceiveView = null;
  }
}
