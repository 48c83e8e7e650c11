/*
 * Shows one store's block on the settlement page: the store name, a list of its goods with status
 * labels and, for stores whose first channel id is 0, a shipping panel with an express choice and
 * goods, shipping and total amounts. binData is the entry point. It records the receiver flag and
 * copies the express options into postBeanList through handlePostData, which also picks the
 * preselected option. It then fills the goods list and builds the shipping panel from that
 * selection. Clicks on the express and note rows open dialogs whose results are kept in
 * selectPostBean and leaveMessageStr and passed out through SettlementOrderItemCallBack.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZEditDialogBottom;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;

public class SettlementOrderItemView extends LinearLayout {
    @BindView(R2.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R2.id.rcv_goods)
    ZRecyclerView rcvGoods;
    @BindView(R2.id.tv_express)
    TextView tvGoodsExpress;
    @BindView(R2.id.tv_goods_express_tip)
    TextView tvGoodsExpressTip;
    @BindView(R2.id.tv_leave_message_content)
    TextView tvLeaveMessageContent;
    @BindView(R2.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R2.id.tv_express_amount)
    TextView tvExpressAmount;
    @BindView(R2.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R2.id.ll_zhi_fa)
    LinearLayout llZhiFa;

    /**
     * Store last bound by binData; initZhiFaLayout reads its goods total, so it must be set before
     * that method runs.
     */
    private NewCartModel.CartStoreBean storeBean;
    /**
     * Express options for the current store; the same list instance is cleared and refilled on
     * each bind and is handed to the express dialog.
     */
    private ArrayList<BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean> postBeanList = new ArrayList<>();
    /**
     * Chosen express option, either the one flagged as checked in the bound data or the one picked
     * in the dialog; null means none is chosen, and the shipping amount then shows 0.00.
     */
    private BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean selectPostBean;

    /**
     * Trimmed note from the last confirmed note dialog, used to prefill that dialog when it is
     * opened again.
     */
    private String leaveMessageStr;

    /**
     * True when the order has no receiver; while set, the express dialog cannot be opened.
     */
    private boolean noReceiver;

    private SettlementOrderItemCallBack settlementOrderItemCallBack;

    /**
     * Lets the owning screen learn the user's express pick and note text; each method is called
     * only when a listener has been set.
     */
    public interface SettlementOrderItemCallBack {
        void onExpressCallBack(BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean);

        void onNoteCallBack(String note);
    }

    public void setSettlementOrderItemCallBack(SettlementOrderItemCallBack settlementOrderItemCallBack) {
        this.settlementOrderItemCallBack = settlementOrderItemCallBack;
    }

    public SettlementOrderItemView(Context context) {
        this(context, null);
    }

    public SettlementOrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before binding, because binding looks up every
     * annotated field by id inside that layout.
     */
    public SettlementOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.item_settlement_order_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Rebinds the view for one store. noReceiver is stored even when the method returns early on a
     * null store or an empty goods list, and in that case all earlier content stays on screen.
     */
    public void binData(NewCartModel.CartStoreBean storeBean, BatchBuyOtherFeeModel.BuyOtherFeeModel mBuyOtherFeeModel, boolean noReceiver) {
        this.noReceiver = noReceiver;
        if (storeBean == null || ListUtil.isEmpty(storeBean.getGoods_list())) {
            return;
        }
        this.storeBean = storeBean;
        tvStoreName.setText(storeBean.getStore_name());

        //处理获取到的快递数据
        handlePostData(mBuyOtherFeeModel);

        // A new adapter is built on each bind, and each row's views are found by id every time it
        // is bound rather than being kept in the holder.
        RecyclerViewBaseAdapter<NewCartModel.CartStoreBean.CartGoodsBean, SimpleViewHolder> adapter;
        adapter = new RecyclerViewBaseAdapter<NewCartModel.CartStoreBean.CartGoodsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(inflate(parent.getContext(), R.layout.item_settlement_order_goods_view, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final NewCartModel.CartStoreBean.CartGoodsBean goodsBean, int position) throws ParseException {
                if (goodsBean == null) {
                    return;
                }
                ZImageView iv_goods = holder.itemView.findViewById(R.id.iv_goods_image);
                RelativeLayout rl_error_status = holder.itemView.findViewById(R.id.rl_goods_error_status);
                TextView tv_error = holder.itemView.findViewById(R.id.tv_error);
                TextView tv_goods_name = holder.itemView.findViewById(R.id.tv_goods_name);
                TextView tv_goods_spec = holder.itemView.findViewById(R.id.tv_goods_spec);
                TextView tv_weight = holder.itemView.findViewById(R.id.tv_weight);
                ImageView iv_goods_vip_price = holder.itemView.findViewById(R.id.iv_goods_vip_price);
                TextView tv_goods_price = holder.itemView.findViewById(R.id.tv_goods_price);
                TextView tv_goods_num = holder.itemView.findViewById(R.id.tv_goods_num);

                iv_goods.load(goodsBean.getGoods_image_url());
                // Only one status label shows, chosen in this order: low stock, not purchasable,
                // delisted, deleted. For example, a good that is both low on stock and deleted
                // shows the low-stock label. Rows with none of these flags hide the overlay, which
                // matters because holders are reused.
                if (goodsBean.isLowStocks()) {
                    rl_error_status.setVisibility(View.VISIBLE);
                    tv_error.setText("库存不足");
                } else if (goodsBean.isCanNotBuy()) {
                    rl_error_status.setVisibility(View.VISIBLE);
                    tv_error.setText("不可购买");
                } else if (goodsBean.isXiajia()) {
                    rl_error_status.setVisibility(View.VISIBLE);
                    tv_error.setText("已下架");
                } else if (goodsBean.isDelete()) {
                    rl_error_status.setVisibility(View.VISIBLE);
                    tv_error.setText("已删除");
                } else {
                    rl_error_status.setVisibility(View.GONE);
                }
                tv_goods_name.setText(goodsBean.getSpu_name());
                tv_goods_spec.setText(goodsBean.getGoods_spec());
                tv_weight.setText(goodsBean.getGoods_weightStr());
                if (goodsBean.isShowVipIcon()) {
                    iv_goods_vip_price.setVisibility(View.VISIBLE);
                } else {
                    iv_goods_vip_price.setVisibility(View.GONE);
                }
                // A preformatted price string wins; when it is blank, the BigDecimal display price
                // is shown through toString, e.g. 12.50.
                if (StringUtil.isNotBlank(goodsBean.getGoods_price_str())) {
                    tv_goods_price.setText(goodsBean.getGoods_price_str());
                } else {
                    tv_goods_price.setText(goodsBean.getShowGoodsPrice().toString());
                }
                tv_goods_num.setText("x" + goodsBean.getGoods_num());
            }
        };


        adapter.dataSetAndNotify(storeBean.getGoods_list());
        RecyclerViewUtil.setVerticalListLayout(rcvGoods, 0);
        rcvGoods.setAdapter(adapter);

        // handlePostData has already run in this method, so selectPostBean is ready here. A
        // nonzero first channel id hides the shipping panel; only a zero id shows it and computes
        // the amounts.
        if (storeBean.getFirstChannelId() != 0) {
            llZhiFa.setVisibility(View.GONE);
        } else {
            initZhiFaLayout();
        }

        // The note display is cleared on every bind.
        tvLeaveMessageContent.setText("");
    }

    /**
     * 直发
     */
    private void initZhiFaLayout() {
        // Fills the shipping panel from selectPostBean and storeBean, so storeBean must be
        // non-null when this runs.
        llZhiFa.setVisibility(View.VISIBLE);
        // The hint's color span covers index 0 to 1, which is the leading asterisk.
        tvGoodsExpress.setHint(CharSequenceUtil.colorSpan("*必选", ColorUtil.parseColor("#FF3939"), 0, 1));
        if (selectPostBean != null) {
            // The express row reads as the yen sign, the option's display price, a space and its
            // express type.
            tvGoodsExpress.setText("\u00a5" + selectPostBean.getShowPrice() + " " + selectPostBean.getExpress_type());
            if (StringUtil.isNotEmpty(selectPostBean.getDescription())) {
                tvGoodsExpressTip.setVisibility(View.VISIBLE);
                tvGoodsExpressTip.setText(selectPostBean.getDescription());
            } else {
                tvGoodsExpressTip.setVisibility(View.GONE);
            }
            tvExpressAmount.setText(selectPostBean.getShowPrice().toString());
        } else {
            tvGoodsExpress.setText("");
            tvGoodsExpressTip.setVisibility(View.GONE);
            tvExpressAmount.setText("0.00");
        }
        tvGoodsAmount.setText(storeBean.getShowTotalGoodsPrice().toString());
        // The total is the store's goods total plus the chosen express price. For example, goods
        // of 100.00 and express of 8.00 give 108.00; with no choice, the total equals the goods
        // total.
        BigDecimal totalPrice = storeBean.getShowTotalGoodsPrice();
        if (selectPostBean != null) {
            totalPrice = totalPrice.add(selectPostBean.getShowPrice());
        }
        tvTotalAmount.setText(totalPrice.toString());
    }


    @OnClick({R2.id.rl_express, R2.id.rl_leave_message})
    public void onViewClicked(View view) {
        // Both rows share this handler and are told apart by view id.
        int viewId = view.getId();
        if (viewId == R.id.rl_express) {
            // An express choice needs a receiver first and then at least one option; each failed
            // check shows a toast and stops.
            if (noReceiver) {
                ToastUtil.show(getContext(), "请添加收件人");
                return;
            }
            if (ListUtil.isEmpty(postBeanList)) {
                ToastUtil.show(getContext(), "当前收件地址无可用快递！");
                return;
            }

            showSettlementOrderExpressDialog();

        } else if (viewId == R.id.rl_leave_message) {
            ZEditDialogBottom dialog = ZEditDialogBottom.create(getContext());
            dialog.setTitle("买家留言");
            dialog.setHint("选填，请先和商家协商一致");
            // The note is limited to 120 characters.
            dialog.setMaxLength(120);
            dialog.setOnSureClickListener(new ZEditDialogBottom.OnSureClickListener() {
                @Override
                public void onClick(View button, String inputText) {
                    // The displayed text and the callback get the input exactly as typed, while
                    // leaveMessageStr keeps the trimmed form.
                    tvLeaveMessageContent.setText(inputText);
                    if (settlementOrderItemCallBack != null) {
                        settlementOrderItemCallBack.onNoteCallBack(inputText);
                    }
                    leaveMessageStr = StringUtil.trim(inputText);
                }
            });
            // The dialog is prefilled only when a nonempty note was confirmed before.
            if (StringUtil.isNotEmpty(leaveMessageStr)) {
                dialog.setContent(leaveMessageStr);
            }
            dialog.show();
        }
    }

    /**
     * 处理快递数据
     */
    private void handlePostData(BatchBuyOtherFeeModel.BuyOtherFeeModel mBuyOtherFeeModel) {
        // Both the list and the selection are reset first, so a null model or an empty option list
        // leaves no options from a previous bind.
        postBeanList.clear();
        selectPostBean = null;
        if (mBuyOtherFeeModel == null || ListUtil.isEmpty(mBuyOtherFeeModel.getPost())) {
            return;
        }
        for (BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean : mBuyOtherFeeModel.getPost()) {
            if (postBean != null) {
                postBeanList.add(postBean);
                // Null entries are skipped, and if several options are flagged as checked, the
                // last one in the list becomes the selection.
                if (postBean.isCheck()) {
                    //默认选中的快递
                    selectPostBean = postBean;
                }
            }
        }

    }

    /**
     * 显示快递 弹框
     */
    private void showSettlementOrderExpressDialog() {
        SettlementOrderExpressDialog dialog = SettlementOrderExpressDialog.BuildDialog(getContext());
        // The dialog receives the shared option list itself.
        dialog.setData(postBeanList);
        dialog.setCallBack(new SettlementOrderExpressDialog.IExpressSelectCallBack() {
            @Override
            public void onExpressCallBack(BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean mPostBean) {
                // The pick replaces selectPostBean and is forwarded to the listener when one is
                // set.
                selectPostBean = mPostBean;
                if (settlementOrderItemCallBack != null) {
                    settlementOrderItemCallBack.onExpressCallBack(selectPostBean);
                }
            }
        });
        dialog.show();
    }
}
