/*
 * Wires RepaymentPayView to its layout by looking up the three bound fields and attaching click
 * listeners on close, confirm and forgot-password, all of which forward to onViewClicked. The
 * single-argument constructor searches the view's own tree. unbind reverses that work by clearing
 * the fields and listeners, and it may run only once.
 */
package com.dorrodor.textile.user.repayment.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class RepaymentPayView_ViewBinding implements Unbinder {
    private RepaymentPayView target;

    private View closeView;
    private View sureView;
    private View forgetPasswordView;

    public RepaymentPayView_ViewBinding(RepaymentPayView target) {
        this(target, target);
    }

    public RepaymentPayView_ViewBinding(final RepaymentPayView target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or has another type; the quoted
        // text names the field in that message.
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditTextWithDelete.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAvailBalance = Utils.findRequiredViewAsType(source, R.id.tv_availBalance, "field 'tvAvailBalance'", TextView.class);
        closeView = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
        // The debouncing listener drops clicks that follow too closely, so a quick double tap on
        // confirm reaches onViewClicked once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        sureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        forgetPasswordView = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        RepaymentPayView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etPassWord = null;
        target.tvPrice = null;
        target.tvAvailBalance = null;
        // Removing the listeners drops their hold on the view, because each anonymous listener
        // captures target.
        closeView.setOnClickListener(null);
        closeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
