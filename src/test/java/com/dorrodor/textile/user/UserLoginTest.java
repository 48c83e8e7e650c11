/*
 * Drives the login, register, password-reset and login-gate screens under Robolectric, checking
 * toasts, activity results and the user that LoginManager keeps. Every test starts logged out.
 * Screens are opened by route, or built from the intent the screen before them started, so each
 * flow chains from screen to screen as the app starts them. The shared helper fill types the
 * credentials, can tick the agreement, submits and drains the main looper. agreementsOpenApart is
 * reused by the security tests. Codes the backend sent are read back from MallServer, so an SMS or
 * image check can be passed or failed on purpose.
 */
package com.dorrodor.textile.user;

import static com.dorrodor.textile.testing.Ui.assertEventually;
import static com.dorrodor.textile.testing.Ui.tap;
import static com.dorrodor.textile.testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.activities.RegisterActivity;
import com.dorrodor.textile.user.activities.UpdatePasswordActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.Objects;


import stubs.backend.MallServer;

/** Password login, its refusals, the login gate, register, forgotten password and the debug server switch. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void loggedOut() {
        // Runs before every test so each one starts logged out. The gate test needs this, because
        // requireLogin must start the login screen rather than run its action at once.
        LoginManager.logout();
    }



    private LoginActivity openLogin() {
        // The screen is built by route name through Router rather than by class, so the route
        // entry is exercised as well.
        Intent intent = Router.buildIntent(RuntimeEnvironment.getApplication(), "LoginActivity");
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and can be tapped.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Types the name and password and ticks the agreement when agree is true. It then taps the
     * submit view and drains the main looper, so toasts and posted work land before the caller
     * asserts.
     */
    private void fill(Activity a, String name, String password, boolean agree) {
        ((TextView) a.findViewById(R.id.edit_user_name)).setText(name);
        ((TextView) a.findViewById(R.id.edit_password)).setText(password);
        // The agreement view is tapped rather than set. Every caller passes agree true at most
        // once per screen, so it is ticked exactly once.
        if (agree) {
            tap(a.findViewById(R.id.iv_select_arrangement));
        }
        tap(a.findViewById(R.id.tv_sure));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginStoresUserAndReturnsOk() {
        LoginActivity login = openLogin();
        agreementsOpenApart(login);
        fill(login, "13800000001", "abc12345", true);
        // The login answers asynchronously, so the test waits for the screen to finish before it
        // reads RESULT_OK and the user that LoginManager stored.
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("demo", LoginManager.getCurrentUser().getMember_name());
    }

    @Test
    public void emptyFieldsUnagreedAndWrongPasswordAreRefused() {
        LoginActivity login = openLogin();
        // Each refusal is read from the latest toast: an empty account, then an empty password,
        // then valid fields with the agreement left unticked.
        fill(login, "", "abc12345", false);
        assertEquals(login.getString(R.string.tip_input_account), ShadowToast.getTextOfLatestToast());
        fill(login, "13800000001", "", false);
        assertEquals(login.getString(R.string.tip_input_password), ShadowToast.getTextOfLatestToast());
        fill(login, "13800000001", "abc12345", false);
        assertEquals("请阅读并同意用户协议、隐私协议", ShadowToast.getTextOfLatestToast());

        fill(login, "13800000001", "wrong999", true);
        // Once the agreement is ticked, the wrong password is answered with a fourth toast:
        // exactly one more after the three refusals. The screen stays open and nobody is logged
        // in.
        waitFor(() -> ShadowToast.shownToastCount() > 3);
        assertEquals(4, ShadowToast.shownToastCount());
        assertFalse(login.isFinishing());
        assertFalse(LoginManager.isLoggedIn());
    }

    @Test
    public void loginGateOpensLoginThenRunsAction() {
        LoginActivity host = openLogin();
        // A one-element array, so the lambda can set the flag.
        boolean[] ran = {false};
        // While logged out, requireLogin does not run the action. It starts a login screen
        // instead, and its intent is popped here.
        LoginManager.requireLogin(host, () -> ran[0] = true);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ran[0]);

        // The login screen is built from the intent requireLogin started, so the extras it set
        // come through.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        fill(login, "demo", "abc12345", true);
        waitFor(login::isFinishing);
        // The result is fed back by hand because Robolectric does not deliver a finished
        // activity's result to its starter. The action runs once that result arrives.
        shadowOf(host).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(ran[0]);
        ran[0] = false;
        // Now that the user is logged in, the gate runs the action straight away without starting
        // a screen.
        LoginManager.requireLogin(host, () -> ran[0] = true);
        assertTrue(ran[0]);
    }

    /** Taps each agreement name in the screen's agreement line and checks that it opens its own agreement. */
    static void agreementsOpenApart(Activity a) {
        TextView terms = a.findViewById(R.id.tv_arrangement);
        Ui.tapText(terms, "《用户协议》");
        // Each tap's started intent is popped and its ptitle extra is read. The title need not
        // equal the link text: 《隐私政策》 opens 隐私权政策.
        assertEquals("用户协议", shadowOf(a).getNextStartedActivity().getStringExtra("ptitle"));
        Ui.tapText(terms, "《隐私政策》");
        assertEquals("隐私权政策", shadowOf(a).getNextStartedActivity().getStringExtra("ptitle"));
    }

    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void registerWithSmsCodeRefusesWrongCode() {
        LoginActivity login = openLogin();
        // Register is reached through the login screen's link and built from the intent that link
        // started.
        tap(login.findViewById(R.id.tv_register));
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        agreementsOpenApart(reg);
        String phone = "13900000055";
        text(reg, R.id.edit_user_name, phone);
        text(reg, R.id.edit_password, "pw123456");
        // Sending the SMS code first asks for an image code in a dialog. The image loads
        // asynchronously, so its drawable is awaited before the answer is typed.
        tap(reg.findViewById(R.id.tv_send_code));
        Dialog safety = ShadowDialog.getLatestDialog();
        ImageView image = safety.findViewById(R.id.ziv_image);
        waitFor(() -> image.getDrawable() != null);
        ((TextView) safety.findViewById(R.id.et_numer_code)).setText(MallServer.lastImageCaptcha());
        // MallServer keeps the last image code it issued, so the right answer is read from it.
        // Submitting that answer triggers the SMS, so the test polls until a code for this phone
        // is recorded.
        tap(safety.findViewById(R.id.tv_submit));
        waitFor(() -> MallServer.lastSmsCode(phone) != null);
        String code = MallServer.lastSmsCode(phone);

        // Builds a code that surely differs by swapping the first digit: 0 becomes 1 and any other
        // digit becomes 0. For example, 482913 gives 082913 and 031774 gives 131774, and the
        // length stays the same.
        text(reg, R.id.edit_check_code, "0".equals(code.substring(0, 1)) ? "1" + code.substring(1) : "0" + code.substring(1));
        tap(reg.findViewById(R.id.iv_select_arrangement));
        tap(reg.findViewById(R.id.tv_sure));
        // The wrong code is refused by a toast and the screen stays open. assertEventually waits
        // for that toast to appear.
        assertEventually(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(reg.isFinishing());

        // The agreement is still ticked from the last attempt, so only the code is corrected
        // before submitting again.
        text(reg, R.id.edit_check_code, code);
        tap(reg.findViewById(R.id.tv_sure));
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordResetsLoginPassword() {
        LoginActivity login = openLogin();
        // The forgot-password link on the login screen starts the reset screen, which is built
        // from that intent.
        tap(login.findViewById(R.id.tv_update_password));
        UpdatePasswordActivity reset = Robolectric.buildActivity(UpdatePasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        agreementsOpenApart(reset);
        String phone = "13800000001";
        text(reset, R.id.edit_user_name, phone);
        // Keeps the last code for this phone, which may be null, so the wait below ends only once
        // a new code has been sent.
        String before = MallServer.lastSmsCode(phone);
        tap(reset.findViewById(R.id.tv_send_code));
        waitFor(() -> !Objects.equals(before, MallServer.lastSmsCode(phone)));
        text(reset, R.id.edit_password, "newpass88");
        text(reset, R.id.edit_check_code, MallServer.lastSmsCode(phone));
        tap(reset.findViewById(R.id.tv_sure));
        // With the agreement unticked, the submit is refused and the screen stays open.
        assertFalse(reset.isFinishing());
        tap(reset.findViewById(R.id.iv_select_arrangement));
        tap(reset.findViewById(R.id.tv_sure));
        waitFor(reset::isFinishing);
        assertTrue(reset.isFinishing());

        // A fresh login with the new password shows that the reset reached the backend.
        LoginActivity again = openLogin();
        fill(again, phone, "newpass88", true);
        waitFor(again::isFinishing);
        assertTrue(LoginManager.isLoggedIn());
    }

    @Test
    public void debugBuildSwitchesTheServerEnvironment() {
        LoginActivity login = openLogin();
        // In a build that is not debuggable, the environment spinner is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.switchflavorspinner).getVisibility());

        // Marks the app debuggable. The first screen already chose GONE, so a second login screen
        // is opened to pick up the flag.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            android.widget.Spinner spinner = (android.widget.Spinner) openLogin().findViewById(R.id.switchflavorspinner);
            assertEquals(View.VISIBLE, spinner.getVisibility());
            // Selecting position 3 and idling the looper runs the spinner's listener. Per the
            // asserts, this sets Config.environment and the "Flavor" setting to "test2".
            spinner.setSelection(3);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("test2", com.jalrator.textile.common.config.Config.environment);
            assertEquals("test2", com.jalrator.textile.common.setting.SettingManager.getString("Flavor"));
        } finally {
            // Config.environment is static and can outlive this test, so it is put back to "prod"
            // even when an assert fails.
            com.jalrator.textile.common.config.Config.setEnvironment("prod");
        }
    }
}
