package com.dorrodor.textile.shoppingmall.model.synchorder;

public class SetPackageModel {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
