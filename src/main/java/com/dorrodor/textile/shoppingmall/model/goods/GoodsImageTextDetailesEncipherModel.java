/*
 * Holds an encrypted payload with its iv, and builds an ImageTextContentModel on demand by
 * decrypting with AesUtils and parsing the resulting text through ZJson.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.tools.AesUtils;

public class GoodsImageTextDetailesEncipherModel implements BaseModel {

  private String data;
  private String iv;

  public String getData() {
    return data;
  }

  /**
   * Decrypts and parses again on every call, and the result is not stored, so callers that read it
   * often should keep the returned model.
   */
  public ImageTextContentModel getDataModel() {
    String decryptData = AesUtils.decrypt(getData(), getIv());
    return ZJson.fromJson(decryptData, ImageTextContentModel.class);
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
