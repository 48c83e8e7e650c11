/*
 * Opens the order settlement screen for either a cart checkout or a direct purchase. Callers build
 * the launch intent with one of the two getIntent overloads. initDataFromIntent copies the extras
 * into fields. onCreate then binds the layout and, depending on ifcart, hands either the cart ids
 * or the goods ids and quantities to SettlementOrderView to request the order data.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.settlementorder.SettlementOrderView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 结算订单界面
 */
public class SettlementOrderActivity extends TitleBarActivity {

    private static final String KEY_CART_IDS = "cart_ids";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_IF_CART = "ifcart";
    private static final String KEY_GOODS_IDS = "goods_ids";
    private static final String KEY_GOODS_NUM = "goods_num";
    /**
     * These are the values for ifcart. onCreate treats only 1 (FROM_CART) as the cart path; 0 and
     * any other value take the buy path.
     */
    public static final int FROM_BUY = 0;
    public static final int FROM_CART = 1;

    @BindView(R.id.settlement_order_view)
    SettlementOrderView settlementOrderView;

    private String cart_ids;
    private String goods_ids;
    private String goods_num;
    private int ifcart;

    @Override
    protected void initDataFromIntent(Intent it) {
        // A missing ifcart extra reads as 0, so such a launch goes down the buy path with whatever
        // goods extras are present.
        ifcart = it.getIntExtra(KEY_IF_CART, 0);
        cart_ids = it.getStringExtra(KEY_CART_IDS);
        goods_ids = it.getStringExtra(KEY_GOODS_IDS);
        goods_num = it.getStringExtra(KEY_GOODS_NUM);
    }

    /**
     * The cart launch sets only cart ids and ifcart, so goods_ids and goods_num read back as null.
     */
    public static Intent getIntent(Context context, String cart_ids, int ifcart) {
        Intent intent = new Intent(context, SettlementOrderActivity.class);
        intent.putExtra(KEY_CART_IDS, cart_ids);
        intent.putExtra(KEY_IF_CART, ifcart);
        return intent;
    }

    /**
     * The buy launch sets goods ids, quantities and ifcart but no cart ids; passing FROM_CART here
     * would send null cart ids to the view.
     */
    public static Intent getIntent(Context context, String goods_ids, String goods_num, int ifcart) {
        Intent intent = new Intent(context, SettlementOrderActivity.class);
        intent.putExtra(KEY_GOODS_IDS, goods_ids);
        intent.putExtra(KEY_GOODS_NUM, goods_num);
        intent.putExtra(KEY_IF_CART, ifcart);
        return intent;
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_order);
        ButterKnife.bind(this);
        setTitle("结算订单");
        if(ifcart == 1) {
            settlementOrderView.setRequestDataFromCart(cart_ids,ifcart);
        } else {
            settlementOrderView.setRequestDataFromBuy(goods_ids,goods_num,ifcart);
        }
    }
}
