/*
 * Shows one goods item through a GoodsDetailView that is built in code and used as the whole
 * content view. initDataFromIntent stores the goods id, and onCreate hands it to the view's
 * startLoad after the status bar is set up. After that, pause, resume, destroy and configuration
 * changes are passed on to that same view instance.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.goods.detail.GoodsDetailView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.statusBarUtiles.StatusBarUtil;

public class GoodsDetailActivity extends BaseActivity {
	/**
	 * Two extra keys are accepted. getIntent writes only this one, and the second key is read as a
	 * fallback when this one is missing or empty.
	 */
	private static final String KEY_GOODS_ID = "param_goodsid";
	private static final String KEY_GOODS_ID2 = "params_goodsid";
	private GoodsDetailView detailView2;
	private String goodsId;

	public static Intent getIntent(Context context, String goodsId) {
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra(KEY_GOODS_ID, goodsId);
		return intent;
	}

	@Override
	protected void initDataFromIntent(Intent intent)
	{
		goodsId = intent.getStringExtra(KEY_GOODS_ID);
		if(StringUtil.isEmpty(goodsId)) {
			goodsId = intent.getStringExtra(KEY_GOODS_ID2);
		}
	}

	@Override
	protected void doSaveInstanceState(Bundle outState)
	{
	}

	@Override
	protected void doRestoreInstanceState(Bundle savedInstanceState)
	{

	}

	public void initStatusBar() {
		StatusBarUtil.setRootViewFitSystemWindows(this, false);
		StatusBarUtil.setTranslucentStatus(this);
		// The dark-text call reports whether it worked, and only a false result switches to the
		// plain white status-bar colour.
		boolean flag = StatusBarUtil.setStatusBarDarkTheme(this, true);
		if (!flag) {// 不能改字体颜色
			StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
		}
	}

	@Override
	protected boolean onActivityBack() {
		return super.onActivityBack();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// detailView2 is assigned only in onCreate, so this callback and the other forwarding
		// callbacks rely on onCreate having run.
		detailView2.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBar();
		detailView2 = new GoodsDetailView(this, this);
		setContentView(detailView2);
		detailView2.startLoad(goodsId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		detailView2.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		detailView2.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		detailView2.onResume();
	}
}
