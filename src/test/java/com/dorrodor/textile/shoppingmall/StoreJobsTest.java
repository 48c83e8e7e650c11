/*
 * Robolectric tests that drive the store screens of the app against the backend replacement held
 * by the rule, then check the text, dialogs, toasts and started intents they produce. Each test
 * opens a screen with the shared Ui start helper or builds an activity by hand from a captured
 * intent, since Robolectric does not launch the next activity itself. The private helpers poll
 * with await, which advances the main looper and sleeps between checks. They find views by their
 * shown text and click only views that have listeners. Toasts, dialogs and popups are read back
 * through Robolectric's shadows, and the distribution test reads the backend's stored data
 * directly.
 */
package com.dorrodor.textile.shoppingmall;

import static com.dorrodor.textile.testing.Ui.find;
import static com.dorrodor.textile.testing.Ui.inside;
import static com.dorrodor.textile.testing.Ui.logIn;
import static com.dorrodor.textile.testing.Ui.start;
import static com.dorrodor.textile.testing.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.dorrodor.textile.shoppingmall.activities.ShopShareCreatePlacardActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreBusinessLicenseActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.SearchActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreListActivity;
import com.dorrodor.textile.shoppingmall.service.DistributionMiners;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.dorrodor.textile.shoppingmall.view.shop.ShopHomeView;
import com.dorrodor.textile.shoppingmall.view.storenew.StoreSearchPageNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreFilterBarNew;
import com.dorrodor.textile.testing.BackendRule;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;

/** Store jobs through the app's screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    /**
     * The batch-delete test reads the users data back through this rule's server; the other tests
     * reach the backend only through the app's requests.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Both stores are listed at first; searching 男装 must drop 锦绣服饰 and keep 蓝湾男装, and tapping that
     * row must ask for the detail screen with id 3002.
     */
    @Test
    public void storeTabSearchesStoresAndOpensOne() {
        Activity main = start("Home?INDEX=2");
        View root = main.getWindow().getDecorView();
        await(() -> hasText(root, "锦绣服饰") && hasText(root, "蓝湾男装"));
        EditText edit = find(root, StoreSearchPageNew.class).findViewById(R.id.edit_search);
        edit.setText("男装");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !hasText(root, "锦绣服饰") && hasText(root, "蓝湾男装"));
        // The text view may carry no listener itself, so clickable climbs to the nearest ancestor
        // that does.
        click(clickable(findText(root, "蓝湾男装")));
        // Only the queued intent is checked here; the detail activity is never built.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra(StoreDetailActivity.KEY_ID));
    }

    @Test
    public void storeFilterOffersTheStoresMainLines() {
        Activity main = start("Home?INDEX=2");
        View root = main.getWindow().getDecorView();
        await(() -> hasText(root, "锦绣服饰") && hasText(root, "蓝湾男装"));
        // the filter conditions come by their own request; the dialog takes them when it is first built
        StoreFilterBarNew bar = find(root, StoreFilterBarNew.class);
        // ReflectionHelpers reads the bar's private field by its name, so renaming that field
        // breaks this wait.
        await(() -> !ReflectionHelpers.<List<?>>getField(bar, "mClassBeanList").isEmpty());
        click(root.findViewById(R.id.sort_button_screen));
        // the start's notice dialog may come up after it, so the filter is looked for among the shown dialogs
        View[] filter = new View[1];
        // A one-element array lets the lambda keep the decor view it is testing, because lambdas
        // capture only effectively final locals. anyMatch stops at the first match, so filter[0]
        // is left holding the matching dialog's view.
        await(() -> ShadowDialog.getShownDialogs().stream().map(d -> d.getWindow().getDecorView())
                .anyMatch(v -> hasText(filter[0] = v, "女装") && hasText(v, "男装")));
        click(findText(filter[0], "男装"));
        click(filter[0].findViewById(R.id.tv_sure));
        await(() -> !hasText(root, "锦绣服饰") && hasText(root, "蓝湾男装"));
    }

    @Test
    public void factorySearchFiltersByMainCategory() {
        // search page, 厂家 tab: "蓝湾" lists 蓝湾男装, which sells men's wear only
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(clickable(findText(search.getWindow().getDecorView(), "厂家")));
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        edit.setText("蓝湾");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search queued a StoreListActivity intent, and that intent is built into a live
        // activity here.
        View root = Robolectric.buildActivity(StoreListActivity.class, shadowOf(search).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView();
        await(() -> hasText(root, "蓝湾男装") && hasText(root, "主营类目"));
        click(findText(root, "主营类目"));
        // The popup opened by the 主营类目 tap is taken as the application's latest popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // a cell of the grid is taken by the grid's item listener, as the grid's touch handling passes it on
        View cell = findText(popup, "女装");
        GridView grid = (GridView) popup.findViewById(R.id.grid);
        // The cell must be laid out and shown, or getPositionForView and the item click would not
        // refer to a real grid cell.
        assertTrue(cell.isShown() && cell.getWidth() > 0 && cell.getHeight() > 0);
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        // The empty-list message is compared through its string resource, so it follows any
        // translation of that text.
        await(() -> hasText(root, root.getContext().getString(R.string.list_empty)));
        assertFalse(hasText(root, "蓝湾男装"));
    }

    @Test
    public void storePageShowsGoodsCategoriesAndInfoTabs() {
        Activity store = start("StoreDetailActivity?param_storeid=3001");
        View root = store.getWindow().getDecorView();
        await(() -> hasText(root, "纯棉白衬衫"));
        assertFalse(hasText(root, "直筒牛仔裤"));
        ViewGroup tabs = store.findViewById(R.id.main_nav_bar);
        // Nav bar children are used by position: child 1 opens the categories and child 2 the
        // store info.
        click(tabs.getChildAt(1));
        RecyclerView[] sorts = new RecyclerView[1];
        // The sorts list is assigned inside the wait because it only appears after the tab's
        // content is created, and at least three rows must exist before scrolling.
        await(() -> (sorts[0] = find(store.findViewById(R.id.main_content), RecyclerView.class)) != null
                && sorts[0].getAdapter().getItemCount() > 2);
        // A RecyclerView only has views for bound positions, and findText sees only those, so
        // scrolling to the last row brings 爆款 into the view tree.
        sorts[0].scrollToPosition(sorts[0].getAdapter().getItemCount() - 1);
        await(() -> hasText(root, "爆款"));
        click(tabs.getChildAt(2));
        // containsText matches by part, because the phone number can sit inside a longer label.
        await(() -> containsText(root, "020-88880001"));
    }

    @Test
    public void contactPageShowsPhoneAddressAndLicenceInfo() {
        View root = start("StoreContactActivity?param_storeid=3002").getWindow().getDecorView();
        await(() -> containsText(root, "0571-88880002") && containsText(root, "四季青服装市场B座8号")
                && hasText(root, "QQ 10002"));
        // store 3002 has no licence picture: tapping the licence row asks to wait for the seller
        await(() -> root.findViewById(R.id.business_licence).isShown());
        click(root.findViewById(R.id.business_licence));
        assertEquals("正在联系商家维护", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void licenceOpensFromStoreInfoTabWhenTheStoreHasOne() {
        // The user is logged in before the info tab is opened. The second store, 3002, has no
        // licence and answers the same tap with a toast instead of an intent.
        logIn();
        Activity store = openInfoTab("3001");
        click(store.findViewById(R.id.ll_business_license_layout));
        Intent next = shadowOf(store).getNextStartedActivity();
        // Only the ending of the URL is checked, because its prefix comes from the backend's
        // address.
        assertTrue(next.getStringExtra(StoreBusinessLicenseActivity.KEY_URL).endsWith("/img/licence3001.png"));
        Activity licence = Robolectric.buildActivity(StoreBusinessLicenseActivity.class, next).setup().get();
        assertTrue(hasText(licence.getWindow().getDecorView(), "营业执照信息"));

        Activity other = openInfoTab("3002");
        click(other.findViewById(R.id.ll_business_license_layout));
        assertEquals("暂未设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeAddressRowOpensTheMapAtTheStore() {
        Activity store = openInfoTab("3001");
        View row = findText(store.getWindow().getDecorView(), "门市地址：");
        // The loop walks up from the 门市地址： label to the first ancestor that holds the location
        // icon, which is the address row.
        while (row.findViewById(R.id.iv_location) == null) {
            row = (View) row.getParent();
        }
        // A package is installed under this name so the app finds the map app present and starts
        // its route intent. The intent's data then carries the store's destination longitude and
        // latitude.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(store.getPackageManager()).installPackage(amap);
        click(row.findViewById(R.id.iv_location));
        String route = String.valueOf(shadowOf(store).getNextStartedActivity().getData());
        // The route is passed as the message so that a failure prints the whole URI.
        assertTrue(route, route.contains("dlon=113.2960&dlat=23.0960"));
    }

    @Test
    public void storeGoodsCategoryOpensItsGoods() {
        Activity categories = start("StoreClassActivity?param_storeid=3001");
        View root = categories.getWindow().getDecorView();
        await(() -> hasText(root, "新品") && hasText(root, "爆款"));
        click(findText(root, "爆款"));
        Intent next = shadowOf(categories).getNextStartedActivity();
        View list = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get().getWindow().getDecorView();
        await(() -> hasText(list, "纯棉白衬衫"));
        // Only the goods of the 爆款 category of store 3001 may appear, so 法式碎花连衣裙 must be missing.
        assertFalse(hasText(list, "法式碎花连衣裙"));
    }

    /**
     * A fixed 360×640 dp xxhdpi screen fixes the grid's cell sizes, and the inside checks below
     * depend on them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void storeSpecialsShowThatStoresGoods() {
        View root = start("SpecialListActivity?param_storeid=3002").getWindow().getDecorView();
        await(() -> containsText(root, "直筒牛仔裤"));
        assertFalse(containsText(root, "纯棉白衬衫"));
        // once its picture has come, the goods' name and price still show inside the grid
        GridView grid = find(root, GridView.class);
        // The test waits for the first cell's picture, then advances the clock by one more second
        // so work posted after the image arrives has run before the checks.
        await(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(inside(findText(grid, "直筒牛仔裤"), grid));
        assertTrue(inside(findText(grid, "129.00"), grid));
    }

    @Test
    public void storeShareMakesAPosterOfThatStore() {
        Activity store = start("StoreDetailActivity?param_storeid=3001");
        View root = store.getWindow().getDecorView();
        await(() -> hasText(root, "锦绣服饰"));
        click(root.findViewById(R.id.tv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.ll_creat_placard));
        Intent next = shadowOf(store).getNextStartedActivity();
        assertTrue(next.getStringExtra("URL").endsWith("param_storeid=3001"));
        Activity poster = Robolectric.buildActivity(ShopShareCreatePlacardActivity.class, next).setup().get();
        assertTrue(poster.findViewById(R.id.ll_layout_check).isShown());
        // Each of the three store options in STORE_BOXES must be visible on the poster screen.
        for (int box : STORE_BOXES) {
            assertTrue(poster.findViewById(box).isShown());
        }
    }

    static final int[] STORE_BOXES = {R.id.check_box_sales_num, R.id.check_box_goods_num, R.id.check_box_fans_num};

    @Test
    public void followingAStoreShowsItFollowedOnItsPage() {
        logIn();
        View list = start("Home?INDEX=2").getWindow().getDecorView();
        await(() -> hasText(list, "蓝湾男装"));
        FavoriteButton follow = followButtonOf(findText(list, "蓝湾男装"));
        // Prefixing "" turns the button's CharSequence into a String, so assertEquals compares
        // text and not object types.
        assertEquals("+关注", "" + follow.getText());
        click(follow);
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", "" + follow.getText());

        // The store page must load the followed state from the backend. Unfollowing and then
        // opening a fresh page shows that the change was stored and not only drawn.
        Activity store = start("StoreDetailActivity?param_storeid=3002");
        View root = store.getWindow().getDecorView();
        await(() -> hasText(root, "蓝湾男装"));
        FavoriteButton onPage = store.findViewById(R.id.btn_follow);
        await(() -> "已关注".contentEquals(onPage.getText()));
        click(onPage);
        await(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        View again = start("StoreDetailActivity?param_storeid=3002").getWindow().getDecorView();
        await(() -> hasText(again, "蓝湾男装"));
        assertEquals("+关注", "" + ((TextView) again.findViewById(R.id.btn_follow)).getText());
    }

    @Test
    public void specialStoreShopHomeShowsItsStore() throws Exception {
        // a store build ships its store info; this build has none, so the store is set as such a build would load it
        AppStoreInfo info = new AppStoreInfo();
        info.setStoreId("3002");
        // The private storeInfo field of the AppStoreManager singleton is set by reflection. The
        // finally block clears it even when an assertion fails, so the singleton does not keep
        // this store after the test.
        Field field = AppStoreManager.class.getDeclaredField("storeInfo");
        field.setAccessible(true);
        field.set(AppStoreManager.getInstance(), info);
        try {
            // no screen of this build hosts the store home, so a bare activity does
            Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
            ShopHomeView home = new ShopHomeView(host);
            host.setContentView(home);
            // The view is driven by hand: onPageInit is called after it is attached, and the wait
            // that follows expects store 3002's goods to arrive.
            home.onPageInit();
            await(() -> hasText(home, "直筒牛仔裤"));
            assertFalse(hasText(home, "纯棉白衬衫"));
            click(home.findViewById(R.id.iv_phone));
            // The phone icon must start an intent whose data is a tel: URI with store 3002's
            // number.
            assertEquals("tel:0571-88880002", String.valueOf(shadowOf(host).getNextStartedActivity().getData()));
        } finally {
            field.set(AppStoreManager.getInstance(), null);
        }
    }

    /**
     * The helper opens a store page and switches to the info tab, which is nav child 2. It then
     * waits for the licence row and the store's phone. Any id other than 3001 waits for
     * 0571-88880002, the number of store 3002.
     */
    private static Activity openInfoTab(String storeId) {
        Activity store = start("StoreDetailActivity?param_storeid=" + storeId);
        click(((ViewGroup) store.findViewById(R.id.main_nav_bar)).getChildAt(2));
        await(() -> store.findViewById(R.id.ll_business_license_layout) != null
                && containsText(store.getWindow().getDecorView(), storeId.equals("3001") ? "020-88880001" : "0571-88880002"));
        return store;
    }

    /**
     * The helper climbs from the item through its ancestors and returns the first button find
     * reports in an ancestor's subtree, so the nearest enclosing row's button wins. It returns
     * null when no ancestor holds one.
     */
    private static FavoriteButton followButtonOf(View item) {
        for (View v = item; v != null; v = (View) v.getParent()) {
            FavoriteButton button = find(v, FavoriteButton.class);
            if (button != null) {
                return button;
            }
        }
        return null;
    }


    /** Clicks after the main looper has run, so ButterKnife's debounced listeners take the click. */
    private static void click(View view) {
        // A view with no listeners would take the tap silently, so the assertion makes such a test
        // fail here instead.
        assertTrue(view.hasOnClickListeners());
        tap(view);
    }

    /**
     * The loop climbs parents until one has a click listener, and the label itself is returned
     * when it already has one.
     */
    private static View clickable(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View findText(View v, String text) {
        return findText(v, text, false);
    }

    /**
     * The search is depth-first in child order and returns the first shown TextView that matches,
     * or null. With part false, 男装 does not match 蓝湾男装; with part true it does.
     */
    private static View findText(View v, String text, boolean part) {
        if (v instanceof TextView && v.isShown() && (part ? ((TextView) v).getText().toString().contains(text)
                : text.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        return findText(v, text) != null;
    }

    private static boolean containsText(View v, String text) {
        return findText(v, text, true) != null;
    }

    /**
     * The condition is checked before each of at most 250 rounds. Each round advances the fake
     * clock by 20 ms and also sleeps 20 ms of real time so work off the main thread can progress,
     * giving about 5 s before giving up. The final assertion checks the condition once more and
     * reports the latest toast to help explain a timeout.
     */
    private static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // lets the clock run too, so layout passes (Choreographer frames) of views added late happen
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out; toast " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    @Test
    public void batchDeleteRemovesEveryDistributionSent() throws Exception {
        logIn();
        CartOrderTest.run(o -> ZData.create(DistributionMiners.class).addDistributionGoods("5001,5002", o));
        JSONArray mine = JSON.parseArray(backend.server().data("users")).getJSONObject(0).getJSONArray("distributions");
        assertEquals(2, mine.size());
        // The ids are joined with a comma, in the same form as the goods ids passed to the add
        // call.
        String ids = mine.getJSONObject(0).getString("distribution_id") + "," + mine.getJSONObject(1).getString("distribution_id");
        CartOrderTest.run(o -> ZData.create(DistributionMiners.class).batchDeleteDistribution(ids, o));
        assertTrue(JSON.parseArray(backend.server().data("users")).getJSONObject(0).getJSONArray("distributions").isEmpty());
    }
}
