package com.jalrator.textile.common.model;

/**
 * The ERP access token ("blade auth") of the logged-in user.
 */
public class ErpToken implements BaseModel {

    private String bladeAuth;

    public String getBladeAuth() {
        return bladeAuth;
    }

    public void setBladeAuth(String bladeAuth) {
        this.bladeAuth = bladeAuth;
    }
}
