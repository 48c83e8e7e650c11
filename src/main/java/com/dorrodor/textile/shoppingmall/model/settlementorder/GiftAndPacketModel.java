/*
 * Models two parallel groups, gift and pack, each a GiftAndPackBean holding a head list of gc_id
 * and gc_name pairs and an all list of goods rows. Each goods row keeps its raw price, weight and
 * chosen count. It works out rounded display and total figures on every call instead of storing
 * them, so a change to num or the price shows up on the next read. A head entry and a goods row
 * share only the gc_id value, and no code here groups rows by it.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class GiftAndPacketModel implements BaseModel {

    /**
     * Both groups use the same class; either may be null until set.
     */
    private GiftAndPackBean gift;
    private GiftAndPackBean pack;

    public GiftAndPackBean getGift() {
        return gift;
    }

    public void setGift(GiftAndPackBean gift) {
        this.gift = gift;
    }

    public GiftAndPackBean getPack() {
        return pack;
    }

    public void setPack(GiftAndPackBean pack) {
        this.pack = pack;
    }

    public static class GiftAndPackBean implements BaseModel {

        private ArrayList<AllBean> all;
        private ArrayList<HeadBean> head;

        public ArrayList<AllBean> getAll() {
            return all;
        }

        public void setAll(ArrayList<AllBean> all) {
            this.all = all;
        }

        public ArrayList<HeadBean> getHead() {
            return head;
        }

        public void setHead(ArrayList<HeadBean> head) {
            this.head = head;
        }

        public static class AllBean implements BaseModel {

            private String gc_id;
            private String goods_id;
            private String goods_image;
            private String goods_name;
            private int goods_storage;
            /**
             * The chosen count used by the two total methods. It defaults to 0, so the totals are
             * zero until it is set, and a negative count gives negative totals. Nothing here
             * compares it with goods_storage.
             */
            private int num;
            private BigDecimal goods_price;
            private BigDecimal goods_weight;
            /**
             * A flag that is only stored; the total methods do not read it.
             */
            private boolean check;

            public String getGc_id() {
                return gc_id;
            }

            public void setGc_id(String gc_id) {
                this.gc_id = gc_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_storage() {
                return goods_storage;
            }

            public void setGoods_storage(int goods_storage) {
                this.goods_storage = goods_storage;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public BigDecimal getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(BigDecimal goods_price) {
                this.goods_price = goods_price;
            }

            public BigDecimal getGoods_weight() {
                return goods_weight;
            }

            public void setGoods_weight(BigDecimal goods_weight) {
                this.goods_weight = goods_weight;
            }

            /**
             * The unit price with two decimals (HALF_UP); a missing price counts as zero.
             */
            public BigDecimal getShowGoodsPrice() {
                // Rounds 2.345 to 2.35 and 2.344 to 2.34; a null price gives 0.00.
                BigDecimal price = goods_price == null ? BigDecimal.ZERO : goods_price;
                return price.setScale(2, RoundingMode.HALF_UP);
            }

            /**
             * Unit price times the chosen count, e.g. 1.50 x 3 = 4.50.
             */
            public BigDecimal getTotalGoodsPrice() {
                // Rounding comes first, then the multiply: 1.005 becomes 1.01, and times 3 gives
                // 3.03, whereas the raw 1.005 x 3 = 3.015 would round to 3.02. A two-decimal value
                // times a whole number already has two decimals, so the last setScale leaves the
                // value unchanged.
                return getShowGoodsPrice().multiply(new BigDecimal(num)).setScale(2, RoundingMode.HALF_UP);
            }

            /**
             * Unit weight (kg) times the chosen count; a missing weight counts as zero.
             */
            public BigDecimal getTotalGoodsWeight() {
                BigDecimal weight = goods_weight == null ? BigDecimal.ZERO : goods_weight;
                // No rounding here, so the result keeps the weight's own scale: 0.125 x 4 = 0.500,
                // and a count of 0 gives 0.000.
                return weight.multiply(new BigDecimal(num));
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public static class HeadBean implements BaseModel {

            private String gc_id;
            private String gc_name;

            public String getGc_id() {
                return gc_id;
            }

            public void setGc_id(String gc_id) {
                this.gc_id = gc_id;
            }

            public String getGc_name() {
                return gc_name;
            }

            public void setGc_name(String gc_name) {
                this.gc_name = gc_name;
            }
        }
    }
}
