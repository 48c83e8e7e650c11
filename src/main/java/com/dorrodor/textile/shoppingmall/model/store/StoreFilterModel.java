/*
 * Describes one store filter: a key and value, an isMultiple flag and a list of KeyValue options.
 * It is Parcelable so it can travel inside an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, and subitems is written and
 * rebuilt through KeyValue's own Parcelable support. KeyValue can carry its label and id either as
 * key/value or as gc_name/gc_id, and its getters fall back to the gc_ pair when key or value is
 * blank.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreFilterModel implements Parcelable, BaseModel {
    public static String TYPE_GOODS_CLASS = "store_scid";
    public static String TYPE_GOODS_SORT = "sort";

    private String key;
    private String value;
    private int isMultiple;
    private ArrayList<KeyValue> subitems;

    public int getIsMultiple() {
        return isMultiple;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<KeyValue> getSubitems() {
        return subitems;
    }

    public String getValue() {
        return value;
    }

    /**
     * True only for exactly 1; a stored 2 returns false, unlike StoreDetail.isFollow, which
     * accepts any non-zero value.
     */
    public boolean hasMultiple() {
        return isMultiple == 1;
    }

    public void setIsMultiple(int isMultiple) {
        this.isMultiple = isMultiple;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSubitems(ArrayList<KeyValue> subitems) {
        this.subitems = subitems;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (key, value, isMultiple, subitems) must match the reads in
        // StoreFilterModel(Parcel). Reordering either side would make the constructor misread the
        // fields.
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeInt(this.isMultiple);
        dest.writeTypedList(this.subitems);
    }

    public StoreFilterModel() {
    }

    protected StoreFilterModel(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.isMultiple = in.readInt();
        // Rebuilt through KeyValue.CREATOR, pairing with writeTypedList above; a null subitems
        // list written there comes back as null.
        this.subitems = in.createTypedArrayList(KeyValue.CREATOR);
    }

    public static final Parcelable.Creator<StoreFilterModel> CREATOR = new Parcelable.Creator<StoreFilterModel>() {
        @Override
        public StoreFilterModel createFromParcel(Parcel source) {
            return new StoreFilterModel(source);
        }

        @Override
        public StoreFilterModel[] newArray(int size) {
            return new StoreFilterModel[size];
        }
    };

    public static class KeyValue implements Parcelable, BaseModel {
        private String key = "";
        private String value = "";
        private String gc_id;
        private String gc_name;
        private String gc_parent_id;

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public String getGc_parent_id() {
            return gc_parent_id;
        }

        /**
         * Falls back to gc_name when key is blank. With key left at its empty default and gc_name
         * set to "Cotton", this returns "Cotton"; a non-blank key always wins.
         */
        public String getKey() {
            if (StringUtil.isBlank(key)) {
                return gc_name;
            }
            return key;
        }

        /**
         * Same fallback for the value: a blank value yields gc_id, otherwise value is returned.
         */
        public String getValue() {
            if (StringUtil.isBlank(value)) {
                return gc_id;
            }
            return value;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public void setGc_parent_id(String gc_parent_id) {
            this.gc_parent_id = gc_parent_id;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the raw key and value, not the fallback results, so the gc_ fallback still
            // applies after the object is read back. The order must match KeyValue(Parcel).
            dest.writeString(this.key);
            dest.writeString(this.value);
            dest.writeString(this.gc_id);
            dest.writeString(this.gc_name);
            dest.writeString(this.gc_parent_id);
        }

        protected KeyValue() {
        }

        protected KeyValue(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
            this.gc_id = in.readString();
            this.gc_name = in.readString();
            this.gc_parent_id = in.readString();
        }

        public static final Parcelable.Creator<KeyValue> CREATOR = new Parcelable.Creator<KeyValue>() {
            @Override
            public KeyValue createFromParcel(Parcel source) {
                return new KeyValue(source);
            }

            @Override
            public KeyValue[] newArray(int size) {
                return new KeyValue[size];
            }
        };
    }
}
