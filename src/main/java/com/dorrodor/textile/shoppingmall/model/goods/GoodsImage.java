/*
 * Groups the images of one goods color: a color id and name with two lists of the nested Image
 * type, images and shareimages. Each Image carries two URL strings, imageurl and oriImageUrl, so
 * callers pick one form per use. Lists and strings stay null until set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsImage implements BaseModel {

    private String color_id;
    private String color_name;
    /**
     * images and shareimages are independent lists; filling one leaves the other null, and their
     * lengths need not match.
     */
    private ArrayList<Image> images;
    private ArrayList<Image> shareimages;

    public String getColor_id() {
        return color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public ArrayList<Image> getShareimages() {
        return shareimages;
    }

    public void setShareimages(ArrayList<Image> shareimages) {
        this.shareimages = shareimages;
    }

    public static class Image implements BaseModel {

        /**
         * The case differs: the getter is getImageurl for imageurl but getOriImageUrl for
         * oriImageUrl.
         */
        private String imageurl;
        private String oriImageUrl;

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getOriImageUrl() {
            return oriImageUrl;
        }

        public void setOriImageUrl(String oriImageUrl) {
            this.oriImageUrl = oriImageUrl;
        }
    }
}
