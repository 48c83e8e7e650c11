/*
 * Shows a checkout list of cart stores in a pull-to-refresh list, with an address header and, when
 * the first goods item has a nonzero delivery channel, a shared footer for postage, packing, gifts
 * and coupons. A refresh loads the stores and derives channel_id from that first goods item. It
 * then loads the buyer's addresses, which starts a fee request: one batch priced per store when
 * channel_id is 0 (zhiFa), or one combined request when it is not (daiFa). Fee responses, user
 * picks from items, header and footer, and address change events all feed
 * handleZhiFaStatisticsData or handleDaiFaStatisticsData, which rebuild the totals and push them
 * to OnDataCallBack on the UI thread. Selections live in fields shared by these methods and are
 * cleared at each refresh. getAddShopOrderData checks them and packs them into the order
 * submission parameters.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.SettlementOrderStatisticsGoodsBean;
import com.dorrodor.textile.shoppingmall.model.postcoupon.PostCouponBean;
import com.dorrodor.textile.shoppingmall.model.postcoupon.PostCouponListModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.AddOrderExpressRequestModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeRequestModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BuyAddressModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.ExpressSheetModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.GiftAndPacketModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.TransportCouponRequestBean;
import com.dorrodor.textile.shoppingmall.service.SettlementOrderMiners;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结算列表
 */
public class SettlementOrderListView extends PTRListDataView<NewCartModel.CartStoreBean> {
    /**
     * Built once in initHeader and kept across refreshes; it shows the receive and sender
     * addresses and reports the user's address changes back to this view.
     */
    private SettlementOrderHeader header;
    /**
     * Built once in initFooter and attached to the list only when channel_id is nonzero (see
     * addFooter). It must exist before the first refresh, because clearData calls
     * footer.clearData().
     */
    private SettlementOrderFooter footer;
    /**
     * These two fields are set together with the header through setAddress. A null value, or one
     * whose isNull() is true, counts as no address, and the fee methods then skip their requests.
     */
    private BuyAddressModel.SenderAddressBean senderAddressBean;
    private BuyAddressModel.AddressBean receiveAddress;
    /**
     * Last non-null fee response from getDaiFaOtherFee, holding the daiFa postage options and the
     * service fee; a response with null data leaves the previous one in place.
     */
    private BatchBuyOtherFeeModel.BuyOtherFeeModel daiFaPostAndServiceFee;//代发
    /**
     * The chosen daiFa postage option. handleDaiFaStatisticsData replaces it with the object in
     * the current fee response that has the same transport_id, or with the first option when it is
     * null or not found.
     */
    private BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean daiFaPostSelect;//代发
    /**
     * The chosen postage coupon. A bean with member_coupon_id -1 is the no-coupon entry added by
     * handlePostCouponList; it is never priced or sent.
     */
    private PostCouponBean mSelectPostCouponBean;
    /**
     * Zero selects the zhiFa path (per-store postage, no footer) and any other value selects the
     * daiFa path. It is read from the first goods item of the first store at each load.
     */
    private int channel_id;
    private boolean is_zjf_daifa_channel;
    private int is_carefully;
    /**
     * Request inputs, set through setRequestDataFromCart or setRequestDataFromBuy and read by
     * createRefreshDataMiner; blank values are left out of the request.
     */
    private String cart_ids;
    private String goods_ids;
    private String goods_num;
    private int ifcart;//是否是购物车数据

    /**
     * Stores of the current load. getDataFromMiner replaces this list, and every fee and total
     * method reads it; each of those returns early or yields zero totals when it is empty.
     */
    private ArrayList<NewCartModel.CartStoreBean> cartList = new ArrayList<>();
    /**
     * zhiFa postage per store, keyed by the store id as a string ("" + store_id). It is filled
     * from the batch fee response and read both when binding rows and when building the express
     * request.
     */
    private HashMap<String, BatchBuyOtherFeeModel.BuyOtherFeeModel> zhiFaPostList = new HashMap<>();

    private ExpressSheetModel selectExpressSheetModel;//当前选中的发货方式
    /**
     * The footer callbacks replace the packing and gift maps wholesale. Their weights go into the
     * daiFa fee request and their prices into the total.
     */
    private HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> mSelectPackingMap = new HashMap<>();//包装列表
    private HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> mSelectGiftMap = new HashMap<>();//赠品列表
    /**
     * Starts empty. getPostCouponList may replace it with the list from the response, and
     * handlePostCouponList appends the no-coupon entry to a non-empty list.
     */
    private ArrayList<PostCouponBean> mPostCouponList = new ArrayList<>();//优惠券列表
    /**
     * Notes keyed by store id string when they come from item rows, or by "3071" when they come
     * from the footer; sent as pay_message.
     */
    private HashMap<String, String> noteMap = new HashMap<>();//给卖家留言

    /**
     * Receives every recomputed total. It may be null; totals are still computed and the footer is
     * still updated.
     */
    private OnDataCallBack onDataCallBack;

    public SettlementOrderListView(Context context) {
        this(context, null);
    }

    public SettlementOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The page is a single refresh with no paging, which is why createLoadMoreDataMiner
        // returns null.
        setCanLoadMore(false);
        asList(new ListDivider(context, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context, 10.0F), getResources().getColor(R.color.color_F8)));
        // Registers for AddressChangedEvent, which addressChangedEvent handles on the main thread.
        EventBusHelper.register(getContext(), this);

        // The header must exist before any refresh callback reads it, and the footer must exist
        // before clearData runs at the start of each refresh. initHeader also inserts the header
        // into adapter right here.
        initHeader();
        initFooter();

    }

    @Override
    protected RecyclerViewBaseAdapter<NewCartModel.CartStoreBean, ?> createAdapter() {
        // Each row is one store. The row view gets that store's zhiFa postage entry and a flag
        // saying whether a receive address is missing.
        return new RecyclerViewBaseAdapter<NewCartModel.CartStoreBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(new SettlementOrderItemView(parent.getContext()));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final NewCartModel.CartStoreBean cartStoreBean, int position) throws ParseException {
                SettlementOrderItemView itemView = (SettlementOrderItemView) holder.itemView;
                // The lookup uses the same string key as the map filled by getZhiFaOtherFee. A
                // missing key passes null, for example while fees are still loading or under
                // daiFa.
                itemView.binData(cartStoreBean,zhiFaPostList.get(""+cartStoreBean.getStore_id()), receiveAddress==null||receiveAddress.isNull());
                // A fresh callback is set on each bind so that it captures the store bound at this
                // position, because recycled views are rebound to other stores.
                itemView.setSettlementOrderItemCallBack(new SettlementOrderItemView.SettlementOrderItemCallBack() {
                    @Override
                    public void onExpressCallBack(BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean) {
                        // Recomputes totals with the chosen option for this store only, then
                        // redraws all rows so the checked states show.
                        handleZhiFaStatisticsData(cartStoreBean.getStore_id(), postBean);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNoteCallBack(String note) {
                        // Overwrites any earlier note for this store; the notes are sent later as
                        // pay_message.
                        noteMap.put("" + cartStoreBean.getStore_id(), note);
                    }
                });
            }
        };
    }

    /**
     * Builds the list request. Error toasts are turned off, so failures show nothing here and
     * reach onDataError below.
     */
    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Cart checkout sends the cart ids with type 2; direct buy sends the goods ids and counts
        // with type 3.
        if (ifcart == 1) {
            if (StringUtil.isNotBlank(cart_ids)) {
                params.put("cart_ids", cart_ids);
            }
            params.put("type", 2);
        } else {
            if (StringUtil.isNotBlank(goods_ids)) {
                params.put("goods_ids", goods_ids);
            }
            if (StringUtil.isNotBlank(goods_num)) {
                params.put("goods_num", goods_num);
            }
            params.put("type", 3);
        }

        // Drops the postage, packing, gift and note selections of the last load before the new
        // list arrives, so nothing chosen for old goods carries over.
        clearData();

        DataMiner miner = ZData.create(ShoppingCartMiners.class).getCartListNew(params, callback);
        miner.setShowErrorToast(false);

        return miner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        return null;
    }

    @Override
    protected ArrayList<NewCartModel.CartStoreBean> getDataFromMiner(DataMiner miner) {
        // Replaces cartList outright; all later fee requests and totals read this field.
        cartList = ((ShoppingCartMiners.NewCartEntity) miner.getData()).getResponseData().getCart_list();
        if (ListUtil.isNotEmpty(cartList)) {
            // The first store's first goods item alone sets channel_id, is_carefully and
            // is_zjf_daifa_channel for the whole order. If that item is missing, the three keep
            // their values from the previous load.
            if (cartList.get(0) != null && ListUtil.isNotEmpty(cartList.get(0).getGoods_list()) && cartList.get(0).getGoods_list().get(0) != null) {
                channel_id = cartList.get(0).getGoods_list().get(0).getErp_delivery_channel_id();
                is_carefully = cartList.get(0).getGoods_list().get(0).getIs_carefully();
                is_zjf_daifa_channel = cartList.get(0).getGoods_list().get(0).is_zjf_daifa_channel();
            }
        }
        // Copies store_state, store_id and is_buy from each store down to its goods, so each goods
        // bean carries them itself; null goods are skipped.
        for (int i = 0, count = ListUtil.size(cartList); i < count; i++) {
            NewCartModel.CartStoreBean cartStoreBean = cartList.get(i);
            if (!ListUtil.isEmpty(cartStoreBean.getGoods_list())) {
                for (NewCartModel.CartStoreBean.CartGoodsBean cartGoodsBean : cartStoreBean.getGoods_list()) {
                    if (cartGoodsBean != null) {
                        cartGoodsBean.setStore_state(cartStoreBean.getStore_state());
                        cartGoodsBean.setStore_id(cartStoreBean.getStore_id());
                        cartGoodsBean.setIs_buy(cartStoreBean.getIs_buy());
                    }
                }
            }
        }
        // View changes are posted to the UI thread. The address load also starts from there, and
        // its success is what triggers the first fee request.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                header.setIsDaifa(channel_id != 0);
                footer.setIs_carefully(is_carefully);
                // The footer holds the daiFa options, so it is attached only when channel_id is
                // nonzero and removed otherwise.
                if (channel_id != 0) {
                    addFooter();
                } else {
                    adapter.clearFooterView();
                }
                getFirstAddressList();
            }
        });
        return cartList;
    }

    /**
     * A change of receive address reprices the order, because the fee requests send its area, city
     * and street; a change of sender only updates the field.
     */
    private void initHeader() {
        header = new SettlementOrderHeader(getContext());
        header.setOnAddressChangeListener(new SettlementOrderHeader.OnAddressChangeListener() {
            @Override
            public void onReceiveAddressChange(BuyAddressModel.AddressBean receiveAddress) {
                // The new address is stored before fetching, because both fee methods read
                // receiveAddress and skip the request when it is missing.
                SettlementOrderListView.this.receiveAddress = receiveAddress;
                //修改收货地址要重新获取快递费用
                if (channel_id == 0) {
                    getZhiFaOtherFee();
                } else {
                    getDaiFaOtherFee();
                }
            }

            @Override
            public void onSenderAddressChange(BuyAddressModel.SenderAddressBean senderAddressBean) {
                SettlementOrderListView.this.senderAddressBean = senderAddressBean;
                //修改发件人无需重新获取快递费用
            }
        });
        // Clearing first keeps a single header even if this runs again.
        adapter.clearHeaderView();
        adapter.addHeaderView(header);
    }

    private void initFooter() {
        footer = new SettlementOrderFooter(getContext());
        footer.setSettlementOrderFooterCallBack(new SettlementOrderFooter.SettlementOrderFooterCallBack() {
            @Override
            public void onExpressCallBack(BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean) {
                // A local pick. The totals are rebuilt with this option. When is_zjf_daifa_channel
                // is true, coupons are then refetched for the option's postage amount; otherwise
                // the coupon list is emptied, and handlePostCouponList then leaves no chosen
                // coupon.
                daiFaPostSelect = postBean;
                handleDaiFaStatisticsData();
                if (is_zjf_daifa_channel) {
                    getPostCouponList();
                } else {
                    mPostCouponList.clear();
                    handlePostCouponList();//计算优惠券数据
                }
            }

            @Override
            public void onExpressSheetCallBack(ExpressSheetModel expressSheetModel) {
                selectExpressSheetModel = expressSheetModel;
                // A new express sheet can change the offered daifa postage options (face_bill_id is
                // part of that request), so the old choice is dropped and the first option is
                // picked again. Direct-ship postage does not depend on it.
                if (channel_id != 0) {
                    daiFaPostSelect = null;
                    getDaiFaOtherFee();
                }
            }

            @Override
            public void onPackingSelect(HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> packingMap) {
                // Packing and gift weights are added to the weight sent in the daiFa request, so a
                // new pick needs a fresh fee request; that request also recomputes the totals.
                mSelectPackingMap = packingMap;
                getDaiFaOtherFee();
            }

            @Override
            public void onGiftSelect(HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> giftMap) {
                mSelectGiftMap = giftMap;
                getDaiFaOtherFee();
            }

            @Override
            public void onNoteCallBack(String note) {
                // daiFa has one order note under the fixed key "3071", the same key used for its
                // express and coupon entries.
                noteMap.put("3071", note);
            }

            @Override
            public void onPostCouponSelect(PostCouponBean postCouponBean) {
                // Only the totals change; no request is made.
                mSelectPostCouponBean = postCouponBean;
                handleDaiFaStatisticsData();
            }
        });
    }

    private void addFooter() {
        // A View can have only one parent, so the footer is detached from wherever an earlier
        // refresh put it before it is added again.
        ViewUtil.removeFromParent(footer);
        adapter.clearFooterView();
        adapter.addFooterView(footer);
        footer.startLoad();
    }

    /**
     * Receives the order totals after each recomputation, always on the UI thread.
     */
    public interface OnDataCallBack {
        void onCallBack(SettlementOrderStatisticsGoodsBean settlementOrderStatisticsGoodsBean);
    }

    public void setOnDataCallBack(OnDataCallBack onDataCallBack) {
        this.onDataCallBack = onDataCallBack;
    }

    /**
     * @param goods_ids
     * @param goods_num
     * @param ifcart    是否购物车数据
     */
    public void setRequestDataFromBuy(String goods_ids, String goods_num, int ifcart) {
        this.ifcart = ifcart;//是否是购物车数据
        this.goods_ids = goods_ids;
        this.goods_num = goods_num;
    }

    /**
     * One of the two setters must be called before the first refresh, since createRefreshDataMiner
     * reads these fields. ifcart 1 means cart checkout; any other value means direct buy.
     */
    public void setRequestDataFromCart(String cart_ids, int ifcart) {
        this.ifcart = ifcart;//是否是购物车数据
        this.cart_ids = cart_ids;
    }

    /**
     * Called at the start of each refresh. The chosen express sheet, the chosen coupon and the
     * coupon list are kept.
     */
    private void clearData() {
        zhiFaPostList.clear();
        daiFaPostSelect = null;
        daiFaPostAndServiceFee = null;
        mSelectPackingMap.clear();
        mSelectGiftMap.clear();
        noteMap.clear();
        footer.clearData();
    }

    /**
     * 刷新数据
     */
    public void getFirstAddressList() {
        // Loads the receive and sender addresses to show, then starts the fee request for the
        // current channel. This call is the link between loading the list and pricing it.
        DataMiner miner = ZData.create(SettlementOrderMiners.class).getBuyAddress(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SettlementOrderMiners.BuyAddressEntity entity = (SettlementOrderMiners.BuyAddressEntity) dataMiner.getData();
                        if (entity != null && entity.getResponseData() != null) {
                            BuyAddressModel address = entity.getResponseData();
                            setAddress(address.getAddress(), address.getSender_address());
                            if (channel_id == 0) {
                                getZhiFaOtherFee();
                            } else {
                                // With no receive address the daiFa choice is dropped, so that the
                                // first option of a later response is picked once an address
                                // exists.
                                if (receiveAddress == null || receiveAddress.isNull()) {
                                    daiFaPostSelect = null;
                                }
                                getDaiFaOtherFee();
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Even when the addresses fail to load, the totals are rebuilt from the
                        // goods and any fee data still held, so the callback still receives
                        // numbers.
                        if (channel_id == 0) {
                            handleZhiFaStatisticsData(null, null);
                        } else {
                            handleDaiFaStatisticsData();
                        }
                    }
                });
                return false;
            }
        });
        // Runs without loading UI or error toast; a failure only rebuilds the totals.
        miner.setShowErrorToast(false);
        miner.setShowLoading(false);
        miner.start();
    }

    /**
     * 设置头部地址
     *
     * @param addressBean
     * @param senderAddressBean
     */
    private void setAddress(BuyAddressModel.AddressBean addressBean, BuyAddressModel.SenderAddressBean senderAddressBean) {
        // The fields and the header are set together so that the view and the values used in
        // requests agree.
        this.receiveAddress = addressBean;
        this.senderAddressBean = senderAddressBean;
        if (header != null) {
            header.setAddress(addressBean, senderAddressBean);
        }
    }

    /**
     * 地址修改
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChangedEvent(AddressChangedEvent event) {
        // Ids are compared as strings. One event may match both the receive and the sender
        // address, and then both are reloaded.
        if (receiveAddress != null && StringUtil.equalsNullSafe("" + receiveAddress.getAddress_id(), event.getAddressId())) {
            getAddressDetail(false, "" + receiveAddress.getAddress_id());
        }
        if (senderAddressBean != null && StringUtil.equalsNullSafe("" + senderAddressBean.getSender_id(), event.getAddressId())) {
            getAddressDetail(true, "" + senderAddressBean.getSender_id());
        }
    }

    private void getAddressDetail(boolean isSender, String addressId) {
        if (StringUtil.isBlank(addressId)) return;
        if (!isSender) {
            DataMiner detailMiner = ZData.create(AddressMiners.class).getNewAddressDetail(addressId, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AddressMiners.AddressDetailEntity entity = (AddressMiners.AddressDetailEntity) dataMiner.getData();
                            Address address = entity.getResponseData();
                            // The fetched Address is converted into the bean type the header and
                            // the requests use, and the current sender is kept.
                            setAddress(BuyAddressModel.AddressBean.copyAddressBean(address), senderAddressBean);
                            if (channel_id == 0) {
                                getZhiFaOtherFee();
                            } else {
                                if (receiveAddress == null || receiveAddress.isNull()) {
                                    daiFaPostSelect = null;
                                }
                                getDaiFaOtherFee();
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only error code 101 clears the receive address. With it gone, the
                            // fee methods take their no-address path, clearing zhiFa postage or
                            // the daiFa fee model. Any other error leaves the address as it was.
                            if (error.getCode() == 101) {
                                setAddress(null, senderAddressBean);
                                if (channel_id == 0) {
                                    getZhiFaOtherFee();
                                } else {
                                    if (receiveAddress == null || receiveAddress.isNull()) {
                                        daiFaPostSelect = null;
                                    }
                                    getDaiFaOtherFee();
                                }
                            }
                        }
                    });

                    return false;
                }
            });
            detailMiner.setShowErrorToast(false);
            detailMiner.setShowLoading(false);
            detailMiner.bindContext(getContext());
            detailMiner.start();
        } else {
            DataMiner senderDetailMiner = ZData.create(AddressMiners.class).getNewSenderAddressDetail(addressId, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AddressMiners.SenderAddressDetailEntity entity = (AddressMiners.SenderAddressDetailEntity) dataMiner.getData();
                            SenderAddress senderAddress = entity.getResponseData();
                            setAddress(receiveAddress, BuyAddressModel.SenderAddressBean.copyAddressBean(senderAddress));
                            //发件人不影响计算费用
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            });
            senderDetailMiner.setShowErrorToast(false);
            senderDetailMiner.setShowLoading(false);
            senderDetailMiner.bindContext(getContext());
            senderDetailMiner.start();
        }
    }

    public void getZhiFaOtherFee() {
        // With no stores loaded there is nothing to price, and the totals are left as they are.
        if (ListUtil.isEmpty(cartList))
            return;
        // With no receive address, postage is cleared, rows are redrawn without options and the
        // total falls back to the goods alone.
        if (receiveAddress == null || receiveAddress.isNull()) {
            zhiFaPostList.clear();
            adapter.notifyDataSetChanged();
            handleZhiFaStatisticsData(null, null);
            return;
        }
        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        requestParams.put("area_id", receiveAddress.getArea_id());
        requestParams.put("city_id", receiveAddress.getCity_id());
        requestParams.put("address", receiveAddress.getAddress());
        ArrayList<BatchBuyOtherFeeRequestModel> requestModels = new ArrayList<>();
        // One request entry per store, carrying its goods count, weight and id; goods_ids is
        // attached only when the store yields a non-empty id string.
        for (NewCartModel.CartStoreBean cartStoreBean : cartList) {
            if (cartStoreBean != null) {
                SettlementOrderStatisticsGoodsBean settlementOrderStatisticsGoodsBean = cartStoreBean.getStatisticsGoodsBean();
                BatchBuyOtherFeeRequestModel requestModel = new BatchBuyOtherFeeRequestModel();
                requestModel.num = settlementOrderStatisticsGoodsBean.getTotalGoodsNum();
                requestModel.weight = settlementOrderStatisticsGoodsBean.getTotalWeight();
                requestModel.store_id = cartStoreBean.getStore_id();
                if (StringUtil.isNotEmpty(cartStoreBean.getGoodsIds())) {
                    requestModel.goods_ids = cartStoreBean.getGoodsIds();
                }
                requestModels.add(requestModel);
            }
        }
        requestParams.put("post_data", ZJson.toJson(requestModels));
        DataMiner miner = ZData.create(SettlementOrderMiners.class).getZhiFaBatchBuyOtherFee(requestParams, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BatchBuyOtherFeeModel model = ((SettlementOrderMiners.ZhiFaBatchBuyOtherFeeEntity) dataMiner.getData()).getResponseData();
                        if (model != null && model.getPost_list() != null) {
                            // The whole map is replaced; a null model or null post list keeps the
                            // previous map.
                            zhiFaPostList = model.getPost_list();
                        }

                        // Passing (null, null) checks and prices the first postage option of every
                        // store in the new map, so picks made before the refetch give way to the
                        // first options.
                        handleZhiFaStatisticsData(null, null);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the old map stays and the totals are rebuilt from it.
                        handleZhiFaStatisticsData(null, null);
                        adapter.notifyDataSetChanged();
                    }
                });
                return false;
            }
        });
        miner.setShowErrorToast(false);
        miner.start();
    }

    public void getDaiFaOtherFee() {
        if (ListUtil.isEmpty(cartList))
            return;
        if (receiveAddress == null || receiveAddress.isNull()) {
            // Without an address the fee model is dropped, so the totals carry no postage or
            // service fee.
            daiFaPostAndServiceFee = null;
            handleDaiFaStatisticsData();
            return;
        }

        // The count and weight cover every store's statistics bean, but goods_ids and goods_list
        // list only goods that are neither error nor low-stock; for example, ids 12 and 15 give
        // "12,15".
        String goodsIds = "";
        int goodsNum = 0;
        BigDecimal totalWeight = new BigDecimal(0);
        List tempGoodsList = new ArrayList();
        SimpleArrayMap<String, Object> temp;
        for (NewCartModel.CartStoreBean cartStoreBean : cartList) {
            if (cartStoreBean != null && ListUtil.isNotEmpty(cartStoreBean.getGoods_list())) {
                SettlementOrderStatisticsGoodsBean settlementOrderStatisticsGoodsBean = cartStoreBean.getStatisticsGoodsBean();
                totalWeight = totalWeight.add(settlementOrderStatisticsGoodsBean.getTotalWeight());
                goodsNum += settlementOrderStatisticsGoodsBean.getTotalGoodsNum();

                for (NewCartModel.CartStoreBean.CartGoodsBean cartGoodsBean : cartStoreBean.getGoods_list()) {
                    if (cartGoodsBean != null && !cartGoodsBean.isErrorGoods() && !cartGoodsBean.isLowStocks()) {
                        goodsIds += (StringUtil.isBlank(goodsIds) ? cartGoodsBean.getGoods_id() : ("," + cartGoodsBean.getGoods_id()));
                        temp = new ArrayMap<>();
                        temp.put("goods_id", cartGoodsBean.getGoods_id());
                        temp.put("num", cartGoodsBean.getGoods_num());
                        tempGoodsList.add(temp);
                    }
                }
            }

        }

        // Packing and gift weights are added to the goods weight; for example, goods 1.2 plus
        // packing 0.3 plus a gift 0.1 sends a weight of 1.6.
        if (mSelectPackingMap != null && mSelectPackingMap.size() > 0) {
            Iterator<Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean>> packIterator = mSelectPackingMap.entrySet().iterator();
            Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean> packInfo;
            while (packIterator.hasNext()) {
                packInfo = packIterator.next();
                GiftAndPacketModel.GiftAndPackBean.AllBean packBean = packInfo.getValue();
                if (packBean != null) {
                    totalWeight = totalWeight.add(packBean.getTotalGoodsWeight());
                }
            }
        }
        if (mSelectGiftMap != null && mSelectGiftMap.size() > 0) {
            Iterator<Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean>> giftIterator = mSelectGiftMap.entrySet().iterator();
            Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean> giftInfo;
            while (giftIterator.hasNext()) {
                giftInfo = giftIterator.next();
                GiftAndPacketModel.GiftAndPackBean.AllBean giftBean = giftInfo.getValue();
                if (giftBean != null) {
                    totalWeight = totalWeight.add(giftBean.getTotalGoodsWeight());
                }
            }
        }

        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        requestParams.put("goods_ids", goodsIds);
        requestParams.put("goods_list", tempGoodsList);
        requestParams.put("area_id", receiveAddress.getArea_id());
        requestParams.put("city_id", receiveAddress.getCity_id());
        requestParams.put("address", receiveAddress.getAddress());
        requestParams.put("weight", totalWeight);
        requestParams.put("num", goodsNum);
        // The whole daiFa order is priced as one shipment under the fixed store id 3071, the same
        // id used for its express, coupon and note entries.
        requestParams.put("type", 1);
        requestParams.put("channel_id", channel_id);
        requestParams.put("store_id", 3071);
        // face_bill_id is sent only after an express sheet has been chosen in the footer.
        if (selectExpressSheetModel != null) {
            requestParams.put("face_bill_id", selectExpressSheetModel.getOrderChannel());
        }
        DataMiner buyOtherFeeMiner = ZData.create(SettlementOrderMiners.class).getDaiFaBuyOtherFee(requestParams, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SettlementOrderMiners.DaiFaBatchBuyOtherFeeEntity entity = (SettlementOrderMiners.DaiFaBatchBuyOtherFeeEntity) dataMiner.getData();
                        BatchBuyOtherFeeModel.BuyOtherFeeModel buyOtherFeeModel=entity.getResponseData();
                        // A null response keeps the previous fee model, so the totals use the last
                        // one received.
                        if(buyOtherFeeModel!=null){
                            daiFaPostAndServiceFee = buyOtherFeeModel;
                        }
                        // The totals are rebuilt first so that daiFaPostSelect points at an option
                        // in this response before its postage amount is used to fetch coupons.
                        handleDaiFaStatisticsData();
                        if (is_zjf_daifa_channel) {
                            getPostCouponList();
                        } else {
                            mPostCouponList.clear();
                            handlePostCouponList();//计算优惠券数据
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the totals are rebuilt from the fee model still held.
                        handleDaiFaStatisticsData();
                    }
                });
                return false;
            }
        });
        buyOtherFeeMiner.setShowErrorToast(false);
        buyOtherFeeMiner.start();

    }

    public void getPostCouponList() {
        // Coupons depend on the chosen postage amount, so nothing is fetched until an option is
        // selected. On error the previous list and pick stay.
        if (daiFaPostSelect != null) {

            DataMiner miner = ZData.create(SettlementOrderMiners.class).getDaifaCoupon(daiFaPostSelect.getPost_money(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PostCouponListModel couponListModel = ((SettlementOrderMiners.PostCouponEntity) dataMiner.getData()).getResponseData();
                            if (couponListModel != null) {
                                // A null list model keeps the previous list.
                                mPostCouponList = couponListModel.getCoupon();
                            }
                            // The coupon is picked before the totals are rebuilt, so its discount
                            // is included in them.
                            handlePostCouponList();//计算优惠券数据
                            handleDaiFaStatisticsData();
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            });
            miner.setShowErrorToast(false);
            miner.start();
        }
    }

    /**
     * Adds a no-coupon entry with member_coupon_id -1 to a non-empty list. That entry is picked
     * when the chosen postage costs 0; otherwise the first coupon is picked. For example, [A, B]
     * becomes [A, B, none]; with post_money 5, A is picked, and with 0, none is. An empty list
     * leaves no pick.
     */
    private void handlePostCouponList() {
        if (ListUtil.isNotEmpty(mPostCouponList)) {
            PostCouponBean postCouponBean = new PostCouponBean();
            postCouponBean.setMember_coupon_id(-1);
            mPostCouponList.add(postCouponBean);
            if (daiFaPostSelect != null && daiFaPostSelect.getPost_money() == 0) {
                mSelectPostCouponBean = postCouponBean;
            } else {
                mSelectPostCouponBean = mPostCouponList.get(0);
            }
            mSelectPostCouponBean.setCheck(true);
        } else {
            mSelectPostCouponBean = null;
        }
    }

    /**
     * Builds the daiFa totals: goods count, price and weight from every store, postage and service
     * fee from the held fee model, plus packing and gift prices, with the coupon taken off the
     * postage only. It also settles which postage option is checked and hands the parts to the
     * footer.
     */
    private void handleDaiFaStatisticsData() {
        final SettlementOrderStatisticsGoodsBean finalStatisticsGoodsBean;
        if (ListUtil.isNotEmpty(cartList)) {
            int goodsNum = 0;
            // Money amounts start at scale 2, and BigDecimal.add keeps the larger scale, so the
            // sums carry at least two decimals.
            BigDecimal postFee = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);
            BigDecimal weight = new BigDecimal(0);
            BigDecimal servicePrice = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);
            BigDecimal couponPrice = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);
            BigDecimal couponMorePrice = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);
            BigDecimal goodsPrice = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);
            BigDecimal packPrice = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);
            BigDecimal giftPrice = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);

            for (NewCartModel.CartStoreBean cartStoreBean : cartList) {
                if (cartStoreBean != null) {
                    SettlementOrderStatisticsGoodsBean settlementOrderStatisticsGoodsBean = cartStoreBean.getStatisticsGoodsBean();
                    goodsNum += settlementOrderStatisticsGoodsBean.getTotalGoodsNum();
                    goodsPrice = goodsPrice.add(settlementOrderStatisticsGoodsBean.getTotalGoodsPrice());
                    weight = weight.add(settlementOrderStatisticsGoodsBean.getTotalWeight());
                }
            }


            // Postage and service fee count only under daiFa, and only once a fee model has
            // arrived; otherwise they stay 0.00.
            if (channel_id != 0) {//代发
                if (daiFaPostAndServiceFee != null) {
                    if (daiFaPostAndServiceFee != null && ListUtil.isNotEmpty(daiFaPostAndServiceFee.getPost())) {
                        BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean selectPost = null;
                        // With no prior choice the first option is checked. Otherwise the option
                        // with the same transport_id is checked and the rest are unchecked,
                        // falling back to the first option when the old choice is gone from this
                        // response.
                        if (daiFaPostSelect == null) {
                            selectPost = daiFaPostAndServiceFee.getPost().get(0);
                            selectPost.setCheck(true);
                        } else {
                            for (BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean : daiFaPostAndServiceFee.getPost()) {
                                if (postBean.getTransport_id() == daiFaPostSelect.getTransport_id()) {
                                    postBean.setCheck(true);
                                    selectPost = postBean;
                                } else {
                                    postBean.setCheck(false);
                                }
                            }
                            if (selectPost == null) {
                                selectPost = daiFaPostAndServiceFee.getPost().get(0);
                                selectPost.setCheck(true);
                            }
                        }
                        // daiFaPostSelect now refers to an object inside the current response, so
                        // later matches and the coupon request use its values.
                        daiFaPostSelect = selectPost;
                        if (daiFaPostSelect != null) {
                            // Rounded half-up to two places; for example, 7.005 becomes 7.01.
                            postFee = daiFaPostSelect.getShowPrice().setScale(2, RoundingMode.HALF_UP);
                        }

                    }
                    // The service fee is taken even when the response has no postage options.
                    servicePrice = daiFaPostAndServiceFee.getShowServiceFee().setScale(2, RoundingMode.HALF_UP);
                }
            }

            if (mSelectPackingMap != null && mSelectPackingMap.size() > 0) {
                Iterator<Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean>> packIterator = mSelectPackingMap.entrySet().iterator();
                Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean> packInfo;
                while (packIterator.hasNext()) {
                    packInfo = packIterator.next();
                    GiftAndPacketModel.GiftAndPackBean.AllBean packBean = packInfo.getValue();
                    if (packBean != null) {
                        packPrice = packPrice.add(packBean.getTotalGoodsPrice());
                    }
                }
            }
            if (mSelectGiftMap != null && mSelectGiftMap.size() > 0) {
                Iterator<Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean>> giftIterator = mSelectGiftMap.entrySet().iterator();
                Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean> giftInfo;
                while (giftIterator.hasNext()) {
                    giftInfo = giftIterator.next();
                    GiftAndPacketModel.GiftAndPackBean.AllBean giftBean = giftInfo.getValue();
                    if (giftBean != null) {
                        giftPrice = giftPrice.add(giftBean.getTotalGoodsPrice());
                    }
                }
            }
            // The -1 entry stands for no coupon and changes nothing. A coupon larger than the
            // postage makes the postage 0.00; otherwise the coupon is subtracted. For example,
            // postage 10.00 with coupon 3.00 leaves 7.00, and with coupon 12.00 leaves 0.00.
            if (mSelectPostCouponBean != null && mSelectPostCouponBean.getMember_coupon_id() != -1) {
                couponPrice = mSelectPostCouponBean.getCoupon_price();
                if (couponPrice.compareTo(postFee) == 1) {
                    postFee = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);
                } else {
                    postFee = postFee.subtract(couponPrice);
                }
            }

            // For example, goods 100.00, postage 7.00, service 2.00, packing 1.50 and gift 0.50
            // give 111.00.
            BigDecimal totalPrice = couponMorePrice.add(postFee).add(servicePrice).add(goodsPrice).add(packPrice.add(giftPrice));

            finalStatisticsGoodsBean = new SettlementOrderStatisticsGoodsBean(goodsNum, totalPrice, weight);
            if (footer != null) {
                // The footer gets packing and gift as one sum and the coupon amount separately,
                // along with whether the receive address is missing.
                footer.setBuyOtherFeeModel(daiFaPostAndServiceFee, goodsPrice, packPrice.add(giftPrice), couponPrice, mPostCouponList, totalPrice, receiveAddress == null || receiveAddress.isNull());
            }

        } else {
            // With no stores the callback still receives an all-zero bean.
            finalStatisticsGoodsBean = new SettlementOrderStatisticsGoodsBean(0, new BigDecimal(0).setScale(2, RoundingMode.HALF_UP), new BigDecimal(0).setScale(2, RoundingMode.HALF_UP));
        }

        // Posted so that callers always get the result on the UI thread, whichever thread called
        // in.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onDataCallBack != null) {
                    onDataCallBack.onCallBack(finalStatisticsGoodsBean);
                }
            }
        });

    }

    /**
     * Builds the zhiFa totals: goods count, price and weight from each store, plus the price of
     * each store's chosen postage option. A null selectPost checks the first option of every
     * store. A non-null one re-checks options by transport_id only in the store whose id is
     * store_id, while other stores use what getSelectPostBean returns.
     */
    private void handleZhiFaStatisticsData(Long store_id, BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean selectPost) {
        final SettlementOrderStatisticsGoodsBean finalStatisticsGoodsBean;
        if (ListUtil.isNotEmpty(cartList)) {
            int goodsNum = 0;
            BigDecimal weight = new BigDecimal(0);
            BigDecimal totalPrice = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);

            for (NewCartModel.CartStoreBean cartStoreBean : cartList) {
                if (cartStoreBean != null) {
                    SettlementOrderStatisticsGoodsBean settlementOrderStatisticsGoodsBean = cartStoreBean.getStatisticsGoodsBean();
                    goodsNum += settlementOrderStatisticsGoodsBean.getTotalGoodsNum();
                    totalPrice = totalPrice.add(settlementOrderStatisticsGoodsBean.getTotalGoodsPrice());
                    if (channel_id == 0) {//直发
                        if (zhiFaPostList != null) {
                            BatchBuyOtherFeeModel.BuyOtherFeeModel zhiFaPost = zhiFaPostList.get("" + cartStoreBean.getStore_id());
                            if (zhiFaPost != null && ListUtil.isNotEmpty(zhiFaPost.getPost())) {
                                BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean selectPostTemp = zhiFaPost.getSelectPostBean();
                                if (selectPost == null) {//默认选中的是第一个列表的0
                                    selectPostTemp = zhiFaPost.getPost().get(0);
                                    selectPostTemp.setCheck(true);
                                } else {
                                    // store_id must be non-null whenever selectPost is non-null,
                                    // as it is when the item callback calls in.
                                    if (store_id.longValue() == cartStoreBean.getStore_id()) {//当前需要修改的店铺
                                        for (BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean : zhiFaPost.getPost()) {
                                            if (postBean.getTransport_id() == selectPost.getTransport_id()) {
                                                postBean.setCheck(true);
                                                selectPostTemp = postBean;
                                            } else {
                                                postBean.setCheck(false);
                                            }
                                        }
                                    }

                                }
                                // For example, two stores with goods 50.00 and 30.00 and chosen
                                // postage 5.00 and 0.00 give a total of 85.00; the weight counts
                                // goods only.
                                if (selectPostTemp != null) {
                                    totalPrice = totalPrice.add(selectPostTemp.getShowPrice());
                                }
                            }
                        }
                    }
                    weight = weight.add(settlementOrderStatisticsGoodsBean.getTotalWeight());
                }
            }

            finalStatisticsGoodsBean = new SettlementOrderStatisticsGoodsBean(goodsNum, totalPrice, weight);
        } else {
            finalStatisticsGoodsBean = new SettlementOrderStatisticsGoodsBean(0, new BigDecimal(0).setScale(2, RoundingMode.HALF_UP), new BigDecimal(0).setScale(2, RoundingMode.HALF_UP));
        }

        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onDataCallBack != null) {
                    onDataCallBack.onCallBack(finalStatisticsGoodsBean);
                }
            }
        });
    }


    /**
     * Returns the order submission parameters, or null after showing a toast for the first check
     * that fails. The checks run in order: receive address, sender (only when
     * Config.previewEnabled), packing (daiFa only), the express choice, then the order number for
     * express sheet channel 15. Callers must treat null as "do not submit".
     */
    public ArrayMap<String, Object> getAddShopOrderData() {
        if (receiveAddress == null || receiveAddress.isNull()) {
            ToastUtil.show(getContext(), "请设置收货人");
            return null;
        } else if (Config.previewEnabled && (senderAddressBean == null || senderAddressBean.isNull())) {
            ToastUtil.show(getContext(), "请设置寄件人");
            return null;
        } else if (channel_id != 0 && (mSelectPackingMap == null || mSelectPackingMap.size() <= 0)) {
            ToastUtil.show(getContext(), "请选择包装");
            return null;
        }
        // getExpressRequest shows its own toast before returning null.
        String expressRequest = getExpressRequest();
        if (expressRequest == null) {
            return null;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (selectExpressSheetModel != null) {
            if (selectExpressSheetModel.getOrderChannel() == 15) {//抖音订单
                // The order number is read from the footer's input and trimmed; an empty value
                // stops the submission.
                if (StringUtil.isEmpty(footer.et_douyin_order.getText().toString().trim())) {
                    ToastUtil.show(getContext(), "请输入抖音订单号");
                    return null;
                } else {
                    params.put("face_bill_order_sn", footer.et_douyin_order.getText().toString().trim());
                }
            }
            params.put("face_bill_id", selectExpressSheetModel.getOrderChannel());
        }

        params.put("ifcart", ifcart);
        params.put("order_from", 3);
        params.put("address_id", receiveAddress.getAddress_id());
        // sender_id is sent under the same flag that guarded the sender check above, so
        // senderAddressBean is non-null here.
        if (Config.previewEnabled) {
            params.put("sender_id", senderAddressBean.getSender_id());
        }
        params.put("packing_list", getPackingList());
        params.put("express_list", expressRequest);
        params.put("gift_list", getGiftList());
        params.put("pay_message", getPayMessageRequest());
        params.put("cart_list", getCartListRequest());
        // The coupon is sent only under daiFa and only for a real coupon, never for the -1 entry.
        if (channel_id != 0 && mSelectPostCouponBean != null && mSelectPostCouponBean.getMember_coupon_id() != -1) {//代发有优惠券
            params.put("transport_coupon", getDaiFaTransportCouponRequest());
        }

        return params;
    }

    /**
     * zhiFa sends an empty JSON object. daiFa sends each gift key with its count, skipping null
     * keys or values.
     */
    private String getGiftList() {
        if (channel_id == 0) {
            return "{}";
        } else {
            HashMap<String, Object> giftMap = new HashMap<>();
            if (mSelectGiftMap != null && mSelectGiftMap.size() > 0) {
                Iterator<Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean>> giftIterator = mSelectGiftMap.entrySet().iterator();
                Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean> giftInfo;
                while (giftIterator.hasNext()) {
                    giftInfo = giftIterator.next();
                    if (giftInfo.getKey() != null && giftInfo.getValue() != null) {
                        giftMap.put(giftInfo.getKey(), giftInfo.getValue().getNum());
                    }
                }
            }
            return ZJson.toJson(giftMap);
        }

    }

    /**
     * Keys are store id strings for zhiFa notes and "3071" for the daiFa note.
     */
    private String getPayMessageRequest() {
        return ZJson.toJson(noteMap);
    }

    /**
     * 请求快递id
     *
     * @return
     */
    private String getExpressRequest() {
        // zhiFa needs one entry per non-null store, keyed by the store id string. A store without
        // fee data asks for a refresh, and one without a chosen option asks for a choice; either
        // case ends the build with null. shipping_express_id is 0 on this path.
        HashMap<String, AddOrderExpressRequestModel> map = new HashMap<>();
        if (channel_id == 0) {
            for (NewCartModel.CartStoreBean cartStoreBean : cartList) {
                if (cartStoreBean != null) {
                    BatchBuyOtherFeeModel.BuyOtherFeeModel temp = zhiFaPostList.get("" + cartStoreBean.getStore_id());
                    if (temp != null) {
                        BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean = temp.getSelectPostBean();
                        if (postBean != null) {
                            AddOrderExpressRequestModel model = new AddOrderExpressRequestModel();
                            model.setExpress_type(postBean.getExpress_type());
                            model.setTransport_id(postBean.getTransport_id());
                            model.setShipping_express_id(0L);
                            model.setStore_id(cartStoreBean.getStore_id());
                            map.put("" + cartStoreBean.getStore_id(), model);
                        } else {
                            ToastUtil.show(getContext(), "请选择快递");
                            return null;
                        }
                    } else {
                        ToastUtil.show(getContext(), "请刷新页面");
                        return null;
                    }
                }
            }
        } else {
            // daiFa sends one entry under "3071", built from the option the fee model reports as
            // chosen, including its shipping_express_id.
            if (daiFaPostAndServiceFee == null) {
                ToastUtil.show(getContext(), "请刷新页面");
                return null;
            }
            BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean = daiFaPostAndServiceFee.getSelectPostBean();
            if (postBean == null) {
                ToastUtil.show(getContext(), "请选择快递");
                return null;
            }
            AddOrderExpressRequestModel model = new AddOrderExpressRequestModel();
            model.setExpress_type(postBean.getExpress_type());
            model.setTransport_id(postBean.getTransport_id());
            model.setShipping_express_id(postBean.getShipping_express_id());
            model.setStore_id(3071L);
            map.put("3071", model);
        }

        return ZJson.toJson(map);
    }

    private String getDaiFaTransportCouponRequest() {
        HashMap<String, TransportCouponRequestBean> map = new HashMap<>();
        TransportCouponRequestBean model = new TransportCouponRequestBean();
        // This is reached only with a real coupon chosen under daiFa, so mSelectPostCouponBean is
        // non-null here.
        model.setMember_coupon_id(mSelectPostCouponBean.getMember_coupon_id() + "");
        map.put("3071", model);

        return ZJson.toJson(map);
    }

    /**
     * Maps cart_id (cart checkout) or goods_id (direct buy) to the count, for goods that are
     * neither error nor low-stock; when the same id occurs twice, the later entry wins.
     */
    private String getCartListRequest() {
        HashMap<String, Object> map = new HashMap<>();
        for (NewCartModel.CartStoreBean cartStoreBean : cartList) {
            if (cartStoreBean != null) {
                for (NewCartModel.CartStoreBean.CartGoodsBean cartGoodsBean : cartStoreBean.getGoods_list()) {
                    if (cartGoodsBean != null && !cartGoodsBean.isErrorGoods() && !cartGoodsBean.isLowStocks()) {
                        if (ifcart == 1) {
                            map.put(cartGoodsBean.getCart_id() + "", cartGoodsBean.getGoods_num());
                        } else {
                            map.put(cartGoodsBean.getGoods_id() + "", cartGoodsBean.getGoods_num());
                        }
                    }
                }
            }
        }
        return ZJson.toJson(map);
    }

    /**
     * Same shape as getGiftList: "{}" for zhiFa, otherwise each packing key with its count.
     */
    private String getPackingList() {
        if (channel_id == 0) {
            return "{}";
        } else {
            HashMap<String, Object> packingMap = new HashMap<>();
            if (mSelectPackingMap != null && mSelectPackingMap.size() > 0) {
                Iterator<Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean>> packIterator = mSelectPackingMap.entrySet().iterator();
                Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean> packInfo;
                while (packIterator.hasNext()) {
                    packInfo = packIterator.next();
                    if (packInfo.getKey() != null && packInfo.getValue() != null) {
                        packingMap.put(packInfo.getKey(), packInfo.getValue().getNum());
                    }
                }
            }
            return ZJson.toJson(packingMap);
        }

    }

    /**
     * zhiFa skips the footer's check and returns true. daiFa asks the footer, and returns true
     * when there is no footer.
     */
    public boolean isSelectXieyi() {
        if (channel_id == 0) {
            return true;
        } else {
            if (footer != null) {
                return footer.isSelectXieyi();
            }
        }

        return true;
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
        // Error code 103 from the list load closes the page. The context is cast to Activity, so
        // this view must be hosted in one. Every error then goes on to the base handler.
        if (e.getCode() == 103) {
            ((Activity) getContext()).finish();//关闭结算页面
        }
        return super.onDataError(miner, e);
    }
}
