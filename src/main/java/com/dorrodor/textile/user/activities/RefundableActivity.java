/*
 * Drives a return application. The order number and optional goods ids travel in the intent, and
 * onCreate passes them to RefundableGoodsListView to load. The list's callback then shows or hides
 * the confirm button and the tip based on the loaded model. Confirm calls commitApply on the list,
 * and every activity result is also forwarded to the list.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.refund.RefundableModelNew;
import com.dorrodor.textile.user.view.refund.RefundableGoodsListView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

/**
 * Return application for one order. Optional goods ids (comma-separated) narrow the list to
 * those goods.
 */
public class RefundableActivity extends MoreMenuTitleBarActivity {

    public static Intent getIntent(Context context, String orderSn, String goodsIds) {
        Intent intent = new Intent(context, RefundableActivity.class);
        intent.putExtra(P_ORDER_SN, orderSn);
        // The goods-ids extra is left out when empty, so the receiving side reads null for it.
        if (StringUtil.isNotEmpty(goodsIds)) {
            intent.putExtra(P_GOODS_IDS, goodsIds);
        }
        return intent;
    }

    private static final String P_ORDER_SN = "order_sn";
    private static final String P_GOODS_IDS = "ids";


    @BindView(R2.id.lv_refund)
    RefundableGoodsListView lvRefund;

    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_sure)
    TextView tvSure;

    private String orderSn;
    private String goodsIds;

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        orderSn = intent.getStringExtra(P_ORDER_SN);
        // Null when no goods ids were passed.
        goodsIds = intent.getStringExtra(P_GOODS_IDS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request or result code, and the list view decides
        // what to do with it.
        lvRefund.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refundable_list);
        ButterKnife.bind(this);
        setTitle("申请退货");
        lvRefund.startLoad(orderSn, goodsIds);
        lvRefund.setOnCallBack(new RefundableGoodsListView.OnCallBack() {
            @Override
            public void onCallBack(RefundableModelNew model) {
                // Confirm is visible only when the loaded goods list has entries, and it is hidden
                // again on a reload that returns none.
                if (ListUtil.isNotEmpty(model.getGoods_list())) {
                    tvSure.setVisibility(View.VISIBLE);
                }else{
                    tvSure.setVisibility(View.GONE);
                }

                // The tip is shown only when its text is non-empty, and its text is set only in
                // that case.
                if (StringUtil.isEmpty(model.getRefund_tip())) {
                    tvTip.setVisibility(View.GONE);
                } else {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText(model.getRefund_tip());
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick({R2.id.tv_tip, R2.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the confirm button has a branch; a tap on the tip reaches this handler and does
        // nothing.
        if (id == R.id.tv_sure) {
            lvRefund.commitApply();
        }
    }
}
