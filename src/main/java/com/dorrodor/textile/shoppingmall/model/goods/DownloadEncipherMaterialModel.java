/*
 * Holds an encrypted payload string and its IV. getDataModel turns them into a
 * DownloadMaterialModel by decrypting with AesUtils and parsing the resulting JSON text with
 * ZJson.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.tools.AesUtils;

public class DownloadEncipherMaterialModel implements BaseModel {
    private String data;
    private String iv;

    public String getData() {
        return data;
    }

    /**
     * Decrypts and parses again on every call; the result is not cached, so callers that need it
     * repeatedly should keep the returned object.
     */
    public DownloadMaterialModel getDataModel() {
        return ZJson.parseObject(AesUtils.decrypt(getData(),getIv()), DownloadMaterialModel.class);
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
