/*
 * Pairs a search-type label with an int type code; the constructor sets both, and the setters can
 * later replace either one without any check, so a null label and any int value are kept as given.
 */
package com.dorrodor.textile.shoppingmall.model.viewbean;

import com.jalrator.textile.common.model.BaseModel;

public class SearchTypeBean implements BaseModel {

    private String searchTypeStr;
    private int type;

    public SearchTypeBean(String searchTypeStr, int type) {
        this.searchTypeStr = searchTypeStr;
        this.type = type;
    }

    public String getSearchTypeStr() {
        return searchTypeStr;
    }

    public void setSearchTypeStr(String searchTypeStr) {
        this.searchTypeStr = searchTypeStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
