/*
 * Groups the content of one page: a banner height kept as text, a list of Banner items, a list of
 * TemplateModel sections under specials and a list of Navigation entries. The getters return the
 * held list objects themselves, so a caller that edits a returned list edits the one stored here.
 */
package com.dorrodor.textile.shoppingmall.model.fabric;

import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FabricModel implements BaseModel {

    /**
     * Kept as a String, so any numeric use needs parsing by the caller; it is null until set.
     */
    private String bannerheight;
    private ArrayList<Banner> banners;
    private ArrayList<TemplateModel> specials;
    private ArrayList<Navigation> store_navigation;

    public String getBannerheight() {
        return bannerheight;
    }

    public void setBannerheight(String bannerheight) {
        this.bannerheight = bannerheight;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

    public ArrayList<TemplateModel> getSpecials() {
        return specials;
    }

    public void setSpecials(ArrayList<TemplateModel> specials) {
        this.specials = specials;
    }

    public ArrayList<Navigation> getStore_navigation() {
        return store_navigation;
    }

    public void setStore_navigation(ArrayList<Navigation> store_navigation) {
        this.store_navigation = store_navigation;
    }
}
