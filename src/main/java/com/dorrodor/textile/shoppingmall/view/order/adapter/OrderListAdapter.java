/*
 * Renders a list of orders as RecyclerView rows, each showing store name, status, extra info
 * lines, goods lines, store contact icons and action buttons. Binding rebuilds every dynamic child
 * container from the Order it is given. Goods lists longer than two start collapsed, and the
 * expand state is kept per order_sn in openMap until cleanOpen clears it. Changing a goods item
 * opens a ChangeGoodsDialog, which routes to another screen for a result. When that result comes
 * back, updateOrder fetches that single order again and swaps it into the adapter at the row's
 * bound position.
 */
package com.dorrodor.textile.shoppingmall.view.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.order.Order;
import com.dorrodor.textile.shoppingmall.model.order.OrderGoods;
import com.dorrodor.textile.shoppingmall.model.order.OrderListModel;
import com.dorrodor.textile.shoppingmall.model.order.OrderStore;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.shoppingmall.view.ChangeGoodsDialog;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.dorrodor.textile.shoppingmall.view.order.OrderFunctionView;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.FunctionParam;
import com.dorrodor.textile.user.view.order.OrderGoodsStateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over Order items; its settings state is orderStatus, which setOrderStatus supplies and
 * updateOrder reads, and openMap, which holds the expanded orders.
 */
public class OrderListAdapter extends RecyclerViewBaseAdapter<Order, SimpleViewHolder> {

    /**
     * Static, so every adapter instance shares it; each bind overwrites it with the goods of the
     * order just bound, and click handlers capture their own OrderGoods rather than reading this
     * field later.
     */
    private static ArrayList<OrderGoods> orderGoodsArrayList;
    /**
     * Keys are order_sn values the user has expanded; values are always the empty string and never
     * read, only containsKey matters.
     */
    private ArrayMap<String, String> openMap = new ArrayMap<>();
    /**
     * Sent as the status argument of getOrderList when a single order is refetched; it stays null
     * until setOrderStatus is called.
     */
    private String orderStatus;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the adapter base class or layout manager decides the row's
        // layout params.
        View itemView = View.inflate(parent.getContext(), R.layout.item_order_list, null);
        return new SimpleViewHolder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(final SimpleViewHolder holder, final Order data, final int dataIndex) {
        // A null item returns before any view is touched, so a recycled row keeps whatever the
        // previous bind left in it.
        if(data==null)return;
        final View viewTran = ViewUtil.findView(holder.itemView,R.id.view_tran);
        final TextView tvReadMore = (TextView) ViewUtil.findView(holder.itemView,R.id.tv_read_more);
        final TextView tvSplitOrder = (TextView) ViewUtil.findView(holder.itemView,R.id.tv_split_oder);
        final LinearLayout llGoods = (LinearLayout) ViewUtil.findView(holder.itemView,R.id.ll_goods);
        final LinearLayout llContacts = (LinearLayout) ViewUtil.findView(holder.itemView,R.id.ll_store_contacts);
        final LinearLayout llBtns = (LinearLayout) ViewUtil.findView(holder.itemView,R.id.ll_btn);
        // Rows are recycled, so goods lines from the previous order must be removed before new
        // ones are appended below.
        llGoods.removeAllViews();
        OrderStore orderStore=data.getStore_info();
        if(orderStore!=null){
            ((TextView) ViewUtil.findView(holder.itemView,R.id.tv_store_name)).setText(orderStore.getStore_name());
        }else {
            ((TextView) ViewUtil.findView(holder.itemView,R.id.tv_store_name)).setText("");
        }
        // Only a split_state of exactly 3 shows the split-order label; every other value hides it.
        if(data.getSplit_state()==3){
            tvSplitOrder.setVisibility(View.VISIBLE);
        }else {
            tvSplitOrder.setVisibility(View.GONE);
        }
        ((TextView) ViewUtil.findView(holder.itemView,R.id.tv_order_status)).setText(data.getOrder_state());

		// 其它信息
        LinearLayout llOtherInfo = (LinearLayout) ViewUtil.findView(holder.itemView,R.id.ll_other_info);
        // Cleared for the same recycling reason as llGoods, otherwise info lines would pile up
        // across binds.
        llOtherInfo.removeAllViews();
        ArrayList<String> others = data.getOtherinfos();
		if (ListUtil.isNotEmpty(others)) {
			for(final String info : others) {
				if(StringUtil.isNotEmpty(info)){
					View otherInfo = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_order_other_info, null);
					final TextView tvOtherInfo = otherInfo.findViewById(R.id.tv_other_info);
                    TextView tvCopy=otherInfo.findViewById(R.id.tv_copy_title);
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The copied text is whatever follows the first full-width colon. For
                            // "物流单号：12345", n points just past the colon and "12345" is copied.
                            // With no colon, indexOf gives -1, so n is 0 and the whole string is
                            // copied. A colon at the very end makes length equal n, and nothing is
                            // copied.
                            int n=info.indexOf("：")+1;
                            if(info.length()>n){
                                String temp=info.substring(n);
                                if(StringUtil.isNotEmpty(temp)){
                                    Utils.copyToClipboard(temp,holder.itemView.getContext());
                                    ToastUtil.show(holder.itemView.getContext(),"复制成功");
                                }
                            }
                        }
                    });
                    // The displayed text is parsed as HTML, while the copy handler above works on
                    // the raw info string.
                    tvOtherInfo.setText(Html.fromHtml(StringUtil.emptyIfBlank(info)));
                    // The copy button appears only on lines that contain the literal "物流单号"; all
                    // other info lines hide it.
                    if(StringUtil.containsText(info,"物流单号")){
                        tvCopy.setVisibility(View.VISIBLE);
                    }else {
                        tvCopy.setVisibility(View.GONE);
                    }
                    llOtherInfo.addView(otherInfo);
				}
			}
		}

        // Reassigns the shared static field; the loop below and the later size check both read
        // this order's goods through it.
        orderGoodsArrayList=data.getExtend_order_goods();

        for (int i = 0, size = ListUtil.size(orderGoodsArrayList); i < size; i++) {
            final OrderGoods orderGoods=orderGoodsArrayList.get(i);
            View line= View.inflate(holder.itemView.getContext(),R.layout.item_order_goods,null);
            final ZImageView ivGoodsImg= (ZImageView) ViewUtil.findView(line,R.id.iv_goods_image);
            final TextView tvTitle= (TextView) ViewUtil.findView(line,R.id.tv_title);
            final TextView tvNum= (TextView) ViewUtil.findView(line,R.id.tv_goods_num);
            final TextView tvPrice= (TextView) ViewUtil.findView(line,R.id.tv_goods_price);
            TextView tvChangeSpec= (TextView) ViewUtil.findView(line,R.id.tv_change_spec);
            final FlowLayout flState= (FlowLayout) ViewUtil.findView(line,R.id.fl_state);
            ImageView ivVipPrice= (ImageView) ViewUtil.findView(line,R.id.iv_goods_vip_price);
            if(orderGoods.isIs_vip_pirce())ivVipPrice.setVisibility(View.VISIBLE);
            else ivVipPrice.setVisibility(View.GONE);
            // The change button shows if either the change-sku or the exchange-goods function
            // string is non-empty; the dialog later offers only the options that are present.
            int visible=StringUtil.isNotEmpty(orderGoods.getFunc_changesku())||StringUtil.isNotEmpty(orderGoods.getFunc_exchangegoods())?View.VISIBLE:View.GONE;
            tvChangeSpec.setVisibility(visible);
            tvChangeSpec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dataIndex is the position at bind time, and it is what updateOrder later
                    // replaces once the routed screen returns.
                    showChangeGoodsDialog(v.getContext(),orderGoods,data,dataIndex);
                }
            });
            ivGoodsImg.load(orderGoods.getGoods_image_url());
            tvTitle.setText(orderGoods.getGoods_name());
            tvNum.setText("x"+orderGoods.getGoods_num());
            tvPrice.setText(StringUtil.emptyIfBlank(orderGoods.getGoods_price()));
            initState(holder.itemView.getContext(),flState,orderGoods.getFunc_states());
            if (!(i < 2 || openMap.containsKey(data.getOrder_sn()))) {
                line.setVisibility(View.GONE);
            }
            llGoods.addView(line);
        }

        // Contact icons are rebuilt only when the store has contacts; otherwise the container is
        // emptied and hidden so a recycled row shows none.
        if (data.getStore_info() != null && ListUtil.isNotEmpty(data.getStore_info().getStore_contacts())) {
            llContacts.removeAllViews();
            llContacts.setVisibility(View.VISIBLE);
            ArrayList<OrderStore.OrderStoreContact> contacts = data.getStore_info().getStore_contacts();
            for (int i = 0; i < contacts.size(); i++) {
                llContacts.addView(createImage(holder.itemView.getContext(),contacts.get(i),data));
            }
        } else {
            llContacts.removeAllViews();
            llContacts.setVisibility(View.GONE);
        }
        // The read-more control shows only when there are more than two goods and the order is not
        // yet expanded, matching the hiding rule in the goods loop.
        if (ListUtil.size(orderGoodsArrayList) > 2&&!openMap.containsKey(data.getOrder_sn())) {
            viewTran.setVisibility(View.VISIBLE);
            tvReadMore.setVisibility(View.VISIBLE);
            tvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding changes the existing child views directly instead of rebinding.
                    // Recording order_sn keeps the row expanded when it is bound again after
                    // scrolling.
                    viewTran.setVisibility(View.GONE);
                    tvReadMore.setVisibility(View.GONE);
                    openMap.put(data.getOrder_sn(),"");
                    int childCount=llGoods.getChildCount();
                    for (int i=0;i<childCount;i++){
                        llGoods.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            viewTran.setVisibility(View.GONE);
            tvReadMore.setVisibility(View.GONE);
        }
        // Action buttons are recreated from the order's function list on every bind.
        llBtns.removeAllViews();

        for(int i=0,size=ListUtil.size(data.getFunctions());i<size;i++){
            Function function=data.getFunctions().get(i);
            llBtns.addView(createBtn(holder.itemView.getContext(),data,function));
        }

    }

    /**
     * Adds one state chip per function that has a non-empty name; null entries and nameless
     * functions are skipped, and an empty list hides the FlowLayout.
     */
    private void initState(Context context,FlowLayout flState,ArrayList<Function> functions){
        flState.removeAllViews();
        if(ListUtil.isEmpty(functions)){
            flState.setVisibility(View.GONE);
            return;
        }
        int margin=DensityUtil.dip2px(context,5);
        for(Function function:functions){
            if(function!=null&&StringUtil.isNotEmpty(function.getFunc_name())){
                OrderGoodsStateView orderGoodsStateView=new OrderGoodsStateView(context);
                FlowLayout.LayoutParams layoutParams=new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,FlowLayout.LayoutParams.WRAP_CONTENT);
                orderGoodsStateView.setLayoutParams(layoutParams);
                // Mutating the params object sets a 5dp right margin as spacing between chips; it
                // is applied again on the next line.
                layoutParams.setMargins(0,0,margin,0);
                orderGoodsStateView.setLayoutParams(layoutParams);
                orderGoodsStateView.setTextSize(12);
                orderGoodsStateView.setFunction(function);
                flState.addView(orderGoodsStateView);
            }
        }
    }

    /**
     * The dialog receives two flags saying which options exist. Each option parses its function
     * string as JSON into FunctionParam, opens its href for a result with a fresh request code,
     * and registers a listener that refreshes this order.
     */
    private void showChangeGoodsDialog(final Context context, final OrderGoods orderGoods, final Order orderModel, final int dataIndex){
        ChangeGoodsDialog changeGoodsDialog = ChangeGoodsDialog.create(context,StringUtil.isNotEmpty(orderGoods.getFunc_changesku()),StringUtil.isNotEmpty(orderGoods.getFunc_exchangegoods()));
        changeGoodsDialog.setOnChangeGoodsListener(new ChangeGoodsDialog.OnChangeGoodsListener() {
            @Override
            public void onChangeSpec() {
                // Goods flagged is_yuncang cannot change sku; a toast is shown and no screen is
                // opened.
                if(orderGoods.isIs_yuncang()){
                    ToastUtil.show(context,"严选订单暂不支持换花型");
                    return;
                }
                // A parse result that is null or has an empty href means nothing happens, with no
                // message to the user.
                FunctionParam param=ZJson.fromJson(orderGoods.getFunc_changesku(),FunctionParam.class);
                if(param!=null&&StringUtil.isNotEmpty(param.getHref())){
                    // A fresh id per navigation lets addResultListener tie the returned result to
                    // this specific order and row.
                    int requestCode=Generator.nextId();
                    Activity activity=ContextUtil.getActivity(context);
                    Router.openForResult(activity,param.getHref(),requestCode);
                    addResultListener(requestCode,activity,orderModel.getOrder_sn(),dataIndex);
                }
            }

            @Override
            public void onChangeStyle() {
                FunctionParam param=ZJson.fromJson(orderGoods.getFunc_exchangegoods(),FunctionParam.class);
                if(param!=null&&StringUtil.isNotEmpty(param.getHref())){
                    int requestCode=Generator.nextId();
                    Activity activity=ContextUtil.getActivity(context);
                    Router.openForResult(activity,param.getHref(),requestCode);
                    addResultListener(requestCode,activity,orderModel.getOrder_sn(),dataIndex);
                }
            }
        });
        changeGoodsDialog.show();
    }

    /**
     * Forgets every expanded order, so each order with more than two goods renders collapsed on
     * its next bind.
     */
    public void cleanOpen(){
        openMap.clear();
    }

    /**
     * 创建店铺联系人按钮
     */
    private ZImageView createImage(final Context context, final OrderStore.OrderStoreContact contact, final Order order){
        // Builds a 30dp square icon with 5dp inner padding and a 10dp left margin between
        // neighbouring icons.
        final ZImageView imageView = new ZImageView(context);
        int padding = DensityUtil.dip2px(context, 5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30),
                DensityUtil.dip2px(context, 30));
        params.setMargins(DensityUtil.dip2px(context, 10),0,0,0);
        imageView.setPadding(padding,padding,padding,padding);
        imageView.setLayoutParams(params);
        imageView.load(contact.getIcon());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A contact of type "KEFU" opens chat; any other type routes to the contact's
                // href.
                if(StringUtil.equalsNullSafe("KEFU",contact.getType())){
                    int size=ListUtil.size(order.getExtend_order_goods());
                    ArrayList<Map<String,String>> mapArrayList=new ArrayList<>();
                    // Builds one map per goods item; the order-level fields (amount, time, sn,
                    // state type, url) are repeated in every map.
                    for (int i=0;i<size;i++){
                        Map<String, String> map = new HashMap<>();
                        map.put("goods_name",order.getExtend_order_goods().get(i).getGoods_name());
                        map.put("goods_image_url",order.getExtend_order_goods().get(i).getGoods_image_url());
                        map.put("goods_num",String.valueOf(order.getExtend_order_goods().get(i).getGoods_num()));
                        map.put("order_amount",StringUtil.emptyIfBlank(order.getOrder_amount()));
                        map.put("add_time",order.getAdd_time());
                        map.put("order_sn",order.getOrder_sn());
                        map.put("order_state_type",String.valueOf(order.getOrder_state_type()));
                        map.put("url", URLConfig.getOrderListUrl(order.getOrder_sn()));
                        mapArrayList.add(map);
                    }

                    Map<String, String> otherInfoMap = new HashMap<>();
                    otherInfoMap.put("订单单号",order.getOrder_sn());
                    otherInfoMap.put("订单金额",StringUtil.emptyIfBlank(order.getOrder_amount()));
                    otherInfoMap.put("下单时间",order.getAdd_time());

                    // The order card menu is set up with the goods maps before the chat opens with
                    // the summary map.
                    ServiceUtil.setupOrderCardMenu(context,mapArrayList);
                    ServiceUtil.openChat(context, otherInfoMap);
                }else {
                    Router.open(context,contact.getHref());
                }
            }
        });
        return imageView;
    }

    /**
     * 创建底部操作按钮
     * @param function 操作方法
     */
    private TextView createBtn(final Context context, final Order order, Function function){
        // All sizes derive from the 5dp base. For example, at 15px per 5dp: horizontal padding is
        // 30px, vertical padding is 15/2 = 7px by integer division, minimum width is 180px, and
        // the first argument to ColorPhraseUtil.createStrokedRoundRect is 45px.
        int padding = DensityUtil.dip2px(context, 5);
        // Both colors get a hash prefix before parsing, and the parsed values feed the stroked
        // border and the text color.
        String borderColor=ColorUtil.addHashPrefix(function.getFont_bordercolor());
        String fontColor=ColorUtil.addHashPrefix(function.getFont_color());
        OrderFunctionView tvBtn = new OrderFunctionView(context);
        tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvBtn.setGravity(Gravity.CENTER);
        tvBtn.setBackgroundDrawable(ColorPhraseUtil.createStrokedRoundRect(padding * 3, ColorUtil.parseColorOrBlack(borderColor), 1));
        tvBtn.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        tvBtn.setMinWidth(padding*12);
        tvBtn.setTextColor(ColorUtil.parseColorOrBlack(fontColor));
        tvBtn.setText(function.getFunc_name());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvBtn.setLayoutParams(params);
        // The params object is already attached to tvBtn, so changing its margin here still sets a
        // 5dp left gap between buttons.
        params.setMargins(padding, 0, 0, 0);
        tvBtn.setFunction(function);
        tvBtn.setOrder(order);
        tvBtn.setOnAllCallBack(new OrderFunctionView.OnAllCallBack() {
            @Override
            public void callBack(String type) {
                // Every callback posts an OrderUpdateEvent whatever type it reports; the type
                // string is not used here.
                EventBus.getDefault().post(new OrderUpdateEvent());
            }
        });
        return tvBtn;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    /**
     * 注册更新
     */
    private void addResultListener(final int requestCode, Context context, final String orderSn, final int dataIndex){
        // The context must be a BaseActivity; any other Activity fails this cast with a
        // ClassCastException.
        BaseActivity baseActivity=(BaseActivity)context;
        baseActivity.addOnActivityResultListener(requestCode, new BaseActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(BaseActivity activity, int reqCode, int resultCode, Intent data) {
                // The refresh runs for any result code, whether the routed screen finished or was
                // cancelled.
                updateOrder(orderSn,dataIndex);
            }
        });
    }
    /**
     * 更新订单某一条
     */
    public void updateOrder(String orderSn, final int dataIndex) {
        // The order_sn parameter narrows the list request to one order, and only the first
        // returned item is used.
        ArrayMap<String,String> params=new ArrayMap<>();
        params.put("order_sn",orderSn);
        DataMiner mOrderDataMiner = ZData.create(OrderMiners.class).getOrderList(orderStatus,
                1, 1, params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The data arrives in an observer callback, so the swap is posted to the
                        // UI thread before the adapter data changes.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OrderMiners.OrderEntity entity=(OrderMiners.OrderEntity) dataMiner.getData();
                                OrderListModel orderListModel = entity.getResponseData();
                                ArrayList list=orderListModel.getDatas();
                                if(ListUtil.isNotEmpty(list)){
                                    // Replaces the item at the row position captured when the
                                    // change dialog was opened and notifies the adapter. An empty
                                    // result leaves the row as it was.
                                    dataUpdateAndNotify(dataIndex,(Order) list.get(0));
                                }

                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Errors change nothing in the adapter; the row keeps its old data.
                        return false;
                    }
                });
        // The loading indicator is turned off before execute, so the single-row refresh runs
        // without a loading UI.
        mOrderDataMiner.setShowLoading(false);
        mOrderDataMiner.execute();
    }
}
