/*
 * Shows the not-yet-billed list through a NoOutstandingPaymentView, filtered by store name and by
 * a day or month chosen in a picker, with a reset that clears the dates. Unlike the history list,
 * it starts loading without passing any time or name first. Search, picker and reset each change
 * one parameter on the view and then call onPtrRefresh.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.payment.NoOutstandingPaymentView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 未出账期
 */
public class NoOutstandingPaymentActivity extends TitleBarActivity implements View.OnClickListener {


    @BindView(R2.id.et_search)
    EditText etSearch;

    @BindView(R2.id.tv_reset)
    TextView tvReset;

    @BindView(R2.id.tv_time_title)
    TextView tvTimeTitle;

    @BindView(R2.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;

    @BindView(R2.id.iv_search)
    ImageView ivSearch;

    @BindView(R2.id.mNoOutstandingPaymentView)
    NoOutstandingPaymentView mNoOutstandingPaymentView;
    /**
     * Created on the first date tap and reused afterwards, so its listener is set only once.
     */
    private MyTimePickerDialog myTimePickerDialog;


    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_outstanding_payment);
        // Must follow setContentView so the bound views exist before listeners are attached.
        ButterKnife.bind(this);
        setTitle("未出账期");
        llFiltrateTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        // No setTime or setStoreName call precedes this first load, and the date title keeps the
        // layout's own text.
        mNoOutstandingPaymentView.startLoad();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Read and trimmed on every editor action, but used only for the search action;
                // other actions return false and fall through to default handling.
                String searchValue = StringUtil.trimOrEmpty(v.getText().toString());
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    mNoOutstandingPaymentView.setStoreName(searchValue);
                    mNoOutstandingPaymentView.onPtrRefresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filtrate_time) {
            showTimePickerDialog();
        } else if (id == R.id.iv_search) {
            // Unlike the keyboard path, this one leaves the keyboard open, and the time range
            // already on the view is kept.
            String searchValue = StringUtil.trimOrEmpty(etSearch.getText().toString());
            mNoOutstandingPaymentView.setStoreName(searchValue);
            mNoOutstandingPaymentView.onPtrRefresh();
        }else if(id == R.id.tv_reset){
            //重置按钮 点击后将 账期设置为 空白
            tvTimeTitle.setText("日期");
            // Both bounds become empty strings, while any store name set earlier stays on the view
            // for the refresh.
            mNoOutstandingPaymentView.setTime("","");
            mNoOutstandingPaymentView.onPtrRefresh();
        }
    }

    /**
     * 打开时间选择器
     */
    private void showTimePickerDialog() {
        if (myTimePickerDialog == null) {
            myTimePickerDialog = new MyTimePickerDialog();
            myTimePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelect(boolean isStartTime, long timeMillis) {
                    // A start pick gives a one-day range shown in DAY_FORMAT. The other branch
                    // gives the whole month containing timeMillis, shown in MONTH_FORMAT.
                    if(isStartTime){
                        //开始日期
                        tvTimeTitle.setText(DateTimeUtils.format(timeMillis, DateTimeUtils.DAY_FORMAT));
                        mNoOutstandingPaymentView.setTime(DateTimeUtils.getDayStart(timeMillis, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(timeMillis, "yyyy-MM-dd HH:mm:ss"));
                    }else{
                        //结束日期
                        tvTimeTitle.setText(DateTimeUtils.format(timeMillis, DateTimeUtils.MONTH_FORMAT));
                        mNoOutstandingPaymentView.setTime(DateTimeUtils.getMonthStart(timeMillis, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(timeMillis, "yyyy-MM-dd HH:mm:ss"));
                    }
                    //重新拉取数据
                    mNoOutstandingPaymentView.onPtrRefresh();
                }
            });

        }
        // Skipped while the fragment is already added, so a double tap does not add the same
        // dialog twice.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded()) {
            myTimePickerDialog.show(getSupportFragmentManager(),
                    "zjf_shopping");
        }

    }


}
