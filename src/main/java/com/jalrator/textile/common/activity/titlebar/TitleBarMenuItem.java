package com.jalrator.textile.common.activity.titlebar;

import android.view.View;

/**
 * A view of the title bar menu that was tapped, with its position in the menu.
 */
public class TitleBarMenuItem {

    private final View view;
    private final int index;

    public TitleBarMenuItem(View view, int index) {
        this.view = view;
        this.index = index;
    }

    public View getView() {
        return view;
    }

    public int getIndex() {
        return index;
    }
}
