/*
 * Lists the goods returned by a single search request, SynchOrderMiners.ordinarySearch with the
 * stored url, and lets the user match one of them against the item identified by id_2. Paging is
 * off: there is one refresh request and no load-more miner. Tapping a row's match button asks for
 * confirmation, then sends the match through one of two endpoints chosen by platType. On success
 * the registered CallBack is told on the UI thread. setData supplies url, id_2 and platType, so it
 * must be called before the list loads, because the search request and the match body read those
 * fields.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.OrdinarySearchModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.LoadingView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SmartMatchListView extends PTRListDataView<OrdinarySearchModel.OrdinarySearchMatchingGoods> {
    /**
     * Search address passed to ordinarySearch on each refresh.
     */
    private String url;
    /**
     * Sent as the "id" in the platType 1 body, or as the first argument of smartMatch, whichever
     * row is chosen.
     */
    private long id_2;
    private CallBack mCallBack;
    /**
     * A value of 1 selects smartMatchSys with a list body and "erp_token", and any other value
     * selects smartMatch.
     */
    private int platType;

    public SmartMatchListView(Context context) {
        this(context, null);
    }

    public SmartMatchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList();
        // Only one page is ever requested, and createLoadMoreDataMiner returns null to match this.
        setCanLoadMore(false);
    }

    @Override
    protected ArrayList<OrdinarySearchModel.OrdinarySearchMatchingGoods> getDataFromMiner(DataMiner miner) {
        SynchOrderMiners.OrdinarySearchEntity entity = (SynchOrderMiners.OrdinarySearchEntity) miner.getData();
        OrdinarySearchModel model = entity.getResponseData();
        // The whole list is the response's matching-goods list, in the order the server gives.
        return model.getOrdinarySearchMatchingGoodsVOS();
    }

    @Override
    protected RecyclerViewBaseAdapter<OrdinarySearchModel.OrdinarySearchMatchingGoods, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<OrdinarySearchModel.OrdinarySearchMatchingGoods, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
                View view = View.inflate(viewGroup.getContext(), R.layout.item_goods_smart_match, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder simpleViewHolder, OrdinarySearchModel.OrdinarySearchMatchingGoods model, int i) throws ParseException {
                ZImageView iv_goods_image = simpleViewHolder.itemView.findViewById(R.id.iv_goods_image);
                TextView tv_goods_name = simpleViewHolder.itemView.findViewById(R.id.tv_goods_name);
                TextView tv_goods_size = simpleViewHolder.itemView.findViewById(R.id.tv_goods_size);
                TextView tv_goods_color = simpleViewHolder.itemView.findViewById(R.id.tv_goods_color);
                TextView tv_goods_num = simpleViewHolder.itemView.findViewById(R.id.tv_goods_num);
                TextView tv_goods_price = simpleViewHolder.itemView.findViewById(R.id.tv_goods_price);
                TextView tv_match = simpleViewHolder.itemView.findViewById(R.id.tv_match);

                // The URL starts empty, and load is called even when it stays empty. A relative
                // name gets the image host path and storeId put in front of it, so "a.jpg" in
                // store 7 ends in "7/a.jpg".
                String imgUrl = "";
                if (StringUtil.isNotEmpty(model.getGoodsImage())) {
                    imgUrl = model.getGoodsImage();
                    if (!imgUrl.contains("http")) {
                        imgUrl = "http://images.shop.example/store/goods/" + model.getStoreId() + "/" + imgUrl;
                    }
                }

                iv_goods_image.load(imgUrl);
                // The store name is wrapped in corner brackets ahead of the goods name.
                tv_goods_name.setText("【" + model.getStoreName() + "】" + model.getGoodsName());
                tv_goods_size.setText("尺码：" + model.getGoodsSize());
                tv_goods_color.setText("颜色：" + model.getGoodsColor());
                // The quantity line shows goodsStorage.
                tv_goods_num.setText("数量：" + model.getGoodsStorage());
                // Grey #999999 is applied to the span from index 0 to 3, the three-character label
                // before the currency sign, so the amount keeps the default color.
                tv_goods_price.setText(CharSequenceUtil.colorText("价格：¥" + model.getGoodsPrice(), ColorUtil.parseColorOrBlack("#999999"), 0, 3));

                // The listener captures this row's model, so a confirmed match sends this row's
                // goodsId.
                tv_match.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZTipDialog zTipDialog = ZTipDialog.create(SmartMatchListView.this.getContext());
                        zTipDialog.setContent("确定要匹配当前商品吗？");
                        // The match request is sent only from the dialog's right button, and
                        // closing the dialog any other way sends nothing.
                        zTipDialog.setRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (platType == 1) {
                                    // For platType 1 the body holds one entry in a "datas" list,
                                    // with id set to id_2, matchType 1 and zjfGoodsMatchId set to
                                    // the chosen goodsId. The saved "erp_token" setting travels
                                    // alongside it.
                                    ArrayMap<String, Object> map = new ArrayMap<>();
                                    ArrayList<Map<String, Object>> datas = new ArrayList<>();
                                    Map<String, Object> data = new HashMap<>();
                                    data.put("id", id_2);
                                    data.put("matchType", 1);
                                    data.put("zjfGoodsMatchId", model.getGoodsId());
                                    datas.add(data);

                                    map.put("datas", datas);
                                    map.put("erp_token", SettingManager.getString("erp_token"));
                                    DataMiner zErpMiner = ZData.create(SynchOrderMiners.class).smartMatchSys(map, new DataMiner.DataMinerObserver() {
                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            // The callback is posted to the UI thread before it
                                            // runs, and it is skipped when no CallBack is
                                            // registered.
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mCallBack != null) {
                                                        mCallBack.onMatchSuccess();
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                            // Errors return false and never reach the CallBack, so
                                            // the caller hears only of success.
                                            return false;
                                        }
                                    });
                                    zErpMiner.setShowLoading(false);
                                    zErpMiner.execute();
                                } else {
                                    // Other platforms send the same three values as direct
                                    // arguments instead of a map: id_2, match type 1 and the
                                    // goodsId.
                                    DataMiner zErpMiner = ZData.create(SynchOrderMiners.class).smartMatch(id_2, 1, model.getGoodsId(), new DataMiner.DataMinerObserver() {
                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mCallBack != null) {
                                                        mCallBack.onMatchSuccess();
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                            return false;
                                        }
                                    });
                                    zErpMiner.setShowLoading(false);
                                    zErpMiner.execute();
                                }
                            }
                        });
                        zTipDialog.show();
                    }
                });
            }
        };
    }

    @Override
    protected LoadingView createLoadingView(Context context) {
        // The empty state shows a no-results message, and the same icon is passed for both image
        // arguments.
        return new SmartMatchLoadingView(context, "抱歉，未搜索出相似图片的商品", R.mipmap.icon_smart_match_empty, R.mipmap.icon_smart_match_empty);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        DataMiner smartMatchEntityDataMiner = ZData.create(SynchOrderMiners.class).ordinarySearch(url, observer);
        smartMatchEntityDataMiner.setShowLoading(false);
        return smartMatchEntityDataMiner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // No second page exists, which matches setCanLoadMore(false).
        return null;
    }

    /**
     * Stores the values only, and nothing is fetched until the list refreshes. The fields are read
     * again at each match tap, so a later call changes where new matches are sent.
     */
    public void setData(int platType, String url, long id_2) {
        this.url = url;
        this.id_2 = id_2;
        this.platType = platType;
    }

    /**
     * Notified after a match request succeeds.
     */
    public interface CallBack {
        void onMatchSuccess();
    }

    /**
     * Replaces any earlier listener, and passing null turns notification off.
     */
    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

}
