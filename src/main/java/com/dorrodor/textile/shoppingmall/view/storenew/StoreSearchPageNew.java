/*
 * Hosts a store search screen as a Page: a search field and back, layout-toggle and image-search
 * buttons sit above a StoreSearchMainViewNew that does the filtering and listing. Keyboard search
 * actions and the public search method pass keywords into the main view. onPageInit and every
 * login event ask it to load filters and stores, and onPageShow adjusts the status bar for the
 * hosting BaseActivity.
 */
package com.dorrodor.textile.shoppingmall.view.storenew;

import android.content.Context;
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
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.LoginStatusEvent;
import com.jalrator.textile.common.tools.ActivityFunction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSearchPageNew extends LinearLayout implements Page{
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_show_type)
    ImageView ivShowType;
    @BindView(R2.id.edit_search)
    EditText editSearch;
    @BindView(R2.id.main_view)
    StoreSearchMainViewNew mainView;
    @BindView(R2.id.view_offset)
    View vOffset;

    /**
     * 0 means grid and 1 means list; it starts at grid, matching the main view's own starting
     * type.
     */
    private int showType = 0;

    public StoreSearchPageNew(Context context){
        this(context, null);
    }

    public StoreSearchPageNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.page_store_search_new, this);
        ButterKnife.bind(this);
        // Registers for EventBus events so that onLoginStatusEvent can reload the data.
        EventBusHelper.register(getContext(), this);

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // default handling continues. The text is forwarded even when it is empty.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(mainView != null){
                        mainView.search(editSearch.getEditableText().toString());
                    }
                    KeyboardUtil.hideKeyboard(editSearch);
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R2.id.iv_back, R2.id.iv_show_type, R2.id.iv_pic})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // The back button closes the host only when it is a BaseActivity; in any other context
            // it does nothing.
            if(getContext() instanceof BaseActivity){
                ((BaseActivity) getContext()).finish();
            }
        } else if (id == R.id.iv_show_type) {
            changeShowType();
        } else if (id == R.id.iv_pic) {
            ActivityFunction.startImageSearch(getContext());
        }
    }

    private void changeShowType(){
        // Flips 0 to 1 and 1 to 0, then shows the grid icon for 0 and the list icon for 1 before
        // telling the main view which mode to use.
        showType = showType == 0 ? 1 : 0;
        ivShowType.setImageResource(showType == 0 ? R.mipmap.ic_store_grid_new : R.mipmap.ic_store_list_new);
        if(mainView != null){
            if(showType == 0){
                mainView.asGrid();
            }else{
                mainView.asList();
            }
        }
    }

    public void search(String keyWord){
        // Blank keywords return early, leaving the field and current results unchanged; otherwise
        // the field text is replaced so it shows the keyword being searched.
        if(StringUtil.isBlank(keyWord)){
            return;
        }
        editSearch.setText(keyWord);
        mainView.search(keyWord);
    }

    /**
     * Delivered on the main thread; any login status change triggers a fresh filter and list load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent loginEvent) {
        mainView.startLoad();
    }

    @Override
    public void onPageInit() {
        mainView.startLoad();
    }

    @Override
    public void onPageShow() {
        // Runs on every show, so the offset view and light status bar are applied again each time
        // the page becomes visible; the host must be a BaseActivity here.
        StatusBarUtil.setOffsetView(((BaseActivity)getContext()), vOffset);
        StatusBarUtil.setLightMode(((BaseActivity)getContext()), true);
    }

    @Override
    public void onPageHide() {

    }

    public void showBack(boolean isCanBack){
        // GONE rather than INVISIBLE, so the hidden back button frees its space in the row.
        this.ivBack.setVisibility(isCanBack ? VISIBLE : GONE);
    }
}
