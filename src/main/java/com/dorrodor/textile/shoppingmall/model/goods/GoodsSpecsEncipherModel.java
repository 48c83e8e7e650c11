/*
 * Holds an encrypted spec payload with its iv, and produces a GoodsSpecsModel by decrypting it
 * with AesUtils and parsing the text with ZJson.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.tools.AesUtils;

public class GoodsSpecsEncipherModel implements BaseModel{

    private String data;
    private String iv;

    public String getData() {
        return data;
    }

    /**
     * Decrypts and parses on every call, and nothing is stored, so repeat callers should keep the
     * returned model.
     */
    public GoodsSpecsModel getDataModel(){
        String decryptData=AesUtils.decrypt(getData(),getIv());
        return ZJson.fromJson(decryptData,GoodsSpecsModel.class);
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
