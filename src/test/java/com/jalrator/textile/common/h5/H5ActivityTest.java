/*
 * Opens H5Activity through a Router intent for an http URL on the BackendRule server and checks
 * the URL that the WebView loads. It then takes the page's JSActionInterface from the WebView's
 * "control" interface and checks screen pushes, a toast, both alert answers and the two goback
 * outcomes on that one page.
 */
package com.jalrator.textile.common.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.CommonWevView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An http link opens the H5 screen; the page's "control" bridge drives the app and its alert answers the page (called directly: no JS here). */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void pageLoadsWithAppParamsAndItsBridgeOpensScreens() {
        Context app = RuntimeEnvironment.getApplication();
        // The URL already has a query (isshare=1, expected to show the share icon), so the app's
        // own parameters must be appended after '&'.
        String url = "http://127.0.0.1:" + backend.server().port() + "/h5/help?isshare=1";
        H5Activity page = Robolectric.buildActivity(H5Activity.class, Router.buildIntent(app, url)).setup().get();
        WebView web = (WebView) ((CommonWevView) page.findViewById(R.id.web_view)).getView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(url + "&") && loaded.contains("isfrom=androidapp"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_share).getVisibility());

        JSActionInterface control = (JSActionInterface) shadowOf(web).getJavascriptInterface("control");
        // The route name is lower case and the second argument is a query string; the started
        // intent should carry param_gcid as the String extra "5".
        control.pushpage("goodslistactivity", "param_gcid=5");
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5", goods.getStringExtra("param_gcid"));

        control.hudshow("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // Each alert answers by loading javascript:onAlertClick with its callback id, plus '0' for
        // the cancel button or '1' for the ok button.
        control.alertTip("cb8", "提示", "删除这条地址？", "取消", "删除");
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals("javascript:onAlertClick('cb8','0')", shadowOf(web).getLastLoadedUrl());
        control.alertTip("cb9", "提示", "删除这条地址？", "取消", "删除");
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("javascript:onAlertClick('cb9','1')", shadowOf(web).getLastLoadedUrl());

        // goback("100") is expected to start MainActivity, and goback("10") to finish the page.
        control.goback("100");
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        control.goback("10");
        assertTrue(page.isFinishing());
    }
}
