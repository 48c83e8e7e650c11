/*
 * Shows a web page in a WebView screen with a configurable title bar, share button, more menu and
 * optional forwarding of hardware scan results. Intent extras supply the URL, title and display
 * flags; onCreate builds the views, applies the web settings and loads the URL with app parameters
 * appended. The web and chrome clients drive the progress bar, the title and a delayed refresh
 * prompt. Lifecycle, scan and share results are pushed into the page through
 * H5Helper.callJavaScript, while page script calls back through the "control" interface to set
 * share data. The pageLoaded, paused and resumeCount fields decide which of those page
 * notifications fire.
 */
package com.jalrator.textile.common.h5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.printer.PrinterHelper;
import com.jalrator.textile.common.printer.PrinterSetting;
import com.jalrator.textile.common.printer.PrinterSettingDialog;
import com.jalrator.textile.common.share.PlatformEnum;
import com.jalrator.textile.common.share.ShareListener;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.H5Helper;
import com.jalrator.textile.common.ui.CommonWevView;
import com.jalrator.textile.common.ui.MoreMenuView;

import java.util.HashMap;

/**
 * HTML页面
 */

public class H5Activity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout contentRoot;
    private View titleBar;
    private RelativeLayout webRoot;
    private CommonWevView webView;
    private View refreshView;

    private TextView titleView;
    private View titleLine;
    private View titleBackground;
    private ProgressBar progressBar;
    private MoreMenuView moreMenu;

    /**
     * Comes from the phtml5url extra; when blank, onCreate returns before any page is loaded.
     */
    private String htmlUrl = "";
    private String title = "";

    /**
     * Set by page script through setShareParameter; each empty value is replaced by a default when
     * the share button is tapped.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareText;
    private String shareImage;

    /**
     * True only when the navigation bar is shown and the URL's isshare query parameter parses to
     * 1.
     */
    private boolean shareEnabled = false;

    private boolean hideNavigation;
    private boolean showBackCircle;

    private boolean catchBack = false; // 是否拦截回退事件，默认不拦截

    private ImageView backButton;

    private ImageView shareButton;

    /**
     * Exposed to page script under the name "control" and released in onDestroy.
     */
    private JSActionInterface jsInterface;

    /**
     * Set by the first onPageFinished and never cleared, so the onPageStarted hook reaches the
     * page only for navigations after the first page.
     */
    private boolean pageLoaded = false;

    private int screenType = 0; // 屏幕类型：1 时使用透明状态栏

    private int moreType = 1; // 100：点击更多时弹出打印机设置窗口

    /**
     * Scroll distance over which the transparent title fades in; onCreate replaces the default
     * with the title_bar_height dimension in pixels.
     */
    private float titleBarHeight = 45;

    /**
     * Icons last applied while scrolling; -1 and the default 0 never match a real resource id, so
     * the first scroll event sets every icon.
     */
    private int lastBackIcon = -1;
    private int lastMoreIcon = -1;
    private int lastShareIcon;

    public static Intent getIntent(Context context, String htmlUrl) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("phtml5url", htmlUrl);
        return intent;
    }

    public static Intent getIntent(Context context, String htmlUrl, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("phtml5url", htmlUrl);
        intent.putExtra("ptitle", title);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        title = intent.getStringExtra("ptitle");
        htmlUrl = intent.getStringExtra("phtml5url");
        hideNavigation = NumberUtil.parseIntOrDefault(intent.getStringExtra("phidenav"), 0) == 1;
        showBackCircle = NumberUtil.parseIntOrDefault(intent.getStringExtra("pbackbtncircle"), 0) == 1;
        moreType = NumberUtil.parseIntOrDefault(intent.getStringExtra("moretype"), 1);
        screenType = NumberUtil.parseIntOrDefault(intent.getStringExtra("screen_type"), 0);
        catchBack = NumberUtil.parseIntOrDefault(intent.getStringExtra("catchback"), 0) != 0;
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected boolean onActivityBack() {
        if (catchBack && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onActivityBack();
        }
    }

    @Override
    protected void onChangeStatusBar() {
        // screen_type 1 draws the layout under a transparent status bar instead of the base status
        // bar styling.
        if (screenType == 1) {
            StatusBarUtil.setTransparentStatusBar(this, null);
            StatusBarUtil.setStatusBarMode(this, true);
        } else {
            super.onChangeStatusBar();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_h5);

        webView = (CommonWevView) ViewUtil.findView(this,R.id.web_view);
        webView.setup();
        contentRoot = (LinearLayout) ViewUtil.findView(this,R.id.ll_content_root);
        titleLine = ViewUtil.findView(this,R.id.v_title_line);
        progressBar = (ProgressBar) ViewUtil.findView(this,R.id.progress_bar);

        webRoot = (RelativeLayout) ViewUtil.findView(this,R.id.rl_root_web);
        titleBar = ViewUtil.findView(this,R.id.rl_title);
        titleView = (TextView) ViewUtil.findView(this,R.id.tv_title);
        titleBackground = ViewUtil.findView(this,R.id.v_bg);
        refreshView = ViewUtil.findView(this,R.id.tv_refresh);
        moreMenu = (MoreMenuView) ViewUtil.findView(this,R.id.menu_more);
        ImageView backCircleButton = (ImageView) ViewUtil.findView(this,R.id.iv_back_circle);
        backButton = (ImageView) ViewUtil.findView(this,R.id.iv_back);
        shareButton = (ImageView) ViewUtil.findView(this,R.id.iv_share);

        moreMenu.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backCircleButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        refreshView.setOnClickListener(this);

        // Must be set before any scroll event, because the fade in applyTransparentTitle divides
        // by this height.
        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);

        initWebSetting();

        // With no URL the title, navigation setup, page load and scan receiver are all skipped,
        // leaving an empty screen.
        if (StringUtil.isBlank(htmlUrl)) {
            return;
        }
        if (StringUtil.isNotBlank(title)) {
            titleView.setText(title);
        }
        if (hideNavigation) { // 隐藏导航栏
            titleBar.setVisibility(View.GONE);
            backCircleButton.setVisibility(showBackCircle ? View.VISIBLE : View.GONE);
            titleLine.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            // navtype and isshare are taken from the page URL's own query string and are read only
            // when the bar is visible.
            Uri uri = Uri.parse(htmlUrl);
            String navType = uri.getQueryParameter("navtype");

            // 允许分享
            String share = uri.getQueryParameter("isshare");
            shareEnabled = StringUtil.isNotEmpty(share) && NumberUtil.parseIntOrDefault(share, 0) == 1;
            shareButton.setVisibility(shareEnabled ? View.VISIBLE : View.GONE);

            // navtype 1 hides the divider and switches to a title bar that floats over the page.
            if (StringUtil.isNotEmpty(navType) && NumberUtil.parseIntOrDefault(navType, 0) == 1) {
                titleLine.setVisibility(View.GONE);
                applyTransparentTitle();
            }
        }

        initData();

        // Only special stores listen for scans; onDestroy unregisters only when the receiver was
        // created here.
        if (AppStoreManager.getInstance().isSpecialStore()) {
            registerScanReceiver();
        }
    }

    /**
     * Moves the title bar out of the vertical content layout into the web container so it overlays
     * the page, starting with a transparent background and white icons that darken as the page
     * scrolls.
     */
    private void applyTransparentTitle() {
        contentRoot.removeView(titleBar);
        webRoot.addView(titleBar);
        titleBackground.setAlpha(0);
        backButton.setImageResource(R.mipmap.btn_back_white);
        moreMenu.setIconImageResource(R.mipmap.more_white);
        titleView.setTextColor(getResources().getColor(R.color.common_white));
        webView.setOnScrollChangeListener(new CommonWevView.OnScrollChangeAdapter() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // Within the bar height the background alpha follows the scroll offset, e.g. with
                // a 90 px bar, t = 45 gives 0.5 and keeps white icons, while t = 60 gives about
                // 0.67 and switches to dark icons and text.
                if (t <= titleBarHeight) {
                    float alpha;
                    if (t <= 0) {
                        alpha = 0;
                    } else {
                        alpha = t / titleBarHeight;
                    }
                    titleBackground.setAlpha(alpha);
                    int backIcon = R.mipmap.btn_back_white;
                    int more = R.mipmap.more_white;
                    int shareIcon = R.mipmap.btn_share_white;
                    if (alpha > 0.5f) {
                        backIcon = R.mipmap.ic_back;
                        more = R.mipmap.menu_more;
                        titleView.setTextColor(getResources().getColor(R.color.common_text));
                    } else {
                        titleView.setTextColor(getResources().getColor(R.color.common_white));
                    }
                    // Comparing with the last icon avoids re-applying the same image on every
                    // scroll event.
                    if (backIcon != lastBackIcon) {
                        backButton.setImageResource(backIcon);
                    }
                    if (lastMoreIcon != more) {
                        moreMenu.setIconImageResource(more);
                    }
                    if (shareIcon != lastShareIcon) {
                        shareButton.setImageResource(shareIcon);
                    }
                    lastBackIcon = backIcon;
                    lastMoreIcon = more;
                    lastShareIcon = shareIcon;
                } else if (titleBackground.getAlpha() < 1f) {
                    titleBackground.setAlpha(1);
                }
            }
        });
    }

    private void registerScanReceiver() {
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra("data");
                // Scans arriving while the screen is paused or carrying no data are dropped;
                // others are passed to the page's scanCode function.
                if (!paused && StringUtil.isNotEmpty(data)) {
                    H5Helper.callJavaScript(webView, "scanCode", data);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        registerReceiver(scanReceiver, intentFilter);
    }

    private void initData() {
        // Used for the first load, the refresh view and pull to refresh; the URL is passed through
        // H5Helper.appendUrlParams each time.
        webView.loadUrl(H5Helper.appendUrlParams(htmlUrl));
    }

    private void initWebSetting() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDomStorageEnabled(true);

        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Before KitKat images are held back until onPageFinished turns automatic image loading
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The page supplies share data by calling setShareParameter; the values are stored here
        // and used by the share button.
        jsInterface = new JSActionInterface(H5Activity.this, webView) {
            @Override
            public void setShareParameter(String url, String title, String text, String image) {
                shareUrl = url;
                shareTitle = title;
                shareText = text;
                shareImage = image;
            }
        };
        webView.addJavascriptInterface(jsInterface, "control");
        webView.setWebViewClient(webViewClient);

        MWebChromeClient webChromeClient = new MWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar; any lower value shows it again, so a new navigation
                // shows progress from the start.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The page title is adopted only when no title came from the intent; once adopted,
                // title is no longer blank, so later pages keep the first title.
                if (StringUtil.isBlank(title)) {
                    title = pageTitle;
                    titleView.setText(pageTitle);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clearing the pending refresh task here means the refresh view appears only for loads
            // that run longer than its delay.
            pageLoaded = true;
            progressBar.setVisibility(View.GONE);

            TaskUtil.removeCallbacks(showRefreshTask);
            updateRefreshVisibility(false);

            // Turns on the automatic image loading that initWebSetting left off on older versions.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The page is told about new navigations only after the first page has finished.
            if (pageLoaded) {
                H5Helper.callJavaScript(webView, "pageViewLifeCycle", "onPageStarted");
            }

            // If the page is still loading after 2 seconds, showRefreshTask shows the refresh
            // view.
            TaskUtil.postDelayed(showRefreshTask, 2000);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.log("H5Activity", "错误码：" + errorCode + "\n" + description + "\n" + failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any SSL certificate error cancels the load instead of continuing.
            sslErrorHandler.cancel();
        }
    };

    /**
     * Shows the refresh view; posted from onPageStarted and removed when a page finishes.
     */
    private Runnable showRefreshTask = new Runnable() {
        @Override
        public void run() {
            updateRefreshVisibility(true);
        }
    };

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_back || vId == R.id.iv_back_circle) {
            finish();
        } else if (vId == R.id.tv_refresh) {
            // Reloads the URL and hides the refresh view, which onPageStarted may show again if
            // the reload is slow.
            initData();
            updateRefreshVisibility(false);
            ToastUtil.show(this, "正在重新加载请稍后...");
        } else if (vId == R.id.menu_more) {
            // moretype 100 opens the printer settings dialog instead of the more popup.
            if (moreType == 100) {
                PrinterSettingDialog.create(this).show();
            } else {
                moreMenu.showMorePopup();
            }
        } else if (vId == R.id.iv_share) {
            // Empty share values fall back to the page URL with app parameters, the screen title
            // and a fixed recommendation text; the image has no fallback.
            shareUrl = StringUtil.isEmpty(shareUrl) ? htmlUrl : shareUrl;
            shareUrl = H5Helper.appendUrlParams(shareUrl);
            shareTitle = StringUtil.isEmpty(shareTitle) ? title : shareTitle;
            shareText = StringUtil.isEmpty(shareText) ? "找到一款不错的商品，大家快来看一看" : shareText;
            ShareUtil.showOneKeyShare(this, shareUrl, shareTitle, shareText, shareImage, new ShareListener() {
                @Override
                public void onComplete(PlatformEnum platform, HashMap<String, Object> result) {
                    // Only a completed share is reported to the page, via shareResult with "0";
                    // cancel and error return false and tell the page nothing.
                    H5Helper.callJavaScript(webView, "shareResult", "0");
                }

                @Override
                public boolean onCancel(PlatformEnum platform) {
                    return false;
                }

                @Override
                public boolean onError(PlatformEnum platform, Throwable t) {
                    return false;
                }
            });
        }
    }

    /**
     * Only special stores ever show the refresh view; for others both calls do nothing.
     */
    private void updateRefreshVisibility(boolean visible) {
        if (AppStoreManager.getInstance().isSpecialStore()) {
            refreshView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The page is notified before the JS interface is released and the receiver removed.
        H5Helper.callJavaScript(webView, "pageViewLifeCycle", "onDestroy");
        if (jsInterface != null) {
            jsInterface.onDestroy();
        }
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks scan forwarding while the screen is in the background.
        paused = true;
        H5Helper.callJavaScript(webView, "pageViewLifeCycle", "onPause");
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Counts onResume calls so the first resume, which follows creation, skips the page and
     * printer hooks.
     */
    private int resumeCount = 0;

    private boolean paused = false;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (resumeCount > 0) {
            // The page hears onResume only when the progress bar is hidden, i.e. no load is in
            // progress.
            if (progressBar != null && progressBar.getVisibility() == View.GONE) {
                H5Helper.callJavaScript(webView, "pageViewLifeCycle", "onResume");
            }
            // With auto connect on, printer reconnection is tried one second after the screen
            // returns.
            if (PrinterSetting.autoConnect) {
                TaskUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PrinterHelper.reconnectIfNeeded(H5Activity.this);
                    }
                }, 1000);
            }
        }
        resumeCount++;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Created only by registerScanReceiver, so it stays null for stores that do not forward scans.
     */
    private BroadcastReceiver scanReceiver = null; // 扫描枪扫描监听

}
