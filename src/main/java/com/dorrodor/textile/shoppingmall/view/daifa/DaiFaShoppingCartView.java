/*
 * Runs the order cart and checkout screen as a vertical LinearLayout. The goods list view hosts
 * two extra views: a header with the sender and receiver addresses, and a footer with packaging,
 * gifts, express, remark and a price breakdown. Fees are held in float fields that initPriceInfo,
 * loadDaiFaPriceInfo and the express callback update, and initTotalPrice renders them into the
 * breakdown and the total. Addresses arrive through DaiFaUpdateAddressEvent on the main thread,
 * including the default sender loaded at construction. Settlement checks the form through isReady,
 * posts the order, opens payment for the returned order number and then resets the form with
 * clearData.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.activities.DaiFaGoodsEditActivity;
import com.dorrodor.textile.shoppingmall.activities.DaiFaSearchAddressActivity;
import com.dorrodor.textile.shoppingmall.events.DaiFaUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.AddOrderGoodsMaxNum;
import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ErpListItemBean;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReqGoodsBean;
import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressEntity;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.activities.AddressEditActivity;
import com.dorrodor.textile.user.newpay.ZNewPayManage;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.pay.action.PayResultCallBack;
import com.dorrodor.textile.user.pay.action.ZPayManage;
import com.dorrodor.textile.user.pay.model.PayResult;
import com.dorrodor.textile.user.pay.model.PayWaysModel;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.dorrodor.textile.user.pay.service.PayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the header and footer. Those views are inflated on their own
 * and wired with ViewUtil.findView and this listener instead of through ButterKnife binding.
 */
public class DaiFaShoppingCartView extends LinearLayout implements View.OnClickListener {

    /**
     * Goods list that also hosts the address header and the order footer; its change listener
     * drives price recomputation.
     */
    @BindView(R2.id.daifa_store_goods_view)
    DaiFaStoreGoodsView mDaiFaStoreGoodsView;

    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R2.id.tv_goods_counts)
    TextView tvGoodsCounts;
    /**
     * Created on the first express tap and reused after that.
     */
    DaiFaExpressDialog expressDialog;
    /**
     * Header text views looked up in createHeaderView; they are null until it runs, so it must run
     * before any address update.
     */
    TextView tv_sender_name, tv_sender_phone, tv_sender_address;
    TextView tv_receive_name, tv_receive_phone, tv_receive_address, tv_add_receive_tip;

    private TextView tvProduct;
    private TextView tvGift;
    private TextView tvExpress;
    private EditTextWithDelete tvSubRemark;
    private TextView tvAllPriceInfo;
    private TextView tvTipDesc;

    /**
     * Set only by updateAddressEvent; settlement reads it for the sender fields when
     * Config.previewEnabled is on.
     */
    private AddressBean senderInfoBean;
    /**
     * Receiver from the last non-sender address event; it is null until one arrives and again
     * after clearData, and isReady reports that case.
     */
    private AddressBean receiveInfoBean;
    /**
     * Express option chosen in the express dialog; its postMoney feeds the total, and settlement
     * stops while it is null.
     */
    private ErpListItemBean erpListItemBean;

    private DaiFaGifPacketDialog packetDialog;
    /**
     * Packaging selection from the packet dialog callback; it is replaced as a whole on each
     * confirm and isReady requires it.
     */
    ArrayList<GiftAndPacketBean.Goods> packetGoodsArray;

    private DaiFaGifPacketDialog giftDialog;
    /**
     * Gift selection from the gift dialog callback; unlike packaging, it is optional.
     */
    ArrayList<GiftAndPacketBean.Goods> giftGoodsArray;
    /**
     * Item string sent as giftproductids, rebuilt by initPriceInfo from packaging first and then
     * gifts.
     */
    String giftProductData = "";
    /**
     * Grand total from the last initTotalPrice, rounded to two decimals.
     */
    private float mTotalPrice; //总金额
    /**
     * Sum of price times quantity over the cart goods, recomputed by loadDaiFaPriceInfo.
     */
    float goodsTotalPrice = 0;//商品总金额
    /**
     * Taken from service_amount in the price query and zeroed while the cart is empty.
     */
    float daiFaPrice = 0;    //代发费
    /**
     * Recomputed by initPriceInfo from giftGoodsArray.
     */
    float giftPrice = 0;     //礼品费
    /**
     * Recomputed by initPriceInfo from packetGoodsArray.
     */
    float productPrice = 0;  //包装费

    /**
     * Starts at 11 and is replaced by the server value once getMaxGoodsNum succeeds with a
     * non-null result.
     */
    private int goodsMaxNum = 11;//可购买商品的最大数量

    /**
     * Passes null attributes, for creating the view from code.
     */
    public DaiFaShoppingCartView(Context context) {
        this(context, null);
    }

    public DaiFaShoppingCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated into this view first, so the @BindView fields exist when
        // ButterKnife.bind runs.
        LinearLayout.inflate(context, R.layout.view_daifa_shopping_cart, this);
        ButterKnife.bind(this);
        // Registration lets updateAddressEvent receive address events, including the one posted by
        // startLoadDefaultSender.
        EventBusHelper.register(getContext(), this);
        // Any change to the goods refreshes the packaging and gift fees and the item count. It
        // then recomputes the goods subtotal and requests a new service fee.
        mDaiFaStoreGoodsView.setOnGoodsDataChangeListener(new DaiFaStoreGoodsView.OnGoodsDataChangeListener() {
            @Override
            public void onGoodsDataChange() {
                initPriceInfo();
                loadDaiFaPriceInfo();
            }
        });
        // Header and footer must exist before the sender load and before any total refresh,
        // because both write into the text views these methods look up.
        createHeaderView();
        createFooterView();
        startLoadDefaultSender();
        // The limit loads in the background; until it returns, the default of 11 applies.
        getMaxGoodsNum();
    }

    /**
     * 清楚数据
     */
    private void clearData() {

        //地址
        receiveInfoBean = null;
        // clearData resets the form after an order is placed: receiver, goods, packaging, gifts,
        // remark, express and all fees. The sender is kept. The receiver prompt becomes visible
        // again, so the header asks for a new receiver.
        tv_receive_name.setText("");
        tv_receive_phone.setText("");
        tv_receive_address.setText("");
        tv_add_receive_tip.setVisibility(View.VISIBLE);

        if (null != mDaiFaStoreGoodsView) {
            mDaiFaStoreGoodsView.dataClearAndNotify();
        }
        tvGoodsCounts.setText("共0件商品");


        //包装
        tvProduct.setText("");
        if (null != packetGoodsArray) {
            packetGoodsArray.clear();
        }
        if (null != packetDialog) {
            // Each dialog drops its selection and reloads its list with the flag it was created
            // with, false for packaging and true for gifts, so reopening starts with nothing
            // chosen.
            packetDialog.clearSelectedData();
            packetDialog.startLoad(false);
        }

        //赠品
        giftProductData = "";
        tvGift.setText("");
        if (null != giftGoodsArray) {
            giftGoodsArray.clear();
        }
        if (null != giftDialog) {
            giftDialog.clearSelectedData();
            giftDialog.startLoad(true);
        }

        //备注
        tvSubRemark.setText("");
        tvSubRemark.setHint("您可在此处填写备注");

        //快递
        tvExpress.setText("");
        erpListItemBean = null;

        // Every fee is zeroed before the final redraw, so the breakdown and the total show 0.00.
        // The express fee also shows 0.00 because erpListItemBean was cleared just above.
        goodsTotalPrice = daiFaPrice = giftPrice = productPrice = 0;
        initTotalPrice();
    }

    /**
     * 底部布局
     */
    private void createFooterView() {

        // The footer rows are wired to onClick. The text views found here are the ones that
        // initTotalPrice, clearData and the dialog callbacks write to.
        View footerView = View.inflate(getContext(), R.layout.daifa_footer_order_info, null);
        ViewUtil.findView(footerView, R.id.tv_add_goods).setOnClickListener(this); //添加商品

        ViewUtil.findView(footerView, R.id.rl_product).setOnClickListener(this); //包装
        ViewUtil.findView(footerView, R.id.rl_gift).setOnClickListener(this); //添加礼品
        ViewUtil.findView(footerView, R.id.rl_express).setOnClickListener(this); //快递

        tvSubRemark = ViewUtil.findView(footerView, R.id.tv_sub_remark); //备注
        tvProduct = ViewUtil.findView(footerView, R.id.tv_sub_product);
        tvGift = ViewUtil.findView(footerView, R.id.tv_sub_gift);
        tvExpress = ViewUtil.findView(footerView, R.id.tv_sub_express);
        tvAllPriceInfo = ViewUtil.findView(footerView, R.id.tv_all_price_info);
        tvTipDesc = ViewUtil.findView(footerView, R.id.tv_tip_desc);

        mDaiFaStoreGoodsView.addFooterView(footerView);
        // Draws the all-zero breakdown once the price views exist.
        initTotalPrice();
    }

    /**
     * Builds the address header. The sender row is clickable and shown only when
     * Config.previewEnabled is on; settlement also fills the sender fields only in that mode.
     */
    private void createHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.daifa_headert_address_info_new, null);

        tv_sender_name = ViewUtil.findView(headerView, R.id.tv_sender_name);
        tv_sender_phone = ViewUtil.findView(headerView, R.id.tv_sender_phone);
        tv_sender_address = ViewUtil.findView(headerView, R.id.tv_sender_address);
        tv_receive_name = ViewUtil.findView(headerView, R.id.tv_receive_name);
        tv_receive_phone = ViewUtil.findView(headerView, R.id.tv_receive_phone);
        tv_receive_address = ViewUtil.findView(headerView, R.id.tv_receive_address);
        tv_add_receive_tip = ViewUtil.findView(headerView, R.id.tv_add_receive_tip);
        View addressLayout = ViewUtil.findView(headerView, R.id.address_layout); //切换寄件人
        addressLayout.setOnClickListener(this);
        addressLayout.setVisibility(Config.previewEnabled ? View.VISIBLE : View.GONE);
        ViewUtil.findView(headerView, R.id.address_layout2).setOnClickListener(this);
        ViewUtil.findView(headerView, R.id.tv_new_receive).setOnClickListener(this);
        ViewUtil.findView(headerView, R.id.tv_add_receive_tip).setOnClickListener(this);

        mDaiFaStoreGoodsView.addHeaderView(headerView);
    }

    /**
     * Dispatches header and footer taps by view id. The sender row opens the address search with 1
     * and the receiver row with 0. The new-receiver link opens the address editor.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_goods) {
            int goodsCounts = getGoodsCounts();
            // Adding is blocked at the limit: with goodsMaxNum 11 and 11 items the toast shows and
            // no editor opens. Otherwise the editor receives the limit and the current count.
            if (goodsCounts >= goodsMaxNum) {
                ToastUtil.show(getContext(), "最多添加" + goodsMaxNum + "件商品");
            } else {
                boolean isCount = true; //是否统计商品数量
                Intent intent = DaiFaGoodsEditActivity.getIntent(getContext(), isCount, goodsMaxNum, getGoodsCounts());
                getContext().startActivity(intent);
            }


        } else if (id == R.id.address_layout) {
            Intent addressIntent = DaiFaSearchAddressActivity.getIntent(getContext(), 1);
            getContext().startActivity(addressIntent);


        } else if (id == R.id.tv_new_receive) {
            getContext().startActivity(AddressEditActivity.getIntent(getContext(), "", "receive_address"));

        } else if (id == R.id.address_layout2 || id == R.id.tv_add_receive_tip) {
            getContext().startActivity(DaiFaSearchAddressActivity.getIntent(getContext(), 0));

        } else if (id == R.id.rl_product) {
            showPacketDialog();


        } else if (id == R.id.rl_gift) {
            showGiftDialog();

        } else if (id == R.id.rl_express) {
            // The express quote needs the receiver's area id and the goods count, so isReady must
            // pass first. That also means packaging must be chosen before express can be picked.
            if (!isReady()) {
                return;
            }
            showExpress();

        }
    }

    /**
     * Validates the cart, builds the request map and submits the order with a loading dialog. The
     * checks run in order: quantity over the limit, then isReady, then the express choice; the
     * first failure shows a toast and stops. Unlike the add-goods button, a count exactly equal to
     * goodsMaxNum passes here.
     */
    @OnClick(R2.id.tv_settlement)
    public void onSettlement() {
        final int goodsCounts = getGoodsCounts();
        if (goodsCounts > goodsMaxNum) {
            ToastUtil.show(getContext(), "最多添加" + goodsMaxNum + "件商品");
            return;
        }
        if (!isReady())
            return;

        if (null == erpListItemBean) {
            ToastUtil.show(getContext(), "请选择快递");
            return;
        }

        ArrayMap<String, Object> reqMap = new ArrayMap<>();
        // Each cart item is turned into JSON and joined with three pipes and no trailing
        // separator, so two items give json1|||json2. With no goods the products key is left out,
        // although isReady already requires goods.
        if (ListUtil.isNotEmpty(mDaiFaStoreGoodsView.getAllGoods())) {
            String products = "";
            final int goodsSize = mDaiFaStoreGoodsView.getAllGoods().size();
            for (int i = 0; i < goodsSize; i++) {
                ReqGoodsBean reqGoodsBean = mDaiFaStoreGoodsView.getAllGoods().get(i);
                products += ZJson.toJson(reqGoodsBean) + (i == goodsSize - 1 ? "" : "|||");
            }
            reqMap.put("products", products);
        }
        // The sender fields are always present in the request: filled from senderInfoBean in
        // preview mode, empty strings otherwise.
        if (Config.previewEnabled) {
            reqMap.put("sender_name", null == senderInfoBean ? "" : senderInfoBean.getUsername());
            reqMap.put("sender_mobile", null == senderInfoBean ? "" : senderInfoBean.getPhone());
            reqMap.put("sender_address", null == senderInfoBean ? "" : senderInfoBean.getFullAddress());
        } else {
            reqMap.put("sender_name", "");
            reqMap.put("sender_mobile", "");
            reqMap.put("sender_address", "");
        }
        if (StringUtil.isNotBlank(tvSubRemark.getText().toString())) {
            reqMap.put("ipt_orderremark", tvSubRemark.getText().toString());
        } else {
            reqMap.put("ipt_orderremark", "");
        }
        reqMap.put("store_daifa_id", "3071");
        // receiveInfoBean is non-null here because isReady returned true.
        reqMap.put("ipt_peoplename", receiveInfoBean.getUsername());
        reqMap.put("ipt_peopletel", receiveInfoBean.getPhone());
        reqMap.put("area_infp", receiveInfoBean.getProvinceName() + receiveInfoBean.getCityName() + receiveInfoBean.getAreaName());
        reqMap.put("ipt_peopleaddress", receiveInfoBean.getDetail());
        reqMap.put("province_id", receiveInfoBean.getProvinceId());
        reqMap.put("city_id", receiveInfoBean.getCityId());
        reqMap.put("area_id", receiveInfoBean.getAreaId());
        reqMap.put("ipt_expresstype", erpListItemBean.getExpress_name());
        // ipt_express carries the network id and ipt_expressprice carries the raw postMoney text,
        // while the footer shows that fee rounded to two decimals.
        reqMap.put("ipt_express", "" + erpListItemBean.getExpressNetworkId());
        reqMap.put("ipt_expressprice", erpListItemBean.getPostMoney().toString());
        reqMap.put("ipt_servicetype", "1");
        // Sent as the float's string form, so a fee of 5 goes out as 5.0.
        reqMap.put("servicetype", "" + daiFaPrice);
        // Comes from the last initPriceInfo, so it matches the packaging and gifts shown in the
        // footer.
        reqMap.put("giftproductids", giftProductData);
        DataMiner dataMiner = ZData.create(DaiFaMiners.class)
                .getSettlementOrder(reqMap, "buy_daifa", new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        ToastUtil.show(getContext(), "订单已生成");
                        DaiFaMiners.SettlementEntity entity = (DaiFaMiners.SettlementEntity) dataMiner.getData();
                        final HashMap data = entity.getResponseData();
                        // Payment and the reset happen only when the response map has entries.
                        // Otherwise the success toast is the only effect and the form keeps its
                        // data.
                        if (null != data && data.size() > 0) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String paySn = (String) data.get("pay_sn");
                                    String orderSn = (String) data.get("order_sn");
                                    // A non-blank order_sn opens the pay dialog with a one-element
                                    // list.
                                    if (StringUtil.isNotBlank(orderSn)) {
                                        List<String> orders = new ArrayList<>();
                                        orders.add(orderSn);
                                        showNewPayDialog(orders);
                                    }

                                    // The reset runs right after the pay dialog is opened, whether
                                    // or not an order number came back.
                                    clearData();
                                }
                            });
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        // The loading dialog is attached before start so that it covers the whole request.
        dataMiner.setLoadingDialog(getContext(), "正在生成订单...");
        dataMiner.start();
    }

    /*************************业务功能*****************************/

    /**
     * 包装/赠品的名称和数量
     */
    private String getFromatText(ArrayList<GiftAndPacketBean.Goods> goodsArray) {
        // Builds the summary in reverse list order with two spaces between entries; [A x1, B x2]
        // gives B x2  A x1. Null or empty input yields an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (ListUtil.isNotEmpty(goodsArray)) {
            GiftAndPacketBean.Goods goods;
            for (int i = goodsArray.size() - 1; i >= 0; i--) {
                goods = goodsArray.get(i);
                stringBuilder.append(stringBuilder.length() > 0 ? "  " : "");
                stringBuilder.append(goods.goods_name);
                stringBuilder.append(" x");
                stringBuilder.append(goods.number);
            }
        }
        return stringBuilder.toString();
    }


    /**
     * 获取商品总数
     */
    private int getGoodsCounts() {
        // The goods view is the single source of the item count used for limits, quotes and
        // validation.
        return mDaiFaStoreGoodsView.getGoodsCounts();
    }

    /**
     * Fetches the quantity limit without a loading indicator. On error or a null result the
     * current limit stays.
     */
    private void getMaxGoodsNum(){
        DataMiner miner = ZData.create(DaiFaMiners.class).getOrderMaxGoodsNum(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DaiFaMiners.OrderMaxGoodsNumEntity numEntity = (DaiFaMiners.OrderMaxGoodsNumEntity) dataMiner.getData();
                AddOrderGoodsMaxNum addGoodsMaxNum = numEntity.getResponseData();
                if (addGoodsMaxNum != null) {
                    // Only the field changes, so nothing is redrawn; the new limit applies from
                    // the next add or settlement tap.
                    goodsMaxNum = addGoodsMaxNum.getMax_goods_num();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setShowLoading(false);
        miner.start();
    }

    /**************************UI更新*********************************************/

    /**
     * 初始化价格信息
     */
    private void initPriceInfo() {
        // Rebuilds the packaging and gift fees and the giftproductids string from the current
        // selections, then redraws the totals and the item count. It leaves goodsTotalPrice and
        // daiFaPrice alone; those come from loadDaiFaPriceInfo.
        giftProductData = "";
        productPrice = giftPrice = 0;

        if (ListUtil.isNotEmpty(packetGoodsArray)) {
            GiftAndPacketBean.Goods goods;
            final int size = ListUtil.size(packetGoodsArray);
            for (int i = 0; i < size; i++) {
                goods = packetGoodsArray.get(i);
                // Each entry is id||number|| with a comma between entries, so ids 7 (x2) and 9
                // (x1) give 7||2||,9||1||.
                giftProductData += goods.goods_id + "||" + goods.number + "||" + (i == size - 1 ? "" : ",");
                // Both factors pass through String.valueOf into BigDecimal, so the product uses
                // the printed decimal digits rather than raw float bits. For example 2.5 x 3 gives
                // 7.5, which is added to the running fee.
                float totalPrice = new BigDecimal(String.valueOf(goods.goods_price)).multiply(new BigDecimal(String.valueOf(goods.number))).floatValue();
                productPrice = new BigDecimal(String.valueOf(productPrice)).add(new BigDecimal(String.valueOf(totalPrice))).floatValue();
            }
        }

        if (ListUtil.isNotEmpty(giftGoodsArray)) {
            GiftAndPacketBean.Goods goods;
            final int size = ListUtil.size(giftGoodsArray);
            // A comma is placed before the gift entries, so packaging 7||2|| plus one gift 5 (x1)
            // becomes 7||2||,5||1||.
            giftProductData += (size > 0 ? "," : "");
            for (int i = 0; i < size; i++) {
                goods = giftGoodsArray.get(i);
                giftProductData += goods.goods_id + "||" + goods.number + "||" + (i == size - 1 ? "" : ",");
                float totalPrice = new BigDecimal(String.valueOf(goods.goods_price)).multiply(new BigDecimal(String.valueOf(goods.number))).floatValue();
                giftPrice = new BigDecimal(String.valueOf(giftPrice)).add(new BigDecimal(String.valueOf(totalPrice))).floatValue();
            }
        }

        initTotalPrice(); //更新总金额

        final int goodsCounts = getGoodsCounts();
        tvGoodsCounts.setText("共" + goodsCounts + "件商品"); //更新商品总数量

    }

    /**
     * 总价
     */
    private void initTotalPrice() {
        // Renders the fee breakdown and the grand total from the fee fields and the chosen
        // express. Each part is rounded half-up to two decimals for display. The express fee is
        // postMoney, or 0.00 when no express is chosen. It writes to footer views, so it must not
        // run before createFooterView.
        String tempGoodsTotalPrice = new BigDecimal("" + goodsTotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        String tempDaiFaPrice = new BigDecimal("" + daiFaPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        String tempProductPrice = new BigDecimal("" + productPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        String tempGiftPrice = new BigDecimal("" + giftPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        String yunfei = (erpListItemBean != null ? erpListItemBean.getPostMoney().toString() : "0.00");
        String expressFee = new BigDecimal(yunfei).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        //拼接商品信息
        SpannableStringBuilder sbPrice = new SpannableStringBuilder();
        // Labels are grey and amounts red. The goods line uses 14dp and ends with a newline. The
        // fee items below share the next line at 12dp, and each label after the first starts with
        // a space to separate them.
        SpannableString builderTips = new SpannableString("商品：");
        builderTips.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderTips.setSpan(new AbsoluteSizeSpan(14, true), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderTips);
        SpannableString builderPrice = new SpannableString("¥" + tempGoodsTotalPrice + "\n");
        builderPrice.setSpan(new AbsoluteSizeSpan(14, true), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderPrice);
        //服务费
        builderTips = new SpannableString("服务费：");
        builderTips.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderTips.setSpan(new AbsoluteSizeSpan(12, true), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderTips);
        builderPrice = new SpannableString("¥" + tempDaiFaPrice); //代发费
        builderPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderPrice.setSpan(new AbsoluteSizeSpan(12, true), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderPrice);
        //预估运费
        builderTips = new SpannableString(" 预估运费：");
        builderTips.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderTips.setSpan(new AbsoluteSizeSpan(12, true), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderTips);
        builderPrice = new SpannableString("¥" + expressFee); //预估运费
        builderPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderPrice.setSpan(new AbsoluteSizeSpan(12, true), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderPrice);
        //包装
        builderTips = new SpannableString(" 包装：");
        builderTips.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderTips.setSpan(new AbsoluteSizeSpan(12, true), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderTips);
        builderPrice = new SpannableString("¥" + tempProductPrice);
        builderPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderPrice.setSpan(new AbsoluteSizeSpan(12, true), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderPrice);
        //赠品
        builderTips = new SpannableString(" 赠品：");
        builderTips.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderTips.setSpan(new AbsoluteSizeSpan(12, true), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderTips);
        builderPrice = new SpannableString("¥" + tempGiftPrice);
        builderPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderPrice.setSpan(new AbsoluteSizeSpan(12, true), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbPrice.append(builderPrice);
        tvAllPriceInfo.setText(sbPrice);

        //拼接总价
        BigDecimal finalPrice = new BigDecimal(String.valueOf(daiFaPrice)).add(new BigDecimal(String.valueOf(goodsTotalPrice))).add(new BigDecimal(expressFee)).
                add(new BigDecimal(String.valueOf(productPrice))).add(new BigDecimal(String.valueOf(giftPrice))).setScale(2, BigDecimal.ROUND_HALF_UP);
        // finalPrice, computed just above, adds the unrounded fee floats and the rounded express
        // fee, then rounds half-up once. For example goods 12.5, service 3, express 8, packaging
        // 1.2 and gifts 0 give 24.70. Because rounding happens once, the total can differ by a
        // cent from the sum of the displayed parts.
        mTotalPrice = finalPrice.floatValue();
        builderPrice = new SpannableString("¥" + finalPrice.toString()); //最终的总价
        builderPrice.setSpan(new AbsoluteSizeSpan(14, true), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 0, builderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder finalStringBuild = new SpannableStringBuilder();
        builderTips = new SpannableString("总金额："); //总金额
        builderTips.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderTips.setSpan(new AbsoluteSizeSpan(14, true), 0, builderTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        finalStringBuild.append(builderTips);
        finalStringBuild.append(builderPrice);
        tvTotalPrice.setText(finalStringBuild);

    }

    /**
     * 更新地址信息
     */
    private void initAddressInfo(boolean isSend, AddressBean addressBean) {
        // Writes one address into the sender row or the receiver row; a null bean changes nothing.
        // Province, city, area and detail are joined with spaces and formatted through
        // R.string.text_address. Filling the receiver row hides the add-receiver prompt, which
        // clearData shows again.
        if (null == addressBean)
            return;
        String name = StringUtil.isNotBlank(addressBean.getUsername()) ? addressBean.getUsername() : "";
        String phone = StringUtil.isNotBlank(addressBean.getPhone()) ? addressBean.getPhone() : "";
        String fullAddress = addressBean.getProvinceName() + " " + addressBean.getCityName() + ' ' + addressBean.getAreaName() + " " + addressBean.getDetail();
        String address = "";
        if (!StringUtil.isBlank(fullAddress)) {
            address = getResources().getString(R.string.text_address, fullAddress);
        }
        if (isSend) {
            tv_sender_name.setText(name);
            tv_sender_phone.setText(phone);
            tv_sender_address.setText(address);
        } else {
            tv_add_receive_tip.setVisibility(View.GONE);
            tv_receive_name.setText(name);
            tv_receive_phone.setText(phone);
            tv_receive_address.setText(address);
        }
    }


    /**
     * Recomputes the goods subtotal locally, then asks the server for the service fee for the
     * current stores and count. The totals are redrawn on success, on error, or at once when the
     * cart is empty.
     */
    private void loadDaiFaPriceInfo() {
        if (mDaiFaStoreGoodsView != null) {
            goodsTotalPrice = 0;
            ArrayMap<String, Object> tempReqMap = new ArrayMap<>();
            List<ArrayMap<String, Object>> storeList = mDaiFaStoreGoodsView.getStoreListInfo();
            if (ListUtil.isNotEmpty(mDaiFaStoreGoodsView.getAllGoods())) {  //计算商品总金额
                for (ReqGoodsBean goodsBean : mDaiFaStoreGoodsView.getAllGoods()) {
                    // Uses the same String.valueOf decimal maths as initPriceInfo; price 19.9 x 2
                    // adds 39.8.
                    BigDecimal money = new BigDecimal(String.valueOf(goodsBean.productprice));
                    BigDecimal total = new BigDecimal(String.valueOf(goodsBean.productnum));
                    float productTotal = money.multiply(total).floatValue();
                    goodsTotalPrice = new BigDecimal(String.valueOf(goodsTotalPrice)).add(new BigDecimal(String.valueOf(productTotal))).floatValue();
                }
            }
            int goodsCounts = getGoodsCounts();
            // An empty cart needs no request: the fee is zeroed and the totals are redrawn
            // immediately.
            if (goodsCounts <= 0) {
                daiFaPrice = 0;
                initTotalPrice();
                return;
            }

            tempReqMap.put("store_list", storeList);
            // logistics_id is always 0 in this request; the express fee is added separately from
            // the chosen express option.
            tempReqMap.put("logistics_id", 0);
            tempReqMap.put("goods_num", goodsCounts);
            DataMiner daiFaPriceInfo = ZData.create(DaiFaMiners.class).getDaiFaPriceInfo(tempReqMap, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    DaiFaMiners.DaiFaPriceEntity dataEntity = (DaiFaMiners.DaiFaPriceEntity) dataMiner.getData();
                    final HashMap data = dataEntity.getResponseData();
                    // Fields and views change only on the UI thread. A null data map leaves the
                    // previous fee in place.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != data) {
                                String serviceAmount = (String) data.get("service_amount");
                                daiFaPrice = NumberUtil.parseFloatOrZero(serviceAmount);
                                initTotalPrice();
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    // On error the previous daiFaPrice stays, but the total is still redrawn so
                    // the new goods subtotal shows.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initTotalPrice();
                        }
                    });
                    return false;
                }
            });
            // No loading dialog is shown for this background refresh, which runs on every goods
            // change.
            daiFaPriceInfo.setShowLoading(false);
            daiFaPriceInfo.start();
        }

    }

    /**
     * 查询寄件人地址
     */
    private void startLoadDefaultSender() {
        // Loads the sender list and picks the entry whose is_default is 1, or else the first
        // entry. When the list is empty or missing it uses fixed placeholder values instead. Only
        // name, phone and detail are copied into the bean.
        ZData.create(DaiFaMiners.class).getSenderAddressList("load_sender", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DaiFaMiners.SenderEntity senderEntity = (DaiFaMiners.SenderEntity) dataMiner.getData();
                        SenderAddressEntity responseData = senderEntity.getResponseData();
                        AddressBean addressBean = new AddressBean();
                        if (null != responseData && null != responseData.getSender_list() && responseData.getSender_list().size() > 0) {

                            boolean isFindDefault = false;
                            for (SenderAddressBean addressBean1 : responseData.getSender_list()) {
                                if (null != addressBean1 && "1".equals(addressBean1.getIs_default())) {
                                    isFindDefault = true;
                                    addressBean.setUsername(addressBean1.getSender_name());
                                    addressBean.setPhone(addressBean1.getSender_mobile());
                                    addressBean.setDetail(addressBean1.getSender_address());
                                    break;
                                }
                            }
                            if (!isFindDefault) {
                                SenderAddressBean firstBean = responseData.getSender_list().get(0);
                                addressBean.setUsername(firstBean.getSender_name());
                                addressBean.setPhone(firstBean.getSender_mobile());
                                addressBean.setDetail(firstBean.getSender_address());
                            }

                        } else {
                            addressBean.setUsername("寄件人");
                            addressBean.setPhone("13333333333");
                            addressBean.setDetail("江苏省南通市叠石桥");
                        }

                        // The result is posted as a sender event, so updateAddressEvent stores it
                        // and fills the header, the same path other address changes take.
                        EventBus.getDefault().post(new DaiFaUpdateAddressEvent(true, addressBean));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    /**
     * 快递
     */
    private void showExpress() {
        // Creates the express dialog once; its confirm callback stores the choice, shows its name
        // and redraws the total. Every call reloads the options for the receiver's area id and the
        // current count, so quotes follow changes to either. Callers must ensure receiveInfoBean
        // is non-null, as onClick does through isReady.
        if (expressDialog == null) {
            expressDialog = DaiFaExpressDialog.BuildeDialog(getContext());
            expressDialog.setOnCallBack(new DaiFaExpressDialog.OnCallBack() {
                @Override
                public void onSure(ErpListItemBean erpListItemBean) {
                    DaiFaShoppingCartView.this.erpListItemBean = erpListItemBean;
                    if (null != DaiFaShoppingCartView.this.erpListItemBean)
                        tvExpress.setText(DaiFaShoppingCartView.this.erpListItemBean.getExpress_name());
                    initTotalPrice();
                }
            });
        }
        expressDialog.startLoad(receiveInfoBean.getAreaId(), getGoodsCounts());
        expressDialog.show();
    }

    /**
     * 包装
     */
    private void showPacketDialog() {
        // The list loads once, with flag false, when the dialog is created; later calls only
        // restore the previous selection before showing. Confirming replaces packetGoodsArray,
        // updates the summary and recomputes the fees and giftproductids.
        if (packetDialog == null) {
            packetDialog = DaiFaGifPacketDialog.BuildeDialog(getContext());
            packetDialog.startLoad(false);
            packetDialog.setOnCallBack(new DaiFaGifPacketDialog.OnCallBack() {
                @Override
                public void onSure(ArrayList<GiftAndPacketBean.Goods> goodsList) {
                    packetGoodsArray = goodsList;
                    tvProduct.setText(getFromatText(packetGoodsArray));
                    initPriceInfo();
                }
            });
        }
        packetDialog.setSelectedData(packetGoodsArray);
        packetDialog.show();
    }

    /**
     * 赠品
     */
    private void showGiftDialog() {
        // Same flow as the packaging dialog but with flag true, writing giftGoodsArray and the
        // gift summary instead.
        if (giftDialog == null) {
            giftDialog = DaiFaGifPacketDialog.BuildeDialog(getContext());
            giftDialog.startLoad(true);
            giftDialog.setOnCallBack(new DaiFaGifPacketDialog.OnCallBack() {
                @Override
                public void onSure(ArrayList<GiftAndPacketBean.Goods> goodsList) {
                    giftGoodsArray = goodsList;
                    tvGift.setText(getFromatText(giftGoodsArray));
                    initPriceInfo();
                }
            });
        }
        giftDialog.setSelectedData(giftGoodsArray);
        giftDialog.show();
    }

    /**
     * Pays a prepared ZPayOrder through ZPayManage when the context resolves to an activity, and
     * does nothing otherwise. The result only produces a toast.
     */
    private void showPayDialog(ZPayOrder order) {
        if (null != ContextUtil.getActivity(getContext()))
            ZPayManage.pay(ContextUtil.getActivity(getContext()), order, new PayResultCallBack() {
                @Override
                public void callBack(PayResult result) {
                    if (null != result) {
                        if (result.isPaySuc()) { //支付成功
                            ToastUtil.show(getContext(), "支付成功");
                        } else {
                            ToastUtil.show(getContext(), result.getMsg());
                        }
                    } else {
                        ToastUtil.show(getContext(), "支付失败,请到待付款页面支付");
                    }
                }

                @Override
                public void onCloseClickCallBack() {

                }

                @Override
                public void onPayError() {

                }
            });
    }

    /**
     * Requests payment options for payType, then on the UI thread copies the amounts, keys and
     * ways into a ZPayOrder for showPayDialog. A blank pay key or pay sn, or missing ways, stops
     * it without any message.
     */
    private void getPayways(final String payType) {
        DataMiner dataMiner = ZData.create(PayMiners.class).getPayWays(payType, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                PayMiners.PayWaysEntity entity = (PayMiners.PayWaysEntity) dataMiner.getData();
                final PayWaysModel data = entity.getResponseData();
                if (null != data) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (StringUtil.isBlank(data.getPay_key()) || StringUtil.isBlank(data.getPay_sn()) || data.getPayways() == null) {
                                return;
                            }
                            ZPayOrder order = new ZPayOrder();
                            order.setOrder_amount(data.getOrder_amount());
                            order.setPayKey(data.getPay_key());
                            order.setPaySn(data.getPay_sn());
                            order.setPayments(data.getPayways());
                            order.setOrder_sn("" + data.getOrder_sn());
                            order.setCreditpay_pay_amount(data.getCreditpay_pay_amount());
                            order.setBalance_pay_amount(data.getBalance_pay_amount());
                            order.setBalance(data.getBalance());
                            showPayDialog(order);
                        }
                    });

                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }


        });
        dataMiner.start();
    }

    /**
     * 支付单
     */
    private void showNewPayDialog(List<String> payment_order_sn_str) {
        // Opens payment for the given order numbers. callBack shows success or the result message,
        // and closing without success shows the pending-payment hint. The recharge option casts
        // this view's context to Activity, so it needs the view to live in an activity.
        ZNewPayManage.pay(ContextUtil.getActivity(getContext()), payment_order_sn_str, new NewPayResultCallBack() {
            @Override
            public void callBack(NewPayResult result) {
                if (null != result) {
                    if (result.isPaySuc()) { //支付成功
                        ToastUtil.show(getContext(), "支付成功");
                    } else {
                        ToastUtil.show(getContext(), result.getMsg());
                    }
                } else {
                    ToastUtil.show(getContext(), "支付失败,请到待付款页面支付");
                }
            }

            @Override
            public void onDismiss(NewPayResult result) {
                if (null == result || !result.isPaySuc()) {
                    ToastUtil.show(getContext(), "支付失败,请到待付款页面支付");
                }
            }

            @Override
            public void onGoRecharge() {
                OpenRechargeUtil.startRecharge((Activity) getContext(), "1");
            }

            @Override
            public void onCloseClickCallBack() {

            }
        });
    }

    /**
     * Receives address changes on the main thread. A sender event only replaces senderInfoBean. A
     * receiver event also reruns initPriceInfo so the totals redraw, and it keeps the express
     * already chosen. Either way the matching header row is refilled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddressEvent(DaiFaUpdateAddressEvent event) {
        if (event.isSender) {
            senderInfoBean = event.data;
        } else {
            receiveInfoBean = event.data;
            initPriceInfo();
        }
        initAddressInfo(event.isSender, event.data);
    }

    /**
     * Checks in order and stops at the first failure with a toast: a receiver is present, its
     * name, phone and address text are non-blank, there is at least one goods item, and packaging
     * is chosen. Gifts and express are not checked here; settlement checks express itself.
     */
    public boolean isReady() {
        if (null == receiveInfoBean) {
            ToastUtil.show(getContext(), "请选择收件人信息");
            return false;
        }
        if (StringUtil.isBlank(receiveInfoBean.getUsername())) {
            ToastUtil.show(getContext(), "收件人姓名不能为空");
            return false;
        }
        if (StringUtil.isBlank(receiveInfoBean.getPhone())) {
            ToastUtil.show(getContext(), "收件人电话不能为空");
            return false;
        }
        // The four address parts are joined without separators, so the check passes when any one
        // of them has text.
        if (StringUtil.isBlank(receiveInfoBean.getProvinceName() + receiveInfoBean.getCityName() + receiveInfoBean.getAreaName() + receiveInfoBean.getDetail())) {
            ToastUtil.show(getContext(), "收件人地址不能为空");
            return false;
        }

        if (null == mDaiFaStoreGoodsView || mDaiFaStoreGoodsView.getGoodsCounts() <= 0) {
            ToastUtil.show(getContext(), "请添加商品");
            return false;
        }
        // Packaging is mandatory: a null or empty selection blocks both the express dialog and
        // settlement.
        if (ListUtil.isEmpty(packetGoodsArray)) {
            ToastUtil.show(getContext(), "请添加包装");
            return false;
        }
        return true;
    }

}
