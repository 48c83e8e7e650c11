package com.dorrodor.textile.shoppingmall.model.daifa;

public class DaiFaInfo {


    public static class ContactListBean {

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
