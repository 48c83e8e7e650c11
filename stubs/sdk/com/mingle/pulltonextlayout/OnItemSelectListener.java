// Stand-in for the PullToNextLayout library (not served): told which page is shown.
package com.mingle.pulltonextlayout;

import android.view.View;

public interface OnItemSelectListener {
    void onSelectItem(int position, View view);
}
