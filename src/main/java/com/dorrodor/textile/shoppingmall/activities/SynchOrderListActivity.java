/*
 * Lists synchronized orders for one store and lets the user filter them, select them and submit
 * them for review. onCreate registers for events, links the list's check callback to the
 * select-all box and counter, and requests the store list. The first non-null store becomes
 * current. Store changes and single-row refreshes arrive as main-thread events. The menu opens a
 * filter dialog that reloads the list. Submitting a single order first runs a check request;
 * several orders go straight to batch review, whose result picks the toast.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.RefreshSynchOrderItemEvent;
import com.dorrodor.textile.shoppingmall.events.SelectEmpowerStoreEvent;
import com.dorrodor.textile.shoppingmall.model.empowerstore.EmpowerStoreListModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.BatchReviewModel;
import com.dorrodor.textile.shoppingmall.service.EmpowerStoreMiners;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.dorrodor.textile.shoppingmall.view.synchorder.SynchOrderFilterDialog;
import com.dorrodor.textile.shoppingmall.view.synchorder.SynchOrderListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SynchOrderListActivity extends TitleBarActivity {

    @BindView(R.id.iv_store_icon)
    ZImageView ivStoreIcon;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.synch_order_listview)
    SynchOrderListView synchOrderListView;
    @BindView(R.id.ct_select_all)
    CheckedTextView ctSelectAll;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;

    /**
     * The current store shown in the header; storeId -1 means no store has been chosen yet.
     */
    private String storeName;
    private long storeId = -1;
    private String logUrl;

    /**
     * Used only in the select-all confirmation text in this class.
     */
    public static final int ORDER_CHECK_NUM_LIMIT = 100;

    /**
     * Created the first time the filter is opened and reused after that.
     */
    private SynchOrderFilterDialog mSynchOrderFilterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synch_order);
        setTitle("同步订单");
        ButterKnife.bind(SynchOrderListActivity.this);

        // Registers this activity so the @Subscribe handlers below receive events.
        EventBusHelper.register(this,SynchOrderListActivity.this);

        // The list reports how many rows are checked and whether all of them are; the box and the
        // counter copy those values.
        synchOrderListView.setIOnCheck(new SynchOrderListView.IOnCheck() {
            @Override
            public void onCheck(int successNumber, boolean isAllSelect) {
                ctSelectAll.setChecked(isAllSelect);
                tvSelectNum.setText("已选" + successNumber + "个");
            }
        });

        //查询是否已授权过E店云的店铺
        getEcStoreList();
    }

    /**
     * Choosing the store already shown does nothing. Any other store replaces the header, reloads
     * the list for the new id and resets the selection display to zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEmpowerStoreEvent(SelectEmpowerStoreEvent event){
        if(event != null){
            if(event.getId()==storeId){
                return;
            }

            this.storeName = event.getStoreName();
            this.storeId = event.getId();
            this.logUrl = event.getLogUrl();

            tvStoreName.setText(storeName);
            ivStoreIcon.load(logUrl);

            synchOrderListView.setSelectEmpowerStore(storeId);
            synchOrderListView.startLoad();
            ctSelectAll.setChecked(false);
            tvSelectNum.setText("已选0个");
        }
    }

    /**
     * Shows a loading dialog, and 2000 ms later hides it and reloads the single row given by the
     * event's id and index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSynchOrderItemEvent(RefreshSynchOrderItemEvent event){
        if(event!=null){
            LoadingDialog.show(SynchOrderListActivity.this,SynchOrderListActivity.this.getText(R.string.loading));
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    synchOrderListView.refreshOrderItem(event.getId(), event.getDataIndex());
                }
            },2000);
        }
    }

    @Override
    protected void initDataFromIntent(Intent data) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        // Builds a text menu entry whose width and height both equal the title-bar height.
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.common_text));
        textView.setTextSize(14);
        textView.setText("筛选");
        textView.setLayoutParams(createMenuLayoutParam(getTitleBarHeight(), getTitleBarHeight()));
        menu.addView(textView);
    }

    /**
     * 校验是否授权过E店云的店铺 回写到界面上
     */
    private void getEcStoreList(){
        // On success the first non-null store becomes current. A null or empty store list shows
        // the no-store text, hides the icon and opens a prompt dialog.
        DataMiner.DataMinerObserver dataMinerObserver  = new DataMiner.DataMinerObserver(){

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                EmpowerStoreMiners.GetEcStoreListEntity empowerStoreListEntity
                        = (EmpowerStoreMiners.GetEcStoreListEntity) dataMiner.getEntity();
                EmpowerStoreListModel empowerStoreListModel = empowerStoreListEntity.getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(empowerStoreListModel != null
                                && !ListUtil.isEmpty(empowerStoreListModel.getData())){
                            ivStoreIcon.setVisibility(View.VISIBLE);
                            List<EmpowerStoreListModel.EmpowerStoreModel> data
                                    = empowerStoreListModel.getData();
                            for (EmpowerStoreListModel.EmpowerStoreModel item
                                    : data) {
                                // break keeps the first non-null entry; null entries before it are
                                // skipped.
                                if(item != null){
                                    storeName = item.getStoreName();
                                    storeId = item.getId();
                                    logUrl = item.getLogo();
                                    break;
                                }
                            }
                            // If every entry was null, storeId keeps its earlier value, and the
                            // header is filled only when that value is not -1.
                            if(-1!=storeId){
                                tvStoreName.setText(storeName);
                                synchOrderListView.setSelectEmpowerStore(storeId);
                                ivStoreIcon.load(logUrl);
                            }
                        }else{
                            tvStoreName.setText("暂无授权店铺");
                            ivStoreIcon.setVisibility(View.GONE);
                            showNoEmpowerStoreDialog();
                        }
                        // The list starts loading in both branches, whether or not a store was
                        // chosen.
                        synchOrderListView.startLoad();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Errors return false, and the header and list stay as they are.
                return false;
            }
        };

        // The token comes from the saved erp_token setting; the request starts with no loading
        // indicator and is not attached to the activity.
        DataMiner ecStoreListDMer  = ZData
                .getMiner(EmpowerStoreMiners.class)
                .getEcStoreList(1,10, SettingManager.getString("erp_token"),
                        dataMinerObserver);

        ecStoreListDMer.setShowLoading(false);
        ecStoreListDMer.start();

    }

    /**
     * The confirm button opens EmpowerStoreListActivity so a store can be added.
     */
    private void showNoEmpowerStoreDialog(){
        ZTipDialog dialog = ZTipDialog.create(this);
        dialog.setContent("请先授权店铺");
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = SynchOrderListActivity.this;
                activity.startActivity(EmpowerStoreListActivity.getIntent(activity));
            }
        });
        dialog.show();
    }

    private void showSynchOrderFilterDialog(){
        if(mSynchOrderFilterDialog == null){
            // The callback passes the six filter values to the list view and reloads it.
            mSynchOrderFilterDialog = SynchOrderFilterDialog.BuildDialog(this, new SynchOrderFilterDialog.CallBack() {
                @Override
                public void onCallBack(String orderSn, String outOrderSn, String mobile,
                                       String consignee, String payTimeStart, String payTimeEnd) {
                    synchOrderListView.setFilterKey(orderSn, outOrderSn,mobile,consignee,
                            payTimeStart,payTimeEnd);
                    synchOrderListView.startLoad();
                }
            });
        }

        mSynchOrderFilterDialog.show();
    }

    @Override
    public void onMenuSelected(TitleBarMenuItem item) {
        super.onMenuSelected(item);
        showSynchOrderFilterDialog();
    }

    @OnClick({R.id.ct_select_all, R.id.tv_submit,R.id.tv_store_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_select_all:
                // CheckedTextView does not toggle itself when clicked, so the state is set here by
                // hand. Unchecking clears all rows at once, while checking waits for the user to
                // confirm the dialog.
                if (ctSelectAll.isChecked()) {
                    ctSelectAll.setChecked(false);
                    synchOrderListView.unCheckAll();
                } else {
                    ZTipDialog dialog = ZTipDialog.create(this);
                    dialog.setContent("批量勾选，仅支持选中前" + ORDER_CHECK_NUM_LIMIT + "条订单请确认，是否勾选");
                    dialog.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ctSelectAll.setChecked(true);
                            synchOrderListView.checkAll();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_submit:
                //提交
                synchOrderListView.getSelectOrder(new SynchOrderListView.IOnSelectOrder() {
                    @Override
                    public void onSelectOrder(final String ids, final int successNum) {
                        if (successNum > 0) {
                            final ZTipDialog dialog = ZTipDialog.create(SynchOrderListActivity.this);
                            dialog.setTitleText("审核");
                            dialog.setContent("确定要批量审核所选订单吗？");
                            dialog.setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // submit chooses between the single-order path and the batch
                                    // path based on the count.
                                    submit(ids, successNum);
                                }
                            });
                            dialog.show();
                        } else {
                            ToastUtil.show(SynchOrderListActivity.this, "请先选中订单");
                        }
                    }
                });
                break;
            case R.id.tv_store_name:
                // Opens EmpowerStoreListActivity with its flag set to true.
                startActivity(EmpowerStoreListActivity.getIntent(this,true));
                break;
        }
    }

    /**
     * Compares the length of the returned list with the submitted count. With 5 orders submitted,
     * 5 or more entries gives the failure toast and no refresh; 2 entries gives the
     * partial-success toast; 0 entries gives the full-success toast. Both success cases refresh
     * the list.
     */
    private void doBatch(final String ids, final int successNum) {

        DataMiner.DataMinerObserver dataMinerObserver = new DataMiner.DataMinerObserver(){

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final SynchOrderMiners.BatchReviewEntity batchReviewEntity
                        = (SynchOrderMiners.BatchReviewEntity) dataMiner.getEntity();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<BatchReviewModel> batchReviewModels
                                = batchReviewEntity.getResponseData();
                        String tip = "";
                        if (ListUtil.size(batchReviewModels) >= successNum) {
                            tip = "审核失败，所选订单信息缺失";
                        } else {
                            if (ListUtil.size(batchReviewModels) > 0 && ListUtil.size(batchReviewModels) < successNum) {
                                //有部分未达到审核条件的订单被跳过
                                synchOrderListView.refresh();
                                tip = "审核成功！部分未达到审核条件订单已跳过";
                            } else {
                                synchOrderListView.refresh();
                                tip = "审核成功！";
                            }
                        }
                        ToastUtil.show(SynchOrderListActivity.this, tip);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Errors return false, so no toast is shown and the list is not refreshed.
                return false;
            }
        };
        DataMiner batchReviewDMer  = ZData
                .getMiner(SynchOrderMiners.class)
                .batchReview(ids,dataMinerObserver);

        batchReviewDMer.setShowLoading(false);
        batchReviewDMer.start();
    }

    /**
     * Called only with a count above zero. Several orders go straight to doBatch. A single order
     * is first sent to isBatchReview, and the batch review runs with count 1 only if that check
     * succeeds.
     */
    private void submit(final String ids, final int successNum){
        if (successNum > 1) {
            doBatch(ids, successNum);
        } else {
            DataMiner.DataMinerObserver dataMinerObserver = new DataMiner.DataMinerObserver(){

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // A failed check reaches onDataError instead, which returns false and never
                    // calls doBatch.
                    doBatch(ids, 1);
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            };
            DataMiner isBatchReviewDMer = ZData
                .getMiner(SynchOrderMiners.class)
                .isBatchReview(ids, dataMinerObserver);
            isBatchReviewDMer.setShowLoading(false);
            isBatchReviewDMer.start();
        }
    }
}
