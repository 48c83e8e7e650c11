/*
 * Loads a goods item's share images and shows them in a four-column grid, grouped by colour, with
 * one full-width colour title before each group's images. getDataFromMiner flattens the response
 * into one list of titles and images. It records each group's position range in an ImageGroup,
 * which the click handler uses to open a preview of that group's share images. Selection is
 * tracked as image URLs, using the share URL or else the display URL, and is capped at
 * maxSelectedCount. Each toggle is reported through OnSelectedCallBack.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImage;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImageEncipherModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class ShareImageListView extends PTRListDataView<Object> {


    /**
     * Item id sent with the refresh request; set through setCommonId before loading.
     */
    private String commonId;

    /**
     * The default cap is 9. Lowering it with setMaxSelectedCount does not trim URLs already
     * selected.
     */
    private int maxSelectedCount = 9;
    /**
     * Raw groups from the last response; ImageGroup.groupIndex indexes into this list.
     */
    private ArrayList<GoodsImage> images;
    /**
     * Position ranges of each group in the flattened list, rebuilt on each non-null response.
     */
    private ArrayList<ImageGroup> groups;

    /**
     * Selected URLs in the order they were picked; binding and clicking both compute the same key.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    private OnSelectedCallBack onSelectedCallBack;

    public ShareImageListView(@NonNull Context context) {
        this(context, null);
    }

    public ShareImageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Only refresh loads data. Titles take the full four spans and images take one.
        setCanLoadMore(false);
        asGrid(4);
    }

    /**
     * Rebinding makes every checkbox show unchecked. No callback is fired.
     */
    public void cleanAllSelected() {
        selectedList.clear();
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<Object, ?> createAdapter() {

        RecyclerViewBaseAdapter<Object, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<Object, SimpleViewHolder>() {

            @Override
            protected int getDataItemViewType(int position) {
                // String items are colour titles (type 1); everything else is an image (type 2).
                if (dataGet(position) instanceof String) {
                    return 1;
                }
                return 2;
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Object item, int position) {

                if (getDataItemViewType(position) == 1) {
                    TextView textView = (TextView) holder.itemView;
                    textView.setText((String) item);
                } else {
                    final GoodsImage.Image image = ((GoodsImage.Image) item);
                    ZImageView imageView = ViewUtil.findView(holder.itemView, R.id.iv_image);
                    imageView.load(image.getImageurl());
                    CheckedTextView cb_select = ViewUtil.findView(holder.itemView, R.id.tv_selected);
                    // same url as the one stored in selectedList on click
                    String selectedUrl = image.getOriImageUrl();
                    if (StringUtil.isEmpty(selectedUrl)) selectedUrl = image.getImageurl();
                    cb_select.setChecked(selectedList.contains(selectedUrl));
                    cb_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String imageUrl = image.getOriImageUrl();
                            if(StringUtil.isEmpty(imageUrl)) imageUrl = image.getImageurl();

                            // If neither URL is present, a toast is shown and the selection does
                            // not change.
                            if (StringUtil.isEmpty(imageUrl)) {
                                ToastUtil.show(ShareImageListView.this.getContext(), "此类型商品没有可供分享的图片");
                                return;
                            }


                            CheckedTextView cb = (CheckedTextView) v;
                            // The new state is the opposite of what the checkbox shows now.
                            boolean select = !cb.isChecked();
                            if (select) {
                                // The cap is checked only when selecting. With 9 selected and the
                                // default cap, a tenth pick is refused and the box stays
                                // unchecked.
                                if (selectedList.size() >= maxSelectedCount) {
                                    ToastUtil.show(ShareImageListView.this.getContext(), "最多只能选择" + maxSelectedCount + "张图片");
                                    return;
                                }
                                selectedList.add(imageUrl);
                            } else {
                                // Removes the first matching URL.
                                selectedList.remove(imageUrl);
                            }

                            // Runs only after the list has changed, so a refused pick leaves the
                            // checkbox unchanged.
                            cb.setChecked(select);

                            if (onSelectedCallBack != null) {
                                // Reports the toggled URL and the new selection size.
                                onSelectedCallBack.onSelected(select,imageUrl, selectedList.size());
                            }
                        }
                    });
                }
            }

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    // Title rows are built in code: 14sp text with 5dp padding on every side.
                    TextView textView = new TextView(parent.getContext());
                    textView.setTextColor(parent.getContext().getResources().getColor(R.color.common_text));
                    textView.setTextSize(14);
                    int padding = DensityUtil.dip2px(parent.getContext(), 5);
                    textView.setPadding(padding, padding, padding, padding);
                    return new SimpleViewHolder(textView);
                } else {
                    View view = View.inflate(parent.getContext(), R.layout.item_share_image, null);
                    return new SimpleViewHolder(view);
                }

            }

            @Override
            protected int getDataSpanSize(int viewType, int position, int spanCount) {
                // Images take one column; anything else spans the full row.
                if (viewType == 2) {
                    return 1;
                }
                return spanCount;
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Clicks on title rows are ignored.
                if (adapter.getItemViewType(position) == 1) {
                    return;
                }
                // No preview opens until both a response and its groups exist.
                if (!ListUtil.isNotEmpty(groups) || !ListUtil.isNotEmpty(images)) {
                    return;
                }
                ImageGroup targetGroup = null;
                // Picks the first group whose start–end range contains the clicked position.
                for (int i = 0; i < groups.size(); i++) {
                    ImageGroup group = groups.get(i);
                    if (group.getGroupIndex(position) > -1) {
                        targetGroup = group;
                        break;
                    }
                }
                if (targetGroup == null) {
                    return;
                }

                // groupIndex is the group's index in images, set while flattening.
                int index = targetGroup.getGroupIndex(position);
                if (index < 0) {
                    return;
                }
                // Offset from the group's first image. For example, with ["Red", a, b, c, "Blue",
                // d, e], position 6 lies in Blue (start 5, end 6) at offset 1.
                int itemIndexInGroup = targetGroup.getItemIndexInGroup(position);
                ArrayList<String> images_one = new ArrayList<>();
                // The count comes from getImages while the URLs come from getShareimages, so each
                // group needs at least that many share images.
                int size = ListUtil.size(images.get(index).getImages());
                for (int j = 0; j < size; j++) {
                    String imageUrl = images.get(index).getShareimages().get(j).getImageurl();
                    images_one.add(imageUrl);
                }
                if (!ListUtil.isNotEmpty(images_one)) {
                    return;
                }
                // An out-of-range offset falls back to the first image.
                if (itemIndexInGroup >= images_one.size() || itemIndexInGroup < 0) {
                    itemIndexInGroup = 0;
                }
                // Opens the preview with the group's share URLs, starting at the clicked image.
                getContext().startActivity(PreviewImageActivity.createImagesIntent(getContext(), images_one, itemIndexInGroup));
            }
        });
        return adapter;
    }

    @Nullable
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // This grid never pages.
        return null;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getMiner(GoodsMiners.class).getGoodsImageListNew(commonId, observer);
    }

    /**
     * Returns a new list, so changes made by the caller do not touch the selection.
     */
    public ArrayList<String> getSelectedImage() {

        ArrayList<String> list = new ArrayList<>();
        list.addAll(selectedList);
        return list;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    public void setOnSelectedCallBack(OnSelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    @Override
    protected ArrayList<Object> getDataFromMiner(DataMiner miner) {
        // If the response data is null, the result is an empty list and images and groups keep
        // their previous values.
        GoodsImageEncipherModel responseData = ((GoodsMiners.GoodsImageEncipherEntity) miner.getEntity()).getResponseData();
        ArrayList<Object> list = new ArrayList<>();
        if (responseData != null) {
            images = responseData.getDataModel();
            groups = new ArrayList<>();

            if (ListUtil.isNotEmpty(images)) {
                for (int i = 0; i < images.size(); i++) {
                    GoodsImage images_one = images.get(i);
                    ImageGroup group = new ImageGroup();
                    // Records the group's index in images so a click can find its share images.
                    group.groupIndex = i;
                    list.add(images_one.getColor_name());
                    // Read after the title is added, so startIndex is the position of the first
                    // image.
                    group.startIndex = list.size();
                    int size = ListUtil.size(images_one.getImages());
                    for (int j = 0; j < size; j++) {
                        GoodsImage.Image image = images_one.getImages().get(j);
                        // Share images are indexed like images, so the share URL at index j is
                        // stored on image j for selection and preview.
                        String oriImageUrl = images_one.getShareimages().get(j).getImageurl();
                        image.setOriImageUrl(oriImageUrl);

                        list.add(image);
                    }
                    // A group with no images ends at startIndex-1, so no position falls in its
                    // range.
                    group.endIndex = list.size() - 1;
                    groups.add(group);
                }
            }
        }
        return list;
    }



    public interface OnSelectedCallBack {
        void onSelected(boolean isSelect,String image, int count);
    }

    /**
     * Start and end positions of one colour group's images in the flattened list, both inclusive.
     */
    private static class ImageGroup {
        public int groupIndex;
        public int startIndex;
        public int endIndex;

        {
            // -1 marks no group; getGroupIndex also returns -1 when a position is outside the
            // range.
            groupIndex = -1;
            startIndex = 0;
            endIndex = 0;
        }
        public int getGroupIndex(int position) {
            if (position >= startIndex && position <= endIndex) {
                return groupIndex;
            }
            return -1;
        }
        public int getItemIndexInGroup(int position) {
            // Position minus the start index gives the image's offset within the group; it is only
            // meaningful when the position lies in the range.
            return position - startIndex;
        }
    }
}
