/*
 * Builds a full-screen LiveStreamingView and keeps it in a field so onResume can call its
 * onPageShow. setKeyWord passes a search key to whatever view the base module reports, but only
 * when that view is a LiveStreamingView.
 */
package com.dorrodor.textile.shoppingmall.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.LiveStreamingView;
import com.jalrator.textile.common.module.Module;

public class LiveStreamingModule extends Module {

    private LiveStreamingView liveStreamingView;

    @Override
    public String getName() {
        return "直播";
    }

    @Override
    public int getIcon() {
        return R.drawable.selector_tab_live;
    }

    @Override
    protected View createView(Context context) {
        liveStreamingView = new LiveStreamingView(context);
        liveStreamingView.setFullScreen(true);
        return liveStreamingView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is used with no null check, so createView must have run before the first
        // resume.
        liveStreamingView.onPageShow();
    }

    public void setKeyWord(String keyWord) {
        if (getModuleView() != null && getModuleView() instanceof LiveStreamingView) {
            LiveStreamingView liveStreamView = (LiveStreamingView) getModuleView();
            liveStreamView.setKey(keyWord);
        }
    }
}
