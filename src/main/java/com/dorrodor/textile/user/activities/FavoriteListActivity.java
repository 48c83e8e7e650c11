/*
 * Shows either the goods or the store favorites list, chosen by a TYPE extra of "0" or "1" that
 * the two factory methods set. initDataFromIntent stores the extra. onCreate then uses it to
 * choose the title, configure and start the list view, and show the search bar for goods only.
 * Pressing the keyboard's search action passes the typed text to the list's search.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.view.favorites.GoodsFavoritesListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class FavoriteListActivity extends TitleBarActivity {

  private static final String KEY_TYPE = "TYPE";
  /**
   * "0" means goods and "1" means store. Any value other than "0" gets the store title and a
   * hidden search bar.
   */
  private String favoriteType;
  @BindView(R2.id.goods_favorites_list_view)
  GoodsFavoritesListView viewFavorites;
  @BindView(R2.id.edit_search)
  EditText editSearch;
  @BindView(R2.id.ll_search)
  LinearLayout llSearch;

  public static Intent getGoodsFavoriteIntent(Context context){
    Intent intent = new Intent(context, FavoriteListActivity.class);
    intent.putExtra(KEY_TYPE, "0");
    return intent;
  }

  public static Intent getStoreFavoriteIntent(Context context){
    Intent intent = new Intent(context, FavoriteListActivity.class);
    intent.putExtra(KEY_TYPE, "1");
    return intent;
  }

  @Override
  protected void initDataFromIntent(Intent intent) {
    favoriteType = intent.getStringExtra(KEY_TYPE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favotite_list);
    ButterKnife.bind(this);
    // favoriteType must already be set by initDataFromIntent at this point, because it is read
    // right after binding.
    setTitle(StringUtil.equalsNullSafe(favoriteType, "0") ? R.string.title_favotite_goods : R.string.title_favotite_store);

    viewFavorites.setFavoriteType(favoriteType);
    viewFavorites.startLoad();

    if (StringUtil.equalsNullSafe(favoriteType, "0")){
      llSearch.setVisibility(View.VISIBLE);
    }else {
      llSearch.setVisibility(View.GONE);
    }


    editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Other editor actions return false so their default
        // handling still runs.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
          if (viewFavorites != null) {
            viewFavorites.search(editSearch.getEditableText().toString());
          }
          KeyboardUtil.hideKeyboard(editSearch);
          return true;
        }
        return false;
      }
    });
  }


  @Override
  protected void doSaveInstanceState(Bundle outState) {

  }

  @Override
  protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

}
