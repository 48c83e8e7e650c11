/*
 * Declares the address calls as annotated methods: each one names its path, verb, answer entity
 * and backend domain, and takes as its last argument the observer that receives the answer. The
 * older calls put ids into the path through placeholder params such as ":address_id", while the
 * newer ones send ids as named params. Detail answers share entity types across both groups, but
 * edit answers differ.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.AreaBean;
import com.dorrodor.textile.user.model.address.AreaEntity;
import com.dorrodor.textile.user.model.address.AutoAddressModel;
import com.dorrodor.textile.user.model.address.EditNewAddressModel;
import com.dorrodor.textile.user.model.address.NewAddressListModel;
import com.dorrodor.textile.user.model.address.NewSenderAddressListModel;
import com.dorrodor.textile.user.model.address.SenderAddress;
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
 * Receiving and sender addresses of the member, and the area tree. The first group (Node,
 * /v1/member/...) serves the old address screens, the "New" group (PHP, /api/member/...) the
 * current ones.
 */
public interface AddressMiners extends MinerFactory {

    /**
     * Answer type of both getAddressDetail and getNewAddressDetail, so both paths must return the
     * same Address shape.
     */
    class AddressDetailEntity extends BaseDataEntity<Address> {
    }

    /**
     * Shared in the same way by the two sender detail calls.
     */
    class SenderAddressDetailEntity extends BaseDataEntity<SenderAddress> {
    }

    class AutoAddressEntity extends BaseDataEntity<AutoAddressModel> {
    }

    /**
     * Wraps a single AreaBean for the old area list, whereas NewCityEntity wraps a list of
     * AreaEntity.
     */
    class CityEntity extends BaseDataEntity<AreaBean> {
    }

    class NewCityEntity extends BaseDataEntity<ArrayList<AreaEntity>> {
    }

    /**
     * Answer of both new edit calls, for receiving and for sender addresses.
     */
    class EditNewAddressEntity extends BaseDataEntity<EditNewAddressModel> {
    }

    class NewAddressEntity extends BaseDataEntity<NewAddressListModel> {
    }

    class NewSendAddressEntity extends BaseDataEntity<NewSenderAddressListModel> {
    }

    /**
     * The param name repeats the ":address_id" placeholder of the path; the two must stay
     * identical.
     */
    @GET(uri = "/v1/member/address/:address_id", dataType = AddressDetailEntity.class)
    @NodeJS
    DataMiner getAddressDetail(@Param(":address_id") String addressId, DataMiner.DataMinerObserver observer);

    @GET(uri = "/v1/member/sender/:sender_id", dataType = SenderAddressDetailEntity.class)
    @NodeJS
    DataMiner getSenderAddressDetail(@Param(":sender_id") String senderId, DataMiner.DataMinerObserver observer);

    /**
     * Old edit calls take a map with any value type and answer with the bare BaseDataEntity rather
     * than a typed model.
     */
    @POST(uri = "/v1/member/address/edit", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner editAddress(@MapParam ArrayMap<String, ?> params, DataMiner.DataMinerObserver observer);

    @POST(uri = "/v1/member/sender/edit", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner editSenderAddress(@MapParam ArrayMap<String, ?> params, DataMiner.DataMinerObserver observer);

    /**
     * Old deletes are POSTs that carry the id only in the path placeholder.
     */
    @POST(uri = "/v1/member/address/del/:address_id", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner delAddress(@Param(":address_id") String addressId, DataMiner.DataMinerObserver observer);

    @POST(uri = "/v1/member/sender/del/:sender_id", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner delSenderAddress(@Param(":sender_id") String senderId, DataMiner.DataMinerObserver observer);

    /**
     * key names the area table the server answers with ("area_list").
     */
    @GET(uri = "/v1/area/list", dataType = CityEntity.class)
    @NodeJS
    DataMiner getCityList(@Param("key") String key, DataMiner.DataMinerObserver observer);

    /**
     * Takes no params and answers the whole area list as AreaEntity items.
     */
    @GET(uri = "/api/area/list", dataType = NewCityEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewCityList(DataMiner.DataMinerObserver observer);

    /**
     * Sends a free-text address and answers with an AutoAddressModel.
     */
    @POST(uri = "/api/member/address/auto", dataType = AutoAddressEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner autoAddress(@Param("address") String address, DataMiner.DataMinerObserver observer);

    @GET(uri = "/api/member/address/list", dataType = NewAddressEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewAddressList(DataMiner.DataMinerObserver observer);

    /**
     * The sender list answers with its own model, NewSenderAddressListModel, separate from the
     * receiving list.
     */
    @GET(uri = "/api/member/sender_address/list", dataType = NewSendAddressEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewSendAddressList(DataMiner.DataMinerObserver observer);

    /**
     * Same answer entity as getAddressDetail, but the id goes as the named address_id param.
     */
    @GET(uri = "/api/member/address/detail", dataType = AddressDetailEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewAddressDetail(@Param("address_id") String addressId, DataMiner.DataMinerObserver observer);

    @GET(uri = "/api/member/sender_address/detail", dataType = SenderAddressDetailEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewSenderAddressDetail(@Param("sender_id") String senderId, DataMiner.DataMinerObserver observer);

    /**
     * New edits take String-only maps, unlike the wildcard maps of the old edits.
     */
    @POST(uri = "/api/member/address/edit", dataType = EditNewAddressEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner editNewAddress(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    @POST(uri = "/api/member/sender_address/edit", dataType = EditNewAddressEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner editNewSenderAddress(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    /**
     * New deletes send the id as a named param instead of as a path segment.
     */
    @POST(uri = "/api/member/address/del", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner delAddressNew(@Param("address_id") String addressId, DataMiner.DataMinerObserver observer);

    @POST(uri = "/api/member/sender_address/del", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner delSenderAddressNew(@Param("sender_id") String senderId, DataMiner.DataMinerObserver observer);

    /**
     * Setting the default takes an Object-valued map, so it accepts values that are not strings.
     */
    @POST(uri = "/api/member/address/set_default", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner setReceiveDefaultAddress(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @POST(uri = "/api/member/sender_address/set_default", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner setSenderDefaultAddress(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);
}
