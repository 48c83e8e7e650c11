/*
 * Declares the member-center requests as an annotated interface that the data framework turns into
 * DataMiner objects. In each method, @GET or @POST gives the path and each @Param names the field
 * its argument is sent under. dataType names the class the response is parsed into, and @NodeJS
 * selects the server domain. Callers get an instance from ZData.create, as the views in this
 * document do with other miner interfaces, and call execute() on the returned DataMiner. Results
 * reach the observer passed as the last argument.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.BalanceModel;
import com.dorrodor.textile.user.model.Favorite;
import com.dorrodor.textile.user.model.Menu;
import com.dorrodor.textile.user.model.UserCenterModel;
import com.dorrodor.textile.user.model.history.BrowseModel;
import com.dorrodor.textile.user.model.packet.Packet;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.NoticeModel;

import java.util.ArrayList;

/**
 * <p>
 * 我的相关接口数据
 *
 */

public interface MineMiners extends MinerFactory {

    /**
     * Posted to the PHP-backed domain. The int type is sent under account_type, the same key
     * getPanAccordNotice uses.
     */
    @POST(uri = "/api/account_pan/register_behavior_record_info", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner registerBehaviorRecord(@Param("macAddress") String macAddress,
                                     @Param("signChannel") String signChannel,
                                     @Param("account_type") int type,
                                     DataMiner.DataMinerObserver callback);

    /**
     * Paged list: the two ints go out as curpage and page, the same pair the favorites and red
     * packet requests take.
     */
    @GET(uri = "/v1/member/browse", dataType = BrowseEntity.class)
    @NodeJS
    DataMiner getBrowseList(@Param("curpage") int curPage,
                            @Param("page") int page,
                            DataMiner.DataMinerObserver callback
    );

    /**
     * The ":fav_type" key matches the placeholder in the uri, so the type string fills that path
     * segment. keywords narrows the list by search text.
     */
    @GET(uri = "/v1/favorites/:fav_type", dataType = FavoriteEntity.class)
    @NodeJS
    DataMiner getFavorites(@Param(":fav_type") String type,
                           @Param("curpage") int curPage,
                           @Param("page") int page,
                           @Param("keywords") String keywords, // 搜索的关键词
                           DataMiner.DataMinerObserver callback);

    @Cache
    @GET(uri = "/api/member/get_member_center_data", dataType = UserCenterEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getUserCenterDataPhp(DataMiner.DataMinerObserver callback);

    /**
     * state is sent as a plain string filter; paging works as in getBrowseList.
     */
    @GET(uri ="/v1/member/redpacket/list", dataType = RedPacketEntity.class)
    @NodeJS
    DataMiner getRedPacketList (@Param("state") String state,
                                @Param("curpage") int curPage,
                                @Param("page") int page,
                                DataMiner.DataMinerObserver callback);

    /**
     * Unlike the other requests here, it targets the NEW_Default domain.
     */
    @GET(uri ="/v1/payment/balance", dataType = BalanceEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getBalance (DataMiner.DataMinerObserver callback);

    @GET(uri = "/api/article/get_pan_accord_notice", dataType = AppNoticeEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getPanAccordNotice(@Param("account_type") int accountType, DataMiner.DataMinerObserver callback);

    /**
     * Message categories of the member: title, icon, unread count (num) and href.
     */
    @GET(uri = "/v1/member/message/type", dataType = MessageTypeEntity.class)
    @NodeJS
    DataMiner getMessageTypeList(DataMiner.DataMinerObserver callback);

    /**
     * Each entity below binds BaseDataEntity to one model or list type, so every dataType above is
     * a concrete class. A list type such as ArrayList<Packet> means the response data is read as
     * an array.
     */
    class AppNoticeEntity extends BaseDataEntity<NoticeModel> {}
    class BalanceEntity extends BaseDataEntity<BalanceModel> {}
    class RedPacketEntity extends BaseDataEntity<ArrayList<Packet>> {}
    class BrowseEntity extends BaseDataEntity<ArrayList<BrowseModel>> {}
    class FavoriteEntity extends BaseDataEntity<ArrayList<Favorite>> {}
    class UserCenterEntity extends BaseDataEntity<UserCenterModel> {}
    class MessageTypeEntity extends BaseDataEntity<ArrayList<Menu>> {}

}
