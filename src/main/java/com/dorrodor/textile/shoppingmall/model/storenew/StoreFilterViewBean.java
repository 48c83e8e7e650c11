/*
 * Holds one selectable key and label pair with a check flag. Both the store_application map
 * entries and the StoreClassBean items can be copied into it, since each uses a Long key and a
 * String name.
 */
package com.dorrodor.textile.shoppingmall.model.storenew;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One choice (area or class) in the store filter dialog.
 */
public class StoreFilterViewBean implements BaseModel {

    private Long key;
    private String value;
    private boolean check;

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
