/*
 * Tests that each mall Miner's request, answered by the backend set up by BackendRule, comes back
 * as a parsed model whose fields hold the expected values. Each test builds its request in a
 * lambda that receives fetch's observer. fetch then executes the miner and pumps the Robolectric
 * main looper until that observer records an error or data. It returns the entity's response data
 * typed as whatever the caller assigns it to.
 */
package com.dorrodor.textile.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.NewGoodsModel;
import com.dorrodor.textile.shoppingmall.model.article.ArticleCategory;
import com.dorrodor.textile.shoppingmall.model.comment.GoodsComment;
import com.dorrodor.textile.shoppingmall.model.fabric.FabricModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailBean;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsEncipherDetailModel;
import com.dorrodor.textile.shoppingmall.model.goods.LiveStreamingBean;
import com.dorrodor.textile.shoppingmall.model.home.DiscoverModel;
import com.dorrodor.textile.shoppingmall.service.AWeekMiners;
import com.dorrodor.textile.shoppingmall.service.ArticleMiners;
import com.dorrodor.textile.shoppingmall.service.CommentMiners;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.dorrodor.textile.shoppingmall.service.LiveStreamingMiners;
import com.dorrodor.textile.shoppingmall.service.SpecialMiners;
import com.dorrodor.textile.testing.BackendRule;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.Function;

/** The mall's Miners against the backend replacement: each answer parses into its model. */
@RunWith(RobolectricTestRunner.class)
public class MallMinersTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh rule.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void homeDiscoverParses() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("unique_code", "zjf.shop.index");
        // The lambda's argument is fetch's own observer, so the miner built here reports its
        // outcome back into fetch.
        DiscoverModel home = fetch(o -> ZData.create(HomeMiners.class).getHomeDiscoverPhp(params, o));
        assertEquals(2, home.getBanners().size());
        assertEquals(2, home.getStore_navigation().size());
    }

    @Test
    public void goodsDetailDecryptsIntoItsModel() {
        // The model is read through getDataModel() and then getGoods_detail(), so the assertions
        // below cover the whole path from GoodsEncipherDetailModel to GoodsDetailBean.
        GoodsEncipherDetailModel sealed = fetch(o -> ZData.create(GoodsMiners.class).getGoodsDetail("50022", "k", 1L, o));
        GoodsDetailBean goods = sealed.getDataModel().getGoods_detail();
        assertEquals("纯棉白衬衫", goods.getSpu_name());
        assertEquals("62.00", goods.getGoods_price());
        assertEquals(180, goods.getGoods_storage());
    }

    @Test
    public void aWeekGoodsParse() {
        NewGoodsModel week = fetch(o -> ZData.create(AWeekMiners.class).getNewGoods(new ArrayMap<>(), o));
        assertFalse(week.getData().isEmpty());
        assertNotNull(week.getData().get(0).getGoods_name());
    }

    @Test
    public void articleCategoriesParse() {
        // Passes null where the other requests pass a parameter map; the test only requires a
        // non-empty list with a named first category.
        ArrayList<ArticleCategory> categories = fetch(o -> ZData.create(ArticleMiners.class).getArticleCategories(null, o));
        assertFalse(categories.isEmpty());
        assertNotNull(categories.get(0).getAc_name());
    }

    @Test
    public void goodsCommentsParse() {
        ArrayList<GoodsComment> comments = fetch(o -> ZData.create(CommentMiners.class).getGoodsCommentList("50011", 1, 10, o));
        // Only non-null is checked, so an empty comment list also passes.
        assertNotNull(comments);
    }

    @Test
    public void liveGoodsParse() {
        LiveStreamingBean live = fetch(o -> ZData.create(LiveStreamingMiners.class).getContractInfoList(1, "desc", 1, 20, 4, "", o));
        assertFalse(live.getHits().isEmpty());
    }

    @Test
    public void fabricHomeParses() {
        FabricModel fabric = fetch(o -> ZData.create(SpecialMiners.class).getFabricHome("", o));
        assertEquals(2, fabric.getBanners().size());
    }

    /** Runs one request and returns the parsed payload of its entity. */
    @SuppressWarnings("unchecked")
    static <T> T fetch(Function<DataMiner.DataMinerObserver, DataMiner> request) {
        // A one-element array lets the anonymous observer store a result that the enclosing method
        // can still read; it holds either the error or the data.
        final Object[] result = new Object[1];
        DataMiner miner = request.apply(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Keeping the error makes the loop stop at once, and the final assertion then
                // fails with the error in its message instead of waiting for the timeout.
                result[0] = error;
                return true;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                result[0] = miner.getData();
            }
        });
        miner.execute();
        // At most 250 rounds, each idling the main looper and then sleeping 20 ms, which is
        // roughly 5 s; the loop exits as soon as either callback has filled the slot.
        for (int i = 0; i < 250 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted wait is turned into a test failure rather than being ignored.
                throw new AssertionError(e);
            }
        }
        // If the loop times out, the message reads "no success: null"; after a failed request it
        // shows the stored error.
        assertTrue("no success: " + result[0], result[0] instanceof BaseDataEntity);
        // The unchecked cast trusts the caller's type, so a mismatch only surfaces as a
        // ClassCastException where the caller assigns the result.
        return ((BaseDataEntity<T>) result[0]).getResponseData();
    }
}
