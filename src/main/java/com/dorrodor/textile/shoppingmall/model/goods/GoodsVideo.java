/*
 * Holds one goods video as six strings: id, play URL, cover URL, play count, color name and store
 * id. It implements Parcelable, so instances can be put into an Android Parcel, for example to
 * pass through an Intent or Bundle. writeToParcel writes the six strings, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsVideo implements Parcelable, BaseModel {

    private String color_name;
    private String store_id;
    private String times_play;
    private String video_cover_url;
    private String video_id;
    private String video_url;

    public GoodsVideo() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A field added or moved on
     * one side only shifts every later value into the wrong field. A string written as null comes
     * back as null from readString, so unset fields stay unset.
     */
    protected GoodsVideo(Parcel in) {
        color_name = in.readString();
        store_id = in.readString();
        times_play = in.readString();
        video_cover_url = in.readString();
        video_id = in.readString();
        video_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color_name);
        dest.writeString(store_id);
        dest.writeString(times_play);
        dest.writeString(video_cover_url);
        dest.writeString(video_id);
        dest.writeString(video_url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Required by Parcelable: the platform looks up this static field by name to rebuild
     * GoodsVideo objects and arrays from a Parcel.
     */
    public static final Creator<GoodsVideo> CREATOR = new Creator<GoodsVideo>() {
        @Override
        public GoodsVideo createFromParcel(Parcel in) {
            return new GoodsVideo(in);
        }

        @Override
        public GoodsVideo[] newArray(int size) {
            return new GoodsVideo[size];
        }
    };

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTimes_play() {
        return times_play;
    }

    public void setTimes_play(String times_play) {
        this.times_play = times_play;
    }

    public String getVideo_cover_url() {
        return video_cover_url;
    }

    public void setVideo_cover_url(String video_cover_url) {
        this.video_cover_url = video_cover_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
