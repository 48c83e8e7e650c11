/*
 * Shows downloadable material for one goods item. onCreate shows a loading dialog and asks
 * GoodsMiners for the material, sending a fresh random 16-character string and the current time.
 * On success, work on the UI thread builds an image tab and a video tab from the returned model.
 * On error the dialog is only dismissed. The tabs use custom views styled by a selection listener.
 * If the video list is empty, the tab bar is hidden and swiping is turned off, which leaves only
 * the image page.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.DownloadEncipherMaterialModel;
import com.dorrodor.textile.shoppingmall.model.goods.DownloadMaterialModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.downloadimage.ImageDownloadFragment;
import com.dorrodor.textile.shoppingmall.view.downloadimage.VideoDownloadFragment;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.AesUtils;

import java.util.ArrayList;

public class DownloadPrintActivity extends BaseActivity {


  @BindView(R.id.tv_out)
  ImageView ivOut;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  /**
   * titleList and views are parallel lists: the title at index i names the fragment at index i.
   * Both are created in initTabView, so they stay null until a load succeeds.
   */
  private ArrayList<String> titleList;
  private ArrayList<Fragment> views;
  @BindView(R.id.viewpager)
  ZViewPager viewpager;
  private static final String KEY_GOODS_COMMONID = "goods_commonid";
  private static final String KEY_STORE_ID = "store_id";
  private static final String KEY_GOODS_NAME = "goods_name";
  private String goodsCommonid;
  private String goodsName;
  private String storeId;

  /**
   * The three strings are stored under their keys and read back by initDataFromIntent.
   */
  public static Intent getIntent(Context context,String storeId,String goodsCommonid,String goodsName) {
    Intent intent = new Intent(context, DownloadPrintActivity.class);
    intent.putExtra(KEY_GOODS_COMMONID, goodsCommonid);
    intent.putExtra(KEY_STORE_ID, storeId);
    intent.putExtra(KEY_GOODS_NAME, goodsName);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_download_print);
    ButterKnife.bind(this);
    // Sends goodsCommonid and storeId, so initDataFromIntent must have filled them before this
    // call.
    downloadMaterial();
  }

  @Override
  protected void initDataFromIntent(Intent intent) {
    goodsCommonid = intent.getStringExtra(KEY_GOODS_COMMONID);
    storeId = intent.getStringExtra(KEY_STORE_ID);
    goodsName = intent.getStringExtra(KEY_GOODS_NAME);
  }

  @Override
  protected void doSaveInstanceState(Bundle outState) {

  }

  @Override
  protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  @OnClick({R.id.tv_out})
  public void onViewClicked(View view) {
    // tv_out is the only id bound to this handler, and tapping it closes the screen.
    switch(view.getId()) {
      case R.id.tv_out:
        finish();
        break;
    }
  }

  private void downloadMaterial() {
    LoadingDialog.show(this, "加载中...");
    // A new random 16-character string is made for each request and sent with the current time in
    // milliseconds.
    String cupId = AesUtils.randomString(16);
    DataMiner dataMiner = ZData.create(GoodsMiners.class).downloadMaterial(goodsCommonid, storeId, cupId, System.currentTimeMillis(), new DataMiner.DataMinerObserver() {
      @Override
      public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        // The dismiss is posted with runOnUiThread so it runs on the main thread, whichever thread
        // calls the observer.
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            LoadingDialog.dismiss();
          }
        });
        return false;
      }
      @Override
      public void onDataSuccess(DataMiner dataMiner) {
        final GoodsMiners.DownloadMaterialEncipherEntity body = (GoodsMiners.DownloadMaterialEncipherEntity) dataMiner.getData();
        final DownloadEncipherMaterialModel responseData = body.getResponseData();
        // Tabs are built only when both responseData and its data model are present. Otherwise the
        // dialog closes and the pager stays without an adapter.
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            LoadingDialog.dismiss();
            if (responseData != null) {
              DownloadMaterialModel dataModel = responseData.getDataModel();
              if(dataModel!=null){
                initTabView(dataModel);
              }

            }
          }
        });
      }
    });
    dataMiner.setShowError(false);
    dataMiner.start();
  }

  private void initTabView(DownloadMaterialModel dataModel) {
    titleList = new ArrayList<>();
    views = new ArrayList<>();
    titleList.add("图片下载");
    titleList.add("视频下载");
    ImageDownloadFragment imageDownloadFragment = new ImageDownloadFragment(this, dataModel.getGoods_images_data(),dataModel.getInfo_image_data(),goodsName,goodsCommonid);
    views.add(imageDownloadFragment);
    VideoDownloadFragment videoDownloadFragment =new VideoDownloadFragment(this, dataModel.getVideo_data());
    views.add(videoDownloadFragment);
    // Serves pages straight from the two lists, so the page count equals the number of titles
    // (here 2).
    FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public int getCount() {
        return titleList.size();
      }

      @Override
      public Fragment getItem(int position) {
        return views.get(position);
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return titleList.get(position);
      }

    };
    viewpager.setAdapter(adapter);
    // setupWithViewPager adds tabs from the adapter's page titles. removeAllTabs then drops them,
    // so the custom-view tabs added in the loop below replace them.
    tabLayout.setupWithViewPager(viewpager);
    viewpager.setOffscreenPageLimit(1);
    tabLayout.removeAllTabs();
    // The listener is set before any tab is added. Adding the first tab to an empty layout selects
    // it, so tab 0 gets the selected style through this listener.
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        viewpager.setCurrentItem(tab.getPosition());
        // getCustomView is non-null here because every tab added below gets its custom view before
        // addTab.
        TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
        ImageView view = tab.getCustomView().findViewById(R.id.view_bg);
        // Selected tab: 16sp bold text in the color_ff3939 resource, with the view_bg image shown.
        // onTabUnselected reverts this to 14sp normal text in color_333333, with the image gone.
        textView.setTextSize(16);
        textView.setFocusable(true);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.color_ff3939));
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
        ImageView view = tab.getCustomView().findViewById(R.id.view_bg);
        textView.setTextSize(14);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        textView.setFocusable(false);
        view.setVisibility(View.GONE);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    for (int i = 0; i < titleList.size(); i++) {
      TabLayout.Tab tab = tabLayout.newTab();
      View inflate = LayoutInflater.from(this).inflate(R.layout.tab_layout_text_view, null);
      TextView textView = inflate.findViewById(R.id.tv_text);
      textView.setText(titleList.get(i));
      tab.setCustomView(inflate);
      // Only tabs after the first get the unselected colour here; tab 0 is styled by the listener
      // when it is added.
      if (i != 0) {
        textView.setTextColor(getResources().getColor(R.color.color_333333));
      }
      tabLayout.addTab(tab);
    }
    viewpager.setCurrentItem(0);
    // With no video data the video tab cannot be reached: the tabs are hidden and swiping is off.
    if(ListUtil.isEmpty(dataModel.getVideo_data())){
      tabLayout.setVisibility(View.GONE);
      viewpager.setScrollable(false);
    }
  }
}
