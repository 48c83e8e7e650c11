/*
 * Binds FavoriteListActivity's favourites list, search EditText and search LinearLayout into its
 * fields, and nulls all three on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set. A missing id makes the required lookup throw
 * with the field's name.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.favorites.GoodsFavoritesListView;

public class FavoriteListActivity_ViewBinding implements Unbinder {
  private FavoriteListActivity target;

  public FavoriteListActivity_ViewBinding(FavoriteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteListActivity_ViewBinding(final FavoriteListActivity target, View source) {
    this.target = target;

    View view;
    target.viewFavorites = Utils.findRequiredViewAsType(source, R.id.goods_favorites_list_view, "field 'viewFavorites'", GoodsFavoritesListView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteListActivity target = this.target;
    // Only one unbind is allowed; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFavorites = null;
    target.editSearch = null;
    target.llSearch = null;
  }
}
