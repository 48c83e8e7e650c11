/*
 * Lists orders of one state in an OrderListView built in code, titled with the shortage-order
 * string. The order state travels as a string extra and is parsed back to an int. An optional pick
 * state is added as a request parameter before loading starts.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.order.list.OrderListView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

/**
 * 单状态的订单列表
 */

public class SingleStateOrderListActivity extends MoreMenuTitleBarActivity {

    public static String KEY_ORDER_STATE = "params_orderstate";
    public static String KEY_PICK_STATE = "params_pickstate";

    private int index = 0;
    private String pickState;

    public static Intent getIntent(Context context,  int orderState, String pickState) {
        Intent it = new Intent(context, SingleStateOrderListActivity.class);
        // 以字符串存入，与 initDataFromIntent 中的读取方式一致
        it.putExtra(KEY_ORDER_STATE, String.valueOf(orderState));
        it.putExtra(KEY_PICK_STATE, pickState);
        return it;
    }

    @Override
    protected void initDataFromIntent(Intent it) {
        // The string written by getIntent is parsed back, with 0 as the default given for when
        // parsing fails; for example, orderState 3 travels as "3" and comes back as 3.
        index = NumberUtil.parseIntOrDefault(it.getStringExtra(KEY_ORDER_STATE), 0);
        pickState = it.getStringExtra(KEY_PICK_STATE);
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

        OrderListView view = new OrderListView(this);
        setContentView(view);

        setTitle(R.string.title_shortage_order);

        view.setBackgroundResource(R.color.common_bg_dark);

        ArrayMap<String, String> params = new ArrayMap<>();
        // Only a non-blank pickState is sent as pick_state; null or blank leaves the map empty.
        if (StringUtil.isNotBlank(this.pickState)) {
            params.put("pick_state", pickState);
        }
        // The parsed index goes as the second argument, and params are set before startLoad so the
        // load starts with them in place.
        view.setParams(1, index, params);
        view.startLoad();
    }
}
