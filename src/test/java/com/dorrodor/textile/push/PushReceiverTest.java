/*
 * Drives PushReceiver.onNotifyMessageOpened with NotificationMessage objects that carry only an
 * extras JSON string, then reads which activities the Robolectric application recorded as started.
 * An app-scheme href routes to the goods detail screen, with its query parameter passed as a
 * string extra. A web href opens H5Activity. Extras without an href, or null extras, start
 * nothing.
 */
package com.dorrodor.textile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.jalrator.textile.common.h5.H5Activity;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An opened notification whose extras carry {"href": ...} opens that screen. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @Test
    public void openedNotificationOpensItsHref() {
        Application app = RuntimeEnvironment.getApplication();
        PushReceiver receiver = new PushReceiver();

        // The query parameter param_goodsid=12 of the app href must arrive on the started intent
        // as the string extra "12".
        receiver.onNotifyMessageOpened(app, message("{\"href\":\"apphref://GoodsDetailActivity?param_goodsid=12\"}"));
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("12", goods.getStringExtra("param_goodsid"));

        receiver.onNotifyMessageOpened(app, message("{\"href\":\"http://m.textile-shop.example/notice/3\"}"));
        assertEquals(H5Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // no href, or no extras at all: nothing opens
        receiver.onNotifyMessageOpened(app, message("{\"type\":\"1\"}"));
        receiver.onNotifyMessageOpened(app, message(null));
        // getNextStartedActivity removes each intent it returns, and the two intents above were
        // already read, so null here means neither of the last two calls started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Only notificationExtras is filled; every other field keeps the default of a new
     * NotificationMessage.
     */
    private static NotificationMessage message(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        return message;
    }
}
