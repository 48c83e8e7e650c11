/*
 * Declares the cart requests on NODE_JS_FOR_PHP: a GET for the cart list, and POSTs that add
 * goods, change the count of one line, delete lines, move lines to favourites and confirm an
 * order. Only the list and the count change read a typed reply; the rest use the plain
 * BaseDataEntity.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsNumModel;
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
 * The shopping cart: list, add, change count, delete, move to favourites, confirm.
 */
public interface ShoppingCartMiners extends MinerFactory {

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/cart/list", dataType = NewCartEntity.class)
    DataMiner getCartListNew(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Two overloads post to the same /api/cart/add path: this one with a free parameter map, the
     * other with type and goods_ids fields.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/cart/add", dataType = BaseDataEntity.class)
    DataMiner addListToCart(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Older form: goods_ids is the JSON map of goods id to quantity.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/cart/add", dataType = BaseDataEntity.class)
    DataMiner addListToCart(@Param("type") String type, @Param("goods_ids") String goods_ids, DataMiner.DataMinerObserver observer);

    /**
     * cart_id is a long and num is an int count; the reply is a NewGoodsNumModel read through
     * GoodsnumEntity.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/cart/edit_num", dataType = GoodsnumEntity.class)
    DataMiner editGoodsnum(@Param("cart_id") long cart_id, @Param("num") int num, DataMiner.DataMinerObserver observer);

    /**
     * cart_ids is a single string naming the lines to remove, and is_clear is an int sent beside
     * it.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/cart/delete", dataType = BaseDataEntity.class)
    DataMiner delCartGoodsNew(@Param("cart_ids") String cart_ids, @Param("is_clear") int is_clear, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/cart/move_favorite", dataType = BaseDataEntity.class)
    DataMiner favoriteGoodsNew(@Param("cart_ids") String cart_ids, DataMiner.DataMinerObserver observer);

    /**
     * The whole product list is sent as one string in product_list.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/cart/confirm_order", dataType = BaseDataEntity.class)
    DataMiner confirmOrder(@Param("product_list") String product_list, DataMiner.DataMinerObserver observer);

    class NewCartEntity extends BaseDataEntity<NewCartModel> {
    }

    class GoodsnumEntity extends BaseDataEntity<NewGoodsNumModel> {
    }
}
