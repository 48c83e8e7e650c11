/*
 * Declares two paged GETs on the default @NodeJS domain, one for a goods item's comments and one
 * for the user's own. Both reply with a list of GoodsComment through the shared CommentEntity.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.comment.GoodsComment;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * Goods comments: of one goods, and the user's own.
 */
public interface CommentMiners extends MinerFactory {

    /**
     * The ':goods_id' parameter name matches the token in the uri, so renaming one without the
     * other breaks the pairing; curpage and page are sent along with it.
     */
    @NodeJS
    @GET(uri = "/v1/comment/goods/:goods_id", dataType = CommentEntity.class)
    DataMiner getGoodsCommentList(@Param(":goods_id") String goods_id, @Param("curpage") int curpage, @Param("page") int page, DataMiner.DataMinerObserver observer);

    @NodeJS
    @GET(uri = "/v1/comment/mine", dataType = CommentEntity.class)
    DataMiner getMyCommentList(@Param("curpage") int curpage, @Param("page") int page, DataMiner.DataMinerObserver observer);

    class CommentEntity extends BaseDataEntity<ArrayList<GoodsComment>> {
    }
}
