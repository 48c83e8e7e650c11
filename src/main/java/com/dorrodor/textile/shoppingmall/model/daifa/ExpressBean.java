package com.dorrodor.textile.shoppingmall.model.daifa;

import java.io.Serializable;

public class ExpressBean implements Serializable {

    public String title;
    public String price;
    public String description;
}
