/*
 * Holds one store's profile: avatar, id, name, extra info, an array of info lines, contact strings
 * with their icons and hrefs, and a boolean follow flag. Values are stored and returned as given,
 * with no formatting or checks. Object fields default to null and the flag to false.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;

public class Store implements BaseModel {

    private String store_avatarurl;
    /**
     * The id is text here, as in StoreModelNew.StoreBean, while AddOrderExpressRequestModel uses a
     * long for its store id.
     */
    private String store_id;
    /**
     * Unlike the other fields, this is an array. The getter returns the same array, so writing
     * into it changes the stored values, and setting a new array replaces it whole.
     */
    private String[] store_infos;
    private String store_name;
    private String store_otherinfo;
    private String store_qq_href;
    private String store_qq_icon;
    /**
     * The phone number and each contact channel keep a separate icon string next to their text or
     * href; nothing here checks that both halves of a pair are set.
     */
    private String store_tel;
    private String store_tel_icon;
    private String store_weixin_href;
    private String store_weixin_icon;
    /**
     * False until setIscollection is called.
     */
    private boolean iscollection;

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

    public String[] getStore_infos() {
        return store_infos;
    }

    public void setStore_infos(String[] store_infos) {
        this.store_infos = store_infos;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_otherinfo() {
        return store_otherinfo;
    }

    public void setStore_otherinfo(String store_otherinfo) {
        this.store_otherinfo = store_otherinfo;
    }

    public String getStore_qq_href() {
        return store_qq_href;
    }

    public void setStore_qq_href(String store_qq_href) {
        this.store_qq_href = store_qq_href;
    }

    public String getStore_qq_icon() {
        return store_qq_icon;
    }

    public void setStore_qq_icon(String store_qq_icon) {
        this.store_qq_icon = store_qq_icon;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public void setStore_tel(String store_tel) {
        this.store_tel = store_tel;
    }

    public String getStore_tel_icon() {
        return store_tel_icon;
    }

    public void setStore_tel_icon(String store_tel_icon) {
        this.store_tel_icon = store_tel_icon;
    }

    public String getStore_weixin_href() {
        return store_weixin_href;
    }

    public void setStore_weixin_href(String store_weixin_href) {
        this.store_weixin_href = store_weixin_href;
    }

    public String getStore_weixin_icon() {
        return store_weixin_icon;
    }

    public void setStore_weixin_icon(String store_weixin_icon) {
        this.store_weixin_icon = store_weixin_icon;
    }

    /**
     * Whether the user follows the store (JSON iscollection).
     */
    public boolean isCollection() {
        return iscollection;
    }

    public void setIscollection(boolean iscollection) {
        this.iscollection = iscollection;
    }
}
