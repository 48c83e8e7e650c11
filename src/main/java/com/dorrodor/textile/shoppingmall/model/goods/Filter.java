/*
 * Holds one filter choice: a key, a value, a display name and a checked state stored as an int
 * rather than a boolean; FilterModel groups these under subitems.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class Filter implements BaseModel {

    /**
     * An int, so any value, not just 0 and 1, is accepted; it defaults to 0.
     */
    private int checked;
    private String key;
    private String name;
    private String value;

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
