/*
 * Holds a ranking section: a list of Ranking entries plus a background, a title image URL, a
 * subtitle and the subtitle's link. Each Ranking in the list carries its own title, subtitle and
 * goods, so this model holds only the fields outside the single rankings. All fields stay null
 * until set and are never checked here.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RankingModel implements BaseModel {

    private String background;
    private ArrayList<Ranking> list;
    private String subtitle;
    private String subtitle_href;
    private String title_imgurl;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public ArrayList<Ranking> getList() {
        return list;
    }

    public void setList(ArrayList<Ranking> list) {
        this.list = list;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle_href() {
        return subtitle_href;
    }

    public void setSubtitle_href(String subtitle_href) {
        this.subtitle_href = subtitle_href;
    }

    public String getTitle_imgurl() {
        return title_imgurl;
    }

    public void setTitle_imgurl(String title_imgurl) {
        this.title_imgurl = title_imgurl;
    }
}
