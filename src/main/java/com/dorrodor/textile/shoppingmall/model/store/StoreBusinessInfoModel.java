/*
 * Holds three strings, content, icon and image, with plain accessors. Each is null until set and
 * nothing here relates them, so a reader must handle any of them being missing.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;

public class StoreBusinessInfoModel implements BaseModel {

    private String content;
    private String icon;
    private String image;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
