/*
 * Connects the views of the first real-name-authentication detail screen to its activity and sends
 * clicks on four of them to one onViewClicked method. The constructor finds each view by id under
 * a root, assigns the result to an activity field, and keeps the four clickable views locally.
 * unbind clears the activity fields, then detaches and drops the four listeners. A second unbind
 * call throws, because the first one nulls target.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

/**
 * Unlike the second screen's binding, every clickable view here also has an activity field, and
 * the screen binds layout containers such as authBaseInfo and checkIdCardPic.
 */
public class RealNameAuthenticationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to catch a repeated call.
   */
  private RealNameAuthenticationDetailActivity target;

  /**
   * These four references exist only so unbind can reach the clickable views without going through
   * the activity fields, which it has already nulled by that point.
   */
  private View upBusinessAuthClickView;

  private View checkIdCardPicClickView;

  private View checkLicensePicClickView;

  private View reviseAuthInfoClickView;

  public RealNameAuthenticationDetailActivity_ViewBinding(
      RealNameAuthenticationDetailActivity target) {
    // The activity form searches the whole window from its decor view, so the layout must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticationDetailActivity_ViewBinding(
      final RealNameAuthenticationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAuthBaseInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_base_info_title, "field 'tvAuthBaseInfoTitle'", TextView.class);
    // Found once as a plain View so the same object can be cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_up_business_auth, "field 'tvUpBusinessAuth' and method 'onViewClicked'");
    target.tvUpBusinessAuth = Utils.castView(view, R.id.tv_up_business_auth, "field 'tvUpBusinessAuth'", TextView.class);
    upBusinessAuthClickView = view;
    // Debounced, so a fast double tap produces one onViewClicked call. The same handler receives
    // clicks from tv_up_business_auth, tv_check_id_card_pic, tv_check_license_pic and
    // tv_revise_auth_info.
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
    // A LinearLayout container. It is bound only as a field and has no click listener.
    target.authBaseInfo = Utils.findRequiredViewAsType(source, R.id.auth_base_info, "field 'authBaseInfo'", LinearLayout.class);
    target.tvIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tvIdCardNo'", TextView.class);
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
    // This text view opens the ID card picture check through onViewClicked. Its RelativeLayout,
    // checkIdCardPic, is bound separately below without a listener.
    view = Utils.findRequiredView(source, R.id.tv_check_id_card_pic, "field 'tvCheckIdCardPic' and method 'onViewClicked'");
    target.tvCheckIdCardPic = Utils.castView(view, R.id.tv_check_id_card_pic, "field 'tvCheckIdCardPic'", TextView.class);
    checkIdCardPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkIdCardPic = Utils.findRequiredViewAsType(source, R.id.check_id_card_pic, "field 'checkIdCardPic'", RelativeLayout.class);
    // Matches the ID card pair: a clickable text view here plus a RelativeLayout,
    // rlCheckLicensePic, bound as a field only.
    view = Utils.findRequiredView(source, R.id.tv_check_license_pic, "field 'tvCheckLicensePic' and method 'onViewClicked'");
    target.tvCheckLicensePic = Utils.castView(view, R.id.tv_check_license_pic, "field 'tvCheckLicensePic'", TextView.class);
    checkLicensePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCheckLicensePic = Utils.findRequiredViewAsType(source, R.id.rl_check_license_pic, "field 'rlCheckLicensePic'", RelativeLayout.class);
    // Bound last. The same tv_revise_auth_info id appears in the second screen's binding, so both
    // layouts must contain it.
    view = Utils.findRequiredView(source, R.id.tv_revise_auth_info, "field 'tvReviseAuthInfo' and method 'onViewClicked'");
    target.tvReviseAuthInfo = Utils.castView(view, R.id.tv_revise_auth_info, "field 'tvReviseAuthInfo'", TextView.class);
    reviseAuthInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first. Any later exception still leaves the binding marked as
    // cleared.
    RealNameAuthenticationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Eighteen fields are nulled, one for each findRequiredViewAsType or castView assignment in
    // the constructor; keep the two lists in step when adding a view.
    target.tvAuthBaseInfoTitle = null;
    target.tvUpBusinessAuth = null;
    target.tvLicenseName = null;
    target.rlLicenseName = null;
    target.tvSocialCreditCode = null;
    target.rlSocialCreditCode = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvNation = null;
    target.authBaseInfo = null;
    target.tvIdCardNo = null;
    target.tvTermOfValidity = null;
    target.tvCheckIdCardPic = null;
    target.checkIdCardPic = null;
    target.tvCheckLicensePic = null;
    target.rlCheckLicensePic = null;
    target.tvReviseAuthInfo = null;

    // Listeners are detached after the fields are cleared. This works because the kept click views
    // are separate references, not the activity fields set to null above.
    upBusinessAuthClickView.setOnClickListener(null);
    upBusinessAuthClickView = null;
    checkIdCardPicClickView.setOnClickListener(null);
    checkIdCardPicClickView = null;
    checkLicensePicClickView.setOnClickListener(null);
    checkLicensePicClickView = null;
    reviseAuthInfoClickView.setOnClickListener(null);
    reviseAuthInfoClickView = null;
  }
}
