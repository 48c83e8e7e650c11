/*
 * Describes one platform entry with a logo, terrace, url, an int type and a free-form state map.
 * It has only getters and setters, and none of them copy or validate.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.HashMap;

public class EcstoreAuthorizableModel implements BaseModel {

    private String logo;
    /**
     * An untyped map: values come back as Object and must be cast by the reader, and get returns
     * null for a missing key.
     */
    private HashMap<String,Object> state;
    private String terrace;
    /**
     * Reads 0 when never set, so an explicit 0 cannot be told apart from an absent value.
     */
    private int type;
    private String url;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public HashMap<String,Object> getState() {
        return state;
    }

    public void setState(HashMap<String,Object> state) {
        this.state = state;
    }

    public String getTerrace() {
        return terrace;
    }

    public void setTerrace(String terrace) {
        this.terrace = terrace;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
