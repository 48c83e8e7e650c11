/*
 * Builds the body of a refund request: the order number, return shipping details (express id,
 * company and invoice number), the buyer's message and the goods with the quantity applied for
 * each. Its nested RefundGoods is a different type from the package-level RefundGoods and holds
 * only a goods id and an apply count.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Refund request sent to saveOrderRefund.
 */
public class ReqRefund implements BaseModel {
    private String order_sn;
    private String express_id;
    private String logistics_company;
    private String invoice_no;
    private String buyer_message;
    /**
     * Inside this class, RefundGoods names the nested type below rather than the package-level
     * class, so each entry carries only an id and a count.
     */
    private ArrayList<RefundGoods> goods_list;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getLogistics_company() {
        return logistics_company;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getBuyer_message() {
        return buyer_message;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    public ArrayList<RefundGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<RefundGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public static class RefundGoods implements BaseModel {
        private String goods_id;
        /**
         * Boxed, so null means no count was set.
         */
        private Integer apply_num;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public Integer getApply_num() {
            return apply_num;
        }

        public void setApply_num(Integer apply_num) {
            this.apply_num = apply_num;
        }

    }
}
