/*
 * Shows the shopping cart page: either a login prompt or the cart list, a title with the SKU
 * count, and a bottom bar. The bar switches between checkout mode (selected count, total price,
 * settle button) and edit mode (batch delete and other batch controls). The list view owns the
 * cart data and reports totals back through onCallBack and checkedAll, and this view then updates
 * its text, enables settlement and toggles the empty state. Loads come from onPageShow, from
 * RefreshCartEvent and from login changes, and all go through startLoad, which does nothing while
 * logged out. Settlement collects the checked goods, confirms them through
 * ShoppingCartMiners.confirmOrder, and on success opens SettlementOrderActivity with the joined
 * cart ids.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.SettlementOrderActivity;
import com.dorrodor.textile.shoppingmall.events.RefreshCartEvent;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.CartStatisticsGoodsBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.ConfirmOrderRequestModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.ui.CustomLoginView;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewShoppingCartView extends LinearLayout
        implements Page, NewShoppingCartListView.OnDataCallBack {

    @BindView(R.id.cart_list_view)
    NewShoppingCartListView cartListView;
    @BindView(R.id.ctv_check_all)
    CheckedTextView ctvCheckAll;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_login)
    CustomLoginView viewLogin;
    @BindView(R.id.view_offset)
    View vOffset;
    @BindView(R.id.ll_description)
    LinearLayout llDescription;
    @BindView(R.id.ll_batch_control)
    LinearLayout llBatchControl;
    @BindView(R.id.tv_batch_delete)
    TextView tvBatchDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Edit-mode flag: true shows the batch controls instead of settlement. It is toggled by
     * tv_edit and reset to false by clearData.
     */
    private boolean isEdit = false;

    /**
     * Optional handler for the tv_go_other button in the empty state; while it is null that click
     * is ignored.
     */
    private CartViewClickNoDataListener mCartViewClickNoDataListener;

    public NewShoppingCartView(Context context) {
        this(context, null);
    }

    public NewShoppingCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating and ButterKnife.bind must run before any bound field is touched, since every
        // later line uses those fields.
        inflate(context, R.layout.view_shopping_cart_new, this);
        ButterKnife.bind(this);
        cartListView.setOnDataCallBack(this);
        // Registering here is what makes the @Subscribe handlers below receive UserChangeEvent and
        // RefreshCartEvent.
        EventBusHelper.register(getContext(), this);
        // Sets only the initial visibility; later login changes are handled in onUserChangedEvent.
        if (LoginManager.isLoggedIn()) {
            viewLogin.setVisibility(GONE);
            cartListView.setVisibility(VISIBLE);
        } else {
            viewLogin.setVisibility(VISIBLE);
            cartListView.setVisibility(GONE);
        }
        refreshBottomUi();
    }

    /**
     * Swaps the empty-state panel and the list so that exactly one of them is visible; the login
     * view is left as it is.
     */
    private void showNoData(boolean isNoData) {
        if (isNoData) {
            llNoData.setVisibility(VISIBLE);
            cartListView.setVisibility(GONE);
        } else {
            cartListView.setVisibility(VISIBLE);
            llNoData.setVisibility(GONE);
        }
    }

    /**
     * Applies isEdit to the bottom bar. Edit mode shows the batch controls, hides the price
     * summary and settle button, and flips the edit label to "done". Call it after every change of
     * isEdit.
     */
    private void refreshBottomUi() {
        if (isEdit) {
            tvBatchDelete.setVisibility(VISIBLE);
            llBatchControl.setVisibility(VISIBLE);
            llDescription.setVisibility(GONE);
            tvSettlement.setVisibility(GONE);
            tvEdit.setText("完成");
        } else {
            tvBatchDelete.setVisibility(GONE);
            llBatchControl.setVisibility(GONE);
            llDescription.setVisibility(VISIBLE);
            tvSettlement.setVisibility(VISIBLE);
            tvEdit.setText("编辑");
        }
    }

    @OnClick({R.id.ctv_check_all, R.id.tv_settlement, R.id.iv_back, R.id.tv_edit,
                     R.id.tv_batch_delete, R.id.tv_clean_error_goods, R.id.tv_move_to_collect,
                     R.id.tv_go_other})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Check-all is refused while logged out and does nothing on an empty list. Outside edit
        // mode it is also refused when the list reports goods from different delivery channels, as
        // the toast asks for separate orders. Edit mode skips the channel check, so mixed goods
        // can all be selected.
        if (id == R.id.ctv_check_all) {
            if (LoginManager.isLoggedOut()) {
                ToastUtil.show(getContext(), "请登录后再进行操作");
                return;
            }
            ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> data = cartListView.getData();
            if (ListUtil.isEmpty(data)) {
                return;
            }
            if (!isEdit && cartListView.hasDifferentChannels(data)) {
                ToastUtil.show(getContext(), "不同发货渠道商品请分开下单");
                return;
            }
            // The new state is the inverse of the box, so a second tap unchecks everything.
            boolean isCheck = !ctvCheckAll.isChecked();
            ctvCheckAll.setChecked(isCheck);
            cartListView.checkedAllStoreGoods(isCheck);
        } else if (id == R.id.tv_settlement) {
            // Settlement is passed as a Runnable to LoginManager.requireLogin instead of running
            // directly.
            LoginManager.requireLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    settlement();
                }
            });
        } else if (id == R.id.iv_back) {
            ((BaseActivity) getContext()).finish();
        } else if (id == R.id.tv_edit) {
            // Leaving edit mode (isEdit now false) calls startLoad on the list before
            // setEdit(false); entering edit mode only switches the list.
            isEdit = !isEdit;
            refreshBottomUi();
            if (!isEdit) {
                cartListView.startLoad();
            }
            cartListView.setEdit(isEdit);
        } else if (id == R.id.tv_batch_delete) {
            cartListView.batchDeleteGoods();
        } else if (id == R.id.tv_clean_error_goods) {
            cartListView.clearErrorGoods();
        } else if (id == R.id.tv_move_to_collect) {
            cartListView.batchFavoriteGoods();
        } else if (id == R.id.tv_go_other) {
            if (mCartViewClickNoDataListener != null) {
                mCartViewClickNoDataListener.onClickNoData();
            }
        }
    }

    /**
     * Builds the order from checked goods only. Example: checked items with cart ids 12 and 15
     * give two ConfirmOrderRequestModel entries (goods id, count) and cart_ids "12,15". The first
     * id is appended bare because the builder is still blank. If nothing is checked, confirmOrder
     * is still sent with an empty product list.
     */
    private void settlement() {
        ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsList = cartListView.getData();
        // A null or empty cart stops here with a toast.
        if (ListUtil.isEmpty(cartGoodsList)) {
            ToastUtil.show(getContext(), "没有可结算的商品");
            return;
        }
        List<ConfirmOrderRequestModel> productList = new ArrayList<>();
        StringBuilder cart_ids = new StringBuilder();
        for (NewCartModel.CartStoreBean.CartGoodsBean cartGoodsBean : cartGoodsList) {
            if (cartGoodsBean.isGoodsCheck()) {
                cartGoodsBean.getErp_delivery_channel_id();
                productList.add(new ConfirmOrderRequestModel(cartGoodsBean.getGoods_id(), cartGoodsBean.getGoods_num()));
                if (StringUtil.isBlank(cart_ids.toString())) {
                    cart_ids.append(cartGoodsBean.getCart_id());
                } else {
                    cart_ids.append("," + cartGoodsBean.getCart_id());
                }
            }
        }
        String productListJson = ZJson.toJson(productList);
        DataMiner dataMiner = ZData.getService(ShoppingCartMiners.class)
                                      .confirmOrder(productListJson, new DataMiner.DataMinerObserver() {
                                          @Override
                                          public void onDataSuccess(DataMiner dataMiner) {
                                              // Only cart_ids go to SettlementOrderActivity; the
                                              // product JSON is used just for the confirmation
                                              // request.
                                              getContext().startActivity(SettlementOrderActivity.getIntent(getContext(), cart_ids.toString(), 1));
                                          }

                                          @Override
                                          public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                              // Error code 101 triggers a cart reload through
                                              // startLoad, wrapped in TaskUtil.runOnUiThread
                                              // because it touches views. Other codes do nothing
                                              // here, and the method returns false.
                                              TaskUtil.runOnUiThread(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      // 101: reload the cart
                                                      if (error.getCode() == 101) {
                                                          NewShoppingCartView.this.startLoad();
                                                      }
                                                  }
                                              });
                                              return false;
                                          }
                                      });
        // The loading indicator is turned off and the context is set before execute starts the
        // request.
        dataMiner.setShowLoading(false);
        dataMiner.setContext(getContext());
        dataMiner.execute();
    }

    @Override
    public void onCallBack(CartStatisticsGoodsBean statisticsGoodsBean) {
        if (statisticsGoodsBean != null) {
            tvTitle.setText("购物车(" + statisticsGoodsBean.getSkuNum() + ")");
            tvDescription.setText("(已选" + statisticsGoodsBean.getSelectGoodsNum() + "件)");
            tvTotalPrice.setText("¥" + statisticsGoodsBean.getSelectGoodsPrice());
            tvSettlement.setEnabled(statisticsGoodsBean.getSelectGoodsNum() > 0);
            showNoData(statisticsGoodsBean.getSkuNum() == 0);
        } else {
            tvSettlement.setEnabled(false);
            showNoData(true);
        }
    }

    @Override
    public void onPageShow() {
        StatusBarUtil.setStatusBarOffset((BaseActivity) getContext(), vOffset);
        StatusBarUtil.setDarkMode((BaseActivity) getContext(), true);
        startLoad();
    }

    @Override
    public void onPageHide() {
    }

    @Override
    public void onPageInit() {
    }

    /**
     * Guard shared by every reload path: while logged out nothing is requested.
     */
    public void startLoad() {
        if (LoginManager.isLoggedIn()) {
            cartListView.startLoad();
        }
    }

    public void showBack(boolean isShow) {
        ivBack.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangedEvent(UserChangeEvent event) {
        if (LoginManager.isLoggedIn()) {
            viewLogin.setVisibility(GONE);
            cartListView.setVisibility(VISIBLE);
            clearData();
            startLoad();
        } else {
            viewLogin.setVisibility(VISIBLE);
            cartListView.setVisibility(GONE);
            tvSettlement.setEnabled(false);
            showNoData(true);
            clearData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCartEvent(RefreshCartEvent event) {
        startLoad();
    }

    /**
     * Also leaves edit mode, so the bottom bar returns to the settlement layout.
     */
    public void clearData() {
        isEdit = false;
        cartListView.clearData();
        refreshBottomUi();
    }

    public void setCartViewClickNoDataListener(CartViewClickNoDataListener cartViewClickNoDataListener) {
        mCartViewClickNoDataListener = cartViewClickNoDataListener;
    }

    @Override
    public void checkedAll(Boolean selected) {
        ctvCheckAll.setChecked(selected);
    }

    /**
     * Implemented by the host to react to the tv_go_other button; ShoppingCartModuleView supplies
     * one.
     */
    public interface CartViewClickNoDataListener {
        void onClickNoData();
    }
}
