/*
 * A bottom-anchored dialog for searching brands: the keyword in the field goes to the brand list
 * view from either the keyboard's search action or the search button. Tapping a result hands it to
 * the registered CallBack and closes the dialog. The result list stays invisible until the first
 * search attempt. show raises the keyboard 300 ms after the dialog appears, and a dismiss listener
 * hides it again.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.GoodsBranBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class SearchBrandDialog extends DialogView implements View.OnClickListener {

    private EditText editText;
    private DaiFaBrandListView recyclerView;
    private CallBack callBack;
    public SearchBrandDialog(Context context) {
        super(context, R.style.DialogThemeDefalut , R.layout.daifa_dialog_search_bran);
        this.setAnimation(R.style.BottomToTopAnim);
        this.setGravity(Gravity.BOTTOM);
        // Views are looked up in the inflated layout, so initView has to run after the super
        // constructor has built it.
        initView(getView());
    }

    private void initView(View view) {
        editText = (EditText) ViewUtil.findView(view, R.id.search_text);
        recyclerView = ViewUtil.findView( view , R.id.data_view);
        ViewUtil.findView( view, R.id.cancel).setOnClickListener(this);
        ViewUtil.findView( view, R.id.search_btn).setOnClickListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other editor action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    searchBrand();
                    return true;
                }
                return false;
            }
        });
        recyclerView.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<GoodsBranBean>() {
            @Override
            public void onItemClick(View view, GoodsBranBean goodsBranBean, int pos) {
                // The callback is optional; with none set, a tap just closes the dialog.
                if(callBack != null){
                    callBack.callBack(goodsBranBean);
                }
                SearchBrandDialog.this.dismiss();
            }
        });
        // Hidden until searchBrand runs for the first time.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Reveals the list first, so even a blank keyword leaves it visible; a blank or
     * whitespace-only keyword shows a toast and loads nothing, otherwise the untrimmed text goes
     * to startLoad.
     */
    private void searchBrand(){
        if(recyclerView.getVisibility() == View.INVISIBLE){
            recyclerView.setVisibility(View.VISIBLE);
        }
        String searchWord = editText.getText().toString();
        if(StringUtil.isBlank(searchWord)){
            ToastUtil.show(getView().getContext() , "搜索关键词不能为空");
            return ;
        }
        recyclerView.startLoad(searchWord);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            SearchBrandDialog.this.dismiss();
        } else if (id == R.id.search_btn) {
            searchBrand();
        }
    }

    public interface CallBack{
        void callBack(GoodsBranBean goodsBranBean);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The dismiss listener is attached to the dialog returned by super.show, so it is set again on
     * every show.
     */
    @Override
    public DialogView show() {
        DialogView dialogView = super.show();
        dialogView.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtil.hideKeyboard(editText);
            }
        });
        // The keyboard is requested 300 ms after show rather than at once; the dismiss listener
        // above hides it again.
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(getDialog().getContext() , editText );
            }
        } , 300);
        return dialogView;
    }
}
