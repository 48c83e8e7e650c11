package com.dorrodor.textile.shoppingmall.model.store;

public class StoreModel {

}
