package com.dorrodor.textile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorrodor.textile.testing.BackendRule;
import com.jalrator.textile.common.setting.SettingManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the launcher decides between the guide pages and the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void firstStartShowsGuideThenMainTabs() {
        LaunchingActivity launcher = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(IntroductoryPageActivity.class.getName(), next.getComponent().getClassName());

        LaunchingActivity again = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(true, SettingManager.getBoolean("introduced"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.main_nav_bar));
        assertEquals(5, ((android.view.ViewGroup) main.findViewById(R.id.main_nav_bar)).getChildCount());
    }
}
