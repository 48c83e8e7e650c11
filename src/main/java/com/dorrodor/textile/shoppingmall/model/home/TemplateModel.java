/*
 * Describes one layout section: its type, titles, spacing and size strings, background, link, a
 * list of Template items, and a store name and avatar. It is Parcelable, so Android can move it
 * between components. writeToParcel writes all 17 fields, the protected Parcel constructor reads
 * them back, and CREATOR calls that constructor when a parcel is read. getItemMargin turns the
 * float margin into a whole number.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class TemplateModel implements Parcelable, BaseModel {

    private String templatetype;
    private String title;
    /**
     * Spacing and size values are Strings, so callers must parse them before any layout math.
     */
    private  String title_marginleft;
    private String margintop;
    private String rowheight;
    private String rowWidth;
    private String href;

    public String getRowWidth() {
        return rowWidth;
    }

    /**
     * Starts at 0.5 and bgcolor starts at "", so a model built with the no-arg constructor returns
     * those values rather than 0 or null.
     */
    private float itemmargin = 0.5f;
    private String bgcolor = "";
    /**
     * Elements must be Parcelable because writeTypedList requires it; they are read back through
     * Template.CREATOR.
     */
    private ArrayList<Template> specialitems;
    private  String sub_title;
    private String discount;
    private String imageurl;
    private  String bg_image;
    private String desc;


    public String getDiscount() {
        return discount;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getBg_image() {
        return bg_image;
    }

    public String getDesc() {
        return desc;
    }

    public void setItemmargin(float itemmargin) {
        this.itemmargin = itemmargin;
    }

    /**
     * Returns the raw float, unlike getItemMargin, which rounds it.
     */
    public float getItemmargin() {



        return itemmargin;
    }

    /**
     * Negative values give 1; other values are rounded up. For example, the default 0.5 gives 1, 0
     * gives 0, 2.3 gives 3 and -0.2 gives 1. NaN fails the < 0 test and casts to 0.
     */
    public int getItemMargin(){
        if ( itemmargin < 0){
            return 1;
        }else {
            return (int) Math.ceil(itemmargin);
        }
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setTitle_marginleft(String title_marginleft) {
        this.title_marginleft = title_marginleft;
    }

    public void setMargintop(String margintop) {
        this.margintop = margintop;
    }

    public void setRowWidth(String rowWidth) {
        this.rowWidth = rowWidth;
    }

    public String getTitle_marginleft() {
        return title_marginleft;
    }

    public String getMargintop() {
        return margintop;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_name() {
        return store_name;
    }

    private String store_avatar;
    private String store_name;

    /**
     * Creates an empty model to be filled by setters; the Parcel constructor is separate and
     * protected.
     */
    public TemplateModel(){

    }

    public String getTemplatetype() {
        return templatetype;
    }

    public String getTitle() {
        return title;
    }

    public String getRowheight() {
        return rowheight;
    }

    public  ArrayList<Template> getSpecialitems() {
        return specialitems;
    }

    public void setTemplatetype(String templatetype) {
        this.templatetype = templatetype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRowheight(String rowheight) {
        this.rowheight = rowheight;
    }

    public void setSpecialitems(ArrayList<Template> specialitems) {
        this.specialitems = specialitems;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    /**
     * 0 means the parcel contains no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in TemplateModel(Parcel) field for field. Adding
     * or moving a write without mirroring it shifts every later read. store_avatar and store_name
     * are written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.templatetype);
        dest.writeString(this.title);
        dest.writeString(this.title_marginleft);
        dest.writeString(this.margintop);
        dest.writeString(this.rowheight);
        dest.writeString(this.rowWidth);
        dest.writeString(this.href);
        dest.writeFloat(this.itemmargin);
        dest.writeString(this.bgcolor);
        // A null list is written as a null marker, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.specialitems);
        dest.writeString(this.sub_title);
        dest.writeString(this.discount);
        dest.writeString(this.imageurl);
        dest.writeString(this.bg_image);
        dest.writeString(this.desc);
        dest.writeString(this.store_avatar);
        dest.writeString(this.store_name);
    }

    /**
     * Reached through CREATOR; each read consumes the next value in the parcel.
     */
    protected TemplateModel(Parcel in) {
        this.templatetype = in.readString();
        this.title = in.readString();
        this.title_marginleft = in.readString();
        this.margintop = in.readString();
        this.rowheight = in.readString();
        this.rowWidth = in.readString();
        this.href = in.readString();
        // Must come after the seven readString calls, where writeFloat was written; reading
        // another type here would misalign every later field.
        this.itemmargin = in.readFloat();
        this.bgcolor = in.readString();
        // Builds a new ArrayList through Template.CREATOR, so the unparcelled model holds a fresh
        // list, not the one that was written.
        this.specialitems = in.createTypedArrayList(Template.CREATOR);
        this.sub_title = in.readString();
        this.discount = in.readString();
        this.imageurl = in.readString();
        this.bg_image = in.readString();
        this.desc = in.readString();
        this.store_avatar = in.readString();
        this.store_name = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when reading a parcel,
     * so renaming it breaks unparcelling.
     */
    public static final Creator<TemplateModel> CREATOR = new Creator<TemplateModel>() {
        @Override
        public TemplateModel createFromParcel(Parcel source) {
            return new TemplateModel(source);
        }

        @Override
        public TemplateModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new TemplateModel[size];
        }
    };

    /**
     * href is parcelled in the seventh slot, between rowWidth and itemmargin.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
