/*
 * Shows the user's own goods comments as a pull-to-refresh list, fetched 10 per page through
 * CommentMiners. Refresh and load-more only record which page they asked for. The counter that
 * later requests build on is advanced in getDataFromMiner, once a response is parsed, and that
 * response also supplies the hasMore flag that hasMoreData reports. A load-more whose response is
 * never parsed leaves pageIndex where it was, so the next attempt asks for the same page again.
 */
package com.dorrodor.textile.shoppingmall.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.comment.GoodsComment;
import com.dorrodor.textile.shoppingmall.service.CommentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.image.ImageGridView;

import java.util.ArrayList;

public class MyCommentListView extends PTRListDataView<GoodsComment> {

    /**
     * One-based page counter. Refresh resets it to 1 and each load-more requests the next page,
     * advancing the counter once that page arrives, so the first load-more after a refresh asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Page asked for by the most recently created miner. It is copied into pageIndex only when
     * that miner's response is parsed.
     */
    private int requestedPage = 1;
    /**
     * Taken from the last parsed response rather than worked out from the list size. Its false
     * default means nothing more is offered until a response arrives.
     */
    private boolean hasMore;

    public MyCommentListView(Context context) {
        this(context, null);
    }

    public MyCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected ArrayList<GoodsComment> getDataFromMiner(DataMiner miner) {
        // The cast holds because both the refresh and load-more miners come from getMyCommentList.
        // The flag and page are recorded before the base class extracts the list, so they are in
        // place when the base class later calls hasMoreData.
        hasMore = ((CommentMiners.CommentEntity)miner.getData()).hasMore();
        pageIndex = requestedPage;
        return super.getDataFromMiner(miner);
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsComment, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsComment, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // The item is inflated without a parent, so the RecyclerView supplies its own
                // layout params for the row.
                View view = View.inflate(parent.getContext(), R.layout.item_mine_comment, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsComment data, int dataIndex) {
                TextView tvUserName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_user_name);
                TextView tvTime = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_time);
                TextView tvComment = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_comment);
                TextView tvReplay = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_replay);
                ImageGridView gvImages = (ImageGridView) ViewUtil.findView(holder.itemView, R.id.gv_images);
                ZImageView ivGoodsImage = (ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_goods_image);
                TextView tvGoodsName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_goods_name);
                TextView tvGoodsPrice = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_goods_price);
                tvUserName.setText(data.getGeval_storename());
                tvTime.setText(data.getGeval_addtime());
                tvComment.setText(data.getGeval_content());
                // Both branches set visibility because holders are recycled; a row with no reply
                // must hide a reply shown by the previous item bound to this holder.
                if (StringUtil.isNotBlank(data.getGeval_explain())) {
                    tvReplay.setVisibility(View.VISIBLE);
                    tvReplay.setText(data.getGeval_explain());
                } else {
                    tvReplay.setVisibility(View.GONE);
                }
                // Same recycling rule for the image grid: an empty or missing image list hides it
                // explicitly.
                if(ListUtil.isNotEmpty(data.getGeval_image())) {
                    gvImages.setVisibility(View.VISIBLE);
                    gvImages.setImages(data.getGeval_image());
                } else {
                    gvImages.setVisibility(View.GONE);
                }
                ivGoodsImage.load(data.getGeval_goodsimage());
                tvGoodsName.setText(data.getGeval_goodsname());
                tvGoodsPrice.setText(data.getGeval_goodsprice());
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Both counters are reset together so that a later load-more continues from page 1 and not
        // from a stale page.
        pageIndex = 1;
        requestedPage = pageIndex;
        return ZData.getMiner(CommentMiners.class).getMyCommentList(pageIndex, 10, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Worked example: after a refresh pageIndex is 1, so this asks for page 2; once page 2 is
        // parsed pageIndex becomes 2, and the next load-more asks for page 3.
        requestedPage = pageIndex + 1;
        return ZData.getMiner(CommentMiners.class).getMyCommentList(requestedPage, 10, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<GoodsComment> data) {
        // The loaded list is ignored; the decision rests entirely on the flag from the last
        // response.
        return hasMore;
    }
}
