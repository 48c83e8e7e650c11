/*
 * Dialog that activates an account with an SMS code. BuildDialog inflates the layout, and setData
 * must follow to supply the phone. Tapping the get-code view runs getCode, whose success callback
 * stores businessNo and otpOrderNo. Tapping confirm checks the typed code, the phone and those two
 * numbers, then posts all four through NewPayMiners.activateAccount and shows the outcome before
 * dismissing. The phone and the two numbers are the state shared between the code request and the
 * activation request.
 */
package com.dorrodor.textile.user.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.SendSmsModel;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class PingAnClass2ActivateDialog extends DialogView{

    private EditText editText;
    private TextView tvSure;
    private TextView tvPhone;
    private ImageView iv_close;
    private SendCodeCommonView tvGetCode;
    /**
     * Set only by setData. While it is null, confirm stops at the "no phone bound" toast and
     * getCode passes null to the SMS request.
     */
    private String phone;

    /**
     * Together with otpOrderNo, this stays null until a code request succeeds with a model, and
     * each later success replaces it. Confirm refuses to proceed while either is empty.
     */
    private String businessNo; //获取验证码返回的商户流水号
    private String otpOrderNo; //获取验证码返回的订单号

    /**
     * Protected, so instances come from BuildDialog with the inflated layout. That layout must
     * contain every id below, because the listeners are attached without null checks.
     */
    protected PingAnClass2ActivateDialog(Context context, int theme, View view) {
        super(context, theme, view);
        editText = (EditText) view.findViewById(R.id.edittext);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvGetCode = (SendCodeCommonView) view.findViewById(R.id.tv_get_code);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a code made only of spaces counts as blank.
                String input = editText.getText().toString().trim();
                if (StringUtil.isBlank(input)) {
                    ToastUtil.show(context, context.getText(R.string.tip_input_code));
                    return;
                }

                if (StringUtil.isEmpty(phone)){
                    ToastUtil.show(context,"您未绑定手机号!");
                    return;
                }

                // Both numbers come only from a successful getCode, so a code must be requested in
                // this dialog before confirming works.
                if (StringUtil.isEmpty(businessNo) || StringUtil.isEmpty(otpOrderNo)){
                    ToastUtil.show(context,"请先获取验证码!");
                    return;
                }

                ArrayMap<String, Object> params = new ArrayMap<>();

                params.put("businessNo",businessNo);
                params.put("mobile",phone);
                params.put("otpOrderNo",otpOrderNo);
                params.put("smsCode",input);

                // The request pairs the typed code with the numbers returned by the code request
                // and the phone it was sent to.
                DataMiner smsMiner = ZData.create(NewPayMiners.class).activateAccount(params,new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NewPayMiners.ActivateAccountEntity activateAccountEntity = (NewPayMiners.ActivateAccountEntity) dataMiner.getData();
                                // Only a response value of exactly "1" counts as success. Any
                                // other value, including null, shows the failure toast, and the
                                // dialog closes either way.
                                if (StringUtil.equalsNullSafe(activateAccountEntity.getResponseData(),"1")){
                                    ToastUtil.show(context,"激活成功!");
                                }else {
                                    ToastUtil.show(context,"激活失败!");
                                }

                                dismiss();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                        // On error nothing is shown here and the dialog stays open, so the user
                        // can try again.
                        return false;
                    }
                });

                // Turns off the framework's loading indicator for this request.
                smsMiner.setShowLoading(false);
                smsMiner.execute();
            }
        });
    }

    public static PingAnClass2ActivateDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_ping_an_class2_activate, null);
        PingAnClass2ActivateDialog dialog = new PingAnClass2ActivateDialog(context, R.style.DialogThemeDefalut, view);
        // Touches outside the dialog don't close it. The close icon and a finished activation call
        // dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    private void getCode(){
        // The 60-second countdown and the outer observer are set on tvGetCode before the request
        // runs. tvGetCode itself is then passed as that request's observer.
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                NewPayMiners.SendSmsEntity sendSmsEntity = (NewPayMiners.SendSmsEntity) dataMiner.getData();
                SendSmsModel sendSmsModel = sendSmsEntity.getResponseData();
                // A null model leaves any earlier businessNo and otpOrderNo in place.
                if (sendSmsModel != null){
                    businessNo = sendSmsModel.getBusinessNo();
                    otpOrderNo = sendSmsModel.getOtpOrderNo();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        ZData.create(NewPayMiners.class).activateAccountSendSms(phone,tvGetCode).execute();
    }

    public PingAnClass2ActivateDialog setData(String phone) {
        this.phone = phone;
        // Returns this so the call can be chained after BuildDialog. The label shows the number
        // through maskPhone rather than in full.
        tvPhone.setText("手机号：" + StringUtil.maskPhone(phone));
        return this;
    }
}
