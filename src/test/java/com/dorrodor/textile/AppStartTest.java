/*
 * Robolectric tests that follow the start flow across activities by building each one and popping
 * the intent it started from its shadow. The flow depends on the SettingManager flags "introduced"
 * and "isAggress" and on a stored ad picture under the "ADV" preferences. The tests cover first
 * start with declined and then accepted privacy consent, the guide's own consent dialog and last
 * page, and the ad splash countdown carrying a chained link to the main tabs.
 */
package com.dorrodor.textile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.user.activities.PrivacyStateDetailActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.dorrodor.textile.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The program's start: the launcher decides between the guide pages, the ad splash and the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * JUnit builds a new rule for each test method, as a field rule.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void firstStartShowsGuideThenMainTabs() {
        LaunchingActivity launcher = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
        // getNextStartedActivity removes and returns the oldest recorded start, so each call moves
        // on to the next one.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(IntroductoryPageActivity.class.getName(), next.getComponent().getClassName());

        // the privacy consent declined closes the guide, and the next start asks again
        IntroductoryPageActivity guide = Robolectric.buildActivity(IntroductoryPageActivity.class, next).setup().get();
        // The latest dialog here is the consent that the guide shows as it starts.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(com.dorrodor.textile.user.R.id.tv_cancel));
        assertTrue(guide.isFinishing());
        // A fresh launcher still picks the guide, so declining left the start flow unchanged.
        LaunchingActivity declined = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
        next = shadowOf(declined).getNextStartedActivity();
        assertEquals(IntroductoryPageActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(IntroductoryPageActivity.class, next).setup();
        // Accepting consent in this second guide is what lets the next launcher go straight to the
        // main tabs.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(com.dorrodor.textile.user.R.id.tv_ok));

        LaunchingActivity again = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(true, SettingManager.getBoolean("introduced"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Runs work posted to the main looper so the tabs exist before the bar is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.main_nav_bar));
        assertEquals(5, ((android.view.ViewGroup) main.findViewById(R.id.main_nav_bar)).getChildCount());
    }

    @Test
    public void guideAsksPrivacyConsentAndItsLastPageOpensHome() {
        IntroductoryPageActivity guide = Robolectric.buildActivity(IntroductoryPageActivity.class).setup().get();
        // Keeps the last showing dialog whose content carries clickable links.
        Dialog consent = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // a dialog of an earlier test's late answer may show too: the consent is the one with the policy links
            TextView text = dialog.isShowing() ? dialog.findViewById(com.dorrodor.textile.user.R.id.tv_content) : null;
            if (text != null && text.getText() instanceof Spanned
                    && ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length > 0) {
                consent = dialog;
            }
        }
        assertNotNull(consent);

        // the agreement link opens the agreement page
        TextView content = consent.findViewById(com.dorrodor.textile.user.R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Exactly two links are expected; the first is the agreement, which opens
        // PrivacyStateDetailActivity with type "1".
        assertEquals(2, links.length);
        // Calls the span's onClick directly, standing in for a tap on the link text.
        links[0].onClick(content);
        Intent agreement = shadowOf(guide).getNextStartedActivity();
        assertEquals(PrivacyStateDetailActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("1", agreement.getStringExtra("type"));

        Ui.tap(consent.findViewById(com.dorrodor.textile.user.R.id.tv_ok));
        // Accepting stores consent under "isAggress" and closes the dialog.
        assertTrue(SettingManager.getBoolean("isAggress"));
        assertFalse(consent.isShowing());

        // swiped to the last page, the user taps it
        ((ViewPager) guide.findViewById(R.id.viewPager1)).setCurrentItem(2, false);
        // pageViews is read straight from the activity to reach the view inside the third page.
        Ui.tap(guide.pageViews.get(2).findViewById(R.id.first_img));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // once agreed, the guide does not ask again
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(IntroductoryPageActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void adSplashCountsDownToHomeWhichOpensTheChainedLink() {
        // Both flags are preset so the launcher skips the guide, and the stored picture URL makes
        // it choose the ad splash.
        SettingManager.putBoolean("introduced", true);
        SettingManager.putBoolean("isAggress", true);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ADV", 0).edit().putString("PIC", "http://127.0.0.1/ad.png").apply();

        // The link is URI-encoded so it travels as one extra value through the launcher and splash
        // to MainActivity.
        Intent launch = new Intent(app, LaunchingActivity.class)
                .putExtra("_chain_", Uri.encode("apphref://GoodsDetailActivity?param_goodsid=7"));
        LaunchingActivity launcher = Robolectric.buildActivity(LaunchingActivity.class, launch).setup().get();
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AdvertisingActivity.class.getName(), splash.getComponent().getClassName());

        AdvertisingActivity ad = Robolectric.buildActivity(AdvertisingActivity.class, splash).setup().get();
        // Nothing starts right after setup; the splash waits for its countdown.
        assertNull(shadowOf(ad).getNextStartedActivity());
        // idleFor advances the main looper's clock by four seconds, running the countdown's
        // delayed posts until home starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent home = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(ad.isFinishing());

        // 跳过 tapped in the last tick of the countdown opens home once
        AdvertisingActivity skipped = Robolectric.buildActivity(AdvertisingActivity.class, splash).setup().get();
        // Two seconds in, the countdown is at its last tick; the tap and the countdown's own end
        // both fall due, and the null check after one home start proves only one of them starts
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Ui.tap(skipped.findViewById(R.id.tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(skipped).getNextStartedActivity());

        // home opens the link that rode along from the launch intent
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        List<String> started = new ArrayList<>();
        // Drains every start from MainActivity, because it may start other screens besides the
        // goods page; contains is used instead of position.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            started.add(i.getComponent() + " " + i.getStringExtra("param_goodsid"));
        }
        // The collected list is the failure message, so a miss shows what did start.
        assertTrue(started.toString(), started.contains(
                new ComponentName(main, GoodsDetailActivity.class) + " 7"));
    }
}
