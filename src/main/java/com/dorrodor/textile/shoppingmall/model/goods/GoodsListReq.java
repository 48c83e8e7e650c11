/*
 * Collects the optional query parameters of a goods-list request in one string map. Each named
 * setter writes a fixed key through setParameter, and buildParameter hands the map out for the
 * request. A blank value removes its key instead of being stored, so setting a filter to empty
 * clears it.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class GoodsListReq implements BaseModel {

  public static final String KEY_STC_ID = "stc_id";
  public static final String KEY_BRAND_ID = "brandid";
  public static final String KEY_TIME = "time";
  public static final String KEY_GC_ID = "gc_id";
  public static final String IS_TODAYNEW = "is_todaynew";

  /**
   * Every setter shares this map, and buildParameter returns the same object rather than a copy,
   * so edits made by the caller change this request too.
   */
  ArrayMap<String, String> mapParameters = new ArrayMap<>();

  public ArrayMap<String, String> buildParameter() {

    return mapParameters;
  }

  public void clearAll() {
    mapParameters.clear();
  }

  /**
   * Returns "" rather than null when the key is blank, missing or mapped to a blank value. For
   * example, after setBrandId("12"), getParameter(KEY_BRAND_ID) gives "12", and after
   * setBrandId("") it gives "".
   */
  public String getParameter(String key) {

    return StringUtil.isNotBlank(key) && mapParameters.containsKey(key)
        && StringUtil.isNotBlank(mapParameters.get(key)) ? mapParameters.get(key) : "";
  }

  public void setAdscole(String adscole) {

    setParameter("abscale", adscole);
  }

  public void setBrandId(String brandId) {

    setParameter(KEY_BRAND_ID, brandId);
  }

  public void setGcId(String gcId) {

    setParameter(KEY_GC_ID, gcId);
  }

  public void setIs_todaynew(String todayNew) {

    setParameter(IS_TODAYNEW, todayNew);
  }

  public void setKeyword(String keywordStr) {

    setParameter("keyword", keywordStr);
  }

  public void setMallChannel(String mallchannel) {

    setParameter("mallchannel", mallchannel);
  }

  /**
   * Writes two separate keys. A blank key or a blank order removes only its own entry and leaves
   * the other one in place.
   */
  public void setOrder(String key, String order) {
    setParameter("orderkey", key);
    setParameter("order", order);
  }

  /**
   * A blank key is ignored, so neither put nor remove runs and the map is unchanged.
   */
  public void setParameter(String key, String value) {

    if (StringUtil.isNotBlank(key)) {
      if (StringUtil.isNotBlank(value)) {
        mapParameters.put(key, value);
      } else {
        mapParameters.remove(key);
      }
    }
  }

  public void setShow_type(String showType) {
    setParameter("show_type", showType);
  }

  public void setStcId(String stcId) {
    setParameter(KEY_STC_ID, stcId);
  }

  public void setStoreId(String storeId) {

    setParameter("store_id", storeId);
  }

  public void setTime(String time) {

    setParameter(KEY_TIME, time);
  }
}
