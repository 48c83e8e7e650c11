/*
 * Goods detail model that holds product text, prices, images, spec maps, store info and buy state
 * as public fields, with nested plain models for promotions, service tags, store data, functions,
 * activity and recommendations. It is Parcelable, but the parcel carries only some of the fields,
 * read back in the same order they are written. UpdateData merges one detail into another in
 * place. getSpecCount and getSpecImageTop derive values from the string map spec_info.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetail implements BaseModel, Parcelable {

    public String goods_id; // 默认商品id

    public String goods_commonid;// 合并商品ID

    public String goods_name = ""; // 商品名称

    public String goods_subname = "";

    public String goods_price = ""; // 商品价格

    public String goods_marketprice = ""; // 商品市场价格

    public String goods_weight = "";

    public String goods_storage = ""; // 商品库存（最大库存，或最大可选库存）

    public String have_gift = ""; // 赠品可获取1，赠品不可获取0

    public String mobile_body = ""; // 手机端详情

    public String goods_body = ""; // 商品详情内容富文本

    public String goods_video = "";

    /**
     * An int flag rather than a boolean: isCollection() reads any nonzero value as true, and the
     * value is parceled and merged as an int.
     */
    public int isCollection; // 是否收藏

    public GoodsVideo video;

    public SpuPriceShow spuPriceShow; // 价格

    public HashMap<String, String> spec_info; // 其他规格信息

    public String[] goods_spec_sel;

    public HashMap<String, String> spec_list; // 规格列表

    /**
     * Defaults to 1 for a new instance; it is parceled last, and UpdateData leaves it unchanged.
     */
    public int goods_num = 1;

    public ArrayList<GoodsSpecModel> goods_specs;
    
    public ArrayList<String> goods_attributes;

    public ArrayList<String> goods_image; // 主图（缩略图）

    public ArrayList<String> goods_oriimage; // 主图（大图）

    public ArrayList<String> goods_body_img; // 图文详情图片

    public String[] goods_otherinfo; // 详情banner 图

    public static final String FUNCTION_NAME_COPY = "copy";

    public static final String FUNCTION_NAME_SHARE = "share";

    public static final String FUNCTION_NAME_DOWNLOAD_IMG = "downloadimg";

    public static final String FUNCTION_NAME_COLLECTION = "collection";

    public static final String PRODUCT_FEEDBACK = "productFeedback";

    /**
     * Reached through isIs_yuncang and setIs_yuncang; it is neither parceled nor copied by
     * UpdateData, so it is false after unparceling.
     */
    private boolean is_yuncang;

    public String order_url;

    public String kefu_url;

    public boolean isIs_yuncang() {
        return is_yuncang;
    }

    public void setIs_yuncang(boolean is_yuncang) {
        this.is_yuncang = is_yuncang;
    }

    public void setGoods_specs(ArrayList<GoodsSpecModel> goods_specs) {
        this.goods_specs = goods_specs;
    }

    public void setSpec_info(HashMap<String, String> spec_info) {
        this.spec_info = spec_info;
    }

    public void setSpec_list(HashMap<String, String> spec_list) {
        this.spec_list = spec_list;
    }

    /**
     * The nested models below are plain field holders with no behavior, and none of them is
     * Parcelable.
     */
    public static class Promotion implements BaseModel {

        public String title = "";

        public String description = "";

        public String tag = "";

        public String href = "";
    }

    public static class ServiceTag implements BaseModel {

        public String name = "";

        public String icon = "";

        public ArrayList<String> description;

    }

    public static class JoinYears implements BaseModel {

        public String year;

        public String icon;
    }

    public static class StoreLv implements BaseModel {

        public String func_name;

        public String func_params;

        public String func_tag;

        public String bg_color;

        public String font_color;

        public String font_bordercolor;

        public String radius;
    }

    public static class StoreInfo implements BaseModel {

        public String store_id = "";

        public String store_name = "";

        public String store_avatar;

        public String store_qq = ""; // 店铺qq

        public String store_qq_icon = "";

        public String store_qq_href = "";

        public String store_phone = ""; // 店铺电话

        public String store_tel_icon = "";

        public ArrayList<String> othersinfo;

        public JoinYears join_years;

        public StoreLv store_lv;
    }

    public static class Function implements BaseModel {

        public String func_name = "";

        public String func_icon = "";

        public String func_title = "";

        public String href = "";
    }

    public static class GoodsActivity implements BaseModel {

        public String backgroundimg = "";

        public String activity_titleimg = "";

        public String activity_subtitle = "";

        public int activity_lefttime;

        public String rightimg = "";

        public String href = "";
    }

    public static class BtnStatus implements BaseModel {

        public int isCanBuy = 0;

        public String buttonname = "";

        public String reason = "";
    }

    public static class RecommendGoods implements BaseModel {

        public String goods_id = "";

        public String goods_name = "";

        public String goods_image_url = "";

        public String subtitle = "";

        public String goods_price = "";

        public String otherinfo = "";

        public String href = "";
    }

    /**
     * None of the fields declared from here down is written to the parcel, so each comes back null
     * from the Parcel constructor.
     */
    public BtnStatus isHaveBuy;

    public GoodsActivity activity_time;

    public ArrayList<Function> goods_functions;

    public ArrayList<Promotion> relation_list; // 促销

    public ArrayList<ServiceTag> service_tags; // 服务标签

    public StoreInfo store_info;

    public VoucherModel voucher;

    public String color_id;// 用户店铺内选择的色号

    public GoodsDetail() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field on
     * one side without the other shifts every later read. Fields left out of the parcel keep their
     * declared defaults, so goods_specs, spec_info and spec_list are null here.
     */
    protected GoodsDetail(Parcel in) {
        goods_id = in.readString();
        goods_commonid = in.readString();
        order_url = in.readString();
        kefu_url = in.readString();
        isCollection = in.readInt();
        goods_name = in.readString();
        goods_subname = in.readString();
        goods_price = in.readString();
        goods_marketprice = in.readString();
        goods_weight = in.readString();
        goods_storage = in.readString();
        have_gift = in.readString();
        mobile_body = in.readString();
        goods_body = in.readString();
        goods_video = in.readString();
        // writeParcelable stores null as null and it reads back as null, so video and spuPriceShow
        // may be null after the round trip.
        video = in.readParcelable(GoodsVideo.class.getClassLoader());
        spuPriceShow = in.readParcelable(SpuPriceShow.class.getClassLoader());
        // A list written as null comes back null rather than empty.
        goods_image = in.createStringArrayList();
        goods_oriimage = in.createStringArrayList();
        goods_body_img = in.createStringArrayList();
        goods_otherinfo = in.createStringArray();
        goods_spec_sel = in.createStringArray();
        goods_attributes = in.createStringArrayList();
        goods_num = in.readInt();
    }

    /**
     * Mirrors the Parcel constructor field by field; flags are passed down to the nested video and
     * price parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(goods_commonid);
        dest.writeString(order_url);
        dest.writeString(kefu_url);
        dest.writeInt(isCollection);
        dest.writeString(goods_name);
        dest.writeString(goods_subname);
        dest.writeString(goods_price);
        dest.writeString(goods_marketprice);
        dest.writeString(goods_weight);
        dest.writeString(goods_storage);
        dest.writeString(have_gift);
        dest.writeString(mobile_body);
        dest.writeString(goods_body);
        dest.writeString(goods_video);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(spuPriceShow, flags);
        dest.writeStringList(goods_image);
        dest.writeStringList(goods_oriimage);
        dest.writeStringList(goods_body_img);
        dest.writeStringArray(goods_otherinfo);
        dest.writeStringArray(goods_spec_sel);
        dest.writeStringList(goods_attributes);
        dest.writeInt(goods_num);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<GoodsDetail> CREATOR = new Creator<GoodsDetail>() {
        @Override
        public GoodsDetail createFromParcel(Parcel in) {
            return new GoodsDetail(in);
        }

        @Override
        public GoodsDetail[] newArray(int size) {
            return new GoodsDetail[size];
        }
    };

    /**
     * Example: isCollection 1 or 2 gives true, and 0 gives false.
     */
    public boolean isCollection() {
        return isCollection != 0;
    }

    /**
     * Merges newData into oldData and returns oldData, so callers holding oldData see the changes.
     * Lists, arrays and maps are shared by reference, not copied. Fields not assigned here, such
     * as goods_commonid, goods_subname, goods_num, store_info and isHaveBuy, keep their old
     * values. If only newData is non-null, newData itself is returned. If newData is null, oldData
     * is returned unchanged, which is null when both are null.
     */
    public static GoodsDetail UpdateData(GoodsDetail oldData, GoodsDetail newData) {
        if (oldData != null && newData != null) {
            oldData.isCollection = newData.isCollection;
            oldData.goods_id = newData.goods_id;
            oldData.goods_name = newData.goods_name;
            oldData.goods_price = newData.goods_price;
            oldData.goods_marketprice = newData.goods_marketprice;
            oldData.goods_weight = newData.goods_weight;
            oldData.goods_storage = newData.goods_storage;
            oldData.goods_image = newData.goods_image;
            oldData.goods_oriimage = newData.goods_oriimage;
            oldData.goods_body_img = newData.goods_body_img;
            oldData.goods_otherinfo = newData.goods_otherinfo;
            oldData.goods_specs = newData.goods_specs;
            oldData.spec_info = newData.spec_info;
            oldData.goods_spec_sel = newData.goods_spec_sel;
            oldData.spec_list = newData.spec_list;
            // The rich text and video fields are replaced only when StringUtil.isNotEmpty accepts the new
            // value; otherwise the previous content stays.
            oldData.mobile_body = StringUtil.isNotEmpty(newData.mobile_body) ? newData.mobile_body
                    : oldData.mobile_body;
            oldData.goods_body = StringUtil.isNotEmpty(newData.goods_body) ? newData.goods_body : oldData.goods_body;
            oldData.goods_video = StringUtil.isNotEmpty(newData.goods_video) ? newData.goods_video : oldData.goods_video;
            // Unlike the rich text fields, video is overwritten even when the new value is null.
            oldData.video = newData.video;
            return oldData;
        } else if (newData != null) {
            return newData;
        }
        return oldData;
    }

    /**
     * Returns 0 when spec_info is null; otherwise the "spec_size" entry is converted by
     * NumberUtil.parseIntOrDefault with 0 passed in.
     */
    public int getSpecCount() {
        if (spec_info == null)
            return 0;
        return NumberUtil.parseIntOrDefault(spec_info.get("spec_size"), 0);
    }

    /**
     * Returns null when spec_info is null or has no "spec_images_top" entry; otherwise the entry
     * is converted by ZJson.parseList into a String list.
     */
    public ArrayList<String> getSpecImageTop() {
        if (spec_info != null && spec_info.containsKey("spec_images_top")) {
            return ZJson.parseList(spec_info.get("spec_images_top"), String.class);
        }

        return null;
    }

}
