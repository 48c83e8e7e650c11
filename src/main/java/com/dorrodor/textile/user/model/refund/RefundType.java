/*
 * Holds one refund type choice as an id, a title and an icon value, all Strings with plain getters
 * and setters.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A refund reason / type choice.
 */
public class RefundType implements BaseModel {
    private String type_id;
    private String type_title;
    /**
     * An icon reference kept as text; nothing here loads or checks it.
     */
    private String type_icon;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getType_icon() {
        return type_icon;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

}
