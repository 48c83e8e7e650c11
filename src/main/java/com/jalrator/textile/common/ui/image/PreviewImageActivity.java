/*
 * Full-screen pager that shows a list of image addresses, with an optional position indicator,
 * per-page captions and a save button. The static factories build the launching Intent with a
 * start position and the image list, plus thumbnails or texts. initDataFromIntent copies those
 * extras into fields that onCreate uses to build the pager, indicator and title. Each page is a
 * ZPhotoView that loads the image together with its thumbnail when one is given. A tap on a photo
 * or a back press closes the screen with a fade-out. Saving runs in the background and either
 * copies the cached image for the current page into the photo directory or downloads the original
 * there.
 */
package com.jalrator.textile.common.ui.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZPhotoView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.widget.NumberIndicator;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.Download;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PreviewImageActivity extends BaseActivity implements ZPhotoView.OnPhotoTapListener {
    protected ViewPager viewPager;
    /**
     * Indexed by pager position; thumbnails and texts, when present, are read with the same index.
     */
    ArrayList<String> images;
    ArrayList<String> thumbnails;
    ArrayList<String> texts;
    TextView titleView;
    NumberIndicator dotIndicator;
    int startPosition;
    boolean showDot;

    /**
     * 根据address初始化image列表，从第一张开始显示。
     */
    public static Intent getIntent(Context context, String address) {
        // A null or empty address yields an empty list, so the pager opens with no pages.
        ArrayList<String> images = new ArrayList<>();
        if (StringUtil.isNotEmpty(address)) {
            images.add(address);
        }
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("startPosition", 0);
        intent.putStringArrayListExtra("images", images);
        return intent;
    }


    /**
     * Captions are optional and may be shorter than images; a page past their end keeps the
     * previous caption.
     */
    private void updateTitle(int position) {
        if (ListUtil.isNotEmpty(texts) && ListUtil.size(texts) > position) {
            titleView.setText(texts.get(position));
        }
    }

    /**
     * 显示图片以及文字
     */
    public static Intent createTextsIntent(Context context, ArrayList<String> images, ArrayList<String> texts, int startPosition) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("startPosition", startPosition);
        intent.putStringArrayListExtra("images", images);
        intent.putStringArrayListExtra("texts", texts);
        return intent;
    }

    public static Intent newIntent(Context context, ArrayList<String> images, int startPosition) {
        return createImagesIntent(context, images, startPosition);
    }

    public static Intent createImagesIntent(Context context, ArrayList<String> images, int startPosition) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("startPosition", startPosition);
        intent.putStringArrayListExtra("images", images);
        return intent;
    }

    /**
     * The pager reads thumbnails with the same index as images, so a non-null thumbnails list
     * needs one entry per image.
     */
    public static Intent createThumbnailsIntent(Context context, ArrayList<String> images,
                                                ArrayList<String> thumbnails, int startPosition) {
        Intent intent = createImagesIntent(context, images, startPosition);
        intent.putStringArrayListExtra("thumbnails", thumbnails);
        return intent;
    }

    /**
     * Returns null when ZImage has no cached file for the URI; otherwise returns whatever
     * copyFileToPhotoDir gives for the copy into the photo directory.
     */
    private File findCachedFile(String image) {
        File file = ZImage.getCachedFile(image);
        if (file == null) {
            return null;
        }
        return ImageUtil.copyFileToPhotoDir(file);
    }

    @Override
    public void onPhotoTap(ZPhotoView imageView) {
        finish();
        overridePendingTransition(0, R.anim.pop_win_content_fade_out);
    }

    @Override
    protected void initDataFromIntent(Intent data) {
        // Missing extras come back as 0 for the position, null for the lists and true for the
        // indicator flag, which none of the factories set.
        startPosition = data.getIntExtra("startPosition", 0);
        images = data.getStringArrayListExtra("images");
        thumbnails = data.getStringArrayListExtra("thumbnails");
        texts = data.getStringArrayListExtra("texts");
        showDot = data.getBooleanExtra("is_show_dot", true);
    }

    void initView() {
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View btnSave) {
                // Finding, copying and preparing the file touch storage, so they run off the main
                // thread; the media scanner notice and event post are sent back to the UI thread.
                TaskUtil.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        String address = images.get(viewPager.getCurrentItem());
                        // Addresses without "http" are treated as local; a toast is shown and
                        // nothing is saved.
                        if (!address.contains("http")) {
                            ToastUtil.show(PreviewImageActivity.this, "本地图片无需下载");
                            return;
                        }
                        final String currentUri = getCurrentUri();
                        // When the displayed view reports the same URI as the address, the cached
                        // copy is saved; otherwise the original is downloaded.
                        boolean isCurrentPageImage = StringUtil.isEqual(address, currentUri);
                        if (isCurrentPageImage) {
                            final File file = findCachedFile(currentUri);
                            ToastUtil.show(PreviewImageActivity.this.getApplicationContext(), file != null ? "图片已保存到：" + file.getAbsolutePath() : "保存失败，无可用存储空间");
                            if (file != null) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ImageUtil.notifyMediaScanner(getApplicationContext(), file);
                                        EventBus.getDefault().post(new Download());
                                    }
                                });
                            }
                        } else {
                            final File photoFile = ImageUtil.getPhotoDir();
                            // A null photo directory means no usable storage, so the save stops
                            // before any download starts.
                            if (photoFile == null) {
                                ToastUtil.show(PreviewImageActivity.this.getApplicationContext(), "保存失败，无可用存储空间");
                                return;
                            }
                            DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
                            builder.setMethod("GET");
                            builder.setUrl(address);
                            builder.setObserver(new DataMiner.DataMinerObserver() {
                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    File cachedFile = findCachedFile(currentUri);
                                    if (cachedFile != null) {
                                        final File file = cachedFile;
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.show(PreviewImageActivity.this.getApplicationContext(), "图片已保存到：" + file.getAbsolutePath());
                                                ImageUtil.notifyMediaScanner(getApplicationContext(), file);
                                            }
                                        });
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(PreviewImageActivity.this.getApplicationContext(), "图片已保存到：" + photoFile.getAbsolutePath());
                                            ImageUtil.notifyMediaScanner(getApplication(), photoFile);
                                            EventBus.getDefault().post(new Download());
                                        }
                                    });
                                }
                            });
                            DataMiner miner = builder.build();
                            miner.showLoading(PreviewImageActivity.this, "正在保存图片...");
                            miner.download(photoFile);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the URI from the adapter's cached view for the current item; the cast holds because
     * getView below creates every page as a ZPhotoView.
     */
    protected String getCurrentUri() {
        BasePagerAdapter adapter = (BasePagerAdapter) viewPager.getAdapter();
        View view = adapter.getCachedView(viewPager.getContext(), viewPager.getCurrentItem());
        ZPhotoView imageView = (ZPhotoView) view;
        return imageView.getUri();
    }

    @Override
    protected boolean onActivityBack() {
        finish();
        overridePendingTransition(0, R.anim.pop_win_content_fade_out);
        return true;
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and before the content view is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        dotIndicator = (NumberIndicator) ViewUtil.findView(this, R.id.dot_indicator);
        titleView = (TextView) ViewUtil.findView(this, R.id.title);
        // showDot, images, texts and startPosition are read after super.onCreate, so by this point
        // they must already hold the intent's extras.
        if (showDot) {
            dotIndicator.setVisibility(View.VISIBLE);
            dotIndicator.setCount(ListUtil.size(images));
            dotIndicator.setPosition(startPosition);
            dotIndicator.setBackgroundResource(R.drawable.bg_indicator_circle);
        } else {
            dotIndicator.setVisibility(View.GONE);
        }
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
                // A non-null thumbnails list needs an entry at every image position, or this get
                // throws IndexOutOfBoundsException.
                imageView.loadWithThumbnail(images.get(position), thumbnails != null ? thumbnails.get(position) : null);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(lp);
                imageView.setOnPhotoTapListener(PreviewImageActivity.this);
                // Hook for subclasses to adjust each page; the base version changes nothing, and
                // its return value is ignored here.
                prepareView(imageView, position);
                return imageView;
            }
        });
        // The start page is set after the adapter and before the listener is added, so
        // onPageSelected does not fire for it. The title for the start page is therefore set by
        // the updateTitle call at the end of onCreate.
        viewPager.setCurrentItem(startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The indicator is updated only while it is shown, which requires showDot to have
                // been true.
                if (dotIndicator.isShown()) {
                    dotIndicator.setPosition(position);
                }
                updateTitle(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initView();
        updateTitle(startPosition);
    }

    /**
     * A subclass that returns another layout must keep the ids looked up in onCreate and initView.
     */
    int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    protected View prepareView(ZPhotoView imageView, int position) {
        return imageView;
    }
}
