package com.jalrator.textile.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

/**
 * Activity with a title bar above its content: back button, title (the activity title, see
 * {@link #setTitle}) and a right-hand menu filled by {@link #onCreateMenu(TitleBarMenu)}, whose
 * taps arrive in {@link #onMenuSelected(TitleBarMenuItem)}.
 */
public abstract class TitleBarActivity extends BaseActivity {

    private View titleBar;
    private TextView titleView;
    private TitleBarMenu titleBarMenu;
    private View titleBarDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = View.inflate(this, R.layout.common_title_bar, null);
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The bar goes first in the root view; setContentView adds the content below it.
        getRootView().addView(titleBar, 0);
        titleView = (TextView) titleBar.findViewById(R.id.title_bar_title);
        titleBarMenu = (TitleBarMenu) titleBar.findViewById(R.id.title_bar_menu);
        titleBarDivider = titleBar.findViewById(R.id.title_bar_divider);
        titleBar.findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBarMenu.setOnMenuSelectedListener(new TitleBarMenu.OnMenuSelectedListener() {
            @Override
            public void onMenuSelected(TitleBarMenuItem item) {
                TitleBarActivity.this.onMenuSelected(item);
            }
        });
        titleView.setText(getTitle());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After the subclass's onCreate, so the menu can depend on its state.
        onCreateMenu(titleBarMenu);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Adds the views of the right-hand menu; none by default. */
    public void onCreateMenu(TitleBarMenu menu) {
    }

    /** A view of the right-hand menu was tapped. */
    public void onMenuSelected(TitleBarMenuItem item) {
    }

    /** Height of the title bar in pixels. */
    public int getTitleBarHeight() {
        return getResources().getDimensionPixelSize(R.dimen.title_bar_height);
    }

    /** Layout params for a view added to the title bar menu. */
    public LinearLayout.LayoutParams createMenuLayoutParam(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void showTitleBarDivider(boolean show) {
        titleBarDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
