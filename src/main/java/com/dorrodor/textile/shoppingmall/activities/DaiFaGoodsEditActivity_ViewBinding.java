/*
 * Binds the views of the goods edit screen from a root view onto the activity's fields. It also
 * sends taps on six of those views to the activity's one onViewClicked handler, which gets the
 * tapped view and so must tell the six apart by id. The constructor does all the lookups and
 * listener setup in a single pass. unbind reverses this and can run only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.daifa.TextAndEdit;
import com.jalrator.android.framework.image.ZImageView;

/**
 * Holds the target and the six clickable views, because unbind needs them to detach listeners. The
 * seven views that are only bound, not clicked, are stored solely on the target.
 */
public class DaiFaGoodsEditActivity_ViewBinding implements Unbinder {
  private DaiFaGoodsEditActivity target;

  /**
   * Each of these six fields keeps a clickable view until unbind removes its listener; they are
   * not read anywhere else.
   */
  private View sivAddView;

  private View addTvView;

  private View sureTvView;

  private View ivDelPicView;

  private View cleanTvView;

  private View addZeroGoodsView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. This should run after setContentView, since any required id that cannot be found makes
   * the lookup throw.
   */
  public DaiFaGoodsEditActivity_ViewBinding(DaiFaGoodsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaiFaGoodsEditActivity_ViewBinding(final DaiFaGoodsEditActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // string only names the field in that error message.
    target.pinpaiEdit = Utils.findRequiredViewAsType(source, R.id.pinpai_edit, "field 'pinpaiEdit'", TextAndEdit.class);
    target.goodsNameEdit = Utils.findRequiredViewAsType(source, R.id.goods_name_edit, "field 'goodsNameEdit'", TextAndEdit.class);
    target.tv_goods_name_size = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_size, "field 'tv_goods_name_size'", TextView.class);
    target.colorEdit = Utils.findRequiredViewAsType(source, R.id.color_edit, "field 'colorEdit'", TextAndEdit.class);
    target.specEdit = Utils.findRequiredViewAsType(source, R.id.spec_edit, "field 'specEdit'", TextAndEdit.class);
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'numEdit'", TextAndEdit.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'priceEdit'", TextAndEdit.class);
    View view;
    // The view is found once as a plain View and then cast for the field. The same reference is
    // kept so unbind can clear its listener later.
    view = Utils.findRequiredView(source, R.id.siv_add, "field 'sivAdd' and method 'onViewClicked'");
    target.sivAdd = Utils.castView(view, R.id.siv_add, "field 'sivAdd'", ZImageView.class);
    sivAddView = view;
    // Forwards the tap to the activity after the listener's debouncing of rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_pic, "field 'ivDelPic' and method 'onViewClicked'");
    target.ivDelPic = Utils.castView(view, R.id.iv_del_pic, "field 'ivDelPic'", ImageView.class);
    ivDelPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // clean_tv and add_zero_goods have no field on the activity. They are found only to attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.clean_tv, "method 'onViewClicked'");
    cleanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_zero_goods, "method 'onViewClicked'");
    addZeroGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and then nulled, so a second unbind throws instead of clearing the views
    // again.
    DaiFaGoodsEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinpaiEdit = null;
    target.goodsNameEdit = null;
    target.tv_goods_name_size = null;
    target.colorEdit = null;
    target.specEdit = null;
    target.numEdit = null;
    target.priceEdit = null;
    target.sivAdd = null;
    target.addTv = null;
    target.sureTv = null;
    target.ivDelPic = null;

    // Each listener captures the final target. Removing the listeners stops these views from
    // keeping the activity reachable after unbind.
    sivAddView.setOnClickListener(null);
    sivAddView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    ivDelPicView.setOnClickListener(null);
    ivDelPicView = null;
    cleanTvView.setOnClickListener(null);
    cleanTvView = null;
    addZeroGoodsView.setOnClickListener(null);
    addZeroGoodsView = null;
  }
}
