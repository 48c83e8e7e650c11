/*
 * A clickable text view that carries out one order action when tapped, picking the action from the
 * function tag: pay, delete, cancel, remind to ship, confirm receipt, open a link, or copy a
 * number. The caller first supplies the function, the order, and for detail screens the detail and
 * flag, through the setters; until the function and order are set, a click does nothing.
 * Server-side actions ask for confirmation in a ZTipDialog and then run an OrderMiners request. On
 * success the view shows a toast and passes the function tag to OnAllCallBack so the host can
 * refresh.
 */
package com.dorrodor.textile.shoppingmall.view.order;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.order.OrderDetail;
import com.dorrodor.textile.shoppingmall.model.order.OrderInterface;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.event.NewZPayDialogDismissEvent;
import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.FunctionParam;
import com.dorrodor.textile.user.newpay.ZNewPayManage;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderFunctionView extends AppCompatTextView {

    /**
     * Supplies the tag that selects the action in onAction, the JSON params it parses, and the
     * name used in the default confirmation text.
     */
    private Function function;

    private OrderInterface order;
    /**
     * An extra click handler from setOnClickCallBack; it runs before onAction on every click.
     */
    private View.OnClickListener listener;

    private OnAllCallBack onAllCallBack;

    private OnCallBack onCallBack;

    /**
     * When true, the view sits on a detail screen and needs orderDetail before it will act.
     */
    boolean isDetailes;
    OrderDetail orderDetail;

    public OrderFunctionView(Context context) {
        this(context,null);
    }

    public OrderFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The caller's listener runs first and always gets the click, even when onAction then
        // returns early because data is missing.
        ViewUtil.setOnClickListener(this,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(v);
                }
                onAction();
            }
        });
    }




    /**
     * Picks the confirmation text from the shipping-fee deduction, then sends the cancel request
     * only after the right button is tapped. For example, a deduction of 5.00 gives compareTo 1
     * and the coupon-refund message; a deduction of null or 0 gives the tip_order_cancel string.
     */
    private void orderCancel(Context context){
        BigDecimal shipping_fee_deduction = order.getShipping_fee_deduction();
        String content;
        // BigDecimal.compareTo returns -1, 0 or 1, so a result of 1 means the deduction is above
        // zero.
        if(shipping_fee_deduction!=null&&shipping_fee_deduction.compareTo(new BigDecimal(0)) ==1){
            content = "您确定要取消订单吗，取消订单成功后，已使用的运费优惠券将会自动返还至你的账户";
        }else {
            content = getContext().getString(R.string.tip_order_cancel) ;
        }

        ZTipDialog dialog = ZTipDialog.create(context);
        dialog.setContent(content);
        dialog.setRightListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataMiner m = ZData.getMiner(OrderMiners.class).orderCancel(order.getOrderId(), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The success callback may arrive off the main thread, so the toast and
                        // the host callback are posted to the UI thread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(context,"操作成功");
                                if(onAllCallBack!=null){
                                    onAllCallBack.callBack(function.getFunc_tag());
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
                // Cancel runs without the loading indicator. updateOrder does not call
                // setShowLoading, so it keeps the miner's default.
                m.setShowLoading(false);
                m.setContext(getContext());
                m.execute();
            }
        });
        dialog.show();
    }


    /**
     * If op is "oldOrderRefund", only the tip is shown; any other op opens href through Router.
     * onAction has already checked that these same params parse to a non-null object.
     */
    private void router(String params) {
        FunctionParam f = ZJson.fromJson(params, FunctionParam.class);
        if(StringUtil.equalsNullSafe(f.getOp(),"oldOrderRefund")){
            ToastUtil.show(getContext(),f.getTip());
        }else {
            Router.open(getContext(),f.getHref());
        }
    }


    /**
     * Needs a non-empty op, or it shows a missing-parameter toast. The order number is order_sn
     * from the params, or the order's id when order_sn is empty. For example, op "x" with an empty
     * order_sn sends "x" with order.getOrderId(). A null or empty dialogTip is replaced with a
     * question built from the function name.
     */
    private void updateOrder(final Context context, String params, String dialogTip) {
        final FunctionParam param = ZJson.fromJson(params, FunctionParam.class);
        if(param!=null&&!StringUtil.isEmpty(param.getOp())){
            String params_u= StringUtil.isEmpty(param.getOrder_sn())?order.getOrderId():param.getOrder_sn();

            if(StringUtil.isEmpty(dialogTip)){
                dialogTip = "您确定要进行 "+function.getFunc_name()+" 操作吗？";
            }
            final ZTipDialog dialog = ZTipDialog.create(context);
            dialog.setContent(dialogTip);
            // The anonymous click handler captures this final copy of the chosen order number.
            final String finalParams_u = params_u;
            dialog.setRightListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataMiner m = ZData.getMiner(OrderMiners.class).updateOrder(param.getOp(), finalParams_u, null, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show(context,"操作成功");
                                    if(onAllCallBack!=null){
                                        onAllCallBack.callBack(function.getFunc_tag());
                                    }
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }
                    });
                    m.setContext(getContext());
                    m.execute();
                }
            });
            dialog.show();
        }else {
            ToastUtil.show(getContext(),"参数丢失");
        }

    }




    /**
     * Returns silently when the function or order is missing, when a detail screen has no detail
     * yet, or when the function params do not parse.
     */
    public void onAction(){

        if(function==null||order==null){
            return;
        }

        if(isDetailes&&orderDetail==null){
            return;
        }

        // Besides acting as a guard, this parse supplies the order number for payment, which comes
        // from order_sn in the params and not from the order object.
        FunctionParam params = ZJson.fromJson(function.getFunc_params(), FunctionParam.class);
        if(params==null){
            return;
        }

        // Matches the tag against known tags in order; an unknown tag falls through to updateOrder
        // with the default confirmation text.
        if(StringUtil.equalsNullSafe("orderpay",function.getFunc_tag())){


            if(isDetailes){

                if(orderDetail!=null){

                    // On a detail screen, an order whose face_bill_id is 15 and whose face bill
                    // order number is empty cannot be paid. The user is asked to enter that number
                    // first.
                    if(orderDetail.getFace_bill_id()==15&&StringUtil.isEmpty(orderDetail.getFace_bill_order_sn())){
                        //如果订单来源为抖音,需要填写抖音单号
                        ToastUtil.show(getContext(),"请输入抖音订单号");
                        return;
                    }
                }
            }


            // The payment manager takes a list of order numbers; here it always holds just this
            // one.
            ArrayList<String> orderNo=new ArrayList<>();
            orderNo.add(params.getOrder_sn());
            ZNewPayManage.pay(ContextUtil.getActivity(getContext()), orderNo, new NewPayResultCallBack() {
                @Override
                public void callBack(final NewPayResult mPayResult) {
                    // A null result is ignored. A successful payment shows a toast and notifies
                    // the host.
                    if(mPayResult!=null){
                        if(mPayResult.isPaySuc()) {
                            ToastUtil.show(getContext(),"订单支付成功");
                            if(onAllCallBack!=null){
                                onAllCallBack.callBack(function.getFunc_tag());
                            }
                        }else {
                            // Error codes 100, 103 and 105 also notify the host, and the error
                            // dialog below is still shown. Every failure shows the result's
                            // message in a dialog with one button, posted to the UI thread.
                            int errorCode = mPayResult.getErrorCode();
                            if(errorCode==100||errorCode==103||errorCode==105){
                                if(onAllCallBack!=null){
                                    onAllCallBack.callBack(function.getFunc_tag());
                                }
                            }

                            //处理异常
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ZTipDialog dialog = ZTipDialog.create(getContext());
                                    dialog.setContent(mPayResult.getMsg());
                                    dialog.hideLeftButton();
                                    dialog.setRightText("知道了");
                                    dialog.show();
                                }
                            });

                        }
                    }
                }

                @Override
                public void onCloseClickCallBack() {

                }

                // Dismisses the payment dialog through EventBus before starting recharge. The
                // view's context is cast straight to Activity here.
                @Override
                public void onGoRecharge() {
                    // 关闭支付弹窗
                    EventBus.getDefault().post(new NewZPayDialogDismissEvent());
                    OpenRechargeUtil.startRecharge((Activity) getContext(), "0");
                }

                @Override
                public void onDismiss(NewPayResult mPayResult) {
                }
            });
        }else if(StringUtil.equalsNullSafe("orderdelete",function.getFunc_tag())){
            // Delete and confirm-receipt pass their own confirmation text, while remind-shipment
            // and the final fallback pass null to get the default question.
            updateOrder(getContext(),function.getFunc_params(),getContext().getString(R.string.tip_order_del));
        }else if(StringUtil.equalsNullSafe("ordercancel",function.getFunc_tag())){
            orderCancel(getContext());
        }else if(StringUtil.equalsNullSafe("remindsendorder",function.getFunc_tag())){
            updateOrder(getContext(),function.getFunc_params(),null);
        }else if(StringUtil.equalsNullSafe("logistics",function.getFunc_tag())){
            // Logistics, refund and comment all go through router, so their params decide whether
            // a link opens or a tip is shown.
            router(function.getFunc_params());
        }else if(StringUtil.equalsNullSafe("orderrefund",function.getFunc_tag())){
            router(function.getFunc_params());
        }else if(StringUtil.equalsNullSafe("orderok",function.getFunc_tag())){
            updateOrder(getContext(),function.getFunc_params(),"亲，您确定已经收到货物了吗");
        }else if(StringUtil.equalsNullSafe("ordercomment",function.getFunc_tag())){
            router(function.getFunc_params());
        }else if(StringUtil.equalsNullSafe("copyordersn",function.getFunc_tag())){
            // Copying needs no params beyond the parse check above. It copies the order id here
            // and the shipping code below, then shows a copy-success toast.
            Utils.copyToClipboard(order.getOrderId(),getContext());
            ToastUtil.show(getContext(), R.string.tip_copy_suc);
        }else if(StringUtil.equalsNullSafe("copyshippingcode",function.getFunc_tag())){
            Utils.copyToClipboard(order.getShippingCode(),getContext());
            ToastUtil.show(getContext(), R.string.tip_copy_suc);
        }else {
            updateOrder(getContext(),function.getFunc_params(),null);
        }
    }


    public void setFunction(Function function) {
        this.function = function;
    }

    public void setOnAllCallBack(OnAllCallBack onAllCallBack) {
        this.onAllCallBack = onAllCallBack;
    }
    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setOnClickCallBack(OnClickListener listener) {
        this.listener=listener;
    }
    public void setOrder(OrderInterface order) {
        this.order = order;
    }
    /**
     * Sets the detail-screen flag and the detail together, so that the orderpay check and the
     * guard in onAction see a consistent pair.
     */
    public void setOrderData(boolean isDetailes,OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        this.isDetailes = isDetailes;
    }
    /**
     * Declares one method per order action, set through setOnCallBack.
     */
    public interface OnCallBack {
        void payOrder();
        void delOrder();
        void cancelOrder();
        void shipment2Remind();
        void orderRefund();
        void logistics();
        void orderSure();
        void toComment();
        void copyOrderNo();

    }

    /**
     * Receives the function tag after an action succeeds, or after a payment fails with one of the
     * listed error codes.
     */
    public interface OnAllCallBack {
        void callBack(String tag);//回调全部
    }

}
