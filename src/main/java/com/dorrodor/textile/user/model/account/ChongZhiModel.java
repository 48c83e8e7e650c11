package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Recharge card answer.
 */
public class ChongZhiModel implements BaseModel {
    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
