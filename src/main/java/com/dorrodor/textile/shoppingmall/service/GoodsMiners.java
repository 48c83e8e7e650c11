/*
 * Declares the goods-related requests as bodiless methods of an interface that extends
 * MinerFactory. On each method, the annotations give the HTTP verb, the uri, the entity class the
 * reply is parsed into and, through @NodeJS, the server domain: the default, NODE_JS_FOR_PHP or
 * NEW_Default. Every method takes a DataMinerObserver as its last argument and returns a
 * DataMiner. Several features appear twice: once as a /v1 call on the default domain and once as
 * an /api call on the PHP domain, each with its own reply type, so a caller must handle the entity
 * its chosen method declares. The nested classes are empty subclasses of BaseDataEntity that only
 * fix its type argument.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.CategoryDataModel;
import com.dorrodor.textile.shoppingmall.model.FavoriteModel;
import com.dorrodor.textile.shoppingmall.model.SearchGoodsModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.ChangeSpecModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.GetChannelModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.goods.AllDistributionPlatformModel;
import com.dorrodor.textile.shoppingmall.model.goods.DownloadEncipherMaterialModel;
import com.dorrodor.textile.shoppingmall.model.goods.FilterModel;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailAllModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsEncipherDetailModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImageEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImageTextDetailesEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedListModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedProgressModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsVideo;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.dorrodor.textile.shoppingmall.model.goods.NewProductGoods;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.dorrodor.textile.shoppingmall.model.goods.RecommendGoods;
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
 * Holds no constants or default methods. Adding an endpoint means adding an annotated method, plus
 * a nested entity class if the reply shape is new.
 */
public interface GoodsMiners extends MinerFactory {
    @GET(uri = "/v1/goods/specimagesnew/:commonid", dataType = GoodsImageEncipherEntity.class)
    @NodeJS
    DataMiner getGoodsImageListNew(@Param(":commonid") String commonid, DataMiner.DataMinerObserver observer);

    @Cache
    @GET(uri = "/v1/goods/goodsclass", dataType = GoodsCategoryEntity.class)
    @NodeJS
    DataMiner getGoodsCategory(@Param("parent_id") String parent_id, @Param("deep") String deep, DataMiner.DataMinerObserver observer);

    /**
     * Pairs with getGoodsList2, which takes the same curpage and page ints plus a String map. This
     * one hits /v1/goods/goodslist on the default domain and parses a bare ArrayList<Goods>. The
     * other hits /api/goods/goodslist on NODE_JS_FOR_PHP and parses one GoodsModel.
     */
    @Cache
    @GET(uri = "/v1/goods/goodslist", dataType = GoodsListEntity.class)
    @NodeJS
    DataMiner getGoodsList(@Param("curpage") int curpage, @Param("page") int page,
                           @MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    /**
     * Has the same argument list as getGoodsList, so switching between the two changes only the
     * method name and the reply type the observer must handle.
     */
    @Cache
    @GET(uri = "/api/goods/goodslist", dataType = GoodsListEntity2.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGoodsList2(@Param("curpage") int curpage, @Param("page") int page,
                          @MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    /**
     * Filters come in two variants, both taking only a String map. This one returns a list of
     * FilterModel from /v1/goods/filters; getGoodsFilters2 returns a single CategoryDataModel from
     * the PHP nav_list endpoint.
     */
    @Cache
    @GET(uri = "/v1/goods/filters", dataType = GoodsFilterEntity.class)
    @NodeJS
    DataMiner getGoodsFilters(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);


    @Cache
    @GET(uri = "/api/goods_search/nav_list", dataType = GoodsFilterEntity2.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGoodsFilters2(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    /**
     * Keyed by a common id, like getGoodsImageListNew and shareGoods, rather than by goods_id as
     * the detail and spec calls are.
     */
    @GET(uri = "/v1/goods/video/list", dataType = VideoListEntity.class)
    @NodeJS
    DataMiner getGoodsVideoList(@Param("common_id") String common_id, DataMiner.DataMinerObserver observer);

    /**
     * Replies with the same GoodsDetailEntity as the /v1/goods/detail call, so a spec switch is
     * parsed into a full GoodsDetailAllModel.
     */
    @GET(uri = "/v1/goods/switchspecs/:goods_id", dataType = GoodsDetailEntity.class)
    @NodeJS
    DataMiner getGoodsSpec(@Param(":goods_id") String goodId, DataMiner.DataMinerObserver observer);

    /**
     * Plain (not encrypted) detail and specs of a goods, as the older detail screen (GoodsDetailView2)
     * loads them.
     */
    @GET(uri = "/v1/goods/detail/:goods_id", dataType = GoodsDetailEntity.class)
    @NodeJS
    DataMiner getGoodsDetail(@Param(":goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * getGoodsDetail is overloaded. The two-argument form is the /v1 path call; the four-argument
     * form is the PHP basic call with appKey and a Long timestamp, so the argument count alone
     * picks the endpoint. Spec lookups come three ways: getGoodsSpec, this GoodsSpecsModel call,
     * and getGoodsSpec2, which takes spec_goods_id as a long.
     */
    @GET(uri = "/v1/goods/specsnew/:goods_id", dataType = GoodsSpecsEntity.class)
    @NodeJS
    DataMiner getGoodsSpecsNew(@Param(":goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    //获取前端购物车商品规格列表
    @GET(uri = "/api/cart/speclist", dataType = NewGoodsSpecEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGoodsSpec2(@Param("spec_goods_id") long spec_goods_id, DataMiner.DataMinerObserver observer);

    /**
     * sharestatus is a String sent next to the commonid path segment. The reply is a bare
     * BaseDataEntity, so only its base fields are parsed.
     */
    @GET(uri = "/v1/goods/share/:goods_commonid", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner shareGoods(@Param(":goods_commonid") String goods_commonid, @Param("sharestatus") String sharestatus, DataMiner.DataMinerObserver observer);

    /**
     * downloadimgtimes and downloadimgtimes2 take identical arguments: two path segments, with
     * imgtype as an int, plus an addlog int. This one is a POST under /v1 on the default domain;
     * the other is a GET under /api on the PHP domain.
     */
    @POST(uri = "/v1/goods/downloadimgtimes/:goods_commonid/:imgtype", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner downloadimgtimes(@Param(":goods_commonid") String goods_commonid, @Param(":imgtype") int imgtype,
                               @Param("addlog") int addlog, DataMiner.DataMinerObserver observer);

    @GET(uri = "/api/goods/update_image_download_time/:goods_commonid/:imgtype", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner downloadimgtimes2(@Param(":goods_commonid") String goods_commonid, @Param(":imgtype") int imgtype,
                               @Param("addlog") int addlog, DataMiner.DataMinerObserver observer);

    /**
     * All three values are path segments, in the order type, store_id, goods_id, and the reply is
     * a list of RecommendGoods. getRecommendGoods further down instead takes only goods_id and
     * returns a PhpRecommendGoodsModel.
     */
    @GET(uri = "/v1/goods/like/:type/:store_id/:goods_id", dataType = RecommendGoodsEntity.class)
    @NodeJS
    DataMiner getRecommendGoodsList(@Param(":type") String type, @Param(":store_id") String store_id,
                                    @Param(":goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * 更新视频播放次数
     *
     * @param video_id
     * @param observer
     * @return
     */
    @POST(uri = "/v1/goods/video/playtimes", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner updatePlayTimes(@Param("video_id") String video_id, @Param("store_id") String store_id, DataMiner.DataMinerObserver observer);

    /**
     * 更新视频下载次数
     *
     * @param video_id
     * @param observer
     * @return
     */
    @POST(uri = "/v1/goods/video/downloadtimes", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner updateDownloadTimes(@Param("video_id") String video_id, DataMiner.DataMinerObserver observer);

    /**
     * checkBuy sends ids as one String, plus a check_source int, by GET. checkBuyNew posts five
     * separate String fields to the PHP domain. Both reply with a bare BaseDataEntity.
     */
    @GET(uri = "/v1/goods/check/buy", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner checkBuy(@Param("ids") String ids, @Param("check_source") int check_source, DataMiner.DataMinerObserver observer);

    @POST(uri = "/api/goods_detail/confirm", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner checkBuyNew(@Param("goods_ids") String goods_ids, @Param("goods_id") String goods_id,
                          @Param("color_id") String color_id, @Param("goods_commonid") String goods_commonid,
                          @Param("store_id") String store_id, DataMiner.DataMinerObserver observer);

    /**
     * Each nested entity only fixes BaseDataEntity's type argument. Java erases generics, so a
     * Class literal cannot carry ArrayList<RecommendGoods>, but a named subclass records it in its
     * generic superclass, where reflection can read it.
     */
    class RecommendGoodsEntity extends BaseDataEntity<ArrayList<RecommendGoods>> {
    }

    class GoodsCategoryEntity extends BaseDataEntity<ArrayList<GoodsCategory>> {
    }

    class GoodsListEntity extends BaseDataEntity<ArrayList<Goods>> {
    }
    /**
     * Wraps a whole GoodsModel rather than a list, matching getGoodsList2.
     */
    class GoodsListEntity2 extends BaseDataEntity<GoodsModel> {
    }

    /**
     * 搜索（扫一扫搜索商品）
     *
     * @param params
     * @param observer
     * @return
     */
    @POST(uri = "/api/search/search_by_image", dataType = SearchGoodsEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner searchGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Used only by getGoodsVideoList, whose reply is parsed as a list of GoodsVideo.
     */
    class VideoListEntity extends BaseDataEntity<ArrayList<GoodsVideo>> {
    }

    /**
     * 获取商品
     *
     * @param goods_id
     * @return
     */
    @GET(uri = "/api/goods_detail/basic", dataType = GoodsDetailEncipherEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGoodsDetail(@Param("goods_id") String goods_id, @Param("appKey") String appKey,
                             @Param("timestamp") Long timestamp, DataMiner.DataMinerObserver observer);


    /**
     * 获取商品花型列表
     *
     * @param goods_id
     * @return
     */
    @GET(uri = "/api/goods_detail/list", dataType = GoodsSpecsEncipherEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGoodsDetailFlowerTypeList(@Param("goods_id") String goods_id, @Param("appKey") String appKey,
                                           @Param("timestamp") Long timestamp, DataMiner.DataMinerObserver observer);


    /**
     * 获取图文详情
     *
     * @param goods_id
     * @return
     */
    @GET(uri = "/api/goods_detail/content", dataType = GoodsImageTextDetailesEncipherEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGoodsDetailContent(@Param("goods_id") String goods_id,
                                    @Param("type") int type, @Param("appKey") String appKey,
                                    @Param("timestamp") Long timestamp,
                                    DataMiner.DataMinerObserver observer);

    /**
     * 用户反馈
     *
     * @return
     */
    @POST(uri = "/api/feedback/do_feedback", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner productFeedback(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取关注店铺新品
     *
     * @return
     */
    @GET(uri = "/api/member/favorite/get_store_new_goods_list_optimized", dataType = FavoriteEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @Cache
    DataMiner getFavoriteGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * One of only two goods calls on NEW_Default, the other being getGoodsReturnedProgress. page
     * and per_page are ints, and the five filters store_name, goods_name, refund_sn, unique_code
     * and order_sn are Strings.
     */
    @GET(uri = "/v1/refund/erpRdGoods/pageList", dataType = GoodsReturnedListEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getGoodsReturnedList(@Param("page") int page, @Param("per_page") int per_page,
                                   @Param("store_name") String store_name, @Param("goods_name") String goods_name,
                                   @Param("refund_sn") String refund_sn, @Param("unique_code") String unique_code,
                                   @Param("order_sn") String order_sn, DataMiner.DataMinerObserver observer);

    @GET(uri = "/v1/refund/erpRdGoods/:uniqueCode", dataType = GoodsReturnedProgressEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getGoodsReturnedProgress(@Param(":uniqueCode") String uniqueCode, DataMiner.DataMinerObserver observer);


    /**
     * 获取热卖新品列表
     *
     * @return
     */
    @GET(uri = "/api/goods/new_goods_list", dataType = NewProductEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @Cache
    DataMiner getNewProductGoods(@Param("page") int page, @Param("size") int size, @MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);


    /**
     * 获取查看大图下方推荐的店铺列表
     *
     * @param goods_id
     * @return
     */
    @GET(uri = "/api/goods/recommend_goods", dataType = PhpRecommendGoodsEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getRecommendGoods(@Param("goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * 获取商铺二维码素材
     *
     * @param goods_commonid
     * @return
     */
    @GET(uri = "/api/goods_detail/mobile_download_material", dataType = DownloadMaterialEncipherEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner downloadMaterial(@Param("goods_commonid") String goods_commonid,
                               @Param("store_id") String store_id,
                               @Param("appKey") String appKey,
                               @Param("timestamp") Long timestamp,
                               DataMiner.DataMinerObserver observer);

    /**
     * @param goods_id
     * @param observer
     * @return
     */
    @GET(uri = "/api/cart/get_channel", dataType = GetChannelEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getChannel(@Param("goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * @param cart_id   购物车id
     * @param goods_id
     * @param observer
     * @return
     */
    @POST(uri = "/api/cart/changespec_new", dataType = EditCartGoodsSpecEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner editCartGoodsSpec(@Param("cart_id") long cart_id, @Param("goods_id") long goods_id,
                                DataMiner.DataMinerObserver observer);

    /**
     * 购物车完成前置操作
     * @param goods_id
     * @param observer
     * @return
     */
    @POST(uri = "/api/goods_detail/goods_detail_confirm", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner changeSpecConfirm(@Param("goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * 获取所有分销平台
     * @param observer
     * @return
     */
    @GET(uri = "/api/fast_upload/auto_distribute/get_all_distribution_platform", dataType = AllDistributionPlatformEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getAllDistributionPlatform(DataMiner.DataMinerObserver observer);


    /**
     * 查看商品详情
     * @param goods_id
     * @param observer
     * @return
     */
    @POST(uri = "/api/goods_detail/view_goods_detail", dataType = ViewGoodsDetailEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner viewGoodsDetail(@Param("goods_id") String goods_id, DataMiner.DataMinerObserver observer);



    /**
     * Parameterised with String: the only entity here whose payload is neither a model nor a list.
     */
    class ViewGoodsDetailEntity extends BaseDataEntity<String> {
    }


    class AllDistributionPlatformEntity extends BaseDataEntity<ArrayList<AllDistributionPlatformModel>> {
    }

    class NewGoodsSpecEntity extends BaseDataEntity<NewGoodsSpecModel> {
    }

    class GoodsSpecsEntity extends BaseDataEntity<GoodsSpecsModel> {
    }

    class EditCartGoodsSpecEntity extends BaseDataEntity<ChangeSpecModel> {
    }


    class GetChannelEntity extends BaseDataEntity<GetChannelModel> {
    }

    class DownloadMaterialEncipherEntity extends BaseDataEntity<DownloadEncipherMaterialModel> {
    }

    /**
     * The Encipher entities back the PHP detail, flower-type list, content and material calls,
     * each of which takes appKey and a Long timestamp. GoodsImageEncipherEntity is the exception,
     * serving getGoodsImageListNew, which takes only commonid.
     */
    class GoodsSpecsEncipherEntity extends BaseDataEntity<GoodsSpecsEncipherModel> {
    }

    class GoodsImageEncipherEntity extends BaseDataEntity<GoodsImageEncipherModel> {
    }

    class FavoriteEntity extends BaseDataEntity<FavoriteModel> {
    }

    class PhpRecommendGoodsEntity extends BaseDataEntity<PhpRecommendGoodsModel> {
    }

    class NewProductEntity extends BaseDataEntity<NewProductGoods> {
    }

    class GoodsReturnedListEntity extends BaseDataEntity<GoodsReturnedListModel> {
    }

    class GoodsReturnedProgressEntity extends BaseDataEntity<GoodsReturnedProgressModel> {
    }

    class SearchGoodsEntity extends BaseDataEntity<SearchGoodsModel> {
    }

    class GoodsDetailEncipherEntity extends BaseDataEntity<GoodsEncipherDetailModel> {
    }

    class GoodsImageTextDetailesEncipherEntity extends BaseDataEntity<GoodsImageTextDetailesEncipherModel> {
    }

    /**
     * Shared by getGoodsSpec and the /v1 getGoodsDetail. Apart from BaseDataEntity and
     * KeywordAdvertEntity, it is the only entity used by two calls in this interface.
     */
    class GoodsDetailEntity extends BaseDataEntity<GoodsDetailAllModel> {
    }

    class GoodsFilterEntity extends BaseDataEntity<ArrayList<FilterModel>> {
    }
    class GoodsFilterEntity2 extends BaseDataEntity<CategoryDataModel> {
    }

    /**
     * Shared by getKeywordAdvert and getKeywordAdvertV2, which differ only in uri (rec_adv_list vs
     * rec_adv_list_new), so both replies parse into the same KeywordAdvertModel.
     */
    class KeywordAdvertEntity extends BaseDataEntity<KeywordAdvertModel> {
    }

    /**
     * 获取关键词视图adv_id的图片
     *
     * @param params
     * @param observer
     * @return
     */
    @GET(uri = "/api/adv/rec_adv_list", dataType = KeywordAdvertEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getKeywordAdvert(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取关键词视图adv_id的图片V2
     *
     * @param params
     * @param observer
     * @return
     */
    @GET(uri = "/api/adv/rec_adv_list_new", dataType = KeywordAdvertEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getKeywordAdvertV2(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);
}
