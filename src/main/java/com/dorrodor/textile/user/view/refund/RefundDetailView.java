/*
 * Shows one refund's details in a pull-to-refresh view. startLoad(String) stores the refund id,
 * and createDataMiner passes that id to the refund-detail request. When the Refund arrives,
 * bindView fills the header and info texts and builds the goods rows through initGoodsList, with
 * initState adding each row's state tags. It then shows or hides the evidence picture, which opens
 * a full-screen preview on tap. Last, it points the embedded RefundLogDataView at the refund
 * number and starts that view's own load.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.refund.Refund;
import com.dorrodor.textile.user.model.refund.RefundGoods;
import com.dorrodor.textile.user.service.RefundMiners;
import com.dorrodor.textile.user.view.order.OrderGoodsStateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class RefundDetailView extends PTRDataView<Refund> {

    /**
     * Read only by createDataMiner; it stays null until startLoad(String) sets it, so the
     * no-argument startLoad alone requests with a null id.
     */
    private String refundId;
    /**
     * Created on the first showLogDialog call and reused afterwards, so its refund id is loaded
     * only once.
     */
    private RefundLogDialog logDialog;

    public RefundDetailView(Context context) {
        this(context, null);
    }

    public RefundDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_refund_detail, null);
    }

    @Override
    protected void bindView(View parent, final Refund refund) {
        ViewGroup refundPicRl = (ViewGroup) ViewUtil.findView(parent, R.id.rl_refund_pic);
        TextView refundAmountTv = (TextView) ViewUtil.findView(parent, R.id.tv_refund_amount);
        TextView refundTimeTv = (TextView) ViewUtil.findView(parent, R.id.tv_refund_time);
        TextView refundStateTv = (TextView) ViewUtil.findView(parent, R.id.tv_refund_state);
        LinearLayout goodsLayout = (LinearLayout) ViewUtil.findView(parent, R.id.lv_goods);
        TextView reciverNameTv = (TextView) ViewUtil.findView(parent, R.id.tv_refund_name);
        TextView refundNumTv = (TextView) ViewUtil.findView(parent, R.id.tv_refund_num);
        TextView orderOddTv = (TextView) ViewUtil.findView(parent, R.id.tv_order_odd);
        TextView refundTime1Tv = (TextView) ViewUtil.findView(parent, R.id.tv_refund_time1);
        TextView refundCauseTv = (TextView) ViewUtil.findView(parent, R.id.tv_refund_cause);
        TextView refundDescribeTv = (TextView) ViewUtil.findView(parent, R.id.tv_refund_describe);
        RefundLogDataView logDataView = (RefundLogDataView) ViewUtil.findView(parent, R.id.dv_logs);
        // Only null or exactly "" hides the amount line; a whitespace-only message is still shown.
        if (refund.getRefund_amount_message() == null || refund.getRefund_amount_message().equals("")) {
            refundAmountTv.setVisibility(View.GONE);
        } else {
            refundAmountTv.setVisibility(View.VISIBLE);
            refundAmountTv.setText(StringUtil.normalizeYenSign(refund.getRefund_amount_message()));
        }
        refundTimeTv.setText(refund.getAdd_time());
        refundStateTv.setText(refund.getState_text());
        initGoodsList(goodsLayout, refund);
        // Name and phone are joined by a single space; Java string concatenation turns a null
        // field into the text "null" here.
        reciverNameTv.setText("退 货 人 ：" + refund.getReciver_name() + " " + refund.getReciver_phone());
        refundNumTv.setText("退货单号：" + refund.getRefund_sn());
        orderOddTv.setText("订单编号：" + refund.getOrder_sn());
        refundTime1Tv.setText("申请时间：" + refund.getAdd_time());
        // An empty reason leaves the label with nothing after the colon, rather than the text
        // "null".
        refundCauseTv.setText("退货原因：" + (StringUtil.isEmpty(refund.getReason_info()) ? "" : refund.getReason_info()));
        refundDescribeTv.setText("退货描述：" + (StringUtil.isEmpty(refund.getBuyer_message()) ? "" : refund.getBuyer_message()));
        // isNotBlank, so a whitespace-only pic_info hides the whole picture block as well.
        if (StringUtil.isNotBlank(refund.getPic_info())) {
            refundPicRl.setVisibility(VISIBLE);
            ZImageView refundPic = (ZImageView) ViewUtil.findView(refundPicRl, R.id.iv_refund_pic);
            refundPic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same pic_info string serves as the thumbnail source and as the preview
                    // argument.
                    getContext().startActivity(PreviewImageActivity.getIntent(getContext(), refund.getPic_info()));
                }
            });
            refundPic.load(refund.getPic_info());
        } else {
            refundPicRl.setVisibility(GONE);
        }
        // The log view is keyed by refund_sn, not by refundId, and the number must be set before
        // startLoad because its createDataMiner reads that field.
        logDataView.setRefund_sn(refund.getRefund_sn());
        logDataView.startLoad();
    }

    /**
     * Rebuilds the goods rows from nothing on every bind; removeAllViews runs in both branches so
     * a rebind never stacks rows on top of old ones.
     */
    private void initGoodsList(LinearLayout goodsLayout, final Refund refund) {
        if (ListUtil.isEmpty(refund.getGoods_list())) {
            goodsLayout.removeAllViews();
            goodsLayout.setVisibility(GONE);
        } else {
            goodsLayout.removeAllViews();
            goodsLayout.setVisibility(View.VISIBLE);
            int count = ListUtil.size(refund.getGoods_list());
            for (int i = 0; i < count; i++) {
                RefundGoods goods = refund.getGoods_list().get(i);
                View item = View.inflate(getContext(), R.layout.item_refund_list_goods, null);
                ZImageView cover = (ZImageView) ViewUtil.findView(item, R.id.iv_goods);
                TextView name = (TextView) ViewUtil.findView(item, R.id.tv_name);
                TextView num = (TextView) ViewUtil.findView(item, R.id.tv_num);
                TextView price = (TextView) ViewUtil.findView(item, R.id.tv_price);
                FlowLayout state = (FlowLayout) ViewUtil.findView(item, R.id.fl_state);
                View divider = ViewUtil.findView(item, R.id.v_divider);

                cover.load(goods.getGoods_image());
                name.setText(goods.getGoods_name());
                num.setText("x" + goods.getGoods_num());
                price.setText(goods.getGoods_price());
                // Only the last row hides its divider; with 3 goods, rows 0 and 1 show one and row
                // 2 does not.
                divider.setVisibility(i == count - 1 ? GONE : View.VISIBLE);
                initState(getContext(), state, goods.getFunc_states());
                goodsLayout.addView(item);
                // The listener goes on the whole container, so each pass replaces the previous
                // one; a tap anywhere in the goods area opens the order detail for this refund's
                // order_sn.
                goodsLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.open(getContext(), "OrderDetailActivity?params_ordersn=" + refund.getOrder_sn());
                    }
                });
            }
        }
    }

    /**
     * Fills a title/content pair; null or blank content shows "无" instead.
     */
    private void initItemData(View item, String s, String content) {
        TextView title = (TextView) ViewUtil.findView(item, R.id.tv_title);
        TextView contentTv = (TextView) ViewUtil.findView(item, R.id.tv_content);
        title.setText(s);
        contentTv.setText(StringUtil.isNotBlank(content) ? content : "无");
    }

    /**
     * Clears the flow layout first, then adds one tag per Function; a null or empty list hides the
     * layout and returns early.
     */
    private void initState(Context context, FlowLayout state, ArrayList<Function> funcStates) {
        state.removeAllViews();
        if (ListUtil.isEmpty(funcStates)) {
            state.setVisibility(View.GONE);
            return;
        }
        for (Function func : funcStates) {
            OrderGoodsStateView stateView = new OrderGoodsStateView(context);
            // A 5dp right margin, converted to pixels for the screen density, spaces neighbouring
            // tags.
            int margin = DensityUtil.dp2px(context, 5);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            stateView.setLayoutParams(params);
            params.setMargins(0, 0, margin, 0);
            // The margins were changed after the first setLayoutParams, so this second call
            // applies them.
            stateView.setLayoutParams(params);
            stateView.setTextSize(12);
            stateView.setFunction(func);
            state.addView(stateView);
        }

    }

    /**
     * Sets the id before starting, because createDataMiner reads refundId.
     */
    public void startLoad(String refundId) {
        this.refundId = refundId;
        startLoad();
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return ZData.create(RefundMiners.class).getRefundDetail(refundId, dataMinerObserver);
    }

    private void showLogDialog(String refundId) {
        if (logDialog == null) {
            logDialog = RefundLogDialog.BuildDialog(getContext());
            logDialog.startLoad(refundId);
        }
        logDialog.show();
    }

}
