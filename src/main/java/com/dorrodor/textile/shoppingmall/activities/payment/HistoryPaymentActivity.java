/*
 * Shows a history list filtered by a date range and a store name, and drives a HistoryPaymentView
 * with both. On creation it gives the view today's day-start and day-end strings and an empty
 * name, then starts loading. After that, the search icon, the keyboard search action and the date
 * picker each change one parameter on the view and call onPtrRefresh. Because each path changes
 * only its own parameter, a name filter survives a date change and a date filter survives a name
 * change.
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
import com.dorrodor.textile.shoppingmall.view.payment.HistoryPaymentView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 历史账期
 */
public class HistoryPaymentActivity extends TitleBarActivity implements View.OnClickListener{

    @BindView(R2.id.et_search)
    EditText etSearch;

    @BindView(R2.id.tv_time_title)
    TextView tvTimeTitle;

    @BindView(R2.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;

    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.mHistoryPaymentView)
    HistoryPaymentView mHistoryPaymentView;
    /**
     * Created on the first date tap and kept for the activity's life, so its listener is
     * registered only once.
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
        setContentView(R.layout.activity_history_payment);
        // Must run after setContentView, because the @BindView fields are looked up in the
        // inflated layout, and every field use below depends on that binding.
        ButterKnife.bind(this);
        setTitle("历史账期");
        tvTimeTitle.setText(DateTimeUtils.formatNow(DateTimeUtils.DAY_FORMAT));
        llFiltrateTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // Both bounds use separate System.currentTimeMillis() calls with the same pattern. The
        // name argument starts as an empty string, matching the empty search box.
        mHistoryPaymentView.setParam(DateTimeUtils.getDayStart(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "");
        // Called after setParam so the view already holds today's range and the empty name when
        // loading begins.
        mHistoryPaymentView.startLoad();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is read and trimmed on every editor action, but it is used only when
                // the action is IME_ACTION_SEARCH.
                String searchValue = StringUtil.trimOrEmpty(v.getText().toString());
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    mHistoryPaymentView.setStoreName(searchValue);
                    mHistoryPaymentView.onPtrRefresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                // Any other action returns false and is left to the default editor handling; only
                // the search action is consumed by returning true.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filtrate_time) {
            showTimePickerDialog();

        } else if (id == R.id.iv_search) {//搜索图标
            // Unlike the keyboard path, this path leaves the keyboard open. Only the name changes,
            // and the date range already on the view is kept for the refresh.
            String searchValue = StringUtil.trimOrEmpty(etSearch.getText().toString());
            mHistoryPaymentView.setStoreName(searchValue);
            mHistoryPaymentView.onPtrRefresh();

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
                    // A start pick filters a single day and shows it in DAY_FORMAT. Otherwise the
                    // range is the whole month containing timeMillis, and the title switches to
                    // MONTH_FORMAT, so a non-start pick on any day of a month loads that entire
                    // month.
                    if(isStartTime){
                        tvTimeTitle.setText(DateTimeUtils.format(timeMillis, DateTimeUtils.DAY_FORMAT));
                        //开始日期
                        mHistoryPaymentView.setTime(DateTimeUtils.getDayStart(timeMillis, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(timeMillis, "yyyy-MM-dd HH:mm:ss"));

                    }else{
                        //结束日期
                        tvTimeTitle.setText(DateTimeUtils.format(timeMillis, DateTimeUtils.MONTH_FORMAT));
                        mHistoryPaymentView.setTime(DateTimeUtils.getMonthStart(timeMillis, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(timeMillis, "yyyy-MM-dd HH:mm:ss"));

                    }

                    //重新拉取数据
                    mHistoryPaymentView.onPtrRefresh();

                }
            });
        }
        // Skipped while the fragment is already added, so a second tap while the dialog is open
        // does not add the same fragment again.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded()) {
            myTimePickerDialog.show(getSupportFragmentManager(),
                    "zjf_shopping");
        }

    }


}
