package com.jalrator.textile.common.model;

/**
 * A prepared payment: its channel and the QR code / pay content to show.
 */
public class PrePayModel implements BaseModel {

    private int payChannel;
    private String qrCode;

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
