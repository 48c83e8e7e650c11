/*
 * Drives the home, new-goods, ranking, fabric, category, live, article and image-preview screens
 * under Robolectric against the BackendRule server, and asserts on the texts shown, the list
 * contents and the intents that taps start. Each test opens a screen either by its link through
 * Ui.start or by building the activity directly. It then polls with await until the backend's data
 * has been bound. await alternates main-looper idles with short real sleeps, so assertions only
 * run once the condition holds or the rounds run out. firstList finds the pull-to-refresh list
 * that several tests scroll or inspect.
 */
package com.dorrodor.textile.shoppingmall;

import static com.dorrodor.textile.testing.Ui.find;
import static com.dorrodor.textile.testing.Ui.inside;
import static com.dorrodor.textile.testing.Ui.findText;
import static com.dorrodor.textile.testing.Ui.hasText;
import static com.dorrodor.textile.testing.Ui.start;
import static com.dorrodor.textile.testing.Ui.tap;
import static com.dorrodor.textile.testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsRankingActivity;
import com.dorrodor.textile.shoppingmall.view.ranklist.GoodsRankingListFragment;
import com.dorrodor.textile.testing.BackendRule;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Home and discovery jobs through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {
    /**
     * A fresh BackendRule for each test; its settle() is called before taps whose outcome needs
     * every pending load of the screen to have answered.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void homeTabFillsFromServer() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Both a navigation label and a goods name must appear, so the category icons and the
        // goods list have each been bound from the server.
        await(() -> hasText(root, "女装") && hasText(root, "直筒牛仔裤"));
        // the header carries the server's articles and ranking entry; a navigation icon opens its category's goods
        await(() -> hasText(root, "春季新品上市公告") && hasText(root, "热度860"));
        // the icon is looked up once the screen's loads have all answered, as a later one binds the list anew
        backend.settle();
        // The label is found by its text, and its parent row holds the z_image_view icon, which is
        // the view tapped.
        tap(((View) findText(root, "男装").getParent()).findViewById(R.id.z_image_view));
        // The started intent carries the category id as a string extra, and 男装 must map to 200.
        assertEquals("200", shadowOf(main).getNextStartedActivity().getStringExtra("param_gcid"));
    }

    @Test
    public void newProductsListGoods() {
        View root = open("NewProductsActivity");
        // A one-slot array lets the lambda store the list it finds, because a captured local must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // Waits until the list exists and its adapter holds more than three goods, so scrolling to
        // the last position has a target beyond the first rows.
        await(() -> (list[0] = firstList(root)) != null && list[0].getAdapter().getItemCount() > 3);
        // newest first: the oldest goods closes the list
        list[0].scrollToPosition(list[0].getAdapter().getItemCount() - 1);
        await(() -> hasText(root, "法式碎花连衣裙"));
        // each goods tells the day it was added (法式碎花连衣裙: the seed's add_time 1700000000)
        assertTrue(hasText(root, new java.text.SimpleDateFormat("M月d日").format(new java.util.Date(1700000000L * 1000)) + "上新"));
    }

    @Test
    public void newProductsFilterTagNarrowsTheList() {
        Activity screen = start("NewProductsActivity");
        View root = screen.getWindow().getDecorView();
        await(() -> hasText(root, "纯棉白衬衫") && hasText(root, "直筒牛仔裤"));
        // Lets the screen's other loads answer first, so none of them binds the list again after
        // the filter is applied.
        backend.settle();
        tap(root.findViewById(R.id.sort_button_filter));
        // The filter opens in a PopupWindow, so its content is taken from the application shadow's
        // latest popup, not from the activity's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(findText(popup, "专票"));
        // Confirms the chosen 专票 tag.
        tap(popup.findViewById(R.id.tv_sure));
        // only 法式碎花连衣裙 offers the special invoice
        await(() -> !hasText(root, "纯棉白衬衫") && !hasText(root, "直筒牛仔裤"));
        RecyclerView list = firstList(root);
        // Scrolls to the end so the last row is bound before its text is looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> hasText(root, "法式碎花连衣裙"));
        // its tag reads the special invoice's point
        assertTrue(hasText(root, "6%"));
    }

    @Test
    public void rankingListsGoods() {
        View root = open("GoodsRankingActivity");
        await(() -> hasText(root, "纯棉白衬衫"));
        // rebuilt by the system, with its ranking pages restored from the saved state, it lists them again
        Activity rebuilt = Robolectric.buildActivity(GoodsRankingActivity.class).setup().recreate().get();
        // Reads the rebuilt instance's decor view, not the first one's root.
        await(() -> hasText(rebuilt.getWindow().getDecorView(), "纯棉白衬衫"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void fabricHomeShowsNavigation() {
        Activity fabric = start("FabricHomeActivity");
        View root = fabric.getWindow().getDecorView();
        await(() -> hasText(root, "男装"));
        // the goods grid shows its three goods in two rows, each picture with its name and price
        GridView grid = find(root, GridView.class);
        // Waits until exactly three cells exist and each cell's image view has a drawable, since a
        // loaded picture can change a cell's size.
        waitFor(() -> grid.getChildCount() == 3 && java.util.stream.IntStream.range(0, 3)
                .allMatch(i -> ((ImageView) grid.getChildAt(i).findViewById(R.id.image)).getDrawable() != null));
        // One more second of fake time lets layouts caused by late pictures finish before the
        // count and positions are checked again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(3, grid.getChildCount());
        // For each cell i in 0..2, the picture must have a drawable, and Ui.inside must hold for
        // the picture, the title and the price against the grid.
        for (int i = 0; i < 3; i++) {
            View cell = grid.getChildAt(i);
            assertTrue("picture " + i, ((ImageView) cell.findViewById(R.id.image)).getDrawable() != null && inside(cell.findViewById(R.id.image), grid));
            assertTrue(inside(cell.findViewById(R.id.title), grid) && inside(cell.findViewById(R.id.price), grid));
        }
        View nav = findText(root, "男装");
        // Climbs from the label, itself included, to the first view that has a click listener, and
        // taps that view.
        while (!nav.hasOnClickListeners()) {
            nav = (View) nav.getParent();
        }
        tap(nav);
        // The fabric home's 男装 entry starts the same category intent as the home tab, with gcid
        // 200.
        assertEquals("200", shadowOf(fabric).getNextStartedActivity().getStringExtra("param_gcid"));
    }

    @Test
    public void categoryShowsSubCategoriesAndOpensTheirGoods() {
        Activity category = start("GoodsCategoryActivity");
        View root = category.getWindow().getDecorView();
        await(() -> hasText(root, "连衣裙"));
        View item = findText(root, "连衣裙");
        // As on the fabric home, the tap goes to the nearest view at or above the label that has a
        // click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        tap(item);
        Intent list = shadowOf(category).getNextStartedActivity();
        // Only checks that 101 appears somewhere in the string form of the extras. The whole
        // intent is the failure message.
        assertTrue(list.toString(), String.valueOf(list.getExtras()).contains("101"));
    }

    @Test
    public void liveGoodsListed() {
        View root = open("LiveStreamingActivity");
        await(() -> hasText(root, "法式碎花连衣裙"));
    }

    @Test
    public void articlesListAndDetail() {
        // The query ac_id=2 selects one article class. 春季新品上市公告 must not be in it, so it must be
        // absent from this list.
        View list = open("ArticleListActivity?ac_id=2");
        await(() -> hasText(list, "如何挑选雪纺面料"));
        assertTrue(!hasText(list, "春季新品上市公告"));
        // article_id=1 opens the article that the list above left out.
        View detail = open("ArticleDetailActivity?article_id=1");
        await(() -> hasText(detail, "春季新品上市公告"));
    }

    @Test
    public void imagePreviewPagesThroughImages() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"));
        // Starts the preview at index 1, the second of the two addresses. Only the pager's page
        // count and current position are checked, not loaded pictures.
        Intent intent = PreviewImageActivity.createImagesIntent(RuntimeEnvironment.getApplication(), images, 1);
        Activity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Starts a screen by its link through Ui.start and returns its decor view, the root that all
     * text lookups search.
     */
    private static View open(String link) {
        return start(link).getWindow().getDecorView();
    }

    /** The first pull-to-refresh list of the screen. */
    private static RecyclerView firstList(View v) {
        // Searches depth-first, children in index order, and returns the first ZRecyclerView it
        // meets. null means the subtree has none.
        if (v instanceof ZRecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView inner = firstList(((ViewGroup) v).getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // Polls up to 250 rounds. Each round idles the main looper and then sleeps 20 ms of real
        // time, about 5 s in all, so work finishing off the looper can post back. The final assert
        // fails with "timed out" if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void rankingOfACategoryWithoutGoodsListsNone() {
        View root = open("GoodsRankingActivity");
        await(() -> hasText(root, "纯棉白衬衫"));
        // Asks the pager's adapter for its page at position 0 and casts it to the ranking list
        // fragment, whose own view holds the goods list.
        GoodsRankingListFragment page = (GoodsRankingListFragment) find(root, ViewPager.class).getAdapter()
                .instantiateItem(find(root, ViewPager.class), 0);
        // The adapter is kept so the later wait reads its data directly instead of the rows shown.
        RecyclerViewBaseAdapter<?, ?> goods = (RecyclerViewBaseAdapter<?, ?>) firstList(page.getView()).getAdapter();
        // The page must first hold goods, so the emptiness below comes from switching, not from a
        // page that never loaded.
        await(() -> !goods.dataGetAll().isEmpty());
        // no goods lies in category 999: the goods of the ranking shown before go
        page.switchGcAndNotify(999);
        // Once the request for category 999 answers, the adapter's data must be empty.
        await(() -> goods.dataGetAll().isEmpty());
    }
}
