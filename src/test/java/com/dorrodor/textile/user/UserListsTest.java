/*
 * Exercises the user's list screens (coupons, red packets, favourites, browse history, message
 * categories and consultation) against the per-test backend, after logging the seed user in.
 * Screens are opened by route link or built from their intent factories, and next follows a tap to
 * the screen it started. showsSoon folds a wait and a check into one result. Some data is seeded
 * through the app's own request classes, with Answer recording success so the test waits before
 * opening the screen that shows it.
 */
package com.dorrodor.textile.user;

import static com.dorrodor.textile.testing.Ui.open;
import static com.dorrodor.textile.testing.Ui.logIn;
import static com.dorrodor.textile.testing.Ui.tap;
import static com.dorrodor.textile.testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.MallConsultActivity;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.dorrodor.textile.user.activities.ActivityCouponListActivity;
import com.dorrodor.textile.user.activities.BrowseListActivity;
import com.dorrodor.textile.user.activities.CouponListActivity;
import com.dorrodor.textile.user.activities.FavoriteListActivity;
import com.dorrodor.textile.user.activities.MessageTypeActivity;
import com.dorrodor.textile.user.activities.PostCouponListActivity;
import com.dorrodor.textile.user.activities.RedPacketListActivity;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.message.MessageTypeListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.CommonWevView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Scanner;

/** Coupons, red packets, favourites, browse history, messages, consultation. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Shown text views only, matched by substring, so "89" also finds a price shown as "89.00".
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the screen shows text and says whether it does. */
    static boolean showsSoon(Activity a, String text) {
        waitFor(() -> shows(a.getWindow().getDecorView(), text));
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The list whose row shows text. */
    static RecyclerView list(Activity a, String text) {
        // findText needs the whole text to match and takes the first shown view. The climb then
        // stops at the nearest RecyclerView above it.
        View v = Ui.findText(a.getWindow().getDecorView(), text);
        while (!(v instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return (RecyclerView) v;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Observer of one of the app's requests, to wait for its answer. */
    static class Answer implements DataMiner.DataMinerObserver {
        /**
         * Volatile because onDataSuccess may run on a thread other than the test thread that polls
         * the flag.
         */
        volatile boolean ok;

        @Override
        public void onDataSuccess(DataMiner miner) {
            ok = true;
        }

        @Override
        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
            // An error leaves ok false, so await fails once its wait runs out.
            return false;
        }

        void await() {
            waitFor(() -> ok);
            assertTrue(ok);
        }
    }

    @Before
    public void login() {
        logIn();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void couponsAndRedPacketsList() {
        // The native graphics mode and the 360×640 dp screen give real text layout, which the
        // line-count checks below rely on.
        CouponListActivity coupons = open(CouponListActivity.class, "CouponListActivity");
        // dates show as the screens print and parse them (the seed holds 1700000000 to 4102444800)
        SimpleDateFormat day = new SimpleDateFormat("yyyy/M/d");
        // The seed's epoch seconds times 1000 give the milliseconds Date takes; they are formatted
        // in the test's default time zone, as the screens format them.
        String start = day.format(new Date(1700000000000L));
        String end = day.format(new Date(4102444800000L));
        tap(coupons.findViewById(R.id.rl_activity_coupon));
        Activity activityCoupons = next(coupons, ActivityCouponListActivity.class);
        assertTrue(showsSoon(activityCoupons, "满200减20"));
        assertTrue(showsSoon(activityCoupons, start + "-" + end));
        // 8 usable coupons, then 4 past their end date: scrolled down to, rows are rebound and a past-date one
        // offers no 去使用 of the coupon it showed before
        RecyclerView usable = list(activityCoupons, "满200减20");
        // Each round scrolls to the current last item again, since the adapter may grow as more
        // rows load, until the last coupon shows.
        waitFor(() -> {
            usable.scrollToPosition(usable.getAdapter().getItemCount() - 1);
            return shows(usable, "满350减35");
        });
        // The leading '-' makes the match hit the end of a "start-end" range, never a start date.
        String past = "-" + day.format(new Date(1704067200000L));
        int pastRows = 0;
        // Only the rows attached now are checked, and pastRows > 0 makes sure at least one
        // past-date row is among them.
        for (int i = 0; i < usable.getChildCount(); i++) {
            View row = usable.getChildAt(i);
            if (shows(row, past)) {
                pastRows++;
                assertFalse(shows(row, "去使用"));
            }
        }
        assertTrue(pastRows > 0);
        // a used coupon's row offers no 去使用
        tap(Ui.findText(activityCoupons.getWindow().getDecorView(), "已使用"));
        assertTrue(showsSoon(activityCoupons, "满100减5"));
        assertFalse(shows(list(activityCoupons, "满100减5"), "去使用"));
        tap(coupons.findViewById(R.id.rl_post_coupon));
        Activity postCoupons = next(coupons, PostCouponListActivity.class);
        assertTrue(showsSoon(postCoupons, "运费券5元"));
        assertTrue(showsSoon(postCoupons, end + "到期"));
        // the row is inflated with no parent: its name and date still take one line each
        View postRow = list(postCoupons, "运费券5元").getChildAt(0);
        assertEquals(1, ((TextView) postRow.findViewById(R.id.tv_coupon_name)).getLineCount());
        assertEquals(1, ((TextView) postRow.findViewById(R.id.tv_expired_date)).getLineCount());
        Activity packets = open(RedPacketListActivity.class, "RedPacketListActivity");
        assertTrue(showsSoon(packets, "新人红包"));
        assertTrue(showsSoon(packets, "使用期限 " + start + " - " + end));
    }

    @Test
    public void favouritesAndBrowseHistoryList() {
        HashMap<String, String> fav = new HashMap<>();
        fav.put("ids", "50011");
        fav.put("fav_type", "goods");
        Answer added = new Answer();
        // execute sends the request and await blocks until success. Fetching the goods detail next
        // is the step that puts it into browse history.
        ZData.create(AccountMiners.class).addFavoritePhp(fav, added).execute();
        added.await();
        Answer viewed = new Answer();
        ZData.create(GoodsMiners.class).getGoodsDetail("50011", viewed).execute();
        viewed.await();

        Activity favourites = Robolectric.buildActivity(FavoriteListActivity.class,
                FavoriteListActivity.getGoodsFavoriteIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(showsSoon(favourites, "法式碎花连衣裙"));
        Activity history = open(BrowseListActivity.class, "BrowseListActivity");
        assertTrue(showsSoon(history, "89"));
        // No request deletes history, so a cell offers no 删除; its tap opens its goods
        View cell = Ui.row(Ui.findText(history.getWindow().getDecorView(), "89.00"));
        assertFalse(shows(cell, "删除"));
        tap(cell);
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void messageTypesAndConsultation() throws Exception {
        // The link "MessageActivity" must route to MessageTypeActivity; open checks that.
        MessageTypeActivity messages = open(MessageTypeActivity.class, "MessageActivity");
        assertTrue(showsSoon(messages, "系统消息"));
        // a category's row is as wide as the list; its tap opens the backend's page of the user's messages of that type
        View system = Ui.row(Ui.findText(messages.getWindow().getDecorView(), "系统消息"));
        assertEquals(((View) system.getParent()).getWidth(), system.getWidth());
        assertEquals("1", ((TextView) system.findViewById(R.id.tv_num)).getText().toString());
        tap(system);
        H5Activity page = next(messages, H5Activity.class);
        // CommonWevView wraps a WebView, and its shadow records the last URL asked for without
        // rendering it.
        String url = shadowOf((WebView) ((CommonWevView) page.findViewById(R.id.web_view)).getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.contains("/message/system?"));
        // Fetches that URL from the local backend over HTTP; the \A delimiter reads the whole body
        // as one token.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("欢迎使用本地测试商城。"));
        // read there, the category counts 0 after a pull-down
        ((MessageTypeListView) messages.findViewById(R.id.data_list_view)).onPtrRefresh();
        waitFor(() -> "0".contentEquals(((TextView) Ui.row(Ui.findText(messages.getWindow().getDecorView(), "系统消息"))
                .findViewById(R.id.tv_num)).getText()));
        assertEquals("0", ((TextView) Ui.row(Ui.findText(messages.getWindow().getDecorView(), "系统消息"))
                .findViewById(R.id.tv_num)).getText().toString());

        MallConsultActivity consult = open(MallConsultActivity.class, "MallConsultActivity");
        ((TextView) consult.findViewById(R.id.et_text)).setText("有现货吗");
        // The sent question must then appear among the screen's shown texts.
        tap(consult.findViewById(R.id.tv_sure));
        assertTrue(showsSoon(consult, "有现货吗"));
    }
}
