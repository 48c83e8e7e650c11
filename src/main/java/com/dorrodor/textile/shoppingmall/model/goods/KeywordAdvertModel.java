package com.dorrodor.textile.shoppingmall.model.goods;

import java.util.ArrayList;

public class KeywordAdvertModel {

    private KeywordAdvertModel.ContentBean content;

    public KeywordAdvertModel.ContentBean getContent() {
        return content;
    }

    public void setContent(KeywordAdvertModel.ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> body;

        public ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getBody() {
            return body;
        }

        public void setBody(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> body) {
            this.body = body;
        }

        public static class KeywordAdvertBean {

            private String image;
            private String rec_item_id;
            private String url;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getRec_item_id() {
                return rec_item_id;
            }

            public void setRec_item_id(String rec_item_id) {
                this.rec_item_id = rec_item_id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
