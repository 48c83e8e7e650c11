/*
 * Connects StoreSearchPageNew's five view fields to child views in source and routes clicks on the
 * back, layout-toggle and image-search views to onViewClicked. It keeps references to those three
 * clickable views so that unbind can detach their listeners after nulling every field.
 */
package com.dorrodor.textile.shoppingmall.view.storenew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class StoreSearchPageNew_ViewBinding implements Unbinder {
  private StoreSearchPageNew target;

  /**
   * These view references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View ivBackView;

  private View ivShowTypeView;

  private View ivPicView;

  public StoreSearchPageNew_ViewBinding(StoreSearchPageNew target) {
    this(target, target);
  }

  public StoreSearchPageNew_ViewBinding(final StoreSearchPageNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_type, "field 'ivShowType' and method 'onViewClicked'");
    target.ivShowType = Utils.castView(view, R.id.iv_show_type, "field 'ivShowType'", ImageView.class);
    ivShowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", StoreSearchMainViewNew.class);
    // vOffset stays a plain View because it is only passed on as the status bar offset view.
    target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
    // iv_pic is looked up only for its click; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClicked'");
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSearchPageNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.ivBack = null;
    target.ivShowType = null;
    target.editSearch = null;
    target.mainView = null;
    target.vOffset = null;

    // Removing the listeners stops clicks from reaching a page whose view fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShowTypeView.setOnClickListener(null);
    ivShowTypeView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
  }
}
