/*
 * Plain data holder with public fields describing a store and prices tied to one goods entry. Only
 * store_phone and store_area_info have normalizing getters. These map blank values and the literal
 * text "null" to "". Both of those fields start as "", while the other object fields start null.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class GoodsBranBean implements BaseModel, Serializable {
    public String df_store_id;
    public String id;
    public int is_buy;
    public String price1;
    public String price2;
    public String store_bm;
    public String store_domain;
    public String store_id;
    public String store_name;
    public String store_phone = "";
    public String store_qq;
    public String store_qybm;
    public String store_area_info = "";
    public Object store_zk;
    public String store_zy;

    public int getIs_buy() {
        return this.is_buy;
    }

    public void setIs_buy(int isBuy) {
        this.is_buy = isBuy;
    }

    /**
     * Example: "null" and "" both give "", and "123" is returned unchanged. Direct reads of the
     * public field bypass this mapping.
     */
    public String getStore_phone() {
        if (StringUtil.isBlank(this.store_phone) || StringUtil.equalsNullSafe("null", this.store_phone)) {
            return "";
        }
        return this.store_phone;
    }

    public String getStore_area_info() {
        if (StringUtil.isBlank(this.store_area_info) || StringUtil.equalsNullSafe("null", this.store_area_info)) {
            return "";
        }
        return this.store_area_info;
    }
}
