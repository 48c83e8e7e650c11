/*
 * Connects NewAddressEditActivity's bound fields to views found under a root view, and routes
 * clicks on the save, switch and recognise views to onViewClicked. The constructor sets up every
 * binding, and unbind clears the fields and listeners, after which the target's view fields are
 * null.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class NewAddressEditActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private NewAddressEditActivity target;

    /**
     * Views with click listeners are kept so unbind can remove those listeners.
     */
    private View viewSave;

    private View viewSwitch;

    private View viewAddressDiscriminate;

    /**
     * Uses the window's decor view as the root, so it must run after setContentView or the
     * required lookups fail.
     */
    public NewAddressEditActivity_ViewBinding(NewAddressEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewAddressEditActivity_ViewBinding(final NewAddressEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing from the layout or the view has
        // the wrong type, instead of leaving a null field.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tvAddressType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switchview, "field 'switchView' and method 'onViewClicked'");
        target.switchView = Utils.castView(view, R.id.switchview, "field 'switchView'", CheckedTextView.class);
        viewSwitch = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAddressDiscriminate = Utils.findRequiredViewAsType(source, R.id.et_address_discriminate, "field 'etAddressDiscriminate'", EditText.class);
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
        target.llTempList = Utils.findRequiredViewAsType(source, R.id.ll_temp_list, "field 'llTempList'", LinearLayout.class);
        target.tempAddressTitle = Utils.findRequiredViewAsType(source, R.id.temp_address_title, "field 'tempAddressTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlSetDefaultAddress = Utils.findRequiredViewAsType(source, R.id.rl_set_default_address, "field 'rlSetDefaultAddress'", RelativeLayout.class);
        // The recognise button gets only a click binding and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_address_discriminate, "method 'onViewClicked'");
        viewAddressDiscriminate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewAddressEditActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.tvCity = null;
        target.etAddress = null;
        target.tvAddressType = null;
        target.switchView = null;
        target.etAddressDiscriminate = null;
        target.etTelephone = null;
        target.llTempList = null;
        target.tempAddressTitle = null;
        target.tvSave = null;
        target.rlSetDefaultAddress = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        viewSwitch.setOnClickListener(null);
        viewSwitch = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewAddressDiscriminate.setOnClickListener(null);
        viewAddressDiscriminate = null;
    }
}
