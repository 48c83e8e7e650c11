/*
 * Declares the settlement-page calls, every one on NODE_JS_FOR_PHP. They cover the coupon lookup,
 * order creation, extra-fee quotes for the DaiFa and ZhiFa variants, gift and packing options,
 * face-bill data, the default address and the confirm-page notice. Each method returns a
 * DataMiner, takes a DataMiner.DataMinerObserver last and names a nested BaseDataEntity subclass
 * as its response type. Order creation and both fee quotes take an ArrayMap<String,Object> through
 * @MapParam, so the caller assembles their fields.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.postcoupon.PostCouponListModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.AddShopOrderModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BuyAddressModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.ExpressSheetMainModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.GetNoticeModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.GiftAndPacketModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 订单结算页面
 */

public interface SettlementOrderMiners extends MinerFactory {

    /**
     * 获取用户邮费券信息
     * @param shipping_fee  快递费
     * @param observer
     * @return
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/buy/get_daifa_coupon",dataType = PostCouponEntity.class)
    DataMiner getDaifaCoupon(@Param("shipping_fee") double shipping_fee, DataMiner.DataMinerObserver observer);

    /**
     * 生成订单
     * @param params 生成订单参数
     * @param observer
     * @return
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/add_shop_order",
            dataType = AddShopOrderEntity.class)
    DataMiner addShopOrder(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);


    /**
     * 代发获取其他费用
     * @param params
     * @param observer
     * @return
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/buy/other_fee",contentType = "application/json; charset=utf-8",
            dataType = DaiFaBatchBuyOtherFeeEntity.class)
    DataMiner getDaiFaBuyOtherFee(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);


    /**
     * The DaiFa fee call is typed with the nested BatchBuyOtherFeeModel.BuyOtherFeeModel, while
     * the ZhiFa call uses the outer BatchBuyOtherFeeModel. The DaiFa call is also a POST with a
     * JSON content type.
     */
    class DaiFaBatchBuyOtherFeeEntity extends BaseDataEntity<BatchBuyOtherFeeModel.BuyOtherFeeModel>{}


    /**
     * The ZhiFa counterpart is a GET to other_fee_direct. It takes the same kind of map parameter
     * but sets no content type.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/buy/other_fee_direct",
            dataType = ZhiFaBatchBuyOtherFeeEntity.class)
    DataMiner getZhiFaBatchBuyOtherFee(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取赠品和包装信息
     * @param is_carefully
     * @param observer
     * @return
     */
    @GET(uri = "/api/goods/get_gift_and_packet",
            dataType = GiftAndPacketEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGiftAndPacket(@Param("is_carefully") int is_carefully,
                         DataMiner.DataMinerObserver observer);
    /**
     * 获取面单信息
     * @param observer
     * @return
     */
    @GET(uri = "/api/buy/get_face_bill",
            dataType = ExpressSheetMainEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getExpressSheet(DataMiner.DataMinerObserver observer);

    /**
     * 获取买家默认地址
     * @param observer
     * @return
     */
    @GET(uri = "/api/buy/address",
            dataType = BuyAddressEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getBuyAddress(DataMiner.DataMinerObserver observer);

    /**
     * 获取订单确认页公告
     * @param observer
     * @return
     */
    @GET(uri = "/api/article/order_confirm_notice",
            dataType = GetNoticeEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNotice(DataMiner.DataMinerObserver observer);

    /**
     * The empty body is intended: the subclass exists only to fix BatchBuyOtherFeeModel as the
     * type argument named by dataType.
     */
    class ZhiFaBatchBuyOtherFeeEntity extends BaseDataEntity<BatchBuyOtherFeeModel>{

    }

    /**
     * Fixes GiftAndPacketModel for getGiftAndPacket, whose is_carefully is a primitive int and
     * cannot be null.
     */
    class GiftAndPacketEntity extends BaseDataEntity<GiftAndPacketModel>{}
    /**
     * Fixes BuyAddressModel for getBuyAddress, which sends no parameters.
     */
    class BuyAddressEntity extends BaseDataEntity<BuyAddressModel>{}
    /**
     * Fixes ExpressSheetMainModel for getExpressSheet, which also sends no parameters.
     */
    class ExpressSheetMainEntity extends BaseDataEntity<ExpressSheetMainModel>{}
    /**
     * Fixes PostCouponListModel for getDaifaCoupon, whose shipping_fee is passed as a double.
     */
    class PostCouponEntity extends BaseDataEntity<PostCouponListModel>{}
    /**
     * Fixes AddShopOrderModel as the response type of addShopOrder, the call that creates the
     * order from the caller's map.
     */
    class AddShopOrderEntity extends BaseDataEntity<AddShopOrderModel>{}
    /**
     * Fixes GetNoticeModel for getNotice, the confirm-page notice call.
     */
    class GetNoticeEntity extends BaseDataEntity<GetNoticeModel>{}

}
