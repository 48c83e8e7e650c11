package com.dorrodor.textile.shoppingmall.model.order;

import com.dorrodor.textile.user.pay.model.Payment;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * What the order buttons need of an order, from the list (Order) or the detail (OrderDetail).
 */
public interface OrderInterface {

    String getOrderId();

    String getPayMoney();

    ArrayList<Payment> getPaymentList();

    String getShippingCode();

    BigDecimal getShipping_fee_deduction();
}
