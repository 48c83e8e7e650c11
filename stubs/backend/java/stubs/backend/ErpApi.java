/*
 * Part of the backend replacement for local runs and tests (stubs/backend): the ERP side - authorised
 * e-commerce stores (ecStore), the orders synced from them (synchOrder: review, channel, express,
 * packages, supplier matching), e-store goods matching (ecGoods) - and credit payment (creditPay:
 * contracts with stores, bills, repayment from the balance).
 *
 * E-stores and synced orders come from the user's "ec_stores" / "synch_orders" in seed.json (authorising
 * a store happens on the platform's web page, outside the app). Credit contracts are applied for
 * here and wait for the store's approval (MallServer.approveContract); bills are kept in "credit_bills":
 * paying an order of a store with an effective contract puts it (up to the quota left) on the
 * contract's open bill (billState 0); taking it early bills it (1, billingStatus 1); repaying from the
 * balance moves it to 2 (part) or 3 (paid, history). Whether a bill is overdue, and the quota a contract
 * has left, are worked out from the bills when they are answered.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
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

final class ErpApi {
    private ErpApi() {
    }

    static void register(MallServer s) {
        // e-stores
        s.route("/zjf-erp/ecStore/authorizableList", r -> s.arr("ec_platforms"));
        s.route("/zjf-erp/ecStore/list", r -> obj("data", page(r, arr(r.user(), "ec_stores")).get("records")));
        s.route("/zjf-erp/ecStore/detail", r -> ecStore(r, r.need("id", "店铺")));
        s.route("/zjf-erp/ecStore/senderAddress", r -> {
            JSONArray list = new JSONArray();
            for (Object o : AccountApi.addresses(r.user(), true)) {
                JSONObject a = (JSONObject) o;
                list.add(obj("id", a.getLongValue("sender_id"), "name", a.getString("sender_name"), "mobPhone", a.getString("sender_mobile"),
                        "address", a.getString("sender_info") + " " + a.getString("sender_address")));
            }
            return list;
        });
        s.route("/zjf-erp/ecStore/updateSetting", r -> {
            JSONObject st = ecStore(r, r.need("id", "店铺"));
            for (String k : new String[] {"autoBackflow", "customBackflowTime", "goodCreditImage", "inAdvanceBackflowTime", "isSync",
                    "picInfoImage", "spdFlag", "userAddressId"}) {
                if (r.s(k) != null) {
                    st.put(k, r.s(k));
                }
            }
            return null;
        });
        // synced orders
        s.route("/zjf-erp/synchOrder/list", r -> {
            List<Object> list = new ArrayList<>();
            String stores = r.s("ecStoreIds", "");
            for (Object o : arr(r.user(), "synch_orders")) {
                JSONObject so = (JSONObject) o;
                if ((r.s("orderType", "").isEmpty() || r.s("orderType").equals(so.getString("orderType")))
                        && (stores.isEmpty() || stores.replaceAll("[\\[\\]\"\\s]", "").contains(so.getString("ecStoreId")))
                        && (so.getString("orderReceiverName") + so.getString("orderReceiverPhone") + so.getString("outOrderSn"))
                        .contains(r.s("orderReceiverInfo", ""))
                        && so.getJSONArray("orderGoodss").toJSONString().contains(r.s("goodsName", ""))) {
                    list.add(so);
                }
            }
            return page(r, list);
        });
        s.route("/zjf-erp/synchOrder/detail", r -> JSONArray.parseArray("[]").fluentAdd(synch(r, r.need("id", "订单"))));
        s.route("/zjf-erp/synchOrder/isBatchReview", r -> {
            for (JSONObject so : synchs(r, r.need("ids", "订单"))) {
                for (Object g : so.getJSONArray("orderGoodss")) {
                    if (((JSONObject) g).getIntValue("isMatch") != 2) {
                        throw new Fail(1, "订单 " + so.getString("outOrderSn") + " 有商品未匹配货源");
                    }
                }
                if (so.getLong("channelId") == null || so.getLong("logisticsId") == null) {
                    throw new Fail(1, "订单 " + so.getString("outOrderSn") + " 未设置渠道或快递");
                }
            }
            return null;
        });
        s.route("/zjf-erp/synchOrder/batchReview", r -> {
            JSONArray skipped = new JSONArray();
            for (JSONObject so : synchs(r, r.need("ids", "订单"))) {
                boolean ready = so.getLong("channelId") != null && so.getLong("logisticsId") != null;
                for (Object g : so.getJSONArray("orderGoodss")) {
                    ready &= ((JSONObject) g).getIntValue("isMatch") == 2;
                }
                if (!ready) {
                    skipped.add(obj("id", so.getLongValue("id"), "outOrderSn", so.getString("outOrderSn")));
                    continue;
                }
                so.put("orderType", 2);
                so.put("orderSn", "E" + s.nextId());
            }
            return skipped;
        });
        s.route("/zjf-erp/synchOrder/setChannel", r -> {
            // the order keeps the channel's own name; the app marks it (自发)/(第三方) by the order's style
            JSONObject channel = find(s.arr("erp_channels"), "id", r.need("channelId", "渠道"));
            if (channel == null) {
                throw new Fail(1, "渠道不存在");
            }
            for (JSONObject so : synchs(r, r.need("orderIds", "订单"))) {
                so.putAll(obj("channelId", r.s("channelId"), "channelName", channel.getString("channelName"), "isCarefullySelected", r.i("isCarefullySelected", 0)));
                // the buyer's own channel ships it himself (style 0); another's is a third party (style 1, with packing and gifts)
                so.put("orderStyle", r.user().getString("member_id").equals(r.s("channelUuid")) ? 0 : 1);
            }
            return null;
        });
        s.route("/zjf-erp/synchOrder/setExpress", r -> {
            JSONObject so = synch(r, r.need("id", "订单"));
            so.putAll(obj("logisticsId", r.need("logisticsId", "快递"), "logisticsCompany", r.s("logisticsCompany"),
                    "logisticsUuid", r.i("logisticsUuid", 0), "feeAmount", r.i("feeAmount", 0), "showLogistAmount", money(r.s("feeAmount"))));
            return null;
        });
        // gifts (goodsType 1) and packing (goodsType 2) are lines of the order's goods
        s.route("/zjf-erp/synchOrder/setPackage", r -> {
            for (JSONObject so : synchs(r, r.need("orderIds", "订单"))) {
                for (Object d : datas(r)) {
                    JSONObject g = (JSONObject) d;
                    so.getJSONArray("orderGoodss").add(obj("id", s.nextId(), "orderId", so.getLongValue("id"), "goodsId", g.getLongValue("goodsId"),
                            "goodsType", r.i("goodsType", g.getIntValue("goodsType")), "goodsName", g.getString("goodsName"), "goodsImage", g.getString("goodsImage"),
                            "goodsPrice", money(g.getString("goodsPrice")), "goodsNum", Math.max(1, g.getIntValue("goodsNum")), "showGoodsName", g.getString("goodsName"),
                            "showGoodsImage", g.getString("goodsImage"), "showGoodsSpec", "", "isMatch", 2));
                }
            }
            return obj("msg", "修改成功");
        });
        s.route("/zjf-erp/synchOrder/updatePackage", r -> {
            for (JSONObject so : synchs(r, r.need("orderIds", "订单"))) {
                for (Object d : datas(r)) {
                    JSONObject line = find(so.getJSONArray("orderGoodss"), "id", ((JSONObject) d).getString("id"));
                    if (line != null && ((JSONObject) d).getIntValue("goodsNum") > 0) {
                        line.put("goodsNum", ((JSONObject) d).getIntValue("goodsNum"));
                    }
                }
            }
            return null;
        });
        s.route("/zjf-erp/synchOrder/delPackage", r -> {
            String ids = "," + r.s("goodIds", "").replaceAll("[\\[\\]\"\\s]", "") + ",";
            for (JSONObject so : synchs(r, r.need("orderIds", "订单"))) {
                so.getJSONArray("orderGoodss").removeIf(p -> ((JSONObject) p).getIntValue("goodsType") != 0
                        && ids.contains("," + ((JSONObject) p).getString("goodsId") + ","));
            }
            return null;
        });
        s.route("/zjf-erp/synchOrder/courierList", r -> {
            JSONArray list = new JSONArray();
            BigDecimal weight = money(r.s("weight", "1")).max(BigDecimal.ONE);
            for (Object o : s.arr("express")) {
                JSONObject e = (JSONObject) o;
                list.add(obj("expressId", e.getIntValue("shipping_express_id"), "expressName", e.getString("express_type"),
                        "expressNetworkId", e.getIntValue("transport_id"), "baseExpressId", e.getIntValue("shipping_express_id"),
                        "expressUuid", e.getIntValue("transport_id"), "expressFlag", 1, "note", "",
                        "postMoney", money(e.getString("first")).add(money(e.getString("extra")).multiply(weight.subtract(BigDecimal.ONE)))));
            }
            return list;
        });
        s.route("/zjf-erp/synchOrder/typeChannel", r -> s.arr("erp_channels"));
        s.route("/zjf-erp/synchOrder/packagingGifts", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : s.arr("gifts")) {
                JSONObject g = (JSONObject) o;
                if (("1".equals(r.s("type")) ? "gift" : "pack").equals(g.getString("kind"))) {
                    list.add(obj("goodsId", g.getLongValue("goods_id"), "goodsCommonid", g.getIntValue("goods_id"), "goodsName", g.getString("goods_name"),
                            "goodsImage", g.getString("goods_image"), "goodsPrice", money(g.getString("goods_price")), "goodsNum", 1, "goodsStorage", g.getIntValue("goods_storage")));
                }
            }
            return obj("records", page(r, list).get("records"));
        });
        s.route("/zjf-erp/synchOrder/storeList", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : s.arr("stores")) {
                JSONObject st = (JSONObject) o;
                if (st.getString("store_name").contains(r.s("keyword", ""))) {
                    list.add(obj("storeId", st.getString("store_id"), "storeName", st.getString("store_name")));
                }
            }
            return page(r, list);
        });
        s.route("/zjf-erp/synchOrder/batchSupplierMatching", r -> {
            for (Object d : datas(r)) {
                JSONObject want = (JSONObject) d;
                ShopApi.store(s, want.getString("storeId"));
                for (Object o : arr(r.user(), "synch_orders")) {
                    for (Object g : ((JSONObject) o).getJSONArray("orderGoodss")) {
                        JSONObject line = (JSONObject) g;
                        if (line.getString("id").equals(want.getString("id")) || line.getString("ecSkuId").equals(want.getString("ecSkuId"))) {
                            line.put("storeId", want.getLongValue("storeId"));
                            line.put("storeName", ShopApi.store(s, want.getString("storeId")).getString("store_name"));
                        }
                    }
                }
            }
            return null;
        });
        // e-store goods matching
        s.route("/zjf-erp/ecGoods/detail", r -> obj("id", line(r, r.s("ecSkuId"), r.s("ecSpuId")).getLongValue("id")));
        s.route("/zjf-erp/ecGoods/ordinarySearch", r -> {
            // the url is the online goods' picture (or a goods link): mall goods with the same picture are the similar ones
            String url = r.need("url", "商品链接");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("goods_id=(\\d+)").matcher(url);
            String picture = url.substring(url.lastIndexOf('/') + 1);
            List<JSONObject> found = new ArrayList<>();
            for (Object o : s.arr("goods")) {
                JSONObject c = (JSONObject) o;
                for (Object image : c.getJSONArray("images")) {
                    if (!picture.isEmpty() && String.valueOf(image).endsWith("/" + picture) && !found.contains(c)) {
                        found.add(c);
                    }
                }
            }
            if (m.find()) {
                found.add(ShopApi.common(s, m.group(1)));
            }
            JSONArray list = new JSONArray();
            for (JSONObject c : found) {
                JSONObject g = ExtraApi.goodsItem(s, c);
                for (Object k : c.getJSONArray("skus")) {
                    JSONObject sku = (JSONObject) k;
                    JSONObject one = (JSONObject) g.clone();
                    one.put("goodsId", sku.getString("goods_id"));
                    one.put("goodsStorage", sku.getString("storage"));
                    one.put("goodsColor", ShopApi.name(c, "colors", sku.getString("color")));
                    one.put("goodsSize", ShopApi.name(c, "sizes", sku.getString("size")));
                    list.add(one);
                }
            }
            return obj("ordinarySearchMatchingGoodsVOS", list);
        });
        s.route("/zjf-erp/ecGoods/smartMatch", r -> {
            match(r, find(allLines(r), "id", r.need("id", "商品")), r.need("zjfGoodsId", "匹配商品"));
            return null;
        });
        s.route("/zjf-erp/ecGoods/smartMatchSys", r -> {
            JSONArray datas = datas(r);
            if (datas.isEmpty() && r.s("id") != null) {
                datas.add(obj("id", r.s("id"), "zjfGoodsId", r.s("zjfGoodsMatchId")));
            }
            for (Object d : datas) {
                JSONObject want = (JSONObject) d;
                match(r, find(allLines(r), "id", want.getString("id")), want.getString(want.containsKey("zjfGoodsId") ? "zjfGoodsId" : "goodsId"));
            }
            return null;
        });
        // credit payment
        s.route("/v1/creditPay/contract/apply", ErpApi::apply);
        s.route("/blade-user/client/erp/apply", ErpApi::apply);
        s.route("/v1/creditPay/contract/pageList", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : arr(r.user(), "contracts")) {
                if (r.s("status", "").isEmpty() || r.s("status").equals(((JSONObject) o).getString("status"))) {
                    list.add(o);
                }
            }
            return obj("data", new MallServer.Paged(list, r.i("page", 1), r.i("per_page", 10)).list);
        });
        s.route("/v1/creditPay/contract/isExist", r -> {
            JSONObject c = find(arr(r.user(), "contracts"), "storeId", r.need("store_id", "店铺"));
            return obj("exist", c != null && c.getIntValue("status") != 4);
        });
        s.route("/v1/creditPay/contract/getStoresByName", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.arr("stores")) {
                JSONObject st = (JSONObject) o;
                if (st.getString("store_name").contains(r.s("storeName", ""))) {
                    list.add(obj("storeId", st.getLongValue("store_id"), "storeName", st.getString("store_name"), "memberId", st.getString("store_id")));
                }
            }
            return list;
        });
        s.route("/v1/creditPay/contract/hasInuseBill", r -> obj("hasInuseBill", inUse(r.user(), contract(r, "contractId", r.s("contractId")))));
        s.route("/v1/creditPay/contract/close", r -> {
            JSONObject c = contract(r, "contractId", r.s("contractId"));
            if (c.getIntValue("status") != 2) {
                throw new Fail(1, "该合约未生效，不能终止");
            }
            if (inUse(r.user(), c)) {
                throw new Fail(1, "该合约还有未还清的账单，不能关闭");
            }
            c.put("status", 4);
            contractLog(c, "买家关闭合约：" + r.s("closeMessage", ""));
            return null;
        });
        s.route("/v1/creditPay/contract/getCertInfo", r -> {
            JSONObject u = r.user();
            JSONObject n = u.getJSONObject("real_name");
            return obj("certified", n != null, "certInfo", obj("realName", n == null ? null : n.getString("userName"), "userPhone", u.getString("member_mobile")));
        });
        s.route("/v1/creditPay/contract/logs", r -> contract(r, "contractNo", r.s("contractNo")).getJSONArray("logs"));
        s.route("/api/ap_java/get_create_log", r -> obj("create_log", contract(r, "contractNo", r.s("contractNo")).getJSONArray("logs")));
        s.route("/v1/creditPay/getStatsData", r -> {
            int audit = 0;
            for (Object o : arr(r.user(), "contracts")) {
                audit += ((JSONObject) o).getIntValue("status") == 1 ? 1 : 0;
            }
            // what is owed on the bills that are out and not paid, and the overdue ones among them
            BigDecimal due = BigDecimal.ZERO;
            BigDecimal past = BigDecimal.ZERO;
            int pastNum = 0;
            for (Object o : arr(r.user(), "credit_bills")) {
                JSONObject b = overdue((JSONObject) o);
                if ("1".equals(b.getString("billState")) && !"3".equals(b.getString("billingStatus"))) {
                    due = due.add(money(b.getString("notPayAmount")));
                }
                if ("1".equals(b.getString("overdueState"))) {
                    pastNum++;
                    past = past.add(money(b.getString("notPayAmount")));
                }
            }
            return obj("auditNum", String.valueOf(audit), "duePastNum", String.valueOf(pastNum), "duePastTotalAmount_fmt", fmt(past), "repamentTotalAmount_fmt", fmt(due));
        });
        s.route("/v1/creditPay/bill/pageList", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : arr(r.user(), "credit_bills")) {
                JSONObject b = overdue((JSONObject) o);
                if ((r.s("billState", "").isEmpty() || r.s("billState").equals(b.getString("billState")))
                        && ("," + r.s("billingStatus", b.getString("billingStatus")) + ",").contains("," + b.getString("billingStatus") + ",")
                        && ("," + r.s("overdueState", b.getString("overdueState")) + ",").contains("," + b.getString("overdueState") + ",")
                        && b.getString("storeName").contains(r.s("storeName", ""))) {
                    b.put("avablesAmount_fmt", fmt(left(r.user(), contract(r, "contractNo", b.getString("contractNo")))));
                    list.add(b);
                }
            }
            return obj("data", new MallServer.Paged(list, r.i("page", 1), r.i("per_page", 10)).list);
        });
        s.route("/v1/creditPay/bill/details", r -> {
            JSONObject b = bill(r, r.s("contractNo"), r.s("period"));
            List<Object> list = new ArrayList<>();
            for (Object o : b == null ? new JSONArray() : arr(b, "orders")) {
                if (r.s("creditOrderState", "3").equals("3") || r.s("creditOrderState").equals(((JSONObject) o).getString("creditOrderState"))) {
                    list.add(o);
                }
            }
            return obj("data", list);
        });
        s.route("/v1/creditPay/bill/takeEarly", r -> {
            int n = 0;
            for (Object o : arr(r.user(), "credit_bills")) {
                JSONObject b = (JSONObject) o;
                if (b.getString("contractNo").equals(r.s("contractNo")) && "0".equals(b.getString("billState"))) {
                    b.put("billState", "1");
                    // due the contract's own days after it is billed, as a period billed on time is
                    b.put("repaymentTime", MallServer.date(now() + contract(r, "contractNo", r.s("contractNo")).getIntValue("timePeriod") * 86400L).substring(0, 10));
                    n++;
                }
            }
            if (n == 0) {
                throw new Fail(1, "没有可提前出账的账单");
            }
            return null;
        });
        s.route("/v1/creditPay/repaymentView", r -> {
            JSONObject b = find(arr(r.user(), "credit_bills"), "incomeAccountNo", r.s("incomeAccountNo"));
            BigDecimal due = b == null ? BigDecimal.ZERO : money(b.getString("notPayAmount"));
            return obj("amountDue", due.doubleValue(), "amountDue_fmt", fmt(due));
        });
        s.route("/v1/creditPay/repayment", r -> {
            JSONObject u = r.user();
            // the app sends the contract number as incomePlanCode and the bill's account as accountNo
            JSONObject b = find(arr(u, "credit_bills"), "incomeAccountNo", r.need("accountNo", "账单"));
            if (b == null) {
                throw new Fail(1, "账单不存在");
            }
            AccountApi.checkPayPassword(u, r.s("payPassword"));
            BigDecimal amount = money(r.need("amount", "还款金额"));
            if (amount.signum() <= 0 || amount.compareTo(money(b.getString("notPayAmount"))) > 0) {
                throw new Fail(1, "还款金额不正确");
            }
            if (amount.compareTo(money(u.getString("balance"))) > 0) {
                throw new Fail(1, "余额不足");
            }
            u.put("balance", fmt(money(u.getString("balance")).subtract(amount)));
            String sn = "R" + s.nextId();
            MallServer.logBalance(u, "赊账还款", amount.negate(), "pay", sn);
            b.put("notPayAmount", fmt(money(b.getString("notPayAmount")).subtract(amount)));
            b.put("notPayAmount_fmt", b.getString("notPayAmount"));
            b.put("payAmount_fmt", fmt(money(b.getString("payAmount_fmt")).add(amount)));
            boolean paidOff = money(b.getString("notPayAmount")).signum() == 0;
            b.put("paymentStatus", paidOff ? 1 : 0);
            b.put("billingStatus", paidOff ? "3" : "2");
            if (paidOff) {
                b.put("paidTime", MallServer.date(now()).substring(0, 10));
            }
            b.put("realPayAmount", b.getString("payAmount_fmt"));
            arr(b, "orders").add(obj("transType", 2, "transType_cn", "还款", "creditOrderState", 2, "relatedSn", sn,
                    "goodsName", "余额还款", "amount_fmt", fmt(amount), "relianceTime", MallServer.date(now())));
            contractLog(contract(r, "contractNo", b.getString("contractNo")), "买家还款 ¥" + fmt(amount) + "（第" + b.getString("period") + "期）");
            return null;
        });
    }

    /** Stands in for the store: approves a credit contract (status 1 → 2). */
    static void approveContract(MallServer s, String contractNo) {
        for (Object u : s.arr("users")) {
            JSONObject c = find(arr((JSONObject) u, "contracts"), "contractNo", contractNo);
            if (c != null && c.getIntValue("status") == 1) {
                c.put("status", 2);
                c.put("auditTime", MallServer.date(now()));
                contractLog(c, "商家同意合约");
                // what was owed before the contract opens its first period's bill, as that bill's opening row
                BigDecimal start = money(c.getString("startAmount"));
                if (start.signum() > 0) {
                    JSONObject b = openBill(s, (JSONObject) u, c);
                    arr(b, "orders").add(obj("transType", 20, "transType_cn", "期初", "creditOrderState", 2, "relatedSn", c.getString("contractNo"),
                            "goodsName", "期初金额", "amount", start.intValue(), "amount_fmt", fmt(start), "relianceTime", MallServer.date(now())));
                    charge(b, start);
                }
                return;
            }
        }
        throw new IllegalStateException("no contract waiting: " + contractNo);
    }

    static void passDueDate(MallServer s, String contractNo, long period, int days) {
        for (Object u : s.arr("users")) {
            for (Object o : arr((JSONObject) u, "credit_bills")) {
                JSONObject b = (JSONObject) o;
                if (b.getString("contractNo").equals(contractNo) && b.getLongValue("period") == period) {
                    b.put("repaymentTime", MallServer.date(now() - days * 86400L).substring(0, 10));
                }
            }
        }
    }

    // ---- helpers -----------------------------------------------------------------------------------

    /** A Java-style page: {records, total, pages, current, size} from current/size. */
    static JSONObject page(Req r, List<?> all) {
        int size = Math.max(1, r.i("size", 10));
        int current = Math.max(1, r.i("current", 1));
        MallServer.Paged p = new MallServer.Paged(all, current, size);
        return obj("records", p.list, "total", all.size(), "pages", (all.size() + size - 1) / size, "current", current, "size", size);
    }

    private static JSONObject ecStore(Req r, String id) {
        JSONObject st = find(arr(r.user(), "ec_stores"), "id", id);
        if (st == null) {
            throw new Fail(1, "店铺不存在");
        }
        return st;
    }

    private static JSONObject synch(Req r, String id) {
        JSONObject so = find(arr(r.user(), "synch_orders"), "id", id);
        if (so == null) {
            throw new Fail(1, "订单不存在");
        }
        return so;
    }

    private static List<JSONObject> synchs(Req r, String ids) {
        List<JSONObject> list = new ArrayList<>();
        for (String id : ids.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                list.add(synch(r, id));
            }
        }
        if (list.isEmpty()) {
            throw new Fail(1, "请选择订单");
        }
        return list;
    }

    private static JSONArray datas(Req r) {
        JSON d = r.json("datas");
        return d instanceof JSONArray ? (JSONArray) d : d instanceof JSONObject ? JSONArray.parseArray("[]").fluentAdd(d) : new JSONArray();
    }

    private static JSONArray allLines(Req r) {
        JSONArray all = new JSONArray();
        for (Object o : arr(r.user(), "synch_orders")) {
            all.addAll(((JSONObject) o).getJSONArray("orderGoodss"));
        }
        return all;
    }

    private static JSONObject line(Req r, String skuId, String spuId) {
        for (Object o : allLines(r)) {
            JSONObject g = (JSONObject) o;
            if (g.getString("ecSkuId").equals(skuId) || (skuId == null && g.getString("ecSpuId").equals(spuId))) {
                return g;
            }
        }
        throw new Fail(1, "商品不存在");
    }

    /** Matches an e-store goods line to a mall SKU: later reviews buy that SKU. */
    private static void match(Req r, JSONObject line, String goodsId) {
        if (line == null) {
            throw new Fail(1, "商品不存在");
        }
        JSONObject c = ShopApi.common(r.s, goodsId);
        JSONObject sku = ShopApi.sku(c, goodsId);
        JSONObject store = ShopApi.store(r.s, c.getString("store_id"));
        line.putAll(obj("isMatch", 2, "goodsId", sku.getString("goods_id"), "goodsName", c.getString("goods_name"),
                "goodsImage", c.getJSONArray("images").getString(0), "goodsPrice", ShopApi.price(c, sku), "goodsSpce", ShopApi.specText(c, sku),
                "spuId", c.getString("goods_commonid"), "storeId", c.getLongValue("store_id"), "storeName", store.getString("store_name"),
                "goodsWeight", c.getDoubleValue("weight"), "showGoodsName", c.getString("goods_name"), "showGoodsImage", c.getJSONArray("images").getString(0),
                "showGoodsSpec", ShopApi.specText(c, sku)));
    }

    private static Object apply(Req r) {
        JSONObject u = r.user();
        JSONObject st = ShopApi.store(r.s, r.need("storeId", "店铺"));
        for (Object o : arr(u, "contracts")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("storeId").equals(st.getString("store_id")) && c.getIntValue("status") != 4) {
                throw new Fail(1, "已与该店铺签订合约");
            }
        }
        BigDecimal quota = money(r.need("quota", "额度"));
        if (quota.signum() <= 0) {
            throw new Fail(1, "额度不正确");
        }
        long id = r.s.nextId();
        JSONObject c = obj("contractId", id, "contractNo", "HT" + id, "storeId", st.getString("store_id"), "storeName", st.getString("store_name"),
                "quota", fmt(quota), "quota_fmt", fmt(quota), "timePeriod", r.need("timePeriod", "账期"), "realName", r.need("realName", "姓名"),
                "userPhone", r.need("userPhone", "手机号"), "startAmount", fmt(money(r.s("startAmount"))), "status", 1, "applyTime", MallServer.date(now()),
                "auditTime", null, "logs", new JSONArray());
        contractLog(c, "买家申请合约，额度 ¥" + fmt(quota));
        arr(u, "contracts").add(0, c);
        return null;
    }

    private static JSONObject contract(Req r, String field, String value) {
        JSONObject c = find(arr(r.user(), "contracts"), field, value);
        if (c == null) {
            throw new Fail(1, "合约不存在");
        }
        return c;
    }

    private static void contractLog(JSONObject c, String msg) {
        arr(c, "logs").add(0, obj("createTime", MallServer.date(now()), "eventContent", msg, "operationName", msg.startsWith("商家") ? "商家" : "买家"));
    }

    private static boolean inUse(JSONObject u, JSONObject c) {
        for (Object o : arr(u, "credit_bills")) {
            JSONObject b = (JSONObject) o;
            if (b.getString("contractNo").equals(c.getString("contractNo")) && money(b.getString("notPayAmount")).signum() > 0) {
                return true;
            }
        }
        return false;
    }

    /** The part of an order the buyer's effective contract with the order's store takes on credit (0 without one). */
    static BigDecimal creditPart(JSONObject u, JSONObject order) {
        for (Object o : arr(u, "contracts")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("status") == 2 && c.getString("storeId").equals(order.getString("store_id"))) {
                return left(u, c).max(BigDecimal.ZERO).min(money(order.getString("order_amount")));
            }
        }
        return BigDecimal.ZERO;
    }

    /** A contract's quota less all its unpaid bills. */
    private static BigDecimal left(JSONObject u, JSONObject c) {
        BigDecimal left = money(c.getString("quota"));
        for (Object b : arr(u, "credit_bills")) {
            if (((JSONObject) b).getString("contractNo").equals(c.getString("contractNo"))) {
                left = left.subtract(money(((JSONObject) b).getString("notPayAmount")));
            }
        }
        return left;
    }

    /**
     * Marks a bill overdue ("1", with its days past) when it is out, not fully paid and past its due date; else "2".
     * A bill paid off keeps the days it was overdue on the day its last part was paid.
     */
    private static JSONObject overdue(JSONObject b) {
        boolean owed = money(b.getString("notPayAmount")).signum() > 0;
        String paid = owed ? null : b.getString("paidTime");
        long days = ChronoUnit.DAYS.between(LocalDate.parse(b.getString("repaymentTime").substring(0, 10)), paid == null ? LocalDate.now() : LocalDate.parse(paid));
        boolean past = "1".equals(b.getString("billState")) && (owed || paid != null) && days > 0;
        b.put("overdueState", past && owed ? "1" : "2");
        b.put("duePastDayNum", past ? days : 0);
        return b;
    }

    /** Puts the credit part of a paid order on the contract's open (not yet billed) bill. */
    static void chargeToCredit(MallServer s, JSONObject u, JSONObject order, BigDecimal amount) {
        JSONObject c = null;
        for (Object o : arr(u, "contracts")) {
            JSONObject one = (JSONObject) o;
            c = one.getIntValue("status") == 2 && one.getString("storeId").equals(order.getString("store_id")) ? one : c;
        }
        JSONObject b = openBill(s, u, c);
        charge(b, amount);
        for (Object g : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            arr(b, "orders").add(obj("relatedSn", order.getString("order_sn"), "goodsName", line.getString("goods_name"),
                    "goodsImage", line.getString("goods_image_url"), "goodsNum", line.getString("goods_num"), "goodsSpec", line.getString("goods_spec"),
                    "goodsPrice_fmt", line.getString("goods_price"), "amount_fmt", fmt(amount), "payTime", MallServer.date(now()),
                    "transType", 1, "transType_cn", "赊购", "creditOrderState", 1, "payType", 3, "skuId", line.getString("goods_id"),
                    "totalPrice", fmt(money(line.getString("goods_price")).multiply(money(line.getString("goods_num"))))));
        }
        contractLog(c, "买家账期支付订单 " + order.getString("order_sn") + "，¥" + fmt(amount));
    }

    /** The contract's open (not yet billed) bill, opened as its next period when there is none. */
    private static JSONObject openBill(MallServer s, JSONObject u, JSONObject c) {
        JSONObject b = null;
        int periods = 0;
        for (Object o : arr(u, "credit_bills")) {
            JSONObject one = (JSONObject) o;
            if (one.getString("contractNo").equals(c.getString("contractNo"))) {
                periods++;
                b = "0".equals(one.getString("billState")) ? one : b;
            }
        }
        if (b == null) {
            long id = s.nextId();
            b = obj("id", id, "contractNo", c.getString("contractNo"), "incomeAccountNo", "IA" + id, "period", (long) periods + 1,
                    "storeName", c.getString("storeName"), "billState", "0", "billingStatus", "1", "paymentStatus", 0,
                    "orderAmount_fmt", "0.00", "notPayAmount", "0.00", "payAmount_fmt", "0.00", "discountAmount", "0.00",
                    "noAuditDiscountAmount", "0.00", "billsOutDay", MallServer.date(now() + 30 * 86400L).substring(0, 10),
                    "repaymentTime", MallServer.date(now() + (30L + c.getIntValue("timePeriod")) * 86400).substring(0, 10), "orders", new JSONArray());
            arr(u, "credit_bills").add(0, b);
        }
        return b;
    }

    /** Adds an amount owed to a contract's bill. */
    private static void charge(JSONObject b, BigDecimal amount) {
        b.put("orderAmount_fmt", fmt(money(b.getString("orderAmount_fmt")).add(amount)));
        b.put("notPayAmount", fmt(money(b.getString("notPayAmount")).add(amount)));
        b.put("notPayAmount_fmt", b.getString("notPayAmount"));
        b.put("repamentAmount_fmt", b.getString("notPayAmount"));
    }

    private static JSONObject bill(Req r, String contractNo, String period) {
        for (Object o : arr(r.user(), "credit_bills")) {
            JSONObject b = (JSONObject) o;
            if (b.getString("contractNo").equals(contractNo) && (period == null || period.equals(b.getString("period")))) {
                return b;
            }
        }
        return null;
    }
}
