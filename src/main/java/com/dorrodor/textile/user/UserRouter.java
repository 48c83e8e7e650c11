/*
 * Registers the user module's screens with Router so they can be opened by a string name. Each key
 * but the last is the activity's simple class name. The last adds "MessageActivity" as a second
 * key for MessageTypeActivity. None of these names can be opened until init has run.
 */
package com.dorrodor.textile.user;

import com.dorrodor.textile.user.activities.AccountActivity;
import com.dorrodor.textile.user.activities.AccountBillActivity;
import com.dorrodor.textile.user.activities.AccountCancellationActivity;
import com.dorrodor.textile.user.activities.AccountInfoActivity;
import com.dorrodor.textile.user.activities.AccountInputActivity;
import com.dorrodor.textile.user.activities.AccountRechargeActivity;
import com.dorrodor.textile.user.activities.ActivityCouponListActivity;
import com.dorrodor.textile.user.activities.AddressEditActivity;
import com.dorrodor.textile.user.activities.AddressListActivity;
import com.dorrodor.textile.user.activities.AuthorizedLoginActivity;
import com.dorrodor.textile.user.activities.BindPhoneActivity;
import com.dorrodor.textile.user.activities.BindPhoneTipActivity;
import com.dorrodor.textile.user.activities.BrowseListActivity;
import com.dorrodor.textile.user.activities.CouponListActivity;
import com.dorrodor.textile.user.activities.FavoriteListActivity;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.activities.MessageTypeActivity;
import com.dorrodor.textile.user.activities.NewAddressEditActivity;
import com.dorrodor.textile.user.activities.NewAddressListActivity;
import com.dorrodor.textile.user.activities.NewUpdatePayPasswordActivity;
import com.dorrodor.textile.user.activities.PostCouponListActivity;
import com.dorrodor.textile.user.activities.PrivacyStateDetailActivity;
import com.dorrodor.textile.user.activities.RedPacketListActivity;
import com.dorrodor.textile.user.activities.RefundDetailActivity;
import com.dorrodor.textile.user.activities.RefundListActivity;
import com.dorrodor.textile.user.activities.RefundableActivity;
import com.dorrodor.textile.user.activities.RegisterActivity;
import com.dorrodor.textile.user.activities.SafetyCheckActivity;
import com.dorrodor.textile.user.activities.UpdatePasswordActivity;
import com.dorrodor.textile.user.activities.UpdatePayPasswordActivity;
import com.dorrodor.textile.user.activities.WithdrawCashActivity;
import com.jalrator.textile.common.router.Router;

/**
 * Registers the user screens with Router under their simple class names (server hrefs and the
 * code open them by these names); "MessageActivity" opens the message categories.
 */
public class UserRouter {

    /**
     * Keys are string literals, not Class.getSimpleName, so renaming an activity class leaves its
     * old key here until this list is edited too. The 32 registrations use 32 distinct keys for 31
     * classes.
     */
    public static void init() {
        Router.register("AccountActivity", AccountActivity.class);
        Router.register("AccountBillActivity", AccountBillActivity.class);
        Router.register("AccountCancellationActivity", AccountCancellationActivity.class);
        Router.register("AccountInfoActivity", AccountInfoActivity.class);
        Router.register("AccountInputActivity", AccountInputActivity.class);
        Router.register("AccountRechargeActivity", AccountRechargeActivity.class);
        // The three coupon screens (ActivityCouponListActivity, CouponListActivity,
        // PostCouponListActivity) each have their own key and class.
        Router.register("ActivityCouponListActivity", ActivityCouponListActivity.class);
        Router.register("AddressEditActivity", AddressEditActivity.class);
        Router.register("AddressListActivity", AddressListActivity.class);
        Router.register("AuthorizedLoginActivity", AuthorizedLoginActivity.class);
        Router.register("BindPhoneActivity", BindPhoneActivity.class);
        Router.register("BindPhoneTipActivity", BindPhoneTipActivity.class);
        Router.register("BrowseListActivity", BrowseListActivity.class);
        Router.register("CouponListActivity", CouponListActivity.class);
        Router.register("FavoriteListActivity", FavoriteListActivity.class);
        Router.register("LoginActivity", LoginActivity.class);
        Router.register("MessageTypeActivity", MessageTypeActivity.class);
        // The New* address and pay-password screens are separate classes with separate keys, so
        // both the old and new names stay reachable.
        Router.register("NewAddressEditActivity", NewAddressEditActivity.class);
        Router.register("NewAddressListActivity", NewAddressListActivity.class);
        Router.register("NewUpdatePayPasswordActivity", NewUpdatePayPasswordActivity.class);
        Router.register("PostCouponListActivity", PostCouponListActivity.class);
        Router.register("PrivacyStateDetailActivity", PrivacyStateDetailActivity.class);
        Router.register("RedPacketListActivity", RedPacketListActivity.class);
        Router.register("RefundDetailActivity", RefundDetailActivity.class);
        Router.register("RefundListActivity", RefundListActivity.class);
        Router.register("RefundableActivity", RefundableActivity.class);
        Router.register("RegisterActivity", RegisterActivity.class);
        Router.register("SafetyCheckActivity", SafetyCheckActivity.class);
        Router.register("UpdatePasswordActivity", UpdatePasswordActivity.class);
        Router.register("UpdatePayPasswordActivity", UpdatePayPasswordActivity.class);
        Router.register("WithdrawCashActivity", WithdrawCashActivity.class);
        // An alias registered after MessageTypeActivity's own key, so both "MessageTypeActivity"
        // and "MessageActivity" open that screen.
        Router.register("MessageActivity", MessageTypeActivity.class);
    }
}
