package com.dorrodor.textile.shoppingmall.model.synchorder;

public class BatchReviewModel {

}
