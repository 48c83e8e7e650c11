/*
 * Holds a list of recommended goods; each entry has an image, name, price, link and sale text, all
 * strings with no checks. The list is null until setRecommend is called, and the getter returns
 * the stored list itself, so a caller that edits it edits this model. Prices stay text, so any
 * numeric use needs parsing by the reader.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PhpRecommendGoodsModel implements BaseModel {

    private ArrayList<RecommendBean> recommend;

    public ArrayList<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(ArrayList<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * A static nested class, so entries can be built without an enclosing PhpRecommendGoodsModel.
     */
    public static class RecommendBean implements BaseModel {

        private String goods_image;
        private String goods_name;
        private String goods_price;
        private String href;
        private String sale_info;

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getSale_info() {
            return sale_info;
        }

        public void setSale_info(String sale_info) {
            this.sale_info = sale_info;
        }
    }
}
