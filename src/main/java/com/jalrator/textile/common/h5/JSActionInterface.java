/*
 * Exposes native actions to the web page: each @JavascriptInterface method turns a call from page
 * script into native work such as sharing, navigation, payment, image preview and saving,
 * printing, dialogs or clipboard copy. It holds the hosting activity and WebView. Some results go
 * back to the page by calling JS functions through H5Helper.callJs (shareResult, onAlertClick).
 * Bridge calls do not arrive on the main thread, so methods that touch views or dialogs post their
 * work with TaskUtil.runOnUiThread. onDestroy destroys the WebView and drops both references, and
 * the methods that null-check them then end early.
 */
package com.jalrator.textile.common.h5;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.LoginOutEvent;
import com.jalrator.textile.common.printer.PrinterHelper;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.router.RouterHelper;
import com.jalrator.textile.common.share.PlatformEnum;
import com.jalrator.textile.common.share.ShareImageSortDialog;
import com.jalrator.textile.common.share.ShareListener;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.H5Helper;
import com.jalrator.textile.common.ui.dialog.BottomMenuView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class JSActionInterface implements IJSInterface {

    private BaseActivity activity;
    private WebView webView;
    /**
     * Created by functionactionsheet on its first use and reused after that; its items and click
     * listener are replaced on every call.
     */
    private BottomMenuView bottomView;

    public JSActionInterface(BaseActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    private boolean hasAll() {
        return hasContext() && hasWebView();
    }

    private boolean hasContext() {
        return activity != null;
    }

    private boolean hasWebView() {
        return webView != null;
    }

    @JavascriptInterface
    public void share(String name, String content, String url, String icon) {
        ShareUtil.share(activity, name, content, url, icon, new ShareListener() {
            @Override
            public void onComplete(final PlatformEnum platform, HashMap<String, Object> stringObjectHashMap) {
                // Only completion is reported, as shareResult with "0"; error and cancel send
                // nothing back to the page.
                H5Helper.callJs(webView, "shareResult", "0");
            }

            @Override
            public boolean onError(PlatformEnum platform, Throwable throwable) {
                return false;
            }

            @Override
            public boolean onCancel(PlatformEnum platform) {
                return false;
            }
        });
    }

    /**
     * 下载图片后分享到微信
     */
    @JavascriptInterface
    public void shareImgForWechat(final String title,  String imgUrl, String scene) {
        // scene arrives as text and is converted once, before the download starts, to select the
        // share target.
        int sceneVal = NumberUtil.toInt(scene);
        ActivityFunction.downloadImage(activity, imgUrl, new ActivityFunction.ImgDownloadCallBack() {
            @Override
            public void onDownloaded(File file) {
                // The downloaded file is turned into a Uri by FileTools and shared as a one-image
                // list; a failed download does nothing.
                ArrayList<Uri> images = new ArrayList<Uri>();
                images.add(FileTools.getFileUri(activity, file));
                ShareUtil.shareImagesToWechat(activity, title, images, sceneVal);
            }

            @Override
            public void onDownloadFailed() {

            }
        });
    }

    @JavascriptInterface
    public void callurl(String callUrl) {
        // The scheme of the string the page passes decides which app handles this ACTION_VIEW
        // intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(callUrl));
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void goback(String pageNum) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        // pageNum codes: 100 opens the Home route, 10 finishes the activity, and anything else,
        // including text that becomes the default 0, goes back in web history. Example: "100" ->
        // Home; "abc" -> 0 -> history back.
        final int page = NumberUtil.toIntOrDefault(pageNum, 0);
        if (page == 100) {
            Router.open(activity, "Home");
        } else if (page == 10) {
            activity.finish();
        } else {
            // WebView calls must run on the UI thread. activity is checked again because onDestroy
            // may clear it before this runs, and with no history left the page is closed.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ((webView != null) && (webView.canGoBack())){
                        webView.goBack();
                    } else if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * 分享网页到微信
     */
    @JavascriptInterface
    public void shareWebForWechat(String title, String desc, String link, String imgUrl, String scene) {
        // scene is converted the same way as in shareImgForWechat; no listener is passed, so the
        // page gets no result.
        int sceneVal = NumberUtil.toInt(scene);
        ShareUtil.shareWebToWechat(activity, title, desc, link, imgUrl, sceneVal, null);
    }

    @JavascriptInterface
    public void finish() {
        if ((activity != null) && (!activity.isFinishing())) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void hudshow(String text) {
        ToastUtil.show(activity, text);

    }

    @JavascriptInterface
    public void logoutsuccess() {
        if ((activity == null) || (activity.isFinishing())) {
            return;
        }
        // Other subscribers receive the logout through the default bus, and then this page closes.
        EventBus.getDefault().post(new LoginOutEvent());
        activity.finish();
    }

    @JavascriptInterface
    public void pushpage(String controller, String params) {
        // controller is mapped to a route name, and params is appended as a raw query string.
        // Example: ("X", "a=1") opens the route for X with "?a=1"; an empty params still leaves a
        // trailing '?'.
        String realContr = RouterHelper.getRouteName(controller);
        Router.open(activity, realContr + "?" + params);
    }

    @JavascriptInterface
    public void pushpage(String path) {
        Router.open(activity, path);
    }

    @JavascriptInterface
    public void functionactionsheet(final String path, final String outStatus) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bottomView == null) {
                    bottomView = new BottomMenuView(activity);
                    bottomView.build();
                }
                String[] resource;
                String saveImg = activity.getResources().getString(R.string.btn_save_image);
                // outStatus "1" adds a second item. Item 0 saves the image at path and then
                // dismisses the sheet; item 1 only dismisses it.
                if (StringUtil.equalsNullSafe(outStatus, "1")) {
                    String scanning_code = activity.getResources().getString(R.string.btn_scanning_code);
                    resource = new String[]{saveImg, scanning_code};
                } else {
                    resource = new String[]{saveImg};
                }
                bottomView.setItems(resource);
                bottomView.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {

                    @Override
                    public void onItemClick(View view, String name, int position) {
                        if (position == 0) {
                            ActivityFunction.saveImage(activity, path);
                            bottomView.dismiss();
                        } else if (position == 1) {
                            bottomView.dismiss();
                        }
                    }
                });
                bottomView.show();
            }
        });
    }

    @JavascriptInterface
    public void functionPay(final String path) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new H5PayAction; on success a toast is shown and the page
                // closes, and on failure errorMsg is shown.
                H5PayAction wxAction = new H5PayAction(activity);
                wxAction.startPay(path, new H5PayCallBack() {
                    @Override
                    public void onPayResult(boolean success, String errorMsg) {
                        // activity is null after onDestroy, so results that arrive later are
                        // ignored.
                        if (activity == null) {
                            return;
                        }
                        if (success) {
                            ToastUtil.show(activity, "支付成功");
                            activity.finish();
                        } else {
                            ToastUtil.show(activity, errorMsg);
                        }
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void functionShare(final String path, final String showUrl) {
        if (StringUtil.isBlank(path)) {
            return;
        }
        // Image URLs are joined by "|||". Empty pieces are skipped and each one is URL-decoded.
        // Example: "a||||||b" splits into a, "", b and gives [a, b].
        String[] array = path.split("\\|\\|\\|");

        final ArrayList<String> picsInfo = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            // Checking before adding caps the list at 9 images.
            if (picsInfo.size() >= 9) {
                break;
            }
            String pic = array[i];
            if (StringUtil.isNotEmpty(pic)) {
                picsInfo.add(URLDecoder.decode(pic));
            }
        }
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareImageSortDialog imagesSortDialog = ShareImageSortDialog.create(activity);
                imagesSortDialog.bindData(showUrl, picsInfo);
                imagesSortDialog.show();
            }
        });
    }

    @JavascriptInterface
    public void browseOrDownloadImage(String outStatus, String picsData) {
        if (StringUtil.isBlank(picsData)) {
            return;
        }
        // Unlike functionShare, empty pieces are kept and there is no cap. outStatus selects
        // preview starting at image 0 or saving all images; any other value does nothing.
        String[] array = picsData.split("\\|\\|\\|");

        ArrayList<String> picsInfo = new ArrayList<>();
        for (String pic : array) {
            picsInfo.add(URLDecoder.decode(pic));
        }
        if (outStatus.equals("functionGetBrowseImages")) {
            activity.startActivity(PreviewImageActivity.newIntent(activity, picsInfo, 0));
        } else if (outStatus.equals("functionSaveImages")) {
            ActivityFunction.saveImages(activity, 0, picsInfo);
        }
    }

    @JavascriptInterface
    public void setShareParameter(String url, String title, String text, String image) {

    }

    @JavascriptInterface
    public int getStateBarHeight() {
        if (activity == null) {
            // Without an activity there is nothing to measure, so a fixed 30 is returned.
            return 30;
        }

        // Reads the system's status_bar_height dimension and converts it from pixels to dp for the
        // page.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return DensityUtil.pxToDp(activity, activity.getResources().getDimensionPixelSize(resId));
    }

    @JavascriptInterface
    public void checkprinter() {
        PrinterHelper.checkPrinter(activity);
    }

    @JavascriptInterface
    public void printcode(String printcode, String format) {
        PrinterHelper.printCode(activity, format, printcode);
    }

    @JavascriptInterface
    public void reload(int pages) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reload is posted to the UI thread, and the null check covers a WebView
                // cleared by onDestroy.
                if (webView != null) {
                    webView.reload();
                }
            }
        });
    }

    @JavascriptInterface
    public void alertTip(final String callId, final String title, final String message, final String leftButtonText,final String rightButtonText) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZAlertDialog alertDialog = ZAlertDialog.create(activity);
                alertDialog.setTitleText(title);
                alertDialog.setMessageText(message);
                // A button is added only when its text is non-empty. Each click passes callId and
                // the button index joined by "','": with callId "7", the left button gives "7','0"
                // and the right gives "7','1".
                if(StringUtil.isNotEmpty(leftButtonText)){
                    alertDialog.setLeftButtonText(leftButtonText);
                    alertDialog.setLeftButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            H5Helper.callJs(webView, "onAlertClick", callId+"','0");
                        }
                    });
                }
                if(StringUtil.isNotEmpty(rightButtonText)){
                    alertDialog.setRightButtonText(rightButtonText);
                    alertDialog.setRightButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            H5Helper.callJs(webView, "onAlertClick", callId+"','1");
                        }
                    });
                }
                alertDialog.show();
            }
        });
    }

    @JavascriptInterface
    public void copy(final String val) {
        ActivityFunction.copyText(activity, val, true);
    }

    public void onDestroy() {

        // Destroys the WebView and then clears both references; the bridge methods and callbacks
        // that null-check them end early after this.
        if (webView != null) {
            webView.destroy();
        }
        activity = null;
        webView = null;
    }
}
