package com.dorrodor.textile;

import static com.dorrodor.textile.testing.Ui.assertEventually;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.activities.LiveSearchActivity;
import com.dorrodor.textile.shoppingmall.activities.LiveStreamingActivity;
import com.dorrodor.textile.shoppingmall.view.LiveStreamingListView;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;
import com.dorrodor.textile.testing.Ui;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The main tabs, session upkeep, the live search, version check, the daily notice and the chat's unread count. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void homeRoutesPickTheTabAndCartAsksForLoginWhenLoggedOut() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, Router.buildIntent(app, "Home.StoreClass")).setup();
        MainActivity main = controller.get();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_nav_bar);
        assertTrue(bar.getChildAt(1).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login_tip).getVisibility());

        controller.newIntent(Router.buildIntent(app, "Home.GoodsClass"));
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(1).isSelected());
        Ui.tap(bar.getChildAt(0));
        assertTrue(bar.getChildAt(0).isSelected());

        drainStarted(main);
        Ui.tap(bar.getChildAt(3));
        assertTrue(startedLogin(main));
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(3).isSelected());
    }

    @Test
    public void loggedInShellRefreshesTheErpTokenAndLogsOutWhenTheSessionEnds() {
        logIn();
        String token = SettingManager.getString("erp_token");
        SettingManager.putLong("get_erpToken_time", System.currentTimeMillis() - 7 * 3600 * 1000L);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, Router.buildIntent(app, "Home.Mine")).setup().get();
        assertEventually(() -> !token.equals(SettingManager.getString("erp_token")));
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_nav_bar);
        assertTrue(bar.getChildAt(4).isSelected());
        assertEquals(View.GONE, main.findViewById(R.id.rl_login_tip).getVisibility());
        // the Mine tab's header has loaded the user (a later answer would store the user again)
        assertEventually(() -> hasText(main.getWindow().getDecorView(), "账号：demo"));

        // the backend says the session is gone: the shell logs out and asks for login
        drainStarted(main);
        EventBus.getDefault().post(new NotifyErrorEvent(true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(LoginManager.getCurrentUser());
        assertTrue(startedLogin(main));
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndTheNoticeShowsOnceADay() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Router.buildIntent(app, "Home")).setup().get();
        assertEventually(() -> dialogWithText("发现新版本") != null && dialogWithText("平台公告") != null);
        assertTrue(SettingManager.getLong("NoticeDialogTime") > 0);

        // the notice's button closes it and goes to the Mine tab, which asks a logged-out user to log in
        Dialog notice = dialogWithText("平台公告");
        drainStarted(main);
        Ui.tap(notice.findViewById(R.id.tv_sure));
        assertFalse(notice.isShowing());
        assertTrue(startedLogin(main));

        // later the same day no second notice comes
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class, Router.buildIntent(app, "Home")).setup();
        assertEventually(() -> dialogCount("发现新版本") == 2);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void liveSearchWordFiltersTheLiveListAndLeavesTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Router.buildIntent(app, "Home")).setup().get();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_nav_bar);
        LiveStreamingActivity live = Ui.open(LiveStreamingActivity.class, "LiveStreamingActivity");
        LiveStreamingListView list = (LiveStreamingListView) live.findViewById(R.id.live_streaming_list_view);
        // the 新品 tab lists the newest goods first (tapped once the screen's first loads are in, or one of them could come last)
        assertEventually(() -> list.getData().size() == 3);
        backend.settle();
        Ui.tap(live.findViewById(R.id.tv_new_product));
        assertEventually(() -> list.getData().size() == 3 && "直筒牛仔裤".equals(list.getData().get(0).get_source().getSku_name()));

        // the search page offers every hot keyword; the typed word filters the live list
        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        assertEventually(() -> hasText(search.findViewById(R.id.live_hot_search), "牛仔裤"));
        ((TextView) search.findViewById(R.id.edit_search)).setText("衬衫");
        Ui.tap(search.findViewById(R.id.tv_search));
        assertEventually(() -> list.getData().size() == 1 && "纯棉白衬衫".equals(list.getData().get(0).get_source().getSku_name()));
        assertTrue(bar.getChildAt(0).isSelected());
    }

    @Test
    public void chatUnreadBroadcastIsStoredOnTheUser() {
        logIn();
        Robolectric.buildActivity(MainActivity.class, Router.buildIntent(app, "Home")).setup();
        app.sendBroadcast(new Intent("sobot_unreadCountBrocast").putExtra("noReadCount", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, LoginManager.getCurrentUser().getNews_num());
    }

    /** Logs the seed user in through the login screen. */
    static void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc12345");
        // ButterKnife takes one tap per pass of the main loop
        Ui.tap(login.findViewById(R.id.iv_select_arrangement));
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(login.findViewById(R.id.tv_sure));
        // the login screen finishes after its last request; waiting for the session alone leaves that answer to a later test
        assertEventually(() -> LoginManager.isLoggedIn() && login.isFinishing());
        assertNotEquals(null, LoginManager.getCurrentUser().getKey());
    }

    private static void drainStarted(android.app.Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // skip what was started so far
        }
    }

    /** Whether the login screen is among what the activity started; other starts (e.g. a permission screen) may come between. */
    private static boolean startedLogin(android.app.Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static Dialog dialogWithText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    private static int dialogCount(String text) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += hasText(dialog.getWindow().getDecorView(), text) ? 1 : 0;
        }
        return count;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
