/*
 * Holds one article category's id and name.
 */
package com.dorrodor.textile.shoppingmall.model.article;

import com.jalrator.textile.common.model.BaseModel;

public class ArticleCategory implements BaseModel {

    private String ac_id;
    private String ac_name;

    public String getAc_id() {
        return ac_id;
    }

    public void setAc_id(String ac_id) {
        this.ac_id = ac_id;
    }

    /**
     * Returns CharSequence even though the field and the setter use String, so a caller that needs
     * a String must call toString().
     */
    public CharSequence getAc_name() {
        return ac_name;
    }

    public void setAc_name(String ac_name) {
        this.ac_name = ac_name;
    }
}
