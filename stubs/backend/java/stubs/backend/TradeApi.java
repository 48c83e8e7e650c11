/*
 * Part of the backend replacement for local runs and tests (stubs/backend): cart, settlement,
 * orders and their actions, balance payment, refunds and the drop-shipping (daifa) fees.
 *
 * Paths of interfaces missing from the app (their writers use these):
 *   ShoppingCartMiners.getCartListNew(map)        GET  /api/cart/list          type 1 all | 2 cart_ids | 3 goods_ids+goods_num → NewCartModel
 *   ShoppingCartMiners.addListToCart(map)         POST /api/cart/add           goods_ids=[{goods_id,num}]
 *   ShoppingCartMiners.editGoodsnum(cart_id,num)  POST /api/cart/edit_num      → NewGoodsNumModel{code,goods_num,goods_storage}
 *   ShoppingCartMiners.delCartGoodsNew(ids,clear) POST /api/cart/delete        cart_ids, is_clear
 *   ShoppingCartMiners.favoriteGoodsNew(ids)      POST /api/cart/move_favorite cart_ids
 *   ShoppingCartMiners.confirmOrder(json)         POST /api/cart/confirm_order product_list=[{goods_id,num}] (error 101: reload)
 *   BillMiners.getErpRefundList2(p,n,sn,rsn,no)   GET  /api/refund/list      page, size, order_sn, refund_sn → [Refund]
 * NewPayMiners, PayMiners and RefundMiners are served at the paths their interfaces declare; a
 * third-party payment (thirdPay, pay_info) stays unpaid here.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.MallServer.Fail;
import stubs.backend.MallServer.Paged;
import stubs.backend.MallServer.Req;

import static stubs.backend.MallServer.arr;
import static stubs.backend.MallServer.find;
import static stubs.backend.MallServer.fmt;
import static stubs.backend.MallServer.money;
import static stubs.backend.MallServer.now;
import static stubs.backend.MallServer.obj;

final class TradeApi {
    private static final String[] STATE_TEXT = {"已取消", "待付款", "待发货", "待收货", "已完成"};
    /** The store id under which the app sends a delivery-channel checkout's express, note and postage coupon. */
    private static final String DAIFA_STORE = "3071";

    private TradeApi() {
    }

    static void register(MallServer s) {
        // cart
        s.route("/api/cart/list", TradeApi::cartList);
        s.route("/api/cart/add", TradeApi::addToCart);
        s.route("/api/cart/edit_num", TradeApi::editNum);
        s.route("/api/cart/delete", r -> {
            JSONObject u = r.user();
            if (r.i("is_clear", 0) == 1) {
                arr(u, "cart").removeIf(l -> !buyable(s, (JSONObject) l));
            } else {
                for (JSONObject line : cartLines(u, r.need("cart_ids", "商品"))) {
                    arr(u, "cart").remove(line);
                }
            }
            return null;
        });
        s.route("/api/cart/move_favorite", r -> {
            JSONObject u = r.user();
            for (JSONObject line : cartLines(u, r.need("cart_ids", "商品"))) {
                ShopApi.addFavorite(s, u, "goods", line.getString("goods_id"));
                arr(u, "cart").remove(line);
            }
            return null;
        });
        s.route("/api/cart/confirm_order", r -> {
            r.user();
            String key = r.s("product_list") != null ? "product_list" : r.s("productList") != null ? "productList" : "goods_list";
            JSONObject q = ShopApi.quantities(r.json(key), null);
            try {
                ShopApi.checkBuy(s, q);
            } catch (Fail f) {
                throw new Fail(101, f.getMessage());
            }
            return null;
        });
        s.route("/api/cart/changespec_new", TradeApi::changeSpec);
        // settlement
        s.route("/api/buy/other_fee_direct", TradeApi::shippingFees);
        s.route("/api/buy/other_fee", r -> {
            JSONArray express = express(s, weightOf(r), null);
            return obj("post", express, "service_fee", serviceFee(r.i("num", countOf(r))).doubleValue());
        });
        s.route("/api/article/order_confirm_notice", r -> s.db.getJSONObject("order_notice"));
        s.route("/api/buy/get_face_bill", r -> {
            r.user();
            return obj("face_bill_list", s.arr("face_bills"));
        });
        s.route("/api/buy/get_daifa_coupon", r -> {
            BigDecimal fee = money(r.s("shipping_fee", "0"));
            JSONArray list = new JSONArray();
            for (Object o : arr(r.user(), "post_coupons")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("state") == 1 && money(c.getString("limit")).compareTo(fee) <= 0) {
                    list.add(c);
                }
            }
            return obj("coupon", AccountApi.postCoupons(list));
        });
        s.route("/api/goods/get_gift_and_packet", r -> obj("gift", gifts(s, "gift"), "pack", gifts(s, "pack")));
        s.route("/api/add_shop_order", TradeApi::addOrder);
        // orders
        s.route("/api/order/orderlist", TradeApi::orderList);
        s.route("/api/order/orderdetail/:order_sn", r -> orderJson(s, order(r), true));
        s.route("/v1/order/orderdetail/:order_sn", r -> orderJson(s, order(r), true));
        s.route("/api/order/get_log/:order_sn", r -> order(r).getJSONArray("logs"));
        s.route("/v1/order/log/:order_sn", r -> order(r).getJSONArray("logs"));
        s.route("/api/order/cancel/:order_sn", r -> cancel(s, order(r), "买家取消订单"));
        s.route("/v1/order/:operate/:order_sn", TradeApi::operate);
        s.route("/api/order/express/list/:order_id", r -> obj("express_type", express(s, money(order(r).getString("parcel_weight")), null)));
        s.route("/api/order/change_express/:order_sn", r -> {
            JSONObject o = order(r);
            if (o.getIntValue("order_state") != 10 && o.getIntValue("order_state") != 20) {
                throw new Fail(1, "当前订单不能修改快递");
            }
            if (r.i("type", 1) == 2) {
                // the face sheet's order number (Douyin) alone
                o.put("face_bill_order_sn", r.need("face_bill_order_sn", "抖音订单号"));
                log(o, "买家修改面单单号");
                return null;
            }
            JSONObject e = find(s.arr("express"), "transport_id", r.s("transport_id"));
            JSONObject bill = find(s.arr("face_bills"), "orderChannel", r.s("face_bill_id"));
            if (e == null || r.s("face_bill_id") != null && bill == null) {
                throw new Fail(1, "当前订单不能修改快递");
            }
            JSONObject changed = (JSONObject) o.clone();
            changed.putAll(obj("transport_id", e.getIntValue("transport_id"), "express_type", e.getString("express_type")));
            if (o.getIntValue("order_state") == 10) {
                // an unpaid order's parcel is priced by the new express as at checkout; a paid one keeps what was paid
                JSONObject coupon = postCoupon(r.user(), o);
                price(s, changed, coupon);
                if (coupon != null && !reachesLimit(coupon, changed)) {
                    throw new Fail(105, "运费券不可用，请重新选择");
                }
            }
            o.putAll(changed);
            log(o, "买家修改快递为" + e.getString("express_type"));
            if (bill != null && !bill.getString("orderChannel").equals(o.getString("face_bill_id"))) {
                o.put("face_bill_id", bill.getString("orderChannel"));
                log(o, "买家修改面单为" + bill.getString("orderChannelName"));
            }
            return null;
        });
        s.route("/api/order/change_receive_address/:order_sn", r -> {
            JSONObject o = order(r);
            JSONObject p = (JSONObject) r.json("json_params");
            if (o.getIntValue("order_state") != 10 && o.getIntValue("order_state") != 20) {
                throw new Fail(1, "订单已发货，不能修改地址");
            }
            if (p != null && p.getString("true_name") != null) {
                if (p.getString("mob_phone") == null || !p.getString("mob_phone").matches("1\\d{10}") || p.getString("area_id") == null) {
                    throw new Fail(1, "收货地址不完整");
                }
                o.put("address", obj("true_name", p.getString("true_name"), "mob_phone", p.getString("mob_phone"),
                        "province_id", p.getString("province_id"), "city_id", p.getString("city_id"), "area_id", p.getString("area_id"),
                        "area_info", p.getString("area_info"), "address", p.getString("address")));
            } else {
                o.put("address", AccountApi.address(r.user(), false, p == null ? r.s("address_id") : p.getString("address_id")).clone());
            }
            log(o, "买家修改收货地址");
            return null;
        });
        s.route("/api/order/order_adderss_desensitization/:order_sn", r -> {
            JSONObject a = order(r).getJSONObject("address");
            String phone = a.getString("mob_phone");
            boolean mask = r.i("is_desensitization", 1) == 1;
            if (!mask && !r.user().getBooleanValue("desensitization_checked")) {
                throw new Fail(101, "请先进行短信验证");
            }
            return obj("address_information", a.getString("true_name") + " " + (mask ? phone.substring(0, 3) + "****" + phone.substring(7) : phone)
                    + " " + a.getString("area_info") + " " + a.getString("address"));
        });
        s.route("/api/order/confirm_desensitization", r -> {
            MallServer.checkSms(r.s("phone"), r.s("sms_captcha"));
            r.user().put("desensitization_checked", true);
            return null;
        });
        // payment
        s.route("/v1/payment/order/info", r -> {
            BigDecimal total = payable(r, orderSns(r)).stream().map(o -> money(o.getString("order_amount"))).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal credit = BigDecimal.ZERO;
            for (JSONObject o : payable(r, orderSns(r))) {
                credit = credit.add(ErpApi.creditPart(r.user(), o));
            }
            return obj("total_money", fmt(total), "ap_money", fmt(credit));
        });
        s.route("/v1/payment/payways", r -> {
            JSONObject u = r.user();
            JSONArray list = new JSONArray();
            list.add(obj("payment_code", "balance", "payment_name", "余额支付", "description", "可用余额 ¥" + u.getString("balance"),
                    "pay_rate", 0, "pay_rateStr", "", "market_rateStr", ""));
            return obj("list", list, "balance", u.getString("balance"));
        });
        s.route("/v1/payment/order/pay", r -> payWithBalance(r, payable(r, orderSns(r)), r.any("payPassword", "pay_password")));
        s.route("/v1/payment/order/thirdPay", r -> {
            JSONObject u = r.user();
            BigDecimal total = payable(r, orderSns(r)).stream().map(o -> money(o.getString("order_amount"))).reduce(BigDecimal.ZERO, BigDecimal::add);
            String tradeNo = "T" + r.s.nextId();
            arr(u, "payments").add(obj("trade_no", tradeNo, "amount", fmt(total), "time", now(), "paid", false,
                    "payment_code", r.need("paymentCode", "支付方式")));
            return obj("tradeNo", tradeNo, "amount", fmt(total), "payParams", "trade_no=" + tradeNo);
        });
        s.route("/v1/payment/order/close", r -> {
            payable(r, orderSns(r));
            arr(r.user(), "payments").removeIf(p -> !((JSONObject) p).getBooleanValue("paid"));
            return null;
        });
        s.route("/v1/payment/order/status", r -> {
            JSONObject pay = find(arr(r.user(), "payments"), "trade_no", r.any("tradeNo", "trade_no"));
            if (pay == null) {
                throw new Fail(1, "交易不存在");
            }
            return obj("status", pay.getBooleanValue("paid") ? 3 : 1);
        });
        s.route("/api/payment/payways", TradeApi::payWays);
        s.route("/api/payment/pay_info", r -> obj("status", 0, "pay_params", ""));
        s.route("/api/payment/pay_by_password", r -> {
            List<JSONObject> orders = new ArrayList<>();
            for (Object o : s.arr("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("pay_sn").equals(r.s("pay_sn")) && order.getIntValue("order_state") == 10) {
                    orders.add(order);
                }
            }
            payWithBalance(r, mine(r.user(), orders), r.any("password", "pay_password"));
            return obj("status", 1, "pay_params", "");
        });
        // refunds
        s.route("/v1/refund/goods/:order_sn", TradeApi::refundable);
        s.route("/v1/refund/save", TradeApi::saveRefund);
        s.route("/v1/refund/express", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.arr("express")) {
                list.add(obj("express_id", ((JSONObject) o).getString("shipping_express_id"), "express_name", ((JSONObject) o).getString("express_type")));
            }
            return list;
        });
        s.route("/v1/refund/list", r -> {
            String keyword = r.s("keyword", "");
            List<Object> list = new ArrayList<>();
            for (Object o : arr(r.user(), "refunds")) {
                JSONObject f = (JSONObject) o;
                if ((f.getString("refund_sn") + f.getString("order_sn") + f.getJSONArray("goods_list").toJSONString()).contains(keyword)) {
                    list.add(f);
                }
            }
            return new Paged(list, r.i("curpage", 1), r.i("page", 10));
        });
        s.route("/api/refund/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : arr(r.user(), "refunds")) {
                JSONObject f = (JSONObject) o;
                if ((r.s("order_sn") == null || r.s("order_sn").isEmpty() || r.s("order_sn").equals(f.getString("order_sn")))
                        && (r.s("refund_sn") == null || r.s("refund_sn").isEmpty() || r.s("refund_sn").equals(f.getString("refund_sn")))
                        && (r.s("logistics_no") == null || r.s("logistics_no").isEmpty() || r.s("logistics_no").equals(f.getString("invoice_no")))) {
                    list.add(ExtraApi.erpRefund(f));
                }
            }
            int size = r.i("size", r.i("page_size", 20));
            return obj("data", obj("pages", (list.size() + size - 1) / size, "total", list.size(), "records", new Paged(list, r.i("page", 1), size).list));
        });
        s.route("/v1/refund/detail/:refund_id", r -> refund(r, r.s("refund_id")));
        s.route("/v1/refund/log/:refund_sn", r -> refund(r, r.s("refund_sn")).getJSONArray("logs"));
        s.route("/v1/refund/cancel", r -> {
            JSONObject f = refund(r, r.any("refundOrderSn", "refund_sn"));
            if (f.getIntValue("state") != 1) {
                throw new Fail(1, "退款已处理，不能取消");
            }
            JSONObject order = find(s.arr("orders"), "order_sn", f.getString("order_sn"));
            for (Object g : f.getJSONArray("goods_list")) {
                JSONObject line = find(order.getJSONArray("goods"), "goods_id", ((JSONObject) g).getString("goods_id"));
                line.put("refunded_num", line.getIntValue("refunded_num") - ((JSONObject) g).getIntValue("goods_num"));
            }
            f.put("state", 0);
            f.put("state_text", "已取消");
            refundLog(f, "买家取消退款申请");
            return null;
        });
        // daifa
        s.route("/api/order/get_order_max_goods_num", r -> obj("max_goods_num", 50));
        s.route("/api/order/get_service_amount_post", r -> {
            int num = r.i("goods_num", countOf(r));
            return obj("service_amount", fmt(serviceFee(num)), "goods_num", String.valueOf(num));
        });
        s.route("/v1/order/foreServiceFee", r -> obj("service_amount", fmt(serviceFee(r.i("goods_num", 0)))));
        s.route("/mobile/index.php/member_address/address_list", r -> obj("address_list", AccountApi.addresses(r.user(), false)));
        s.route("/mobile/index.php/member_address_sender/load_sender", r -> obj("sender_list", AccountApi.addresses(r.user(), true)));
    }

    // ---- cart -----------------------------------------------------------------------------------------

    private static List<JSONObject> cartLines(JSONObject u, String ids) {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject line = find(arr(u, "cart"), "cart_id", id.trim());
            if (line == null) {
                throw new Fail(101, "购物车商品已失效，请刷新");
            }
            lines.add(line);
        }
        return lines;
    }

    private static boolean buyable(MallServer s, JSONObject line) {
        JSONObject c = ShopApi.common(s, line.getString("goods_id"));
        return ShopApi.state(s, c) == 1 && ShopApi.sku(c, line.getString("goods_id")).getIntValue("storage") > 0;
    }

    private static Object cartList(Req r) {
        MallServer s = r.s;
        JSONObject u = r.user();
        List<JSONObject> lines = new ArrayList<>();
        int type = r.i("type", 1);
        if (type == 3) {
            JSONObject nums = r.s("goods_num") != null && r.s("goods_num").startsWith("{") ? JSON.parseObject(r.s("goods_num")) : new JSONObject();
            String[] counts = r.s("goods_num", "").split(",");
            String[] ids = r.need("goods_ids", "商品").split(",");
            for (int i = 0; i < ids.length; i++) {
                int num = nums.containsKey(ids[i].trim()) ? nums.getIntValue(ids[i].trim())
                        : i < counts.length && counts[i].trim().matches("\\d+") ? Integer.parseInt(counts[i].trim()) : 1;
                lines.add(obj("cart_id", 0, "goods_id", ids[i].trim(), "goods_num", num));
            }
        } else if (type == 2) {
            lines.addAll(cartLines(u, r.need("cart_ids", "商品")));
        } else {
            for (Object o : arr(u, "cart")) {
                lines.add((JSONObject) o);
            }
        }
        Map<String, JSONObject> stores = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            JSONObject c = ShopApi.common(s, line.getString("goods_id"));
            JSONObject store = find(s.arr("stores"), "store_id", c.getString("store_id"));
            JSONObject bean = stores.get(c.getString("store_id"));
            if (bean == null) {
                bean = obj("store_id", store.getLongValue("store_id"), "store_name", store.getString("store_name"),
                        "store_avatar", store.getString("store_avatar"), "store_href", "apphref://StoreDetailActivity?param_storeid=" + store.getString("store_id"),
                        "store_state", 1, "is_buy", 0, "is_daifa", false, "allchecked", false, "activitys", "", "goods_list", new JSONArray());
                stores.put(c.getString("store_id"), bean);
            }
            bean.getJSONArray("goods_list").add(cartGoods(s, line, c));
        }
        return obj("cart_list", new ArrayList<>(stores.values()), "hasmore", 0);
    }

    private static JSONObject cartGoods(MallServer s, JSONObject line, JSONObject c) {
        JSONObject sku = ShopApi.sku(c, line.getString("goods_id"));
        String price = fmt(ShopApi.price(c, sku));
        JSONArray specIds = new JSONArray();
        specIds.add(sku.getString("color"));
        specIds.add(sku.getString("size"));
        JSONObject goods = obj("cart_id", line.getLongValue("cart_id"), "goods_id", sku.getLongValue("goods_id"), "goods_num", line.getIntValue("goods_num"),
                "goods_name", c.getString("goods_name"), "spu_name", c.getString("goods_name"), "goods_subname", c.getString("subtitle"),
                "goods_image_url", find(c.getJSONArray("colors"), "sp_value_id", sku.getString("color")).getString("sp_image"),
                "goods_price", price, "goods_original_price", price, "goods_price_str", "", "vip_price", price, "has_vip_price", false,
                "goods_spec", ShopApi.specText(c, sku), "goods_spec_id", specIds, "goods_state", ShopApi.state(s, c) == 1 ? 1 : 0,
                "goods_storage", sku.getIntValue("storage"), "goods_weight", money(c.getString("weight")), "store_id", c.getLongValue("store_id"),
                "store_state", 1, "is_buy", 0, "is_carefully", 0, "is_live", false,
                "detail_url", "apphref://GoodsDetailActivity?param_goodsid=" + sku.getString("goods_id"), "tags", new JSONArray());
        goods.putAll(ShopApi.channel(sku));
        return goods;
    }

    private static Object addToCart(Req r) {
        MallServer s = r.s;
        JSONObject u = r.user();
        JSONObject q = ShopApi.quantities(r.json("goods_ids"), r.s("goods_id"));
        JSONObject merged = new JSONObject(true);
        for (String id : q.keySet()) {
            JSONObject line = find(arr(u, "cart"), "goods_id", id);
            merged.put(id, q.getIntValue(id) + (line == null ? 0 : line.getIntValue("goods_num")));
        }
        ShopApi.checkBuy(s, merged);
        for (String id : merged.keySet()) {
            JSONObject line = find(arr(u, "cart"), "goods_id", id);
            if (line == null) {
                line = obj("cart_id", s.nextId(), "goods_id", id, "add_time", now());
                arr(u, "cart").add(0, line);
            }
            line.put("goods_num", merged.getIntValue(id));
        }
        return obj("cart_count", arr(u, "cart").size());
    }

    /** Code 102: more than in stock, the count is cut to the stock. */
    private static Object editNum(Req r) {
        JSONObject line = cartLines(r.user(), r.need("cart_id", "商品")).get(0);
        JSONObject c = ShopApi.common(r.s, line.getString("goods_id"));
        int storage = ShopApi.sku(c, line.getString("goods_id")).getIntValue("storage");
        int num = Math.max(1, r.i("num", r.i("goods_num", 1)));
        int code = num > storage ? 102 : 0;
        line.put("goods_num", Math.max(1, Math.min(num, storage)));
        return obj("code", code, "goods_num", line.getIntValue("goods_num"), "goods_storage", storage);
    }

    private static Object changeSpec(Req r) {
        JSONObject u = r.user();
        JSONObject line = cartLines(u, r.need("cart_id", "商品")).get(0);
        JSONObject c = ShopApi.common(r.s, line.getString("goods_id"));
        String goodsId = r.need("goods_id", "规格");
        if (find(c.getJSONArray("skus"), "goods_id", goodsId) == null) {
            throw new Fail(1, "规格不属于该商品");
        }
        JSONObject other = find(arr(u, "cart"), "goods_id", goodsId);
        if (other != null && other != line) {
            other.put("goods_num", other.getIntValue("goods_num") + line.getIntValue("goods_num"));
            arr(u, "cart").remove(line);
            line = other;
        }
        line.put("goods_id", goodsId);
        JSONArray list = new JSONArray();
        list.add(cartGoods(r.s, line, c));
        return obj("goods_list", list);
    }

    // ---- settlement -------------------------------------------------------------------------------------

    /** Express choices with the fee for a weight (kg): first kg plus each started extra kg. */
    private static JSONArray express(MallServer s, BigDecimal weight, String transportId) {
        JSONArray list = new JSONArray();
        int extraKg = Math.max(0, weight.setScale(0, java.math.RoundingMode.CEILING).intValue() - 1);
        for (Object o : s.arr("express")) {
            JSONObject e = (JSONObject) o;
            if (transportId == null || transportId.equals(e.getString("transport_id"))) {
                BigDecimal fee = money(e.getString("first")).add(money(e.getString("extra")).multiply(new BigDecimal(extraKg)));
                list.add(obj("transport_id", e.getLongValue("transport_id"), "express_type", e.getString("express_type"),
                        "shipping_express_id", e.getLongValue("shipping_express_id"), "logo", e.getString("logo"),
                        "post_money", fee.doubleValue(), "description", "首重¥" + e.getString("first") + " 续重¥" + e.getString("extra") + "/kg"));
            }
        }
        return list;
    }

    private static BigDecimal serviceFee(int goodsNum) {
        return new BigDecimal("1.50").multiply(new BigDecimal(goodsNum));
    }

    private static BigDecimal weightOf(Req r) {
        return money(r.s("weight", "1"));
    }

    private static int countOf(Req r) {
        JSON list = r.json("store_list");
        int n = 0;
        if (list instanceof JSONArray) {
            for (Object o : (JSONArray) list) {
                n += ((JSONObject) o).getIntValue("goods_num");
            }
        }
        return n;
    }

    private static Object shippingFees(Req r) {
        r.user();
        JSONObject postList = new JSONObject(true);
        JSON data = r.json("post_data");
        if (!(data instanceof JSONArray)) {
            throw new Fail(1, "请刷新页面");
        }
        for (Object o : (JSONArray) data) {
            JSONObject store = (JSONObject) o;
            postList.put(store.getString("store_id"), obj("post", express(r.s, money(store.getString("weight")), null), "service_fee", 0));
        }
        return obj("post_list", postList);
    }

    /** Makes one order per store from the chosen cart lines (or goods), lowers the stock, empties those cart lines. */
    private static Object addOrder(Req r) {
        MallServer s = r.s;
        JSONObject u = r.user();
        boolean fromCart = r.i("ifcart", 0) == 1;
        JSONObject address;
        try {
            address = AccountApi.address(u, false, r.s("address_id"));
        } catch (Fail f) {
            throw new Fail(101, "请设置收货人");
        }
        JSONObject lines = (JSONObject) r.json("cart_list");
        JSONObject express = r.json("express_list") instanceof JSONObject ? (JSONObject) r.json("express_list") : new JSONObject();
        JSONObject messages = r.json("pay_message") instanceof JSONObject ? (JSONObject) r.json("pay_message") : new JSONObject();
        if (lines == null || lines.isEmpty()) {
            throw new Fail(103, "没有可结算的商品");
        }
        JSONObject quantities = new JSONObject(true);
        List<JSONObject> cartUsed = new ArrayList<>();
        for (String key : lines.keySet()) {
            String goodsId = key;
            if (fromCart) {
                JSONObject line = find(arr(u, "cart"), "cart_id", key);
                if (line == null) {
                    throw new Fail(103, "购物车商品已变化，请刷新");
                }
                cartUsed.add(line);
                goodsId = line.getString("goods_id");
            }
            quantities.put(goodsId, quantities.getIntValue(goodsId) + lines.getIntValue(key));
        }
        try {
            ShopApi.checkBuy(s, quantities);
        } catch (Fail f) {
            throw new Fail(103, f.getMessage());
        }
        Map<String, JSONObject> orders = new LinkedHashMap<>();
        String paySn = "P" + s.nextId();
        for (String goodsId : quantities.keySet()) {
            JSONObject c = ShopApi.common(s, goodsId);
            JSONObject sku = ShopApi.sku(c, goodsId);
            String storeId = c.getString("store_id");
            JSONObject channel = ShopApi.channel(sku);
            // goods with a delivery channel make one order; the checkout footer keys its choices by the daifa store
            String key = channel.getIntValue("erp_delivery_channel_id") == 0 ? storeId : DAIFA_STORE;
            JSONObject order = orders.get(key);
            if (order == null) {
                JSONObject e = express.getJSONObject(key);
                JSONObject store = find(s.arr("stores"), "store_id", storeId);
                order = obj("order_id", s.nextId(), "order_sn", String.valueOf(s.nextId() * 1000 + MallServer.RANDOM.nextInt(1000)),
                        "pay_sn", paySn, "member_id", u.getString("member_id"), "store_id", storeId, "store_name", store.getString("store_name"),
                        "store_avatar", store.getString("store_avatar"), "order_state", 10, "add_time", now(), "address", address.clone(),
                        "transport_id", e == null ? s.arr("express").getJSONObject(0).getString("transport_id") : e.getString("transport_id"),
                        "pay_message", messages.containsKey(key) ? messages.getString(key) : messages.getString(storeId),
                        "goods", new JSONArray(), "logs", new JSONArray(), "weight", "0");
                if (key.equals(DAIFA_STORE)) {
                    JSONObject coupons = r.json("transport_coupon") instanceof JSONObject ? (JSONObject) r.json("transport_coupon") : new JSONObject();
                    order.putAll(obj("channel_name", channel.getString("channel_name"), "packing", extras(s, r.json("packing_list")),
                            "gifts", extras(s, r.json("gift_list")),
                            "member_coupon_id", coupons.getJSONObject(key) == null ? null : coupons.getJSONObject(key).getString("member_coupon_id")));
                }
                orders.put(key, order);
            }
            int num = quantities.getIntValue(goodsId);
            order.getJSONArray("goods").add(obj("rec_id", s.nextId(), "goods_id", sku.getLongValue("goods_id"), "goods_commonid", c.getLongValue("goods_commonid"),
                    "goods_name", c.getString("goods_name"), "goods_spec", ShopApi.specText(c, sku), "goods_num", num,
                    "goods_price", fmt(ShopApi.price(c, sku)), "store_id", c.getLongValue("store_id"), "refunded_num", 0,
                    "goods_image_url", find(c.getJSONArray("colors"), "sp_value_id", sku.getString("color")).getString("sp_image")));
            order.put("weight", fmt(money(order.getString("weight")).add(money(c.getString("weight")).multiply(new BigDecimal(num)))));
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject order : orders.values()) {
            JSONObject coupon = postCoupon(u, order);
            BigDecimal amount = price(s, order, coupon);
            if (order.getString("member_coupon_id") != null
                    && (coupon == null || coupon.getIntValue("state") != 1 || !reachesLimit(coupon, order))) {
                throw new Fail(105, "运费券不可用，请重新选择");
            }
            total = total.add(amount);
        }
        JSONObject sns = new JSONObject(true);
        for (JSONObject order : orders.values()) {
            for (Object g : order.getJSONArray("goods")) {
                JSONObject line = (JSONObject) g;
                JSONObject c = ShopApi.common(s, line.getString("goods_id"));
                JSONObject sku = ShopApi.sku(c, line.getString("goods_id"));
                sku.put("storage", sku.getIntValue("storage") - line.getIntValue("goods_num"));
                c.put("sales", c.getIntValue("sales") + line.getIntValue("goods_num"));
            }
            if (order.getString("member_coupon_id") != null) {
                postCoupon(u, order).put("state", 2);
            }
            log(order, "买家下单");
            // the face sheet picked at checkout (the app asks a Douyin one's order number itself)
            if (find(s.arr("face_bills"), "orderChannel", r.s("face_bill_id")) != null) {
                order.put("face_bill_id", r.s("face_bill_id"));
                order.put("face_bill_order_sn", r.s("face_bill_order_sn"));
            }
            s.arr("orders").add(order);
            sns.put(order.getString("store_id"), order.getString("order_sn"));
        }
        arr(u, "cart").removeAll(cartUsed);
        return obj("order_sn", sns, "pay_sn", paySn, "order_amount", fmt(total));
    }

    /**
     * Prices an order with its express by its parcel's weight (goods, and a channel order's packing and gifts), less
     * its postage coupon (or null); puts the express, postage and amounts into the order and answers the amount.
     */
    private static BigDecimal price(MallServer s, JSONObject order, JSONObject coupon) {
        BigDecimal goodsAmount = BigDecimal.ZERO;
        int count = 0;
        for (Object g : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            goodsAmount = goodsAmount.add(money(line.getString("goods_price")).multiply(new BigDecimal(line.getIntValue("goods_num"))));
            count += line.getIntValue("goods_num");
        }
        // an order not from the checkout's channel form (a daifa form's) keeps the service and packing fees it holds
        BigDecimal packingFee = order.containsKey("channel_name") ? BigDecimal.ZERO : money(order.getString("packing_fee"));
        BigDecimal weight = money(order.getString("weight"));
        JSONArray extras = new JSONArray();
        if (order.containsKey("channel_name")) {
            extras.addAll(order.getJSONArray("packing"));
            extras.addAll(order.getJSONArray("gifts"));
        }
        for (Object x : extras) {
            JSONObject line = (JSONObject) x;
            packingFee = packingFee.add(money(line.getString("goods_price")).multiply(new BigDecimal(line.getIntValue("goods_num"))));
            weight = weight.add(money(line.getString("goods_weight")).multiply(new BigDecimal(line.getIntValue("goods_num"))));
        }
        JSONObject e = express(s, weight, order.getString("transport_id")).getJSONObject(0);
        BigDecimal shipping = money(e.getString("post_money"));
        BigDecimal deduction = coupon == null ? BigDecimal.ZERO : money(coupon.getString("coupon_price")).min(shipping);
        BigDecimal service = order.containsKey("channel_name") ? serviceFee(count) : money(order.getString("service_fee"));
        BigDecimal amount = goodsAmount.add(shipping).subtract(deduction).add(service).add(packingFee);
        order.put("express_type", e.getString("express_type"));
        order.put("goods_amount", fmt(goodsAmount));
        order.put("shipping_fee", fmt(shipping));
        order.put("order_amount", fmt(amount));
        order.put("parcel_weight", fmt(weight));
        if (order.containsKey("channel_name")) {
            order.putAll(obj("service_fee", fmt(service), "packing_fee", fmt(packingFee), "coupon_amount", fmt(deduction)));
        }
        return amount;
    }

    /** The user's postage coupon that an order takes, or null. */
    private static JSONObject postCoupon(JSONObject u, JSONObject order) {
        return find(arr(u, "post_coupons"), "member_coupon_id", order.getString("member_coupon_id"));
    }

    /** Whether an order's postage reaches its postage coupon's limit. */
    private static boolean reachesLimit(JSONObject coupon, JSONObject order) {
        return money(coupon.getString("limit")).compareTo(money(order.getString("shipping_fee"))) <= 0;
    }

    /** Packing or gifts chosen at checkout ({goods_id: num}) with their prices and weights. */
    private static JSONArray extras(MallServer s, JSON chosen) {
        JSONArray list = new JSONArray();
        if (chosen instanceof JSONObject) {
            for (String id : ((JSONObject) chosen).keySet()) {
                JSONObject g = find(s.arr("gifts"), "goods_id", id);
                if (g == null) {
                    throw new Fail(1, "包装或赠品不存在");
                }
                list.add(obj("goods_id", id, "goods_name", g.getString("goods_name"), "goods_num", ((JSONObject) chosen).getIntValue(id),
                        "goods_price", g.getString("goods_price"), "goods_weight", g.getString("goods_weight")));
            }
        }
        return list;
    }

    /** Gifts or packaging the buyer can add to an order, grouped under their class heads. */
    private static JSONObject gifts(MallServer s, String kind) {
        JSONArray all = new JSONArray();
        JSONArray head = new JSONArray();
        for (Object o : s.arr("gifts")) {
            JSONObject g = (JSONObject) o;
            if (kind.equals(g.getString("kind"))) {
                // a pick starts at one piece
                JSONObject item = (JSONObject) g.clone();
                item.put("num", 1);
                all.add(item);
                if (find(head, "gc_id", g.getString("gc_id")) == null) {
                    head.add(obj("gc_id", g.getString("gc_id"), "gc_name", g.getString("gc_name")));
                }
            }
        }
        return obj("all", all, "head", head);
    }

    // ---- orders -----------------------------------------------------------------------------------------

    private static JSONObject order(Req r) {
        JSONObject u = r.user();
        String sn = r.any("order_sn", "order_id");
        for (Object o : r.s.arr("orders")) {
            JSONObject order = (JSONObject) o;
            if ((sn.equals(order.getString("order_sn")) || sn.equals(order.getString("order_id")))
                    && u.getString("member_id").equals(order.getString("member_id")) && !order.getBooleanValue("deleted")) {
                return order;
            }
        }
        throw new Fail(1, "订单不存在");
    }

    static void log(JSONObject order, String msg) {
        order.getJSONArray("logs").add(0, obj("log_msg", msg, "log_time", MallServer.date(now()),
                "log_orderstate", String.valueOf(order.getIntValue("order_state"))));
    }

    private static int stateIndex(int state) {
        return state == 10 ? 1 : state == 20 ? 2 : state == 30 ? 3 : state == 40 ? 4 : 0;
    }

    private static JSONObject function(String name, String tag, String op, String sn, String href) {
        return obj("func_name", name, "func_tag", tag, "func_params", JSON.toJSONString(obj("op", op, "order_sn", sn, "href", href, "allow_edit", 0)),
                "font_color", "#333333", "font_bordercolor", "#999999", "bg_color", "#FFFFFF", "radius", 4);
    }

    /** An order as the list (Order) or detail (OrderDetail) expects it, with the actions its state allows. */
    static JSONObject orderJson(MallServer s, JSONObject o, boolean detail) {
        String sn = o.getString("order_sn");
        int state = o.getIntValue("order_state");
        JSONArray functions = new JSONArray();
        if (state == 10) {
            functions.add(function("取消订单", "ordercancel", "cancel", sn, null));
            functions.add(function("立即付款", "orderpay", "pay", sn, null));
        } else if (state == 20) {
            functions.add(function("提醒发货", "remindsendorder", "remind", sn, null));
            functions.add(function("申请退款", "orderrefund", "refund", sn, "apphref://RefundableActivity?order_sn=" + sn));
        } else if (state == 30) {
            functions.add(function("查看物流", "logistics", "logistics", sn, "apphref://OrderLogisticsActivity?order_sn=" + sn));
            functions.add(function("确认收货", "orderok", "receive", sn, null));
        } else {
            functions.add(function("删除订单", "orderdelete", "delete", sn, null));
        }
        functions.add(function("复制单号", "copyordersn", "copy", sn, null));
        int count = 0;
        for (Object g : o.getJSONArray("goods")) {
            count += ((JSONObject) g).getIntValue("goods_num");
        }
        JSONObject a = o.getJSONObject("address");
        JSONObject json = obj("order_id", o.getString("order_id"), "order_sn", sn, "pay_sn", o.getString("pay_sn"),
                "order_state", STATE_TEXT[stateIndex(state)], "order_state_type", state, "order_amount", o.getString("order_amount"),
                "shipping_fee", o.getString("shipping_fee"), "goods_amount", o.getString("goods_amount"),
                "shipping_code", o.getString("shipping_code") == null ? "" : o.getString("shipping_code"),
                "add_time", MallServer.date(o.getLongValue("add_time")), "transport_id", o.getString("transport_id"),
                "store_info", obj("store_id", o.getString("store_id"), "store_name", o.getString("store_name"), "store_icon", o.getString("store_avatar"),
                        "store_contacts", new JSONArray()),
                "extend_order_goods", o.getJSONArray("goods"), "functions", functions, "payment_list", new JSONArray(),
                "otherinfos", JSON.parseArray("[\"共" + count + "件商品 合计¥" + o.getString("order_amount") + "(含运费¥" + o.getString("shipping_fee") + ")\"]"),
                "shipping_fee_deduction", BigDecimal.ZERO);
        if (o.getString("shipping_code") != null) {
            // a shipped order's waybill: the list row offers 复制 on this line
            json.getJSONArray("otherinfos").add("物流单号：" + o.getString("shipping_code"));
        }
        if (detail) {
            // receiver (phone masked until the buyer passed the SMS check; editable before shipping) and express rows
            JSONObject buyer = find(s.arr("users"), "member_id", o.getString("member_id"));
            boolean masked = buyer == null || !buyer.getBooleanValue("desensitization_checked");
            boolean editable = state == 10 || state == 20;
            String phone = a.getString("mob_phone");
            JSONArray receiver = new JSONArray();
            receiver.add(a.getString("true_name") + " " + (masked ? phone.substring(0, 3) + "****" + phone.substring(7) : phone));
            receiver.add(a.getString("area_info") + " " + a.getString("address"));
            JSONArray shipping = new JSONArray();
            shipping.add("快递：" + o.getString("express_type") + (o.getString("shipping_code") == null ? "" : " " + o.getString("shipping_code")));
            JSONArray top = new JSONArray();
            top.add(obj("icon", "", "info_title", "收件信息", "items", receiver,
                    "func_params", editable ? JSON.toJSONString(obj("op", "change_receive_address", "order_sn", sn)) : null));
            top.add(obj("icon", "", "info_title", "物流信息", "items", shipping,
                    "func_params", JSON.toJSONString(obj("op", "copyshippingcode", "order_sn", sn, "allow_edit", editable ? 1 : 0))));
            JSONObject bill = find(s.arr("face_bills"), "orderChannel", o.getString("face_bill_id"));
            if (bill != null) {
                top.add(obj("icon", "", "info_title", "面单信息", "items", JSON.parseArray("[\"" + bill.getString("orderChannelName") + "\"]"),
                        "func_params", JSON.toJSONString(obj("op", "change_express_sheet", "order_sn", sn, "allow_edit", editable ? 1 : 0))));
                json.put("face_bill_id", bill.getLongValue("orderChannel"));
                json.put("face_bill_name", bill.getString("orderChannelName"));
                json.put("face_bill_order_sn", o.getString("face_bill_order_sn"));
            }
            json.put("top_infos", top);
            json.put("desensitization_status", masked ? 1 : 0);
            json.put("top_btns", new JSONArray());
            JSONArray bottom = JSON.parseArray("[\"订单编号：" + sn + "\",\"下单时间：" + MallServer.date(o.getLongValue("add_time")) + "\""
                    + (o.get("payment_time") == null ? "" : ",\"付款时间：" + MallServer.date(o.getLongValue("payment_time")) + "\"") + "]");
            JSONArray amounts = JSON.parseArray("[\"商品金额:¥" + o.getString("goods_amount") + "\",\"运费:¥" + o.getString("shipping_fee") + "\"]");
            if (o.containsKey("channel_name")) {
                // what was chosen in the checkout footer of a delivery-channel order
                bottom.add("发货渠道：" + o.getString("channel_name"));
                bottom.add("包装：" + extrasText(o.getJSONArray("packing")));
                bottom.add("赠品：" + extrasText(o.getJSONArray("gifts")));
            }
            if (o.containsKey("service_fee")) {
                // a delivery-channel or daifa order's fees, part of what was paid
                amounts.add("服务费:¥" + o.getString("service_fee"));
                amounts.add("包装与赠品:¥" + o.getString("packing_fee"));
            }
            if (o.containsKey("channel_name")) {
                amounts.add("运费优惠:-¥" + o.getString("coupon_amount"));
            }
            if (o.getString("pay_message") != null && !o.getString("pay_message").isEmpty()) {
                bottom.add("买家留言：" + o.getString("pay_message"));
            }
            amounts.add("实付款:¥" + o.getString("order_amount"));
            json.put("bottom_infos", bottom);
            json.put("amount_details", amounts);
            json.put("express_type", o.getString("express_type"));
            json.put("pay_message", o.getString("pay_message"));
        }
        return json;
    }

    private static String extrasText(JSONArray extras) {
        StringBuilder text = new StringBuilder();
        for (Object x : extras) {
            JSONObject line = (JSONObject) x;
            text.append(text.length() > 0 ? "，" : "").append(line.getString("goods_name")).append("×").append(line.getIntValue("goods_num"));
        }
        return text.length() > 0 ? text.toString() : "无";
    }

    /** The order list of one tab, narrowed by the list's filter: order_sn, store_name, address_name/phone, shipping_code, order_price (the amount), goods_name and rec_id (an order-goods row); blank ones don't narrow. */
    private static Object orderList(Req r) {
        JSONObject u = r.user();
        int tab = r.i("order_state", 0);
        String keyword = r.s("keyword");
        String price = r.s("order_price", "");
        List<Object> list = new ArrayList<>();
        JSONArray all = r.s.arr("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject o = all.getJSONObject(i);
            JSONObject a = o.getJSONObject("address");
            boolean ok = u.getString("member_id").equals(o.getString("member_id")) && !o.getBooleanValue("deleted")
                    && (tab == 0 || stateIndex(o.getIntValue("order_state")) == tab)
                    && has(o.getString("order_sn"), r.s("order_sn", "")) && has(o.getString("store_name"), r.s("store_name", ""))
                    && has(a.getString("true_name"), r.s("address_name", "")) && has(a.getString("mob_phone"), r.s("address_phone", ""))
                    && has(o.getString("shipping_code"), r.s("shipping_code", ""))
                    && (price.isEmpty() || money(o.getString("order_amount")).compareTo(money(price)) == 0)
                    && hasLine(o, r.s("goods_name", ""), r.s("rec_id", ""))
                    && (keyword == null || keyword.isEmpty() || o.getJSONArray("goods").toJSONString().contains(keyword));
            if (ok) {
                list.add(orderJson(r.s, o, false));
            }
        }
        Paged page = new Paged(list, r.i("page", 1), r.i("page_size", 10));
        return new MallServer.Extra(obj("datas", page.list, "hasmore", page.more, "total", list.size()), "hasmore", page.more);
    }

    private static boolean has(String value, String wanted) {
        return wanted.isEmpty() || value != null && value.contains(wanted);
    }

    /** Whether a goods line of the order has the name (part) and row id asked for. */
    private static boolean hasLine(JSONObject o, String goodsName, String recId) {
        for (Object g : o.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            if (has(line.getString("goods_name"), goodsName) && (recId.isEmpty() || recId.equals(line.getString("rec_id")))) {
                return true;
            }
        }
        return false;
    }

    private static Object cancel(MallServer s, JSONObject o, String why) {
        if (o.getIntValue("order_state") != 10) {
            throw new Fail(1, "只有待付款订单可以取消");
        }
        for (Object g : o.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            JSONObject c = ShopApi.common(s, line.getString("goods_id"));
            JSONObject sku = ShopApi.sku(c, line.getString("goods_id"));
            sku.put("storage", sku.getIntValue("storage") + line.getIntValue("goods_num"));
            c.put("sales", Math.max(0, c.getIntValue("sales") - line.getIntValue("goods_num")));
        }
        o.put("order_state", 0);
        log(o, why);
        return null;
    }

    /** GET /v1/order/:operate/:order_sn with operate delete | remind | receive (| cancel). */
    private static Object operate(Req r) {
        JSONObject o = order(r);
        int state = o.getIntValue("order_state");
        switch (r.s("operate")) {
            case "delete":
                if (state != 0 && state != 40) {
                    throw new Fail(1, "该订单不能删除");
                }
                o.put("deleted", true);
                return null;
            case "remind":
                if (state != 20) {
                    throw new Fail(1, "该订单不需要提醒发货");
                }
                log(o, "买家提醒发货");
                return null;
            case "receive":
                if (state != 30) {
                    throw new Fail(1, "该订单不能确认收货");
                }
                o.put("order_state", 40);
                o.put("finished_time", now());
                log(o, "买家确认收货");
                return null;
            case "cancel":
                return cancel(r.s, o, "买家取消订单");
            default:
                throw new Fail(1, "不支持的操作: " + r.s("operate"));
        }
    }

    static void ship(MallServer s, String orderSn) {
        JSONObject o = find(s.arr("orders"), "order_sn", orderSn);
        if (o == null || o.getIntValue("order_state") != 20) {
            throw new IllegalStateException("order " + orderSn + " is not waiting for delivery");
        }
        o.put("order_state", 30);
        o.put("shipping_code", "SF" + s.nextId());
        log(o, "商家已发货，运单号 " + o.getString("shipping_code"));
    }

    // ---- payment ----------------------------------------------------------------------------------------

    private static List<String> orderSns(Req r) {
        String raw = r.any("orderSnList", "order_sn_list");
        if (raw == null) {
            throw new Fail(1, "请选择订单");
        }
        List<String> sns = new ArrayList<>();
        if (raw.startsWith("[")) {
            for (Object o : JSON.parseArray(raw)) {
                sns.add(String.valueOf(o));
            }
        } else {
            for (String sn : raw.split(",")) {
                sns.add(sn.trim());
            }
        }
        return sns;
    }

    /** The user's unpaid orders among the numbers; code 100 when one is no longer payable. */
    private static List<JSONObject> payable(Req r, List<String> sns) {
        JSONObject u = r.user();
        List<JSONObject> orders = new ArrayList<>();
        for (String sn : sns) {
            JSONObject o = find(r.s.arr("orders"), "order_sn", sn);
            if (o == null || !u.getString("member_id").equals(o.getString("member_id"))) {
                throw new Fail(1, "订单不存在");
            }
            if (o.getIntValue("order_state") != 10) {
                throw new Fail(100, "订单" + sn + "不是待付款状态");
            }
            orders.add(o);
        }
        return orders;
    }

    private static List<JSONObject> mine(JSONObject u, List<JSONObject> orders) {
        if (orders.isEmpty()) {
            throw new Fail(100, "没有待支付的订单");
        }
        for (JSONObject o : orders) {
            if (!u.getString("member_id").equals(o.getString("member_id"))) {
                throw new Fail(1, "订单不存在");
            }
        }
        return orders;
    }

    /** Checks the pay password, lowers the balance by the orders' total and marks them paid. */
    private static Object payWithBalance(Req r, List<JSONObject> orders, String payPassword) {
        JSONObject u = r.user();
        AccountApi.checkPayPassword(u, payPassword);
        BigDecimal total = BigDecimal.ZERO;
        Map<JSONObject, BigDecimal> credit = new java.util.IdentityHashMap<>();
        for (JSONObject o : orders) {
            credit.put(o, ErpApi.creditPart(u, o));
            total = total.add(money(o.getString("order_amount")).subtract(credit.get(o)));
        }
        BigDecimal balance = money(u.getString("balance"));
        if (balance.compareTo(total) < 0) {
            throw new Fail(103, "余额不足，请先充值");
        }
        u.put("balance", fmt(balance.subtract(total)));
        String tradeNo = "T" + r.s.nextId();
        JSONArray rows = new JSONArray();
        for (JSONObject o : orders) {
            rows.add(obj("outOrderSn", o.getString("order_sn"), "orderSrc", o.getString("store_name"),
                    "amount", fmt(money(o.getString("order_amount")).subtract(credit.get(o))), "refundId", ""));
            o.put("order_state", 20);
            o.put("payment_time", now());
            o.put("payment_code", "balance");
            log(o, "买家使用余额支付 ¥" + o.getString("order_amount"));
            if (credit.get(o).signum() > 0) {
                ErpApi.chargeToCredit(r.s, u, o, credit.get(o));
            }
        }
        MallServer.logBalance(u, "订单支付", total.negate(), "pay", tradeNo).put("orders", rows);
        arr(u, "payments").add(obj("trade_no", tradeNo, "amount", fmt(total), "time", now(), "paid", true, "payment_code", "balance"));
        return obj("trade_no", tradeNo, "pay_amount", fmt(total), "balance", u.getString("balance"));
    }

    private static Object payWays(Req r) {
        JSONObject u = r.user();
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : r.s.arr("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getString("pay_sn").equals(r.s("pay_sn")) && order.getIntValue("order_state") == 10) {
                orders.add(order);
            }
        }
        mine(u, orders);
        BigDecimal total = BigDecimal.ZERO;
        StringBuilder sns = new StringBuilder();
        for (JSONObject o : orders) {
            total = total.add(money(o.getString("order_amount")));
            sns.append(sns.length() == 0 ? "" : ",").append(o.getString("order_sn"));
        }
        JSONArray ways = new JSONArray();
        ways.add(obj("payment_code", "balance", "payment_name", "余额支付", "payment_icon", "{base}/img/balance.png",
                "payment_params", "pay_sn=" + r.s("pay_sn") + "&payment_code=balance"));
        return obj("pay_sn", r.s("pay_sn"), "pay_key", MallServer.md5(r.s("pay_sn")), "order_sn", sns.toString(), "order_amount", fmt(total),
                "balance", u.getString("balance"), "balance_pay_amount", fmt(total.min(money(u.getString("balance")))),
                "creditpay_pay_amount", "0.00", "payways", ways);
    }

    // ---- refunds ----------------------------------------------------------------------------------------

    private static Object refundable(Req r) {
        JSONObject o = order(r);
        int state = o.getIntValue("order_state");
        JSONArray goods = new JSONArray();
        for (Object g : o.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            int can = line.getIntValue("goods_num") - line.getIntValue("refunded_num");
            if (can > 0) {
                goods.add(obj("goodsId", line.getLongValue("goods_id"), "goodsName", line.getString("goods_name"),
                        "goodsImageUrl", line.getString("goods_image_url"), "goodsPrice", line.getString("goods_price"),
                        "goodsSpec", line.getString("goods_spec"), "canApplyNum", can));
            }
        }
        return obj("goods_list", goods, "is_daifa", false,
                "refund_tip", state == 20 || state == 30 || state == 40 ? "" : "该订单当前不能申请退款");
    }

    private static Object saveRefund(Req r) {
        JSONObject u = r.user();
        r.p.put("order_sn", r.any("orderSn", "order_sn"));
        JSONObject o = order(r);
        int state = o.getIntValue("order_state");
        if (state != 20 && state != 30 && state != 40) {
            throw new Fail(1, "该订单当前不能申请退款");
        }
        // editing (or applying again for) a refund of the order: it is changed in place
        JSONObject old = null;
        for (Object x : arr(u, "refunds")) {
            JSONObject f = (JSONObject) x;
            old = f.getString("order_sn").equals(o.getString("order_sn"))
                    && (f.getString("refund_sn").equals(r.s("refundOrderSn")) || f.getString("refund_id").equals(r.s("id"))) ? f : old;
        }
        if (old != null && old.getIntValue("state") == 2) {
            throw new Fail(1, "退款已完成，不能修改");
        }
        JSON goodsList = r.json(r.s("goodsList") != null ? "goodsList" : "goods_list");
        if (old != null && goodsList == null) {
            goodsList = new JSONArray();
            for (Object g : old.getJSONArray("goods_list")) {
                ((JSONArray) goodsList).add(obj("goods_id", ((JSONObject) g).getString("goods_id"), "apply_num", ((JSONObject) g).getIntValue("goods_num")));
            }
        }
        if (!(goodsList instanceof JSONArray) || ((JSONArray) goodsList).isEmpty()) {
            throw new Fail(1, "请选择退款商品");
        }
        BigDecimal amount = BigDecimal.ZERO;
        JSONArray goods = new JSONArray();
        for (Object g : (JSONArray) goodsList) {
            JSONObject want = (JSONObject) g;
            JSONObject line = find(o.getJSONArray("goods"), "goods_id", want.getString("goods_id"));
            int num = want.getIntValue("apply_num");
            JSONObject held = old == null || old.getIntValue("state") != 1 || line == null ? null
                    : find(old.getJSONArray("goods_list"), "goods_id", line.getString("goods_id"));
            int free = line == null ? 0 : line.getIntValue("goods_num") - line.getIntValue("refunded_num") + (held == null ? 0 : held.getIntValue("goods_num"));
            if (line == null || num <= 0 || num > free) {
                throw new Fail(1, "退款数量不正确");
            }
        }
        if (old != null && old.getIntValue("state") == 1) {
            for (Object g : old.getJSONArray("goods_list")) {
                JSONObject line = find(o.getJSONArray("goods"), "goods_id", ((JSONObject) g).getString("goods_id"));
                line.put("refunded_num", line.getIntValue("refunded_num") - ((JSONObject) g).getIntValue("goods_num"));
            }
        }
        for (Object g : (JSONArray) goodsList) {
            JSONObject want = (JSONObject) g;
            JSONObject line = find(o.getJSONArray("goods"), "goods_id", want.getString("goods_id"));
            int num = want.getIntValue("apply_num");
            line.put("refunded_num", line.getIntValue("refunded_num") + num);
            amount = amount.add(money(line.getString("goods_price")).multiply(new BigDecimal(num)));
            goods.add(obj("goods_id", line.get("goods_id"), "goods_name", line.getString("goods_name"), "goods_image", line.getString("goods_image_url"),
                    "goods_num", num, "goods_price", line.getString("goods_price"), "goods_spec", line.getString("goods_spec")));
        }
        long id = r.s.nextId();
        JSONObject a = o.getJSONObject("address");
        JSONObject refund = obj("refund_id", String.valueOf(id), "refund_sn", "RF" + id, "order_sn", o.getString("order_sn"),
                "store_id", o.getString("store_id"), "store_name", o.getString("store_name"), "refund_type", 1,
                "href", "apphref://RefundDetailActivity?refund_id=" + id,
                "state", 1, "state_text", "待商家处理", "refund_amount", fmt(amount), "refund_amount_message", "退款金额 ¥" + fmt(amount),
                "buyer_message", r.s("buyerMessage", ""), "reason_info", r.s("buyerMessage", ""), "pic_info", r.s("picInfo", ""),
                "express_id", r.s("expressId"), "invoice_no", r.s("invoiceNo"), "logistics_company", r.s("logisticsCompany"),
                "reciver_name", a.getString("true_name"), "reciver_phone", a.getString("mob_phone"),
                "add_time", MallServer.date(now()), "goods_list", goods, "logs", new JSONArray());
        if (old != null) {
            refundLog(old, old.getIntValue("state") == 1 ? "买家修改退款申请" : "买家重新申请退款");
            for (String k : new String[] {"refund_id", "refund_sn", "href", "add_time", "logs"}) {
                refund.put(k, old.get(k));
            }
            String[][] kept = {{"expressId", "express_id"}, {"invoiceNo", "invoice_no"}, {"logisticsCompany", "logistics_company"},
                    {"buyerMessage", "buyer_message"}, {"buyerMessage", "reason_info"}, {"picInfo", "pic_info"}};
            for (String[] k : kept) {
                if (r.s(k[0]) == null) {
                    refund.put(k[1], old.get(k[1]));
                }
            }
            old.putAll(refund);
            return obj("refund_sn", old.getString("refund_sn"), "refund_id", old.getString("refund_id"));
        }
        refundLog(refund, "买家提交退款申请");
        arr(u, "refunds").add(0, refund);
        log(o, "买家申请退款 " + refund.getString("refund_sn"));
        return obj("refund_sn", refund.getString("refund_sn"), "refund_id", refund.getString("refund_id"));
    }

    private static JSONObject refund(Req r, String id) {
        for (Object o : arr(r.user(), "refunds")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("refund_id").equals(id) || f.getString("refund_sn").equals(id)) {
                return f;
            }
        }
        throw new Fail(1, "退款单不存在");
    }

    private static void refundLog(JSONObject refund, String msg) {
        refund.getJSONArray("logs").add(0, obj("log_msg", msg, "add_time", MallServer.date(now())));
    }

    static void approveRefund(MallServer s, String refundSn) {
        for (Object uo : s.arr("users")) {
            JSONObject u = (JSONObject) uo;
            JSONObject f = find(arr(u, "refunds"), "refund_sn", refundSn);
            if (f != null && f.getIntValue("state") == 1) {
                f.put("state", 2);
                f.put("state_text", "退款成功");
                u.put("balance", fmt(money(u.getString("balance")).add(money(f.getString("refund_amount")))));
                MallServer.logBalance(u, "订单退款", money(f.getString("refund_amount")), "refund", f.getString("refund_sn")).put("orders",
                        new JSONArray().fluentAdd(obj("outOrderSn", f.getString("order_sn"), "orderSrc", f.getString("store_name"),
                                "amount", f.getString("refund_amount"), "refundId", f.getString("refund_id"))));
                refundLog(f, "商家同意退款，¥" + f.getString("refund_amount") + " 已退回余额");
                return;
            }
        }
        throw new IllegalStateException("no pending refund " + refundSn);
    }
}
