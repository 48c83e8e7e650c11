/*
 * Groups payment records into keyed sections. Each XDataBase holds a key string and its list of
 * PayOrderListModel rows, and the totals in and out are kept beside them as yuan strings.
 */
package com.dorrodor.textile.shoppingmall.model.bill;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PayOrderModel implements BaseModel {

    /**
     * Sections keep their list order. Nothing here sorts them or merges equal keys, so a duplicate
     * key gives two separate sections.
     */
    private ArrayList<XDataBase> data;
    /**
     * The totals are stored values, not computed from the rows, so nothing here makes them equal
     * the sum of the listed amounts.
     */
    private String total_in_money_yuan;
    private String total_out_money_yuan;

    public ArrayList<XDataBase> getData() {
        return data;
    }

    public void setData(ArrayList<XDataBase> data) {
        this.data = data;
    }

    public String getTotal_in_money_yuan() {
        return total_in_money_yuan;
    }

    public void setTotal_in_money_yuan(String total_in_money_yuan) {
        this.total_in_money_yuan = total_in_money_yuan;
    }

    public String getTotal_out_money_yuan() {
        return total_out_money_yuan;
    }

    public void setTotal_out_money_yuan(String total_out_money_yuan) {
        this.total_out_money_yuan = total_out_money_yuan;
    }

    public static class XDataBase implements BaseModel {

        private String key;
        private ArrayList<PayOrderListModel> list;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public ArrayList<PayOrderListModel> getList() {
            return list;
        }

        public void setList(ArrayList<PayOrderListModel> list) {
            this.list = list;
        }
    }
}
