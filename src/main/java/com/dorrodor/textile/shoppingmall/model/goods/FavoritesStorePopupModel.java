/*
 * Carries one int, is_popup, through a plain getter and setter; it reads 0 until it is set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class FavoritesStorePopupModel implements BaseModel {

    private int is_popup;

    public int getIs_popup() {
        return is_popup;
    }

    public void setIs_popup(int is_popup) {
        this.is_popup = is_popup;
    }
}
