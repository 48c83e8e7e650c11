/*
 * Shows a dialog anchored to the bottom of the screen that lists a store's vouchers and lets the
 * user claim one by tapping it. The constructor binds the views, builds the adapter and routes
 * each tap to getVoucher. getVoucher sends the stored store id and the tapped voucher's id through
 * the StoreMiners service and shows the reply as a toast. bindData must run before any tap,
 * because it sets the storeId field that every claim request reads; until then storeId is null.
 * The confirm button only closes the dialog.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.goods.Voucher;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsVouvherAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

/**
 * 优惠券选择弹窗
 * 
 */
public class GoodsVoucherDialog extends DialogView {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.rv_data)
    ZRecyclerView rvData;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    private GoodsVouvherAdapter adapter;
    /**
     * Store whose vouchers are listed; only bindData writes it, and only the tap callback reads
     * it.
     */
    private String storeId;
    private GoodsVoucherDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId, layoutResId);
    }
    private GoodsVoucherDialog(Context context, int themeResId, View view) {
        super(context, themeResId, view);
    }
    /**
     * Fires the claim request without waiting for it; the outcome is handled only in the observer,
     * so nothing is returned to the caller.
     */
    private void getVoucher(String storeID,String voucherID){
        ZData.getService(StoreMiners.class).getVoucher(storeID, voucherID, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
               TaskUtil.post(new Runnable() {
                   @Override
                   public void run() {
                       // The reply can arrive after the dialog's view is gone, so the toast is
                       // skipped when there is no view or context to show it in.
                       if (getView()!=null && getView().getContext()!=null){
                           BaseDataEntity dataEntity=(BaseDataEntity) dataMiner.getData();
                           // A non-empty message from the server is shown as it is; otherwise the
                           // fixed "claimed successfully" text is used.
                           if (StringUtil.hasText(dataEntity.getResponseMsg())){
                               ToastUtil.show(getView().getContext(), dataEntity.getResponseMsg());
                           }else {
                               ToastUtil.show(getView().getContext(), "领取成功");
                           }
                       }
                   }
               });

            }

            // Errors get no toast from this dialog; the method only returns false.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

        }).execute();
    }
    public GoodsVoucherDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.view_dialog_goods_common);
        // Binding has to follow the this(...) call that inflates the layout, because title and
        // rvData are used on the lines below.
        ButterKnife.bind(this, getView());
        setAnimation(com.jalrator.textile.common.R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        title.setText("优惠券");
        adapter = new GoodsVouvherAdapter();
        adapter.setOnCallBack(new GoodsVouvherAdapter.OnCallBack() {
            @Override
            public void OnCallBack(Voucher voucher) {
                getVoucher(storeId,voucher.getVoucher_id());

            }
        });
        rvData.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(rvData, 0);
    }
    /**
     * Replaces the adapter's list with voucherList, refreshes it and records storeId for later
     * claim requests.
     */
    public void bindData(String storeId, ArrayList<Voucher> voucherList) {
        this.storeId = storeId;
        adapter.dataSetAndNotify(voucherList);
    }
    @OnClick(R2.id.tv_sure)
    public void onViewClicked() {
        dismiss();
    }
}
