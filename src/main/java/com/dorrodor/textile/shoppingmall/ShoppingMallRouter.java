/*
 * Registers the shopping-mall activities with the shared Router, pairing a string key with each
 * activity class so that other code can name a screen by key instead of importing its class.
 * Everything happens in one static init call that keeps no state of its own. It has to run before
 * anything looks up these keys, and it simply hands each pair to Router.register in turn.
 */
package com.dorrodor.textile.shoppingmall;

import com.dorrodor.textile.shoppingmall.activities.AWeekGoodsActivity;
import com.dorrodor.textile.shoppingmall.activities.ArticleDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.ArticleHomeActivity;
import com.dorrodor.textile.shoppingmall.activities.ArticleListActivity;
import com.dorrodor.textile.shoppingmall.activities.BankAccountActivity;
import com.dorrodor.textile.shoppingmall.activities.BankCardActivity;
import com.dorrodor.textile.shoppingmall.activities.BatchDistrbutionListActivity;
import com.dorrodor.textile.shoppingmall.activities.Class2RechargeValidActivity;
import com.dorrodor.textile.shoppingmall.activities.CompanySubmitRealNameActivity;
import com.dorrodor.textile.shoppingmall.activities.ComplaintCenterActivity;
import com.dorrodor.textile.shoppingmall.activities.ComplaintHistoryActivity;
import com.dorrodor.textile.shoppingmall.activities.DaiFaActivity;
import com.dorrodor.textile.shoppingmall.activities.EmpowerStoreListActivity;
import com.dorrodor.textile.shoppingmall.activities.EmpowerStoreSettingActivity;
import com.dorrodor.textile.shoppingmall.activities.ErpRefundListActivity;
import com.dorrodor.textile.shoppingmall.activities.FabricHomeActivity;
import com.dorrodor.textile.shoppingmall.activities.FollowActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsCategoryActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsImageShareActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsRankingActivity;
import com.dorrodor.textile.shoppingmall.activities.LiveStreamingActivity;
import com.dorrodor.textile.shoppingmall.activities.MallConsultActivity;
import com.dorrodor.textile.shoppingmall.activities.MyCommentListActivity;
import com.dorrodor.textile.shoppingmall.activities.NewBillActivity;
import com.dorrodor.textile.shoppingmall.activities.NewProductsActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderListActivity;
import com.dorrodor.textile.shoppingmall.activities.PersonClass2OpenAccountActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2AccountActivateActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2AccountCardListActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2BindAndAccountActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2BindCardActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2RechargeActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2SupportBankListActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnRechargeSecondCertificationActivity;
import com.dorrodor.textile.shoppingmall.activities.RealNameAuthenticationActivity;
import com.dorrodor.textile.shoppingmall.activities.RealNameAuthenticationDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.RealNameAuthenticationDetailActivity2;
import com.dorrodor.textile.shoppingmall.activities.RechargeActivity;
import com.dorrodor.textile.shoppingmall.activities.SearchActivity;
import com.dorrodor.textile.shoppingmall.activities.SearchGoodsByImageActivity;
import com.dorrodor.textile.shoppingmall.activities.SelectRealNameAuthActivity;
import com.dorrodor.textile.shoppingmall.activities.SelectRechargeActivity;
import com.dorrodor.textile.shoppingmall.activities.ShopGoodsCategoryActivity;
import com.dorrodor.textile.shoppingmall.activities.ShoppingCartActivity;
import com.dorrodor.textile.shoppingmall.activities.SingleStateOrderListActivity;
import com.dorrodor.textile.shoppingmall.activities.SmartMatchActivity;
import com.dorrodor.textile.shoppingmall.activities.SpecialListActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreContactActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.SynchOrderDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.SynchOrderListActivity;
import com.dorrodor.textile.shoppingmall.activities.WithdrawActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentCreditActivity;
import com.jalrator.textile.common.router.Router;

public class ShoppingMallRouter {

    /**
     * Makes 56 registrations, one per line. Most keys are the activity's simple class name, but
     * six are aliases that differ from it: CartActivity, StoreClassActivity,
     * CreditPaymentActivity, PingAnClass2BindActivity, ComplaintsCenterActivity and
     * RealNameAuthActivity. Keys are plain string literals, so renaming a class through
     * refactoring leaves its key exactly as written, while editing a key changes the name that
     * lookups have to use.
     */
    public static void init(){
        // From here through OrderDetailActivity each key equals the class's simple name, so a key
        // and its class name have to be edited together if they are meant to stay in step.
        Router.register("DaiFaActivity", DaiFaActivity.class);
        Router.register("GoodsListActivity", GoodsListActivity.class);
        Router.register("SearchGoodsByImageActivity", SearchGoodsByImageActivity.class);
        Router.register("NewProductsActivity", NewProductsActivity.class);
        Router.register("GoodsDetailActivity", GoodsDetailActivity.class);
        Router.register("OrderListActivity", OrderListActivity.class);
        // The key copies the class name letter for letter, including its spelling, so any caller
        // using this key must spell it the same way.
        Router.register("BatchDistrbutionListActivity", BatchDistrbutionListActivity.class);
        Router.register("SingleStateOrderListActivity", SingleStateOrderListActivity.class);
        Router.register("OrderDetailActivity", OrderDetailActivity.class);
        Router.register("MallConsultActivity", MallConsultActivity.class);
        Router.register("MyCommentListActivity", MyCommentListActivity.class);
        // Alias: the key CartActivity is paired with ShoppingCartActivity, so searching the code
        // for the class name alone will not find places that reach this screen by its key.
        Router.register("CartActivity", ShoppingCartActivity.class);
        Router.register("SearchActivity", SearchActivity.class);
        Router.register("StoreDetailActivity", StoreDetailActivity.class);
        Router.register("StoreContactActivity", StoreContactActivity.class);
        // Alias: StoreClassActivity is paired with ShopGoodsCategoryActivity, which is a different
        // class from GoodsCategoryActivity, registered further down under its own name.
        Router.register("StoreClassActivity", ShopGoodsCategoryActivity.class);
        Router.register("SpecialListActivity", SpecialListActivity.class);
        Router.register("ArticleHomeActivity", ArticleHomeActivity.class);
        Router.register("ArticleListActivity", ArticleListActivity.class);
        Router.register("ArticleDetailActivity", ArticleDetailActivity.class);
        Router.register("FabricHomeActivity", FabricHomeActivity.class);
        Router.register("GoodsImageShareActivity", GoodsImageShareActivity.class);
        Router.register("FollowActivity", FollowActivity.class);
        // Keys from FabricHomeActivity through SelectRechargeActivity match their class names
        // exactly.
        Router.register("NewBillActivity", NewBillActivity.class);
        Router.register("BankCardActivity", BankCardActivity.class);
        Router.register("RechargeActivity", RechargeActivity.class);
        Router.register("WithdrawActivity", WithdrawActivity.class);
        Router.register("ErpRefundListActivity", ErpRefundListActivity.class);
        Router.register("SelectRechargeActivity", SelectRechargeActivity.class);
        // Alias with the words swapped: the key CreditPaymentActivity is paired with
        // PaymentCreditActivity, the only class here imported from the payment subpackage.
        Router.register("CreditPaymentActivity", PaymentCreditActivity.class);
        Router.register("GoodsCategoryActivity", GoodsCategoryActivity.class);
        Router.register("AWeekGoodsActivity", AWeekGoodsActivity.class);
        // Alias: the key drops AndAccount from PingAnClass2BindAndAccountActivity, while the other
        // PingAnClass2 keys below use their full class names.
        Router.register("PingAnClass2BindActivity", PingAnClass2BindAndAccountActivity.class);
        // Alias: the key says Complaints in the plural, while the class is
        // ComplaintCenterActivity; ComplaintHistoryActivity near the end is registered under its
        // own singular name.
        Router.register("ComplaintsCenterActivity", ComplaintCenterActivity.class);
        Router.register("PersonClass2OpenAccountActivity", PersonClass2OpenAccountActivity.class);
        Router.register("PingAnClass2RechargeActivity", PingAnClass2RechargeActivity.class);
        Router.register("PingAnClass2SupportBankListActivity", PingAnClass2SupportBankListActivity.class);
        Router.register("PingAnRechargeSecondCertificationActivity", PingAnRechargeSecondCertificationActivity.class);
        Router.register("Class2RechargeValidActivity", Class2RechargeValidActivity.class);
        // Alias: the key shortens Authentication to Auth, whereas the two detail screens
        // registered just after keep the full word in their keys.
        Router.register("RealNameAuthActivity", RealNameAuthenticationActivity.class);
        Router.register("BankAccountActivity", BankAccountActivity.class);
        // Two separate classes are registered side by side here; the second key differs only by
        // its trailing 2, which is part of both that key and its class name.
        Router.register("RealNameAuthenticationDetailActivity", RealNameAuthenticationDetailActivity.class);
        Router.register("RealNameAuthenticationDetailActivity2", RealNameAuthenticationDetailActivity2.class);
        Router.register("CompanySubmitRealNameActivity", CompanySubmitRealNameActivity.class);
        Router.register("SelectRealNameAuthActivity", SelectRealNameAuthActivity.class);
        Router.register("PingAnClass2AccountActivateActivity", PingAnClass2AccountActivateActivity.class);
        Router.register("PingAnClass2BindCardActivity", PingAnClass2BindCardActivity.class);
        Router.register("PingAnClass2AccountCardListActivity", PingAnClass2AccountCardListActivity.class);
        // From here to the end, each key again equals its class's simple name.
        Router.register("LiveStreamingActivity", LiveStreamingActivity.class);
        Router.register("EmpowerStoreSettingActivity", EmpowerStoreSettingActivity.class);
        Router.register("EmpowerStoreListActivity", EmpowerStoreListActivity.class);
        Router.register("SynchOrderListActivity", SynchOrderListActivity.class);
        Router.register("SmartMatchActivity", SmartMatchActivity.class);
        Router.register("SynchOrderDetailActivity", SynchOrderDetailActivity.class);
        Router.register("ComplaintHistoryActivity", ComplaintHistoryActivity.class);
        // To add another screen, import its class and append one more register call here with the
        // key and the class.
        Router.register("GoodsRankingActivity", GoodsRankingActivity.class);
    }
}
