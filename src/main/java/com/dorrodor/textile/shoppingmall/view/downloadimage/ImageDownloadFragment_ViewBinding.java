/*
 * Binds the fragment's annotated view fields and click method to views found by id in the inflated
 * layout, implementing ButterKnife's Unbinder. The constructor looks up each required view and
 * assigns it to the fragment's field. For the five clickable ids, it also installs a debouncing
 * listener that forwards to onViewClicked. unbind reverses this exactly once by nulling the
 * fragment fields, detaching the listeners and dropping its own references; a second call throws.
 */
package com.dorrodor.textile.shoppingmall.view.downloadimage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class ImageDownloadFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that are already released.
   */
  private ImageDownloadFragment target;

  /**
   * These clickable views are kept here so that unbind can remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View tvResetView;
  private View tvShareView;
  private View tvDownloadView;
  private View llLayoutView;
  private View llLayoutDetailesView;

  /**
   * Each required lookup fails if source lacks the id. The quoted text names the field and method
   * so that the error points at the missing binding.
   */
  public ImageDownloadFragment_ViewBinding(final ImageDownloadFragment target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks in quick succession, so a
    // rapid double tap does not run reset, share or download twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are only looked up and cast; no reference is kept here.
    target.ivJt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'ivJt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'llLayout' and method 'onViewClicked'");
    target.llLayout = Utils.castView(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    llLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivJtDetailes = Utils.findRequiredViewAsType(source, R.id.iv_jt_detailes, "field 'ivJtDetailes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_detailes, "field 'llLayoutDetailes' and method 'onViewClicked'");
    target.llLayoutDetailes = Utils.castView(view, R.id.ll_layout_detailes, "field 'llLayoutDetailes'", LinearLayout.class);
    llLayoutDetailesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewDetailes = Utils.findRequiredViewAsType(source, R.id.recycler_view_detailes, "field 'recyclerViewDetailes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageDownloadFragment target = this.target;
    // A second unbind fails here, before it can reach the listener views that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvReset = null;
    target.tvShare = null;
    target.tvDownload = null;
    target.ivJt = null;
    target.llLayout = null;
    target.recyclerView = null;
    target.ivJtDetailes = null;
    target.llLayoutDetailes = null;
    target.recyclerViewDetailes = null;

    // Clearing the listeners releases the anonymous listeners' hold on the fragment.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
    llLayoutDetailesView.setOnClickListener(null);
    llLayoutDetailesView = null;
  }
}
