/*
 * Shows the shopping cart as one flat scrolling list of goods rows, and keeps the server's
 * store-grouped model in cartData so that store-level and cart-level checkboxes can be derived
 * from it. A pull-to-refresh load fetches the cart. handleStoreDataIndex then flattens each
 * store's goods into the adapter list and records each store's startPosition and endPosition in
 * that list; getPositionPair and all the check logic depend on those ranges. Row actions from
 * NewCartItemView (check, count change, spec change, favorite, delete) call the server and then
 * patch both the flat list and cartData, and removals go through deleteGoodsPre, which rebuilds
 * the store ranges. After changes, the selection totals and the master checkbox state are pushed
 * to the OnDataCallBack listener on the UI thread.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.model.cart.newmodel.CartStatisticsGoodsBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.ChangeSpecModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsNumModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewShoppingCartListView extends PTRListDataView<NewCartModel.CartStoreBean.CartGoodsBean> {
    /**
     * Store-grouped cart from the last non-null refresh response. Its stores' goods lists hold the
     * same goods objects that make up the flat adapter list, so a check flag set through either is
     * seen by both, and any removal or replacement has to be applied to both.
     */
    private NewCartModel cartData;
    /**
     * While true, rows and stores can be checked even when the resulting selection would mix
     * delivery channels, because the channel test in the row callbacks is skipped; clearData
     * resets it to false.
     */
    private boolean isEdit = false;//编辑模式

    /**
     * Receives the selected-goods totals and the state the master checkbox should show; every call
     * site in this class invokes it from a UI-thread task.
     */
    public interface OnDataCallBack {
        void onCallBack(CartStatisticsGoodsBean bean);

        void checkedAll(Boolean bol);
    }

    private OnDataCallBack onDataCallBack;
    /**
     * Created on the first spec request and reused afterwards; its action listener is replaced on
     * each request so it targets the row that opened it last.
     */
    NewGoodsSpecDialog specDialog;

    public void setOnDataCallBack(OnDataCallBack onDataCallBack) {
        this.onDataCallBack = onDataCallBack;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public NewShoppingCartListView(Context context) {
        this(context, null);
    }

    /**
     * Load-more is turned off, so only the refresh miner feeds the list; the matching load-more
     * factory returns null.
     */
    public NewShoppingCartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        asList(0);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Every refresh sends the fixed parameter type = 1, and the miner does not toast its own
        // errors, so a failed refresh shows no message from here.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("type", 1);
        DataMiner dataMiner = ZData.getMiner(ShoppingCartMiners.class).getCartListNew(param, observer);
        dataMiner.setShowErrorToast(false);
        return dataMiner;
    }

    @Override
    protected ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> getDataFromMiner(DataMiner dataMiner) {
        // When the response has stores, their goods become the row list in store order, with store
        // fields copied onto each goods item. cartData is replaced only for a non-null response,
        // so a null response keeps the old grouping and yields a null row list. The master
        // checkbox state is recomputed in both cases.
        NewCartModel data = ((ShoppingCartMiners.NewCartEntity) dataMiner.getEntity()).getResponseData();
        ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> goodsList = null;

        if (data != null) {
            if (ListUtil.isNotEmpty(data.getCart_list())) {
                goodsList = handleStoreDataIndex(data.getCart_list(), true);
            }
            this.cartData = data;
        }
        checkAllStoreStatus();
        return goodsList;
    }

    @Override
    protected void onDataSuccess(ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> data) {
        // The totals are posted to the UI thread after the base class has handled the new rows.
        super.onDataSuccess(data);

        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onDataCallBack != null) {
                    onDataCallBack.onCallBack(getStatisticsGoodsBean());
                }
            }
        });
    }

    @Override
    protected RecyclerViewBaseAdapter<NewCartModel.CartStoreBean.CartGoodsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<NewCartModel.CartStoreBean.CartGoodsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                NewCartItemView itemView = new NewCartItemView(parent.getContext());
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, NewCartModel.CartStoreBean.CartGoodsBean item, int position) {
                NewCartItemView itemView = (NewCartItemView) holder.itemView;
                // The store owning this row is found from the ranges set by handleStoreDataIndex;
                // it is null when cartData is null or no store's range contains the position.
                NewCartModel.CartStoreBean carStore = getPositionPair(position);
                itemView.binData(NewShoppingCartListView.this, position, item, carStore);
                // A fresh listener is set on every bind, and each callback works on the position
                // or bean handed to it by the row.
                itemView.setOnActionCallBack(new NewCartItemView.OnActionCallBack() {
                                                 @Override
                                                 public boolean checkedGoods(int position, boolean bol) {
                                                     // The proposed selection is the tapped row plus
                                                     // every row already checked; the tapped row may
                                                     // appear twice, which does not change the channel
                                                     // comparison. Outside edit mode, a mixed-channel
                                                     // selection is refused with a toast and false is
                                                     // returned, and the row's check flag stays as it
                                                     // was.
                                                     List<NewCartModel.CartStoreBean.CartGoodsBean> selectGoodsList = new ArrayList<>();
                                                     List<NewCartModel.CartStoreBean.CartGoodsBean> data = getSelectGoodsList();
                                                     if (dataGet(position) != null) {
                                                         selectGoodsList.add(dataGet(position));
                                                     }
                                                     if (data != null) {
                                                         selectGoodsList.addAll(data);
                                                     }
                                                     boolean hasChannel = isEdit || !hasDifferentChannels(selectGoodsList);
                                                     if (!hasChannel) {
                                                         ToastUtil.show(getContext(), "不同发货渠道商品请分开下单");
                                                         return false;
                                                     }

                                                     // After the bounds check, the row's flag is set and
                                                     // then its store's allchecked flag and the master
                                                     // checkbox are recomputed from the store's range.
                                                     if (position < getDataCount()) {
                                                         dataGet(position).setGoodsCheck(bol);
                                                         NewCartModel.CartStoreBean carStoreBean = getPositionPair(position);
                                                         checkStoreGoodsStatus(carStoreBean, getData());
                                                     }
                                                     adapter.notifyDataSetChanged();
                                                     return true;
                                                 }

                                                 @Override
                                                 public boolean checkedStore(NewCartModel.CartStoreBean store, boolean bol) {
                                                     // Same channel rule as for a single row, but all
                                                     // goods of the tapped store are added to the current
                                                     // selection.
                                                     List<NewCartModel.CartStoreBean.CartGoodsBean> selectGoodsList = new ArrayList<>();
                                                     List<NewCartModel.CartStoreBean.CartGoodsBean> data = getSelectGoodsList();
                                                     if (store.getGoods_list() != null) {
                                                         selectGoodsList.addAll(store.getGoods_list());
                                                     }
                                                     if (data != null) {
                                                         selectGoodsList.addAll(data);
                                                     }
                                                     boolean hasChannel = isEdit || !hasDifferentChannels(selectGoodsList);
                                                     if (!hasChannel) {
                                                         ToastUtil.show(getContext(), "不同发货渠道商品请分开下单");
                                                         return false;
                                                     }

                                                     // Store-wide checking needs the ranges kept with
                                                     // cartData; with no cart loaded, only the redraw
                                                     // happens.
                                                     if (cartData != null) {
                                                         checkedStoreAllGoods(bol, store, getData());
                                                     }
                                                     adapter.notifyDataSetChanged();
                                                     return true;
                                                 }

                                                 @Override
                                                 public void delGoods(NewCartModel.CartStoreBean.CartGoodsBean bean) {
                                                     // A single-row delete goes straight to the server
                                                     // with is_clear 0 and no confirmation dialog, unlike
                                                     // batchDeleteGoods.
                                                     long cart_id = bean.getCart_id();
                                                     ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
                                                     cartGoodsBeanList.add(bean);
                                                     delCartGoods(cartGoodsBeanList, cart_id + "", 0);
                                                 }

                                                 @Override
                                                 public void countChanged(int num, int position) {
                                                     // A stale position at or beyond the row count is
                                                     // ignored instead of indexing past the list.
                                                     if (position < getDataCount()) {
                                                         editGoodsCount(num, dataGet(position));
                                                     }
                                                 }

                                                 @Override
                                                 public void collectGoods(NewCartModel.CartStoreBean.CartGoodsBean bean) {
                                                     // A single-row favorite skips the confirmation shown
                                                     // by batchFavoriteGoods; the row's cart id alone
                                                     // becomes the id string.
                                                     ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
                                                     cartGoodsBeanList.add(bean);
                                                     favoriteGoods(cartGoodsBeanList, bean.getCart_id() + "");
                                                 }

                                                 @Override
                                                 public void editGoodsSpec(int position, NewCartModel.CartStoreBean.CartGoodsBean bean) {
                                                     getGoodsSpec(position, bean);
                                                 }
                                             }

                );
            }
        };
    }

    //是否有不同的发货渠道
    public boolean hasDifferentChannels(List<NewCartModel.CartStoreBean.CartGoodsBean> selectGoodsList) {
        // Returns true as soon as any item's erp_delivery_channel_id differs from the first
        // item's, and an empty list gives false. For channels 3, 3, 5 the third item differs and
        // the result is true; for 3, 3 it is false.
        if (selectGoodsList.size() > 0) {
            int uniqueValue = selectGoodsList.get(0).getErp_delivery_channel_id();
            // 判断列表中的所有对象是否都有相同的 erp_delivery_channel_id
            for (NewCartModel.CartStoreBean.CartGoodsBean bean : selectGoodsList) {
                if (uniqueValue != bean.getErp_delivery_channel_id()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取规格
     *
     * @param goodsBean
     */
    private void getGoodsSpec(int position, NewCartModel.CartStoreBean.CartGoodsBean goodsBean) {
        // Fetches the goods' spec groups and pre-marks the choices. Then, on the UI thread, it
        // either toasts that there is no spec or opens the shared dialog; choosing a SKU there
        // calls editCartGoodsSpec for this row.
        if (goodsBean == null) {
            return;
        }
        DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).getGoodsSpec2(goodsBean.getGoods_id(), new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                NewGoodsSpecModel responseModel = ((GoodsMiners.NewGoodsSpecEntity) dataMiner.getEntity()).getResponseData();
                // Preselection happens before the UI post. In each spec group, every child whose
                // sp_value_id equals one of the row's goods_spec_id values is checked, and a group
                // with no match gets its first child checked as a default. For row ids 7 and 12, a
                // group with children 5, 7 and 9 marks 7, and a group with 11 and 13 marks 11.
                if (responseModel == null || !ListUtil.isNotEmpty(responseModel.getSpec())) {
                } else {
                    List<NewGoodsSpecModel.ParentSpecBean> parentSpecBeans = responseModel.getSpec();
                    for (NewGoodsSpecModel.ParentSpecBean parentSpecBean : parentSpecBeans) {
                        boolean isChecked = false;
                        List<String> goods_spec_id = goodsBean.getGoods_spec_id();
                        if (ListUtil.isNotEmpty(goods_spec_id)) {
                            for (String id : goods_spec_id) {
                                if (parentSpecBean != null && ListUtil.isNotEmpty(parentSpecBean.getSpec())) {
                                    for (NewGoodsSpecModel.ParentSpecBean.ChildSpecBean childSpecBean : parentSpecBean.getSpec()) {
                                        if (childSpecBean != null && StringUtil.isEqual(id, childSpecBean.getSp_value_id())) {
                                            childSpecBean.setChecked(true);
                                            isChecked = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (!isChecked && parentSpecBean != null && ListUtil.isNotEmpty(parentSpecBean.getSpec())) {
                            NewGoodsSpecModel.ParentSpecBean.ChildSpecBean childSpecBean = parentSpecBean.getSpec().get(0);
                            if (childSpecBean != null) {
                                childSpecBean.setChecked(true);
                            }
                        }
                    }
                }

                // Showing the toast or the dialog runs on the UI thread; the same null-or-empty
                // test as above picks the branch.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseModel == null || ListUtil.isEmpty(responseModel.getSpec())) {
                            ToastUtil.show(getContext(), "该商品无规格！");
                        } else {
                            if (specDialog == null) {
                                specDialog = new NewGoodsSpecDialog(getContext());
                            }
                            // The listener is reset on each request, so the reused dialog sends
                            // the chosen goods id together with this row's cart id; onDismiss does
                            // nothing.
                            specDialog.setOnActionCallBack(new NewGoodsSpecDialog.OnActionCallBack() {
                                @Override
                                public void onAction(NewGoodsSpecModel.DataBeanX bean) {
                                    editCartGoodsSpec(position, goodsBean, goodsBean.getCart_id(), bean.getGoods_id());
                                }

                                @Override
                                public void onDismiss(NewGoodsSpecModel.DataBeanX bean) {

                                }
                            });
                            // The dialog is bound with the row's current quantity and price string
                            // before it is shown.
                            specDialog.bind(responseModel, goodsBean.getGoods_num(), goodsBean.getGoods_price_str());
                            specDialog.show();
                        }
                    }
                });

            }
        });
        dataMiner.setShowErrorToast(false);
        dataMiner.setLoadingContext(getContext());
        dataMiner.start();
    }

    private void editGoodsCount(int num, final NewCartModel.CartStoreBean.CartGoodsBean cartGoodsBean) {
        // Sends the new quantity for the row's cart id. The row is updated only from the server's
        // reply, never from num, so a failed request leaves the old quantity on the row.
        DataMiner dataMiner = ZData.getMiner(ShoppingCartMiners.class).editGoodsnum(cartGoodsBean.getCart_id(), num, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
                        cartGoodsBeanList.add(cartGoodsBean);
                        // Error code 101 removes the row locally and the adapter takes the rebuilt
                        // list. Other errors leave the row as it is and show nothing, because
                        // error toasts are off.
                        if (error.getCode() == 101) {
                            cartGoodsBeanList = deleteGoodsPre(cartGoodsBeanList);
                            adapter.dataSetAndNotify(cartGoodsBeanList);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final NewGoodsNumModel model = ((ShoppingCartMiners.GoodsnumEntity) dataMiner.getEntity()).getResponseData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 102 in a successful reply comes with a toast showing the stock
                        // limit, and the quantity and stock fields are still overwritten with the
                        // server's values before the redraw and the totals callback.
                        if (model.getCode() == 102) {
                            ToastUtil.show(getContext(), "商品数量不能大于" + model.getGoods_storage());
                        }
                        cartGoodsBean.setGoods_num(model.getGoods_num());
                        cartGoodsBean.setGoods_storage(model.getGoods_storage());
                        adapter.notifyDataSetChanged();
                        if (onDataCallBack != null) {
                            onDataCallBack.onCallBack(getStatisticsGoodsBean());
                        }
                    }
                });
            }
        });
        dataMiner.setShowErrorToast(false);
        dataMiner.setLoadingContext(getContext());
        dataMiner.start();
    }

    /**
     * 更换sku
     *
     * @param position
     * @param oldGoods
     * @param cartId
     * @param goods_id
     */
    final void editCartGoodsSpec(int position, final NewCartModel.CartStoreBean.CartGoodsBean oldGoods, final long cartId, long goods_id) {
        // Asks the server to move the cart entry to the chosen goods id; no loading indicator is
        // shown for this request.
        DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).editCartGoodsSpec(cartId, goods_id, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
                        cartGoodsBeanList.add(oldGoods);
                        // Code 101 removes the row and shows the server message, 102 removes it
                        // without a message, and any other code only shows the message.
                        if (error.getCode() == 101) {
                            cartGoodsBeanList = deleteGoodsPre(cartGoodsBeanList);
                            adapter.dataSetAndNotify(cartGoodsBeanList);
                            ToastUtil.show(getContext(), error.getMessage());
                        } else if (error.getCode() == 102) {
                            cartGoodsBeanList = deleteGoodsPre(cartGoodsBeanList);
                            adapter.dataSetAndNotify(cartGoodsBeanList);
                        } else {
                            ToastUtil.show(getContext(), error.getMessage());
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ChangeSpecModel data = ((GoodsMiners.EditCartGoodsSpecEntity) dataMiner.getEntity()).getResponseData();
                // Only the first goods item of the reply is used; a null or empty reply changes
                // nothing.
                if (data != null && ListUtil.isNotEmpty(data.getGoods_list())) {
                    NewCartModel.CartStoreBean.CartGoodsBean newGoods = data.getGoods_list().get(0);
                    // The new item takes over the old one's check state and store fields. Store
                    // fields are otherwise copied only on refresh, when handleStoreDataIndex runs
                    // with copyStoreData true, and deleteLocalGoods later matches goods to stores
                    // by store_id.
                    newGoods.setGoodsCheck(oldGoods.isGoodsCheck());
                    newGoods.setStore_state(oldGoods.getStore_state());
                    newGoods.setIs_buy(oldGoods.getIs_buy());
                    newGoods.setStore_id(oldGoods.getStore_id());
                    // The flat list slot and the store's goods list entry are replaced; the store's
                    // range stays valid because the row count does not change.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The old row is looked up again when the reply is applied; if it is
                            // no longer in the list, for example because it was removed while the
                            // request ran, the reply is dropped.
                            int index = getData().indexOf(oldGoods);
                            if (index < 0) {
                                return;
                            }
                            getData().set(index, newGoods);
                            replaceLocalGoods(oldGoods, newGoods);
                            adapter.notifyDataSetChanged();
                            if (onDataCallBack != null) {
                                onDataCallBack.onCallBack(getStatisticsGoodsBean());
                            }
                        }
                    });
                }
            }
        });
        dataMiner.setShowErrorToast(false);
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    private void favoriteGoods(final ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList, final String cart_ids) {
        // Moves the given cart entries to favorites. On success they are removed from the cart
        // view with a toast; error 101 removes them too, without a toast.
        DataMiner dataMiner = ZData.getMiner(ShoppingCartMiners.class).favoriteGoodsNew(cart_ids, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (error.getCode() == 101) {
                            ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> tempCartGoodsBeanList = deleteGoodsPre(cartGoodsBeanList);
                            adapter.dataSetAndNotify(tempCartGoodsBeanList);
                        }
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                dataMiner.getEntity();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Favorited entries leave the cart, so they are removed the same way
                        // deleted ones are.
                        ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> tempCartGoodsBeanList = deleteGoodsPre(cartGoodsBeanList);
                        adapter.dataSetAndNotify(tempCartGoodsBeanList);
                        ToastUtil.show(getContext(), "移入收藏成功！");
                    }
                });
            }
        });
        dataMiner.setShowErrorToast(false);
        dataMiner.setLoadingContext(getContext());
        dataMiner.start();
    }

    /**
     * 批量收藏 两种（单个、批量）
     */
    public void batchFavoriteGoods() {
        // Collects every checked row, including invalid ones, and joins their cart ids with
        // commas; for checked ids 11 and 14, cart_ids becomes "11,14". The request is sent only
        // after the user confirms the dialog, and with nothing checked a toast asks the user to
        // check goods first.
        final ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
        List<NewCartModel.CartStoreBean.CartGoodsBean> data = getData();
        String cart_ids = "";
        if (ListUtil.isNotEmpty(data)) {
            for (NewCartModel.CartStoreBean.CartGoodsBean goodsBean : data) {
                if (goodsBean.isGoodsCheck()) {
                    cart_ids = cart_ids + (StringUtil.isEmpty(cart_ids) ? goodsBean.getCart_id() : ("," + goodsBean.getCart_id()));
                    cartGoodsBeanList.add(goodsBean);
                }
            }
        }
        if (cartGoodsBeanList.size() > 0) {
            ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
            alertDialog.addMessage("所选商品确定要移入到收藏吗？");
            final String finalCart_ids = cart_ids;
            alertDialog.setOkClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    favoriteGoods(cartGoodsBeanList, finalCart_ids);
                }
            });
            alertDialog.show();
        } else {
            ToastUtil.show(getContext(), "请先勾选商品再操作！");
        }
    }

    /**
     * 移除失效商品
     */
    public void clearErrorGoods() {
        // Collects the rows flagged as error goods or low stock, whatever their check state, and
        // deletes them with is_clear 1 and no confirmation dialog, so the success toast reports
        // clearing invalid goods.
        final ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
        List<NewCartModel.CartStoreBean.CartGoodsBean> data = getData();
        String cart_ids = "";
        if (ListUtil.isNotEmpty(data)) {
            for (NewCartModel.CartStoreBean.CartGoodsBean goodsBean : data) {
                if (goodsBean.isErrorGoods() || goodsBean.isLowStocks()) {
                    cart_ids = cart_ids + (StringUtil.isEmpty(cart_ids) ? goodsBean.getCart_id() : ("," + goodsBean.getCart_id()));
                    cartGoodsBeanList.add(goodsBean);
                }
            }
        }
        if (cartGoodsBeanList.size() > 0) {
            delCartGoods(cartGoodsBeanList, cart_ids, 1);
        } else {
            ToastUtil.show(getContext(), "暂无失效商品！");
        }
    }

    /**
     * 批量删除商品 两种（单个、批量）
     */
    public void batchDeleteGoods() {
        // Same collection as in batchFavoriteGoods, then, after confirmation, a delete with
        // is_clear 0.
        final ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList = new ArrayList<>();

        List<NewCartModel.CartStoreBean.CartGoodsBean> data = getData();
        String cart_ids = "";
        if (ListUtil.isNotEmpty(data)) {
            for (NewCartModel.CartStoreBean.CartGoodsBean goodsBean : data) {
                if (goodsBean.isGoodsCheck()) {
                    cart_ids = cart_ids + (StringUtil.isEmpty(cart_ids) ? goodsBean.getCart_id() : ("," + goodsBean.getCart_id()));
                    cartGoodsBeanList.add(goodsBean);
                }
            }
        }
        if (cartGoodsBeanList.size() > 0) {
            ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
            alertDialog.addMessage("确定要删除所选商品吗？");
            final String finalCart_ids = cart_ids;
            alertDialog.setOkClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    delCartGoods(cartGoodsBeanList, finalCart_ids, 0);
                }
            });
            alertDialog.show();
        } else {
            ToastUtil.show(getContext(), "请先勾选商品再操作！");
        }
    }

    /***
     * 删除商品
     * @param is_clear 0否 1是 是否清空失效宝贝
     */
    private void delCartGoods(final ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList, String cart_ids, final int is_clear) {
        // Deletes the given cart ids on the server. is_clear is passed to the request and here
        // only selects the success toast. Both success and error 101 remove the rows locally.
        DataMiner dataMiner = ZData.getMiner(ShoppingCartMiners.class).delCartGoodsNew(cart_ids, is_clear, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (error.getCode() == 101) {
                            ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeans = deleteGoodsPre(cartGoodsBeanList);
                            adapter.dataSetAndNotify(cartGoodsBeans);
                        }
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> goodsBeans = deleteGoodsPre(cartGoodsBeanList);
                        adapter.dataSetAndNotify(goodsBeans);
                        if (is_clear == 1) {
                            ToastUtil.show(getContext(), "清除失效商品成功！");
                        } else {
                            ToastUtil.show(getContext(), "删除成功！");
                        }
                    }
                });
            }
        });
        dataMiner.setShowErrorToast(false);
        dataMiner.setLoadingContext(getContext());
        dataMiner.start();
    }

    /**
     * Removes each item from the adapter's list and from its store in cartData, then rebuilds the
     * flat list and store ranges from cartData without copying store fields, and returns that list
     * for adapter.dataSetAndNotify. Every caller runs it on the UI thread, and it needs cartData
     * to be loaded. With stores A at rows 0..1 and B at 2..4, deleting A's second row gives A 0..0
     * and B 1..3; deleting both of A's rows drops A and B becomes 0..2.
     */
    private ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> deleteGoodsPre(ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> cartGoodsBeanList) {
        for (NewCartModel.CartStoreBean.CartGoodsBean beanGoodsBean : cartGoodsBeanList) {
            adapter.dataGetAll().remove(beanGoodsBean);
            deleteLocalGoods(beanGoodsBean);
        }
        ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> goodsList = handleStoreDataIndex(cartData.getCart_list(), false);
        List<NewCartModel.CartStoreBean> cartStoreBeanList = cartData.getCart_list();
        //重新计算全选
        for (NewCartModel.CartStoreBean carStoreBean : cartStoreBeanList) {
            if (carStoreBean != null && ListUtil.isNotEmpty(getData())) {
                int start = carStoreBean.startPosition;
                boolean allChecked = true;
                for (int i = start; i <= carStoreBean.endPosition; i++) {
                    NewCartModel.CartStoreBean.CartGoodsBean goodsBean = getData().get(i);
                    if (goodsBean.isErrorGoods() || goodsBean.isLowStocks() || goodsBean.isGoodsCheck()) {
                    } else {
                        allChecked = false;
                        break;
                    }
                }
                carStoreBean.setAllchecked(allChecked);
            }
        }
        checkAllStoreStatus();
        return goodsList;
    }

    private void deleteLocalGoods(NewCartModel.CartStoreBean.CartGoodsBean goodsBean) {
        for (NewCartModel.CartStoreBean carStoreBean : cartData.getCart_list()) {
            // The store is matched by store_id, which is why store_id is copied onto goods items,
            // and a store left empty is dropped from cart_list. The break right after the removal
            // stops the enhanced for loop from iterating on over the list it has just changed.
            if (carStoreBean == null || carStoreBean.getStore_id() != goodsBean.getStore_id()) {
                continue;
            }
            carStoreBean.getGoods_list().remove(goodsBean);
            if (carStoreBean.getGoods_list().size() <= 0) {
                cartData.getCart_list().remove(carStoreBean);
            }
            break;
        }
    }

    private void replaceLocalGoods(NewCartModel.CartStoreBean.CartGoodsBean oldGoods, NewCartModel.CartStoreBean.CartGoodsBean newGoods) {
        // Swaps the item in place within its store's goods list, so the store's size, and with it
        // its range, is unchanged; the search stops at the first store holding the old item.
        for (NewCartModel.CartStoreBean carStoreBean : cartData.getCart_list()) {
            if (carStoreBean == null || carStoreBean.getGoods_list() == null) {
                continue;
            }
            int index = carStoreBean.getGoods_list().indexOf(oldGoods);
            if (index >= 0) {
                carStoreBean.getGoods_list().set(index, newGoods);
                break;
            }
        }
    }


    /***
     * 选中/取消全选时设置当前店铺及相关商品选中状态
     * @param bol
     */
    private void checkedStoreAllGoods(boolean bol, NewCartModel.CartStoreBean carStoreBean, ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> list) {
        // Sets the store flag first, then the check flag of every valid row in the store's range,
        // which is inclusive at both ends; error and low-stock rows keep their state.
        carStoreBean.setAllchecked(bol);
        if (ListUtil.isNotEmpty(list)) {
            for (int i = carStoreBean.startPosition; i <= carStoreBean.endPosition; i++) {
                NewCartModel.CartStoreBean.CartGoodsBean goodsBean = list.get(i);
                if (goodsBean.isErrorGoods() || goodsBean.isLowStocks()) {
                    continue;
                }
                goodsBean.setGoodsCheck(bol);
            }
        }
        checkAllStoreStatus();

    }


    /***
     * 计算店铺是否全选、单店选中状态改变后判断是否需要改变店铺全选按钮状态
     * @param carStoreBean
     * @param data
     */
    private void checkStoreGoodsStatus(NewCartModel.CartStoreBean carStoreBean, ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> data) {
        // A store counts as all checked when every row in its inclusive range is checked, an error
        // row or low stock. For range 2..4 with row 2 checked, row 3 an error row and row 4
        // unchecked, the loop stops at row 4 and the flag is false. The master checkbox is
        // recomputed afterwards even when the store is null.
        if (carStoreBean != null && ListUtil.isNotEmpty(data)) {
            int start = carStoreBean.startPosition;
            boolean allChecked = true;
            for (int i = start; i <= carStoreBean.endPosition; i++) {
                NewCartModel.CartStoreBean.CartGoodsBean goodsBean = data.get(i);
                if (goodsBean.isErrorGoods() || goodsBean.isLowStocks() || goodsBean.isGoodsCheck()) {
                } else {
                    allChecked = false;
                    break;
                }
            }
            carStoreBean.setAllchecked(allChecked);
        }
        checkAllStoreStatus();
    }

    /**
     * 查找包含该位置的店铺
     */
    private NewCartModel.CartStoreBean getPositionPair(int position) {
        // Linear search for the first store whose contains answers true for the position; the
        // result is null when no cart is loaded or no store matches.
        if (cartData == null) {
            return null;
        }
        NewCartModel.CartStoreBean carStore = null;
        int sNum = ListUtil.size(cartData.getCart_list());

        for (int i = 0; i < sNum; i++) {
            NewCartModel.CartStoreBean tempStore = cartData.getCart_list().get(i);
            if (tempStore.contains(position)) {
                carStore = tempStore;
                break;
            }
        }
        return carStore;
    }

    private void checkAllStoreStatus() {
        // The master state is computed off the UI thread from the stores' allchecked flags and
        // handed to checkAllBtn, which posts back to the UI thread. A missing or empty cart gives
        // false, so the master checkbox is never shown checked for an empty cart.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                boolean isAllChecked = false;
                if (cartData != null && ListUtil.isNotEmpty(cartData.getCart_list())) {
                    isAllChecked = true;
                    for (NewCartModel.CartStoreBean carStoreBean : cartData.getCart_list()) {
                        if (!carStoreBean.isAllChecked()) {
                            isAllChecked = false;
                            break;
                        }
                    }
                }
                checkAllBtn(isAllChecked);
            }
        });

    }

    private CartStatisticsGoodsBean getStatisticsGoodsBean() {
        // skuNum counts every row, invalid ones included, while the quantity and price sums cover
        // only checked valid rows. A checked row of 2 at 10.50, a checked error row and an
        // unchecked row give quantity 2, total 21.00 and skuNum 3.
        int selectGoodsNum = 0;
        BigDecimal selectGoodsPrice = new BigDecimal(0);
        int skuNum = 0;
        if (ListUtil.isNotEmpty(getData())) {
            for (NewCartModel.CartStoreBean.CartGoodsBean cartGoods : getData()) {
                skuNum++;
                if (cartGoods.isErrorGoods() || cartGoods.isLowStocks()) {
                    continue;
                }
                if (cartGoods.isGoodsCheck()) {
                    selectGoodsNum = selectGoodsNum + cartGoods.getGoods_num();
                    selectGoodsPrice = selectGoodsPrice.add(cartGoods.getShowGoodsPrice().multiply(new BigDecimal(cartGoods.getGoods_num())));
                }
            }
        }
        CartStatisticsGoodsBean statisticsGoodsBean = new CartStatisticsGoodsBean();
        statisticsGoodsBean.setSelectGoodsNum(selectGoodsNum);
        statisticsGoodsBean.setSelectGoodsPrice(selectGoodsPrice);
        statisticsGoodsBean.setSkuNum(skuNum);
        return statisticsGoodsBean;
    }

    private List<NewCartModel.CartStoreBean.CartGoodsBean> getSelectGoodsList() {
        // Every checked row, including error and low-stock ones; this list feeds the channel
        // comparison in the row callbacks.
        List<NewCartModel.CartStoreBean.CartGoodsBean> goodsList = new ArrayList<>();
        for (NewCartModel.CartStoreBean.CartGoodsBean bean : getData()) {
            if (bean.isGoodsCheck()) {
                goodsList.add(bean);
            }
        }
        return goodsList;
    }

    /***
     * 改变全选按钮状态
     * @param bol
     */
    private void checkAllBtn(final boolean bol) {
        // Both the master checkbox state and fresh totals are sent, so every path that reaches
        // here also refreshes the totals display.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onDataCallBack != null) {
                    onDataCallBack.checkedAll(bol);
                    onDataCallBack.onCallBack(getStatisticsGoodsBean());
                }
            }
        });

    }

    private ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> handleStoreDataIndex(ArrayList<NewCartModel.CartStoreBean> cartStoreBeanList, boolean copyStoreData) {
        // Builds the flat row list store by store and records each store's inclusive startPosition
        // and endPosition in it. With two stores of 2 and 3 goods, the first gets 0..1, the second
        // 2..4, and five rows are returned. A store with no goods is skipped after its
        // startPosition is set to its store index; its endPosition is left as it was and it adds
        // no rows. With copyStoreData true, as on refresh, store_state, store_id and is_buy are
        // copied onto each non-null goods item.
        int startIndex = 0;
        ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> tmpDataList = new ArrayList<>();
        int sNum = ListUtil.size(cartStoreBeanList);

        for (int i = 0; i < sNum; i++) {
            startIndex = ListUtil.size(tmpDataList);
            NewCartModel.CartStoreBean store = cartStoreBeanList.get(i);
            store.startPosition = i;

            if (ListUtil.isEmpty(store.getGoods_list())) {
                continue;
            }
            if (copyStoreData) {
                for (NewCartModel.CartStoreBean.CartGoodsBean goodsBean : store.getGoods_list()) {
                    if (goodsBean != null) {
                        goodsBean.setStore_state(store.getStore_state());
                        goodsBean.setStore_id(store.getStore_id());
                        goodsBean.setIs_buy(store.getIs_buy());
                    }
                }
            }


            int gNum = ListUtil.size(store.getGoods_list());
            store.startPosition = startIndex;
            store.endPosition = startIndex + gNum - 1;

            tmpDataList.addAll(store.getGoods_list());
        }

        return tmpDataList;
    }


    public void clearData() {
        // Leaves edit mode and empties the rows; cartData and the listener are left as they are.
        isEdit = false;
        getData().clear();
        adapter.notifyDataSetChanged();
    }

    /***
     * 全选/反选商品事件
     * @param bol
     */
    public void checkedAllStoreGoods(final boolean bol) {

        // Check flags are changed on the UI thread, and the list is redrawn only in the posted
        // block afterwards.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Valid rows and every store flag take the new state, while invalid rows keep
                // theirs; the master checkbox is then set directly to bol rather than recomputed
                // from the stores.
                if (ListUtil.isNotEmpty(getData())) {
                    for (NewCartModel.CartStoreBean.CartGoodsBean goodsBean : getData()) {
                        if (goodsBean.isErrorGoods() || goodsBean.isLowStocks()) {
                            continue;
                        }
                        goodsBean.setGoodsCheck(bol);
                    }
                }
                if (cartData != null && ListUtil.isNotEmpty(cartData.getCart_list())) {
                    for (NewCartModel.CartStoreBean carStoreBean : cartData.getCart_list()) {
                        carStoreBean.setAllchecked(bol);
                    }
                }
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkAllBtn(bol);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

}
