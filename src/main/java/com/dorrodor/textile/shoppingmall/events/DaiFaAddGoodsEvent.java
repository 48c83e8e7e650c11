package com.dorrodor.textile.shoppingmall.events;

import com.dorrodor.textile.shoppingmall.model.daifa.ReqGoodsBean;

/**
 * A goods row was added to the drop-shipping order.
 */
public class DaiFaAddGoodsEvent {

    public final ReqGoodsBean bean;

    public DaiFaAddGoodsEvent(ReqGoodsBean bean) {
        this.bean = bean;
    }
}
