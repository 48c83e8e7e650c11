/*
 * A JSON-shaped model for an online payment response, nested three levels: data, then payContent.
 * The outer level only wraps data; DataBean carries a QR code string, the pay order number and the
 * trade number. PayContentBean carries a channel number and its own QR code string. All fields are
 * set and read through bean accessors.
 */
package com.jalrator.textile.common.model;

public class OrderOnlinePaymentModel implements BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested as a static class so it can be created without an outer instance, which a bean-style
     * deserializer needs.
     */
    public static class DataBean implements BaseModel {

        private String dimensionalQrCode;
        private PayContentBean payContent;
        private String payOrderSn;
        private String tradeNo;

        public String getDimensionalQrCode() {
            return dimensionalQrCode;
        }

        public PayContentBean getPayContent() {
            return payContent;
        }

        public String getPayOrderSn() {
            return payOrderSn;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setDimensionalQrCode(String dimensionalQrCode) {
            this.dimensionalQrCode = dimensionalQrCode;
        }

        public void setPayContent(PayContentBean payContent) {
            this.payContent = payContent;
        }

        public void setPayOrderSn(String payOrderSn) {
            this.payOrderSn = payOrderSn;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public static class PayContentBean implements BaseModel {

            /**
             * A primitive int, so a missing channel reads as 0 rather than null.
             */
            private int payChannel;
            private String qrCode;

            public int getPayChannel() {
                return payChannel;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setPayChannel(int payChannel) {
                this.payChannel = payChannel;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }
        }
    }
}
