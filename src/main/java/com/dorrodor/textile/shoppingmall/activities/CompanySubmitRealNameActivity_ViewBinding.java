/*
 * Links CompanySubmitRealNameActivity's form to its layout. It binds text inputs for the licence
 * name, unified credit code, legal person name, ID card and address. It also binds clickable
 * views: the ID-card period, three image slots each with add and delete buttons, the occupation
 * and city selectors, and the submit button. Every clickable view gets a debouncing listener that
 * calls the single onViewClicked, which must tell them apart by view id. Each clickable view is
 * also kept in a private field so unbind can later null the activity's fields, detach every
 * listener, and throw if called twice.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class CompanySubmitRealNameActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it to reject a second call.
   */
  private CompanySubmitRealNameActivity target;

  /**
   * These view fields exist only so unbind can remove each listener; viewSure has no counterpart
   * field in the activity.
   */
  private View viewIdCardPeriod;

  private View viewBusinessLicence;

  private View viewIdCarFront;

  private View viewIdCarBack;

  private View viewAddBusinessLicence;

  private View viewDeleteBusinessLicence;

  private View viewAddIdCarFront;

  private View viewDeleteIdCarFront;

  private View viewAddIdCarBack;

  private View viewDeleteIdCarBack;

  private View viewSelectOccupation;

  private View viewSelectCity;

  private View viewSure;

  public CompanySubmitRealNameActivity_ViewBinding(CompanySubmitRealNameActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CompanySubmitRealNameActivity_ViewBinding(final CompanySubmitRealNameActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, naming the field in the message.
    target.etLicenceName = Utils.findRequiredViewAsType(source, R.id.et_licence_name, "field 'etLicenceName'", EditText.class);
    target.etUnifiedCreditCode = Utils.findRequiredViewAsType(source, R.id.et_unified_credit_code, "field 'etUnifiedCreditCode'", EditText.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // The period view is a clickable TextView. Its description names both the field and
    // onViewClicked, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.et_id_card_period, "field 'etIdCardPeriod' and method 'onViewClicked'");
    target.etIdCardPeriod = Utils.castView(view, R.id.et_id_card_period, "field 'etIdCardPeriod'", TextView.class);
    viewIdCardPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three image slots are ZImageView; their add and delete buttons below are plain
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onViewClicked'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ZImageView.class);
    viewBusinessLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_car_front, "field 'ivIdCarFront' and method 'onViewClicked'");
    target.ivIdCarFront = Utils.castView(view, R.id.iv_id_car_front, "field 'ivIdCarFront'", ZImageView.class);
    viewIdCarFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_car_back, "field 'ivIdCarBack' and method 'onViewClicked'");
    target.ivIdCarBack = Utils.castView(view, R.id.iv_id_car_back, "field 'ivIdCarBack'", ZImageView.class);
    viewIdCarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Add and delete buttons come in one pair per image slot, and all of them go to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_add_business_licence, "field 'ivAddBusinessLicence' and method 'onViewClicked'");
    target.ivAddBusinessLicence = Utils.castView(view, R.id.iv_add_business_licence, "field 'ivAddBusinessLicence'", ImageView.class);
    viewAddBusinessLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id is delete_business_licence, unlike the iv_delete_ ids of the other two slots. A
    // layout rename must be matched here and in onViewClicked.
    view = Utils.findRequiredView(source, R.id.delete_business_licence, "field 'deleteBusinessLicence' and method 'onViewClicked'");
    target.deleteBusinessLicence = Utils.castView(view, R.id.delete_business_licence, "field 'deleteBusinessLicence'", ImageView.class);
    viewDeleteBusinessLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_id_car_front, "field 'ivAddIdCarFront' and method 'onViewClicked'");
    target.ivAddIdCarFront = Utils.castView(view, R.id.iv_add_id_car_front, "field 'ivAddIdCarFront'", ImageView.class);
    viewAddIdCarFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_id_car_front, "field 'ivDeleteIdCarFront' and method 'onViewClicked'");
    target.ivDeleteIdCarFront = Utils.castView(view, R.id.iv_delete_id_car_front, "field 'ivDeleteIdCarFront'", ImageView.class);
    viewDeleteIdCarFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_id_car_back, "field 'ivAddIdCarBack' and method 'onViewClicked'");
    target.ivAddIdCarBack = Utils.castView(view, R.id.iv_add_id_car_back, "field 'ivAddIdCarBack'", ImageView.class);
    viewAddIdCarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_id_car_back, "field 'ivDeleteIdCarBack' and method 'onViewClicked'");
    target.ivDeleteIdCarBack = Utils.castView(view, R.id.iv_delete_id_car_back, "field 'ivDeleteIdCarBack'", ImageView.class);
    viewDeleteIdCarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The occupation and city selectors are clickable TextViews, not inputs, and also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_id_select_occupation, "field 'etIdSelectOccupation' and method 'onViewClicked'");
    target.etIdSelectOccupation = Utils.castView(view, R.id.et_id_select_occupation, "field 'etIdSelectOccupation'", TextView.class);
    viewSelectOccupation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_id_select_city, "field 'etIdSelectCity' and method 'onViewClicked'");
    target.etIdSelectCity = Utils.castView(view, R.id.et_id_select_city, "field 'etIdSelectCity'", TextView.class);
    viewSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The address input is the last field bound; it gets no listener.
    target.etIdInputAddress = Utils.findRequiredViewAsType(source, R.id.et_id_input_address, "field 'etIdInputAddress'", EditText.class);
    // tv_sure is bound only for its click, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanySubmitRealNameActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 activity fields are nulled, so the views cannot be reached through the activity after
    // unbind.
    target.etLicenceName = null;
    target.etUnifiedCreditCode = null;
    target.etLegalPersonName = null;
    target.etIdCard = null;
    target.etIdCardPeriod = null;
    target.ivBusinessLicence = null;
    target.ivIdCarFront = null;
    target.ivIdCarBack = null;
    target.ivAddBusinessLicence = null;
    target.deleteBusinessLicence = null;
    target.ivAddIdCarFront = null;
    target.ivDeleteIdCarFront = null;
    target.ivAddIdCarBack = null;
    target.ivDeleteIdCarBack = null;
    target.etIdSelectOccupation = null;
    target.etIdSelectCity = null;
    target.etIdInputAddress = null;

    // Each listener captures target, so all 13 are detached to stop the views from keeping the
    // activity alive.
    viewIdCardPeriod.setOnClickListener(null);
    viewIdCardPeriod = null;
    viewBusinessLicence.setOnClickListener(null);
    viewBusinessLicence = null;
    viewIdCarFront.setOnClickListener(null);
    viewIdCarFront = null;
    viewIdCarBack.setOnClickListener(null);
    viewIdCarBack = null;
    viewAddBusinessLicence.setOnClickListener(null);
    viewAddBusinessLicence = null;
    viewDeleteBusinessLicence.setOnClickListener(null);
    viewDeleteBusinessLicence = null;
    viewAddIdCarFront.setOnClickListener(null);
    viewAddIdCarFront = null;
    viewDeleteIdCarFront.setOnClickListener(null);
    viewDeleteIdCarFront = null;
    viewAddIdCarBack.setOnClickListener(null);
    viewAddIdCarBack = null;
    viewDeleteIdCarBack.setOnClickListener(null);
    viewDeleteIdCarBack = null;
    viewSelectOccupation.setOnClickListener(null);
    viewSelectOccupation = null;
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
