/*
 * Holds one store entry: id, name, avatar URL, subtitle, link and an iscollection value.
 * StoreFollowModel uses this type both for its hots list and as the storeinfo of each entry in its
 * storelist.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

public class StoreFollow implements BaseModel {

    private String href;
    /**
     * A string, not a boolean, so its meaning depends on the text stored. Nothing here converts it
     * or limits it to particular values.
     */
    private String iscollection;
    private String store_avatarurl;
    private String store_id;
    private String store_name;
    private String subtitle;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getIscollection() {
        return iscollection;
    }

    public void setIscollection(String iscollection) {
        this.iscollection = iscollection;
    }

    public String getStore_avatarurl() {
        return store_avatarurl;
    }

    public void setStore_avatarurl(String store_avatarurl) {
        this.store_avatarurl = store_avatarurl;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
