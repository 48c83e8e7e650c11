/*
 * Holds the four display strings of one row with plain getters and setters and no checks; values
 * that are never set stay null.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One row of the account information screen.
 */
public class AccountSettingItem implements BaseModel {
    private String title;
    /**
     * Spelled with an underscore, unlike MenuModel's subtitle, so its accessors are getSub_title
     * and setSub_title.
     */
    private String sub_title;
    private String icon;
    private String href;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
