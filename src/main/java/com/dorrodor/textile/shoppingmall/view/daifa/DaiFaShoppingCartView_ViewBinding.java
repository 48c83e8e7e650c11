/*
 * Connects a DaiFaShoppingCartView to its layout: it finds the goods view and the count and price
 * text views by id, and sends taps on the settlement view to target.onSettlement through a
 * debouncing listener. unbind clears those references and the listener, and works only once; a
 * second call throws IllegalStateException.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class DaiFaShoppingCartView_ViewBinding implements Unbinder {
  private DaiFaShoppingCartView target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View viewSettlement;

  public DaiFaShoppingCartView_ViewBinding(DaiFaShoppingCartView target) {
    // The single-argument form searches for the views inside the target view itself.
    this(target, target);
  }

  public DaiFaShoppingCartView_ViewBinding(final DaiFaShoppingCartView target, View source) {
    this.target = target;

    target.mDaiFaStoreGoodsView = Utils.findRequiredViewAsType(source, R.id.daifa_store_goods_view, "field 'mDaiFaStoreGoodsView'", DaiFaStoreGoodsView.class);
    target.tvGoodsCounts = Utils.findRequiredViewAsType(source, R.id.tv_goods_counts, "field 'tvGoodsCounts'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Looked up as a plain View, because only its click is used.
    viewSettlement = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onSettlement'");
    viewSettlement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettlement();
      }
    });
  }

  @Override
  public void unbind() {
    DaiFaShoppingCartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDaiFaStoreGoodsView = null;
    target.tvGoodsCounts = null;
    target.tvTotalPrice = null;

    viewSettlement.setOnClickListener(null);
    viewSettlement = null;
  }
}
