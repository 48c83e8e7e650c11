/*
 * Full-screen image viewer that pages through image URLs passed in the launching Intent. It can
 * also show optional thumbnails, per-page captions and a position indicator. initDataFromIntent
 * fills the fields from the extras, and onCreate builds the pager, indicator and title from them.
 * currentPosition follows the selected page and is handed back to the caller as "selectPosition"
 * when the user taps a photo or goes back. A save button asks for storage permission and then
 * downloads the current image on a worker thread. A search button passes the current page's URL to
 * an image search.
 */
package com.jalrator.textile.common.ui.image;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalrator.android.framework.image.ZPhotoView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.widget.NumberIndicator;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.DownloadImageUtil;
import com.jalrator.textile.common.ui.PermissionInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能: 图片预览
 *
 */
public class PreviewImageGoodsDetailesActivity extends BaseActivity implements ZPhotoView.OnPhotoTapListener {

    /**
     * Page URLs, one pager page per entry; thumbnails and texts are looked up by the same page
     * position.
     */
    ArrayList<String> images;
    /**
     * When present, this list needs at least as many entries as images, because getView indexes it
     * by page position without a size check.
     */
    ArrayList<String> thumbnails;//缩略图
    /**
     * Captions for the title view; if this list is shorter than images, later pages keep the last
     * caption shown.
     */
    ArrayList<String> texts;
    boolean showDotIndicator;
    /**
     * Page currently selected, kept in step by setCurrentPosition; startPosition is only the page
     * to open on.
     */
    int currentPosition;
    int startPosition;
    NumberIndicator dotIndicator;
    TextView titleView;
    TextView searchByImageView;
    protected ViewPager viewPager;

    /**
     * Single-image launcher: a null or empty URL yields an empty list, so the pager has zero
     * pages. No texts or thumbnails extras are set, so the title stays hidden.
     */
    public static Intent getIntent(Context context, String imageUrl) {
        ArrayList<String> imageList = new ArrayList<>();
        if (StringUtil.isNotEmpty(imageUrl)) {
            imageList.add(imageUrl);
        }
        final Intent intent = new Intent(context, PreviewImageGoodsDetailesActivity.class);
        intent.putExtra("startPosition", 0);
        intent.putStringArrayListExtra("images", imageList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        dotIndicator = (NumberIndicator) ViewUtil.findView(this, R.id.dot_indicator);
        titleView = (TextView) ViewUtil.findView(this, R.id.title);

        searchByImageView = (TextView) ViewUtil.findView(this, R.id.tv_search_by_image);
        searchByImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the search only when there is a list and an entry at the selected page.
                if(ListUtil.isNotEmpty(images) && ListUtil.get(images, currentPosition) != null){
                    ActivityFunction.searchByImage(PreviewImageGoodsDetailesActivity.this, images.get(currentPosition));
                }
            }
        });

        // is_show_dot defaults to true in initDataFromIntent, so the indicator shows unless the
        // caller turns it off.
        if (showDotIndicator) {
            dotIndicator.setVisibility(View.VISIBLE);
            dotIndicator.setCount(ListUtil.size(images));
            dotIndicator.setPosition(startPosition);
            dotIndicator.setBackgroundResource(R.drawable.bg_indicator_circle);
        } else {
            dotIndicator.setVisibility(View.GONE);
        }

        // The title is hidden when no captions were passed, so setCurrentPosition's text updates
        // are then never visible.
        titleView.setVisibility(ListUtil.isEmpty(texts) ? View.GONE : View.VISIBLE);

        viewPager = (ViewPager) ViewUtil.findView(this, R.id.view_pager);
        viewPager.setAdapter(new BasePagerAdapter() {

            @Override
            public int getCount() {
                return ListUtil.size(images);
            }

            @Override
            protected View getView(Context context, int position) {
                ZPhotoView imageView = new ZPhotoView(context);
                String imgUrl = images.get(position);
                // A missing thumbnails extra gives a null thumbnail, and the page loads the full
                // image only.
                String thumbnailUrl = thumbnails != null ? thumbnails.get(position) : null;
                imageView.loadWithThumbnail(imgUrl, thumbnailUrl);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setOnPhotoTapListener(PreviewImageGoodsDetailesActivity.this);
                // Hook for subclasses to dress the page; the base version returns the view
                // unchanged and the return value is ignored here.
                decoratePageView(imageView, position);
                return imageView;
            }
        });

        // The initial page is set before the listener below is added, so onPageSelected does not
        // fire for it. That is why setCurrentPosition(startPosition) is called by hand afterwards.
        viewPager.setCurrentItem(startPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // isShown is false when the indicator was set GONE, so it is only moved when it is
                // visible.
                if (dotIndicator.isShown()) {
                    dotIndicator.setPosition(position);
                }
                setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Syncs the caption and currentPosition for the initial page, which the page-change
        // listener never reports.
        setCurrentPosition(startPosition);

        initView();
    }


    @Override
    protected void doSaveInstanceState(Bundle bundle) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle bundle) {
    }

    /**
     * Updates the caption only when one exists for the position, but always stores the position.
     * For example, with 2 texts and position 3, the title keeps its old text and currentPosition
     * becomes 3.
     */
    private void setCurrentPosition(int position) {
        if (ListUtil.isNotEmpty(texts) && ListUtil.size(texts) > position) {
            titleView.setText(texts.get(position));
        }
        currentPosition = position;
    }

    protected View decoratePageView(ZPhotoView view, int position) {
        return view;
    }

    @Override
    public void onPhotoTap(ZPhotoView view) {
        Intent intent = new Intent();
        intent.putExtra("selectPosition", currentPosition);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.pop_win_content_fade_out);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        startPosition = intent.getIntExtra("startPosition", 0);
        images = intent.getStringArrayListExtra("images");
        thumbnails = intent.getStringArrayListExtra("thumbnails");
        texts = intent.getStringArrayListExtra("texts");
        showDotIndicator = intent.getBooleanExtra("is_show_dot", true);
    }


    /**
     * Save flow: the download runs only when every requested permission is granted. Partial grants
     * and denials only show a toast, and the toast text depends on whether the denial is
     * permanent.
     */
    void initView() {
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(PreviewImageGoodsDetailesActivity.this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor(PreviewImageGoodsDetailesActivity.this, "权限说明：用于保存图片"))
                        .unchecked()
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted( List<String> permissions, boolean all) {
                                if (!all) {
                                    ToastUtil.show(PreviewImageGoodsDetailesActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                    return;
                                }
                                downloadCurrentImage();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtil.show(PreviewImageGoodsDetailesActivity.this, "被永久拒绝授权，请手动授予存储权限");
                                } else {
                                    ToastUtil.show(PreviewImageGoodsDetailesActivity.this, "获取权限失败");
                                }
                            }
                        });
            }
        });
    }

    /**
     * Takes the page from viewPager.getCurrentItem rather than currentPosition; both follow the
     * same selection.
     */
    private void downloadCurrentImage() {
        if (ListUtil.isEmpty(images)) {
            return;
        }
        String imageUrl = images.get(viewPager.getCurrentItem());
        if (StringUtil.isBlank(imageUrl)) {
            return;
        }

        if(!imageUrl.contains("http")){
            ToastUtil.show(this, "本地图片无需下载");
            return;
        }

        final String finalUrl = imageUrl;
        // A fresh single-thread executor serves each save. shutdown() after submitting lets the
        // queued task finish and then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadImageUtil.downloadImage(PreviewImageGoodsDetailesActivity.this, finalUrl);
                // The success toast is posted to the UI thread once downloadImage returns.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(PreviewImageGoodsDetailesActivity.this, "下载成功");
                    }
                });
            }
        });
        executor.shutdown();
    }

    /**
     * Overload kept as a thin alias for getIntentWithTexts.
     */
    public static Intent getIntent(Context context, ArrayList<String> images, ArrayList<String> texts, int startPosition) {
        return getIntentWithTexts(context, images, texts, startPosition);
    }

    /**
     * Sets no thumbnails or is_show_dot extras, so pages load without thumbnails and the indicator
     * is shown.
     */
    public static Intent getIntentWithTexts(Context context, ArrayList<String> images, ArrayList<String> texts, int startPosition) {
        final Intent intent = new Intent(context, PreviewImageGoodsDetailesActivity.class);
        intent.putExtra("startPosition", startPosition);
        intent.putStringArrayListExtra("images", images);
        intent.putStringArrayListExtra("texts", texts);
        return intent;
    }

    @Override
    protected boolean onActivityBack() {
        Intent intent = new Intent();
        intent.putExtra("selectPosition", currentPosition);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.pop_win_content_fade_out);
        return true;
    }

    /**
     * Subclasses can swap the layout, but it must still contain every view id looked up in
     * onCreate and initView.
     */
    int getLayoutId() {
        return R.layout.activity_preview_image_goods_detailes;
    }
}
