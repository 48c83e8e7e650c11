/*
 * Models a payment order returned by the server: paytype chooses the payment channel, and
 * paymentcode is a JSON string parsed into PaymentCodeInfo the first time it is asked for.
 * PaymentCodeInfo in turn holds an appinfo string that getAppInfo decrypts with RSAUtil and parses
 * into AppInfo, caching that result as well. Each cache is filled once and then kept, so changing
 * the raw strings through the setters afterwards does not refresh the parsed objects.
 */
package com.jalrator.textile.common.h5;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.RSAUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class H5PayInfo implements BaseModel {

    /**
     * The exact paytype value that isWxPay matches.
     */
    private static final String WX_PAY = "wxpay";
    private static final String ALI_PAY = "alipay";

    private String paymentcode;
    private String paytype;
    private String status;
    /**
     * Parsed form of paymentcode; it stays null until getPaymentCodeInfo first succeeds.
     */
    private PaymentCodeInfo paymentCodeInfo;

    public PaymentCodeInfo getPaymentCodeInfo() {
        // If parsing yields null, the cache stays empty and parsing is tried again on the next
        // call.
        if (paymentCodeInfo == null){
            paymentCodeInfo = ZJson.fromJson(paymentcode, PaymentCodeInfo.class);
        }
        return paymentCodeInfo;
    }


    /**
     * Does not clear paymentCodeInfo, so an object already parsed keeps being returned.
     */
    public void setPaymentcode(String paymentcode) {
        this.paymentcode = paymentcode;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentcode() {
        return paymentcode;
    }

    /**
     * A null paytype gives false, so an order without a type is handled as non-WeChat.
     */
    public boolean isWxPay() {
        return StringUtil.equalsNullSafe(paytype, WX_PAY);
    }

    public static class PaymentCodeInfo implements BaseModel{

        /**
         * Raw text from the JSON; getAppInfo decrypts it into appInfo.
         */
        private String appinfo;

        /**
         * Cache for the decrypted appinfo; it stays null until getAppInfo first succeeds.
         */
        private AppInfo appInfo;
        private String NonceStr;

        private long TimeStamp;

        /**
         * "package" is a reserved word in Java, so the field uses another name and is exposed
         * through getPackage and setPackage.
         */
        private String packageX;

        private String AppSignature;

        private String PrepayId;
        private String sign;

        public AppInfo getAppInfo(){
            if (appInfo == null){
                // Any decryption or parsing failure is printed and swallowed; the method then
                // returns null and tries again on the next call.
                try {
                    byte[] data = RSAUtil.decrypt(appinfo);
                    // The decrypted bytes are decoded with the platform default charset.
                    String appinfoStr = new String(data);
                    appInfo = ZJson.fromJson(appinfoStr, AppInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return appInfo;
        }


        public String getAppSignature() {
            return AppSignature;
        }

        public void setAppSignature(String appSignature) {
            AppSignature = appSignature;
        }


        public String getNonceStr() {
            return NonceStr;
        }

        public void setNonceStr(String nonceStr) {
            NonceStr = nonceStr;
        }

        public void setAppinfo(String appinfo) {
            this.appinfo = appinfo;
        }

        public String getPackage() {
            return packageX;
        }

        public void setPackage(String packageX) {
            this.packageX = packageX;
        }

        public long getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            TimeStamp = timeStamp;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public void setPrepayId(String prepayId) {
            PrepayId = prepayId;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }


    /**
     * App identifiers produced by PaymentCodeInfo.getAppInfo after decryption.
     */
    public static  class AppInfo implements BaseModel{
        private String appid;
        private String partnerid;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }
    }


}
