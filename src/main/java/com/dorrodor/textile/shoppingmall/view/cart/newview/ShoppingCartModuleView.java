/*
 * Hosts a NewShoppingCartView as a pager page. It inflates a layout containing the cart view,
 * forwards the three Page lifecycle calls to it, and answers the cart's empty-state button by
 * posting SwitchPositionEvent(0, "") on the default EventBus.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.eventbus.SwitchPositionEvent;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartModuleView extends LinearLayout implements Page {
    @BindView(R.id.new_cart_view)
    NewShoppingCartView newCartView;

    public ShoppingCartModuleView(Context context) {
        this(context, null);
    }

    public ShoppingCartModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once on every creation path.
     */
    public ShoppingCartModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_shopping_cart_module, this);
        ButterKnife.bind(this);
        newCartView.setCartViewClickNoDataListener(new NewShoppingCartView.CartViewClickNoDataListener() {
            @Override
            public void onClickNoData() {
                // The event goes to any subscriber on the default bus; this view does not handle
                // it itself.
                EventBus.getDefault().post(new SwitchPositionEvent(0, ""));
            }
        });
    }

    @Override
    public void onPageShow() {
        newCartView.onPageShow();
    }

    @Override
    public void onPageHide() {
        newCartView.onPageHide();
    }

    @Override
    public void onPageInit() {
        newCartView.onPageInit();
    }
}
