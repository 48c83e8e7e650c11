/*
 * Lists payment periods still to be paid through TobepaidPaymentView and lets the user filter them
 * by date range, store name and overdue state. onCreate gives the view today's start and end and
 * loads it. After that, each filter control sets one field on the view and calls onPtrRefresh, so
 * the other filters persist across reloads. The date picker is built on first use and reused
 * afterwards; its listener selects either a whole day or a whole month.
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
import com.dorrodor.textile.shoppingmall.view.payment.TobepaidPaymentView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 待还账期
 */
public class TobepaidPaymentActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.tobepaid_payment_view)
    TobepaidPaymentView mTobepaidPaymentView;


    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;


    @BindView(R.id.tv_overdue)
    TextView tvOverdue;

    @BindView(R.id.et_search_cantact)
    EditText etSearchStoreName;

    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;

    private MyTimePickerDialog myTimePickerDialog;
    /**
     * Tracks whether the overdue toggle is on. It starts off, and onClick flips it together with
     * the button background and the overdue state sent to the view.
     */
    boolean select = false;


    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tobepaid_payment);
        ButterKnife.bind(this);
        setTitle("待还账期");

        // The title shows today's date to match the initial range passed to setParam below.
        tvTimeTitle.setText(DateTimeUtils.formatNow(DateTimeUtils.DAY_FORMAT));
        llFiltrateTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvOverdue.setOnClickListener(this);


        // Passes the start and end of today as yyyy-MM-dd HH:mm:ss strings, the same format the
        // picker listener uses later.
        mTobepaidPaymentView.setParam(
                DateTimeUtils.getDayStart(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                DateTimeUtils.getDayEnd(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                ""
        );
        mTobepaidPaymentView.startLoad();

        etSearchStoreName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String storeName= StringUtil.trimOrNull(v.getText().toString());
                // Only the keyboard's search action applies the filter and hides the keyboard.
                // Returning false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mTobepaidPaymentView.setStoreName(storeName);
                    mTobepaidPaymentView.onPtrRefresh();
                    KeyboardUtil.hideSoftInput(etSearchStoreName);
                    return true;
                }
                return false;
            }
        });
    }

    private void showTimePickerDialog() {
        // Created once; the same dialog and listener serve every later tap.
        if (myTimePickerDialog == null) {
            myTimePickerDialog = new MyTimePickerDialog();
            myTimePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelect(boolean dayType, long time) {
                    // When dayType is true the range covers the picked day; when false it covers
                    // the picked month, and the title is reformatted to match.
                    if (dayType){
                        tvTimeTitle.setText(DateTimeUtils.format(time, DateTimeUtils.DAY_FORMAT));
                        mTobepaidPaymentView.setTime(DateTimeUtils.getDayStart(time, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(time, "yyyy-MM-dd HH:mm:ss"));
                    }else {
                        tvTimeTitle.setText(DateTimeUtils.format(time, DateTimeUtils.MONTH_FORMAT));
                        mTobepaidPaymentView.setTime(DateTimeUtils.getMonthStart(time, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(time, "yyyy-MM-dd HH:mm:ss"));
                    }

                    mTobepaidPaymentView.onPtrRefresh();
                }
            });
        }
        // isAdded skips show while the dialog fragment is already attached, so repeated taps do
        // not add it twice.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded()) {
            myTimePickerDialog.show(getSupportFragmentManager(), "zjf_shopping");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filtrate_time) {
            showTimePickerDialog();
        } else if (id == R.id.tv_overdue) {
            // Turning the toggle on sends "1" alone. Turning it off sends "1,2", so the off state
            // asks for both codes rather than none.
            if (select) {
                tvOverdue.setBackgroundResource(R.color.color_D8D8D8);
                select = false;
                mTobepaidPaymentView.setOverdueState("1,2");
                mTobepaidPaymentView.onPtrRefresh();

            } else {
                tvOverdue.setBackgroundResource(R.color.common_orange);
                select = true;
                mTobepaidPaymentView.setOverdueState("1");
                mTobepaidPaymentView.onPtrRefresh();

            }
        } else if (id == R.id.iv_search) {
            // Applies the same filter as the keyboard search action, but triggered by the icon,
            // and the keyboard stays open.
            String storeName= StringUtil.trimOrNull(etSearchStoreName.getText().toString());
            mTobepaidPaymentView.setStoreName(storeName);
            mTobepaidPaymentView.onPtrRefresh();
        }
    }

}
