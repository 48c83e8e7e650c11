/*
 * Binds CustomLoginView's tip text and login button and routes button clicks to target.onClick.
 * unbind clears the fields and removes the listener, and it may run only once.
 */
package com.jalrator.textile.common.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrator.textile.common.R;

public class CustomLoginView_ViewBinding implements Unbinder {
    private CustomLoginView target;
    private View loginBtnView;

    public CustomLoginView_ViewBinding(CustomLoginView target) {
        this(target, target);
    }

    public CustomLoginView_ViewBinding(final CustomLoginView target, View source) {
        this.target = target;
        target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
        // The button is looked up once as a plain View; the same view is then cast for the field
        // and given the listener.
        View view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        // The view is kept here so unbind can remove its listener after the target's field is
        // nulled.
        loginBtnView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps
        // call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CustomLoginView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tipText = null;
        target.loginBtn = null;
        // Removing the listener stops further clicks from reaching a target that has been unbound.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
