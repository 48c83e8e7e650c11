/*
 * Holds an encrypted goods detail as a data string plus an IV. getDataModel decrypts the pair with
 * AesUtils and parses the resulting JSON text with ZJson into a GoodsDetailModel.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.tools.AesUtils;

/**
 * 加密的商品详情
 */

public class GoodsEncipherDetailModel implements BaseModel {
    private String data;
    private String iv;

    public String getData() {
        return data;
    }

    /**
     * Decrypts and parses on every call without caching, so each call returns a new model built
     * from the current data and iv.
     */
    public GoodsDetailModel getDataModel() {
        return ZJson.parseObject(AesUtils.decrypt(getData(),getIv()), GoodsDetailModel.class);
    }

    public String getIv() {
        return iv;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }
}
