/*
 * Lays out a phone number field, a send-code button and an SMS code field for a bank-card
 * sign-upgrade step. setData must be called first: it stores the pre-check response and pre-fills
 * the phone field from its bound bank record. A tap on the send-code button checks for that
 * response and a non-blank phone, then sets a 60-second countdown and registers an observer with
 * sendCode. It then issues the sign-upgrade request with the bound account number, the two
 * protocol versions and the send-code view. A successful reply is stored in applySignUpgradeModel
 * for the host to read.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.OpenAccountPreCheckV2Model;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ApplySignUpgradeModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.user.view.SendCodeCommonView2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

public class SmsVerificationView extends LinearLayout {

    @BindView(R.id.ll_phone_no)
    LinearLayout llPhoneNo;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.et_phone_no)
    public EditText etPhoneNo;
    @BindView(R.id.tv_get_code)
    SendCodeCommonView2 tvGetCode;
    @BindView(R.id.rl_phone_no)
    RelativeLayout rlPhoneNo;
    @BindView(R.id.ll_message_code)
    LinearLayout llMessageCode;
    @BindView(R.id.tv_message_code)
    TextView tvMessageCode;
    @BindView(R.id.et_message_code)
    public EditText etMessageCode;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    /**
     * Written by the send-code success callback; null until a code request succeeds, so readers
     * must check it.
     */
    public ApplySignUpgradeModel applySignUpgradeModel;
    /**
     * Set only through setData; while it is null, a send-code tap just shows a toast.
     */
    OpenAccountPreCheckV2Model responseData;

    public SmsVerificationView(Context context) {
        this(context, null);
    }

    public SmsVerificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsVerificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_sms_verification_view, this);
        // Binding must follow inflation so the BindView fields resolve to the inflated children.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_get_code)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_get_code) {
            getCode();
        }
    }

    private void getCode() {
        // A missing pre-check response and a blank phone number get the same toast, and no code
        // request is made in either case.
        if (responseData == null || StringUtil.isEmpty(etPhoneNo.getText().toString().trim())) {
            ToastUtil.show(getContext(), "未获取到绑卡信息请重新进入页面");
            return;
        }
        // The countdown length is set before sendCode.
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                CardMiners.ApplySignUpgradeV2Entity dataEntity = ((CardMiners.ApplySignUpgradeV2Entity) miner.getData());
                // Overwrites any earlier result, so the field always holds the latest successful
                // reply.
                applySignUpgradeModel = dataEntity.getResponseData();
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        OpenAccountPreCheckV2Model.AccountBindBankBean accountBindBank = responseData.getAccountBindBank();
        // Without a bound bank record the request is skipped, although sendCode has already been
        // called above.
        if(accountBindBank!=null){
            ZData.create(CardMiners.class).applySignUpgradeV2(accountBindBank.getAccountNo(),responseData.getBankProtocolVersion(),responseData.getUpProtocolVersion(),tvGetCode).work();
        }
    }
    /**
     * Passing null clears the stored response but leaves the phone field's current text unchanged.
     */
    public void setData(OpenAccountPreCheckV2Model responseData){
        this.responseData=responseData;
        if(responseData!=null){
            OpenAccountPreCheckV2Model.AccountBindBankBean accountBindBank = responseData.getAccountBindBank();
            if(accountBindBank!=null){
                etPhoneNo.setText(accountBindBank.getMobile());
            }
        }
    }
}
