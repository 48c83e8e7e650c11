/*
 * Binds the views of the second real-name-authentication detail screen to fields of its activity
 * and sends clicks on six views to the activity's single onViewClicked method. The constructor
 * looks up each view by id under a root view, casts it and stores it in the activity, and also
 * keeps its own reference to every clickable view. unbind undoes both steps: it nulls the activity
 * fields and detaches each listener through those kept references. Binding happens once per
 * instance, and unbind may run only once after it.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

/**
 * One instance serves one activity; it holds the activity until unbind and then lets it go.
 */
public class RealNameAuthenticationDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind sets it to null.
   */
  private RealNameAuthenticationDetailActivity2 target;

  /**
   * Kept so unbind can remove the listener. The six click views here are the only handle on
   * tv_cancel and tv_sure, which have no field in the activity.
   */
  private View upBusinessAuthClickView;

  private View reviseAuthInfoClickView;

  private View idCarFrontClickView;

  private View idCarBackClickView;

  private View cancelClickView;

  private View sureClickView;

  public RealNameAuthenticationDetailActivity2_ViewBinding(
      RealNameAuthenticationDetailActivity2 target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // content view; call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticationDetailActivity2_ViewBinding(
      final RealNameAuthenticationDetailActivity2 target, View source) {
    // Stored before any lookup so that unbind has a target to clear.
    this.target = target;

    View view;
    target.tvAuthBaseInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_base_info_title, "field 'tvAuthBaseInfoTitle'", TextView.class);
    // The view is both a field and a click source, so it is found once and then cast, and the same
    // instance is used for both. The description string names the field and method in the error
    // ButterKnife raises when the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.tv_up_business_auth, "field 'tvUpBusinessAuth' and method 'onViewClicked'");
    target.tvUpBusinessAuth = Utils.castView(view, R.id.tv_up_business_auth, "field 'tvUpBusinessAuth'", TextView.class);
    upBusinessAuthClickView = view;
    // DebouncingOnClickListener lets one click through and drops quick repeats. Every listener in
    // this class calls the same onViewClicked, so the activity has to tell the sources apart by
    // v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revise_auth_info, "field 'tvReviseAuthInfo' and method 'onViewClicked'");
    target.tvReviseAuthInfo = Utils.castView(view, R.id.tv_revise_auth_info, "field 'tvReviseAuthInfo'", TextView.class);
    reviseAuthInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_license_name, "field 'tvLicenseName'", TextView.class);
    target.rlLicenseName = Utils.findRequiredViewAsType(source, R.id.rl_license_name, "field 'rlLicenseName'", RelativeLayout.class);
    target.tvSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_social_credit_code, "field 'tvSocialCreditCode'", TextView.class);
    target.rlSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.rl_social_credit_code, "field 'rlSocialCreditCode'", RelativeLayout.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tvIdCardNo'", TextView.class);
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
    target.tvLicensePicTitle = Utils.findRequiredViewAsType(source, R.id.tv_license_pic_title, "field 'tvLicensePicTitle'", TextView.class);
    // The three image fields use the framework's ZImageView, not a plain ImageView, so the layout
    // must declare that class for these ids.
    target.ivLicensePic = Utils.findRequiredViewAsType(source, R.id.iv_license_pic, "field 'ivLicensePic'", ZImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_car_front, "field 'ivIdCarFront' and method 'onViewClicked'");
    target.ivIdCarFront = Utils.castView(view, R.id.iv_id_car_front, "field 'ivIdCarFront'", ZImageView.class);
    idCarFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_car_back, "field 'ivIdCarBack' and method 'onViewClicked'");
    target.ivIdCarBack = Utils.castView(view, R.id.iv_id_car_back, "field 'ivIdCarBack'", ZImageView.class);
    idCarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOccupationName = Utils.findRequiredViewAsType(source, R.id.tv_occupation_name, "field 'tvOccupationName'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    // Bound only for its click: nothing in the activity receives this view, so it appears only in
    // cancelClickView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as tv_cancel: click only, no field.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local, then the field is cleared, so a second unbind call hits the null check
    // and throws instead of clearing twice.
    RealNameAuthenticationDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; any code that still reads them after unbind
    // will get a NullPointerException.
    target.tvAuthBaseInfoTitle = null;
    target.tvUpBusinessAuth = null;
    target.tvReviseAuthInfo = null;
    target.tvLicenseName = null;
    target.rlLicenseName = null;
    target.tvSocialCreditCode = null;
    target.rlSocialCreditCode = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvNation = null;
    target.tvIdCardNo = null;
    target.tvTermOfValidity = null;
    target.tvLicensePicTitle = null;
    target.ivLicensePic = null;
    target.ivIdCarFront = null;
    target.ivIdCarBack = null;
    target.tvOccupationName = null;
    target.tvDetailAddress = null;

    // Setting the listener to null drops the anonymous listener, which holds the activity through
    // its captured target. Clearing the kept view reference afterwards means the binding no longer
    // holds the view either.
    upBusinessAuthClickView.setOnClickListener(null);
    upBusinessAuthClickView = null;
    reviseAuthInfoClickView.setOnClickListener(null);
    reviseAuthInfoClickView = null;
    idCarFrontClickView.setOnClickListener(null);
    idCarFrontClickView = null;
    idCarBackClickView.setOnClickListener(null);
    idCarBackClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
