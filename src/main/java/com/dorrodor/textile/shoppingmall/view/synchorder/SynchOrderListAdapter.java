/*
 * Binds synchronized order records into list rows. Each row shows the store, order number,
 * amounts, shipping channel and logistics, a strip of colored tags taken from order flags, and one
 * inflated goods view per goods entry, all rebuilt on every bind. Row actions go to the single
 * ICallBack set through setICallBack, along with the record and its data index. Tapping the row
 * body or a goods content area opens the order detail screen directly. Selection is kept in each
 * record's check flag and counted by scanning all data, capped at 100; expand state for orders
 * with more than two goods lives in openMap, keyed by order number, so it survives view recycling
 * until cleanOpen clears it.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.SynchOrderDetailActivity;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderListModel;
import com.dorrodor.textile.shoppingmall.tools.TagBuilder;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ShapeUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;

public class SynchOrderListAdapter extends RecyclerViewBaseAdapter<SynchOrderListModel.RecordsBean, SimpleViewHolder> {

    /**
     * Receives every row action. While it is null, clicks that need the host do nothing, but the
     * adapter's own toasts still show.
     */
    ICallBack mICallBack;
    /**
     * Used as a set: the keys are the order numbers of expanded orders, and the values are always
     * empty strings. Binding reads this map rather than view state because holders are recycled
     * between orders.
     */
    private ArrayMap<String, String> openMap = new ArrayMap<>();

    /**
     * Builds a rounded tag through TagBuilder with a fixed white color, the given color and a 2dp
     * corner, with 4dp top and right margins so tags in the flow layout stay apart. Tags are
     * appended, so callers clear the layout before adding them again on a rebind.
     */
    private void addRoundRectTag(Context context, FlowLayout fl, String text, int textSize, String color) {
        int margin = DensityUtil.dip2px(context, 4);
        TextView tvTag = TagBuilder.buildTagRoundRect(context, text, textSize, "#ffffff", color, DensityUtil.dip2px(context, 2));
        ViewGroup.MarginLayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, margin, margin, 0);
        tvTag.setLayoutParams(params);
        fl.addView(tvTag);
    }

    /**
     * Uses the item view's context to start the detail screen for the given order id.
     */
    private void goSynchOrderDetail(Context context, long orderId) {
        Intent intent = SynchOrderDetailActivity.getIntent(context, orderId);
        context.startActivity(intent);
    }

    /**
     * Clears the company text and hides the marker when the record has no logistics id, so a
     * recycled row keeps no old value. Otherwise the marker is picked in order: a logistics uuid
     * of -1, -2 or -3 gives empty text, which hides the marker. Then 1 gives blue, a value equal
     * to the record's own uuid gives orange, order style 2 gives red, and anything else gives
     * purple. Example: uuid 7 with logistics uuid 7 gives orange; a logistics uuid of 1 gives blue
     * even when uuid is also 1, because that branch is checked first.
     */
    private void setExpress(TextView tvOrderCompany, TextView tvExpressType, SynchOrderListModel.RecordsBean item) {
        if (item.getLogisticsId() != null) {
            String showStr = "";
            int color = ColorUtil.parseColor("#FF5555");
            if (item.getLogisticsUuid() == -1 || item.getLogisticsUuid() == -2 || item.getLogisticsUuid() == -3) {
                // these logistics types get no marker
            } else if (item.getLogisticsUuid() == 1) {
                color = ColorUtil.parseColor("#5AA9FF");
                showStr = "找";
            } else if (item.getLogisticsUuid() == item.getUuid()) {
                color = ColorUtil.parseColor("#FFAC54");
                showStr = "用";
            } else if (item.getOrderStyle() == 2) {
                color = ColorUtil.parseColor("#FF5555");
                showStr = "厂";
            } else {
                color = ColorUtil.parseColor("#B23CEE");
                showStr = "仓";
            }
            tvExpressType.setVisibility(StringUtil.isNotEmpty(showStr) ? View.VISIBLE : View.GONE);
            tvExpressType.setText(showStr);
            // The chosen color goes into an 18dp rounded drawable, converted with the company
            // view's context; the empty-marker branches still get the default red here.
            tvExpressType.setBackground(ShapeUtil.getRoundRectDrawable(Color.WHITE, DensityUtil.dip2px(tvOrderCompany.getContext(), 18), 1, Color.WHITE, color));
            // Joins the amount and company, e.g. amount 12.5 and company X give "¥12.5+X";
            // toString needs a non-null logistics amount.
            tvOrderCompany.setText("¥" + item.getShowLogistAmount().toString() + "+" + item.getLogisticsCompany());
        } else {
            tvExpressType.setVisibility(View.GONE);
            tvOrderCompany.setText("");
        }
    }

    /**
     * Select-all is true when at least one record is checked and every record is checked, or when
     * there are more than 100 records and exactly 100 are checked. The second case exists because
     * the check box refuses more than 100. Examples: 150 records with 100 checked gives true; 80
     * of 80 gives true; an empty list gives false.
     */
    public void checkChange() {
        int selectNum = getSelectOrderSize();
        boolean isSelectALl = false;
        if (selectNum > 0 && selectNum == ListUtil.size(dataGetAll())) {
            isSelectALl = true;
        } else if (ListUtil.size(dataGetAll()) > 100 && selectNum == 100) {
            isSelectALl = true;
        }
        if (mICallBack != null) {
            mICallBack.onCheck(selectNum, isSelectALl);
        }
    }

    /**
     * Forgets every expanded order; the rows collapse when they are next bound.
     */
    public void cleanOpen() {
        openMap.clear();
    }

    /**
     * Counts checked records in a linear pass and skips null entries. It runs on every check-box
     * tap and in checkChange.
     */
    public int getSelectOrderSize() {
        int selectNum = 0;
        if (ListUtil.isNotEmpty(dataGetAll())) {
            for (SynchOrderListModel.RecordsBean order : dataGetAll()) {
                if (order == null) {
                    continue;
                }
                if (order.isCheck() && order.isCheck()) {
                    selectNum++;
                }
            }
        }
        return selectNum;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout attributes of the item XML are not
        // applied against the RecyclerView.
        View itemView = View.inflate(parent.getContext(), R.layout.item_synch_order_list, null);
        return new SimpleViewHolder(itemView);
    }

    public void setICallBack(ICallBack mICallBack) {
        this.mICallBack = mICallBack;
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, SynchOrderListModel.RecordsBean order, int dataIndex) {
        // A null record returns before any view is touched.
        if (order == null) {
            return;
        }
        LinearLayout llLayout = holder.itemView.findViewById(R.id.ll_layout);
        TextView tvStoreName = holder.itemView.findViewById(R.id.tv_store_name);
        FlowLayout flBar = holder.itemView.findViewById(R.id.fl_bar);
        LinearLayout llGoods = holder.itemView.findViewById(R.id.ll_goods);
        TextView tvOpen = holder.itemView.findViewById(R.id.tv_open);
        TextView tvClose = holder.itemView.findViewById(R.id.tv_close);
        CheckedTextView ctvCheck = holder.itemView.findViewById(R.id.ctv_check_order);
        // The check state is restored from the model on every bind because holders are reused
        // across records.
        ctvCheck.setChecked(order.isCheck());
        TextView tvOrderSnContent = holder.itemView.findViewById(R.id.tv_sys_ordersn_content);
        TextView tvExpensesAmountContent = holder.itemView.findViewById(R.id.tv_expenses_amount_content);
        TextView tvSendOutChannel = holder.itemView.findViewById(R.id.tv_send_out_channel);
        TextView tvExpress = holder.itemView.findViewById(R.id.tv_express);
        TextView tvExpressIcon = holder.itemView.findViewById(R.id.tv_express_icon);
        TextView tvPackingContent = holder.itemView.findViewById(R.id.tv_packing_content);
        TextView tvTotalNum = holder.itemView.findViewById(R.id.tv_total_num);
        TextView tvTotalAmount = holder.itemView.findViewById(R.id.tv_total_amount);
        TextView tvSure = holder.itemView.findViewById(R.id.tv_sure);
        RelativeLayout rlPacking = holder.itemView.findViewById(R.id.rl_packing);
        RelativeLayout rlGifts = holder.itemView.findViewById(R.id.rl_gift);
        RelativeLayout rlExpress = holder.itemView.findViewById(R.id.rl_express);
        RelativeLayout rlSendOutChannel = holder.itemView.findViewById(R.id.rl_send_out_channel);
        ImageView ivArrow = holder.itemView.findViewById(R.id.iv_send_out_channel_right_icon);
        // Order style 2 makes the channel fixed: the arrow goes invisible but keeps its space, the
        // hint is cleared, and the channel click listener below ignores the tap. Packing and gift
        // rows appear only for style 1.
        ivArrow.setVisibility(order.getOrderStyle() == 2 ? View.INVISIBLE : View.VISIBLE);
        tvSendOutChannel.setHint(order.getOrderStyle() == 2 ? "" : "请选择发货渠道");
        rlPacking.setVisibility(order.getOrderStyle() == 1 ? View.VISIBLE : View.GONE);
        rlGifts.setVisibility(order.getOrderStyle() == 1 ? View.VISIBLE : View.GONE);
        tvStoreName.setText(order.getEcStoreName());
        tvOrderSnContent.setText(order.getOrderSn());
        // Both amount fields call toString, so they must be non-null.
        tvExpensesAmountContent.setText(order.getShowLogistAmount().toString());
        String orderChannelStr = "";
        // Picks the suffix added after the channel name: style 0 and style 2 each get their own
        // value, and every other style shares a third. The channel text is set only when a channel
        // id exists and is cleared otherwise.
        if (order.getOrderStyle() == 0) {
            orderChannelStr = "(自发)";
        } else if (order.getOrderStyle() == 2) {
            orderChannelStr = "";
        } else {
            orderChannelStr = "(第三方)";
        }
        if (order.getChannelId() != null) {
            tvSendOutChannel.setText(order.getChannelName() + orderChannelStr);
        } else {
            tvSendOutChannel.setText("");
        }
        setExpress(tvExpress, tvExpressIcon, order);
        tvTotalNum.setText("共" + order.getOrderGoodsCount() + "件");
        tvTotalAmount.setText(order.getTotalAmount().toString());
        // The color span covers characters 0 to 1, so only the leading marker of the hint is red.
        tvPackingContent.setHint(CharSequenceUtil.getColorSpan("*必选", ColorUtil.parseColor("#FF3939"), 0, 1));
        //标签栏
        flBar.removeAllViews();
        if (order.getIsPacket() == 1) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "跑", 10, "#FF7A23");
        }
        if (order.getSplitState() == 2) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "合", 10, "#0071F0");
        }
        if (order.getSplitState() == 1) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "拆", 10, "#00B87C");
        }
        // Applies to negative order sources except -11, which gets its own tag further down, and
        // only when the channel is not -1.
        if (order.getOrderSrc() < 0
                && order.getOrderSrc() != -11
                && order.getOrderChannel() != -1) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "手", 10, "#C280FF");
        }
        if (order.getZeroInventoryDelivery() == 1) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "无库存发货", 10, "#FF2D51");
        }
        if (order.getJdOrderExtend() == 2 || order.getJdOrderExtend() == 5) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "云", 10, "#634BFF");
        }
        if (order.getJdOrderExtend() == 1 || order.getJdOrderExtend() == 4) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "京", 10, "#E31C19");
        }
        if (order.getInterceptExpressState() == 1) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "拦", 10, "#FF2D51");
        }
        if (order.getInterceptExpressState() == 2) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "强", 10, "#FF7A23");
        }
        if (order.getOrderSrc() == -11) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "补", 10, "#D4840D");
        }
        if (order.getOrderSrc() == 0 && order.getOrderChannel() == 1) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "COD", 10, "#0071F0");
        }
        if (order.getJdOrderExtend() == 3 || order.getJdOrderExtend() == 4 || order.getJdOrderExtend() == 5) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "京配", 10, "#FC0001");
        }
        if (order.getSplitBoxState() == 1) {
            addRoundRectTag(holder.itemView.getContext(), flBar, "拆箱", 10, "#4A94FD");
        }
        //商品添加
        ArrayList<SynchOrderListModel.RecordsBean.OrderGoodssBean> orderGoodss = order.getOrderGoodss();
        // Goods views are inflated again on every bind, one per non-null entry, so bind cost grows
        // with the goods count.
        llGoods.removeAllViews();
        int size = ListUtil.size(orderGoodss);
        for (int i = 0; i < size; i++) {
            // Null goods are skipped, but the index still advances, so the two-visible rule
            // further down counts list positions, nulls included.
            SynchOrderListModel.RecordsBean.OrderGoodssBean goodsBean = orderGoodss.get(i);
            if (goodsBean == null) {
                continue;
            }
            View goodsView = View.inflate(holder.itemView.getContext(), R.layout.item_synch_order_goods, null);
            // Each new goods view gets its own listener that opens the detail screen for this
            // row's order.
            ViewUtil.findView(goodsView, R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goSynchOrderDetail(holder.itemView.getContext(), order.getId());
                }
            });
            ZImageView goodsImage = ViewUtil.findView(goodsView, R.id.iv_goods_image);
            ImageView ivGoodsDelete = ViewUtil.findView(goodsView, R.id.iv_delete);
            ImageView ivEditGoods = ViewUtil.findView(goodsView, R.id.iv_edit);
            TextView tvGoodsName = ViewUtil.findView(goodsView, R.id.tv_goods_name);
            TextView tvGoodsSpec = ViewUtil.findView(goodsView, R.id.tv_goods_spec);
            TextView tvGoodsNum = ViewUtil.findView(goodsView, R.id.tv_goods_num);
            TextView tvGoodsPrice = ViewUtil.findView(goodsView, R.id.tv_goods_price);
            TextView tvMate = ViewUtil.findView(goodsView, R.id.tv_mate);
            ImageView ivMate = ViewUtil.findView(goodsView, R.id.iv_mate);
            LinearLayout llMate = ViewUtil.findView(goodsView, R.id.ll_mate);
            // Goods types 1 and 2 get the edit and delete icons and hide the match area; every
            // other type shows the match area instead.
            if (goodsBean.getGoodsType() == 1 || goodsBean.getGoodsType() == 2) {
                ivGoodsDelete.setVisibility(View.VISIBLE);
                ivEditGoods.setVisibility(View.VISIBLE);
                llMate.setVisibility(View.GONE);
            } else {
                ivGoodsDelete.setVisibility(View.GONE);
                ivEditGoods.setVisibility(View.GONE);
                llMate.setVisibility(View.VISIBLE);
            }
            FlowLayout flGoodsLab = ViewUtil.findView(goodsView, R.id.fl_goods_lab);
            String imageUrl = "";
            // A blank image name loads an empty string. Any name that does not contain "http" gets
            // the store-specific base path and store id prefixed; names containing it, including
            // https ones, pass through unchanged.
            if (StringUtil.isNotBlank(goodsBean.getShowGoodsImage())) {
                imageUrl = goodsBean.getShowGoodsImage();
                if (!imageUrl.contains("http")) {
                    imageUrl = "http://images.shop.example/store/goods/" + goodsBean.getStoreId() + "/" + imageUrl;
                }
            }
            goodsImage.load(imageUrl);
            tvGoodsName.setText(goodsBean.getShowGoodsName());
            tvGoodsSpec.setText(goodsBean.getShowGoodsSpec());
            tvGoodsNum.setText("x" + goodsBean.getGoodsNum());
            tvGoodsPrice.setText(goodsBean.getShowGoodsPrice().toString());
            // While the order is collapsed, only positions 0 and 1 stay visible. Example: with
            // four goods, positions 2 and 3 are gone until the open button is tapped.
            if (i >= 2) {
                if (!openMap.containsKey(order.getOrderSn())) {
                    goodsView.setVisibility(View.GONE);
                }
            }
            //匹配
            tvMate.setText(goodsBean.getMatchStr());
            // The match icon needs order type 1, non-blank shop SKU and SPU ids, and goods type 0
            // or 3.
            if (order.getOrderType() == 1
                    && StringUtil.isNotBlank(goodsBean.getEcSkuId())
                    && StringUtil.isNotBlank(goodsBean.getEcSpuId())
                    && (goodsBean.getGoodsType() == 0 || goodsBean.getGoodsType() == 3)) {
                ivMate.setVisibility(View.VISIBLE);
            } else {
                ivMate.setVisibility(View.GONE);
            }
            llMate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click re-checks the same condition as the icon, so taps on rows without
                    // the icon do nothing. An isMatch of 1 goes to the host, 2 shows a toast, and
                    // any other value does nothing.
                    if (order.getOrderType() == 1
                            && StringUtil.isNotBlank(goodsBean.getEcSkuId())
                            && StringUtil.isNotBlank(goodsBean.getEcSpuId())
                            && (goodsBean.getGoodsType() == 0 || goodsBean.getGoodsType() == 3)) {
                        if (goodsBean.getIsMatch() == 1) {
                            if (mICallBack != null) {
                                mICallBack.onGoodsMate(order, goodsBean, dataIndex);
                            }
                        } else if (goodsBean.getIsMatch() == 2) {
                            ToastUtil.show(holder.itemView.getContext(), "功能暂未开放!");
                        }
                    }
                }
            });
            // The listener captures the goods entry and the data index of this bind; the host uses
            // them to find what to change.
            ivGoodsDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mICallBack != null) {
                        mICallBack.onDeleteGoods(order, goodsBean, dataIndex);
                    }
                }
            });
            ivEditGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mICallBack != null) {
                        mICallBack.onEditGoods(order, goodsBean, dataIndex);
                    }
                }
            });
            // Goods tags are cleared on each bind. The three goodsLabel values are exclusive
            // because they test one field; the compose and selected flags are independent of it.
            flGoodsLab.removeAllViews();
            if (goodsBean.getGoodsLabel() == 1) {
                addRoundRectTag(holder.itemView.getContext(), flGoodsLab, "拿货商品", 12, "#634BFF");
            }
            if (goodsBean.getIsComposeGoods() == 2) {
                addRoundRectTag(holder.itemView.getContext(), flGoodsLab, "组合", 12, "#0071F0");
            }
            if (goodsBean.getIsCarefullySelected() == 1) {
                addRoundRectTag(holder.itemView.getContext(), flGoodsLab, "严选", 12, "#D4840D");
            }
            if (goodsBean.getGoodsLabel() == 3) {
                addRoundRectTag(holder.itemView.getContext(), flGoodsLab, "厂家直发商品", 12, "#FF2D51");
            }
            if (goodsBean.getGoodsLabel() == 2) {
                addRoundRectTag(holder.itemView.getContext(), flGoodsLab, "库存商品", 12, "#FF2D51");
            }
            llGoods.addView(goodsView);
        }
        // The open button shows only when there are more than two goods and the order is not
        // expanded; the close button below follows the opposite rule. size counts null entries
        // too.
        if (size > 2) {
            if (!openMap.containsKey(order.getOrderSn())) {
                tvOpen.setVisibility(View.VISIBLE);
            } else {
                tvOpen.setVisibility(View.GONE);
            }
        } else {
            tvOpen.setVisibility(View.GONE);
        }
        // Expanding shows every goods child and records the order number, so the row stays
        // expanded after recycling and rebinding.
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvOpen.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
                openMap.put(order.getOrderSn(), "");
                int size = llGoods.getChildCount();
                for (int i = 0; i < size; i++) {
                    View goodsView = llGoods.getChildAt(i);
                    goodsView.setVisibility(View.VISIBLE);
                }
            }
        });
        if (size > 2) {
            if (openMap.containsKey(order.getOrderSn())) {
                tvClose.setVisibility(View.VISIBLE);
            } else {
                tvClose.setVisibility(View.GONE);
            }
        } else {
            tvClose.setVisibility(View.GONE);
        }
        // Collapsing removes the order number and hides children from index 2 onward, leaving the
        // first two visible.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvClose.setVisibility(View.GONE);
                tvOpen.setVisibility(View.VISIBLE);
                openMap.remove(order.getOrderSn());
                int size = llGoods.getChildCount();
                for (int i = 0; i < size; i++) {
                    if (i <= 1) {
                        continue;
                    }
                    View goodsView = llGoods.getChildAt(i);
                    goodsView.setVisibility(View.GONE);
                }
            }
        });
        rlPacking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICallBack != null) {
                    mICallBack.onAddPacking(order, dataIndex);
                }
            }
        });
        rlGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICallBack != null) {
                    mICallBack.onAddGift(order, dataIndex);
                }
            }
        });
        // Setting the express needs a chosen channel first; without a channel id the tap only
        // shows a toast.
        rlExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order.getChannelId() != null) {
                    if (mICallBack != null) {
                        mICallBack.onSetExpress(order, dataIndex);
                    }
                } else {
                    ToastUtil.show(holder.itemView.getContext(), "请先选择发货渠道");
                }
            }
        });
        // Style-2 orders ignore the channel tap, which matches the hidden arrow and empty hint set
        // above.
        rlSendOutChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order.getOrderStyle() != 2) {
                    if (mICallBack != null) {
                        mICallBack.onSetChannel(order, dataIndex);
                    }
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mICallBack != null) {
                    // The id becomes a string by concatenation, e.g. 123 becomes "123".
                    mICallBack.onAuditing(order.getId() + "", dataIndex);
                }
            }
        });
        ctvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new check is refused once 100 records are selected, while unchecking is always
                // allowed. Example: with 100 selected, tapping an unchecked box only toasts;
                // tapping a checked one leaves 99.
                if (!ctvCheck.isChecked() && getSelectOrderSize() >= 100) {
                    ToastUtil.show(holder.itemView.getContext(), "仅支持选中100个");
                    return;
                }
                // The view and the model are toggled separately, then checkChange recounts and
                // notifies the host.
                ctvCheck.setChecked(!ctvCheck.isChecked());
                order.setCheck(!order.isCheck());
                checkChange();
            }
        });
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSynchOrderDetail(holder.itemView.getContext(), order.getId());
            }
        });
    }

    /**
     * Implemented by the host to handle row actions. Each order method receives the record and the
     * data index captured when the row was bound, so the host can update that item.
     */
    public interface ICallBack {

        void onSetExpress(SynchOrderListModel.RecordsBean order, int dataIndex);

        void onSetChannel(SynchOrderListModel.RecordsBean order, int dataIndex);

        void onAddPacking(SynchOrderListModel.RecordsBean order, int dataIndex);

        void onAddGift(SynchOrderListModel.RecordsBean order, int dataIndex);

        /**
         * Receives only the order id as a string, not the record.
         */
        void onAuditing(String orderId, int dataIndex);

        void onEditGoods(SynchOrderListModel.RecordsBean order, SynchOrderListModel.RecordsBean.OrderGoodssBean goodsBean, int dataIndex);

        void onGoodsMate(SynchOrderListModel.RecordsBean order, SynchOrderListModel.RecordsBean.OrderGoodssBean goodsBean, int dataIndex);

        void onDeleteGoods(SynchOrderListModel.RecordsBean order, SynchOrderListModel.RecordsBean.OrderGoodssBean goodsBean, int dataIndex);

        /**
         * Receives the checked count and whether it counts as select-all under the 100 cap.
         */
        void onCheck(int selectNum, boolean isSelectALl);

    }
}
