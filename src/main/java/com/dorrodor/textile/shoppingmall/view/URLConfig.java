/*
 * Picks the shop's H5 web host for the current build environment and appends fixed paths to it to
 * build page URLs for goods details and order details.
 */
package com.dorrodor.textile.shoppingmall.view;

import com.jalrator.textile.common.config.Config;

/**
 * H5url配置类
 */

public class URLConfig {
    private static final String SHOP_HOST_DEV = "http://m.test3.textile-shop.example";
    private static final String SHOP_HOST_STAGE = "http://m.staging.textile-shop.example";
    private static final String SHOP_HOST_PROD = "http://m.textile-shop.example";

    private static final String GOODS_ID = "/common/goodsdetails/goodsdetail?zresource=n&param_goodsid=";
    public static String getH5URL() {
        // Staging is checked before test, so if both flags are true the staging host is used;
        // production is the default.
        if (Config.isStagingEnv()) {
            return SHOP_HOST_STAGE;
        } else if (Config.isTestEnv()) {
            return SHOP_HOST_DEV;
        } else {
            return SHOP_HOST_PROD;
        }
    }

    public static String getGoodsDetailUrl(String goodsId) {
        // For goodsId "123" in production this gives the production host, then the goods-detail
        // path, then "123" appended as is.
        return getH5URL() + GOODS_ID + goodsId;
    }

    /**
     * 其他的一些信息
     */

    private static final String OTHERINFOS = "/common/orderdetail?order_sn=";
    public static String getOrderListUrl(String orderNo)
    {
        return getH5URL() + OTHERINFOS + orderNo;
    }
}
