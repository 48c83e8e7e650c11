/*
 * Carries advertising data in three nested levels. The outer list holds AdvListBean entries, each
 * with an id, a title and one AdvContentBean, which in turn holds two picture strings and a list
 * of GoodsBean items. Every field is null until its setter runs, and no level fills or checks
 * another, so readers walking from the top down must guard each step against null.
 */
package com.dorrodor.textile.shoppingmall.model.search;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AdvModel implements BaseModel {

    /**
     * Stays null until set. The getter returns this same list object, so changes a caller makes to
     * it show up in the model.
     */
    private ArrayList<AdvListBean> adv_list;

    public ArrayList<AdvListBean> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(ArrayList<AdvListBean> adv_list) {
        this.adv_list = adv_list;
    }

    /**
     * Static nested, so it needs no AdvModel instance and can be created alone.
     */
    public static class AdvListBean implements BaseModel {

        /**
         * One content object per entry, not a list; null when absent.
         */
        private AdvContentBean adv_content;
        /**
         * The id is kept as text, not as a number.
         */
        private String adv_id;
        private String adv_title;

        public AdvContentBean getAdv_content() {
            return adv_content;
        }

        public void setAdv_content(AdvContentBean adv_content) {
            this.adv_content = adv_content;
        }

        public String getAdv_id() {
            return adv_id;
        }

        public void setAdv_id(String adv_id) {
            this.adv_id = adv_id;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public void setAdv_title(String adv_title) {
            this.adv_title = adv_title;
        }

        /**
         * Nested one level further; GoodsBean below is reached as
         * AdvModel.AdvListBean.AdvContentBean.GoodsBean.
         */
        public static class AdvContentBean implements BaseModel {

            /**
             * The two picture strings are kept as given; nothing here relates one to the other.
             */
            private String adv_pic_src;
            private String adv_pic_url;
            private ArrayList<GoodsBean> goods_list;

            public String getAdv_pic_src() {
                return adv_pic_src;
            }

            public void setAdv_pic_src(String adv_pic_src) {
                this.adv_pic_src = adv_pic_src;
            }

            public String getAdv_pic_url() {
                return adv_pic_url;
            }

            public void setAdv_pic_url(String adv_pic_url) {
                this.adv_pic_url = adv_pic_url;
            }

            public ArrayList<GoodsBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(ArrayList<GoodsBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Holds one goods item's id, image, name and store id, all as plain strings with no
             * parsing. Store id is a String here, while AddOrderExpressRequestModel keeps its
             * store id as a long, so moving a value across needs a conversion.
             */
            public static class GoodsBean implements BaseModel {

                private String goods_id;
                private String goods_image;
                private String goods_name;
                private String store_id;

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

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }
            }
        }
    }
}
