/*
 * Hosts one category view under a title bar and passes the screen's lifecycle to it: the view is
 * set up once in onCreate, after binding, then shown on every resume and hidden on every pause.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.goods.categorynew.GoodsCategoryViewNew;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class GoodsCategoryActivity extends TitleBarActivity {

	@BindView(R2.id.goodsCategoryView)
	GoodsCategoryViewNew goodsCategoryView;

	@Override
	protected void initDataFromIntent(Intent intent) {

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
		setContentView(R.layout.activity_goods_category);
		setTitle("分类");

		// Binding must come before onPageInit, because goodsCategoryView is filled only by
		// ButterKnife and would still be null if the view were called first.
		ButterKnife.bind(this, this);

		goodsCategoryView.onPageInit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		goodsCategoryView.onPageShow();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hide is tied to onPause, so it pairs with the show in onResume.
		goodsCategoryView.onPageHide();
	}
}
