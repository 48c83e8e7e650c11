/*
 * Shows a paged, pull-to-refresh list of payment detail records, fetched 20 at a time through
 * PaymentMiners.getPaymentDetails. Each request carries the filter fields stored by setParm,
 * setTime and setTransType. Paging state is kept in two counters: the create methods pick the page
 * to ask for, and getDataFromMiner commits it and records the server's hasMore flag, which
 * hasMoreData then reports. The adapter sorts each item into one of three row kinds (order,
 * repayment or opening-balance), and each kind has its own layout and its own binding branch.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentDetailsModel.DataBean;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * The filter setters only store values. They take effect on the next refresh or load-more, because
 * the create methods read the fields when they build the miner.
 */
public class PaymentDetailView extends PTRListDataView<DataBean> {

    /**
     * These row view types are returned by getDataItemViewType. They pick the layout in
     * onCreateDataViewHolder and the binding branch in onBindDataViewHolder.
     */
    public static final int TYPE_ORDER = 0;
    public static final int TYPE_REPAYMENT = 1;
    public static final int TYPE_START = 2;

    /**
     * The page index starts at 1. Refresh resets it to 1, and load-more requests the next page,
     * which becomes the current page once its data arrives.
     */
    private int page = 1;
    /**
     * Page number of the request in flight. It is copied into page only in getDataFromMiner, so a
     * load-more that never delivers data leaves page unchanged, and the next load-more asks for
     * the same page again.
     */
    private int requestPage = 1;
    /**
     * Set from the latest response's hasMore flag. hasMoreData returns it without looking at the
     * list it receives.
     */
    private boolean hasMore = false;
    /**
     * Filter values are passed unchanged to every getPaymentDetails call and are null until set.
     * transType is set only by setTransType, the others by setParm, and setTime replaces just the
     * two times.
     */
    private String creditOrderState;
    private String startTime;
    private String endTime;
    private String contractNo;
    private String transType;
    /**
     * Boxed, so it can stay null when setParm receives null.
     */
    private Long period;

    public PaymentDetailView(Context context) {
        this(context, null);
    }

    public PaymentDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ArrayList<DataBean> getDataFromMiner(DataMiner miner) {
        // The cast assumes the result came from getPaymentDetails, the only request both create
        // methods make.
        PaymentMiners.PaymentDetailsEntity entity = (PaymentMiners.PaymentDetailsEntity) miner.getData();
        hasMore = entity.hasMore();
        // The page is committed only now that data has arrived. For example, with page 2,
        // load-more sets requestPage to 3, and this line makes page 3.
        page = requestPage;
        return entity.getResponseData().getData();
    }

    @Override
    protected RecyclerViewBaseAdapter<DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<DataBean, SimpleViewHolder>(){

            @Override
            protected int getDataItemViewType(int position) {
                DataBean entity = dataGet(position);
                // The opening-balance check runs first. An item whose goods name contains the
                // marker text and whose transType is 20 is therefore TYPE_START even when it has a
                // skuId.
                if (entity != null && StringUtil.containsText(entity.getGoodsName(), "期初")&&entity.getTransType()==20) {
                    return TYPE_START;
                }
                // A null entity, or one without a skuId, falls through to TYPE_REPAYMENT.
                if (entity != null && entity.getSkuId() != null) {
                    return TYPE_ORDER;
                } else {
                    return TYPE_REPAYMENT;
                }
            }

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

                // Each view type inflates its own layout, so each binding branch must look up only
                // the view ids present in that layout.
                if (viewType == TYPE_ORDER) {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_order_payment_detail, null));
                } else if(viewType == TYPE_START){
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_repayment_payment_start_detail, null));
                }else {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_repayment_payment_detail, null));
                }
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, DataBean entity, int position) {
                TextView tv_title_type = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_title_type);
                tv_title_type.setText(entity.getTransType_cn());

                TextView tv_time = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_time);
                // creditOrderState 1 shows the pay time, and any other value shows the reliance
                // time. TYPE_START rows overwrite this further down with the reliance time
                // regardless.
                if(entity.getCreditOrderState()==1){
                    tv_time.setText("支付时间："+entity.getPayTime());
                }else {
                    tv_time.setText("入账时间："+entity.getRelianceTime());
                }
                // The view type is recomputed from the item with the same rules as
                // getDataItemViewType, rather than read from the holder.
                if (getDataItemViewType(position) == TYPE_ORDER) {
                    TextView tv_associated_number = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_associated_number);
                    tv_associated_number.setText(entity.getRelatedSn());

                    TextView tv_already_goodname = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_already_goodname);
                    tv_already_goodname.setText(StringUtil.emptyIfBlank(entity.getGoodsName())+"  "+StringUtil.emptyIfBlank(entity.getGoodsSpec()));

                    TextView tv_member_price_mark = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_member_price_mark);
                    if (entity.getVipPriceMark() == 1) {
                        tv_member_price_mark.setVisibility(View.VISIBLE);
                    } else {
                        tv_member_price_mark.setVisibility(View.GONE);
                    }

                    TextView tv_total_price = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_total_price);
                    // payType 0 gets a minus sign and one color; any other value gets a plus sign
                    // and the other color.
                    if (entity.getPayType()==0) {//支付0入账1
                        tv_total_price.setText("-" + entity.getTotalPrice());
                        tv_total_price.setTextColor(Color.parseColor("#0FB983"));
                    } else {
                        tv_total_price.setText("+" + entity.getTotalPrice());
                        tv_total_price.setTextColor(Color.parseColor("#FF2D51"));
                    }


                    TextView tv_number_and_price = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_number_and_price);
                    // Shows the quantity times the formatted unit price inside full-width
                    // parentheses; for example, 3 and 12.00 give （3×12.00）.
                    tv_number_and_price.setText("（" + entity.getGoodsNum() + "×" + entity.getGoodsPrice_fmt() + "）");

                    TextView tv_goods_no = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_no);
                    tv_goods_no.setText("商品编码：" + entity.getSkuId() + "");

                    ZImageView iv_picture_already = (ZImageView) ViewUtil.findView(viewHolder.itemView, R.id.iv_picture_already);
                    iv_picture_already.load(entity.getGoodsImage());

                } else if (getDataItemViewType(position) == TYPE_START) {
                    TextView tv_start_amount = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_start_amount);
                    TextView tv_start_amount_title = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_start_amount_title);
                    tv_start_amount_title.setText(entity.getGoodsName());
                    tv_start_amount.setText(entity.getAmount_fmt());

                    // The sign of the raw amount, not the formatted text, picks the color. A
                    // negative amount uses the same color as payType-0 totals, while zero and
                    // positive amounts use the other one.
                    if(entity.getAmount() < 0){
                        tv_start_amount.setTextColor(Color.parseColor("#0FB983"));
                    }else{
                        tv_start_amount.setTextColor(Color.parseColor("#FF2D51"));
                    }
                    tv_time.setText("入账时间：" + entity.getRelianceTime());
                }else {

                    TextView tv_associated_number = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_associated_number);
                    tv_associated_number.setText(entity.getRelatedSn());
                    TextView tv_money = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_money);
                    TextView tv_goods_name = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_name);
                    tv_goods_name.setText(entity.getGoodsName());
                    // Hidden when the goods name is empty, so the row does not show a blank line.
                    tv_goods_name.setVisibility(StringUtil.isEmpty(entity.getGoodsName())?View.GONE:View.VISIBLE);
                    // transType 42 selects the first prefix and any other value the second. Both
                    // prefixes are five characters long.
                    SpannableString spannableString=new SpannableString((entity.getTransType()==42?"退款金额：":"还款金额：") +entity.getAmount_fmt());
                    // The span starts at index 5, just past either prefix, so only the formatted
                    // amount is colored.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")),5,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_money.setText(spannableString);

                }
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Asks for the page after the last committed one. page itself is advanced later, in
        // getDataFromMiner, not here.
        requestPage = page + 1;
        return ZData.getMiner(PaymentMiners.class).getPaymentDetails(requestPage, 20, creditOrderState, startTime, endTime, contractNo,period,transType, observer);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh resets both counters, so the next load-more asks for page 2.
        page = 1;
        requestPage = 1;
        return ZData.getMiner(PaymentMiners.class).getPaymentDetails(page, 20, creditOrderState, startTime, endTime, contractNo,period,transType, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<DataBean> entityArrayList) {
        return hasMore;
    }

    //初始化
    public void setParm(String creditOrderState, String contractNo, Long period, String startTime, String endTime) {
        this.creditOrderState = creditOrderState;
        this.contractNo = contractNo;
        this.period = period;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    //时间
    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    //联动过滤
    public void setTransType(String transType) {
        this.transType = transType;
    }
}
