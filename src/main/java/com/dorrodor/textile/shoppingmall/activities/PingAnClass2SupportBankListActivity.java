/*
 * Shows the Ping An supported-bank list with per-transaction and daily limits in a vertical
 * RecyclerView. onCreate binds the views, attaches an empty adapter and then starts one request
 * without a loading indicator. On success the result is handled on the UI thread, where a header
 * row is prepended and the adapter is refilled. The adapter picks the header layout for position 0
 * and the normal row layout for every other position.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SupportBankModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * @ 描述:支持银行列表
 */
public class PingAnClass2SupportBankListActivity extends TitleBarActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.rcv_bank_list)
    ZRecyclerView rcvBankList;
    private NewPingAnSupportBankListAdapter adapter;
    /**
     * Holds the server list with the header row inserted at index 0, so its size is one more than
     * the number of banks.
     */
    private ArrayList<SupportBankModel> modelArrayList;

    /**
     * Nothing is saved here; onCreate fetches the list again whenever the activity is created.
     */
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
        setContentView(R.layout.activity_ping_an_class2_support_bank_list);
        ButterKnife.bind(this);
        setTitle("支持银行和充值限额");
        // The adapter is attached before any data arrives, so the list stays empty until the
        // request succeeds.
        adapter = new NewPingAnSupportBankListAdapter();
        rcvBankList.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(rcvBankList, 0);
        // 获取平安支持银行列表
        getBankSupportBankList();
    }

    // 获取平安支持银行列表
    private void getBankSupportBankList() {
        DataMiner dataMiner = ZData.create(PingAnBankClass2Miners.class).getSupportBankList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Adapter and field updates are moved to the UI thread before the entity is read.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PingAnBankClass2Miners.SupportBankListEntity entity = (PingAnBankClass2Miners.SupportBankListEntity) dataMiner.getEntity();
                        modelArrayList = entity.getResponseData();
                        // With no banks, nothing is added or shown, not even the header row.
                        if (ListUtil.isNotEmpty(modelArrayList)) {
                            SupportBankModel model = new SupportBankModel("支持银行", "单笔限额(元)", "单日限额(元)");
                            // Index 0 matters: getDataItemViewType returns the position, and view
                            // type 0 is the one that inflates the head layout.
                            modelArrayList.add(0, model);
                            adapter.dataSetAndNotify(modelArrayList);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // The request runs without the framework loading indicator.
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    class NewPingAnSupportBankListAdapter extends RecyclerViewBaseAdapter<SupportBankModel, SimpleViewHolder> {

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, SupportBankModel itemData, int position) {
            TextView bankName = holder.itemView.findViewById(R.id.bank_name);
            TextView singleLimit = holder.itemView.findViewById(R.id.single_limit);
            TextView dayLimit = holder.itemView.findViewById(R.id.day_limit);
            View divider = holder.itemView.findViewById(R.id.divider);
            bankName.setText(itemData.getName());
            singleLimit.setText(itemData.getOneMoney());
            dayLimit.setText(itemData.getDayMoney());
            // This hides the divider only on the last row. For example, with a header plus 3 banks
            // getDataCount() is 4, so position 3 passes 3 >= 3 and has no divider.
            if (position >= getDataCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Because the view type equals the position, only position 0 gets the head layout.
            // Each other row has its own view type, so holders are never reused across positions.
            if (viewType == 0) {
                view = View.inflate(parent.getContext(), R.layout.item_new_ping_an_bank_list_head, null);
            } else {
                view = View.inflate(parent.getContext(), R.layout.item_new_ping_an_bank_list_normal, null);
            }
            return new SimpleViewHolder(view);
        }

        @Override
        protected int getDataItemViewType(int position) {
            return position;
        }
    }
}
