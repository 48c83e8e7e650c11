/*
 * Holds payment summary figures, all as strings: two counts and two amounts with the _fmt suffix.
 * None of them is numeric, so callers must parse them before comparing or adding. Each figure is
 * null until set.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

public class PaymentStatsModel implements BaseModel {

    /**
     * auditNum and duePastNum are counts held as text; a null value is not turned into zero here.
     */
    private String auditNum;
    private String duePastNum;
    private String duePastTotalAmount_fmt;
    private String repamentTotalAmount_fmt;

    public String getAuditNum() {
        return auditNum;
    }

    public void setAuditNum(String auditNum) {
        this.auditNum = auditNum;
    }

    public String getDuePastNum() {
        return duePastNum;
    }

    public void setDuePastNum(String duePastNum) {
        this.duePastNum = duePastNum;
    }

    public String getDuePastTotalAmount_fmt() {
        return duePastTotalAmount_fmt;
    }

    public void setDuePastTotalAmount_fmt(String duePastTotalAmount_fmt) {
        this.duePastTotalAmount_fmt = duePastTotalAmount_fmt;
    }

    public String getRepamentTotalAmount_fmt() {
        return repamentTotalAmount_fmt;
    }

    public void setRepamentTotalAmount_fmt(String repamentTotalAmount_fmt) {
        this.repamentTotalAmount_fmt = repamentTotalAmount_fmt;
    }
}
