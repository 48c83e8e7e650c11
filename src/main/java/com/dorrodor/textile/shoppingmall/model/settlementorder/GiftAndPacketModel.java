package com.dorrodor.textile.shoppingmall.model.settlementorder;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GiftAndPacketModel {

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

    public static class GiftAndPackBean {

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

        public static class AllBean {

            private String gc_id;
            private String goods_id;
            private String goods_image;
            private String goods_name;
            private int goods_storage;
            private int num;
            private BigDecimal showGoodsPrice;
            private BigDecimal totalGoodsPrice;
            private BigDecimal totalGoodsWeight;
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

            public BigDecimal getShowGoodsPrice() {
                return showGoodsPrice;
            }

            public void setShowGoodsPrice(BigDecimal showGoodsPrice) {
                this.showGoodsPrice = showGoodsPrice;
            }

            public BigDecimal getTotalGoodsPrice() {
                return totalGoodsPrice;
            }

            public void setTotalGoodsPrice(BigDecimal totalGoodsPrice) {
                this.totalGoodsPrice = totalGoodsPrice;
            }

            public BigDecimal getTotalGoodsWeight() {
                return totalGoodsWeight;
            }

            public void setTotalGoodsWeight(BigDecimal totalGoodsWeight) {
                this.totalGoodsWeight = totalGoodsWeight;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public static class HeadBean {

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
