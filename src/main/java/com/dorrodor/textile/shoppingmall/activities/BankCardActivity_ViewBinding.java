/*
 * Connects BankCardActivity's view fields and its onViewClicked handler to the views under a root
 * view, and releases them in unbind. The wiring follows the same lookup, cast and listener pattern
 * used for the old screen, with four more fields: tvClass2CardType, tvClass2IsSuperCard,
 * tvClass2ChangeCard and llHasData. Here tv_class2_change_card is both a field and a click target.
 * Every listener forwards the tapped view to onViewClicked, so that method has to handle
 * tv_jzb_go_bind_card, tv_jzb_untie_card and tv_class2_change_card by id.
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

public class BankCardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; a null value means the bindings are already
     * released.
     */
    private BankCardActivity target;

    /**
     * Kept only so unbind can remove the three click listeners later.
     */
    private View viewJzbGoBindCard;
    private View viewJzbUntieCard;
    private View viewClass2ChangeCard;

    public BankCardActivity_ViewBinding(BankCardActivity target) {
        // The decor view is the lookup root, so the content view must already be set, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with its description string if the id is missing from the
        // layout or is not the expected type.
        target.rlClass2Title = Utils.findRequiredViewAsType(source, R.id.rl_class2_title, "field 'rlClass2Title'",
                RelativeLayout.class);
        target.ivClass2Bank = Utils.findRequiredViewAsType(source, R.id.iv_class2_bank, "field 'ivClass2Bank'",
                ImageView.class);
        target.etClass2BankName = Utils.findRequiredViewAsType(source, R.id.et_class2_bank_name, "field 'etClass2BankName'",
                TextView.class);
        target.tvClass2Number = Utils.findRequiredViewAsType(source, R.id.tv_class2_number, "field 'tvClass2Number'",
                TextView.class);
        target.rlClass2BankInfo = Utils.findRequiredViewAsType(source, R.id.rl_class2_bank_info, "field 'rlClass2BankInfo'",
                RelativeLayout.class);
        target.tvClass2RechargeLimit = Utils.findRequiredViewAsType(source, R.id.tv_class2_recharge_limit, "field 'tvClass2RechargeLimit'",
                TextView.class);
        // The bind button is both a field and a click target: it is looked up once as a plain
        // View, then cast for the field.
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
        target.rlJzbBankInfo = Utils.findRequiredViewAsType(source, R.id.rl_jzb_bank_info, "field 'rlJzbBankInfo'",
                RelativeLayout.class);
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
        // These two class II text views are bound as fields only and get no click listener.
        target.tvClass2CardType = Utils.findRequiredViewAsType(source, R.id.tv_class2_card_type, "field 'tvClass2CardType'",
                TextView.class);
        target.tvClass2IsSuperCard = Utils.findRequiredViewAsType(source, R.id.tv_class2_is_super_card, "field 'tvClass2IsSuperCard'",
                TextView.class);
        // Unlike the old screen, the change-card view is also stored in tvClass2ChangeCard, and
        // unbind clears that field with the rest.
        view = Utils.findRequiredView(source, R.id.tv_class2_change_card, "field 'tvClass2ChangeCard' and method 'onViewClicked'");
        target.tvClass2ChangeCard = Utils.castView(view, R.id.tv_class2_change_card, "field 'tvClass2ChangeCard'", TextView.class);
        viewClass2ChangeCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llHasData is the last field bound. It is not clickable, so it needs no listener field.
        target.llHasData = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'llHasData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankCardActivity target = this.target;
        // A second unbind throws rather than dereferencing the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen view fields on the activity are set to null, including the four that the
        // old screen does not have.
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
        target.tvClass2CardType = null;
        target.tvClass2IsSuperCard = null;
        target.tvClass2ChangeCard = null;
        target.llHasData = null;

        // Removing each listener drops its reference to the activity through target before the
        // stored view is released.
        viewJzbGoBindCard.setOnClickListener(null);
        viewJzbGoBindCard = null;
        viewJzbUntieCard.setOnClickListener(null);
        viewJzbUntieCard = null;
        viewClass2ChangeCard.setOnClickListener(null);
        viewClass2ChangeCard = null;
    }
}
