/*
 * Lists refunds with search. The user picks a search field from a popup and types a keyword;
 * either the keyboard's search action or the search icon pushes the field and keyword into the
 * RefundListView and reloads it. A toggle switches the list between two display modes. showType
 * and searchType are the state the handlers share.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.view.refund.RefundListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class RefundListActivity extends BaseActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, RefundListActivity.class);
    }

    @BindView(R2.id.data_view)
    RefundListView listView;
    @BindView(R2.id.iv_show_type)
    ImageView ivShowType;
    @BindView(R2.id.ll_data_desc)
    LinearLayout llDataDesc;
    @BindView(R2.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R2.id.et_search)
    EditText etSearch;
    PopupWindow popupWindow;

    /**
     * Display mode, either 1 or 2; it starts at 1 and each toggle click flips it.
     */
    private int showType = 1;
    /**
     * Search field code sent along with the keyword. The popup sets "0" for the refund number
     * entry, "1" for order number and "2" for name; the default "0" matches the refund number
     * entry.
     */
    private String searchType = "0";

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_list);
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is read for every editor action but is used only for the search
                // action.
                String keyword = StringUtil.trimOrNull(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchType, keyword);
                    KeyboardUtil.hideSoftInput(etSearch);
                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });
        listView.startLoad();
    }

    @OnClick({R2.id.iv_back, R2.id.iv_show_type, R2.id.tv_search_type, R2.id.iv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_show_type) {
            // Example: at 1 a click gives 2, which shows the description row, swaps to the grid
            // icon and tells the list to use mode 2; a second click restores 1 and hides the row.
            showType = showType == 1 ? 2 : 1;
            llDataDesc.setVisibility(showType == 1 ? View.GONE : View.VISIBLE);
            ivShowType.setImageResource(showType == 1 ? R.mipmap.ic_data_type_list : R.mipmap.ic_data_type_grid);
            listView.setShowType(showType);
        } else if (id == R.id.tv_search_type) {
            showSearchType(view);
        } else if (id == R.id.iv_search) {
            String keyword = StringUtil.trimOrNull(etSearch.getText().toString());
            search(searchType, keyword);

        }
    }

    private void search(String searchType, String keyword) {
        // An empty keyword clears both the field and the keyword, so the list reloads unfiltered
        // whatever search type is selected.
        if (StringUtil.isEmpty(keyword)) {
            listView.setKeyword(null, null);
        } else {
            listView.setKeyword(searchType, keyword);
        }
        // Every search, including a cleared one, reloads the list with a loading message.
        listView.refreshWithLoadingMessage();
    }

    private void showSearchType(View parent) {
        // The popup is built once and reused; later calls only show it again.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            View content = View.inflate(this, R.layout.popup_refund_search_type, null);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.tv_refund_no) {
                        searchType = "0";
                    } else if (id == R.id.tv_order_no) {
                        searchType = "1";
                    } else if (id == R.id.tv_name) {
                        searchType = "2";
                    }
                    // The label takes the tapped entry's own text, so it stays in step with
                    // searchType.
                    tvSearchType.setText(((TextView) v).getText().toString());
                    popupWindow.dismiss();
                }
            };
            ViewUtil.findView(content, R.id.tv_refund_no).setOnClickListener(listener);
            ViewUtil.findView(content, R.id.tv_order_no).setOnClickListener(listener);
            ViewUtil.findView(content, R.id.tv_name).setOnClickListener(listener);
            popupWindow.setContentView(content);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Below Android 7.0 the popup is shown as a drop-down. From 7.0 on it is placed by hand at
        // the anchor's screen position plus its height plus 2 px; for example, an anchor at y=300
        // with height 40 puts the popup top at 342.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(parent);
        } else {
            int[] loc = new int[2];
            parent.getLocationOnScreen(loc);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, loc[0], loc[1] + parent.getHeight() + 2);
        }
    }
}
