package com.jalrator.textile.common.h5;

/**
 * The object an H5 page reaches through the JS bridge (added with addJavascriptInterface).
 */
public interface IJSInterface {

    /** Releases what the bridge holds when its page closes. */
    void onDestroy();
}
