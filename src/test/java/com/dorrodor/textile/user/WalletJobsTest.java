/*
 * Runs the wallet's jobs as the logged-in user: the wallet card on the main screen, the recharge
 * picker and its recharge routes, withdrawals and bills. The account states that screens depend on
 * are set up by calling the app's own data miners through call, which blocks until each answer.
 * Those states are a real-name record, a bound card and an opened class-II account. Screens are
 * then opened by route, and next builds the last screen an activity started, so flows chain as the
 * app starts them. SMS codes are read from MallServer: newCode waits for a fresh one, and wrong
 * makes one that differs.
 */
package com.dorrodor.textile.user;

import static com.dorrodor.textile.testing.Ui.open;
import static com.dorrodor.textile.testing.Ui.tap;
import static com.dorrodor.textile.testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.shoppingmall.CartOrderTest;
import com.dorrodor.textile.shoppingmall.activities.Class2RechargeValidActivity;
import com.dorrodor.textile.shoppingmall.activities.FinancialDetailsActivity;
import com.dorrodor.textile.shoppingmall.activities.NewBillActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2RechargeActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnRechargeSecondCertificationActivity;
import com.dorrodor.textile.shoppingmall.activities.RechargeActivity;
import com.dorrodor.textile.shoppingmall.activities.SelectRechargeActivity;
import com.dorrodor.textile.shoppingmall.activities.TransferRechargeActivity;
import com.dorrodor.textile.shoppingmall.activities.UnionpayActivity;
import com.dorrodor.textile.shoppingmall.activities.WithdrawActivity;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.shoppingmall.view.SmsVerificationView;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.dorrodor.textile.user.activities.AccountBillActivity;
import com.dorrodor.textile.user.activities.AccountRechargeActivity;
import com.dorrodor.textile.user.activities.RefundDetailActivity;
import com.dorrodor.textile.user.activities.WithdrawCashActivity;
import com.dorrodor.textile.user.event.OpenClass2Event;
import com.dorrodor.textile.user.model.MenuModel;
import com.dorrodor.textile.user.service.MineMiners;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.dorrodor.textile.user.service.RefundMiners;
import com.dorrodor.textile.user.view.mine.GridMenuView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.CommonWevView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.function.Function;

import stubs.backend.MallServer;

/**
 * The Mine wallet card, the recharge methods (UnionPay, bank transfer, old
 * recharge, PingAn class II with SMS and second certification), withdrawals and bills.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * The logged-in user's phone. Every SMS code in these tests is read for it.
     */
    private static final String PHONE = "13800000001";
    /**
     * The card used when binding or opening accounts. The transfer and class-II screens are
     * expected to show it back.
     */
    private static final String CARD = "6222020200112233445";

    @Rule
    public BackendRule backend = new BackendRule();

    /** The screen the activity started last, set up; fails when it is another one. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Drains every started intent and keeps the last one that has a component. Intents without
        // a component are skipped, so they cannot hide the screen that was started.
        Intent intent = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            intent = i.getComponent() != null ? i : intent;
        }
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built and set up from that intent, so its extras arrive as they were sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the dialog shown last is up and says the text. */
    static boolean dialogSays(String text) {
        // Only the latest dialog counts, and only while it is showing, so a dismissed dialog
        // cannot match its old text.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return false;
        }
        // Searches every TextView in the dialog's window and matches any text that contains the
        // given text, not only equal text.
        for (TextView v : find(d.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (v.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs one of the app's requests and waits for its answer; returns its entity (null on error). */
    static Object call(Function<DataMiner.DataMinerObserver, DataMiner> request) {
        // Slot 0 holds the data on success. Slot 1 holds the miner on success or on error, so the
        // wait ends on either, and the return value is null after an error.
        final Object[] result = new Object[2];
        DataMiner miner = request.apply(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner m) {
                result[0] = m.getData();
                result[1] = m;
            }

            @Override
            public boolean onDataError(DataMiner m, DataMiner.DataMinerError error) {
                result[1] = m;
                return false;
            }
        });
        miner.setShowLoading(false);
        miner.execute();
        waitFor(() -> result[1] != null);
        // Fails the test if neither callback ran while waiting.
        assertNotNull(result[1]);
        return result[0];
    }

    /** Waits until a new SMS code was sent to the phone and the app had a moment to keep its answer. */
    static String newCode(String before) {
        // The first wait ends once the code has changed from before. The second polls the clock
        // until 300 ms have passed after that.
        waitFor(() -> !Objects.equals(before, MallServer.lastSmsCode(PHONE)));
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
        return MallServer.lastSmsCode(PHONE);
    }

    static String wrong(String code) {
        // 000000 maps to 111111 and any other code maps to 000000, so the result always differs
        // from the code. For example, 482913 gives 000000.
        return "000000".equals(code) ? "111111" : "000000";
    }

    @Before
    public void login() {
        Ui.logIn();
    }

    // ---- account states, set up through the app's own requests ----------------------------------

    private static void realName(String licenseName) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("name", "张小布");
        p.put("idCard", "110101199001011234");
        // The name and ID number are always sent. A license name adds the license fields, as
        // companyPicker uses; null keeps a personal record.
        if (licenseName != null) {
            p.put("licenseName", licenseName);
            p.put("licenseUrl", "http://127.0.0.1/upload/license.jpg");
        }
        // A non-null entity means the submission succeeded.
        assertNotNull(call(o -> ZData.create(RealNameAuthenticationMiners.class).submitAuthentication2(p, o)));
    }

    /** Binds a card to the balance account (opens it). */
    private static void bindCard() {
        CardMiners cards = ZData.create(CardMiners.class);
        // The code must be sent first, because validation reads the code the backend has just
        // recorded for PHONE. A null answer at either step fails the setup.
        assertNotNull(call(o -> cards.sendBankCode("中国工商银行", CARD, "110101199001011234", "张小布", PHONE, "1", o)));
        assertNotNull(call(o -> cards.validBankBCode("中国工商银行", CARD, "110101199001011234", "张小布", PHONE, "1",
                MallServer.lastSmsCode(PHONE), o)));
    }

    /** Opens the PingAn class-II account with a card. */
    private static void openClass2() {
        PingAnBankClass2Miners pingAn = ZData.create(PingAnBankClass2Miners.class);
        PingAnBankClass2Miners.BindCardSendSmsEntity sent =
                (PingAnBankClass2Miners.BindCardSendSmsEntity) call(o -> pingAn.bindCardAndAccountSendSms(CARD, PHONE, o));
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("otpOrderNo", sent.getResponseData().getOtpOrderNo());
        p.put("smsCode", MallServer.lastSmsCode(PHONE));
        assertNotNull(call(o -> pingAn.bindCardAndAccountClass2(p, o)));
    }

    private static String balance() {
        // Returns the available balance as a formatted string, for example "1000.00".
        return ((MineMiners.BalanceEntity) call(o -> ZData.create(MineMiners.class).getBalance(o))).getResponseData().getAvailBalance();
    }

    private static String class2Balance() {
        // Reads the class-II available balance from the pay-detail answer as text. The tests
        // expect "0.00" before a recharge and "100.00" after it.
        return ((CardMiners.QueryBankCardEntity) call(o -> ZData.create(CardMiners.class).getPayDetailV2("1", o)))
                .getResponseData().getSecondCashAvailBal().toString();
    }

    /**
     * Collects every view of the given type depth-first, the root included, into the list it was
     * given, and returns that list.
     */
    private static <T extends View> List<T> find(View v, Class<T> type, List<T> into) {
        if (type.isInstance(v)) {
            into.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), type, into);
            }
        }
        return into;
    }

    private static GridMenuView walletCard(Activity main) {
        // RecyclerView creates views only for rows near its visible window. Each non-empty list is
        // therefore scrolled to its last item, and the looper is idled so the card gets laid out.
        for (RecyclerView list : find(main.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first grid section whose layout and open-account button are both visible, or
        // null so that callers can poll.
        for (GridMenuView card : find(main.getWindow().getDecorView(), GridMenuView.class, new ArrayList<>())) {
            if (card.findViewById(R.id.layout).getVisibility() == View.VISIBLE
                    && card.findViewById(R.id.tv_open_account).getVisibility() == View.VISIBLE) {
                return card;
            }
        }
        return null;
    }

    /** A Mine section as MineView makes it, bound to a menu of that title. */
    private static GridMenuView section(Activity main, String title) {
        // Built outside any list and bound directly, so its buttons reflect its title and whatever
        // OpenClass2Event is sticky at bind time.
        GridMenuView view = new GridMenuView(main);
        MenuModel menu = new MenuModel();
        menu.setTitle(title);
        view.bind(menu);
        return view;
    }

    // ---- jobs -----------------------------------------------------------------------------------

    @Test
    public void mineSectionsShowTheAccountButtonsOnlyUnderMyAccountWhenTheEventSays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears any sticky event left behind by an earlier screen, so the first section binds
        // without one.
        EventBus.getDefault().removeStickyEvent(OpenClass2Event.class);
        GridMenuView orders = section(main, "我的订单");
        // before the account state arrives (or when its request fails) no section shows them
        assertEquals(View.GONE, orders.findViewById(R.id.tv_up_company_account).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.tv_open_account).getVisibility());

        // With the event posted, a section titled 我的账户 shows tv_up_company_account. The orders
        // section, bound earlier, stays GONE.
        EventBus.getDefault().postSticky(new OpenClass2Event(2, 0, 0, true));
        GridMenuView account = section(main, "我的账户");
        assertEquals(View.VISIBLE, account.findViewById(R.id.tv_up_company_account).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.tv_up_company_account).getVisibility());
    }

    @Test
    public void mineWalletCardShowsBalancesOpensRechargeAndOpenAccount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps the fifth item of the bottom bar, which brings up the wallet card here.
        tap(((ViewGroup) main.findViewById(R.id.main_nav_bar)).getChildAt(4));
        // the balances and the account state come by separate answers
        waitFor(() -> walletCard(main) != null
                && "开通账户".equals(((TextView) walletCard(main).findViewById(R.id.tv_open_account)).getText().toString()));
        GridMenuView card = walletCard(main);
        assertNotNull(card);
        // The card shows usable 1000.00 and deposit 0.00.
        assertEquals("1000.00", ((TextView) card.findViewById(R.id.tv_usable_money)).getText().toString());
        assertEquals("0.00", ((TextView) card.findViewById(R.id.tv_deposit_money)).getText().toString());
        assertEquals("开通账户", ((TextView) card.findViewById(R.id.tv_open_account)).getText().toString());

        // Recharge starts the picker, and next fails if a different screen was started.
        tap(card.findViewById(R.id.bnt_recharge));
        next(main, SelectRechargeActivity.class);
        // the grid's cells (a part-filled row) open their links
        tap((View) Ui.findText(card, "银行卡").getParent().getParent());
        // The grid cell sits two levels above its text. The screen it starts is matched by the
        // suffix of its class name.
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(".BankCardActivity"));

        // no real-name record yet: opening the account starts with the personal real-name choice
        tap(card.findViewById(R.id.tv_open_account));
        // The start follows an answer, so peek waits for it without consuming it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertTrue(open.getComponent().getClassName().endsWith(".SelectRealNameAuthActivity"));

        // with the class-II account open, 提现 shows the notice; its agreement ticked, 同意并继续 opens the withdraw screen
        realName(null);
        openClass2();
        // A new main screen is built so the wallet card binds after the class-II account exists.
        // The sticky event with openClass2AccountType 2 shows that this state has arrived.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) again.findViewById(R.id.main_nav_bar)).getChildAt(4));
        waitFor(() -> EventBus.getDefault().getStickyEvent(OpenClass2Event.class) != null
                && EventBus.getDefault().getStickyEvent(OpenClass2Event.class).openClass2AccountType == 2);
        walletCard(again); // scrolls the Mine list to the wallet card
        // The withdraw text is tapped directly, after the card has been scrolled into view.
        tap(Ui.findText(again.getWindow().getDecorView(), "提现"));
        waitFor(() -> dialogSays("平安银行账户服务协议"));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(Ui.hasText(notice.getWindow().getDecorView(), "请阅读并同意以下授权条款"));
        // its agreement opens under its own title, on the backend's page of that agreement
        Ui.tapText(notice.findViewById(R.id.tv_arrangement), "《平安银行账户服务协议》");
        H5Activity page = next(again, H5Activity.class);
        assertEquals("平安银行账户服务协议", text(page, R.id.tv_title));
        // Opens the web view's last URL with a real URLConnection and checks that the backend
        // serves an HTML page titled with the agreement's name.
        URLConnection agreement = new URL(shadowOf((WebView) ((CommonWevView) page.findViewById(R.id.web_view)).getView()).getLastLoadedUrl()).openConnection();
        assertTrue(agreement.getContentType().startsWith("text/html"));
        // The \A delimiter reads the whole stream as one token.
        assertTrue(new Scanner(agreement.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("<title>平安银行账户服务协议</title>"));
        // Ticking the notice's agreement and confirming closes the dialog and starts the withdraw
        // screen.
        tap(notice.findViewById(R.id.ct_arrangement));
        tap(notice.findViewById(R.id.tv_sure));
        waitFor(() -> !notice.isShowing());
        next(again, WithdrawActivity.class);
    }

    @Test
    public void pickerAsksToOpenAccountThenOffersPingAnClass2() {
        SelectRechargeActivity picker = open(SelectRechargeActivity.class, "SelectRechargeActivity?isCloseNewZPayDialog=0");
        waitFor(() -> picker.findViewById(R.id.ll_yinlian_zfb_click).getVisibility() == View.VISIBLE);
        // Without an account, the row answers with a dialog and starts nothing.
        tap(picker.findViewById(R.id.ll_yinlian_zfb_click));
        assertTrue(dialogSays("您还未开通账户"));
        assertNull(shadowOf(picker).getNextStartedActivity());

        // a personal user with a class-II card recharges through the PingAn class-II account
        realName(null);
        openClass2();
        // A fresh picker, opened after the class-II account exists, shows the class-II row in
        // place of the first row.
        SelectRechargeActivity again = open(SelectRechargeActivity.class, "SelectRechargeActivity");
        // the row answers once the account number is in, which the rate line follows
        waitFor(() -> again.findViewById(R.id.ll_ping_an_class2_click).getVisibility() == View.VISIBLE
                && text(again, R.id.tv_yinlian_zfb_rate).contains("手续费"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_ping_an_class2_click).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_yinlian_zfb_click).getVisibility());

        // its card not yet signed: the agreement ticked and the texted code entered, the picker goes on to the recharge
        tap(again.findViewById(R.id.ll_ping_an_class2_click));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_select_arrangement) != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        tap(agreement.findViewById(R.id.iv_select_arrangement));
        tap(agreement.findViewById(R.id.tv_sure));
        Dialog sms = ShadowDialog.getLatestDialog();
        View codeView = sms.findViewById(R.id.tv_get_code);
        // Tapping get-code starts the sign request. The code view is nested, so the loop walks up
        // to the SmsVerificationView that keeps the answer.
        tap(codeView);
        while (!(codeView instanceof SmsVerificationView)) {
            codeView = (View) codeView.getParent();
        }
        SmsVerificationView smsView = (SmsVerificationView) codeView;
        // applySignUpgradeModel is set once the request answers, and the code is typed only after
        // that.
        waitFor(() -> smsView.applySignUpgradeModel != null);
        ((TextView) sms.findViewById(R.id.et_message_code)).setText(MallServer.lastSmsCode(PHONE));
        tap(sms.findViewById(R.id.tv_sure));
        // The start follows an answer, so the test waits for it and then checks that it is the
        // class-II recharge screen.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, PingAnClass2RechargeActivity.class);
    }

    /** A company account with a card: the picker offers UnionPay and bank transfer. */
    private SelectRechargeActivity companyPicker() {
        // A license name together with a bound card gives the company picker its bank row. The
        // rate line is also awaited, because it arrives with a later answer.
        realName("布艺有限公司");
        bindCard();
        SelectRechargeActivity picker = open(SelectRechargeActivity.class, "SelectRechargeActivity");
        waitFor(() -> picker.findViewById(R.id.ll_bank_click).getVisibility() == View.VISIBLE
                && text(picker, R.id.tv_yinlian_zfb_rate).contains("手续费"));
        return picker;
    }

    @Test
    public void alipayRechargeGoesToUnionPayAndStaysUnpaid() {
        SelectRechargeActivity picker = companyPicker();
        // The first row starts the pay screen. Its controller is kept so the screen can be paused
        // and resumed later.
        tap(picker.findViewById(R.id.ll_yinlian_zfb_click));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(UnionpayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<UnionpayActivity> screen = Robolectric.buildActivity(UnionpayActivity.class, intent).setup();
        UnionpayActivity pay = screen.get();

        ((TextView) pay.findViewById(R.id.edit_money)).setText("45");
        // Both figures fit a fee of 0.6%: 45 × 0.006 = 0.27 leaves 44.73, and 100 × 0.006 = 0.60
        // leaves 99.40.
        assertEquals("充值手续费：0.27元", text(pay, R.id.tv_recharge_charge));
        assertEquals("实际到账金额：44.73元", text(pay, R.id.tv_amount_actually_paid));
        ((TextView) pay.findViewById(R.id.edit_money)).setText("100");
        assertEquals("实际到账金额：99.40元", text(pay, R.id.tv_amount_actually_paid));
        tap(pay.findViewById(R.id.but_recharge));
        // Without the payment app's package installed, the recharge is refused by a toast.
        assertEquals("请先安装支付宝", toast());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers a package of that name with the shadow package manager, so the installed check
        // passes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        UnifyPayPlugin plugin = UnifyPayPlugin.getInstance(pay);
        // Keeps the plugin's last request. The tap must produce a new request object whose payData
        // holds the backend's pay path.
        UnifyPayRequest before = plugin.getLastRequest();
        tap(pay.findViewById(R.id.but_recharge));
        waitFor(() -> plugin.getLastRequest() != before);
        assertTrue(plugin.getLastRequest().payData.contains("/pay/qr/UP"));

        // back from the payment app unpaid: the check says so
        screen.pause().resume();
        // Pausing and resuming the controller acts as the return from the payment app, and the
        // resume check reports the recharge as unpaid.
        assertTrue(dialogSays("请在支付宝内完成充值"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> "未充值成功，请重新充值！".equals(toast()));
        assertEquals("未充值成功，请重新充值！", toast());
        // The recharge was never paid, so the balance stays at 1000.00.
        assertEquals("1000.00", balance());
    }

    @Test
    public void bankTransferShowsReceivingAccount() {
        SelectRechargeActivity picker = companyPicker();
        tap(picker.findViewById(R.id.ll_bank_click));
        // The transfer screen starts after an answer, so the test waits for the start before
        // popping it.
        waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);
        TransferRechargeActivity transfer = next(picker, TransferRechargeActivity.class);
        waitFor(() -> "平安银行".equals(text(transfer, R.id.tv_receiving_bank)));
        assertEquals("平安银行", text(transfer, R.id.tv_receiving_bank));
        assertEquals("张小布", text(transfer, R.id.tv_receiving_name));
        // The receiving account shows the bound card's number.
        assertEquals(CARD, text(transfer, R.id.tv_bank_no));
    }

    @Test
    public void oldRechargeShowsFeeAndCreatesUnpaidOrder() {
        // From its screen: the old pre-deposit page's recharge button follows the link its list brings
        AccountRechargeActivity account = open(AccountRechargeActivity.class, "AccountRechargeActivity?params_type=account");
        waitFor(() -> account.findViewById(R.id.tv_chongzhi) != null);
        View chongzhi = account.findViewById(R.id.tv_chongzhi);
        // The recharge link comes with the list's answer, and until then a tap starts nothing. The
        // tap is therefore repeated inside the wait until a start appears.
        waitFor(() -> {
            tap(chongzhi);
            return shadowOf(account).peekNextStartedActivity() != null;
        });
        RechargeActivity recharge = next(account, RechargeActivity.class);
        tap(recharge.findViewById(R.id.but_sure));
        // Without an amount, submit loads nothing in the web view.
        assertNull(shadowOf((WebView) recharge.findViewById(R.id.webview)).getLastLoadedUrl());

        ((TextView) recharge.findViewById(R.id.edit_money)).setText("50");
        // The arrived amount equals the entered 50, so this route takes no fee.
        waitFor(() -> text(recharge, R.id.tv_amount_actually_paid).contains("50.00"));
        assertEquals("实际到账金额:50.00元", text(recharge, R.id.tv_amount_actually_paid));
        // Submit loads a page on the backend's recharge path. The order stays unpaid, so the
        // balance is unchanged.
        tap(recharge.findViewById(R.id.but_sure));
        WebView web = (WebView) recharge.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/pay/recharge/R"));
        assertEquals("1000.00", balance());
    }

    @Test
    public void pingAnClass2RechargeNeedsAmountAgreementAndSmsCode() {
        realName(null);
        openClass2();
        PingAnClass2RechargeActivity recharge = open(PingAnClass2RechargeActivity.class, "PingAnClass2RechargeActivity");
        waitFor(() -> CARD.equals(text(recharge, R.id.tv_bank_no)));
        assertEquals(CARD, text(recharge, R.id.tv_bank_no));

        // Refusals come in order: an empty amount, an amount below the minimum of 2, then the
        // agreement left unticked.
        tap(recharge.findViewById(R.id.but_recharge));
        assertEquals("请输入充值金额", toast());
        ((TextView) recharge.findViewById(R.id.edit_money)).setText("1");
        tap(recharge.findViewById(R.id.but_recharge));
        assertEquals("金额不能小于2元", toast());
        ((TextView) recharge.findViewById(R.id.edit_money)).setText("100");
        tap(recharge.findViewById(R.id.but_recharge));
        assertEquals("请阅读并同意相关协议", toast());
        // the agreement's link opens it under its own title (clicked on its span: the test's text metrics miss it)
        waitFor(() -> text(recharge, R.id.tv_agreement).contains("二类户充值协议"));
        Spanned link = (Spanned) ((TextView) recharge.findViewById(R.id.tv_agreement)).getText();
        // The first ClickableSpan is clicked directly. The screen it starts carries the
        // agreement's title in ptitle.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(recharge.findViewById(R.id.tv_agreement));
        assertEquals("二类户充值协议", shadowOf(recharge).getNextStartedActivity().getStringExtra("ptitle"));
        tap(recharge.findViewById(R.id.ctv_check_agreement));
        tap(recharge.findViewById(R.id.but_recharge));

        // The code is sent as the validation screen opens, so the previous code is read before
        // next builds that screen.
        String before = MallServer.lastSmsCode(PHONE);
        Class2RechargeValidActivity valid = next(recharge, Class2RechargeValidActivity.class);
        String code = newCode(before);
        ((TextView) valid.findViewById(R.id.et_input_code)).setText(wrong(code));
        tap(valid.findViewById(R.id.tv_sure));
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(valid.isFinishing());
        // The refused code leaves the class-II balance at 0.00.
        assertEquals("0.00", class2Balance());

        ((TextView) valid.findViewById(R.id.et_input_code)).setText(code);
        tap(valid.findViewById(R.id.tv_sure));
        waitFor(valid::isFinishing);
        assertTrue(valid.isFinishing());
        // The right code finishes both the validation screen and the recharge screen behind it,
        // and credits 100.00.
        assertTrue(recharge.isFinishing());
        assertEquals("100.00", class2Balance());
    }

    @Test
    public void secondCertificationSignsByCodeThenOpensPicker() {
        realName(null);
        openClass2();
        PingAnRechargeSecondCertificationActivity sign = open(PingAnRechargeSecondCertificationActivity.class,
                "PingAnRechargeSecondCertificationActivity");
        // The phone field fills in from an answer, so the test waits until it shows PHONE.
        waitFor(() -> PHONE.equals(text(sign, R.id.et_phone_no)));
        assertEquals(PHONE, text(sign, R.id.et_phone_no));
        // Submitting before any code was requested is refused.
        tap(sign.findViewById(R.id.tv_sure));
        assertEquals("请先获取验证码!", toast());

        String before = MallServer.lastSmsCode(PHONE);
        tap(sign.findViewById(R.id.tv_get_code));
        String code = newCode(before);
        ((TextView) sign.findViewById(R.id.et_message_code)).setText(wrong(code));
        tap(sign.findViewById(R.id.tv_sure));
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(sign.isFinishing());

        ((TextView) sign.findViewById(R.id.et_message_code)).setText(code);
        tap(sign.findViewById(R.id.tv_sure));
        waitFor(sign::isFinishing);
        assertTrue(sign.isFinishing());
        // Once signed, the screen finishes and starts the picker.
        next(sign, SelectRechargeActivity.class);
    }

    @Test
    public void withdrawToAlipayChecksAmountAndLowersBalance() {
        WithdrawActivity withdraw = open(WithdrawActivity.class, "WithdrawActivity");
        // The withdrawable amount comes with an answer. Once it starts with 1000, the balance has
        // been loaded.
        waitFor(() -> text(withdraw, R.id.tv_canwithdraw_money).startsWith("1000"));
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.ll_select_virtual_account).getVisibility());

        // Checked in order: no amount at all, then 2000, which is more than the 1000 that can be
        // withdrawn.
        tap(withdraw.findViewById(R.id.btn_request_withdrawal));
        assertEquals("请输入提现金额！", toast());
        ((TextView) withdraw.findViewById(R.id.et_zfb_account)).setText("buyer@example.com");
        ((TextView) withdraw.findViewById(R.id.et_zfb_name)).setText("张小布");
        ((TextView) withdraw.findViewById(R.id.edit_money)).setText("2000");
        tap(withdraw.findViewById(R.id.btn_request_withdrawal));
        assertEquals("输入金额不能大于可提现金额！", toast());

        ((TextView) withdraw.findViewById(R.id.edit_money)).setText("100");
        // 100 goes through. The screen finishes with a toast, and the balance drops by 100 to
        // 900.00.
        tap(withdraw.findViewById(R.id.btn_request_withdrawal));
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请完成！", toast());
        assertEquals("900.00", balance());
    }

    /**
     * The qualifiers give the screen a fixed 360×640 dp at xxhdpi, so the lists have a definite
     * width for the width checks.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void billsShowPeriodTotalsAndOpenDetail() {
        WithdrawActivity withdraw = open(WithdrawActivity.class, "WithdrawActivity");
        waitFor(() -> text(withdraw, R.id.tv_canwithdraw_money).startsWith("1000"));
        ((TextView) withdraw.findViewById(R.id.et_zfb_account)).setText("buyer@example.com");
        ((TextView) withdraw.findViewById(R.id.et_zfb_name)).setText("张小布");
        ((TextView) withdraw.findViewById(R.id.edit_money)).setText("100");
        // Makes one withdrawal of 100, so the bill list has a row to show.
        tap(withdraw.findViewById(R.id.btn_request_withdrawal));
        waitFor(withdraw::isFinishing);

        NewBillActivity bills = open(NewBillActivity.class, "NewBillActivity");
        waitFor(() -> bills.findViewById(R.id.tv_subject) != null);
        // The period's expenditure total is that single 100.
        assertEquals("支出¥:100.00元", text(bills, R.id.tv_expenditure));
        assertEquals("提现", text(bills, R.id.tv_subject));
        View row = Ui.row(bills.findViewById(R.id.tv_subject));
        // the 处理中 withdrawal row and its month's group take the bill list's width
        assertEquals("处理中", text(bills, R.id.tv_cash_status_name));
        // The month group is the row around the withdrawal row's parent. Its width must equal its
        // own parent's width, and the row's width must equal the group's.
        View group = Ui.row((View) row.getParent());
        assertEquals(((View) group.getParent()).getWidth(), group.getWidth());
        assertEquals(group.getWidth(), row.getWidth());
        // Tapping the row opens its financial detail, which loads its type name from an answer.
        tap(row);
        FinancialDetailsActivity detail = next(bills, FinancialDetailsActivity.class);
        waitFor(() -> "提现".equals(text(detail, R.id.tv_transtype_name)));
        assertEquals("提现", text(detail, R.id.tv_transtype_name));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void billDetailListsThePaidOrderAndTheRefundAndOpensThem() throws Exception {
        // Uses a paid order from the cart tests, then applies for a refund of one unit of goods
        // 50011. approveRefund on the backend completes that refund, so a refund bill appears.
        String sn = CartOrderTest.paidOrder();
        ArrayMap<String, Object> refund = new ArrayMap<>();
        refund.put("orderSn", sn);
        refund.put("goodsList", "[{\"goods_id\":\"50011\",\"apply_num\":1}]");
        // The answer's data is a fastjson JSONObject that holds refund_sn and refund_id.
        JSONObject applied = (JSONObject) ((BaseDataEntity<?>) call(o -> ZData.create(RefundMiners.class).saveOrderRefund(refund, o))).getResponseData();
        backend.server().approveRefund(applied.getString("refund_sn"));

        NewBillActivity bills = open(NewBillActivity.class, "NewBillActivity");
        waitFor(() -> Ui.hasText(bills.getWindow().getDecorView(), "退款"));
        // The consumption row's detail links to the order detail, passing the order number as
        // params_ordersn.
        tap(Ui.row(Ui.findText(bills.getWindow().getDecorView(), "消费")));
        FinancialDetailsActivity paid = next(bills, FinancialDetailsActivity.class);
        waitFor(() -> paid.findViewById(R.id.tv_outordersn) != null);
        tap(paid.findViewById(R.id.tv_outordersn));
        Intent opened = shadowOf(paid).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(sn, opened.getStringExtra("params_ordersn"));

        // The refund row's detail links to the refund detail by refund_id.
        tap(Ui.row(Ui.findText(bills.getWindow().getDecorView(), "退款")));
        FinancialDetailsActivity refunded = next(bills, FinancialDetailsActivity.class);
        waitFor(() -> refunded.findViewById(R.id.tv_outordersn) != null);
        tap(refunded.findViewById(R.id.tv_outordersn));
        opened = shadowOf(refunded).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(applied.getString("refund_id"), opened.getStringExtra("refund_id"));
    }

    @Test
    public void oldPreDepositShowsBalanceBillsAndOpensWithdraw() {
        // A withdrawal of 100 through the card miner puts an entry in the pre-deposit log.
        assertNotNull(call(o -> ZData.create(CardMiners.class).withdraw("100", "1.00", "123456", o)));
        AccountRechargeActivity account = open(AccountRechargeActivity.class, "AccountRechargeActivity?params_type=account");
        // The page's views appear once its answer arrives.
        waitFor(() -> account.findViewById(R.id.tv_cash) != null);
        tap(account.findViewById(R.id.tv_cash));
        next(account, WithdrawCashActivity.class);

        // The bill link starts from the same page. The withdraw screen's start was already popped,
        // so next finds the bill screen.
        tap(account.findViewById(R.id.tv_bill));
        AccountBillActivity bills = next(account, AccountBillActivity.class);
        waitFor(() -> ((ViewGroup) bills.findViewById(R.id.rl_types)).getChildCount() > 0);
        // Once loaded, rl_types holds four children.
        assertEquals(4, ((ViewGroup) bills.findViewById(R.id.rl_types)).getChildCount());
        // the first list (type "predeposit") is the whole log: the withdrawal shows
        waitFor(() -> bills.findViewById(R.id.tv_change) != null);
        // The withdrawal shows as a change of -100.00 titled 提现.
        assertEquals("-100.00", text(bills, R.id.tv_change));
        assertEquals("提现", text(bills, R.id.tv_title));
    }

    /** Typing a card number fills in its bank, and a second card number its own bank. */
    @Test
    public void withdrawCashCardNumberFillsBankName() {
        WithdrawCashActivity cash = open(WithdrawCashActivity.class, "WithdrawCashActivity");
        waitFor(() -> cash.findViewById(R.id.rl_bank) != null);
        // The bank option is picked before the card number is typed.
        tap(cash.findViewById(R.id.rl_bank));
        ((TextView) cash.findViewById(R.id.et_item_no)).setText(CARD);
        // The bank name fills in after the number is typed, so the test waits for it.
        waitFor(() -> "中国工商银行".equals(text(cash, R.id.et_item_bank)));
        assertEquals("中国工商银行", text(cash, R.id.et_item_bank));
        ((TextView) cash.findViewById(R.id.et_item_no)).setText("6217000011112222333");
        // A second card number replaces the first bank name with its own.
        waitFor(() -> "中国建设银行".equals(text(cash, R.id.et_item_bank)));
        assertEquals("中国建设银行", text(cash, R.id.et_item_bank));
    }

    @Test
    public void oldWithdrawCashChecksAmountCodeAndPayPassword() {
        WithdrawCashActivity cash = open(WithdrawCashActivity.class, "WithdrawCashActivity");
        waitFor(() -> cash.findViewById(R.id.et_item_amount) != null);
        assertNotNull(cash.findViewById(R.id.et_item_amount));
        // The other option is picked and its name and account fields are filled.
        tap(cash.findViewById(R.id.rl_ali));
        ((TextView) cash.findViewById(R.id.et_item_name)).setText("张小布");
        ((TextView) cash.findViewById(R.id.et_item_no)).setText("buyer@example.com");
        ((TextView) cash.findViewById(R.id.et_item_amount)).setText("2000");
        // 2000 is more than the 1000 balance and is refused.
        tap(cash.findViewById(R.id.tv_sure));
        assertEquals("余额不足", toast());

        ((TextView) cash.findViewById(R.id.et_item_amount)).setText("100");
        tap(cash.findViewById(R.id.tv_sure));
        // With an allowed amount, the code is asked for next. A fresh code is sent and typed in.
        assertEquals("请填写验证码", toast());
        String before = MallServer.lastSmsCode(PHONE);
        tap(cash.findViewById(R.id.tv_item_send_code));
        ((TextView) cash.findViewById(R.id.et_item_code)).setText(newCode(before));
        tap(cash.findViewById(R.id.tv_sure));
        // With the code entered, submit opens the pay-password dialog.
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.et_password)).setText("654321");
        // 654321 is refused by a toast and the screen stays open. 123456 then completes the
        // withdrawal, and the balance drops to 900.00.
        tap(password.findViewById(R.id.tv_commit));
        waitFor(() -> "支付密码错误".equals(toast()));
        assertEquals("支付密码错误", toast());
        assertFalse(cash.isFinishing());

        ((TextView) password.findViewById(R.id.et_password)).setText("123456");
        tap(password.findViewById(R.id.tv_commit));
        waitFor(cash::isFinishing);
        assertTrue(cash.isFinishing());
        assertEquals("900.00", balance());
    }
}
