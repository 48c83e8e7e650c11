/*
 * Dialog that confirms a withdrawal with a pay password and picks one of two flows by the bank
 * card model's bind flag. With flag 0 it shows an SMS code row, fixes the fee at "0.00" and on
 * confirm sends a map of card details, code and password. Otherwise it hides the code row, has
 * setData fetch the fee and the arrival amount, and on confirm sends the amount, the fee and the
 * password's MD5. setData must run before confirm or getCode, because both read the card model and
 * the phone it stores. Both flows end in withdrawSuccess.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.QueryBankCardModel;
import com.dorrodor.textile.shoppingmall.model.card.WithdrawExpectionModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.service.CommonUtilMiners;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class WithdrawDialog extends DialogView {
    /**
     * Looks up views from the inflated layout; each cast assumes the id exists there with that
     * type.
     */
    protected WithdrawDialog(Context context, int themeResId, View view) {
        super(context, themeResId, view);
        editText = (EditTextWithDelete) view.findViewById(R.id.edittext);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvMoeny = (TextView) view.findViewById(R.id.tv_moeny);
        tvDismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        etCode = (EditText) view.findViewById(R.id.et_code);
        sendCodeCommonView = (SendCodeCommonView) view.findViewById(R.id.tv_get_code);
        rl_code = view.findViewById(R.id.rl_code);
        tvArrivalAmount = (TextView) view.findViewById(R.id.tv_arrival_amount);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Read once at construction and kept final, so a login change after the dialog is built is
        // not seen; both setData and confirm allow it to be null.
        user = LoginManager.getCurrentUser();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passwordString = editText.getText().toString().trim();
                // A pay password is required in both flows.
                if (StringUtil.isBlank(passwordString)) {
                    ToastUtil.show(context, context.getText(R.string.tip_input_pay_password));
                } else {
                    String md5Password = MD5.encode(passwordString);

                    // Reads the card model stored by setData; with bind flag 0 the SMS code is
                    // required as well.
                    if (queryBankCardModel.getBindFlag() == 0) {//支付宝提现
                        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                        String telCode = etCode.getText().toString().trim();
                        if (StringUtil.isBlank(telCode)) {
                            ToastUtil.show(context, context.getText(R.string.tip_input_code));
                        }else {

                            arrayMap.put("accountNo", queryBankCardModel.getAccountNo());
                            arrayMap.put("accountType", 1);
                            arrayMap.put("bankName", queryBankCardModel.getOpenBankName());
                            arrayMap.put("cardName", queryBankCardModel.getName());
                            arrayMap.put("cardNo", queryBankCardModel.getBankNo());
                            // cashType is 0 when the bank type equals "3" and 1 otherwise; for
                            // example, "2" gives 1.
                            arrayMap.put("cashType", StringUtil.isEqual(queryBankCardModel.getBankType(), "3") ? 0 : 1);
                            arrayMap.put("frozenAmount", inputAmount);
                            arrayMap.put("mobile", mobile);
                            arrayMap.put("telphoneValidCode", telCode);
                            arrayMap.put("payPassword", passwordString);

                            // userName is left out of the map, not sent as null, when no user was
                            // logged in at construction.
                            if (user != null) {
                                arrayMap.put("userName", user.getMember_name());
                            }

                            ZData.getMiner(CardMiners.class).withdrawAlipay(arrayMap, new DataMiner.DataMinerObserver() {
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

                    } else if (freeAmount == null) {
                        // freeAmount stays null until the fee request started in setData succeeds,
                        // so a confirm before then only shows a toast.
                        ToastUtil.show(context, "未获取到手续费，请稍后重试");
                    } else {
                        // Sends the MD5 of the password together with the fee fetched in setData.
                        ZData.getMiner(CardMiners.class).withdraw(inputAmount, freeAmount, md5Password, new DataMiner.DataMinerObserver() {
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
            }
        });
        sendCodeCommonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
    }

    /**
     * Inflates the layout with the dialog theme, the fade animation and centered gravity; callers
     * chain setData before showing.
     */
    public static WithdrawDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.withdraw_deposit_pop, null);
        WithdrawDialog dialog = new WithdrawDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    private EditTextWithDelete editText;
    private TextView tvSure;
    private TextView tvMoeny;
    private TextView tvDismiss;
    private EditText etCode;
    private TextView tvArrivalAmount;
    private String inputAmount;
    private SendCodeCommonView sendCodeCommonView;
    private QueryBankCardModel queryBankCardModel;

    private String mobile;
    private RelativeLayout rl_code;
    /**
     * "0.00" in the bind flag 0 flow, otherwise the fee from the server response; null means it
     * has not arrived yet.
     */
    private String freeAmount;
    private final User user;


    private void getCode() {
        // The phone comes from setData. The countdown is 60 seconds, sendCode gets no observer of
        // its own, and the view itself is passed as the request observer.
        if (StringUtil.isNotEmpty(mobile)) {
            sendCodeCommonView.setCountDownSecond(60);
            sendCodeCommonView.sendCode(null);
            ZData.getMiner(CommonUtilMiners.class).sendSmsCode(mobile, "6", sendCodeCommonView).execute();
        } else {
            ToastUtil.show(context, "未获取到手机号");
        }
    }

    /**
     * Posts to the UI thread because it shows a toast, finishes the activity if the context is
     * one, and dismisses from a data callback.
     */
    private void withdrawSuccess() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(context, "提现申请完成");
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                EventBus.getDefault().post(new UserChangeEvent());
                dismiss();
            }
        });
    }

    public WithdrawDialog setData(String inputAmount, QueryBankCardModel queryBankCardModel) {
        this.inputAmount = inputAmount;
        this.queryBankCardModel = queryBankCardModel;
        // The card's phone wins and the logged-in user's phone is the fallback; if neither exists,
        // mobile keeps its earlier value, which is null on the first call, so getCode shows its
        // no-phone toast.
        if (queryBankCardModel != null && StringUtil.isNotEmpty(queryBankCardModel.getMobile())) {
            mobile = queryBankCardModel.getMobile();
        } else {
            if (user != null && StringUtil.isNotEmpty(user.getMember_mobile())) {
                mobile = user.getMember_mobile();
            }
        }
        tvMoeny.setText("¥" + inputAmount);

        // Bind flag 0 needs no fee lookup and the arrival equals the input: "100.00" shows arrival
        // "到账金额¥100.00", and the code row is shown.
        if (queryBankCardModel.getBindFlag() == 0) {
            freeAmount = "0.00";
            tvArrivalAmount.setText("到账金额¥" + inputAmount);
            rl_code.setVisibility(View.VISIBLE);
        } else {
            rl_code.setVisibility(View.GONE);

            // Runs on every setData call with a non-zero bind flag; on success both freeAmount and
            // the arrival text are taken from the response on the UI thread.
            ZData.getMiner(CardMiners.class).getWithdrawExpection(inputAmount, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any other data type in the response throws ClassCastException here.
                            WithdrawExpectionModel model = ((CardMiners.WithdrawExpectionEntity) dataMiner.getData()).getResponseData();
                            freeAmount = model.getFreeAmount();
                            tvArrivalAmount.setText("到账金额¥" + model.getArrivalAmount());
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).execute();
        }

        return this;
    }
}
