/*
 * Shows a filter panel anchored at the top, with order search fields, and turns what is entered
 * into a parameter map. Reset empties every field and keeps the panel open. Confirm builds the map
 * from the non-blank fields, posts it on the default EventBus inside an OrderUpdateEvent, then
 * dismisses. The public constructor fills the fields through ButterKnife binding, so the buttons
 * work only once binding has run.
 */
package com.dorrodor.textile.shoppingmall.view.order.list;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;

import org.greenrobot.eventbus.EventBus;

public class OrderFilterDialog extends DialogView {

    /**
     * Package-private so the binding class can assign these fields directly.
     */
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.ed_order_no)
    EditTextWithDelete etOrderNo;
    @BindView(R.id.ed_order_goods_no)//订单商品编号
    EditTextWithDelete etOrderGoodsNo;
    @BindView(R.id.et_logistics_code)
    EditTextWithDelete etLogisticsCode;
    @BindView(R.id.et_addressee_name)//收件人姓名
    EditTextWithDelete etAddresseeName;
    @BindView(R.id.et_addressee_phone)//收件人电话
    EditTextWithDelete etAddresseePhone;
    @BindView(R.id.et_store_name)//店铺名称
    EditTextWithDelete etStoreName;
    @BindView(R.id.ed_order_goods_name)//订单商品名称
    EditTextWithDelete edOrderGoodsName;

    @OnClick({R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_reset:
                clean();
                break;
            case R.id.tv_sure:
                sure();
                dismiss();
                break;
            default:
                break;
        }
    }

    private void clean() {
        // Clears text only; nothing is posted, so the list keeps its current filter until confirm.
        etMinPrice.setText("");
        etOrderNo.setText("");
        etOrderGoodsNo.setText("");
        etLogisticsCode.setText("");
        etAddresseeName.setText("");
        etAddresseePhone.setText("");
        etStoreName.setText("");
        edOrderGoodsName.setText("");
    }

    private ArrayMap<String, String> sure() {
        // Each field is added only when it has non-whitespace text, under a fixed key and
        // untrimmed; if every field is blank the event carries an empty map.
        ArrayMap<String, String> mapParams = new ArrayMap<>(); //过滤参数
        if (StringUtil.isNotBlank(etOrderNo.getText().toString())) {
            mapParams.put("order_sn", etOrderNo.getText().toString());
        }
        if (StringUtil.isNotBlank(etOrderGoodsNo.getText().toString())) {
            mapParams.put("rec_id", etOrderGoodsNo.getText().toString());
        }
        if (StringUtil.isNotBlank(etStoreName.getText().toString())) {
            mapParams.put("store_name", etStoreName.getText().toString());
        }
        if (StringUtil.isNotBlank(etAddresseeName.getText().toString())) {
            mapParams.put("address_name", etAddresseeName.getText().toString());
        }
        if (StringUtil.isNotBlank(etAddresseePhone.getText().toString())) {
            mapParams.put("address_phone", etAddresseePhone.getText().toString());
        }
        if (StringUtil.isNotBlank(etMinPrice.getText().toString())) {
            mapParams.put("order_price", etMinPrice.getText().toString());
        }
        if (StringUtil.isNotBlank(etLogisticsCode.getText().toString())) {
            mapParams.put("shipping_code", etLogisticsCode.getText().toString());
        }
        if (StringUtil.isNotBlank(edOrderGoodsName.getText().toString())) {
            mapParams.put("goods_name", edOrderGoodsName.getText().toString());
        }

        // Subscribers such as the order list receive the map through this event.
        EventBus.getDefault().post(new OrderUpdateEvent(mapParams));
        return mapParams;
    }

    private OrderFilterDialog(Context context, int theme, int layout) {
        super(context, theme, layout);
    }


    public OrderFilterDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.dialog_order_filter);
        // Binding needs the view the base constructor inflated, so it runs after this(...).
        ButterKnife.bind(this, getView());
        setAnimation(R.style.TopToBottomAnim);
        // Anchored to the top edge with a top-to-bottom animation.
        setGravity(Gravity.TOP);
    }

}
