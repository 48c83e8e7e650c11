/*
 * Holds one shop order as plain fields with getters and setters, and derives three values from
 * them: a total piece count, a one-line summary and a newline-joined block of extra info. The
 * piece count walks extend_order_goods and adds each line's goods_num. The summary embeds that
 * count together with the amount and shipping fee strings exactly as stored. As an OrderInterface
 * it reports order_sn as the order id and order_amount as the money to pay, and payment_list can
 * be read through two getters that return the same list.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.pay.model.Payment;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class Order implements BaseModel, OrderInterface {

    /**
     * Order lines, which may stay null until set; getOrderGoodsCounts takes its loop bound from
     * ListUtil.size rather than calling size() on this list.
     */
    private ArrayList<OrderGoods> extend_order_goods;

    /**
     * The string fields start as empty strings, so the summary shows nothing instead of "null" for
     * values that were never set.
     */
    private String order_sn = "";

    private String order_state = "";

    private int order_state_type;

    // 拆单状态
    private int split_state;

    private String order_amount = "";

    private String shipping_fee = "";

    private String shipping_code = "";

    private String add_time = "";

    private OrderStore store_info;

    private ArrayList<String> otherinfos;

    private ArrayList<Payment> payment_list;

    private ArrayList<Function> functions;

    /**
     * Has no default, so it is null until set; this is the only value the class hands to
     * OrderInterface as a BigDecimal.
     */
    private BigDecimal shipping_fee_deduction;

    public String getAdd_time() {
        return add_time;
    }

    public ArrayList<OrderGoods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public ArrayList<Function> getFunctions() {
        return functions;
    }

    /**
     * Counts pieces, not lines: lines with goods_num 2 and 3 give 5, and no lines give 0.
     */
    public int getOrderGoodsCounts() {
        int counts = 0;
        int len = ListUtil.size(extend_order_goods);
        for (int i = 0; i < len; i++) {
            counts += extend_order_goods.get(i).getGoods_num();
        }
        return counts;
    }

    @Override
    public String getOrderId() {
        return order_sn;
    }

    /**
     * Joins the piece count with the raw amount and fee strings without formatting them; 5 pieces,
     * "99.00" and "10.00" give 共计5件商品  合计:99.00(含运费10.00).
     */
    public String getOrderInfoText() {
        return "共计" + getOrderGoodsCounts() + "件商品  合计:" + order_amount + "(含运费" + shipping_fee + ")";
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_state() {
        return order_state;
    }

    public int getOrder_state_type() {
        return order_state_type;
    }

    /**
     * Returns an empty string when the list is null. A newline goes before an entry only once the
     * builder already holds text, so entries "a" and "b" give a, a newline, then b, while entries
     * "" and "b" give just b.
     */
    public String getOtherInfoText() {
        StringBuilder info = new StringBuilder();
        if (otherinfos == null) {
            return info.toString();
        }
        for (String s : otherinfos) {
            info.append(info.length() > 0 ? "\n" : "");
            info.append(s);
        }
        return info.toString();
    }

    public ArrayList<String> getOtherinfos() {
        return otherinfos;
    }

    /**
     * The amount to pay is the same order_amount string that the summary text shows.
     */
    @Override
    public String getPayMoney() {
        return order_amount;
    }

    @Override
    public ArrayList<Payment> getPaymentList() {
        return payment_list;
    }

    public ArrayList<Payment> getPayment_list() {
        return payment_list;
    }

    @Override
    public String getShippingCode() {
        return shipping_code;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    @Override
    public BigDecimal getShipping_fee_deduction() {
        return shipping_fee_deduction;
    }

    public int getSplit_state() {
        return split_state;
    }

    public OrderStore getStore_info() {
        return store_info;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setExtend_order_goods(ArrayList<OrderGoods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }

    public void setFunctions(ArrayList<Function> functions) {
        this.functions = functions;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setOrder_state_type(int order_state_type) {
        this.order_state_type = order_state_type;
    }

    public void setOtherinfos(ArrayList<String> otherinfos) {
        this.otherinfos = otherinfos;
    }

    public void setPayment_list(ArrayList<Payment> payment_list) {
        this.payment_list = payment_list;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public void setShipping_fee_deduction(BigDecimal shipping_fee_deduction) {
        this.shipping_fee_deduction = shipping_fee_deduction;
    }

    public void setSplit_state(int split_state) {
        this.split_state = split_state;
    }

    public void setStore_info(OrderStore store_info) {
        this.store_info = store_info;
    }

    /**
     * Action identifiers kept as plain strings; nothing in this class compares them with the
     * entries of functions.
     */
    public static final String FUNCTION_TYPE_ORDER_DEL = "orderdelete";
    public static final String FUNCTION_TYPE_COPY_ORDER_SN = "copyordersn";
    public static final String FUNCTION_TYPE_ORDER_PAY = "orderpay";
    public static final String FUNCTION_TYPE_ORDER_CANCEL = "ordercancel";
}
