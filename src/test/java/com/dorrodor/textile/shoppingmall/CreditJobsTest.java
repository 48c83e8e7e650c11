/*
 * Runs the app's credit-payment (账期) screens under Robolectric against the BackendRule backend:
 * applying for a contract with a store, stopping it, billing open periods early, overdue bills,
 * and repaying from the balance. Setup goes through the app's PaymentMiners and CartOrderTest's
 * static helpers (run, paidOrder, waitFor, nextStarted). backend.server() stands in for the
 * store's side: it approves contracts and moves due dates. Screens are built from explicit
 * intents, or from the intent a previous screen started, captured with nextStarted. Every tap goes
 * through the local tap, which first resets the app's double-tap guard.
 */
package com.dorrodor.textile.shoppingmall;

import static com.dorrodor.textile.testing.Ui.logIn;
import static com.dorrodor.textile.shoppingmall.CartOrderTest.nextStarted;
import static com.dorrodor.textile.shoppingmall.CartOrderTest.paidOrder;
import static com.dorrodor.textile.shoppingmall.CartOrderTest.run;
import static com.dorrodor.textile.shoppingmall.CartOrderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.activities.FinancialDetailsActivity;
import com.dorrodor.textile.shoppingmall.activities.NewBillActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.HistoryPaymentActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.HistoryPaymentDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.NoOutstandingPaymentActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.NoOutstandingPaymentDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentApplyActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentContractManagementActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentCreditActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentOperationLogActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.TobepaidPaymentActivity;
import com.dorrodor.textile.shoppingmall.model.payment.ContractInfoListModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.router.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

/** Credit payment (账期) through the app's screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Robolectric's setup() takes the activity through create, start and resume and makes it
     * visible before returning it.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The text of the first view with the id inside the activity (rows of its lists included). */
    private static String shown(Activity a, int id) {
        // Returns "" when the id is absent, so a wait can poll before a list's rows exist without
        // a NullPointerException; a present view must be a TextView.
        View v = a.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static void tap(View v) throws Exception {
        // the app's double-tap guard keeps the last tap time in a static field, and the test clock restarts
        java.lang.reflect.Field last = com.jalrator.android.framework.util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, android.os.SystemClock.elapsedRealtime() - 1000);
        Ui.tap(v);
    }

    /** Applies through the apply screen: picks the store found by name, fills amount and days. */
    private static PaymentApplyActivity applyScreen(Activity overview) throws Exception {
        tap(overview.findViewById(R.id.rl_apply_payment));
        PaymentApplyActivity apply = start(PaymentApplyActivity.class, nextStarted(overview, PaymentApplyActivity.class));
        // Keeps the current popup so the wait below can tell when the store search opens a new
        // one.
        PopupWindow earlier = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) apply.findViewById(R.id.tv_store_name)).setText("锦绣");
        waitFor("store list", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != earlier
                && ((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.zrecy_list)).getAdapter().getItemCount() > 0);
        PopupWindow stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = stores.getContentView().findViewById(R.id.zrecy_list);
        // The popup's list is measured and laid out by hand with a 1000-pixel box, so
        // getChildAt(0) returns a row to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        tap(list.getChildAt(0));
        return apply;
    }

    /** Logs in with a real name and opens the apply screen from the overview at route, its store picked. */
    private PaymentApplyActivity realNameApplyScreen(Intent route) throws Exception {
        logIn();
        ArrayMap<String, Object> name = new ArrayMap<>();
        name.put("name", "张三");
        name.put("idCard", "110101199001011234");
        // Real-name data is submitted first; the apply screen shows this name (checked as 张三
        // below).
        run(o -> ZData.create(RealNameAuthenticationMiners.class).submitAuthentication2(name, o));
        PaymentCreditActivity overview = start(PaymentCreditActivity.class, route);
        // 待审核0个 on the overview means its stats loaded with no pending application.
        waitFor("stats", () -> shown(overview, R.id.tv_to_audit_num).equals("待审核0个"));
        PaymentApplyActivity apply = applyScreen(overview);
        waitFor("store picked", () -> shown(apply, R.id.tv_store_name).equals("锦绣服饰"));
        return apply;
    }

    @Test
    public void overviewAppliesOnceForAStore() throws Exception {
        Intent route = Router.buildIntent(RuntimeEnvironment.getApplication(), "CreditPaymentActivity");
        PaymentApplyActivity apply = realNameApplyScreen(route);
        assertEquals("张三", shown(apply, R.id.tv_name));
        ((TextView) apply.findViewById(R.id.tv_money)).setText("5000");
        ((TextView) apply.findViewById(R.id.tv_time)).setText("30");
        ((TextView) apply.findViewById(R.id.et_start_amount)).setText("320.50");
        // cb_arrangement is ticked before tv_sure is tapped.
        tap(apply.findViewById(R.id.cb_arrangement));
        tap(apply.findViewById(R.id.tv_sure));
        // A successful submit finishes the apply screen, so isFinishing marks success.
        waitFor("submitted", apply::isFinishing);

        PaymentCreditActivity again = start(PaymentCreditActivity.class, route);
        waitFor("stats", () -> shown(again, R.id.tv_to_audit_num).equals("待审核1个"));
        PaymentApplyActivity second = applyScreen(again);
        // A second application for the same store is refused on the apply screen with this
        // warning.
        waitFor("refused", () -> shown(second, R.id.tv_store_worn).equals("该厂家已经申请过账期，不要重复申请"));

        // once approved, the opening amount is the first period's opening row, owed in that period
        backend.server().approveContract(firstContract(1).getContractNo());
        PaymentCreditActivity approved = start(PaymentCreditActivity.class, route);
        // Right after approval nothing is billed, so the amount to repay reads 0.00.
        waitFor("nothing billed yet", () -> shown(approved, R.id.tv_repament_total_amount).equals("应还金额：0.00"));
        NoOutstandingPaymentActivity open = start(NoOutstandingPaymentActivity.class, intent(NoOutstandingPaymentActivity.class));
        waitFor("open period", () -> shown(open, R.id.tv_store_name).equals("厂家：锦绣服饰"));
        tap(open.findViewById(R.id.tv_bill_detail));
        NoOutstandingPaymentDetailActivity detail = start(NoOutstandingPaymentDetailActivity.class, nextStarted(open, NoOutstandingPaymentDetailActivity.class));
        waitFor("opening row", () -> shown(detail, R.id.tv_start_amount_title).equals("期初金额"));
        // The opening amount entered at application, 320.50, shows as the 期初金额 row.
        assertEquals("320.50", shown(detail, R.id.tv_start_amount));
    }

    /** Applies for a contract with store 3001 and lets the store approve it; returns its number. */
    private String effectiveContract() throws Exception {
        return effectiveContract(3001, "锦绣服饰", "0.00");
    }

    /** Applies for a contract with the store, owing start before it, and lets the store approve it; returns its number. */
    private String effectiveContract(int storeId, String storeName, String start) throws Exception {
        // Quota 5000 over 30 days, with start as the opening amount; the store id is also passed
        // as text.
        run(o -> ZData.create(PaymentMiners.class).contractApply(storeId, storeName, new BigDecimal("5000"), 30, "张三", "13800000001",
                new BigDecimal(start), "1", String.valueOf(storeId), o));
        // The new application is read back as the first contract of state 1, and approving it uses
        // that number.
        String no = firstContract(1).getContractNo();
        backend.server().approveContract(no);
        return no;
    }

    /** The first contract of the app's contract list of that state. */
    private static ContractInfoListModel.DataBean firstContract(int state) throws Exception {
        // The one-element array lets the wrapped observer store the list before it signals
        // success. States used here are 1 after applying, 2 after approval and 4 after stopping.
        final ContractInfoListModel[] list = {null};
        run(o -> ZData.create(PaymentMiners.class).getContractInfoList(state, 1, 20, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return o.onDataError(miner, error);
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                list[0] = ((PaymentMiners.ContractInfoEntity) miner.getData()).getResponseData();
                o.onDataSuccess(miner);
            }
        }));
        // Takes entry 0 of page 1 (up to 20 entries), so the state's list must not be empty.
        return list[0].getData().get(0);
    }

    @Test
    public void contractManagementStopsContractAndLogsIt() throws Exception {
        logIn();
        String no = effectiveContract();
        PaymentContractManagementActivity manage = start(PaymentContractManagementActivity.class, intent(PaymentContractManagementActivity.class));
        // Child 1 of the nav bar shows the effective contracts, where the approved number must
        // appear.
        tap(((ViewGroup) manage.findViewById(R.id.main_nav_bar)).getChildAt(1));
        waitFor("effective row", () -> shown(manage, R.id.tv_contract_serialnumber).equals(no));
        tap(manage.findViewById(R.id.tv_operation_log));
        // The log screen's intent is taken now and built only after the contract is stopped, so
        // the log then includes the stop.
        Intent log = nextStarted(manage, PaymentOperationLogActivity.class);

        tap(manage.findViewById(R.id.tv_stop));
        waitFor("reason dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_content) != null);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((TextView) reason.findViewById(R.id.et_content)).setText("不再合作");
        tap(reason.findViewById(R.id.tv_ok));
        waitFor("stopped", () -> "账期终止成功".equals(ShadowToast.getTextOfLatestToast()));

        // a closed contract is not closed again
        long id = firstContract(4).getContractId();
        String refusal = null;
        // run turns the backend's error into an AssertionError that carries its message. If the
        // close were accepted, refusal would stay null and the assertEquals would fail.
        try {
            run(o -> ZData.create(PaymentMiners.class).contractClose(id, "季度结束", o));
        } catch (AssertionError e) {
            refusal = e.getMessage();
        }
        assertEquals("该合约未生效，不能终止", refusal);

        PaymentOperationLogActivity logs = start(PaymentOperationLogActivity.class, log);
        waitFor("log", () -> shown(logs, R.id.tv_content).contains("不再合作"));
    }

    /** An effective contract with store 3001 and one order of that store paid, put on credit. */
    private String creditPurchase() throws Exception {
        // paidOrder buys goods 50011 of store 3001, so with an effective contract the paid order
        // goes on credit.
        effectiveContract();
        return paidOrder();
    }

    @Test
    public void openPeriodShowsOrderAndBillsEarly() throws Exception {
        logIn();
        String orderSn = creditPurchase();
        NoOutstandingPaymentActivity open = start(NoOutstandingPaymentActivity.class, intent(NoOutstandingPaymentActivity.class));
        waitFor("open period", () -> shown(open, R.id.tv_store_name).equals("厂家：锦绣服饰"));
        tap(open.findViewById(R.id.tv_bill_detail));
        NoOutstandingPaymentDetailActivity detail = start(NoOutstandingPaymentDetailActivity.class, nextStarted(open, NoOutstandingPaymentDetailActivity.class));
        tap(((ViewGroup) detail.findViewById(R.id.main_nav_bar)).getChildAt(1));
        waitFor("paid order", () -> shown(detail, R.id.tv_associated_number).equals(orderSn));
        // Kept as the first period's amount; it is compared with the bill later.
        String owed = shown(open, R.id.tv_repayment_money);
        tap(open.findViewById(R.id.tv_repayment_money_text));
        // The help dialog explains the sign: a positive amount is owed by the user, a negative one
        // is refunded by the store.
        assertTrue(Ui.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "金额为正数：代表用户需要向商户还款\n金额为负数：代表商户需要向用户退款"));

        tap(open.findViewById(R.id.tv_advance_outstanding_payment));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Once billed, the period leaves the open list, which the hidden store name shows.
        waitFor("billed", () -> !open.findViewById(R.id.tv_store_name).isShown());
        // the next order opens period 2: what credit can still take counts both periods, the header only the billed one
        paidOrder();
        NoOutstandingPaymentActivity next = start(NoOutstandingPaymentActivity.class, intent(NoOutstandingPaymentActivity.class));
        // Both periods hold one identical order, so credit left is 5000 - 2 x owed: an owed amount
        // of 89.00 gives 4822.00. setScale(2) matches the screen's two decimals, and owed must be
        // plain number text for new BigDecimal.
        BigDecimal left = new BigDecimal("5000").subtract(new BigDecimal(owed).multiply(new BigDecimal(2)));
        waitFor("period 2", () -> shown(next, R.id.tv_available_repayment_money).equals("剩余可用金额:" + left.setScale(2)));
        TobepaidPaymentActivity due = start(TobepaidPaymentActivity.class, intent(TobepaidPaymentActivity.class));
        waitFor("bill to repay", () -> shown(due, R.id.tv_store_name).equals("厂家：锦绣服饰"));
        assertEquals(owed, shown(due, R.id.tv_total_money));
        // billed early, it is due the contract's 30 days later
        assertEquals("最后还款日: " + LocalDate.now().plusDays(30), shown(due, R.id.tv_last_repayment_time));
    }

    /** The 提前出账 button of the shown row holding the text. */
    private static View earlyButton(View list, String text) {
        // Ui.row finds the list row that holds the text, so the button belongs to that store and
        // not to the first row on screen.
        return Ui.row(Ui.findText(list, text)).findViewById(R.id.tv_advance_outstanding_payment);
    }

    @Test
    public void eachOpenRowIsTakenEarlyInTurn() throws Exception {
        logIn();
        // Opening amounts give each contract an open period with no order placed.
        effectiveContract(3001, "锦绣服饰", "88.80");
        effectiveContract(3002, "蓝湾男装", "150.00");
        NoOutstandingPaymentActivity open = start(NoOutstandingPaymentActivity.class, intent(NoOutstandingPaymentActivity.class));
        View screen = open.getWindow().getDecorView();
        waitFor("two rows", () -> Ui.hasText(screen, "厂家：蓝湾男装") && Ui.find(screen, RecyclerView.class).getAdapter().getItemCount() == 2);
        RecyclerView list = Ui.find(screen, RecyclerView.class);
        // the newest first; the other row is scrolled to, as on a phone
        tap(earlyButton(screen, "厂家：蓝湾男装"));
        // Cancelling leaves that row open; only the confirmed taps below bill a row, taking the
        // count from 2 to 1 to 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        list.scrollToPosition(1);
        waitFor("scrolled", () -> Ui.hasText(screen, "厂家：锦绣服饰"));
        tap(earlyButton(screen, "厂家：锦绣服饰"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor("second billed", () -> list.getAdapter().getItemCount() == 1);
        waitFor("first left", () -> Ui.hasText(screen, "厂家：蓝湾男装"));
        tap(earlyButton(screen, "厂家：蓝湾男装"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor("first billed", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void billPastItsDueDateIsOverdue() throws Exception {
        logIn();
        String no = effectiveContract();
        // Each round pays one order on credit and bills it early through the miner, giving periods
        // 1 and 2.
        for (int period = 1; period <= 2; period++) {
            paidOrder();
            run(o -> ZData.create(PaymentMiners.class).takeEarlyOutPayment(no, null, o));
        }
        // Moves contract no's period 1 three days past its due date.
        backend.server().passDueDate(no, 1, 3);
        TobepaidPaymentActivity due = start(TobepaidPaymentActivity.class, intent(TobepaidPaymentActivity.class));
        View screen = due.getWindow().getDecorView();
        // The wait needs three adapter items in the list before the counts are checked.
        waitFor("two bills", () -> Ui.find(screen, RecyclerView.class) != null && Ui.find(screen, RecyclerView.class).getAdapter().getItemCount() == 3);
        RecyclerView list = Ui.find(screen, RecyclerView.class);
        // Only period 1 is overdue, so the overdue count is 1.
        assertEquals("1", shown(due, R.id.tv_overdue_num));
        // period 2, newest first, is not due yet; under the 逾期 toggle only period 1 is left, 3 days past its due date
        assertTrue(Ui.hasText(list, "逾期 0天"));
        tap(due.findViewById(R.id.tv_overdue));
        waitFor("overdue only", () -> list.getAdapter().getItemCount() == 2 && Ui.hasText(list, "逾期 3天"));
        View row = Ui.row(Ui.findText(list, "逾期 3天"));
        // The overdue row's amount must equal the overdue total shown in the header, with the ¥
        // prefix.
        assertEquals(((TextView) row.findViewById(R.id.tv_total_money)).getText().toString(), "¥" + shown(due, R.id.tv_overdue_total_money));
    }

    @Test
    public void billIsRepaidFromBalanceAndMovesToHistory() throws Exception {
        logIn();
        String orderSn = creditPurchase();
        NoOutstandingPaymentActivity open = start(NoOutstandingPaymentActivity.class, intent(NoOutstandingPaymentActivity.class));
        waitFor("open period", () -> open.findViewById(R.id.tv_advance_outstanding_payment) != null);
        tap(open.findViewById(R.id.tv_advance_outstanding_payment));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor("billed", () -> !open.findViewById(R.id.tv_store_name).isShown());
        // firstContract(2) gives the approved contract; its period 1 is moved two days past its
        // due date.
        backend.server().passDueDate(firstContract(2).getContractNo(), 1, 2);

        TobepaidPaymentActivity due = start(TobepaidPaymentActivity.class, intent(TobepaidPaymentActivity.class));
        waitFor("bill to repay", () -> due.findViewById(R.id.tv_repayment) != null);
        View row = Ui.row(due.findViewById(R.id.tv_repayment));
        // substring(1) drops the leading ¥ so the amount can be matched in history.
        String amount = ((TextView) row.findViewById(R.id.tv_total_money)).getText().toString().substring(1);
        tap(due.findViewById(R.id.tv_repayment));
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(R.id.et_pass_word)).setText("654321");
        tap(pay.findViewById(R.id.tv_sure));
        waitFor("refused", () -> !pay.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast(), !"余额充足还款成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(due.findViewById(R.id.tv_repayment));
        // The new pay dialog must be a different instance from the refused one.
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        ((TextView) again.findViewById(R.id.et_pass_word)).setText("123456");
        tap(again.findViewById(R.id.tv_sure));
        waitFor("repaid", () -> "余额充足还款成功".equals(ShadowToast.getTextOfLatestToast()));

        HistoryPaymentActivity history = start(HistoryPaymentActivity.class, intent(HistoryPaymentActivity.class));
        waitFor("history bill", () -> shown(history, R.id.tv_has_repay_money).equals("¥" + amount));
        // repaid two days after its due date, it keeps the days it was overdue
        assertTrue(Ui.hasText(history.getWindow().getDecorView(), "逾期 2天"));
        tap(Ui.findText(history.getWindow().getDecorView(), "金额说明"));
        assertTrue(Ui.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "金额为正数：代表用户需要向商户还款\n金额为负数：代表商户需要向用户退款"));
        tap(history.findViewById(R.id.tv_bill_detail));
        HistoryPaymentDetailActivity detail = start(HistoryPaymentDetailActivity.class, nextStarted(history, HistoryPaymentDetailActivity.class));
        waitFor("bill lines", () -> shown(detail, R.id.tv_associated_number).equals(orderSn));

        // the balance bill of the repayment carries the number of the bill's repayment row, and copies it
        View repayRow = Ui.row(Ui.findText(detail.getWindow().getDecorView(), "余额还款"));
        // The repayment row's number must appear as a 流水单号 line in the balance bills, and must
        // open that bill's detail.
        String repaySn = ((TextView) repayRow.findViewById(R.id.tv_associated_number)).getText().toString();
        NewBillActivity bills = Ui.open(NewBillActivity.class, "NewBillActivity");
        waitFor("balance bills", () -> Ui.hasText(bills.getWindow().getDecorView(), "流水单号：" + repaySn));
        tap(Ui.row(Ui.findText(bills.getWindow().getDecorView(), "流水单号：" + repaySn)));
        FinancialDetailsActivity bill = start(FinancialDetailsActivity.class, nextStarted(bills, FinancialDetailsActivity.class));
        waitFor("bill detail", () -> shown(bill, R.id.tv_pay_ordersn).equals(repaySn));
        tap(bill.findViewById(R.id.img_copy));
        // Tapping img_copy shows the 复制成功 toast.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingSendsTheCreditAmountAsEntered() throws Exception {
        PaymentApplyActivity apply = realNameApplyScreen(Router.buildIntent(RuntimeEnvironment.getApplication(), "CreditPaymentActivity"));
        // seven integer digits and cents: more than a float holds
        ((TextView) apply.findViewById(R.id.tv_money)).setText("1234567.89");
        ((TextView) apply.findViewById(R.id.tv_time)).setText("30");
        tap(apply.findViewById(R.id.cb_arrangement));
        tap(apply.findViewById(R.id.tv_sure));
        waitFor("submitted", apply::isFinishing);
        // The stored quota must read back digit for digit. As a float, 1234567.89 would round to
        // 1234567.875.
        assertEquals("1234567.89", firstContract(1).getQuota_fmt());
    }
}
