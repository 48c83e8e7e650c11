package com.dorrodor.textile.shoppingmall.model;

public class AccountNoModel {

    private String accountNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
