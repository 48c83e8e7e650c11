/*
 * Lets the user repay part or all of what is owed for one contract period. onCreate wires up the
 * amount field and buttons, then asks PaymentMiners.repaymentPreView for the amount still due,
 * which both labels the screen and caps the entry. A TextWatcher limits the field to two decimals,
 * prefixes a leading dot with zero and stores the text in money. onClick checks money against the
 * cap, hands the payment to ZRepaymentManage and shows its callbacks' results as toasts.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentPreViewModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.dorrodor.textile.user.repayment.RePaymentResultCallBack;
import com.dorrodor.textile.user.repayment.ZRepaymentManage;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ColorUtil;

public class RepaymentActivity extends TitleBarActivity implements View.OnClickListener {

    public static final String CONTRACT_NO="contractNo";
    public static final String INCOME_ACCOUNT_NO="incomeAccountNo";
    public static final String PERIOD="period";

    private String contractNo;
    private String incomeAccountNo;
    /**
     * Boxed Long holding the intent's period, or 0 when the extra is missing. It is passed to both
     * the preview request and the repayment.
     */
    private Long period;

    private EditText editMoney;
    private Button butSure;
    private ImageView ivClear;
    private Double amount;
    /**
     * Last text seen by the watcher; onClick parses this rather than reading the field again.
     */
    private String money;
    private TextView tvRemainderRepayment;

    /**
     * Amount due from the preview. It stays 0 until the preview succeeds, so until then every
     * positive entry fails the upper-bound check in onClick.
     */
    private double repamentTotalAmount;

    public static Intent getIntent(Context context, String contractNo, String incomeAccountNo, long period) {
        Intent intent = new Intent(context, RepaymentActivity.class);
        intent.putExtra(CONTRACT_NO, contractNo);
        intent.putExtra(INCOME_ACCOUNT_NO, incomeAccountNo);
        intent.putExtra(PERIOD, period);
        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        contractNo=intent.getStringExtra(CONTRACT_NO);
        incomeAccountNo=intent.getStringExtra(INCOME_ACCOUNT_NO);
        period=intent.getLongExtra(PERIOD,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment);
        setTitle("账期还款");

        editMoney= (EditText) findViewById(R.id.edit_money);
        butSure= (Button) findViewById(R.id.but_sure);
        ivClear= (ImageView) findViewById(R.id.iv_clear);
        tvRemainderRepayment= (TextView) findViewById(R.id.tv_remainder_repayment);

        initEdit();
        butSure.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        // The preview is requested by income account and period, not by contract number.
        ZData.create(PaymentMiners.class).repaymentPreView(incomeAccountNo,period, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                PaymentMiners.PaymentPreViewEntity entity= (PaymentMiners.PaymentPreViewEntity) dataMiner.getData();
                final PaymentPreViewModel model=entity.getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model!=null){
                            if (!StringUtil.isBlank(model.getAmountDue_fmt())){
                                String amountDueFmt="剩余应还金额，"+model.getAmountDue_fmt()+"(元)";
                                // The prefix before the amount is seven characters, counting the
                                // full-width comma. Colorizing from index 7 to the end therefore
                                // tints only the formatted amount and its unit.
                                tvRemainderRepayment.setText(CharSequenceUtil.colorize(amountDueFmt, ColorUtil.parseColorOrBlack("#ff2d51"), 7, amountDueFmt.length()));
                            }
                            // Set whenever the model is non-null, even if the formatted text was
                            // blank and the label was left unchanged.
                            repamentTotalAmount=model.getAmountDue();
                        }
                    }
                });
            }
        }).start();

    }

    private void initEdit(){

        editMoney.addTextChangedListener(new TextWatcher() {

            // set when more than two digits follow the decimal point
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Ansen", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().contains(".")){
                    // Example: for "1.234" the length is 5 and the last dot is at index 1, giving
                    // 4, so the flag is set; "1.23" gives 3 and clears it. Text with no dot leaves
                    // the flag as it was.
                    deleteLastChar = (s.length()-s.toString().lastIndexOf(".")) >= 4;
                }
                Log.i("Ansen", "内容改变，可以去告诉服务器:" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Ansen", "内容改变之后调用:" + s);

                money=s.toString();

                if(s == null){
                    return ;
                }

                if(deleteLastChar) {
                    // setText re-enters this watcher synchronously. The nested pass sees the
                    // trimmed text, recomputes the flag as false and updates money and amount, so
                    // this pass only moves the cursor and returns.
                    editMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                    editMoney.setSelection(editMoney.getText().length());
                    return;
                }
                if (s.toString().startsWith(".")) {
                    // For ".5" this yields "0.5". The setText re-enters the watcher, and this pass
                    // then parses the same "0.5" below.
                    money = "0" + money;
                    editMoney.setText(money);
                    editMoney.setSelection(editMoney.getText().length());
                }

                if (!StringUtil.isBlank(money)) {
                    amount = Double.valueOf(money);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.but_sure) {
            if (!StringUtil.isBlank(money)) {
                double repamentMoney = Double.parseDouble(money);

                // An amount equal to the amount due passes; only strictly larger values are
                // refused.
                if (repamentMoney>repamentTotalAmount){
                    ToastUtil.show(this, "不能超出应还金额");
                    return;
                }

                // Catches entries such as "0" or "0.00", which parse to zero.
                if (repamentMoney<=0){
                    ToastUtil.show(this, "还款金额不能为0");
                    return;
                }

                // Contract number, income account and period identify what is being paid. Results
                // come back through the callback, and both the error and success paths pass their
                // toast to TaskUtil.runOnUiThread.
                ZRepaymentManage.repayment( RepaymentActivity.this,contractNo,incomeAccountNo,period, repamentMoney, new RePaymentResultCallBack() {
                    @Override

                    public void onCloseClickCallBack() {

                    }

                    @Override
                    public void onError(final String msg) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(RepaymentActivity.this, msg);
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(RepaymentActivity.this,"余额充足还款成功");
                            }
                        });
                    }
                });
            } else {
                ToastUtil.show(this,"请输入还款金额");
            }
        } else if (id == R.id.iv_clear) {
            // Clearing the field fires the watcher, which sets money to the empty string, so a
            // following confirm takes the prompt-to-enter branch.
            editMoney.setText("");
        }
    }
}
