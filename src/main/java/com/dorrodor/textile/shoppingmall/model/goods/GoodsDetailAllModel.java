/*
 * Aggregates the full goods detail. It holds the same five parts as GoodsDetailModel (download
 * options, the gc category list, the goods_detail bean, a rank string and the store bean) and adds
 * distribution platforms, all specs, recommended goods and image-text content. Every part is
 * stored and returned unchanged; nothing here fills, checks or converts them, and each part is
 * null until it is set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情model
 */

public class GoodsDetailAllModel implements BaseModel {
    /**
     * Typed as ArrayList rather than List, so the setter only accepts an ArrayList.
     */
    private ArrayList<AllDistributionPlatformModel> distributionPlatform;
    private GoodsDetailesDownloadBean download;
    private List<GoodsDetailesGcBean> gc;
    /**
     * Public while every other field is private, so it can be read or replaced directly as well as
     * through its getter and setter.
     */
    public GoodsSpecAllModel goodsAllSpecs;
    private GoodsDetailBean goods_detail;
    /**
     * Kept as a ready-made string; nothing here builds it from the other fields.
     */
    private String goods_rank_str;
    private GoodsDetailesStoreBean store;
    private PhpRecommendGoodsModel recommendGoods;
    private ImageTextContentModel imageTextContent;

    public ArrayList<AllDistributionPlatformModel> getDistributionPlatform() {
        return distributionPlatform;
    }

    public GoodsDetailesDownloadBean getDownload() {
        return download;
    }

    public List<GoodsDetailesGcBean> getGc() {
        return gc;
    }

    public GoodsSpecAllModel getGoodsAllSpecs() {
        return goodsAllSpecs;
    }

    public GoodsDetailBean getGoods_detail() {
        return goods_detail;
    }

    public String getGoods_rank_str() {
        return goods_rank_str;
    }

    public ImageTextContentModel getImageTextContent() {
        return imageTextContent;
    }

    public PhpRecommendGoodsModel getRecommendGoods() {
        return recommendGoods;
    }

    public GoodsDetailesStoreBean getStore() {
        return store;
    }

    public void setDistributionPlatform(ArrayList<AllDistributionPlatformModel> distributionPlatform) {
        this.distributionPlatform = distributionPlatform;
    }

    public void setDownload(GoodsDetailesDownloadBean download) {
        this.download = download;
    }

    public void setGc(List<GoodsDetailesGcBean> gc) {
        this.gc = gc;
    }

    public void setGoodsAllSpecs(GoodsSpecAllModel goodsAllSpecs) {
        this.goodsAllSpecs = goodsAllSpecs;
    }

    public void setGoods_detail(GoodsDetailBean goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setGoods_rank_str(String goods_rank_str) {
        this.goods_rank_str = goods_rank_str;
    }

    public void setImageTextContent(ImageTextContentModel imageTextContent) {
        this.imageTextContent = imageTextContent;
    }

    public void setRecommendGoods(PhpRecommendGoodsModel recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public void setStore(GoodsDetailesStoreBean store) {
        this.store = store;
    }
}
