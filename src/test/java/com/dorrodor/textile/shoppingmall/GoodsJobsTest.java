/*
 * Exercises the goods detail screen and the places it leads to: search, the list filter drawer,
 * the spec dialog, share, the poster, download material, feedback and distribution. It also covers
 * the user's comment list and the home follow page, under Robolectric against BackendRule. Most
 * tests start from openDetail, which builds GoodsDetailActivity for a goods id and waits until its
 * title is bound. click asserts a listener before tapping, and dialogShows scans the shown dialogs
 * for a text. await polls with looper idles and short sleeps, and its failure message names the
 * latest toast, the current user and the erp_token setting. Tests that need an account call logIn
 * first.
 */
package com.dorrodor.textile.shoppingmall;

import static com.dorrodor.textile.testing.Ui.find;
import static com.dorrodor.textile.testing.Ui.findText;
import static com.dorrodor.textile.testing.Ui.hasText;
import static com.dorrodor.textile.testing.Ui.logIn;
import static com.dorrodor.textile.testing.Ui.start;
import static com.dorrodor.textile.testing.Ui.tap;
import static com.dorrodor.textile.testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.dorrodor.textile.shoppingmall.activities.SearchActivity;
import com.dorrodor.textile.shoppingmall.activities.ShopShareCreatePlacardActivity;
import com.dorrodor.textile.shoppingmall.activities.BatchDistrbutionListActivity;
import com.dorrodor.textile.shoppingmall.activities.MyCommentListActivity;
import com.dorrodor.textile.shoppingmall.view.comment.MyCommentListView;
import com.jalrator.textile.common.ui.image.ImageGridView;
import com.jalrator.textile.common.router.Router;
import com.dorrodor.textile.shoppingmall.activities.DownloadPrintActivity;
import com.dorrodor.textile.shoppingmall.activities.SettlementOrderActivity;
import com.jalrator.textile.common.user.LoginManager;
import com.google.android.material.tabs.TabLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods jobs and the home follow page through the app's screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void detailShowsTheChosenGoods() {
        Activity detail = openDetail("50013");
        TextView title = detail.findViewById(R.id.tv_goods_title);
        // The title is the goods name with the chosen colour 蓝色 appended. Concatenating with ""
        // turns each CharSequence into a String for assertEquals.
        assertEquals("法式碎花连衣裙 蓝色", "" + title.getText());
        assertEquals("89.00", "" + ((TextView) detail.findViewById(R.id.tv_goods_price)).getText());
        // The argument row's label is awaited rather than read at once, and the row is tapped only
        // after it reads 货号.
        await(() -> "货号".equals("" + ((TextView) detail.findViewById(R.id.tv_argument)).getText()));
        click(detail.findViewById(R.id.ll_argument_layout));
        // The argument dialog must list the goods number JX-5001, and dialogShows finds it in
        // whichever showing dialog holds it.
        await(() -> dialogShows("JX-5001"));
        assertTrue(dialogShows("JX-5001"));
    }

    @Test
    public void searchKeywordNarrowsTheListAndEmptyKeywordIsRefused() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        // With the box still empty, the search action must start nothing.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());

        edit.setText("衬衫");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A non-empty keyword starts GoodsListActivity, and that same intent then builds the list
        // screen.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get();
        View root = list.getWindow().getDecorView();
        await(() -> hasText(root, "纯棉白衬衫"));
        // The word 衬衫 keeps 纯棉白衬衫 and leaves 直筒牛仔裤 out.
        assertTrue(!hasText(root, "直筒牛仔裤"));

        // searching again inside the list shows the new word's goods
        ((EditText) list.findViewById(R.id.search_edit)).setText("牛仔");
        // The list's own search icon runs the new word in place of the old one.
        click(list.findViewById(R.id.iv_search));
        await(() -> hasText(root, "直筒牛仔裤"));
        assertFalse(hasText(root, "纯棉白衬衫"));
    }

    /** Opens the goods list of class 100 and its filter drawer. */
    private Activity openFilterDrawer() {
        Activity list = start("GoodsListActivity?param_gcid=100");
        View root = list.getWindow().getDecorView();
        // Both goods of class 100 must show, and the drawer's min-price field must already exist,
        // before the drawer is opened.
        await(() -> hasText(root, "纯棉白衬衫") && hasText(root, "法式碎花连衣裙") && list.findViewById(R.id.et_min_price) != null);
        // Lets the screen's pending loads answer, so none rebinds the list while the drawer is in
        // use.
        backend.settle();
        click(list.findViewById(R.id.sort_button_filter));
        // the drawer slides in as frames are drawn (each draw steps its scroll)
        DrawerLayout drawer = list.findViewById(R.id.drawer_layout);
        // Each check calls computeScroll once, which advances the slide, and repeats until the
        // right-hand drawer reports open.
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
        return list;
    }

    @Test
    public void filterDrawerPriceRangeNarrowsTheList() {
        Activity list = openFilterDrawer();
        View root = list.getWindow().getDecorView();
        ((EditText) list.findViewById(R.id.et_min_price)).setText("70");
        ((EditText) list.findViewById(R.id.et_max_price)).setText("95");
        // tv_sure applies the range taken from the two fields.
        click(list.findViewById(R.id.tv_sure));
        // 59.00 is out of 70–95, 89.00 in
        await(() -> !hasText(root, "纯棉白衬衫") && hasText(root, "法式碎花连衣裙"));
    }

    @Test
    public void filterDrawerMinimumPriceAloneNarrowsTheList() {
        Activity list = openFilterDrawer();
        View root = list.getWindow().getDecorView();
        // no highest price: every goods from 70 up
        ((EditText) list.findViewById(R.id.et_min_price)).setText("70");
        // Only the lowest price is set, and the highest-price field is left empty.
        click(list.findViewById(R.id.tv_sure));
        await(() -> !hasText(root, "纯棉白衬衫") && hasText(root, "法式碎花连衣裙"));
    }

    @Test
    public void specChoiceGoesToCartAndBuyNowButNoStockSizeCannotBeChosen() {
        // A user is logged in before the cart and buy steps.
        logIn();
        Activity detail = openDetail("50013");
        click(detail.findViewById(R.id.ll_spec_layout));
        // The spec dialog is the latest dialog shown. It is kept so the same instance can be
        // checked after reopening.
        Dialog spec = ShadowDialog.getLatestDialog();
        RecyclerView sizes = spec.findViewById(R.id.recycler_view_size);
        // Both size rows of colour 蓝色 must be bound before their buttons are read.
        await(() -> sizes.getChildCount() == 2);
        // colour 蓝色: size S has 10 in stock, size M none
        assertFalse(sizes.getChildAt(1).findViewById(R.id.iv_add).isEnabled());
        click(sizes.getChildAt(0).findViewById(R.id.iv_add));
        // After one tap on add, the in-stock row's count reads 1.
        assertEquals("1", ((TextView) sizes.getChildAt(0).findViewById(R.id.et_count)).getText().toString());

        click(spec.findViewById(R.id.tv_add));
        // The cart add reports 添加成功 as a toast once the backend answers.
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        click(detail.findViewById(R.id.ll_spec_layout));
        // Tapping the spec row again shows the same Dialog object.
        assertTrue(spec.isShowing());
        click(spec.findViewById(R.id.tv_buy));
        // Buying closes the dialog before the next screen starts.
        await(() -> !spec.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // One more idle lets the start happen. The settlement intent is then read from the
        // application's queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettlementOrderActivity.class.getName(), next.getComponent().getClassName());
        // The goods id 50013 must appear among the settlement extras, matched on their string
        // form.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("50013"));
    }

    /** Each size row of the spec dialog shows its own price (纯棉白衬衫: M 59.00, L 62.00). */
    @Test
    public void specSizeRowsShowTheirOwnPrices() {
        Activity detail = openDetail("50021");
        click(detail.findViewById(R.id.ll_spec_layout));
        // The size list is read from the latest dialog, without keeping the dialog itself.
        RecyclerView sizes = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_size);
        await(() -> sizes.getChildCount() == 2);
        assertEquals("¥59.00", ((TextView) sizes.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("¥62.00", ((TextView) sizes.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void shareCopiesTheGoodsLink() {
        Activity detail = openDetail("50011");
        click(detail.findViewById(R.id.iv_share));
        // The share dialog's copy entry must show 复制成功 at once and put the goods link on the
        // clipboard.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy_url));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the link's end is fixed: it must close with this goods' id parameter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("param_goodsid=50011"));
    }

    @Test
    public void goodsPosterShowsNoStoreBoxes() {
        Activity detail = openDetail("50011");
        click(detail.findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_creat_placard));
        // The poster screen is built from the intent that the share dialog's poster entry started.
        Activity poster = Robolectric.buildActivity(ShopShareCreatePlacardActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Each view id in StoreJobsTest.STORE_BOXES must be hidden here. isShown is false when the
        // view or any ancestor is not visible.
        for (int box : StoreJobsTest.STORE_BOXES) {
            assertFalse(poster.findViewById(box).isShown());
        }
    }

    @Test
    public void downloadMaterialShowsImageAndVideoTabs() {
        // goods 5002 has a video (seed), so its material has a video tab to reach
        Activity detail = openDetail("50021");
        // tv_image_download starts DownloadPrintActivity, which is then built from that intent.
        click(detail.findViewById(R.id.tv_image_download));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        Activity download = Robolectric.buildActivity(DownloadPrintActivity.class, intent).setup().get();
        TabLayout tabs = download.findViewById(R.id.tab_layout);
        // The material screen must reach exactly two tabs before they are used.
        await(() -> tabs.getTabCount() == 2);
        assertTrue(tabs.isShown());
        // The TabLayout's child 0 is its tab strip, and the strip's child 1 is the second tab.
        // Tapping it must bring up a shown detail_player.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        await(() -> download.findViewById(R.id.detail_player) != null && download.findViewById(R.id.detail_player).isShown());
    }

    @Test
    public void downloadMaterialSurvivesRecreation() {
        Activity detail = openDetail("50021");
        click(detail.findViewById(R.id.tv_image_download));
        // The controller is kept, not just the activity, so recreate() can be called on it later.
        ActivityController<DownloadPrintActivity> download = Robolectric.buildActivity(DownloadPrintActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        await(() -> ((TabLayout) download.get().findViewById(R.id.tab_layout)).getTabCount() == 2);
        // a rotation rebuilds the screen with its material tabs
        download.recreate();
        // download.get() now returns the rebuilt activity, so the wait reads the new screen's
        // tabs.
        await(() -> ((TabLayout) download.get().findViewById(R.id.tab_layout)).getTabCount() == 2);
    }

    @Test
    public void feedbackNeedsReasonThenIsSent() {
        logIn();
        Activity detail = openDetail("50011");
        click(detail.findViewById(R.id.tv_info_feedback));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_ok));
        // With the reason box empty, tv_ok is refused at once with a toast, and no wait is needed.
        assertEquals("请补充纠错原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.editText)).setText("价格与实际不符");
        click(dialog.findViewById(R.id.tv_ok));
        // With a reason filled in, the report is sent and 提交成功 shows when the backend answers.
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void distributeAddsGoodsOnceAndListsIt() {
        logIn();
        Activity detail = openDetail("50011");
        click(detail.findViewById(R.id.tv_join_distribution));
        // The first join must report success in a dialog.
        await(() -> dialogShows("商品已成功加入铺货，请前往网页端操作"));
        click(detail.findViewById(R.id.tv_join_distribution));
        // A second join of the same goods must be answered with the already-added message.
        await(() -> dialogShows("该商品已在铺货商品中，不需要重复添加！"));
        // Router builds the distribution list's intent from its screen name, and the list must
        // then hold the goods just added.
        Intent intent = Router.buildIntent(RuntimeEnvironment.getApplication(), "BatchDistrbutionListActivity");
        View list = Robolectric.buildActivity(BatchDistrbutionListActivity.class, intent).setup().get().getWindow().getDecorView();
        await(() -> hasText(list, "法式碎花连衣裙"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void myCommentsListed() {
        logIn();
        Intent intent = Router.buildIntent(RuntimeEnvironment.getApplication(), "MyCommentListActivity");
        View list = Robolectric.buildActivity(MyCommentListActivity.class, intent).setup().get().getWindow().getDecorView();
        // Waits for both the comment text and the goods picture, as a loaded picture can change
        // the row's height.
        await(() -> hasText(list, "面料很好，颜色正。") && ((ImageView) list.findViewById(R.id.iv_goods_image)).getDrawable() != null);
        // with the goods picture loaded, the goods name and price still lie within the window
        int[] at = new int[2];
        findText(list, "89.00").getLocationInWindow(at);
        // The price's bottom edge, in window coordinates, must not pass the decor view's height.
        assertTrue(at[1] + findText(list, "89.00").getHeight() <= list.getHeight());
        // a pull-down binds the row again: the comment still shows its own four photos, not eight
        find(list, MyCommentListView.class).onPtrRefresh();
        // settle lets the refresh's request answer and the row rebind before the photos are
        // counted.
        backend.settle();
        assertEquals(4, ((ImageGridView) list.findViewById(R.id.gv_images)).getImages().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void followedStoreShowsOnHomeFollowPage() {
        logIn();
        // following no store yet, the page offers the hot stores to follow
        View before = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // The 关注 tab label appears once the home screen is built, and tapping it opens the follow
        // page.
        await(() -> findText(before, "关注") != null);
        click(findText(before, "关注"));
        await(() -> hasText(before, "锦绣服饰") && hasText(before, "蓝湾男装"));
        // The detail of goods 50031 holds the follow button used here.
        Activity detail = openDetail("50031");
        click(detail.findViewById(R.id.btn_follow));
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second MainActivity is built so the follow page loads again after the follow.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, "关注") != null);
        click(findText(root, "关注"));
        // Waits for the store name, the price 129.00 and a drawable in the iv_icon beside the
        // name, as a loaded icon can move what follows.
        await(() -> hasText(root, "蓝湾男装") && hasText(root, "129.00")
                && ((ImageView) ((View) findText(root, "蓝湾男装").getParent()).findViewById(R.id.iv_icon)).getDrawable() != null);
        // the store's picture is small: its name and its first goods lie on the first screen, above the tab bar
        int[] bar = new int[2];
        int[] price = new int[2];
        main.findViewById(R.id.main_nav_bar).getLocationOnScreen(bar);
        findText(root, "129.00").getLocationOnScreen(price);
        // On-screen coordinates: the price's bottom must be at or above the nav bar's top.
        assertTrue(price[1] + findText(root, "129.00").getHeight() <= bar[1]);
    }

    private static boolean dialogShows(String text) {
        // Only dialogs still showing count, so one that was shown and then dismissed does not
        // match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the detail screen directly from GoodsDetailActivity.getIntent and waits until the
     * title view exists and has text.
     */
    private static Activity openDetail(String goodsId) {
        Intent intent = GoodsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), goodsId);
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        await(() -> detail.findViewById(R.id.tv_goods_title) != null
                && ((TextView) detail.findViewById(R.id.tv_goods_title)).getText().length() > 0);
        return detail;
    }


    /** Clicks after the main looper has run, so ButterKnife's debounced listeners take the click. */
    private static void click(View view) {
        // A view with no click listener fails here with an assertion, rather than taking a tap
        // that does nothing.
        assertTrue(view.hasOnClickListeners());
        tap(view);
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // Up to 250 rounds of a main-looper idle plus a 20 ms real sleep, about 5 s, before the
        // final assert.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The failure message adds the latest toast, the current user and the erp_token setting,
        // to show the state when the condition never held.
        assertTrue("timed out; toast " + ShadowToast.getTextOfLatestToast() + " user=" + LoginManager.getCurrentUser() + " erp=" + com.jalrator.textile.common.setting.SettingManager.getString("erp_token"), done.getAsBoolean());
    }
}
