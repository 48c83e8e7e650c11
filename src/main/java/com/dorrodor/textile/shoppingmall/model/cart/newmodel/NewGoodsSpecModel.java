/*
 * Holds a goods spec response. spec lists the option groups, each with its values, and data is a
 * two-level map of per-variant records giving id, price, state and storage. Each option value
 * carries a mutable checked flag that starts false, and each group carries a public index; callers
 * set both. DataBeanX's price and status helpers follow the same rules as the cart goods item's,
 * but read goods_price instead of an original price.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewGoodsSpecModel implements BaseModel {

    /**
     * Two-level map of variant records. These classes store it and hand it back without reading or
     * interpreting its keys.
     */
    private HashMap<String, HashMap<String, DataBeanX>> data;
    private ArrayList<ParentSpecBean> spec;


    public HashMap<String, HashMap<String, DataBeanX>> getData() {
        return data;
    }

    public ArrayList<ParentSpecBean> getSpec() {
        return spec;
    }

    public void setData(HashMap<String, HashMap<String, DataBeanX>> data) {
        this.data = data;
    }

    public void setSpec(ArrayList<ParentSpecBean> spec) {
        this.spec = spec;
    }

    public static class DataBeanX implements BaseModel {

        private int goods_id;
        private String goods_price;
        private int goods_state;
        private int goods_storage;
        private boolean has_vip_price;
        private String vip_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_state() {
            return goods_state;
        }

        public int getGoods_storage() {
            return goods_storage;
        }

        /**
         * The VIP price wins only when flagged and strictly lower than goods_price; for example,
         * price 30 with VIP 27 gives 27.00. Otherwise goods_price is used, rounded to two decimals
         * half-up.
         */
        public BigDecimal getShowGoodsPrice() {
            if(has_vip_price && StringUtil.toDouble(getGoods_price()) > StringUtil.toDouble(getVip_price())) {
                return new BigDecimal(StringUtil.toDouble(getVip_price())).setScale(2, RoundingMode.HALF_UP);
            } else {
                return new BigDecimal(StringUtil.toDouble(getGoods_price())).setScale(2, RoundingMode.HALF_UP);
            }
        }

        public String getVip_price() {
            return vip_price;
        }

        public boolean isDelete() {
            return getGoods_state() == 99;
        }

        public boolean isHas_vip_price() {
            return has_vip_price;
        }

        /**
         * Unlike the cart item's isXiajia, only goods_state is checked here, not the store's
         * state.
         */
        public boolean isXiajia() {
            return getGoods_state() == 0 || getGoods_state() == 88 || getGoods_state() == 10;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_state(int goods_state) {
            this.goods_state = goods_state;
        }

        public void setGoods_storage(int goods_storage) {
            this.goods_storage = goods_storage;
        }

        public void setHas_vip_price(boolean has_vip_price) {
            this.has_vip_price = has_vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        @Override
        public String toString() {
            return "DataBeanX{" +
                    "goods_id=" + goods_id +
                    ", goods_price='" + goods_price + '\'' +
                    ", goods_storage=" + goods_storage +
                    ", has_vip_price=" + has_vip_price +
                    ", vip_price='" + vip_price + '\'' +
                    '}';
        }
    }


    /**
     * One spec group with its option values. The sp_id field is read and written through
     * getSpec_id and setSpec_id, not through accessors named after the field.
     */
    public static class ParentSpecBean implements BaseModel {

        /**
         * Public and also exposed through accessors; nothing in these classes assigns it beyond
         * its default of 0.
         */
        public int index;
        private int is_color;
        private String sp_id;
        private String sp_name;
        private List<ChildSpecBean> spec;

        public int getIndex() {
            return index;
        }

        public int getIs_color() {
            return is_color;
        }

        public String getSp_name() {
            return sp_name;
        }

        public List<ChildSpecBean> getSpec() {
            return spec;
        }

        public String getSpec_id() {
            return sp_id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setIs_color(int is_color) {
            this.is_color = is_color;
        }

        public void setSp_name(String sp_name) {
            this.sp_name = sp_name;
        }

        public void setSpec(List<ChildSpecBean> spec) {
            this.spec = spec;
        }

        public void setSpec_id(String spec_id) {
            this.sp_id = spec_id;
        }

        public static class ChildSpecBean implements BaseModel {

            private String sp_image;
            private String sp_value;
            private String sp_value_id;

            /**
             * Sets ischecked to false, the same as its default, so every new value starts
             * unchecked.
             */
            public ChildSpecBean(){
                ischecked = false;
            }

            public boolean ischecked;

            public String getSp_image() {
                return sp_image;
            }

            public String getSp_value() {
                return sp_value;
            }

            public String getSp_value_id() {
                return sp_value_id;
            }

            /**
             * isChekced and setChecked are the accessors for the public ischecked field, which
             * callers may also write directly.
             */
            public boolean isChekced() {
                return ischecked;
            }

            public void setChecked(boolean checked) {
                this.ischecked = checked;
            }

            public void setSp_image(String sp_image) {
                this.sp_image = sp_image;
            }

            public void setSp_value(String sp_value) {
                this.sp_value = sp_value;
            }

            public void setSp_value_id(String sp_value_id) {
                this.sp_value_id = sp_value_id;
            }
        }

    }


}
