/*
 * Connects the views of PersonClass2OpenAccountActivity to that activity's fields and sends their
 * clicks to the activity's single onViewClicked method. The constructor looks up each view in the
 * source view, casts it to the field's type, and, for clickable views, adds a debouncing click
 * listener while keeping a reference to the view. unbind later uses those references to remove the
 * listeners and clears every field, and it can run only once.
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

public class PersonClass2OpenAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here marks the binding as already released.
   */
  private PersonClass2OpenAccountActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener; the activity fields cannot
   * be used for that because unbind nulls them first.
   */
  private View ivIdCarFrontView;
  private View ivAddIdCarFrontView;
  private View ivDeleteIdCarFrontView;
  private View ivIdCarBackView;
  private View ivAddIdCarBackView;
  private View ivDeleteIdCarBackView;
  private View etIdCardPeriodView;
  private View etIdSelectOccupationView;
  private View etIdSelectCityView;
  private View tvSureView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public PersonClass2OpenAccountActivity_ViewBinding(PersonClass2OpenAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonClass2OpenAccountActivity_ViewBinding(final PersonClass2OpenAccountActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn and copied into that view's field before the next
    // lookup.
    View view;
    // A required lookup fails with an exception naming this field when the id is missing or of the
    // wrong type, so a layout change surfaces here rather than later as a null field.
    target.etOpenAccountName = Utils.findRequiredViewAsType(source, R.id.et_open_account_name, "field 'etOpenAccountName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_car_front, "field 'ivIdCarFront' and method 'onViewClicked'");
    target.ivIdCarFront = Utils.castView(view, R.id.iv_id_car_front, "field 'ivIdCarFront'", ZImageView.class);
    ivIdCarFrontView = view;
    // Every listener calls the same onViewClicked, so the activity must branch on the clicked
    // view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_id_car_front, "field 'ivAddIdCarFront' and method 'onViewClicked'");
    target.ivAddIdCarFront = Utils.castView(view, R.id.iv_add_id_car_front, "field 'ivAddIdCarFront'", ImageView.class);
    ivAddIdCarFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_id_car_front, "field 'ivDeleteIdCarFront' and method 'onViewClicked'");
    target.ivDeleteIdCarFront = Utils.castView(view, R.id.iv_delete_id_car_front, "field 'ivDeleteIdCarFront'", ImageView.class);
    ivDeleteIdCarFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_car_back, "field 'ivIdCarBack' and method 'onViewClicked'");
    target.ivIdCarBack = Utils.castView(view, R.id.iv_id_car_back, "field 'ivIdCarBack'", ZImageView.class);
    ivIdCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_id_car_back, "field 'ivAddIdCarBack' and method 'onViewClicked'");
    target.ivAddIdCarBack = Utils.castView(view, R.id.iv_add_id_car_back, "field 'ivAddIdCarBack'", ImageView.class);
    ivAddIdCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_id_car_back, "field 'ivDeleteIdCarBack' and method 'onViewClicked'");
    target.ivDeleteIdCarBack = Utils.castView(view, R.id.iv_delete_id_car_back, "field 'ivDeleteIdCarBack'", ImageView.class);
    ivDeleteIdCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain input fields such as this one get no listener and no saved view reference.
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_id_card_period, "field 'etIdCardPeriod' and method 'onViewClicked'");
    target.etIdCardPeriod = Utils.castView(view, R.id.et_id_card_period, "field 'etIdCardPeriod'", TextView.class);
    etIdCardPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_id_select_occupation, "field 'etIdSelectOccupation' and method 'onViewClicked'");
    target.etIdSelectOccupation = Utils.castView(view, R.id.et_id_select_occupation, "field 'etIdSelectOccupation'", TextView.class);
    etIdSelectOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_id_select_city, "field 'etIdSelectCity' and method 'onViewClicked'");
    target.etIdSelectCity = Utils.castView(view, R.id.et_id_select_city, "field 'etIdSelectCity'", TextView.class);
    etIdSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etIdInputAddress = Utils.findRequiredViewAsType(source, R.id.et_id_input_address, "field 'etIdInputAddress'", EditText.class);
    // This view has no activity field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonClass2OpenAccountActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views.
    target.etOpenAccountName = null;
    target.etIdCard = null;
    target.ivIdCarFront = null;
    target.ivAddIdCarFront = null;
    target.ivDeleteIdCarFront = null;
    target.ivIdCarBack = null;
    target.ivAddIdCarBack = null;
    target.ivDeleteIdCarBack = null;
    target.etNation = null;
    target.etIdCardPeriod = null;
    target.etIdSelectOccupation = null;
    target.etIdSelectCity = null;
    target.etIdInputAddress = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    ivIdCarFrontView.setOnClickListener(null);
    ivIdCarFrontView = null;
    ivAddIdCarFrontView.setOnClickListener(null);
    ivAddIdCarFrontView = null;
    ivDeleteIdCarFrontView.setOnClickListener(null);
    ivDeleteIdCarFrontView = null;
    ivIdCarBackView.setOnClickListener(null);
    ivIdCarBackView = null;
    ivAddIdCarBackView.setOnClickListener(null);
    ivAddIdCarBackView = null;
    ivDeleteIdCarBackView.setOnClickListener(null);
    ivDeleteIdCarBackView = null;
    etIdCardPeriodView.setOnClickListener(null);
    etIdCardPeriodView = null;
    etIdSelectOccupationView.setOnClickListener(null);
    etIdSelectOccupationView = null;
    etIdSelectCityView.setOnClickListener(null);
    etIdSelectCityView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
