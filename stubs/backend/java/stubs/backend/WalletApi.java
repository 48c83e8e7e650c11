/*
 * Part of the backend replacement for local runs and tests (stubs/backend): the money side beyond the
 * balance - bound bank cards, the PingAn class-II account (open, bind/unbind cards, recharge, withdraw,
 * sign), the Jzb/virtual account, real-name data, OCR uploads, bills, credit payment (creditPay) and
 * third-party payments (which stay unpaid: no outside payment ever arrives here).
 *
 * SMS-confirmed steps: the "send" call keeps {otpOrderNo → phone, kind, data} on the user and texts a
 * code (MallServer.lastSmsCode(phone)); the confirming call names the otpOrderNo (or signId) and the
 * code, and a wrong code is refused.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.MallServer.Fail;
import stubs.backend.MallServer.Req;

import static stubs.backend.MallServer.arr;
import static stubs.backend.MallServer.find;
import static stubs.backend.MallServer.fmt;
import static stubs.backend.MallServer.money;
import static stubs.backend.MallServer.now;
import static stubs.backend.MallServer.obj;

/**
 * Registers the money routes on the MallServer, and each handler keeps its state as plain JSON on
 * the requesting user rather than in any store of its own. That state includes the "pingan"
 * sub-object (status, accountNo, balance, cards, bills), the "otps" map, "pending_cards",
 * "bank_card" and "third_pays". Handlers refuse a request by throwing Fail. Every two-step flow
 * stores an entry in its first call that its second call looks up and removes. The class-II
 * account must be opened first (status "0" and at least one card) before the routes guarded by
 * opened() will work. Balance bills are rebuilt on each request from the user's balance_logs, not
 * stored.
 */
final class WalletApi {
    /** The balance's bill types; the bill detail links 消费 (4) rows to their orders and 退款 (9) rows to their refunds. */
    private static final JSONArray BILL_TYPES = JSONArray.parseArray("[{\"transType\":\"1\",\"transTypeName\":\"充值\"},"
            + "{\"transType\":\"2\",\"transTypeName\":\"提现\"},{\"transType\":\"4\",\"transTypeName\":\"消费\"},"
            + "{\"transType\":\"9\",\"transTypeName\":\"退款\"}]");

    private WalletApi() {
    }

    static void register(MallServer s) {
        // PingAn class-II account (Java gateway)
        s.route("/blade-user/classIIAccount/supportBankList", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.arr("banks")) {
                list.add(obj("name", ((JSONObject) o).getString("bankName"), "oneMoney", "50000.00", "dayMoney", "200000.00"));
            }
            return list;
        });
        s.route("/blade-user/classIIAccount/preCheck", r -> bank(s, r.need("bankNo", "银行卡号")).getString("bankName"));
        s.route("/blade-user/classIIAccount/bindAgreement", r -> agreement(s, "class2_bind"));
        s.route("/blade-user/classIIRecharge/agreement", r -> agreement(s, "class2_recharge"));
        // the page an agreement's href opens: its title and text from the store
        s.route("/agreement/:id", r -> {
            JSONObject a = agreementOf(s, r.s("id"));
            return MallServer.page(a.getString("title"), "<h3>" + a.getString("title") + "</h3>" + a.getString("content"));
        });
        s.route("/blade-user/classIIAccount/queryAccount", r -> account(r.user()));
        s.route("/api/account_pan/class_2/query_account", r -> account(r.user()));
        s.route("/blade-user/classIIAccount/bankValidate", r -> {
            JSONObject n = realName(r.user(), true);
            return obj("provinceCode", n.getString("provinceCode"), "cityCode", n.getString("cityCode"),
                    "countyCode", n.getString("countyCode"), "panCardUploadSn", "PC" + s.nextId());
        });
        s.route("/blade-user/classIIAccount/bindCardAndAccountSendSms", r -> otp(r, r.s("phone"), "open", bankData(r)));
        s.route("/blade-user/classIIAccount/bindNewCardSendSms", r -> {
            opened(r.user());
            return otp(r, r.s("phone"), "bind", bankData(r));
        });
        s.route("/blade-user/classIIAccount/bindCardAndAccount", r -> {
            JSONObject u = r.user();
            JSONObject o = useOtp(u, r.s("otpOrderNo"), r.s("smsCode"), "open");
            JSONObject pa = pingan(u);
            if ("0".equals(pa.getString("status"))) {
                throw new Fail(1, "您已开通二类户");
            }
            pa.put("status", "0");
            pa.put("accountNo", "6230" + String.format("%012d", s.nextId()));
            pa.put("mobileNo", o.getString("phone"));
            addCard(u, o);
            return pa.getString("accountNo");
        });
        s.route("/blade-user/classIIAccount/bindNewCard", r -> {
            JSONObject u = r.user();
            JSONObject o = useOtp(u, r.s("otpOrderNo"), r.s("smsCode"), "bind");
            addCard(u, o);
            return pingan(u).getString("accountNo");
        });
        s.route("/blade-user/classIIAccount/unbindCardSendSms", r -> {
            card(r.user(), r.s("bankNo"));
            return otp(r, r.s("phone"), "unbind", obj("bankNo", r.s("bankNo")));
        });
        s.route("/blade-user/classIIAccount/unbindCard", r -> {
            JSONObject u = r.user();
            JSONObject o = useOtp(u, r.s("otpOrderNo"), r.any("smsCode", "otpValue", "code"), "unbind");
            return arr(pingan(u), "cards").remove(card(u, o.getString("bankNo")));
        });
        s.route("/blade-user/classIIRecharge/sendCode", r -> {
            JSONObject u = r.user();
            JSONObject pa = opened(u);
            BigDecimal amount = money(r.need("payAmount", "充值金额"));
            if (amount.signum() <= 0) {
                throw new Fail(1, "充值金额不正确");
            }
            JSONObject c = arr(pa, "cards").getJSONObject(0);
            JSONObject o = otp(r, c.getString("mobile"), "recharge", obj("amount", fmt(amount)));
            o.put("payOrderSn", "PO" + s.nextId());
            return o;
        });
        s.route("/blade-user/classIIRecharge/validCode", r -> {
            JSONObject u = r.user();
            JSONObject o = useOtp(u, r.s("otpOrderNo"), r.s("otpValue"), "recharge");
            JSONObject pa = pingan(u);
            pa.put("balance", fmt(money(pa.getString("balance")).add(money(o.getString("amount")))));
            bill(u, "二类户充值", money(o.getString("amount")), "1");
            return null;
        });
        s.route("/blade-user/classIIRecharge/applySignUpgrade", r -> sign(r, card(r.user(), r.s("bankNo"))));
        s.route("/api/account_pan/class_2/apply_signUpgrade_v2", r -> sign(r, arr(opened(r.user()), "cards").getJSONObject(0)));
        s.route("/blade-user/classIIRecharge/signValid", r -> signValid(r));
        s.route("/api/account_pan/class_2/sign_valid_v2", r -> {
            signValid(r);
            // signStatus "0": signed (the only status the recharge picker goes on with)
            return obj("signStatus", "0", "responseCode", "000000", "responseMsg", "签约成功", "bizCode", "0", "bizMsg", "成功", "channelCode", "PAB");
        });
        s.route("/api/account_pan/class_2/pre_check_v2", r -> {
            JSONObject c = arr(opened(r.user()), "cards").getJSONObject(0);
            return obj("isNeedSign", !c.getBooleanValue("signed"), "accountBindBank", cardVo(r.user(), c), "bankProtocolName", "银行协议",
                    "bankProtocolVersion", "1", "bankProtocolUrl", "{base}/article/bank", "upProtocolName", "银联协议", "upProtocolVersion", "1",
                    "upProtocolUrl", "{base}/article/up", "responseCode", "000000", "bizCode", "0");
        });
        s.route("/blade-user/classIIWithdraw/sendCode", r -> {
            JSONObject u = r.user();
            JSONObject pa = opened(u);
            BigDecimal amount = money(r.need("amount", "提现金额"));
            if (amount.signum() <= 0 || amount.compareTo(money(pa.getString("balance"))) > 0) {
                throw new Fail(1, "可提现余额不足");
            }
            JSONObject o = otp(r, arr(pa, "cards").getJSONObject(0).getString("mobile"), "withdraw", obj("amount", fmt(amount)));
            o.put("payOrderSn", "PO" + s.nextId());
            return o;
        });
        s.route("/blade-user/classIIWithdraw/validCode", r -> {
            JSONObject u = r.user();
            JSONObject o = useOtp(u, r.s("otpOrderNo"), r.s("otpValue"), "withdraw");
            JSONObject pa = pingan(u);
            BigDecimal amount = money(o.getString("amount"));
            if (amount.compareTo(money(pa.getString("balance"))) > 0) {
                throw new Fail(1, "可提现余额不足");
            }
            pa.put("balance", fmt(money(pa.getString("balance")).subtract(amount)));
            bill(u, "二类户提现", amount.negate(), "2");
            return null;
        });
        s.route("/blade-user/classIIRecharge/queryClassIIBindCard", r -> {
            JSONObject c = arr(opened(r.user()), "cards").getJSONObject(0);
            return obj("accountNo", pingan(r.user()).getString("accountNo"), "bankNo", c.getString("bindCardNo"), "mobile", c.getString("mobile"),
                    "name", c.getString("userName"), "openBankName", c.getString("bankName"), "limitAmount", c.getString("rechargeLimitAmount"));
        });
        s.route("/api/account_pan/class_2/activate_send_sms", r -> {
            if (!"2".equals(pingan(r.user()).getString("status"))) {
                throw new Fail(1, "账户无需激活");
            }
            return otp(r, r.s("mobile"), "activate", new JSONObject());
        });
        s.route("/api/account_pan/class_2/activate", r -> {
            JSONObject u = r.user();
            useOtp(u, r.s("otpOrderNo"), r.s("smsCode"), "activate");
            pingan(u).put("status", "0");
            return "1";
        });
        s.route("/api/account_pan/open_account_pingan", r -> {
            // the virtual account (openVirtualAccount=1) is the platform sub-account offered before any real name
            JSONObject u = r.user();
            if (!"1".equals(r.s("openVirtualAccount"))) {
                realName(u, true);
            }
            JSONObject pa = pingan(u);
            pa.put("virtual", true);
            return null;
        });
        s.route("/api/account_pan/pan_action_power", r -> {
            JSONObject u = r.user();
            boolean named = u.get("real_name") != null;
            // actionResult true stops the action with actionDesc as the tip; E007 (big-amount recharge) is a tip to show
            // once real-named, E001 (start personal real-name) is always allowed, every other action needs the real name.
            String code = r.s("actionCode", "");
            boolean result = "E007".equals(code) ? named : !"E001".equals(code) && !named;
            return obj("actionResult", result, "actionDesc", !result ? "" : named ? "可使用平安银行大额充值" : "请先完成实名认证",
                    "hasVirtualAccount", pingan(u).getBooleanValue("virtual"));
        });
        s.route("/zjf-pays/openAccountV3/userOpenAccount", r -> {
            JSONObject u = r.user();
            realName(u, true).put("accountType", r.i("type", 2));
            pingan(u).put("jzb", r.s("type", "2"));
            return null;
        });
        s.route("/api/account_pan/get_small_amount_transfer", r -> {
            JSONObject p = find(arr(r.user(), "pending_cards"), "orderNo", r.s("oldTranSeqNo"));
            return obj("returnStatus", p == null ? "1" : "0", "returnMsg", p == null ? "无此转账" : "已转账", "txnReturnCode", p == null ? "1" : "0",
                    "txnReturnMsg", p == null ? "无此转账" : "成功", "reservedMsg", "");
        });
        // bank cards of the balance account
        s.route("/v1/payment/banklist", r -> banks(s, r.s("bankName"), false));
        s.route("/api/account_pan/bank_list", r -> obj("bank_list", banks(s, r.s("bank_name"), true)));
        s.route("/zjf-pays/openAccountV3/getBankListDetails", r -> {
            // channelType 0: a card bound to the Jzb account by small-amount verification; 1: a personal card (SMS-bound)
            // and the cards of the PingAn class-II account
            JSONObject u = r.user();
            JSONObject c = u.getJSONObject("bank_card");
            JSONArray list = new JSONArray();
            if (c != null) {
                list.add(obj("bankNo", c.getString("bankNo"), "openBankName", c.getString("openBankName"), "name", c.getString("name"),
                        "mobile", c.getString("mobile"), "idCardNo", c.getString("idCardNo"), "isSuperCard", "1", "bindCardLevel", "1",
                        "limitAmount", "50000.00", "channelType", c.containsKey("channelType") ? c.getIntValue("channelType") : 1));
            }
            for (Object o : arr(pingan(u), "cards")) {
                JSONObject vo = cardVo(u, (JSONObject) o);
                vo.putAll(obj("isSuperCard", "1", "bindCardLevel", "1", "channelType", 1));
                list.add(vo);
            }
            return list;
        });
        s.route("/v1/payment/bindCard/sendBankCode", r -> sendBankCode(r, r.s("bankNo"), r.s("bankName"), r.s("name"), r.s("idNumber"), r.s("phone")));
        s.route("/api/account_pan/send_code", r -> sendBankCode(r, r.s("bank_no"), r.s("bank_name"), r.s("name"), r.s("id_number"), r.s("phone")));
        s.route("/v1/payment/bindCard/validBankCode", r -> bindBankCard(r, r.s("phone"), r.s("code")));
        s.route("/api/account_pan/bind_bank_card", r -> bindBankCard(r, r.s("phone"), r.s("code")));
        s.route("/v1/payment/bindCard/sendAuthAmt", r -> {
            JSONObject u = r.user();
            JSONObject c = newCard(s, r.s("bankNo"), r.s("bankName"), r.any("name", "reprName"), r.s("idNumber"), r.s("phone"));
            c.put("orderNo", "T" + s.nextId());
            c.put("authAmt", "0." + String.format("%02d", 1 + MallServer.RANDOM.nextInt(99)));
            MallServer.sentAuthAmount(c.getString("bankNo"), c.getString("authAmt"));
            // the bank texts the instruction code the user confirms along with the amount
            MallServer.sendSms(c.getString("phone"));
            arr(u, "pending_cards").remove(find(arr(u, "pending_cards"), "bankNo", c.getString("bankNo")));
            arr(u, "pending_cards").add(c);
            JSONObject vo = cardVo(u, c);
            vo.put("oldTranSeqNo", c.getString("orderNo"));
            return vo;
        });
        s.route("/v1/payment/bindCard/validAuthAmt", r -> {
            JSONObject u = r.user();
            JSONObject c = find(arr(u, "pending_cards"), "bankNo", r.s("bankNo"));
            if (c == null || c.getString("authAmt") == null) {
                throw new Fail(1, "请先发起小额打款");
            }
            if (money(c.getString("authAmt")).compareTo(money(r.s("authAmt"))) != 0) {
                throw new Fail(1, "验证金额不正确");
            }
            MallServer.checkSms(c.getString("phone"), r.s("orderNo"));
            arr(u, "pending_cards").remove(c);
            c.put("channelType", 0);
            u.put("bank_card", c);
            return new JSONArray();
        });
        s.route("/v1/payment/bindCard/unbind", r -> {
            if (r.user().remove("bank_card") == null) {
                throw new Fail(1, "未绑定银行卡");
            }
            return null;
        });
        s.route("/v1/payment/bankcard", r -> cashDetail(r.user()));
        s.route("/api/account_pan/get_bank_cash_detail_v2", r -> cashDetail(r.user()));
        s.route("/blade-user/bankCard/withdrawDetailV2", r -> cashDetail(r.user()));
        s.route("/v1/payment/helper/transRecharge", r -> {
            JSONObject u = r.user();
            return obj("accountName", u.getString("member_truename"), "accountNo", "1500" + u.getString("member_id"), "bank", "平安银行");
        });
        s.route("/blade-user/bankCard/withdrawAlipay", r -> {
            JSONObject u = r.user();
            AccountApi.checkPayPassword(u, r.s("payPassword"));
            return cashOut(u, money(r.need("frozenAmount", "提现金额")), r.any("cardNo", "accountNo"), r.s("bankName"));
        });
        s.route("/zjf-pays/virtualAccount/withdraw", r -> {
            JSONObject u = r.user();
            return cashOut(u, money(r.need("frozen_amount", "提现金额")), r.need("card_no", "银行卡号"), r.s("bank_name"));
        });
        // real name, OCR, areas
        s.route("/api/account_pan/real_name_info", r -> r.user().getJSONObject("real_name"));
        s.route("/api/account_pan/real_name_info_v2", r -> r.user().getJSONObject("real_name"));
        s.route("/api/account_pan/submit_real_name_v2", r -> {
            JSONObject u = r.user();
            String idCard = r.need("idCard", "身份证号");
            if (!idCard.matches("\\d{17}[\\dXx]")) {
                throw new Fail(1, "身份证号不正确");
            }
            // accountType 1: personal; otherwise an enterprise, which needs its business licence image
            int type = r.i("accountType", r.s("licenseName") == null ? 1 : 3);
            if (type != 1) {
                r.need("licenseUrl", "营业执照图片");
            }
            JSONObject n = obj("userName", r.need("name", "姓名"), "idCard", idCard, "accountType", type,
                    "mobile", u.getString("member_mobile"), "id", s.nextId(), "createTime", MallServer.date(now()));
            for (String k : new String[] {"sex", "nation", "detail", "expiryDate", "issueDate", "licenseName", "socialCreditCode", "occupation",
                    "occupationName", "provinceCode", "provinceName", "cityCode", "cityName", "countyCode", "countyName"}) {
                n.put(k, r.s(k));
            }
            // the stored images are shown masked ("JM" urls) until an SMS code releases them (real_img_url)
            String[][] images = {{"idCardFrontUrl", "frontUrl"}, {"idCardBackUrl", "backUrl"}, {"businessLicenseUrl", "licenseUrl"}};
            for (String[] k : images) {
                n.put(k[0], r.s(k[1]));
                n.put(k[0] + "JM", r.s(k[1]) == null ? null : r.s(k[1]) + "?jm=1");
            }
            u.put("real_name", n);
            u.put("member_truename", n.getString("userName"));
            return null;
        });
        s.route("/api/account_pan/occupation_list", r -> s.arr("occupations"));
        s.route("/api/account_pan/real_img_url", r -> {
            String urls = r.need("url", "图片");
            MallServer.checkSms(r.s("mobile"), r.s("code"));
            JSONArray list = new JSONArray();
            for (String url : urls.split(",")) {
                list.add(url.replace("?jm=1", ""));
            }
            return list;
        });
        s.route("/api/account_pan/bank_account_detail", r -> {
            JSONObject u = r.user();
            JSONObject n = realName(u, true);
            JSONObject pa = pingan(u);
            JSONObject c = arr(pa, "cards").isEmpty() ? new JSONObject() : arr(pa, "cards").getJSONObject(0);
            // an enterprise's account is its Jzb account, a person's the PingAn class-II account (none until opened)
            boolean company = n.getIntValue("accountType") != 1;
            String accountNo = company ? (pa.get("jzb") == null ? null : "1500" + u.getString("member_id")) : pa.getString("accountNo");
            JSONObject d = obj("userName", n.getString("userName"), "idCard", n.getString("idCard"), "accountNo", accountNo, "bankAccountNo", accountNo,
                    "bankNo", c.getString("bindCardNo"), "openBankName", c.getString("bankName"), "pingAnBankName", "平安银行",
                    "currentAmount", pa.getString("balance"), "limitAmount", "50000.00", "rechargeLimitAmount", "50000.00",
                    "occupation", n.getString("occupation"), "occupationName", n.getString("occupationName"), "provinceName", n.getString("provinceName"),
                    "cityName", n.getString("cityName"), "countyName", n.getString("countyName"), "detail", n.getString("detail"),
                    "issueDate", n.getString("issueDate"), "expiryDate", n.getString("expiryDate"), "channelType", 1,
                    "licenseName", n.getString("licenseName"), "socialCreditCode", n.getString("socialCreditCode"));
            return company ? obj("qiYe", d) : obj("geRen", d);
        });
        s.route("/api/account_pan/register_behavior_record_info", r -> {
            arr(r.user(), "behavior_records").add(obj("macAddress", r.s("macAddress"), "signChannel", r.s("signChannel"), "time", now()));
            return null;
        });
        s.route("/api/article/get_pan_accord_notice", r -> {
            // the notice names its agreements accord_name/accord_url (NoticeModel), not title/href as the class-II agreements do
            JSONObject a = agreement(s, "pab_account").getJSONArray("list").getJSONObject(0);
            JSONArray accords = new JSONArray();
            accords.add(obj("accord_name", a.getString("title"), "accord_url", a.getString("href")));
            return obj("article_title", "开户须知", "article_content", "开通平安银行账户前请阅读以下协议。", "button_name", "同意并继续",
                    "accord_list", accords);
        });
        s.route("/zjf-pays/imgOcr/license", r -> obj("url", upload(r), "name", null, "creditCode", null, "person", null));
        s.route("/zjf-pays/imgOcr/cardFront", r -> obj("cardFrontUrl", upload(r), "name", null, "cardNo", null, "sex", null));
        s.route("/zjf-pays/imgOcr/cardBack", r -> obj("cardBackUrl", upload(r), "issueDate", null, "expiryDate", null));
        s.route("/zjf-pays/panarea/all", r -> {
            JSONArray list = new JSONArray();
            // one flat list of provinces, cities and counties (the levels follow the area codes)
            List<Object> level = list(s.arr("areas"));
            while (!level.isEmpty()) {
                List<Object> next = new ArrayList<>();
                for (Object o : level) {
                    list.add(obj("code", ((JSONObject) o).getString("id"), "name", ((JSONObject) o).getString("name")));
                    next.addAll(arr((JSONObject) o, "subList"));
                }
                level = next;
            }
            return list;
        });
        s.route("/zjf-pays/openAccountV3/addressParse", r -> {
            String text = r.need("address", "地址");
            JSONObject out = new JSONObject(true);
            String[] levels = {"province", "city", "county"};
            JSONArray level = s.arr("areas");
            for (int i = 0; i < 3 && level != null; i++) {
                JSONObject hit = null;
                for (Object o : level) {
                    String name = ((JSONObject) o).getString("name");
                    if (text.contains(name) || text.contains(name.replaceAll("[省市区县]$", ""))) {
                        hit = (JSONObject) o;
                    }
                }
                if (hit == null) {
                    break;
                }
                out.put(levels[i] + "Code", hit.getString("id"));
                out.put(levels[i] + "Name", hit.getString("name"));
                text = text.substring(text.indexOf(hit.getString("name").replaceAll("[省市区县]$", "")) + hit.getString("name").replaceAll("[省市区县]$", "").length())
                        .replaceFirst("^[省市区县]", "");
                level = hit.getJSONArray("subList");
            }
            out.put("detail", text.trim());
            return out;
        });
        s.route("/api/yi_dun_login", r -> {
            throw new Fail(1, "本机号码一键登录不可用，请使用验证码登录");
        });
        // bills of the balance
        s.route("/zjf-pays/bill/orderTypes", r -> BILL_TYPES);
        s.route("/zjf-pays/bill/userBills", WalletApi::userBills);
        s.route("/zjf-pays/bill/detail", r -> {
            JSONObject b = find(bills(r.user()), "payOrderSn", r.need("payOrderSn", "账单号"));
            if (b == null) {
                throw new Fail(1, "账单不存在");
            }
            return obj("amountYuan", b.getString("amountYuan"), "createTime", b.getString("fmtCreateTime"), "transType", b.getIntValue("transType"),
                    "transTypeName", b.getString("transTypeName"), "currentAvailBalanceYuan", b.getString("currentAvailBalanceYuan"),
                    "tradeNo", b.getString("tradeNo"), "orderTypeName", b.getString("transTypeName"), "remark", b.getString("title"),
                    "billOrderDetailVOList", b.getJSONArray("orders"));
        });
        // third-party payments: created here, paid only outside (never here), so they stay unpaid
        s.route("/v1/payment/accountNo", r -> obj("accountNo", "1500" + r.user().getString("member_id")));
        s.route("/v1/payment/unionRechargeRate", r -> obj("rechargeDiscount", "0", "weChatOrAliPayRate", 0.006));
        s.route("/v1/payment/unionPayOrderSn", r -> obj("payOrderSn", thirdPay(r, r.any("amount", "payAmount")).getString("payOrderSn")));
        s.route("/v1/payment/unionPaymentStatus", r -> {
            JSONObject p = find(arr(r.user(), "third_pays"), "payOrderSn", field(r, "payOrderSn"));
            return p == null ? 0 : p.getIntValue("paid");
        });
        s.route("/api/order/create_order_pay_sn", r -> obj("pay_sn", thirdPay(r, null).getString("payOrderSn")));
        s.route("/api/order_online_payment", r -> {
            JSONObject p = thirdPay(r, null);
            return obj("data", obj("payOrderSn", p.getString("payOrderSn"), "tradeNo", p.getString("tradeNo"),
                    "dimensionalQrCode", "{base}/pay/qr/" + p.getString("payOrderSn"),
                    "payContent", obj("payChannel", r.i("payChannel", 1), "qrCode", "{base}/pay/qr/" + p.getString("payOrderSn"))));
        });
        s.route("/api/erp/sendJava/post/zjf-pays/client-pay-unionPay-recharge", r -> {
            // the app sends its fields as one JSON string "data", naming the pay order it got before
            JSONObject p = find(arr(r.user(), "third_pays"), "payOrderSn", field(r, "payOrderSn"));
            String amount = field(r, "payAmount");
            if (amount == null || money(amount).signum() <= 0) {
                throw new Fail(1, "充值金额不正确");
            }
            p = p != null ? p : thirdPay(r, amount);
            p.put("amount", fmt(money(amount)));
            return obj("payChannel", r.i("payChannel", 1), "qrCode", "{base}/pay/qr/" + p.getString("payOrderSn"));
        });
        s.route("/api/order/old_pay_info", r -> {
            // the pay order is made for the payment code the H5 page sent (wxpay, alipay, ...)
            JSONObject p = thirdPay(r, null);
            p.put("payment_code", r.s("payment_code"));
            return obj("paymentcode", r.s("payment_code"), "paytype", r.s("payment_code"), "status", "0", "paymentCodeInfo", null,
                    "pay_sn", p.getString("payOrderSn"));
        });
    }

    // ---- helpers -----------------------------------------------------------------------------------

    static JSONObject sub(JSONObject o, String name) {
        JSONObject v = o.getJSONObject(name);
        if (v == null) {
            v = new JSONObject(true);
            o.put(name, v);
        }
        return v;
    }

    static JSONObject pingan(JSONObject u) {
        JSONObject pa = sub(u, "pingan");
        if (!pa.containsKey("balance")) {
            pa.put("balance", "0.00");
        }
        return pa;
    }

    private static JSONObject opened(JSONObject u) {
        JSONObject pa = pingan(u);
        if (!"0".equals(pa.getString("status")) || arr(pa, "cards").isEmpty()) {
            throw new Fail(1, "请先开通二类户并绑定银行卡");
        }
        return pa;
    }

    private static Object account(JSONObject u) {
        JSONObject pa = pingan(u);
        return obj("status", pa.getString("status"), "mobileNo", pa.getString("mobileNo"), "mobile", pa.getString("mobileNo"),
                "accountNo", pa.getString("accountNo"), "bindcardList", arr(pa, "cards"));
    }

    private static JSONObject card(JSONObject u, String bankNo) {
        JSONObject c = find(arr(pingan(u), "cards"), "bindCardNo", bankNo);
        if (c == null) {
            throw new Fail(1, "未绑定该银行卡");
        }
        return c;
    }

    private static void addCard(JSONObject u, JSONObject o) {
        JSONArray cards = arr(pingan(u), "cards");
        if (find(cards, "bindCardNo", o.getString("bankNo")) != null) {
            throw new Fail(1, "该银行卡已绑定");
        }
        cards.add(obj("bankName", o.getString("bankName"), "bindCardNo", o.getString("bankNo"), "userName", realName(u, false).getString("userName"),
                "mobile", o.getString("phone"), "isSuperCard", "1", "bindCardLevel", cards.isEmpty() ? "1" : "2", "rechargeLimitAmount", "50000.00",
                "signed", false));
    }

    private static JSONObject bankData(Req r) {
        String bankNo = r.need("bankNo", "银行卡号");
        return obj("bankNo", bankNo, "bankName", bank(r.s, bankNo).getString("bankName"));
    }

    static JSONObject bank(MallServer s, String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            throw new Fail(1, "银行卡号不正确");
        }
        for (Object o : s.arr("banks")) {
            if (cardNo.startsWith(((JSONObject) o).getString("bin"))) {
                return (JSONObject) o;
            }
        }
        throw new Fail(1, "暂不支持该银行");
    }

    private static JSONArray banks(MallServer s, String name, boolean php) {
        JSONArray list = new JSONArray();
        for (Object o : s.arr("banks")) {
            JSONObject b = (JSONObject) o;
            if (name == null || b.getString("bankName").contains(name)) {
                list.add(php ? obj("bankName", b.getString("bankName"), "bankType", 1, "superOnlineBanking", "1")
                        : obj("id", b.getString("bin"), "bankName", b.getString("bankName"), "bankCode", b.getString("bankCode"),
                        "bankSimpleName", b.getString("bankCode"), "liquidationBankCode", b.getString("bankCode"), "superOnlineBanking", "1"));
            }
        }
        return list;
    }

    /** Sends a code to the phone and keeps what the confirming call needs. */
    private static JSONObject otp(Req r, String phone, String kind, JSONObject data) {
        JSONObject u = r.user();
        MallServer.sendSms(phone);
        String no = "OTP" + r.s.nextId();
        data.put("phone", phone);
        data.put("kind", kind);
        sub(u, "otps").put(no, data);
        return obj("otpOrderNo", no, "businessNo", "BN" + r.s.nextId());
    }

    private static JSONObject useOtp(JSONObject u, String no, String code, String kind) {
        JSONObject o = no == null ? null : sub(u, "otps").getJSONObject(no);
        if (o == null || !kind.equals(o.getString("kind"))) {
            throw new Fail(1, "请先获取验证码");
        }
        MallServer.checkSms(o.getString("phone"), code);
        sub(u, "otps").remove(no);
        return o;
    }

    private static Object sign(Req r, JSONObject card) {
        JSONObject o = otp(r, card.getString("mobile"), "sign", obj("bankNo", card.getString("bindCardNo")));
        return obj("signId", o.getString("otpOrderNo"));
    }

    private static Object signValid(Req r) {
        JSONObject u = r.user();
        JSONObject o = useOtp(u, r.s("signId"), r.s("otpValue"), "sign");
        card(u, o.getString("bankNo")).put("signed", true);
        return null;
    }

    private static JSONObject agreementOf(MallServer s, String id) {
        JSONObject a = find(s.arr("agreements"), "id", id);
        if (a == null) {
            throw new Fail(1, "协议不存在");
        }
        return a;
    }

    /** The app puts the 《》 round the title itself. */
    private static JSONObject agreement(MallServer s, String id) {
        JSONArray list = new JSONArray();
        list.add(obj("title", agreementOf(s, id).getString("title"), "href", "{base}/agreement/" + id));
        return obj("list", list);
    }

    static JSONObject realName(JSONObject u, boolean required) {
        JSONObject n = u.getJSONObject("real_name");
        if (n == null && required) {
            throw new Fail(1, "请先完成实名认证");
        }
        return n == null ? obj("userName", u.getString("member_truename")) : n;
    }

    private static JSONObject newCard(MallServer s, String bankNo, String bankName, String name, String idNumber, String phone) {
        JSONObject b = bank(s, bankNo);
        if (name == null || name.isEmpty()) {
            throw new Fail(1, "请填写持卡人姓名");
        }
        return obj("bankNo", bankNo, "openBankName", bankName == null ? b.getString("bankName") : bankName, "name", name,
                "idCardNo", idNumber, "mobile", phone, "phone", phone);
    }

    private static Object sendBankCode(Req r, String bankNo, String bankName, String name, String idNumber, String phone) {
        JSONObject c = newCard(r.s, bankNo, bankName, name, idNumber, phone);
        JSONArray pending = arr(r.user(), "pending_cards");
        pending.remove(find(pending, "phone", phone));
        MallServer.sendSms(phone);
        pending.add(c);
        return new JSONArray();
    }

    private static Object bindBankCard(Req r, String phone, String code) {
        JSONObject u = r.user();
        JSONObject c = find(arr(u, "pending_cards"), "phone", phone);
        if (c == null) {
            throw new Fail(1, "请先获取验证码");
        }
        MallServer.checkSms(phone, code);
        arr(u, "pending_cards").remove(c);
        u.put("bank_card", c);
        return new JSONArray();
    }

    private static JSONObject cardVo(JSONObject u, JSONObject c) {
        return obj("bankNo", c.getString(c.containsKey("bindCardNo") ? "bindCardNo" : "bankNo"),
                "openBankName", c.getString(c.containsKey("bankName") ? "bankName" : "openBankName"),
                "name", c.getString(c.containsKey("userName") ? "userName" : "name"), "mobile", c.getString("mobile"),
                "accountNo", pingan(u).getString("accountNo"), "idCardNo", c.getString("idCardNo"), "limitAmount", "50000.00", "bindFlag", 1);
    }

    private static Object cashDetail(JSONObject u) {
        JSONObject c = u.getJSONObject("bank_card");
        JSONObject pa = pingan(u);
        JSONObject d = obj("bindFlag", c == null ? 0 : 1, "cashAvailBal", money(u.getString("balance")), "secondCashAvailBal", money(pa.getString("balance")),
                "virtualCashAvailBal", money(u.getString("balance")), "accountNo", pa.getString("accountNo"), "type", "1");
        if (c != null) {
            d.putAll(obj("bankNo", c.getString("bankNo"), "openBankName", c.getString("openBankName"), "name", c.getString("name"),
                    "mobile", c.getString("mobile"), "bankType", "1", "bindCardVo", cardVo(u, c)));
        }
        return d;
    }

    private static Object cashOut(JSONObject u, BigDecimal amount, String cardNo, String bankName) {
        if (amount.signum() <= 0 || amount.compareTo(money(u.getString("balance"))) > 0) {
            throw new Fail(1, "可提现余额不足");
        }
        u.put("balance", fmt(money(u.getString("balance")).subtract(amount)));
        String sn = "W" + now() + arr(u, "withdraws").size();
        MallServer.logBalance(u, "提现", amount.negate(), "cash", sn);
        arr(u, "withdraws").add(obj("pdc_sn", sn, "pdc_amount", fmt(amount), "card_no", cardNo,
                "bank_name", bankName, "pdc_payment_state", "0", "pdc_add_time", now()));
        return null;
    }

    private static String upload(Req r) {
        if (r.files.isEmpty()) {
            throw new Fail(1, "请选择图片");
        }
        String name = "ocr_" + r.s.nextId() + ".jpg";
        r.s.uploads.put(name, r.files.values().iterator().next());
        return "{base}/upload/" + name;
    }

    /** A line of the PingAn account's own bills (the balance's bills come from its log). */
    private static void bill(JSONObject u, String title, BigDecimal change, String type) {
        JSONObject pa = pingan(u);
        arr(pa, "bills").add(0, obj("title", title, "change", (change.signum() >= 0 ? "+" : "") + fmt(change), "type", type, "time", now(),
                "balance", pa.getString("balance")));
    }

    /** The user's balance log as bill lines (PayOrderListModel). */
    private static JSONArray bills(JSONObject u) {
        JSONArray list = new JSONArray();
        JSONArray logs = arr(u, "balance_logs");
        for (int i = 0; i < logs.size(); i++) {
            JSONObject l = logs.getJSONObject(i);
            String type = l.getString("type");
            String t = "recharge".equals(type) ? "1" : "cash".equals(type) ? "2" : "refund".equals(type) ? "9" : "4";
            list.add(obj("payOrderSn", "B" + l.getLongValue("time") + "-" + (logs.size() - i), "tradeNo", l.getString("trade_no"),
                    "amountYuan", l.getString("change").replace("+", ""), "transType", t,
                    "transTypeName", find(BILL_TYPES, "transType", t).getString("transTypeName"), "title", l.getString("title"),
                    "fmtCreateTime", MallServer.date(l.getLongValue("time")), "time", l.getLongValue("time"),
                    "currentAvailBalanceYuan", l.getString("subtitle").replaceAll(".*¥", ""), "cashStatusName", "cash".equals(type) ? "处理中" : "",
                    "orders", l.getOrDefault("orders", new JSONArray())));
        }
        return list;
    }

    private static Object userBills(Req r) {
        String types = r.s("transTypes", "");
        long from = parseTime(r.s("timeStart"), 0);
        long to = parseTime(r.s("timeEnd"), Long.MAX_VALUE);
        JSONArray groups = new JSONArray();
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (Object o : bills(r.user())) {
            JSONObject b = (JSONObject) o;
            long t = b.getLongValue("time");
            if (t < from || t > to || (!types.isEmpty() && !("," + types + ",").contains("," + b.getString("transType") + ","))) {
                continue;
            }
            BigDecimal amount = money(b.getString("amountYuan").replace("+", ""));
            in = amount.signum() > 0 ? in.add(amount) : in;
            out = amount.signum() < 0 ? out.subtract(amount) : out;
            String key = b.getString("fmtCreateTime").substring(0, 7);
            JSONObject g = find(groups, "key", key);
            if (g == null) {
                g = obj("key", key, "list", new JSONArray());
                groups.add(g);
            }
            g.getJSONArray("list").add(b);
        }
        return obj("data", groups, "total_in_money_yuan", fmt(in), "total_out_money_yuan", fmt(out));
    }

    static long parseTime(String text, long def) {
        if (text == null || text.isEmpty()) {
            return def;
        }
        try {
            String t = text.length() == 10 ? text + (def == 0 ? " 00:00:00" : " 23:59:59") : text.length() == 7 ? text + "-01 00:00:00" : text;
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime() / 1000;
        } catch (Exception e) {
            return text.matches("\\d+") ? Long.parseLong(text) / (text.length() > 10 ? 1000 : 1) : def;
        }
    }

    /** A field sent as a parameter or inside the JSON string "data". */
    private static String field(Req r, String name) {
        JSON data = r.s(name) == null ? r.json("data") : null;
        return data instanceof JSONObject ? ((JSONObject) data).getString(name) : r.s(name);
    }

    /** A payment to be made outside (QR code / union pay): recorded unpaid. */
    private static JSONObject thirdPay(Req r, String amount) {
        JSONObject u = r.user();
        String sn = "UP" + r.s.nextId();
        JSONObject p = obj("payOrderSn", sn, "tradeNo", "T" + sn, "amount", amount == null ? null : fmt(money(amount)), "paid", 0,
                "order_sn", r.any("order_sn", "pay_sn", "orderSn"), "time", now());
        arr(u, "third_pays").add(p);
        return p;
    }

    static List<Object> list(JSONArray a) {
        return new ArrayList<>(a);
    }
}
