/*
 * Combines a list of AdvListModel advert groups with a list of default content entries, each
 * holding only a background image string. Both lists are null until their setters run, and the
 * getters return the stored lists themselves.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PopularityModel implements BaseModel {

    private ArrayList<AdvListModel> adv_list;
    private ArrayList<DefaultContentBean> default_content;

    public ArrayList<AdvListModel> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(ArrayList<AdvListModel> adv_list) {
        this.adv_list = adv_list;
    }

    public ArrayList<DefaultContentBean> getDefault_content() {
        return default_content;
    }

    public void setDefault_content(ArrayList<DefaultContentBean> default_content) {
        this.default_content = default_content;
    }

    /**
     * A static nested class, so it can be built without an enclosing PopularityModel.
     */
    public static class DefaultContentBean implements BaseModel {

        private String bg_img;

        public String getBg_img() {
            return bg_img;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }
    }
}
