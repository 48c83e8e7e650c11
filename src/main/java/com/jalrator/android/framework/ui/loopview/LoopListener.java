/*
 * Callback that receives the index of the item a wheel picker settles on.
 */
package com.jalrator.android.framework.ui.loopview;

/**
 * 滚轮停在某一项时回调
 */
public interface LoopListener {

    void onItemSelect(int item);
}
