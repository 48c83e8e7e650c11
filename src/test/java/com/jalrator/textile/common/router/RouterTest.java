package com.jalrator.textile.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.textile.common.h5.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Route names, Home.* aliases, apphref links and http links open their screens. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void namesAliasesAppHrefsAndHttpLinksOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();

        // an apphref link: the route picks the screen, each query pair becomes a decoded String extra
        assertTrue(Router.open(app, "apphref://GoodsListActivity?param_gcid=3&param_keyword=%E8%A1%AC%E8%A1%AB"));
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3", goods.getStringExtra("param_gcid"));
        assertEquals("衬衫", goods.getStringExtra("param_keyword"));
        assertTrue((goods.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // an alias opens its target with the alias's query, a pair of the link overrides it
        assertTrue(Router.open(app, "Home.Cart"));
        Intent cart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("3", cart.getStringExtra("INDEX"));
        assertEquals("0", Router.buildIntent(app, "Home.Mine?INDEX=0").getStringExtra("INDEX"));

        // names registered by the user module (UserRouter) and names written in another case (H5 pushpage)
        assertEquals(LoginActivity.class.getName(),
                Router.buildIntent(app, Router.route("LoginActivity")).getComponent().getClassName());
        assertEquals("GoodsListActivity", RouterHelper.getRouteName("goodslistactivity"));

        // an http link opens the H5 screen with the whole URL
        assertTrue(Router.open(app, "https://m.textile-shop.example/page?a=1&b=2"));
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://m.textile-shop.example/page?a=1&b=2", h5.getStringExtra("phtml5url"));

        // an unknown name opens nothing
        assertFalse(Router.open(app, "apphref://NoSuchActivity?x=1"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
