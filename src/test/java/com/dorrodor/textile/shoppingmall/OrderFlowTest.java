package com.dorrodor.textile.shoppingmall;

import static com.dorrodor.textile.shoppingmall.DaifaSyncTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.dorrodor.textile.MainActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderAddressEditActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderListActivity;
import com.dorrodor.textile.shoppingmall.activities.SettlementOrderActivity;
import com.dorrodor.textile.shoppingmall.activities.SingleStateOrderListActivity;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.textile.common.h5.JSActionInterface;
import com.jalrator.textile.common.pay.UnionPayOrderPayManager;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.backend.MallServer;

/**
 * Checkout, balance payment, order list, detail, cancel, receiver
 * address edit and reveal, express change, UnionPay and H5 payment.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what + ", last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Before
    public void login() throws Exception {
        Ui.logIn();
    }

    /** The checkout total in the bottom bar (store rows have a goods amount of the same id). */
    private static double total(Activity a) {
        ViewGroup bar = (ViewGroup) a.findViewById(R.id.tv_sure_order).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() == R.id.tv_goods_amount) {
                String amount = ((TextView) bar.getChildAt(i)).getText().toString();
                return amount.isEmpty() ? 0 : Double.parseDouble(amount);
            }
        }
        throw new AssertionError("no total");
    }

    /** Opens checkout for 2 x goods 50011 as "立即购买" does: 178.00 goods plus 5.00 postage (0.7 kg by 中通). */
    private static SettlementOrderActivity checkout() throws Exception {
        return checkout("50011", "{\"50011\":2}", 183.00);
    }

    private static SettlementOrderActivity checkout(String goodsIds, String nums, double total) throws Exception {
        Intent buy = SettlementOrderActivity.getIntent(RuntimeEnvironment.getApplication(), goodsIds, nums, 0);
        SettlementOrderActivity settle = Robolectric.buildActivity(SettlementOrderActivity.class, buy).setup().get();
        waitFor("postage in total", () -> total(settle) == total);
        return settle;
    }

    @Test
    public void placeOrderAndPayWithPayPassword() throws Exception {
        SettlementOrderActivity settle = checkout();
        Ui.tap(settle.findViewById(R.id.tv_sure_order));
        waitFor("pay sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        Ui.tap(sheet.findViewById(R.id.tv_balance_pay_amount));
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(sheet.findViewById(R.id.tv_immediate_payment));
        shadowOf(Looper.getMainLooper()).idle();
        // An empty password is refused by the app before any request
        Ui.tap(sheet.findViewById(R.id.tv_sure));
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        ((TextView) sheet.findViewById(R.id.et_pass_word)).setText("123456");
        Ui.tap(sheet.findViewById(R.id.tv_sure));
        waitFor("paid", () -> settle.isFinishing());
        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderListActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Places an order at checkout and leaves the pay sheet unpaid. */
    private static SettlementOrderActivity placeUnpaidOrder(SettlementOrderActivity settle) throws Exception {
        Ui.tap(settle.findViewById(R.id.tv_sure_order));
        waitFor("pay sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        waitFor("leave checkout", settle::isFinishing);
        return settle;
    }

    @Test
    public void singleStateListShowsOnlyOrdersOfThatState() throws Exception {
        placeUnpaidOrder(checkout());
        Activity unpaid = Robolectric.buildActivity(SingleStateOrderListActivity.class, Router.buildIntent(
                RuntimeEnvironment.getApplication(), "SingleStateOrderListActivity?params_orderstate=1")).setup().get();
        waitFor("unpaid row", () -> unpaid.findViewById(R.id.tv_order_status) != null);
        assertEquals("待付款", text(unpaid, R.id.tv_order_status));

        Activity toShip = Robolectric.buildActivity(SingleStateOrderListActivity.class, Router.buildIntent(
                RuntimeEnvironment.getApplication(), "SingleStateOrderListActivity?params_orderstate=2")).setup().get();
        String empty = toShip.getString(R.string.list_empty);
        waitFor("nothing to ship", () -> find(toShip.getWindow().getDecorView(), empty) != null);
        assertNull(toShip.findViewById(R.id.tv_order_status));
    }

    /** The Mine tab's 我的订单 tiles count the user's orders by state, each under its icon. */
    @Test
    public void mineTabCountsTheOrdersByState() throws Exception {
        placeUnpaidOrder(checkout());
        View root = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        View unpaid = (View) Ui.findText(root, "待付款").getParent();
        assertEquals("1", ((TextView) unpaid.findViewById(R.id.number)).getText().toString());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.number).getVisibility());
        assertEquals(View.GONE, ((View) Ui.findText(root, "待收货").getParent()).findViewById(R.id.number).getVisibility());
    }

    /** Opens the main screen's Mine tab and waits for its 我的订单 tiles; returns the screen's root. */
    private static View mineTab(MainActivity main) throws Exception {
        Ui.tap(((ViewGroup) main.findViewById(R.id.main_nav_bar)).getChildAt(4));
        View root = main.getWindow().getDecorView();
        waitFor("order tiles", () -> Ui.findText(root, "待收货") != null);
        return root;
    }

    /** A 我的订单 tile opens the order list on its own tab. */
    @Test
    public void mineOrderTileOpensItsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = mineTab(main);
        View tile = Ui.findText(root, "待收货");
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        Ui.tap(tile);
        OrderListActivity list = next(main, OrderListActivity.class);
        assertEquals(3, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** Once the seller ships a paid order, its row shows the waybill, and the row's 复制 copies it. */
    @Test
    public void shippedOrderRowCopiesItsWaybill() throws Exception {
        String sn = CartOrderTest.paidOrder();
        backend.server().shipOrder(sn);
        String waybill = JSON.parseArray(backend.server().data("orders")).getJSONObject(0).getString("shipping_code");
        OrderListActivity list = Ui.open(OrderListActivity.class, "OrderListActivity");
        waitFor("waybill", () -> find(list.getWindow().getDecorView(), "物流单号：" + waybill) != null);
        View line = (View) find(list.getWindow().getDecorView(), "物流单号：" + waybill).getParent();
        Ui.tap(line.findViewById(R.id.tv_copy_title));
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(waybill, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void orderFilterNarrowsTheList() throws Exception {
        // one checkout of goods of both stores (178.00 + 129.00, 5.00 postage each) makes an order for each;
        // both rows show on a 360x640dp screen
        OrderListActivity list = next(placeUnpaidOrder(checkout("50011,50031", "{\"50011\":2,\"50031\":1}", 317.00)), OrderListActivity.class);
        waitFor("both orders", () -> find(list.getWindow().getDecorView(), "锦绣服饰") != null && find(list.getWindow().getDecorView(), "蓝湾男装") != null);
        filterShowsOnly(list, R.id.et_store_name, "蓝湾男装", "蓝湾男装", "锦绣服饰");
        // the goods lines (row id, name) and the amount are matched apart from the order's own texts
        JSONArray orders = JSON.parseArray(backend.server().data("orders"));
        JSONObject jx = orders.getJSONObject("锦绣服饰".equals(orders.getJSONObject(0).getString("store_name")) ? 0 : 1);
        filterShowsOnly(list, R.id.ed_order_goods_no, jx.getJSONArray("goods").getJSONObject(0).getString("rec_id"), "锦绣服饰", "蓝湾男装");
        filterShowsOnly(list, R.id.ed_order_goods_name, "牛仔裤", "蓝湾男装", "锦绣服饰");
        filterShowsOnly(list, R.id.et_min_price, jx.getString("order_amount"), "锦绣服饰", "蓝湾男装");
    }

    @Test
    public void orderOfThreeGoodsShowsTheThirdByReadMore() throws Exception {
        // A row lists an order's first two goods; its 查看更多 shows the rest
        OrderListActivity list = next(placeUnpaidOrder(checkout("50011,50012,50021", "{\"50011\":1,\"50012\":1,\"50021\":1}", 242.00)), OrderListActivity.class);
        waitFor("order row", () -> list.findViewById(R.id.ll_goods) != null && ((ViewGroup) list.findViewById(R.id.ll_goods)).getChildCount() == 3);
        ViewGroup goods = (ViewGroup) list.findViewById(R.id.ll_goods);
        assertTrue(goods.getChildAt(1).isShown() && !goods.getChildAt(2).isShown());
        View row = Ui.row(goods);
        Ui.tap(find(row, "查看更多"));
        assertTrue(goods.getChildAt(2).isShown() && goods.getChildAt(2).getHeight() > 0);
        assertNull(find(row, "查看更多"));
    }

    /**
     * Order list → 搜索: fills one field of the filter dialog (重置 empties the others), confirms, and waits for the list to
     * show one store's order; the list's earlier requests answer first, so none of them comes after this one's.
     */
    private void filterShowsOnly(OrderListActivity list, int field, String value, String shown, String gone) throws Exception {
        backend.settle();
        Ui.tap(list.findViewById(R.id.tv_search));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.tap(dialog.findViewById(R.id.tv_reset));
        ((EditText) dialog.findViewById(field)).setText(value);
        Ui.tap(dialog.findViewById(R.id.tv_sure));
        View root = list.getWindow().getDecorView();
        waitFor(value, () -> find(root, gone) == null && find(root, shown) != null);
    }

    /** Places an order at checkout, leaves the pay sheet unpaid, opens it from the order list in its detail. */
    private static OrderDetailActivity unpaidOrderDetail() throws Exception {
        SettlementOrderActivity settle = placeUnpaidOrder(checkout());
        OrderListActivity list = next(settle, OrderListActivity.class);
        waitFor("order row", () -> list.findViewById(R.id.tv_order_status) != null);
        assertEquals("待付款", text(list, R.id.tv_order_status));
        View row = Ui.row(list.findViewById(R.id.tv_order_status));
        Ui.tap(row);
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        waitFor("detail", () -> find(detail.getWindow().getDecorView(), "取消订单") != null);
        return detail;
    }

    @Test
    public void cancelOrderFromDetail() throws Exception {
        OrderDetailActivity detail = unpaidOrderDetail();
        // Each amount row is split into its title and its amount column
        View goodsAmount = ((ViewGroup) detail.findViewById(R.id.ll_amount_details)).getChildAt(0);
        assertEquals("商品金额:", ((TextView) goodsAmount.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥178.00", ((TextView) goodsAmount.findViewById(R.id.tv_content)).getText().toString());
        Ui.tap(find(detail.getWindow().getDecorView(), "取消订单"));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitFor("cancelled", () -> "已取消".equals(text(detail, R.id.tv_order_status)));
        assertTrue(ShadowToast.showedToast("操作成功"));
    }

    @Test
    public void revealReceiverAfterSmsCheckThenChangeAddressAndExpress() throws Exception {
        OrderDetailActivity detail = unpaidOrderDetail();
        View root = detail.getWindow().getDecorView();
        assertTrue(find(root, "张小布 138****0001") != null);
        // The eye icon asks for the SMS code, then the header shows the full phone
        Ui.tap(detail.findViewById(R.id.iv_icon_look_receive_address));
        waitFor("sms dialog", () -> MallServer.lastSmsCode("13800000001") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_input_code) != null);
        EditText code = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_code);
        code.setText("000000");
        waitFor("wrong code refused", () -> ShadowToast.showedToast("验证码错误"));
        code.setText(MallServer.lastSmsCode("13800000001"));
        waitFor("full phone", () -> find(detail.getWindow().getDecorView(), "张小布 13800000001") != null);

        // The receiver row's edit icon opens the address form; its smart parse fills the region
        ViewGroup rows = (ViewGroup) detail.findViewById(R.id.ll_top_info);
        Ui.tap(rows.getChildAt(0).findViewById(R.id.iv_icon));
        OrderAddressEditActivity edit = next(detail, OrderAddressEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_daifa_addressedit_matching)).setText("李四 13900000002 广东省广州市海珠区新港中路200号");
        Ui.tap(edit.findViewById(R.id.tv_daifa_addressedit_matching_btn));
        waitFor("parsed", () -> text(edit, R.id.tv_daifa_addressedit_area_info).contains("海珠区"));
        Ui.tap(find(edit.getWindow().getDecorView(), "确定"));
        assertTrue(edit.isFinishing());
        waitFor("new receiver", () -> find(detail.getWindow().getDecorView(), "李四 13900000002") != null);

        // The express row's edit icon lists the express companies; picking one changes the order
        Ui.tap(rows.getChildAt(1).findViewById(R.id.iv_icon));
        pickExpress("顺丰速运");
        waitFor("new express", () -> find(detail.getWindow().getDecorView(), "快递：顺丰速运") != null);
        // the order's 0.7 kg is priced by the new express: 顺丰 12.00 for 中通 5.00, and the amount to pay follows
        waitFor("new postage", () -> find(detail.findViewById(R.id.ll_amount_details), "¥12.00") != null);
        assertTrue(find(detail.findViewById(R.id.ll_amount_details), "¥190.00") != null);
        Ui.tap(find(detail.getWindow().getDecorView(), "立即付款"));
        waitFor("pay sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance_pay_amount) != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "190.00") != null);
    }

    @Test
    public void paidOrderKeepsWhatWasPaidWhenItsExpressChanges() throws Exception {
        // goods 89.00 + 中通 5.00, paid from the balance
        Activity detail = Ui.start("OrderDetailActivity?params_ordersn=" + CartOrderTest.paidOrder());
        waitFor("paid detail", () -> find(detail.getWindow().getDecorView(), "快递：中通快递") != null
                && find(detail.findViewById(R.id.ll_amount_details), "¥94.00") != null);
        Ui.tap(((ViewGroup) detail.findViewById(R.id.ll_top_info)).getChildAt(1).findViewById(R.id.iv_icon));
        pickExpress("顺丰速运");
        waitFor("new express", () -> find(detail.getWindow().getDecorView(), "快递：顺丰速运") != null);
        assertTrue(find(detail.findViewById(R.id.ll_amount_details), "¥94.00") != null);
    }

    /** Taps the named company in the express list dialog once it has loaded. */
    static void pickExpress(String name) throws Exception {
        waitFor("express list", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
        View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        Ui.tap(row);
    }

    @Test
    public void faceSheetPickedInDetailIsKeptWithTheOrder() throws Exception {
        OrderDetailActivity detail = unpaidOrderDetail();
        // The checkout kept its first face sheet; its row's edit icon lists the sheets
        ViewGroup rows = (ViewGroup) detail.findViewById(R.id.ll_top_info);
        assertEquals("普通面单", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
        Ui.tap(rows.getChildAt(2).findViewById(R.id.iv_icon));
        Dialog sheets = ShadowDialog.getLatestDialog();
        waitFor("face sheets", () -> find(sheets.getWindow().getDecorView(), "抖音") != null);
        View douyin = find(sheets.getWindow().getDecorView(), "抖音");
        Ui.tap(((View) douyin.getParent()).findViewById(R.id.ct_express_sheet));
        Ui.tap(sheets.findViewById(R.id.tv_ok));
        // the express for the new sheet is picked next, and the order keeps both
        waitFor("express dialog", () -> ShadowDialog.getLatestDialog() != sheets);
        pickExpress("顺丰速运");
        waitFor("new sheet", () -> "抖音".equals(((TextView) ((ViewGroup) detail.findViewById(R.id.ll_top_info)).getChildAt(2)
                .findViewById(R.id.tv_content)).getText().toString()));
        // a Douyin sheet needs its order number before payment
        Ui.tap(find(detail.getWindow().getDecorView(), "立即付款"));
        assertEquals("请输入抖音订单号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unionPayOrderPaymentStaysUnpaidWithoutPaymentApp() throws Exception {
        OrderDetailActivity detail = unpaidOrderDetail();
        String[] tradeNo = {null};
        UnionPayOrderPayManager.getInstance().payByAlipay(detail, text(detail, R.id.tv_order_sn), no -> tradeNo[0] = no);
        waitFor("trade no", () -> tradeNo[0] != null);
        UnifyPayPlugin plugin = UnifyPayPlugin.getInstance(detail);
        assertEquals("02", plugin.getLastRequest().payChannel);
        assertEquals(UnifyPayPlugin.RESULT_UNPAID, plugin.getLastResult());
    }

    @Test
    public void h5PaymentAsksForLoginFirst() throws Exception {
        OrderListActivity host = Robolectric.buildActivity(OrderListActivity.class,
                Router.buildIntent(RuntimeEnvironment.getApplication(), "OrderListActivity")).setup().get();
        LoginManager.logout();
        new JSActionInterface(host, null).functionPay("http://m.shop.example/pay?pay_sn=P1&payment_code=wxpay");
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // back from login, the pay order is made for the payment code the page sent: WeChat, not offered in the app
        Ui.logIn();
        shadowOf(host).receiveResult(login, Activity.RESULT_OK, null);
        waitFor("wxpay answer", () -> "暂不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));
        // a parameter without a value is read as empty, and the pay order is made all the same
        ShadowToast.reset();
        new JSActionInterface(host, null).functionPay("http://m.shop.example/pay?pay_sn=P1&from&payment_code=wxpay");
        waitFor("wxpay answer", () -> "暂不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));
    }
}
