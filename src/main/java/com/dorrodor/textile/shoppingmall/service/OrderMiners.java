/*
 * Declares order-related remote calls as annotated interface methods. On each method, @NodeJS
 * picks a backend domain, @GET or @POST gives the verb and uri, and dataType names the response
 * wrapper; @Param and @MapParam name the values sent. Every method takes a
 * DataMiner.DataMinerObserver as its last argument and returns a DataMiner. Methods with a bare
 * @NodeJS() use /v1 paths, while those naming NODE_JS_FOR_PHP use /api paths. The nested entity
 * classes at the bottom fix the model type each response is declared as.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.order.OrderDetail;
import com.dorrodor.textile.shoppingmall.model.order.OrderExpress;
import com.dorrodor.textile.shoppingmall.model.order.OrderListModel;
import com.dorrodor.textile.shoppingmall.model.order.OrderLog;
import com.dorrodor.textile.shoppingmall.model.order.OrderReceiveAddressModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * Methods here have no bodies; each one is defined entirely by its annotations and parameter list.
 */
public interface OrderMiners extends MinerFactory {

    @NodeJS()
    @GET(uri = "/v1/order/log/:order_sn",
            dataType = OrderLogEntity.class)
    DataMiner getOrderLogList(@Param(":order_sn") String orderId,
                              DataMiner.DataMinerObserver observer);


    /**
     * Same :order_sn path pattern as the log call; the response is declared as OrderDetail through
     * OrderDetailEntity.
     */
    @NodeJS()
    @GET(uri = "/v1/order/orderdetail/:order_sn",
        dataType = OrderDetailEntity.class)
    DataMiner getOrderDetail(@Param(":order_sn") String orderId,
                                   DataMiner.DataMinerObserver observer);


    /**
     * Refund is a GET whose response uses OrderDetailEntity, the same wrapper as getOrderDetail,
     * so an OrderDetail is what callers read back.
     */
    @NodeJS()
    @GET(uri = "/v1/order/refund/:order_sn",
            dataType = OrderDetailEntity.class)
    DataMiner orderRefund(@Param(":order_sn") String orderId,
                               DataMiner.DataMinerObserver observer);


    /**
     * Carries two path placeholders, :operate for the action segment and :order_sn for the order;
     * for example, operate "a" and order "1001" line up with /v1/order/a/1001. The comment text
     * travels as the json_params string, and the response is a plain BaseDataEntity with no model
     * type.
     */
    @NodeJS()
    @GET(uri = "/v1/order/:operate/:order_sn",dataType = BaseDataEntity.class)
    DataMiner updateOrder(@Param(":operate") String operate,
                          @Param(":order_sn") String orderId,
                          @Param("json_params") String orderComment,
                          DataMiner.DataMinerObserver observer);

    /**
     * PHP-domain counterpart of getOrderLogList with a different path but the same OrderLogEntity,
     * so both are declared to yield a list of OrderLog.
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/order/get_log/:order_sn",dataType = OrderLogEntity.class)
    DataMiner getOrderLogListPhp(@Param(":order_sn") String orderId,
                              DataMiner.DataMinerObserver observer);

    /**
     * is_desensitization and is_face_bill are primitive ints, so they can never be null and a
     * value must always be passed.
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/order/orderdetail/:order_sn",
            dataType = OrderDetailEntity.class)
    DataMiner getOrderDetailPHP(@Param(":order_sn") String orderId,
                             @Param("is_desensitization") int isDesensitization,
                             @Param("is_face_bill") int isFaceBill,
                             DataMiner.DataMinerObserver observer);

    /**
     * POST with the order number in the path and the new address as a caller-built json_params
     * string; the response carries no model.
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order/change_receive_address/:order_sn", dataType = BaseDataEntity.class)
    DataMiner updateOrderReceiveAddress(@Param(":order_sn")String orderSn,
                                        @Param("json_params")String json_params,
                                        DataMiner.DataMinerObserver observer);

    /**
     * This overload sends only the path value. Its placeholder is :order_id, unlike the :order_sn
     * used by most calls in this interface.
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/order/express/list/:order_id",
            dataType = OrderExpressEntity.class)
    DataMiner getOrderExpressListPHP(@Param(":order_id") String orderId,
                                     DataMiner.DataMinerObserver observer);
    /**
     * Cancel is a POST whose only value is the order number in the path.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order/cancel/:order_sn", dataType = BaseDataEntity.class)
    DataMiner orderCancel(@Param(":order_sn") String orderId,
                      DataMiner.DataMinerObserver observer);
    /**
     * Has the same uri and response type as the overload above. The extra long face_bill_id is
     * both the only added value and what lets Java tell the two methods apart.
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/order/express/list/:order_id",
            dataType = OrderExpressEntity.class)
    DataMiner getOrderExpressListPHP(@Param(":order_id") String orderId,
                                     @Param("face_bill_id") long faceBillId,
                                     DataMiner.DataMinerObserver observer);

    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/order/orderlist",
            dataType = OrderEntity.class)
    DataMiner getOrderList(@Param("order_state") String state,
                           @Param("page") int pageNo,
                           @Param("page_size") int pageSize,
                           @MapParam ArrayMap<String, String> params,
                           DataMiner.DataMinerObserver observer);
    /**
     * Takes an ArrayMap<String, Object>, so express fields of any type can be passed alongside the
     * :order_sn path value.
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order/change_express/:order_sn", dataType = BaseDataEntity.class)
    DataMiner modifyOrderExpressPHP(@Param(":order_sn") String orderId,
                                    @MapParam ArrayMap<String, Object> params,
                                    DataMiner.DataMinerObserver observer);

    /***
     * 获取订单收货地址
     * @param orderSn
     * @param isDesensitization
     * @param observer
     * @return
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/order/order_adderss_desensitization/:order_sn",
            dataType = OrderReceiveAddressEntity.class)
    DataMiner getOrderReceiveAddress(@Param(":order_sn") String orderSn,
                                     @Param("is_desensitization") int isDesensitization,
                                     DataMiner.DataMinerObserver observer);

    /***
     * 发送手机验证码
     * @param phone
     * @param type
     * @param observer
     * @return
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order/send_desensitization", dataType = BaseDataEntity.class)
    DataMiner sendDesensitization(@Param("phone") String phone,
                                        @Param("type") String type,
                                        DataMiner.DataMinerObserver observer);

    /***
     * 校验订单号
     * @param order_sn
     * @param order_id
     * @param dy_order_no
     * @param observer
     * @return
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order/check_dy_order_no", dataType = BaseDataEntity.class)
    DataMiner check_dy_order_no(@Param("order_sn")String order_sn,
                                        @Param("order_id")String order_id,
                                        @Param("dy_order_no")String dy_order_no,
                                        DataMiner.DataMinerObserver observer);
    /***
     * 短信验证码确认脱敏信息
     * @param smsCaptcha
     * @param phone
     * @param type
     * @param observer
     * @return
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order/confirm_desensitization", dataType = BaseDataEntity.class)
    DataMiner confirmDesensitization(@Param("sms_captcha") String smsCaptcha,
                                     @Param("phone") String phone,
                                     @Param("type") String type,
                                     DataMiner.DataMinerObserver observer);
    /**
     * A named subclass keeps the type argument ArrayList<OrderLog> in its generic superclass
     * signature, which a plain BaseDataEntity.class literal cannot carry. Both log methods use it.
     */
    class OrderLogEntity extends BaseDataEntity<ArrayList<OrderLog>>{}

    /**
     * Shared by getOrderDetail, orderRefund and getOrderDetailPHP.
     */
    class OrderDetailEntity extends BaseDataEntity<OrderDetail>{}

    /**
     * Used by both getOrderExpressListPHP overloads.
     */
    class OrderExpressEntity extends BaseDataEntity<OrderExpress>{}

    /**
     * Fixes OrderListModel as the response type of getOrderList.
     */
    class OrderEntity extends BaseDataEntity<OrderListModel>{}

    /**
     * Fixes OrderReceiveAddressModel as the response type of getOrderReceiveAddress.
     */
    class OrderReceiveAddressEntity extends BaseDataEntity<OrderReceiveAddressModel>{}
}
