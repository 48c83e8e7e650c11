package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

public class GetChannelModel {

}
