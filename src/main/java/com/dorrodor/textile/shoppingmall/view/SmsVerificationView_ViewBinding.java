/*
 * Binds the views of an SMS verification layout to the target view's fields and sends clicks on
 * the get-code view to its onViewClicked handler. The constructor looks up every view by id at
 * once. unbind then clears those fields and removes the click listener, so each binding is unbound
 * once.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.view.SendCodeCommonView2;

public class SmsVerificationView_ViewBinding implements Unbinder {
    private SmsVerificationView target;

    /**
     * Kept apart from target.tvGetCode so that unbind can still reach the clicked view, after
     * clearing the target's field, to remove its listener.
     */
    private View viewTvGetCode;

    public SmsVerificationView_ViewBinding(SmsVerificationView target) {
        // Uses the target itself as the root to search, for when the target is the view that holds
        // the layout.
        this(target, target);
    }

    public SmsVerificationView_ViewBinding(final SmsVerificationView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is not found under source, and the description
        // string names the field in that error.
        target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
        target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
        // Looked up untyped first because the same view both fills a field and gets the click
        // listener; castView then checks that it is a SendCodeCommonView2.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", SendCodeCommonView2.class);
        viewTvGetCode = view;
        // The debouncing listener drops clicks that come too soon after a previous one, so rapid
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlPhoneNo = Utils.findRequiredViewAsType(source, R.id.rl_phone_no, "field 'rlPhoneNo'", RelativeLayout.class);
        target.llPhoneNo = Utils.findRequiredViewAsType(source, R.id.ll_phone_no, "field 'llPhoneNo'", LinearLayout.class);
        target.tvMessageCode = Utils.findRequiredViewAsType(source, R.id.tv_message_code, "field 'tvMessageCode'", TextView.class);
        target.etMessageCode = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'etMessageCode'", EditText.class);
        target.llMessageCode = Utils.findRequiredViewAsType(source, R.id.ll_message_code, "field 'llMessageCode'", LinearLayout.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
        SmsVerificationView target = this.target;
        // A second unbind call fails here rather than clearing again, because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhoneNo = null;
        target.etPhoneNo = null;
        target.tvGetCode = null;
        target.rlPhoneNo = null;
        target.llPhoneNo = null;
        target.tvMessageCode = null;
        target.etMessageCode = null;
        target.llMessageCode = null;
        target.tvSure = null;

        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
    }
}
