package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * The drop-shipping goods rows of one store.
 */
public class StoreReqGoodsBean implements BaseModel {

    public String store_id;
    public String storename;
    public ArrayList<ReqGoodsBean> mReqGoodsBeanList;
}
