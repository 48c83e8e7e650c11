/*
 * A two-option account type selector that inflates layout_account_type into itself and binds two
 * CheckedTextViews with ButterKnife. It keeps the two boxes mutually exclusive. Clicks go through
 * onViewClicked, which records INDIVIDUAL_HOUSEHOLD or COMPANY_ACCOUNT in selectType for callers
 * to read with getSelectType.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;

public class AccountTypeListView extends LinearLayout {

    /**
     * Starts at INDIVIDUAL_HOUSEHOLD to match the box the constructor checks, so getSelectType
     * gives a consistent value before any click.
     */
    private int selectType = INDIVIDUAL_HOUSEHOLD;

    public static final int INDIVIDUAL_HOUSEHOLD = 2;
    public static final int COMPANY_ACCOUNT = 3;

    @BindView(R.id.ct_individual_household)
    CheckedTextView ctIndividualHousehold;
    @BindView(R.id.ct_company_account)
    CheckedTextView ctCompanyAccount;

    public int getSelectType() {
        return selectType;
    }

    public AccountTypeListView(Context context) {
        this(context, null);
    }

    public AccountTypeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before binding, because ButterKnife looks the two boxes up among
        // this view's children and would not find them otherwise.
        LayoutInflater.from(context).inflate(R.layout.layout_account_type, this);
        ButterKnife.bind(this, this);
        ctIndividualHousehold.setChecked(true);
    }


    @OnClick({R.id.ct_individual_household, R.id.ct_company_account})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ct_individual_household) {
            selectType = INDIVIDUAL_HOUSEHOLD;
            ctIndividualHousehold.setChecked(true);
            ctCompanyAccount.setChecked(false);
        } else if (id == R.id.ct_company_account) {
            selectType = COMPANY_ACCOUNT;
            ctIndividualHousehold.setChecked(false);
            ctCompanyAccount.setChecked(true);
        }
    }
}
