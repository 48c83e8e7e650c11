// Stand-in for the PullToNextLayout library (not served): one page of the layout: its root view, the id of the holder the content goes into, and its position.
package com.mingle.pulltonextlayout;

import android.view.View;

public class PullToNextEntity {

    private final View view;
    private final int holderId;
    private final int position;

    PullToNextEntity(View view, int holderId, int position) {
        this.view = view;
        this.holderId = holderId;
        this.position = position;
    }

    public View getView() {
        return view;
    }

    public int getHolderId() {
        return holderId;
    }

    public int getPosition() {
        return position;
    }
}
