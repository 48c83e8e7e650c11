/*
 * Declares the article requests on the NODE_JS_FOR_PHP domain: three GETs for the categories, a
 * keyword list and one article's detail, and two POSTs that like or unlike an article by its id.
 * Each method takes an observer, returns a DataMiner, and names through dataType the entity class
 * its reply fills.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.article.Article;
import com.dorrodor.textile.shoppingmall.model.article.ArticleCategory;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * Mall articles (news): categories, detail, like/unlike.
 */
public interface ArticleMiners extends MinerFactory {

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/article/categories", dataType = ArticleCategoriesEntity.class)
    DataMiner getArticleCategories(@Param("ac_id") String ac_id, DataMiner.DataMinerObserver observer);

    /**
     * Pages through the list with curpage, sent together with the keyword and ac_id strings.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/article/list", dataType = ArticleListEntity.class)
    DataMiner getArticleList(@Param("keyword") String keyword, @Param("ac_id") String ac_id, @Param("curpage") int curpage, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/article/detail", dataType = ArticleEntity.class)
    DataMiner getArticleDtail(@Param("article_id") String article_id, DataMiner.DataMinerObserver observer);

    /**
     * Like and unlike both use the plain BaseDataEntity, so no typed payload comes back, only what
     * the base entity itself holds.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/article/like", dataType = BaseDataEntity.class)
    DataMiner articleLike(@Param("article_id") String article_id, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/article/unlike", dataType = BaseDataEntity.class)
    DataMiner articleUnLike(@Param("article_id") String article_id, DataMiner.DataMinerObserver observer);

    /**
     * The categories and the list both arrive as ArrayLists, while ArticleEntity below wraps a
     * single Article for the detail call.
     */
    class ArticleCategoriesEntity extends BaseDataEntity<ArrayList<ArticleCategory>> {
    }

    class ArticleListEntity extends BaseDataEntity<ArrayList<Article>> {
    }

    class ArticleEntity extends BaseDataEntity<Article> {
    }
}
