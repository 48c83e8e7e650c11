/*
 * Holds an advert id and a list of advert entries, each a picture and a URL string.
 * PopularityModel keeps a list of these, so one popularity model can carry several advert groups.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AdvListModel implements BaseModel {

    private String adv_id;

    public String getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }
    /**
     * Declared after the adv_id accessors but still a plain instance field. It is null until
     * setAds is called.
     */
    private ArrayList<ContentBeanX> ads;

    public ArrayList<ContentBeanX> getAds() {
        return ads;
    }

    public void setAds(ArrayList<ContentBeanX> ads) {
        this.ads = ads;
    }

    public static class ContentBeanX implements BaseModel {

        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
