/*
 * Dialog that withdraws an amount after an SMS code check. setData supplies the amount, phone and
 * account number. The get-code view requests an SMS, and the confirm view submits the typed code
 * with the order numbers returned by that request. State passes through fields, so setData must
 * run before getCode, and a successful code request must fill classIIValidModel before confirm can
 * proceed. On success the dialog shows a toast, finishes the host activity if the context is one,
 * posts a UserChangeEvent and dismisses; both error callbacks just return false.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ClassIIValidModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class WithdrawClass2Dialog extends DialogView {
    /**
     * Protected so that instances come from BuildDialog, which inflates the matching layout; each
     * findViewById cast assumes the id exists there with that type.
     */
    protected WithdrawClass2Dialog(Context context, int themeResId, View view) {
        super(context, themeResId, view);
        editText = (EditTextWithDelete) view.findViewById(R.id.edittext);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvTipSendCode = (TextView) view.findViewById(R.id.tv_tip_send_code);
        tvMoeny = (TextView) view.findViewById(R.id.tv_moeny);
        tvDismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        tvArrivalAmount = (TextView) view.findViewById(R.id.tv_arrival_amount);
        tvGetCode = (SendCodeCommonView) view.findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The user is read at click time, so a logout after the dialog opened is caught
                // before any request is built.
                final User user = LoginManager.getCurrentUser();
                if(user==null)
                {
                    ToastUtil.show(context,"请重新登录账号");
                    return;
                }
                String code = editText.getText().toString().trim();
                if (StringUtil.isBlank(code)) {
                    ToastUtil.show(context, context.getText(R.string.tip_input_code));
                } else {
                    // Still null until a code request succeeds; both the OTP order number and the
                    // pay order number sent below come from that response.
                    if(classIIValidModel==null) {
                        ToastUtil.show(context, "请先获取验证码");
                        return;
                    }

                    // Keys are request parameter names: frozenAmount carries the amount from
                    // setData and otpValue the typed code.
                    ArrayMap<String,Object> map=new ArrayMap<>();
                    map.put("accountNo", accountNo);
                    map.put("frozenAmount", inputAmount);//提现金额
                    map.put("otpOrderNo", classIIValidModel.getOtpOrderNo());
                    map.put("otpValue", code);//手机验证码
                    map.put("payOrderSn", classIIValidModel.getPayOrderSn());
                    map.put("userName", user.getMember_name());

                    ZData.getMiner(PingAnBankClass2Miners.class)
                            .balanceClassIIValidAccountCash(map, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    withdrawSuccess();
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    return false;
                                }
                            }).execute();
                }
            }
        });
    }

    /**
     * Inflates the layout, applies the dialog theme, the fade animation and centered gravity;
     * callers chain setData before showing.
     */
    public static WithdrawClass2Dialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.withdraw_class2_deposit_pop, null);
        WithdrawClass2Dialog dialog = new WithdrawClass2Dialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    private EditTextWithDelete editText;
    private TextView tvSure;
    private TextView tvMoeny;
    private TextView tvDismiss;
    private TextView tvArrivalAmount;
    private String inputAmount;
    private String mobile;
    private String accountNo;

    private SendCodeCommonView tvGetCode;

    private TextView tvTipSendCode;

    /**
     * Set on the UI thread by getCode's success callback and read by the confirm click; each later
     * successful code request replaces it.
     */
    private ClassIIValidModel classIIValidModel;

    private void getCode() {
        // Without an amount from setData no code is requested.
        if(StringUtil.isEmpty(inputAmount))
        {
            ToastUtil.show(context,"提现金额不能为空");
            return;
        }else {
            // Hides the previous sent-to tip so that it reappears only after this request
            // succeeds.
            tvTipSendCode.setVisibility(View.GONE);
            // Registers this observer with the view first, then starts the request with the view
            // itself as the request's observer; the countdown is 60 seconds.
            tvGetCode.setCountDownSecond(60);
            tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The response data is cast to the class II valid entity; any other
                            // data type here throws ClassCastException.
                            BaseDataEntity entity = (PingAnBankClass2Miners.ClassIIValidEntity) dataMiner.getData();
                            classIIValidModel=(ClassIIValidModel) entity.getResponseData();
                            tvTipSendCode.setVisibility(View.VISIBLE);
                            // Shows the phone number passed to setData, masked before display.
                            tvTipSendCode.setText("验证码已通过短信发送至手机号" + StringUtil.maskPhone(mobile));
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            });

            ZData.getMiner(PingAnBankClass2Miners.class).balanceClassIIAccountCash(inputAmount, tvGetCode).execute();
        }
    }

    /**
     * Posts its steps to the UI thread since it touches views, the activity and the dialog from a
     * data callback.
     */
    private void withdrawSuccess() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(context, "提现申请完成");
                // With a context that is not an activity, only the toast, the event and the
                // dismiss happen.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                EventBus.getDefault().post(new UserChangeEvent());
                dismiss();
            }
        });
    }

    /**
     * Stores the three values used by later requests and shows the amount twice; for "50.00" both
     * the amount and the arrival text read "¥50.00". Returns this for chaining.
     */
    public WithdrawClass2Dialog setData(String inputAmount,String mobile,String accountNo) {
        this.inputAmount = inputAmount;
        this.mobile = mobile;
        this.accountNo = accountNo;
        tvMoeny.setText("¥" + inputAmount);
        tvArrivalAmount.setText("¥" + inputAmount);

        return this;
    }
}
