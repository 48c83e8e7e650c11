/*
 * Shows the goods of one refund order as an editable list for a refund application, and is meant
 * to be filled once rather than paged or pulled to refresh. The list data comes from
 * BillMiners.getErpDetailNew using the order serial that setData stores, so setData has to run
 * before a load starts. getDataFromMiner keeps the returned detail model and returns its goods
 * list for the rows. It also posts the header and the input footer to the UI thread. Each row's
 * counter writes the chosen amount into editMap, and dataChange then pushes the rebuilt selection
 * to the footer, which commitApply and onActivityResult also reach.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundDetailModel;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundDetailModel.RefundOrderGoodsListBean;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView2;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * 编辑申请退款商品
 */
public class RedactRefundableView extends PTRListDataView<RefundOrderGoodsListBean> {

    /**
     * Order serial read each time a refresh or load-more miner is created; it is only set through
     * setData.
     */
    private String refundOrderSn;
    /**
     * Last loaded refund detail, null until the first response; row binding reads its channel id
     * to decide whether counts can be changed.
     */
    private ErpRefundDetailModel model;
    /**
     * Footer built from the loaded detail; it stays null before the first load, which is why
     * commitApply checks it.
     */
    private ErpRefundApplyInputInfoView inputInfoView;
    private OnCallBack onCallBack;
    /**
     * When true, every row hides its delete button.
     */
    private boolean isApplyAgain;//再次申请

    /**
     * Count chosen per row, keyed by the goods id as a string; it overrides the item's
     * applyRefundNum in binding and in getSelectedGoodsList. Deleting a row does not remove its
     * entry, but only rows still in the adapter are read.
     */
    private ArrayMap<String, Integer> editMap = new ArrayMap<>();



    /**
     * Both constructors end in initView, so the list settings are the same however the view is
     * created.
     */
    public RedactRefundableView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public RedactRefundableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    /**
     * Passes the raw count text to the footer.
     */
    private void setApplyNum(String applyNum) {
        inputInfoView.setApplyNum(applyNum);
    }


    /**
     * 商品信息改变
     */
    private void dataChange() {
        // Rebuilt from scratch on every counter change, so the footer always receives the full
        // current selection.
        inputInfoView.setRefundOrderGoodsListBean(getSelectedGoodsList());
    }

    /**
     * Builds the footer's goods list by walking the adapter data, writing any edited count onto
     * the result of Copy, and keeping entries with a positive count. For example, an item with
     * applyRefundNum 5 and editMap "12"→2 is added with 2. The count is written to the result of
     * Copy and not to the adapter item, because binding uses the item's applyRefundNum as the
     * counter maximum.
     */
    private ArrayList<RefundOrderGoodsListBean> getSelectedGoodsList() {
        ArrayList<RefundOrderGoodsListBean> list = new ArrayList<>();
        // Before the adapter exists there are no rows, so the result is empty.
        if (adapter == null) {
            return list;
        }
        for (int i = 0; i < adapter.getDataCount(); i++) {
            RefundOrderGoodsListBean refundOrderGoodsListBean = adapter.dataGet(i);
            RefundOrderGoodsListBean refundOrderGoodsListBeanCopy = RefundOrderGoodsListBean.Copy(refundOrderGoodsListBean);
            if (editMap.containsKey(String.valueOf(refundOrderGoodsListBean.getGoodsId()))) {
                refundOrderGoodsListBeanCopy.setApplyRefundNum(editMap.get(String.valueOf(refundOrderGoodsListBean.getGoodsId())));
            }
            if (refundOrderGoodsListBeanCopy.getApplyRefundNum() > 0) {
                list.add(refundOrderGoodsListBeanCopy);
            }
        }

        return list;
    }

    /**
     * 初始化头部  （退换货申请）
     */
    private void initRefundApplyHeader() {
        // Adds a header row every time a detail finishes loading.
        ErpRefundApplyHeaderView headerView = new ErpRefundApplyHeaderView(getContext());
        adapter.addHeaderView(headerView);
    }

    /**
     * 初始化尾部
     */
    private void initRefundApplyInput(ErpRefundDetailModel mode) {
        // Replaces the footer reference, so later counts and commitApply go to the footer built
        // from the newest model.
        inputInfoView = new ErpRefundApplyInputInfoView(getContext());
        inputInfoView.initData(mode);
        adapter.addFooterView(inputInfoView);
    }


    private void initView(Context context, AttributeSet attrs) {
        // Paging and pull-to-refresh gestures are both off, and the list uses a 2dp divider in the
        // dark background colour.
        setCanRefresh(false);
        setCanLoadMore(false);
        ListDivider listDivider = new ListDivider(context, RecyclerView.VERTICAL, DensityUtil.dip2px(context, 2), getResources().getColor(R.color.common_bg_dark));
        asList(listDivider);
    }


    /**
     * Does nothing until a detail has loaded and the footer exists.
     */
    public void commitApply() {
        if (inputInfoView == null) {
            return;
        }
        inputInfoView.commitApply();
    }


    @Override
    protected RecyclerViewBaseAdapter<RefundOrderGoodsListBean, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<RefundOrderGoodsListBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated with no parent, the same way for every row.
                View view = View.inflate(RedactRefundableView.this.getContext(), com.dorrodor.textile.shoppingmall.R.layout.item_refund_goods, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final RefundOrderGoodsListBean item, final int dataIndex) throws ParseException {
                //资源实例化
                ZImageView zImageView = ViewUtil.findView(holder.itemView, com.dorrodor.textile.shoppingmall.R.id.iv_goods);
                TextView tv_title = ViewUtil.findView(holder.itemView, com.dorrodor.textile.shoppingmall.R.id.tv_goods_title);
                TextView tv_goods_price = ViewUtil.findView(holder.itemView, com.dorrodor.textile.shoppingmall.R.id.tv_goods_price);
                TextView tv_goods_sum = ViewUtil.findView(holder.itemView, com.dorrodor.textile.shoppingmall.R.id.tv_goods_sum);
                TextView tv_del = ViewUtil.findView(holder.itemView, com.dorrodor.textile.shoppingmall.R.id.tv_del);
                CountView2 count_view = ViewUtil.findView(holder.itemView, com.dorrodor.textile.shoppingmall.R.id.count_view);

                // The bounds are 1 to the item's own refundable number. For example, 3 gives the
                // hint "最多可退换3件", and a row cannot go to 0; removing a row happens only through
                // delete.
                count_view.setMax(item.getApplyRefundNum());
                count_view.setMaxHint("您最多可退换" + item.getApplyRefundNum() + "件");
                count_view.setMin(1);
                count_view.setMinHint("申请数量不能为0");
                // The count is editable only when the channel id is nonzero. With no model yet,
                // the counter keeps its default.
                if (null != model) {
                    count_view.setCanReviseNum(model.getChannelId() != 0);
                }
                tv_del.setVisibility(isApplyAgain ? View.GONE : View.VISIBLE);

                int goodsId = item.getGoodsId();
                // editMap is keyed by the goods id as a string
                String goodsKey = String.valueOf(goodsId);
                // Holders are recycled, so the edited count is restored from editMap and otherwise
                // falls back to the item's full number.
                count_view.setCount(editMap.containsKey(goodsKey) ? editMap.get(goodsKey) : item.getApplyRefundNum());
                count_view.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int i) {
                        // The map is updated first, because dataChange reads it to rebuild the
                        // footer list.
                        editMap.put(String.valueOf(item.getGoodsId()), i);
                        dataChange();
                        setApplyNum(String.valueOf(i));
                    }
                });
                // Passes the counter's string straight to the footer as the apply number.
                count_view.setSoundMonitor(new CountView.isSoundMonitor() {
                    @Override
                    public void isMonitor(String s) {
                        setApplyNum(s);
                    }
                });

                zImageView.load(item.getGoodsImageUrl());
                tv_title.setText(item.getGoodsName());
                tv_goods_price.setText("¥" + item.getGoodsPrice() + "/件");
                // Shows the refundable maximum, not the edited count.
                tv_goods_sum.setText("x" + item.getApplyRefundNum());
                tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row by the index captured at bind time. notifyDataSetChanged
                        // then rebinds every row, so later rows get new indices.
                        RedactRefundableView.this.getData().remove(dataIndex);
                        inputInfoView.remove(item.getGoodsId());
                        notifyDataSetChanged();
                        ToastUtil.show(RedactRefundableView.this.getContext(), "删除成功");
                    }
                });
            }

        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Same request as the refresh miner, with the loading indicator turned off.
        DataMiner dataMiner = ZData.getMiner(BillMiners.class).getErpDetailNew(refundOrderSn, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Same request as load-more. The list comes from this single detail call.
        DataMiner dataMiner = ZData.getMiner(BillMiners.class).getErpDetailNew(refundOrderSn, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the footer.
        inputInfoView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must be called before the first load, because the miners read the serial when they are
     * created.
     */
    public void setData(String data, boolean isAgin) {
        this.refundOrderSn = data;
        this.isApplyAgain = isAgin;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    protected ArrayList<RefundOrderGoodsListBean> getDataFromMiner(DataMiner miner) {
        // Header and footer changes are posted through TaskUtil.runOnUiThread so view work happens
        // on the UI thread. The goods list is returned right away to the base class.
        BillMiners.ErpRefundDetailEntity refundDetailEntity = (BillMiners.ErpRefundDetailEntity) miner.getEntity();
        model = refundDetailEntity.getResponseData().getData();
        if (model != null) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Old footers are cleared so a reload does not stack input views. The callback
                    // sees the model before the new header and footer are built.
                    getAdapter().clearFooterView();
                    if (null != onCallBack) {
                        onCallBack.onCallBack(model);
                    }
                    initRefundApplyHeader();
                    initRefundApplyInput(model);
                }
            });

            // Returns null when the response has no model.
            return model.getRefundOrderGoodsViewVOList();
        }

        return null;
    }


    /**
     * Receives each loaded detail model.
     */
    public interface OnCallBack {
        void onCallBack(ErpRefundDetailModel erpRefundDetailModel);
    }
}
