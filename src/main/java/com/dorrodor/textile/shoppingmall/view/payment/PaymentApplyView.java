/*
 * A pull-to-refresh form for applying for a payment-term contract with a store. The user types a
 * store name, picks a result from a popup list, enters a credit amount, an optional opening amount
 * and a term in days, and ticks the terms box. Text watchers on each field run the matching check
 * method, which shows or hides that field's warning and returns true when the field fails. A
 * picked store becomes selectGetStoresModel only after a contract-exists request answers that no
 * contract exists. commit reruns the checks and sends the apply request only when all of them
 * pass, and a refresh gesture clears every field and warning.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.payment.GetStoresModel;
import com.dorrodor.textile.shoppingmall.model.payment.IsContractExistModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRConfig;
import com.jalrator.android.framework.ui.data.PTRContainer;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * The form's state lives in the bound views plus selectGetStoresModel and fromItemClick; the view
 * is its own click listener, for the terms link only.
 */
public class PaymentApplyView extends PTRContainer implements View.OnClickListener {

    /**
     * Created lazily by showFiltratePopupWindow on the first search result that carries a list,
     * then reused; it is dismissed once a picked row's contract check answers.
     */
    PopupWindow mSelectStorePopupWindow;              //选择厂家弹窗

    @BindView(R.id.iv_icon_store_select)
    ImageView ivIconStoreSelect;   //选择厂家图标

    @BindView(R.id.tv_store_name)
    EditText tvStoreName;       //选择的厂家名称

    @BindView(R.id.tv_store_worn)
    TextView tvStoreWorn;       //选择厂家警告

    @BindView(R.id.tv_money)
    EditText tvMoney;       //授信金额；

    @BindView(R.id.tv_money_worn)
    TextView tvMoneyWorn;       //授信金额警告警告

    @BindView(R.id.tv_start_money_worn)
    TextView tvStartMoneyWorn;       //期初金额警告警告
    @BindView(R.id.et_start_amount)
    EditText etStartAmount;       //期初金额；
    @BindView(R.id.tv_time)
    EditText tvTime;          //授信时间

    @BindView(R.id.tv_time_worn)
    TextView tvTimeWorn;       //授信时间警告

    @BindView(R.id.tv_name)
    TextView tvName;         //主体姓名

    @BindView(R.id.tv_phone)
    TextView tvPhone;        //绑定的手机号

    @BindView(R.id.tv_arrangement)
    TextView tvArrangement;    //电子协议

    @BindView(R.id.cb_arrangement)
    CheckBox cbArrangement;    //条款同意按钮

    @BindView(R.id.tv_arrangement_worn)
    TextView tv_arrangement_worn;       //条款警告

    /**
     * Built in the same step as the popup, so if either of the two is null, both are rebuilt.
     */
    private RecyclerViewBaseAdapter<GetStoresModel, SimpleViewHolder> mSelectStoreAdapter;

    /**
     * Set only when the contract check reports no existing contract. It is cleared on a blank or
     * typed store name, on a refused pick and in clearData, and commit sends nothing while it is
     * null.
     */
    GetStoresModel selectGetStoresModel;

    /**
     * All constructors chain to the three-argument one, so initContent runs exactly once whichever
     * one is used.
     */
    public PaymentApplyView(Context context) {
        this(context, null);
    }

    public PaymentApplyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentApplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContent(context);
    }

    /**
     * 初始化界面
     *
     * @param context
     */
    private void initContent(Context context) {
        PTRConfig.apply(this);
        // Any pull may start a refresh. onRefreshBegin ends the refresh at once and then clears
        // the form, so the pull acts as a reset rather than a reload.
        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {

                return true;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshComplete();
                clearData();
            }
        });
        // The layout is inflated without a parent and added at full width and wrap height.
        // ButterKnife.bind must come after addView, because the bound ids are looked up among this
        // view's children.
        View view = inflate(getContext(), R.layout.view_payment_apply, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.onFinishInflate();
        ButterKnife.bind(this);

        tvArrangement.setOnClickListener(this);


        // Each change to the days field reruns checkTimeOut, so its warning always matches the
        // current text.
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkTimeOut();
            }
        });

        // The credit-amount watcher runs both money checks, because the opening amount is compared
        // against this value and its warning must follow changes here too.
        tvMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String trimEd = StringUtil.trimOrEmpty(s.toString());
                checkMoneyOut();
                checkStartMoneyOut();
                // A leading dot gets a zero prefix, so ".5" becomes "0.5" with the cursor at the
                // end. That setText fires this watcher again for the new text.
                if (!StringUtil.isBlank(trimEd) && trimEd.contains(".")) {
                    // 第一个字符是点号
                    if (s.toString().startsWith(".")) {
                        trimEd = "0" + trimEd;
                        tvMoney.setText(trimEd);
                        tvMoney.setSelection(tvMoney.getText().length());
                    }
                    int index = trimEd.indexOf(".");
                    // Returns when the trimmed text still starts with a dot, which happens when
                    // leading spaces kept the prefix step above from running.
                    if (index <= 0) {
                        return;
                    }
                    // Keeps at most two decimals. For "12.345", index is 2 and 6-2-1=3 is greater
                    // than 2, so the character at position 5 is deleted, leaving "12.34". The
                    // delete fires the watcher again.
                    if (trimEd.length() - index - 1 > 2) {
                        s.delete(index + 3, index + 4);// 小数不能超过两位,进行删除
                    }
                }
            }
        });

        // The opening-amount watcher runs only checkStartMoneyOut, since the credit amount's own
        // check does not read this field; the decimal handling matches the credit-amount watcher.
        etStartAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String trimEd = StringUtil.trimOrEmpty(s.toString());
                checkStartMoneyOut();
                if (!StringUtil.isBlank(trimEd) && trimEd.contains(".")) {
                    // 第一个字符是点号
                    if (s.toString().startsWith(".")) {
                        trimEd = "0" + trimEd;
                        etStartAmount.setText(trimEd);
                        etStartAmount.setSelection(etStartAmount.getText().length());
                    }
                    int index = trimEd.indexOf(".");
                    if (index <= 0) {
                        return;
                    }
                    if (trimEd.length() - index - 1 > 2) {
                        s.delete(index + 3, index + 4);// 小数不能超过两位,进行删除
                    }
                }
            }
        });

        // The blank branch returns before fromItemClick is reset, so clearing the name leaves the
        // flag as it was.
        tvStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                final String text = s.toString();
                if (StringUtil.isBlank(text)) {
                    tvStoreWorn.setVisibility(VISIBLE);
                    tvStoreWorn.setText("该项为必选项请先完善");
                    selectGetStoresModel = null;
                    return;
                }
                // fromItemClick is true only right after a store was picked from the popup. The setText
                // that fills in that store's name then skips the search, which would otherwise
                // reopen the list. The flag is cleared after any non-blank change.
                if (!fromItemClick) {
                    // A typed name no longer matches the picked store, so the selection is dropped.
                    selectGetStoresModel = null;
                    // Each non-blank edit sends a search; only the response for the current text
                    // replaces the popup list, and only while no store is picked.
                    ZData.create(PaymentMiners.class).getStoresByName(text,
                            new DataMiner.DataMinerObserver() {
                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    return false;
                                }
                                @Override
                                public void onDataSuccess(final DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (selectGetStoresModel != null
                                                    || !text.equals(tvStoreName.getText().toString())) {
                                                return;
                                            }
                                            // A null list from the response leaves the popup as it
                                            // was.
                                            PaymentMiners.GetStoresEntity entity = (PaymentMiners.GetStoresEntity) dataMiner.getData();
                                            ArrayList<GetStoresModel> models = entity.getResponseData();
                                            if (models != null) {
                                                showFiltratePopupWindow(models);
                                            }
                                        }
                                    });
                                }
                            }).execute();
                }
                fromItemClick = false;
            }
        });
        // Toggles only the terms warning; commit also shows it when the box is unchecked.
        cbArrangement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_arrangement_worn.setVisibility(GONE);
                } else {
                    tv_arrangement_worn.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * False by default, set only by a popup pick, and read and reset by the store-name watcher.
     */
    boolean fromItemClick=false;
    /**
     * Builds the popup and adapter on first use, then replaces the list data on every call. It
     * shows the popup below the store-name field only if it is not already showing, so later
     * search results update the open list in place.
     */
    public void showFiltratePopupWindow(ArrayList<GetStoresModel> models) {
        if (mSelectStorePopupWindow == null || mSelectStoreAdapter == null) {
            View contentView = View.inflate(getContext(), R.layout.deposit_bank_pop, null);
            ZRecyclerView zrecy_list = (ZRecyclerView) contentView.findViewById(R.id.zrecy_list);

            mSelectStorePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The background drawable lets outside touches dismiss the
            // popup. Focusable false keeps keyboard focus in the store-name field, so typing can
            // continue while the list shows.
            mSelectStorePopupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
            mSelectStorePopupWindow.setOutsideTouchable(true);
            mSelectStorePopupWindow.setFocusable(false);
            // Each row shows the store name, and its click starts a contract-exists request for
            // that store.
            mSelectStoreAdapter = new RecyclerViewBaseAdapter<GetStoresModel, SimpleViewHolder>() {
                @Override
                protected void onBindDataViewHolder(SimpleViewHolder holder, final GetStoresModel model, int position) throws ParseException {
                    TextView pop_type_name = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                    pop_type_name.setText(model.getStoreName());
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click does not select the store directly; selection waits for this
                            // answer. A null answer model returns early, leaving the popup open
                            // and nothing changed.
                            ZData.create(PaymentMiners.class).isContractExist(model.getStoreId(), new DataMiner.DataMinerObserver() {
                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    return false;
                                }

                                @Override
                                public void onDataSuccess(final DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PaymentMiners.IsContractExistEntity entity = (PaymentMiners.IsContractExistEntity) dataMiner.getData();
                                            IsContractExistModel existModel = entity.getResponseData();
                                            if (existModel == null) {
                                                return;
                                            }
                                            if (!existModel.isExist()) {
                                                // fromItemClick must be set before setText so the watcher
                                                // skips a new search for the picked name. The model
                                                // is assigned after setText as well.
                                                fromItemClick = true;
                                                tvStoreName.setText(model.getStoreName());
                                                selectGetStoresModel = model;
                                                tvStoreWorn.setVisibility(GONE);
                                            } else {
                                                // Clearing the name fires the watcher's blank
                                                // branch, which sets the required-field warning and
                                                // nulls the selection. The setText two lines below
                                                // then overwrites that text with the
                                                // duplicate-application warning.
                                                tvStoreName.setText("");
                                                selectGetStoresModel=null;
                                                tvStoreWorn.setVisibility(VISIBLE);
                                                tvStoreWorn.setText("该厂家已经申请过账期，不要重复申请");
                                            }
                                            // Dismissed in both outcomes, so the popup closes
                                            // whether or not the store was accepted.
                                            mSelectStorePopupWindow.dismiss();
                                        }
                                    });
                                }
                            }).execute();
                        }
                    });
                }

                @Override
                protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int type) {
                    View view = View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null);
                    return new SimpleViewHolder(view);
                }
            };
            zrecy_list.setAdapter(mSelectStoreAdapter);
            // Lays the list out vertically, with dividers in the line color.
            RecyclerViewUtil.setVerticalListLayout(zrecy_list, getResources().getColor(R.color.line_color));
        }
        mSelectStoreAdapter.dataSetAndNotify(models);
        if (!mSelectStorePopupWindow.isShowing()) {
            mSelectStorePopupWindow.showAsDropDown(findViewById(R.id.tv_store_name), 0, 0);
        }
    }

    // 校验申请金额是否超过平台最大限额 没填也算校验不通过
    private boolean checkMoneyOut() {
        // Returns true when the field fails. The text is not trimmed here; text that does not
        // parse falls back to 0.
        String trimEd = StringUtil.emptyIfNull(tvMoney.getText().toString());
        double money = NumberUtil.parseDoubleOrDefault(trimEd, 0);
        // The blank test must come first: blank text also parses to 0 and would otherwise hit the
        // zero branch with the wrong message.
        if (StringUtil.isBlank(trimEd)) {
            tvMoneyWorn.setVisibility(VISIBLE);
            tvMoneyWorn.setText("该项为必选项请先完善");
            return true;
        } else if (money > 2000000) {
            tvMoneyWorn.setVisibility(VISIBLE);
            tvMoneyWorn.setText("授信金额最大不超过200万");
            return true;
        } else if (money <= 0) {
            tvMoneyWorn.setVisibility(VISIBLE);
            tvMoneyWorn.setText("输入金额不能为0");
            return true;
        }
        tvMoneyWorn.setVisibility(GONE);
        return false;
    }

    // 校验期初金额：不超过平台最大限额且不大于授信金额
    private boolean checkStartMoneyOut() {
        // An empty opening amount parses to 0 and passes, so this field is optional. A blank
        // credit amount also gives 0, so any positive opening amount then fails the last test.
        String trimEd = StringUtil.emptyIfNull(tvMoney.getText().toString());
        String moneyStartStr = StringUtil.emptyIfNull(etStartAmount.getText().toString());
        double money = NumberUtil.parseDoubleOrDefault(trimEd, 0);
        double moneyStart = NumberUtil.parseDoubleOrDefault(moneyStartStr, 0);
        if (moneyStart > 2000000) {
            tvStartMoneyWorn.setVisibility(VISIBLE);
            tvStartMoneyWorn.setText("期初金额最大不超过200万");
            return true;
        } else if (moneyStart < 0) {
            tvStartMoneyWorn.setVisibility(VISIBLE);
            tvStartMoneyWorn.setText("输入金额不能为0");
            return true;
        } else if (moneyStart > money) {
            tvStartMoneyWorn.setVisibility(VISIBLE);
            tvStartMoneyWorn.setText("期初金额必须小于授信金额");
            return true;
        }
        tvStartMoneyWorn.setVisibility(GONE);
        return false;
    }


    // 校验授信时间是否超过平台最大限额 没填也算校验不通过
    private boolean checkTimeOut() {
        // The accepted range is 8 to 180 days inclusive: 7 and 181 fail, while 8 and 180 pass.
        // Text that does not parse as an int, such as "30.5", falls back to 0 and gets the below-8
        // warning.
        String trimEd = StringUtil.trimOrEmpty(tvTime.getText().toString());
        int time = NumberUtil.parseIntOrDefault(trimEd, 0);
        if (StringUtil.isBlank(trimEd)) {
            tvTimeWorn.setVisibility(VISIBLE);
            tvTimeWorn.setText("该项为必选项请先完善");
            return true;

        } else if (time > 180) {
            tvTimeWorn.setVisibility(VISIBLE);
            tvTimeWorn.setText("授信时间不能超过180天");
            return true;

        } else if (time < 8) {
            tvTimeWorn.setVisibility(VISIBLE);
            tvTimeWorn.setText("授信时间不能少于8天");
            return true;
        }

        tvTimeWorn.setVisibility(GONE);
        return false;
    }

    private void clearData() {
        // Each setText("") fires that field's watcher, which shows the required warnings for
        // store, amount and days. The hide calls below must therefore stay after these setText
        // calls. The terms checkbox is not reset.
        tvStoreName.setText("");
        tvMoney.setText("");
        tvTime.setText("");
        etStartAmount.setText("");
        selectGetStoresModel = null;

        tvStoreWorn.setVisibility(GONE);
        tvMoneyWorn.setVisibility(GONE);
        tvStartMoneyWorn.setVisibility(GONE);
        tvTimeWorn.setVisibility(GONE);
        tv_arrangement_worn.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_arrangement) {
            String url = URLConfig.getH5URL() + "/paymentclause";
            getContext().startActivity(H5Activity.getIntent(getContext(),url,"账期条款"));
        }
    }

    /**
     * A blank argument leaves the current text of that field unchanged.
     */
    public void setCertInfo(String realName, String phone) {
        if (!StringUtil.isBlank(realName)) {
            tvName.setText(realName);
        }
        if (!StringUtil.isBlank(phone)) {
            tvPhone.setText(phone);
        }
    }

    public void commit() {
        // Each check runs in turn so that every failing field shows its warning at once;
        // IsAllRight gathers the results, and the request is sent only if it stays true.
        boolean IsAllRight = true;

        /**
         * 验证选择厂家
         * */

        if (selectGetStoresModel == null) {
            tvStoreWorn.setVisibility(VISIBLE);
            tvStoreWorn.setText("该项为必选项请先完善");
            IsAllRight = false;
        }


        /**
         * 验证授信金额
         * */
        BigDecimal money = BigDecimal.ZERO;
        // Short-circuit: when the credit amount fails, checkStartMoneyOut is not rerun, so the
        // opening warning keeps its last state.
        if (checkMoneyOut() || checkStartMoneyOut()) {
            IsAllRight = false;
        } else {
            try {
                // The amount sent is a BigDecimal built from the trimmed text rather than the
                // double used in the check, so "1000.5" is sent exactly. Text that BigDecimal
                // rejects ends commit with nothing sent.
                money = new BigDecimal(tvMoney.getText().toString().trim());
            } catch (Exception e) {
                return;
            }
        }

        /**
         * 验证授信天数
         * */
        int deadline = 0;
        if (checkTimeOut()) {
            IsAllRight = false;
        } else {
            try {
                // Reached only after checkTimeOut passed; a parse failure ends commit silently.
                deadline = Integer.parseInt(tvTime.getText().toString().trim());
            } catch (Exception e) {
                return;
            }

        }

        /**
         * 检查条款
         * */
        if (!cbArrangement.isChecked()) {
            tv_arrangement_worn.setVisibility(VISIBLE);
            return;
        }

        // 未选择厂家时无法提交
        if (selectGetStoresModel == null) {
            return;
        }

        String contactUserName = tvName.getText().toString().trim();
        String contactUserMobile = tvPhone.getText().toString().trim();
        // The applicant is the logged-in user, and the other party is the picked store's member
        // id, turned into a string by concatenation.
        String userId = LoginManager.getCurrentUser().getMember_id();
        String toMemberId = selectGetStoresModel.getMemberId() + "";
        BigDecimal initAmount;
        // A blank opening amount is sent as 0.00. Otherwise the value is scaled to two decimals
        // rounding away from zero, so "12.341" becomes 12.35.
        if(StringUtil.isBlank(etStartAmount.getText().toString().trim())){
            initAmount = new BigDecimal("0.00");
        }else{
            initAmount = new BigDecimal(etStartAmount.getText().toString().trim()).setScale(2, RoundingMode.UP);
        }


        if (IsAllRight) {
            DataMiner dm = ZData.create(PaymentMiners.class).contractApply(selectGetStoresModel.getStoreId(), selectGetStoresModel.getStoreName(), money, deadline, contactUserName, contactUserMobile,initAmount, userId,toMemberId, new DataMiner.DataMinerObserver() {
                // The failure path shows a dialog on the UI thread with the returned error
                // message.
                @Override
                public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showCommitFailDialog(error.getMessage());
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // On success a toast is shown, and the hosting activity finishes when the
                    // context is a BaseActivity.
                    ToastUtil.show(getContext(), "提交成功");
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).finish();
                    }
                }
            });
            dm.setShowLoading(false);
            dm.execute();
        }
    }

    /**
     * A dialog with a title, the error message and only the confirm button.
     */
    private void showCommitFailDialog(String message) {
        ZAlertDialog dialog = ZAlertDialog.create(getContext());
        dialog.setTitle("提交失败");
        dialog.addMessage(message);
        dialog.hideCancelButton();
        dialog.show();
    }
}
