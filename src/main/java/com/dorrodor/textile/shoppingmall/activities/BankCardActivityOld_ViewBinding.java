/*
 * Connects BankCardActivityOld's @BindView fields and its onViewClicked handler to the views under
 * a root view, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. The two-argument constructor looks up each id and assigns the typed
 * view to its field. For the three clickable ids it also keeps the view in a field, so unbind can
 * remove the listener. Every listener passes the tapped view to onViewClicked, which picks an
 * action by view id.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class BankCardActivityOld_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private BankCardActivityOld target;

    /**
     * The three click targets are kept here only so unbind can detach their listeners.
     */
    private View viewJzbGoBindCard;
    private View viewJzbUntieCard;
    private View viewClass2ChangeCard;

    public BankCardActivityOld_ViewBinding(BankCardActivityOld target) {
        // Using the decor view as the lookup root means setContentView must already have run, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BankCardActivityOld_ViewBinding(final BankCardActivityOld target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description when the id is missing or has the
        // wrong type, so each layout id here must exist in the activity's layout.
        target.rlClass2Title = Utils.findRequiredViewAsType(source, R.id.rl_class2_title, "field 'rlClass2Title'", RelativeLayout.class);
        target.ivClass2Bank = Utils.findRequiredViewAsType(source, R.id.iv_class2_bank, "field 'ivClass2Bank'", ImageView.class);
        target.etClass2BankName = Utils.findRequiredViewAsType(source, R.id.et_class2_bank_name, "field 'etClass2BankName'", TextView.class);
        target.tvClass2Number = Utils.findRequiredViewAsType(source, R.id.tv_class2_number, "field 'tvClass2Number'", TextView.class);
        target.rlClass2BankInfo = Utils.findRequiredViewAsType(source, R.id.rl_class2_bank_info, "field 'rlClass2BankInfo'", RelativeLayout.class);
        target.tvClass2RechargeLimit = Utils.findRequiredViewAsType(source, R.id.tv_class2_recharge_limit, "field 'tvClass2RechargeLimit'", TextView.class);
        // One view serves as both the tvJzbGoBindCard field and a click target, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_jzb_go_bind_card, "field 'tvJzbGoBindCard' and method 'onViewClicked'");
        target.tvJzbGoBindCard = Utils.castView(view, R.id.tv_jzb_go_bind_card, "field 'tvJzbGoBindCard'", TextView.class);
        viewJzbGoBindCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlJzbTitle = Utils.findRequiredViewAsType(source, R.id.rl_jzb_title, "field 'rlJzbTitle'", RelativeLayout.class);
        target.ivJzbBank = Utils.findRequiredViewAsType(source, R.id.iv_jzb_bank, "field 'ivJzbBank'", ImageView.class);
        target.etJzbBankName = Utils.findRequiredViewAsType(source, R.id.et_jzb_bank_name, "field 'etJzbBankName'", TextView.class);
        target.tvJzbNumber = Utils.findRequiredViewAsType(source, R.id.tv_jzb_number, "field 'tvJzbNumber'", TextView.class);
        target.rlJzbBankInfo = Utils.findRequiredViewAsType(source, R.id.rl_jzb_bank_info, "field 'rlJzbBankInfo'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_jzb_untie_card, "field 'tvJzbUntieCard' and method 'onViewClicked'");
        target.tvJzbUntieCard = Utils.castView(view, R.id.tv_jzb_untie_card, "field 'tvJzbUntieCard'", TextView.class);
        viewJzbUntieCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_class2_change_card is only a click target; the activity has no field for it, so
        // nothing is cast or assigned.
        view = Utils.findRequiredView(source, R.id.tv_class2_change_card, "method 'onViewClicked'");
        viewClass2ChangeCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BankCardActivityOld target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlClass2Title = null;
        target.ivClass2Bank = null;
        target.etClass2BankName = null;
        target.tvClass2Number = null;
        target.rlClass2BankInfo = null;
        target.tvClass2RechargeLimit = null;
        target.tvJzbGoBindCard = null;
        target.rlJzbTitle = null;
        target.ivJzbBank = null;
        target.etJzbBankName = null;
        target.tvJzbNumber = null;
        target.rlJzbBankInfo = null;
        target.llNoData = null;
        target.tvJzbUntieCard = null;

        // Removing the listeners drops their references to the activity through target.
        viewJzbGoBindCard.setOnClickListener(null);
        viewJzbGoBindCard = null;
        viewJzbUntieCard.setOnClickListener(null);
        viewJzbUntieCard = null;
        viewClass2ChangeCard.setOnClickListener(null);
        viewClass2ChangeCard = null;
    }
}
