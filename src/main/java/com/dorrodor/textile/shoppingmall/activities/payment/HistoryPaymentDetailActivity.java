/*
 * Shows the bill-detail list for one contract and period through a PaymentDetailView, with a type
 * filter and a date filter. getIntent writes the contract number and period extras, and
 * initDataFromIntent reads them back into fields. onCreate passes those fields, the fixed state
 * value and today's day range to setParm, then calls startLoad. Type options come from a popup
 * whose choices are fetched from BillMiners and cached. Each filter change sets one parameter on
 * the view and calls onPtrRefresh, leaving the other parameters in place.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.bill.OrderTypesModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentDetailView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.FiltrateTypeModel;
import com.jalrator.textile.common.ui.FiltrateTypePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史账期 详情
 */
public class HistoryPaymentDetailActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Extra keys shared by getIntent and initDataFromIntent; renaming one without the other loses
     * the value.
     */
    private final static String CONTRACT_NO = "contractNo";
    private final static String PERIOD = "period";

    @BindView(R2.id.tv_time_title)
    TextView tvTimeTitle;

    @BindView(R2.id.ll_filtrate_type)
    LinearLayout llFiltrateType;

    @BindView(R2.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;

    @BindView(R2.id.paymentDetailView)
    PaymentDetailView paymentDetailView;
    private FiltrateTypePopupView filtrateTypePopupView;
    /**
     * Cached popup options; while this is null or empty, the next type tap fetches them again.
     */
    private ArrayList<FiltrateTypeModel> filtrateTypes;

    private MyTimePickerDialog myTimePickerDialog;


    private String contractNo;
    /**
     * Stays null unless a non-zero period extra was supplied.
     */
    private Long period;
    /**
     * Fixed at "3" and passed first to setParm; nothing in this class changes it.
     */
    private String creditOrderState = "3";

    public static Intent getIntent(Context context, String contractNo, Long period) {
        Intent intent = new Intent(context, HistoryPaymentDetailActivity.class);
        intent.putExtra(CONTRACT_NO, contractNo);
        intent.putExtra(PERIOD, period);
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
        // getLongExtra returns 0 when the extra is missing, so an absent period and an explicit 0
        // both leave period null. For example, a period of 5 is stored, while 0 is dropped.
        contractNo = intent.getStringExtra(CONTRACT_NO);
        if (intent.getLongExtra(PERIOD, 0) != 0)
            period = intent.getLongExtra(PERIOD, 0);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail_history);
        // Must follow setContentView so the bound fields exist before the listeners and texts
        // below use them.
        ButterKnife.bind(this);
        setTitle("账单明细");
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);
        tvTimeTitle.setText(DateTimeUtils.formatNow(DateTimeUtils.DAY_FORMAT));

        // contractNo is null if its extra was absent, and period may be null as described above;
        // both reach the view unchanged.
        paymentDetailView.setParm(creditOrderState, contractNo, period,
                DateTimeUtils.getDayStart(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        paymentDetailView.startLoad();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filtrate_type) {
            showFiltratePopupWindow();
        } else if (id == R.id.ll_filtrate_time) {
            showTimePickerDialog();
        }
    }

    /**
     * 筛选类型
     */
    private void showFiltratePopupWindow() {
        if (filtrateTypePopupView == null) {
            // Built once with its title and selection callback; later taps reuse it and only
            // replace its data.
            filtrateTypePopupView = FiltrateTypePopupView.create(this, "快捷筛选");
            filtrateTypePopupView.setOnSelectCallBack(new FiltrateTypePopupView.OnSelectCallBack() {
                @Override
                public void onSelect(List<FiltrateTypeModel> filtrateTypeModels) {
                    // Starts empty, so when nothing is checked the view receives an empty type
                    // string.
                    String filtrateIds = "";
                    //最后的选择类型，是拼接过的字符串

                    for (int i = 0; i < filtrateTypeModels.size(); i++) {
                        if (filtrateTypeModels.get(i).isCheck()) {
                            // Checked types are joined in list order, with a comma added only
                            // before entries after the first. For example, with types 2, 5 and 7
                            // and only 2 and 7 checked, the string goes from "" to "2" to "2,7".
                            filtrateIds += StringUtil.isNotBlank(filtrateIds) ? ("," + filtrateTypeModels.get(i).getType()) : filtrateTypeModels.get(i).getType();//拼接选择的type，如1,3
                        }
                    }

                    // Only the type parameter changes; the contract, period and date range already
                    // on the view are kept for the refresh.
                    paymentDetailView.setTransType(filtrateIds);
                    paymentDetailView.onPtrRefresh();

                }
            });

        }
        // Cached options are shown at once; the request below runs only while the cache is null or
        // empty.
        if (filtrateTypes != null && filtrateTypes.size() > 0) {
            filtrateTypePopupView.setData(filtrateTypes);
            filtrateTypePopupView.showAsDropDown(llFiltrateType, 0, 0);

        } else {
            // Requests the order types with argument 2 and shows the popup only after the response
            // arrives, so the first tap opens it asynchronously.
            ZData.create(BillMiners.class)
                    .getOrderTypes(2, new DataMiner.DataMinerObserver() {

                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            // The cache and the popup are touched on the UI thread, whatever
                            // thread delivers the success callback.
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Casts the result to OrderTypesEntity, so data of any other
                                    // type would throw here.
                                    ArrayList<OrderTypesModel> orderTypesModels = ((BillMiners.OrderTypesEntity) dataMiner.getData()).getResponseData();
                                    // A null list shows nothing and leaves the cache as it was. An
                                    // empty list caches an empty ArrayList and shows the popup
                                    // with no options, and because the cache is still empty, the
                                    // next tap requests the types again.
                                    if (orderTypesModels != null) {

                                        // Each response that reaches here builds a fresh list,
                                        // replacing any earlier cache.
                                        filtrateTypes = new ArrayList<FiltrateTypeModel>();
                                        FiltrateTypeModel filtrateTypeModel;
                                        for (int i = 0; i < orderTypesModels.size(); i++) {
                                            filtrateTypeModel = new FiltrateTypeModel();
                                            filtrateTypeModel.setType(orderTypesModels.get(i).getTransType());//设置转化类型，响应的数据
                                            filtrateTypeModel.setTypeStr(orderTypesModels.get(i).getTransTypeName());//设置转化类型的名称
                                            filtrateTypes.add(filtrateTypeModel);
                                        }
                                        filtrateTypePopupView.setData(filtrateTypes);
                                        filtrateTypePopupView.showAsDropDown(llFiltrateType, 0, 0);

                                    }

                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            // On error the cache stays as it was and no popup is shown.
                            return false;
                        }
                    }).execute();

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
                    // A start pick filters one day with DAY_FORMAT in the title. The other branch
                    // filters the whole month containing timeMillis and shows MONTH_FORMAT.
                    if (isStartTime) {
                        //开始日期
                        tvTimeTitle.setText(DateTimeUtils.format(timeMillis, DateTimeUtils.DAY_FORMAT));
                        paymentDetailView.setTime(DateTimeUtils.getDayStart(timeMillis, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(timeMillis, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        //结束日期
                        tvTimeTitle.setText(DateTimeUtils.format(timeMillis, DateTimeUtils.MONTH_FORMAT));
                        paymentDetailView.setTime(DateTimeUtils.getMonthStart(timeMillis, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(timeMillis, "yyyy-MM-dd HH:mm:ss"));
                    }
                    //重新拉取数据
                    paymentDetailView.onPtrRefresh();
                }
            });

        }
        // Prevents adding the already-added dialog fragment a second time on repeated taps.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded()) {
            myTimePickerDialog.show(getSupportFragmentManager(),
                    "zjf_shopping");
        }

    }


}
