/*
 * Connects SearchPageView's bound fields to views looked up by id under the source view. Clicks on
 * take_photo go to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener and may be called only once per binding.
 */
package com.dorrodor.textile.shoppingmall.view.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.search.SearchKeyView;

public class SearchPageView_ViewBinding implements Unbinder {
  private SearchPageView target;

  private View takePhotoView;

  @UiThread
  public SearchPageView_ViewBinding(SearchPageView target) {
    // Uses the page itself as the root for looking up views.
    this(target, target);
  }

  @UiThread
  public SearchPageView_ViewBinding(final SearchPageView target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when a view with the id is missing or has the wrong type.
    target.searchHistoryView = Utils.findRequiredViewAsType(source, R.id.search_history_View, "field 'searchHistoryView'", SearchKeyView.class);
    target.tlTakePhoto = Utils.findRequiredViewAsType(source, R.id.tl_take_photo, "field 'tlTakePhoto'", RelativeLayout.class);
    target.spAdv = Utils.findRequiredViewAsType(source, R.id.sp_adv, "field 'spAdv'", SearchPageAdvView.class);
    view = Utils.findRequiredView(source, R.id.take_photo, "method 'onViewClicked'");
    // Keeps the clicked view so unbind can detach its listener later.
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPageView target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryView = null;
    target.tlTakePhoto = null;
    target.spAdv = null;

    // Detaching the listener drops its reference to the target page.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
