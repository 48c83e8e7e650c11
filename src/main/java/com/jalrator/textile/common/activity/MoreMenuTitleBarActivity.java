/*
 * Fills the title bar menu with one square image button as tall as the bar, and opens a popup
 * anchored at that button when it is the tapped menu item.
 */
package com.jalrator.textile.common.activity;

import android.view.Gravity;
import android.widget.ImageView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.ui.MorePopupView;

/**
 * Title bar activity whose menu is the "⋯" button that opens the more popup (messages, home,
 * mine, feedback).
 */
public abstract class MoreMenuTitleBarActivity extends TitleBarActivity {

    private ImageView moreButton;
    private MorePopupView morePopupView;

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        moreButton = new ImageView(this);
        moreButton.setScaleType(ImageView.ScaleType.CENTER);
        moreButton.setImageResource(R.drawable.ic_title_bar_more);
        // Width and height both use the title bar height, which makes the button square.
        moreButton.setLayoutParams(createMenuLayoutParam(getTitleBarHeight(), getTitleBarHeight()));
        menu.addView(moreButton);
    }

    @Override
    public void onMenuSelected(TitleBarMenuItem item) {
        // Compares by view identity, so taps on any other menu view are ignored here.
        if (item.getView() == moreButton) {
            if (morePopupView == null) {
                // The popup is created on the first tap and reused, so later taps show the same
                // instance.
                morePopupView = MorePopupView.createDefault(this);
            }
            morePopupView.showAsDropDown(moreButton, 0, 0, Gravity.RIGHT | Gravity.TOP);
        }
    }
}
