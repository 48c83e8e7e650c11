/*
 * Holds one sender record and offers contains for text filtering over its address, name and
 * mobile. sender_telephone is typed Object, so the type of its value depends on whatever sets it.
 * Unlike the other beans in this package shown here, it does not implement Serializable.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class SenderAddressBean implements BaseModel {
    private String is_default;
    private String member_id;
    private String sender_address;
    private String sender_id;
    private String sender_mobile;
    private String sender_name;
    private Object sender_telephone;

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getSender_address() {
        return sender_address;
    }

    public void setSender_address(String sender_address) {
        this.sender_address = sender_address;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public Object getSender_telephone() {
        return sender_telephone;
    }

    public void setSender_telephone(Object sender_telephone) {
        this.sender_telephone = sender_telephone;
    }

    /**
     * Performs a case-sensitive substring test on address, then name, then mobile, and returns
     * true at the first hit. A field that fails isNotBlank is skipped, so a null field is never
     * dereferenced. Example: filter "138" matches mobile "13800000000". An empty filter matches
     * any non-blank field. sender_id and sender_telephone are never searched. A null filter
     * reaches String.contains once a field is non-blank, which throws NullPointerException.
     */
    public boolean contains(String filter) {

        if (StringUtil.isNotBlank(this.sender_address) && this.sender_address.contains(filter)) {
            return true;
        }

        if (StringUtil.isNotBlank(this.sender_name) && this.sender_name.contains(filter)) {
            return true;
        }

        if (StringUtil.isNotBlank(this.sender_mobile) && this.sender_mobile.contains(filter)) {
            return true;
        }

        return false;
    }

}
