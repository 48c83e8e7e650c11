/*
 * Holds the two boolean flags address_sender_power and power behind bean accessors; both are false
 * until set.
 */
package com.jalrator.textile.common.model;

public class CheckPowerModel implements BaseModel {

    private boolean address_sender_power;
    private boolean power;

    public boolean isAddress_sender_power() {
        return address_sender_power;
    }

    public boolean isPower() {
        return power;
    }

    public void setAddress_sender_power(boolean address_sender_power) {
        this.address_sender_power = address_sender_power;
    }

    public void setPower(boolean power) {
        this.power = power;
    }
}
