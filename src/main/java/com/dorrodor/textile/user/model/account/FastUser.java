/*
 * Single-string result bean with a plain getter and setter; the key stays null until set.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Quick-login answer: the member key.
 */
public class FastUser implements BaseModel {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
