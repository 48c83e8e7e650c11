/*
 * Drives the account screens through Robolectric against the backend that BackendRule starts for
 * each test, after @Before logs the seed user in through the login screen. Each test opens a
 * screen by its route link or builds it directly, taps views with Ui.tap, takes the screen that
 * tap started with next, and waits on the main looper until text shows or the user object changes.
 * find collects every view of a type, shown or not, and shows checks shown text views for a
 * substring. The address helpers pick the pager page currently scrolled to and look up its rows by
 * their bound data.
 */
package com.dorrodor.textile.user;

import static com.dorrodor.textile.testing.Ui.open;
import static com.dorrodor.textile.testing.Ui.logIn;
import static com.dorrodor.textile.testing.Ui.tap;
import static com.dorrodor.textile.testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.SettingActivity;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.dorrodor.textile.user.activities.AccountCancellationActivity;
import com.dorrodor.textile.user.activities.AccountInfoActivity;
import com.dorrodor.textile.user.activities.AccountInputActivity;
import com.dorrodor.textile.user.activities.AddressEditActivity;
import com.dorrodor.textile.user.activities.AddressListActivity;
import com.dorrodor.textile.user.activities.NewAddressEditActivity;
import com.dorrodor.textile.user.service.AccountManager;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.mine.MineView;
import com.dorrodor.textile.user.view.newaddress.NewAddressItemView;
import com.dorrodor.textile.user.view.newaddress.NewUserAddressListView;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The Mine tab, account info, addresses and account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Walks depth first, parent before children, and adds every match, including hidden views and
     * matches nested inside a match. Callers filter by isShown or position themselves. It returns
     * out so a new list can be passed inline.
     */
    static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Substring match on shown text views only, so "1000.00" is also found inside a longer label
     * that contains it.
     */
    static boolean shows(Activity a, String text) {
        for (TextView t : find(a.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (t.isShown() && t.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so a second call sees the
     * following start. The target is built from that very intent, so the extras the tapped screen
     * put in reach it.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Before
    public void login() {
        logIn();
    }

    @Test
    public void mineTabShowsUserAndBalance() {
        // Two favourites, one goods and one store, are added through the app's own request class
        // before the tab loads. This lets the tile count below tell the kinds apart, and each add
        // must return a non-null result.
        for (String[] f : new String[][] {{"goods", "50011"}, {"store", "3001"}}) {
            HashMap<String, String> fav = new HashMap<>();
            fav.put("fav_type", f[0]);
            fav.put("ids", f[1]);
            assertNotNull(WalletJobsTest.call(o -> ZData.create(AccountMiners.class).addFavoritePhp(fav, o)));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.findViewById(R.id.main_nav_bar)).getChildAt(4));
        // waitFor gives up silently after its time limit, so the asserts that follow repeat the
        // checks to fail with a message.
        waitFor(() -> shows(main, "账号：demo") && shows(main, "1000.00"));
        assertTrue(shows(main, "账号：demo"));
        assertTrue(shows(main, "张小布"));
        assertTrue(shows(main, "1000.00"));
        // the 收藏 tile counts what it opens: the goods favourites, not the store one
        View favourites = (View) Ui.findText(main.getWindow().getDecorView(), "收藏").getParent();
        // With one goods and one store favourite added above, a count of "1" shows that only the
        // goods one is counted.
        assertEquals("1", ((TextView) favourites.findViewById(R.id.number)).getText().toString());

        // each tile and menu entry opens its screen (the links come from the backend)
        String[][] links = {{"收藏", "FavoriteListActivity?TYPE=0"}, {"足迹", "BrowseListActivity"},
                {"同步订单", "SynchOrderListActivity"}, {"授权店铺", "EmpowerStoreListActivity"}, {"账期支付", "CreditPaymentActivity"},
                {"代发", "DaiFaActivity"}, {"退款售后", "RefundListActivity"}, {"ERP退款", "ErpRefundListActivity"},
                {"投诉", "ComplaintsCenterActivity"}, {"投诉记录", "ComplaintHistoryActivity"}, {"消息", "MessageActivity"},
                {"商城咨询", "MallConsultActivity"}};
        // The first RecyclerView inside the first MineView holds the tiles and menu entries; find
        // keeps tree order, so get(0) is the outermost one.
        RecyclerView mine = find(find(main.getWindow().getDecorView(), MineView.class, new ArrayList<>()).get(0),
                RecyclerView.class, new ArrayList<>()).get(0);
        for (String[] link : links) {
            View v = Ui.findText(mine, link[0]);
            // Rows below the visible part are not bound yet, so the list scrolls 300 px at a time,
            // at most ten times (3000 px in all). It idles after each scroll so new rows lay out
            // before the label is searched again.
            for (int i = 0; v == null && i < 10; i++) {
                mine.scrollBy(0, 300);
                shadowOf(Looper.getMainLooper()).idle();
                v = Ui.findText(mine, link[0]);
            }
            assertTrue(link[0], v != null);
            // The label itself may carry no listener, so the climb reaches the nearest ancestor
            // that has one, as a finger on the label would.
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            tap(v);
            Intent opened = shadowOf(main).getNextStartedActivity();
            // The expected intent is built by the router from the same link. For
            // "FavoriteListActivity?TYPE=0" both intents must carry TYPE "0"; for links without
            // it, both extras are null and still equal.
            Intent expected = Router.buildIntent(main, link[1]);
            assertEquals(link[0], expected.getComponent(), opened.getComponent());
            assertEquals(link[0], expected.getStringExtra("TYPE"), opened.getStringExtra("TYPE"));
        }
    }

    @Test
    public void accountInfoEditsNicknameOnServer() {
        Activity account = open(com.dorrodor.textile.user.activities.AccountActivity.class, "AccountActivity");
        waitFor(() -> shows(account, "支付密码"));
        assertTrue(shows(account, "账户信息"));
        tap(account.findViewById(R.id.rl_user_info));
        AccountInfoActivity info = next(account, AccountInfoActivity.class);
        assertTrue(shows(info, "昵称"));
        tap(info.findViewById(R.id.ll_nickname));

        AccountInputActivity input = next(info, AccountInputActivity.class);
        ((TextView) input.findViewById(R.id.et_input)).setText("布布");
        tap(input.findViewById(R.id.tv_sure));
        // The input screen closes only after its save completes, so the wait has to come before
        // the finishing check.
        waitFor(input::isFinishing);
        assertTrue(input.isFinishing());
        tap(info.findViewById(R.id.ll_ww));
        AccountInputActivity ww = next(info, AccountInputActivity.class);
        ((TextView) ww.findViewById(R.id.et_input)).setText("wangwang_bu");
        tap(ww.findViewById(R.id.tv_sure));
        waitFor(ww::isFinishing);

        // The current user object is kept, a fresh one is requested, and the wait lasts until
        // LoginManager holds a different object. The names checked below therefore come from the
        // server's copy, not from the edited one.
        User before = LoginManager.getCurrentUser();
        AccountManager.getUserInfo();
        waitFor(() -> LoginManager.getCurrentUser() != before);
        assertNotSame(before, LoginManager.getCurrentUser());
        assertEquals("布布", LoginManager.getCurrentUser().getMember_truename());
        // the reloaded user keeps its 旺旺
        assertEquals("wangwang_bu", LoginManager.getCurrentUser().getMember_ww());
        assertTrue(LoginManager.isLoggedIn());
    }

    /** The list of the page shown (the receiver page is the first, the sender page lies right of it). */
    private static RecyclerView receiverList(Activity list) {
        // The pager's scroll offset equals the left edge of the page it shows: 0 for the receiver
        // page, one page width for the sender page.
        int shown = list.findViewById(R.id.view_pager).getScrollX();
        for (View page : find(list.getWindow().getDecorView(), NewUserAddressListView.class, new ArrayList<>())) {
            if (page.getLeft() == shown) {
                // the page shows its list once it has loaded
                List<RecyclerView> lists = find(page, RecyclerView.class, new ArrayList<>());
                // Null while the page has not loaded yet, as the page adds its list only then.
                return lists.isEmpty() ? null : lists.get(0);
            }
        }
        return null;
    }

    private static int count(Activity list) {
        RecyclerView rv = receiverList(list);
        // -1 keeps "no list yet" apart from an empty list (0), so a wait for an exact count cannot
        // pass before loading.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Scrolls the receiver list until the row of name shows; null when there is none. */
    private static NewAddressItemView row(Activity list, String name) {
        RecyclerView rv = receiverList(list);
        // Scrolls to each position in turn and idles 100 ms so rows bind, then matches on each
        // bound row's data rather than its text. It returns the first row whose receiver name
        // matches.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (NewAddressItemView row : find(rv, NewAddressItemView.class, new ArrayList<>())) {
                if (name.equals(row.getData().getTrue_name())) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void addressesAddSetDefaultAndDelete() {
        Activity list = open(com.dorrodor.textile.user.activities.NewAddressListActivity.class, "NewAddressListActivity");
        // The seed holds one receiver address; the count then goes 1, 2 after the add, and 1 after
        // the delete.
        waitFor(() -> count(list) == 1);

        tap(list.findViewById(R.id.tv_add_address));
        NewAddressEditActivity edit = next(list, NewAddressEditActivity.class);
        // Saving the empty form shows the missing-name toast and leaves the screen open.
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.et_address_discriminate)).setText("李四 13900000002 广东省广州市海珠区江南大道5号");
        // The recognise button fills the fields from the one pasted line; waiting for the name
        // field proves it answered before saving.
        tap(edit.findViewById(R.id.tv_address_discriminate));
        waitFor(() -> "李四".equals(((TextView) edit.findViewById(R.id.et_name)).getText().toString()));
        tap(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        waitFor(() -> count(list) == 2);
        assertEquals(2, count(list));

        // editing the saved address shows its region and saves again
        tap(row(list, "李四").findViewById(R.id.tv_edit_address));
        // peekNextStartedActivity waits without taking the intent off the queue, so next can still
        // take it.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        NewAddressEditActivity again = next(list, NewAddressEditActivity.class);
        TextView region = (TextView) again.findViewById(R.id.tv_city);
        waitFor(() -> region.getText().length() > 0);
        assertEquals("广东省 广州市 海珠区", region.getText().toString());
        tap(again.findViewById(R.id.tv_save));
        waitFor(again::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        tap(row(list, "张小布").findViewById(R.id.tv_del_address));
        // The delete asks first in a dialog; tapping its ok button confirms.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> count(list) == 1);
        assertEquals(1, count(list));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());

        // the default is set on the sender page (checkout opens it alone); receiver rows offer no default control
        Activity senders = open(com.dorrodor.textile.user.activities.NewAddressListActivity.class,
                "NewAddressListActivity?address_type=send_address&only_show_self_address_type=1");
        // Opened as the sender page alone, with the seed's single sender address, which starts out
        // as the default.
        waitFor(() -> count(senders) == 1);
        NewAddressItemView sender = row(senders, "张小布");
        assertTrue(sender.getData().isDefaultAddress());
        tap(sender.findViewById(R.id.cb_set_default_address));
        // The row is looked up again on each check, because the list rebinds its rows after the
        // change and an older view may still hold stale data.
        waitFor(() -> {
            NewAddressItemView r = row(senders, "张小布");
            return r != null && !r.getData().isDefaultAddress();
        });
        assertEquals("取消默认地址成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(row(senders, "张小布").getData().isDefaultAddress());
    }

    @Test
    public void oldAddressScreensEditAndList() {
        // The old edit screen is built from its own intent factory for address id "1". The name
        // field showing the seed name means the address has loaded.
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                AddressEditActivity.getIntent(RuntimeEnvironment.getApplication(), "1", "receive_address")).setup().get();
        TextView name = (TextView) edit.findViewById(R.id.et_name);
        waitFor(() -> "张小布".equals(name.getText().toString()));
        // The empty name is tried first to check the validation toast, then a valid name is saved.
        name.setText("");
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("收件人不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("王五");
        tap(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Activity list = open(AddressListActivity.class, "AddressListActivity");
        waitFor(() -> shows(list, "王五"));
        assertTrue(shows(list, "王五"));
        // The region shows as province, city and district joined by single spaces.
        assertTrue(shows(list, "广东省 广州市 海珠区"));
    }

    @Test
    public void accountCancellationLogsOut() {
        // The settings screen is built first so that it is running when the cancellation goes
        // through. It must finish too, after the cancel screen, which has already finished when
        // the tap returns.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AccountCancellationActivity cancel = open(AccountCancellationActivity.class, "AccountCancellationActivity");
        tap(cancel.findViewById(R.id.btn_agree_cancellation));
        assertTrue(cancel.isFinishing());
        waitFor(settings::isFinishing);
        assertTrue(settings.isFinishing());
        assertFalse(LoginManager.isLoggedIn());
    }
}
