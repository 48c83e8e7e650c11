/*
 * Describes a template block: title and subtitle, a background image, a goods name and two prices,
 * a discount, an image URL, a link, and a list of child Template items. Because of the child list,
 * templates can nest into a tree. It implements Parcelable. writeToParcel writes nine strings with
 * the items list between imageurl and sub_title, and the Parcel constructor reads them back in the
 * same order. The items list goes through the typed-list calls, which recurse into each child
 * through CREATOR.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class Template implements Parcelable, BaseModel {

    private String bg_image;
    private String discount;
    private String goodsmarketprice;
    private String goodsname;
    private String goodsprice;
    private String href;
    private String imageurl;
    /**
     * Null until setItems is called, and the getter returns the stored list itself. A child
     * Template may hold its own items, so the structure can be several levels deep.
     */
    private ArrayList<Template> items;
    private String sub_title;
    private String title;

    public Template() {
    }

    /**
     * The read order must match writeToParcel exactly, including items between imageurl and
     * sub_title. Moving one call on either side shifts every later value. A null list written by
     * writeTypedList comes back as null from createTypedArrayList, so an unset list stays unset
     * after the trip.
     */
    protected Template(Parcel in) {
        bg_image = in.readString();
        discount = in.readString();
        goodsmarketprice = in.readString();
        goodsname = in.readString();
        goodsprice = in.readString();
        href = in.readString();
        imageurl = in.readString();
        // Builds each child through Template.CREATOR, which calls this constructor again. A tree n
        // levels deep is therefore rebuilt by n nested constructor calls.
        items = in.createTypedArrayList(Template.CREATOR);
        sub_title = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bg_image);
        dest.writeString(discount);
        dest.writeString(goodsmarketprice);
        dest.writeString(goodsname);
        dest.writeString(goodsprice);
        dest.writeString(href);
        dest.writeString(imageurl);
        // Writes the list size and then each child through its own writeToParcel, so the whole
        // subtree goes into the same Parcel.
        dest.writeTypedList(items);
        dest.writeString(sub_title);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: the platform looks up this static field by name, and the constructor
     * above also uses it to rebuild children.
     */
    public static final Creator<Template> CREATOR = new Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel in) {
            return new Template(in);
        }

        @Override
        public Template[] newArray(int size) {
            return new Template[size];
        }
    };

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGoodsmarketprice() {
        return goodsmarketprice;
    }

    public void setGoodsmarketprice(String goodsmarketprice) {
        this.goodsmarketprice = goodsmarketprice;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public ArrayList<Template> getItems() {
        return items;
    }

    public void setItems(ArrayList<Template> items) {
        this.items = items;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
