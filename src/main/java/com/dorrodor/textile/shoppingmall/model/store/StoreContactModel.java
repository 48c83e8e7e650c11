/*
 * Carries a store's contact card: name, id, avatar, location and messaging fields as plain
 * strings, plus lists of contact and info entries. Those lists come in two shapes, the store_
 * lists and the app_store_ lists, and nothing here keeps them in step. The only derived value is
 * getStoreInfo, which flattens store_contentinfos into one multi-line string. Every other member
 * stores and returns exactly what it was given, including lists, without copying.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreContactModel implements BaseModel {
    /**
     * Entries with an icon, display text and link. This list is independent of app_store_contacts,
     * which uses a title-and-content shape instead.
     */
    private ArrayList<ContactInfo> store_contacts;
    private ArrayList<String> store_contentinfos;
    private ArrayList<AppStoreContacts> app_store_contacts;
    private ArrayList<AppStoreContentinfos> app_store_contentinfos;
    private String store_avatarurl;
    private String store_name;
    private String store_id;
    private String store_wx;
    /**
     * Held as one string; nothing in this class splits or parses it.
     */
    private String store_lng_lag;
    private String store_wx_msg;
    private BusinessImageBean business_image;

    public ArrayList<AppStoreContacts> getApp_store_contacts() {
        return app_store_contacts;
    }

    public ArrayList<AppStoreContentinfos> getApp_store_contentinfos() {
        return app_store_contentinfos;
    }

    public BusinessImageBean getBusiness_image() {
        return business_image;
    }

    /**
     * Joins store_contentinfos with newlines, so ["Open 9-18", "Floor 2"] gives "Open 9-18" and
     * "Floor 2" on two lines. When ListUtil.isNotEmpty rejects the list, the builder is never
     * written and the result is the empty string, not null.
     */
    public String getStoreInfo() {
        StringBuilder builder = new StringBuilder();
        if (ListUtil.isNotEmpty(store_contentinfos)) {
            for (String s : store_contentinfos) {
                // The newline goes in only once the builder already holds text, so the result
                // never starts with a separator. An empty first entry leaves the length at 0, so
                // ["", "b"] gives "b" with no newline. A null entry is appended as the text null.
                builder.append(builder.length() > 0 ? "\n" : "");
                builder.append(s);
            }
        }
        return builder.toString();
    }

    public String getStore_avatarurl() {
        return store_avatarurl;
    }

    public ArrayList<ContactInfo> getStore_contacts() {
        return store_contacts;
    }

    public ArrayList<String> getStore_contentinfos() {
        return store_contentinfos;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_lng_lag() {
        return store_lng_lag;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_wx() {
        return store_wx;
    }

    public String getStore_wx_msg() {
        return store_wx_msg;
    }

    public void setApp_store_contacts(ArrayList<AppStoreContacts> app_store_contacts) {
        this.app_store_contacts = app_store_contacts;
    }

    public void setApp_store_contentinfos(ArrayList<AppStoreContentinfos> app_store_contentinfos) {
        this.app_store_contentinfos = app_store_contentinfos;
    }

    public void setBusiness_image(BusinessImageBean business_image) {
        this.business_image = business_image;
    }

    public void setStore_avatarurl(String store_avatarurl) {
        this.store_avatarurl = store_avatarurl;
    }

    public void setStore_contacts(ArrayList<ContactInfo> store_contacts) {
        this.store_contacts = store_contacts;
    }

    public void setStore_contentinfos(ArrayList<String> store_contentinfos) {
        this.store_contentinfos = store_contentinfos;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_lng_lag(String store_lng_lag) {
        this.store_lng_lag = store_lng_lag;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_wx(String store_wx) {
        this.store_wx = store_wx;
    }

    public void setStore_wx_msg(String store_wx_msg) {
        this.store_wx_msg = store_wx_msg;
    }

    /**
     * One contact row; all three fields start null and are stored as given.
     */
    public static class ContactInfo implements BaseModel {
        private String icon;
        private String content;
        private String href;

        public String getContent() {
            return content;
        }

        public String getHref() {
            return href;
        }

        public String getIcon() {
            return icon;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class AppStoreContacts implements BaseModel {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Carries its own store_lng_lag, separate from the outer field of the same name; setting one
     * does not change the other.
     */
    public static class AppStoreContentinfos implements BaseModel {
        private String content;
        private String store_lng_lag;
        private String title;

        public String getContent() {
            return content;
        }

        public String getStore_lng_lag() {
            return store_lng_lag;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStore_lng_lag(String store_lng_lag) {
            this.store_lng_lag = store_lng_lag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Wraps a single image string; the outer business_image field stays null until set.
     */
    public static class BusinessImageBean implements BaseModel {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
