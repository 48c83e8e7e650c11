/*
 * DaiFaInfo has no fields of its own; it only nests ContactListBean, which holds icon, title and
 * value Strings.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

public class DaiFaInfo implements BaseModel {

    /**
     * Static, so it can be created without a DaiFaInfo instance; all three fields are null until
     * set.
     */
    public static class ContactListBean implements BaseModel {

        private String icon;
        private String title;
        private String value;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
