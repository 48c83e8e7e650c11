/*
 * Covers the home screen's extras: the template blocks, the more popup, ad and icon click
 * counting, and the one-week goods screen. It also covers image search, video play counting, the
 * store detail menu and search history, under Robolectric against BackendRule. Several tests first
 * replace the home specials through backend.server().homeSpecials with a JSON array of templates,
 * then build MainActivity, so ll_specials shows those blocks. Others read back what the server
 * recorded through backend.server().data. Unlike the other classes, await here advances the fake
 * clock by 20 ms each round. click, clickable, topOf, bottomOf, page and videoPlayer locate views
 * and positions for the assertions.
 */
package com.dorrodor.textile.shoppingmall;

import static com.dorrodor.textile.testing.Ui.find;
import static com.dorrodor.textile.testing.Ui.inside;
import static com.dorrodor.textile.testing.Ui.findText;
import static com.dorrodor.textile.testing.Ui.hasText;
import static com.dorrodor.textile.testing.Ui.start;
import static com.dorrodor.textile.testing.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.dorrodor.textile.shoppingmall.activities.SearchActivity;
import com.dorrodor.textile.shoppingmall.activities.SearchGoodsByImageActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.view.aweek.AweekGoodsListView;
import com.dorrodor.textile.shoppingmall.view.aweek.TopGoodsListView;
import com.dorrodor.textile.shoppingmall.model.home.PopularityModel;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.view.home.BigScreenAdView;
import com.dorrodor.textile.shoppingmall.view.home.FeatureView;
import com.dorrodor.textile.shoppingmall.view.home.ShoppingMallMainKeywordView;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.media.video.LandLayoutVideo;
import com.jalrator.textile.common.user.LoginManager;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Home extras (template blocks and more) through the app's screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void keywordPageListsThatKeywordsGoods() {
        // no screen of this build hosts the keyword page (its home root is not in the commit), so a bare activity does
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The view is created on a bare AppCompatActivity and made its whole content, so it is
        // attached and laid out.
        ShoppingMallMainKeywordView page = new ShoppingMallMainKeywordView(host);
        host.setContentView(page);
        page.setKeyword("牛仔");
        // The keyword is set before startLoad, and the test expects that load to be narrowed to
        // 牛仔.
        page.startLoad();
        await(() -> hasText(page, "直筒牛仔裤"));
        assertFalse(hasText(page, "纯棉白衬衫"));
    }

    @Test
    public void homeMorePopupCallsHotlineAndOpensWhatIsScanned() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_more));
        // The more menu is a PopupWindow, fetched from the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.ll_service));
        // The service entry must start an intent whose data is the tel: URI of the hotline.
        assertEquals("tel:400-0000-000", String.valueOf(shadowOf(main).getNextStartedActivity().getData()));

        // The popup is opened again and its scanning entry is tapped.
        click(main.findViewById(R.id.iv_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_scanning));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result is an apphref link to goods 50011. receiveResult delivers it to the
        // activity as the answer to the scan intent.
        Intent scanned = new Intent().putExtra(CaptureActivity.EXTRA_RESULT, "apphref://GoodsDetailActivity?param_goodsid=50011");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, scanned);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Handling the scanned link must start GoodsDetailActivity.
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void iconAndAdClicksAreCounted() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> hasText(root, "女装"));
        // The 女装 icon is tapped, and the backend's home data must then hold a click count of 1.
        click(((View) findText(root, "女装").getParent()).findViewById(R.id.z_image_view));
        await(() -> backend.server().data("home").contains("\"clicks\":1"));

        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The search screen's ad picture must be shown before the tap, which goes to its nearest
        // clickable ancestor.
        await(() -> search.findViewById(R.id.zImage) != null && search.findViewById(R.id.zImage).isShown());
        click(clickable(search.findViewById(R.id.zImage)));
        // The ad click must appear in the backend's tracking data.
        await(() -> backend.server().data("tracking").contains("advertise"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void templateBlocksShowTheirGoodsAndStoreNameOpensTheStore() {
        StringBuilder goods = new StringBuilder();
        // Each row is a name, a price and an id. The id picks the image g<id>a.png and, with 1
        // appended, the href's goods, so 5001 gives param_goodsid=50011.
        for (String[] g : new String[][] {{"法式碎花连衣裙", "89.00", "5001"}, {"纯棉白衬衫", "59.00", "5002"}, {"直筒牛仔裤", "129.00", "5003"}, {"雪纺衬衫", "79.00", "5001"}}) {
            // A comma goes before every item but the first, so the four objects form a valid JSON
            // list.
            goods.append(goods.length() == 0 ? "" : ",").append("{\"goodsname\":\"").append(g[0]).append("\",\"goodsprice\":\"").append(g[1])
                    .append("\",\"imageurl\":\"{base}/img/g").append(g[2]).append("a.png\",\"href\":\"apphref://GoodsDetailActivity?param_goodsid=").append(g[2]).append("1\"}");
        }
        // There are two templates. Type 3 is a store block with name, avatar, store link and no
        // items. Type 100 is a titled goods block with the four items and a link to
        // NewProductsActivity.
        backend.server().homeSpecials("[{\"templatetype\":\"3\",\"store_name\":\"锦绣服饰\",\"store_avatar\":\"{base}/img/store3001.png\","
                + "\"href\":\"apphref://StoreDetailActivity?param_storeid=3001\",\"specialitems\":[]},"
                + "{\"templatetype\":\"100\",\"title\":\"新季推荐\",\"href\":\"apphref://NewProductsActivity\",\"margintop\":\"0\",\"specialitems\":[" + goods + "]}]");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View specials = main.findViewById(R.id.ll_specials);
        await(() -> hasText(specials, "锦绣服饰") && hasText(specials, "新季推荐"));
        // the goods block: its title, with 更多 for its link, above its pictures; once they have come, four goods in two rows,
        // each with its name and price inside the grid
        GridView grid = find(specials, GridView.class);
        // Waits for the first cell's picture, then idles one more second so all cells and late
        // layouts settle.
        await(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View title = findText(specials, "新季推荐");
        // The title's bottom, in window coordinates, must lie at or above the grid's top.
        assertTrue(bottomOf(title) <= topOf(grid));
        assertTrue(((View) title.getParent()).findViewById(R.id.more).getWidth() > 0);
        assertEquals(4, grid.getChildCount());
        // Cell 2 must start at or below cell 0's bottom, so the four goods take two rows.
        assertTrue(grid.getChildAt(2).getTop() >= grid.getChildAt(0).getBottom());
        for (String words : new String[] {"法式碎花连衣裙", "89.00", "纯棉白衬衫", "59.00", "直筒牛仔裤", "129.00", "雪纺衬衫", "79.00"}) {
            View shown = findText(grid, words);
            assertTrue(words, shown != null && inside(shown, grid));
        }
        // the store block ends with its content, no blank room under it
        View content = specials.findViewById(R.id.content);
        // The store block's parent must be exactly as tall as its content view.
        assertEquals(content.getHeight(), ((View) content.getParent()).getHeight());
        // the row that holds the store's name (and avatar) takes the tap
        click((View) findText(specials, "锦绣服饰").getParent());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store id 3001 comes from the block's href, param_storeid=3001.
        assertEquals("3001", store.getStringExtra(StoreDetailActivity.KEY_ID));
    }

    @Test
    public void qualityBlockWithoutGoodsStillShows() {
        // Template 23 is sent with an empty item list.
        backend.server().homeSpecials("[{\"templatetype\":\"23\",\"title\":\"品质精选\",\"specialitems\":[]}]");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View specials = main.findViewById(R.id.ll_specials);
        await(() -> hasText(specials, "品质精选"));
        // One more second of fake time must leave the title in place.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(hasText(specials, "品质精选"));
    }

    @Test
    public void goodSleepBlockShowsEachItemsWordsOncePicturesLoad() {
        // Template 22 is sent with its own picture and three items, each with a title and a
        // picture.
        backend.server().homeSpecials("[{\"templatetype\":\"22\",\"imageurl\":\"{base}/img/sleep.png\",\"specialitems\":["
                + "{\"title\":\"床品专场\",\"imageurl\":\"{base}/img/s1.png\"},{\"title\":\"四件套专场\",\"imageurl\":\"{base}/img/s2.png\"},"
                + "{\"title\":\"敬请期待\",\"imageurl\":\"{base}/img/s3.png\"}]}]");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View specials = main.findViewById(R.id.ll_specials);
        // For each of the three titles, the text view must exist and have height, and the zImage
        // beside it must have a drawable.
        java.util.function.BooleanSupplier shown = () -> java.util.stream.Stream.of("床品专场", "四件套专场", "敬请期待").allMatch(title -> {
            View words = findText(specials, title);
            return words != null && words.getHeight() > 0
                    && ((ImageView) ((View) words.getParent()).findViewById(R.id.zImage)).getDrawable() != null;
        });
        await(shown);
        // the grid lays its items out again with their pictures in: each item's words still show
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(shown.getAsBoolean());
    }

    @Test
    public void oneWeekHotGoodsListed() {
        // aWeekGoodsType=1 opens the screen titled 一周热卖.
        Activity hot = start("AWeekGoodsActivity?aWeekGoodsType=1");
        View root = hot.getWindow().getDecorView();
        await(() -> hasText(root, "一周热卖") && hasText(root, "纯棉白衬衫"));
        // the TOP tab: a card a store, best-selling first, showing its best seller; the goods open its detail, 进店 the store
        TopGoodsListView top = page(hot, TopGoodsListView.class);
        // The TOP tab's data must hold two stores, with 锦绣服饰 first.
        await(() -> top.getData().size() == 2 && hasText(top, "锦绣服饰"));
        assertEquals("锦绣服饰", top.getData().get(0).getAdv_title());
        // The card is the grandparent of the store name's view, and its goods and 进店 are looked up
        // within it.
        View card = (View) findText(top, "锦绣服饰").getParent().getParent();
        tap(findText(card, "纯棉白衬衫"));
        // Tapping the card's goods must open detail 50021, and 进店 must open store 3001.
        assertEquals("50021", shadowOf(hot).getNextStartedActivity().getStringExtra("param_goodsid"));
        tap(card.findViewById(R.id.tv_go_store));
        assertEquals("3001", shadowOf(hot).getNextStartedActivity().getStringExtra(StoreDetailActivity.KEY_ID));

        // one-week new goods come newest first; 价格 sorts them cheapest first
        Activity week = start("AWeekGoodsActivity?aWeekGoodsType=0");
        TopGoodsListView newTop = page(week, TopGoodsListView.class);
        await(() -> newTop.getData().size() == 2 && hasText(newTop, "直筒牛仔裤"));
        assertEquals("蓝湾男装", newTop.getData().get(0).getAdv_title());
        click(week.findViewById(R.id.ll_tab2));
        // ll_tab2 switches to the goods list page, which must list three goods with 直筒牛仔裤 first.
        AweekGoodsListView list = page(week, AweekGoodsListView.class);
        await(() -> list.getData().size() == 3 && hasText(list, "直筒牛仔裤"));
        assertEquals("直筒牛仔裤", list.getData().get(0).getGoods_name());
        tap(week.findViewById(R.id.sort_button_price));
        await(() -> "纯棉白衬衫".equals(list.getData().get(0).getGoods_name()));

        // the filter's lowest price leaves only the goods at or above it
        tap(week.findViewById(R.id.sort_button_filter));
        // The filter here is a dialog, not a popup, so its decor view is searched.
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) filter.findViewById(R.id.et_min_price)).setText("100");
        tap(filter.findViewById(R.id.tv_sure));
        // A lowest price of 100 must leave only one goods.
        await(() -> list.getData().size() == 1);
        assertEquals("直筒牛仔裤", list.getData().get(0).getGoods_name());
    }

    /** The one-week screen's page of that type (the TOP tab or the goods list). */
    private static <T extends View> T page(Activity week, Class<T> type) {
        ViewGroup pager = (ViewGroup) week.findViewById(R.id.view_pager);
        // The screen's page of the given type is child 0 when child 0 is of that type. Otherwise
        // child 1 is cast, and a mismatch throws ClassCastException.
        return type.cast(type.isInstance(pager.getChildAt(0)) ? pager.getChildAt(0) : pager.getChildAt(1));
    }

    @Test
    public void searchByImageFindsTheGoodsOfThatPicture() {
        Intent intent = GoodsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "50011");
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // the detail content view is created only when the goods request has answered
        await(() -> detail.findViewById(R.id.tv_goods_title) != null
                && ((TextView) detail.findViewById(R.id.tv_goods_title)).getText().length() > 0);
        // The image-search entry must start SearchGoodsByImageActivity, which is then built from
        // that intent.
        click(detail.findViewById(R.id.tv_search_by_image));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchGoodsByImageActivity.class.getName(), next.getComponent().getClassName());
        View root = Robolectric.buildActivity(SearchGoodsByImageActivity.class, next).setup().get().getWindow().getDecorView();
        await(() -> hasText(root, "法式碎花连衣裙"));
        // Only the total line's prefix is checked, not its count.
        assertTrue(((TextView) root.findViewById(R.id.tv_total)).getText().toString().startsWith("共找到"));
    }

    @Test
    public void pickedPictureGoesToTheUploadBeforeTheImageSearch() throws Exception {
        // a device has its external storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The take-picture button starts an activity for a result, and its intent is kept to
        // answer it.
        click(search.findViewById(R.id.iv_take_picture));
        Intent chooser = shadowOf(search).getNextStartedActivityForResult().intent;
        // the photo picked is one of the jeans
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The picture is fetched from the backend's image path on its port and written into the
        // app's cache directory.
        try (InputStream in = new URL("http://127.0.0.1:" + backend.server().port() + "/img/g5003a.png").openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The answer carries the file Uri of that picture.
        shadowOf(search).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent next = shadowOf(search).getNextStartedActivity();
        View root = Robolectric.buildActivity(SearchGoodsByImageActivity.class, next).setup().get().getWindow().getDecorView();
        // the local picture is cropped and uploaded first (ImageCropDialog), not sent as the search's address
        Dialog crop = ShadowDialog.getLatestDialog();
        assertTrue(crop != null && crop.isShowing() && crop.findViewById(R.id.iv_crop) != null);
        // The crop dialog must show the picture before its confirm button is tapped.
        await(() -> ((ImageView) crop.findViewById(R.id.iv_crop)).getDrawable() != null);
        click(crop.findViewById(R.id.tv_sure));
        await(() -> hasText(root, "直筒牛仔裤"));
        // The upload and search must end with exactly one similar goods.
        assertEquals("共找到1件相似款", ((TextView) root.findViewById(R.id.tv_total)).getText().toString());
        assertFalse(crop.isShowing());
        View image = root.findViewById(R.id.iv_goods_image);
        // The result's goods picture must have been laid out with a real size.
        assertTrue(image.getWidth() > 0 && image.getHeight() > 1);
    }

    @Test
    public void goodsVideoPlaysAreCounted() {
        Intent intent = GoodsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "50021");
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        LandLayoutVideo[] player = new LandLayoutVideo[1];
        // Searches the slide view until its video player exists, storing it in a one-slot array so
        // the lambda can hand it out.
        await(() -> (player[0] = videoPlayer(detail.findViewById(R.id.slide_view))) != null);
        click(player[0].findViewById(R.id.start));
        // A tap on start must leave one play recorded in the backend's video data.
        await(() -> backend.server().data("videos").contains("\"play_times\":1"));
    }

    @Test
    public void moreMenuGoesHomeAndAsksLoginForMessages() {
        // Logged out, so the message entry must lead to login.
        LoginManager.logout();
        Activity store = start("StoreDetailActivity?param_storeid=3001");
        click(store.findViewById(R.id.right_icon));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.ll_home));
        Intent home = shadowOf(store).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home entry must start MainActivity with INDEX set to 0.
        assertEquals("0", home.getStringExtra("INDEX"));
        // the menu closed with that choice: it is opened again for the next
        click(store.findViewById(R.id.right_icon));
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.ll_msg));
        // The login start is read from the application's queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void searchHistoryIsKeptReusedAndCleared() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        edit.setText("衬衫");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search stores 衬衫 in the history. Its started intent is taken off the queue here, so
        // later reads only see new starts.
        shadowOf(search).getNextStartedActivity();

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = again.getWindow().getDecorView();
        // A new search screen must list 衬衫 from the history.
        await(() -> hasText(root, "衬衫"));
        click(clickable(findText(root, "衬衫")));
        Intent list = shadowOf(again).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        // Tapping the history word must search again with it.
        assertTrue(String.valueOf(list.getExtras()).contains("衬衫"));

        // the page's requests answer first, so no dialog of theirs comes up over the confirmation
        backend.settle();
        // The history view's right icon asks for confirmation before clearing.
        click(again.findViewById(R.id.search_history_View).findViewById(R.id.iv_right));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_ok));
        View cleared = Robolectric.buildActivity(SearchActivity.class).setup().get().getWindow().getDecorView();
        // After clearing, a fresh search screen, once idle, must no longer show 衬衫.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hasText(cleared, "衬衫"));
    }

    /** The player of the slider's video page (the image pages' players keep their title bar). */
    private static LandLayoutVideo videoPlayer(View v) {
        // Searches depth-first, children in index order, and returns the first player whose title
        // view is GONE, or null.
        if (v instanceof LandLayoutVideo && ((LandLayoutVideo) v).getTitleTextView().getVisibility() == View.GONE) {
            return (LandLayoutVideo) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                LandLayoutVideo found = videoPlayer(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bigScreenAdBlockWithoutItemsStaysPaused() {
        // template 24 with no items: the home screen still shows, the carousel has no page to roll to
        backend.server().homeSpecials("[{\"templatetype\":\"24\",\"specialitems\":[]},{\"templatetype\":\"23\",\"title\":\"品质精选\",\"specialitems\":[]}]");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View specials = main.findViewById(R.id.ll_specials);
        await(() -> hasText(specials, "品质精选"));
        // The template-24 block is found by its tag bigscreenad.
        assertTrue(specials.findViewWithTag("bigscreenad") instanceof BigScreenAdView);
        // Ten seconds of fake time pass, and any exception the carousel throws while running fails
        // the test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
    }

    @Test
    public void homeCarouselsRebindInPlaceAndTakeEmptyLists() {
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        BigScreenAdView ad = new BigScreenAdView(host);
        TemplateModel template = new TemplateModel();
        template.setSpecialitems(new java.util.ArrayList<>());
        // The same template is bound with an empty list and then with null, and must keep its two
        // children.
        ad.bind(template);
        template.setSpecialitems(null);
        ad.bind(template);
        assertEquals(2, ad.getChildCount()); // one pager, one indicator
        FeatureView feature = new FeatureView(host);
        PopularityModel popularity = new PopularityModel();
        popularity.setDefault_content(new java.util.ArrayList<>());
        popularity.setAdv_list(new java.util.ArrayList<>());
        // FeatureView is bound with empty lists and then with a null ad list, and must keep three
        // children.
        feature.bind(popularity);
        popularity.setAdv_list(null);
        feature.bind(popularity);
        assertEquals(3, feature.getChildCount()); // header, one pager, one indicator
    }

    private static int topOf(View v) {
        int[] at = new int[2];
        // In window coordinates, at[1] is the y of the top edge.
        v.getLocationInWindow(at);
        return at[1];
    }

    private static int bottomOf(View v) {
        // The bottom edge is the top from topOf plus the view's height.
        return topOf(v) + v.getHeight();
    }

    /** Clicks after the main looper has run, so ButterKnife's debounced listeners take the click. */
    private static void click(View view) {
        // A view with no click listener fails here with an assertion, rather than taking a tap
        // that does nothing.
        assertTrue(view.hasOnClickListeners());
        tap(view);
    }

    private static View clickable(View v) {
        // Climbs from v, itself included, to the nearest view that has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // Up to 250 rounds, each advancing fake time by 20 ms and sleeping 20 ms of real time,
        // about 5 s in all.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // lets the clock run too, so layout passes (Choreographer frames) of views added late happen
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The failure message includes the latest toast.
        assertTrue("timed out; toast " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
