/*
 * Runs the app's cart and checkout screens under Robolectric against the backend held by
 * BackendRule, and checks the totals the screens show and the orders the backend stores. Each test
 * logs in, fills the cart or places orders through the app's own miners (addToCart, paidOrder),
 * and then taps through real views. Work on the main looper is driven by hand: waitFor idles it
 * and polls a condition, and run executes a miner and blocks until its callback reports success.
 * Activities that a screen starts are taken from the intent queue by nextStarted and then built
 * with Robolectric. CreditJobsTest reuses waitFor, run, paidOrder and nextStarted.
 */
package com.dorrodor.textile.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.shoppingmall.activities.SettlementOrderActivity;
import com.dorrodor.textile.shoppingmall.service.SettlementOrderMiners;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.dorrodor.textile.shoppingmall.view.settlementorder.SettlementOrderFooter;
import com.dorrodor.textile.shoppingmall.view.settlementorder.SettlementOrderListView;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

/** Cart, checkout, orders through the app's screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule; tests
     * reach its server through backend.server() and call backend.settle() between steps.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Checks the condition before each idle, for at most 250 rounds of 20 ms sleep (about 5
     * seconds). On timeout it returns without failing, so the caller must assert the state itself
     * afterwards, as the checkout test does.
     */
    static void waitFor(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 250 && !cond.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Idles the main looper before each check, so posted callbacks run first. After 250 rounds it
     * fails with the label, the logged-in user, the stored erp_token setting and the latest toast,
     * which helps show why a screen never loaded.
     */
    static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what + " user=" + LoginManager.getCurrentUser()
                + " erp=" + com.jalrator.textile.common.setting.SettingManager.getString("erp_token")
                + " toast=" + ShadowToast.getTextOfLatestToast());
    }


    /** Runs one of the app's miners and waits for its answer. */
    static void run(java.util.function.Function<DataMiner.DataMinerObserver, DataMiner> call) throws Exception {
        // The flag is a one-element array so the anonymous observer can set it; a captured local
        // must be effectively final.
        final boolean[] done = {false};
        // The function must hand the given observer to the miner it builds; the miner it returns
        // is then executed here.
        call.apply(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Any backend error fails the test with the error's message. CreditJobsTest
                // catches this AssertionError around run to read a refusal text.
                throw new AssertionError(error.getMessage());
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                done[0] = true;
            }
        }).execute();
        // Blocks until onDataSuccess sets the flag; if it never does, the labelled waitFor throws
        // after about 5 seconds.
        waitFor("request", () -> done[0]);
    }

    /** Places one goods 50011 for address 1 through the app's order request and pays it by balance; returns the order number. */
    public static String paidOrder() throws Exception {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // ifcart "0" orders straight from goods, not from the cart; cart_list maps the goods id to
        // its quantity as a JSON object.
        params.put("address_id", "1");
        params.put("ifcart", "0");
        params.put("cart_list", "{\"50011\":1}");
        final String[] sn = {null};
        // Wraps the waiting observer so the order number is stored before success is signalled;
        // run therefore returns only once sn[0] is set.
        run(o -> ZData.create(SettlementOrderMiners.class).addShopOrder(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return o.onDataError(miner, error);
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                // order_sn is a map of values, and one goods gives a single order, so the first
                // value is taken.
                sn[0] = ((SettlementOrderMiners.AddShopOrderEntity) miner.getData()).getResponseData().getOrder_sn().values().iterator().next();
                o.onDataSuccess(miner);
            }
        }));
        // Pays with the MD5 of the payment password "123456", which is the password the repayment
        // test also accepts. The order list is a JSON array holding the one number, e.g. ["<sn>"].
        run(o -> ZData.create(NewPayMiners.class).orderPay(MD5.encode("123456"), "[\"" + sn[0] + "\"]", o));
        return sn[0];
    }

    static void addToCart(String goodsId, int num) throws Exception {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // goodsId goes in unquoted, so it must be numeric text: ("50011", 2) gives
        // [{"goods_id":50011,"num":2}].
        params.put("goods_ids", "[{\"goods_id\":" + goodsId + ",\"num\":" + num + "}]");
        run(o -> ZData.create(ShoppingCartMiners.class).addListToCart(params, o));
    }

    /**
     * findViewById returns null for a missing id, so a missing view fails here with a
     * NullPointerException rather than an assertion.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Goods 50011 costs 89.00: 2 x 89.00 = 178 once 全选 checks every row, and 3 x 89.00 = 267 after
     * the count dialog.
     */
    @Test
    public void cartQuantityChangeUpdatesTotalAndZeroIsRefused() throws Exception {
        Ui.logIn();
        addToCart("50011", 2);
        MainActivity main = openCartTab();
        Ui.tap(main.findViewById(R.id.ctv_check_all));
        waitFor("total", () -> text(main, R.id.tv_total_price).contains("178"));

        Ui.tap(main.findViewById(R.id.tv_count));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.numberDC);
        // Entering 0 is reset to 1 straight away by the count dialog, which the next line checks.
        number.setText("0");
        assertEquals("1", number.getText().toString());
        number.setText("3");
        Ui.tap(dialog.findViewById(R.id.confirmDCNum));
        waitFor("new total", () -> text(main, R.id.tv_total_price).contains("267"));

        Ui.tap(main.findViewById(R.id.tv_settlement));
        // Settling from the cart starts the checkout with ifcart=1, while a direct buy uses 0.
        Intent next = nextStarted(main, SettlementOrderActivity.class);
        assertEquals(1, next.getIntExtra("ifcart", 0));
    }

    @Test
    public void rowWithChangedSpecIsDeletedForGood() throws Exception {
        Ui.logIn();
        addToCart("50011", 1);
        MainActivity main = openCartTab();
        Ui.tap(main.findViewById(R.id.tv_goods_spec));
        // The spec dialog loads asynchronously, so the test waits until the latest dialog holds
        // its tv_sure button.
        waitFor("spec dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        View spec = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Ui.tap(Ui.findText(spec, "M"));
        Ui.tap(spec.findViewById(R.id.tv_sure));
        waitFor("new spec", () -> text(main, R.id.tv_goods_spec).contains("M"));
        Ui.tap(main.findViewById(R.id.ll_delete));
        // 删除成功！ is the deletion toast. After it, the row with the old spec must not come back on
        // reload.
        waitFor("deleted", () -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the old spec's row does not come back
        assertTrue(main.findViewById(R.id.tv_goods_spec) == null || !main.findViewById(R.id.tv_goods_spec).isShown());
    }

    /** At 360x640dp: a store's second line takes the list's width, as its first does, and its + raises its count and the total. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void secondLineOfAStoreIsFullWidthAndItsPlusCounts() throws Exception {
        Ui.logIn();
        for (String goods : new String[]{"50022", "50021", "50012", "50031"}) {
            addToCart(goods, 1);
        }
        MainActivity main = openCartTab();
        Ui.tap(main.findViewById(R.id.ctv_check_all));
        // The four goods together total 339 when all rows are checked.
        waitFor("total", () -> text(main, R.id.tv_total_price).contains("339"));
        RecyclerView list = Ui.find(main.findViewById(R.id.cart_list_view), RecyclerView.class);
        // A row that shows its LL_store header is a store's first line. The loop stops at the
        // first row without one, which is some store's second line; if every child showed a
        // header, getChildAt would run past the end and return null.
        int at = 0;
        while (list.getChildAt(at).findViewById(R.id.LL_store).isShown()) {
            at++;
        }
        View second = list.getChildAt(at);
        // The row's width must match the RecyclerView's own width under the 360dp-wide qualifier.
        assertEquals(list.getWidth(), second.getWidth());
        Ui.tap(second.findViewById(R.id.btn_add));
        waitFor("count", () -> text(second, R.id.tv_count).equals("2"));
        // 339.00 and one more 纯棉白衬衫 M at 59.00
        waitFor("new total", () -> text(main, R.id.tv_total_price).contains("398"));
    }

    @Test
    public void checkoutShowsTotalsAndRefusesMissingAddress() throws Exception {
        Ui.logIn();
        // Opens checkout straight from goods 50011 with a quantity of 2 and ifcart 0, outside the
        // cart.
        Intent buy = SettlementOrderActivity.getIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), "50011", "{\"50011\":2}", 0);
        SettlementOrderActivity settle = Robolectric.buildActivity(SettlementOrderActivity.class, buy).setup().get();
        // goods 2 x 89.00 in the store row (the bottom bar adds the postage)
        waitFor(() -> text(settle, R.id.tv_goods_amount).equals("178.00"));
        // The unlabelled wait above does not fail on timeout, so this assertion is what reports a
        // wrong amount.
        assertEquals("178.00", text(settle, R.id.tv_goods_amount));

        // Deleting address 1 leaves the user with no address, so the second checkout built from
        // the same intent has no receiver and must refuse the order with 请设置收货人.
        run(o -> ZData.create(AddressMiners.class).delAddressNew("1", o));
        SettlementOrderActivity again = Robolectric.buildActivity(SettlementOrderActivity.class, buy).setup().get();
        waitFor("totals", () -> text(again, R.id.tv_goods_amount).equals("178.00"));
        Ui.tap(again.findViewById(R.id.tv_sure_order));
        assertTrue(ShadowToast.showedToast("请设置收货人"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void twoStoreCheckoutBarEqualsOrdersAfterExpressPicks() throws Exception {
        Ui.logIn();
        addToCart("50011", 1);
        addToCart("50031", 1);
        // 89.00 (50011) + 129.00 (50031) = 218 in the cart, with the goods in two different
        // stores.
        SettlementOrderActivity settle = checkoutFromCart("218");
        // The store rows also hold views with the tv_goods_amount id, so the bottom bar's view is
        // looked up inside the parent of tv_sure_order.
        TextView bar = ((View) settle.findViewById(R.id.tv_sure_order).getParent()).findViewById(R.id.tv_goods_amount);
        // goods 89.00 + 129.00, each store's first express (中通 5.00) on load
        waitFor("totals", () -> bar.getText().toString().equals("228.00"));
        backend.settle();
        // 顺丰 (12.00) in one store's block, then in the other's: the other store keeps its pick
        SettlementOrderListView list = (SettlementOrderListView) settle.findViewById(R.id.settlement_order_list_view);
        // Each switch from 中通 5.00 to 顺丰 12.00 adds 7.00: 228.00 becomes 235.00, then 242.00.
        String[] totals = {"235.00", "242.00"};
        for (int store = 0; store < 2; store++) {
            // Store rows follow the adapter's header items, so the header count is added to reach
            // store 0 and then store 1.
            int row = list.getAdapter().getHeaderCount() + store;
            // Scrolling and then idling binds the row, so findViewHolderForAdapterPosition does
            // not return null.
            list.getRecyclerView().scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            Ui.tap(list.getRecyclerView().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_express));
            // Finds the text 顺丰速运 in the express sheet and taps the checkbox in the same row,
            // through the text's parent.
            Ui.tap(((View) Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "顺丰速运").getParent()).findViewById(R.id.ct_express));
            assertEquals(totals[store], bar.getText().toString());
        }
        Ui.tap(settle.findViewById(R.id.tv_sure_order));
        // Waits until the server's orders data holds at least one order_amount, meaning the orders
        // were stored.
        waitFor("orders", () -> backend.server().data("orders").contains("order_amount"));
        // Sums order_amount over every stored order, one per store. BigDecimal equality also
        // compares scale, so the sum must read as 242.00 and not 242.0.
        BigDecimal ordered = BigDecimal.ZERO;
        for (Object o : JSON.parseArray(backend.server().data("orders"))) {
            ordered = ordered.add(((JSONObject) o).getBigDecimal("order_amount"));
        }
        assertEquals(new BigDecimal(bar.getText().toString()), ordered);
    }

    /**
     * Goods 50032 ships through a delivery channel: its checkout shows the delivery footer, where packing must be chosen,
     * and the order keeps the express, packing, postage coupon and note chosen there.
     */
    @Test
    public void channelGoodsChecksOutThroughTheDeliveryFooter() throws Exception {
        Ui.logIn();
        addToCart("50032", 1);
        SettlementOrderActivity settle = checkoutFromCart("129");
        // the store rows above have express and note rows of the same ids: the footer's are looked up in it
        SettlementOrderFooter[] footer = {null};
        // Each poll scrolls to the last item so the footer gets bound, then looks for it. The
        // footer counts as ready once its express line starts with ¥5.00, the default express.
        waitFor("footer", () -> {
            RecyclerView list = Ui.find(settle.findViewById(R.id.settlement_order_list_view), RecyclerView.class);
            if (list != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            footer[0] = Ui.find(settle.findViewById(R.id.settlement_order_list_view), SettlementOrderFooter.class);
            return footer[0] != null && text(footer[0], R.id.tv_express).startsWith("¥5.00");
        });
        backend.settle();
        Ui.tap(settle.findViewById(R.id.tv_sure_order));
        // Sending without a packing choice is refused with the 请选择包装 toast.
        assertEquals("请选择包装", ShadowToast.getTextOfLatestToast());

        // 顺丰 at 12.00 reaches the 10.00 limit of the seed user's 5.00 postage coupon, which is then taken
        Ui.tap(footer[0].findViewById(R.id.rl_express));
        RecyclerView express = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_express_list);
        // The second entry of the express sheet is tapped; by the following comment this is 顺丰 at
        // 12.00.
        Ui.tap(express.getChildAt(1).findViewById(R.id.ct_express));
        waitFor("coupon", () -> footer[0].findViewById(R.id.rl_post_coupon).isShown() && text(footer[0], R.id.tv_carriage_coupon_amount).equals("5.00"));
        // its sheet names each coupon
        Ui.tap(footer[0].findViewById(R.id.rl_post_coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        waitFor("coupon name", () -> Ui.hasText(coupons.getWindow().getDecorView(), "运费满10.00可用"));
        coupons.dismiss();
        Ui.tap(footer[0].findViewById(R.id.rl_packing));
        Dialog packing = ShadowDialog.getLatestDialog();
        // Picks the first packing option and confirms the sheet; per the detail check below, it is
        // 加厚快递袋.
        Ui.tap(((RecyclerView) packing.findViewById(R.id.rcv_content)).getChildAt(0).findViewById(R.id.ct_goods));
        Ui.tap(packing.findViewById(R.id.tv_sure));
        Ui.tap(footer[0].findViewById(R.id.rl_leave_message));
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_content)).setText("请放门卫");
        Ui.tap(note.findViewById(R.id.tv_ok));
        // 129.00 goods + 12.00 postage - 5.00 coupon + 1.50 service + 1.00 packing
        waitFor("total", () -> text(footer[0], R.id.tv_total_amount_content).equals("138.50"));
        backend.settle();
        Ui.tap(settle.findViewById(R.id.tv_sure_order));
        // A shown dialog other than the note dialog means the order was placed and the pay sheet
        // opened.
        waitFor("pay sheet", () -> ShadowDialog.getLatestDialog() != note && ShadowDialog.getLatestDialog().isShowing());

        JSONObject order = JSON.parseArray(backend.server().data("orders")).getJSONObject(0);
        assertEquals("138.50", order.getString("order_amount"));
        // Opens the order detail through the app's route, with the order number as the
        // params_ordersn argument.
        Activity detail = Ui.start("OrderDetailActivity?params_ordersn=" + order.getString("order_sn"));
        waitFor("detail", () -> detail.findViewById(R.id.ll_order_info) != null && text(detail, R.id.ll_order_info).contains("包装：加厚快递袋×1"));
        assertTrue(text(detail, R.id.ll_order_info).contains("买家留言：请放门卫"));
        assertTrue(Ui.hasText(detail.getWindow().getDecorView(), "快递：顺丰速运"));
        assertTrue(Ui.hasText(detail.getWindow().getDecorView(), "-¥5.00"));
        // 中通 at 5.00 falls below the coupon's limit, so the change is refused as the checkout refuses it
        Ui.tap(((ViewGroup) detail.findViewById(R.id.ll_top_info)).getChildAt(1).findViewById(R.id.iv_icon));
        OrderFlowTest.pickExpress("中通快递");
        waitFor("refused", () -> "运费券不可用，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        // The refused change leaves the stored amount at 138.50.
        assertEquals("138.50", JSON.parseArray(backend.server().data("orders")).getJSONObject(0).getString("order_amount"));
    }

    /** Starts the app and opens its cart tab, once the cart's rows show. */
    private MainActivity openCartTab() throws Exception {
        // Child 3 of the bottom nav bar is the cart tab. The tab counts as loaded once a row's
        // tv_count view is shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(((ViewGroup) main.findViewById(R.id.main_nav_bar)).getChildAt(3));
        waitFor("cart rows", () -> main.findViewById(R.id.tv_count) != null && main.findViewById(R.id.tv_count).isShown());
        return main;
    }

    /** Cart tab → 全选 (the cart's total shows the given amount) → 结算: the checkout screen. */
    private SettlementOrderActivity checkoutFromCart(String cartTotal) throws Exception {
        MainActivity main = openCartTab();
        // backend.settle() is called between opening the cart and checking all rows.
        backend.settle();
        Ui.tap(main.findViewById(R.id.ctv_check_all));
        waitFor("cart total", () -> text(main, R.id.tv_total_price).contains(cartTotal));
        Ui.tap(main.findViewById(R.id.tv_settlement));
        // The checkout intent the cart starts is captured and then built, because Robolectric does
        // not start the next activity by itself.
        return Robolectric.buildActivity(SettlementOrderActivity.class, nextStarted(main, SettlementOrderActivity.class)).setup().get();
    }

    /** The next screen of the given class the activity starts (other intents are passed over). */
    static Intent nextStarted(Activity a, Class<?> type) throws Exception {
        // getNextStartedActivity takes intents off the shadow's queue, so non-matching ones are
        // dropped for good. Implicit intents have no component and are skipped.
        final Intent[] next = {null};
        waitFor(type.getSimpleName(), () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }
}
