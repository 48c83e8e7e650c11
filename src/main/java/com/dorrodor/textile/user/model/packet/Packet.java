/*
 * Carries one red packet's title, price, validity dates and use condition as String fields, with
 * plain getters and setters and no parsing or checks.
 */
package com.dorrodor.textile.user.model.packet;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A red packet of the member.
 */
public class Packet implements BaseModel {
    private String rpacket_title;
    /**
     * Price is text, so callers must convert it before any arithmetic.
     */
    private String rpacket_price;
    /**
     * Start and end dates are plain strings, and nothing here compares them or checks that the
     * start comes first.
     */
    private String rpacket_start_date;
    private String rpacket_end_date;
    private String rpacket_use_condition;

    public String getRpacket_title() {
        return rpacket_title;
    }

    public void setRpacket_title(String rpacket_title) {
        this.rpacket_title = rpacket_title;
    }

    public String getRpacket_price() {
        return rpacket_price;
    }

    public void setRpacket_price(String rpacket_price) {
        this.rpacket_price = rpacket_price;
    }

    public String getRpacket_start_date() {
        return rpacket_start_date;
    }

    public void setRpacket_start_date(String rpacket_start_date) {
        this.rpacket_start_date = rpacket_start_date;
    }

    public String getRpacket_end_date() {
        return rpacket_end_date;
    }

    public void setRpacket_end_date(String rpacket_end_date) {
        this.rpacket_end_date = rpacket_end_date;
    }

    public String getRpacket_use_condition() {
        return rpacket_use_condition;
    }

    public void setRpacket_use_condition(String rpacket_use_condition) {
        this.rpacket_use_condition = rpacket_use_condition;
    }

}
