/*
 * Receives the decrypted goods detail that GoodsEncipherDetailModel.getDataModel parses. It groups
 * the download options, the gc category list, the goods_detail bean, a rank string and the store
 * bean. It has the same five fields as GoodsDetailAllModel but lacks that class's platform, spec,
 * recommendation and image-text parts, and no method fills, checks or converts them.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

/**
 * 商品详情model
 */

public class GoodsDetailModel implements BaseModel {
    private GoodsDetailesDownloadBean download;
    /**
     * A list of GoodsDetailesGcBean entries; it is null until set and is never sorted here.
     */
    private List<GoodsDetailesGcBean> gc;
    private GoodsDetailBean goods_detail;
    private String goods_rank_str;
    private GoodsDetailesStoreBean store;

    public GoodsDetailesDownloadBean getDownload() {
        return download;
    }

    public List<GoodsDetailesGcBean> getGc() {
        return gc;
    }

    public GoodsDetailBean getGoods_detail() {
        return goods_detail;
    }

    public String getGoods_rank_str() {
        return goods_rank_str;
    }

    public GoodsDetailesStoreBean getStore() {
        return store;
    }

    public void setDownload(GoodsDetailesDownloadBean download) {
        this.download = download;
    }

    public void setGc(List<GoodsDetailesGcBean> gc) {
        this.gc = gc;
    }

    public void setGoods_detail(GoodsDetailBean goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setGoods_rank_str(String goods_rank_str) {
        this.goods_rank_str = goods_rank_str;
    }

    public void setStore(GoodsDetailesStoreBean store) {
        this.store = store;
    }
}
