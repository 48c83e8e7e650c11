/*
 * Shows the comments for one goods item in a pull-to-refresh list that loads ten comments per
 * page, and starts its first load when its page is initialised. Refresh asks for page 1, and
 * load-more asks for the page after pageIndex. The page being asked for is held in requestPage and
 * copied into pageIndex only when getDataFromMiner reads a result, so a load that never returns
 * data does not move the page forward. Whether more pages exist comes from the response's own
 * hasMore flag, not from how many items came back. setGoodsId has to be called before loading
 * starts, because every request sends the stored id.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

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
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.image.ImageGridView;

import java.util.ArrayList;

public class GoodsCommentListView extends PTRListDataView<GoodsComment> implements Page {

    /**
     * Last page whose result was read, so load-more asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * Page of the request in flight, committed to pageIndex when its data is read.
     */
    private int requestPage;
    private String goodsId;
    /**
     * Last hasMore flag from the server, returned by hasMoreData.
     */
    private boolean hasMore;

    public GoodsCommentListView(Context context) {
        this(context, null);
    }

    public GoodsCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsComment, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsComment, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_goods_comment, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, GoodsComment goodsComment, int dataIndex) {
                TextView userName = ViewUtil.findView(viewHolder.itemView, R.id.tv_user_name);
                TextView time = ViewUtil.findView(viewHolder.itemView, R.id.tv_time);
                TextView comment = ViewUtil.findView(viewHolder.itemView, R.id.tv_comment);
                TextView replay = ViewUtil.findView(viewHolder.itemView, R.id.tv_replay);
                ImageGridView gridView = ViewUtil.findView(viewHolder.itemView, R.id.gv_images);
                userName.setText(goodsComment.getGeval_frommembername());
                time.setText(goodsComment.getGeval_addtime());
                comment.setText(goodsComment.getGeval_content());
                // Both branches set visibility, because a recycled row may still show the reply or
                // images of the comment it held before.
                if (StringUtil.isNotEmpty(goodsComment.getGeval_explain())) {
                    replay.setVisibility(VISIBLE);
                    replay.setText(goodsComment.getGeval_explain());
                } else {
                    replay.setVisibility(GONE);
                }
                if (ListUtil.isNotEmpty(goodsComment.getGeval_image())) {
                    gridView.setVisibility(VISIBLE);
                    gridView.setImages(goodsComment.getGeval_image());
                } else {
                    gridView.setVisibility(GONE);
                }
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // For example, once page 1 is read, pageIndex is 1, so this asks for page 2 with 10 items.
        requestPage = pageIndex + 1;
        return ZData.getMiner(CommentMiners.class).getGoodsCommentList(goodsId, requestPage, 10, dataMinerObserver);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Both counters are reset so that the read after this refresh leaves pageIndex at 1 and
        // the next load-more asks for page 2.
        pageIndex = 1;
        requestPage = 1;
        return ZData.getMiner(CommentMiners.class).getGoodsCommentList(goodsId, pageIndex, 10, dataMinerObserver);
    }


    @Override
    protected ArrayList<GoodsComment> getDataFromMiner(DataMiner miner) {
        // For example, if load-more asked for page 3, pageIndex becomes 3 here and the next
        // load-more asks for page 4.
        pageIndex = requestPage;
        // The cast assumes the miner's data is the CommentEntity returned by getGoodsCommentList.
        hasMore = ((CommentMiners.CommentEntity) (miner.getData())).hasMore();
        return super.getDataFromMiner(miner);
    }

    @Override
    protected boolean hasMoreData(ArrayList<GoodsComment> data) {
        return hasMore;
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageInit() {
        // The list loads when the pager first initialises this page, so goodsId must already be
        // set.
        startLoad();
    }

    @Override
    public void onPageHide() {

    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
