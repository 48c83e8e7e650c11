/*
 * Connects the returned-goods activity to its layout. The six annotated fields are found by id in
 * the source view and cast to their types, and the back arrow, search-type label and search icon
 * get click listeners that forward to onViewClicked. Those three views are kept here so unbind can
 * remove their listeners after nulling the fields.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsReturnedListView;

public class GoodsReturnedActivity_ViewBinding implements Unbinder {
  private GoodsReturnedActivity target;

  private View viewIvBack;

  private View viewTvSearchType;

  private View viewIvSearch;

  /**
   * Searches from the window's decor view, which covers the whole content hierarchy.
   */
  public GoodsReturnedActivity_ViewBinding(GoodsReturnedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsReturnedActivity_ViewBinding(final GoodsReturnedActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws at bind time, with the quoted field and method names
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Clicks pass through DebouncingOnClickListener, which suppresses clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    viewTvSearchType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.goodsReturnedListView = Utils.findRequiredViewAsType(source, R.id.goods_returned_list_view, "field 'goodsReturnedListView'", GoodsReturnedListView.class);
  }

  @Override
  public void unbind() {
    GoodsReturnedActivity target = this.target;
    // unbind may run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearchType = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.goodsReturnedListView = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener holds through target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearchType.setOnClickListener(null);
    viewTvSearchType = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
