/*
 * Lists the goods of one order that can be refunded and collects how many of each to return.
 * startLoad(orderSn, goodsIds) stores the order and an optional id filter, then the base list view
 * asks a miner for the refundable goods. getDataFromMiner keeps the response model, narrows it to
 * the chosen ids and posts UI work: it resets edits, notifies OnCallBack, adds a header once and
 * adds a fresh RefundApplyInputInfoView footer. Every checkbox or count change rebuilds a
 * RefundableModelNew from the rows and pushes it into that footer, and commitApply is forwarded to
 * the footer.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundableModelNew;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefundableGoodsListView extends PTRListDataView<RefundableModelNew.RefundGoodsNew> {

    private OnCallBack onCallBack;
    RefundApplyInputInfoView inputInfoView;
    private String orderSn;
    /**
     * Comma-separated goods ids the caller chose; when set, only those goods are listed.
     */
    private String goodsIds;
    /**
     * Keys are goodsId + "". The map is cleared on every new load, so edits never carry over from
     * an earlier response.
     */
    private ArrayMap<String, Integer> editMap = new ArrayMap<>();//记录修改过数量的商品及其数量
    private ErpRefundApplyHeaderView refundApplyHeaderView;
    /**
     * This is the last response model. Row binding reads its is_daifa flag, so rows bind only
     * after getDataFromMiner has set it.
     */
    private RefundableModelNew model;

    public RefundableGoodsListView(Context context) {
        super(context);
        initView(context, null);
    }

    private void setApplyNum(String num) {
        inputInfoView.setApplyNum(num);
    }

    /**
     * Rebuilds the footer's model from the current rows and edits, keeping the stored orderSn.
     */
    private void dataChange() {
        RefundableModelNew model = new RefundableModelNew(getSelectedGoodsList());
        inputInfoView.setData(model, orderSn);
    }

    /**
     * Works on copies, so an edited count never changes the adapter's own rows. Example: a good
     * with canApplyNum 5 edited to 2 yields a copy with 2; if edited to 0 it is left out. Unedited
     * goods keep the server count.
     */
    private ArrayList<RefundableModelNew.RefundGoodsNew> getSelectedGoodsList() {
        ArrayList<RefundableModelNew.RefundGoodsNew> datas = new ArrayList<>();
        // Before the adapter exists, the list is empty.
        if (adapter == null)
            return datas;
        for (int i = 0; i < adapter.getDataCount(); i++) {
            RefundableModelNew.RefundGoodsNew data = adapter.dataGet(i);
            RefundableModelNew.RefundGoodsNew data_tmp = RefundableModelNew.RefundGoodsNew.Copy(data);
            if (editMap.containsKey(data.getGoodsId() + "")) {
                data_tmp.setCanApplyNum(editMap.get(data.getGoodsId() + ""));
            }
            if (data_tmp.getCanApplyNum() > 0) {
                datas.add(data_tmp);
            }
        }
        return datas;
    }

    private void initRefundApplyHeader() {
        // The header is added once per view, and later loads reuse it.
        if (refundApplyHeaderView != null) {
            return;
        }
        ErpRefundApplyHeaderView headerView = new ErpRefundApplyHeaderView(getContext());
        refundApplyHeaderView = headerView;
        adapter.addHeaderView(headerView);
    }

    /**
     * A new footer is created on every load. The caller clears the old footer first, so only one
     * input view exists.
     */
    private void initRefundApplyInput(RefundableModelNew model) {
        inputInfoView = new RefundApplyInputInfoView(getContext());
        inputInfoView.setData(model, orderSn);
        adapter.addFooterView(inputInfoView);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The list is a single fixed page: pull-to-refresh and load-more are off, and rows are
        // separated by a 2dp divider.
        setCanRefresh(false);
        setCanLoadMore(false);
        asList(new ListDivider(context, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context, 2f), getResources().getColor(R.color.common_bg_dark)));
    }

    public void commitApply() {
        // There is nothing to commit until the first load has built the footer.
        if (inputInfoView == null) {
            return;
        }
        inputInfoView.commitApply();
    }

    @Override
    protected RecyclerViewBaseAdapter<RefundableModelNew.RefundGoodsNew, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<RefundableModelNew.RefundGoodsNew, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(getContext(), R.layout.item_refund_goods, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final RefundableModelNew.RefundGoodsNew refundGoods, int position) {
                ZImageView iv_goods = (ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_goods);
                TextView tv_goods_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_goods_title);
                TextView tv_goods_price = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_goods_price);
                TextView tv_goods_sum = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_goods_sum);
                CountView2 count_view = (CountView2) ViewUtil.findView(holder.itemView, R.id.count_view);

                final CheckedTextView checkedTextView = (CheckedTextView) ViewUtil.findView(holder.itemView, R.id.ct_select_goods);
                checkedTextView.setVisibility(View.VISIBLE);
                checkedTextView.setChecked(refundGoods.isCheck());
                checkedTextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkedTextView.setChecked(!checkedTextView.isChecked());
                        refundGoods.setCheck(checkedTextView.isChecked());
                        dataChange();
                    }
                });

                //由于onCountChangedListener变化会回调，所在把listener刷新为null
                count_view.setOnCountChangedListener(null);

                // The stepper runs from 0 to the server's canApplyNum, and zero is allowed, so
                // counting down to nothing drops the row from the footer's list.
                count_view.setMax(refundGoods.getCanApplyNum());
                count_view.setMaxHint("您最多可退换" + refundGoods.getCanApplyNum() + "件");
                count_view.setMin(0);
                count_view.setCountIsZero(true);
                count_view.setMinHint("您当前修改的商品将不参与退货");
                // Quantities are editable only when the model's is_daifa flag is set. The count
                // text is dark (#333333) when editable and grey (#999999) otherwise.
                count_view.setCanReviseNum(model.isIs_daifa());
                count_view.setTvCountColor(ColorUtil.parseColorOrBlack(model.isIs_daifa() ? "#333333" : "#999999"));
                String goodsKey = refundGoods.getGoodsId() + "";
                // A recycled row shows the user's edited count if there is one, else the full
                // refundable amount. This runs while the listener is null, so restoring the count
                // records nothing.
                int originCount = editMap.containsKey(goodsKey) ? editMap.get(goodsKey) : refundGoods.getCanApplyNum();
                count_view.setCount(originCount);

                // The listener is installed after setCount, so only later changes reach it. It
                // stores the count, rebuilds the footer model and shows the count as the apply
                // number.
                count_view.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int count) {
                        editMap.put(refundGoods.getGoodsId() + "", count);
                        dataChange();
                        setApplyNum(String.valueOf(count));
                    }
                });
                // Passes the stepper's reported text straight to the footer's apply number,
                // without touching editMap.
                count_view.setSoundMonitor(new CountView.isSoundMonitor() {
                    @Override
                    public void isMonitor(String ss) {
                        setApplyNum(ss);
                    }
                });

                iv_goods.load(refundGoods.getGoodsImageUrl());
                tv_goods_title.setText(refundGoods.getGoodsName() + "(" + refundGoods.getGoodsSpec() + ")");
                tv_goods_price.setText("¥" + refundGoods.getGoodsPrice() + "/件");
                tv_goods_sum.setText("x" + refundGoods.getCanApplyNum());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Both miners fetch the refundable goods of the stored orderSn with automatic retry off.
        // The goods id filter is applied afterwards, in getDataFromMiner.
        DataMiner dataMiner = ZData.getMiner(RefundMiners.class).getRefundableGoodsList(orderSn, observer);

        dataMiner.setAutoRetry(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        DataMiner dataMiner = ZData.getMiner(RefundMiners.class).getRefundableGoodsList(orderSn, observer);

        dataMiner.setAutoRetry(false);
        return dataMiner;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the footer, which is built only after the first load that returns a
        // model.
        inputInfoView.onActivityResult(requestCode, resultCode, data);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * orderSn must be stored before loading, because both miners read it. goodsIds may be empty
     * for all goods of the order.
     */
    public void startLoad(String orderSn, String goodsIds) {
        this.orderSn = orderSn;
        this.goodsIds = goodsIds;
        startLoad();
    }

    @Override
    protected ArrayList<RefundableModelNew.RefundGoodsNew> getDataFromMiner(DataMiner miner) {

        RefundMiners.RefundableEntityNew entity = (RefundMiners.RefundableEntityNew) miner.getData();
        model = entity.getResponseData();
        // The request takes no goods ids, so the caller's choice narrows the answer here.
        if (model != null && StringUtil.isNotEmpty(goodsIds) && model.getGoods_list() != null) {
            List<String> ids = Arrays.asList(goodsIds.split(","));
            ArrayList<RefundableModelNew.RefundGoodsNew> chosen = new ArrayList<>();
            for (RefundableModelNew.RefundGoodsNew goods : model.getGoods_list()) {
                if (ids.contains(goods.getGoodsId())) {
                    chosen.add(goods);
                }
            }
            model.setGoods_list(chosen);
        }

        if (model != null) {
            // View changes are posted to the UI thread, while the narrowed list is returned at
            // once for the base view to show.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing first drops counts edited during an earlier load. Removing the
                    // footers before initRefundApplyInput leaves a single input view.
                    editMap.clear();
                    getAdapter().clearFooterView();

                    if (onCallBack != null)
                        onCallBack.onCallBack(model);

                    //头部
                    initRefundApplyHeader();
                    //尾部
                    initRefundApplyInput(model);
                }
            });
            return model.getGoods_list();
        }
        // With no model, no rows are returned, and the header, footer and callback stay as they
        // were.
        return null;
    }

    public RefundableGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public interface OnCallBack {
        void onCallBack(RefundableModelNew model);
    }
}
