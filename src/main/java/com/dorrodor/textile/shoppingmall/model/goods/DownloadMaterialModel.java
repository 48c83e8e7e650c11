/*
 * Holds the decrypted downloadable material for a goods item, as
 * DownloadEncipherMaterialModel.getDataModel produces it: lists of per-colour goods image groups,
 * info image groups and videos. Each group and each item carries its own isChecked flag, which
 * starts false and changes only through setChecked. The code keeps no link between a group's flag
 * and the flags of its items, so setting a group does not set its images unless the caller does
 * that too. All lists stay null until set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class DownloadMaterialModel implements BaseModel {

    /**
     * The three top-level lists are independent of each other; any of them is null until set, so
     * check before iterating.
     */
    private List<GoodsImagesDataBean> goods_images_data;
    private List<InfoImageDataBean> info_image_data;
    private List<VideoDataBean> video_data;

    public List<GoodsImagesDataBean> getGoods_images_data() {
        return goods_images_data;
    }

    public List<InfoImageDataBean> getInfo_image_data() {
        return info_image_data;
    }

    public List<VideoDataBean> getVideo_data() {
        return video_data;
    }

    public void setGoods_images_data(List<GoodsImagesDataBean> goods_images_data) {
        // Stores the caller's list reference as it is, so later changes to that list show through
        // the getter.
        this.goods_images_data = goods_images_data;
    }

    public void setInfo_image_data(List<InfoImageDataBean> info_image_data) {
        this.info_image_data = info_image_data;
    }

    public void setVideo_data(List<VideoDataBean> video_data) {
        this.video_data = video_data;
    }

    /**
     * A goods image group tied to one color_name. color_image holds plain strings while imagesItem
     * holds ImagesItemBean wrappers that add a selection flag; neither list is built from the
     * other here.
     */
    public static class GoodsImagesDataBean implements BaseModel {
        private List<String> color_image;
        private String color_name;
        private List<ImagesItemBean> imagesItem;
        /**
         * Selection flag for the whole group, kept separately from the flags on its imagesItem
         * entries.
         */
        private boolean isChecked;

        public List<String> getColor_image() {
            return color_image;
        }

        public String getColor_name() {
            return color_name;
        }

        public List<ImagesItemBean> getImagesItem() {
            return imagesItem;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setColor_image(List<String> color_image) {
            this.color_image = color_image;
        }

        public void setColor_name(String color_name) {
            this.color_name = color_name;
        }

        public void setImagesItem(List<ImagesItemBean> imagesItem) {
            this.imagesItem = imagesItem;
        }
    }


    /**
     * Same shape as GoodsImagesDataBean, but grouped by info_name with an info_image string list
     * in place of the colour fields.
     */
    public static class InfoImageDataBean  implements BaseModel{
        private List<ImagesItemBean> imagesItem;
        private List<String> info_image;
        private String info_name;
        /**
         * Group-level selection flag, not synchronised with the imagesItem flags.
         */
        private boolean isChecked;

        public List<ImagesItemBean> getImagesItem() {
            return imagesItem;
        }

        public List<String> getInfo_image() {
            return info_image;
        }

        public String getInfo_name() {
            return info_name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setImagesItem(List<ImagesItemBean> imagesItem) {
            this.imagesItem = imagesItem;
        }

        public void setInfo_image(List<String> info_image) {
            this.info_image = info_image;
        }

        public void setInfo_name(String info_name) {
            this.info_name = info_name;
        }
    }


    /**
     * One image URL with its own selection flag.
     */
    public static class ImagesItemBean implements BaseModel {
        private String url;
        private boolean isChecked;

        /**
         * Leaves isChecked at false; use the two-argument constructor to create an item that
         * starts selected.
         */
        public ImagesItemBean(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ImagesItemBean(String url, boolean isChecked) {
            this.url = url;
            this.isChecked = isChecked;
        }
    }


    /**
     * Unlike the other nested beans, VideoDataBean does not implement BaseModel.
     */
    public static class VideoDataBean {

        private String video_cover_url;
        /**
         * video_id is an int and reads 0 when it was never set.
         */
        private int video_id;
        private String video_url;
        private boolean isChecked;

        public String getVideo_cover_url() {
            return video_cover_url;
        }

        public int getVideo_id() {
            return video_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setVideo_cover_url(String video_cover_url) {
            this.video_cover_url = video_cover_url;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
