/*
 * Exercises the security screens as the logged-in user: a safety check leading to a phone change,
 * binding a phone directly, confirming a scan login, and setting or changing the pay password.
 * sendCode taps a screen's send view and reads back the code MallServer recorded for that phone,
 * so a test can enter that code or a value made to differ. Screens are opened by route or built
 * from the intent that the previous screen started.
 */
package com.dorrodor.textile.user;

import static com.dorrodor.textile.testing.Ui.assertEventually;
import static com.dorrodor.textile.testing.Ui.open;
import static com.dorrodor.textile.testing.Ui.tap;
import static com.dorrodor.textile.testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.dorrodor.textile.user.activities.AccountActivity;
import com.dorrodor.textile.user.activities.AuthorizedLoginActivity;
import com.dorrodor.textile.user.activities.BindPhoneActivity;
import com.dorrodor.textile.user.activities.NewUpdatePayPasswordActivity;
import com.dorrodor.textile.user.activities.SafetyCheckActivity;
import com.dorrodor.textile.user.activities.UpdatePayPasswordActivity;
import com.dorrodor.textile.user.service.AccountManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import stubs.backend.MallServer;

/** Safety check and phone change, scan-to-login, pay password. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class UserSecurityTest {
    /**
     * The phone the logged-in user starts with. The codes for the safety check and for the pay
     * password are read for it.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public BackendRule backend = new BackendRule();

    /** Taps a send-code view and returns the code the backend sent to phone. */
    static String sendCode(Activity a, int id, String phone) {
        // Keeps the last code, which may be null, so a new code can be told apart. Waiting for a
        // change means the old code is never returned.
        String before = MallServer.lastSmsCode(phone);
        tap(a.findViewById(id));
        waitFor(() -> !Objects.equals(before, MallServer.lastSmsCode(phone)));
        // Fails the test here if no new code arrived while waiting.
        assertFalse(Objects.equals(before, MallServer.lastSmsCode(phone)));
        return MallServer.lastSmsCode(phone);
    }

    static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Before
    public void login() {
        Ui.logIn();
    }

    @Test
    public void safetyCheckThenChangePhone() {
        // the account screen's "手机号" row leads to the safety check
        AccountActivity account = open(AccountActivity.class, "AccountActivity");
        waitFor(() -> Ui.hasText(account.getWindow().getDecorView(), "手机号"));
        View row = Ui.findText(account.getWindow().getDecorView(), "手机号");
        // The text view itself has no click listener, so the loop walks up to the first ancestor
        // that has one, which is the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent toCheck = shadowOf(account).getNextStartedActivity();
        assertEquals(SafetyCheckActivity.class.getName(), toCheck.getComponent().getClassName());
        SafetyCheckActivity check = Robolectric.buildActivity(SafetyCheckActivity.class, toCheck).setup().get();
        // Enters a code that differs from the last one sent: 111111 when that was 000000,
        // otherwise 000000. Filling the input alone triggers the check, and no submit view is
        // tapped.
        text(check, R.id.v_code_input, "000000".equals(MallServer.lastSmsCode(PHONE)) ? "111111" : "000000");
        assertEventually(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(check.isFinishing());

        // The real code makes the check finish and start the bind screen.
        String code = sendCode(check, R.id.v_send_code, PHONE);
        text(check, R.id.v_code_input, code);
        waitFor(check::isFinishing);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        String newPhone = "13900000077";
        text(bind, R.id.edit_user_name, newPhone);
        String newCode = sendCode(bind, R.id.tv_send_code, newPhone);
        text(bind, R.id.edit_check_code, newCode);
        // With the agreement unticked, the bind is refused and the screen stays open.
        tap(bind.findViewById(R.id.tv_sure));
        assertFalse(bind.isFinishing());
        tap(bind.findViewById(R.id.iv_select_arrangement));
        tap(bind.findViewById(R.id.tv_sure));
        waitFor(bind::isFinishing);
        // The current user now carries the new phone.
        assertEquals(newPhone, LoginManager.getCurrentUser().getMember_mobile());
    }

    @Test
    public void plainBindSetsThePhoneOfTheLoggedInUser() {
        BindPhoneActivity bind = open(BindPhoneActivity.class, "BindPhoneActivity");
        // Reuses the agreement-link check from the login tests.
        UserLoginTest.agreementsOpenApart(bind);
        String newPhone = "13600001111";
        text(bind, R.id.edit_user_name, newPhone);
        text(bind, R.id.edit_check_code, sendCode(bind, R.id.tv_send_code, newPhone));
        tap(bind.findViewById(R.id.iv_select_arrangement));
        tap(bind.findViewById(R.id.tv_sure));
        waitFor(bind::isFinishing);
        assertTrue(bind.isFinishing());

        // getUserInfo reloads the user and replaces the stored object. The wait compares
        // references, so it ends once a new user object is stored. The name must still be "demo".
        User before = LoginManager.getCurrentUser();
        AccountManager.getUserInfo();
        waitFor(() -> LoginManager.getCurrentUser() != before);
        assertEquals(newPhone, LoginManager.getCurrentUser().getMember_mobile());
        assertEquals("demo", LoginManager.getCurrentUser().getMember_name());
    }

    @Test
    public void scanLoginConfirmClosesScreen() {
        AuthorizedLoginActivity empty = open(AuthorizedLoginActivity.class, "AuthorizedLoginActivity");
        // Without a unique_code parameter, the confirm is refused by a toast and the screen stays
        // open.
        tap(empty.findViewById(R.id.tv_confirm_auth));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("授权码为空", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        AuthorizedLoginActivity scan = open(AuthorizedLoginActivity.class, "AuthorizedLoginActivity?unique_code=pc-42");
        // Toasts are counted before confirming. With a code, the screen finishes without adding
        // any toast.
        int toasts = ShadowToast.shownToastCount();
        tap(scan.findViewById(R.id.tv_confirm_auth));
        waitFor(scan::isFinishing);
        assertTrue(scan.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void setPayPasswordChecksRepeatAndCode() {
        NewUpdatePayPasswordActivity set = open(NewUpdatePayPasswordActivity.class, "NewUpdatePayPasswordActivity?params_type=0");
        // The repeat differs from the password in its last digit. The mismatch is reported in the
        // tip view under the repeat field, and the test reads that view's text.
        text(set, R.id.edit_password, "246810");
        text(set, R.id.next_edit_password, "246811");
        text(set, R.id.edit_check_code, "1");
        tap(set.findViewById(R.id.tv_sure));
        assertEquals(set.getString(R.string.tip_input_pay_comparison_password),
                ((TextView) set.findViewById(R.id.tv_next_password_error_tip)).getText().toString());

        text(set, R.id.next_edit_password, "246810");
        String code = sendCode(set, R.id.tv_send_code, PHONE);
        // Appending a digit makes the code wrong while it still begins with the right one; for
        // example, 482913 becomes 4829139.
        text(set, R.id.edit_check_code, code + "9");
        tap(set.findViewById(R.id.tv_sure));
        assertEventually(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(set.isFinishing());
        text(set, R.id.edit_check_code, code);
        tap(set.findViewById(R.id.tv_sure));
        waitFor(set::isFinishing);
        assertTrue(set.isFinishing());
    }

    @Test
    public void oldChangePayPasswordNeedsCode() {
        UpdatePayPasswordActivity change = open(UpdatePayPasswordActivity.class, "UpdatePayPasswordActivity");
        // An empty submit first asks for the pay password. With a password entered, it asks for
        // the code. Each refusal is a toast, and the looper is idled so the toast is shown.
        tap(change.findViewById(R.id.tv_sure));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(change.getString(R.string.tip_input_pay_password), ShadowToast.getTextOfLatestToast());
        text(change, R.id.edit_password, "135790");
        tap(change.findViewById(R.id.tv_sure));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(change.getString(R.string.tip_input_code), ShadowToast.getTextOfLatestToast());
        String code = sendCode(change, R.id.tv_send_code, PHONE);
        text(change, R.id.edit_check_code, code);
        tap(change.findViewById(R.id.tv_sure));
        waitFor(change::isFinishing);
        assertTrue(change.isFinishing());
    }
}
