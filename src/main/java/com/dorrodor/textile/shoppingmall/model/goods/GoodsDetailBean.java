/*
 * Plain data holder for the goods_detail object that both GoodsDetailModel and GoodsDetailAllModel
 * carry, plus a nested MobileBean for the mobile sub-object. No method validates, converts or
 * derives anything: each getter returns the stored value and each setter overwrites it. Fields
 * that were never set keep Java defaults, which are 0 for ints and null for Strings, lists and
 * MobileBean, so a caller cannot tell a missing number from a real zero.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class GoodsDetailBean implements BaseModel {

    /**
     * Kept as a raw string, like goods_edittime; no parsing into dates happens in this class.
     */
    private String add_time;
    private int color_id;
    private String goods_collect;
    private int goods_commonid;
    private String goods_edittime;
    private int goods_id;
    /**
     * Both price fields are Strings, so any arithmetic needs parsing first; goods_price_str is
     * stored separately and is never derived from goods_price here.
     */
    private String goods_price;
    private String goods_price_str;
    private String goods_serial;
    private String goods_serial_spu;
    /**
     * goods_storage is an int, so a stock count that was never set reads 0.
     */
    private int goods_storage;
    /**
     * goodsimageresource1 is an int while goodsimageresource2 to goodsimageresource4 are Strings,
     * so the four cannot be handled as one uniform list.
     */
    private int goodsimageresource1;
    private String goodsimageresource2;
    private String goodsimageresource3;
    private String goodsimageresource4;
    private int image_download;
    /**
     * The only list of images in this bean; it stays null until set, so check it before iterating.
     */
    private List<String> images;
    /**
     * is_collect, is_daifa, image_download and is_show_video_statistics are ints rather than
     * booleans, and the class gives no meaning to particular values; compare against what the
     * response actually sends.
     */
    private int is_collect;
    private int is_daifa;
    private int is_show_video_statistics;
    /**
     * Null until set, so check it before reading sale_info.
     */
    private MobileBean mobile;
    private int share_times;
    private int sku_code;
    private String sku_name;
    private String spu_name;
    private String subtitle;
    /**
     * total_sales is a String while total_views and share_times are ints, so these counters do not
     * share one numeric type.
     */
    private String total_sales;
    private int total_views;
    private int up_and_download_num;
    /**
     * video and video_cover_url are Strings and video_id is an int; they are stored independently,
     * with no check that ties them together.
     */
    private String video;
    private String video_cover_url;
    private int video_id;
    /**
     * The download and play counts are plain ints, so they are limited to the int range.
     */
    private int video_times_download;
    private int video_times_play;
    /**
     * Kept as a String, so its unit and format are exactly what the response supplied.
     */
    private String weight;

    public String getAdd_time() {
        return add_time;
    }

    public int getColor_id() {
        return color_id;
    }

    public String getGoods_collect() {
        return goods_collect;
    }

    public int getGoods_commonid() {
        return goods_commonid;
    }

    public String getGoods_edittime() {
        return goods_edittime;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_price_str() {
        return goods_price_str;
    }

    public String getGoods_serial() {
        return goods_serial;
    }

    public String getGoods_serial_spu() {
        return goods_serial_spu;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public int getGoodsimageresource1() {
        return goodsimageresource1;
    }

    public String getGoodsimageresource2() {
        return goodsimageresource2;
    }

    public String getGoodsimageresource3() {
        return goodsimageresource3;
    }

    public String getGoodsimageresource4() {
        return goodsimageresource4;
    }

    public int getImage_download() {
        return image_download;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_daifa() {
        return is_daifa;
    }

    public int getIs_show_video_statistics() {
        return is_show_video_statistics;
    }

    public MobileBean getMobile() {
        return mobile;
    }

    public int getShare_times() {
        return share_times;
    }

    public int getSku_code() {
        return sku_code;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTotal_sales() {
        return total_sales;
    }

    public int getTotal_views() {
        return total_views;
    }

    public int getUp_and_download_num() {
        return up_and_download_num;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_cover_url() {
        return video_cover_url;
    }

    public int getVideo_id() {
        return video_id;
    }

    public int getVideo_times_download() {
        return video_times_download;
    }

    public int getVideo_times_play() {
        return video_times_play;
    }

    public String getWeight() {
        return weight;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }

    public void setGoods_collect(String goods_collect) {
        this.goods_collect = goods_collect;
    }

    public void setGoods_commonid(int goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public void setGoods_edittime(String goods_edittime) {
        this.goods_edittime = goods_edittime;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_price_str(String goods_price_str) {
        this.goods_price_str = goods_price_str;
    }

    public void setGoods_serial(String goods_serial) {
        this.goods_serial = goods_serial;
    }

    public void setGoods_serial_spu(String goods_serial_spu) {
        this.goods_serial_spu = goods_serial_spu;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public void setGoodsimageresource1(int goodsimageresource1) {
        this.goodsimageresource1 = goodsimageresource1;
    }

    public void setGoodsimageresource2(String goodsimageresource2) {
        this.goodsimageresource2 = goodsimageresource2;
    }

    public void setGoodsimageresource3(String goodsimageresource3) {
        this.goodsimageresource3 = goodsimageresource3;
    }

    public void setGoodsimageresource4(String goodsimageresource4) {
        this.goodsimageresource4 = goodsimageresource4;
    }

    public void setImage_download(int image_download) {
        this.image_download = image_download;
    }

    public void setImages(List<String> images) {
        // Stores the caller's list reference as it is, so later changes to that list show through
        // getImages.
        this.images = images;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_daifa(int is_daifa) {
        this.is_daifa = is_daifa;
    }

    public void setIs_show_video_statistics(int is_show_video_statistics) {
        this.is_show_video_statistics = is_show_video_statistics;
    }

    public void setMobile(MobileBean mobile) {
        this.mobile = mobile;
    }

    public void setShare_times(int share_times) {
        this.share_times = share_times;
    }

    public void setSku_code(int sku_code) {
        this.sku_code = sku_code;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTotal_sales(String total_sales) {
        this.total_sales = total_sales;
    }

    public void setTotal_views(int total_views) {
        this.total_views = total_views;
    }

    public void setUp_and_download_num(int up_and_download_num) {
        this.up_and_download_num = up_and_download_num;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_cover_url(String video_cover_url) {
        this.video_cover_url = video_cover_url;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public void setVideo_times_download(int video_times_download) {
        this.video_times_download = video_times_download;
    }

    public void setVideo_times_play(int video_times_play) {
        this.video_times_play = video_times_play;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Wraps only the sale_info list of strings and, like the outer class, implements BaseModel.
     */
    public static class MobileBean implements BaseModel{

        private List<String> sale_info;

        public List<String> getSale_info() {
            return sale_info;
        }

        public void setSale_info(List<String> sale_info) {
            this.sale_info = sale_info;
        }
    }
}
