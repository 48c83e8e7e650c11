/*
 * Search screen with two tabs: tab 0 searches goods and tab 1 searches factories, each backed by a
 * SearchPageView of keywords. A search from the keyboard, the search icon or a tapped keyword
 * opens GoodsListActivity for tab 0 and StoreListActivity for any other tab. Keyboard and icon
 * searches first record the key in the current tab's page if that page exists. The camera icon
 * starts an image search and is hidden while the box holds non-blank text. The pager adapter sets
 * pageView1 and pageView2 lazily, so every use checks them for null.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.search.SearchPageView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.search.SearchKeyWordLayout;

/**
 * 搜索界面
 *
 */

public class SearchActivity extends BaseActivity {
	/**
	 * Null until the adapter builds position 0.
	 */
	SearchPageView pageView1;
	/**
	 * Null until the adapter builds position 1.
	 */
	SearchPageView pageView2;
	@BindView(R2.id.tab_view)
	ZTabLayout tabView;
	@BindView(R2.id.view_pager)
	ZViewPager viewPager;
	@BindView(R2.id.search_edit)
	EditTextWithDelete searchEdit;
	
	@BindView(R2.id.iv_take_picture)
	ImageView ivTakePicture;
	

	private SearchPageView createPage(Context context, final int page) {
		SearchPageView pageView=new SearchPageView(context);
		pageView.setOnKeyWordClickListener(new SearchKeyWordLayout.OnKeyWordClickListener() {
			@Override
			public void onKeyWordClick(String key) {
				// The tapped keyword is shown in the box and searched at once; it is not passed to
				// addKey on this path.
				searchEdit.setText(key);
				toGoodsListActivity(key);
			}
		});
		// Page 0 gets type 0 and every other page gets type 1; with getCount of 2, only page 1
		// takes type 1.
		pageView.setType(page == 0 ? 0 : 1);
		pageView.startLoad();
		return pageView;
	}

	@Override
	protected void initDataFromIntent(Intent intent) {
	}
	
	public static Intent getIntent(Context context) {
		return new Intent(context, SearchActivity.class);
	}

	private void initTabLayout() {
		// Indicator width is 50 dp, converted to pixels for this screen's density.
		tabView.setIndicatorWidth(DensityUtil.dip2px(this, 50));
		tabView.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
		tabView.setTabProvider(new ZTabLayout.BqTabProvider() {
			@Override
			public View createTab(Context context, int position) {
				TextView textView = new TextView(context);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				textView.setGravity(Gravity.CENTER);
				return textView;
			}

			@Override
			public void setNormalState(View view, int position) {
				((TextView) view).setTextColor(getResources().getColor(R.color.common_text));
			}

			@Override
			public void setSelectState(View view, int position) {
				((TextView) view).setTextColor(getResources().getColor(R.color.common_orange));
			}

			@Override
			public void setTitle(View view, int position, CharSequence title) {
				((TextView) view).setText(title);
			}
		});
		// In onCreate this runs after initViewPager, so the pager already has its adapter when the
		// tabs are linked to it.
		tabView.setupWithViewPage(viewPager);
	}

	private void initViewPager() {
		viewPager.setAdapter(new BasePagerAdapter() {
			@Override
			protected View getView(Context context, int position) {
				// Each call builds a new page and overwrites the matching field, so each field
				// holds the latest page built for its position.
				if (position == 0) {
					pageView1=createPage(context, position);
					return pageView1;
				}else {
					pageView2=createPage(context, position);
					return pageView2;
				}
			}

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				if (position == 0) {
					return "商品";
				}
				return "厂家";
			}
		});
	}
	
	@Override
	protected void doSaveInstanceState(Bundle outState) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_search);
		// Binding must come before initViewPager and initTabLayout, because both dereference the
		// bound tabView and viewPager.
		ButterKnife.bind(this);
		initViewPager();
		initTabLayout();
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString().trim();
				// Camera-search icon visibility follows StringUtil.isNotBlank on the trimmed text.
				ivTakePicture.setVisibility(StringUtil.isNotBlank(text) ? View.GONE : View.VISIBLE);
			}
		});
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// trimOrEmpty strips surrounding blanks, so "  shoes " is searched and recorded as
				// "shoes".
				String key = StringUtil.trimOrEmpty(v.getText().toString());
				// Handled only for the IME search action with a key that StringUtil.isNotEmpty accepts.
				// Returning false leaves every other action to the default handling.
				if (StringUtil.isNotEmpty(key) && actionId== EditorInfo.IME_ACTION_SEARCH){
					// The key is recorded in the page of the tab shown now, before the screen is
					// left.
					int index=viewPager.getCurrentItem();
					if (index==0&&pageView1!=null){
						pageView1.addKey(key);
					}else if (index==1&&pageView2!=null){
						pageView2.addKey(key);
					}
					toGoodsListActivity(key);
					return true;
				}
				return false;
			}
		});
	}

	@Override
	protected void doRestoreInstanceState(Bundle savedInstanceState) {

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (pageView1!=null) {
			// Only the first page's keywords are refreshed on resume; the factory page keeps what
			// it loaded.
			pageView1.refreshHistory();
		}
	}

	@OnClick({R2.id.iv_search})
	public void onSearchViewClick(){
		String key = StringUtil.trimOrEmpty(searchEdit.getText().toString());
		// This follows the same path as the keyboard search action, for taps on the search icon.
		if (StringUtil.isNotEmpty(key)){
			int index=viewPager.getCurrentItem();
			if (index==0&&pageView1!=null){
				pageView1.addKey(key);
			}else if (index==1&&pageView2!=null){
				pageView2.addKey(key);
			}
			toGoodsListActivity(key);
		}
	}

	@OnClick(R2.id.iv_take_picture)
	public void onTakePicture() {
		ActivityFunction.startImageSearch(this);
	}


	private void toGoodsListActivity( String key){
		// The target is chosen by the tab shown at call time, not by which page raised the
		// keyword.
		int index = viewPager.getCurrentItem();
		if (index == 0){
			startActivity(GoodsListActivity.getIntent(this,key));
		}else{
			startActivity(StoreListActivity.getIntent(this,key));
		}
	}

	@OnClick({R2.id.iv_back})
	public void onViewClicked() {
		finish();
	}
}
