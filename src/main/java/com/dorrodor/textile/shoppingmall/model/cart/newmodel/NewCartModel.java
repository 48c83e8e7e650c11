/*
 * Holds a shopping-cart response as a list of stores, each with its goods, and works out per-store
 * figures from those goods. CartGoodsBean judges each item through isErrorGoods and isLowStocks,
 * and gives its unit price through getShowGoodsPrice. CartStoreBean uses these to total the
 * prices, quantities and weights of only the items that pass both checks, and to tell whether
 * every item is in error. startPosition and endPosition are public, mutable fields that callers
 * set; contains reads them. No derived value is cached, so each call recomputes from the current
 * goods_list.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Top level of the cart response; the store list and the hasmore int are stored and returned
 * unchanged, with no logic of their own.
 */
public class NewCartModel implements BaseModel {

    private ArrayList<CartStoreBean> cart_list;
    private int hasmore;

    public ArrayList<CartStoreBean> getCart_list() {
        return cart_list;
    }

    public int getHasmore() {
        return hasmore;
    }

    public void setCart_list(ArrayList<CartStoreBean> cart_list) {
        this.cart_list = cart_list;
    }

    public void setHasmore(int hasmore) {
        this.hasmore = hasmore;
    }


    /**
     * One store in the cart with its goods; its totals count only goods that are neither error
     * goods nor low in stock, whatever their checked state.
     */
    public static class CartStoreBean implements BaseModel {

        /**
         * Inclusive bounds read by contains. endPosition starts at -1, so while startPosition is 0
         * no position can be both at least 0 and at most -1, and contains is false until callers
         * set the bounds.
         */
        public int startPosition;
        public int endPosition = -1;

        /**
         * Both ends are inclusive: with startPosition 3 and endPosition 5, positions 3, 4 and 5
         * match and 6 does not.
         */
        public boolean contains(int position){
            return position >= startPosition && position <= endPosition ;
        }

        private String activitys;
        private boolean  allchecked;
        private ArrayList<CartGoodsBean> goods_list;
        private int is_buy;
        private boolean is_daifa;
        private String store_avatar;
        private String store_href;
        private long store_id;
        private String store_name;
        private int store_state;

        public String getActivitys() {
            return activitys;
        }

        /**
         * Only the first goods entry is consulted; the result is 0 when the list is empty or that
         * first entry is null, even if later entries carry a channel.
         */
        public int getFirstChannelId(){
            if (ListUtil.isNotEmpty(getGoods_list()) && getGoods_list().get(0) != null) {
                return getGoods_list().get(0).getErp_delivery_channel_id();
            }
            return 0;
        }

        /**
         * Joins goods ids with commas in list order and skips null entries, so ids 12, a null,
         * then 34 give "12,34"; an empty list gives an empty string.
         */
        public String getGoodsIds() {

            StringBuilder stringBuilder = new StringBuilder();

            if (ListUtil.isNotEmpty(goods_list)) {
            for (CartGoodsBean goodsBean : goods_list){
                if (goodsBean != null) {
                    // The builder's current text decides whether a separator is needed, so the
                    // first id appended gets no leading comma.
                    if (StringUtil.isNotEmpty(stringBuilder.toString())) {
                        stringBuilder.append(",");
                        stringBuilder.append(goodsBean.getGoods_id() + "");
                    } else {
                        stringBuilder.append(goodsBean.getGoods_id() + "");
                    }
                }
            }
            }

            return stringBuilder.toString();

        }

        public ArrayList<CartGoodsBean> getGoods_list() {
            return goods_list;
        }

        public int getIs_buy() {
            return is_buy;
        }
        public boolean isAllChecked() {
            return  allchecked;
        }

        /**
         * Sums unit display price times quantity for goods that pass both the error and low-stock
         * checks. For example, 2 items at 10.50 and 1 at 4.00 give 25.00, and a store where every
         * item is excluded gives 0.00.
         */
        public BigDecimal getShowTotalGoodsPrice(){
            BigDecimal result = new BigDecimal(0D);
            int size = ListUtil.size(getGoods_list());
            for (int i = 0; i < size; i ++ ) {
                CartGoodsBean goodsBean = getGoods_list().get(i);
                if (goodsBean != null && !goodsBean.isErrorGoods() && !goodsBean.isLowStocks()) {
                   // Each unit price already has two decimals and the quantity has none, so every
                   // product has two decimals. The final setScale mainly turns the starting zero
                   // into 0.00 when nothing was added.
                   result = result.add(goodsBean.getShowGoodsPrice().multiply(new BigDecimal(goodsBean.getGoods_num()))) ;
                }
            }

            return result.setScale(2, RoundingMode.HALF_UP);
        }

        /**
         * Applies the same filter as getShowTotalGoodsPrice and totals quantity, price and weight
         * in one pass. For example, 3 items weighing 0.25 and 2 weighing 1.1 give quantity 5 and
         * weight 2.95. The price is rounded to two decimals, but the weight keeps whatever scale
         * the summed products have.
         */
        public SettlementOrderStatisticsGoodsBean getStatisticsGoodsBean() {

            //统计商品总数量、总价格和总重量
            BigDecimal statisticsTotalPrice = new BigDecimal(0D);
            BigDecimal statisticsTotalWeight = new BigDecimal(0D);
            int statisticsTotalNum = 0;
            int size = ListUtil.size(getGoods_list());
            for (int i = 0; i < size; i++) {
                CartGoodsBean goodsBean = getGoods_list().get(i);
                if (goodsBean != null && !goodsBean.isErrorGoods() && !goodsBean.isLowStocks()) {
                    // Quantities are summed as a plain int, with no check for overflow.
                    statisticsTotalNum += goodsBean.getGoods_num();
                    statisticsTotalPrice = statisticsTotalPrice.add(goodsBean.getShowGoodsPrice().multiply(new BigDecimal(goodsBean.getGoods_num())));
                    // A goods entry with no weight adds zero here because getGoods_weight
                    // substitutes 0 for null.
                    statisticsTotalWeight = statisticsTotalWeight.add(goodsBean.getGoods_weight().multiply(new BigDecimal(goodsBean.getGoods_num())));
                }
            }

            return new SettlementOrderStatisticsGoodsBean(statisticsTotalNum, statisticsTotalPrice.setScale(2, RoundingMode.HALF_UP),statisticsTotalWeight);

        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getStore_href() {
            return store_href;
        }

        public long getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getStore_state() {
            return store_state;
        }

        public boolean isIs_daifa() {
            return is_daifa;
        }

        public void setActivitys(String activitys) {
            this.activitys = activitys;
        }

        public void setAllchecked(boolean allchecked) {
            this.allchecked = allchecked;
        }

        public void setGoods_list(ArrayList<CartGoodsBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setIs_daifa(boolean is_daifa) {
            this.is_daifa = is_daifa;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public void setStore_href(String store_href) {
            this.store_href = store_href;
        }

        public void setStore_id(long store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setStore_state(int store_state) {
            this.store_state = store_state;
        }

        /**
         * Returns true for an empty list, and otherwise only when every non-null entry is an error
         * good. Null entries are skipped, so a list holding only nulls also yields true. Low stock
         * alone does not make an item count as an error here.
         */
        public boolean isAllGoodsError(){
            List<CartGoodsBean> goodsBeans = this.getGoods_list();
            if(ListUtil.isEmpty(goodsBeans)){
                return true;
            }

            boolean isAllGoodsError = true;

            for(CartGoodsBean cartGoodsBean : goodsBeans){
                if(cartGoodsBean == null){
                    continue;
                }
                // Once one entry fails, the && short-circuits, so isErrorGoods is not called on
                // later entries, though the loop still runs to the end.
                isAllGoodsError = isAllGoodsError && cartGoodsBean.isErrorGoods();
            }
            return isAllGoodsError;
        }


        /**
         * One cart line. Its state, stock and price fields feed the checks and price helpers that
         * CartStoreBean's totals depend on.
         */
        public static class CartGoodsBean implements BaseModel {

            private long cart_id;
            private String detail_url;
            private int erp_delivery_channel_id;
            private long goods_id;
            private String goods_image_url;
            private String goods_name;

            private int goods_num;
            private String goods_original_price;
            private String goods_price;
            private String goods_price_str;
            private String goods_spec;

            private List<String> goods_spec_id;
            private int goods_state;
            private int goods_storage;
            private String goods_subname;
            private BigDecimal goods_weight;
            private boolean has_vip_price;
            private int is_buy;
            private int is_carefully;
            private boolean is_live;
            private boolean is_zjf_daifa_channel;
            private String spu_name;
            private long store_id;
            private int store_state;
            private List<String> tags;

            private String vip_price;

            /**
             * Selection flag set through setGoodsCheck. No total or check in these classes reads
             * it.
             */
            private boolean isGoodsCheck;

            public long getCart_id() {
                return cart_id;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public int getErp_delivery_channel_id() {
                return erp_delivery_channel_id;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_original_price() {
                return goods_original_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_price_str() {
                return goods_price_str;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public List<String> getGoods_spec_id() {
                return goods_spec_id;
            }

            public int getGoods_state() {
                return goods_state;
            }

            public int getGoods_storage() {
                return goods_storage;
            }

            public String getGoods_subname() {
                return goods_subname;
            }

            public BigDecimal getGoods_weight() {
                // A missing weight reads as zero, so weight totals never hit a null.
                return goods_weight == null ? new BigDecimal(0.0) : goods_weight;
            }

            public String getGoods_weightStr() {
                // Formats the weight with three decimals, rounded half-up, plus a per-piece kg
                // suffix; for example, 1.2345 becomes "1.235kg/件". Building from toString keeps
                // the exact decimal value rather than going through a double. A missing weight
                // gives the fixed zero string.
                return goods_weight == null ? "0.000kg/件" : new BigDecimal(goods_weight.toString()).setScale(3, RoundingMode.HALF_UP).toString() + "kg/件";
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_carefully() {
                return is_carefully;
            }

            public BigDecimal getShowGoodsPrice() {
                if(has_vip_price && StringUtil.toDouble(getGoods_original_price()) > StringUtil.toDouble(getVip_price())) {
                    return new BigDecimal(StringUtil.toDouble(getVip_price())).setScale(2, RoundingMode.HALF_UP);
                } else {
                    return new BigDecimal(StringUtil.toDouble(getGoods_original_price())).setScale(2, RoundingMode.HALF_UP);

                }
            }

            public String getSpu_name() {
                return spu_name;
            }

            public long getStore_id() {
                return store_id;
            }

            public int getStore_state() {
                return store_state;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getVip_price() {
                return vip_price;
            }

            public boolean is_zjf_daifa_channel() {
                return is_zjf_daifa_channel;
            }


            public boolean isGoodsCheck() {
                return isGoodsCheck;
            }

            public boolean isHas_vip_price() {
                return has_vip_price;
            }

            public boolean isIs_live() {
                return is_live;
            }

            public void setCart_id(long cart_id) {
                this.cart_id = cart_id;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }

            public void setErp_delivery_channel_id(int erp_delivery_channel_id) {
                this.erp_delivery_channel_id = erp_delivery_channel_id;
            }

            public void setGoodsCheck(boolean goodsCheck) {
                isGoodsCheck = goodsCheck;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setGoods_original_price(String goods_original_price) {
                this.goods_original_price = goods_original_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_price_str(String goods_price_str) {
                this.goods_price_str = goods_price_str;
            }

            public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
            }

            public void setGoods_spec_id(List<String> goods_spec_id) {
                this.goods_spec_id = goods_spec_id;
            }

            public void setGoods_state(int goods_state) {
                this.goods_state = goods_state;
            }

            public void setGoods_storage(int goods_storage) {
                this.goods_storage = goods_storage;
            }

            public void setGoods_subname(String goods_subname) {
                this.goods_subname = goods_subname;
            }

            public void setGoods_weight(BigDecimal goods_weight) {
                this.goods_weight = goods_weight;
            }

            public void setHas_vip_price(boolean has_vip_price) {
                this.has_vip_price = has_vip_price;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            public void setIs_carefully(int is_carefully) {
                this.is_carefully = is_carefully;
            }

            public void setIs_live(boolean is_live) {
                this.is_live = is_live;
            }

            public void setIs_zjf_daifa_channel(boolean is_zjf_daifa_channel) {
                this.is_zjf_daifa_channel = is_zjf_daifa_channel;
            }

            public void setSpu_name(String spu_name) {
                this.spu_name = spu_name;
            }

            public void setStore_id(long store_id) {
                this.store_id = store_id;
            }

            public void setStore_state(int store_state) {
                this.store_state = store_state;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }


            /**
             * 判断该商品是否不可以买
             */
            public boolean isCanNotBuy() {
                return getIs_buy() == 1;
            }

            /**
             * 判断该商品是否是删除
             */
            public boolean isDelete() {
                return getGoods_state() == 99;
            }

            /**
             * 判断是否是商品异常商品
             */
            public  boolean isErrorGoods() {

                // Any one of the three conditions is enough. Low stock is judged separately by
                // isLowStocks and is not part of this test.
                if (isDelete()) { //删除
                    return true;
                }

                if (isXiajia()) { //下架
                    return true;
                }

                if (isCanNotBuy()) { //不可购买
                    return true;
                }

                return false;
            }

            /**
             * @return 是否缺货
             */
            public boolean isLowStocks() {
                // True when the requested quantity exceeds storage or storage is zero. For
                // example, 3 requested with 2 stored is low, 2 with 2 is not, and 0 with 0 is
                // still low.
                return getGoods_num() > getGoods_storage() || getGoods_storage() == 0;
            }

            /**
             * @return 是否展示vip icon
             */
            public boolean isShowVipIcon() {
                   // Uses the same comparison as getShowGoodsPrice, so the icon appears exactly
                   // when the VIP price is the one being shown.
                   return has_vip_price && StringUtil.toDouble(getGoods_original_price()) > StringUtil.toDouble(getVip_price());
            }

            /**
             * 判断该商品是否下架
             */
            public boolean isXiajia() {
                // Also true when the item's store_state is 0, whatever its goods_state.
                return getGoods_state() == 0 || getGoods_state() == 88 || getGoods_state() == 10 || getStore_state() == 0;
            }

        }

    }

}
