/*
 * Connects the layout's views to GoodsListActivity's fields and click handlers, and undoes that
 * later. The constructor looks up each required view in the given root, assigns the seven view
 * fields, and attaches click listeners that send iv_search to onSearchViewClick and the other four
 * ids to onViewClicked. unbind clears those fields and listeners again.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsFilterListView;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListView;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

/**
 * The clickable views are kept here so unbind can detach their listeners; iv_search, iv_back,
 * iv_show_type and tv_sure have no field in the activity.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  private View viewSearchImage;

  private View viewSearch;

  private View viewBack;

  private View viewShowType;

  private View viewSure;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set.
   */
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup fails with an error that names the field or method when its id is not
   * in the layout, so layout changes must keep these ids.
   */
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditTextWithDelete.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", GoodsListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_View, "field 'filterView'", GoodsFilterListView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // iv_search_image is both a bound field and a click source, so it is found once, cast to
    // ZImageView for the field, and also kept as a plain view for the listener.
    view = Utils.findRequiredView(source, R.id.iv_search_image, "field 'ivSearchImage' and method 'onViewClicked'");
    target.ivSearchImage = Utils.castView(view, R.id.iv_search_image, "field 'ivSearchImage'", ZImageView.class);
    viewSearchImage = view;
    // Debouncing stops a burst of quick taps from running the handler several times, for example
    // opening the crop dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearchImageTip = Utils.findRequiredViewAsType(source, R.id.tv_search_image_tip, "field 'tvSearchImageTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchViewClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_type, "method 'onViewClicked'");
    viewShowType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Can be called only once, since the target reference is cleared and a second call throws. It
   * nulls the activity's view fields and removes every listener, so the views no longer reach the
   * activity.
   */
  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.rvGoodsList = null;
    target.drawerLayout = null;
    target.filterView = null;
    target.llSearch = null;
    target.ivSearchImage = null;
    target.tvSearchImageTip = null;

    viewSearchImage.setOnClickListener(null);
    viewSearchImage = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShowType.setOnClickListener(null);
    viewShowType = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
