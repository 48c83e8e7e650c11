package com.dorrodor.textile.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.R;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/** Steps shared by the screen tests: opening screens, logging in, taps and bounded waits on the main looper. */
public final class Ui {
    private Ui() {
    }

    /**
     * Taps a view as a user can: once the pending layout has run, the view must be shown with a width and a height.
     * Then lets the main thread run (ButterKnife takes one tap per main-loop pass).
     */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " has no size (" + v.getWidth() + "x" + v.getHeight() + ")", v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the words part where a shown text view lays them out, as a finger would (a link there answers); needs GraphicsMode NATIVE. */
    public static void tapText(TextView v, String part) {
        shadowOf(Looper.getMainLooper()).idle();
        int at = v.getText().toString().indexOf(part);
        assertTrue("\"" + part + "\" is not in \"" + v.getText() + "\"", at >= 0);
        assertTrue(part + " is not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        Layout layout = v.getLayout();
        int middle = at + part.length() / 2;
        int line = layout.getLineForOffset(middle);
        float x = v.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle);
        float y = v.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread and the clock run until done holds, for about five seconds at most. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until done holds, and fails when it still does not after five seconds. */
    public static void assertEventually(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (!done.call() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", done.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen of a route link, checking that the route names that screen. */
    public static <T extends Activity> T open(Class<T> type, String link) {
        Intent intent = Router.buildIntent(RuntimeEnvironment.getApplication(), link);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs the seed user in through the login screen. */
    public static void logIn() {
        LoginManager.logout();
        LoginActivity a = open(LoginActivity.class, "LoginActivity");
        ((TextView) a.findViewById(R.id.edit_user_name)).setText("13800000001");
        ((TextView) a.findViewById(R.id.edit_password)).setText("abc12345");
        tap(a.findViewById(R.id.iv_select_arrangement));
        tap(a.findViewById(R.id.tv_sure));
        waitFor(a::isFinishing);
        assertTrue(LoginManager.isLoggedIn());
    }

    /** Opens the screen a route link names, with the link's extras, as the app's router would. */
    public static Activity start(String link) {
        Intent intent = Router.buildIntent(RuntimeEnvironment.getApplication(), link);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown view of the type under v (v itself included), or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view under v whose text is text, or null. */
    public static View findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether v shows with a size within the bounds of its container on the screen. */
    public static boolean inside(View v, View container) {
        int[] at = new int[2];
        int[] bounds = new int[2];
        v.getLocationInWindow(at);
        container.getLocationInWindow(bounds);
        return v.getHeight() > 0 && at[1] >= bounds[1] && at[1] + v.getHeight() <= bounds[1] + container.getHeight();
    }

    /** The list row (its RecyclerView's child) that holds v. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static boolean hasText(View v, String text) {
        return findText(v, text) != null;
    }
}
