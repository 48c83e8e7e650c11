/*
 * Describes the store behind an order by its id, name and icon, plus a list of contact entries,
 * each an OrderStoreContact with href, icon and type. All members are plain getters and setters
 * that store and return references unchanged. The contacts list is therefore shared with whoever
 * set it, and a change made through either reference shows in both.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class OrderStore implements BaseModel {

    /**
     * store_contacts is null until set, so a caller that loops over it must tell null apart from
     * an empty list.
     */
    private ArrayList<OrderStoreContact> store_contacts;
    private String store_icon;
    private String store_id;
    private String store_name;

    public ArrayList<OrderStoreContact> getStore_contacts() {
        return store_contacts;
    }

    public void setStore_contacts(ArrayList<OrderStoreContact> store_contacts) {
        this.store_contacts = store_contacts;
    }

    public String getStore_icon() {
        return store_icon;
    }

    public void setStore_icon(String store_icon) {
        this.store_icon = store_icon;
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

    /**
     * Each contact pairs a type string with an href and an icon; nothing here limits which type
     * values can appear.
     */
    public static class OrderStoreContact implements BaseModel {

        private String href;
        private String icon;
        private String type;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
