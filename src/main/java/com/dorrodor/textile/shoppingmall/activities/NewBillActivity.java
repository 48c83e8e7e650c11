/*
 * Shows a bill list for a chosen period with income and expenditure totals, and lets the user
 * narrow it by month or day and by transaction type. onCreate binds the views and hooks the list
 * view's totals callback to the two summary labels. It then starts the first load and fetches the
 * available order types into responseData. The time picker dialog and doDateSelectHandle both turn
 * a chosen date into start and end strings for NewBillListView and then ask it to reload. The type
 * popup turns checked OrderTypesModel items into a comma-joined type list.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.bill.OrderTypesModel;
import com.dorrodor.textile.shoppingmall.model.bill.PayOrderModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.dorrodor.textile.shoppingmall.utils.monthpicker.RackMonthPicker;
import com.dorrodor.textile.shoppingmall.view.bill.NewBillListView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NewBillActivity extends TitleBarActivity implements View.OnClickListener {


    @BindView(R2.id.ll_filtrate_type)
    LinearLayout llFiltrateType;

    @BindView(R2.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;

    @BindView(R2.id.newBillDetailView)
    NewBillListView newBillDetailView;

    @BindView(R2.id.tv_bill_time)
    TextView tvBilldetailTime;

    @BindView(R2.id.tv_expenditure)
    TextView tvExpenditure;

    @BindView(R2.id.tv_income)
    TextView tvIncome;

    private RackMonthPicker monthPicker;
    /**
     * Selected period. It starts at the current date and is moved by doDateSelectHandle, which
     * also uses it as scratch space while computing the month bounds.
     */
    private Calendar calendar;


    /**
     * Order types for the filter popup, null until getOrderTypes succeeds. Each popup builds a new
     * adapter over this same list, so the check flags stored on these objects keep the user's
     * selection between openings.
     */
    private ArrayList<OrderTypesModel> responseData;
    private RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder> adapter;
    private AppCompatActivity mActivity;
    private MyTimePickerDialog myTimePickerDialog;
    /**
     * Fixed when the screen is created. doDateSelectHandle uses it as the upper bound for the
     * dates it accepts.
     */
    private Calendar curCalendar;
    private final String TAG = "NewestBillView";

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bill);
        ButterKnife.bind(this);
        setTitle("账单");
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);
        // The list view reports the period's totals through this callback, and each report
        // overwrites both labels.
        newBillDetailView.setMoney(new NewBillListView.Money() {
            /**获取本期收支*/
            @Override
            public void getMoney(PayOrderModel model) throws Exception {
                tvIncome.setText("收入¥:" + model.getTotal_in_money_yuan() + "元");
                tvExpenditure.setText("支出¥:" + model.getTotal_out_money_yuan() + "元");
            }
        });
        calendar = Calendar.getInstance();
        curCalendar = Calendar.getInstance();

        // The label starts at the current year and month in yyyy-MM form.
        tvBilldetailTime.setText(DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM"));

        newBillDetailView.startLoad();
        /**获取用户账单筛选类别*/
        ZData.getMiner(BillMiners.class).getOrderTypes(1, new DataMiner.DataMinerObserver<BillMiners.OrderTypesEntity>() {
            @Override
            public boolean onDataError(DataMiner<BillMiners.OrderTypesEntity> miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner<BillMiners.OrderTypesEntity> miner) {
                BillMiners.OrderTypesEntity responseData = miner.getData();
                // Assigns the field, not the local variable of the same name. The popup reads this
                // field each time it is opened.
                NewBillActivity.this.responseData = responseData.getResponseData();
            }
        }).start();
        // Only showTimePickerDialog reads mActivity, to reach the fragment manager.
        mActivity = this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_filtrate_type) {
            /**弹出popWindow*/
            showFiltratePopupWindow("快捷筛选");
        } else if (v.getId() == R.id.ll_filtrate_time) {
            /**筛选时间*/
            showTimePickerDialog();
        }
    }


    /**
     * Creates the dialog and its listener once and reuses them on later taps. The listener gets a
     * flag choosing month or single-day mode and the picked time in milliseconds. It writes the
     * label, sets start and end bounds formatted as yyyy-MM-dd HH:mm:ss, and then calls
     * onPtrRefresh to reload.
     */
    private void showTimePickerDialog() {
        if (this.myTimePickerDialog == null) {
            myTimePickerDialog = new MyTimePickerDialog();
            myTimePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelect(boolean yearMonthPatterns, long millis) {
                    if (yearMonthPatterns) {
                        //年月
                        tvBilldetailTime.setText(DateTimeUtils.formatMillis(millis,DateTimeUtils.YEAR_MONTH_FORMAT));
                        newBillDetailView.setTimeStart(DateTimeUtils.getMonthStart(millis, "yyyy-MM-dd HH:mm:ss"));
                        newBillDetailView.setTimeEnd(DateTimeUtils.getMonthEnd(millis, "yyyy-MM-dd HH:mm:ss"));
                        Log.d(TAG, "startTime: "+DateTimeUtils.getMonthStart(millis, "yyyy-MM-dd HH:mm:ss"));
                        Log.d(TAG, "endTime: "+DateTimeUtils.getMonthEnd(millis, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        //年月日
                        tvBilldetailTime.setText(DateTimeUtils.formatMillis(millis,DateTimeUtils.DATE_FORMAT));
                        newBillDetailView.setTimeStart(DateTimeUtils.getDayStart(millis, "yyyy-MM-dd HH:mm:ss"));
                        newBillDetailView.setTimeEnd(DateTimeUtils.getDayEnd(millis, "yyyy-MM-dd HH:mm:ss"));
                        Log.d(TAG, "startTime: "+DateTimeUtils.getDayStart(millis, "yyyy-MM-dd HH:mm:ss"));
                        Log.d(TAG, "endTime: "+DateTimeUtils.getDayEnd(millis, "yyyy-MM-dd HH:mm:ss"));

                    }
                    newBillDetailView.onPtrRefresh();
               }
            });
        }
        // isAdded stops the same fragment from being shown again while it is already attached, for
        // example after a quick double tap.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded() && mActivity != null) {
            myTimePickerDialog.show(mActivity.getSupportFragmentManager(), "zjf_shopping");
        }

    }

    //设置筛选的时间
    public void doDateSelectHandle(int year, int month, int day) {
        // The three checks reject any date later than curCalendar, comparing year, then month,
        // then day. month is compared with Calendar.MONTH, so it is 0-based. For example, if
        // curCalendar is in year Y at month index 3, a call with year Y and month 4 shows the
        // toast and changes nothing.
        if (curCalendar.get(Calendar.YEAR) < year) {
            ToastUtil.show(this, "当前选择日期不能大于当前日期");
            return;
        }
        if (curCalendar.get(Calendar.YEAR) == year && curCalendar.get(Calendar.MONTH) < month) {
            ToastUtil.show(this, "当前选择日期不能大于当前日期");
            return;
        }
        // day == -1 means only a month was chosen, so the day check is skipped.
        if (day != -1) {
            if (curCalendar.get(Calendar.YEAR) == year && curCalendar.get(Calendar.MONTH) == month && curCalendar.get(Calendar.DAY_OF_MONTH) < day) {
                ToastUtil.show(this, "当前选择日期不能大于当前日期");
                return;
            }
        }
        // Year and month are set before the day. With day == -1 the day-of-month stays at 1,
        // and the range below overwrites it anyway.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        if (day != -1) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        // The label is set from the chosen date before the range steps below move calendar forward
        // and back.
        setTvCanlendar();
        // This pattern ends with a space and has no time part, unlike the yyyy-MM-dd HH:mm:ss
        // strings the time picker sends.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd ");
        //.本月月初
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = s.format(calendar.getTime());
        newBillDetailView.setTimeStart(monthStart);
        //本月月末
        calendar.add(Calendar.MONTH, 1);
        // Day 0 is out of range, and a lenient Calendar resolves it to the last day of the
        // previous month. Because calendar was just moved one month forward, this lands on the
        // last day of the chosen month, for example 30 for a 30-day month. calendar stays on that
        // day afterwards.
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        String monthEnd = s.format(calendar.getTime());
        newBillDetailView.setTimeEnd(monthEnd);
        // This path reloads with refresh, while the time picker uses onPtrRefresh and the type
        // popup uses startLoad.
        newBillDetailView.refresh();

    }

    //设置日期
    public void setTvCanlendar() {
        tvBilldetailTime.setText(DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM"));
    }


    /**
     * Builds a new popup and adapter on every call, anchored under the time filter bar with a
     * 5-pixel vertical offset. Items are shown three per row, and tapping one toggles its check
     * flag and redraws the list. Reset clears every flag. Confirm joins the checked transaction
     * types, hands them to the list view, closes the popup and reloads.
     */
    public void showFiltratePopupWindow(String title) {
        final View inflate = View.inflate(this, R.layout.filtrate_type_pop, null);
        TextView tv_name_pop = (TextView) inflate.findViewById(R.id.tv_name_pop);
        final Button reset_pop = (Button) inflate.findViewById(R.id.reset_pop);
        Button confirm_pop = (Button) inflate.findViewById(R.id.confirm_pop);
        ZRecyclerView recycler_view_pop = (ZRecyclerView) inflate.findViewById(R.id.recycler_view_pop);
        //设置标题
        tv_name_pop.setText(title);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(findViewById(R.id.ll_filtrate_time), 0, 5);
        //填充内容
        adapter = new RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final OrderTypesModel orderTypesModel, int position) {
                TextView pop_type_name = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                pop_type_name.setText(orderTypesModel.getTransTypeName());
                // The background comes only from the model's check flag, so each redraw after a
                // toggle or reset repaints every item from that flag.
                if (orderTypesModel.isCheck()) {
                    pop_type_name.setBackgroundResource(R.drawable.shape_mask);
                } else {
                    pop_type_name.setBackgroundResource(R.drawable.screen_style);

                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //刷新界面
                        orderTypesModel.setCheck(!orderTypesModel.isCheck());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // If the order types have not loaded yet, responseData is still null here.
        adapter.dataSetAndNotify(responseData);
        recycler_view_pop.setAdapter(adapter);
        RecyclerViewUtil.setVerticalGridLayout(recycler_view_pop, 3);

        reset_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check in the loop condition lets reset and confirm run even when no
                // order types were loaded.
                for (int i = 0; responseData != null && i < responseData.size(); i++) {
                    responseData.get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        confirm_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String transTypes = "";
                for (int i = 0; responseData != null && i < responseData.size(); i++) {
                    if (responseData.get(i).isCheck()) {
                        // A comma is added only when transTypes already has content, so checked
                        // types 2 and 5 give "2,5". With nothing checked, an empty string is
                        // passed to setTransTypes.
                        transTypes = transTypes + (StringUtil.isNotEmpty(transTypes) ? ("," + responseData.get(i).getTransType()) : responseData.get(i).getTransType());
                    }
                }
                newBillDetailView.setTransTypes(transTypes);
                popupWindow.dismiss();
                newBillDetailView.startLoad();
            }
        });


    }


}
