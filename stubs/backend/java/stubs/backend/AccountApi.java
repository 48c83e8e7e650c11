/*
 * Part of the backend replacement for local runs and tests (stubs/backend): app start, login,
 * registration, SMS codes, the user's account, addresses, coupons, red packets, messages and wallet.
 *
 * Paths of interfaces still missing from the app (their writers use these):
 *   AppMiners.getAppUpdateInfo(type)          GET  /v1/app/update            type → UpdateModel
 *   AppMiners.getAppNotice()                  GET  /v1/app/notice            → NoticeModel
 * AddressMiners, CouponMiners, CashMiners and NewPayMiners.getBalanceInfo are served at the paths
 * their interfaces declare.
 */
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.MallServer.Fail;
import stubs.backend.MallServer.Paged;
import stubs.backend.MallServer.Req;

import static stubs.backend.MallServer.arr;
import static stubs.backend.MallServer.find;
import static stubs.backend.MallServer.fmt;
import static stubs.backend.MallServer.money;
import static stubs.backend.MallServer.now;
import static stubs.backend.MallServer.obj;

final class AccountApi {
    private AccountApi() {
    }

    static void register(MallServer s) {
        for (Object o : s.arr("users")) {
            JSONObject u = (JSONObject) o;
            u.put("password", MallServer.passwordHash(u.getString("password")));
            if (u.getString("pay_password") != null) {
                u.put("pay_password", MallServer.passwordHash(u.getString("pay_password")));
            }
        }
        // app start
        s.route("/v1/app/update", AccountApi::update);
        s.route("/v1/app/notice", r -> s.db.getJSONObject("notice"));
        s.route("/v1/article/detail/:id", r -> {
            // a stored article answers as itself; the policy pages (ids not stored) get the policy text
            JSONObject a = find(s.arr("articles"), "article_id", r.s("id"));
            return a != null ? a : obj("article_id", r.i("id", 0), "article_title", "隐私政策",
                    "article_content", "<p>本地测试环境的隐私政策说明。</p>", "article_time", MallServer.date(now()));
        });
        s.route("/api/member/get_erp_token", AccountApi::erpToken);
        s.route("/api/alpha_test/check_power", r -> obj("power", r.user() != null, "address_sender_power", true));
        s.route("/v1/member/memberinfo", r -> publicUser(r.user(), r.sessionKey));
        // login, register, codes
        s.route("/api/login", r -> login(r, r.any("account"), r.s("password")));
        s.route("/v1/login/signin", r -> login(r, r.any("userinfo"), r.s("password")));
        s.route("/api/phone_login", r -> smsLogin(r, r.s("phone"), r.s("sms_code")));
        s.route("/v1/login/smslogin", r -> smsLogin(r, r.s("phone"), r.s("code")));
        s.route("/api/login_code", r -> sms(r.s("phone")));
        s.route("/api/sms/send_captcha", r -> sms(r.s("phone")));
        s.route("/v1/sms/getcaptcha/:type/:phone", r -> sms(r.s("phone")));
        s.route("/blade-user/phone/getCode", r -> sms(r.s("mobile")));
        s.route("/api/order/send_desensitization", r -> sms(r.s("phone")));
        s.route("/api/captcha", r -> {
            // the register screen shows the image from a data URI ("data:image/png;base64,...")
            JSONObject c = MallServer.newCaptcha();
            c.put("img", "data:image/png;base64," + c.getString("img"));
            return c;
        });
        s.route("/api/register_code", AccountApi::registerCode);
        s.route("/api/register", r -> registerUser(r, r.s("phone"), r.s("passwd"), r.s("sms_code"), r.s("passwd_confirmation")));
        s.route("/v1/login/register", r -> registerUser(r, r.s("mobile"), r.s("password"), r.s("code"), null));
        s.route("/v1/login/forgotpassword", AccountApi::forgotPassword);
        s.route("/v1/login/signout", r -> {
            String memberId = r.user().getString("member_id");
            s.sessions.values().removeIf(memberId::equals);
            s.erpTokens.values().removeIf(memberId::equals);
            return null;
        });
        s.route("/api/wx_login", AccountApi::wxLogin);
        s.route("/api/wx_bind_phone", r -> wxBind(r, r.s("phone"), r.any("sms_code", "code"), r.s("openid")));
        // without an openid it binds the phone of the logged-in user
        s.route("/v1/login/bindphone", r -> r.s("openid", "").isEmpty() ? setPhone(r, r.s("mobile"), r.s("code"))
                : wxBind(r, r.s("mobile"), r.s("code"), r.s("openid")));
        // account
        s.route("/v1/member/account/safetycheck", r -> {
            MallServer.checkSms(r.user().getString("member_mobile"), r.s("code"));
            return null;
        });
        s.route("/v1/member/account/updatephone", AccountApi::updatePhone);
        s.route("/v1/member/account/edit", AccountApi::editUser);
        s.route("/v1/member/account/settingmenus", AccountApi::settingMenus);
        s.route("/v1/member/account/updatepaypassword", r -> {
            JSONObject u = r.user();
            MallServer.checkSms(u.getString("member_mobile"), r.s("code"));
            return setPayPassword(u, r.need("newPayPassword", "支付密码"));
        });
        s.route("/api/member/change_pay_pass", AccountApi::changePayPassword);
        s.route("/api/member/get_member_center_data", AccountApi::memberCenter);
        // addresses
        s.route("/api/member/address/list", r -> obj("address_list", addresses(r.user(), false)));
        s.route("/api/member/sender_address/list", r -> obj("address_list", addresses(r.user(), true)));
        s.route("/api/member/address/detail", r -> detail(r.user(), false, r.s("address_id")));
        s.route("/api/member/sender_address/detail", r -> detail(r.user(), true, r.any("sender_id", "address_id")));
        s.route("/api/member/address/edit", r -> saveAddress(r, false));
        s.route("/api/member/sender_address/edit", r -> saveAddress(r, true));
        s.route("/api/member/address/del", r -> deleteAddress(r.user(), false, r.s("address_id")));
        s.route("/api/member/sender_address/del", r -> deleteAddress(r.user(), true, r.any("sender_id", "address_id")));
        s.route("/api/member/address/set_default", r -> setDefault(r.user(), false, r.s("address_id"), r.i("is_default", 1)));
        s.route("/api/member/sender_address/set_default", r -> setDefault(r.user(), true, r.any("sender_id", "address_id"), r.i("is_default", 1)));
        s.route("/v1/member/address/edit", r -> saveAddress(r, false));
        s.route("/v1/member/sender/edit", r -> saveAddress(r, true));
        s.route("/v1/member/address/del/:address_id", r -> deleteAddress(r.user(), false, r.s("address_id")));
        s.route("/v1/member/sender/del/:sender_id", r -> deleteAddress(r.user(), true, r.s("sender_id")));
        s.route("/v1/member/address/:address_id", r -> detail(r.user(), false, r.s("address_id")));
        s.route("/v1/member/sender/:sender_id", r -> detail(r.user(), true, r.s("sender_id")));
        s.route("/api/area/list", r -> s.db.getJSONArray("areas"));
        s.route("/api/member/address/auto", r -> autoAddress(s, r.need("address", "地址")));
        s.route("/api/buy/address", r -> obj("address", first(addresses(r.user(), false)), "sender_address", first(addresses(r.user(), true))));
        // coupons, red packets
        s.route("/v1/member/voucher", r -> {
            List<Object> list = days(byState(arr(r.user(), "coupons"), "voucher_state", r.s("state")), "voucher_start_date", "voucher_end_date");
            for (Object c : list) {
                // a store's coupon is used in that store (the row's 去使用)
                ((JSONObject) c).put("href", "apphref://StoreDetailActivity?param_storeid=" + ((JSONObject) c).getString("store_id"));
            }
            return new Paged(list, r.i("curpage", 1), r.i("page", 10));
        });
        s.route("/api/member/post_coupon", r -> {
            Paged page = new Paged(postCoupons(byState(arr(r.user(), "post_coupons"), "state", r.s("coupon_type"))),
                    r.i("page", 1), r.i("per_page", 10));
            return new MallServer.Extra(obj("coupon", obj("data", page.list)), "hasmore", page.more);
        });
        s.route("/v1/member/redpacket/list", r -> {
            Paged page = new Paged(days(byState(arr(r.user(), "red_packets"), "rpacket_state", r.s("state")), "rpacket_start_date", "rpacket_end_date"),
                    r.i("curpage", 1), r.i("page", 10));
            for (Object p : page.list) {
                ((JSONObject) p).put("rpacket_use_condition", "满" + ((JSONObject) p).getString("rpacket_limit") + "可用");
            }
            return page;
        });
        s.route("/v1/voucher/getvoucher/:store_id/:voucherid", AccountApi::takeVoucher);
        // wallet
        s.route("/v1/payment/balance", r -> obj("availBalance", r.user().getString("balance"),
                "freezeBalance", fmt(money(r.user().getString("frozen")))));
        s.route("/v1/payment/balanceInfo", r -> balanceInfo(r.user()));
        s.route("/v1/member/log/:type", r -> {
            // "predeposit" (the app's first request) is the whole pre-deposit log, as "all" is
            String type = "predeposit".equals(r.s("type")) ? "all" : r.s("type");
            List<Object> list = byState(arr(r.user(), "balance_logs"), "type", "all".equals(type) ? null : type);
            Paged page = new Paged(list, r.i("curpage", 1), r.i("page", 10));
            JSONArray types = new JSONArray();
            String[][] names = {{"全部", "all"}, {"支付", "pay"}, {"退款", "refund"}, {"提现", "cash"}};
            for (String[] t : names) {
                types.add(obj("name", t[0], "value", t[1], "ischecked", t[1].equals(type)));
            }
            return new MallServer.Extra(obj("type", types, "list", page.list), "hasmore", page.more);
        });
        s.route("/v1/payment/getWithdrawExpection", r -> withdrawFee(money(r.need("amount", "金额"))));
        s.route("/v1/payment/withdraw", r -> withdraw(r.user(), money(r.need("amount", "金额")), r.s("paypwd"), null));
        s.route("/v1/member/cash/info", r -> {
            JSONObject u = r.user();
            JSONArray withdraws = arr(u, "withdraws");
            return obj("balance", money(u.getString("balance")).floatValue(), "freezePredeposit", money(u.getString("frozen")).floatValue(),
                    "bankList", s.db.getJSONArray("banks"), "hasPayPassword", u.getString("pay_password") == null ? 0 : 1,
                    "isBindMobile", u.getString("member_mobile") == null ? 0 : 1, "mobile", u.getString("member_mobile"),
                    "lastWithdrawCash", withdraws.isEmpty() ? null : withdraws.get(withdraws.size() - 1),
                    "cashHistoryHref", "apphref://CashHistoryActivity", "settingHref", "apphref://UpdatePayPasswordActivity");
        });
        s.route("/v1/member/cash/bank", r -> obj("bankName", bankOf(s, r.need("bank_no", "银行卡号")).getString("bankName")));
        s.route("/v1/member/cash/apply", r -> {
            JSONObject u = r.user();
            checkPayPassword(u, r.s("password"));
            MallServer.checkSms(u.getString("member_mobile"), r.s("code"));
            String bankName = r.s("pdc_bank_name");
            JSONObject card = obj("pdc_bank_name", bankName != null ? bankName : bankOf(s, r.need("pdc_bank_no", "银行卡号")).getString("bankName"),
                    "pdc_bank_no", r.s("pdc_bank_no"), "pdc_bank_user", r.need("pdc_bank_user", "开户名"));
            return withdraw(u, money(r.need("pdc_amount", "金额")), r.s("password"), card);
        });
        s.route("/v1/payment/getRechargeExpection", r -> {
            BigDecimal amount = money(r.need("payAmount", "金额"));
            return obj("payAmount", fmt(amount), "payMeth", r.s("payMeth"), "freeAmount", "0.00", "disAmount", "0.00",
                    "rechargeDiscount", "0", "arrivalAmount", fmt(amount));
        });
        s.route("/v1/payment/recharge", AccountApi::recharge);
        s.route("/v1/member/account/recharge", r -> {
            JSONArray list = new JSONArray();
            for (Object o : arr(r.user(), "recharges")) {
                JSONObject c = (JSONObject) o;
                list.add(obj("title", "充值 " + c.getString("recharge_sn"), "subtitle", MallServer.date(c.getLongValue("time")) + " "
                        + ("unpaid".equals(c.getString("state")) ? "待支付" : "已到账"), "change", "+" + c.getString("amount"), "icon", ""));
            }
            Paged page = new Paged(list, r.i("curpage", 1), r.i("page", 10));
            return new MallServer.Extra(obj("href", "apphref://RechargeActivity", "list", page.list), "hasmore", page.more);
        });
    }

    // ---- start and login ---------------------------------------------------------------------------

    private static Object update(Req r) {
        JSONObject app = r.s.db.getJSONObject("app");
        String current = r.s("AppVersion", r.s("appversion", "0"));
        boolean older = compareVersions(current, app.getString("version")) < 0;
        return obj("appVersion", app.getString("version"), "needUpdate", older ? 1 : 0, "apkUrl", app.getString("apk_url"),
                "updateUrl", app.getString("apk_url"), "message", app.getString("message"));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object erpToken(Req r) {
        JSONObject u = r.user();
        String name = r.s("member_name");
        if (name != null && !name.equals(u.getString("member_name"))) {
            throw new Fail(1, "会员不匹配");
        }
        String token = "bearer" + MallServer.randomString(40);
        r.s.erpTokens.put(token, u.getString("member_id"));
        return obj("bladeAuth", token, "member_id", u.getString("member_id"), "expires_in", 6 * 3600);
    }

    static JSONObject publicUser(JSONObject u, String key) {
        int unread = 0;
        for (Object m : arr(u, "messages")) {
            unread += ((JSONObject) m).getIntValue("is_read") == 0 ? 1 : 0;
        }
        String mobile = u.getString("member_mobile");
        return obj("key", key, "member_id", u.getString("member_id"), "member_name", u.getString("member_name"),
                "member_truename", u.getString("member_truename"), "member_avatar", u.getString("member_avatar"),
                "member_lv", u.getString("member_lv"), "member_mobile", mobile,
                "member_mobile_bind", mobile == null || mobile.isEmpty() ? 0 : 1, "member_email", u.getString("member_email"),
                "member_email_bind", u.getString("member_email") == null ? 0 : 1,
                "is_paypassword", u.getString("pay_password") == null ? "0" : "1", "can_cash", "1",
                "member_sex", u.getIntValue("member_sex"), "member_qq", u.getString("member_qq"), "member_ww", u.getString("member_ww"),
                "news_num", unread, "available_predeposit", u.getString("balance"));
    }

    private static JSONObject byAccount(MallServer s, String account) {
        for (Object o : s.arr("users")) {
            JSONObject u = (JSONObject) o;
            if (account != null && (account.equals(u.getString("member_name")) || account.equals(u.getString("member_mobile")))) {
                return u;
            }
        }
        return null;
    }

    private static Object login(Req r, String account, String password) {
        JSONObject u = byAccount(r.s, account);
        if (u == null || !MallServer.passwordMatches(u.getString("password"), password)) {
            throw new Fail(1, "账号或密码错误");
        }
        return publicUser(u, r.s.newSession(u));
    }

    private static Object smsLogin(Req r, String phone, String code) {
        MallServer.checkSms(phone, code);
        JSONObject u = byAccount(r.s, phone);
        if (u == null) {
            throw new Fail(1, "该手机号未注册");
        }
        return publicUser(u, r.s.newSession(u));
    }

    private static Object sms(String phone) {
        MallServer.sendSms(phone);
        return null;
    }

    private static Object registerCode(Req r) {
        String phone = r.need("phone", "手机号");
        MallServer.checkCaptcha(r.s("unique_key"), r.s("captcha_code"));
        if (byAccount(r.s, phone) != null) {
            throw new Fail(1, "该手机号已注册");
        }
        MallServer.sendSms(phone);
        return obj("phone", phone);
    }

    private static Object registerUser(Req r, String phone, String password, String code, String confirm) {
        if (phone == null || password == null || password.length() < 6) {
            throw new Fail(1, "请填写手机号和至少6位的密码");
        }
        if (confirm != null && !confirm.equals(password)) {
            throw new Fail(1, "两次输入的密码不一致");
        }
        if (byAccount(r.s, phone) != null) {
            throw new Fail(1, "该手机号已注册");
        }
        MallServer.checkSms(phone, code);
        JSONObject u = obj("member_id", String.valueOf(r.s.nextId()), "member_name", "m" + phone, "member_mobile", phone,
                "password", MallServer.passwordHash(password), "balance", "0.00", "member_sex", 0);
        r.s.arr("users").add(u);
        return publicUser(u, r.s.newSession(u));
    }

    private static Object forgotPassword(Req r) {
        JSONObject u = byAccount(r.s, r.need("username", "账号"));
        if (u == null) {
            throw new Fail(1, "账号不存在");
        }
        MallServer.checkSms(u.getString("member_mobile"), r.s("code"));
        u.put("password", MallServer.passwordHash(r.need("newpassword", "新密码")));
        return null;
    }

    private static Object wxLogin(Req r) {
        String openid = r.need("openid", "openid");
        for (Object o : r.s.arr("users")) {
            JSONObject u = (JSONObject) o;
            if (openid.equals(u.getString("openid"))) {
                return obj("is_bind", 1, "key", r.s.newSession(u), "openid", openid);
            }
        }
        return obj("is_bind", 0, "openid", openid);
    }

    private static Object wxBind(Req r, String phone, String code, String openid) {
        MallServer.checkSms(phone, code);
        JSONObject u = byAccount(r.s, phone);
        if (u == null) {
            throw new Fail(1, "该手机号未注册");
        }
        u.put("openid", openid);
        return publicUser(u, r.s.newSession(u));
    }

    private static Object updatePhone(Req r) {
        return setPhone(r, r.need("newPhone", "新手机号"), r.s("newCode"));
    }

    private static Object setPhone(Req r, String phone, String code) {
        JSONObject u = r.user();
        MallServer.checkSms(phone, code);
        JSONObject other = byAccount(r.s, phone);
        if (other != null && other != u) {
            throw new Fail(1, "该手机号已被使用");
        }
        u.put("member_mobile", phone);
        return null;
    }

    private static Object editUser(Req r) {
        JSONObject u = r.user();
        for (String f : new String[]{"member_truename", "member_sex", "member_avatar", "member_email", "member_qq", "member_ww"}) {
            if (r.s(f) != null) {
                u.put(f, r.s(f));
            }
        }
        return publicUser(u, null);
    }

    private static Object settingMenus(Req r) {
        JSONObject u = r.user();
        JSONArray items = new JSONArray();
        items.add(obj("title", "头像", "icon", u.getString("member_avatar"), "sub_title", "", "href", ""));
        items.add(obj("title", "真实姓名", "sub_title", u.getString("member_truename"), "href", ""));
        items.add(obj("title", "手机号", "sub_title", u.getString("member_mobile"), "href", "apphref://SafetyCheckActivity?param_pagetype=updatephone"));
        items.add(obj("title", "支付密码", "sub_title", u.getString("pay_password") == null ? "未设置" : "已设置",
                "href", "apphref://UpdatePayPasswordActivity"));
        JSONArray menus = new JSONArray();
        menus.add(obj("title", "账户信息", "items", items));
        return menus;
    }

    private static Object setPayPassword(JSONObject u, String password) {
        if (!password.matches("[0-9a-fA-F]{32}") && !password.matches("\\d{6}")) {
            throw new Fail(1, "支付密码为6位数字");
        }
        u.put("pay_password", MallServer.passwordHash(password));
        return null;
    }

    private static Object changePayPassword(Req r) {
        JSONObject u = r.user();
        String phone = r.s("contacts_phone", u.getString("member_mobile"));
        if (!phone.equals(u.getString("member_mobile"))) {
            throw new Fail(1, "手机号与账号不符");
        }
        String password = r.need("payment_password", "支付密码");
        if (!password.equals(r.s("check_payment_password"))) {
            throw new Fail(1, "两次输入的支付密码不一致");
        }
        MallServer.checkSms(phone, r.s("captcha"));
        return setPayPassword(u, password);
    }

    private static Object memberCenter(Req r) {
        JSONObject u = r.user();
        int[] counts = new int[5];
        for (Object o : r.s.arr("orders")) {
            JSONObject order = (JSONObject) o;
            if (u.getString("member_id").equals(order.getString("member_id")) && !order.getBooleanValue("deleted")) {
                int state = order.getIntValue("order_state");
                counts[state == 10 ? 1 : state == 20 ? 2 : state == 30 ? 3 : state == 40 ? 4 : 0]++;
            }
        }
        JSONArray dashboard = new JSONArray();
        dashboard.add(obj("title", "余额", "num", u.getString("balance"), "href", "apphref://AccountBillActivity", "icon", ""));
        dashboard.add(obj("title", "优惠券", "num", byState(arr(u, "coupons"), "voucher_state", "1").size(), "href", "apphref://CouponListActivity"));
        dashboard.add(obj("title", "收藏", "num", byState(arr(u, "favorites"), "fav_type", "goods").size(), "href", "apphref://FavoriteListActivity?TYPE=0"));
        dashboard.add(obj("title", "足迹", "num", arr(u, "history").size(), "href", "apphref://BrowseListActivity"));
        JSONArray content = new JSONArray();
        String[] names = {"待付款", "待发货", "待收货", "已完成"};
        for (int i = 0; i < names.length; i++) {
            content.add(obj("title", names[i], "num", counts[i + 1], "href", "apphref://OrderListActivity?params_orderstate=" + (i + 1),
                    "icon", "{base}/img/order_" + (i + 1) + ".png", "fontcolor", "#333333"));
        }
        JSONArray menus = new JSONArray();
        menus.add(obj("title", "我的订单", "rownums", 4, "content", content,
                "subtitle", obj("title", "全部订单", "href", "apphref://OrderListActivity?params_orderstate=0"),
                "acctAvailBal", u.getString("balance"), "acctCashFroBal", fmt(money(u.getString("frozen")))));
        // the screens the app reaches only by a Mine-menu link
        JSONArray tools = new JSONArray();
        String[][] links = {{"同步订单", "SynchOrderListActivity"}, {"授权店铺", "EmpowerStoreListActivity"},
                {"账期支付", "CreditPaymentActivity"}, {"代发", "DaiFaActivity"}, {"退款售后", "RefundListActivity"},
                {"ERP退款", "ErpRefundListActivity"}, {"投诉", "ComplaintsCenterActivity"}, {"投诉记录", "ComplaintHistoryActivity"},
                {"消息", "MessageActivity"}, {"商城咨询", "MallConsultActivity"}};
        for (String[] l : links) {
            tools.add(obj("title", l[0], "href", "apphref://" + l[1]));
        }
        menus.add(obj("title", "常用功能", "rownums", 4, "content", tools));
        // the wallet card: its balance strip reads subcontent (available, frozen); the grid links the money screens
        JSONArray wallet = new JSONArray();
        wallet.add(obj("title", "账单", "href", "apphref://NewBillActivity"));
        wallet.add(obj("title", "银行卡", "href", "apphref://BankCardActivity"));
        menus.add(obj("title", "我的账户", "rownums", 4, "content", wallet,
                "subcontent", JSONArray.parseArray("[{\"title\":\"可用余额\"},{\"title\":\"冻结金额\"}]"),
                "acctAvailBal", u.getString("balance"), "acctCashFroBal", fmt(money(u.getString("frozen")))));
        return obj("dashboard", dashboard, "menus", menus, "hasBankcard", u.get("bank_card") != null,
                "accountBalance", obj("acctAvailBal", u.getString("balance"), "acctCashFroBal", fmt(money(u.getString("frozen")))),
                "userinfo", publicUser(u, null));
    }

    // ---- addresses ---------------------------------------------------------------------------------

    static List<Object> addresses(JSONObject u, boolean sender) {
        List<Object> list = new ArrayList<>(arr(u, sender ? "senders" : "addresses"));
        list.sort((a, b) -> ((JSONObject) b).getIntValue("is_default") - ((JSONObject) a).getIntValue("is_default"));
        return list;
    }

    private static Object first(List<Object> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    static JSONObject address(JSONObject u, boolean sender, String id) {
        JSONObject a = find(arr(u, sender ? "senders" : "addresses"), sender ? "sender_id" : "address_id", id);
        if (a == null) {
            throw new Fail(101, "地址不存在");
        }
        return a;
    }

    /** The detail answer: the record with its region text also as area_info2, which the edit screen shows. */
    private static JSONObject detail(JSONObject u, boolean sender, String id) {
        JSONObject a = (JSONObject) address(u, sender, id).clone();
        a.put("area_info2", a.getString(sender ? "sender_info" : "area_info"));
        return a;
    }

    private static Object saveAddress(Req r, boolean sender) {
        JSONObject u = r.user();
        String idKey = sender ? "sender_id" : "address_id";
        JSONObject a = r.s(idKey) == null || r.s(idKey).isEmpty() || "0".equals(r.s(idKey)) ? null : address(u, sender, r.s(idKey));
        if (a == null) {
            a = obj(idKey, r.s.nextId());
            arr(u, sender ? "senders" : "addresses").add(a);
        }
        String name = r.need(sender ? "sender_name" : "true_name", "姓名");
        String mobile = r.need(sender ? "sender_mobile" : "mob_phone", "手机号");
        String detail = r.need(sender ? "sender_address" : "address", "详细地址");
        String info = areaInfo(r.s, r.s("province_id"), r.s("city_id"), r.s("area_id"));
        if (info.isEmpty()) {
            info = r.s(sender ? "sender_info" : "area_info", "");
        }
        a.put(sender ? "sender_name" : "true_name", name);
        a.put(sender ? "sender_mobile" : "mob_phone", mobile);
        a.put(sender ? "sender_telephone" : "tel_phone", r.s(sender ? "sender_telephone" : "tel_phone", ""));
        a.put(sender ? "sender_address" : "address", detail);
        a.put(sender ? "sender_info" : "area_info", info);
        for (String k : new String[]{"province_id", "city_id", "area_id"}) {
            a.put(k, r.i(k, 0));
        }
        boolean makeDefault = r.i("is_default", 0) == 1 || arr(u, sender ? "senders" : "addresses").size() == 1;
        setDefault(u, sender, a.getString(idKey), makeDefault ? 1 : 0);
        return obj("do_id", a.get(idKey));
    }

    private static String areaInfo(MallServer s, String... ids) {
        StringBuilder sb = new StringBuilder();
        JSONArray level = s.db.getJSONArray("areas");
        for (String id : ids) {
            JSONObject area = level == null ? null : find(level, "id", id);
            if (area == null) {
                break;
            }
            sb.append(sb.length() == 0 ? "" : " ").append(area.getString("name"));
            level = area.getJSONArray("subList");
        }
        return sb.toString();
    }

    private static Object deleteAddress(JSONObject u, boolean sender, String id) {
        arr(u, sender ? "senders" : "addresses").remove(address(u, sender, id));
        return null;
    }

    private static Object setDefault(JSONObject u, boolean sender, String id, int isDefault) {
        JSONObject target = address(u, sender, id);
        for (Object o : arr(u, sender ? "senders" : "addresses")) {
            JSONObject a = (JSONObject) o;
            a.put("is_default", a == target ? isDefault : isDefault == 1 ? 0 : a.getIntValue("is_default"));
        }
        return null;
    }

    /** Splits pasted text like "张三 13800000000 广东省广州市海珠区新港中路1号" into address fields. */
    private static Object autoAddress(MallServer s, String text) {
        JSONObject a = new JSONObject(true);
        java.util.regex.Matcher phone = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        String rest = text;
        if (phone.find()) {
            a.put("mob_phone", phone.group());
            rest = rest.replace(phone.group(), " ");
        }
        String[] words = rest.trim().split("[\\s,，]+");
        String place = "";
        for (String w : words) {
            if (w.length() <= 4 && !a.containsKey("true_name") && !w.matches(".*[省市区县路号].*")) {
                a.put("true_name", w);
            } else {
                place += w;
            }
        }
        JSONArray level = s.db.getJSONArray("areas");
        String[] keys = {"province_id", "city_id", "area_id"};
        StringBuilder info = new StringBuilder();
        for (int i = 0; i < keys.length && level != null; i++) {
            JSONObject hit = null;
            for (Object o : level) {
                String name = ((JSONObject) o).getString("name");
                if (place.startsWith(name) || place.startsWith(name.replaceAll("[省市区县]$", ""))) {
                    hit = (JSONObject) o;
                    place = place.startsWith(name) ? place.substring(name.length()) : place.substring(name.length() - 1);
                    break;
                }
            }
            if (hit == null) {
                break;
            }
            a.put(keys[i], hit.getIntValue("id"));
            info.append(info.length() == 0 ? "" : " ").append(hit.getString("name"));
            level = hit.getJSONArray("subList");
        }
        a.put("area_info", info.toString());
        a.put("address", place);
        a.put("address_detail", place);
        return a;
    }

    // ---- coupons and lists ---------------------------------------------------------------------------

    /** Copies of the records with the named dates (Unix seconds) as "yyyy/M/d", the form the coupon screens show and parse. */
    static List<Object> days(List<Object> list, String... fields) {
        List<Object> out = new ArrayList<>();
        for (Object o : list) {
            JSONObject c = (JSONObject) ((JSONObject) o).clone();
            for (String f : fields) {
                if (c.get(f) instanceof Number) {
                    c.put(f, new java.text.SimpleDateFormat("yyyy/M/d").format(new java.util.Date(c.getLongValue(f) * 1000)));
                }
            }
            out.add(c);
        }
        return out;
    }

    /** Postage coupons as the app shows them: the end as a date, the name (limit_str) from the postage they need. */
    static List<Object> postCoupons(List<Object> list) {
        List<Object> out = days(list, "effective_date_end");
        for (Object c : out) {
            ((JSONObject) c).put("limit_str", "运费满" + ((JSONObject) c).getString("limit") + "可用");
        }
        return out;
    }

    static List<Object> byState(JSONArray all, String field, String state) {
        List<Object> list = new ArrayList<>();
        for (Object o : all) {
            if (state == null || state.isEmpty() || "0".equals(state) || state.equals(((JSONObject) o).getString(field))) {
                list.add(o);
            }
        }
        return list;
    }

    private static Object takeVoucher(Req r) {
        JSONObject u = r.user();
        JSONObject store = find(r.s.arr("stores"), "store_id", r.s("store_id"));
        JSONObject v = store == null ? null : find(arr(store, "vouchers"), "voucher_id", r.s("voucherid"));
        if (v == null) {
            throw new Fail(1, "优惠券不存在");
        }
        for (Object o : arr(u, "coupons")) {
            if (v.getString("voucher_id").equals(((JSONObject) o).getString("template_id"))) {
                throw new Fail(1, "您已领取过该优惠券");
            }
        }
        JSONObject c = v.clone();
        c.put("template_id", v.getString("voucher_id"));
        c.put("voucher_id", r.s.nextId());
        c.put("voucher_state", 1);
        c.put("store_id", store.get("store_id"));
        c.put("store_name", store.getString("store_name"));
        arr(u, "coupons").add(c);
        return null;
    }

    // ---- wallet ----------------------------------------------------------------------------------------

    private static Object balanceInfo(JSONObject u) {
        boolean card = u.get("bank_card") != null;
        // the Jzb (balance) account counts as opened once userOpenAccount ran or a card was bound to it
        boolean jzb = card || WalletApi.pingan(u).get("jzb") != null;
        return obj("hasOpenAccount", jzb ? 1 : 0, "hasOpenClassIIAccount", WalletApi.pingan(u).getString("status") != null ? 1 : 0,
                // bigAccount 1: a corporate account (对公: opened for an enterprise, real-name type 3), 2: private (对私);
                // an enterprise not yet opened is still 2, so it can open the Jzb account and choose its type
                "bigAccount", jzb && u.getJSONObject("real_name") != null && u.getJSONObject("real_name").getIntValue("accountType") == 3 ? 1 : 2,
                "enterpriseAuthModifyState", 0,
                "hasVirtualAccount", 1, "isSign", card ? 1 : 0, "availBalance", u.getString("balance"));
    }

    private static JSONObject withdrawFee(BigDecimal amount) {
        BigDecimal fee = amount.multiply(new BigDecimal("0.001")).max(new BigDecimal("1.00")).setScale(2, java.math.RoundingMode.HALF_UP);
        return obj("amount", fmt(amount), "freeAmount", fmt(fee), "arrivalAmount", fmt(amount.subtract(fee)));
    }

    /** Checks the pay password (MD5 or plain) against the user's; code 102 when none is set. */
    static void checkPayPassword(JSONObject u, String sent) {
        if (u.getString("pay_password") == null) {
            throw new Fail(102, "请先设置支付密码");
        }
        if (!MallServer.passwordMatches(u.getString("pay_password"), sent)) {
            throw new Fail(1, "支付密码错误");
        }
    }

    /** The bank of a card number by its leading digits (bin in seed.json). */
    private static JSONObject bankOf(MallServer s, String cardNo) {
        if (!cardNo.matches("\\d{12,19}")) {
            throw new Fail(1, "银行卡号不正确");
        }
        for (Object o : s.db.getJSONArray("banks")) {
            if (cardNo.startsWith(((JSONObject) o).getString("bin"))) {
                return (JSONObject) o;
            }
        }
        throw new Fail(1, "暂不支持该银行");
    }

    private static Object withdraw(JSONObject u, BigDecimal amount, String payPassword, JSONObject card) {
        checkPayPassword(u, payPassword);
        if (amount.signum() <= 0 || amount.compareTo(money(u.getString("balance"))) > 0) {
            throw new Fail(1, "可提现余额不足");
        }
        u.put("balance", fmt(money(u.getString("balance")).subtract(amount)));
        u.put("frozen", fmt(money(u.getString("frozen")).add(amount)));
        String sn = "W" + now() + arr(u, "withdraws").size();
        MallServer.logBalance(u, "提现", amount.negate(), "cash", sn);
        JSONObject w = obj("pdc_sn", sn, "pdc_amount", fmt(amount), "pdc_payment_state", "0",
                "pdc_add_time", now(), "pdc_member_id", u.getIntValue("member_id"), "pdc_member_name", u.getString("member_name"));
        w.putAll(withdrawFee(amount));
        if (card != null) {
            w.putAll(card);
        }
        arr(u, "withdraws").add(w);
        return w;
    }

    /** A recharge waits for an outside payment that never comes here: it stays unpaid. */
    private static Object recharge(Req r) {
        JSONObject u = r.user();
        BigDecimal amount = money(r.need("payAmount", "金额"));
        if (amount.signum() <= 0) {
            throw new Fail(1, "充值金额不正确");
        }
        String sn = "R" + r.s.nextId();
        arr(u, "recharges").add(obj("recharge_sn", sn, "amount", fmt(amount), "payMeth", r.s("payMeth"), "state", "unpaid", "time", now()));
        return obj("recharge_sn", sn, "state", "unpaid", "href", "{base}/pay/recharge/" + sn, "dimensionalCode", "{base}/pay/recharge/" + sn);
    }
}
