/*
 * Part of the backend replacement for local runs and tests (stubs/backend): the rest of the mall -
 * articles, comments, complaints, consults, live goods, rankings, ads, specials, new goods, store extras,
 * drop-shipping (DaiFa member_buy and freight), the ERP e-stores and their synced orders, after-sale
 * goods, and credit payment (creditPay contracts and bills).
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubs.backend.MallServer.Fail;
import stubs.backend.MallServer.Paged;
import stubs.backend.MallServer.Req;

import static stubs.backend.MallServer.arr;
import static stubs.backend.MallServer.find;
import static stubs.backend.MallServer.fmt;
import static stubs.backend.MallServer.money;
import static stubs.backend.MallServer.now;
import static stubs.backend.MallServer.obj;

final class ExtraApi {
    private static final String[][] MESSAGE_TYPES = {{"system", "系统消息"}, {"order", "订单消息"}, {"refund", "退款消息"}};

    private ExtraApi() {
    }

    static void register(MallServer s) {
        // articles
        s.route("/api/article/categories", r -> s.arr("article_classes"));
        s.route("/api/article/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : s.arr("articles")) {
                JSONObject a = (JSONObject) o;
                if ((r.s("ac_id", "").isEmpty() || r.s("ac_id").equals(a.getString("ac_id")))
                        && a.getString("article_title").contains(r.s("keyword", ""))) {
                    list.add(article(r, a));
                }
            }
            return new Paged(list, r.i("curpage", 1), 10);
        });
        s.route("/api/article/detail", r -> {
            JSONObject a = article(s, r.s("article_id"));
            a.put("browse", a.getIntValue("browse") + 1);
            return article(r, a);
        });
        s.route("/api/article/like", r -> like(r, true));
        s.route("/api/article/unlike", r -> like(r, false));
        // comments, complaints, consults
        s.route("/v1/comment/goods/:goods_id", r -> {
            String common = ShopApi.common(s, r.s("goods_id")).getString("goods_commonid");
            List<Object> list = new ArrayList<>();
            for (Object o : s.arr("comments")) {
                if (common.equals(((JSONObject) o).getString("goods_commonid"))) {
                    list.add(o);
                }
            }
            return new Paged(list, r.i("curpage", 1), r.i("page", 10));
        });
        s.route("/v1/comment/mine", r -> {
            String name = r.user().getString("member_name");
            List<Object> list = new ArrayList<>();
            for (Object o : s.arr("comments")) {
                if (name.equals(((JSONObject) o).getString("geval_frommembername"))) {
                    list.add(o);
                }
            }
            return new Paged(list, r.i("curpage", 1), r.i("page", 10));
        });
        s.route("/api/complaint/types", r -> s.db.getJSONObject("complaint_types"));
        s.route("/api/complaint/add", r -> {
            JSONObject u = r.user();
            String type = r.need("complaint_type", "投诉类型");
            if (!s.db.getJSONObject("complaint_types").containsKey(type)) {
                throw new Fail(1, "投诉类型不正确");
            }
            arr(u, "complaints").add(0, obj("complaint_type", type, "feedback_type", r.s("feedback_type"), "content", r.need("content", "投诉内容"),
                    "image", r.s("image"), "ftime", MallServer.date(now()), "status", "0", "log", null));
            return null;
        });
        s.route("/api/complaint/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : arr(r.user(), "complaints")) {
                JSONObject c = (JSONObject) o;
                if ((r.s("status", "").isEmpty() || r.s("status").equals(c.getString("status")))
                        && (r.s("feedback_type", "").isEmpty() || r.s("feedback_type").equals(c.getString("feedback_type")))) {
                    list.add(c);
                }
            }
            return obj("data", new Paged(list, r.i("page", 1), r.i("size", 10)).list);
        });
        s.route("/api/mall_consult/add", r -> {
            arr(r.user(), "consults").add(0, obj("mc_content", r.need("mc_content", "咨询内容"), "mc_reply", "", "time", now()));
            return null;
        });
        s.route("/api/mall_consult/list", r -> new Paged(arr(r.user(), "consults"), r.i("curpage", 1), r.i("page", 10)));
        // goods lists, ads, rankings, specials
        s.route("/api/goods/aweek_category", r -> obj("category_list", categories(s, r.s("gc_id", "0"))));
        s.route("/api/goods/aweek_new", r -> newGoods(r, "add_time"));
        s.route("/api/goods/aweek_hot", r -> newGoods(r, "sales"));
        s.route("/api/goods/new_goods_list", r -> {
            // the filter's tags: 专票 sends invoice_type 1, 普票 2 (goods of type 4 offer both), 送货上门 is_car 1; "" narrows nothing
            String invoice = r.s("invoice_type", "");
            String car = r.s("is_car", "");
            List<Object> list = new ArrayList<>();
            for (Object o : goods(r, "add_time")) {
                JSONObject g = (JSONObject) o;
                int type = g.getIntValue("invoice_type");
                if ((invoice.isEmpty() || invoice.equals(String.valueOf(type)) || type == 4) && (car.isEmpty() || car.equals(g.getString("is_car")))) {
                    g.put("date_tag", dateTag(g.getLongValue("goods_addtime")));
                    list.add(g);
                }
            }
            int size = r.i("size", 20);
            Paged p = new Paged(list, r.i("page", 1), size);
            return obj("data", p.list, "total", list.size(), "current_page", r.i("page", 1), "per_page", String.valueOf(size),
                    "last_page", (list.size() + size - 1) / size, "now_time", now(), "short_total_count", String.valueOf(list.size()));
        });
        s.route("/api/goods_search/nav_list", r -> obj("cates", tree(s, "0")));
        s.route("/v1/goods/detail/:goods_id", ShopApi::detail);
        s.route("/v1/goods/switchspecs/:goods_id", ShopApi::detail);
        s.route("/v1/goods/specsnew/:goods_id", r -> obj("spec", ShopApi.specs(ShopApi.common(s, r.s("goods_id")), false)));
        s.route("/v1/goods/video/playtimes", r -> count(s, "video_id", r.s("video_id"), "play_times"));
        s.route("/v1/goods/video/downloadtimes", r -> count(s, "video_id", r.s("video_id"), "download_times"));
        s.route("/api/search/search_by_image", ExtraApi::searchByImage);
        s.route("/api/feedback/do_feedback", r -> {
            s.arr("feedbacks").add(obj("member_id", r.user().getString("member_id"), "content", r.any("content", "feedback_content"),
                    "goods_id", r.s("goods_id"), "time", now()));
            return null;
        });
        s.route("/api/member/favorite/get_store_new_goods_list_optimized", r -> {
            JSONObject u = r.user();
            List<Object> list = new ArrayList<>();
            for (Object o : goods(r, "add_time")) {
                JSONObject g = (JSONObject) o;
                if (ShopApi.isFavorite(u, "store", g.getString("store_id"))) {
                    list.add(obj("fav_id", g.getString("goods_id"), "fav_name", g.getString("goods_name"), "fav_subname", g.getString("store_name"),
                            "fav_image", g.getString("goods_image_url"), "goods_price", g.getString("goods_price"), "href", g.getString("href")));
                }
            }
            return new Paged(list, r.i("page", 1), r.i("page_size", 10));
        });
        s.route("/api/goods_detail/mobile_download_material", r -> {
            JSONObject c = ShopApi.common(s, r.need("goods_commonid", "商品"));
            JSONArray colors = new JSONArray();
            for (Object o : c.getJSONArray("colors")) {
                JSONObject v = (JSONObject) o;
                colors.add(obj("color_name", v.getString("sp_value"), "color_image", JSON.parseArray("[\"" + v.getString("sp_image") + "\"]")));
            }
            JSONArray videos = new JSONArray();
            for (Object o : s.arr("videos")) {
                JSONObject v = (JSONObject) o;
                if (c.getString("goods_commonid").equals(v.getString("goods_commonid"))) {
                    videos.add(obj("video_id", v.getIntValue("video_id"), "video_url", v.getString("video_url"),
                            "video_cover_url", v.getString("video_cover_url")));
                }
            }
            return MallCipher.seal(obj("goods_images_data", colors, "info_image_data",
                    JSON.parseArray("[{\"info_name\":\"详情图\",\"info_image\":" + c.getJSONArray("images").toJSONString() + "}]"),
                    "video_data", videos), r.base());
        });
        s.route("/api/adv/rec_adv_list", ExtraApi::recAdv);
        s.route("/api/adv/rec_adv_list_new", ExtraApi::recAdv);
        s.route("/api/adv/adv_list", r -> {
            if ("index.todaynew.app".equals(r.s("keyword")) || "index.weekhot.app".equals(r.s("keyword"))) {
                return obj("adv_list", topStores(r, "index.todaynew.app".equals(r.s("keyword")) ? "add_time" : "sales"));
            }
            JSONArray list = new JSONArray();
            for (Object o : s.db.getJSONObject("home").getJSONArray("banners")) {
                JSONObject b = (JSONObject) o;
                list.add(obj("adv_id", b.getString("adv_id"), "adv_title", "", "adv_content", obj("adv_pic_src", b.getString("imgUrl"),
                        "adv_pic_url", b.getString("href"), "goods_list", new JSONArray())));
            }
            return obj("adv_list", list);
        });
        s.route("/v1/fragment/appad", r -> s.arr("app_packets"));
        s.route("/api/icon/get_icon", r -> obj("list", s.db.getJSONObject("home").getJSONArray("navigation")));
        s.route("/api/icon/inc_icon_click_num", r -> {
            JSONObject n = find(s.db.getJSONObject("home").getJSONArray("navigation"), "id", r.need("id", "图标"));
            if (n == null) {
                throw new Fail(1, "图标不存在");
            }
            n.put("clicks", n.getIntValue("clicks") + 1);
            return null;
        });
        s.route("/api/active/get_hot_keywords_adv", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.arr("categories")) {
                JSONObject c = (JSONObject) o;
                list.add(obj("desc", c.getString("gc_name"), "pic", c.getString("image"), "url", "apphref://GoodsListActivity?param_gcid=" + c.getString("gc_id"), "goods_ids", ""));
            }
            return list;
        });
        s.route("/api/goods_rank/get_rank_list", ExtraApi::rankList);
        s.route("/api/goods_rank/rank_goods_use_data", r -> {
            JSONObject c = ShopApi.common(s, r.need("goods_commonid", "商品"));
            c.put("views", c.getIntValue("views") + 1);
            return null;
        });
        s.route("/api/goods_rank/add_rank_store", r -> {
            ShopApi.addFavorite(s, r.user(), "store", r.need("store_id", "店铺"));
            return null;
        });
        s.route("/v1/tracking/addBpLog", r -> {
            s.arr("tracking").add(new JSONObject(new java.util.HashMap<>(r.p)));
            return null;
        });
        s.route("/v1/special/fabric", r -> obj("bannerheight", "300", "banners", s.db.getJSONObject("home").getJSONArray("banners"),
                "store_navigation", s.db.getJSONObject("home").getJSONArray("navigation"), "specials", specials(r, null)));
        s.route("/v1/special/list", r -> specials(r, r.s("store_id")));
        s.route("/api/live/active_site_info", r -> {
            List<String> words = new ArrayList<>();
            for (Object k : s.db.getJSONObject("home").getJSONArray("hot_keywords")) {
                words.add(String.valueOf(k));
            }
            return obj("keywords", String.join(",", words));
        });
        s.route("/api/live/contract_goods", r -> {
            // order 1-4: recommended (sales), market popularity (views), new, price; order_type asc or desc
            String by = new String[]{"sales", "views", "add_time", "goods_price"}[Math.max(1, Math.min(4, r.i("order", 1))) - 1];
            List<Object> hits = new ArrayList<>();
            for (Object o : goods(r, by)) {
                hits.add(obj("_source", o));
            }
            if ("asc".equals(r.s("order_type", "desc"))) {
                Collections.reverse(hits);
            }
            return obj("active_name", "直播好货", "hits", new Paged(hits, r.i("page", 1), r.i("size", 20)).list);
        });
        // stores
        s.route("/v1/store/shoplist", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : s.arr("stores")) {
                if (((JSONObject) o).getString("store_name").contains(r.s("keyword", ""))) {
                    list.add(o);
                }
            }
            Paged p = new Paged(list, r.i("curpage", 1), r.i("page", 10));
            return obj("store_list", p.list, "hasmore", p.more);
        });
        s.route("/v1/store/filters", r -> {
            JSONArray items = new JSONArray();
            for (Object o : tree(s, "0")) {
                items.add(obj("key", ((JSONObject) o).getString("gc_name"), "value", ((JSONObject) o).getString("gc_id")));
            }
            // each filter and choice: key is the label shown, value the parameter (name, then value) the store list takes
            return JSONArray.parseArray("[]").fluentAdd(obj("key", "主营类目", "value", "gc_id", "isMultiple", 0, "subitems", items));
        });
        s.route("/api/store/business_info", r -> {
            JSONObject st = ShopApi.store(s, r.need("store_id", "店铺"));
            return obj("content", st.getString("store_name") + " " + st.getString("store_address"), "icon", st.getString("store_avatar"),
                    "image", st.getString("business_licence"));
        });
        // drop-shipping (DaiFa)
        s.route("/mobile/index.php/member_index/:op", r -> {
            JSONObject u = r.user();
            return obj("available_predeposit", u.getString("balance"), "freeze_predeposit", MallServer.fmt(money(u.getString("frozen"))),
                    "member_name", u.getString("member_name"));
        });
        s.route("/mobile/index.php/member_buy/:op", ExtraApi::memberBuy);
        s.route("/mobile/index.php/goods/:op", r -> {
            String name = "search_" + s.nextId() + ".jpg";
            if (r.files.isEmpty()) {
                throw new Fail(1, "请选择图片");
            }
            s.uploads.put(name, r.files.values().iterator().next());
            // the app reads this answer as a bare array of addresses, not in the envelope
            return new MallServer.Raw("application/json; charset=utf-8",
                    JSON.toJSONBytes(JSONArray.parseArray("[]").fluentAdd("{base}/upload/" + name)));
        });
        s.route("/v1/daifa/information", r -> obj("contact_list", JSON.parseArray("[{\"icon\":\"{base}/img/df_phone.png\",\"title\":\"代发客服电话\",\"value\":\"020-88880000\"},"
                + "{\"icon\":\"{base}/img/df_qq.png\",\"title\":\"代发客服QQ\",\"value\":\"10000\"}]")));
        s.route("/v1/fragment/knowAddress/:type", r -> knowAddress(r));
        s.route("/api/order/get_erp_transport_and_cost", r -> obj("data", obj("erp_transport_list", freight(r))));
        s.route("/v1/logistics/erpList", ExtraApi::freight);
        s.route("/api/goods/get_gift_packet", r -> daifaGifts(s));
        s.route("/api/df_store_list", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.arr("stores")) {
                JSONObject st = (JSONObject) o;
                if (st.getString("store_name").contains(r.s("store_name", ""))) {
                    list.add(obj("df_store_id", st.getString("store_id"), "store_name", st.getString("store_name")));
                }
            }
            return obj("data", list);
        });
        s.route("/api/order/check_dy_order_no", r -> {
            JSONObject o = find(s.arr("orders"), "order_sn", r.need("order_sn", "订单号"));
            if (o == null || !o.getString("member_id").equals(r.user().getString("member_id"))) {
                throw new Fail(1, "订单不存在");
            }
            String dy = r.need("dy_order_no", "抖音订单号");
            for (Object x : s.arr("orders")) {
                if (x != o && dy.equals(((JSONObject) x).getString("face_bill_order_sn"))) {
                    throw new Fail(1, "该抖音订单号已被使用");
                }
            }
            o.put("face_bill_order_sn", dy);
            return null;
        });
        s.route("/v1/area/list", r -> {
            JSONObject names = new JSONObject(true);
            JSONObject lists = new JSONObject(true);
            areaIndex(s.arr("areas"), "0", names, lists);
            return obj("arae_name", names, "area_list", lists);
        });
        s.route("/v1/member/message/type", r -> {
            JSONObject u = r.user();
            JSONArray types = new JSONArray();
            for (String[] t : MESSAGE_TYPES) {
                int unread = 0;
                for (Object o : arr(u, "messages")) {
                    JSONObject m = (JSONObject) o;
                    unread += t[0].equals(m.getString("type")) && m.getIntValue("is_read") == 0 ? 1 : 0;
                }
                types.add(obj("title", t[1], "num", String.valueOf(unread), "href", "{base}/message/" + t[0],
                        "icon", "{base}/img/msg_" + t[0] + ".png", "fontcolor", "#333333"));
            }
            return types;
        });
        // the page a category's href opens (the web screen adds the user's key): its messages, newest first, now read
        s.route("/message/:type", r -> {
            String title = "";
            for (String[] t : MESSAGE_TYPES) {
                title = t[0].equals(r.s("type")) ? t[1] : title;
            }
            List<Object> list = AccountApi.byState(arr(r.user(), "messages"), "type", r.s("type"));
            list.sort(Comparator.comparingLong((Object m) -> ((JSONObject) m).getLongValue("add_time")).reversed());
            StringBuilder html = new StringBuilder();
            for (Object o : list) {
                JSONObject m = (JSONObject) o;
                html.append("<h4>").append(escapeHtml(m.getString("title"))).append("</h4><p>").append(escapeHtml(m.getString("content")))
                        .append("</p><p>").append(MallServer.date(m.getLongValue("add_time"))).append("</p><hr>");
                m.put("is_read", 1);
            }
            html.append(list.isEmpty() ? "<p>暂无消息</p>" : "");
            return MallServer.page(title, html.toString());
        });
        // after-sales (ERP refund views)
        s.route("/v1/refund/erpRefund/detail", r -> {
            for (Object o : arr(r.user(), "refunds")) {
                if (((JSONObject) o).getString("refund_sn").equals(r.s("refundOrderSn"))) {
                    JSONObject d = erpRefund((JSONObject) o);
                    d.put("refundOrderGoodsViewVOList", d.remove("refundOrderGoodsList"));
                    return obj("data", d);
                }
            }
            throw new Fail(1, "退款单不存在");
        });
        s.route("/v1/refund/erpRdGoods/pageList", r -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject g : returnedGoods(r.user())) {
                boolean hit = true;
                for (String k : new String[] {"store_name", "goods_name", "refund_sn", "unique_code", "order_sn"}) {
                    hit &= r.s(k, "").isEmpty() || g.getString(k).contains(r.s(k));
                }
                if (hit) {
                    list.add(g);
                }
            }
            return obj("data", new Paged(list, r.i("page", 1), r.i("per_page", 10)).list);
        });
        s.route("/v1/refund/erpRdGoods/:uniqueCode", r -> {
            for (JSONObject g : returnedGoods(r.user())) {
                if (g.getString("uniqueCode").equals(r.s("uniqueCode"))) {
                    g.put("state_cn", g.get("stateCn"));
                    g.put("type_cn", g.get("typeCn"));
                    return g;
                }
            }
            throw new Fail(1, "退货商品不存在");
        });
        // distribution to e-stores: the price range of a goods (ShopApi answers the distribution list)
        s.route("/api/fast_upload/auto_distribute/get_goods_data", r -> {
            JSONObject c = ShopApi.common(s, r.need("goods_common_id", "商品"));
            BigDecimal min = null;
            BigDecimal max = null;
            for (Object o : c.getJSONArray("skus")) {
                BigDecimal p = ShopApi.price(c, (JSONObject) o);
                min = min == null || p.compareTo(min) < 0 ? p : min;
                max = max == null || p.compareTo(max) > 0 ? p : max;
            }
            return obj("goods_commonid", c.getIntValue("goods_commonid"), "goods_id", c.getJSONArray("skus").getJSONObject(0).getIntValue("goods_id"),
                    "min_price", fmt(min), "max_price", fmt(max));
        });
        // account extras
        s.route("/v1/member/chongzhi/cardlist", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : arr(r.user(), "balance_logs")) {
                if ("recharge".equals(((JSONObject) o).getString("type"))) {
                    list.add(o);
                }
            }
            return obj("list", new Paged(list, r.i("curpage", 1), r.i("page", 10)).list);
        });
        s.route("/v1/login/fastlogin", r -> {
            String member = r.s.sessions.get(r.need("token", "登录凭证"));
            if (member == null || !member.equals(r.s("userid"))) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return obj("key", r.s.newSession(r.s.userById(member)));
        });
        s.route("/api/scan_login", r -> {
            s.db.put("scan_login_" + r.need("scan_unique_code", "二维码"), r.user().getString("member_id"));
            return null;
        });
        ErpApi.register(s);
    }

    // ---- helpers -----------------------------------------------------------------------------------

    /** A goods line carrying the field names of every list model that shows goods. */
    static JSONObject goodsItem(MallServer s, JSONObject c) {
        JSONObject g = ShopApi.listItem(s, c);
        String store = g.getJSONObject("storeinfo").getString("store_name");
        g.putAll(obj("store_name", store, "goods_addtime", c.getLongValue("add_time"), "spu_name", c.getString("goods_name"),
                "sku_id", g.getString("goods_id"), "sku_name", c.getString("goods_name"), "sku_image", g.getString("goods_image_url"),
                "sku_price", c.getString("goods_price"), "spu_click", c.getString("views"), "type", "new", "tags", new JSONArray(),
                "gc_id", c.getString("gc_id"), "goodsId", g.getString("goods_id"), "goodsName", c.getString("goods_name"),
                "goodsImage", g.getString("goods_image_url"), "goodsPrice", c.getString("goods_price"), "storeId", c.getString("store_id"),
                "storeName", store, "invoice_type", c.getIntValue("invoice_type"),
                "invoice_zp", c.getString("invoice_zp"), "invoice_pp", c.getString("invoice_pp"), "is_car", c.getIntValue("is_car")));
        return g;
    }

    /**
     * Image search: on-sale goods with a picture whose mean colour is near that of the picture at
     * encodeImageUrl (one of this server's images or uploads), closest first.
     */
    private static Object searchByImage(Req r) throws Exception {
        int[] wanted = meanColour(r.s, r.need("encodeImageUrl", "图片"));
        if (wanted == null) {
            throw new Fail(1, "图片地址无效");
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object o : r.s.arr("goods")) {
            JSONObject c = (JSONObject) o;
            List<String> pictures = new ArrayList<>(c.getJSONArray("images").toJavaList(String.class));
            for (Object v : c.getJSONArray("colors")) {
                pictures.add(((JSONObject) v).getString("sp_image"));
            }
            double best = Double.MAX_VALUE;
            for (String url : pictures) {
                int[] mean = meanColour(r.s, url);
                if (mean != null) {
                    best = Math.min(best, Math.sqrt(Math.pow(mean[0] - wanted[0], 2) + Math.pow(mean[1] - wanted[1], 2)
                            + Math.pow(mean[2] - wanted[2], 2)));
                }
            }
            if (ShopApi.state(r.s, c) == 1 && best <= 48) {
                JSONObject item = goodsItem(r.s, c);
                item.put("score", Math.round((1 - best / 442) * 1000) / 1000.0);
                found.add(item);
            }
        }
        found.sort(Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("score")).reversed());
        return obj("goods_list", found);
    }

    /** Mean RGB of a picture served here ("/img/<name>" or "/upload/<name>"), or null for any other address. */
    private static int[] meanColour(MallServer s, String url) throws java.io.IOException {
        String path = url.replaceFirst("^[a-z]+://[^/]*|^\\{base\\}", "").split("\\?")[0];
        byte[] bytes = path.startsWith("/img/") ? MallServer.image(path.substring(5), 1)
                : path.startsWith("/upload/") ? s.uploads.get(path.substring(8)) : null;
        java.awt.image.BufferedImage img = bytes == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        if (img == null) {
            return null;
        }
        long[] sum = new long[3];
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                sum[0] += rgb >> 16 & 0xFF;
                sum[1] += rgb >> 8 & 0xFF;
                sum[2] += rgb & 0xFF;
            }
        }
        long n = (long) img.getWidth() * img.getHeight();
        return new int[]{(int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n)};
    }

    /** Text as it reads in HTML. */
    static String escapeHtml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The day goods were added, as the new-goods list shows it before "上新": 今日, 昨日 or the month and day. */
    static String dateTag(long addTime) {
        String day = MallServer.date(addTime).substring(0, 10);
        if (day.equals(MallServer.date(now()).substring(0, 10))) {
            return "今日";
        }
        if (day.equals(MallServer.date(now() - 86400).substring(0, 10))) {
            return "昨日";
        }
        return Integer.parseInt(day.substring(5, 7)) + "月" + Integer.parseInt(day.substring(8)) + "日";
    }

    /** On-sale goods, filtered by gc_id/keyword, newest or best-selling first. */
    static List<Object> goods(Req r, String order) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : r.s.arr("goods")) {
            JSONObject c = (JSONObject) o;
            if (ShopApi.state(r.s, c) == 1 && c.getString("goods_name").contains(r.s("keyword", ""))
                    && (r.s("gc_id", "").isEmpty() || "0".equals(r.s("gc_id")) || ShopApi.inCategory(r.s, c.getString("gc_id"), r.s("gc_id")))) {
                all.add(c);
            }
        }
        all.sort(Comparator.comparingDouble((JSONObject c) -> c.getDoubleValue(order)).reversed());
        List<Object> list = new ArrayList<>();
        for (JSONObject c : all) {
            list.add(goodsItem(r.s, c));
        }
        return list;
    }

    /**
     * The one-week TOP tab's adverts: a store each, in the order of its goods (newest or best-selling first); each
     * opens its store and holds its goods in that order, their pictures by file name in the store's image folder.
     */
    private static JSONArray topStores(Req r, String order) {
        // the keyword names the advert's place, not goods to look for
        r.p.remove("keyword");
        JSONArray adverts = new JSONArray();
        for (Object o : goods(r, order)) {
            JSONObject g = (JSONObject) o;
            JSONObject adv = find(adverts, "adv_id", g.getString("store_id"));
            if (adv == null) {
                adv = obj("adv_id", g.getString("store_id"), "adv_title", g.getString("store_name"),
                        "adv_content", obj("adv_pic_url", "apphref://StoreDetailActivity?param_storeid=" + g.getString("store_id"), "goods_list", new JSONArray()));
                adverts.add(adv);
            }
            String image = g.getString("goods_image_url");
            adv.getJSONObject("adv_content").getJSONArray("goods_list").add(obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"),
                    "goods_image", image.substring(image.lastIndexOf('/') + 1), "store_id", g.getString("store_id")));
        }
        return adverts;
    }

    /** One-week goods within minprice..maxprice, sorted by the app's orderkey (its column names) and order asc/desc, else by the route's own order. */
    private static Object newGoods(Req r, String order) {
        String key = r.s("orderkey", "");
        String by = key.endsWith("goods_price") ? "goods_price" : key.endsWith("common_click") ? "views"
                : key.endsWith("goods_addtime") ? "add_time" : "num".equals(key) ? "sales" : order;
        Predicate<BigDecimal> inPriceRange = ShopApi.priceRange(r);
        List<Object> list = new ArrayList<>();
        for (Object o : goods(r, by)) {
            if (inPriceRange.test(money(((JSONObject) o).getString("goods_price")))) {
                list.add(o);
            }
        }
        if ("asc".equals(r.s("order"))) {
            Collections.reverse(list);
        }
        return obj("data", new Paged(list, r.i("page", r.i("curpage", 1)), r.i("size", r.i("page_size", 20))).list, "total", list.size(), "now_time", now());
    }

    private static JSONArray categories(MallServer s, String parent) {
        JSONArray list = new JSONArray();
        for (Object o : s.arr("categories")) {
            JSONObject c = (JSONObject) o;
            if (parent.equals(c.getString("gc_parent_id"))) {
                list.add(obj("gc_id", c.getString("gc_id"), "gc_name", c.getString("gc_name")));
            }
        }
        return list;
    }

    private static JSONArray tree(MallServer s, String parent) {
        JSONArray list = categories(s, parent);
        for (Object o : list) {
            ((JSONObject) o).put("children", tree(s, ((JSONObject) o).getString("gc_id")));
        }
        return list;
    }

    private static JSONObject article(MallServer s, String id) {
        JSONObject a = find(s.arr("articles"), "article_id", id);
        if (a == null) {
            throw new Fail(1, "文章不存在");
        }
        return a;
    }

    private static JSONObject article(Req r, JSONObject a) {
        JSONObject out = (JSONObject) a.clone();
        JSONObject u = null;
        try {
            u = r.user();
        } catch (Fail f) {
            // not logged in: nothing liked
        }
        out.put("islike", u != null && arr(u, "liked_articles").contains(a.getString("article_id")) ? 1 : 0);
        return out;
    }

    private static Object like(Req r, boolean like) {
        JSONObject a = article(r.s, r.s("article_id"));
        JSONArray liked = arr(r.user(), "liked_articles");
        boolean had = liked.contains(a.getString("article_id"));
        if (like == had) {
            throw new Fail(1, like ? "已点赞" : "尚未点赞");
        }
        if (like) {
            liked.add(a.getString("article_id"));
        } else {
            liked.remove(a.getString("article_id"));
        }
        a.put("likes", a.getIntValue("likes") + (like ? 1 : -1));
        return null;
    }

    private static Object count(MallServer s, String field, String id, String counter) {
        JSONObject v = find(s.arr("videos"), field, id);
        if (v == null) {
            throw new Fail(1, "视频不存在");
        }
        v.put(counter, v.getIntValue(counter) + 1);
        return null;
    }

    private static Object recAdv(Req r) {
        JSONArray body = new JSONArray();
        for (Object o : r.s.db.getJSONObject("home").getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            body.add(obj("image", b.getString("imgUrl"), "url", b.getString("href"), "rec_item_id", b.getString("adv_id")));
        }
        return obj("content", obj("body", body));
    }

    private static Object rankList(Req r) {
        MallServer s = r.s;
        String by = "2".equals(r.s("rank_type")) ? "views" : "sales";
        List<Object> goods = goods(r, by);
        JSONArray data = new JSONArray();
        JSONObject u = null;
        try {
            u = r.user();
        } catch (Fail f) {
            // anonymous ranking
        }
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = (JSONObject) goods.get(i);
            JSONObject c = ShopApi.common(s, g.getString("goods_id"));
            JSONObject gc = find(s.arr("categories"), "gc_id", c.getString("gc_id"));
            data.add(obj("rank_id", i + 1, "ranking", i + 1, "goods_id", g.getLongValue("goods_id"), "goods_commonid", c.getLongValue("goods_commonid"),
                    "goods_name", g.getString("goods_name"), "goods_image", g.getString("goods_image_url"), "goods_price", g.getString("goods_price"),
                    "gc_id", c.getLongValue("gc_id"), "gc_name", gc == null ? "" : gc.getString("gc_name"), "score", c.getIntValue(by),
                    "rank_type", r.i("rank_type", 1), "type", r.i("type", 1), "date", MallServer.date(now()).substring(0, 10),
                    "is_collect", u != null && ShopApi.isFavorite(u, "goods", c.getString("goods_commonid")) ? 1 : 0));
        }
        return obj("data", data, "gc_data", categories(s, "0"));
    }

    /** One special: a two-column goods grid (template 100, drawn only with a margintop) of the store's goods or all goods. */
    private static JSONArray specials(Req r, String storeId) {
        JSONArray items = new JSONArray();
        for (Object o : goods(r, "sales")) {
            JSONObject g = (JSONObject) o;
            if (storeId == null || storeId.equals(g.getString("store_id"))) {
                items.add(obj("imageurl", g.getString("goods_image_url"), "href", g.getString("href"), "goodsname", g.getString("goods_name"),
                        "goodsprice", g.getString("goods_price"), "title", g.getString("goods_name")));
            }
        }
        return JSONArray.parseArray("[]").fluentAdd(obj("templatetype", "100", "title", "热销面料", "specialitems", items, "rowheight", "200", "margintop", "0"));
    }

    /** Freight choices for a weight (kg) to an area: the express list of the seed. */
    private static JSONArray freight(Req r) {
        BigDecimal weight = money(r.s("weight", "1")).max(new BigDecimal("1"));
        JSONArray list = new JSONArray();
        for (Object o : r.s.arr("express")) {
            JSONObject e = (JSONObject) o;
            BigDecimal fee = money(e.getString("first")).add(money(e.getString("extra")).multiply(weight.subtract(BigDecimal.ONE)
                    .setScale(0, java.math.RoundingMode.UP)));
            list.add(obj("expressNetworkId", e.getString("shipping_express_id"), "express_name", e.getString("express_type"), "postMoney", fee));
        }
        return list;
    }

    private static Object knowAddress(Req r) throws Exception {
        String text = r.need("addressinfo", "地址");
        JSONObject parsed = (JSONObject) JSON.toJSON(r.s.dispatchTo("/zjf-pays/openAccountV3/addressParse", r, "address", text));
        String phone = null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        if (m.find()) {
            phone = m.group();
        }
        String name = text.replace(phone == null ? "" : phone, " ").trim().split("[\\s,，]+")[0];
        return obj("username", name, "phone", phone, "detail", parsed.getString("detail").replace(name, "").replace(phone == null ? "\u0000" : phone, "").trim(),
                "pca", obj("provice", obj("area_id", parsed.getString("provinceCode"), "area_name", parsed.getString("provinceName")),
                        "city", obj("area_id", parsed.getString("cityCode"), "area_name", parsed.getString("cityName")),
                        "area", obj("area_id", parsed.getString("countyCode"), "area_name", parsed.getString("countyName"))));
    }

    private static void areaIndex(JSONArray level, String parent, JSONObject names, JSONObject lists) {
        JSONArray ids = new JSONArray();
        for (Object o : level) {
            JSONObject a = (JSONObject) o;
            names.put(a.getString("id"), a.getString("name"));
            ids.add(a.getString("id"));
            if (a.getJSONArray("subList") != null) {
                areaIndex(a.getJSONArray("subList"), a.getString("id"), names, lists);
            }
        }
        lists.put(parent, ids);
    }

    /** DaiFa member_buy: the op names the action. */
    private static Object memberBuy(Req r) {
        MallServer s = r.s;
        String op = r.s("op");
        if ("search_brand".equals(op)) {
            JSONArray list = new JSONArray();
            for (Object o : s.arr("stores")) {
                JSONObject st = (JSONObject) o;
                if (st.getString("store_name").contains(r.s("text", ""))) {
                    list.add(obj("id", st.getString("store_id"), "store_id", st.getString("store_id"), "df_store_id", st.getString("store_id"),
                            "store_name", st.getString("store_name"), "store_phone", st.getString("store_phone"), "store_qq", st.getString("store_qq"),
                            "store_zy", st.getString("store_zy"), "store_area_info", st.getString("store_address"), "is_buy", 0));
                }
            }
            return list;
        }
        if ("get_express".equals(op) || r.s("totalweight") != null) {
            r.p.put("weight", r.s("totalweight"));
            JSONArray list = new JSONArray();
            for (Object o : freight(r)) {
                JSONObject e = (JSONObject) o;
                list.add(obj("title", e.getString("express_name"), "price", fmt(e.getBigDecimal("postMoney")), "description", "预计2-3天送达"));
            }
            return list;
        }
        if ("upload_img".equals(op) || !r.files.isEmpty()) {
            String name = "daifa_" + s.nextId() + ".jpg";
            s.uploads.put(name, r.files.values().iterator().next());
            return obj("file_name", name, "file_url", "{base}/upload/" + name, "origin_file_name", r.s("name"));
        }
        if ("buy_daifa".equals(op)) {
            return buyDaifa(r);
        }
        if (op != null && op.contains("gift")) {
            return daifaGifts(s);
        }
        throw new Fail(1, "不支持的操作: " + op);
    }

    /** A drop-shipping order: the goods are bought by the platform from the named stalls; the buyer pays goods, freight and service. */
    private static Object buyDaifa(Req r) {
        MallServer s = r.s;
        JSONObject u = r.user();
        JSONArray goods = new JSONArray();
        BigDecimal goodsAmount = BigDecimal.ZERO;
        for (String one : r.need("products", "商品").split("\\|\\|\\|")) {
            JSONObject p = JSON.parseObject(one);
            int num = p.getIntValue("productnum");
            if (num <= 0) {
                throw new Fail(1, "商品数量不正确");
            }
            BigDecimal price = money(p.getString("productprice"));
            goodsAmount = goodsAmount.add(price.multiply(new BigDecimal(num)));
            goods.add(obj("goods_id", p.getLongValue("goods_id"), "goods_name", p.getString("productname"), "goods_num", num, "goods_price", fmt(price),
                    "goods_image_url", p.getString("goods_images"), "store_id", p.getString("store_id"), "goods_spec", "", "refunded_num", 0));
        }
        BigDecimal freight = money(r.need("ipt_expressprice", "快递"));
        BigDecimal service = money(r.s("servicetype", "0"));
        // packaging and gifts come as "goods_id||number||" parts joined by commas and are charged as well
        BigDecimal packing = BigDecimal.ZERO;
        for (String part : r.s("giftproductids", "").split(",")) {
            String[] f = part.split("\\|\\|");
            if (f.length >= 2 && !f[0].isEmpty()) {
                JSONObject g = find(s.arr("gifts"), "goods_id", f[0]);
                if (g == null) {
                    throw new Fail(1, "包装或礼品不存在");
                }
                packing = packing.add(money(g.getString("goods_price")).multiply(new BigDecimal(f[1])));
            }
        }
        // the app names the express by the freight list's expressNetworkId, the express's shipping_express_id
        JSONObject express = find(s.arr("express"), "shipping_express_id", r.s("ipt_express"));
        long id = s.nextId();
        JSONObject address = obj("true_name", r.need("ipt_peoplename", "收货人"), "mob_phone", r.need("ipt_peopletel", "收货电话"),
                "area_info", r.s("area_infp"), "address", r.need("ipt_peopleaddress", "收货地址"), "area_id", r.s("area_id"),
                "city_id", r.s("city_id"), "province_id", r.s("province_id"));
        JSONObject order = obj("order_id", id, "order_sn", String.valueOf(id * 1000 + MallServer.RANDOM.nextInt(1000)), "pay_sn", "P" + s.nextId(),
                "member_id", u.getString("member_id"), "store_id", r.s("store_daifa_id", "0"), "store_name", "代发", "store_avatar", "",
                "order_state", 10, "add_time", now(), "address", address, "transport_id", (express == null ? s.arr("express").getJSONObject(0) : express).getString("transport_id"),
                "pay_message", r.s("ipt_orderremark"), "goods", goods, "logs", new JSONArray(),
                "weight", "0", "express_type", r.s("ipt_expresstype"), "goods_amount", fmt(goodsAmount), "shipping_fee", fmt(freight),
                "service_fee", fmt(service), "packing_fee", fmt(packing), "order_amount", fmt(goodsAmount.add(freight).add(service).add(packing)), "is_daifa", 1,
                "gift_ids", r.s("giftproductids"));
        TradeApi.log(order, "买家提交代发订单");
        s.arr("orders").add(order);
        return obj("order_sn", order.getString("order_sn"), "pay_sn", order.getString("pay_sn"), "order_amount", order.getString("order_amount"));
    }

    /** Gifts and packaging for a drop-shipping order (GiftAndPacketBean). */
    private static JSONObject daifaGifts(MallServer s) {
        JSONObject out = obj("gift", obj("goods_list", new JSONArray()), "packet", obj("goods_list", new JSONArray()));
        for (Object o : s.arr("gifts")) {
            JSONObject g = (JSONObject) o;
            out.getJSONObject("gift".equals(g.getString("kind")) ? "gift" : "packet").getJSONArray("goods_list")
                    .add(obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"), "goods_price", g.getString("goods_price"), "number", 1));
        }
        return out;
    }

    /** An ERP-view refund record (ErpRefundListModel.RecordsBean) of a refund of the store. */
    static JSONObject erpRefund(JSONObject f) {
        JSONArray goods = new JSONArray();
        for (Object o : f.getJSONArray("goods_list")) {
            JSONObject g = (JSONObject) o;
            goods.add(obj("goodsName", g.getString("goods_name"), "goodsImageUrl", g.getString("goods_image"), "goodsPrice", g.getString("goods_price"),
                    "applyRefundNum", g.getString("goods_num"), "successRefundNum", f.getIntValue("state") == 2 ? g.getString("goods_num") : "0",
                    "goodsSpec", g.getString("goods_spec"), "storeName", f.getString("store_name"), "goodsId", g.getLongValue("goods_id")));
        }
        int state = f.getIntValue("state");
        JSONObject last = f.getJSONArray("logs").isEmpty() ? null : f.getJSONArray("logs").getJSONObject(0);
        return obj("id", f.getString("refund_id"), "refundOrderSn", f.getString("refund_sn"), "outOrderSn", f.getString("order_sn"),
                // ERP states as the list's buttons read them: 3 pending (edit, cancel), 4 refunded, 1 cancelled (apply again)
                "refundState", state == 1 ? 3 : state == 2 ? 4 : 1, "refundStateName", f.getString("state_text"), "afterSalesType", 0,
                "afterSalesTypeName", "退货退款", "oldOrder", 2, "refundConfirm", 0, "refundAmountTotal", money(f.getString("refund_amount")),
                "logisticsFee", BigDecimal.ZERO, "realLogisticsFee", BigDecimal.ZERO, "logisticsCompany", f.getString("logistics_company"),
                "logisticsId", f.getString("express_id"), "logisticsNo", f.getString("invoice_no"),
                "applyTime", f.getString("add_time"), "finishTime", state == 1 || last == null ? "" : last.getString("add_time"),
                "refundReason", f.getString("buyer_message"), "refundMeth", 1, "channelId", 0, "refundOrderGoodsList", goods,
                "refundVoucherList", f.getString("pic_info") == null || f.getString("pic_info").isEmpty() ? new JSONArray()
                        : JSONArray.parseArray(JSON.toJSONString(f.getString("pic_info").split(","))));
    }

    private static List<JSONObject> returnedGoods(JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : arr(u, "refunds")) {
            JSONObject f = (JSONObject) o;
            for (Object x : f.getJSONArray("goods_list")) {
                JSONObject g = (JSONObject) x;
                String amount = fmt(money(g.getString("goods_price")).multiply(new BigDecimal(g.getIntValue("goods_num"))));
                JSONArray logs = new JSONArray();
                for (Object l : f.getJSONArray("logs")) {
                    logs.add(obj("log_msg", ((JSONObject) l).getString("log_msg"), "log_time", ((JSONObject) l).getString("add_time")));
                }
                list.add(obj("uniqueCode", f.getString("refund_sn") + "-" + g.getString("goods_id"), "unique_code", f.getString("refund_sn") + "-" + g.getString("goods_id"),
                        "goodsName", g.getString("goods_name"), "goods_name", g.getString("goods_name"), "goodsImage", g.getString("goods_image"),
                        "storeName", f.getString("store_name"), "store_name", f.getString("store_name"), "refund_sn", f.getString("refund_sn"),
                        "order_sn", f.getString("order_sn"), "refundApplyOrder", f.getString("refund_sn"), "applyRefundAmount", amount,
                        "balanceRefundAmount", f.getIntValue("state") == 2 ? amount : "0.00", "creditRefundAmount", "0.00",
                        "stateCn", f.getString("state_text"), "typeCn", "退款", "otherInfos", new JSONArray(), "refundLogList", logs));
            }
        }
        return list;
    }
}
