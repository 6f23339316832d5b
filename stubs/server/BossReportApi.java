// Stand-in API server (stands in for the company's backend), domain 14: the boss's reports, finance figures,
// alerts, staff statistics and stock views, all summed from the stored documents of the requested period.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BossReportApi {
	private BossReportApi() {
	}

	static void register(StubServer r) {
		r.on(BossReportApi::pclInfo, "/BossDisplay/pclInfo");
		r.on(q -> ShopApi.shopList(q.store, q.store.t("shops"), 1), "/BossShop/shopList");
		r.on(BossReportApi::staffList, "/BossStaff/staffList");
		r.on(BossReportApi::actions, "/Boss/userActionList");
		r.on(BossReportApi::warnVisit, "/Warn/visitShop");
		r.on(BossReportApi::unpaidDisplay, "/BossAlarm/unpaiddisplay");
		r.on(BossReportApi::warnCredit, "/Warn/sheQian");
		r.on(BossReportApi::warnDepot, "/Warn/depot");
		r.on(BossReportApi::visitUsers, "/Warn/visitShopUser");
		r.on(BossReportApi::depotStock, "/BossStock/getDepotStock");
		r.on(BossReportApi::shopOrders, "/BossCommon/getShopOrder");
		r.on(BossReportApi::returnGoods, "/BossSummary/tuiHuoGoodsList");
		r.on(BossReportApi::kpi, "/BossSummary/jiXiao");
		r.on(BossReportApi::returnRank, "/BossSummary/YwTuiHuo");
		r.on(BossReportApi::staffSales, "/Financial/xiaoshou", "/BossSummary/salesmanSalesList");
		r.on(BossReportApi::shopValue, "/BossCommon/getShopData");
		r.on(BossReportApi::saleCount, "/BossSummary/YwSaleCount");
		r.on(BossReportApi::staffSort, "/BossStaff/staffsort");
		r.on(BossReportApi::goodsSort, "/BossStaff/salessort");
		r.on(BossReportApi::serviceList, "/BossShop/serviceList");
		r.on(BossReportApi::servicePeople, "/ShopService/servicePart");
		r.on(BossReportApi::servicePart, "/ShopService/servicePartInfo");
		r.on(BossReportApi::maintainedShops, "/BossShop/weihuShopList");
		r.on(BossReportApi::activityPics, "/ShopService/activitypic");
		r.on(q -> creditRows(q), "/BossSheQian/sheQianDetailsListA");
		r.on(q -> Json.ok(creditRows(q)), "/BossSummary/sheQianDetailsList");
		r.on(BossReportApi::creditOrder, "/BossSheQian/sheQiansingleOrder");
		r.on(q -> goodsTotals(q, false), "/BossSummary/goodsList");
		r.on(q -> goodsTotals(q, true), "/BossTodaySales/goodsPromotion");
		r.on(BossReportApi::returnList, "/BossSummary/tuiHuoList");
		r.on(BossReportApi::promoCostTotal, "/Financial/cuxiao");
		r.on(BossReportApi::creditArray, "/Financial/qiankuan");
		r.on(BossReportApi::homeSells, "/BossHome/todaysells");
		r.on(BossReportApi::promoCost, "/BossPromotion/promotionCost");
		r.on(BossReportApi::scores, "/BossFinance/gaikuang");
		r.on(BossReportApi::chart, "/BossFinance/salesStatus");
		r.on(BossReportApi::homeGrid, "/BossHome/getNum");
		r.on(BossReportApi::profit, "/Financial/lirun");
		r.on(BossReportApi::profitRank, "/Financial/lirunpm");
		r.on(BossReportApi::profitDetail, "/Financial/lirunpmxx");
		r.on(q -> rank(q, false), "/BossStaff/YwSaleRank");
		r.on(q -> rank(q, true), "/BossStaff/baiFangRank");
		r.on(BossReportApi::workTime, "/BossStaff/worktime");
		r.on(BossReportApi::visitInfo, "/BossStaff/visitinfo");
		r.on(BossReportApi::shopLevels, "/BossShop/salesListByshops");
		r.on(BossReportApi::carStock, "/BossStock/getCarStock");
		r.on(q -> docList(q, "orders"), "/BossSummary/carOrderList");
		r.on(q -> docList(q, "returns"), "/BossSummary/carReturnList");
		r.on(q -> docList(q, "stock_returns"), "/BossSummary/depotInList");
		r.on(q -> docList(q, "depot_outs"), "/BossSummary/depotOutList");
		r.on(BossReportApi::preOrders, "/BossSummary/preOrderList");
		r.on(BossReportApi::depositLog, "/BossPreDeposit/list");
	}

	// ---- shared sums ----

	static List<JsonObject> sales(Store s, Period p) {
		return p.filter(s.where("orders", o -> !"1".equals(Json.text(o, "is_cancel"))));
	}

	static List<JsonObject> returns(Store s, Period p) {
		return p.filter(s.where("returns", r -> !"1".equals(Json.text(r, "is_cancel"))));
	}

	/** Cost of a line: purchase price per small unit times the small quantity. */
	static double cost(Store s, JsonObject l) {
		return Json.number(s.goods(Json.text(l, "goods_id")), "goods_jin_price") * Json.number(l, "small");
	}

	/** Promotion lines: cuxiao 1 (promotion), 2 (promotion price), 5 (prize); 4 is a display reward. */
	static boolean promo(JsonObject l) {
		String c = Json.text(l, "cuxiao");
		return c.equals("1") || c.equals("2") || c.equals("5");
	}

	/** Visits: shop-linked events of staff (visit points, logs, documents at the shop). */
	static List<JsonObject> visits(Store s, String uid, Period p) {
		List<JsonObject> l = new ArrayList<>();
		for (String table : new String[]{"visits", "shop_logs", "orders", "returns", "changes", "yu_orders", "display_pics"}) {
			for (JsonObject d : s.t(table)) {
				String staff = table.equals("display_pics") ? Json.text(d, "saleman_id") : Json.text(d, "staff_id");
				if (Json.text(d, "cust_id").isEmpty() || (!uid.isEmpty() && !uid.equals(staff)) || !p.contains(d)) continue;
				String remark = table.equals("shop_logs") ? Json.text(d, "content") : table.equals("visits") ? "拜访签到"
						: table.equals("orders") ? "销售 " + Json.text(d, "order_total_money") : table.equals("returns") ? "退货" : table.equals("display_pics") ? "陈列拍照" : "下单";
				l.add(Json.object("cust_id", Json.text(d, "cust_id"), "staff_id", staff, "create_time", Json.text(d, "create_time"), "remark", remark));
			}
		}
		l.sort((a, b) -> Json.text(a, "create_time").compareTo(Json.text(b, "create_time")));
		return l;
	}

	static List<JsonObject> staff(Store s) {
		return s.where("users", u -> !"21".equals(Json.text(u, "role")));
	}

	private static JsonObject obj(Map<String, JsonObject> m, String key, Object... kv) {
		return m.computeIfAbsent(key, k -> Json.object(kv));
	}

	private static void add(JsonObject o, String key, double v) {
		o.addProperty(key, Json.number(o, key) + v);
	}

	// ---- endpoints ----

	static Object pclInfo(Req q) {
		Store s = q.store;
		Map<String, JsonObject> groups = new LinkedHashMap<>();
		List<JsonObject> pics = new ArrayList<>(s.t("display_pics"));
		pics.sort((a, b) -> Json.text(b, "add_time").compareTo(Json.text(a, "add_time")));
		for (JsonObject p : pics) {
			String key = Json.text(p, "shop_id") + "|" + Json.text(p, "saleman_id") + "|" + Json.text(p, "add_time");
			JsonObject g = groups.computeIfAbsent(key, k -> Json.object("shop_id", Json.text(p, "shop_id"), "time", Json.text(p, "add_time"),
					"role", s.staffName(Json.text(p, "saleman_id")), "content", Json.text(p, "remark"), "img", Json.text(p, "display_img"),
					"cust_name", Json.text(s.shop(Json.text(p, "shop_id")), "cust_name"), "path", new JsonArray()));
			g.getAsJsonArray("path").add(Json.text(p, "display_img"));
		}
		return Json.ok(Json.page(new ArrayList<>(groups.values()), q.page(), 10));
	}

	static Object staffList(Req q) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : staff(q.store)) {
			out.add(Json.object("id", Json.text(u, "id"), "name", Json.text(u, "name"), "role", Json.text(u, "role"), "tel", Json.text(u, "tel")));
		}
		return Json.ok(out);
	}

	/** Track points of one staff member on one day (bare array), placed at the visited shops. */
	static Object actions(Req q) {
		Store s = q.store;
		String uid = q.s("staffId", "userId");
		Date d = Store.parse(q.s("date"));
		Date day = Store.startOfDay(d == null ? new Date() : d);
		Period p = new Period(day, Period.plusDays(day, 1));
		JsonArray a = new JsonArray();
		for (JsonObject v : visits(s, uid, p)) {
			JsonObject shop = s.shop(Json.text(v, "cust_id"));
			if (shop == null) continue;
			a.add(Json.object("shopId", Json.text(v, "cust_id"), "shopName", Json.text(shop, "cust_name"), "longitude", Json.number(shop, "longitude"),
					"latitude", Json.number(shop, "dimension"), "time", Json.text(v, "create_time"), "content", Json.text(v, "remark"), "staffId", uid));
		}
		return a;
	}

	static final int VISIT_WARN_DAYS = 7;

	static Object warnVisit(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject shop : uid.isEmpty() ? s.t("shops") : s.where("shops", x -> s.shopOf(x, uid))) {
			String id = Json.text(shop, "cust_id");
			int days = s.notTo(id);
			if (days >= 0 && days < VISIT_WARN_DAYS) continue;
			out.add(Json.object("shop_id", id, "cust_name", Json.text(shop, "cust_name"), "address", Json.text(shop, "address"),
					"day", String.valueOf(days), "add_time", s.signTime(id)));
		}
		return Json.ok(out);
	}

	/** Display agreements whose money reward has not been paid out yet. */
	static Object unpaidDisplay(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject j : s.t("display_joins")) {
			JsonObject m = s.find("display_models", "dm_id", Json.text(j, "dm_id"));
			if (m == null || !"1".equals(Json.text(j, "dis_status"))) continue;
			double due = 0;
			for (JsonObject r : Json.objects(Json.array(m, "reward"))) due += Json.number(r, "dmr_money");
			double paid = 0;
			for (JsonObject o : s.where("orders", o -> "4".equals(Json.text(o, "order_type")) && Json.text(j, "dm_id").equals(Json.text(o, "dm_id"))
					&& Json.text(j, "shop_id").equals(Json.text(o, "cust_id")))) paid += Json.number(o, "display_money");
			if (due - paid <= 0.001) continue;
			JsonObject u = s.user(Json.text(j, "staff_id"));
			out.add(Json.object("display_id", Json.text(j, "dis_id"), "shop_id", Json.text(j, "shop_id"), "staff_name", Json.text(u, "name"), "mobile", Json.text(u, "tel"),
					"cust_name", Json.text(s.shop(Json.text(j, "shop_id")), "cust_name"), "qiankuan", Json.money(due - paid)));
		}
		JsonObject o = Json.object("code", 200, "msg", out.isEmpty() ? "暂无数据" : "成功", "error", -1);
		o.add("data", Json.toArray(out));
		return o;
	}

	static final int CREDIT_WARN_DAYS = 7;

	static Object warnCredit(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		double total = 0, over = 0;
		JsonArray shops = new JsonArray();
		Date today = Store.startOfDay(new Date());
		for (JsonObject o : DebtApi.credits(s)) {
			double owed = Docs.owed(o);
			if (owed <= 0.001 || (!uid.isEmpty() && !uid.equals(Json.text(o, "staff_id")))) continue;
			total += owed;
			Date d = Store.parse(Json.text(o, "create_time"));
			long days = d == null ? 0 : (today.getTime() - Store.startOfDay(d).getTime()) / 86400000L;
			if (days < CREDIT_WARN_DAYS) continue;
			over += owed;
			JsonObject shop = s.shop(Json.text(o, "cust_id"));
			shops.add(Json.object("curr_money", Json.money(owed), "day", String.valueOf(days), "cust_name", Json.text(shop, "cust_name"),
					"cust_contact", Json.text(shop, "contact"), "cust_tel", Json.text(shop, "telephone"), "cust_address", Json.text(shop, "address"),
					"order_id", Json.text(o, "order_id")));
		}
		return Json.ok(Json.object("over_money", Json.money(over), "totalMoney", Json.money(total), "shops", shops));
	}

	/** Goods whose depot stock is below the warning level (warn_stock small units; default one big unit). */
	static Object warnDepot(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : s.t("depots")) {
			for (JsonObject g : s.t("goods")) {
				double n = s.stock(Store.depotPlace(Json.text(d, "depot_id")), Json.text(g, "goods_id"), null);
				double warn = Json.text(g, "warn_stock").isEmpty() ? s.convert(g) : Json.number(g, "warn_stock");
				if (n >= warn) continue;
				out.add(Json.object("goods_name", Json.text(g, "goods_name"), "repertory_name", Json.text(d, "repertory_name"),
						"small_stock", Json.qty(n), "goods_unit", Json.text(g, "goods_unit_s")));
			}
		}
		return Json.ok(out);
	}

	static Object visitUsers(Req q) {
		Store s = q.store;
		JsonObject shop = s.shop(q.s("shopId"));
		if (shop == null) return Json.err(1, "店铺不存在");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : staff(s)) {
			String last = "-1";
			for (JsonObject v : visits(s, Json.text(u, "id"), Period.all())) {
				if (Json.text(shop, "cust_id").equals(Json.text(v, "cust_id"))) last = Json.text(v, "create_time");
			}
			if (last.equals("-1") && !s.shopOf(shop, Json.text(u, "id"))) continue;
			// the app reads the time as a unix timestamp (seconds)
			if (!last.equals("-1")) last = String.valueOf(Store.parse(last).getTime() / 1000);
			out.add(Json.object("staff_id", Json.text(u, "id"), "staff_name", Json.text(u, "name"), "last_visit_time", last));
		}
		return Json.ok(out);
	}

	static Object depotStock(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		double value = 0;
		for (JsonObject r : s.t("stock")) {
			if (!Json.text(r, "place").startsWith("depot:") || Json.number(r, "num") <= 0) continue;
			JsonObject g = s.goods(Json.text(r, "goods_id"));
			if (g == null) continue;
			JsonObject d = s.depot(Json.text(r, "place").substring(6));
			value += Json.number(g, "goods_jin_price") * Json.number(r, "num");
			out.add(Json.object("cv_id", "1", "goods_id", Json.text(g, "goods_id"), "goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"),
					"unit", Json.text(g, "goods_unit_s"), "repertory_name", Json.text(d, "repertory_name"), "goods_jin_price", Json.text(g, "goods_jin_price"),
					"number", Json.text(r, "num"), "goods_batch", Json.text(r, "goods_batch"), "stock_des", s.des(g, Json.number(r, "num")),
					"stock_string", s.des(g, Json.number(r, "num")), "goods_code", Json.text(g, "goods_code_s"), "xiaoqi", Json.text(r, "goods_expirydate")));
		}
		JsonObject o = Json.ok(out);
		o.addProperty("total", Json.money(value));
		return o;
	}

	/** A shop's orders: type "cx" = those with promotion lines, otherwise all sales (paged). */
	static Object shopOrders(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId");
		boolean cx = "cx".equals(q.s("type"));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : sales(s, Period.all())) {
			if (!shopId.equals(Json.text(o, "cust_id"))) continue;
			// the screen titles "cx" 订单记录(车销) and "yd" 订单记录(预售): sales made on the van, or from a pre-order
			if (cx == "2".equals(Json.text(o, "order_from"))) continue;
			out.add(Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "time", Json.text(o, "create_time"),
					"staff_name", Json.text(o, "staff_name"), "order_total_money", Json.text(o, "order_total_money"),
					"type", (int) Json.parse(Json.text(o, "order_type").isEmpty() ? "1" : Json.text(o, "order_type"))));
		}
		out.sort((a, b) -> Json.text(b, "time").compareTo(Json.text(a, "time")));
		return Json.ok(Json.page(out, q.page(), 10));
	}

	static Object returnGoods(Req q) {
		Store s = q.store;
		JsonObject r = s.find("returns", "return_id", q.s("return_id", "orderId"));
		if (r == null) return Json.err(1, "退货单不存在");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject l : Json.objects(Json.array(r, "goods"))) {
			JsonObject g = s.goods(Json.text(l, "goods_id"));
			out.add(Json.object("cv_id", Json.text(l, "goods_unit"), "goods_total_money", Json.text(l, "goods_total_money"), "goods_num_des", Json.text(l, "goods_num_des"),
					"unit_name", Json.text(l, "unit_name"), "goods_spce", Json.text(l, "goods_spec"), "goods_name", Json.text(l, "goods_name"),
					"goods_id", Json.text(l, "goods_id"), "goods_convert", Json.text(g, "goods_convert_b"), "cust_name", Json.text(r, "cust_name"),
					"num", Json.text(l, "number"), "goods_batch", Json.text(l, "goods_batch"), "return_id", Json.text(r, "return_id")));
		}
		return Json.ok(out);
	}

	static Object kpi(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		Period p = Period.of(q);
		Set<String> visited = new HashSet<>();
		for (JsonObject v : visits(s, uid, p)) visited.add(Json.text(v, "cust_id"));
		Set<String> displayed = new HashSet<>();
		int photos = 0;
		for (JsonObject ph : s.t("display_pics")) {
			if ((uid.isEmpty() || uid.equals(Json.text(ph, "saleman_id"))) && p.contains(ph)) {
				photos++;
				displayed.add(Json.text(ph, "shop_id"));
			}
		}
		int orders = 0;
		for (JsonObject o : sales(s, p)) if (uid.isEmpty() || uid.equals(Json.text(o, "staff_id"))) orders++;
		String rate = visited.isEmpty() ? "0" : String.valueOf(Math.round(100.0 * displayed.size() / visited.size()));
		return Json.ok(Json.object("fangDianNum", visited.size(), "daChenLv", rate + "%", "photoNum", photos, "qianDan", orders));
	}

	static Object returnRank(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		Map<String, Double> by = new LinkedHashMap<>();
		for (JsonObject r : returns(s, Period.of(q))) {
			if (!uid.isEmpty() && !uid.equals(Json.text(r, "staff_id"))) continue;
			for (JsonObject l : Json.objects(Json.array(r, "goods"))) by.merge(Json.text(l, "goods_id"), Json.number(l, "small"), Double::sum);
		}
		List<Map.Entry<String, Double>> es = new ArrayList<>(by.entrySet());
		es.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
		List<JsonObject> out = new ArrayList<>();
		for (Map.Entry<String, Double> e : es) {
			JsonObject g = s.goods(e.getKey());
			out.add(Json.object("goods_id", e.getKey(), "goods_name", Json.text(g, "goods_name"), "goods_unit", Json.text(g, "goods_unit_s"),
					"goods_num_des", s.des(g, e.getValue())));
		}
		return Json.ok(out);
	}

	static Object staffSales(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId", "shop_id");
		Map<String, JsonObject> by = new LinkedHashMap<>();
		for (JsonObject o : sales(s, Period.of(q))) {
			if (!shopId.isEmpty() && !shopId.equals(Json.text(o, "cust_id"))) continue;
			JsonObject row = obj(by, Json.text(o, "staff_id"), "staff_id", Json.text(o, "staff_id"), "staff_name", Json.text(o, "staff_name"), "n", 0, "m", 0);
			add(row, "n", 1);
			add(row, "m", Json.number(o, "order_total_money"));
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject row : by.values()) {
			out.add(Json.object("staff_id", Json.text(row, "staff_id"), "staff_name", Json.text(row, "staff_name"), "ordernumber", Json.qty(Json.number(row, "n")),
					"allmoney", Json.money(Json.number(row, "m"))));
		}
		out.sort((a, b) -> Double.compare(Json.number(b, "allmoney"), Json.number(a, "allmoney")));
		return Json.ok(out);
	}

	/** Goods totals of sales lines: small quantity, money, cost, gross profit. */
	static Map<String, JsonObject> goodsSums(Store s, List<JsonObject> orders, Boolean promoOnly) {
		Map<String, JsonObject> by = new LinkedHashMap<>();
		for (JsonObject o : orders) {
			for (JsonObject l : Json.objects(Json.array(o, "goods"))) {
				if (promoOnly != null && promo(l) != promoOnly) continue;
				JsonObject g = s.goods(Json.text(l, "goods_id"));
				if (g == null) continue;
				JsonObject row = obj(by, Json.text(l, "goods_id"), "goods_id", Json.text(l, "goods_id"), "brand_id", Json.text(g, "brand_id"), "small", 0, "money", 0, "cost", 0);
				add(row, "small", Json.number(l, "small"));
				add(row, "money", Json.number(l, "goods_total_money"));
				add(row, "cost", cost(s, l));
			}
		}
		return by;
	}

	/**
	 * Profit by goods as the home tile's 毛利 sums it: the sales (display payouts aside, free lines' cost included), each row's
	 * "returned" holding its returns' money less their cost, so a row's profit is money - cost - returned.
	 */
	static Map<String, JsonObject> profitSums(Store s, List<JsonObject> orders, List<JsonObject> returns) {
		List<JsonObject> sold = new ArrayList<>();
		for (JsonObject o : orders) if (!"4".equals(Json.text(o, "order_type"))) sold.add(o);
		Map<String, JsonObject> by = goodsSums(s, sold, null);
		for (JsonObject r : returns) {
			for (JsonObject l : Json.objects(Json.array(r, "goods"))) {
				JsonObject g = s.goods(Json.text(l, "goods_id"));
				if (g == null) continue;
				JsonObject row = obj(by, Json.text(l, "goods_id"), "goods_id", Json.text(l, "goods_id"), "brand_id", Json.text(g, "brand_id"), "small", 0, "money", 0, "cost", 0);
				add(row, "returned", Json.number(l, "goods_total_money") - cost(s, l));
			}
		}
		return by;
	}

	static double profitOf(JsonObject row) {
		return Json.number(row, "money") - Json.number(row, "cost") - Json.number(row, "returned");
	}

	static Object saleCount(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> orders = new ArrayList<>();
		for (JsonObject o : sales(s, Period.of(q))) if (uid.isEmpty() || uid.equals(Json.text(o, "staff_id"))) orders.add(o);
		Map<String, JsonObject> goods = goodsSums(s, orders, null);
		Map<String, JsonObject> brands = new LinkedHashMap<>();
		JsonArray goodsArr = new JsonArray();
		for (JsonObject row : goods.values()) {
			JsonObject g = s.goods(Json.text(row, "goods_id"));
			double money = Json.number(row, "money"), cost = Json.number(row, "cost");
			goodsArr.add(Json.object("goods_id", Json.text(row, "goods_id"), "brand_id", Json.text(row, "brand_id"), "goods_name", Json.text(g, "goods_name"),
					"chengben", Json.money(cost), "goods_num_s", Json.qty(Json.number(row, "small")), "totalmoney", Json.money(money),
					"maoli", Json.money(money - cost), "goods_unit_s", Json.text(g, "goods_unit_s")));
			JsonObject b = obj(brands, Json.text(row, "brand_id"), "brand_id", Json.text(row, "brand_id"),
					"brand_name", Json.text(s.find("brands", "brand_id", Json.text(row, "brand_id")), "brand_name"), "t", 0, "m", 0);
			add(b, "t", money);
			add(b, "m", money - cost);
		}
		JsonArray brandArr = new JsonArray();
		for (JsonObject b : brands.values()) {
			brandArr.add(Json.object("brand_id", Json.text(b, "brand_id"), "brand_name", Json.text(b, "brand_name"), "totalmoney", Json.money(Json.number(b, "t")),
					"maoli", Json.money(Json.number(b, "m"))));
		}
		return Json.ok(Json.object("brands", brandArr, "goods", goodsArr));
	}

	static Object staffSort(Req q) {
		Object r = staffSales(q);
		JsonArray rows = ((JsonObject) r).getAsJsonArray("data");
		JsonArray out = new JsonArray();
		int i = 1;
		for (JsonObject row : Json.objects(rows)) {
			out.add(Json.object("staff_id", Json.text(row, "staff_id"), "staff_name", Json.text(row, "staff_name"), "total", Json.text(row, "ordernumber"),
					"total_money", Json.text(row, "allmoney"), "sort", String.valueOf(i++)));
		}
		return Json.ok(out);
	}

	static Object goodsSort(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> orders = new ArrayList<>();
		for (JsonObject o : sales(s, Period.of(q))) if (uid.isEmpty() || uid.equals(Json.text(o, "staff_id"))) orders.add(o);
		List<JsonObject> rows = new ArrayList<>(goodsSums(s, orders, null).values());
		rows.sort((a, b) -> Double.compare(Json.number(b, "money"), Json.number(a, "money")));
		JsonArray out = new JsonArray();
		int i = 1;
		for (JsonObject row : rows) {
			JsonObject g = s.goods(Json.text(row, "goods_id"));
			out.add(Json.object("sort", String.valueOf(i++), "goods_name", Json.text(g, "goods_name"), "good_spec", Json.text(g, "goods_spec"),
					"unit_name", Json.text(g, "goods_unit_s"), "num_des", s.des(g, Json.number(row, "small")), "total_money", Json.money(Json.number(row, "money"))));
		}
		return Json.ok(out);
	}

	static Object serviceList(Req q) {
		Store s = q.store;
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : staff(s)) {
			Set<String> shops = new HashSet<>();
			for (JsonObject v : visits(s, Json.text(u, "id"), p)) shops.add(Json.text(v, "cust_id") + "|" + Json.text(v, "create_time").substring(0, 10));
			if (shops.isEmpty()) continue;
			out.add(Json.object("staff_id", Json.text(u, "id"), "staff_name", Json.text(u, "name"), "num", String.valueOf(shops.size())));
		}
		return Json.ok(out);
	}

	/** A staff member's maintenance: shops served and visits made. */
	static Object servicePeople(Req q) {
		Store s = q.store;
		String uid = q.s("staff_id", "staffId", "userId");
		JsonObject u = s.user(uid);
		if (u == null) return Json.err(1, "员工不存在");
		List<JsonObject> vs = visits(s, uid, Period.of(q));
		Set<String> shops = new HashSet<>();
		for (JsonObject v : vs) shops.add(Json.text(v, "cust_id"));
		return Json.ok(Json.object("staff_id", uid, "staff_name", Json.text(u, "name"), "shop_num", String.valueOf(shops.size()),
				"service_num", String.valueOf(vs.size())));
	}

	/** A staff member's visit log entries, newest first, page by page (the page comes as type). */
	static Object servicePart(Req q) {
		Store s = q.store;
		String uid = q.s("staff_id", "staffId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject l : s.where("shop_logs", l -> uid.isEmpty() || uid.equals(Json.text(l, "staff_id")))) {
			JsonObject o = ShopApi.logBean(s, l);
			o.addProperty("cust_id", Json.text(l, "cust_id"));
			o.addProperty("cust_name", Json.text(s.shop(Json.text(l, "cust_id")), "cust_name"));
			o.addProperty("time", Json.text(l, "create_time"));
			out.add(o);
		}
		out.sort((a, b) -> Json.text(b, "time").compareTo(Json.text(a, "time")));
		return Json.ok(Json.page(out, Math.max(1, q.i("type", "page")), 10));
	}

	/** Shop summary: number of shops, this month's sales and orders, open debt, prepaid balance (shopId "-1" = all). */
	static Object shopValue(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId");
		boolean all = shopId.isEmpty() || "-1".equals(shopId);
		if (!all && s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		double sale = 0, owed = 0, deposit = 0;
		int orders = 0;
		for (JsonObject o : sales(s, Period.named("thismonth"))) {
			if (!all && !shopId.equals(Json.text(o, "cust_id"))) continue;
			sale += Json.number(o, "order_total_money");
			orders++;
		}
		for (JsonObject o : DebtApi.credits(s)) if (all || shopId.equals(Json.text(o, "cust_id"))) owed += Docs.owed(o);
		for (JsonObject shop : s.t("shops")) {
			if (all || shopId.equals(Json.text(shop, "cust_id"))) deposit += ShopApi.deposit(s, Json.text(shop, "cust_id"));
		}
		return Json.ok(Json.object("shop_num", String.valueOf(all ? s.t("shops").size() : 1), "sale_money", Json.money(sale),
				"order_num", String.valueOf(orders), "qiankuan", Json.money(owed), "pre_deposit", Json.money(deposit)));
	}

	static Object maintainedShops(Req q) {
		Store s = q.store;
		Map<String, JsonObject> by = new LinkedHashMap<>();
		for (JsonObject v : visits(s, q.s("userId"), Period.of(q))) {
			JsonObject shop = s.shop(Json.text(v, "cust_id"));
			JsonObject row = obj(by, Json.text(v, "cust_id"), "cust_id", Json.text(v, "cust_id"), "cust_name", Json.text(shop, "cust_name"),
					"address", Json.text(shop, "address"), "num", 0);
			add(row, "num", 1);
			row.addProperty("last_time", Json.text(v, "create_time"));
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject row : by.values()) {
			row.addProperty("num", Json.qty(Json.number(row, "num")));
			out.add(row);
		}
		return Json.ok(out);
	}

	static Object activityPics(Req q) {
		Store s = q.store;
		String uid = q.s("staffId", "staff_id");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : s.t("display_pics")) {
			if (!uid.isEmpty() && !uid.equals(Json.text(p, "saleman_id"))) continue;
			JsonObject o = Json.copy(p);
			o.addProperty("cust_name", Json.text(s.shop(Json.text(p, "shop_id")), "cust_name"));
			o.addProperty("content", Json.text(p, "remark"));
			o.addProperty("time", Json.text(p, "add_time"));
			o.addProperty("img", Json.text(p, "display_img"));
			out.add(o);
		}
		out.sort((a, b) -> Json.text(b, "add_time").compareTo(Json.text(a, "add_time")));
		return Json.ok(Json.page(out, q.page(), 10));
	}

	/** Credit sales of the period (optionally one staff member / shop), as the boss's credit rows. */
	static List<JsonObject> creditRows(Req q) {
		Store s = q.store;
		String uid = q.s("userId", "staffId"), shopId = q.s("shopid", "shopId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : p.filter(DebtApi.credits(s))) {
			if (!uid.isEmpty() && !uid.equals(Json.text(o, "staff_id"))) continue;
			if (!shopId.isEmpty() && !shopId.equals(Json.text(o, "cust_id"))) continue;
			out.add(Json.object("order_id", Json.text(o, "order_id"), "cust_id", Json.text(o, "cust_id"), "cust_name", Json.text(o, "cust_name"),
					"staff_name", Json.text(o, "staff_name"), "create_time", Json.text(o, "create_time"), "order_total_money", Json.text(o, "order_total_money"),
					"order_real_money", Json.text(o, "order_real_money"), "qingqian", Json.money(Json.number(o, "repaid_money")),
					"qiankuan", Json.money(Docs.owed(o))));
		}
		return out;
	}

	static Object creditArray(Req q) {
		return Json.toArray(creditRows(q));
	}

	static Object creditOrder(Req q) {
		Store s = q.store;
		JsonObject o = s.find("orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		JsonArray goods = new JsonArray(), chenlie = new JsonArray(), yufu = new JsonArray(), cuxiao = new JsonArray();
		for (JsonObject l : Json.objects(Json.array(o, "goods"))) {
			JsonObject row = Json.object("goods_name", Json.text(l, "goods_name"), "unit_name", Json.text(l, "unit_name"), "goods_spec", Json.text(l, "goods_spec"),
					"goods_sale_price_s", Json.text(l, "singleprice"), "goods_num_des", Json.text(l, "goods_num_des"),
					"goods_total_money", Json.text(l, "goods_total_money"));
			if (!Json.text(l, "ym_id").isEmpty()) yufu.add(row);
			else if ("4".equals(Json.text(l, "cuxiao"))) chenlie.add(row);
			else if (promo(l)) cuxiao.add(row);
			else goods.add(row);
		}
		return Json.object("res", Json.object("order_total_money", Json.text(o, "order_total_money"), "order_real_money", Json.text(o, "order_real_money"),
				"qiankuan", Json.money(Docs.owed(o))), "goodsDetails", Json.object("goods", goods, "chenlie", chenlie, "yufu", yufu, "cuxiao", cuxiao));
	}

	/** Goods sold in the period (shopId optional): normal lines (envelope) or promotion lines (bare array). */
	static Object goodsTotals(Req q, boolean promoLines) {
		Store s = q.store;
		String shopId = q.s("shopId", "shop_id");
		Period p = Period.of(q);
		List<JsonObject> orders = new ArrayList<>(), returned = new ArrayList<>();
		for (JsonObject o : sales(s, p)) if (shopId.isEmpty() || shopId.equals(Json.text(o, "cust_id"))) orders.add(o);
		for (JsonObject r : returns(s, p)) if (shopId.isEmpty() || shopId.equals(Json.text(r, "cust_id"))) returned.add(r);
		JsonArray out = new JsonArray();
		for (JsonObject row : (promoLines ? goodsSums(s, orders, true) : profitSums(s, orders, returned)).values()) {
			JsonObject g = s.goods(Json.text(row, "goods_id"));
			double money = Json.number(row, "money"), cost = Json.number(row, "cost");
			out.add(Json.object("goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"), "cv_id", "1",
					"numtotal", s.des(g, Json.number(row, "small")), "saletotal", Json.money(money), "jintotal", Json.money(cost),
					"maolitotal", Json.money(profitOf(row)), "unit_name", Json.text(g, "goods_unit_s")));
		}
		return promoLines ? out : Json.ok(out);
	}

	static Object returnList(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId", "shop_id");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : returns(s, Period.of(q))) {
			if (!shopId.isEmpty() && !shopId.equals(Json.text(r, "cust_id"))) continue;
			out.add(Json.object("return_id", Json.text(r, "return_id"), "return_code", Json.text(r, "return_code"), "cust_id", Json.text(r, "cust_id"),
					"cust_name", Json.text(r, "cust_name"), "staff_name", Json.text(r, "staff_name"), "create_time", Json.text(r, "create_time"),
					"return_total_money", Json.text(r, "return_total_money")));
		}
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		return Json.ok(out);
	}

	/** Promotion cost: the purchase value of goods given in promotion lines. */
	static Object promoCostTotal(Req q) {
		Store s = q.store;
		Map<String, JsonObject> rows = goodsSums(s, sales(s, Period.of(q)), true);
		if (rows.isEmpty()) return new JsonArray();
		JsonArray goods = new JsonArray();
		double total = 0;
		for (JsonObject row : rows.values()) {
			JsonObject g = s.goods(Json.text(row, "goods_id"));
			total += Json.number(row, "cost");
			goods.add(Json.object("goods_name", Json.text(g, "goods_name"), "unit_name", Json.text(g, "goods_unit_s"), "number", Json.qty(Json.number(row, "small")),
					"cuxiao", Json.money(Json.number(row, "cost"))));
		}
		return Json.object("total_cuxiao", Json.money(total), "goods", goods);
	}

	static Object promoCost(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject row : goodsSums(s, sales(s, Period.of(q)), true).values()) {
			JsonObject g = s.goods(Json.text(row, "goods_id"));
			out.add(Json.object("goods_id", Json.text(row, "goods_id"), "goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"),
					"unit_name", Json.text(g, "goods_unit_s"), "shuliang", Json.qty(Json.number(row, "small")), "goods_num_des", s.des(g, Json.number(row, "small")),
					"cuxiao_total_money", Json.money(Json.number(row, "cost"))));
		}
		return Json.ok(out);
	}

	/** Figures of a period: sales, gross profit (sales less cost price, net of returns), new credit, returns, promotion and display costs. */
	static double[] figures(Store s, Period p) {
		double sell = 0, profit = 0, credit = 0, ret = 0, promo = 0, display = 0;
		for (JsonObject o : sales(s, p)) {
			if ("4".equals(Json.text(o, "order_type"))) {
				for (JsonObject l : Json.objects(Json.array(o, "goods"))) display += cost(s, l);
				display += Json.number(o, "display_money");
				continue;
			}
			sell += Json.number(o, "order_total_money");
			profit += Json.number(o, "order_total_money");
			credit += Docs.owed(o) + Json.number(o, "repaid_money");
			for (JsonObject l : Json.objects(Json.array(o, "goods"))) {
				profit -= cost(s, l);
				if (promo(l)) promo += cost(s, l);
			}
		}
		for (JsonObject r : returns(s, p)) {
			ret += Json.number(r, "return_total_money");
			profit -= Json.number(r, "return_total_money");
			for (JsonObject l : Json.objects(Json.array(r, "goods"))) profit += cost(s, l);
		}
		return new double[]{sell, profit, credit, ret, promo, display};
	}

	static Object homeSells(Req q) {
		Store s = q.store;
		double[] t = figures(s, Period.named("today")), y = figures(s, Period.named("yesterday")), m = figures(s, Period.named("thismonth"));
		return Json.ok(Json.object("shouyi", Json.object("yshou", Json.money(y[1]), "tshou", Json.money(t[1]), "m", Json.money(m[1])),
				"xiaoshou", Json.object("ysell", Json.money(y[0]), "tsell", Json.money(t[0]), "m", Json.money(m[0])),
				"qiankuan", Json.object("yqian", Json.money(y[2]), "tqian", Json.money(t[2]), "m", Json.money(m[2])),
				"tuihuo", Json.object("ytui", Json.money(y[3]), "ttui", Json.money(t[3]), "m", Json.money(m[3]))));
	}

	static Object scores(Req q) {
		double[] f = figures(q.store, Period.of(q));
		JsonObject data = Json.object("xiaoshou", round(f[0]), "shouyi", round(f[1]), "qiankuan", round(f[2]), "tuihuo", round(f[3]),
				"cuxiao", round(f[4]), "chenlie", round(f[5]));
		JsonObject o = Json.ok(data);
		for (String k : data.keySet()) o.add(k, data.get(k));
		return o;
	}

	private static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	/** Sales chart: type 1 the last 7 days, 2 the last 7 weeks, 3 the last 6 months. */
	static Object chart(Req q) {
		Store s = q.store;
		int type = Math.max(1, q.i("type"));
		JsonArray x = new JsonArray(), y = new JsonArray();
		Date today = Store.startOfDay(new Date());
		int n = type == 3 ? 6 : 7;
		for (int i = n - 1; i >= 0; i--) {
			Date from, to;
			String label;
			if (type == 3) {
				Calendar c = Calendar.getInstance();
				c.setTime(today);
				c.set(Calendar.DAY_OF_MONTH, 1);
				c.add(Calendar.MONTH, -i);
				from = c.getTime();
				c.add(Calendar.MONTH, 1);
				to = c.getTime();
				label = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(from);
			} else if (type == 2) {
				Period week = Period.named("thisweek");
				from = Period.plusDays(week.from, -7 * i);
				to = Period.plusDays(from, 7);
				label = Store.day(from).substring(5);
			} else {
				from = Period.plusDays(today, -i);
				to = Period.plusDays(from, 1);
				label = Store.day(from).substring(5);
			}
			x.add(label);
			y.add(Json.money(figures(s, new Period(from, to))[0]));
		}
		return Json.ok(Json.object("x", x, "y", y));
	}

	static Object homeGrid(Req q) {
		Store s = q.store;
		Period today = Period.named("today");
		double[] t = figures(s, today);
		double changes = 0;
		for (JsonObject c : today.filter(s.where("changes", c -> !"1".equals(Json.text(c, "is_cancel"))))) changes += Json.number(c, "change_money");
		// each counter counts what its list shows for today: shops maintained per staff, stock-in orders, credit orders
		int shopsToday = 0;
		for (JsonObject u : staff(s)) {
			Set<String> shops = new HashSet<>();
			for (JsonObject v : visits(s, Json.text(u, "id"), today)) shops.add(Json.text(v, "cust_id"));
			shopsToday += shops.size();
		}
		return Json.ok(Json.object("depotInNum", String.valueOf(today.filter(s.where("stock_returns", r -> "3".equals(Json.text(r, "return_status")))).size()),
				"depotOutNum", String.valueOf(today.filter(s.where("depot_outs", d -> !"3".equals(Json.text(d, "status")))).size()),
				"applyNum", String.valueOf(s.where("applies", a -> "1".equals(Json.text(a, "apply_status"))).size()),
				"returnStockNum", String.valueOf(s.where("stock_returns", r -> "1".equals(Json.text(r, "return_status"))).size()),
				"chenlieNum", String.valueOf(s.where("display_joins", j -> "1".equals(Json.text(j, "dis_status"))).size()),
				"carOrderNum", String.valueOf(sales(s, today).size()),
				"carReturnNum", String.valueOf(returns(s, today).size()),
				"cuxiaoFee", Json.money(t[4]),
				"sheqianNum", String.valueOf(BossOrderApi.docs(s, "credits", today).size()),
				"returnOrderMoney", Json.money(t[3]), "changeOrderMoney", Json.money(changes),
				"preOrderNum", String.valueOf(s.where("yu_orders", o -> "0".equals(Json.text(o, "order_status")) && !"1".equals(Json.text(o, "is_cancel"))).size()),
				"chengjiaoNum", String.valueOf(sales(s, today).size()), "weihuNum", String.valueOf(shopsToday)));
	}

	/** Per brand: goods lines with money and gross profit, net of returns as the 毛利 figures are. */
	static Map<String, JsonObject> brandProfit(Store s, Period p) {
		Map<String, JsonObject> brands = new LinkedHashMap<>();
		for (JsonObject row : profitSums(s, sales(s, p), returns(s, p)).values()) {
			JsonObject g = s.goods(Json.text(row, "goods_id"));
			String bid = Json.text(row, "brand_id");
			JsonObject b = obj(brands, bid, "brand_id", bid, "brand_name", Json.text(s.find("brands", "brand_id", bid), "brand_name"),
					"t", 0, "m", 0, "n", 0, "goods", new JsonArray());
			double money = Json.number(row, "money");
			add(b, "t", money);
			add(b, "m", profitOf(row));
			add(b, "n", Json.number(row, "small"));
			double small = Json.number(row, "small");
			b.getAsJsonArray("goods").add(Json.object("goods_name", Json.text(g, "goods_name"), "good_name", Json.text(g, "goods_name"),
					"unit_name", Json.text(g, "goods_unit_s"), "singleprice", Json.money(small == 0 ? 0 : money / small), "num", Json.qty(small),
					"totalmoney", Json.money(money), "maoli", Json.money(profitOf(row))));
		}
		return brands;
	}

	static Object profit(Req q) {
		Map<String, JsonObject> brands = brandProfit(q.store, Period.of(q));
		JsonArray arr = new JsonArray();
		double total = 0;
		for (JsonObject b : brands.values()) {
			total += Json.number(b, "t");
			arr.add(Json.object("brand_id", Json.text(b, "brand_id"), "brand_name", Json.text(b, "brand_name"), "brandtotalmoney", Json.money(Json.number(b, "t")),
					"brandmaoli", Json.money(Json.number(b, "m")), "goods", b.get("goods")));
		}
		JsonObject o = Json.object("error", -1, "msg", "成功", "data", Json.money(total));
		o.add("brands", arr);
		return o;
	}

	static Object profitRank(Req q) {
		List<JsonObject> brands = new ArrayList<>(brandProfit(q.store, Period.of(q)).values());
		brands.sort((a, b) -> Double.compare(Json.number(b, "m"), Json.number(a, "m")));
		JsonArray arr = new JsonArray();
		int i = 1;
		for (JsonObject b : brands) {
			arr.add(Json.object("brand_id", Json.text(b, "brand_id"), "brand_name", Json.text(b, "brand_name"), "totalNum", Json.money(Json.number(b, "t")),
					"maoli", Json.money(Json.number(b, "m")), "num", i++));
		}
		return arr;
	}

	static Object profitDetail(Req q) {
		JsonObject b = brandProfit(q.store, Period.of(q)).get(q.s("brand_id"));
		JsonObject o = Json.object("code", 200, "msg", b == null ? "暂无数据" : "成功");
		o.add("list", Json.object("goods", b == null ? new JsonArray() : b.get("goods")));
		return o;
	}

	/** Staff ranking of the period asked (today when none): staff with sales (or visits) under online, the others under leave. */
	static Object rank(Req q, boolean byVisits) {
		Store s = q.store;
		Period p = Period.of(q);
		if (p.from == null && p.to == null) p = Period.today();
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject u : staff(s)) {
			double v = 0;
			if (byVisits) v = visits(s, Json.text(u, "id"), p).size();
			else for (JsonObject o : sales(s, p)) if (Json.text(u, "id").equals(Json.text(o, "staff_id"))) v += Json.number(o, "order_total_money");
			rows.add(Json.object("name", Json.text(u, "name"), "v", v));
		}
		rows.sort((a, b) -> Double.compare(Json.number(b, "v"), Json.number(a, "v")));
		JsonArray online = new JsonArray(), leave = new JsonArray();
		int i = 1;
		for (JsonObject r : rows) {
			JsonObject o = Json.object("order", String.valueOf(i++), "name", Json.text(r, "name"));
			o.addProperty(byVisits ? "visit_num" : "sale_money", byVisits ? Json.qty(Json.number(r, "v")) : Json.money(Json.number(r, "v")));
			(Json.number(r, "v") > 0 ? online : leave).add(o);
		}
		return Json.ok(Json.object("online", online, "leave", leave, "type", byVisits ? 2 : 1, "num", online.size()));
	}

	static Object workTime(Req q) {
		Store s = q.store;
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : staff(s)) {
			String uid = Json.text(u, "id");
			Set<String> days = new HashSet<>();
			Set<String> shops = new HashSet<>();
			List<JsonObject> vs = visits(s, uid, p);
			for (JsonObject v : vs) {
				days.add(Json.text(v, "create_time").substring(0, 10));
				shops.add(Json.text(v, "cust_id"));
			}
			// attendance sign-ins and GPS points count as days at work
			for (String table : new String[]{"signins", "visits"}) {
				for (JsonObject x : p.filter(s.where(table, x -> uid.equals(Json.text(x, "staff_id"))))) days.add(Json.text(x, "create_time").substring(0, 10));
			}
			out.add(Json.object("saleman_id", uid, "staff_name", Json.text(u, "name"), "online", days.size(), "visit", shops.size(), "visitnum", vs.size()));
		}
		return Json.ok(out);
	}

	static Object visitInfo(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject v : visits(s, q.s("userId"), Period.of(q))) {
			out.add(Json.object("shop_id", Json.text(v, "cust_id"), "shop_name", Json.text(s.shop(Json.text(v, "cust_id")), "cust_name"),
					"visit_time", Json.text(v, "create_time"), "remark", Json.text(v, "remark")));
		}
		return Json.ok(out);
	}

	static Object shopLevels(Req q) {
		Store s = q.store;
		Map<String, JsonObject> by = new LinkedHashMap<>();
		double allMoney = 0, allProfit = 0;
		for (JsonObject o : sales(s, Period.of(q))) {
			JsonObject row = obj(by, Json.text(o, "cust_id"), "cust_id", Json.text(o, "cust_id"), "cust_name", Json.text(o, "cust_name"), "t", 0, "c", 0);
			double c = 0;
			for (JsonObject l : Json.objects(Json.array(o, "goods"))) c += cost(s, l);
			add(row, "t", Json.number(o, "order_total_money"));
			add(row, "c", c);
			allMoney += Json.number(o, "order_total_money");
			allProfit += Json.number(o, "order_total_money") - c;
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject row : by.values()) {
			double t = Json.number(row, "t"), c = Json.number(row, "c"), m = t - c;
			out.add(Json.object("cust_id", Json.text(row, "cust_id"), "cust_name", Json.text(row, "cust_name"), "total", Json.money(t), "touru", Json.money(c),
					"maoli", Json.money(m), "maoli_rate", pct(m, t), "maoli_contribution_rate", pct(m, allProfit), "sales_rate", pct(t, allMoney)));
		}
		out.sort((a, b) -> Double.compare(Json.number(b, "total"), Json.number(a, "total")));
		return Json.ok(out);
	}

	private static String pct(double a, double b) {
		return b == 0 ? "0.00" : Json.money(100 * a / b);
	}

	static Object carStock(Req q) {
		Object r = StockApi.carport(q);
		if (r instanceof JsonObject) {
			JsonObject o = (JsonObject) r;
			o.remove("brands");
			o.addProperty("error", "-1");
		}
		return r;
	}

	/** Delivery documents of the period: car orders, car returns, depot-in (return-stock), depot-out. */
	static Object docList(Req q, String table) {
		Store s = q.store;
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		double money = 0;
		List<JsonObject> docs = table.equals("orders") ? sales(s, p) : table.equals("returns") ? returns(s, p)
				: table.equals("stock_returns") ? p.filter(s.where("stock_returns", r -> "3".equals(Json.text(r, "return_status"))))
				: p.filter(s.where("depot_outs", d -> !"3".equals(Json.text(d, "status"))));
		for (JsonObject d : docs) {
			double m = 0;
			for (JsonObject l : Json.objects(Json.array(d, "goods"))) {
				m += Json.text(l, "goods_total_money").isEmpty() ? Json.number(s.goods(Json.text(l, "goods_id")), "goods_jin_price") * Json.number(l, "small") : Json.number(l, "goods_total_money");
			}
			money += m;
			JsonObject row = Json.object("cust_name", Json.text(d, "cust_name").isEmpty() ? s.staffName(Json.text(d, "staff_id")) : Json.text(d, "cust_name"),
					"create_time", Json.text(d, "create_time"), "goods_total_money", Json.money(m), "in_total_price", Json.money(m));
			for (String k : new String[]{"order_id", "order_code", "return_id", "return_code", "depot_in_id", "depot_in_code", "depot_out_id", "depot_out_code"}) {
				row.addProperty(k, "");
			}
			if (table.equals("orders")) {
				row.addProperty("order_id", Json.text(d, "order_id"));
				row.addProperty("order_code", Json.text(d, "order_code"));
			} else if (table.equals("returns")) {
				row.addProperty("return_id", Json.text(d, "return_id"));
				row.addProperty("return_code", Json.text(d, "return_code"));
			} else if (table.equals("stock_returns")) {
				row.addProperty("depot_in_id", Json.text(d, "return_id"));
				row.addProperty("depot_in_code", Json.text(d, "return_code"));
			} else {
				row.addProperty("depot_out_id", Json.text(d, "depot_out_id"));
				row.addProperty("depot_out_code", Store.code("CK", Json.text(d, "depot_out_id")));
			}
			out.add(row);
		}
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		JsonObject o = Json.ok(out);
		o.addProperty("total", String.valueOf(out.size()));
		o.addProperty("total_money", Json.money(money));
		return o;
	}

	static Object preOrders(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : Period.of(q).filter(s.t("yu_orders"))) out.add(PresaleApi.yuInfo(s, o));
		return Json.ok(out);
	}

	static Object depositLog(Req q) {
		Store s = q.store;
		String shopId = q.s("shop_id", "shopId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		double balance = 0;
		for (JsonObject l : s.t("prepay_logs")) {
			if (!shopId.equals(Json.text(l, "cust_id")) || !Json.text(l, "ym_id").isEmpty()) continue;
			balance += "2".equals(Json.text(l, "in_out")) ? -Json.number(l, "money") : Json.number(l, "money");
			if (!p.contains(l)) continue;
			out.add(Json.object("money", Json.text(l, "money"), "staff_name", s.staffName(Json.text(l, "staff_id")), "in_out", Json.text(l, "in_out"),
					"pre_deposit", Json.money(balance), "create_time", Json.text(l, "create_time"), "remarks", Json.text(l, "remarks")));
		}
		java.util.Collections.reverse(out);
		return Json.ok(out);
	}
}
