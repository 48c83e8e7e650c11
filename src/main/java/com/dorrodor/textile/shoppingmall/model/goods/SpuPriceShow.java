/*
 * Keeps two prices as public fields with no accessors, read and written directly. For Parcel
 * support, writeToParcel writes goods_price and then goods_marketprice. The Parcel constructor
 * reads them in that same order, and the two sides must stay matched.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Price range of a goods detail (spu level).
 */
public class SpuPriceShow implements Parcelable, BaseModel {

    /**
     * Public and mutable, so any holder of the object can change the price without going through a
     * method.
     */
    public String goods_price;
    public String goods_marketprice;

    public SpuPriceShow() {
    }

    protected SpuPriceShow(Parcel in) {
        goods_price = in.readString();
        goods_marketprice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_price);
        dest.writeString(goods_marketprice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpuPriceShow> CREATOR = new Creator<SpuPriceShow>() {
        @Override
        public SpuPriceShow createFromParcel(Parcel in) {
            return new SpuPriceShow(in);
        }

        @Override
        public SpuPriceShow[] newArray(int size) {
            return new SpuPriceShow[size];
        }
    };
}
