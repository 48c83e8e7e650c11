/*
 * Download options attached to a goods detail: one URL string and four int switches, exposed
 * through plain getters and setters with no validation.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsDetailesDownloadBean implements BaseModel {
    /**
     * Returned exactly as stored; it is null until set.
     */
    private String all_image_url;
    /**
     * The is_ fields are ints rather than booleans, so a value that was never set reads 0; the
     * class does not interpret any other value.
     */
    private int is_all_image;
    private int is_data_pack;
    private int is_quick_download;
    private int is_video_download;

    public String getAll_image_url() {
        return all_image_url;
    }

    public int getIs_all_image() {
        return is_all_image;
    }

    public int getIs_data_pack() {
        return is_data_pack;
    }

    public int getIs_quick_download() {
        return is_quick_download;
    }

    public int getIs_video_download() {
        return is_video_download;
    }


    public void setAll_image_url(String all_image_url) {
        this.all_image_url = all_image_url;
    }

    public void setIs_all_image(int is_all_image) {
        this.is_all_image = is_all_image;
    }

    public void setIs_data_pack(int is_data_pack) {
        this.is_data_pack = is_data_pack;
    }

    public void setIs_quick_download(int is_quick_download) {
        this.is_quick_download = is_quick_download;
    }

    public void setIs_video_download(int is_video_download) {
        this.is_video_download = is_video_download;
    }
}
