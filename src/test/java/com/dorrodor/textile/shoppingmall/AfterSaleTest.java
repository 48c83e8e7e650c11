/*
 * Runs after-sale flows through the screens: refund detail, the ERP refund list and detail,
 * cancelling and reapplying, returned-goods progress and complaints. BackendRule supplies the
 * backend for each test. Four of the five tests first call refundedOrder, which logs in, creates a
 * paid order through CartOrderTest.paidOrder and submits one refund straight through RefundMiners,
 * so the screens open with a refund already pending. Each following screen is built from the
 * intent the previous screen started, found through CartOrderTest.nextStarted. Every check polls
 * with waitFor, because the screens load their data asynchronously.
 */
package com.dorrodor.textile.shoppingmall;

import static com.dorrodor.textile.testing.Ui.open;
import static com.dorrodor.textile.testing.Ui.tap;
import static com.dorrodor.textile.testing.Ui.logIn;
import static com.dorrodor.textile.shoppingmall.CartOrderTest.nextStarted;
import static com.dorrodor.textile.shoppingmall.CartOrderTest.paidOrder;
import static com.dorrodor.textile.shoppingmall.CartOrderTest.run;
import static com.dorrodor.textile.shoppingmall.CartOrderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.activities.ComplaintCenterActivity;
import com.dorrodor.textile.shoppingmall.activities.ComplaintHistoryActivity;
import com.dorrodor.textile.shoppingmall.activities.ErpRefundDetailsActivity;
import com.dorrodor.textile.shoppingmall.activities.ErpRefundListActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsReturnedProgressActivity;
import com.dorrodor.textile.shoppingmall.activities.RedactRefundableActivity;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.user.activities.RefundDetailActivity;
import com.dorrodor.textile.user.activities.RefundListActivity;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.ZData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * After-sale jobs through the app's screens against the backend replacement (the refund apply and
 * list are UserPayTest.refundApplyListAndDetail).
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    /**
     * As a JUnit rule it wraps every test method, so each test gets its own backend state.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * setup drives the new activity through create, start and resume from the intent that from
     * started, so the screen runs as if the app had opened it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, nextStarted(from, type)).setup().get();
    }

    /**
     * A missing view reads as an empty string instead of failing, so a waitFor condition on it
     * stays false until the view appears; a view that is present but is not a TextView throws
     * ClassCastException.
     */
    private static String shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /** All texts shown under the view (rows of lists included), joined with '|'. */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The loop condition repeats the ViewGroup check, so a view that is neither a TextView nor
        // a group adds nothing; e.g. a layout holding TextViews "A" and "B" yields "A|B|".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** Logs in, buys one goods 50011 and pays it, then applies for its refund; returns the order number. */
    private static String refundedOrder() throws Exception {
        logIn();
        String sn = paidOrder();
        ArrayMap<String, Object> refund = new ArrayMap<>();
        refund.put("orderSn", sn);
        // goodsList is a JSON string rather than a list: one entry for goods 50011 with apply_num
        // 1, the single goods paidOrder bought.
        refund.put("goodsList", "[{\"goods_id\":\"50011\",\"apply_num\":1}]");
        refund.put("expressId", "1");
        refund.put("logisticsCompany", "顺丰快递");
        refund.put("invoiceNo", "SF1234567");
        refund.put("buyerMessage", "尺码不合适");
        // The refund goes through RefundMiners directly, not through any screen; run passes the
        // lambda the observer o that the miner call receives.
        run(o -> ZData.create(RefundMiners.class).saveOrderRefund(refund, o));
        return sn;
    }

    @Test
    public void refundDetailShowsStateAndLog() throws Exception {
        refundedOrder();
        Activity list = open(RefundListActivity.class, "RefundListActivity");
        // The row's detail link exists only after the list data arrives, so the test polls for it
        // before tapping.
        waitFor("refund row", () -> list.findViewById(R.id.tv_detail) != null);
        tap(list.findViewById(R.id.tv_detail));
        RefundDetailActivity detail = next(list, RefundDetailActivity.class);
        waitFor("state", () -> shown(detail, R.id.tv_refund_state).contains("待商家处理"));
        // The log entry sits in list rows rather than under one view id, so it is searched for in
        // the text of the whole decor view.
        waitFor("log", () -> texts(detail.getWindow().getDecorView()).contains("买家提交退款申请"));
    }

    @Test
    public void erpRefundListOpensDetail() throws Exception {
        String orderSn = refundedOrder();
        ErpRefundListActivity list = open(ErpRefundListActivity.class, "ErpRefundListActivity");
        // The row text includes its label prefix, so equality with prefix plus sn ties the row to
        // this test's order.
        waitFor("erp row", () -> shown(list, R.id.tv_order_sn).equals("订单编号：" + orderSn));
        assertEquals("待商家处理", shown(list, R.id.tv_refund_state));
        // goods spec and finish time come with the refund: the row prints no "null"
        String row = texts(list.getWindow().getDecorView());
        // The row text is the assertion message, so a failure shows what was printed. Because
        // texts ends each TextView with '|', "完成时间：|" means some TextView shows that label with an
        // empty value after it.
        assertTrue(row, row.contains("完成时间：|") && !row.contains("null"));
        tap(list.findViewById(R.id.tv_refund_sn));
        ErpRefundDetailsActivity detail = next(list, ErpRefundDetailsActivity.class);
        // Equal refund numbers in the list and the detail show that the detail opened for the row
        // that was tapped.
        waitFor("erp detail", () -> shown(detail, R.id.tv_refund_sn).equals(shown(list, R.id.tv_refund_sn)));
        // SF1234567 is the invoiceNo that refundedOrder submitted.
        assertTrue(shown(detail, R.id.tv_express_odd).contains("SF1234567"));
    }

    @Test
    public void cancelledRefundIsAppliedAgain() throws Exception {
        refundedOrder();
        ErpRefundListActivity list = open(ErpRefundListActivity.class, "ErpRefundListActivity");
        // isShown also requires every ancestor to be visible, so the wait covers a row that is
        // laid out but still hidden.
        waitFor("erp row", () -> list.findViewById(R.id.tv_refund_cancel) != null && list.findViewById(R.id.tv_refund_cancel).isShown());
        tap(list.findViewById(R.id.tv_refund_cancel));
        // Cancelling asks for confirmation first; tv_ok on the latest dialog confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor("cancelled", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // the open list shows the new state at once
        waitFor("cancelled in list", () -> shown(list, R.id.tv_refund_state).equals("已取消"));

        // A second, freshly opened list shows that the cancelled state came back from the backend
        // and is not only a change the first list made to its own views.
        ErpRefundListActivity again = open(ErpRefundListActivity.class, "ErpRefundListActivity");
        waitFor("cancelled row", () -> shown(again, R.id.tv_refund_state).equals("已取消"));
        tap(again.findViewById(R.id.tv_apply_again));
        RedactRefundableActivity redo = next(again, RedactRefundableActivity.class);
        // The reapply screen counts as ready once its goods rows show the price line.
        waitFor("refund goods", () -> texts(redo.getWindow().getDecorView()).contains("¥89.00/件"));
        tap(redo.findViewById(R.id.tv_sure));
        // Submitting the reapply starts a screen whose class name ends in MainActivity. Each poll
        // pops one recorded intent, so intents for other screens are dropped on the way.
        waitFor("home", () -> {
            Intent home = shadowOf(redo).getNextStartedActivity();
            return home != null && home.getComponent().getClassName().endsWith("MainActivity");
        });
        ErpRefundListActivity after = open(ErpRefundListActivity.class, "ErpRefundListActivity");
        // After reapplying, the same refund reads the pending state again.
        waitFor("pending again", () -> shown(after, R.id.tv_refund_state).equals("待商家处理"));
    }

    @Test
    public void returnedGoodsShowProgress() throws Exception {
        refundedOrder();
        ErpRefundListActivity list = open(ErpRefundListActivity.class, "ErpRefundListActivity");
        // The returned-goods tab has to be selected before its progress link exists.
        tap(list.findViewById(R.id.tv_tab_refund_product));
        waitFor("returned goods", () -> list.findViewById(R.id.tv_open_goods_returned_progress) != null);
        tap(list.findViewById(R.id.tv_open_goods_returned_progress));
        GoodsReturnedProgressActivity progress = next(list, GoodsReturnedProgressActivity.class);
        waitFor("progress", () -> shown(progress, R.id.tvReturnedStatus).equals("待商家处理"));
        // The title checked here is the goods name from the order that refundedOrder made.
        assertTrue(shown(progress, R.id.tvTitle).contains("法式碎花连衣裙"));
    }

    @Test
    public void complaintNeedsContentAndShowsInHistory() throws Exception {
        logIn();
        ComplaintCenterActivity form = open(ComplaintCenterActivity.class, "ComplaintsCenterActivity");
        waitFor("types", () -> !shown(form, R.id.tv_select_complaint_type).isEmpty());
        tap(form.findViewById(R.id.btn_commit));
        // The toast is read right after the tap, with no wait, so the empty-content check runs at
        // once on the main thread and the form stays open.
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_desc)).setText("发货太慢");
        tap(form.findViewById(R.id.btn_commit));
        // The form finishing is taken as proof that the submission succeeded.
        waitFor("submitted", form::isFinishing);

        ComplaintHistoryActivity history = open(ComplaintHistoryActivity.class, "ComplaintHistoryActivity");
        // A newly opened history screen must list the text just submitted.
        waitFor("history", () -> shown(history, R.id.tv_content).equals("发货太慢"));
    }
}
