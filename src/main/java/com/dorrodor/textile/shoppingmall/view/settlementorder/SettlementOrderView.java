/*
 * Acts as the bottom bar of the settlement screen and wraps a SettlementOrderListView. It shows
 * the goods count and amount that the list reports through onCallBack, and on confirm it submits
 * the order that the list builds. A successful submission posts a RefreshCartEvent and starts
 * payment for every returned order number; the payment outcome then closes the screen and opens
 * the order list. Submission errors appear as toasts and, for certain codes, trigger a reload step
 * in the list. Loading starts through setRequestDataFromBuy or setRequestDataFromCart.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.events.RefreshCartEvent;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.SettlementOrderStatisticsGoodsBean;
import com.dorrodor.textile.shoppingmall.model.settlementorder.AddShopOrderModel;
import com.dorrodor.textile.shoppingmall.service.SettlementOrderMiners;
import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.newpay.ZNewPayManage;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettlementOrderView extends LinearLayout implements SettlementOrderListView.OnDataCallBack {
    @BindView(R2.id.settlement_order_list_view)
    SettlementOrderListView settlementOrderListView;
    @BindView(R2.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R2.id.tv_goods_amount)
    TextView tvGoodsAmount;

    public SettlementOrderView(Context context) {
        this(context, null);
    }

    public SettlementOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_settlement_order_new, this);
        ButterKnife.bind(this);
        // Registered after binding, because the list field is set only by ButterKnife.bind.
        settlementOrderListView.setOnDataCallBack(this);
    }

    @Override
    public void onCallBack(SettlementOrderStatisticsGoodsBean settlementOrderStatisticsGoodsBean) {
        if (settlementOrderStatisticsGoodsBean == null) {
            return;
        }
        //1.共1件
        String numStr = "共" + settlementOrderStatisticsGoodsBean.getTotalGoodsNum()+"件";
        // The color span from index 1 to length minus 1 covers only the count: "共12件" has length
        // 4, so indices 1 to 3 color "12".
        CharSequence numStyle = CharSequenceUtil.colorSpan(numStr, ColorUtil.parseColor("#333333"),1,numStr.length() - 1);
        tvGoodsNum.setText(numStyle);
        //2.合计金额
        tvGoodsAmount.setText(settlementOrderStatisticsGoodsBean.getTotalGoodsPrice().toString());

    }

    @OnClick(R2.id.tv_sure_order)
    public void onViewClicked() {
        // The request is built before the agreement check, but it is sent only if the agreement is
        // ticked and the map is not null; a null map makes the tap do nothing.
        ArrayMap<String, Object> requestMap = settlementOrderListView.getAddShopOrderData();

        if (!settlementOrderListView.isSelectXieyi()) {
            ToastUtil.show(getContext(), "请先勾选示例平台代发合作协议！");
            return;
        }



        if (requestMap != null) {
            DataMiner miner = ZData.create(SettlementOrderMiners.class).addShopOrder(requestMap, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
                    // UI work in both observer callbacks is posted to the UI thread through
                    // TaskUtil.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(getContext(), error.getMessage());
                            // After the toast, code 102 closes the host activity, 103 reloads the
                            // list, 105 refetches the post coupon list and 106 calls
                            // getDaiFaOtherFee; any other code only shows the message. The cast
                            // requires the context to be an Activity.
                            if (error.getCode() == 102) {
                                ((Activity) getContext()).finish();
                            } else if (error.getCode() == 103) {
                                settlementOrderListView.startLoad();
                            } else if (error.getCode() == 105) {
                                settlementOrderListView.getPostCouponList();
                            } else if (error.getCode() == 106) {
                                //获取代发费
                                settlementOrderListView.getDaiFaOtherFee();
                            }
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cart refresh event is posted before the response is read, so it
                            // fires even when the response model is null and no payment starts.
                            EventBus.getDefault().post(new RefreshCartEvent());
                            AddShopOrderModel mAddShopOrderModel = ((SettlementOrderMiners.AddShopOrderEntity) miner.getData()).getResponseData();
                            if (mAddShopOrderModel != null) {
                                startPay(mAddShopOrderModel);
                            }
                        }
                    });
                }
            });
            miner.setContext(getContext());
            // The miner's own loading and error UI are turned off; errors are shown only by the
            // toast in onDataError.
            miner.setShowLoading(false);
            miner.setShowError(false);
            miner.start();
        }
    }

    /**
     * 支付
     */
    private void startPay(AddShopOrderModel addShopOrderModel) {
        ArrayList<String> order_sn_list = new ArrayList<>();
        // Only the map's values are sent, in the map's iteration order, and the keys are ignored;
        // an empty map sends an empty list.
        for (Map.Entry<String, String> entry : addShopOrderModel.getOrder_sn().entrySet()) {
            order_sn_list.add(entry.getValue());
        }
        ZNewPayManage.pay(ContextUtil.getActivity(getContext()), order_sn_list, new NewPayResultCallBack() {
            @Override
            public void callBack(NewPayResult mPayResult) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result skips the toast, but the screen still closes and the order
                        // list still opens in every case.
                        if (mPayResult != null) {
                            if (mPayResult.isPaySuc()) {
                                ToastUtil.show(getContext(), "订单支付成功");
                            } else {
                                ToastUtil.show(getContext(), mPayResult.getMsg());
                            }
                        }
                        // getContext() must be an Activity here, or the cast throws.
                        Activity activity = (Activity) getContext();
                        activity.finish();
                        Router.open(activity, "OrderListActivity");
                    }
                });
            }

            @Override
            public void onDismiss(NewPayResult newPayResult) {
                // On dismissal, the screen closes and the order list opens only if payment did not
                // succeed; the success path is left to callBack.
                if (newPayResult == null || !newPayResult.isPaySuc()) {
                    Activity activity = (Activity) getContext();
                    activity.finish();
                    Router.open(activity, "OrderListActivity");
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
     * Entry point for a direct purchase: sets the goods ids, counts and cart flag on the list,
     * then starts its load.
     */
    public void setRequestDataFromBuy(String goods_ids, String goods_num, int ifcart) {
        settlementOrderListView.setRequestDataFromBuy(goods_ids, goods_num, ifcart);
        settlementOrderListView.startLoad();
    }


    /**
     * Entry point for a cart checkout: the same sequence, using cart ids.
     */
    public void setRequestDataFromCart(String cartIds, int ifcart) {
        settlementOrderListView.setRequestDataFromCart(cartIds, ifcart);
        settlementOrderListView.startLoad();
    }

}
