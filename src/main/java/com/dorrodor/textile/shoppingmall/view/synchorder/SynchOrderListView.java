/*
 * Shows a pull-to-refresh, paged list of synced orders for one selected store and lets each order
 * row be edited in place. Refresh and load-more build the same request map and differ only in the
 * page number. getDataFromMiner commits that page and decides from the record count whether more
 * pages exist. Each row action raised by the adapter opens a dialog and sends one request through
 * SynchOrderMiners; on success, refreshOrderItem re-fetches just that order and replaces it at its
 * adapter position. Selection lives on the records themselves: checkAll, unCheckAll and
 * getSelectOrder read or write it and report counts through IOnCheck.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.SmartMatchActivity;
import com.dorrodor.textile.shoppingmall.model.synchorder.SetPackageModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderChannelItemModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderExpressItemModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderListModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.dorrodor.textile.shoppingmall.view.cart.AmountDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.LoadingView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Obj2MapUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.loadingview.ZLoadingView;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.BackTotopUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SynchOrderListView extends PTRListDataView<SynchOrderListModel.RecordsBean> {

    /**
     * Rebuilt on every call to showSynchOrderExpressDialog; the field only holds the most recent
     * dialog.
     */
    SynchOrderExpressDialog mSynchOrderExpressDialog;
    /**
     * Written by getDataFromMiner from the size of the last page and returned unchanged by
     * hasMoreData.
     */
    private boolean hasMore;
    /**
     * Store id sent as ecStoreIds on every list request; it stays null until setSelectEmpowerStore
     * is called.
     */
    private Long id;
    private String startTime;
    private String endTime;
    private String selectOutOrderSns;
    private String selectOrderSns;
    private String goodsName;
    private String orderReceiverInfo;
    private IOnCheck mIOnCheck;
    /**
     * Kept so the delayed task in getDataFromMiner can reach the adapter after a load.
     */
    private SynchOrderListAdapter mSynchOrderListAdapter;

    public SynchOrderListView(Context context) {
        this(context, null);
    }

    public SynchOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A 10dp fully transparent divider, so it only adds space between rows.
        asList(new ListDivider(getContext(),
                LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(getContext(), 10.0F),
                ColorUtil.parseColorOrBlack("#00000000")));
    }

    /**
     * Only stores the id; it reaches the server on the next refresh or load-more, since nothing
     * reloads here.
     */
    public void setSelectEmpowerStore(Long id) {
        this.id = id;
    }

    /**
     * Stores all six filters at once, replacing earlier values; null or empty ones are left out of
     * later requests, and no reload is started here.
     */
    public void setFilterKey(String startTime, String endTime, String selectOutOrderSns, String selectOrderSns, String goodsName, String orderReceiverInfo) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.selectOutOrderSns = selectOutOrderSns;
        this.selectOrderSns = selectOrderSns;
        this.goodsName = goodsName;
        this.orderReceiverInfo = orderReceiverInfo;
    }

    @Override
    protected RecyclerViewBaseAdapter<SynchOrderListModel.RecordsBean, ?> createAdapter() {
        // The same instance is stored in mSynchOrderListAdapter and returned, so later selection
        // calls act on the adapter the list shows.
        SynchOrderListAdapter synchOrderListAdapter = mSynchOrderListAdapter = new SynchOrderListAdapter();
        synchOrderListAdapter.setICallBack(new SynchOrderListAdapter.ICallBack() {
            @Override
            public void onSetExpress(SynchOrderListModel.RecordsBean bean, int itemPosition) {
                showSynchOrderExpressDialog(bean, itemPosition);
            }

            @Override
            public void onSetChannel(SynchOrderListModel.RecordsBean bean, int itemPosition) {
                // The dialog opens on the order's current channel choice; confirming sends a
                // setChannel request for this single order and refreshes its row on success.
                SynchOrderChannelDialog.buildDialog(getContext(), bean.getChannelSelect())
                        .setOnCallBack(new SynchOrderChannelDialog.OnCallBack() {
                            @Override
                            public void onSure(SynchOrderChannelItemModel model) {
                                ArrayMap<String, Object> map = new ArrayMap<>();
                                map.put("channelId", model.getId());
                                User currentUser = LoginManager.getCurrentUser();
                                //区分自发渠道
                                String extTag = "";
                                if (currentUser != null) {
                                    // The suffix depends on whether the logged-in member id equals
                                    // the channel uuid; a match picks the first label and any
                                    // other value picks the second.
                                    if (StringUtil.equalsNullSafe(currentUser.getMember_id(), model.getUuid())) {
                                        extTag = "(自发)";
                                    } else {
                                        extTag = "(第三方)";
                                    }
                                }
                                map.put("channelName", model.getChannelName() + extTag);
                                map.put("channelUuid", model.getUuid());
                                map.put("isCarefullySelected", bean.getIsCarefullySelected());
                                // orderIds is sent as a one-element list even though only this
                                // order changes.
                                List<Object> ids = new ArrayList<>();
                                ids.add(bean.getId());
                                map.put("orderIds", ids);
                                DataMiner miner = ZData.create(SynchOrderMiners.class).setChannel(map, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                        return false;
                                    }

                                    @Override
                                    public void onDataSuccess(DataMiner miner) {
                                        refreshOrderItem("" + bean.getId(), itemPosition);
                                    }
                                });
                                miner.setShowLoading(false);
                                miner.start();
                            }
                        }).show();
            }

            @Override
            public void onGoodsMate(SynchOrderListModel.RecordsBean bean, SynchOrderListModel.RecordsBean.OrderGoodssBean items, int itemPosition) {
                showSelectMateDialog(bean, items, itemPosition);
            }

            @Override
            public void onAddGift(SynchOrderListModel.RecordsBean bean, int itemPosition) {
                // Dialog type 1 is used for gifts; the chosen items go to doSetPackage tagged
                // goodsType 1, with operationPage = orderType + 6 (orderType 1 gives 7).
                SynchOrderGiftAndPacketDialog.BuildDialog(getContext(), 1, new SynchOrderGiftAndPacketDialog.OnGiftAndPacketSelectCallBack() {
                    @Override
                    public void onGiftAndPacketSelect(ArrayList<Map<String, Object>> list) {
                        doSetPackage(list, bean.getId(), bean.getOrderType() + 6, 1,
                                bean.getIsCarefullySelected(), itemPosition);
                    }
                }).show();
            }

            @Override
            public void onAddPacking(SynchOrderListModel.RecordsBean bean, int itemPosition) {
                // Only the dialog's item source switches to 3 for carefully selected orders; the
                // items sent to doSetPackage are tagged goodsType 2 in both cases.
                int goodsType = 2;
                //添加包装类型，根据挑款单打包展示物料，普通单拣货展示
                if (bean.getIsCarefullySelected() == 1) {
                    goodsType = 3;
                }
                SynchOrderGiftAndPacketDialog.BuildDialog(getContext(), goodsType, new SynchOrderGiftAndPacketDialog.OnGiftAndPacketSelectCallBack() {
                    @Override
                    public void onGiftAndPacketSelect(ArrayList<Map<String, Object>> list) {
                        doSetPackage(list, bean.getId(), bean.getOrderType() + 6, 2,
                                bean.getIsCarefullySelected(), itemPosition);
                    }
                }).show();
            }

            @Override
            public void onCheck(int selectNum, boolean isSelectAll) {
                // Passes the adapter's live selection count on to whoever registered through
                // setIOnCheck.
                if (mIOnCheck != null) {
                    mIOnCheck.onCheck(selectNum, isSelectAll);
                }
            }

            @Override
            public void onAuditing(String batchId, int dataIndex) {
                // Only the right button starts the review; it runs isBatchReview first and then
                // doBatch if that succeeds.
                ZTipDialog dialog = ZTipDialog.create(getContext());
                dialog.setTitleText("审核");
                dialog.setContent("确定要审核当前订单吗？");
                dialog.setRightListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isBatchReview(batchId, dataIndex);
                    }
                });
                dialog.show();
            }

            @Override
            public void onEditGoods(SynchOrderListModel.RecordsBean bean, SynchOrderListModel.RecordsBean.OrderGoodssBean child, int dataIndex) {
                AmountDialog amountDialog = new AmountDialog(getContext());
                amountDialog.setOnAmountChangeListener(new AmountDialog.OnAmountDialogListener() {
                    @Override
                    public void amountDialogListener(@AmountDialog.AmountDialogStatus int status, int number) {
                        if (status == AmountDialog.STATUS_SURE) {

                            // The quantity is written onto the shown child before the request,
                            // because doUpdatePackage serializes this object; nothing here
                            // restores the old count if the request fails.
                            child.setGoodsNum(number);
                            doUpdatePackage(child, bean.getId(), bean.getOrderType() + 6, dataIndex);
                        }
                        // Dismisses for any status, so cancel closes the dialog without a request.
                        amountDialog.dismiss();
                    }
                });
                // Pre-fills the dialog with the current quantity before it is shown.
                amountDialog.setAmount(child.getGoodsNum());
                amountDialog.show();
            }

            @Override
            public void onDeleteGoods(SynchOrderListModel.RecordsBean bean, SynchOrderListModel.RecordsBean.OrderGoodssBean child, int itemDataIndex) {
                // Content stays empty for goods types other than 1 and 2, giving a dialog without
                // text.
                String content = "";
                if (child.getGoodsType() == 1) {
                    content = "确定要删除当前赠品吗？";
                } else if (child.getGoodsType() == 2) {
                    content = "确定要删除当前包装吗？";
                }

                ZTipDialog dialog = ZTipDialog.create(getContext());
                dialog.setContent(content);
                dialog.setRightListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGoods(bean, child, itemDataIndex);
                    }
                });
                dialog.show();
            }
        });
        return synchOrderListAdapter;
    }

    @Override
    protected View createAdapterView(RecyclerViewBaseAdapter<SynchOrderListModel.RecordsBean, ?> adapter) {
        // Keeps the framework's view and attaches a back-to-top helper to its RecyclerView.
        View view = super.createAdapterView(adapter);
        BackTotopUtil.attachBackToTop(getRecyclerView(view));
        return view;
    }

    @Override
    protected LoadingView createLoadingView(Context context) {
        // Empty-state view built with the same icon passed twice.
        return new ZLoadingView(context, "还没有订单呢～", R.mipmap.icon_synch_order_empty, R.mipmap.icon_synch_order_empty);
    }

    /**
     * 1-based page index. Each refresh resets it and each load-more increments it once its answer
     * is read, so the first load-more asks for page 2.
     */
    private int current = 1;
    /**
     * Page number sent in the latest list request; getDataFromMiner copies it into current once
     * that request's answer is read.
     */
    private int requestPage;

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Both are reset so that the refresh asks for page 1 and its answer commits page 1.
        current = 1;
        requestPage = 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("ecStoreIds", id);
        // Fixed query values; size 10 must stay equal to the threshold in getDataFromMiner, or
        // hasMore is judged wrongly.
        map.put("orderType", 1);
        map.put("remarkType", 1);
        map.put("receiverType", 2);
        map.put("current", current);
        map.put("sort", 1);
        map.put("timeType", 1);
        map.put("size", 10);

        // Each filter is added only when it is non-empty, so cleared filters drop out of the query
        // instead of being sent blank.
        if (StringUtil.isNotEmpty(startTime)) {
            map.put("startTime", startTime);
        }
        if (StringUtil.isNotEmpty(endTime)) {
            map.put("endTime", endTime);
        }
        if (StringUtil.isNotEmpty(selectOutOrderSns)) {
            map.put("selectOutOrderSns", selectOutOrderSns);
        }
        if (StringUtil.isNotEmpty(selectOrderSns)) {
            map.put("selectOrderSns", selectOrderSns);
        }
        if (StringUtil.isNotEmpty(goodsName)) {
            map.put("goodsName", goodsName);
        }
        if (StringUtil.isNotEmpty(orderReceiverInfo)) {
            map.put("orderReceiverInfo", orderReceiverInfo);
        }

        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).getSynchOrderList(map, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The map below carries the next page number; current advances once the answer is read.
        requestPage = current + 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("ecStoreIds", id);
        map.put("orderType", 1);
        map.put("remarkType", 1);
        map.put("receiverType", 2);
        // Example: after a refresh, current is 1, so this asks for page 2; once that answer is
        // read, current becomes 2 and the next load-more asks for 3.
        map.put("current", requestPage);
        map.put("sort", 1);
        map.put("timeType", 1);
        map.put("size", 10);
        if (StringUtil.isNotEmpty(startTime)) {
            map.put("startTime", startTime);
        }
        if (StringUtil.isNotEmpty(endTime)) {
            map.put("endTime", endTime);
        }
        if (StringUtil.isNotEmpty(selectOutOrderSns)) {
            map.put("selectOutOrderSns", selectOutOrderSns);
        } if (StringUtil.isNotEmpty(selectOrderSns)) {
            map.put("selectOrderSns", selectOrderSns);
        }
        if (StringUtil.isNotEmpty(goodsName)) {
            map.put("goodsName", goodsName);
        }
        if (StringUtil.isNotEmpty(orderReceiverInfo)) {
            map.put("orderReceiverInfo", orderReceiverInfo);
        }
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).getSynchOrderList(map, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected ArrayList<SynchOrderListModel.RecordsBean> getDataFromMiner(final DataMiner miner) {
        // Runs for both refresh and load-more answers, so current always matches the last page
        // received.
        current = requestPage;

        // The cast assumes the miner came from getSynchOrderList.
        final SynchOrderListModel model = ((SynchOrderMiners.SynchOrderListEntity) miner.getData()).getResponseData();

        // A page with fewer than 10 records ends paging: 7 records set false, while exactly 10 set
        // true, so one more load-more may come back empty.
        if (ListUtil.size(model.getRecords()) < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }

        // Runs 500 ms later: the toast appears only when this page had records, and the adapter's
        // checkChange runs after the new rows are in place.
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ListUtil.isNotEmpty(model.getRecords())) {
                    ToastUtil.show(getContext(), "查询成功");
                }

                if (mSynchOrderListAdapter != null) {
                    mSynchOrderListAdapter.checkChange();
                }
            }
        }, 500);

        return model.getRecords();
    }

    @Override
    protected boolean hasMoreData(ArrayList<SynchOrderListModel.RecordsBean> data) {
        // Ignores the data passed in and returns the flag set in getDataFromMiner.
        return hasMore;
    }

    /**
     * Turns one goods line into a map, tags it with flage 1 and sends updatePackage with the
     * stored erp_token; unlike deleteGoods, orderIds is the bare id, not a list. On success only
     * this order's row is refreshed.
     */
    private void doUpdatePackage(final SynchOrderListModel.RecordsBean.OrderGoodssBean bean, final long id, int operationPage, final int dataIndex) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("erp_token", SettingManager.getString("erp_token"));
        map.put("orderIds", id);
        map.put("operationPage", operationPage);

        ArrayList<Map<String, Object>> datas = new ArrayList<>();
        // If conversion throws, the error is only printed and the request still goes out with an
        // empty datas list.
        try {
            Map<String, Object> map2Obj = Obj2MapUtils.objectToMap(bean);
            datas.add(map2Obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // datas holds at most one map here; null maps are skipped rather than tagged.
        for (Map<String, Object> data : datas) {
            if (data != null) {
                data.put("flage", 1);
            }
        }

        map.put("datas", datas);

        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).updatePackage(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                refreshOrderItem("" + id, dataIndex);
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * Goods id and order id are each sent as one-element lists, and a success re-fetches the order
     * so the removed line disappears from its row.
     */
    private void deleteGoods(final SynchOrderListModel.RecordsBean bean, final SynchOrderListModel.RecordsBean.OrderGoodssBean item, final int dataIndex) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        ArrayList<Object> longs = new ArrayList<>();
        longs.add(item.getGoodsId());
        map.put("goodIds", longs);

        ArrayList<Object> list = new ArrayList<>();
        list.add(bean.getId());
        map.put("orderIds", list);

        // Derived the same way as for gifts and packing, e.g. orderType 2 gives operationPage 8.
        map.put("operationPage", bean.getOrderType() + 6);
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).delPackage(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                refreshOrderItem("" + bean.getId(), dataIndex);
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * The maps chosen in the dialog are tagged in place and sent as datas; this mutates the
     * dialog's own list objects.
     */
    private void doSetPackage(ArrayList<Map<String, Object>> list, final long id, int operationPage, int goodsType, int isCarefullySelected, final int dataIndex) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("erp_token", SettingManager.getString("erp_token"));
        map.put("orderIds", id);
        map.put("operationPage", operationPage);

        map.put("datas", list);
        for (Map<String, Object> map1 : list) {
            if (map1 != null) {
                map1.put("flage", 2);
                map1.put("goodsLabel", 1);
                map1.put("goodsType", goodsType);
                // The cast requires goodsCommonid to be an Integer or absent; any other boxed type
                // throws ClassCastException.
                map1.put("spuId", (Integer) map1.get("goodsCommonid"));
                map1.put("isCarefullySelected", isCarefullySelected);
            }
        }

        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).setPackage(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                SetPackageModel setPackageModel = ((SynchOrderMiners.SetPackageEntity) miner.getData()).getResponseData();
                // The server message is toasted unless it equals the fixed success text, and the
                // row is refreshed in either case.
                if (!StringUtil.equalsNullSafe(setPackageModel.getMsg(), "修改成功")) {
                    ToastUtil.show(getContext(), setPackageModel.getMsg());
                }
                refreshOrderItem("" + id, dataIndex);
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * The selection dialog offers two paths: smart matching opens SmartMatchActivity, and any
     * other type opens the supplier matching dialog.
     */
    private void showSelectMateDialog(final SynchOrderListModel.RecordsBean bean, final SynchOrderListModel.RecordsBean.OrderGoodssBean items, final int itemPosition) {
        SelectMateDialog dialog = SelectMateDialog.BuildDialog(getContext(), items, new SelectMateDialog.CallBack() {
            @Override
            public void onCallBack(int types) {

                if (types == SelectMateDialog.TYPE_SMART) {

                    // An empty image stays empty; a value containing "http" is used as is; any
                    // other value is treated as a relative name and prefixed with a base path plus
                    // the goods' store id.
                    String ecGoodsImage = "";
                    if (StringUtil.isNotEmpty(items.getEcGoodsImage())) {
                        ecGoodsImage = items.getEcGoodsImage();
                        if (ecGoodsImage.contains("http")) {//全路径跳过，否则替换。
                        } else {
                            ecGoodsImage = "http://images.example/store/goods/" + items.getStoreId() + "/" + ecGoodsImage;
                        }
                    }

                    // getEcGoodsPrice().toString() needs a non-null price, and itemPosition is
                    // passed along with the other goods fields.
                    getContext().startActivity(SmartMatchActivity.getIntent(getContext(),
                            items.getEcSkuId(),
                            items.getEcSpuId(),
                            "" + bean.getId(),
                            items.getPlatType(),
                            items.getEcGoodsName(),
                            ecGoodsImage,
                            items.getEcGoodsSpec(),
                            items.getOutStoreSku(),
                            items.getEcGoodsPrice().toString(),
                            itemPosition
                    ));
                } else {
                    showSupplierMateDialog(bean, items, itemPosition);
                }
            }
        });

        dialog.show();
    }

    private void showSupplierMateDialog(final SynchOrderListModel.RecordsBean bean, final SynchOrderListModel.RecordsBean.OrderGoodssBean items, final int itemPosition) {
        // Passes this goods line's id, platform type, sku and spu; onSuccess is the only callback
        // handled.
        SupplierMateDialog dialog = SupplierMateDialog.buildDialog(getContext(), items.getId(), items.getPlatType(), items.getEcSkuId(), items.getEcSpuId(), new SupplierMateDialog.CallBack() {
            @Override
            public void onSuccess() {
                //先显示加载框，2秒后刷新当前订单

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.show(getContext(), getContext().getText(R.string.loading));
                    }
                });
                TaskUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        refreshOrderItem("" + bean.getId(), itemPosition);
                    }
                }, 2000);
            }
        });

        dialog.show();
    }

    /**
     * Fetches one order by id and, on the UI thread, replaces the adapter entry at itemDataIndex
     * with the first record returned; an empty answer or a null first record leaves the row
     * unchanged.
     */
    public void refreshOrderItem(String batchId, final int itemDataIndex) {
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).getSynchOrder(batchId, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<SynchOrderListModel.RecordsBean> data = ((SynchOrderMiners.SynchOrderItemEntity) miner.getData()).getResponseData();
                        if (ListUtil.isNotEmpty(data)) {
                            if (data.get(0) != null) {
                                SynchOrderListModel.RecordsBean bean = data.get(0);
                                getAdapter().dataSetAndNotify(itemDataIndex, bean);
                            }
                        }
                    }
                });

            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * Runs a check request first; its answer is not read, and only a success goes on to doBatch
     * with the same id and index.
     */
    private void isBatchReview(final String id, final int index) {
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).isBatchReview(id, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                doBatch(id, index);
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * The answer is a list: any entry means review failed and the row stays, while an empty or
     * null list counts as success and removes the row at index.
     */
    private void doBatch(String id, final int index) {
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).batchReview(id, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<?> data = (ArrayList<?>) ((SynchOrderMiners.BatchReviewEntity) miner.getData()).getResponseData();

                        String msg = "审核成功！";
                        if (ListUtil.size(data) > 0) {
                            msg = "审核失败，所选订单信息缺失";
                        } else {
                            getAdapter().dataRemoveAndNotify(index);
                        }

                        ToastUtil.show(getContext(), msg);
                    }
                });

            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * Counts checked, non-null records and joins their ids with commas, e.g. checked ids 5 and 9
     * give "5,9" and 2; with no data it reports "" and 0. The callback is optional, and the count
     * is also returned.
     */
    public int getSelectOrder(IOnSelectOrder iOnSelectOrder) {

        int count = 0;
        String orderIds = "";

        if (ListUtil.isEmpty(getData())) {
            if (iOnSelectOrder != null) {
                iOnSelectOrder.onSelectOrder(orderIds, count);
            }
            return count;
        }

        for (SynchOrderListModel.RecordsBean bean : getData()) {
            if (bean == null) {
                continue;
            }

            if (bean.isCheck()) {
                count++;
                if (StringUtil.isNotEmpty(orderIds)) {
                    orderIds += "," + bean.getId();
                } else {
                    orderIds += bean.getId();
                }
            }
        }

        if (iOnSelectOrder != null) {
            iOnSelectOrder.onSelectOrder(orderIds, count);
        }

        return count;
    }

    /**
     * Checks at most the first 100 positions and unchecks everything after; null entries are
     * skipped but still use up an index. It then redraws and reports the real count with true.
     */
    public void checkAll() {
        List<SynchOrderListModel.RecordsBean> list = getData();
        for (int i = 0; i < ListUtil.size(list); i++) {
            SynchOrderListModel.RecordsBean order = list.get(i);
            if (order == null) {
                continue;
            }

            if (i < 100) {//不大于100条
                order.setCheck(true);
            } else {
                order.setCheck(false);
            }
        }

        // adapter comes from the superclass; the whole list is redrawn because any row may have
        // changed.
        adapter.notifyDataSetChanged();
        if (mIOnCheck != null) {
            mIOnCheck.onCheck(getSelectOrder(null), true);
        }
    }

    /**
     * Clears every non-null record, redraws, and reports 0 with false without recounting.
     */
    public void unCheckAll() {
        List<SynchOrderListModel.RecordsBean> list = getData();
        for (int i = 0; i < ListUtil.size(list); i++) {
            SynchOrderListModel.RecordsBean order = list.get(i);
            if (order == null) {
                continue;
            }
            order.setCheck(false);
        }
        adapter.notifyDataSetChanged();
        if (mIOnCheck != null) {
            mIOnCheck.onCheck(0, false);
        }
    }

    public void setIOnCheck(IOnCheck iOnCheck) {
        this.mIOnCheck = iOnCheck;
    }

    public interface IOnSelectOrder {
        /**
         * 回调选定的订单ids
         */
        void onSelectOrder(String orderIds, int count);
    }

    public interface IOnCheck {
        /**
         * 实时返回当前1、全选 2、全不选 3、单选 选中的数量。
         */
        void onCheck(int count, boolean isCount);//回调计数；选中和移出都回；全选回调、全部回调。。。
    }

    /**
     * The confirm callback is registered before the address check; when the receiver address is
     * missing, the method toasts and returns without loading or showing the dialog.
     */
    private void showSynchOrderExpressDialog(SynchOrderListModel.RecordsBean bean, int itemPosition) {

        mSynchOrderExpressDialog = SynchOrderExpressDialog.buildDialog(getContext());

        mSynchOrderExpressDialog.setOnCallBack(new SynchOrderExpressDialog.OnCallBack() {
            @Override
            public void onSure(SynchOrderExpressItemModel item) {
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("feeAmount", item.getPostMoney());
                map.put("id", bean.getId());
                map.put("logisticsCompany", item.getExpressName());
                map.put("logisticsId", item.getExpressId());
                map.put("logisticsTmeplateId", item.getExpressNetworkId());
                map.put("logisticsUuid", item.getExpressUuid());
                // This request sends a fixed operationPageList of 7 rather than the orderType + 6
                // value used by the package requests.
                map.put("operationPageList", 7);

                DataMiner dataMiner = ZData.create(SynchOrderMiners.class).setExpress(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        refreshOrderItem("" + bean.getId(), itemPosition);
                    }
                });
                dataMiner.setShowLoading(false);
                dataMiner.start();
            }
        });

        SynchOrderListModel.RecordsBean.ReceiveAddressBean addressBean = bean.getReceiveAddressBean();
        if (addressBean == null) {
            ToastUtil.show(getContext(), "未获取到收件人信息");
            return;
        }

        // Orders with isPacket equal to 1 use ship type 1; every other value uses 3.
        long shipType = bean.getIsPacket() == 1 ? 1 : 3;
        int platform = bean.getOrderChannel();
        int sendType = bean.getOrderStyle();
        //预计物流费用 查询条件
        mSynchOrderExpressDialog.startLoad(bean.getEcStoreId(),
                bean.getChannelId(),
                addressBean.city_id,
                addressBean.district_id,
                shipType,
                bean.getOrderSn(),
                platform,
                sendType,
                bean.getOrderGoodsWeight(),
                bean.getStoreId(),
                1
        );
        mSynchOrderExpressDialog.show();
    }
}
