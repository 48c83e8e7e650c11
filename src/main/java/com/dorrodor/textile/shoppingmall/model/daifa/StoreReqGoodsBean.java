package com.dorrodor.textile.shoppingmall.model.daifa;

import java.util.ArrayList;

/**
 * The drop-shipping goods rows of one store.
 */
public class StoreReqGoodsBean {

    public String store_id;
    public String storename;
    public ArrayList<ReqGoodsBean> mReqGoodsBeanList;
}
