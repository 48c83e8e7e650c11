/*
 * A Robolectric test of the settings screen, run as one ordered flow. It puts a 5 KiB file in
 * Glide's photo cache, sets the installed versionName to "9.0.0" and logs in through LoginActivity
 * before SettingActivity is built. It then checks the cache size text and clearing it, the version
 * check toast, and the sign-out confirmation that ends the session.
 */
package com.dorrodor.textile;

import static com.dorrodor.textile.testing.Ui.assertEventually;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;
import com.dorrodor.textile.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen clears the image cache, checks the version and signs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * A new backend rule is made for each test method.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void clearsCacheChecksVersionAndSignsOut() throws Exception {
        // 5 × 1024 = 5120 bytes, which the screen is expected to show as "5.00KB", that is, bytes
        // over 1024 with two decimals.
        File cached = new File(Glide.getPhotoCacheDir(app), "img.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5 * 1024]);
        }
        // Sets the installed version the screen compares, so it counts as newer than the
        // backend's.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "9.0.0";
        // Logging in first matters: the sign-out button is checked as visible later.
        logIn();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, Router.buildIntent(app, "SettingActivity")).setup().get();
        TextView cacheSize = settings.findViewById(R.id.bar_clea).findViewById(R.id.sub_title);
        assertEquals("5.00KB", cacheSize.getText().toString());
        Ui.tap(settings.findViewById(R.id.bar_clea));
        // Lets the clear's posted work finish before the size text is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0M", cacheSize.getText().toString());
        assertEquals(settings.getString(R.string.clear_cache), ShadowToast.getTextOfLatestToast());

        // the installed version is newer than the backend's
        Ui.tap(settings.findViewById(R.id.bar_check_update));
        shadowOf(Looper.getMainLooper()).idle();
        // The version answer arrives asynchronously, so the toast is polled for.
        assertEventually(() -> "您当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // sign-out asks first, then the backend and the app end the session
        View signOut = settings.findViewById(R.id.btn_out_login);
        assertEquals(View.VISIBLE, signOut.getVisibility());
        Ui.tap(signOut);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the confirmation opened by the sign-out tap.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(Ui.hasText(confirm.getWindow().getDecorView(), "确定退出登录吗？"));
        Ui.tap(confirm.findViewById(R.id.tv_ok));
        // Confirming ends the session: the screen finishes, the current user is null and the
        // logged-out flag holds.
        assertEventually(settings::isFinishing);
        assertNull(LoginManager.getCurrentUser());
        assertTrue(LoginManager.isLoggedOut());
    }

    /**
     * Logs the seed user in through the real login screen.
     */
    private static void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc12345");
        // ButterKnife takes one tap per pass of the main loop
        Ui.tap(login.findViewById(R.id.iv_select_arrangement));
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(login.findViewById(R.id.tv_sure));
        // Waits for both the session and the login screen finishing, so its last request's answer
        // does not land during the settings steps.
        assertEventually(() -> LoginManager.isLoggedIn() && login.isFinishing());
    }
}
