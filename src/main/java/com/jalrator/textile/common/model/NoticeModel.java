package com.jalrator.textile.common.model;

import java.util.List;

/**
 * An app notice: title, content, button text and the agreements it links to.
 */
public class NoticeModel implements BaseModel {

    private String article_title;
    private String article_content;
    private String button_name;
    private List<AccordListBean> accord_list;

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public List<AccordListBean> getAccord_list() {
        return accord_list;
    }

    public void setAccord_list(List<AccordListBean> accord_list) {
        this.accord_list = accord_list;
    }

    public static class AccordListBean implements BaseModel {

        private String accord_name;
        private String accord_url;

        public String getAccord_name() {
            return accord_name;
        }

        public void setAccord_name(String accord_name) {
            this.accord_name = accord_name;
        }

        public String getAccord_url() {
            return accord_url;
        }

        public void setAccord_url(String accord_url) {
            this.accord_url = accord_url;
        }
    }

}
