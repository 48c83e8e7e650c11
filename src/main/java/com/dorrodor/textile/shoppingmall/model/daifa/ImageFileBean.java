package com.dorrodor.textile.shoppingmall.model.daifa;

public class ImageFileBean {

}
