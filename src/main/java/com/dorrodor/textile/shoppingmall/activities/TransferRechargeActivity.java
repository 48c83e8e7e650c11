/*
 * Shows a transfer-recharge screen: the user's bank name and number come from intent extras, and
 * the receiving bank, account name and account number come from an asynchronous CardMiners fetch.
 * getIntent writes the extras under literal keys that initDataFromIntent reads back, so the two
 * must stay in step. The fetch result is stored in data on the UI thread, and the click handler
 * reads data for the copy buttons. Until the fetch succeeds, data is null, so a copy tap shows a
 * failure toast instead of copying.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.QueryBankCardModel;
import com.dorrodor.textile.shoppingmall.model.card.TransRechargeModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.Utils;

/**
 * Description 转账充值界面
 */
public class TransferRechargeActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvBankName;
    private TextView tvBankNo;
    private TextView tvReceivingBank;
    private static String BANK_NAME = "name";
    private static String BANK_NO = "bankNo";
    private String name;
    private String bankNo;
    private TextView tvReceivingName;
    private TextView copyReceivingName;
    private TextView tvReceivingMark;
    private TextView copyReceivingMark;
    private ImageView icon;
    /**
     * Null until the fetch succeeds and returns a model; it stays null on a fetch error.
     */
    private TransRechargeModel data;


    /**
     * item must be non-null; its name and bank number travel as extras "BANK_NAME" and "BANK_NO".
     */
    public static Intent getIntent(Context context, QueryBankCardModel item) {
        Intent intent = new Intent(context, TransferRechargeActivity.class);
        intent.putExtra("BANK_NAME", item.getName());
        intent.putExtra("BANK_NO", item.getBankNo());
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // A missing extra gives null here, and setText in onCreate then shows an empty field.
        name = intent.getStringExtra("BANK_NAME");
        bankNo = intent.getStringExtra("BANK_NO");
    }


    @Override
    protected void onChangeStatusBar() {
        StatusBarUtil.setStatusBar(this, false, 0xfffc396f);
    }

    @Override
    public void onClick(View v) {
        // Both copy branches check data and the value itself for null, so a tap before the fetch
        // finishes, or after it fails, only shows the failure toast.
        if (v.getId() == R.id.copy_receiving_name) {
            if (data != null && data.getAccountName() != null) {
                Utils.copyToClipboard(data.getAccountName(), this);
                ToastUtil.show(this, "复制成功");
            } else {
                ToastUtil.show(this, "复制失败，收款名为空");
            }
        } else if (v.getId() == R.id.copy_receiving_mark) {
            // The copy_receiving_mark button copies the account number, the same value shown in
            // tvReceivingMark.
            if (data != null && data.getAccountNo() != null) {
                Utils.copyToClipboard(data.getAccountNo(), this);
                ToastUtil.show(this, "复制成功");
            } else {
                ToastUtil.show(this, "复制失败，收款号为空");
            }
        } else if (v.getId() == R.id.icon) {
            // The icon serves as the back control and just closes the screen.
            finish();
        }
    }


    /**
     * Nothing is saved or restored here; on recreation onCreate starts a fresh fetch that refills
     * the receiving fields.
     */
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_recharge);
        setTitle("转账充值");

        tvBankName = (TextView) findViewById(R.id.tv_bank_name);
        tvBankNo = (TextView) findViewById(R.id.tv_bank_no);
        tvReceivingBank = (TextView) findViewById(R.id.tv_receiving_bank);
        tvReceivingName = (TextView) findViewById(R.id.tv_receiving_name);
        copyReceivingName = (TextView) findViewById(R.id.copy_receiving_name);
        tvReceivingMark = (TextView) findViewById(R.id.tv_receiving_mark);
        copyReceivingMark = (TextView) findViewById(R.id.copy_receiving_mark);
        icon = (ImageView) findViewById(R.id.icon);
        // Only the icon gets its listener before the fetch; the copy buttons are wired at the end
        // of onCreate.
        icon.setOnClickListener(this);

        // The observer may be called off the main thread, so the success path hops to the UI
        // thread before writing data or touching views.
        ZData.create(CardMiners.class)
                .getTransRecharge(new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The cast throws `ClassCastException` if `miner.getData()` returns any
                                // other entity type.
                                BaseDataEntity transRechargeEntity = (CardMiners.TransRechargeEntity) miner.getData();
                                // data is assigned even when the response holds no model, leaving
                                // it null so copy taps still report failure.
                                data = (TransRechargeModel) transRechargeEntity.getResponseData();
                                // With no model, the receiving fields keep whatever text the
                                // layout gives them.
                                if(data != null){
                                    tvReceivingBank.setText(data.getBank());
                                    tvReceivingName.setText(data.getAccountName());
                                    tvReceivingMark.setText(data.getAccountNo());
                                }
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();

        // These show the intent values straight away, without waiting for the fetch.
        tvBankName.setText(name);
        tvBankNo.setText(bankNo);
        copyReceivingName.setOnClickListener(this);
        copyReceivingMark.setOnClickListener(this);
    }
}
