/*
 * Holds five plain values with paired getters and setters and no logic or checks, so any value can
 * be stored, including null for the four strings.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Parameters of a Function, parsed from its func_params JSON.
 */
public class FunctionParam implements BaseModel {
    private String op;
    private String href;
    private String order_sn;
    private String tip;
    /**
     * An int, not a boolean, so it reads 0 until it is set; no code here gives any other value a
     * meaning.
     */
    private int allow_edit;

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getAllow_edit() {
        return allow_edit;
    }

    public void setAllow_edit(int allow_edit) {
        this.allow_edit = allow_edit;
    }

}
