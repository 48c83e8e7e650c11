/*
 * Shows a paged, selectable list of packaging and gift goods fetched through
 * SynchOrderMiners.getPackagingGifts, ten per page, filtered by the type given to setData. Each
 * row is a raw map from the response, and the row controls write the user's choices back into that
 * same map under "isCheck" and "goodsNum". getSelectGoods later scans the loaded data for maps
 * that are checked with a positive quantity, so the selection lives only in those maps. Paging is
 * split across two fields: the request builders pick the page to ask for, and getDataFromMiner
 * commits it as current once a response is read.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.PackagingGiftsModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.dorrodor.textile.shoppingmall.view.cart.AmountDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Map;

public class GiftAndPacketListView extends PTRListDataView<Map<String, Object>> {
    /**
     * Last page whose response has been read. Only refresh and getDataFromMiner assign it, so a
     * load-more whose answer is never read leaves the next one asking for the same page again.
     */
    private int current = 1;
    /**
     * Page number of the request in flight, which getDataFromMiner copies into current.
     */
    private int requestPage;
    /**
     * Sent as "type" in every request, and stays 0 unless setData is called before the first load.
     */
    private int type;


    public GiftAndPacketListView(Context context) {
        this(context, null);
    }

    public GiftAndPacketListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList();
        // Pull-to-refresh is turned off while paging is turned on.
        setCanLoadMore(true);
        setCanRefresh(false);
    }

    @Override
    protected ArrayList<Map<String, Object>> getDataFromMiner(DataMiner miner) {
        // The page is committed before the null check, so even a missing response advances the
        // page counter.
        current = requestPage;
        SynchOrderMiners.PackagingGiftsEntity entity = (SynchOrderMiners.PackagingGiftsEntity) miner.getData();
        // A missing entity or response body yields an empty page rather than an exception.
        if (entity == null || entity.getResponseData() == null) {
            return new ArrayList<>();
        }
        PackagingGiftsModel model = entity.getResponseData();
        return model.getRecords();
    }

    @Override
    protected RecyclerViewBaseAdapter<Map<String, Object>, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Map<String, Object>, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
                View view = View.inflate(viewGroup.getContext(), R.layout.item_gift_and_packet_content_dialog, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder simpleViewHolder, Map<String, Object> contentBean, int i) {
                final CheckedTextView ct_goods = simpleViewHolder.itemView.findViewById(R.id.ct_goods);
                // A row with no "isCheck" key shows as unchecked, and the value must be a Boolean
                // when present.
                ct_goods.setChecked(contentBean.get("isCheck") != null ? (boolean) contentBean.get("isCheck") : false);
                // Listeners are set again on every bind because holders are recycled. Each closure
                // captures this row's map, so a toggle lands on the right item.
                ct_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ct_goods.setChecked(!ct_goods.isChecked());
                        // Storing the new state lets it survive rebinding and makes it visible to
                        // getSelectGoods.
                        contentBean.put("isCheck", ct_goods.isChecked());
                    }
                });

                ZImageView iv_goods_image = simpleViewHolder.itemView.findViewById(R.id.iv_goods_image);
                TextView tv_goods_name = simpleViewHolder.itemView.findViewById(R.id.tv_goods_name);
                TextView tv_price = simpleViewHolder.itemView.findViewById(R.id.tv_price);
                CountView3 count_view = simpleViewHolder.itemView.findViewById(R.id.count_view);

                // "goodsNum" is cast to an int here and in getSelectGoods, so every writer stores
                // it as an int.
                if (contentBean.get("goodsNum") != null) {
                    count_view.setCount((int) contentBean.get("goodsNum"));
                }

                // "goodsStorage" is passed to the counter as its maximum.
                if (contentBean.get("goodsStorage") != null) {
                    count_view.setMax((int) contentBean.get("goodsStorage"));
                }
                count_view.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int count) {
                        count_view.setCount(count);
                        // Mirrors the counter into the map, which is the value getSelectGoods
                        // reads.
                        contentBean.put("goodsNum", count);
                    }
                });
                // Tapping the number opens AmountDialog, prefilled with the current "goodsNum",
                // for typed entry.
                count_view.findViewById(R.id.tv_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AmountDialog amountDialog = new AmountDialog(GiftAndPacketListView.this.getContext());
                        amountDialog.setOnAmountChangeListener(new AmountDialog.OnAmountDialogListener() {
                            @Override
                            public void amountDialogListener(@AmountDialog.AmountDialogStatus int status, int amount) {
                                // Only a confirmed status writes the amount to both the counter
                                // and the map. The dialog is dismissed whatever the status.
                                if (status == AmountDialog.STATUS_SURE) {
                                    count_view.setCount(amount);
                                    contentBean.put("goodsNum", amount);
                                }
                                amountDialog.dismiss();
                            }
                        });
                        if (contentBean.get("goodsNum") != null) {
                            amountDialog.setAmount((int) contentBean.get("goodsNum"));
                        }
                        amountDialog.show();
                    }
                });

                if (contentBean.get("goodsName") != null) {
                    tv_goods_name.setText((String) contentBean.get("goodsName"));
                }

                String imgUrl = "";
                if (contentBean.get("goodsImage") != null) {
                    imgUrl = (String) contentBean.get("goodsImage");
                    // A relative name gets the image host path and storeId put in front of it, so
                    // "a.jpg" with storeId 7 ends in "7/a.jpg". A value that already contains
                    // "http" is used as is.
                    if (!imgUrl.contains("http")) {
                        imgUrl = "http://images.shop.example/store/goods/" + (Integer) contentBean.get("storeId") + "/" + imgUrl;
                    }

                    iv_goods_image.load(imgUrl);
                }

                // Captured for the preview click. It stays empty when the row has no image, and
                // then the click opens nothing.
                final String finalImgUrl = imgUrl;
                iv_goods_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contentBean == null) {
                            return;
                        }
                        String title = (String) contentBean.get("goodsName");
                        if (StringUtil.isNotEmpty(finalImgUrl)) {
                            ArrayList<String> imgUrls = new ArrayList<>();
                            imgUrls.add(finalImgUrl);
                            ArrayList<String> titles = new ArrayList<>();
                            // The title list stays empty when the name is missing. The image list
                            // always holds the single URL, which is opened at index 0.
                            if (StringUtil.isNotEmpty(title)) {
                                titles.add(title);
                            }
                            GiftAndPacketListView.this.getContext().startActivity(PreviewImageActivity.createTextsIntent(GiftAndPacketListView.this.getContext(), imgUrls, titles, 0));
                        }
                    }
                });


                if (contentBean.get("goodsPrice") != null) {
                    // Rounds away from zero to two places, so 12.341 shows as 12.35 and 12.3 shows
                    // as 12.30.
                    tv_price.setText(((BigDecimal) contentBean.get("goodsPrice")).setScale(2, RoundingMode.UP).toString());
                }
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh restarts paging, setting both counters to page 1.
        current = 1;
        requestPage = 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", current);
        // The page size is fixed at 10 for both refresh and load-more.
        map.put("size", 10);
        map.put("type", type);
        DataMiner miner = ZData.create(SynchOrderMiners.class).getPackagingGifts(map, observer);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The first load-more after a refresh asks for page 2; current advances once the answer is
        // read.
        requestPage = current + 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", requestPage);
        map.put("size", 10);
        map.put("type", type);
        DataMiner miner = ZData.create(SynchOrderMiners.class).getPackagingGifts(map, observer);
        miner.setShowLoading(false);
        return miner;
    }


    /**
     * Returns the very maps the rows edit, not copies, keeping every loaded row whose "isCheck" is
     * true and whose "goodsNum" is above zero. For example, a checked row with count 0, or a row
     * never tapped (with no "isCheck" key), is left out.
     */
    public ArrayList<Map<String, Object>> getSelectGoods() {
        ArrayList<Map<String, Object>> selectGoodsList = new ArrayList<>();
        for (Map goods : data) {
            if (goods != null && goods.get("isCheck") != null && goods.get("goodsNum") != null) {
                boolean isCheck = (boolean) goods.get("isCheck");
                int goodsNum = (int) goods.get("goodsNum");
                if (isCheck && goodsNum > 0) {
                    selectGoodsList.add(goods);
                }
            }
        }
        return selectGoodsList;
    }

    /**
     * Only stores the type, which takes effect with the next request built.
     */
    public void setData(int type) {
        this.type = type;
    }
}
