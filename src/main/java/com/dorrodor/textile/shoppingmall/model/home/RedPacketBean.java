package com.dorrodor.textile.shoppingmall.model.home;

public class RedPacketBean {

}
