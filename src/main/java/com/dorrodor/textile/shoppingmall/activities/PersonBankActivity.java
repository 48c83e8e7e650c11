/*
 * Collects a cardholder's name, ID number, card number, phone and SMS code, and submits them
 * through CardMiners to bind a bank card. Typing in the deposit-bank field runs a getBankList
 * lookup, except when the text came from a popup pick, and shows the results in a drop-down
 * PopupWindow. Picking an entry stores bankName and superOnlineBanking, which both the code
 * request and the binding request send. A successful code request starts a countdown Runnable that
 * reposts itself every second on the get-code view and keeps that view disabled until the count
 * ends.
 */
package com.dorrodor.textile.shoppingmall.activities;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.BankListModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Both clickable views share this listener, and onClick tells them apart by view id.
 */
public class PersonBankActivity extends TitleBarActivity implements View.OnClickListener {

    private EditText editUserName;
    private EditText editIdNumber;
    private EditText editCardNumber;
    private EditText editDepositBank;
    private EditText editPhone;
    private TextView tvGetCode;
    private EditText editMessageCode;
    private Button btnConfirmBinding;
    /**
     * Filled from the form at click time, so each request sends whatever the fields hold at that
     * moment.
     */
    private String userName;
    private String idNumber;
    private String cardNumber;
    /**
     * Set only by a popup pick, together with bankName, so both stay null until the user picks a
     * bank from the list.
     */
    private String superOnlineBanking;
    private String phone;
    private String messageCode;
    private String bankName;
    /**
     * The latest lookup result, written on the UI thread before it is handed to the popup.
     */
    private ArrayList<BankListModel> responseData;
    /**
     * Seconds left in the countdown; the runnable resets it to 60 once it has passed zero.
     */
    private int seconds = 60;
    /**
     * The popup currently shown, kept so the next lookup can dismiss it before opening a new one.
     */
    private PopupWindow filtratePopupWindow;
    /**
     * Set just before a popup pick writes into the deposit-bank field and cleared at the end of
     * afterTextChanged.
     */
    private boolean fromItemClick = false;
    /**
     * Worked trace: on the first run seconds is 60, so the view shows "60s", is disabled, and
     * seconds drops to 59 before a repost one second later. The run that sees 0 shows the resend
     * text, enables the view, drops seconds to -1 and resets it to 60, so the next code request
     * counts from the top again. That is 61 runs over about 60 seconds.
     */
    private Runnable runnable = new Runnable() { //这个是每次递减的时候运行的程序
        @Override
        public void run() {
            tvGetCode.setText(seconds <= 0 ? "重新发送" : String.format(Locale.CHINA, "%ds", seconds));

            tvGetCode.setEnabled(seconds <= 0);

            seconds--;
            if (seconds >= 0) {
                tvGetCode.postDelayed(this, 1000); //递减计时器执行
            } else {
                seconds = 60;
            }
        }
    };

    @Override
    public void onClick(final View v) {
        // Binding sends every form field plus the bankName and superOnlineBanking of the last
        // popup pick.
        if (v.getId() == R.id.btn_confirm_binding) {
            userName = editUserName.getText().toString();
            idNumber = editIdNumber.getText().toString();
            cardNumber = editCardNumber.getText().toString();
            phone = editPhone.getText().toString();
            messageCode = editMessageCode.getText().toString();
            ZData.create(CardMiners.class).validBankBCode(bankName, cardNumber, idNumber, userName, phone, superOnlineBanking, messageCode, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // finish comes before the toast, and the toast still uses this activity as its
                    // context.
                    finish();
                    ToastUtil.show(PersonBankActivity.this, "绑定成功");
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            }).execute();

        } else if (v.getId() == R.id.tv_get_code) {
            // Reads the same fields as binding, except the SMS code, which the user does not have
            // yet.
            userName = editUserName.getText().toString();
            idNumber = editIdNumber.getText().toString();
            cardNumber = editCardNumber.getText().toString();
            phone = editPhone.getText().toString();
            ZData.create(CardMiners.class).sendBankCode(bankName, cardNumber, idNumber, userName, phone, superOnlineBanking, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // The countdown starts only after the server reports success, so a failed send
                    // leaves the view enabled for a retry.
                    tvGetCode.post(runnable);
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            }).execute();
        }
    }

    @Override
    protected void initDataFromIntent(final Intent intent) {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bank);
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
        // Each view is looked up by id here after the ButterKnife.bind call above.
        editUserName = (EditText) findViewById(R.id.edit_user_name);
        editIdNumber = (EditText) findViewById(R.id.edit_id_number);
        editCardNumber = (EditText) findViewById(R.id.edit_card_number);
        editDepositBank = (EditText) findViewById(R.id.edit_deposit_bank);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        editMessageCode = (EditText) findViewById(R.id.edit_message_code);
        btnConfirmBinding = (Button) findViewById(R.id.btn_confirm_binding);
        btnConfirmBinding.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);

        editDepositBank.addTextChangedListener(new TextWatcher() {
            // Written in onTextChanged and read in afterTextChanged for the same edit. It is only
            // reassigned while the text contains a dot.
            boolean deleteLastChar;
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                Log.i("DepositBank", "内容改变之前调用:"+s);
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (s.toString().contains(".")) {
                    // True when three or more characters follow the last dot. Example: "ab.cde"
                    // has length 6 and its last dot at index 2, so 6 - 2 = 4 >= 4 and the last
                    // character is trimmed.
                    deleteLastChar = s.length()-s.toString().lastIndexOf(".") >= 4;
                }
                Log.i("DepositBank", "内容改变，可以去告诉服务器:"+s);

            }

            @Override
            public void afterTextChanged(final Editable s) {
                Log.i("DepositBank", "内容改变之后调用:"+s);
                if (s == null) {
                    return;
                }
                // Read before the trim below; when trimming, the re-entrant call does the lookup.
                final String bankName = s.toString();
                if (deleteLastChar) {
                    // setText runs this watcher again at once, and that call does the lookup.
                    editDepositBank.setText(s.toString().substring(0, s.toString().length() - 1));
                    editDepositBank.setSelection(editDepositBank.getText().length());
                    return;
                }
                // Skips the lookup when the text came from a popup pick. fromItemClick is reset right
                // after, so the next edit searches again.
                if (!fromItemClick) {
                    // The query is the whole current field text, so each keystroke starts its own
                    // request, and each success opens a fresh popup.
                    ZData.create(CardMiners.class).getBankList(bankName, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            // The result touches views and the responseData field, so it is
                            // applied on the UI thread.
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CardMiners.BankListEntity dataResponseEntity = (CardMiners.BankListEntity) dataMiner.getData();
                                    responseData = dataResponseEntity.getResponseData();
                                    showFiltratePopupWindow(responseData);
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                            return false;
                        }
                    }).execute();
                }
                // Runs whether or not the lookup was skipped, so only the one edit caused by a
                // pick is exempt.
                fromItemClick = false;
            }
        });

    }

    /**
     * Builds a new drop-down list for the given banks under the deposit-bank field. Tapping a row
     * fills the field and closes this popup.
     */
    public void showFiltratePopupWindow(ArrayList<BankListModel> responseData) {

        View view = View.inflate(this, R.layout.deposit_bank_pop, null);
        RecyclerView recyclerView = (ZRecyclerView) view.findViewById(R.id.zrecy_list);


        // Every lookup builds a new popup. The previous one is dismissed first.
        if (filtratePopupWindow != null) {
            filtratePopupWindow.dismiss();
        }
        // The true focusable argument here is overridden a few lines below.
        final PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        filtratePopupWindow = popupWindow;
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with the background drawable set above, a touch outside the popup closes it.
        popupWindow.setOutsideTouchable(true);
        // A non-focusable popup leaves input focus on the deposit-bank EditText, so typing can go
        // on while the list is open.
        popupWindow.setFocusable(false);
        // Anchored directly below the deposit-bank field with no offset.
        popupWindow.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
        RecyclerViewBaseAdapter<BankListModel, SimpleViewHolder> baseAdapter = new RecyclerViewBaseAdapter<BankListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(final ViewGroup parent, final int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void onBindDataViewHolder(final SimpleViewHolder holder, final BankListModel bankListModel, final int position) throws ParseException {
                TextView tvItem = holder.itemView.findViewById(R.id.pop_type_name);

                tvItem.setText(bankListModel.getBankName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // These fields are set before setText because setText runs the watcher
                        // immediately. fromItemClick must already be true then to stop a fresh lookup and
                        // popup.
                        superOnlineBanking = bankListModel.getSuperOnlineBanking();
                        bankName = bankListModel.getBankName();
                        fromItemClick = true;
                        editDepositBank.setText(bankListModel.getBankName());
                        popupWindow.dismiss();
                    }
                });
            }
        };
        // The adapter shows the list passed in as the parameter, which is the same list just
        // stored in the field.
        baseAdapter.dataSetAndNotify(responseData);
        recyclerView.setAdapter(baseAdapter);
        RecyclerViewUtil.setVerticalListLayout(recyclerView, getResources().getColor(R.color.line_color));
    }

    @Override
    protected void doSaveInstanceState(final Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(final Bundle savedInstanceState) {

    }

}
