/*
 * Request body for adding to the cart: a String id and an int num. num defaults to 0 and is not
 * checked.
 */
package com.dorrodor.textile.shoppingmall.model.cart;

import com.jalrator.textile.common.model.BaseModel;

public class ReqAddCart implements BaseModel {

    private String id;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
