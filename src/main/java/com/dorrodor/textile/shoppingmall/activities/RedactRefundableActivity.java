/*
 * Shows a refund request for editing or re-applying, chosen by the order number and flag passed in
 * the intent. The layout's RedactRefundableView does the loading and submitting. The activity sets
 * the title from the flag, hands the data to the view, forwards activity results to it and calls
 * commitApply when the confirm button is pressed. The confirm button appears only after the view
 * reports a detail model with a non-empty goods list.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundDetailModel;
import com.dorrodor.textile.shoppingmall.view.goods.RedactRefundableView;
import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

public class RedactRefundableActivity extends MoreMenuTitleBarActivity implements View.OnClickListener{
	private static final String REFUND_ORDER_SN = "refundOrderSn";
	private static final String IS_APPLY_AGAIN = "isApplyAgain";
	private RedactRefundableView lvRefund;
	private TextView tvSure;
	private String refundOrderSn;
	private boolean isApplyAgain;
	
	/**
	 * Pairs with initDataFromIntent, which reads the same two extras back by these keys.
	 */
	public static Intent getIntent(Context context,String refundOrderSn,boolean isApplyAgain){
		Intent intent = new Intent(context,RedactRefundableActivity.class);
		intent.putExtra(REFUND_ORDER_SN, refundOrderSn);
		intent.putExtra(IS_APPLY_AGAIN, isApplyAgain);
		return intent;
	}
	
	@Override
	protected void initDataFromIntent(Intent intent) {
		refundOrderSn = intent.getStringExtra(REFUND_ORDER_SN);
		// A missing flag defaults to false, which gives the edit title rather than the re-apply
		// one; refundOrderSn stays null when the extra is absent.
		isApplyAgain = intent.getBooleanExtra(IS_APPLY_AGAIN, false);
	}

	@Override
	protected void doRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	protected void doSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of screens the view starts come back to the activity, so they are passed on
		// after the base class has handled them.
		lvRefund.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.tv_sure){
			lvRefund.commitApply();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.dorrodor.textile.shoppingmall.R.layout.activity_redact_refundable);
		// The flag is read after super.onCreate, so it must already hold the intent value at this
		// point.
		if(isApplyAgain){
			setTitle("重新申请退货");
		}else{
			setTitle("编辑退货申请单");
		}
		lvRefund = (RedactRefundableView) findViewById(com.dorrodor.textile.shoppingmall.R.id.lv_refund);
		tvSure = (TextView) findViewById(com.dorrodor.textile.shoppingmall.R.id.tv_sure);
		// Data and callback are set before startLoad, so the first load result already decides
		// whether the confirm button shows.
		lvRefund.setData(refundOrderSn,isApplyAgain);
		lvRefund.setOnCallBack(new RedactRefundableView.OnCallBack() {
			@Override
			public void onCallBack(ErpRefundDetailModel refundDetailModel) {
				// Visibility is decided again on every callback, from ListUtil.isNotEmpty on the returned
				// goods list.
				if(ListUtil.isNotEmpty(refundDetailModel.getRefundOrderGoodsViewVOList())) {
					tvSure.setVisibility( View.VISIBLE);
				}else {
					tvSure.setVisibility( View.GONE);
				}
			}
		});
		//为控件设置事件监听
		tvSure.setOnClickListener(this);
		lvRefund.startLoad();
	}
	
}
