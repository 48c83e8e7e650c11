/*
 * Represents one cash withdrawal record. It holds ids, a serial string, the member, the amount,
 * bank name, bank number and account holder, an int add time, a payment state and an explanation
 * field. Three bank-related getters return "" whenever StringUtil.isEmpty reports the stored value
 * as empty. Every other getter returns its field unchanged.
 */
package com.dorrodor.textile.user.model.cash;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class CashHistory implements BaseModel {

    private int pdc_id;
    private String pdc_sn;
    private int pdc_member_id;
    private String pdc_member_name;
    /**
     * The amount is a string, so any arithmetic or formatting must parse it outside this class.
     */
    private String pdc_amount;
    private String pdc_bank_name;
    private String pdc_bank_no;
    private String pdc_bank_user;
    /**
     * Stored as an int; nothing here converts it to a date.
     */
    private int pdc_add_time;
    private String pdc_payment_state;
    private String pdc_explant;
    private int subdomain_storeid;

    public int getPdc_add_time() {
        return pdc_add_time;
    }

    public String getPdc_amount() {
        return pdc_amount;
    }

    public String getPdc_bank_name() {
        // Turns whatever StringUtil.isEmpty counts as empty into the literal "", so a caller that
        // concatenates or displays the value gets an empty string. getPdc_bank_no and
        // getPdc_bank_user repeat the same pattern.
        if (StringUtil.isEmpty(pdc_bank_name)) {
            return "";
        }
        return pdc_bank_name;
    }

    public String getPdc_bank_no() {
        if (StringUtil.isEmpty(pdc_bank_no)) {
            return "";
        }
        return pdc_bank_no;
    }

    public String getPdc_bank_user() {
        if (StringUtil.isEmpty(pdc_bank_user)) {
            return "";
        }
        return pdc_bank_user;
    }

    public String getPdc_explant() {
        // Unlike the bank getters, this returns the raw field, which is null if it was never set.
        return pdc_explant;
    }

    public int getPdc_id() {
        return pdc_id;
    }

    public int getPdc_member_id() {
        return pdc_member_id;
    }

    public String getPdc_member_name() {
        return pdc_member_name;
    }

    /**
     * Returned as the raw string; this class does not interpret the state code.
     */
    public String getPdc_payment_state() {
        return pdc_payment_state;
    }

    public String getPdc_sn() {
        return pdc_sn;
    }

    public int getSubdomain_storeid() {
        return subdomain_storeid;
    }

    public void setPdc_add_time(int pdc_add_time) {
        this.pdc_add_time = pdc_add_time;
    }

    public void setPdc_amount(String pdc_amount) {
        this.pdc_amount = pdc_amount;
    }

    /**
     * Stores the value as given, because normalization happens only on read. The field itself can
     * therefore still hold null or an empty string.
     */
    public void setPdc_bank_name(String pdc_bank_name) {
        this.pdc_bank_name = pdc_bank_name;
    }

    public void setPdc_bank_no(String pdc_bank_no) {
        this.pdc_bank_no = pdc_bank_no;
    }

    public void setPdc_bank_user(String pdc_bank_user) {
        this.pdc_bank_user = pdc_bank_user;
    }

    public void setPdc_explant(String pdc_explant) {
        this.pdc_explant = pdc_explant;
    }

    public void setPdc_id(int pdc_id) {
        this.pdc_id = pdc_id;
    }

    public void setPdc_member_id(int pdc_member_id) {
        this.pdc_member_id = pdc_member_id;
    }

    public void setPdc_member_name(String pdc_member_name) {
        this.pdc_member_name = pdc_member_name;
    }

    public void setPdc_payment_state(String pdc_payment_state) {
        this.pdc_payment_state = pdc_payment_state;
    }

    public void setPdc_sn(String pdc_sn) {
        this.pdc_sn = pdc_sn;
    }

    public void setSubdomain_storeid(int subdomain_storeid) {
        this.subdomain_storeid = subdomain_storeid;
    }
}
