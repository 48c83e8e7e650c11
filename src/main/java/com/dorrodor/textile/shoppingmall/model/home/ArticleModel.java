/*
 * Holds a list of articles, each an id and a title, plus one more_href string for the whole list.
 * The list and the link are set separately, so either may be null while the other is filled.
 * Nothing here checks that they match.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ArticleModel implements BaseModel {

    private ArrayList<Article> list;
    private String more_href;

    public ArrayList<Article> getList() {
        return list;
    }

    public void setList(ArrayList<Article> list) {
        this.list = list;
    }

    public String getMore_href() {
        return more_href;
    }

    public void setMore_href(String more_href) {
        this.more_href = more_href;
    }

    /**
     * A static nested class, so other code names it ArticleModel.Article.
     */
    public static class Article implements BaseModel {

        private String article_id;
        private String article_title;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }
    }
}
