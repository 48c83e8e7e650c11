/*
 * A dialog for unbinding a bank card with an SMS code. Callers build it with BuildDialog and then
 * call setData, which supplies the phone and card number used by both the code request and
 * confirm. The "get code" view starts a 60-second countdown and requests an SMS. Its success
 * handler stores businessNo and otpOrderNo, and confirm refuses to proceed without them. Confirm
 * sends those two IDs with the phone, the typed code and the card number. It notifies the callback
 * only when the response is true, and dismisses the dialog on every successful response.
 */
package com.dorrodor.textile.shoppingmall.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.BindCardClass2SmsModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class PingAnClass2UnbindCardDialog extends DialogView {

    private SendCodeCommonView tvGetCode;

    private EditText editText;

    private TextView tvSure;

    private TextView tvCancel;

    private TextView tvPhone;

    private CallBack mCallBack;

    private String phone;
    /**
     * Set only by setData; if setData was never called it is sent as null in both the SMS request
     * and the unbind request.
     */
    private String unBindCardNo;

    /**
     * Empty until an SMS response arrives; confirm checks that both are present before sending
     * anything.
     */
    private String businessNo, otpOrderNo;

    public static PingAnClass2UnbindCardDialog BuildDialog(Context context, CallBack callBack) {
        View view= View.inflate(context, R.layout.dialog_ping_an_class2_unbind_card,null);
        PingAnClass2UnbindCardDialog pingAnClass2UnbindCardDialog= new PingAnClass2UnbindCardDialog(context,R.style.DialogThemeDefalut,view);
        pingAnClass2UnbindCardDialog.setAnimation(R.style.AlphaAnim);
        pingAnClass2UnbindCardDialog.setGravity(Gravity.CENTER);
        pingAnClass2UnbindCardDialog.mCallBack = callBack;
        return pingAnClass2UnbindCardDialog;
    }

    protected PingAnClass2UnbindCardDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
        editText = (EditText) contentView.findViewById(R.id.edittext);
        tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvPhone = (TextView) contentView.findViewById(R.id.tv_phone);
        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvGetCode = (SendCodeCommonView) contentView.findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces counts as blank and shows the "enter
                // code" tip.
                String smsCode = editText.getText().toString().trim();
                if (StringUtil.isBlank(smsCode)) {
                    ToastUtil.show(PingAnClass2UnbindCardDialog.this.context, PingAnClass2UnbindCardDialog.this.context.getText(R.string.tip_input_code));
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.show(PingAnClass2UnbindCardDialog.this.context, "您未绑定手机号!");
                    return;
                }
                // The phone check comes before the ID check, so a missing phone reports "no bound
                // phone" even when no code has been requested yet.
                if (StringUtil.isEmpty(businessNo) || StringUtil.isEmpty(otpOrderNo)) {
                    ToastUtil.show(PingAnClass2UnbindCardDialog.this.context, "请先获取验证码!");
                    return;
                }
                // Five keys go to unbindCard. Among them the card number is the only value not
                // checked for emptiness above.
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("businessNo", businessNo);
                params.put("mobile", phone);
                params.put("otpOrderNo", otpOrderNo);
                params.put("smsCode", smsCode);
                params.put("unBindCardNo", unBindCardNo);
                DataMiner unbindCard = ZData.getMiner(PingAnBankClass2Miners.class).
                        unbindCard(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        boolean responseData = ((PingAnBankClass2Miners.class2UnbindCardEntity) dataMiner
                                                .getData()).getResponseData();
                                        // A false response skips the callback, but the dialog
                                        // still closes on the next line.
                                        if (mCallBack != null && responseData) {
                                            mCallBack.onUnbindCardSuccess();
                                        }
                                        PingAnClass2UnbindCardDialog.this.dismiss();
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                // Returns false with no dialog-specific handling, so a failed
                                // unbind leaves the dialog open.
                                return false;
                            }
                        });
                // The miner's own loading indicator is turned off for this request.
                unbindCard.setShowLoading(false);
                unbindCard.execute();
            }
        });
    }

    /**
     * The observer passed to sendCode captures the two IDs from the SMS response. The request
     * itself is given tvGetCode as its observer, and it receives the phone and card number.
     */
    private void getCode() {
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                BindCardClass2SmsModel responseData =
                        ((PingAnBankClass2Miners.BindCardSendSmsEntity) dataMiner.getData()).
                                getResponseData();
                // A null response leaves any IDs from an earlier request in place, so confirm
                // could still pass its check using those older values.
                if (responseData != null) {
                    PingAnClass2UnbindCardDialog.this.businessNo = responseData.getBusinessNo();
                    PingAnClass2UnbindCardDialog.this.otpOrderNo = responseData.getOtpOrderNo();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        ZData.getMiner(PingAnBankClass2Miners.class).unbindCardSendSms(phone, unBindCardNo, tvGetCode).execute();
    }

    public interface CallBack {
        void onUnbindCardSuccess();
    }

    /**
     * Must be called after BuildDialog, because tvPhone exists only once the constructor has run.
     * It returns this for chaining and shows the masked phone after a prefix.
     */
    public PingAnClass2UnbindCardDialog setData(String phone, String unBindCardNo) {
        this.phone = phone;
        tvPhone.setText("验证码将发送至" + StringUtil.maskPhone(phone));
        this.unBindCardNo = unBindCardNo;
        return this;
    }
}
