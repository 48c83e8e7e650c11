/*
 * Renders the header of an order-detail screen from one OrderDetail. bindView stores the order and
 * fills in the status, the top info rows, the store, the goods rows, the amount breakdown, the
 * bottom text and two button grids. The top info rows carry the interactive parts: revealing the
 * masked recipient address, copying, editing the address, changing the courier or express sheet,
 * and editing a face-bill order number. Each change sent to the server ends by calling
 * UpdateHeaderViewListener.updateHeaderView so the host can reload the data. The dialogs opened
 * later read the stored detail field, so bindView must run first.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderAddressEditActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.order.OrderDetail;
import com.dorrodor.textile.shoppingmall.model.order.OrderExpress;
import com.dorrodor.textile.shoppingmall.model.order.OrderGoods;
import com.dorrodor.textile.shoppingmall.model.order.OrderReceiveAddressModel;
import com.dorrodor.textile.shoppingmall.model.order.OrderStore;
import com.dorrodor.textile.shoppingmall.model.settlementorder.ExpressSheetModel;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.dorrodor.textile.shoppingmall.view.order.OrderFunctionView;
import com.dorrodor.textile.shoppingmall.view.settlementorder.ExpressSheetDialog;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.FunctionParam;
import com.dorrodor.textile.user.view.order.OrderGoodsStateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates its layout once and is refilled on every bindView call; the methods below clear their
 * containers before adding rows, so rebinding does not duplicate rows.
 */
public class OrderDetailHeaderView extends RelativeLayout {
    /**
     * Set in initTopInfo by the 面单信息 row (Douyin sheet and order state type 20) and read by the
     * 物流单号 row in the same loop. It therefore depends on the 面单信息 row coming before 物流单号 in
     * top_infos.
     */
    private boolean isShowDy = false;
    /**
     * Built lazily in showSendCodeDialog, reused on later calls and destroyed in
     * onDetachedFromWindow.
     */
    private ZSendCodeDialog sendCodeDialog;
    /**
     * Last order passed to bindView. showExpressSheetDialog, copyShopingCode,
     * showShopingCodeListDialog and the log button read it after binding.
     */
    private OrderDetail detail;
    /**
     * Built at the end of initTopInfo only when canEditExpressSheet is true;
     * showExpressSheetDialog does nothing while it is null.
     */
    private ExpressSheetDialog mExpressSheetDialog;
    /**
     * Created on the first showLogDialog call and loaded with that call's order id.
     */
    private OrderLogDialog logDialog;
    /**
     * Consumed once: initFunction triggers the pay action for the orderpay function and then sets
     * this back to false.
     */
    private boolean showPayDialog = false; // 直接拉起支付弹窗
    private UpdateHeaderViewListener updateHeaderViewListener;
    /**
     * Set to true in initTopInfo by an editable change_express_sheet row. Nothing in this class
     * sets it back to false.
     */
    boolean canEditExpressSheet =false;//是否可编辑面单发货如果可以编辑则获取正确的快递公司

    public void setUpdateHeaderViewListener(UpdateHeaderViewListener updateHeaderViewListener) {
        this.updateHeaderViewListener = updateHeaderViewListener;
    }

    public OrderDetailHeaderView(Context context) {
        // Delegates to the two-argument constructor, so inflation happens in one place.
        this(context, null);
    }

    public OrderDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the root attaches the layout's children to this view. The later findView
        // calls on this depend on the ids in that layout.
        inflate(context, R.layout.header_order_detail_view, this);
    }

    /**
     * Fills one FlowLayout with a state chip for each named function. An empty list clears the
     * layout, hides it and adds nothing.
     */
    private void initState(Context context, FlowLayout view, ArrayList<Function> list) {
        view.removeAllViews();
        if (ListUtil.isEmpty(list)) {
            view.setVisibility(GONE);
            return;
        }
        // Right margin between chips. At a density of 2, 5dp becomes 10px.
        int marginRightPx = DensityUtil.dpToPx(context, 5);
        for (final Function function : list) {
            // Null entries and entries with a blank func_name are skipped, so no empty chip is
            // shown.
            if (function != null && StringUtil.isNotBlank(function.getFunc_name())) {
                OrderGoodsStateView stateView = new OrderGoodsStateView(context);
                ViewGroup.MarginLayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
                stateView.setLayoutParams(layoutParams);
                layoutParams.setMargins(0, 0, marginRightPx, 0);
                stateView.setLayoutParams(layoutParams);
                stateView.setTextSize(12f);
                stateView.setFunction(function);
                view.addView(stateView);
            }
        }
    }

    /**
     * Builds one row per ordered goods item. The count comes from ListUtil.size, and each row is
     * wired up before it is added.
     */
    private void initGoodsList(LinearLayout goodsList, OrderDetail detail) {
        goodsList.removeAllViews();
        final ArrayList<OrderGoods> extend_order_goods = detail.getExtend_order_goods();
        int cnt = ListUtil.size(extend_order_goods);
        for (int i = 0; i < cnt; i++) {
            final OrderGoods goods = extend_order_goods.get(i);
            View goodsItem = View.inflate(getContext(), R.layout.item_order_detail_goods, null);

            ZImageView goodsIcon = ViewUtil.findView(goodsItem, R.id.iv_goods_image);

            // Tapping the image opens that goods item's detail screen by goods id.
            goodsIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), goods.getGoods_id()));
                }
            });

            TextView goodsTitle = ViewUtil.findView(goodsItem, R.id.tv_title);
            TextView goodsNum = ViewUtil.findView(goodsItem, R.id.tv_goods_num);
            TextView goodsPrice = ViewUtil.findView(goodsItem, R.id.tv_goods_price);
            TextView goodsOperator = ViewUtil.findView(goodsItem, R.id.tv_goods_operator);
            TextView tvChangeSpec = ViewUtil.findView(goodsItem, R.id.tv_change_spec);
            FlowLayout flState = ViewUtil.findView(goodsItem, R.id.fl_state);
            // The change-spec button is shown only when func_changesku is not blank.
            tvChangeSpec.setVisibility(StringUtil.isNotBlank(goods.getFunc_changesku()) ? View.VISIBLE : View.GONE);
            tvChangeSpec.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Yuncang goods are refused with a toast before any parsing or routing
                    // happens.
                    if (goods.isIs_yuncang()) {
                        ToastUtil.show(getContext(), "严选订单暂不支持换花型");
                        return;
                    }
                    // func_changesku holds JSON parsed into FunctionParam. A non-blank href is
                    // routed for a result on the activity behind this context, with request code
                    // 10010.
                    FunctionParam functionParam = ZJson.parse(goods.getFunc_changesku(), FunctionParam.class);
                    if (functionParam != null && StringUtil.isNotBlank(functionParam.getHref())) {
                        Router.openForResult(ContextUtil.getActivity(getContext()), functionParam.getHref(), 10010);
                    }
                }
            });
            goodsIcon.load(goods.getGoods_image_url());
            goodsTitle.setText(goods.getGoods_name());
            // A goods_num of 3 shows as "x3".
            goodsNum.setText("x" + goods.getGoods_num());
            goodsPrice.setText(StringUtil.normalizeYenSign(goods.getGoods_price()));
            goodsList.addView(goodsItem);
            // Chips are filled after the row is added; initState hides the chip layout when the
            // goods item has no states.
            initState(getContext(), flState, goods.getFunc_states());
            // The operator line appears only when there is an operator with a non-blank mobile
            // number, and tapping it dials that number.
            if (goods.getOperator() != null && StringUtil.isNotBlank(goods.getOperator().getMember_mobile())) {
                goodsOperator.setVisibility(VISIBLE);
                goodsOperator.setText("拿货员："+goods.getOperator().getMember_mobile());
                goodsOperator.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.callPhone(getContext(), goods.getOperator().getMember_mobile());
                    }
                });
            } else {
                goodsOperator.setVisibility(GONE);
            }
        }
    }

    /**
     * Has an effect only if set before the function grid builds its views in initFunction.
     */
    public void setShowPayDialog(boolean showPayDialog) {
        this.showPayDialog = showPayDialog;
    }

    /**
     * Builds one row per top info entry. The row title, and for some titles the func_params op,
     * decide which icons are shown and what they do.
     */
    private void initTopInfo(LinearLayout topInfoList, final OrderDetail order) {
        // Reset for each bind so the previous order's Douyin state does not carry over.
        isShowDy = false;
        topInfoList.removeAllViews();
        ArrayList<OrderDetail.TopInfo> infos = order.getTop_infos();
        int cnt = ListUtil.size(infos);
        for (int i = 0; i < cnt; i++) {
            final OrderDetail.TopInfo topInfo = infos.get(i);
            if (null == topInfo) {
                continue;
            }
            // Sender-info rows are dropped unless Config.previewEnabled is true.
            if (!Config.previewEnabled && StringUtil.equalsNullSafe("寄件信息", topInfo.getInfo_title())) {
                continue;
            }
            View item = View.inflate(getContext(), R.layout.item_order_detail_info, null);
            ImageView icon = ViewUtil.findView(item, R.id.iv_icon);
            ZImageView icon2 = ViewUtil.findView(item, R.id.iv_icon_look_receive_address);
            ImageView iconCopy = ViewUtil.findView(item, R.id.iv_icon_copy);
            TextView title = ViewUtil.findView(item, R.id.tv_title);
            TextView titleContent = ViewUtil.findView(item, R.id.tv_content);
            // Recipient row: the eye icon reveals the full address and the copy icon copies the
            // row text.
            if (StringUtil.equalsNullSafe("收件信息", topInfo.getInfo_title())) {
                icon2.setVisibility(View.VISIBLE);
                // When desensitization_status is 1 the address is shown masked: copy is hidden and
                // the hide icon is shown.
                iconCopy.setVisibility(order.getDesensitization_status() == 1 ? GONE : View.VISIBLE);
                icon2.loadRes(order.getDesensitization_status() == 1 ? R.mipmap.ic_hide_password : R.mipmap.ic_show_password);
                icon2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is read at tap time. When it is 1, the full address is
                        // fetched into this row's content view; otherwise a toast says the address
                        // is already plain.
                        if (order.getDesensitization_status() == 1) {
                            getOrderReceiveAddress(order.getOrderId(), titleContent);
                        } else {
                            ToastUtil.show(getContext(),"收件信息已经是明文");
                        }
                    }
                });
                iconCopy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the row text from topInfo, not the content view, so a revealed
                        // address is not what gets copied.
                        Utils.copyText(topInfo.getInfo(null), getContext());
                        ToastUtil.show(getContext(), "复制成功");
                    }
                });
            }
            // The func_params JSON decides the role of the row's action icon, which starts out
            // visible.
            if (StringUtil.isNotBlank(topInfo.getFunc_params())) {
                final FunctionParam param = ZJson.parse(topInfo.getFunc_params(), FunctionParam.class);
                icon.setVisibility(View.VISIBLE);
                // change_receive_address keeps the edit icon as is.
                if (StringUtil.equalsNullSafe(param.getOp(), "change_receive_address")) {
                    // 图标保持可见
                } else if (StringUtil.equalsNullSafe(param.getOp(), "change_sender_address")) {
                    icon.setVisibility(GONE);
                } else if (StringUtil.equalsNullSafe(param.getOp(), "copyshippingcode")) {
                    // copyshippingcode shows the copy icon, which copies the order's shipping
                    // code. The edit icon stays only when allow_edit is 1.
                    iconCopy.setVisibility(View.VISIBLE);
                    icon.setVisibility(param.getAllow_edit() == 1 ? View.VISIBLE : GONE);
                    iconCopy.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            copyShopingCode();
                        }
                    });
                }
                // One listener dispatches on op at tap time. The sender-address icon is hidden
                // above, so that op never reaches this listener.
                icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (param == null) return;
                        if (StringUtil.equalsNullSafe(param.getOp(), "change_receive_address")) {
                            //修改收货地址
                            getContext().startActivity(OrderAddressEditActivity.getIntent(getContext(),
                                    false, topInfo.getInfo(" "), null));
                        } else if (StringUtil.equalsNullSafe(param.getOp(), "copyshippingcode")) {
                            if (param.getAllow_edit() == 1){
                                // Opens the courier list for the order's face bill, and the dialog
                                // can be cancelled.
                                showShopingCodeListDialog(order.getFace_bill_id(),true);
                            }
                        } else if (StringUtil.equalsNullSafe(param.getOp(), "change_express_sheet")) {
                            if (param.getAllow_edit() == 1) {
                                showExpressSheetDialog();
                            }
                        }
                    }
                });
                // An editable change_express_sheet row arms the express sheet dialog that is built
                // after the loop; otherwise its icon is hidden.
                if (StringUtil.equalsNullSafe(param.getOp(), "change_express_sheet")) {
                    if (param.getAllow_edit() == 1) {
                        canEditExpressSheet = true;
                    } else {
                        icon.setVisibility(GONE);
                    }
                }
            }

            title.setText(topInfo.getInfo_title());

            // The Douyin order block exists in every row but is shown only for the 面单信息 row.
            ConstraintLayout douyin = ViewUtil.findView(item, R.id.cons_douyin);
            EditText etOrder = ViewUtil.findView(item, R.id.et_douyin_order);
            TextView tvEdit = ViewUtil.findView(item, R.id.tv_edit_dy_order);

            // When the 面单信息 row has an empty items list, neither branch runs and the block keeps
            // its inflated visibility.
            if (StringUtil.equalsNullSafe("面单信息", topInfo.getInfo_title())) {
                ArrayList<String> items = topInfo.getItems();
                if (ListUtil.isNotEmpty(items)) {
                    if (items.contains("抖音")) {
                        douyin.setVisibility(VISIBLE);
                        etOrder.setText(order.getFace_bill_order_sn());
                        // With order state type 20 the number is read-only. The edit link appears
                        // only when no shipping code has been assigned yet.
                        if (order.getOrder_state_type() == 20) {
                            isShowDy = true;
                            etOrder.setBackground(null);
                            etOrder.setEnabled(false);
                            etOrder.setHint("");
                            tvEdit.setVisibility(StringUtil.isEmpty(order.getShipping_code()) ? VISIBLE : GONE);
                        } else {
                            // In other states the field can be edited in place, and pressing Done
                            // on the keyboard submits the number.
                            etOrder.setEnabled(true);
                            tvEdit.setVisibility(GONE);
                            etOrder.setBackgroundResource(R.drawable.shape_rectangle_0000_4_stock_999999_1_solid_ffffff);
                            etOrder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    String etDouyinOrder = StringUtil.trimOrNull(v.getText().toString());
                                    // Only the Done action is handled; returning false for other
                                    // actions leaves them to the default editor handling.
                                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        KeyboardUtil.hideKeyboard(etOrder);
                                        // Request body: the face bill id, empty express_type and
                                        // transport_id, type 2 and the entered number.
                                        ArrayMap<String, Object> data = new ArrayMap<>();
                                        data.put("face_bill_id", order.getFace_bill_id());
                                        data.put("express_type", "");
                                        data.put("transport_id", "");
                                        //2 修改面单单号
                                        data.put("type", 2);
                                        data.put("face_bill_order_sn", etDouyinOrder);
                                        DataMiner miner = ZData.create(OrderMiners.class).modifyOrderExpressPHP(order.getOrder_sn(), data, new DataMiner.DataMinerObserver() {

                                            @Override
                                            public void onDataSuccess(DataMiner dataMiner) {
                                                // On success only a refresh is requested; the new
                                                // number is not written into the view here.
                                                if (updateHeaderViewListener != null) {
                                                    updateHeaderViewListener.updateHeaderView();
                                                }
                                            }

                                            @Override
                                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                return false;
                                            }
                                        });
                                        // Runs without a loading indicator.
                                        miner.setShowLoading(false);
                                        miner.start();
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        }

                    } else {
                        douyin.setVisibility(GONE);
                    }
                }
            } else {
                douyin.setVisibility(GONE);
            }

            String tip = "";
            // With the Douyin sheet in state 20, an empty shipping code replaces the row text with
            // a warning in the alternate color at 11sp instead of 13sp.
            if (StringUtil.equalsNullSafe("物流单号", topInfo.getInfo_title()) && isShowDy) {
                if (StringUtil.isEmpty(order.getShipping_code())) {
                    tip = "获取面单失败，请填写正确的抖音订单号！";
                    titleContent.setText(tip);
                    titleContent.setTextColor(ColorUtil.parseColorOrBlack("#ff2d52"));
                    titleContent.setTextSize(11);
                } else {
                    titleContent.setText(topInfo.getInfo(null));
                    titleContent.setTextColor(ColorUtil.parseColorOrBlack("#4a4a4a"));
                    titleContent.setTextSize(13);
                }
            } else {
                titleContent.setText(topInfo.getInfo(null));
                titleContent.setTextColor(ColorUtil.parseColorOrBlack("#4a4a4a"));
                titleContent.setTextSize(13);
            }
            // Attached to every row, but tvEdit is visible only in the Douyin state-20 case
            // without a shipping code.
            tvEdit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditDyOrderView editDyOrderView = new EditDyOrderView(getContext());
                    editDyOrderView.setOrderSn(order.getFace_bill_order_sn());
                    ZAlertDialog dialog = ZAlertDialog.create(getContext());
                    dialog.setTitle("修改抖音订单号");
                    dialog.addContentView(editDyOrderView);
                    dialog.showCloseIcon();
                    dialog.setOkText("重新获取");
                    dialog.setOkClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The input is trimmed, and blank input stops with a toast before any
                            // request is sent.
                            String orderId = editDyOrderView.etDouyinOrder.getText().toString().trim();
                            if (StringUtil.isEmpty(orderId)) {
                                ToastUtil.show(getContext(), "请填写订单号");
                                return;
                            }
                            // Checks the new number against the order sn and orderId2. On success
                            // it shows a toast and asks the host to refresh.
                            DataMiner dataMiner = ZData.create(OrderMiners.class).check_dy_order_no(order.getOrder_sn(), order.getOrderId2(), orderId, new DataMiner.DataMinerObserver() {

                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    // Run through TaskUtil.runOnUiThread so the toast and the
                                    // refresh happen on the UI thread whatever thread the callback
                                    // uses.
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(getContext(), "正在重新获取面单，请稍后刷新页面查看");
                                            if (updateHeaderViewListener != null) {
                                                updateHeaderViewListener.updateHeaderView();
                                            }
                                        }
                                    });

                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                    return false;
                                }
                            });
                            dataMiner.setShowLoading(false);
                            dataMiner.start();
                        }
                    });
                    dialog.show();
                }
            });
            // The row is added only after all of its listeners and texts are set.
            topInfoList.addView(item);
        }
        // Runs after the loop because canEditExpressSheet is set inside it. Picking a sheet opens
        // the courier list for that sheet's order channel, and that dialog cannot be cancelled.
        if (canEditExpressSheet){
            mExpressSheetDialog = ExpressSheetDialog.BuildDialog(getContext())
                    .setCallBack(new ExpressSheetDialog.IExpressSheetSelectCallBack() {
                        @Override
                        public void onExpressSheetSelectCallBack(ExpressSheetModel item) {
                            showShopingCodeListDialog(item.getOrderChannel(),false);
                        }

                        @Override
                        public void onExpressSheetDataCallBack(ArrayList<ExpressSheetModel> items) {

                        }
                    })
                    .getData();
        }
    }

    /**
     * Shows nothing when the dialog was never built or is already showing. It preselects the bound
     * order's face bill id.
     */
    private void showExpressSheetDialog() {
        if (mExpressSheetDialog != null && !mExpressSheetDialog.isShowing()) {
            mExpressSheetDialog.setSelectData(detail.getFace_bill_id()).show();
        }

    }


    /**
     * Only the first call builds and loads the dialog; later calls reshow it without loading again
     * for a new orderId.
     */
    private void showLogDialog(String orderId) {
        if (logDialog == null) {
            logDialog = OrderLogDialog.BuildDialog(getContext());
            logDialog.startLoad(orderId);
        }
        logDialog.show();
    }

    /**
     * Shows every order function except 去评价 in a centered grid of up to 4 columns.
     */
    private void initFunction(SimpleGridView gridView, final OrderDetail orderDetail) {
        final ArrayList<Function> functionList = new ArrayList<>();
        if (null != orderDetail.getFunctions() && orderDetail.getFunctions().size() > 0) {
            for (Function f : orderDetail.getFunctions()) {
                if (StringUtil.equalsNullSafe("去评价", f.getFunc_name())) continue;
                functionList.add(f);
            }
        }

        gridView.setGridGravity(Gravity.CENTER);
        gridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(functionList);
            }

            @Override
            public View getView(Context context, int position) {
                final Function item = functionList.get(position);
                View child = View.inflate(context, R.layout.item_order_detail_function, null);
                OrderFunctionView tv = ViewUtil.findView(child, R.id.tv_function);

                // Border and text colors are parsed from the same value, so each button uses one
                // color for both.
                int borderColor = ColorUtil.parseColorOrBlack(ColorUtil.addHashPrefix("ffffff"));
                int textColor = ColorUtil.parseColorOrBlack(ColorUtil.addHashPrefix("ffffff"));

                int radius = DensityUtil.dpToPx(context, 20);
                tv.setTextColor(textColor);
                tv.setText(item.getFunc_name());
                // Rounded outline with a 20dp radius and a stroke width of 2.
                tv.setBackgroundDrawable(ColorPhraseUtil.createStrokedRoundRect(radius, borderColor, 2));
                tv.setFunction(item);
                tv.setOrder(orderDetail);
                tv.setOrderData(true, orderDetail);
                // Any completed function action posts an OrderUpdateEvent on the default EventBus
                // so that subscribers can refresh.
                tv.setOnAllCallBack(new OrderFunctionView.OnAllCallBack() {
                    @Override
                    public void callBack(String str) {
                        EventBus.getDefault().post(new OrderUpdateEvent());
                    }
                });
                // Opens payment automatically once when the host asked for it. Clearing the flag
                // stops later view builds from opening it again.
                if (StringUtil.equalsNullSafe("orderpay", item.getFunc_tag())) {
                    if (showPayDialog) {
                        tv.onAction();
                        showPayDialog = false;
                    }
                }
                return child;
            }

            @Override
            public int getMaxColumn() {
                return 4;
            }
        });
    }

    /**
     * Icon button grid. An empty list hides it and returns without an adapter. Columns are
     * min(size, 4): 2 buttons give 2 columns, 6 give 4.
     */
    private void initImageBtn(SimpleGridView gridView, final ArrayList<OrderDetail.BtnModel> data, final OrderDetail orderDetail) {
        if (ListUtil.isNotEmpty(data)) {
            gridView.setVisibility(VISIBLE);
        } else {
            gridView.setVisibility(GONE);
            return;
        }
        gridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public int getMaxColumn() {
                return Math.min(data.size(), 4);
            }

            @Override
            public View getView(Context context, int i) {
                OrderDetail.BtnModel item = data.get(i);
                View child = View.inflate(context, R.layout.item_order_btn_grid, null);
                ZImageView icon = ViewUtil.findView(child, com.dorrodor.textile.user.R.id.image);
                TextView title = ViewUtil.findView(child, com.dorrodor.textile.user.R.id.title);
                icon.load(item.getIcon());
                title.setText(item.getTitle());
                return child;
            }
        });
        gridView.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Type KEFU opens customer service, op HREF routes to the item's value, and
                // anything else opens the order log.
                OrderDetail.BtnModel item = data.get(i);
                if (StringUtil.equalsNullSafe("KEFU", item.getType())) {
                    ArrayList<Map<String, String>> mapList = new ArrayList<Map<String, String>>();
                    Map<String, String> map = new HashMap<String, String>();
                    // One order card per goods item, each repeating the order fields; 2 goods give
                    // 2 cards.
                    final int counts = ListUtil.size(orderDetail.getExtend_order_goods());
                    for (int index = 0; index < counts; index++) {
                        map = new HashMap<>();
                        map.put("goods_name", orderDetail.getExtend_order_goods().get(index).getGoods_name());
                        map.put("goods_image_url", orderDetail.getExtend_order_goods().get(index).getGoods_image_url());
                        map.put("goods_num", String.valueOf(orderDetail.getExtend_order_goods().get(index).getGoods_num()));
                        map.put("order_amount", orderDetail.getOrder_amount());
                        map.put("add_time", orderDetail.getAdd_time());
                        map.put("order_sn", orderDetail.getOrder_sn());
                        map.put("order_state_type", String.valueOf(orderDetail.getOrder_state_type()));
                        map.put("url", URLConfig.getOrderListUrl(orderDetail.getOrder_sn()));
                        mapList.add(map);
                    }
                    // Labelled order summary passed to the chat as its opening parameters.
                    Map<String, String> param = new HashMap<>();
                    param.put("订单单号", orderDetail.getOrder_sn());
                    param.put("订单金额", orderDetail.getOrder_amount());
                    param.put("下单时间", orderDetail.getAdd_time());
                    // The card menu is set up before the chat opens.
                    ServiceUtil.setupOrderCardMenu(getContext(), mapList);
                    ServiceUtil.openChat(getContext(), param);
                } else if (StringUtil.equalsNullSafe(item.getOp(), "HREF")) {
                    Router.open(getContext(), item.getValue());
                } else {
                    showLogDialog(detail.getOrder_sn());
                }
            }
        });
    }

    /**
     * Each amount line has the form "label:value". For example, "运费:¥5" shows "运费:" as the title
     * and the normalized "¥5" as the content.
     */
    private void initAmountDetails(LinearLayout amountDetails, OrderDetail order) {
        amountDetails.removeAllViews();
        ArrayList<String> details = order.getAmount_details();
        int cnt = ListUtil.size(details);
        for (int i = 0; i < cnt; i++) {
            String text = details.get(i);
            View child = View.inflate(getContext(), R.layout.item_order_detail_amount, null);
            TextView title = ViewUtil.findView(child, R.id.tv_title);
            TextView content = ViewUtil.findView(child, R.id.tv_content);
            String[] arr = text.split(":");
            title.setText(arr[0] + ":");
            // A line without ':' sets only the title, with ':' appended. Text after a second ':'
            // is not shown.
            if (arr.length > 1) {
                content.setText(StringUtil.normalizeYenSign(arr[1]));
            }
            amountDetails.addView(child);
        }
    }

    /**
     * Copies the shipping code of the bound order and confirms with a toast.
     */
    public void copyShopingCode() {
        Utils.copyText(detail.getShippingCode(), getContext());
        ToastUtil.show(getContext(), "复制成功");
    }


    /**
     * The field is assigned before the null check, so a null order is stored and no views are
     * touched.
     */
    public void bindView(final OrderDetail detail) {
        this.detail = detail;
        if (null == detail) return;
        TextView statusText = ViewUtil.findView(this, R.id.tv_order_status);
        TextView tvTip = ViewUtil.findView(this, R.id.tv_order_tip);
        TextView orderSnText = ViewUtil.findView(this, R.id.tv_order_sn);
        ZImageView welcomeImage = ViewUtil.findView(this, R.id.iv_welcome);
        TextView welcomeText = ViewUtil.findView(this, R.id.tv_welcome);
        final LinearLayout topInfo = ViewUtil.findView(this, R.id.ll_top_info);
        TextView storeName = ViewUtil.findView(this, R.id.tv_store_name);
        ZImageView storeIcon = ViewUtil.findView(this, R.id.iv_store);
        final LinearLayout goodsList = ViewUtil.findView(this, R.id.ll_goods_list);
        LinearLayout amountDetails = ViewUtil.findView(this, R.id.ll_amount_details);
        TextView orderPrice = ViewUtil.findView(this, R.id.tv_order_price);
        TextView orderInfo = ViewUtil.findView(this, R.id.ll_order_info);
        SimpleGridView functionGrid = ViewUtil.findView(this, R.id.grid_btn);
        SimpleGridView gridBtn2 = ViewUtil.findView(this, R.id.grid_btn_2);

        statusText.setText(detail.getOrder_state());
        orderSnText.setText(detail.getOrder_sn());

        // Welcome image and text are set only when present; otherwise the previous values stay.
        if (detail.getWelcome() != null) {
            welcomeImage.load(detail.getWelcome().getIcon());
            welcomeText.setText(detail.getWelcome().getTitle());
        }

        initImageBtn(gridBtn2, detail.getTop_btns(), detail);
        // initTopInfo must run before anything reads canEditExpressSheet or mExpressSheetDialog.
        initTopInfo(topInfo, detail);
        final OrderStore store = detail.getStore_info();
        // The store name and icon are set only when store info is present. Tapping the name opens
        // the store by id.
        if (null != store) {
            storeName.setText(store.getStore_name());
            storeName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext().startActivity(StoreDetailActivity.getIntent(getContext(), store.getStore_id()));
                }
            });
            storeIcon.load(store.getStore_icon());
        }
        initGoodsList(goodsList, detail);
        initAmountDetails(amountDetails, detail);
        orderPrice.setText(StringUtil.normalizeYenSign(detail.getOrder_amount()));
        StringBuilder orderInfoText = new StringBuilder();
        // Bottom infos joined by newlines; ["a", "b"] becomes "a\nb".
        int infoCnt = ListUtil.size(detail.getBottom_infos());
        for (int i = 0; i < infoCnt; i++) {
            orderInfoText.append(orderInfoText.length() > 0 ? "\n" : "");
            orderInfoText.append(detail.getBottom_infos().get(i));
        }
        orderInfo.setText(orderInfoText.toString());

        // The grid reads showPayDialog, so setShowPayDialog must come before this call.
        initFunction(functionGrid, detail);
        String tip = "";
        // Intercept status 1 shows the freight-intercept tip, 2 shows the forced-shipment tip, and
        // any other value hides the tip.
        if (detail.getIntercept_status() == 1) {
            tvTip.setVisibility(VISIBLE);
            tvTip.setText("运费拦截 ?");
            tip = "实际运费已超过设定值，发货被拦截，如果后续 无需拦截，可点击“强制发货”";
        } else if (detail.getIntercept_status() == 2) {
            tvTip.setVisibility(VISIBLE);
            tvTip.setText("强制发货 ?");
            tip = "强制发货的订单，订单后续发货扣减运费时，不管运费差价是否高于设置值，则都不会拦截";
        } else {
            tvTip.setVisibility(GONE);
        }

        // Copied to a final variable for the click listener. For other statuses it stays empty,
        // but the tip view is hidden then.
        final String finalTip = tip;
        tvTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ZTipDialog create = ZTipDialog.create(getContext());
                create.setContent(finalTip);
                create.hideTitle();
                create.hideLeftButton();
                create.show();
            }
        });
    }

    /**
     * 换单，成功后刷新头部数据
     */
    private void doExpressSelect(final String orderId, int shopId, String expressType, long faceBillId) {
        // Changes the courier: express_type and transport_id are always sent, and face_bill_id
        // only when it is not -1. On success the host is asked to refresh.
        final ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("express_type", expressType);
        data.put("transport_id", shopId);
        if (faceBillId != -1) {
            data.put("face_bill_id", faceBillId);
        }
        ZData.create(OrderMiners.class).modifyOrderExpressPHP(orderId, data, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                if (updateHeaderViewListener != null) {
                    updateHeaderViewListener.updateHeaderView();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).start();
    }

    /**
     * Fetches the unmasked recipient address into tvContent. Error code 101 opens the verification
     * code dialog instead.
     */
    private void getOrderReceiveAddress(String orderId, final TextView tvContent) {
        DataMiner dataMiner = ZData.create(OrderMiners.class).getOrderReceiveAddress(orderId, 0, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                if (error.getCode() == 101) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSendCodeDialog();
                        }
                    });
                }
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response is cast to OrderReceiveAddressEntity; a null responseData
                        // leaves the masked text in place.
                        OrderMiners.OrderReceiveAddressEntity entity = (OrderMiners.OrderReceiveAddressEntity) dataMiner.getData();
                        OrderReceiveAddressModel responseData = entity.getResponseData();
                        if (responseData != null) {
                            tvContent.setText(responseData.getAddress_information());
                        }
                    }
                });
            }
        });
        // The loading indicator and the error toast are both off, so code 101 is the only failure
        // the user sees.
        dataMiner.setShowLoading(false);
        dataMiner.setShowErrorToast(false);
        dataMiner.start();
    }

    private void showSendCodeDialog() {
        // Does nothing without a logged-in user. The dialog and its callback are built once and
        // then reused.
        if (LoginManager.getCurrentUser() != null) {
            if (sendCodeDialog == null) {
                sendCodeDialog = new ZSendCodeDialog(getContext()).sendCode().setOnCheckCodeCallBack(new ZSendCodeDialog.OnCheckCodeCallBack() {
                    @Override
                    public void onCheckSuccess(boolean succ) {
                        if (succ) {
                            // A successful check stores is_desensitization as 0 and asks the host
                            // to refresh.
                            SettingManager.putInt("is_desensitization", 0);
                        }
                        if (succ && updateHeaderViewListener != null) {
                            updateHeaderViewListener.updateHeaderView();
                        }
                    }
                });
            }
            // A new code is sent only when no countdown is running.
            if (!sendCodeDialog.isCountDown()) {
                sendCodeDialog.sendCode();
            }
            sendCodeDialog.show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the code dialog when this view leaves the window, before the superclass
        // detaches.
        if (sendCodeDialog != null) {
            sendCodeDialog.destroy();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Implemented by the host to reload order data after any change made from this header.
     */
    public interface UpdateHeaderViewListener {
        void updateHeaderView();
    }

    /**
     * 选择物流快递
     */
    public void showShopingCodeListDialog(final long face_bill_id,boolean canCancelAble) {
        // Lists couriers for the bound order and the given face bill. Choosing one calls
        // doExpressSelect with that same face_bill_id and closes the dialog; a null or empty
        // express list shows a toast and closes it.
        final OrderShippingDialog dialog = OrderShippingDialog.create(getContext(), detail.getOrderRealId(), detail.getOrder_sn(),face_bill_id);
        dialog.setSelectExpressListener(new OrderShippingListView.SelectExpressListener() {
            @Override
            public void onExpressSelect(String orderId, int shopId, String expressType) {
                doExpressSelect(orderId, shopId, expressType, face_bill_id);
                dialog.dismiss();
            }

            @Override
            public void onExpressData(OrderExpress data) {
                if (data == null || ListUtil.isEmpty(data.getExpress_type())) {
                    ToastUtil.show(getContext(), "无可用快递,暂不能更换面单");
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
        // Cancelability is set on the underlying dialog after show. It is false when the list was
        // opened from the express sheet picker.
        dialog.getDialog().setCancelable(canCancelAble);
    }
}
