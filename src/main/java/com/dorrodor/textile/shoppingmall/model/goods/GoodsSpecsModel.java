/*
 * Holds the spec data for a goods item, filled when GoodsSpecsEncipherModel parses decrypted text
 * into it. The current layout sits in SpecBean, which has a list of spec groups, each with its own
 * values, and a nested map of per-entry goods details. Public fields alongside it carry the older
 * response layout. All nested beans are plain holders with accessors and no logic, and none of
 * them copy the lists or maps they are given.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsSpecsModel implements BaseModel {

    /**
     * Private with accessors, while the older fields next to it are public; both exist in the same
     * object.
     */
    private SpecBean spec;

    /**
     * The spec fields of the older goods-specs response (read by GoodsDetailView2), in the shape
     * of the same fields of GoodsDetail.
     */
    public HashMap<String, String> spec_info;
    /**
     * Like the other public fields here, it is null until something assigns it.
     */
    public ArrayList<GoodsSpecModel> goods_specs;
    public HashMap<String, String> spec_list;
    public ArrayList<String> goods_body_img;

    public SpecBean getSpec() {
        return spec;
    }

    public void setSpec(SpecBean spec) {
        this.spec = spec;
    }

    /**
     * Static nested class, so it needs no GoodsSpecsModel instance; unlike its outer class, it
     * does not implement BaseModel.
     */
    public static class SpecBean {

        /**
         * Two levels of string keys lead to one SpecPriceStorageBean. A lookup has to pass through
         * both maps, and a missing key at either level gives null.
         */
        private HashMap<String, HashMap<String, SpecPriceStorageBean>> data;
        /**
         * The spec groups, each a SpecChildBean holding its own list of values.
         */
        private List<SpecChildBean> spec;

        public HashMap<String, HashMap<String, SpecPriceStorageBean>> getData() {
            return data;
        }

        public List<SpecChildBean> getSpec() {
            return spec;
        }

        public void setData(HashMap<String, HashMap<String, SpecPriceStorageBean>> data) {
            this.data = data;
        }

        public void setSpec(List<SpecChildBean> spec) {
            this.spec = spec;
        }

        /**
         * Goods details for one entry: id, state as a code and as text, image, storage count, and
         * weight and price kept as strings.
         */
        public static class SpecPriceStorageBean {

            private int goods_id;
            /**
             * The int code and goods_state_str are set separately, and nothing here keeps them
             * consistent with each other.
             */
            private int goods_state;
            private String goods_state_str;
            private String goods_image;
            private int goods_storage;
            private String goods_weight;
            private String goods_price;

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_state() {
                return goods_state;
            }

            public String getGoods_state_str() {
                return goods_state_str;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public int getGoods_storage() {
                return goods_storage;
            }

            public String getGoods_weight() {
                return goods_weight;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_state(int goods_state) {
                this.goods_state = goods_state;
            }

            public void setGoods_state_str(String goods_state_str) {
                this.goods_state_str = goods_state_str;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public void setGoods_storage(int goods_storage) {
                this.goods_storage = goods_storage;
            }

            public void setGoods_weight(String goods_weight) {
                this.goods_weight = goods_weight;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }

        /**
         * One spec group, with an int id, a name, an int color flag and its list of values.
         */
        public static class SpecChildBean {

            private int sp_id;
            private String sp_name;
            /**
             * Held as an int rather than a boolean, and returned exactly as stored.
             */
            private int is_color;
            private List<SpecChildChildBean> spec;

            public int getIs_color() {
                return is_color;
            }

            public int getSp_id() {
                return sp_id;
            }

            public String getSp_name() {
                return sp_name;
            }

            public List<SpecChildChildBean> getSpec() {
                return spec;
            }

            public void setIs_color(int is_color) {
                this.is_color = is_color;
            }

            public void setSp_id(int sp_id) {
                this.sp_id = sp_id;
            }

            public void setSp_name(String sp_name) {
                this.sp_name = sp_name;
            }

            public void setSpec(List<SpecChildChildBean> spec) {
                this.spec = spec;
            }

            /**
             * One value inside a spec group: its id, image, display value and an int
             * color_goods_id. The fields are public and also have accessors.
             */
            public static class SpecChildChildBean {

                public String sp_value_id;
                public String sp_image;
                /**
                 * Defaults to 0 when never set.
                 */
                public int color_goods_id;
                public String sp_value;

                public int getColor_goods_id() {
                    return color_goods_id;
                }

                public String getSp_value_id() {
                    return sp_value_id;
                }

                public String getSp_image() {
                    return sp_image;
                }

                public String getSp_value() {
                    return sp_value;
                }

                public void setColor_goods_id(int color_goods_id) {
                    this.color_goods_id = color_goods_id;
                }

                public void setSp_value_id(String sp_value_id) {
                    this.sp_value_id = sp_value_id;
                }

                public void setSp_image(String sp_image) {
                    this.sp_image = sp_image;
                }

                public void setSp_value(String sp_value) {
                    this.sp_value = sp_value;
                }
            }
        }
    }
}
