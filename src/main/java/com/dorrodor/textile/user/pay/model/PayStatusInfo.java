package com.dorrodor.textile.user.pay.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Pay state of a pay sn, with the parameters of a third-party payment.
 */
public class PayStatusInfo implements BaseModel {
    private int status;
    private String pay_params;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPay_params() {
        return pay_params;
    }

    public void setPay_params(String pay_params) {
        this.pay_params = pay_params;
    }

}
