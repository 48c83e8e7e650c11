/*
 * Last step of binding a bank card: it receives the card and owner details from the launching
 * screen, asks the user for two more values, and submits everything in a single request. getIntent
 * and initDataFromIntent must use the same extra keys. Tapping confirm reads the two inputs into
 * fields and rejects either one if blank; only then does confirm() build the request from those
 * fields. On success it shows a toast, closes the screen and posts a BindingCardVerifyEvent for
 * other listeners.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.BindingCardVerifyEvent;

import org.greenrobot.eventbus.EventBus;

public class BindingCardVerifyActivity extends TitleBarActivity {
    @BindView(R.id.edit_message_code)
    EditText editMessageCode;
    @BindView(R.id.edit_order_no)
    EditText editOrderNo;
    @BindView(R.id.btn_confirm_binding)
    Button btnConfirmBinding;

    /**
     * Copied from intent extras in initDataFromIntent; they stay null, or 0 for bank_type, when
     * the launching intent left them out.
     */
    private String accountno;
    private String bankName;
    private String cardNumber;
    private int bank_type;
    private String idNumber;
    private String userName;
    private String phone;
    private String superOnlineBanking;
    private String identityCard;
    private String lawName;
    private String messageCode;
    private String orderno;

    /**
     * Each argument is stored under its own parameter name as the key, and initDataFromIntent
     * reads them back with the same keys.
     */
    public static Intent getIntent(Context context, String accountno, String bankName,
                                   String cardNumber, int bank_type,
                                   String idNumber, String userName, String phone,
                                   String superOnlineBanking,String identityCard ,String lawName) {
        Intent intent = new Intent(context, BindingCardVerifyActivity.class);
        intent.putExtra("accountno", accountno);
        intent.putExtra("bankName", bankName);
        intent.putExtra("cardNumber", cardNumber);
        intent.putExtra("bank_type", bank_type);
        intent.putExtra("idNumber", idNumber);
        intent.putExtra("userName", userName);
        intent.putExtra("phone", phone);
        intent.putExtra("superOnlineBanking", superOnlineBanking);
        intent.putExtra("identityCard", identityCard);
        intent.putExtra("lawName", lawName);
        return intent;
    }

    /**
     * Relies on messageCode and orderno having been set by onViewClicked; called any other way, it
     * sends whatever those fields last held.
     */
    public void confirm(){

        ArrayMap<String, Object> params = new ArrayMap<>();
        // Request keys differ from the field names: identityCard is sent as reprGlobalId and
        // lawName as reprName.
        params.put("reprGlobalId", identityCard);
        params.put("reprName", lawName);
        params.put("idNumber", idNumber);
        params.put("name", userName);
        params.put("account_no", accountno);
        params.put("bankName", bankName);
        params.put("bankNo", cardNumber);
        params.put("bank_type", bank_type);
        params.put("phone", phone);
        params.put("superOnlineBanking", superOnlineBanking);
        // The first input box goes out as authAmt and the second as orderNo.
        params.put("authAmt", messageCode);
        params.put("orderNo", orderno);
        // The call is asynchronous: execute() starts it, and the result arrives later through this
        // observer.
        ZData.create(CardMiners.class).validAuthAmt(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The toast uses the activity as its context, and finish() is then called before
                // the event is posted.
                ToastUtil.show(BindingCardVerifyActivity.this, "绑卡成功");
                finish();
                EventBus.getDefault().post(new BindingCardVerifyEvent());

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();

    }


    @Override
    protected void initDataFromIntent(Intent intent) {
        accountno = intent.getStringExtra("accountno");
        bankName = intent.getStringExtra("bankName");
        cardNumber = intent.getStringExtra("cardNumber");
        // Read with getIntExtra so that a missing bank_type becomes 0 instead of null.
        bank_type = intent.getIntExtra("bank_type", 0);
        idNumber = intent.getStringExtra("idNumber");
        userName = intent.getStringExtra("userName");
        phone = intent.getStringExtra("phone");
        superOnlineBanking = intent.getStringExtra("superOnlineBanking");
        identityCard = intent.getStringExtra("identityCard");
        lawName = intent.getStringExtra("lawName");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_card_verify);
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
    }


    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_confirm_binding)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_binding:
                // Saved into fields instead of passed as arguments, because confirm() takes its
                // values from the fields.
                messageCode = editMessageCode.getText().toString().trim();
                orderno = editOrderNo.getText().toString().trim();
                // Each check returns at once, so only the first blank value gets a toast and no
                // request is sent.
                if (StringUtil.isBlank(messageCode)){
                    ToastUtil.show(BindingCardVerifyActivity.this, "请输入收款金额");
                    return;
                }
                if (StringUtil.isBlank(orderno)){
                    ToastUtil.show(BindingCardVerifyActivity.this, "请输入短信验证码");
                    return;
                }

                // Reached only when both trimmed values are non-blank.
                confirm();
                break;
        }
    }
}
