/*
 * Declares the remote calls behind the DaiFa ordering flow as annotated interface methods. They
 * cover assets, settlement, image upload, service pricing, receive and sender addresses, gifts and
 * packets, brand search, express and ERP logistics options, and the store list. Each method's
 * annotations pick a backend (a PHP domain or a NodeJS domain), a verb and a path, and name the
 * dataType entity the reply is mapped to. The nested classes are those entities, each a
 * BaseDataEntity typed to its payload. A nested JsonParser turns a raw upload reply into an
 * UploadEntity carrying a status code.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.daifa.AddOrderGoodsMaxNum;
import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.DaiFaInfo;
import com.dorrodor.textile.shoppingmall.model.daifa.DaiFaStoreModel;
import com.dorrodor.textile.shoppingmall.model.daifa.ErpListItemBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ErpTransportAndCost;
import com.dorrodor.textile.shoppingmall.model.daifa.ExpressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.dorrodor.textile.shoppingmall.model.daifa.GoodsBranBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ImageFileBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReceiveAddressEntity;
import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressEntity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.JsonParser;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PHP;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.annotation.PhpDomain;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public interface DaiFaMiners extends MinerFactory {


    /**
     * The op parameter selects the action on member_index, and the reply is read as a flat
     * string-to-string map.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(uri = "member_index",dataType = AssetEntity.class)
    DataMiner getDaiFaAsset(@Param("op")String op, DataMiner.DataMinerObserver observer);

    /**
     * Several methods here share the member_buy uri: settlement, image upload, gifts and packets,
     * brand search and express. Only op and the other parameters tell those requests apart. The
     * map entries are sent as parameters next to op.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(uri = "member_buy",dataType = SettlementEntity.class)
    DataMiner getSettlementOrder(@MapParam ArrayMap<String, Object> map, @Param("op")String op, DataMiner.DataMinerObserver observer);

    /**
     * Sends name and op as parameters and the file under the part name store_avatar; the reply
     * maps to an UploadEntity holding an ImageFileBean.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(uri = "member_buy",dataType = UploadEntity.class)
    DataMiner uploadGoodsImage(@Param("name") String name, @File(value = "store_avatar") UploadFile uploadFile,
                                                @Param(value = "op") String op,
                                                DataMiner.DataMinerObserver observer);

    /**
     * The map is posted with a JSON content type, and the fee figures come back as a
     * string-to-string map.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order/get_service_amount_post",dataType = DaiFaPriceEntity.class,contentType = "application/json; charset=utf-8")
    DataMiner getDaiFaPriceInfo(@MapParam ArrayMap<String,Object> map,DataMiner.DataMinerObserver observer);

    /**
     * Marked for caching and takes no arguments, so every call asks for the same information
     * resource.
     */
    @Cache
    @NodeJS
    @GET(uri = "/v1/daifa/information",dataType = DaifaInfoEntity.class)
    DataMiner getDaifaInfo(DataMiner.DataMinerObserver observer);

    @PHP(PhpDomain.DaiFa)
    @POST(uri = "member_address",dataType = ReceiveEntity.class)
    DataMiner getReceiveAddressList(@Param("op")String op,DataMiner.DataMinerObserver observer);

    @PHP(PhpDomain.DaiFa)
    @POST(uri = "member_address_sender",dataType = SenderEntity.class)
    DataMiner getSenderAddressList(@Param("op")String op,DataMiner.DataMinerObserver observer);

    /**
     * The op selects the gift and packet action on member_buy.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(uri = "member_buy",dataType = GiftAndPacketEntity.class)
    DataMiner getGiftAndPacket(@Param("op")String op,DataMiner.DataMinerObserver observer);

    /**
     * Returns the same GiftAndPacketEntity as getGiftAndPacket, but by GET from a NodeJS domain
     * with no op.
     */
    @GET(uri = "/api/goods/get_gift_packet",dataType = GiftAndPacketEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGiftAndPacketPhp(DataMiner.DataMinerObserver observer);


    /**
     * A cached search in which text is the query and op picks the brand action on member_buy.
     */
    @Cache
    @PHP(PhpDomain.DaiFa)
    @POST(uri = "member_buy",dataType = BrandListEntity.class)
    DataMiner searchBrandLIst(@Param("text") String text,@Param("op")String op,DataMiner.DataMinerObserver observer);

    /**
     * city_id, totalweight and tid are all declared as String, so callers format numeric values
     * themselves.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(uri = "member_buy",dataType = ExpressEntity.class)
    DataMiner getTranPostList(@Param("city_id") String cityId,@Param("totalweight") String totalweight,
                              @Param("tid") String tid,@Param("op")String op,DataMiner.DataMinerObserver observer);

    /**
     * Takes only the goods count and returns the same string-map entity as getDaiFaPriceInfo, from
     * the NEW_Default NodeJS domain.
     */
    @GET(uri = "/v1/order/foreServiceFee",dataType = DaiFaPriceEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getDaiFaPriceInfoNew(@Param("goods_num") int goodsNum, DataMiner.DataMinerObserver observer);

    /**
     * The first parameter is named ":type", the same as the placeholder in the uri; addressinfo
     * carries the address text to match.
     */
    @POST(uri = "/v1/fragment/knowAddress/:type",dataType = MarchingEntity.class)
    @NodeJS()
    DataMiner matchingAddress(@Param(":type") String type,@Param("addressinfo") String addressinfo,DataMiner.DataMinerObserver observer);

    @GET(uri = "/api/order/get_order_max_goods_num",dataType = OrderMaxGoodsNumEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getOrderMaxGoodsNum(DataMiner.DataMinerObserver observer);

    /**
     * volume, goods_num and weight are ints, while area_id is a String.
     */
    @POST(uri = "/api/order/get_erp_transport_and_cost",dataType = ErpTransportAndCostEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getErpTransportAndCost(@Param("volume")int volume,@Param("goods_num") int goodsNum,
                                     @Param("weight") int weight,@Param("area_id") String areaId,DataMiner.DataMinerObserver observer);

    /**
     * Takes the same inputs as getErpTransportAndCost except goods_num, and replies with a list of
     * ErpListItemBean.
     */
    @GET(uri = "/v1/logistics/erpList",dataType = ErpListEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getErpList(@Param("volume")int volume,@Param("weight") int weight,@Param("area_id") String areaId,DataMiner.DataMinerObserver observer);

    /**
     * pagesize is declared as a String, not an int.
     */
    @GET(uri = "/api/df_store_list",dataType = GetDfStoreListEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getDfStoreList(@Param("store_name")String storeName,@Param("pagesize") String pagesize,DataMiner.DataMinerObserver observer);

    class GetDfStoreListEntity extends BaseDataEntity<DaiFaStoreModel>{}

    class ErpListEntity extends BaseDataEntity<ArrayList<ErpListItemBean>>{}

    class ErpTransportAndCostEntity extends BaseDataEntity<ErpTransportAndCost>{}

    class OrderMaxGoodsNumEntity extends BaseDataEntity<AddOrderGoodsMaxNum>{}

    class MarchingEntity extends BaseDataEntity<AddressBean>{};

    /**
     * DaiFaPriceEntity, SettlementEntity and AssetEntity all carry HashMap<String,String>, so
     * their fields are read by key.
     */
    class DaiFaPriceEntity extends BaseDataEntity<HashMap<String,String>>{};

    class ExpressEntity extends BaseDataEntity<ArrayList<ExpressBean>>{};

    class GiftAndPacketEntity extends BaseDataEntity<GiftAndPacketBean>{}

    class UploadEntity extends BaseDataEntity<ImageFileBean>{};

    class BrandListEntity extends BaseDataEntity<ArrayList<GoodsBranBean>>{};

    class SettlementEntity extends BaseDataEntity<HashMap<String,String>>{}

    class AssetEntity extends BaseDataEntity<HashMap<String,String>>{};

    class ReceiveEntity extends BaseDataEntity<ReceiveAddressEntity>{};

    class SenderEntity extends BaseDataEntity<SenderAddressEntity>{};

    class DaifaInfoEntity extends BaseDataEntity<DaiFaInfo>{}

    /**
     * Builds an UploadEntity from a raw reply body. The status is 0 with the parsed ImageFileBean
     * as data, 1 with the raw text as message when parsing yields null, and -1 when the body is
     * blank. An exception thrown by ZJson.fromJson propagates out of parse.
     */
    class UplaodImgaeParser implements JsonParser{

        @Override
        public Object parse(String s) throws Exception {
            UploadEntity uploadEntity =  new UploadEntity();
            // Input that StringUtil.isNotBlank rejects skips parsing; for example, "   " ends with
            // status -1 and no data or message set.
            if(StringUtil.isNotBlank(s)){
                ImageFileBean imageFileBean = ZJson.fromJson(s,ImageFileBean.class);
                if(imageFileBean !=null){
                    uploadEntity.setResponseStatus(0);
                    uploadEntity.setResponseData(imageFileBean);
                }else {
                    // Keeps the unparsed body as the message so the failing reply text stays
                    // available.
                    uploadEntity.setResponseStatus(1);
                    uploadEntity.setResponseMsg(s);
                }
            }else {
                uploadEntity.setResponseStatus(-1);
            }
            return uploadEntity;
        }
    };
}
