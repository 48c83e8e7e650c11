package com.dorrodor.textile.user.pay.model;

/**
 * Pay ways (with the payment code the server uses) and payment states.
 */
public final class PayEnum {

    private PayEnum() {
    }

    public enum PayType {
        ALI_PAY("alipay"),
        WX_PAY("wxpay"),
        BALANCE_PAY("predeposit"),
        CARD_PAY("cardpay");

        private final String type;

        PayType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public enum PayStatus {
        PAY_SUCCEED,
        PAY_FAILURE,
        PAY_ING
    }
}
