/*
 * Runs the first-launch guide: three bundled images in a ViewPager with a SmartTabLayout
 * indicator, where a tap on the last image leaves the guide. enterApp then opens the advertising
 * screen if an ad picture is stored in the "ADV" preferences, or the home route otherwise. It
 * appends any chainUriForMain extra and finishes this screen. On create a privacy dialog may
 * appear, and refusing it closes the guide. GuidePageAdapter serves the page views that onCreate
 * builds up front.
 */
package com.dorrodor.textile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorrodor.textile.user.view.privacystate.PrivacyStateDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.util.ArrayList;

public class IntroductoryPageActivity extends BaseActivity {
    ViewPager viewPager;
    int[] imgarr;
    ArrayList<View> pageViews;

    private String pic;
    private String chainUriForMain;
    /**
     * Set on the first tap of the last image, so repeated taps open only one next screen.
     */
    private boolean isEnd = false;

    @Override
    protected void initDataFromIntent(Intent intent) {
        chainUriForMain = intent.getStringExtra("chainUriForMain");
    }

    private void enterApp() {
        SharedPreferences mPreferences = getSharedPreferences("ADV", MODE_PRIVATE);
        pic = mPreferences.getString("PIC", "");
        // An empty stored picture means no ad, so home opens directly; otherwise the advertising
        // screen shows the picture first.
        if (pic == null || pic.equals("")) {
            String path = Router.buildUri("Home");
            Router.open(this, StringUtil.isNotBlank(chainUriForMain) ? Router.appendChainUri(path, chainUriForMain) : path);
            finish();
        } else {
            String path = Router.buildUri("advertising");
            Router.open(this, StringUtil.isNotBlank(chainUriForMain) ? Router.appendChainUri(path, chainUriForMain) : path);
            finish();
        }
    }

    /**
     * Plain launch intent with no extras, so chainUriForMain stays null unless a caller adds it.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, IntroductoryPageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introductory_page);
        imgarr = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
        viewPager = (ViewPager) findViewById(R.id.viewPager1);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagerTabLayout);
        // 获取要切换的布局
        pageViews = new ArrayList<>();
        // 我从本地添加静态3张图
        for (int i = 0; i < imgarr.length; i++) {
            // Inflated without a parent; the adapter attaches it to the pager in instantiateItem.
            View view = getLayoutInflater().inflate(R.layout.item_introductory_page, null);
            ImageView img = (ImageView) view.findViewById(R.id.first_img);
            img.setImageResource(imgarr[i]);
            // Only the last guide page reacts to taps.
            if (i == imgarr.length - 1) {
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isEnd) {
                            isEnd = true;
                            enterApp();
                        }
                    }
                });
            }
            pageViews.add(view);
        }

        // 设置适配器
        viewPager.setAdapter(new GuidePageAdapter());
        viewPagerTab.setViewPager(viewPager);
        showStateDialog();
    }
    private void showStateDialog() {
        AppStoreManager appStoreManager = AppStoreManager.getInstance();
        boolean isAggress = SettingManager.getBoolean("isAggress");
        // The dialog shows only for the default store and only until the user agrees, since the
        // accept action stores isAggress as true.
        if (appStoreManager.isDefaultStore() && !isAggress) {
            PrivacyStateDialog dialog = PrivacyStateDialog.create(this, new Runnable() {
                @Override
                public void run() {
                    // Refusing records false, so the dialog returns on the next launch, and closes
                    // the guide.
                    SettingManager.putBoolean("isAggress", false);
                    finish();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    SettingManager.putBoolean("isAggress", true);
                }
            });
            dialog.show();
        }
    }
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    // 适配器
    class GuidePageAdapter extends PagerAdapter {

        // 销毁position位置的界面
        @Override
        public void destroyItem(View v, int position, Object object) {
            ((ViewPager) v).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {

        }

        // 获取当前窗体界面数
        @Override
        public int getCount() {
            // Page count follows pageViews, so the pager shows exactly the three prebuilt views.
            return pageViews.size();
        }

        // 判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(View v, Object object) {
            // instantiateItem returns the view itself as the key, so an identity comparison
            // matches each page.
            return v == object;
        }


        // 初始化position位置的界面
        @Override
        public Object instantiateItem(View v, int position) {

            ((ViewPager) v).addView(pageViews.get(position));
            // Views are reused from pageViews rather than inflated per call, and destroyItem
            // removes them from the pager.
            return pageViews.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, so restoreState has nothing to restore.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public int getItemPosition(Object object) {
            // The default reports POSITION_UNCHANGED, so notifyDataSetChanged never re-creates
            // pages.
            return super.getItemPosition(object);
        }
    }


}
