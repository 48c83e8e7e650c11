/*
 * Part of the backend replacement for local runs and tests (stubs/backend): home page, categories,
 * goods list and search, goods detail (AES-sealed {data, iv} as AesUtils expects), specs and stock,
 * stores, favourites and browse history.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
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

final class ShopApi {
    private ShopApi() {
    }

    static void register(MallServer s) {
        // home and categories
        s.route("/api/active/get_index_default", r -> {
            JSONObject home = s.db.getJSONObject("home");
            return obj("banners", home.get("banners"), "store_navigation", home.get("navigation"), "ads", featuredStores(r),
                    "specials", home.get("specials"), "store_adv", new JSONArray(), "articles", articles(s),
                    "hot_buy_goods_adv", hotBuy(r));
        });
        s.route("/v1/fragment/hotkeywords", r -> obj("goods", s.db.getJSONObject("home").get("hot_keywords"), "store", storeNames(s)));
        s.route("/api/active/get_hot_keywords", r -> {
            JSONArray list = new JSONArray();
            for (Object k : s.db.getJSONObject("home").getJSONArray("hot_keywords")) {
                list.add(obj("keyword", k, "name", k, "href", "apphref://GoodsListActivity?keyword=" + k));
            }
            return list;
        });
        s.route("/v1/goods/goodsclass", r -> categories(s, r.s("parent_id", "0"), r.i("deep", 2)));
        s.route("/v1/goods/filters", r -> filters(s));
        // goods
        s.route("/api/goods/goodslist", r -> {
            Paged page = new Paged(search(r), r.i("curpage", r.i("page_no", 1)), r.i("page", 10));
            return new MallServer.Extra(obj("datas", page.list, "hasmore", page.more ? 1 : 0), "hasmore", page.more);
        });
        s.route("/v1/goods/goodslist", r -> new Paged(search(r), r.i("curpage", 1), r.i("page", 10)));
        s.route("/api/goods_detail/basic", r -> MallCipher.seal(detail(r), r.base()));
        s.route("/api/goods_detail/list", r -> MallCipher.seal(obj("spec", specs(common(s, r.s("goods_id")), false)), r.base()));
        s.route("/api/goods_detail/content", r -> {
            JSONObject c = common(s, r.s("goods_id"));
            return MallCipher.seal(obj("info", c.getString("info"), "comment_num", 0, "goods_attr",
                    new JSONArray().fluentAdd(obj("name", "货号", "1", c.getString("goods_serial")))), r.base());
        });
        s.route("/v1/goods/specimagesnew/:commonid", r -> MallCipher.seal(colorImages(common(s, r.s("commonid"))), r.base()));
        s.route("/api/goods_detail/view_goods_detail", r -> {
            JSONObject c = common(s, r.s("goods_id"));
            c.put("views", c.getIntValue("views") + 1);
            return String.valueOf(c.getIntValue("views"));
        });
        s.route("/api/goods_detail/confirm", r -> {
            checkBuy(s, quantities(r.json("goods_ids"), r.s("goods_id")));
            return null;
        });
        s.route("/v1/goods/check/buy", r -> {
            checkBuy(s, quantities(null, r.s("ids")));
            return null;
        });
        s.route("/api/goods_detail/goods_detail_confirm", r -> {
            checkBuy(s, quantities(null, r.s("goods_id")));
            return null;
        });
        s.route("/api/cart/get_channel", r -> {
            JSONObject q = quantities(null, r.s("goods_id"));
            checkBuy(s, q);
            String goodsId = q.keySet().iterator().next();
            return channel(sku(common(s, goodsId), goodsId));
        });
        s.route("/api/cart/speclist", r -> specs(common(s, r.s("spec_goods_id")), true));
        s.route("/api/goods/recommend_goods", r -> obj("recommend", recommend(s, r.s("goods_id"), r.s("store_id"))));
        s.route("/v1/goods/like/:type/:store_id/:goods_id", r -> recommend(s, r.s("goods_id"), r.s("store_id")));
        s.route("/v1/goods/share/:goods_commonid", r -> count(common(s, r.s("goods_commonid")), "share_times"));
        s.route("/api/goods/update_image_download_time/:goods_commonid/:imgtype", r -> count(common(s, r.s("goods_commonid")), "image_download"));
        s.route("/v1/goods/downloadimgtimes/:goods_commonid/:imgtype", r -> count(common(s, r.s("goods_commonid")), "image_download"));
        s.route("/v1/goods/video/list", r -> videos(s, common(s, r.need("common_id", "商品")).getString("goods_commonid")));
        s.route("/api/fast_upload/auto_distribute/get_all_distribution_platform", r -> JSON.parseArray(
                "[{\"id\":1,\"name\":\"淘宝\",\"img\":\"{base}/img/taobao.png\"},{\"id\":2,\"name\":\"拼多多\",\"img\":\"{base}/img/pdd.png\"}]"));
        // distribution (铺货) list of the member: upload_status 1 waiting, 2 done; 0 asks for all
        s.route("/api/fast_upload/auto_distribute/add_distribution_goods", r -> {
            JSONArray mine = arr(r.user(), "distributions");
            for (String id : r.need("goods_common_ids", "商品").split(",")) {
                JSONObject c = common(s, id.trim());
                if (find(mine, "goods_common_id", c.getString("goods_commonid")) != null) {
                    throw new Fail(102, "该商品已在铺货商品中");
                }
                JSONObject store = store(s, c.getString("store_id"));
                mine.add(0, obj("distribution_id", (int) (now() % 100000000) + mine.size(), "goods_common_id", c.getIntValue("goods_commonid"),
                        "goods_name", c.getString("goods_name"), "goods_image", c.getJSONArray("images").getString(0),
                        "store_id", store.getIntValue("store_id"), "store_name", store.getString("store_name"), "upload_status", 1,
                        "goods_state", state(s, c), "zjf_gc_name", categoryPath(s, c.getString("gc_id")), "add_time", (int) (now() / 1000)));
            }
            return null;
        });
        s.route("/api/fast_upload/auto_distribute/get_distribution", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : arr(r.user(), "distributions")) {
                JSONObject d = (JSONObject) o;
                if ((r.i("upload_status", 0) == 0 || r.i("upload_status", 0) == d.getIntValue("upload_status"))
                        && d.getString("goods_name").contains(r.s("goods_name", ""))) {
                    list.add(d);
                }
            }
            return obj("data", new Paged(list, r.i("page", 1), r.i("size", 10)).list);
        });
        s.route("/api/fast_upload/auto_distribute/get_distribution_ids", r -> {
            JSONArray ids = new JSONArray();
            for (Object o : arr(r.user(), "distributions")) {
                ids.add(((JSONObject) o).getIntValue("goods_common_id"));
            }
            return obj("goods_common_ids", ids);
        });
        s.route("/api/fast_upload/auto_distribute/batch_delete_distribution", r -> {
            List<String> ids = java.util.Arrays.asList(r.need("distribution_ids", "铺货商品").split(","));
            arr(r.user(), "distributions").removeIf(d -> ids.contains(((JSONObject) d).getString("distribution_id")));
            return null;
        });
        // stores
        s.route("/api/store_search/store_list", r -> {
            List<Object> stores = stores(r);
            Paged page = new Paged(stores, r.i("page", 1), r.i("size", 10));
            return obj("banner", new JSONArray(), "store_data", obj("data", page.list, "total", stores.size(), "hasmore", page.more));
        });
        s.route("/api/store_search/search_condition", r -> {
            JSONObject areas = new JSONObject(true);
            JSONArray classes = new JSONArray();
            List<String> zy = storeConditions(s, "store_zy");
            List<String> area = storeConditions(s, "store_address");
            for (int i = 0; i < zy.size(); i++) {
                classes.add(obj("sc_id", i + 1, "sc_name", zy.get(i)));
            }
            for (int i = 0; i < area.size(); i++) {
                areas.put(String.valueOf(i + 1), area.get(i));
            }
            return obj("store_application", areas, "store_class", classes);
        });
        s.route("/api/store/get_store_home", r -> storeHome(r, r.s("store_id")));
        s.route("/v1/store/storehome/:store_id", r -> storeHome(r, r.s("store_id")));
        s.route("/api/store/get_store_class", r -> obj("store_class", storeClasses(store(s, r.s("store_id"))), "date_class", new JSONArray()));
        s.route("/v1/store/storegoodsclass/:store_id", r -> storeClasses(store(s, r.s("store_id"))));
        s.route("/api/store/get_contactinfo", r -> contact(store(s, r.s("store_id"))));
        s.route("/v1/store/contactinfo/:store_id", r -> contact(store(s, r.s("store_id"))));
        s.route("/api/store/favorites_store_popup", r -> obj("is_collect", isFavorite(r.user(), "store", r.s("store_id")) ? 1 : 0,
                "store_id", r.s("store_id")));
        s.route("/v1/index/attention", ShopApi::followedStores);
        // favourites and history
        s.route("/api/member/favorite/add_new", r -> favorite(r, true));
        s.route("/api/member/favorite/destroy", r -> favorite(r, false));
        s.route("/v1/favorites/:fav_type", ShopApi::favorites);
        s.route("/v1/member/browse", ShopApi::history);
    }

    // ---- goods helpers --------------------------------------------------------------------------------

    /** The goods (SPU) holding the given common id or SKU goods id. */
    static JSONObject common(MallServer s, String id) {
        for (Object o : s.arr("goods")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("goods_commonid").equals(id) || find(c.getJSONArray("skus"), "goods_id", id) != null) {
                return c;
            }
        }
        throw new Fail(1, "商品不存在");
    }

    /** The goods' (a spec's) delivery channel (seed "delivery_channel"); without one the factory ships it (channel 0). */
    static JSONObject channel(JSONObject sku) {
        JSONObject channel = sku.getJSONObject("delivery_channel");
        return channel != null ? channel : obj("erp_delivery_channel_id", 0, "channel_name", "厂家直发", "is_zjf_daifa_channel", false);
    }

    static JSONObject sku(JSONObject common, String goodsId) {
        JSONObject sku = find(common.getJSONArray("skus"), "goods_id", goodsId);
        return sku != null ? sku : common.getJSONArray("skus").getJSONObject(0);
    }

    static BigDecimal price(JSONObject common, JSONObject sku) {
        return money(sku.getString("goods_price") != null ? sku.getString("goods_price") : common.getString("goods_price"));
    }

    static String specText(JSONObject common, JSONObject sku) {
        return name(common, "colors", sku.getString("color")) + " " + name(common, "sizes", sku.getString("size"));
    }

    static String name(JSONObject common, String list, String valueId) {
        JSONObject v = find(common.getJSONArray(list), "sp_value_id", valueId);
        return v == null ? "" : v.getString("sp_value");
    }

    /** 1 = on sale; a goods off shelf (state 0) or a store closed makes every SKU unbuyable. */
    static int state(MallServer s, JSONObject common) {
        JSONObject store = find(s.arr("stores"), "store_id", common.getString("store_id"));
        return store == null || store.getIntValue("store_state") == 0 && store.containsKey("store_state") ? 0 : common.getIntValue("state");
    }

    static JSONObject store(MallServer s, String id) {
        JSONObject store = find(s.arr("stores"), "store_id", id);
        if (store == null) {
            throw new Fail(1, "店铺不存在");
        }
        return store;
    }

    private static int totalStorage(JSONObject common, String color) {
        int sum = 0;
        for (Object o : common.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            sum += color == null || color.equals(sku.getString("color")) ? sku.getIntValue("storage") : 0;
        }
        return sum;
    }

    /** The goods id standing for one colour of a goods: its first SKU of that colour. */
    private static String colorGoodsId(JSONObject common, String color) {
        for (Object o : common.getJSONArray("skus")) {
            if (color.equals(((JSONObject) o).getString("color"))) {
                return ((JSONObject) o).getString("goods_id");
            }
        }
        return null;
    }

    static JSONObject listItem(MallServer s, JSONObject c) {
        JSONObject store = find(s.arr("stores"), "store_id", c.getString("store_id"));
        String goodsId = c.getJSONArray("skus").getJSONObject(0).getString("goods_id");
        return obj("goods_id", Long.parseLong(goodsId), "goods_commonid", c.getLongValue("goods_commonid"), "goods_name", c.getString("goods_name"),
                "goods_subname", c.getString("subtitle"), "goods_price", c.getString("goods_price"),
                "goods_image_url", c.getJSONArray("images").getString(0), "goods_click", c.getIntValue("views"),
                "goods_salenum", c.getIntValue("sales"), "otherinfo_app", "销量" + c.getIntValue("sales"), "is_yuncang", false,
                "href", "apphref://GoodsDetailActivity?param_goodsid=" + goodsId, "store_id", c.getIntValue("store_id"),
                "storeinfo", obj("store_id", c.getString("store_id"), "store_name", store == null ? "" : store.getString("store_name")),
                "goods_image", c.getJSONArray("images").getString(0));
    }

    /** Goods search: keyword, gc_id (with sub-categories), store_id, stc_id, minprice/maxprice ("" for no bound); orderkey 1 sales, 2 new, 3 price, 4 views; order 1 asc, else desc. */
    private static List<Object> search(Req r) {
        MallServer s = r.s;
        String keyword = r.s("keyword");
        String gcId = r.s("gc_id");
        Predicate<BigDecimal> inPriceRange = priceRange(r);
        List<JSONObject> found = new ArrayList<>();
        for (Object o : s.arr("goods")) {
            JSONObject c = (JSONObject) o;
            JSONObject store = find(s.arr("stores"), "store_id", c.getString("store_id"));
            String text = c.getString("goods_name") + c.getString("subtitle") + c.getString("goods_serial") + store.getString("store_name");
            boolean ok = state(s, c) == 1 && (keyword == null || keyword.isEmpty() || text.contains(keyword))
                    && (gcId == null || gcId.isEmpty() || inCategory(s, c.getString("gc_id"), gcId))
                    && (r.s("store_id") == null || r.s("store_id").isEmpty() || r.s("store_id").equals(c.getString("store_id")))
                    && (r.s("stc_id") == null || r.s("stc_id").isEmpty() || r.s("stc_id").equals(c.getString("stc_id")))
                    && inPriceRange.test(money(c.getString("goods_price")));
            if (ok) {
                found.add(c);
            }
        }
        String orderKey = r.s("orderkey", "0");
        Comparator<JSONObject> by = "1".equals(orderKey) ? Comparator.comparingInt(c -> c.getIntValue("sales"))
                : "3".equals(orderKey) ? Comparator.comparing(c -> money(c.getString("goods_price")))
                : "4".equals(orderKey) ? Comparator.comparingInt(c -> c.getIntValue("views"))
                : Comparator.comparingLong(c -> c.getLongValue("add_time"));
        found.sort("1".equals(r.s("order")) ? by : by.reversed());
        List<Object> items = new ArrayList<>();
        for (JSONObject c : found) {
            items.add(listItem(s, c));
        }
        return items;
    }

    /** "女装 &gt; 连衣裙": the category names from the top down, as the PHP list sends them. */
    private static String categoryPath(MallServer s, String gcId) {
        String path = "";
        for (JSONObject gc = find(s.arr("categories"), "gc_id", gcId); gc != null; gc = find(s.arr("categories"), "gc_id", gc.getString("gc_parent_id"))) {
            path = path.isEmpty() ? gc.getString("gc_name") : gc.getString("gc_name") + " &gt; " + path;
        }
        return path;
    }

    /** Whether a price lies within the request's minprice..maxprice ("" for no bound), the bounds read once. */
    static Predicate<BigDecimal> priceRange(Req r) {
        BigDecimal min = r.s("minprice", "").isEmpty() ? null : money(r.s("minprice"));
        BigDecimal max = r.s("maxprice", "").isEmpty() ? null : money(r.s("maxprice"));
        return price -> (min == null || price.compareTo(min) >= 0) && (max == null || price.compareTo(max) <= 0);
    }

    static boolean inCategory(MallServer s, String gcId, String wanted) {
        for (String id = gcId; id != null && !"0".equals(id); ) {
            if (id.equals(wanted)) {
                return true;
            }
            JSONObject gc = find(s.arr("categories"), "gc_id", id);
            id = gc == null ? null : gc.getString("gc_parent_id");
        }
        return false;
    }

    private static JSONArray categories(MallServer s, String parentId, int deep) {
        JSONArray list = new JSONArray();
        for (Object o : s.arr("categories")) {
            JSONObject gc = (JSONObject) o;
            if (parentId.equals(gc.getString("gc_parent_id"))) {
                list.add(obj("gc_id", gc.getIntValue("gc_id"), "gc_name", gc.getString("gc_name"), "image", gc.getString("image"),
                        "banners", new JSONArray(), "subclass", deep > 1 ? categories(s, gc.getString("gc_id"), deep - 1) : new JSONArray()));
            }
        }
        return list;
    }

    private static JSONArray filters(MallServer s) {
        JSONArray cats = new JSONArray();
        for (Object o : categories(s, "0", 1)) {
            JSONObject gc = (JSONObject) o;
            cats.add(obj("name", gc.getString("gc_name"), "key", "gc_id", "value", gc.getString("gc_id"), "checked", 0));
        }
        JSONArray order = new JSONArray();
        String[] names = {"综合", "销量", "新品", "价格"};
        for (int i = 0; i < names.length; i++) {
            order.add(obj("name", names[i], "key", "orderkey", "value", String.valueOf(i), "checked", i == 0 ? 1 : 0));
        }
        JSONArray list = new JSONArray();
        list.add(obj("title", "分类", "tag", "gc_id", "subitems", cats));
        list.add(obj("title", "排序", "tag", "orderkey", "subitems", order));
        return list;
    }

    /** The featured stores of the home page: each store with goods on sale, showing up to four of them. */
    private static JSONArray featuredStores(Req r) {
        JSONArray ads = new JSONArray();
        for (Object o : r.s.arr("stores")) {
            JSONObject store = (JSONObject) o;
            JSONArray banner = new JSONArray();
            for (Object g : ExtraApi.goods(r, "sales")) {
                JSONObject item = (JSONObject) g;
                if (banner.size() < 4 && store.getString("store_id").equals(item.getString("store_id"))) {
                    banner.add(obj("pic", item.getString("goods_image_url"), "url", item.getString("href")));
                }
            }
            if (!banner.isEmpty()) {
                ads.add(obj("adv_id", store.getIntValue("store_id"), "store_name", store.getString("store_name"),
                        "store_title", store.getString("store_zy"), "banner", banner));
            }
        }
        return ads;
    }

    /** The article strip: the titles of the stored articles. */
    private static JSONObject articles(MallServer s) {
        JSONArray list = new JSONArray();
        for (Object o : s.arr("articles")) {
            JSONObject a = (JSONObject) o;
            list.add(obj("article_id", a.getString("article_id"), "article_title", a.getString("article_title")));
        }
        return obj("list", list, "more_href", "");
    }

    /** Today's new goods (added on today's date) and the best-selling goods for the ranking entry. */
    private static JSONObject hotBuy(Req r) {
        String today = MallServer.date(now()).substring(0, 10);
        JSONArray todayNew = new JSONArray();
        for (Object o : ExtraApi.goods(r, "add_time")) {
            JSONObject g = (JSONObject) o;
            if (MallServer.date(g.getLongValue("goods_addtime")).startsWith(today)) {
                todayNew.add(obj("goods_id", g.getString("goods_id"), "goods_image_url", g.getString("goods_image_url"),
                        "date_tag", ExtraApi.dateTag(g.getLongValue("goods_addtime"))));
            }
        }
        JSONArray rank = new JSONArray();
        List<Object> best = ExtraApi.goods(r, "sales");
        if (!best.isEmpty()) {
            JSONObject g = (JSONObject) best.get(0);
            rank.add(obj("goods_image", g.getString("goods_image_url"),
                    "score", common(r.s, g.getString("goods_id")).getIntValue("sales")));
        }
        return obj("todaynew", obj("today_new_count", String.valueOf(todayNew.size()), "today_new_goods", todayNew), "goodsrank", rank);
    }

    private static JSONArray storeNames(MallServer s) {
        JSONArray names = new JSONArray();
        for (Object o : s.arr("stores")) {
            names.add(((JSONObject) o).getString("store_name"));
        }
        return names;
    }

    /** The detail page model of one colour of a goods; counts the view and keeps it in the history. */
    static JSONObject detail(Req r) {
        MallServer s = r.s;
        JSONObject c = common(s, r.s("goods_id"));
        JSONObject sku = sku(c, r.s("goods_id"));
        String color = sku.getString("color");
        JSONObject user = null;
        try {
            user = r.user();
        } catch (Fail notLoggedIn) {
            // guests may look at goods
        }
        if (user != null) {
            JSONArray history = arr(user, "history");
            history.removeIf(h -> c.getString("goods_commonid").equals(((JSONObject) h).getString("goods_commonid")));
            history.add(0, obj("goods_commonid", c.getString("goods_commonid"), "goods_id", sku.getString("goods_id"), "time", now()));
        }
        c.put("views", c.getIntValue("views") + 1);
        JSONObject store = find(s.arr("stores"), "store_id", c.getString("store_id"));
        int storeGoods = 0;
        for (Object o : s.arr("goods")) {
            storeGoods += c.getString("store_id").equals(((JSONObject) o).getString("store_id")) ? 1 : 0;
        }
        JSONArray gc = new JSONArray();
        for (String id = c.getString("gc_id"); id != null && !"0".equals(id); ) {
            JSONObject cat = find(s.arr("categories"), "gc_id", id);
            if (cat == null) {
                break;
            }
            gc.add(0, obj("gc_id", cat.getIntValue("gc_id"), "gc_name", cat.getString("gc_name"), "sort", 0));
            id = cat.getString("gc_parent_id");
        }
        JSONObject goods = obj("goods_id", sku.getIntValue("goods_id"), "goods_commonid", c.getIntValue("goods_commonid"),
                "color_id", Integer.parseInt(color), "spu_name", c.getString("goods_name"), "sku_name", c.getString("goods_name") + " " + name(c, "colors", color),
                "subtitle", c.getString("subtitle"), "goods_price", fmt(price(c, sku)), "goods_price_str", "",
                "goods_serial", c.getString("goods_serial"), "goods_serial_spu", c.getString("goods_serial"),
                "goods_storage", totalStorage(c, color), "images", c.get("images"), "weight", c.getString("weight"),
                "is_collect", user != null && isFavorite(user, "goods", c.getString("goods_commonid")) ? 1 : 0,
                "goods_collect", String.valueOf(c.getIntValue("collects")), "is_daifa", 0, "total_sales", c.getString("sales"),
                "total_views", c.getIntValue("views"), "share_times", c.getIntValue("share_times"), "image_download", 1,
                "add_time", MallServer.date(c.getLongValue("add_time")), "goods_edittime", MallServer.date(c.getLongValue("add_time")),
                "mobile", obj("sale_info", JSON.parseArray("[\"销量" + c.getIntValue("sales") + "\"]")), "goods_state", state(s, c));
        // the goods' first video leads the image slider
        JSONArray videos = videos(s, c.getString("goods_commonid"));
        JSONObject video = videos.isEmpty() ? null : videos.getJSONObject(0);
        goods.putAll(obj("video", video == null ? "" : video.getString("video_url"), "video_id", video == null ? 0 : video.getIntValue("video_id"),
                "video_cover_url", video == null ? "" : video.getString("video_cover_url"),
                "video_times_play", video == null ? 0 : video.getIntValue("play_times")));
        JSONObject storeInfo = obj("store_id", store.getIntValue("store_id"), "store_name", store.getString("store_name"),
                "store_avatar_path", store.getString("store_avatar"), "store_address", store.getString("store_address"),
                "store_phone", store.getString("store_phone"), "store_qq", store.getString("store_qq"),
                "is_collect", user != null && isFavorite(user, "store", store.getString("store_id")) ? 1 : 0,
                "store_collect", store.getIntValue("store_collect"), "goods_total", storeGoods, "store_sales", store.getIntValue("store_sales"),
                "year", store.getIntValue("year"), "store_credit", 5, "store_desccredit", "5.0", "store_servicecredit", "5.0",
                "store_deliverycredit", "5.0");
        return obj("goods_detail", goods, "store", storeInfo, "gc", gc, "goods_rank_str", "",
                "download", obj("is_all_image", 1, "all_image_url", c.getJSONArray("images").getString(0), "is_data_pack", 0,
                        "is_quick_download", 1, "is_video_download", 0));
    }

    /** Colour × size table with price and stock: GoodsSpecsModel.spec (detail) or NewGoodsSpecModel (cart). */
    static JSONObject specs(JSONObject c, boolean cart) {
        JSONArray colors = new JSONArray();
        for (Object o : c.getJSONArray("colors")) {
            JSONObject v = (JSONObject) o;
            colors.add(obj("sp_value_id", v.getString("sp_value_id"), "sp_value", v.getString("sp_value"), "sp_image", v.getString("sp_image"),
                    "color_goods_id", Integer.parseInt(colorGoodsId(c, v.getString("sp_value_id")))));
        }
        JSONArray spec = new JSONArray();
        spec.add(obj("sp_id", cart ? "1" : 1, "sp_name", "颜色", "is_color", 1, "spec", colors));
        spec.add(obj("sp_id", cart ? "2" : 2, "sp_name", "尺码", "is_color", 0, "spec", c.get("sizes")));
        JSONObject data = new JSONObject(true);
        for (Object o : c.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            JSONObject row = data.getJSONObject(sku.getString("color"));
            if (row == null) {
                row = new JSONObject(true);
                data.put(sku.getString("color"), row);
            }
            int storage = sku.getIntValue("storage");
            row.put(sku.getString("size"), obj("goods_id", sku.getIntValue("goods_id"), "goods_price", fmt(price(c, sku)),
                    "goods_storage", storage, "goods_state", c.getIntValue("state"), "goods_state_str", storage > 0 ? "有货" : "缺货",
                    "goods_weight", c.getString("weight"), "goods_image", find(c.getJSONArray("colors"), "sp_value_id",
                            sku.getString("color")).getString("sp_image"), "has_vip_price", false, "vip_price", fmt(price(c, sku))));
        }
        return obj("spec", spec, "data", data);
    }

    private static JSONArray colorImages(JSONObject c) {
        JSONArray list = new JSONArray();
        for (Object o : c.getJSONArray("colors")) {
            JSONObject v = (JSONObject) o;
            JSONArray images = new JSONArray();
            images.add(obj("imageurl", v.getString("sp_image"), "oriImageUrl", v.getString("sp_image")));
            for (Object url : c.getJSONArray("images")) {
                images.add(obj("imageurl", url, "oriImageUrl", url));
            }
            list.add(obj("color_id", v.getString("sp_value_id"), "color_name", v.getString("sp_value"), "images", images,
                    "shareimages", images));
        }
        return list;
    }

    /** {goods_id: num} from a JSON list of {goods_id, num}, a JSON map, or comma-separated ids (num 1). */
    static JSONObject quantities(JSON json, String ids) {
        JSONObject q = new JSONObject(true);
        if (json instanceof JSONArray) {
            for (Object o : (JSONArray) json) {
                JSONObject line = (JSONObject) o;
                q.put(line.getString("goods_id"), line.getIntValue(line.containsKey("num") ? "num" : "goods_num"));
            }
        } else if (json instanceof JSONObject) {
            q.putAll((JSONObject) json);
        } else if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    q.put(id.trim(), 1);
                }
            }
        }
        return q;
    }

    /** Fails (code 1) unless every goods is on sale with enough stock. */
    static void checkBuy(MallServer s, JSONObject quantities) {
        if (quantities.isEmpty()) {
            throw new Fail(1, "请选择商品");
        }
        for (String id : quantities.keySet()) {
            JSONObject c = common(s, id);
            JSONObject sku = find(c.getJSONArray("skus"), "goods_id", id);
            int num = quantities.getIntValue(id);
            if (sku == null || state(s, c) != 1) {
                throw new Fail(1, c.getString("goods_name") + " 已下架");
            }
            if (num <= 0 || num > sku.getIntValue("storage")) {
                throw new Fail(1, c.getString("goods_name") + " " + specText(c, sku) + " 库存不足，剩余" + sku.getIntValue("storage"));
            }
        }
    }

    private static JSONArray recommend(MallServer s, String goodsId, String storeId) {
        // goods id 0 (order detail) asks for the store's goods without a goods of reference
        JSONObject self = goodsId == null || goodsId.isEmpty() || "0".equals(goodsId) ? null : common(s, goodsId);
        String store = self != null ? self.getString("store_id") : storeId;
        JSONArray list = new JSONArray();
        for (Object o : s.arr("goods")) {
            JSONObject c = (JSONObject) o;
            if (c != self && state(s, c) == 1 && (store == null || store.equals(c.getString("store_id"))
                    || self != null && self.getString("gc_id").equals(c.getString("gc_id")))) {
                JSONObject item = listItem(s, c);
                item.put("sale_info", "销量" + c.getIntValue("sales"));
                list.add(item);
            }
        }
        return list;
    }

    /** The videos of a goods (by common id) as GoodsVideo items. */
    static JSONArray videos(MallServer s, String commonId) {
        JSONArray list = new JSONArray();
        for (Object o : s.arr("videos")) {
            JSONObject v = (JSONObject) o;
            if (commonId.equals(v.getString("goods_commonid"))) {
                list.add(obj("video_id", v.getString("video_id"), "store_id", v.getString("store_id"), "color_name", v.getString("color_name"),
                        "video_url", v.getString("video_url"), "video_cover_url", v.getString("video_cover_url"),
                        "times_play", v.getString("play_times")));
            }
        }
        return list;
    }

    private static Object count(JSONObject c, String field) {
        c.put(field, c.getIntValue(field) + 1);
        return obj(field, c.getIntValue(field));
    }

    // ---- stores -----------------------------------------------------------------------------------------

    private static List<Object> stores(Req r) {
        String keyword = r.s("keyword");
        JSONObject user = null;
        try {
            user = r.user();
        } catch (Fail guest) {
            // guests see no follow state
        }
        List<Object> list = new ArrayList<>();
        for (Object o : r.s.arr("stores")) {
            JSONObject store = (JSONObject) o;
            if (keyword != null && !keyword.isEmpty() && !(store.getString("store_name") + store.getString("store_zy")).contains(keyword)) {
                continue;
            }
            // the filter's class and area ids are the 1-based places in the lists of search_condition
            List<String> zy = storeConditions(r.s, "store_zy");
            List<String> area = storeConditions(r.s, "store_address");
            int cate = r.i("cate_id", 0);
            int where = r.i("store_application", 0);
            if (cate > 0 && (cate > zy.size() || !zy.get(cate - 1).equals(store.getString("store_zy")))
                    || where > 0 && (where > area.size() || !store.getString("store_address").startsWith(area.get(where - 1)))
                    || !sellsIn(r.s, store, r.s("gc_id", ""))) {
                continue;
            }
            JSONArray recommend = new JSONArray();
            for (Object g : recommend(r.s, null, store.getString("store_id"))) {
                JSONObject item = (JSONObject) g;
                recommend.add(obj("goods_id", item.get("goods_id"), "goods_image", item.get("goods_image_url"), "goods_price", item.get("goods_price")));
            }
            list.add(obj("store_id", store.getIntValue("store_id"), "store_name", store.getString("store_name"),
                    "store_avatar", store.getString("store_avatar"), "store_address", store.getString("store_address"),
                    "store_phone", store.getString("store_phone"), "store_sales", store.getString("store_sales"),
                    "store_zy", store.getString("store_zy"), "is_collect", user != null && isFavorite(user, "store", store.getString("store_id")) ? 1 : 0,
                    "recommend", recommend));
        }
        return list;
    }

    /** A store sells in a goods class (or its sub-classes) when one of its goods on sale is in it; with no class, every store does. */
    private static boolean sellsIn(MallServer s, JSONObject store, String gcId) {
        if (gcId.isEmpty()) {
            return true;
        }
        for (Object o : s.arr("goods")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("store_id").equals(store.getString("store_id")) && state(s, c) == 1 && inCategory(s, c.getString("gc_id"), gcId)) {
                return true;
            }
        }
        return false;
    }

    /** The stores' main lines (store_zy) or districts (store_address up to its 区), each once, in store order. */
    private static List<String> storeConditions(MallServer s, String field) {
        List<String> list = new ArrayList<>();
        for (Object o : s.arr("stores")) {
            String value = ((JSONObject) o).getString(field);
            if ("store_address".equals(field) && value.contains("区")) {
                value = value.substring(0, value.indexOf('区') + 1);
            }
            if (!list.contains(value)) {
                list.add(value);
            }
        }
        return list;
    }

    private static JSONArray storeClasses(JSONObject store) {
        JSONArray list = new JSONArray();
        for (Object o : arr(store, "store_class")) {
            JSONObject sc = (JSONObject) o;
            list.add(obj("stc_id", sc.getIntValue("stc_id"), "stc_name", sc.getString("stc_name"), "subclass", new JSONArray()));
        }
        return list;
    }

    private static Object storeHome(Req r, String storeId) {
        JSONObject store = store(r.s, storeId);
        boolean followed = false;
        try {
            followed = isFavorite(r.user(), "store", storeId);
        } catch (Fail guest) {
            // guests see no follow state
        }
        JSONArray goods = recommend(r.s, null, storeId);
        JSONArray items = new JSONArray();
        for (Object o : goods) {
            JSONObject g = (JSONObject) o;
            items.add(obj("goods_name", g.get("goods_name"), "goods_price", g.get("goods_price"), "goods_image_url", g.get("goods_image_url"),
                    "goods_otherinfo", g.get("otherinfo_app"), "href", g.get("href"), "is_yuncang", false));
        }
        JSONObject info = obj("store_id", store.getString("store_id"), "store_name", store.getString("store_name"),
                "store_avatar", store.getString("store_avatar"), "store_tel", store.getString("store_phone"),
                "collections", store.getIntValue("store_collect"), "store_sales", store.getIntValue("store_sales"),
                "iscollection", followed ? 1 : 0, "year", store.getIntValue("year"), "store_otherinfo", store.getString("store_address"),
                "store_infos", JSON.parseArray("[{\"icon\":\"\",\"content\":\"" + store.getString("store_address") + "\"}]"));
        JSONArray goodslist = new JSONArray();
        goodslist.add(obj("title", "全部商品", "items", items));
        return obj("storeinfo", info, "store_class", storeClasses(store), "goodslist", goodslist, "goods_count", goods.size(),
                "banner", new JSONArray(), "store_navigation", new JSONArray(), "store_special", new JSONArray(),
                "store_activitys", new JSONArray());
    }

    private static Object contact(JSONObject store) {
        JSONArray contacts = new JSONArray();
        contacts.add(obj("icon", "", "content", store.getString("store_phone"), "href", "tel:" + store.getString("store_phone")));
        contacts.add(obj("icon", "", "content", "QQ " + store.getString("store_qq"), "href", ""));
        // the app reads app_store_contacts by position (0 phones, 1 QQ, 2 QQ groups; comma-separated) and
        // store_contentinfos by position (0 phone, 1 address, 2 main business, each with its label)
        JSONArray app = new JSONArray();
        app.add(obj("title", "电话", "content", store.getString("store_phone")));
        app.add(obj("title", "QQ", "content", store.getString("store_qq")));
        app.add(obj("title", "QQ群", "content", store.getString("store_qq_group") == null ? "" : store.getString("store_qq_group")));
        JSONArray info = new JSONArray();
        info.add("联系我们：" + store.getString("store_phone"));
        info.add("门市地址：" + store.getString("store_address"));
        info.add("主营信息：" + store.getString("store_zy"));
        JSONArray appInfo = new JSONArray();
        // the store's place as the row's location control reads it: "lng,lat"
        appInfo.add(obj("title", "门市地址：", "content", store.getString("store_address"),
                "store_lng_lag", store.getString("store_lng") + "," + store.getString("store_lat")));
        appInfo.add(obj("title", "主营类目：", "content", store.getString("store_zy")));
        return obj("store_id", store.getString("store_id"), "store_name", store.getString("store_name"),
                "store_avatarurl", store.getString("store_avatar"), "store_contacts", contacts, "app_store_contacts", app,
                "store_contentinfos", info, "app_store_contentinfos", appInfo,
                "business_image", obj("image", store.getString("business_licence") == null ? "" : store.getString("business_licence")));
    }

    private static Object followedStores(Req r) {
        JSONObject user = r.user();
        List<Object> list = new ArrayList<>();
        for (Object o : arr(user, "favorites")) {
            JSONObject fav = (JSONObject) o;
            if ("store".equals(fav.getString("fav_type"))) {
                JSONObject store = store(r.s, fav.getString("fav_id"));
                list.add(obj("storeinfo", obj("store_id", store.getString("store_id"), "store_name", store.getString("store_name"),
                        "store_avatarurl", store.getString("store_avatar"), "subtitle", store.getString("store_zy"),
                        "href", "apphref://StoreDetailActivity?param_storeid=" + store.getString("store_id"), "iscollection", "1"),
                        "goodslist", recommend(r.s, null, store.getString("store_id"))));
            }
        }
        // hot stores: those the user does not follow, most followed first
        List<JSONObject> others = new ArrayList<>();
        for (Object o : r.s.arr("stores")) {
            if (!isFavorite(user, "store", ((JSONObject) o).getString("store_id"))) {
                others.add((JSONObject) o);
            }
        }
        others.sort(Comparator.comparingInt((JSONObject st) -> st.getIntValue("store_collect")).reversed());
        JSONArray hots = new JSONArray();
        for (JSONObject store : others) {
            hots.add(obj("store_id", store.getString("store_id"), "store_name", store.getString("store_name"), "store_avatarurl", store.getString("store_avatar"),
                    "subtitle", store.getIntValue("store_collect") + "人关注", "href", "apphref://StoreDetailActivity?param_storeid=" + store.getString("store_id"),
                    "iscollection", "0"));
        }
        Paged page = new Paged(list, r.i("curpage", 1), r.i("page", 10));
        return new MallServer.Extra(obj("storelist", page.list, "hots", hots), "hasmore", page.more);
    }

    // ---- favourites and history ---------------------------------------------------------------------------

    /** Goods favourites are kept per goods (common id), whichever colour id the app sends. */
    static boolean isFavorite(JSONObject user, String type, String id) {
        for (Object o : arr(user, "favorites")) {
            JSONObject fav = (JSONObject) o;
            if (type.equals(fav.getString("fav_type")) && fav.getString("fav_id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    static void addFavorite(MallServer s, JSONObject user, String type, String id) {
        String key = "goods".equals(type) ? common(s, id).getString("goods_commonid") : store(s, id).getString("store_id");
        if (!isFavorite(user, type, key)) {
            arr(user, "favorites").add(0, obj("fav_type", type, "fav_id", key, "fav_time", now()));
            JSONObject target = "goods".equals(type) ? common(s, key) : store(s, key);
            String field = "goods".equals(type) ? "collects" : "store_collect";
            target.put(field, target.getIntValue(field) + 1);
        }
    }

    private static Object favorite(Req r, boolean add) {
        JSONObject user = r.user();
        String type = r.s("fav_type", "goods");
        for (String id : r.need("ids", "收藏对象").split(",")) {
            if (add) {
                addFavorite(r.s, user, type, id.trim());
            } else {
                String key = "goods".equals(type) ? common(r.s, id.trim()).getString("goods_commonid") : id.trim();
                if (arr(user, "favorites").removeIf(f -> type.equals(((JSONObject) f).getString("fav_type"))
                        && key.equals(((JSONObject) f).getString("fav_id")))) {
                    JSONObject target = "goods".equals(type) ? common(r.s, key) : store(r.s, key);
                    String field = "goods".equals(type) ? "collects" : "store_collect";
                    target.put(field, Math.max(0, target.getIntValue(field) - 1));
                }
            }
        }
        return null;
    }

    private static Object favorites(Req r) {
        JSONObject user = r.user();
        String type = r.s("fav_type");
        String keywords = r.s("keywords");
        List<Object> list = new ArrayList<>();
        for (Object o : arr(user, "favorites")) {
            JSONObject fav = (JSONObject) o;
            if (!fav.getString("fav_type").equals(type)) {
                continue;
            }
            JSONObject item;
            if ("goods".equals(type)) {
                JSONObject c = common(r.s, fav.getString("fav_id"));
                item = obj("fav_id", c.getString("goods_commonid"), "fav_name", c.getString("goods_name"), "fav_subname", c.getString("subtitle"),
                        "fav_image", c.getJSONArray("images").getString(0), "goods_price", c.getString("goods_price"),
                        "href", listItem(r.s, c).getString("href"));
            } else {
                JSONObject store = store(r.s, fav.getString("fav_id"));
                item = obj("fav_id", store.getString("store_id"), "fav_name", store.getString("store_name"), "fav_subname", store.getString("store_zy"),
                        "fav_image", store.getString("store_avatar"), "href", "apphref://StoreDetailActivity?param_storeid=" + store.getString("store_id"));
            }
            if (keywords == null || keywords.isEmpty() || item.getString("fav_name").contains(keywords)) {
                list.add(item);
            }
        }
        return new Paged(list, r.i("curpage", 1), r.i("page", 10));
    }

    /** Browse history grouped by day: [{date, list:[goods]}]. */
    private static Object history(Req r) {
        JSONObject user = r.user();
        JSONArray days = new JSONArray();
        JSONObject day = null;
        for (Object o : arr(user, "history")) {
            JSONObject h = (JSONObject) o;
            String date = MallServer.date(h.getLongValue("time")).substring(0, 10);
            if (day == null || !date.equals(day.getString("date"))) {
                day = obj("date", date, "list", new JSONArray());
                days.add(day);
            }
            day.getJSONArray("list").add(listItem(r.s, common(r.s, h.getString("goods_commonid"))));
        }
        return new Paged(days, r.i("curpage", 1), r.i("page", 10));
    }
}
