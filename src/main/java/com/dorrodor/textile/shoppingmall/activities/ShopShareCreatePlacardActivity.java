/*
 * Shows a poster page from a URL in an embedded web view and lets the user save it as an image or
 * share it. The page is loaded with JavaScript enabled, and a bridge named control lets it toggle
 * the bottom panel. Saving and sharing both call the page's setShow(), wait 300 ms, snapshot the
 * whole page into a bitmap, then call setShow() again. Saving also asks for storage permission
 * first and writes a JPEG. For store shares, three checkboxes call page functions for the sales,
 * goods and fans counts.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.h5.MWebChromeClient;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.H5Helper;
import com.jalrator.textile.common.ui.CommonWevView;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 店铺生成海报分享
 */
public class ShopShareCreatePlacardActivity extends TitleBarActivity {

    private static final String KEY_URL = "URL";
    private static final String KEY_IS_STORE_SHARE = "IS_STORE_SHARE";

    @BindView(R.id.web_view)
    CommonWevView mWebView;
    @BindView(R.id.check_box_sales_num)
    CheckBox checkBoxSalesNum;
    @BindView(R.id.check_box_goods_num)
    CheckBox checkBoxGoodsNum;
    @BindView(R.id.check_box_fans_num)
    CheckBox checkBoxFansNum;

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_wechat_circle)
    LinearLayout llWechatCircle;
    @BindView(R.id.ll_save_placard)
    LinearLayout llSavePlacard;
    @BindView(R.id.ll_layout_check)
    LinearLayout llLayoutCheck;
    @BindView(R.id.ll_layout_view)
    LinearLayout llLayoutView;

    /**
     * When true, the checkbox row is shown; otherwise it is hidden, and the three checkbox page
     * functions can't be reached from this screen.
     */
    private boolean isStoreShare;
    /**
     * Replaced in initDataFromIntent; it becomes null if the extra is missing.
     */
    private String url = "";
    private DialogView dialogView;


    /**
     * url is the poster page address; H5Helper.appendUrlParams adds parameters to it before it is
     * loaded.
     */
    public static Intent getIntent(Context context, String url, boolean isStoreShare) {
        Intent intent = new Intent(context, ShopShareCreatePlacardActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IS_STORE_SHARE, isStoreShare);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent it) {
        url = it.getStringExtra(KEY_URL);
        isStoreShare = it.getBooleanExtra(KEY_IS_STORE_SHARE, false);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected boolean onActivityBack() {
        // Back first steps through the web view's history and returns true to consume the press;
        // only with no history left does the base class handle it.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onActivityBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the platform web view to drawing the whole document. It has to be called before
        // any web view is created, so it precedes setContentView, which inflates the web view.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            android.webkit.WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_shop_share_create_placard);
        ButterKnife.bind(this);
        setTitle("生成海报");
        llLayoutCheck.setVisibility(isStoreShare ? View.VISIBLE : View.GONE);
        mWebView.setup();
        initWebSetting();
    }

    private void initWebSetting() {
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        // Before KitKat, images start disabled and are enabled in onPageFinished once the page has
        // loaded; from KitKat they load from the start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }


        // Compatibility mode lets http images load inside https pages but blocks http scripts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //存在混合内容的处理
            // APP端针对Android5.0及更高版本, 开启加载http与https混合的页面
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach JsInteration as window.control; only methods marked
        // @JavascriptInterface can be called from there.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        mWebView.setWebViewClient(mWebViewClient);
        MWebChromeClient webChromeClient = new MWebChromeClient(this) {

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                // Each progress report below 100 calls LoadingDialog.show and 100 dismisses it, so
                // the dialog covers the whole load.
                if (newProgress == 100) {
                    LoadingDialog.dismiss();
                } else {
                    LoadingDialog.show(ShopShareCreatePlacardActivity.this, "加载中...");
                }
                super.onProgressChanged(view, newProgress);
            }
        };

        mWebView.setWebChromeClient(webChromeClient);
        // Loading starts only after the client, chrome client and bridge are all attached, so page
        // callbacks and progress reports reach them.
        mWebView.loadUrl(H5Helper.appendUrlParams(url));
    }

    /**
     * Bridge calls from the page do not run on the UI thread, so the view change is posted through
     * TaskUtil.runOnUiThread.
     */
    public class JsInteration {
        @JavascriptInterface
        public void isShowView(final int isShowView) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Acts as a toggle: a visible panel hides at once, while a hidden one
                    // reappears 300 ms later.
                    if (llLayoutView.getVisibility() == View.VISIBLE) {
                        llLayoutView.setVisibility(View.GONE);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                llLayoutView.setVisibility(View.VISIBLE);
                            }
                        },300);
                    }
                }
            });
        }
    }

    /**
     * Assigned when the activity is constructed, before onCreate, so it is ready when
     * initWebSetting attaches it.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Pairs with the pre-KitKat setting in initWebSetting: images switched off there are
            // switched on once a page finishes.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Tells the page about its lifecycle through pageViewLifeCycle; onResume, onPause and
            // onDestroy below send the matching event names.
            H5Helper.callJavaScript(mWebView, "pageViewLifeCycle", "onPageStarted");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Load errors are only logged; the page is not replaced or reloaded.
            Logger.log("H5Activity", "错误码：" + errorCode + "\n" + description + "\n" + failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler,
                                       SslError sslError) {  // 证书校验失败时不加载页面
            sslErrorHandler.cancel();
        }
    };


    @Override
    protected void onDestroy() {
        H5Helper.callJavaScript(mWebView, "pageViewLifeCycle", "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        H5Helper.callJavaScript(mWebView, "pageViewLifeCycle", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        H5Helper.callJavaScript(mWebView, "pageViewLifeCycle", "onPause");
    }

    /**
     * One handler serves all six bound clicks and branches on the view id.
     */
    @OnClick({R.id.ll_save_placard, R.id.ll_wechat, R.id.ll_wechat_circle, R.id.check_box_sales_num, R.id.check_box_goods_num, R.id.check_box_fans_num})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_save_placard) {
            XXPermissions.with(ShopShareCreatePlacardActivity.this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(this, "权限说明：用于保存海报图片"))
                    .unchecked()
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant counts as failure: nothing is saved and a toast
                            // reports it.
                            if (!all) {
                                ToastUtil.show(ShopShareCreatePlacardActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                return;
                            }
                            // setShow() runs now and again after the capture, bracketing the
                            // snapshot taken 300 ms later.
                            mWebView.loadUrl("javascript:setShow()");

                            FileTools.initDirectories("ShopApp");


                            try {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // createBitmap may return null for an empty page; saveFile
                                        // then fails on compress and shows the failure toast.
                                        saveFile(createBitmap());
                                        mWebView.loadUrl("javascript:setShow()");
                                    }
                                }, 300L);

                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtil.show(ShopShareCreatePlacardActivity.this, "被永久拒绝授权，请手动授予相机和存储权限");
                            } else {
                                ToastUtil.show(ShopShareCreatePlacardActivity.this, "获取权限失败");
                            }

                        }
                    });
        } else if (id == R.id.ll_wechat) {

            // Both share buttons follow the save flow without the permission step: setShow(), then
            // capture and share after 300 ms, then setShow() again. The third argument to
            // shareBitmap is 1 here and 2 for the other button, which is the only difference
            // between them.
            mWebView.loadUrl("javascript:setShow()");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShareUtil.shareBitmap(ShopShareCreatePlacardActivity.this, createBitmap(), 1, null);
                    mWebView.loadUrl("javascript:setShow()");
                }
            }, 300L);
        } else if (id == R.id.ll_wechat_circle) {
            mWebView.loadUrl("javascript:setShow()");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShareUtil.shareBitmap(ShopShareCreatePlacardActivity.this, createBitmap(), 2, null);
                    mWebView.loadUrl("javascript:setShow()");
                }
            }, 300L);
        } else if (id == R.id.check_box_sales_num) {
            // The checkbox's checked state is not passed; each click only calls the named page
            // function.
            mWebView.loadUrl("javascript:salesShow()");
        } else if (id == R.id.check_box_goods_num) {
            mWebView.loadUrl("javascript:shopNumShow()");
        } else if (id == R.id.check_box_fans_num) {
            mWebView.loadUrl("javascript:fansShow()");
        }
    }


    /**
     * Draws the captured Picture into a new ARGB_8888 bitmap of the same size, at 4 bytes per
     * pixel, so a 1080×3000 page takes 12,960,000 bytes. Returns null when there is no picture or
     * either side is 0.
     */
    public Bitmap createBitmap() {
        Picture snapShot = mWebView.capturePicture();
        Bitmap bmp = null;

        if (snapShot != null && snapShot.getHeight() > 0 && snapShot.getWidth() > 0) {
            bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            snapShot.draw(canvas);
        }

        return bmp;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the file from ImageUtil.getPhotoDir, creating it
     * if absent. With no file, nothing happens and no toast shows. On any exception, the failure
     * toast shows and the method returns after finally closes the stream. Only a successful write
     * broadcasts a media-scan request for the file and shows the success toast.
     */
    public void saveFile(Bitmap bm) {
        File currentFile = ImageUtil.getPhotoDir();
        if (currentFile != null) {
            FileOutputStream fOut = null;
            try {
                if (!currentFile.exists()) {
                    currentFile.createNewFile();
                }
                fOut = new FileOutputStream(currentFile);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(this, "保存失败");
                return;
            } finally {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(currentFile));
            sendBroadcast(intent);
            ToastUtil.show(this, "保存成功!");
        }
    }
}
