/*
 * Drives balance payment, the recharge entry and refunds, logged in before each test. Orders are
 * placed and paid straight through the app's data miners rather than through screens. The nested
 * Answer turns a miner's asynchronous callback into a blocking wait. The screens under test are
 * opened by route and tapped, and balances are read back through the same miners, so each check
 * sees the backend's state after the action.
 */
package com.dorrodor.textile.user;

import static com.dorrodor.textile.testing.Ui.open;
import static com.dorrodor.textile.testing.Ui.row;
import static com.dorrodor.textile.testing.Ui.logIn;
import static com.dorrodor.textile.testing.Ui.tap;
import static com.dorrodor.textile.testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.activities.SelectRechargeActivity;
import com.dorrodor.textile.shoppingmall.service.SettlementOrderMiners;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.user.activities.CouponListActivity;
import com.dorrodor.textile.user.activities.RefundDetailActivity;
import com.dorrodor.textile.user.activities.RefundListActivity;
import com.dorrodor.textile.user.activities.RefundableActivity;
import com.dorrodor.textile.user.model.BalanceModel;
import com.dorrodor.textile.user.newpay.ZNewPayManage;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.MineMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import stubs.backend.MallServer;

/**
 * Balance payment with the pay password, the recharge entry and
 * refunds.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPayTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Observer of one of the app's requests, to wait for its answer. */
    static class Answer implements DataMiner.DataMinerObserver {
        /**
         * volatile so that a callback arriving on another thread is seen by the polling loop in
         * await. The field stays null until a success arrives.
         */
        volatile DataMiner miner;

        @Override
        public void onDataSuccess(DataMiner miner) {
            this.miner = miner;
        }

        /**
         * An error does not set miner, so only a success can end the wait in await.
         */
        @Override
        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
            return false;
        }

        /**
         * Polls until the success callback has stored the miner, then returns the miner's data
         * entity. Callers cast it to the entity type of their request.
         */
        Object await() {
            waitFor(() -> miner != null);
            assertNotNull(miner);
            return miner.getData();
        }
    }

    @Before
    public void login() {
        // Every test acts as the logged-in user. The recharge test logs out by itself to see the
        // refusal.
        logIn();
    }

    /**
     * Returns the available balance as the backend formats it, for example "1000.00".
     */
    private String balance() {
        Answer answer = new Answer();
        DataMiner miner = ZData.create(MineMiners.class).getBalance(answer);
        // Caching is turned off so each read asks again. The payment test compares reads taken
        // before and after paying.
        miner.setUseCache(false);
        miner.execute();
        BalanceModel model = ((MineMiners.BalanceEntity) answer.await()).getResponseData();
        return model.getAvailBalance();
    }

    /** Places an order of one goods the way checkout sends it; returns its order number. */
    private static String placeOrder() {
        return placeOrder("{\"50011\":1}");
    }

    /**
     * Sends an order the way checkout does: address 1, not taken from the cart, with cart_list as
     * a JSON object keyed by goods id.
     */
    private static String placeOrder(String cartList) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("address_id", "1");
        params.put("ifcart", "0");
        params.put("cart_list", cartList);
        Answer placed = new Answer();
        ZData.create(SettlementOrderMiners.class).addShopOrder(params, placed).execute();
        // getOrder_sn() answers with a map, and its first value is taken as the order number.
        return ((SettlementOrderMiners.AddShopOrderEntity) placed.await()).getResponseData()
                .getOrder_sn().values().iterator().next();
    }

    @Test
    public void balancePaymentChecksPayPasswordAndLowersBalance() {
        String orderSn = placeOrder();
        // Placing the order leaves the balance at the account's 1000.00.
        assertEquals("1000.00", balance());

        // Here the coupon list screen only serves as the host of the pay sheet.
        Activity host = open(CouponListActivity.class, "CouponListActivity");
        List<NewPayResult> results = new ArrayList<>();
        // The callback records each payment result. The test uses none of the other callbacks.
        ZNewPayManage.pay(host, new ArrayList<>(Collections.singletonList(orderSn)), new NewPayResultCallBack() {
            @Override
            public void callBack(NewPayResult result) {
                results.add(result);
            }

            @Override
            public void onDismiss(NewPayResult result) {
            }

            @Override
            public void onCloseClickCallBack() {
            }

            @Override
            public void onGoRecharge() {
            }
        });
        // The pay sheet appears asynchronously. The test waits until a dialog is showing, then
        // picks balance payment and confirms, which brings up the password field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.tv_balance_pay_amount));
        tap(sheet.findViewById(R.id.tv_immediate_payment));
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) sheet.findViewById(R.id.et_pass_word)).setText("654321");
        // The wrong pay password yields one result with isPaySuc false and leaves the balance as
        // it was.
        tap(sheet.findViewById(R.id.tv_sure));
        waitFor(() -> !results.isEmpty());
        assertEquals(1, results.size());
        assertEquals(false, results.get(0).isPaySuc());
        assertEquals("1000.00", balance());

        ((TextView) sheet.findViewById(R.id.et_pass_word)).setText("123456");
        // The same sheet stays open. The right password, 123456, gives a second result that
        // succeeds and lowers the balance below 1000.
        tap(sheet.findViewById(R.id.tv_sure));
        waitFor(() -> results.size() > 1);
        assertTrue(results.get(1).isPaySuc());
        assertTrue(Double.parseDouble(balance()) < 1000);
    }

    @Test
    public void rechargeEntryNeedsUserThenOpensPicker() {
        Activity host = open(CouponListActivity.class, "CouponListActivity");
        // While logged in, the recharge entry starts the picker. Its rows appear once the picker's
        // data arrives, so the test waits for one row to become visible.
        OpenRechargeUtil.startRecharge(host, "0");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectRechargeActivity.class.getName(), next.getComponent().getClassName());
        SelectRechargeActivity picker = Robolectric.buildActivity(SelectRechargeActivity.class, next).setup().get();
        waitFor(() -> picker.findViewById(R.id.ll_yinlian_zfb_click).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, picker.findViewById(R.id.ll_bank_click).getVisibility());

        // After logout, the same call answers with a toast asking the user to log in again.
        LoginManager.logout();
        OpenRechargeUtil.startRecharge(host, "0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refundApplyListAndDetail() {
        String orderSn = placeOrder();
        Answer paid = new Answer();
        // Pays the order directly. The pay password is sent MD5-encoded, and the order numbers are
        // sent as a JSON array string such as ["<sn>"].
        ZData.create(NewPayMiners.class).orderPay(MD5.encode("123456"), "[\"" + orderSn + "\"]", paid).execute();
        paid.await();

        // The refund screen is opened by route with the order number as a query parameter. Its
        // goods row appears once its data loads.
        Activity apply = open(RefundableActivity.class, "RefundableActivity?order_sn=" + orderSn);
        waitFor(() -> apply.findViewById(R.id.ct_select_goods) != null);
        tap(apply.findViewById(R.id.ct_select_goods));
        // Submitting without a return express is refused with a toast.
        tap(apply.findViewById(R.id.tv_sure));
        assertEquals("请选择退回快递", ShadowToast.getTextOfLatestToast());
        // Opens the express picker dialog and waits for its first row to exist.
        tap(apply.findViewById(R.id.rl_invoice_name));
        Dialog expresses = ShadowDialog.getLatestDialog();
        waitFor(() -> expresses.findViewById(R.id.tv_name) != null);
        View row = row(expresses.findViewById(R.id.tv_name));
        // the row is as wide as the sheet, with the express's letter beside its name
        assertEquals(expresses.findViewById(R.id.rl_content).getWidth(), row.getWidth());
        // the letter's circle is drawn: the avatar's middle is not blank
        View avatar = row.findViewById(R.id.iv_avatar);
        // Draws the avatar into an ARGB bitmap. A pixel value of 0 is fully transparent, so a
        // non-zero middle pixel means something was drawn there.
        Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(drawn));
        assertNotEquals(0, drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
        // After the express is picked and a waybill entered, the application goes through. The
        // screen either starts another screen or finishes, and either one ends the wait.
        tap(row);
        ((TextView) apply.findViewById(R.id.et_invoice_no)).setText("SF1234567");
        tap(apply.findViewById(R.id.tv_sure));
        waitFor(() -> shadowOf(apply).getNextStartedActivity() != null || apply.isFinishing());

        Activity list = open(RefundListActivity.class, "RefundListActivity");
        waitFor(() -> list.findViewById(R.id.tv_order_odd) != null);
        // The refund list's row shows the order number.
        assertTrue(((TextView) list.findViewById(R.id.tv_order_odd)).getText().toString().contains(orderSn));
        tap(list.findViewById(R.id.tv_detail));
        // The row's detail link starts the refund detail screen.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void refundApplyListsOnlyTheGoodsPassed() {
        // Two goods are placed in one order and paid, so the order has two refundable candidates.
        String orderSn = placeOrder("{\"50011\":1,\"50012\":1}");
        Answer paid = new Answer();
        ZData.create(NewPayMiners.class).orderPay(MD5.encode("123456"), "[\"" + orderSn + "\"]", paid).execute();
        paid.await();

        // The ids parameter names only goods 50012.
        Activity apply = open(RefundableActivity.class, "RefundableActivity?order_sn=" + orderSn + "&ids=50012");
        waitFor(() -> apply.findViewById(R.id.ct_select_goods) != null);
        // The rows' RecyclerView is the parent of one row. Every child that holds the goods
        // selector view is counted, and exactly one must.
        RecyclerView list = (RecyclerView) row(apply.findViewById(R.id.ct_select_goods)).getParent();
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += list.getChildAt(i).findViewById(R.id.ct_select_goods) != null ? 1 : 0;
        }
        assertEquals(1, rows);
    }

}
