/*
 * Lists the account's bound cards through PingAnClass2AccountCardListView, which reloads on every
 * onResume and reports each loaded model back. From that model only the phone number is kept, and
 * both unbinding and the add-card screen use it. Unbinding opens a dialog with that phone and the
 * card number, then reloads the list when the dialog reports success. The recharge button shows
 * only when afterOpenAccount is true and isGoRecharge is "1"; tapping it opens the recharge and
 * finishes this screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.QueryPingAnAccountModel;
import com.dorrodor.textile.shoppingmall.view.PingAnClass2AccountCardListView;
import com.dorrodor.textile.shoppingmall.view.dialog.PingAnClass2UnbindCardDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Cards bound to the PingAn class-II account (route "PingAnClass2AccountCardListActivity", extra
 * name). A card is unbound with an SMS code; "add card" opens binding. Opened after the account
 * was opened or activated with isGoRecharge "1", it also offers the recharge.
 */
public class PingAnClass2AccountCardListActivity extends TitleBarActivity {

    private static final String KEY_NAME = "name";
    private static final String KEY_AFTER_OPEN_ACCOUNT = "afterOpenAccount";

    private PingAnClass2AccountCardListView cardListView;
    private View tvRecharge;

    private String name;
    private boolean afterOpenAccount;
    private String isGoRecharge = "0";
    private String isCloseNewZPayDialog = "0";
    /** Phone bound to the account, from the last load; unbind codes go to it. */
    private String mobileNo;

    /**
     * Sets both flags to "0", so the recharge button stays hidden whatever afterOpenAccount is.
     */
    public static Intent getIntent(Context context, String name, boolean afterOpenAccount) {
        return getIntent(context, name, "0", "0", afterOpenAccount);
    }

    public static Intent getIntent(Context context, String name, String isGoRecharge, String isCloseNewZPayDialog,
                                   boolean afterOpenAccount) {
        Intent intent = new Intent(context, PingAnClass2AccountCardListActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_AFTER_OPEN_ACCOUNT, afterOpenAccount);
        intent.putExtra(PingAnClass2BindAndAccountActivity.IS_GO_RECHARGE, isGoRecharge);
        intent.putExtra(PingAnClass2BindAndAccountActivity.IS_CLOSE_NEW_ZPAY_DIALOG, isCloseNewZPayDialog);
        return intent;
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        name = intent.getStringExtra(KEY_NAME);
        afterOpenAccount = intent.getBooleanExtra(KEY_AFTER_OPEN_ACCOUNT, false);
        // A blank or missing extra keeps the default "0".
        if (StringUtil.isNotBlank(intent.getStringExtra(PingAnClass2BindAndAccountActivity.IS_GO_RECHARGE))) {
            isGoRecharge = intent.getStringExtra(PingAnClass2BindAndAccountActivity.IS_GO_RECHARGE);
        }
        if (StringUtil.isNotBlank(intent.getStringExtra(PingAnClass2BindAndAccountActivity.IS_CLOSE_NEW_ZPAY_DIALOG))) {
            isCloseNewZPayDialog = intent.getStringExtra(PingAnClass2BindAndAccountActivity.IS_CLOSE_NEW_ZPAY_DIALOG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_an_class2_account_card_list);
        setTitle("银行卡");
        cardListView = (PingAnClass2AccountCardListView) findViewById(R.id.card_list_view);
        tvRecharge = findViewById(R.id.tv_recharge);
        // Decided once in onCreate; the reloads in onResume do not change it. For example,
        // afterOpenAccount true with isGoRecharge "0" still hides the button.
        tvRecharge.setVisibility(afterOpenAccount && StringUtil.equalsNullSafe(isGoRecharge, "1") ? View.VISIBLE : View.GONE);
        cardListView.setOnPingAnClass2AccountCardListener(new PingAnClass2AccountCardListView.OnPingAnClass2AccountCardListener() {
            @Override
            public void onDataSuccess(QueryPingAnAccountModel model) {
                // Every successful load overwrites mobileNo; until the first load succeeds it
                // stays null.
                mobileNo = model.getMobileNo();
            }

            @Override
            public void onUnBindCard(String bindCardNo) {
                unbindCard(bindCardNo);
            }
        });
        findViewById(R.id.tv_add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mobileNo is passed on as it is, so it is still null if no load has succeeded
                // yet.
                startActivity(PingAnClass2BindCardActivity.getIntent(PingAnClass2AccountCardListActivity.this,
                        name, mobileNo, isGoRecharge, isCloseNewZPayDialog));
            }
        });
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PingAnClass2RechargeActivity.getIntent(PingAnClass2AccountCardListActivity.this));
                // Finishes, so going back from the recharge screen skips this list.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return, so a card bound on the next screen shows up.
        cardListView.startLoad();
    }

    private void unbindCard(String bindCardNo) {
        // The dialog needs the phone from a load to send its code, so without it the user is asked
        // to reopen the page.
        if (StringUtil.isEmpty(mobileNo)) {
            ToastUtil.show(this, "未获取到绑卡手机号,请重新进入页面");
            return;
        }
        PingAnClass2UnbindCardDialog.BuildDialog(this, new PingAnClass2UnbindCardDialog.CallBack() {
            @Override
            public void onUnbindCardSuccess() {
                // Reloads so the unbound card drops out of the list and mobileNo is refreshed.
                cardListView.startLoad();
            }
        }).setData(mobileNo, bindCardNo).show();
    }
}
