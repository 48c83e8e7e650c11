/*
 * Three public String fields, set and read directly; the price stays text.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

public class ExpressBean implements BaseModel {

    public String title;
    public String price;
    public String description;
}
