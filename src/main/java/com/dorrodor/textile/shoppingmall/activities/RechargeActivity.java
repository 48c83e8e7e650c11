/*
 * A recharge screen: the user types an amount, and each edit reformats the text, then recalculates
 * the fee preview. A watcher keeps at most two decimals, puts 0 before a leading dot and caps the
 * value at 1000000. For amounts above 30 it asks CardMiners.rechargeRate for the fee, arrival
 * amount and subsidy note. The confirm button submits CardMiners.recharge using the fetched rate
 * and loads the returned code URL into the web view. money and rechargeRateModel are shared
 * between the watcher, the rate callback and onClick, and every edit resets the rate to null so a
 * stale rate is never submitted.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.RechargeModel;
import com.dorrodor.textile.shoppingmall.model.card.RechargeRateModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 充值页面
 */

public class RechargeActivity extends TitleBarActivity implements View.OnClickListener {
    private EditText editMoney;
    private Button butRecharge;
    /**
     * Latest raw text of the amount field, set in afterTextChanged. The rate callback compares
     * against it to discard answers for an amount that has since changed.
     */
    private String money;
    private WebView webView;
    private TextView tvRechargeCharge;//充值手续费
    private TextView tvAmountActuallyPaid;//实际到账金额
    /**
     * Null from each edit until the rate for that amount arrives. onClick refuses to submit while
     * it is null.
     */
    private RechargeRateModel rechargeRateModel;//充值费率
    /**
     * Set when the field becomes empty, so the next non-empty text restores the large font only
     * once.
     */
    boolean hint = false;
    private TextView tvHint;
    /**
     * Last parsed amount. A blank field does not overwrite it, so it keeps the previous value.
     */
    private Double aDouble;
    /**
     * No intent extras are read; the screen starts from an empty amount.
     */
    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        setTitle("充值");
        editMoney = (EditText) findViewById(R.id.edit_money);
        butRecharge = (Button) findViewById(R.id.but_sure);
        tvRechargeCharge = (TextView) findViewById(R.id.tv_remainder_repayment);
        tvAmountActuallyPaid = (TextView) findViewById(R.id.tv_amount_actually_paid);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        webView = (WebView) findViewById(R.id.webview);
        initEdit();
        // The hint is sized 16 through a span, and the field text starts at 16 to match. The
        // watcher switches to 38 once the user types.
        SpannableString string = new SpannableString("充值金额需大于30元");
        string.setSpan(new AbsoluteSizeSpan(16,true), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editMoney.setHint(new SpannedString(string));
        editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);  //设置字体大小
        butRecharge.setOnClickListener(this);
    }

    private void initData(){
        // Captures the amount this request is for. For example, if the user types 35 and then 350,
        // a late reply for "35" no longer equals money and is ignored.
        final String requestMoney = money;
        ZData.getMiner(CardMiners.class)
                .rechargeRate(2, money, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // Views are updated only inside TaskUtil.runOnUiThread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!requestMoney.equals(money)) {
                                    return;
                                }
                                CardMiners.RechargeRateEntity entity = (CardMiners.RechargeRateEntity)dataMiner.getData();
                                rechargeRateModel = entity.getResponseData();
                                tvRechargeCharge.setText("充值手续费:"+rechargeRateModel.getFreeAmount()+"元");
                                tvAmountActuallyPaid.setText("实际到账金额:"+rechargeRateModel.getArrivalAmount()+"元");
                                // The subsidy note shows when the remaining discount exceeds the
                                // fee, or when the fee's string contains the discount's string.
                                // For example, fee 2.5 and discount 2.5 show the note ("2.5"
                                // contains "2.5"); fee 3.0 and discount 1.0 hide it.
                                Double discount = Double.valueOf(rechargeRateModel.getRechargeDiscount());
                                Double freeAmount = (double) rechargeRateModel.getFreeAmount();
                                if (discount > freeAmount
                                        || freeAmount.toString().contains(discount.toString())){
                                    SpannableString spannableString = new SpannableString("注：该笔充值手续费将由云织坊平台补助给客户，若手续费补助额度不足手续费由自己承担，您的手续费剩余补助额度为" + rechargeRateModel.getRechargeDiscount() + "元");
                                    // Characters 0 to 40 get the first color and the rest, which
                                    // ends with the remaining subsidy amount, get the second. The
                                    // split is a fixed index into the fixed prefix text.
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6D7278")),0,40, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")),40, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvHint.setText(spannableString);
                                    tvHint.setVisibility(View.VISIBLE);
                                }else{
                                    tvHint.setVisibility(View.GONE);
                                }
                            }
                        });



                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
    }

    private void initEdit(){
        editMoney.addTextChangedListener(new TextWatcher() {
            // Recalculated only when the text contains a dot; otherwise it keeps its previous
            // value.
            boolean deleteLastChar;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Devon", "内容改变之前调用:" + s);
                // Every change starts by switching to the large 38sp font. onTextChanged then
                // drops it back to 16sp if the field ends up empty.
                editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);  //设置字体大小
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().contains(".")){
                    int dotIndex = s.toString().lastIndexOf(".");
                    // Counts the dot itself, so a value of 4 or more means three or more decimals.
                    // For example, "12.345" gives length 6 minus dot index 2, which is 4, so the
                    // last character is deleted.
                    int charsFromDot = s.length() - dotIndex;
                    deleteLastChar = charsFromDot >= 4;
                }
                if (s.length() == 0) {
                    hint = true;
                    editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);  //设置字体大小
                } else {
                    if (hint) {
                        hint = false;
                        editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);  //设置字体大小
                    }
                }
                Log.i("Devon", "内容改变，可以去告诉服务器:" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Devon", "内容改变之后调用:" + s);

                if(s ==null){
                    return;
                }
                // money is updated and the rate cleared before any early return. This way even a
                // rejected edit cannot leave an old rate for onClick to use.
                money = s.toString();
                rechargeRateModel = null;
                if(deleteLastChar){
                    // setText runs this watcher again with the shortened text, and that nested run
                    // does the fee update. The return stops this run from processing the over-long
                    // text.
                    editMoney.setText(s.toString().substring(0,s.toString().length() - 1));
                    editMoney.setSelection(editMoney.getText().length());
                    return;
                }

                // Turns ".5" into "0.5". setText re-enters the watcher with the corrected text
                // before this run continues.
                if(s.toString().startsWith(".")){
                    money = "0" + money;
                    editMoney.setText(money);
                    editMoney.setSelection(editMoney.getText().length());
                }

                //有值时调用接口获取手续费，没值、充值金额小于免手续费金额，手续费为0
                if(!StringUtil.isBlank(money)){
                    aDouble = Double.valueOf(money);
                }
                if(!StringUtil.isBlank(money)){
                        // Strictly greater than 30, so 30 itself gets the gray button and a zero
                        // fee preview.
                        if(Float.parseFloat(money) > 30){
                            initData();
                            butRecharge.setBackgroundResource(R.drawable.money_detail_red_radius_bg);
                        }else{
                            butRecharge.setBackgroundResource(R.drawable.bg_gray_rectangle_small);
                            tvHint.setVisibility(View.GONE);
                            tvRechargeCharge.setText("充值手续费:"+0.0+"元");
                            tvAmountActuallyPaid.setText("实际到账金额:"+0.0+"元");
                        }
                }else {
                    tvRechargeCharge.setText("充值手续费:"+0.0+"元");
                    tvAmountActuallyPaid.setText("实际到账金额:"+0.0+"元");
                    tvHint.setVisibility(View.GONE);
                }

                // Amounts above 1000000 are replaced with "1000000", which runs the watcher again
                // with that value.
                if(aDouble>1000000){
                    editMoney.setText("1000000");
                    editMoney.setSelection(editMoney.getText().length());
                }

            }
        });

    }

    /**
     * Trims one character of overflow. For "1.234", the dot is at 1 and 5-1-1=3 is more than 2, so
     * the character at index 4 is removed. Text with no dot, or with the dot at index 0, is cut
     * back from 8 characters to 7.
     */
    private void number(Editable editable) {
        int length = editable.toString().length();
        String text = editable.toString();
        //获取小数点的下标，整数时为-1
        int xiaoshuDian = text.indexOf(".");
        if (xiaoshuDian > 0) {
            //删除的就是超过了小数点2位后面的
            if ((length - xiaoshuDian - 1) > 2) {
                editable.delete(xiaoshuDian + 3, xiaoshuDian + 4);
            }
        } else {
            if (length <= 7) {
                return;
            }
            editable.delete(7, 8);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.but_sure:
                // An empty amount does nothing.
                if(money == null ||money.equals("")){
                    return;
                }
                // Submits only when the amount is above 30 and a rate has arrived for the current
                // text. Tapping before the rate reply returns does nothing. The pay, fee and
                // discount amounts and the pay method all come from the fetched rate model, not
                // from the field.
                if(Float.valueOf(money) > 30 && rechargeRateModel != null){
                    ZData.getMiner(CardMiners.class)
                            .recharge(rechargeRateModel.getPayAmount(),rechargeRateModel.getFreeAmount(),rechargeRateModel.getDisAmount(),rechargeRateModel.getPayMeth(), 5, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(final DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CardMiners.RechargeModelEntity entity = (CardMiners.RechargeModelEntity)dataMiner.getData();
                                            RechargeModel model = entity.getResponseData();
                                            // The response's dimensional code is loaded as a URL
                                            // into the embedded WebView.
                                            webView.loadUrl(model.getDimensionalCode());
                                        }
                                    });


                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    return false;
                                }
                            })
                            .execute();
                }
                break;
        }
    }

    /**
     * Nothing is saved, so the typed amount and the fetched rate are not restored after the
     * activity is recreated.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }
}
