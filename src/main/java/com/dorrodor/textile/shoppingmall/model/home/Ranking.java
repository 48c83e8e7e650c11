package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class Ranking implements BaseModel {

    private ArrayList<Goods> item_list;
    private String item_subtitle;
    private CharSequence item_title;

    public ArrayList<Goods> getItem_list() {
        return item_list;
    }

    public void setItem_list(ArrayList<Goods> item_list) {
        this.item_list = item_list;
    }

    public String getItem_subtitle() {
        return item_subtitle;
    }

    public void setItem_subtitle(String item_subtitle) {
        this.item_subtitle = item_subtitle;
    }

    public CharSequence getItem_title() {
        return item_title;
    }

    public void setItem_title(CharSequence item_title) {
        this.item_title = item_title;
    }

    public static class Goods implements BaseModel {

        private String goods_image_url;
        private String goods_name;
        private String goods_price;
        private String href;

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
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
    }
}
