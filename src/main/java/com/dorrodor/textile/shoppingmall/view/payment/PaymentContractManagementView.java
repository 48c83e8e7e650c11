/*
 * Shows a pull-to-refresh, pageable list of credit contracts filtered by status, and lets the user
 * open a contract's operation log or end a contract that is in force. Refresh and load-more each
 * build a getContractInfoList request with 20 items per page. getDataFromMiner then commits the
 * requested page number and the server's has-more flag, and hasMoreData reports that flag back.
 * Ending a contract runs a chain of callbacks: a check for bills still in use, then a dialog
 * asking for the reason, then a close request, and on success a refresh of the list. setStatus
 * should be called before the first load, since every request reads the status field.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentOperationLogActivity;
import com.dorrodor.textile.shoppingmall.model.payment.ContractInfoListModel;
import com.dorrodor.textile.shoppingmall.model.payment.HasInuseBillModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZEditDialog;

import java.util.ArrayList;

public class PaymentContractManagementView extends PTRListDataView<ContractInfoListModel.DataBean> {

    /**
     * IN_FORCE has the same value, 2, that onBindDataViewHolder tests to decide whether to show
     * the stop control.
     */
    public static final int IN_AUDIT = 1;
    public static final int IN_FORCE = 2;

    /**
     * Kept in a field so the close request's success callback, which runs later, can dismiss the
     * dialog it came from; each new stop flow replaces it.
     */
    private ZEditDialog zEditDialog;
    /**
     * Last page whose data has arrived; starts at 1 and is put back to 1 by each refresh.
     */
    private int page = 1;
    /**
     * Page asked for by the latest request. It becomes the current page once that request's data
     * arrives.
     */
    private int loadingPage = 1;
    /**
     * The server's has-more flag from the most recent response, stored by getDataFromMiner.
     */
    private boolean hasMore = false;
    /**
     * Filter sent with every list request; it stays 0 until setStatus is called.
     */
    private int status;

    public PaymentContractManagementView(Context context) {
        this(context, null);
    }

    public PaymentContractManagementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<ContractInfoListModel.DataBean, ?> createAdapter() {
        // Every row inflates item_effect_of_list, and its child views are looked up again on each
        // bind rather than cached in the holder.
        return new RecyclerViewBaseAdapter<ContractInfoListModel.DataBean,SimpleViewHolder>(){

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_effect_of_list, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ContractInfoListModel.DataBean listModel, int position) {
                TextView tvOperationLog = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_operation_log);
                TextView tvStop = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_stop);
                View viewDividerLine = ViewUtil.findView(holder.itemView, R.id.view_DividerLine);
                TextView tvContractSerialNumber = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_contract_serialnumber);
                TextView tvStoreName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_store_name);
                TextView tvPrice = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_price);
                TextView tvApplyTime = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_apply_time);

                tvContractSerialNumber.setText(listModel.getContractNo());
                tvStoreName.setText("厂家：" + listModel.getStoreName());
                tvPrice.setText("授信金额：¥" + listModel.getQuota_fmt() + "   授信时间：" + listModel.getTimePeriod() + "天");
                tvApplyTime.setText("申请时间：" + listModel.getApplyTime());

                // Both branches set visibility and the time text because row views are reused;
                // without the else branch, a recycled in-force row would keep its stop control.
                // Status 2 rows show the audit time in place of the apply time.
                if (listModel.getStatus() == 2) {
                    //已生效
                    viewDividerLine.setVisibility(View.VISIBLE);
                    tvStop.setVisibility(View.VISIBLE);
                    tvApplyTime.setText("审核时间：" + listModel.getAuditTime());
                } else {
                    viewDividerLine.setVisibility(View.GONE);
                    tvStop.setVisibility(View.GONE);
                    tvApplyTime.setText("申请时间：" + listModel.getApplyTime());
                }

                // Listeners are set anew on every bind, so a reused row acts on the contract it
                // currently shows.
                tvOperationLog.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PaymentOperationLogActivity.getIntent(getContext(), listModel.getContractNo()));
                    }
                });

                // Stopping first asks the server, by contract id, whether the contract still has
                // bills in use; only the success path goes on to the reason dialog.
                tvStop.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 检测有无进行中的订单
                        DataMiner miner = ZData.create(PaymentMiners.class).hasInuseBill(listModel.getContractId(), new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                final HasInuseBillModel inuseBillModel = ((PaymentMiners.HasInuseBillEntity) dataMiner.getData()).getResponseData();
                                // The response is read on the callback's thread, but the dialogs
                                // are built on the UI thread. A null model ends the flow with
                                // nothing shown.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (inuseBillModel != null) {
                                            if (!inuseBillModel.isHasInuseBill()) {
                                                // With no bill in use, the user types a termination
                                                // reason, which is sent as entered, together with
                                                // the contract id, to contractClose.
                                                zEditDialog = ZEditDialog.create(getContext());
                                                zEditDialog.setTitle("终止原因");
                                                zEditDialog.setOnSureClickListener(new ZEditDialog.OnSureClickListener() {
                                                    @Override
                                                    public void onClick(View view, String str) {
                                                        ZData.create(PaymentMiners.class).contractClose(listModel.getContractId(), str, new DataMiner.DataMinerObserver() {
                                                            @Override
                                                            public void onDataSuccess(DataMiner dataMiner) {
                                                                TaskUtil.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        ToastUtil.show(getContext(), "账期终止成功");
                                                                        zEditDialog.dismiss();
                                                                        // Refreshing resets paging to page 1, so the stopped
                                                                        // contract's new state is fetched.
                                                                        onPtrRefresh();
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                                                ToastUtil.show(getContext(), error.getMessage());
                                                                return false;
                                                            }
                                                        }).execute();
                                                    }
                                                });
                                                zEditDialog.show();
                                            } else {
                                                // A bill still in use blocks termination: only an
                                                // alert is shown and no close request is sent.
                                                ZAlertDialog dialog = ZAlertDialog.create(getContext());
                                                dialog.setTitle("终止失败");
                                                dialog.addMessage("账期订单未完结，请去尽快拿货或作废返审核");
                                                dialog.show();
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                ToastUtil.show(getContext(), error.getMessage());
                                return false;
                            }
                        });
                        miner.bindContext(getContext());
                        miner.execute();
                    }
                });

            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Asks for the page after the last one loaded; the counter advances only when data arrives.
        // After a refresh (page 1), the first load-more requests page 2, then page 3, each with 20 items.
        loadingPage = page + 1;
        return ZData.create(PaymentMiners.class).getContractInfoList(status, loadingPage, 20, observer);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh puts both counters back at 1, so when its data arrives getDataFromMiner commits
        // page 1 and the next load-more asks for page 2.
        page = 1;
        loadingPage = 1;
        return ZData.create(PaymentMiners.class).getContractInfoList(status, page, 20, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ContractInfoListModel.DataBean> contractInfos) {
        // Ignores the list it is given and reports the flag saved by getDataFromMiner, so its
        // answer belongs to whichever response that method handled last.
        return hasMore;
    }


    @Override
    protected ArrayList<ContractInfoListModel.DataBean> getDataFromMiner(DataMiner miner) {
        BaseDataEntity entity = (PaymentMiners.ContractInfoEntity) miner.getData();
        // The page counter advances only here, once data is in hand. A load-more whose data never
        // arrives leaves page unchanged, so the next attempt asks for the same page again.
        // Example: page is 3, load-more sets loadingPage to 4, the data arrives, and page becomes
        // 4.
        page = loadingPage;
        hasMore = entity.hasMore();
        // The entity is cast to the contract-list types; a response of any other type would throw
        // ClassCastException.
        return ((ContractInfoListModel) entity.getResponseData()).getData();
    }

    public void setStatus(int status) {
        // Only stores the value; the list is not reloaded until the next refresh or load-more.
        this.status = status;
    }
}
