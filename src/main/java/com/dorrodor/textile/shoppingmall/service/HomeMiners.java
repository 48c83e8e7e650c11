/*
 * Declares the home, search, navigation and ranking requests as bodiless annotated methods of a
 * MinerFactory interface. Each method names its verb, uri, reply entity and server domain, takes a
 * DataMinerObserver last and returns a DataMiner. The nested classes at the end only fix
 * BaseDataEntity's type argument for those replies. Only postIconClick and postAddBpLog set a JSON
 * content type; every other method leaves contentType unset.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.home.DiscoverModel;
import com.dorrodor.textile.shoppingmall.model.home.GoodsRankList;
import com.dorrodor.textile.shoppingmall.model.home.HomeHotKeyModel;
import com.dorrodor.textile.shoppingmall.model.home.HotKeywordsAdv;
import com.dorrodor.textile.shoppingmall.model.home.LikeGoodsModel;
import com.dorrodor.textile.shoppingmall.model.home.NavigationModel;
import com.dorrodor.textile.shoppingmall.model.home.RedPacketBean;
import com.dorrodor.textile.shoppingmall.model.home.StoreFollowModel;
import com.dorrodor.textile.shoppingmall.model.search.AdvModel;
import com.dorrodor.textile.shoppingmall.model.search.HotKeyModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 发现
 */
public interface HomeMiners extends MinerFactory {

    @GET(uri = "/api/active/get_index_default", dataType = DiscoverEntity.class)
    @Cache
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getHomeDiscoverPhp(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    /**
     * 猜你喜欢
     * @param params
     * @param observer
     * @return
     */
    @GET(uri = "/api/goods/goodslist", dataType = LikeGoodsEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getHomeLikeGoodsPhp(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * curpage and page are separate ints, as in GoodsMiners.getGoodsList, sent as named parameters
     * on the default domain.
     */
    @GET(uri = "/v1/index/attention", dataType = FollowStoreEntity.class)
    @Cache
    @NodeJS
    DataMiner getFollowStore(@Param("curpage") int curpage, @Param("page") int page, DataMiner.DataMinerObserver observer);

    /**
     * getHotKey reads /v1/fragment/hotkeywords into one HotKeyModel. getHotKeywords below reads
     * the PHP get_hot_keywords into a list of HomeHotKeyModel, so the two replies are not
     * interchangeable.
     */
    @GET(uri = "/v1/fragment/hotkeywords", dataType = HotKeyEntity.class)
    @NodeJS
    DataMiner getHotKey(DataMiner.DataMinerObserver observer);

    /**
     * 获取搜索页顶部广告，搜索框中间icon
     *
     * @param observer
     * @return
     */
    @GET(uri = "/api/active/get_hot_keywords", dataType = HotKeywordsEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getHotKeywords(DataMiner.DataMinerObserver observer);

    /**
     * 获取搜索页顶部广告，搜索框中间广告
     *
     * @param params
     * @param observer
     * @return
     */
    @GET(uri = "/api/adv/adv_list", dataType = AdvEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getSearchPageAdv(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);



    /**
     * Takes only the observer and parses /v1/fragment/appad on the default domain into a
     * RedPacketBean.
     */
    @GET(uri = "/v1/fragment/appad", dataType = RedPacketEntity.class)
    @NodeJS
    DataMiner getReadPacket(DataMiner.DataMinerObserver observer);

    /**
     * 底导
     * @param icon_type   all,home
     * @return
     */
    @GET(uri = "/api/icon/get_icon", dataType = NavigationEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNavigation(@Param("icon_type") String icon_type,@Param("unique_code") String unique_code,
                        @Param("is_distinct") int is_distinct,
                            DataMiner.DataMinerObserver observer);

    /**
     * 更新底导点击次数
     * @param id
     * @return
     */
    @POST(uri = "/api/icon/inc_icon_click_num", dataType = BaseDataEntity.class,contentType = "application/json; charset=utf-8")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner postIconClick(@Param("id") long id, DataMiner.DataMinerObserver observer);


    /**
     * 获取关键词视图adv_id的图片
     *
     * @param params
     * @param observer
     * @return
     */
    @GET(uri = "/api/active/get_hot_keywords_adv", dataType = HotKeywordsAdvEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getHotKeywordsAdv(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);





    /**
     * addRankStore and rankGoodsUseData post Object-valued maps and parse only a BaseDataEntity.
     * getRankList sends the same kind of map by GET and parses a GoodsRankList.
     */
    @POST(uri = "/api/goods_rank/add_rank_store", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner addRankStore(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取商品销量榜排行榜
     *
     * @return
     */
    @GET(uri = "/api/goods_rank/get_rank_list", dataType = RankListEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getRankList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 商品销量榜（使用数据）
     *
     * @return
     */
    @POST(uri = "/api/goods_rank/rank_goods_use_data", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner rankGoodsUseData(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 发现埋点
     *
     * @param params
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/tracking/addBpLog", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner postAddBpLog(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);


    /**
     * Each entity below fixes the reply type of one call. HotKeywordsAdvEntity and
     * HotKeywordsEntity wrap lists; the rest wrap single models.
     */
    class HotKeywordsAdvEntity extends BaseDataEntity<ArrayList<HotKeywordsAdv>> {
    }



    class DiscoverEntity extends BaseDataEntity<DiscoverModel> {
    }

    /**
     * The reply of getNavigation. postIconClick, by contrast, sends a single long id and parses
     * only a BaseDataEntity.
     */
    class NavigationEntity extends BaseDataEntity<NavigationModel> {
    }

    /**
     * getHomeLikeGoodsPhp parses /api/goods/goodslist into LikeGoodsModel, while
     * GoodsMiners.getGoodsList2 parses the same uri into GoodsModel. It also takes no curpage or
     * page arguments, only an Object-valued map.
     */
    class LikeGoodsEntity extends BaseDataEntity<LikeGoodsModel> {
    }
    class HotKeywordsEntity extends BaseDataEntity<ArrayList<HomeHotKeyModel>> {
    }
    class RedPacketEntity extends BaseDataEntity<RedPacketBean> {
    }

    class RankListEntity extends BaseDataEntity<GoodsRankList> {
    }

    class FollowStoreEntity extends BaseDataEntity<StoreFollowModel> {
    }

    class HotKeyEntity extends BaseDataEntity<HotKeyModel> {
    }

    class AdvEntity extends BaseDataEntity<AdvModel> {
    }
}
