/*
 * Holds an encrypted image list as a data string plus an IV. getDataModel decrypts the pair with
 * AesUtils and parses the resulting text with ZJson as a list of GoodsImage.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.tools.AesUtils;

import java.util.ArrayList;

public class GoodsImageEncipherModel implements BaseModel {
    private String data;
    private String iv;

    public String getData() {
        return data;
    }

    /**
     * Uses parseList rather than parseObject, because the decrypted text is read as a list; the
     * work is repeated on every call.
     */
    public ArrayList<GoodsImage> getDataModel() {
        return ZJson.parseList(AesUtils.decrypt(getData(),getIv()), GoodsImage.class);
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
