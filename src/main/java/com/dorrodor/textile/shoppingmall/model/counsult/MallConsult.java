/*
 * Pairs mc_content with mc_reply. Both are Strings and null until set, so mc_reply can stay null
 * while mc_content is set.
 */
package com.dorrodor.textile.shoppingmall.model.counsult;

import com.jalrator.textile.common.model.BaseModel;

public class MallConsult implements BaseModel {

    private String mc_content;
    private String mc_reply;

    public String getMc_content() {
        return mc_content;
    }

    public void setMc_content(String mc_content) {
        this.mc_content = mc_content;
    }

    public String getMc_reply() {
        return mc_reply;
    }

    public void setMc_reply(String mc_reply) {
        this.mc_reply = mc_reply;
    }
}
