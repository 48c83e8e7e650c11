/*
 * Holds a store listing page: a banner list of href and image pairs, and a store_data wrapper
 * whose data list holds StoreBean entries. Each StoreBean carries a store's text fields, an int
 * is_collect value and a recommend list of RecommendBean goods with an id, image and BigDecimal
 * price. Values are held as set, and readers walk banner, store_data, data and recommend, any of
 * which may be null.
 */
package com.dorrodor.textile.shoppingmall.model.storenew;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class StoreModelNew implements BaseModel {

    private ArrayList<BannerBean> banner;
    /**
     * A wrapper object, not a list itself; the store entries sit one level down in its data field.
     */
    private StoreListBean store_data;

    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerBean> banner) {
        this.banner = banner;
    }

    public StoreListBean getStore_data() {
        return store_data;
    }

    public void setStore_data(StoreListBean store_data) {
        this.store_data = store_data;
    }

    public static class BannerBean implements BaseModel {

        private String href;
        /**
         * Named in camelCase while the other fields here use snake_case; the accessors follow each
         * field name as it stands.
         */
        private String imgUrl;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    public static class StoreListBean implements BaseModel {

        private ArrayList<StoreBean> data;

        public ArrayList<StoreBean> getData() {
            return data;
        }

        public void setData(ArrayList<StoreBean> data) {
            this.data = data;
        }

        /**
         * Static nested class; its store_id is a String, as in Store.
         */
        public static class StoreBean implements BaseModel {

            /**
             * An int, not a boolean like Store's iscollection. It reads 0 until set and is
             * returned as stored; this class gives no meaning to other values.
             */
            private int is_collect;
            private ArrayList<RecommendBean> recommend;
            private String store_address;
            private String store_avatar;
            private String store_id;
            private String store_name;
            private String store_phone;
            /**
             * Sales are kept as text, so sorting by sales needs parsing first; plain string order
             * would put "9" after "10".
             */
            private String store_sales;
            private String store_zy;

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public ArrayList<RecommendBean> getRecommend() {
                return recommend;
            }

            public void setRecommend(ArrayList<RecommendBean> recommend) {
                this.recommend = recommend;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public void setStore_avatar(String store_avatar) {
                this.store_avatar = store_avatar;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public void setStore_phone(String store_phone) {
                this.store_phone = store_phone;
            }

            public String getStore_sales() {
                return store_sales;
            }

            public void setStore_sales(String store_sales) {
                this.store_sales = store_sales;
            }

            public String getStore_zy() {
                return store_zy;
            }

            public void setStore_zy(String store_zy) {
                this.store_zy = store_zy;
            }

            /**
             * Nested three levels deep and reached as
             * StoreModelNew.StoreListBean.StoreBean.RecommendBean; it is static, so it can be
             * created without any outer instance.
             */
            public static class RecommendBean implements BaseModel {

                private String goods_id;
                private String goods_image;
                /**
                 * Keeps the exact amount as set, and the value may be null. Nothing here rounds
                 * it, unlike GiftAndPackBean.AllBean, which rounds to two decimals for display.
                 */
                private BigDecimal goods_price;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public BigDecimal getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(BigDecimal goods_price) {
                    this.goods_price = goods_price;
                }
            }
        }
    }
}
