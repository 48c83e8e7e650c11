/*
 * Binds the store-setting activity's views from a layout into its fields and routes every
 * clickable control to the activity's single onViewClicked handler. The constructor looks up each
 * id under a source view, casts it into the matching activity field, and, for clickable controls,
 * stores the view in a holder field and attaches a listener. unbind later reverses this by nulling
 * every activity field, removing each listener and clearing the holders. The target reference
 * doubles as the bound/unbound flag, so unbind can run at most once per binding.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.CountView3;

public class EmpowerStoreSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared" and throws on
   * a second call.
   */
  private EmpowerStoreSettingActivity target;

  /**
   * view2131298839 and the holder fields below each keep one view that received a click listener,
   * only so unbind can detach that listener later; views bound purely as display fields get no
   * holder.
   */
  private View view2131298839;

  private View view2131298845;

  private View view2131298831;

  private View view2131298836;

  private View view2131297913;

  private View view2131297903;

  private View view2131297901;

  private View view2131297907;

  private View view2131297914;

  private View view2131296740;

  private View view2131296741;

  private View view2131297142;

  private View view2131297141;

  private View view2131297143;

  private View view2131295306;

  private View view2131296372;

  private View view2131296302;

  private View view2131296301;

  /**
   * Uses the activity's decor view as the search root, so ids are found anywhere in the window;
   * the content view must already be set or the required lookups fail.
   */
  public EmpowerStoreSettingActivity_ViewBinding(EmpowerStoreSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is stored first so unbind can clear it later. findRequiredView throws when an id is
   * missing, and castView or findRequiredViewAsType throw when the view is not of the named class;
   * the quoted description strings only feed those error messages.
   */
  public EmpowerStoreSettingActivity_ViewBinding(final EmpowerStoreSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Every clickable control follows the same steps: find it once, cast it into the activity
    // field, remember it in its holder field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_pic_info, "field 'ivPicInfo' and method 'onViewClicked'");
    target.ivPicInfo = Utils.castView(view, R.id.iv_pic_info, "field 'ivPicInfo'", ZImageView.class);
    view2131298839 = view;
    // Every listener in this constructor forwards to the same target.onViewClicked, so the
    // activity must tell controls apart by the view passed in, for example by its id. The
    // debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one call; no listener is attached, so no holder is kept.
    target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_pic_info, "field 'ivDelPicInfo' and method 'onViewClicked'");
    target.ivDelPicInfo = Utils.castView(view, R.id.iv_del_pic_info, "field 'ivDelPicInfo'", ImageView.class);
    view2131298845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_credit, "field 'ivGoodCredit' and method 'onViewClicked'");
    target.ivGoodCredit = Utils.castView(view, R.id.iv_good_credit, "field 'ivGoodCredit'", ZImageView.class);
    view2131298831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddGoodCredit = Utils.findRequiredViewAsType(source, R.id.tv_add_good_credit, "field 'tvAddGoodCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_good_credit, "field 'ivDelGoodCredit' and method 'onViewClicked'");
    target.ivDelGoodCredit = Utils.castView(view, R.id.iv_del_good_credit, "field 'ivDelGoodCredit'", ImageView.class);
    view2131298836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pass-back checked views here, and later the sync yes/no pair, all go to the one handler.
    // The binding enforces no one-of-several choice among them, so any such rule has to live in
    // the activity.
    view = Utils.findRequiredView(source, R.id.ct_default_pass_back, "field 'ctDefaultPassBack' and method 'onViewClicked'");
    target.ctDefaultPassBack = Utils.castView(view, R.id.ct_default_pass_back, "field 'ctDefaultPassBack'", CheckedTextView.class);
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_promptly_pass_back, "field 'ctPromptlyPassBack' and method 'onViewClicked'");
    target.ctPromptlyPassBack = Utils.castView(view, R.id.ct_promptly_pass_back, "field 'ctPromptlyPassBack'", CheckedTextView.class);
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPromptlyPassBackContent = Utils.findRequiredViewAsType(source, R.id.tv_promptly_pass_back_content, "field 'tvPromptlyPassBackContent'", TextView.class);
    target.ctPromptlyPassBackTip = Utils.findRequiredViewAsType(source, R.id.ct_promptly_pass_back_tip, "field 'ctPromptlyPassBackTip'", TextView.class);
    target.llPromptlyPassBackWornIcon = Utils.findRequiredViewAsType(source, R.id.ll_promptly_pass_back_worn_icon, "field 'llPromptlyPassBackWornIcon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ct_stock_up_pass_back, "field 'ctStockUpPassBack' and method 'onViewClicked'");
    target.ctStockUpPassBack = Utils.castView(view, R.id.ct_stock_up_pass_back, "field 'ctStockUpPassBack'", CheckedTextView.class);
    view2131297901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_send_up_time_pass_back, "field 'ctSendUpTimePassBack' and method 'onViewClicked'");
    target.ctSendUpTimePassBack = Utils.castView(view, R.id.ct_send_up_time_pass_back, "field 'ctSendUpTimePassBack'", CheckedTextView.class);
    view2131297907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_after_packaging_pass_back, "field 'ctAfterPackagingPassBack' and method 'onViewClicked'");
    target.ctAfterPackagingPassBack = Utils.castView(view, R.id.ct_after_packaging_pass_back, "field 'ctAfterPackagingPassBack'", CheckedTextView.class);
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendUpTimePassBackTip = Utils.findRequiredViewAsType(source, R.id.tv_send_up_time_pass_back_tip, "field 'tvSendUpTimePassBackTip'", TextView.class);
    target.llSendUpTimePassBackWornIcon = Utils.findRequiredViewAsType(source, R.id.ll_send_up_time_pass_back_worn_icon, "field 'llSendUpTimePassBackWornIcon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ct_sync_data_yes, "field 'ctSyncDataYes' and method 'onViewClicked'");
    target.ctSyncDataYes = Utils.castView(view, R.id.ct_sync_data_yes, "field 'ctSyncDataYes'", CheckedTextView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_sync_data_no, "field 'ctSyncDataNo' and method 'onViewClicked'");
    target.ctSyncDataNo = Utils.castView(view, R.id.ct_sync_data_no, "field 'ctSyncDataNo'", CheckedTextView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_order_handle, "field 'ctOrderHandle' and method 'onViewClicked'");
    target.ctOrderHandle = Utils.castView(view, R.id.ct_order_handle, "field 'ctOrderHandle'", CheckedTextView.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_order_go_printing, "field 'ctOrderGoPrinting' and method 'onViewClicked'");
    target.ctOrderGoPrinting = Utils.castView(view, R.id.ct_order_go_printing, "field 'ctOrderGoPrinting'", CheckedTextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select_address, "field 'etSelectAddress' and method 'onViewClicked'");
    target.etSelectAddress = Utils.castView(view, R.id.et_select_address, "field 'etSelectAddress'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectAddressRight = Utils.findRequiredViewAsType(source, R.id.iv_select_address_right, "field 'ivSelectAddressRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131295306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count views and layouts bound here are lookups only and receive no listener.
    target.cvSendUpTimeInAdvance = Utils.findRequiredViewAsType(source, R.id.cv_send_up_time_in_advance, "field 'cvSendUpTimeInAdvance'", CountView3.class);
    target.cvSendUpTimeCustom = Utils.findRequiredViewAsType(source, R.id.cv_send_up_time_custom, "field 'cvSendUpTimeCustom'", CountView3.class);
    target.llSendUpTimeInAdvance = Utils.findRequiredViewAsType(source, R.id.ll_send_up_time_in_advance, "field 'llSendUpTimeInAdvance'", LinearLayout.class);
    target.llSendUpTimeCustom = Utils.findRequiredViewAsType(source, R.id.ll_send_up_time_custom, "field 'llSendUpTimeCustom'", LinearLayout.class);
    // The two tip icons are bound only for clicks: the activity gets no field for them, so the
    // holder field is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.iv_send_up_time_custom_tip, "method 'onViewClicked'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_up_time_in_advance_tip, "method 'onViewClicked'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmpowerStoreSettingActivity target = this.target;
    // The check comes before anything is cleared, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds view
    // references after unbinding.
    target.ivPicInfo = null;
    target.tvAddPic = null;
    target.ivDelPicInfo = null;
    target.ivGoodCredit = null;
    target.tvAddGoodCredit = null;
    target.ivDelGoodCredit = null;
    target.ctDefaultPassBack = null;
    target.ctPromptlyPassBack = null;
    target.tvPromptlyPassBackContent = null;
    target.ctPromptlyPassBackTip = null;
    target.llPromptlyPassBackWornIcon = null;
    target.ctStockUpPassBack = null;
    target.ctSendUpTimePassBack = null;
    target.ctAfterPackagingPassBack = null;
    target.tvSendUpTimePassBackTip = null;
    target.llSendUpTimePassBackWornIcon = null;
    target.ctSyncDataYes = null;
    target.ctSyncDataNo = null;
    target.ctOrderHandle = null;
    target.ctOrderGoPrinting = null;
    target.etSelectAddress = null;
    target.ivSelectAddressRight = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.cvSendUpTimeInAdvance = null;
    target.cvSendUpTimeCustom = null;
    target.llSendUpTimeInAdvance = null;
    target.llSendUpTimeCustom = null;

    // Listeners are detached because each anonymous listener captures target. Leaving them set
    // would keep the activity reachable from any view that outlives it. Each holder is then
    // nulled.
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298845.setOnClickListener(null);
    view2131298845 = null;
    view2131298831.setOnClickListener(null);
    view2131298831 = null;
    view2131298836.setOnClickListener(null);
    view2131298836 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
    view2131297901.setOnClickListener(null);
    view2131297901 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
    view2131297914.setOnClickListener(null);
    view2131297914 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131295306.setOnClickListener(null);
    view2131295306 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
  }
}
