/*
 * Wires NewInputPayPassWordView to its layout by hand. The constructor looks up each required view
 * by id and casts it into the target's fields. It attaches a DebouncingOnClickListener to each
 * clickable view, and every listener forwards to target.onViewClicked. Each clickable view is also
 * kept in a field of this class so that unbind can detach its listener later.
 */
package com.dorrodor.textile.user.newpay.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NewInputPayPassWordView_ViewBinding implements Unbinder
{
    private NewInputPayPassWordView target;

    private View tvSetPasswordView;
    private View tvSureView;
    private View tvForgetPasswordView;
    private View ivBackView;

    public NewInputPayPassWordView_ViewBinding(NewInputPayPassWordView target)
    {
        // Uses the target view itself as the root for all id lookups.
        this(target, target);
    }

    public NewInputPayPassWordView_ViewBinding(final NewInputPayPassWordView target, View source)
    {
        this.target = target;

        View view;
        // The required-view lookups fail with an exception naming the field or method when an id
        // is missing from the inflated layout or has the wrong type.
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditTextWithDelete.class);
        view = Utils.findRequiredView(source, R.id.tv_set_password, "field 'tvSetPassword' and method 'onViewClicked'");
        target.tvSetPassword = Utils.castView(view, R.id.tv_set_password, "field 'tvSetPassword'", TextView.class);
        tvSetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        tvForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // iv_back has no field in the target; only its click is wired, so only the local reference
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        NewInputPayPassWordView target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the target drop its references to the child views.
        target.etPassWord = null;
        target.tvSetPassword = null;
        target.tvSure = null;
        target.tvForgetPassword = null;

        // Detaching each listener stops clicks from reaching a target that has already been
        // released.
        tvSetPasswordView.setOnClickListener(null);
        tvSetPasswordView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvForgetPasswordView.setOnClickListener(null);
        tvForgetPasswordView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
