package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

/**
 * One store's part of the request for the extra fees (postage etc.) of a checkout.
 */
public class BatchBuyOtherFeeRequestModel implements BaseModel {

    public long store_id;
    public String goods_ids;
    public int num;
    public BigDecimal weight;
}
