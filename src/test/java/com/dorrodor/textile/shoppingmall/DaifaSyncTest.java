/*
 * Robolectric tests that drive the drop-shipping order form, the synced e-store order screens and
 * the store authorisation screens against a backend run by the test rule. Because Robolectric does
 * not launch the activities an app starts, next() pops the started intent and open() builds that
 * activity from it. The tests then poll with waitFor(), which moves the main looper's clock
 * forward while background replies land. Views are located by their shown text with find() and
 * tapped through tappable(), and dialog() always means the latest dialog still showing. The DaiFa
 * tests chain the same steps each time: log in, open the form, pick a receiver, add goods, choose
 * packaging, choose an express and submit.
 */
package com.dorrodor.textile.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.activities.DaiFaActivity;
import com.dorrodor.textile.shoppingmall.activities.DaiFaAddressEditActivity;
import com.dorrodor.textile.shoppingmall.activities.DaiFaGoodsEditActivity;
import com.dorrodor.textile.shoppingmall.activities.DaiFaSearchAddressActivity;
import com.dorrodor.textile.shoppingmall.activities.EmpowerStoreListActivity;
import com.dorrodor.textile.shoppingmall.activities.EmpowerStoreSettingActivity;
import com.dorrodor.textile.shoppingmall.activities.SmartMatchActivity;
import com.dorrodor.textile.shoppingmall.activities.SynchOrderDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.SynchOrderListActivity;
import com.dorrodor.textile.shoppingmall.model.order.Order;
import com.dorrodor.textile.shoppingmall.model.order.OrderDetail;
import com.dorrodor.textile.shoppingmall.model.order.OrderListModel;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.shoppingmall.view.daifa.TextAndEdit;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.testing.Ui;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.router.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Synced e-store orders and the DaiFa drop-shipping form against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class DaifaSyncTest {
    /**
     * JUnit applies this rule around each test, and its server port also builds the picture URL in
     * openGoodsEditor.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Polls up to 250 rounds. Each round idles the main looper for 20 ms of app time and then
     * checks the condition, so UI updates posted by finished requests have run before the check.
     * The app clock therefore advances at most 250 x 20 ms = 5 s, and a task delayed by 2 s comes
     * due by round 100. On failure the message carries the latest toast, which is usually the
     * app's reason for refusing.
     */
    static void waitFor(String what, BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 250; i++) {
            // the app's clock moves with the wait, so delayed tasks (the 2 s row refresh) come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) {
                return;
            }
            // Real time, unlike the looper's fake clock: it lets work on other threads progress
            // before the next round.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what + ", toast=" + ShadowToast.getTextOfLatestToast());
    }

    static void tap(View v) {
        Ui.tap(v);
    }

    /** The shown view whose text contains the given text, or null. */
    static View find(View v, String text) {
        // isShown() is false if the view or any ancestor is hidden, so views behind a covering
        // screen are skipped. Matching uses contains(), and the first hit in depth-first child
        // order wins.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so callers waiting on dialog() wait for one
        // that is actually open.
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** The nearest view that takes taps: the view, or going up its parents, one of theirs (a row's check box). */
    static View tappable(View v) {
        // At each level, from the view up to the root, the whole subtree is searched depth-first
        // for a click listener. A text with no listener of its own therefore resolves to the first
        // listening view under its row, which may be a sibling such as a check box. If nothing up
        // the chain listens, the view itself is returned.
        for (View up = v; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            View found = listening(up);
            if (found != null) {
                return found;
            }
        }
        return v;
    }

    private static View listening(View v) {
        // Only click listeners count, so a view that reacts through touch listeners alone is
        // passed over.
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = listening(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a text in the latest dialog and taps it (or the row holding it). */
    static void tapInDialog(String text) throws Exception {
        // The text is looked up once more after the wait, in the same latest dialog, to get the
        // view that is tapped.
        waitFor(text, () -> dialog() != null && find(dialog(), text) != null);
        tap(tappable(find(dialog(), text)));
    }

    static void confirmTip() {
        // Precondition: a dialog holding tv_right must be showing, or dialog() returns null and
        // this throws.
        tap(dialog().findViewById(R.id.tv_right));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // first requests are already sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity a, Class<?> type) throws Exception {
        // A one-slot array, because the lambda cannot assign a local variable.
        final Intent[] found = {null};
        waitFor(type.getSimpleName(), () -> {
            // Each call removes one intent from the queue. Intents for other classes are dropped
            // for good, so next() must be called in the order the activities are started. Intents
            // without a component are skipped.
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    // ---- DaiFa (drop-shipping) ------------------------------------------------------------------

    /** A view of the form's footer (packaging, gifts, express), scrolled into sight below the goods. */
    static View footer(DaiFaActivity form, int id) {
        RecyclerView goods = (RecyclerView) form.findViewById(R.id.rcv);
        // Scrolls to the adapter's last position and idles so the footer row is laid out and
        // bound. Before that, findViewById may not reach it.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return form.findViewById(id);
    }

    static DaiFaActivity openDaiFa() throws Exception {
        Ui.logIn();
        DaiFaActivity form = open(DaiFaActivity.class, Router.buildIntent(app(), "DaiFaActivity"));
        // The default sender comes from the backend, so waiting for it means the form's load has
        // finished before any tap.
        waitFor("default sender", () -> text(form, R.id.tv_sender_name).equals("张小布"));
        return form;
    }

    /** The receiver row opens the receiver list; a tapped entry fills the form. */
    static void pickReceiver(DaiFaActivity form) throws Exception {
        tap(form.findViewById(R.id.address_layout2));
        Intent pick = next(form, DaiFaSearchAddressActivity.class);
        // The receiver row must start the list with TYPE 0; -1 means the extra is missing.
        assertEquals(0, pick.getIntExtra("TYPE", -1));
        DaiFaSearchAddressActivity list = open(DaiFaSearchAddressActivity.class, pick);
        waitFor("receiver row", () -> find(root(list), "新港中路100号") != null);
        tap(tappable(find(root(list), "新港中路100号")));
        // Tapping an entry finishes the list at once, while the form is updated later, hence the
        // wait that follows.
        assertTrue(list.isFinishing());
        waitFor("receiver on form", () -> text(form, R.id.tv_receive_name).equals("张小布"));
    }

    /** "添加商品" opens the goods editor; the stall is searched, the line posted back to the form. */
    DaiFaGoodsEditActivity openGoodsEditor(DaiFaActivity form) throws Exception {
        tap(footer(form, R.id.tv_add_goods));
        DaiFaGoodsEditActivity edit = open(DaiFaGoodsEditActivity.class, next(form, DaiFaGoodsEditActivity.class));
        // Tapping the brand field's edit text opens a search dialog, which the next steps fill and
        // search.
        tap(((TextAndEdit) edit.findViewById(R.id.pinpai_edit)).getEditText());
        ((EditText) dialog().findViewById(R.id.search_text)).setText("锦绣");
        tap(dialog().findViewById(R.id.search_btn));
        // Search results arrive from the backend, so tapInDialog waits for the result row before
        // tapping it.
        tapInDialog("锦绣服饰");
        assertEquals("锦绣服饰", ((TextAndEdit) edit.findViewById(R.id.pinpai_edit)).getValue());
        ((TextAndEdit) edit.findViewById(R.id.goods_name_edit)).setText("雪纺衬衫");
        ((TextAndEdit) edit.findViewById(R.id.price_edit)).setText("25");
        // stands in for the gallery + crop step: a picture already online is posted as it is
        ((ZImageView) edit.findViewById(R.id.siv_add)).load("http://127.0.0.1:" + backend.server().port() + "/img/g5002a.png");
        return edit;
    }

    void addGoods(DaiFaActivity form, String num) throws Exception {
        DaiFaGoodsEditActivity edit = openGoodsEditor(form);
        ((TextAndEdit) edit.findViewById(R.id.num_edit)).setText(num);
        // With valid fields, confirming posts the line and finishes the editor, which the next
        // line asserts.
        tap(edit.findViewById(R.id.sure_tv));
        assertTrue(edit.isFinishing());
    }

    static void pickPacket(DaiFaActivity form, String name) throws Exception {
        tap(footer(form, R.id.rl_product));
        waitFor("packaging", () -> dialog() != null && find(dialog(), name) != null);
        // Only the name is waited for. The box ticked is the first goods_check_box in the dialog,
        // so the name passed should be that first entry.
        tap(dialog().findViewById(R.id.goods_check_box));
        tap(dialog().findViewById(R.id.tv_sure));
    }

    @Test
    public void daifaGoodsLineRefusesZeroQuantityAndJoinsTheForm() throws Exception {
        DaiFaActivity form = openDaiFa();
        DaiFaGoodsEditActivity edit = openGoodsEditor(form);
        ((TextAndEdit) edit.findViewById(R.id.num_edit)).setText("0");
        // A quantity of 0 must be refused with the toast below. The editor stays usable, so the
        // same screen is retried with 2.
        tap(edit.findViewById(R.id.sure_tv));
        assertEquals("商品数量必须大于0", ShadowToast.getTextOfLatestToast());
        ((TextAndEdit) edit.findViewById(R.id.num_edit)).setText("2");
        tap(edit.findViewById(R.id.sure_tv));
        assertTrue(edit.isFinishing());
        // 2 x 25.00 and the service fee the backend prices per piece (2 x 1.50)
        waitFor("goods on form", () -> text(form, R.id.tv_goods_counts).equals("共2件商品")
                && text(form, R.id.tv_total_price).contains("53.00"));
        // The new line's name shows in the form's goods list.
        assertNotNull(find(root(form), "雪纺衬衫"));
    }

    /** At 360x640dp: a goods line, inflated with no parent, keeps the list's width: its name on one line, its + seen whole and raising the count. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void daifaGoodsLineReadsWholeAndItsCountIsRaised() throws Exception {
        DaiFaActivity form = openDaiFa();
        addGoods(form, "2");
        waitFor("goods on form", () -> text(form, R.id.tv_goods_counts).equals("共2件商品"));
        TextView name = (TextView) find(root(form), "雪纺衬衫");
        // Native graphics mode measures real text, so a line count of 1 means the name is not
        // wrapped at 360dp.
        assertEquals(1, name.getLineCount());
        View add = Ui.row(name).findViewById(R.id.btn_add);
        Rect seen = new Rect();
        // Equal widths mean the visible part of the + is the whole button, so no edge clips it.
        assertTrue(add.getGlobalVisibleRect(seen) && seen.width() == add.getWidth());
        tap(add);
        // Raising the count by one takes the form from 2 pieces to 3.
        waitFor("count raised", () -> text(form, R.id.tv_goods_counts).equals("共3件商品"));
    }

    @Test
    public void daifaReceiverIsPickedFromTheAddressList() throws Exception {
        DaiFaActivity form = openDaiFa();
        pickReceiver(form);
        assertTrue(text(form, R.id.tv_receive_address).contains("新港中路100号"));
    }

    @Test
    public void daifaAddressEditParsesPastedTextAndRefusesEmptyName() throws Exception {
        DaiFaActivity form = openDaiFa();
        // The address editor is opened directly, while the form from openDaiFa is still alive to
        // receive its result.
        DaiFaAddressEditActivity edit = open(DaiFaAddressEditActivity.class, DaiFaAddressEditActivity.getIntent(app(), false, null));
        // Confirming with every field empty must stop at the name check first.
        tap(tappable(find(root(edit), "确定")));
        assertEquals("请填写名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.matching_edit)).setText("王五 13900000009 广东省广州市海珠区新港中路200号");
        // The match button splits the pasted line into name, phone, area and street address,
        // filling the four fields checked below.
        tap(edit.findViewById(R.id.matching_btn));
        waitFor("parsed", () -> text(edit, R.id.add_name_edit).equals("王五"));
        assertEquals("13900000009", text(edit, R.id.add_phone));
        assertTrue(text(edit, R.id.add_area_info).contains("海珠区"));
        assertTrue(text(edit, R.id.add_address_info).contains("新港中路200号"));
        tap(tappable(find(root(edit), "确定")));
        assertTrue(edit.isFinishing());
        // The saved address becomes the form's receiver.
        waitFor("receiver on form", () -> text(form, R.id.tv_receive_name).equals("王五"));
    }

    @Test
    public void daifaGiftsAndPackagingAreChosenWithQuantities() throws Exception {
        DaiFaActivity form = openDaiFa();
        pickPacket(form, "加厚快递袋");
        waitFor("packaging text", () -> ((TextView) footer(form, R.id.tv_sub_product)).getText().toString().equals("加厚快递袋 x1"));
        tap(footer(form, R.id.rl_gift));
        waitFor("gifts", () -> dialog() != null && find(dialog(), "品牌吊牌") != null);
        tap(dialog().findViewById(R.id.goods_check_box));
        // The add button inside the gift dialog raises the ticked gift from 1 to 2.
        tap(dialog().findViewById(R.id.btn_add));
        tap(dialog().findViewById(R.id.tv_sure));
        assertEquals("品牌吊牌 x2", ((TextView) footer(form, R.id.tv_sub_gift)).getText().toString());
        // packaging 1.00 + gifts 2 x 0.50
        assertTrue(text(form, R.id.tv_total_price).contains("2.00"));
    }

    @Test
    public void daifaFormChecksThenExpressAndSubmitMakeAKeptOrder() throws Exception {
        DaiFaActivity form = openDaiFa();
        // Submitting checks in a fixed order: receiver, then goods, then packaging, then express.
        // Each step below supplies one item, so the next check's toast shows.
        tap(form.findViewById(R.id.tv_settlement));
        assertEquals("请选择收件人信息", ShadowToast.getTextOfLatestToast());
        pickReceiver(form);
        tap(form.findViewById(R.id.tv_settlement));
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
        addGoods(form, "2");
        waitFor("service fee", () -> text(form, R.id.tv_total_price).contains("53.00"));
        tap(form.findViewById(R.id.tv_settlement));
        assertEquals("请添加包装", ShadowToast.getTextOfLatestToast());
        pickPacket(form, "加厚快递袋");
        tap(form.findViewById(R.id.tv_settlement));
        assertEquals("请选择快递", ShadowToast.getTextOfLatestToast());

        // Express choice from the backend's freight list
        tap(footer(form, R.id.rl_express));
        waitFor("expresses", () -> dialog() != null && find(dialog(), "顺丰速运") != null);
        // The row returned by Ui.row for the express's name is the one tapped to choose it.
        View sf = Ui.row(find(dialog(), "顺丰速运"));
        // the row is as wide as the sheet, with the express's letter beside its name
        assertEquals(dialog().findViewById(R.id.rl_content).getWidth(), sf.getWidth());
        // A positive width means the icon was laid out beside the name.
        assertTrue(sf.findViewById(R.id.iv_avatar).getWidth() > 0);
        tap(sf);
        assertEquals("顺丰速运", ((TextView) footer(form, R.id.tv_sub_express)).getText().toString());
        // goods 50.00 + service 3.00 + packaging 1.00 + freight 12.00
        assertTrue(text(form, R.id.tv_total_price).contains("66.00"));

        tap(form.findViewById(R.id.tv_settlement));
        waitFor("order made", () -> "订单已生成".equals(ShadowToast.getTextOfLatestToast()));
        // After an order is made the goods list is emptied, so the count drops to 0.
        waitFor("form cleared", () -> text(form, R.id.tv_goods_counts).equals("共0件商品"));
        // the backend keeps it as the buyer's order, charged as the form showed, with 顺丰's id (2), not the first express's
        Order order = latestOrder();
        assertEquals("66.00", order.getOrder_amount());
        OrderDetail kept = MallMinersTest.fetch(o -> ZData.create(OrderMiners.class).getOrderDetail(order.getOrder_sn(), o));
        // The stored transport id must be that of the express tapped in the sheet.
        assertEquals("2", kept.getTransport_id());
        // Its express changed to 中通 (5.00), the amount keeps the form's service and packaging fees
        Activity detail = Ui.start("OrderDetailActivity?params_ordersn=" + order.getOrder_sn());
        // The detail screen is opened by route with the order's number. It waits for both the top
        // block and the total, since they load separately.
        waitFor("detail", () -> detail.findViewById(R.id.ll_top_info) != null && Ui.hasText(detail.findViewById(R.id.ll_amount_details), "¥66.00"));
        // its rows add up to what was paid: 50.00 + 12.00 + 3.00 + 1.00
        assertTrue(Ui.hasText(detail.findViewById(R.id.ll_amount_details), "服务费:") && Ui.hasText(detail.findViewById(R.id.ll_amount_details), "¥3.00"));
        assertTrue(Ui.hasText(detail.findViewById(R.id.ll_amount_details), "包装与赠品:") && Ui.hasText(detail.findViewById(R.id.ll_amount_details), "¥1.00"));
        // The icon in the second child of the top info block opens the express choice, and
        // OrderFlowTest.pickExpress picks there.
        tap(((ViewGroup) detail.findViewById(R.id.ll_top_info)).getChildAt(1).findViewById(R.id.iv_icon));
        OrderFlowTest.pickExpress("中通快递");
        // The new total is 50.00 goods + 5.00 freight + 3.00 service + 1.00 packaging = 59.00.
        waitFor("repriced", () -> Ui.hasText(detail.findViewById(R.id.ll_amount_details), "¥59.00"));
    }

    /** The buyer's newest order as the backend keeps it. */
    static Order latestOrder() {
        OrderListModel orders = MallMinersTest.fetch(o -> ZData.create(OrderMiners.class).getOrderList("0", 1, 10, new ArrayMap<>(), o));
        // Takes the first entry of the returned list, so the list must be newest first and not
        // empty. An empty list throws IndexOutOfBoundsException.
        return orders.getDatas().get(0);
    }

    /** The submitted order opens the pay sheet; balance pay needs the right pay password. */
    @Test
    public void daifaOrderIsPaidByBalanceWithThePayPassword() throws Exception {
        DaiFaActivity form = openDaiFa();
        pickReceiver(form);
        addGoods(form, "1");
        pickPacket(form, "加厚快递袋");
        tap(footer(form, R.id.rl_express));
        tapInDialog("中通快递");
        tap(form.findViewById(R.id.tv_settlement));
        // Submitting a complete form opens the pay sheet instead of only toasting. The wait ends
        // when the balance option is present.
        waitFor("pay sheet", () -> dialog() != null && dialog().findViewById(R.id.tv_balance_pay_amount) != null);
        View sheet = dialog();
        // Balance is chosen before paying, so the password field below is the balance password.
        tap(sheet.findViewById(R.id.tv_balance_pay_amount));
        tap(sheet.findViewById(R.id.tv_immediate_payment));
        ((EditText) sheet.findViewById(R.id.et_pass_word)).setText("654321");
        // A wrong password must be refused by the backend with the toast awaited below.
        tap(sheet.findViewById(R.id.tv_sure));
        waitFor("refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempt must leave the order's state at 10, as stored.
        assertEquals(10, latestOrder().getOrder_state_type());
        ((EditText) sheet.findViewById(R.id.et_pass_word)).setText("123456");
        tap(sheet.findViewById(R.id.tv_sure));
        waitFor("paid", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the correct password, the backend's state for the same order must be 20.
        assertEquals(20, latestOrder().getOrder_state_type());
    }

    // ---- synced e-store orders ------------------------------------------------------------------

    static SynchOrderListActivity openSynchOrders() throws Exception {
        Ui.logIn();
        SynchOrderListActivity list = open(SynchOrderListActivity.class, Router.buildIntent(app(), "SynchOrderListActivity"));
        // The synced order's row comes from the backend, and the store name is shown above the
        // list.
        waitFor("synced order", () -> find(root(list), "碎花连衣裙 夏") != null);
        assertEquals("张小布的淘宝店", text(list, R.id.tv_store_name));
        // Waits for the load's own toast, so a late one cannot be read as the answer to a later
        // tap.
        waitFor("list loaded", () -> "查询成功".equals(ShadowToast.getTextOfLatestToast()));
        return list;
    }

    /** Gives the synced order a shipping channel, then an express from the couriers the backend prices for it. */
    static void channelAndExpress(SynchOrderListActivity list) throws Exception {
        tap(list.findViewById(R.id.rl_send_out_channel));
        tapInDialog("普通拿货");
        // The chosen channel shows with a suffix added by the screen, and the express can only be
        // picked after it.
        waitFor("channel", () -> text(list, R.id.tv_send_out_channel).equals("普通拿货(第三方)"));
        tap(list.findViewById(R.id.rl_express));
        tapInDialog("中通快递");
        // The express text joins the freight the backend priced with the courier's name.
        waitFor("express", () -> text(list, R.id.tv_express).equals("¥5.00+中通快递"));
    }

    @Test
    public void synchOrderGetsChannelAndExpressAndReviewNeedsMatchedGoods() throws Exception {
        SynchOrderListActivity list = openSynchOrders();
        tap(list.findViewById(R.id.tv_submit));
        // Submitting with no order selected is refused before anything is sent.
        assertEquals("请先选中订单", ShadowToast.getTextOfLatestToast());

        tap(list.findViewById(R.id.rl_express));
        // The express row refuses to open until a shipping channel is chosen.
        assertEquals("请先选择发货渠道", ShadowToast.getTextOfLatestToast());
        channelAndExpress(list);
        // a third party's channel ships with gifts and packing: a chosen gift joins the order's goods
        tap(list.findViewById(R.id.rl_gift));
        waitFor("gifts", () -> dialog() != null && find(dialog(), "品牌吊牌") != null);
        // Ticks the gift's check box in the dialog before confirming it.
        tap(dialog().findViewById(R.id.ct_goods));
        tap(dialog().findViewById(R.id.tv_sure));
        waitFor("gift line", () -> find(root(list), "品牌吊牌") != null);

        tap(list.findViewById(R.id.ctv_check_order));
        // Ticking the order's check box shows the count of selected orders.
        assertEquals("已选1个", text(list, R.id.tv_select_num));
        tap(list.findViewById(R.id.tv_submit));
        // Submitting asks for confirmation first, and the tip's right button confirms.
        confirmTip();
        // The backend refuses review because the order's goods are unmatched. valueOf guards
        // against a null toast.
        waitFor("refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未匹配"));
    }

    @Test
    public void synchOrderDetailShowsTheOrder() throws Exception {
        SynchOrderListActivity list = openSynchOrders();
        // Tapping the order's body starts the detail screen, which is then opened from that
        // intent.
        tap(list.findViewById(R.id.ll_layout));
        Intent open = next(list, SynchOrderDetailActivity.class);
        SynchOrderDetailActivity detail = open(SynchOrderDetailActivity.class, open);
        // The detail loads from the backend, so the wait ends once the store's order number
        // appears.
        waitFor("detail", () -> text(detail, R.id.tv_store_ordersn_content).equals("TB20260301001"));
        assertTrue(text(detail, R.id.tv_receive_info).contains("李四"));
        assertNotNull(find(root(detail), "碎花连衣裙 夏"));
    }

    @Test
    public void smartMatchBindsMallGoodsAndTheOrderPassesReview() throws Exception {
        SynchOrderListActivity list = openSynchOrders();
        assertNotNull(find(root(list), "未匹配"));
        // The match area opens a dialog of matching methods, from which the smart match is chosen.
        tap(list.findViewById(R.id.ll_mate));
        waitFor("match ways", () -> dialog() != null && dialog().findViewById(R.id.tv_smart_mate) != null);
        tap(dialog().findViewById(R.id.tv_smart_mate));
        SmartMatchActivity match = open(SmartMatchActivity.class, next(list, SmartMatchActivity.class));
        // the online goods' picture finds the mall goods with the same picture
        waitFor("similar goods", () -> find(root(match), "法式碎花连衣裙") != null);
        // Matching is confirmed through the tip, and the match screen finishes when the backend
        // accepts it.
        tap(match.findViewById(R.id.tv_match));
        confirmTip();
        waitFor("matched", match::isFinishing);
        // The list updates its row after a delay. waitFor's advancing clock lets that delayed
        // refresh run.
        waitFor("row refreshed", () -> find(root(list), "已匹配") != null);
        assertNotNull(find(root(list), "法式碎花连衣裙"));

        // matched, with channel and express, the order passes review and leaves the list
        channelAndExpress(list);
        // Review is confirmed through the tip, and a reviewed order is removed from the list.
        tap(list.findViewById(R.id.tv_sure));
        confirmTip();
        waitFor("reviewed", () -> "审核成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The matched goods' name is no longer shown once the reviewed order has left the list.
        assertEquals(null, find(root(list), "法式碎花连衣裙"));
    }

    @Test
    public void empowerStoresListOpensSettingsAndAuthorisesOnThePlatformPage() throws Exception {
        Ui.logIn();
        EmpowerStoreListActivity stores = open(EmpowerStoreListActivity.class, Router.buildIntent(app(), "EmpowerStoreListActivity"));
        waitFor("store", () -> find(root(stores), "张小布的淘宝店") != null);
        tap(stores.findViewById(R.id.tv_setting_store));
        // The settings screen must be started with the store's id 1 as a long extra.
        assertEquals(1L, next(stores, EmpowerStoreSettingActivity.class).getLongExtra("id", 0));

        // The add entry opens a platform choice, then a sheet whose button starts the in-app web
        // page.
        tap(tappable(find(root(stores), "添加")));
        tapInDialog("拼多多");
        waitFor("authorise sheet", () -> dialog() != null && dialog().findViewById(R.id.tv_go_empower) != null);
        tap(dialog().findViewById(R.id.tv_go_empower));
        Intent h5 = next(stores, H5Activity.class);
        // The web page's URL must carry the authorisation path and a state parameter.
        assertTrue(h5.getStringExtra("phtml5url").contains("/auth/pdd?app=mall&state="));
    }

    @Test
    public void empowerStoreSettingsAreSaved() throws Exception {
        Ui.logIn();
        // Opens the settings of store 1 directly, with the intent built by the activity itself.
        EmpowerStoreSettingActivity setting = open(EmpowerStoreSettingActivity.class, EmpowerStoreSettingActivity.getIntent(app(), 1));
        // The backend's stored settings have sync on, so a checked "yes" means the details have
        // loaded.
        waitFor("details", () -> ((CheckedTextView) setting.findViewById(R.id.ct_sync_data_yes)).isChecked());
        tap(setting.findViewById(R.id.ct_sync_data_no));
        tap(setting.findViewById(R.id.ct_order_go_printing));
        // Saving sends the choices to the backend and finishes the screen on success.
        tap(setting.findViewById(R.id.tv_save));
        waitFor("saved", setting::isFinishing);
        // A fresh screen reloads the settings from the backend, so the checks below read stored
        // values, not the old screen's state.
        EmpowerStoreSettingActivity again = open(EmpowerStoreSettingActivity.class, EmpowerStoreSettingActivity.getIntent(app(), 1));
        waitFor("sync off", () -> ((CheckedTextView) again.findViewById(R.id.ct_sync_data_no)).isChecked());
        assertTrue(((CheckedTextView) again.findViewById(R.id.ct_order_go_printing)).isChecked());
    }
}
