/*
 * Looks up the header's background image, avatar, menu grid, settings, nickname and account views
 * inside a source view and stores them on a UserInfoHeaderView. Clicks on the settings, nickname,
 * account and user-info views all go to the target's single onViewClicked handler. The binding
 * keeps its own references to these four clickable views so that unbind can detach their listeners
 * later. unbind works only once: it nulls the target's view fields and the listeners, and a second
 * call throws.
 */
package com.dorrodor.textile.user.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.SimpleGridView;

public class UserInfoHeaderView_ViewBinding implements Unbinder {
  private UserInfoHeaderView target;

  private View llSettingView;

  private View tvNickNameView;

  private View tvAccountNameView;

  private View rlUserInfoView;

  /**
   * Uses the target as its own view root, so every lookup searches the header view's own children.
   */
  public UserInfoHeaderView_ViewBinding(UserInfoHeaderView target) {
    this(target, target);
  }

  public UserInfoHeaderView_ViewBinding(final UserInfoHeaderView target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ZImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ZImageView.class);
    target.gridHeaderMenu = Utils.findRequiredViewAsType(source, R.id.grid_header_menu, "field 'gridHeaderMenu'", SimpleGridView.class);
    // If a required view is missing, the lookup fails at once with an error naming the field. The
    // debouncing listener suppresses quick repeated clicks before they reach the target.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = view;
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName' and method 'onViewClicked'");
    target.tvAccountName = Utils.castView(view, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    tvAccountNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on the target. It is kept here only so that its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoHeaderView target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivAvatar = null;
    target.gridHeaderMenu = null;
    target.llSetting = null;
    target.tvNickName = null;
    target.tvAccountName = null;

    llSettingView.setOnClickListener(null);
    llSettingView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvAccountNameView.setOnClickListener(null);
    tvAccountNameView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
  }
}
