/*
 * Connects BatchDistrbutionListActivity to its layout: it looks up each annotated view by id,
 * casts it to the field's type, and stores it on the activity. The five clickable views also get a
 * listener that passes each tap to the activity's onViewClicked. They are kept in private fields
 * so unbind can remove those listeners later. unbind clears the activity's view fields and
 * listeners, and it may be called only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class BatchDistrbutionListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what marks the binding as
   * released.
   */
  private BatchDistrbutionListActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other four view fields below
   * serve the same purpose.
   */
  private View viewIvBack;

  private View viewTvReset;

  private View viewLlTabAll;

  private View viewLlTabComplete;

  private View viewLlTabUncompleted;

  public BatchDistrbutionListActivity_ViewBinding(BatchDistrbutionListActivity target) {
    // Uses the window's decor view as the root, so every id has to be somewhere in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public BatchDistrbutionListActivity_ViewBinding(final BatchDistrbutionListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in this description if
    // the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops taps that come in too fast after one another, so a double
    // tap on back or a tab runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single call, and nothing is kept to
    // undo.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    target.tvTabAll = Utils.findRequiredViewAsType(source, R.id.tv_tab_all, "field 'tvTabAll'", TextView.class);
    target.ivTabAll = Utils.findRequiredViewAsType(source, R.id.iv_tab_all, "field 'ivTabAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_all, "field 'llTabAll' and method 'onViewClicked'");
    target.llTabAll = Utils.castView(view, R.id.ll_tab_all, "field 'llTabAll'", LinearLayout.class);
    viewLlTabAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabComplete = Utils.findRequiredViewAsType(source, R.id.tv_tab_complete, "field 'tvTabComplete'", TextView.class);
    target.ivTabComplete = Utils.findRequiredViewAsType(source, R.id.iv_tab_complete, "field 'ivTabComplete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_complete, "field 'llTabComplete' and method 'onViewClicked'");
    target.llTabComplete = Utils.castView(view, R.id.ll_tab_complete, "field 'llTabComplete'", LinearLayout.class);
    viewLlTabComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabUncompleted = Utils.findRequiredViewAsType(source, R.id.tv_tab_uncompleted, "field 'tvTabUncompleted'", TextView.class);
    target.ivTabUncompleted = Utils.findRequiredViewAsType(source, R.id.iv_tab_uncompleted, "field 'ivTabUncompleted'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_uncompleted, "field 'llTabUncompleted' and method 'onViewClicked'");
    target.llTabUncompleted = Utils.castView(view, R.id.ll_tab_uncompleted, "field 'llTabUncompleted'", LinearLayout.class);
    viewLlTabUncompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", ZTabLayout.class);
    // The tab names are read from resources, not from a view, through the source view's context.
    target.listTabNames = source.getContext().getResources().getStringArray(R.array.batch_distribution_list_tabs);
  }

  @Override
  public void unbind() {
    BatchDistrbutionListActivity target = this.target;
    // A second unbind throws instead of failing silently on the nulls it would meet.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the object counts as unbound from this point on.
    this.target = null;

    target.ivBack = null;
    target.searchEdit = null;
    target.tvReset = null;
    target.viewPager = null;
    target.tvTabAll = null;
    target.ivTabAll = null;
    target.llTabAll = null;
    target.tvTabComplete = null;
    target.ivTabComplete = null;
    target.llTabComplete = null;
    target.tvTabUncompleted = null;
    target.ivTabUncompleted = null;
    target.llTabUncompleted = null;
    target.tabView = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewLlTabAll.setOnClickListener(null);
    viewLlTabAll = null;
    viewLlTabComplete.setOnClickListener(null);
    viewLlTabComplete = null;
    viewLlTabUncompleted.setOnClickListener(null);
    viewLlTabUncompleted = null;
  }
}
