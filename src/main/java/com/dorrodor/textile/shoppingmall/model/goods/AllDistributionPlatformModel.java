/*
 * Pairs a display name with an image string for one distribution platform entry; both start null,
 * and the accessors read and write them unchanged.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class AllDistributionPlatformModel implements BaseModel {

    private String img;
    private String name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
