/*
 * Shows the signed-in user's enterprise and personal account details, fetched once from
 * RealNameAuthenticationMiners when the screen is created. onCreate binds the views and calls
 * getBankAccountDetail. Its success callback moves to the UI thread and shows the no-data panel
 * when nothing useful came back. Otherwise it hands the enterprise part to initCompanyAccountView
 * and the personal part to initPersonAccountView. Each of those two shows or hides its own section
 * independently, so either, both or neither section may appear.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.model.realnameauth.BankAccountDetailModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class BankAccountActivity extends TitleBarActivity {

    /**
     * Enterprise section container, visible only when the enterprise bean exists and has a
     * non-empty bank account number.
     */
    @BindView(R.id.ll_company_account)
    LinearLayout llCompanyAccount;
    /**
     * Personal section container, shown by the same rule as the enterprise one but using the
     * personal bean.
     */
    @BindView(R.id.ll_person_account)
    LinearLayout llPersonAccount;
    /**
     * Shown when the response model is null or reports no data, and hidden again before the two
     * sections are filled.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    // 企业账户
    @BindView(R.id.tv_company_account_name)
    TextView tvCompanyAccountName;
    @BindView(R.id.tv_license_name)
    TextView tvLicenseName;
    @BindView(R.id.tv_social_credit_code)
    TextView tvSocialCreditCode;
    @BindView(R.id.tv_legal_person_id_card_no)
    TextView tvLegalPersonIdCardNo;
    @BindView(R.id.tv_legal_person_id_card_validity)
    TextView tvLegalPersonIdCardValidity;
    @BindView(R.id.tv_company_trading_limit)
    TextView tvCompanyTradingLimit;
    @BindView(R.id.tv_company_cur_balance)
    TextView tvCompanyCurBalance;
    @BindView(R.id.tv_legal_person_name)
    TextView tvLegalPersonName;
    // 个人账户
    @BindView(R.id.tv_person_account_name)
    TextView tvPersonAccountName;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_id_card_no)
    TextView tvPersonIdCardNo;
    @BindView(R.id.tv_person_id_card_validity)
    TextView tvPersonIdCardValidity;
    @BindView(R.id.tv_person_bank_name)
    TextView tvPersonBankName;
    @BindView(R.id.tv_person_trading_limit)
    TextView tvPersonTradingLimit;
    @BindView(R.id.tv_occupation_name)
    TextView tvOccupationName;
    @BindView(R.id.tv_person_recharge_limit)
    TextView tvPersonRechargeLimit;
    @BindView(R.id.tv_person_bind_bank)
    TextView tvPersonBindBank;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_person_cur_balance)
    TextView tvPersonCurBalance;

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account);
        // Views must be bound before getBankAccountDetail runs, because its callback writes to
        // these fields.
        ButterKnife.bind(this, this);
        setTitle("账户详情");
        getBankAccountDetail();
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle savedInstanceState) {

    }

    private void getBankAccountDetail() {
        // The request runs without a loading indicator, and the error callback changes no views,
        // so on failure the layout keeps its initial visibility.
        DataMiner dataMiner = ZData.create(RealNameAuthenticationMiners.class).getBankAccountDetail(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final RealNameAuthenticationMiners.GetBankAccountDetailEntity entity = ((RealNameAuthenticationMiners.GetBankAccountDetailEntity) dataMiner.getData());
                // The data callback switches to the UI thread because every step below touches
                // views.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BankAccountDetailModel bankAccountDetailModel = entity.getResponseData();
                        // A null model and a model whose hasData is false are handled the same
                        // way: only the no-data panel is shown and neither section is touched.
                        if (bankAccountDetailModel == null || !bankAccountDetailModel.hasData()) {
                            llNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        llNoData.setVisibility(View.GONE);
                        initCompanyAccountView(bankAccountDetailModel.getQiYe());
                        initPersonAccountView(bankAccountDetailModel.getGeRen());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    private void initCompanyAccountView(BankAccountDetailModel.QiYeBean qiYeBean) {
        // The bank account number alone decides the section, so a bean with other fields filled
        // but an empty account number still hides it.
        if (qiYeBean != null && StringUtil.isNotEmpty(qiYeBean.getBankAccountNo())) {
            llCompanyAccount.setVisibility(View.VISIBLE);
            tvCompanyAccountName.setText(qiYeBean.getBankAccountNo());
            tvLicenseName.setText(qiYeBean.getLicenseName());
            tvSocialCreditCode.setText(qiYeBean.getSocialCreditCode());
            tvLegalPersonName.setText(qiYeBean.getUserName());
            // The ID number goes through StringUtil.maskMiddle instead of being shown as received;
            // the personal section does the same.
            tvLegalPersonIdCardNo.setText(StringUtil.maskMiddle(qiYeBean.getIdCard()));
            tvLegalPersonIdCardValidity.setText(qiYeBean.getIdCardValidity());
            tvCompanyTradingLimit.setText(qiYeBean.getLimitAmount());
            // The balance is shown as the yuan sign followed by getCurrentAmount, so an amount of
            // 12.50 becomes ¥12.50.
            tvCompanyCurBalance.setText("¥" + qiYeBean.getCurrentAmount());
        } else {
            llCompanyAccount.setVisibility(View.GONE);
        }
    }

    private void initPersonAccountView(BankAccountDetailModel.GeRenBean geRenBean) {
        if (geRenBean != null && StringUtil.isNotEmpty(geRenBean.getBankAccountNo())) {
            llPersonAccount.setVisibility(View.VISIBLE);
            tvPersonAccountName.setText(geRenBean.getBankAccountNo());
            tvPersonName.setText(geRenBean.getUserName());
            tvPersonIdCardNo.setText(StringUtil.maskMiddle(geRenBean.getIdCard()));
            tvPersonIdCardValidity.setText(geRenBean.getIdCardValidity());
            tvPersonBankName.setText(geRenBean.getPingAnBankName());
            tvPersonTradingLimit.setText(geRenBean.getLimitAmount());
            tvPersonRechargeLimit.setText(geRenBean.getRechargeLimitAmount());
            // The bound-bank label has the form openBankName(number), where the card number first
            // passes through maskExceptLast4.
            tvPersonBindBank.setText(geRenBean.getOpenBankName() + "(" + StringUtil.maskExceptLast4(geRenBean.getBankNo()) + ")");
            tvPersonCurBalance.setText("¥" + geRenBean.getCurrentAmount());

            // The occupation text joins the name and the code in parentheses and skips empty
            // parts: name Teacher with code 01 gives Teacher(01), a code alone gives (01), and
            // neither gives an empty string.
            StringBuilder occupationName = new StringBuilder();
            if (StringUtil.isNotEmpty(geRenBean.getOccupationName())) {
                occupationName.append(geRenBean.getOccupationName());
            }
            if (StringUtil.isNotEmpty(geRenBean.getOccupation())) {
                occupationName.append("(")
                        .append(geRenBean.getOccupation())
                        .append(")");
            }

            // The address joins province, city and county with no separator, skips empty parts,
            // and always ends in six asterisks, so three empty parts give just ******. No finer
            // address field is added.
            StringBuilder detailAddress = new StringBuilder();
            if (StringUtil.isNotEmpty(geRenBean.getProvinceName())) {
                detailAddress.append(geRenBean.getProvinceName());
            }
            if (StringUtil.isNotEmpty(geRenBean.getCityName())) {
                detailAddress.append(geRenBean.getCityName());
            }
            if (StringUtil.isNotEmpty(geRenBean.getCountyName())) {
                detailAddress.append(geRenBean.getCountyName());
            }
            detailAddress.append("******");
            tvOccupationName.setText(occupationName.toString());
            tvDetailAddress.setText(detailAddress.toString());
        } else {
            llPersonAccount.setVisibility(View.GONE);
        }
    }
}
