/*
 * Builds the full search page: a header with back, a grid/list toggle and a search box above a
 * StoreSearchMainView, plus an offset view used for the status bar. Through the Page lifecycle it
 * starts the main view's filter load on init, and it reloads the filters whenever a login status
 * event arrives on EventBus. A search from the keyboard, the search icon or search(String) hands
 * the text to the main view, which switches itself to list mode. showType is then toggled if it
 * still says grid, so the icon and this page's state follow the main view.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.event.LoginStatusEvent;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSearchPage extends LinearLayout implements Page {
    private int showType = 0;//0:grid;1:list

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_show_type) ImageView ivShowType;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.main_view)
    StoreSearchMainView mainView;
    @BindView(R.id.view_offset)
    View vOffset;

    public StoreSearchPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.page_store_search,this);
        ButterKnife.bind(this);
        // Registration is what lets onLoginStatusEvent receive events on the main thread.
        EventBusHelper.register(getContext(),this);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mainView != null) {
                        mainView.search(editSearch.getEditableText().toString());
                    }
                    KeyboardUtil.hideKeyboard(editSearch);
                    // mainView.search has already switched to list mode; toggling only from grid
                    // keeps showType at 1 instead of flipping a list page back to grid.
                    if (showType == 0) {
                        changeShowType();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public StoreSearchPage(Context context) {
        this(context,null);
    }

    public void showBack(boolean isShow) {
        ivBack.setVisibility(isShow ? VISIBLE : GONE);
    }

    @OnClick(R.id.iv_search)
    public void onSearchViewClick(){
        if (mainView != null) {
            mainView.search(editSearch.getEditableText().toString());
        }
        KeyboardUtil.hideKeyboard(editSearch);
        if (showType == 0) {
            changeShowType();
        }
    }

    public void search(String key) {
        // Empty keys are ignored. Unlike the other search paths, this fills the box's text and
        // does not hide the keyboard.
        if (StringUtil.isEmpty(key)) return;
        editSearch.setText(key);
        mainView.search(key);
        if (showType == 0) {
            changeShowType();
        }
    }

    @Override
    public void onPageInit() {
        // Only the first filter load starts here; onPageShow does not reload.
        mainView.startLoad();
    }

    @Override
    public void onPageShow() {
        // Both calls cast the context to BaseActivity, so the page must be hosted in one.
        StatusBarUtil.setOffsetView((BaseActivity) getContext(), vOffset);
        StatusBarUtil.setStatusBarMode((BaseActivity) getContext(),true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event){
        // After a login change the filters are fetched again, replacing the bar and column data.
        mainView.startLoad();
    }

    @Override
    public void onPageHide() {

    }

    @OnClick({R.id.iv_back, R.id.iv_show_type})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back finishes the host only when the context is a BaseActivity; otherwise the tap does
        // nothing.
        if (id == R.id.iv_back) {
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).finish();
            }
        } else if (id == R.id.iv_show_type) {
            changeShowType();
        }
    }

    private void changeShowType() {
        // Flips between the two modes. From 0 it becomes 1, the icon becomes ic_store_list and the
        // main view switches to list.
        showType = (showType == 0) ? 1 : 0;
        ivShowType.setImageResource(showType == 0 ? R.mipmap.ic_store_grid : R.mipmap.ic_store_list);
        if (mainView != null) {
            if (showType == 0) {
                mainView.asGrid();
            } else {
                mainView.asList();
            }
        }
    }

}
