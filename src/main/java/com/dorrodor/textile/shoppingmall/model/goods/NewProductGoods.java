/*
 * Holds one page of a goods listing: paging figures and links, a list of Goods entries and a long
 * now_time. Goods carries the per-item fields, such as ids, names, images, prices, tags, color
 * images and various int flags. It has two nested holders: GoodsImage for one image url with a
 * count, and ColorImage for one color variant. Every class here only stores and returns values;
 * none computes, validates or copies anything, so callers get back the very lists they set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class NewProductGoods implements BaseModel {

    /**
     * Links are plain strings, returned as stored.
     */
    private String first_page_url;
    /**
     * These int paging values are passed straight through; nothing here checks that from stays at
     * or below to, or that current_page lies within last_page.
     */
    private int from;
    private int last_page;
    private String last_page_url;
    private String path;
    /**
     * A String while the other paging figures are ints, so comparing it with them or computing
     * with it needs a parse first.
     */
    private String per_page;
    private int to;
    private int total;
    private int current_page;
    /**
     * A String kept next to the int total; the two are separate fields, and neither is derived
     * from the other here.
     */
    private String short_total_count;
    /**
     * Null until set, so an absent list and an empty page are different states for callers to
     * handle.
     */
    private ArrayList<Goods> data;
    /**
     * A long, unlike the int time fields of Goods, so it can hold values beyond the int limit of
     * about 2.1 billion.
     */
    private long now_time;

    public String getFirst_page_url() {
        return first_page_url;
    }

    public int getFrom() {
        return from;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getLast_page_url() {
        return last_page_url;
    }

    public String getPath() {
        return path;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTo() {
        return to;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public String getShort_total_count() {
        return short_total_count;
    }

    /**
     * Returns the list itself, so changes made by the caller change this page.
     */
    public ArrayList<Goods> getData() {
        return data;
    }

    public long getNow_time() {
        return now_time;
    }

    public void setData(ArrayList<Goods> data) {
        this.data = data;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setFirst_page_url(String first_page_url) {
        this.first_page_url = first_page_url;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setLast_page_url(String last_page_url) {
        this.last_page_url = last_page_url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setShort_total_count(String short_total_count) {
        this.short_total_count = short_total_count;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    /**
     * Static nested class, so entries can be built without an outer page object; it does not
     * implement BaseModel.
     */
    public static class Goods {

        /**
         * goods_commonid is an int while goods_id and store_id are Strings, so code comparing ids
         * across these fields must convert one side.
         */
        private int goods_commonid;
        private String goods_id;
        private String store_id;
        private String goods_name;
        private String goods_image;
        private String goods_price;
        /**
         * Both time fields are ints, with no conversion to any date type here.
         */
        private int goods_addtime;
        private int goods_selltime;
        private String goods_image_url;
        /**
         * A String kept apart from goods_id; nothing here relates the two.
         */
        private String goods_ids;
        private String spu_name;
        private String goods_serial;
        private String sg_icon_img;
        private String spec_value;
        private int invoice_type;
        private String invoice_zp;
        private String invoice_pp;
        /**
         * An int here but a String in ColorImage, so matching a Goods entry against its color
         * images needs a conversion.
         */
        private int color_id;
        private int is_recommend;
        private int grade_id;
        private int seven_day_click;
        private String goods_common_image;
        /**
         * Because this is a boolean, its getter follows the is-prefixed bean form and is named
         * isIs_favorite.
         */
        private boolean is_favorite;
        /**
         * This and the other int flags are returned as stored, and nothing here maps them to
         * booleans.
         */
        private int store_daifa;
        private int is_car;

        private GoodsImage goodsimageresource1;
        private List<GoodsTag> tags;
        /**
         * Declared as a List while highlight_tags is an ArrayList; both setters store the caller's
         * list itself.
         */
        private List<ColorImage> color_images;
        private ArrayList<GoodsTag> highlight_tags;

        public GoodsImage getGoodsimageresource1() {
            return goodsimageresource1;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public String getSpec_value() {
            return spec_value;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(int grade_id) {
            this.grade_id = grade_id;
        }

        /**
         * These accessors come before the common_click declaration, which Java allows anywhere in
         * the class body; several fields below follow the same layout.
         */
        public int getCommon_click() {
            return common_click;
        }

        public void setCommon_click(int common_click) {
            this.common_click = common_click;
        }

        private int common_click;

        public int getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_addtime() {
            return goods_addtime;
        }

        public int getGoods_selltime() {
            return goods_selltime;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_common_image() {
            return goods_common_image;
        }

        public String getGoods_ids() {
            return goods_ids;
        }

        public String getSpu_name() {
            return spu_name;
        }

        public String getGoods_serial() {
            return goods_serial;
        }

        public int getSeven_day_click() {
            return seven_day_click;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getStore_daifa() {
            return store_daifa;
        }

        public void setStore_daifa(int store_daifa) {
            this.store_daifa = store_daifa;
        }

        public String getSg_icon_img() {
            return sg_icon_img;
        }

        public void setSg_icon_img(String sg_icon_img) {
            this.sg_icon_img = sg_icon_img;
        }

        public int getInvoice_type() {
            return invoice_type;
        }

        public String getInvoice_zp() {
            return invoice_zp;
        }

        public String getInvoice_pp() {
            return invoice_pp;
        }

        public void setColor_id(int color_id) {
            this.color_id = color_id;
        }

        public int getColor_id() {
            return color_id;
        }

        public List<ColorImage> getColor_images() {
            return color_images;
        }

        public ArrayList<GoodsTag> getHighlight_tags() {
            return highlight_tags;
        }

        /**
         * Declared among the methods, like common_click, and null until set.
         */
        private String date_tag;

        public String getDate_tag() {
            return date_tag;
        }

        public void setDate_tag(String date_tag) {
            this.date_tag = date_tag;
        }

        public void setGoods_commonid(int goods_commonid) {
            this.goods_commonid = goods_commonid;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_addtime(int goods_addtime) {
            this.goods_addtime = goods_addtime;
        }

        public void setGoods_selltime(int goods_selltime) {
            this.goods_selltime = goods_selltime;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public void setGoods_common_image(String goods_common_image) {
            this.goods_common_image = goods_common_image;
        }

        public void setGoods_ids(String goods_ids) {
            this.goods_ids = goods_ids;
        }

        public void setSpu_name(String spu_name) {
            this.spu_name = spu_name;
        }

        public void setGoods_serial(String goods_serial) {
            this.goods_serial = goods_serial;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setSeven_day_click(int seven_day_click) {
            this.seven_day_click = seven_day_click;
        }

        public int getIs_car() {
            return is_car;
        }

        public void setIs_car(int is_car) {
            this.is_car = is_car;
        }

        public void setColor_images(List<ColorImage> color_images) {
            this.color_images = color_images;
        }

        public void setInvoice_type(int invoice_type) {
            this.invoice_type = invoice_type;
        }

        public void setInvoice_zp(String invoice_zp) {
            this.invoice_zp = invoice_zp;
        }

        public void setInvoice_pp(String invoice_pp) {
            this.invoice_pp = invoice_pp;
        }

        public void setSpec_value(String spec_value) {
            this.spec_value = spec_value;
        }

        public void setGoodsimageresource1(GoodsImage goodsimageresource1) {
            this.goodsimageresource1 = goodsimageresource1;
        }

        public int getIs_yuncang() {
            return is_yuncang;
        }

        public void setIs_yuncang(int is_yuncang) {
            this.is_yuncang = is_yuncang;
        }

        private int is_yuncang;

        public int getHas_video() {
            return has_video;
        }

        public void setHas_video(int has_video) {
            this.has_video = has_video;
        }

        /**
         * An int flag kept apart from the goods_video string; nothing here ties one to the other.
         */
        private int has_video;

        public void setHighlight_tags(ArrayList<GoodsTag> highlight_tags) {
            this.highlight_tags = highlight_tags;
        }

        /**
         * Pairs an image url with an int count, which default to null and 0 when never set.
         */
        public static class GoodsImage {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            private int count;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_name() {
            return store_name;
        }

        private String store_name;

        public String getGoods_video() {
            return goods_video;
        }

        public void setGoods_video(String goods_video) {
            this.goods_video = goods_video;
        }

        private String goods_video;

        public int getGoods_salenum() {
            return goods_salenum;
        }

        public void setGoods_salenum(int goods_salenum) {
            this.goods_salenum = goods_salenum;
        }

        /**
         * An int count kept separate from seven_day_click and common_click; none is derived from
         * another here.
         */
        private int goods_salenum;

        public void setRemind_logo(int remind_logo) {
            this.remind_logo = remind_logo;
        }

        public int getRemind_logo() {
            return remind_logo;
        }

        /**
         * An int returned as stored, with no mapping to any meaning in this class.
         */
        private int remind_logo;

        public int getIs_user_view() {
            return is_user_view;
        }

        public void setIs_user_view(int is_user_view) {
            this.is_user_view = is_user_view;
        }

        private int is_user_view;

        /**
         * One color variant of a goods item. goods_id and goods_price are Strings and
         * goods_commonid is an int, the same types as in Goods, while color_id is a String here
         * but an int in Goods.
         */
        public static class ColorImage {
            private String color_id;
            private String color_name;
            private int goods_commonid;
            private String goods_id;
            private String goods_image;
            /**
             * The price is kept as a String, as in Goods, so it must be parsed before any
             * arithmetic.
             */
            private String goods_price;

            public String getColor_id() {
                return color_id;
            }

            public void setColor_id(String color_id) {
                this.color_id = color_id;
            }

            public String getColor_name() {
                return color_name;
            }

            public void setColor_name(String color_name) {
                this.color_name = color_name;
            }

            public int getGoods_commonid() {
                return goods_commonid;
            }

            public void setGoods_commonid(int goods_commonid) {
                this.goods_commonid = goods_commonid;
            }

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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }
    }
}
