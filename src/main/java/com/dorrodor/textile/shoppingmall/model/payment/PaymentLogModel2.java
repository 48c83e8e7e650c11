/*
 * Wraps a list of PaymentLogModel entries under create_log. The list is stored and returned by
 * reference and is null until set.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PaymentLogModel2 implements BaseModel {

    private ArrayList<PaymentLogModel> create_log;

    public ArrayList<PaymentLogModel> getCreate_log() {
        return create_log;
    }

    public void setCreate_log(ArrayList<PaymentLogModel> create_log) {
        this.create_log = create_log;
    }
}
