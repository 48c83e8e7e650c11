/*
 * Wraps a list of keyword adverts two levels deep. The model holds a content object, which holds a
 * body list of entries; each entry has an image, a recommended-item id and a url, all strings.
 * Reaching an entry means calling getContent().getBody() and then indexing. Either step returns
 * null when its setter was never called, so readers must check both.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class KeywordAdvertModel implements BaseModel {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean implements BaseModel {

        private ArrayList<KeywordAdvertBean> body;

        public ArrayList<KeywordAdvertBean> getBody() {
            return body;
        }

        public void setBody(ArrayList<KeywordAdvertBean> body) {
            this.body = body;
        }

        /**
         * Nested inside ContentBean, so code outside names it
         * KeywordAdvertModel.ContentBean.KeywordAdvertBean.
         */
        public static class KeywordAdvertBean implements BaseModel {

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
