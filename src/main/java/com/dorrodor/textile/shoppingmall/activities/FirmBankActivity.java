/*
 * Drives the firm bank-card binding form. On creation it prefetches the account number and fills
 * the company and legal-representative fields from a real-name model, taken from the intent or
 * fetched. It also hooks the deposit bank field so each edit queries a bank list shown in a
 * dropdown popup. Pressing confirm validates the fields and shows a loading dialog; once the
 * account number lookup ends, a SendAuthAmtCallback sends the values. The request chain it starts
 * ends by dismissing the dialog and, on success, opening BindingCardVerifyActivity, while a
 * BindingCardVerifyEvent on the main thread closes this screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.AccountNoModel;
import com.dorrodor.textile.shoppingmall.model.card.BankListModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.shoppingmall.service.PayMiners;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.BindingCardVerifyEvent;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import java.text.ParseException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业绑定银行卡
 */
public class FirmBankActivity extends TitleBarActivity implements View.OnClickListener {

    private EditText editUserName;
    private EditText editIdNumber;
    private EditText editCardNumber;
    private Button btnConfirmBinding;
    /**
     * These strings mirror the EditText contents as of the last confirm press, copied in
     * editbinding.
     */
    private String cardNumber;
    private String userName;
    private String idNumber;
    /**
     * Created on the first bank list result and reused afterwards; see showFiltratePopupWindow.
     */
    private PopupWindow popupWindow;
    /**
     * 开户银行
     */
    private EditText editDepositBank;
    /**
     * Validation only checks that this text is non-empty, not that a list item was picked.
     */
    private String depositBank;
    /**
     * 选中银行后置为 true，跳过由此引起的一次银行列表查询
     */
    private boolean fromItemClick = false;
    /**
     * 预留手机号
     */
    private EditText editPhone;
    private String phone;
    /**
     * 法人姓名
     */
    private EditText editLawName;
    private String lawName;
    /**
     * 法人身份证
     */
    private EditText editIdentityCard;
    private String identityCard;


    /**
     * The prefill source: the intent extra, or the result of getRealNameAuthenticationInfo when
     * none came in.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;

    /**
     * Copies every field's current text into the matching string field, then validates. The
     * deposit bank text reaches validation only through the depositBank field, not as an argument.
     */
    private void editbinding() {
        userName = editUserName.getText().toString();
        idNumber = editIdNumber.getText().toString();
        cardNumber = editCardNumber.getText().toString();
        phone = editPhone.getText().toString();
        lawName = editLawName.getText().toString();
        identityCard = editIdentityCard.getText().toString();
        depositBank = editDepositBank.getText().toString();
        sentencedNullbinding(userName,
                idNumber,
                cardNumber,
                phone,
                lawName,
                identityCard);
    }

    /**
     * Checks in a fixed order (name, credit code, legal name, ID, phone, deposit bank, card
     * number) and stops at the first null or empty value with a toast. So if both the name and the
     * card number are empty, only the name prompt appears and no request is sent.
     */
    private void sentencedNullbinding(String userName,
                                      String idNumber,
                                      String cardNumber,
                                      String phone,
                                      String lawName,
                                      String identityCard) {
        if (StringUtil.equalsNullSafe(userName, null) || StringUtil.equalsNullSafe(userName, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入开户人姓名");
            return;
        }
        if (StringUtil.equalsNullSafe(idNumber, null) || StringUtil.equalsNullSafe(idNumber, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入社会统一信用代码");
            return;
        }
        if (StringUtil.equalsNullSafe(lawName, null) || StringUtil.equalsNullSafe(lawName, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入法人姓名");
            return;
        }
        if (StringUtil.equalsNullSafe(identityCard, null) || StringUtil.equalsNullSafe(identityCard, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入身份证号");
            return;
        }
        if (StringUtil.equalsNullSafe(phone, null) || StringUtil.equalsNullSafe(phone, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入银行预留手机号");
            return;
        }
        // This reads the field, not a parameter; editbinding set it just before the call.
        if (StringUtil.equalsNullSafe(depositBank, null) || StringUtil.equalsNullSafe(depositBank, "")) {
            ToastUtil.show(FirmBankActivity.this, "请选择开户银行");
            return;
        }
        if (StringUtil.equalsNullSafe(cardNumber, null) || StringUtil.equalsNullSafe(cardNumber, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入银行卡号");
            return;
        }
        // Nothing in this class dismisses this dialog; the runnables at the end of the request
        // chain do.
        LoadingDialog.show(this, "请勿关闭页面，关闭页面将导致绑卡失败");
        // If the prefetch in onCreate already stored accountNo, the callback runs right away;
        // otherwise it runs after a fresh lookup, whether that succeeds or fails.
        getAccountNo(
                new SendAuthAmtCallback(this, cardNumber, idNumber, userName, phone, identityCard, lawName)
        );
    }

    /**
     * The extra key must match the one read in initDataFromIntent. A null model adds no extra, so
     * the field reads back as null and onCreate takes the fetch branch.
     */
    public static Intent getIntent(Context context, RealNameAuthenticationModel mRealNameAuthenticationModel) {
        Intent intent = new Intent(context, FirmBankActivity.class);
        if (null != mRealNameAuthenticationModel)
            intent.putExtra("RealNameAuthenticationModel", mRealNameAuthenticationModel);
        return intent;
    }


    /**
     * Receives events because onCreate registers this activity with EventBusHelper; it runs on the
     * main thread and closes the form when a BindingCardVerifyEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindingCardVerifyEvent(BindingCardVerifyEvent event) {
        finish();
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // Cast back from the Serializable extra; null when getIntent was given no model.
        this.mRealNameAuthenticationModel = (RealNameAuthenticationModel) intent.getSerializableExtra("RealNameAuthenticationModel");
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is wired to this listener.
        if (v.getId() == R.id.btn_confirm_binding) {
            editbinding();
        }
    }

    /**
     * Called once the account number lookup ends, whether it found a number, failed, or was
     * skipped because a value was cached. Implementations cannot assume accountNo is set.
     */
    public interface IGetAccountNoRespose {
        void onFinished();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_bank);
        setTitle("绑定银行卡");
        // This registration is what lets onBindingCardVerifyEvent close the screen.
        EventBusHelper.register(this, this);
        editUserName = (EditText) findViewById(R.id.edit_user_name);
        editIdNumber = (EditText) findViewById(R.id.edit_id_number);
        editCardNumber = (EditText) findViewById(R.id.edit_card_number);
        editDepositBank = (EditText) findViewById(R.id.edit_deposit_bank);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editLawName = (EditText) findViewById(R.id.edit_law_name);
        editIdentityCard = (EditText) findViewById(R.id.edit_identity_card);
        btnConfirmBinding = (Button) findViewById(R.id.btn_confirm_binding);
        btnConfirmBinding.setOnClickListener(this);
        editDepositBank.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged when three or more characters follow the last dot, and acted on
            // in afterTextChanged; it is recomputed only while the text contains a dot.
            boolean deleteLastChar = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("BankInput", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // This is the distance from the last dot to the end. For "ab.cde" it is 6 - 2
                    // = 4, so the flag is set; after trimming to "ab.cd" it is 5 - 2 = 3 and the
                    // flag clears.
                    int lastPoint = s.length() - s.toString().lastIndexOf(".");
                    deleteLastChar = lastPoint >= 4;
                }
                Log.i("BankInput", "内容改变，可以去告诉服务器:" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("BankInput", "内容改变之后调用:" + s);
                if (s == null)
                    return;
                String value = s.toString();
                if (deleteLastChar) {
                    // setText re-enters this watcher with the shortened text, and that pass does
                    // the query.
                    editDepositBank.setText(s.toString().substring(0, s.toString().length() - 1));
                    // Puts the cursor back at the end, because setText replaced the whole text.
                    editDepositBank.setSelection(editDepositBank.getText().length());
                    return;
                }
                // An item click sets fromItemClick before its setText, so that one change skips
                // the query. The flag is cleared below so that later typing queries again.
                if (!fromItemClick) {
                    // Each edit, including one that empties the field, starts a bank list query
                    // with the current text.
                    ZData.create(CardMiners.class)
                            .getBankList(value, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // On the UI thread, the result replaces the
                                            // responseData field and then refreshes the popup or
                                            // creates it.
                                            CardMiners.BankListEntity bankEntity = (CardMiners.BankListEntity) dataMiner.getData();
                                            responseData = bankEntity.getResponseData();
                                            showFiltratePopupWindow(responseData);
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                    // Errors are ignored, and the popup keeps its previous list.
                                    return false;
                                }
                            }).execute();
                }
                fromItemClick = false;
            }
        });
        // Prefetch with no callback, so a later confirm press can skip the lookup if this one has
        // stored a number.
        getAccountNo(null);

        // A model from the intent fills the form now; otherwise it is fetched and fills the form
        // when it arrives.
        if (null != mRealNameAuthenticationModel) {
            initData();
        } else {
            getRealNameAuthenticationInfo();
        }

    }

    /**
     * Copies the company name, credit code, legal name, ID number and phone from the model; the
     * deposit bank and card number are left for the user. Does nothing while the model is null,
     * for example after a fetch whose response held no data.
     */
    private void initData() {
        if (null != mRealNameAuthenticationModel) {
            editUserName.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getLicenseName()));
            editIdNumber.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getSocialCreditCode()));
            editLawName.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getUserName()));
            editIdentityCard.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getIdCard()));
            editPhone.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getMobile()));
        }
    }

    /**
     * Package-private so that SendAuthAmtCallback and SmallAmountTransferRunnable can read it; it
     * stays null until a lookup returns a non-null model.
     */
    String accountNo;

    /**
     * Fetches the account number only while accountNo is empty; with a cached value, the callback
     * runs at once on the caller's thread.
     */
    private void getAccountNo(final IGetAccountNoRespose iGetAccountNoRespose) {
        if (!StringUtil.isNotEmpty(this.accountNo)) {
            DataMiner dm = ZData.create(PayMiners.class).getAccountNo("1",
                    new DataMiner.DataMinerObserver() {

                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On the UI thread, stores the number when the response has a
                                    // model, then notifies the callback either way.
                                    PayMiners.AccountNoEntity accountNoEntity =
                                            (PayMiners.AccountNoEntity) dataMiner.getData();
                                    AccountNoModel model = accountNoEntity.getResponseData();
                                    if (null != model) {
                                        FirmBankActivity.this.accountNo = model.getAccountNo();
                                    }

                                    if (null != iGetAccountNoRespose) {
                                        iGetAccountNoRespose.onFinished();
                                    }
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            // The callback runs even on failure, with accountNo unchanged and
                            // possibly still empty, so a pending submit still sends its request.
                            if (null != iGetAccountNoRespose) {
                                iGetAccountNoRespose.onFinished();
                            }
                            return false;
                        }
                    });
            dm.setShowLoading(false);
            dm.execute();
        } else {
            if (null != iGetAccountNoRespose) {
                iGetAccountNoRespose.onFinished();
            }
        }
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * The latest bank list, set by the query callback in the watcher from onCreate.
     */
    private ArrayList<BankListModel> responseData;

    /**
     * 弹出筛选页
     */
    public void showFiltratePopupWindow(final ArrayList<BankListModel> responseData) {
        // Both must exist before they can be reused; the popup is assigned before the adapter
        // below, so within one call they are set together.
        if (null != popupWindow && null != adapter) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
            }
            adapter.dataSetAndNotify(responseData);
            return;
        }
        View layout = View.inflate(this, R.layout.deposit_bank_pop, null);
        ZRecyclerView zRecycleView = layout.findViewById(R.id.zrecy_list);

        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 设置PopupWindow的其他属性
        popupWindow.setOutsideTouchable(false);
        // Not focusable, so the deposit bank field keeps focus and typing can continue while the
        // list is open.
        popupWindow.setFocusable(false);
        // Input method and resize settings keep the popup usable while the soft keyboard is shown.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
        adapter = new RecyclerViewBaseAdapter<BankListModel, SimpleViewHolder>() {


            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final BankListModel item, int viewType) throws ParseException {
                TextView modelName = holder.itemView.findViewById(R.id.pop_type_name);
                modelName.setText(item.getBankName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fromItemClick = true;//第一次多回调就拦截
                        // The picked bank's name, online-banking flag and type go into the
                        // activity fields that SendAuthAmtCallback later sends. Typing a bank name
                        // without clicking an item leaves them unset.
                        bankName = item.getBankName();
                        superOnlineBanking = item.getSuperOnlineBanking();
                        editDepositBank.setText(item.getBankName());
                        bank_type = item.getBankType();
                        popupWindow.dismiss();
                    }
                });


            }
        };
        adapter.dataSetAndNotify(responseData);
        zRecycleView.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(zRecycleView, getResources().getColor(R.color.line_color));
    }

    /**
     * Set only by a list item click: until one is picked, bank_type stays 0 and the strings stay
     * null. SendAuthAmtCallback and SmallAmountTransferRunnable read them.
     */
    String bankName;
    String superOnlineBanking;
    int bank_type;
    private RecyclerViewBaseAdapter<BankListModel, SimpleViewHolder> adapter;

    /**
     * The response is read on the callback thread, then stored and applied to the form on the UI
     * thread; an error leaves the form as it is.
     */
    public void getRealNameAuthenticationInfo() {
        DataMiner dm = ZData.create(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final RealNameAuthenticationMiners.RealNameAuthenticationEntity bodyEntity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRealNameAuthenticationModel = bodyEntity.getResponseData();
                        initData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dm.setShowLoading(false);
        dm.execute();
    }
}
