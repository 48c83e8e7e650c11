/*
 * Holds an address bean and a sender address bean. Each bean's numeric id starts at the IS_NULL
 * sentinel, so isNull and isNotNull can tell a bean with no id set from one that has one. Static
 * copy methods build these beans from the Address and SenderAddress types and turn an AddressBean
 * into a SenderAddressBean. Each copy method returns null for null input. Name and mobile getters
 * return "" when their text is blank, and those values are what the AddressBean-to-sender copy
 * carries over.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class BuyAddressModel implements BaseModel {

    /**
     * Sentinel id: both beans start their id here and compare against it in isNull and isNotNull.
     * A bean whose real id equalled this value would read as null, so real ids must not take it.
     */
    public static final int IS_NULL = -999999;

    private AddressBean address;
    private SenderAddressBean sender_address;

    public AddressBean getAddress() {
        return address;
    }

    public SenderAddressBean getSender_address() {
        return sender_address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setSender_address(SenderAddressBean sender_address) {
        this.sender_address = sender_address;
    }

    public static class AddressBean implements BaseModel {

        private String address;
        /**
         * Starts at IS_NULL, so a new AddressBean reports isNull() true until setAddress_id or
         * copyAddressBean stores an id.
         */
        private int address_id = IS_NULL;
        private long area_id;
        private String area_info;
        private long city_id;
        private String mob_phone;
        private String true_name;

        /**
         * Copies field by field from an Address. address_id is converted through StringUtil.toInt,
         * and area and city ids through StringUtil.toLong, before they are stored.
         */
        public static AddressBean copyAddressBean(Address address) {
            if (address == null) {
                return null;
            }
            AddressBean addressBean = new AddressBean();
            addressBean.setAddress(address.getAddress());
            addressBean.setAddress_id(StringUtil.toInt(address.getAddress_id()));
            addressBean.setArea_id(StringUtil.toLong(address.getArea_id()));
            addressBean.setArea_info(address.getArea_info());
            addressBean.setCity_id(StringUtil.toLong(address.getCity_id()));
            addressBean.setMob_phone(address.getMob_phone());
            addressBean.setTrue_name(address.getTrue_name());
            return addressBean;
        }

        public String getAddress() {
            return address;
        }

        public int getAddress_id() {
            return address_id;
        }

        public long getArea_id() {
            return area_id;
        }

        public String getArea_info() {
            return area_info;
        }

        public long getCity_id() {
            return city_id;
        }

        public String getMob_phone() {
            // Returns "" instead of the stored text whenever StringUtil.isBlank is true for it, so
            // callers and SenderAddressBean.copy get "" here in place of a blank value.
            if (StringUtil.isBlank(mob_phone))
                return "";
            return mob_phone;
        }

        public String getTrue_name() {
            if (StringUtil.isBlank(true_name))
                return "";
            return true_name;
        }

        public boolean isNotNull() {
            return address_id != IS_NULL;
        }

        public boolean isNull() {
            return address_id == IS_NULL;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setArea_id(long area_id) {
            this.area_id = area_id;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public void setCity_id(long city_id) {
            this.city_id = city_id;
        }

        public void setMob_phone(String mob_phone) {
            this.mob_phone = mob_phone;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }

    public static class SenderAddressBean implements BaseModel {

        private String sender_address;
        /**
         * Has the same IS_NULL default as AddressBean.address_id.
         */
        private int sender_id = IS_NULL;
        private String sender_info;
        private String sender_mobile;
        private String sender_name;

        /**
         * address_id is read directly, so an AddressBean still at IS_NULL gives a
         * SenderAddressBean that also reports isNull(). area_info becomes sender_info. Mobile and
         * name go through the getters, so blank values arrive as "".
         */
        public static SenderAddressBean copy(AddressBean addressBean) {
            if (addressBean == null) {
                return null;
            }
            SenderAddressBean senderAddressBean = new SenderAddressBean();
            senderAddressBean.setSender_id(addressBean.address_id);
            senderAddressBean.setSender_address(addressBean.getAddress());
            senderAddressBean.setSender_info(addressBean.getArea_info());
            senderAddressBean.setSender_mobile(addressBean.getMob_phone());
            senderAddressBean.setSender_name(addressBean.getTrue_name());
            return senderAddressBean;
        }

        /**
         * Copies the five sender fields straight across from a SenderAddress with no blank
         * handling at copy time. getSender_mobile and getSender_name apply emptyIfBlank when read.
         */
        public static SenderAddressBean copyAddressBean(SenderAddress bean) {
            if (bean == null) {
                return null;
            }
            SenderAddressBean senderAddressBean = new SenderAddressBean();
            senderAddressBean.setSender_name(bean.getSender_name());
            senderAddressBean.setSender_mobile(bean.getSender_mobile());
            senderAddressBean.setSender_address(bean.getSender_address());
            senderAddressBean.setSender_id(bean.getSender_id());
            senderAddressBean.setSender_info(bean.getSender_info());
            return senderAddressBean;
        }

        public String getSender_address() {
            return sender_address;
        }

        public int getSender_id() {
            return sender_id;
        }

        public String getSender_info() {
            return sender_info;
        }

        public String getSender_mobile() {
            return StringUtil.emptyIfBlank(sender_mobile);
        }

        public String getSender_name() {
            return StringUtil.emptyIfBlank(sender_name);
        }

        public boolean isNotNull() {
            return sender_id != IS_NULL;
        }

        public boolean isNull() {
            return sender_id == IS_NULL;
        }

        public void setSender_address(String sender_address) {
            this.sender_address = sender_address;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }

        public void setSender_info(String sender_info) {
            this.sender_info = sender_info;
        }

        public void setSender_mobile(String sender_mobile) {
            this.sender_mobile = sender_mobile;
        }

        public void setSender_name(String sender_name) {
            this.sender_name = sender_name;
        }
    }
}
