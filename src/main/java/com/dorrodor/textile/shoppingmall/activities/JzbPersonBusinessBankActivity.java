/*
 * Runs the screen where a sole trader or company binds a bank card. It fills the license name,
 * credit code, legal representative name, ID number and phone from a real-name model, which comes
 * from the intent or is fetched from the server. Typing in the deposit bank field starts a bank
 * search whose results show in a drop-down popup. Picking a bank stores its name, bank type and
 * superOnlineBanking value. Confirm checks the seven fields, makes sure the account number is
 * cached, then calls sendAuthAmt and, on a result, a small amount transfer query, and opens
 * BindingCardVerifyActivity when that query returns status "0". A BindingCardVerifyEvent closes
 * the screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.AccountNoModel;
import com.dorrodor.textile.shoppingmall.model.card.BankListPHPModel;
import com.dorrodor.textile.shoppingmall.model.card.ConfirmPaymentModel;
import com.dorrodor.textile.shoppingmall.model.card.SmallAmountTransferModel;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个体户、企业绑定银行卡
 */
public class JzbPersonBusinessBankActivity extends TitleBarActivity implements View.OnClickListener {

    private EditText editLicenseName;//营业执照名称
    private EditText editLawName;//法人姓名
    private EditText editIdNumber;//法人身份证号
    private EditText editBankNo;//银行卡号
    private EditText editDepositBank;//开户银行
    private EditText editPhone;//银行预留手机号
    private Button btnConfirmBinding;
    private EditText etUnifiedCreditCode;//社会统一信用代码

    /**
     * Latest non-null bank list from the deposit bank lookup. It is passed straight to the popup
     * and not read anywhere else.
     */
    private ArrayList<BankListPHPModel.BankListBean> bankList;
    /**
     * Filled from the intent extra or from the server. It is read only by initData to prefill the
     * form.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;

    private String company_name;//营业执照名称
    private String company_global_id;//社会统一信用代码
    private String lawName;//法人姓名
    private String idNumber;//法人身份证号
    private String bankNo;//银行账号
    private String depositBank;//开户银行
    private String phone;//银行预留手机号
    /**
     * Set only when a bank is picked from the popup, so it stays null until the first pick.
     */
    private String superOnlineBanking;//上联行号
    /**
     * Name of the last bank picked from the popup. It can differ from the deposit bank text if the
     * user edits the field after picking.
     */
    private String bankName;
    /**
     * Cached account number. Once it is non-blank, getAccountNo stops calling the server and
     * answers at once.
     */
    private String accountNo;
    /**
     * True only between an item click and the watcher pass its setText triggers, so that one pass
     * starts no lookup.
     */
    private boolean fromItemClick = false;
    /**
     * Holds 0 until a bank is picked, and that value is what gets sent if none was picked.
     */
    private int bank_type;
    /**
     * The popup now on screen, kept so a new lookup result or onDestroy can dismiss it.
     */
    private PopupWindow bankPopupWindow;



    /**
     * Nothing is written to the bundle, so the cached account number and the picked bank values
     * are not kept by this method.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    /**
     * Nothing is read back, which matches doSaveInstanceState writing nothing.
     */
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Attaches the model only when it is non-null, under the same key initDataFromIntent reads.
     * Without the extra, onCreate fetches the data from the server instead.
     */
    public static Intent getIntent(Context context, RealNameAuthenticationModel model) {
        Intent intent = new Intent(context, JzbPersonBusinessBankActivity.class);
        if (model != null) {
            intent.putExtra("RealNameAuthenticationModel", model);
        }
        return intent;
    }

    /**
     * Closes this screen when a BindingCardVerifyEvent is posted. Delivery happens on the main
     * thread, so finish is called from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindingCardVerifyEvent(BindingCardVerifyEvent event) {
        finish();
    }


    @Override
    protected void initDataFromIntent(Intent intent) {
        // Leaves the field null when the extra is absent, which is the case onCreate answers by
        // calling getRealNameAuthenticationInfo.
        mRealNameAuthenticationModel = (RealNameAuthenticationModel) intent.getSerializableExtra("RealNameAuthenticationModel");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_business_bank);
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
        // Registration must come before any event can be posted, or the finish in onBindingCardVerifyEvent
        // would never run.
        EventBusHelper.register(this, this);
        // Views are looked up by id here, so every field below is non-null before the watcher and
        // the click listener can use it.
        editLicenseName = (EditText) findViewById(R.id.edit_license_name);
        etUnifiedCreditCode = (EditText) findViewById(R.id.tv_unified_credit_code);
        editLawName = (EditText) findViewById(R.id.edit_law_name);
        editIdNumber = (EditText) findViewById(R.id.edit_id_number);
        editBankNo = (EditText) findViewById(R.id.edit_bank_no);
        editDepositBank = (EditText) findViewById(R.id.edit_deposit_bank);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        btnConfirmBinding = (Button) findViewById(R.id.btn_confirm_binding);
        // The activity itself is the click listener, and onClick filters on the confirm button's
        // id.
        btnConfirmBinding.setOnClickListener(this);

        // The watcher does two jobs on the deposit bank field: it trims the text after a dot, and
        // it sends a bank lookup for the new text.
        editDepositBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                Log.i("Corvin", "内容改变之前调用:" + charSequence);
            }

            // Shared between onTextChanged and afterTextChanged of the same edit. It is only
            // reassigned when the text contains a dot, so text without a dot keeps the previous
            // value.
            boolean deleteLastChar;

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only text with a dot is measured, and the count runs from the last dot.
                if (charSequence.toString().contains(".")) {
                    // With "abc.123" the length is 7 and the last dot is at 3, so 7 - 3 = 4 and
                    // the last char is marked for removal. With "abc.12" the result is 3, so it is
                    // kept.
                    if (charSequence.length() - charSequence.toString().lastIndexOf(".") >= 4) {
                        deleteLastChar = true;
                    } else {
                        deleteLastChar = false;
                    }
                }

                Log.i("Corvin", "内容改变，可以去告诉服务器:" + charSequence);
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                Log.i("Corvin", "内容改变之后调用:" + editable);
                // Guard before toString, so a null editable ends the pass before any lookup.
                if (editable == null) return;

                // Captured once so the lookup uses the text as it was at this pass.
                final String bankString = editable.toString();

                if (deleteLastChar) {
                    // Drop the last char once more than two chars follow the dot
                    editDepositBank.setText(editable.toString().substring(0, editable.toString().length() - 1));
                    // Moves the cursor to the end of the shortened text so typing continues after
                    // the last kept char.
                    editDepositBank.setSelection(editDepositBank.getText().length());
                    // The re-entrant pass from setText does the lookup for the shortened text.
                    return;
                }
                // Skip the lookup when the text was set by picking a bank from the list
                if (!fromItemClick) {
                    // A lookup is sent for every text change, including an empty string. Each
                    // success replaces the popup shown before it.
                    DataMiner bankListPHP = ZData.getMiner(CardMiners.class).getBankListPHP(bankString, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The entity is read inside the posted Runnable, after the
                                    // lookup has finished.
                                    CardMiners.BankListPHPEntity responseEntity = (CardMiners.BankListPHPEntity) dataMiner.getEntity();

                                    // Only a non-null bank list replaces bankList and redraws the
                                    // popup. An empty response leaves the earlier popup as it was.
                                    if (responseEntity.getResponseData() != null && responseEntity.getResponseData().getBank_list() != null) {
                                        bankList = responseEntity.getResponseData().getBank_list();
                                        showFiltratePopupWindow(bankList);
                                    }
                                }
                            });

                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            // A failed lookup shows no popup and keeps the earlier list.
                            return false;
                        }
                    });
                    // Loading display is turned off for these lookups, which run on each text
                    // change.
                    bankListPHP.setShowLoading(false);
                    bankListPHP.start();
                }
                // Reset after every pass that gets this far, so only the single change caused by
                // an item click skips the lookup.
                fromItemClick = false;
            }
        });

        // Prefetches the account number with no callback, so a later confirm can often use the
        // cached value at once.
        getAccountNo(null);

        // A model passed in the intent is used as is. Otherwise the same fields are filled once
        // the server answers.
        if (mRealNameAuthenticationModel != null) {
            initData();
        } else {
            getRealNameAuthenticationInfo();
        }
    }

    /**
     * 获取个人实名认证信息
     */
    public void getRealNameAuthenticationInfo() {
        // The entity is taken in the callback, and the model field and form are set inside the
        // posted Runnable.
        DataMiner realNameAuthenticationInfo = ZData.getMiner(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                RealNameAuthenticationMiners.RealNameAuthenticationEntity responseEntity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getEntity();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // May store null if the response has no data, in which case initData
                        // leaves the form unchanged.
                        mRealNameAuthenticationModel = responseEntity.getResponseData();
                        initData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // The fetch runs without the loading display, so the form stays usable while it loads.
        realNameAuthenticationInfo.setShowLoading(false);
        realNameAuthenticationInfo.start();
    }

    /**
     * Fills five of the fields. The bank card number and deposit bank are always left for the user
     * to enter.
     */
    private void initData() {
        if (mRealNameAuthenticationModel != null) {
            editLicenseName.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getLicenseName()));
            etUnifiedCreditCode.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getSocialCreditCode()));
            editLawName.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getUserName()));
            editIdNumber.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getIdCard()));
            editPhone.setText(StringUtil.emptyIfBlank(mRealNameAuthenticationModel.getMobile()));
        }
    }


    /**
     * The field values are copied into members before validation, so the callbacks chained below
     * use the values as they were at the click, not later edits.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm_binding) {

            company_name = editLicenseName.getText().toString();
            company_global_id = etUnifiedCreditCode.getText().toString();
            lawName = editLawName.getText().toString();
            idNumber = editIdNumber.getText().toString();
            bankNo = editBankNo.getText().toString();
            depositBank = editDepositBank.getText().toString();
            phone = editPhone.getText().toString();
            // Checks run in form order, and the first blank field shows its toast and stops the
            // submit.
            if (StringUtil.isBlank(company_name)) {
                ToastUtil.show(this, "请输入营业执照名称");
                return;
            }

            if (StringUtil.isBlank(company_global_id)) {
                ToastUtil.show(this, "请输入社会统一信用代码");
                return;
            }

            if (StringUtil.isBlank(lawName)) {
                ToastUtil.show(this, "请输入法人姓名");
                return;
            }

            if (StringUtil.isBlank(idNumber)) {
                ToastUtil.show(this, "请输入法人身份证号");
                return;
            }

            if (StringUtil.isBlank(bankNo)) {
                ToastUtil.show(this, "请输入银行卡号");
                return;
            }
            // Only the text is checked. bankName, superOnlineBanking and bank_type come from the
            // last popup pick, so they are null or 0 if no bank was ever picked.
            if (StringUtil.isBlank(depositBank)) {
                ToastUtil.show(this, "请选择开户银行");
                return;
            }

            if (StringUtil.isBlank(phone)) {
                ToastUtil.show(this, "请输入银行预留手机号");
                return;
            }

            // This dialog is dismissed only on the four callback paths below, which are the
            // transfer result, the transfer error, a sendAuthAmt success with no model and the
            // sendAuthAmt error.
            LoadingDialog.show(this, "请勿关闭页面，关闭页面将导致绑卡失败");
            // onFinished runs at once when accountNo is cached, and otherwise after the fetch
            // ends, on success or error. After an error accountNo can still be null when the
            // request is built.
            getAccountNo(new IGetAccountNoRespose() {
                @Override
                public void onFinished() {
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    // The keys map onto the form like this: idNumber carries the credit code, name
                    // carries the company name, reprGlobalId carries the legal representative's
                    // ID, and reprName carries that person's name.
                    params.put("account_type", "1");
                    params.put("account_no", accountNo);
                    params.put("bankName", bankName);
                    params.put("bankNo", bankNo);
                    params.put("bank_type", bank_type);
                    params.put("idNumber", company_global_id);
                    params.put("name", company_name);
                    params.put("phone", phone);
                    params.put("reprGlobalId", idNumber);
                    params.put("reprName", lawName);
                    params.put("superOnlineBanking", superOnlineBanking);
                    // First step of the chain. A model in its response leads to the transfer
                    // query, and no model ends the flow with the dialog closed.
                    DataMiner sendAuthAmt = ZData.getMiner(CardMiners.class).sendAuthAmt(params, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    CardMiners.ConfirmPaymentEntity responseEntity = (CardMiners.ConfirmPaymentEntity) dataMiner.getEntity();
                                    ConfirmPaymentModel confirmPaymentModel = responseEntity.getResponseData();
                                    if (confirmPaymentModel != null) {
                                        // Today's date is formatted as eight digits, year then
                                        // month then day, and sent with the transfer query.
                                        Date date = Calendar.getInstance().getTime();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                        String time = sdf.format(date);
                                        // The transfer is queried by the old transaction sequence
                                        // number that sendAuthAmt returned, with today's date and
                                        // a fixed "1".
                                        DataMiner smallAmountTransfer = ZData.getMiner(CardMiners.class).getSmallAmountTransfer(confirmPaymentModel.getOldTranSeqNo(),
                                                time, "1", new DataMiner.DataMinerObserver() {
                                            @Override
                                            public void onDataSuccess(DataMiner dataMiner) {
                                                TaskUtil.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The dialog is closed before the result is checked,
                                                        // so every outcome of this callback removes it.
                                                        LoadingDialog.dismiss();
                                                        CardMiners.SmallAmountTransferEntity responseEntity = (CardMiners.SmallAmountTransferEntity) dataMiner.getEntity();
                                                        SmallAmountTransferModel smallAmountTransferModel = responseEntity.getResponseData();
                                                        // A null model closes the dialog with no message and
                                                        // no navigation.
                                                        if (smallAmountTransferModel != null) {
                                                            // Status "0" continues to the verify screen with
                                                            // every collected value. Any other status shows the
                                                            // server's message and leaves the form open for
                                                            // another try.
                                                            if (smallAmountTransferModel.getReturnStatus().equals("0")) {
                                                                startActivity(BindingCardVerifyActivity.getIntent(JzbPersonBusinessBankActivity.this,
                                                                        accountNo, bankName, bankNo, bank_type, company_global_id, company_name, phone, superOnlineBanking, idNumber, lawName));
                                                            } else {
                                                                ToastUtil.show(JzbPersonBusinessBankActivity.this, smallAmountTransferModel.getReturnMsg());
                                                            }
                                                        }

                                                    }
                                                });
                                            }

                                            @Override
                                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                                // The dismiss is posted like the other dismiss calls
                                                // rather than made directly in the error callback.
                                                TaskUtil.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        LoadingDialog.dismiss();
                                                    }
                                                });
                                                return false;
                                            }
                                        });
                                        smallAmountTransfer.setShowLoading(false);
                                        smallAmountTransfer.start();
                                    } else {
                                        // No payment model means no transfer query, so the dialog
                                        // is closed here instead.
                                        LoadingDialog.dismiss();
                                    }
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            TaskUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                }
                            });
                            return false;
                        }
                    });
                    // Loading display is off because the LoadingDialog shown before the chain
                    // already covers it.
                    sendAuthAmt.setShowLoading(false);
                    sendAuthAmt.start();
                }
            });
        }
    }

    /**
     * Calls the server at most until a non-blank account number is cached. A null callback means
     * prefetch only.
     */
    private void getAccountNo(final IGetAccountNoRespose iGetAccountNoRespose) {
        if (StringUtil.isNotBlank(accountNo)) {
            if (iGetAccountNoRespose != null) {
                iGetAccountNoRespose.onFinished();
            }
        } else {
            // Requests the account number with type "1", matching the account_type sent in the
            // bind request.
            DataMiner accountNoMiner = ZData.getMiner(PayMiners.class).getAccountNo("1", new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            PayMiners.AccountNoEntity responseEntity = (PayMiners.AccountNoEntity) dataMiner.getEntity();
                            AccountNoModel accountNoModel = responseEntity.getResponseData();
                            // A response without a model keeps the old value, which is still
                            // blank, so the next call fetches again.
                            if (accountNoModel != null) {
                                JzbPersonBusinessBankActivity.this.accountNo = accountNoModel.getAccountNo();
                            }
                            // On success the callback runs inside the posted Runnable after
                            // accountNo is set.
                            if (iGetAccountNoRespose != null) {
                                iGetAccountNoRespose.onFinished();
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    // On error the callback runs directly in the error handler, not posted, and
                    // accountNo stays blank.
                    if (iGetAccountNoRespose != null) {
                        iGetAccountNoRespose.onFinished();
                    }
                    return false;
                }
            });
            accountNoMiner.setShowLoading(false);
            accountNoMiner.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is tied to this window, so it is dismissed before the activity goes.
        if (bankPopupWindow != null) {
            bankPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Signals that the account number lookup is over, whether or not a number was found. The
     * caller reads accountNo itself.
     */
    public interface IGetAccountNoRespose {
        void onFinished();
    }

    /**
     * 显示选择银行卡列表
     *
     * @param list 银行列表
     */
    public void showFiltratePopupWindow(final ArrayList<BankListPHPModel.BankListBean> list) {


        // The popup content and its list are inflated fresh each time a lookup succeeds.
        View contentView = View.inflate(this, R.layout.deposit_bank_pop, null);
        RecyclerView typeRecycler = (ZRecyclerView) contentView.findViewById(R.id.zrecy_list);
        // The previous popup is closed first, so at most one bank list shows below the field.
        if (bankPopupWindow != null) {
            bankPopupWindow.dismiss();
        }
        // Created focusable, but setFocusable(false) below overrides that so the deposit bank
        // field keeps focus and the user can keep typing.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bankPopupWindow = popupWindow;
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with the background drawable, this lets a touch outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        // Drops down directly below the deposit bank field with no offset.
        popupWindow.showAsDropDown(this.findViewById(R.id.edit_deposit_bank), 0, 0);
        RecyclerViewBaseAdapter<BankListPHPModel.BankListBean, SimpleViewHolder> simpleViewHolderRecyclerViewBaseAdapter = new RecyclerViewBaseAdapter<BankListPHPModel.BankListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final BankListPHPModel.BankListBean bankListModel, int position) throws ParseException {
                ((TextView) holder.itemView.findViewById(R.id.pop_type_name)).setText(bankListModel.getBankName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        superOnlineBanking = bankListModel.getSuperOnlineBanking();
                        bankName = bankListModel.getBankName();
                        // Setting fromItemClick before setText matters: setText fires the watcher at once,
                        // and fromItemClick is what stops that pass from starting another bank lookup and
                        // popup. The watcher resets it to false afterwards.
                        fromItemClick = true;
                        editDepositBank.setText(bankListModel.getBankName());
                        // Set after setText. The watcher pass that setText starts does not read
                        // bank_type, so this order does not matter to it.
                        bank_type = bankListModel.getBankType();
                        // Closes the popup the item belongs to, which is also the one held in
                        // bankPopupWindow.
                        popupWindow.dismiss();
                    }
                });
            }
        };
        // Data is set before the adapter is attached, so the list shows its items on first layout.
        simpleViewHolderRecyclerViewBaseAdapter.dataSetAndNotify(list);
        typeRecycler.setAdapter(simpleViewHolderRecyclerViewBaseAdapter);
        // Lays the list out vertically, with dividers in the app's line color.
        RecyclerViewUtil.setVerticalListLayout(typeRecycler, getResources().getColor(R.color.line_color));
    }


}
