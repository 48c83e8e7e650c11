/*
 * Models one article: id, title, content, time, share text, a browse value, a list of image
 * strings, and two ints for the like state and the like count. The class only stores values and
 * does not keep the two like fields in step.
 */
package com.dorrodor.textile.shoppingmall.model.article;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class Article implements BaseModel {

    private String article_id;
    private String article_content;
    /**
     * May be null or empty. It is returned by reference, so edits by a caller change the article.
     */
    private ArrayList<String> article_images;
    private String article_share;
    private String article_time;
    private String article_title;
    /**
     * A String, unlike likes, so it can be shown directly but must be parsed before counting with
     * it.
     */
    private String browse;
    /**
     * An int flag, not a boolean. setIslike changes only this field and leaves likes as it was, so
     * a caller must update both itself.
     */
    private int islike;
    private int likes;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public ArrayList<String> getArticle_images() {
        return article_images;
    }

    public void setArticle_images(ArrayList<String> article_images) {
        this.article_images = article_images;
    }

    public String getArticle_share() {
        return article_share;
    }

    public void setArticle_share(String article_share) {
        this.article_share = article_share;
    }

    public String getArticle_time() {
        return article_time;
    }

    public void setArticle_time(String article_time) {
        this.article_time = article_time;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
