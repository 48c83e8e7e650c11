/*
 * Exercises bank-card binding, real-name authentication, the class-II account (the PingAnClass2
 * screens) and the Jzb account through the screens against the backend replacement, starting each
 * test logged in. The helpers poll the main looper (waitFor), follow started intents into new
 * screens (next, start), find the showing dialog and popup, tap rows by their text, and read sent
 * SMS codes and test-deposit amounts from MallServer. realName stores authentication data through
 * RealNameAuthenticationMiners, so tests can skip the real-name forms. fillClassIIForm and
 * openClassII share the card-number check, bank choice and SMS steps of the class-II forms. Where
 * a wrong code is needed, a test uses "111111" or "000000", whichever differs from the real code.
 */
package com.dorrodor.textile.shoppingmall;

import static com.dorrodor.textile.testing.Ui.open;
import static com.dorrodor.textile.testing.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.shoppingmall.activities.BankAccountActivity;
import com.dorrodor.textile.shoppingmall.activities.BankCardActivity;
import com.dorrodor.textile.shoppingmall.activities.BindingCardVerifyActivity;
import com.dorrodor.textile.shoppingmall.activities.CompanySubmitRealNameActivity;
import com.dorrodor.textile.shoppingmall.activities.FirmBankActivity;
import com.dorrodor.textile.shoppingmall.activities.JzbPersonBusinessBankActivity;
import com.dorrodor.textile.shoppingmall.activities.PersonClass2OpenAccountActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2AccountActivateActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2AccountCardListActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2BindAndAccountActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2BindCardActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2SupportBankListActivity;
import com.dorrodor.textile.shoppingmall.activities.RealNameAuthenticationActivity;
import com.dorrodor.textile.shoppingmall.activities.RealNameAuthenticationDetailActivity2;
import com.dorrodor.textile.shoppingmall.activities.SelectRealNameAuthActivity;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.PingAnCheckUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.MallServer;

/**
 * Bank cards, real-name authentication, the PingAn class-II account and the Jzb account,
 * through the app's screens against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {
    /**
     * This number is typed into the forms and is the key for MallServer.lastSmsCode; codes sent to
     * any other number are not seen by these lookups.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Polls for up to 250 rounds. Each round runs 20 ms of main-looper time, then sleeps 20 ms of
     * real time so background work can finish, about 5 s of looper time plus 5 s of sleep in all.
     * The condition is first checked after one idle step, never before.
     */
    static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends polling early and falls through to the timeout error.
                break;
            }
        }
        // The last toast goes into the failure message, so a screen's error text shows up in the
        // report.
        throw new AssertionError("timed out waiting for " + what + "; toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * A missing id gives a NullPointerException at getText, and a view that is not a TextView
     * gives a ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The next screen of the given class the activity starts (other intents are passed over). */
    static Intent next(Activity a, Class<?> type) {
        // A one-element array lets the lambda hand its result back out.
        final Intent[] found = {null};
        waitFor(type.getSimpleName(), () -> {
            // Each poll pops one recorded intent, and intents for other classes are dropped for
            // good, so a later next call for one of those classes will not find them.
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Activity> T start(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** The dialog shown last that is still showing. */
    static Dialog latestDialog() {
        // Every round scans all dialogs ever shown and keeps the last one still showing, so
        // dismissed dialogs earlier in the history are skipped.
        final Dialog[] found = {null};
        waitFor("dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found[0] = d.isShowing() ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a send-code button and waits until the code is sent and the screen has its answer. */
    static String sendCode(View button) {
        // The code stored before the tap; the new code must differ from it, so a resend that
        // happened to produce the same code would time out.
        String before = MallServer.lastSmsCode(PHONE);
        // Clearing old toasts means showedToast can match only a toast shown after this tap.
        ShadowToast.reset();
        tap(button);
        String sent = RuntimeEnvironment.getApplication().getString(R.string.tip_send_code_suc);
        // Both conditions must hold: a new code reached MallServer, and the screen showed the
        // send-success string as a toast.
        waitFor("sms", () -> MallServer.lastSmsCode(PHONE) != null && !MallServer.lastSmsCode(PHONE).equals(before)
                && ShadowToast.showedToast(sent));
        return MallServer.lastSmsCode(PHONE);
    }

    /** Taps the row showing the text in a view tree (a list row is tapped as its whole row). */
    static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // Climbs from the matching text view to the nearest ancestor that has a click listener,
        // but stops below any RecyclerView, so at most the row itself is tapped; e.g. a label
        // inside a clickable row layout taps that row.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Finds the view showing the text, laying out a tree that is not attached (a popup's list). */
    static View find(View root, String text) {
        // A popup's content is not attached and has zero width, so it is measured 1080 wide and
        // laid out at least 1920 high; that layout lets a RecyclerView inside it create its rows
        // before the search.
        if (!root.isAttachedToWindow() || root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1920));
        }
        return findIn(root, text);
    }

    private static View findIn(View v, String text) {
        // A prefix match: the first TextView in depth-first order whose text starts with the
        // search text wins, so a longer name that begins with it is also a hit.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findIn(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Opens a popup list with the opener (again, until its list has loaded) and picks the row showing the text. */
    static void pickFromPopup(View opener, String text) {
        final PopupWindow[] popup = {null};
        waitFor(text, () -> {
            if (opener != null) {
                // The opener is tapped again each round, so a popup that opened before its list
                // loaded is opened anew. With a null opener, as after typing into a deposit-bank
                // field, only the latest popup is read.
                tap(opener);
            }
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup[0] != null && popup[0].isShowing() && find(popup[0].getContentView(), text) != null) {
                return true;
            }
            // A popup without the row is dismissed so the next tap opens a fresh one; with a null
            // opener it is left open, because nothing could reopen it.
            if (popup[0] != null && opener != null) {
                popup[0].dismiss();
            }
            return false;
        });
        // popup[0] holds the popup from the last round, the one in which the text was found.
        tapText(popup[0].getContentView(), text);
    }

    @Before
    public void login() {
        Ui.logIn();
    }

    private String base() {
        // Built from the port reported by the rule's server, so the image URLs stored below point
        // at this test's backend.
        return "http://127.0.0.1:" + backend.server().port();
    }

    /** Stores real-name data the way the real-name screens submit it (1 personal, 3 enterprise). */
    private void realName(int accountType) {
        ArrayMap<String, Object> m = new ArrayMap<>();
        m.put("accountType", accountType);
        m.put("name", "张三");
        m.put("idCard", "440104199001011234");
        m.put("nation", "汉");
        m.put("sex", "男");
        m.put("issueDate", "2020.01.01");
        m.put("expiryDate", "2040.01.01");
        m.put("occupation", "1");
        m.put("occupationName", "个体工商户");
        m.put("provinceCode", "440000");
        m.put("provinceName", "广东省");
        m.put("cityCode", "440100");
        m.put("cityName", "广州市");
        m.put("countyCode", "440104");
        m.put("countyName", "越秀区");
        m.put("detail", "中山路1号");
        m.put("frontUrl", base() + "/upload/front.jpg");
        m.put("backUrl", base() + "/upload/back.jpg");
        // Licence fields are added for any type other than 1; e.g. type 3 adds the licence name,
        // the credit code and the licence image URL.
        if (accountType != 1) {
            m.put("licenseName", "示例布业有限公司");
            m.put("socialCreditCode", "91440101MA5ABCDE1X");
            m.put("licenseUrl", base() + "/upload/licence.jpg");
        }
        final boolean[] done = {false};
        // Only success sets the flag; on an error it stays false, so the waitFor below times out
        // with the last toast in its message.
        ZData.create(RealNameAuthenticationMiners.class).submitAuthentication2(m, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                done[0] = true;
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
        waitFor("real name", () -> done[0]);
    }

    /** Fills the class-II open-account (or bind-card) form up to the SMS code; returns the code sent. */
    private String fillClassIIForm(Activity form, String cardNo) {
        EditText bankNo = form.findViewById(R.id.et_bank_no);
        bankNo.setText(cardNo);
        // Calling the focus listener by hand with false stands in for leaving the field, which is
        // what starts the card-number check.
        bankNo.getOnFocusChangeListener().onFocusChange(bankNo, false);
        // the form keeps the bank's check of the number (asked for in the background) for its submit
        waitFor("card number checked", () -> checkResult(form) != null);
        type(form, R.id.et_phone_no, PHONE);
        // The bank comes from a popup list, and pickFromPopup reopens it until the list has
        // loaded.
        pickFromPopup(form.findViewById(R.id.tv_select_bank), "中国工商银行");
        tap(form.findViewById(R.id.ctv_check_agreement));
        // The code is returned rather than typed, so callers can first try a wrong one.
        return sendCode(form.findViewById(R.id.tv_get_code));
    }

    /**
     * Reads the private field checkResult by reflection; if that field is renamed or removed,
     * every test using fillClassIIForm fails here with an AssertionError.
     */
    private static Object checkResult(Activity form) {
        try {
            java.lang.reflect.Field field = form.getClass().getDeclaredField("checkResult");
            field.setAccessible(true);
            return field.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the class-II account with a card through the open-account screen. */
    private void openClassII(Intent openScreen, String cardNo) {
        // The screen is built from the caller's intent, so each caller chooses its extras.
        Activity form = Robolectric.buildActivity(PingAnClass2BindAndAccountActivity.class, openScreen).setup().get();
        type(form, R.id.et_message_code, fillClassIIForm(form, cardNo));
        tap(form.findViewById(R.id.tv_sure));
        // The form finishing is taken as the account being opened.
        waitFor("account opened", form::isFinishing);
    }

    @Test
    public void realNameStatusTypeChoiceAndPersonalSubmission() throws Exception {
        // Not authenticated yet
        RealNameAuthenticationActivity status = open(RealNameAuthenticationActivity.class, "RealNameAuthActivity");
        waitFor("status", () -> text(status, R.id.tv_authentication_status).contains("未认证"));
        tap(status.findViewById(R.id.tv_go_authentication));
        // Personal
        SelectRealNameAuthActivity select = start(status, SelectRealNameAuthActivity.class);
        tap(select.findViewById(R.id.rl_select_person_real_name));
        PersonClass2OpenAccountActivity form = start(select, PersonClass2OpenAccountActivity.class);

        // Both sides of the ID card go through the picker and the OCR upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = File.createTempFile("idcard", ".jpg");
        image.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        for (int add : new int[] {R.id.iv_add_id_car_front, R.id.iv_add_id_car_back}) {
            tap(form.findViewById(add));
            // Each add button starts an activity for result, and the test answers it with the temp
            // file's URI as if that image had been picked.
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        }
        // Both delete icons turn visible only after their uploads have finished.
        waitFor("uploads", () -> form.findViewById(R.id.iv_delete_id_car_back).getVisibility() == View.VISIBLE
                && form.findViewById(R.id.iv_delete_id_car_front).getVisibility() == View.VISIBLE);
        type(form, R.id.et_open_account_name, "张三");
        type(form, R.id.et_id_card, "440104199001011234");
        type(form, R.id.et_nation, "汉");
        tap(form.findViewById(R.id.et_id_card_period));
        // Tapping the period field shows a date dialog twice in a row; each one is accepted with
        // the date it already shows.
        for (int i = 0; i < 2; i++) {
            Dialog date = latestDialog();
            assertTrue(date instanceof DatePickerDialog);
            tap(((DatePickerDialog) date).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        pickFromPopup(form.findViewById(R.id.et_id_select_occupation), "个体工商户");
        tap(form.findViewById(R.id.et_id_select_city));
        // The city picker is accepted as shown, and the assertion fixes that default as the full
        // province, city and county text.
        tapText(latestDialog().getWindow().getDecorView(), "确定");
        assertEquals("广东省广州市越秀区", text(form, R.id.et_id_select_city));
        type(form, R.id.et_id_input_address, "中山路1号");
        tap(form.findViewById(R.id.tv_sure));
        waitFor("submitted", form::isFinishing);

        // The status screen follows the change
        waitFor("authenticated", () -> text(status, R.id.tv_authentication_status).contains("已认证"));
        assertEquals("认证类型：个人认证", text(status, R.id.tv_authentication_type));
    }

    @Test
    public void enterpriseSubmissionWithoutLicenceImageIsRefused() {
        CompanySubmitRealNameActivity form = open(CompanySubmitRealNameActivity.class, "CompanySubmitRealNameActivity");
        tap(form.findViewById(R.id.tv_sure));
        assertEquals(form.getString(R.string.open_account_upload_business_licence), ShadowToast.getTextOfLatestToast());
        // Without a licence image the submit stops at the toast, and the form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void realNameDetailShowsImagesForTheSentCodeAndOpensClassIIAccount() {
        realName(1);
        RealNameAuthenticationDetailActivity2 detail = open(RealNameAuthenticationDetailActivity2.class, "RealNameAuthenticationDetailActivity2");
        waitFor("detail", () -> text(detail, R.id.tv_name).equals("张三"));
        // The detail screen shows the address masked after the city.
        assertEquals("广东省广州市******", text(detail, R.id.tv_detail_address));

        // The ID images are released only for the SMS code sent
        tap(detail.findViewById(R.id.iv_id_car_front));
        Dialog codeDialog = latestDialog();
        String code = sendCode(codeDialog.findViewById(R.id.tv_get_code));
        ((TextView) codeDialog.findViewById(R.id.edittext)).setText(code.equals("000000") ? "111111" : "000000");
        tap(codeDialog.findViewById(R.id.tv_sure));
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the dialog open for another try.
        assertTrue(codeDialog.isShowing());
        ((TextView) codeDialog.findViewById(R.id.edittext)).setText(code);
        tap(codeDialog.findViewById(R.id.tv_sure));
        Intent preview = next(detail, PreviewImageActivity.class);
        assertFalse(preview.toUri(0).contains("jm=1"));

        // Open the class-II account; a wrong SMS code is refused
        tap(detail.findViewById(R.id.tv_sure));
        Intent openScreen = next(detail, PingAnClass2BindAndAccountActivity.class);
        // Built directly from the intent the detail screen started, so the form receives the
        // extras that screen chose.
        Activity form = Robolectric.buildActivity(PingAnClass2BindAndAccountActivity.class, openScreen).setup().get();
        String sms = fillClassIIForm(form, "6222020200112233445");
        type(form, R.id.et_message_code, sms.equals("000000") ? "111111" : "000000");
        tap(form.findViewById(R.id.tv_sure));
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        type(form, R.id.et_message_code, sms);
        tap(form.findViewById(R.id.tv_sure));
        waitFor("account opened", form::isFinishing);
    }

    @Test
    public void classIICardsBindListUnbindAndAccountDetails() {
        realName(1);
        openClassII(PingAnClass2BindAndAccountActivity.getIntent(RuntimeEnvironment.getApplication(), "张三", "1", "PC1",
                "440000", "440100", "440104", "中山路1号", "0", "0"), "6222020200112233445");

        // The card list shows the card opened with the account; bind a second card
        PingAnClass2AccountCardListActivity list = open(PingAnClass2AccountCardListActivity.class, "PingAnClass2AccountCardListActivity?name=张三");
        // The card used to open the account is listed.
        waitFor("cards", () -> find(list.getWindow().getDecorView(), "6222020200112233445") != null);
        tap(list.findViewById(R.id.tv_add_card));
        PingAnClass2BindCardActivity bind = start(list, PingAnClass2BindCardActivity.class);
        // Supported banks
        tap(bind.findViewById(R.id.tv_check_bank_list));
        // The supported-bank screen is only checked for a bank name; the binding then goes on in
        // bind.
        Activity banks = start(bind, PingAnClass2SupportBankListActivity.class);
        waitFor("banks", () -> find(banks.getWindow().getDecorView(), "中国建设银行") != null);
        type(bind, R.id.et_message_code, fillClassIIForm(bind, "6217000011112222333"));
        tap(bind.findViewById(R.id.tv_sure));
        waitFor("card bound", bind::isFinishing);

        // A new list built from the same route loads the cards again, now including the second
        // one.
        ActivityController<PingAnClass2AccountCardListActivity> again = Robolectric.buildActivity(PingAnClass2AccountCardListActivity.class,
                Router.buildIntent(RuntimeEnvironment.getApplication(), "PingAnClass2AccountCardListActivity?name=张三")).setup();
        View root = again.get().getWindow().getDecorView();
        waitFor("second card", () -> find(root, "6217000011112222333") != null);
        // Unbind the second card with an SMS code (the first, the account's safe card, cannot be unbound)
        View row = Ui.row(find(root, "6217000011112222333"));
        tap(row.findViewById(R.id.tv_unbind_bank_card));
        Dialog unbind = latestDialog();
        ((TextView) unbind.findViewById(R.id.edittext)).setText(sendCode(unbind.findViewById(R.id.tv_get_code)));
        tap(unbind.findViewById(R.id.tv_sure));
        // The same root is polled, so the open list must drop the row without being reopened.
        waitFor("unbound", () -> find(root, "6217000011112222333") == null);
        assertNotNull(find(root, "6222020200112233445"));

        // The account details show the opened class-II account
        BankAccountActivity details = open(BankAccountActivity.class, "BankAccountActivity");
        waitFor("details", () -> text(details, R.id.tv_person_account_name).startsWith("6230"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_person_account).getVisibility());
        assertEquals("张三", text(details, R.id.tv_person_name));
    }

    @Test
    public void dormantClassIIAccountIsActivatedBySmsCode() {
        realName(1);
        openClassII(PingAnClass2BindAndAccountActivity.getIntent(RuntimeEnvironment.getApplication(), "张三", "1", "PC1",
                "440000", "440100", "440104", "中山路1号", "0", "0"), "6222020200112233445");
        // The backend makes the account dormant only after it has been opened.
        backend.server().makeClassIIAccountDormant(PHONE);
        // Mine offers the activation of the dormant account
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 4 of the nav bar is its fifth item; opening it must raise a dialog that has a code
        // input.
        tap(((ViewGroup) main.findViewById(R.id.main_nav_bar)).getChildAt(4));
        waitFor("activation dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.edittext) != null);
        // The activation screen is then opened by its route, not through that dialog.
        PingAnClass2AccountActivateActivity activate = open(PingAnClass2AccountActivateActivity.class,
                "PingAnClass2AccountActivateActivity?name=张三&mobileNo=" + PHONE);
        String code = sendCode(activate.findViewById(R.id.tv_get_code));
        type(activate, R.id.et_message_code, code.equals("000000") ? "111111" : "000000");
        tap(activate.findViewById(R.id.tv_sure));
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(activate, R.id.et_message_code, code);
        tap(activate.findViewById(R.id.tv_sure));
        // A correct code leads on to the card list and finishes the activation screen.
        next(activate, PingAnClass2AccountCardListActivity.class);
        assertTrue(activate.isFinishing());
    }

    @Test
    public void jzbCardBindSmallAmountVerificationListAndUnbind() {
        // Type 3 stores licence data, which the detail screen then shows.
        realName(3);
        // An enterprise opens the Jzb account (individual business type)
        RealNameAuthenticationDetailActivity2 detail = open(RealNameAuthenticationDetailActivity2.class, "RealNameAuthenticationDetailActivity2");
        waitFor("detail", () -> text(detail, R.id.tv_license_name).equals("示例布业有限公司"));
        tap(detail.findViewById(R.id.tv_sure));
        // tv_right confirms the opening with the type preselected in the dialog; the firm test
        // below checks ct_company_account first.
        tap(latestDialog().findViewById(R.id.tv_right));
        waitFor("jzb opened", detail::isFinishing);

        // No card yet; bind through the Jzb dialog
        ActivityController<BankCardActivity> cards = Robolectric.buildActivity(BankCardActivity.class,
                Router.buildIntent(RuntimeEnvironment.getApplication(), "BankCardActivity")).setup();
        BankCardActivity bankCard = cards.get();
        // The bind button is visible only while no Jzb card is bound.
        waitFor("bind button", () -> bankCard.findViewById(R.id.tv_jzb_go_bind_card).getVisibility() == View.VISIBLE);
        tap(bankCard.findViewById(R.id.tv_jzb_go_bind_card));
        tap(latestDialog().findViewById(R.id.tv_person_bank));
        JzbPersonBusinessBankActivity form = start(bankCard, JzbPersonBusinessBankActivity.class);
        waitFor("form", () -> text(form, R.id.edit_license_name).equals("示例布业有限公司"));
        type(form, R.id.edit_deposit_bank, "工商");
        // With a null opener, the popup raised by typing into the deposit-bank field is searched.
        pickFromPopup(null, "中国工商银行");
        tap(form.findViewById(R.id.btn_confirm_binding));
        // The first confirm, with no card number yet, is refused by a toast.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        String cardNo = "6222020200998877665";
        type(form, R.id.edit_bank_no, cardNo);
        // The code stored before the binding tap, so the check below can prove that a new one was
        // sent.
        String before = MallServer.lastSmsCode(PHONE);
        tap(form.findViewById(R.id.btn_confirm_binding));
        // The test deposit and the texted code confirm the card
        BindingCardVerifyActivity verify = start(form, BindingCardVerifyActivity.class);
        // The verify screen receives the form's unified credit code as idNumber.
        assertEquals(text(form, R.id.tv_unified_credit_code), verify.getIntent().getStringExtra("idNumber"));
        String code = MallServer.lastSmsCode(PHONE);
        assertNotEquals(before, code);
        assertNotNull(MallServer.lastAuthAmount(cardNo));
        // A wrong amount of "0.00" is refused even with the right code; after that the amount
        // MallServer recorded for this card is entered.
        type(verify, R.id.edit_message_code, "0.00");
        type(verify, R.id.edit_order_no, code);
        tap(verify.findViewById(R.id.btn_confirm_binding));
        waitFor("refusal", () -> "验证金额不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(verify, R.id.edit_message_code, MallServer.lastAuthAmount(cardNo));
        tap(verify.findViewById(R.id.btn_confirm_binding));
        waitFor("bound", verify::isFinishing);
        // Binding closes both the verify screen and the form behind it.
        waitFor("form closed", form::isFinishing);

        // The card shows; unbind it
        cards.pause().resume();
        waitFor("card shown", () -> text(bankCard, R.id.tv_jzb_number).equals("7665"));
        tap(bankCard.findViewById(R.id.tv_jzb_untie_card));
        tap(latestDialog().findViewById(R.id.tv_right));
        // Unbinding finishes the card screen; a newly opened one shows the bind button again.
        waitFor("unbound", bankCard::isFinishing);
        BankCardActivity after = open(BankCardActivity.class, "BankCardActivity");
        waitFor("no card", () -> after.findViewById(R.id.tv_jzb_go_bind_card).getVisibility() == View.VISIBLE);
    }

    @Test
    public void firmCardBindGoesToSmallAmountVerification() {
        realName(3);
        RealNameAuthenticationDetailActivity2 detail = open(RealNameAuthenticationDetailActivity2.class, "RealNameAuthenticationDetailActivity2");
        waitFor("detail", () -> text(detail, R.id.tv_license_name).equals("示例布业有限公司"));
        tap(detail.findViewById(R.id.tv_sure));
        Dialog types = latestDialog();
        // ct_company_account selects the company type before the opening is confirmed.
        tap(types.findViewById(R.id.ct_company_account));
        tap(types.findViewById(R.id.tv_right));
        waitFor("jzb opened", detail::isFinishing);

        // The firm entry of the Jzb dialog
        BankCardActivity bankCard = open(BankCardActivity.class, "BankCardActivity");
        waitFor("bind button", () -> bankCard.findViewById(R.id.tv_jzb_go_bind_card).getVisibility() == View.VISIBLE);
        tap(bankCard.findViewById(R.id.tv_jzb_go_bind_card));
        tap(latestDialog().findViewById(R.id.tv_firm_bank));
        FirmBankActivity form = start(bankCard, FirmBankActivity.class);
        waitFor("form", () -> text(form, R.id.edit_user_name).equals("示例布业有限公司"));
        type(form, R.id.edit_deposit_bank, "建设");
        pickFromPopup(null, "中国建设银行");
        type(form, R.id.edit_card_number, "6217000011112222333");
        tap(form.findViewById(R.id.btn_confirm_binding));
        // Only the start of verification is checked: the bank name handed on and a test deposit
        // recorded for the card.
        Intent verify = next(form, BindingCardVerifyActivity.class);
        assertEquals("中国建设银行", verify.getStringExtra("bankName"));
        assertNotNull(MallServer.lastAuthAmount("6217000011112222333"));
    }

    @Test
    public void actionPowerStopsActionsUntilRealNamed() {
        Activity host = open(BankAccountActivity.class, "BankAccountActivity");
        boolean[] ran = {false};
        // With no real name, E004 shows a tip and does not run the action.
        PingAnCheckUtil.checkActionPower(host, "E004", () -> ran[0] = true);
        Dialog tip = latestDialog();
        assertNotNull(find(tip.getWindow().getDecorView(), "请先完成实名认证"));
        assertFalse(ran[0]);
        tip.dismiss();

        // E003 offers the virtual account; once opened the tip no longer offers it
        PingAnCheckUtil.checkActionPower(host, "E003", () -> ran[0] = true);
        Dialog offer = latestDialog();
        assertEquals("确认开通", ((TextView) offer.findViewById(R.id.tv_ok)).getText().toString());
        // Confirming the offer opens the virtual account.
        tap(offer.findViewById(R.id.tv_ok));
        offer.dismiss();
        // Each poll calls checkActionPower with a null action and dismisses the dialog that
        // results; the wait ends once the tip has hidden its cancel button.
        waitFor("virtual account", () -> {
            PingAnCheckUtil.checkActionPower(host, "E003", null);
            Dialog d = latestDialog();
            d.dismiss();
            return d.findViewById(R.id.tv_cancel).getVisibility() == View.GONE;
        });
        // None of the E003 calls ran the action.
        assertFalse(ran[0]);

        realName(1);
        PingAnCheckUtil.checkActionPower(host, "E004", () -> ran[0] = true);
        // After realName(1), E004 runs the action without a tip.
        waitFor("allowed", () -> ran[0]);
    }
}
