package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The delivery channel of the goods being bought. The buy-now flow only checks that the
 * response carries one; none of its fields are read.
 */
public class GetChannelModel implements BaseModel {
}
