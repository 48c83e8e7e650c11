/*
 * Handles two requests from the X5 WebView's page: fullscreen video and file picking. Going
 * fullscreen hides the activity's root view, adds the video view, sets the fullscreen and
 * keep-screen-on flags, and forces landscape; hiding undoes each step and returns to portrait.
 * Each file-chooser entry point stores the page's callback and opens TakePhotoActivity, and the
 * chosen path, or null when there is none, is delivered through setReceiveValue. The context is
 * cast to BaseActivity for fullscreen, and if it is not one, picking opens nothing and the stored
 * callback goes unanswered.
 */
package com.jalrator.textile.common.h5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;

public class MWebChromeClient extends WebChromeClient {

    private Context mContext;
    /**
     * Kept from onShowCustomView so that onHideCustomView can tell the WebView the custom view has
     * been hidden.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * The view added in fullscreen; on exit it is removed from its parent.
     */
    private View fullVideo;
    /**
     * The modern chooser callback takes an array of Uris and the legacy one below takes a single
     * Uri; a new request replaces whichever is stored.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri> mUploadMessage;
    private Uri imageUri;
    public MWebChromeClient(Context context) {
        mContext = context;
    }

    private void fullVideo(View video, boolean isFull) {
        BaseActivity activity = (BaseActivity) mContext;
        View rootView = activity.getRootView();
        Window window = activity.getWindow();
        if (isFull) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // The flags are OR-ed into the current attributes so other window flags stay set; the
            // exit branch clears only these two with AND-NOT.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            lp.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            fullVideo = video;
            // The page root is hidden rather than removed, so it keeps its state and is shown
            // again on exit.
            rootView.setVisibility(View.GONE);
            activity.addContentView(video, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            lp.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            rootView.setVisibility(View.VISIBLE);
            // The exit branch is called with video null, so the view to remove comes from the
            // saved fullVideo.
            if (fullVideo != null && fullVideo.getParent() != null) {
                ((ViewGroup) fullVideo.getParent()).removeView(fullVideo);
            }
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onShowCustomView(android.view.View view, int i, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // The orientation argument is not passed on; this form is handled like the two-argument
        // one and always forces landscape.
        onShowCustomView(view, customViewCallback);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // The callback is saved before going fullscreen, and super runs after the video view is in
        // place.
        this.customViewCallback = customViewCallback;
        fullVideo(view, true);
        super.onShowCustomView(view, customViewCallback);
    }

    @Override
    public void onHideCustomView() {
        // The WebView is told first, and then the window and orientation are restored.
        if (customViewCallback != null)
            customViewCallback.onCustomViewHidden();
        fullVideo(null, false);
        super.onHideCustomView();
    }

    private void setReceiveValue(Uri uri) {
        // A non-null Uri is delivered and the callback kept until the next request replaces it;
        // null delivers null and clears the callback. Both kinds are answered, so pending modern
        // and legacy requests receive the same Uri.
        if (filePathCallback != null) {
            if (uri != null) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
        if (mUploadMessage != null) {
            if (uri != null) {
                mUploadMessage.onReceiveValue(uri);
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    private void showAddImgPopup() {
        if (mContext instanceof BaseActivity) {
            // The result path is parsed as a Uri, so a plain path such as "/a.jpg" becomes a Uri
            // with no scheme.
            TakePhotoActivity.start(new Point(), ((BaseActivity) mContext), new BaseActivity.OnActivityResultListener() {
                @Override
                public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    String path = TakePhotoActivity.getResultPath(data);
                    // An empty path is reported as null, which answers the page with no file.
                    if (StringUtil.isNotEmpty(path)) {
                        setReceiveValue(Uri.parse(path));
                    } else {
                        setReceiveValue(null);
                    }
                }
            });
        }
    }


    /**
     * The android.webkit form of the chooser; the override below is the X5 one.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        showAddImgPopup();
        // Returning true tells the WebView the callback will be answered later, once the picker
        // returns.
        return true;
    }

    @Override
    public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, final com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Wraps the X5 callback in a platform ValueCallback so that setReceiveValue serves both
        // WebView types through one field.
        this.filePathCallback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                valueCallback.onReceiveValue(value);
            }
        };
        showAddImgPopup();
        return true;
    }

    /**
     * Like the two overloads below, it stores the single-Uri callback and opens the photo picker.
     */
    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        showAddImgPopup();
    }

    /**
     * acceptType is not read; the photo picker opens regardless of it.
     */
    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        showAddImgPopup();
    }

    @Override
    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
        // acceptType and capture are not read; this behaves the same as the one-argument form.
        mUploadMessage = uploadMsg;
        showAddImgPopup();
    }
}
