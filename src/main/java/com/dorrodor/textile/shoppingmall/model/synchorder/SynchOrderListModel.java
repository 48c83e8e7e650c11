/*
 * Holds a list of synchronized orders as plain data. Each RecordsBean order carries its
 * OrderGoodssBean goods lines and a receiver-info JSON string. Most members only store and return
 * values, and the few derived getters compute their results on read without changing any field.
 * The money getters on RecordsBean turn null into 0.00 and otherwise round up to two decimals,
 * while OrderGoodssBean.getShowGoodsPrice chooses between the regular and VIP price and rounds
 * half-up. getOrderGoodsWeight sums the goods lines, and getReceiveAddressBean parses
 * orderReceiverInfo into a ReceiveAddressBean through ZJson on every call.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class SynchOrderListModel implements BaseModel {

    /**
     * The only state of the wrapper; nothing here gives it a default, so it can be null.
     */
    private ArrayList<RecordsBean> records;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are seen by every
     * other holder of this model.
     */
    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One order. The amount getters normalize on read; every other getter returns its field
     * unchanged, so a null String or Long reaches the caller as null.
     */
    public static class RecordsBean implements BaseModel {

        private String orderSn;
        private BigDecimal totalAmount;
        private BigDecimal orderTotalAmount;
        private String orderRemark;
        /**
         * Held as an int, unlike the BigDecimal amounts, and returned without any scaling or null
         * handling.
         */
        private int feeAmount;
        private String ecPayTime;
        private String buyerMessage;
        private String outOrderSn;
        private int splitBoxState;
        private String sellerRemark;
        private int orderSrc;
        /**
         * Raw text that getReceiveAddressBean later parses as JSON; nothing checks it when it is
         * set.
         */
        private String orderReceiverInfo;
        private String orderReceiverName;
        private String orderReceiverPhone;
        private String senderInfo;
        private int jdOrderExtend;
        private int interceptExpressState;
        /**
         * ecStoreId, channelId, storeId and logisticsId are boxed Long values and can be null;
         * unboxing a null one into a long throws NullPointerException.
         */
        private Long ecStoreId;
        private String ecStoreName;
        private Long channelId;
        private String channelName;
        private int splitState;
        private int uuid;
        private Long storeId;
        /**
         * Stored separately from orderGoodss. Nothing here keeps it equal to the list size, and
         * getOrderGoodsWeight does not read it.
         */
        private int orderGoodsCount;
        private int zeroInventoryDelivery;
        private int channelSelect;
        private int isCarefullySelected;
        /**
         * Goods lines of this order; getOrderGoodsWeight skips null entries and returns 0 for a
         * list it finds empty.
         */
        private ArrayList<OrderGoodssBean> orderGoodss;
        private int orderType;
        private int orderChannel;
        private Long logisticsId;
        private int logisticsUuid;
        private String logisticsCompany;
        /**
         * Checked flag read by isCheck and written by setCheck; no other member of this class
         * reads or changes it.
         */
        private boolean isCheck;
        private BigDecimal showLogistAmount;
        private int isPacket;
        private int orderStyle;
        /**
         * Primitive long, so a value that is never set reads as 0 rather than null.
         */
        private long id;

        public String getBuyerMessage() {
            return buyerMessage;
        }

        public Long getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getChannelSelect() {
            return channelSelect;
        }

        public String getEcPayTime() {
            return ecPayTime;
        }

        public Long getEcStoreId() {
            return ecStoreId;
        }

        public String getEcStoreName() {
            return ecStoreName;
        }

        public int getFeeAmount() {
            return feeAmount;
        }

        public long getId() {
            return id;
        }

        public int getInterceptExpressState() {
            return interceptExpressState;
        }

        public int getIsCarefullySelected() {
            return isCarefullySelected;
        }

        public int getIsPacket() {
            return isPacket;
        }

        public int getJdOrderExtend() {
            return jdOrderExtend;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public Long getLogisticsId() {
            return logisticsId;
        }

        public int getLogisticsUuid() {
            return logisticsUuid;
        }

        public int getOrderChannel() {
            return orderChannel;
        }

        public int getOrderGoodsCount() {
            return orderGoodsCount;
        }

        /**
         * Total weight of the order: each goods' weight times its quantity.
         */
        public double getOrderGoodsWeight() {
            // When ListUtil.isEmpty reports the list empty, the method returns 0 before the loop
            // runs.
            if (ListUtil.isEmpty(orderGoodss)) {
                return 0;
            }
            double weight = 0;
            for (OrderGoodssBean bean : orderGoodss) {
                // Null entries are skipped, so they add nothing instead of throwing.
                if (bean != null) {
                    // goodsNum is an int, so the string handed to NumberUtil is a plain integer
                    // such as "3". With goodsWeight 0.5 this adds 0.5 × 3 = 1.5. The total is a
                    // double, so summing many fractional weights can carry binary rounding error.
                    weight += bean.goodsWeight * NumberUtil.parseDoubleOrZero(bean.goodsNum + "");
                }
            }
            return weight;
        }

        public ArrayList<OrderGoodssBean> getOrderGoodss() {
            return orderGoodss;
        }

        public String getOrderReceiverInfo() {
            return orderReceiverInfo;
        }

        public String getOrderReceiverName() {
            return orderReceiverName;
        }

        public String getOrderReceiverPhone() {
            return orderReceiverPhone;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getOrderSrc() {
            return orderSrc;
        }

        public int getOrderStyle() {
            return orderStyle;
        }

        public BigDecimal getOrderTotalAmount() {
            // A null value gives 0.00. RoundingMode.UP rounds away from zero, so 99.991 shows as
            // 100.00. The field itself keeps its unrounded value.
            return orderTotalAmount == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : orderTotalAmount.setScale(2, RoundingMode.UP);
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOutOrderSn() {
            return outOrderSn;
        }

        public ReceiveAddressBean getReceiveAddressBean() {
            // Parses orderReceiverInfo again on each call, so changes to the returned object never
            // reach the stored string. What comes back for null or malformed text depends on
            // ZJson.
            return ZJson.fromJson(getOrderReceiverInfo(), ReceiveAddressBean.class);
        }

        public String getSellerRemark() {
            return sellerRemark;
        }

        public String getSenderInfo() {
            return senderInfo;
        }

        public BigDecimal getShowLogistAmount() {
            // Uses the same null and rounding rule as getOrderTotalAmount: null gives 0.00, and
            // 5.001 gives 5.01.
            return showLogistAmount == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : showLogistAmount.setScale(2, RoundingMode.UP);
        }

        public int getSplitBoxState() {
            return splitBoxState;
        }

        public int getSplitState() {
            return splitState;
        }

        public Long getStoreId() {
            return storeId;
        }


        public BigDecimal getTotalAmount() {
            // Uses the same rule again. totalAmount and orderTotalAmount are separate fields, and
            // neither getter derives one from the other.
            return totalAmount == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : totalAmount.setScale(2, RoundingMode.UP);
        }

        public int getUuid() {
            return uuid;
        }

        public int getZeroInventoryDelivery() {
            return zeroInventoryDelivery;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setBuyerMessage(String buyerMessage) {
            this.buyerMessage = buyerMessage;
        }

        public void setChannelId(Long channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChannelSelect(int channelSelect) {
            this.channelSelect = channelSelect;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setEcPayTime(String ecPayTime) {
            this.ecPayTime = ecPayTime;
        }

        public void setEcStoreId(Long ecStoreId) {
            this.ecStoreId = ecStoreId;
        }

        public void setEcStoreName(String ecStoreName) {
            this.ecStoreName = ecStoreName;
        }

        public void setFeeAmount(int feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInterceptExpressState(int interceptExpressState) {
            this.interceptExpressState = interceptExpressState;
        }

        public void setIsCarefullySelected(int isCarefullySelected) {
            this.isCarefullySelected = isCarefullySelected;
        }

        public void setIsPacket(int isPacket) {
            this.isPacket = isPacket;
        }

        public void setJdOrderExtend(int jdOrderExtend) {
            this.jdOrderExtend = jdOrderExtend;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public void setLogisticsId(Long logisticsId) {
            this.logisticsId = logisticsId;
        }

        public void setLogisticsUuid(int logisticsUuid) {
            this.logisticsUuid = logisticsUuid;
        }

        public void setOrderChannel(int orderChannel) {
            this.orderChannel = orderChannel;
        }

        public void setOrderGoodsCount(int orderGoodsCount) {
            this.orderGoodsCount = orderGoodsCount;
        }

        /**
         * Keeps the passed list reference, so later changes to that list show up in getOrderGoodss
         * and getOrderGoodsWeight.
         */
        public void setOrderGoodss(ArrayList<OrderGoodssBean> orderGoodss) {
            this.orderGoodss = orderGoodss;
        }

        public void setOrderReceiverInfo(String orderReceiverInfo) {
            this.orderReceiverInfo = orderReceiverInfo;
        }

        public void setOrderReceiverName(String orderReceiverName) {
            this.orderReceiverName = orderReceiverName;
        }

        public void setOrderReceiverPhone(String orderReceiverPhone) {
            this.orderReceiverPhone = orderReceiverPhone;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setOrderSrc(int orderSrc) {
            this.orderSrc = orderSrc;
        }

        public void setOrderStyle(int orderStyle) {
            this.orderStyle = orderStyle;
        }

        /**
         * Stored unrounded; rounding happens only in the getter, so a value of any scale set here
         * is still read back at two decimals.
         */
        public void setOrderTotalAmount(BigDecimal orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
        }

        public void setSellerRemark(String sellerRemark) {
            this.sellerRemark = sellerRemark;
        }

        public void setSenderInfo(String senderInfo) {
            this.senderInfo = senderInfo;
        }

        public void setShowLogistAmount(BigDecimal showLogistAmount) {
            this.showLogistAmount = showLogistAmount;
        }

        public void setSplitBoxState(int splitBoxState) {
            this.splitBoxState = splitBoxState;
        }

        public void setSplitState(int splitState) {
            this.splitState = splitState;
        }

        public void setStoreId(Long storeId) {
            this.storeId = storeId;
        }


        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }

        public void setZeroInventoryDelivery(int zeroInventoryDelivery) {
            this.zeroInventoryDelivery = zeroInventoryDelivery;
        }

        /**
         * Receiver address built by getReceiveAddressBean from the orderReceiverInfo JSON. Its
         * public fields mix camel and snake case and are read and written directly, with no
         * getters.
         */
        public static class ReceiveAddressBean implements BaseModel {
            public String receiverName;
            public String receiverPhone;
            public long city_id;
            public long district_id;
            public String province;
            public String city;
            public String district;
            public String receiver_address;


            @Override
            public String toString() {
                // Joins name and phone with full-width commas and the rest with spaces. For
                // example, receiverName A, phone 1, province P, city C, district D and address X
                // give "A，1，P C D X". A null field prints as the text null, and city_id and
                // district_id are left out.
                return receiverName + "，" + receiverPhone + "，" + province + " " + city + " " + district + " " + receiver_address;
            }
        }

        /**
         * One goods line of an order. Its getters return stored values except getMatchStr and
         * getShowGoodsPrice. RecordsBean.getOrderGoodsWeight reads goodsWeight and goodsNum
         * directly from the fields.
         */
        public static class OrderGoodssBean implements BaseModel {

            /**
             * An int here, while RecordsBean.channelId is a nullable Long.
             */
            private int channelId;
            private String ecGoodsImage;
            private String ecGoodsName;
            private BigDecimal ecGoodsPrice;
            private String ecGoodsSpec;
            private String ecSku;
            private String ecSkuId;
            private String ecSpuId;
            private String goodsId;
            private String goodsImage;
            private int goodsLabel;
            private String goodsName;
            /**
             * Quantity used as the weight multiplier in getOrderGoodsWeight; a zero or negative
             * count adds zero or negative weight.
             */
            private int goodsNum;
            private BigDecimal goodsPrice;
            private String goodsSpce;
            private int goodsType;
            private BigDecimal goodsVipPrice;
            /**
             * Read by getMatchStr, where only the value 2 selects the matched label.
             */
            private int isMatch;
            private int isVipPrice;
            private long orderId;
            private String outStoreSku;
            private int platType;
            private String remark;
            private String spuId;
            private long storeId;
            private String storeName;
            private int uuid;
            private int isCustom;
            private int isComposeGoods;
            private long id;

            private int isCarefullySelected;
            /**
             * Weight of one unit. Because it is primitive, an unset value is 0 and adds nothing to
             * the order weight.
             */
            private double goodsWeight;

            /**
             * Display fields with no fallback: their getters return only what was set, independent
             * of the goods and ecGoods fields.
             */
            private String showGoodsName;
            private String showGoodsImage;
            private String showGoodsSpec;
            private String showGoodsCode;

            public int getChannelId() {
                return channelId;
            }

            public String getEcGoodsImage() {
                return ecGoodsImage;
            }

            public String getEcGoodsName() {
                return ecGoodsName;
            }

            public BigDecimal getEcGoodsPrice() {
                // Returned raw, possibly null and at any scale, unlike getShowGoodsPrice.
                return ecGoodsPrice;
            }

            public String getEcGoodsSpec() {
                return ecGoodsSpec;
            }

            public String getEcSku() {
                return ecSku;
            }

            public String getEcSkuId() {
                return ecSkuId;
            }

            public String getEcSpuId() {
                return ecSpuId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public int getGoodsLabel() {
                return goodsLabel;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            /**
             * Raw value; getShowGoodsPrice gives the null-safe, two-decimal figure after applying
             * the VIP rule.
             */
            public BigDecimal getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsSpce() {
                return goodsSpce;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public BigDecimal getGoodsVipPrice() {
                return goodsVipPrice;
            }

            public double getGoodsWeight() {
                return goodsWeight;
            }

            public long getId() {
                return id;
            }

            public int getIsCarefullySelected() {
                return isCarefullySelected;
            }

            public int getIsComposeGoods() {
                return isComposeGoods;
            }

            public int getIsCustom() {
                return isCustom;
            }

            public int getIsMatch() {
                return isMatch;
            }

            public int getIsVipPrice() {
                return isVipPrice;
            }

            public String getMatchStr() {
                String tempStr;
                // The value 2 yields "已匹配"; 1 and every other value, including the default 0,
                // yield "未匹配".
                if (isMatch == 1) {
                    tempStr = "未匹配";
                } else if (isMatch == 2) {
                    tempStr = "已匹配";
                } else {
                    tempStr = "未匹配";
                }
                return tempStr;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getOutStoreSku() {
                return outStoreSku;
            }

            public int getPlatType() {
                return platType;
            }

            public String getRemark() {
                return remark;
            }

            public String getShowGoodsCode() {
                return showGoodsCode;
            }

            public String getShowGoodsImage() {
                return showGoodsImage;
            }

            public String getShowGoodsName() {
                return showGoodsName;
            }

            public BigDecimal getShowGoodsPrice() {

                // A null regular price returns 0.00 even when a VIP price is set.
                if (goodsPrice == null) {
                    return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
                }
                // compareTo ignores scale, so a VIP price of 0 or 0.000 counts as zero just like
                // 0.00, and the regular price is used.
                if (goodsVipPrice == null || goodsVipPrice.compareTo(new BigDecimal("0.00")) == 0) {
                    return goodsPrice.setScale(2, RoundingMode.HALF_UP);
                }
                // With isVipPrice set to 1, the lower of the two prices wins. Price 10.005 with
                // VIP 8.5 gives 8.50, while price 8 with VIP 9 gives 8.00. BigDecimal.compareTo
                // returns -1, 0 or 1, so == 1 means strictly greater.
                if (isVipPrice == 1) {
                    if (goodsPrice.compareTo(goodsVipPrice) == 1) {
                        return goodsVipPrice.setScale(2, RoundingMode.HALF_UP);
                    }
                    return goodsPrice.setScale(2, RoundingMode.HALF_UP);
                }
                // Any isVipPrice other than 1 ignores the VIP price. HALF_UP turns 10.005 into
                // 10.01 and 10.001 into 10.00, whereas the RoundingMode.UP used by RecordsBean
                // amounts would give 10.01 for both.
                return goodsPrice.setScale(2, RoundingMode.HALF_UP);
            }

            public String getShowGoodsSpec() {
                return showGoodsSpec;
            }

            public String getSpuId() {
                return spuId;
            }

            public long getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getUuid() {
                return uuid;
            }

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public void setEcGoodsImage(String ecGoodsImage) {
                this.ecGoodsImage = ecGoodsImage;
            }

            public void setEcGoodsName(String ecGoodsName) {
                this.ecGoodsName = ecGoodsName;
            }

            public void setEcGoodsPrice(BigDecimal ecGoodsPrice) {
                this.ecGoodsPrice = ecGoodsPrice;
            }

            public void setEcGoodsSpec(String ecGoodsSpec) {
                this.ecGoodsSpec = ecGoodsSpec;
            }

            public void setEcSku(String ecSku) {
                this.ecSku = ecSku;
            }

            public void setEcSkuId(String ecSkuId) {
                this.ecSkuId = ecSkuId;
            }

            public void setEcSpuId(String ecSpuId) {
                this.ecSpuId = ecSpuId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public void setGoodsLabel(int goodsLabel) {
                this.goodsLabel = goodsLabel;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            /**
             * A null set here makes getShowGoodsPrice return 0.00, whatever the VIP fields hold.
             */
            public void setGoodsPrice(BigDecimal goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsSpce(String goodsSpce) {
                this.goodsSpce = goodsSpce;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            /**
             * Stored as given; a null or zero value makes getShowGoodsPrice fall back to
             * goodsPrice.
             */
            public void setGoodsVipPrice(BigDecimal goodsVipPrice) {
                this.goodsVipPrice = goodsVipPrice;
            }

            public void setGoodsWeight(double goodsWeight) {
                this.goodsWeight = goodsWeight;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsCarefullySelected(int isCarefullySelected) {
                this.isCarefullySelected = isCarefullySelected;
            }

            public void setIsComposeGoods(int isComposeGoods) {
                this.isComposeGoods = isComposeGoods;
            }

            public void setIsCustom(int isCustom) {
                this.isCustom = isCustom;
            }

            public void setIsMatch(int isMatch) {
                this.isMatch = isMatch;
            }

            /**
             * Only the value 1 turns on the VIP comparison in getShowGoodsPrice.
             */
            public void setIsVipPrice(int isVipPrice) {
                this.isVipPrice = isVipPrice;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setOutStoreSku(String outStoreSku) {
                this.outStoreSku = outStoreSku;
            }

            public void setPlatType(int platType) {
                this.platType = platType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShowGoodsCode(String showGoodsCode) {
                this.showGoodsCode = showGoodsCode;
            }

            public void setShowGoodsImage(String showGoodsImage) {
                this.showGoodsImage = showGoodsImage;
            }

            public void setShowGoodsName(String showGoodsName) {
                this.showGoodsName = showGoodsName;
            }

            public void setShowGoodsSpec(String showGoodsSpec) {
                this.showGoodsSpec = showGoodsSpec;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public void setStoreId(long storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }
        }
    }
}
