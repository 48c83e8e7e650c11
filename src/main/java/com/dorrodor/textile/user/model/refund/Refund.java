/*
 * Describes one refund or return: its number, order, store, time, type, state text, messages,
 * pictures, receiver and link, plus the goods in it and a list of progress steps. The outer object
 * keeps RefundGoods entries in goods_list and OpProgress entries in op_progress. Every value is
 * stored as given, with no ordering or checks. All are Strings except the int refund_type and the
 * two lists.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A refund or return with its goods and progress.
 */
public class Refund implements BaseModel {
    private String refund_sn;
    private String order_sn;
    private String store_id;
    private String store_name;
    private String add_time;
    /**
     * An int, so it reads 0 when never set; this class gives no meaning to its values.
     */
    private int refund_type;
    /**
     * Display text for the state, held apart from the numeric refund_type.
     */
    private String state_text;
    private String buyer_message;
    private String reason_info;
    private String refund_amount_message;
    /**
     * Held as one String; this class does not split or parse it into separate pictures.
     */
    private String pic_info;
    /**
     * Receiver name and phone are stored as given, with no format check on the phone.
     */
    private String reciver_name;
    private String reciver_phone;
    private String href;
    /**
     * Null until set; the getter returns this same list, so changes made through it change this
     * refund.
     */
    private ArrayList<RefundGoods> goods_list;
    /**
     * Null until set; the steps keep whatever order the setter was given.
     */
    private ArrayList<OpProgress> op_progress;

    public String getRefund_sn() {
        return refund_sn;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public String getState_text() {
        return state_text;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public String getBuyer_message() {
        return buyer_message;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    public String getReason_info() {
        return reason_info;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

    public String getRefund_amount_message() {
        return refund_amount_message;
    }

    public void setRefund_amount_message(String refund_amount_message) {
        this.refund_amount_message = refund_amount_message;
    }

    public String getPic_info() {
        return pic_info;
    }

    public void setPic_info(String pic_info) {
        this.pic_info = pic_info;
    }

    public String getReciver_name() {
        return reciver_name;
    }

    public void setReciver_name(String reciver_name) {
        this.reciver_name = reciver_name;
    }

    public String getReciver_phone() {
        return reciver_phone;
    }

    public void setReciver_phone(String reciver_phone) {
        this.reciver_phone = reciver_phone;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public ArrayList<RefundGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<RefundGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public ArrayList<OpProgress> getOp_progress() {
        return op_progress;
    }

    public void setOp_progress(ArrayList<OpProgress> op_progress) {
        this.op_progress = op_progress;
    }

    /**
     * One step of the refund's progress, with its type, name, result text and a background colour,
     * all kept as plain strings.
     */
    public static class OpProgress implements BaseModel {
        private String op_type;
        private String op_name;
        private String op_results;
        /**
         * A colour value as text; nothing here parses it.
         */
        private String bg_color;

        public String getOp_type() {
            return op_type;
        }

        public void setOp_type(String op_type) {
            this.op_type = op_type;
        }

        public String getOp_name() {
            return op_name;
        }

        public void setOp_name(String op_name) {
            this.op_name = op_name;
        }

        public String getOp_results() {
            return op_results;
        }

        public void setOp_results(String op_results) {
            this.op_results = op_results;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

    }
}
