/*
 * Holds one article's detail record: text fields for content, title, time and share data, counters
 * for browses and likes, a like flag, a display type, and two lists of unknown element type. It
 * has no logic. Each getter returns its field, and each setter stores its argument exactly as
 * passed, list references included.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class PrivacyStateDetailModel implements BaseModel{
    private String article_content;
    private int article_id;
    /**
     * Declared as List<?>, so callers can read elements only as Object and must cast them to
     * whatever type they expect; the setter accepts a list of any element type.
     */
    private List<?> article_images;
    private String article_share;
    private String article_time;
    private String article_title;
    private int browse;
    private List<?> commentgoods;
    /**
     * A plain int that this class never interprets; like the other int fields, it reads as 0 until
     * set.
     */
    private int islike;
    private int likes;
    private int showtype;

    public String getArticle_content() {
        return article_content;
    }

    public int getArticle_id() {
        return article_id;
    }

    public List<?> getArticle_images() {
        return article_images;
    }

    public String getArticle_share() {
        return article_share;
    }

    public String getArticle_time() {
        return article_time;
    }

    public String getArticle_title() {
        return article_title;
    }

    public int getBrowse() {
        return browse;
    }

    public List<?> getCommentgoods() {
        return commentgoods;
    }

    public int getIslike() {
        return islike;
    }

    public int getLikes() {
        return likes;
    }

    public int getShowtype() {
        return showtype;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    /**
     * The caller's list is stored directly, so later changes to that list are visible through
     * getArticle_images.
     */
    public void setArticle_images(List<?> article_images) {
        this.article_images = article_images;
    }

    public void setArticle_share(String article_share) {
        this.article_share = article_share;
    }

    public void setArticle_time(String article_time) {
        this.article_time = article_time;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    /**
     * Same direct storage as the image list: the comment-goods list shares its reference with the
     * caller.
     */
    public void setCommentgoods(List<?> commentgoods) {
        this.commentgoods = commentgoods;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }
}
