// Stand-in for the Sobot customer-service chat SDK (not served): the order card sent into a chat.
package com.sobot.chat.api.model;

import java.util.List;

/**
 * The private fields are only stored and never read; unlike the SDK's class, this stub offers no
 * getters.
 */
public class OrderCardContentModel {
    private String orderCode;
    private int orderStatus;
    private int totalFee;
    private String goodsCount;
    private String orderUrl;
    private String createTime;
    private List<Goods> goods;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /** Amount in cents. */
    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public static class Goods {
        private final String name;
        private final String pictureUrl;

        public Goods(String name, String pictureUrl) {
            this.name = name;
            this.pictureUrl = pictureUrl;
        }
    }
}
