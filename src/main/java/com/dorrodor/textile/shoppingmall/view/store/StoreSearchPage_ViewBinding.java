/*
 * Wires StoreSearchPage's fields and click handlers to its inflated layout. The constructor finds
 * the required views and gives the back, toggle and search icons debounced click listeners that
 * call into the page. Back and toggle both reach onViewClicked, which tells them apart by id, and
 * the search icon calls onSearchViewClick. unbind clears the fields and removes those listeners.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class StoreSearchPage_ViewBinding implements Unbinder {
  private StoreSearchPage target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View backClickView;
  private View showTypeClickView;
  private View searchClickView;

  @UiThread
  public StoreSearchPage_ViewBinding(StoreSearchPage target) {
    this(target, target);
  }

  @UiThread
  public StoreSearchPage_ViewBinding(final StoreSearchPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself on the main
    // thread after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_type, "field 'ivShowType' and method 'onViewClicked'");
    target.ivShowType = Utils.castView(view, R.id.iv_show_type, "field 'ivShowType'", ImageView.class);
    showTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", StoreSearchMainView.class);
    // vOffset is a plain View, so no cast is needed.
    target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
    // The search icon has no field, only the method binding, so its view is held solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchViewClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchPage target = this.target;
    // Clearing target first makes a repeat call throw instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShowType = null;
    target.editSearch = null;
    target.mainView = null;
    target.vOffset = null;

    // Removing the listeners drops the anonymous listeners' references to the page.
    backClickView.setOnClickListener(null);
    backClickView = null;
    showTypeClickView.setOnClickListener(null);
    showTypeClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
