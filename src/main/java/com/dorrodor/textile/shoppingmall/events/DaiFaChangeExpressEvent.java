package com.dorrodor.textile.shoppingmall.events;

import com.dorrodor.textile.shoppingmall.model.daifa.ExpressBean;

/**
 * Another express was chosen for the drop-shipping order.
 */
public class DaiFaChangeExpressEvent {

    public final ExpressBean data;

    public DaiFaChangeExpressEvent(ExpressBean data) {
        this.data = data;
    }
}
