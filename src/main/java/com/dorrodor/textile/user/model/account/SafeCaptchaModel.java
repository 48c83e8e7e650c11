/*
 * Holds the captcha image text and its code id as two strings with plain accessors. The image is
 * not decoded here, and values that are never set stay null.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Picture captcha: image (base64 or url) and its code id.
 */
public class SafeCaptchaModel implements BaseModel {
    private String img;
    private String unique_code;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

}
