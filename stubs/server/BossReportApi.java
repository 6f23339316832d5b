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
		r.on(q -> J.ok(creditRows(q)), "/BossSummary/sheQianDetailsList");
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
		return p.filter(s.where("orders", o -> !"1".equals(J.s(o, "is_cancel"))));
	}

	static List<JsonObject> returns(Store s, Period p) {
		return p.filter(s.where("returns", r -> !"1".equals(J.s(r, "is_cancel"))));
	}

	/** Cost of a line: purchase price per small unit times the small quantity. */
	static double cost(Store s, JsonObject l) {
		return J.d(s.goods(J.s(l, "goods_id")), "goods_jin_price") * J.d(l, "small");
	}

	/** Promotion lines: cuxiao 1 (promotion), 2 (promotion price), 5 (prize); 4 is a display reward. */
	static boolean promo(JsonObject l) {
		String c = J.s(l, "cuxiao");
		return c.equals("1") || c.equals("2") || c.equals("5");
	}

	/** Visits: shop-linked events of staff (visit points, logs, documents at the shop). */
	static List<JsonObject> visits(Store s, String uid, Period p) {
		List<JsonObject> l = new ArrayList<>();
		for (String table : new String[]{"visits", "shop_logs", "orders", "returns", "changes", "yu_orders", "display_pics"}) {
			for (JsonObject d : s.t(table)) {
				String staff = table.equals("display_pics") ? J.s(d, "saleman_id") : J.s(d, "staff_id");
				if (J.s(d, "cust_id").isEmpty() || (!uid.isEmpty() && !uid.equals(staff)) || !p.contains(d)) continue;
				String remark = table.equals("shop_logs") ? J.s(d, "content") : table.equals("visits") ? "拜访签到"
						: table.equals("orders") ? "销售 " + J.s(d, "order_total_money") : table.equals("returns") ? "退货" : table.equals("display_pics") ? "陈列拍照" : "下单";
				l.add(J.o("cust_id", J.s(d, "cust_id"), "staff_id", staff, "create_time", J.s(d, "create_time"), "remark", remark));
			}
		}
		l.sort((a, b) -> J.s(a, "create_time").compareTo(J.s(b, "create_time")));
		return l;
	}

	static List<JsonObject> staff(Store s) {
		return s.where("users", u -> !"21".equals(J.s(u, "role")));
	}

	private static JsonObject obj(Map<String, JsonObject> m, String key, Object... kv) {
		return m.computeIfAbsent(key, k -> J.o(kv));
	}

	private static void add(JsonObject o, String key, double v) {
		o.addProperty(key, J.d(o, key) + v);
	}

	// ---- endpoints ----

	static Object pclInfo(Req q) {
		Store s = q.store;
		Map<String, JsonObject> groups = new LinkedHashMap<>();
		List<JsonObject> pics = new ArrayList<>(s.t("display_pics"));
		pics.sort((a, b) -> J.s(b, "add_time").compareTo(J.s(a, "add_time")));
		for (JsonObject p : pics) {
			String key = J.s(p, "shop_id") + "|" + J.s(p, "saleman_id") + "|" + J.s(p, "add_time");
			JsonObject g = groups.computeIfAbsent(key, k -> J.o("shop_id", J.s(p, "shop_id"), "time", J.s(p, "add_time"),
					"role", s.staffName(J.s(p, "saleman_id")), "content", J.s(p, "remark"), "img", J.s(p, "display_img"),
					"cust_name", J.s(s.shop(J.s(p, "shop_id")), "cust_name"), "path", new JsonArray()));
			g.getAsJsonArray("path").add(J.s(p, "display_img"));
		}
		return J.ok(J.page(new ArrayList<>(groups.values()), q.page(), 10));
	}

	static Object staffList(Req q) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : staff(q.store)) {
			out.add(J.o("id", J.s(u, "id"), "name", J.s(u, "name"), "role", J.s(u, "role"), "tel", J.s(u, "tel")));
		}
		return J.ok(out);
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
			JsonObject shop = s.shop(J.s(v, "cust_id"));
			if (shop == null) continue;
			a.add(J.o("shopId", J.s(v, "cust_id"), "shopName", J.s(shop, "cust_name"), "longitude", J.d(shop, "longitude"),
					"latitude", J.d(shop, "dimension"), "time", J.s(v, "create_time"), "content", J.s(v, "remark"), "staffId", uid));
		}
		return a;
	}

	static final int VISIT_WARN_DAYS = 7;

	static Object warnVisit(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject shop : uid.isEmpty() ? s.t("shops") : s.where("shops", x -> s.shopOf(x, uid))) {
			String id = J.s(shop, "cust_id");
			int days = s.notTo(id);
			if (days >= 0 && days < VISIT_WARN_DAYS) continue;
			out.add(J.o("shop_id", id, "cust_name", J.s(shop, "cust_name"), "address", J.s(shop, "address"),
					"day", String.valueOf(days), "add_time", s.signTime(id)));
		}
		return J.ok(out);
	}

	/** Display agreements whose money reward has not been paid out yet. */
	static Object unpaidDisplay(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject j : s.t("display_joins")) {
			JsonObject m = s.find("display_models", "dm_id", J.s(j, "dm_id"));
			if (m == null || !"1".equals(J.s(j, "dis_status"))) continue;
			double due = 0;
			for (JsonObject r : J.objs(J.a(m, "reward"))) due += J.d(r, "dmr_money");
			double paid = 0;
			for (JsonObject o : s.where("orders", o -> "4".equals(J.s(o, "order_type")) && J.s(j, "dm_id").equals(J.s(o, "dm_id"))
					&& J.s(j, "shop_id").equals(J.s(o, "cust_id")))) paid += J.d(o, "display_money");
			if (due - paid <= 0.001) continue;
			JsonObject u = s.user(J.s(j, "staff_id"));
			out.add(J.o("display_id", J.s(j, "dis_id"), "shop_id", J.s(j, "shop_id"), "staff_name", J.s(u, "name"), "mobile", J.s(u, "tel"),
					"cust_name", J.s(s.shop(J.s(j, "shop_id")), "cust_name"), "qiankuan", J.money(due - paid)));
		}
		JsonObject o = J.o("code", 200, "msg", out.isEmpty() ? "暂无数据" : "成功", "error", -1);
		o.add("data", J.arr(out));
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
			if (owed <= 0.001 || (!uid.isEmpty() && !uid.equals(J.s(o, "staff_id")))) continue;
			total += owed;
			Date d = Store.parse(J.s(o, "create_time"));
			long days = d == null ? 0 : (today.getTime() - Store.startOfDay(d).getTime()) / 86400000L;
			if (days < CREDIT_WARN_DAYS) continue;
			over += owed;
			JsonObject shop = s.shop(J.s(o, "cust_id"));
			shops.add(J.o("curr_money", J.money(owed), "day", String.valueOf(days), "cust_name", J.s(shop, "cust_name"),
					"cust_contact", J.s(shop, "contact"), "cust_tel", J.s(shop, "telephone"), "cust_address", J.s(shop, "address"),
					"order_id", J.s(o, "order_id")));
		}
		return J.ok(J.o("over_money", J.money(over), "totalMoney", J.money(total), "shops", shops));
	}

	/** Goods whose depot stock is below the warning level (warn_stock small units; default one big unit). */
	static Object warnDepot(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : s.t("depots")) {
			for (JsonObject g : s.t("goods")) {
				double n = s.stock(Store.depotPlace(J.s(d, "depot_id")), J.s(g, "goods_id"), null);
				double warn = J.s(g, "warn_stock").isEmpty() ? s.convert(g) : J.d(g, "warn_stock");
				if (n >= warn) continue;
				out.add(J.o("goods_name", J.s(g, "goods_name"), "repertory_name", J.s(d, "repertory_name"),
						"small_stock", J.qty(n), "goods_unit", J.s(g, "goods_unit_s")));
			}
		}
		return J.ok(out);
	}

	static Object visitUsers(Req q) {
		Store s = q.store;
		JsonObject shop = s.shop(q.s("shopId"));
		if (shop == null) return J.err(1, "店铺不存在");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : staff(s)) {
			String last = "-1";
			for (JsonObject v : visits(s, J.s(u, "id"), Period.all())) {
				if (J.s(shop, "cust_id").equals(J.s(v, "cust_id"))) last = J.s(v, "create_time");
			}
			if (last.equals("-1") && !s.shopOf(shop, J.s(u, "id"))) continue;
			// the app reads the time as a unix timestamp (seconds)
			if (!last.equals("-1")) last = String.valueOf(Store.parse(last).getTime() / 1000);
			out.add(J.o("staff_id", J.s(u, "id"), "staff_name", J.s(u, "name"), "last_visit_time", last));
		}
		return J.ok(out);
	}

	static Object depotStock(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		double value = 0;
		for (JsonObject r : s.t("stock")) {
			if (!J.s(r, "place").startsWith("depot:") || J.d(r, "num") <= 0) continue;
			JsonObject g = s.goods(J.s(r, "goods_id"));
			if (g == null) continue;
			JsonObject d = s.depot(J.s(r, "place").substring(6));
			value += J.d(g, "goods_jin_price") * J.d(r, "num");
			out.add(J.o("cv_id", "1", "goods_id", J.s(g, "goods_id"), "goods_name", J.s(g, "goods_name"), "goods_spec", J.s(g, "goods_spec"),
					"unit", J.s(g, "goods_unit_s"), "repertory_name", J.s(d, "repertory_name"), "goods_jin_price", J.s(g, "goods_jin_price"),
					"number", J.s(r, "num"), "goods_batch", J.s(r, "goods_batch"), "stock_des", s.des(g, J.d(r, "num")),
					"stock_string", s.des(g, J.d(r, "num")), "goods_code", J.s(g, "goods_code_s"), "xiaoqi", J.s(r, "goods_expirydate")));
		}
		JsonObject o = J.ok(out);
		o.addProperty("total", J.money(value));
		return o;
	}

	/** A shop's orders: type "cx" = those with promotion lines, otherwise all sales (paged). */
	static Object shopOrders(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId");
		boolean cx = "cx".equals(q.s("type"));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : sales(s, Period.all())) {
			if (!shopId.equals(J.s(o, "cust_id"))) continue;
			// the screen titles "cx" 订单记录(车销) and "yd" 订单记录(预售): sales made on the van, or from a pre-order
			if (cx == "2".equals(J.s(o, "order_from"))) continue;
			out.add(J.o("order_id", J.s(o, "order_id"), "order_code", J.s(o, "order_code"), "time", J.s(o, "create_time"),
					"staff_name", J.s(o, "staff_name"), "order_total_money", J.s(o, "order_total_money"),
					"type", (int) J.num(J.s(o, "order_type").isEmpty() ? "1" : J.s(o, "order_type"))));
		}
		out.sort((a, b) -> J.s(b, "time").compareTo(J.s(a, "time")));
		return J.ok(J.page(out, q.page(), 10));
	}

	static Object returnGoods(Req q) {
		Store s = q.store;
		JsonObject r = s.find("returns", "return_id", q.s("return_id", "orderId"));
		if (r == null) return J.err(1, "退货单不存在");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject l : J.objs(J.a(r, "goods"))) {
			JsonObject g = s.goods(J.s(l, "goods_id"));
			out.add(J.o("cv_id", J.s(l, "goods_unit"), "goods_total_money", J.s(l, "goods_total_money"), "goods_num_des", J.s(l, "goods_num_des"),
					"unit_name", J.s(l, "unit_name"), "goods_spce", J.s(l, "goods_spec"), "goods_name", J.s(l, "goods_name"),
					"goods_id", J.s(l, "goods_id"), "goods_convert", J.s(g, "goods_convert_b"), "cust_name", J.s(r, "cust_name"),
					"num", J.s(l, "number"), "goods_batch", J.s(l, "goods_batch"), "return_id", J.s(r, "return_id")));
		}
		return J.ok(out);
	}

	static Object kpi(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		Period p = Period.of(q);
		Set<String> visited = new HashSet<>();
		for (JsonObject v : visits(s, uid, p)) visited.add(J.s(v, "cust_id"));
		Set<String> displayed = new HashSet<>();
		int photos = 0;
		for (JsonObject ph : s.t("display_pics")) {
			if ((uid.isEmpty() || uid.equals(J.s(ph, "saleman_id"))) && p.contains(ph)) {
				photos++;
				displayed.add(J.s(ph, "shop_id"));
			}
		}
		int orders = 0;
		for (JsonObject o : sales(s, p)) if (uid.isEmpty() || uid.equals(J.s(o, "staff_id"))) orders++;
		String rate = visited.isEmpty() ? "0" : String.valueOf(Math.round(100.0 * displayed.size() / visited.size()));
		return J.ok(J.o("fangDianNum", visited.size(), "daChenLv", rate + "%", "photoNum", photos, "qianDan", orders));
	}

	static Object returnRank(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		Map<String, Double> by = new LinkedHashMap<>();
		for (JsonObject r : returns(s, Period.of(q))) {
			if (!uid.isEmpty() && !uid.equals(J.s(r, "staff_id"))) continue;
			for (JsonObject l : J.objs(J.a(r, "goods"))) by.merge(J.s(l, "goods_id"), J.d(l, "small"), Double::sum);
		}
		List<Map.Entry<String, Double>> es = new ArrayList<>(by.entrySet());
		es.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
		List<JsonObject> out = new ArrayList<>();
		for (Map.Entry<String, Double> e : es) {
			JsonObject g = s.goods(e.getKey());
			out.add(J.o("goods_id", e.getKey(), "goods_name", J.s(g, "goods_name"), "goods_unit", J.s(g, "goods_unit_s"),
					"goods_num_des", s.des(g, e.getValue())));
		}
		return J.ok(out);
	}

	static Object staffSales(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId", "shop_id");
		Map<String, JsonObject> by = new LinkedHashMap<>();
		for (JsonObject o : sales(s, Period.of(q))) {
			if (!shopId.isEmpty() && !shopId.equals(J.s(o, "cust_id"))) continue;
			JsonObject row = obj(by, J.s(o, "staff_id"), "staff_id", J.s(o, "staff_id"), "staff_name", J.s(o, "staff_name"), "n", 0, "m", 0);
			add(row, "n", 1);
			add(row, "m", J.d(o, "order_total_money"));
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject row : by.values()) {
			out.add(J.o("staff_id", J.s(row, "staff_id"), "staff_name", J.s(row, "staff_name"), "ordernumber", J.qty(J.d(row, "n")),
					"allmoney", J.money(J.d(row, "m"))));
		}
		out.sort((a, b) -> Double.compare(J.d(b, "allmoney"), J.d(a, "allmoney")));
		return J.ok(out);
	}

	/** Goods totals of sales lines: small quantity, money, cost, gross profit. */
	static Map<String, JsonObject> goodsSums(Store s, List<JsonObject> orders, Boolean promoOnly) {
		Map<String, JsonObject> by = new LinkedHashMap<>();
		for (JsonObject o : orders) {
			for (JsonObject l : J.objs(J.a(o, "goods"))) {
				if (promoOnly != null && promo(l) != promoOnly) continue;
				JsonObject g = s.goods(J.s(l, "goods_id"));
				if (g == null) continue;
				JsonObject row = obj(by, J.s(l, "goods_id"), "goods_id", J.s(l, "goods_id"), "brand_id", J.s(g, "brand_id"), "small", 0, "money", 0, "cost", 0);
				add(row, "small", J.d(l, "small"));
				add(row, "money", J.d(l, "goods_total_money"));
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
		for (JsonObject o : orders) if (!"4".equals(J.s(o, "order_type"))) sold.add(o);
		Map<String, JsonObject> by = goodsSums(s, sold, null);
		for (JsonObject r : returns) {
			for (JsonObject l : J.objs(J.a(r, "goods"))) {
				JsonObject g = s.goods(J.s(l, "goods_id"));
				if (g == null) continue;
				JsonObject row = obj(by, J.s(l, "goods_id"), "goods_id", J.s(l, "goods_id"), "brand_id", J.s(g, "brand_id"), "small", 0, "money", 0, "cost", 0);
				add(row, "returned", J.d(l, "goods_total_money") - cost(s, l));
			}
		}
		return by;
	}

	static double profitOf(JsonObject row) {
		return J.d(row, "money") - J.d(row, "cost") - J.d(row, "returned");
	}

	static Object saleCount(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> orders = new ArrayList<>();
		for (JsonObject o : sales(s, Period.of(q))) if (uid.isEmpty() || uid.equals(J.s(o, "staff_id"))) orders.add(o);
		Map<String, JsonObject> goods = goodsSums(s, orders, null);
		Map<String, JsonObject> brands = new LinkedHashMap<>();
		JsonArray goodsArr = new JsonArray();
		for (JsonObject row : goods.values()) {
			JsonObject g = s.goods(J.s(row, "goods_id"));
			double money = J.d(row, "money"), cost = J.d(row, "cost");
			goodsArr.add(J.o("goods_id", J.s(row, "goods_id"), "brand_id", J.s(row, "brand_id"), "goods_name", J.s(g, "goods_name"),
					"chengben", J.money(cost), "goods_num_s", J.qty(J.d(row, "small")), "totalmoney", J.money(money),
					"maoli", J.money(money - cost), "goods_unit_s", J.s(g, "goods_unit_s")));
			JsonObject b = obj(brands, J.s(row, "brand_id"), "brand_id", J.s(row, "brand_id"),
					"brand_name", J.s(s.find("brands", "brand_id", J.s(row, "brand_id")), "brand_name"), "t", 0, "m", 0);
			add(b, "t", money);
			add(b, "m", money - cost);
		}
		JsonArray brandArr = new JsonArray();
		for (JsonObject b : brands.values()) {
			brandArr.add(J.o("brand_id", J.s(b, "brand_id"), "brand_name", J.s(b, "brand_name"), "totalmoney", J.money(J.d(b, "t")),
					"maoli", J.money(J.d(b, "m"))));
		}
		return J.ok(J.o("brands", brandArr, "goods", goodsArr));
	}

	static Object staffSort(Req q) {
		Object r = staffSales(q);
		JsonArray rows = ((JsonObject) r).getAsJsonArray("data");
		JsonArray out = new JsonArray();
		int i = 1;
		for (JsonObject row : J.objs(rows)) {
			out.add(J.o("staff_id", J.s(row, "staff_id"), "staff_name", J.s(row, "staff_name"), "total", J.s(row, "ordernumber"),
					"total_money", J.s(row, "allmoney"), "sort", String.valueOf(i++)));
		}
		return J.ok(out);
	}

	static Object goodsSort(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> orders = new ArrayList<>();
		for (JsonObject o : sales(s, Period.of(q))) if (uid.isEmpty() || uid.equals(J.s(o, "staff_id"))) orders.add(o);
		List<JsonObject> rows = new ArrayList<>(goodsSums(s, orders, null).values());
		rows.sort((a, b) -> Double.compare(J.d(b, "money"), J.d(a, "money")));
		JsonArray out = new JsonArray();
		int i = 1;
		for (JsonObject row : rows) {
			JsonObject g = s.goods(J.s(row, "goods_id"));
			out.add(J.o("sort", String.valueOf(i++), "goods_name", J.s(g, "goods_name"), "good_spec", J.s(g, "goods_spec"),
					"unit_name", J.s(g, "goods_unit_s"), "num_des", s.des(g, J.d(row, "small")), "total_money", J.money(J.d(row, "money"))));
		}
		return J.ok(out);
	}

	static Object serviceList(Req q) {
		Store s = q.store;
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : staff(s)) {
			Set<String> shops = new HashSet<>();
			for (JsonObject v : visits(s, J.s(u, "id"), p)) shops.add(J.s(v, "cust_id") + "|" + J.s(v, "create_time").substring(0, 10));
			if (shops.isEmpty()) continue;
			out.add(J.o("staff_id", J.s(u, "id"), "staff_name", J.s(u, "name"), "num", String.valueOf(shops.size())));
		}
		return J.ok(out);
	}

	/** A staff member's maintenance: shops served and visits made. */
	static Object servicePeople(Req q) {
		Store s = q.store;
		String uid = q.s("staff_id", "staffId", "userId");
		JsonObject u = s.user(uid);
		if (u == null) return J.err(1, "员工不存在");
		List<JsonObject> vs = visits(s, uid, Period.of(q));
		Set<String> shops = new HashSet<>();
		for (JsonObject v : vs) shops.add(J.s(v, "cust_id"));
		return J.ok(J.o("staff_id", uid, "staff_name", J.s(u, "name"), "shop_num", String.valueOf(shops.size()),
				"service_num", String.valueOf(vs.size())));
	}

	/** A staff member's visit log entries, newest first, page by page (the page comes as type). */
	static Object servicePart(Req q) {
		Store s = q.store;
		String uid = q.s("staff_id", "staffId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject l : s.where("shop_logs", l -> uid.isEmpty() || uid.equals(J.s(l, "staff_id")))) {
			JsonObject o = ShopApi.logBean(s, l);
			o.addProperty("cust_id", J.s(l, "cust_id"));
			o.addProperty("cust_name", J.s(s.shop(J.s(l, "cust_id")), "cust_name"));
			o.addProperty("time", J.s(l, "create_time"));
			out.add(o);
		}
		out.sort((a, b) -> J.s(b, "time").compareTo(J.s(a, "time")));
		return J.ok(J.page(out, Math.max(1, q.i("type", "page")), 10));
	}

	/** Shop summary: number of shops, this month's sales and orders, open debt, prepaid balance (shopId "-1" = all). */
	static Object shopValue(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId");
		boolean all = shopId.isEmpty() || "-1".equals(shopId);
		if (!all && s.shop(shopId) == null) return J.err(1, "店铺不存在");
		double sale = 0, owed = 0, deposit = 0;
		int orders = 0;
		for (JsonObject o : sales(s, Period.named("thismonth"))) {
			if (!all && !shopId.equals(J.s(o, "cust_id"))) continue;
			sale += J.d(o, "order_total_money");
			orders++;
		}
		for (JsonObject o : DebtApi.credits(s)) if (all || shopId.equals(J.s(o, "cust_id"))) owed += Docs.owed(o);
		for (JsonObject shop : s.t("shops")) {
			if (all || shopId.equals(J.s(shop, "cust_id"))) deposit += ShopApi.deposit(s, J.s(shop, "cust_id"));
		}
		return J.ok(J.o("shop_num", String.valueOf(all ? s.t("shops").size() : 1), "sale_money", J.money(sale),
				"order_num", String.valueOf(orders), "qiankuan", J.money(owed), "pre_deposit", J.money(deposit)));
	}

	static Object maintainedShops(Req q) {
		Store s = q.store;
		Map<String, JsonObject> by = new LinkedHashMap<>();
		for (JsonObject v : visits(s, q.s("userId"), Period.of(q))) {
			JsonObject shop = s.shop(J.s(v, "cust_id"));
			JsonObject row = obj(by, J.s(v, "cust_id"), "cust_id", J.s(v, "cust_id"), "cust_name", J.s(shop, "cust_name"),
					"address", J.s(shop, "address"), "num", 0);
			add(row, "num", 1);
			row.addProperty("last_time", J.s(v, "create_time"));
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject row : by.values()) {
			row.addProperty("num", J.qty(J.d(row, "num")));
			out.add(row);
		}
		return J.ok(out);
	}

	static Object activityPics(Req q) {
		Store s = q.store;
		String uid = q.s("staffId", "staff_id");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : s.t("display_pics")) {
			if (!uid.isEmpty() && !uid.equals(J.s(p, "saleman_id"))) continue;
			JsonObject o = J.copy(p);
			o.addProperty("cust_name", J.s(s.shop(J.s(p, "shop_id")), "cust_name"));
			o.addProperty("content", J.s(p, "remark"));
			o.addProperty("time", J.s(p, "add_time"));
			o.addProperty("img", J.s(p, "display_img"));
			out.add(o);
		}
		out.sort((a, b) -> J.s(b, "add_time").compareTo(J.s(a, "add_time")));
		return J.ok(J.page(out, q.page(), 10));
	}

	/** Credit sales of the period (optionally one staff member / shop), as the boss's credit rows. */
	static List<JsonObject> creditRows(Req q) {
		Store s = q.store;
		String uid = q.s("userId", "staffId"), shopId = q.s("shopid", "shopId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : p.filter(DebtApi.credits(s))) {
			if (!uid.isEmpty() && !uid.equals(J.s(o, "staff_id"))) continue;
			if (!shopId.isEmpty() && !shopId.equals(J.s(o, "cust_id"))) continue;
			out.add(J.o("order_id", J.s(o, "order_id"), "cust_id", J.s(o, "cust_id"), "cust_name", J.s(o, "cust_name"),
					"staff_name", J.s(o, "staff_name"), "create_time", J.s(o, "create_time"), "order_total_money", J.s(o, "order_total_money"),
					"order_real_money", J.s(o, "order_real_money"), "qingqian", J.money(J.d(o, "repaid_money")),
					"qiankuan", J.money(Docs.owed(o))));
		}
		return out;
	}

	static Object creditArray(Req q) {
		return J.arr(creditRows(q));
	}

	static Object creditOrder(Req q) {
		Store s = q.store;
		JsonObject o = s.find("orders", "order_id", q.s("orderId"));
		if (o == null) return J.err(1, "订单不存在");
		JsonArray goods = new JsonArray(), chenlie = new JsonArray(), yufu = new JsonArray(), cuxiao = new JsonArray();
		for (JsonObject l : J.objs(J.a(o, "goods"))) {
			JsonObject row = J.o("goods_name", J.s(l, "goods_name"), "unit_name", J.s(l, "unit_name"), "goods_spec", J.s(l, "goods_spec"),
					"goods_sale_price_s", J.s(l, "singleprice"), "goods_num_des", J.s(l, "goods_num_des"),
					"goods_total_money", J.s(l, "goods_total_money"));
			if (!J.s(l, "ym_id").isEmpty()) yufu.add(row);
			else if ("4".equals(J.s(l, "cuxiao"))) chenlie.add(row);
			else if (promo(l)) cuxiao.add(row);
			else goods.add(row);
		}
		return J.o("res", J.o("order_total_money", J.s(o, "order_total_money"), "order_real_money", J.s(o, "order_real_money"),
				"qiankuan", J.money(Docs.owed(o))), "goodsDetails", J.o("goods", goods, "chenlie", chenlie, "yufu", yufu, "cuxiao", cuxiao));
	}

	/** Goods sold in the period (shopId optional): normal lines (envelope) or promotion lines (bare array). */
	static Object goodsTotals(Req q, boolean promoLines) {
		Store s = q.store;
		String shopId = q.s("shopId", "shop_id");
		Period p = Period.of(q);
		List<JsonObject> orders = new ArrayList<>(), returned = new ArrayList<>();
		for (JsonObject o : sales(s, p)) if (shopId.isEmpty() || shopId.equals(J.s(o, "cust_id"))) orders.add(o);
		for (JsonObject r : returns(s, p)) if (shopId.isEmpty() || shopId.equals(J.s(r, "cust_id"))) returned.add(r);
		JsonArray out = new JsonArray();
		for (JsonObject row : (promoLines ? goodsSums(s, orders, true) : profitSums(s, orders, returned)).values()) {
			JsonObject g = s.goods(J.s(row, "goods_id"));
			double money = J.d(row, "money"), cost = J.d(row, "cost");
			out.add(J.o("goods_name", J.s(g, "goods_name"), "goods_spec", J.s(g, "goods_spec"), "cv_id", "1",
					"numtotal", s.des(g, J.d(row, "small")), "saletotal", J.money(money), "jintotal", J.money(cost),
					"maolitotal", J.money(profitOf(row)), "unit_name", J.s(g, "goods_unit_s")));
		}
		return promoLines ? out : J.ok(out);
	}

	static Object returnList(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId", "shop_id");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : returns(s, Period.of(q))) {
			if (!shopId.isEmpty() && !shopId.equals(J.s(r, "cust_id"))) continue;
			out.add(J.o("return_id", J.s(r, "return_id"), "return_code", J.s(r, "return_code"), "cust_id", J.s(r, "cust_id"),
					"cust_name", J.s(r, "cust_name"), "staff_name", J.s(r, "staff_name"), "create_time", J.s(r, "create_time"),
					"return_total_money", J.s(r, "return_total_money")));
		}
		out.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
		return J.ok(out);
	}

	/** Promotion cost: the purchase value of goods given in promotion lines. */
	static Object promoCostTotal(Req q) {
		Store s = q.store;
		Map<String, JsonObject> rows = goodsSums(s, sales(s, Period.of(q)), true);
		if (rows.isEmpty()) return new JsonArray();
		JsonArray goods = new JsonArray();
		double total = 0;
		for (JsonObject row : rows.values()) {
			JsonObject g = s.goods(J.s(row, "goods_id"));
			total += J.d(row, "cost");
			goods.add(J.o("goods_name", J.s(g, "goods_name"), "unit_name", J.s(g, "goods_unit_s"), "number", J.qty(J.d(row, "small")),
					"cuxiao", J.money(J.d(row, "cost"))));
		}
		return J.o("total_cuxiao", J.money(total), "goods", goods);
	}

	static Object promoCost(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject row : goodsSums(s, sales(s, Period.of(q)), true).values()) {
			JsonObject g = s.goods(J.s(row, "goods_id"));
			out.add(J.o("goods_id", J.s(row, "goods_id"), "goods_name", J.s(g, "goods_name"), "goods_spec", J.s(g, "goods_spec"),
					"unit_name", J.s(g, "goods_unit_s"), "shuliang", J.qty(J.d(row, "small")), "goods_num_des", s.des(g, J.d(row, "small")),
					"cuxiao_total_money", J.money(J.d(row, "cost"))));
		}
		return J.ok(out);
	}

	/** Figures of a period: sales, gross profit (sales less cost price, net of returns), new credit, returns, promotion and display costs. */
	static double[] figures(Store s, Period p) {
		double sell = 0, profit = 0, credit = 0, ret = 0, promo = 0, display = 0;
		for (JsonObject o : sales(s, p)) {
			if ("4".equals(J.s(o, "order_type"))) {
				for (JsonObject l : J.objs(J.a(o, "goods"))) display += cost(s, l);
				display += J.d(o, "display_money");
				continue;
			}
			sell += J.d(o, "order_total_money");
			profit += J.d(o, "order_total_money");
			credit += Docs.owed(o) + J.d(o, "repaid_money");
			for (JsonObject l : J.objs(J.a(o, "goods"))) {
				profit -= cost(s, l);
				if (promo(l)) promo += cost(s, l);
			}
		}
		for (JsonObject r : returns(s, p)) {
			ret += J.d(r, "return_total_money");
			profit -= J.d(r, "return_total_money");
			for (JsonObject l : J.objs(J.a(r, "goods"))) profit += cost(s, l);
		}
		return new double[]{sell, profit, credit, ret, promo, display};
	}

	static Object homeSells(Req q) {
		Store s = q.store;
		double[] t = figures(s, Period.named("today")), y = figures(s, Period.named("yesterday")), m = figures(s, Period.named("thismonth"));
		return J.ok(J.o("shouyi", J.o("yshou", J.money(y[1]), "tshou", J.money(t[1]), "m", J.money(m[1])),
				"xiaoshou", J.o("ysell", J.money(y[0]), "tsell", J.money(t[0]), "m", J.money(m[0])),
				"qiankuan", J.o("yqian", J.money(y[2]), "tqian", J.money(t[2]), "m", J.money(m[2])),
				"tuihuo", J.o("ytui", J.money(y[3]), "ttui", J.money(t[3]), "m", J.money(m[3]))));
	}

	static Object scores(Req q) {
		double[] f = figures(q.store, Period.of(q));
		JsonObject data = J.o("xiaoshou", round(f[0]), "shouyi", round(f[1]), "qiankuan", round(f[2]), "tuihuo", round(f[3]),
				"cuxiao", round(f[4]), "chenlie", round(f[5]));
		JsonObject o = J.ok(data);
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
			y.add(J.money(figures(s, new Period(from, to))[0]));
		}
		return J.ok(J.o("x", x, "y", y));
	}

	static Object homeGrid(Req q) {
		Store s = q.store;
		Period today = Period.named("today");
		double[] t = figures(s, today);
		double changes = 0;
		for (JsonObject c : today.filter(s.where("changes", c -> !"1".equals(J.s(c, "is_cancel"))))) changes += J.d(c, "change_money");
		// each counter counts what its list shows for today: shops maintained per staff, stock-in orders, credit orders
		int shopsToday = 0;
		for (JsonObject u : staff(s)) {
			Set<String> shops = new HashSet<>();
			for (JsonObject v : visits(s, J.s(u, "id"), today)) shops.add(J.s(v, "cust_id"));
			shopsToday += shops.size();
		}
		return J.ok(J.o("depotInNum", String.valueOf(today.filter(s.where("stock_returns", r -> "3".equals(J.s(r, "return_status")))).size()),
				"depotOutNum", String.valueOf(today.filter(s.where("depot_outs", d -> !"3".equals(J.s(d, "status")))).size()),
				"applyNum", String.valueOf(s.where("applies", a -> "1".equals(J.s(a, "apply_status"))).size()),
				"returnStockNum", String.valueOf(s.where("stock_returns", r -> "1".equals(J.s(r, "return_status"))).size()),
				"chenlieNum", String.valueOf(s.where("display_joins", j -> "1".equals(J.s(j, "dis_status"))).size()),
				"carOrderNum", String.valueOf(sales(s, today).size()),
				"carReturnNum", String.valueOf(returns(s, today).size()),
				"cuxiaoFee", J.money(t[4]),
				"sheqianNum", String.valueOf(BossOrderApi.docs(s, "credits", today).size()),
				"returnOrderMoney", J.money(t[3]), "changeOrderMoney", J.money(changes),
				"preOrderNum", String.valueOf(s.where("yu_orders", o -> "0".equals(J.s(o, "order_status")) && !"1".equals(J.s(o, "is_cancel"))).size()),
				"chengjiaoNum", String.valueOf(sales(s, today).size()), "weihuNum", String.valueOf(shopsToday)));
	}

	/** Per brand: goods lines with money and gross profit, net of returns as the 毛利 figures are. */
	static Map<String, JsonObject> brandProfit(Store s, Period p) {
		Map<String, JsonObject> brands = new LinkedHashMap<>();
		for (JsonObject row : profitSums(s, sales(s, p), returns(s, p)).values()) {
			JsonObject g = s.goods(J.s(row, "goods_id"));
			String bid = J.s(row, "brand_id");
			JsonObject b = obj(brands, bid, "brand_id", bid, "brand_name", J.s(s.find("brands", "brand_id", bid), "brand_name"),
					"t", 0, "m", 0, "n", 0, "goods", new JsonArray());
			double money = J.d(row, "money");
			add(b, "t", money);
			add(b, "m", profitOf(row));
			add(b, "n", J.d(row, "small"));
			double small = J.d(row, "small");
			b.getAsJsonArray("goods").add(J.o("goods_name", J.s(g, "goods_name"), "good_name", J.s(g, "goods_name"),
					"unit_name", J.s(g, "goods_unit_s"), "singleprice", J.money(small == 0 ? 0 : money / small), "num", J.qty(small),
					"totalmoney", J.money(money), "maoli", J.money(profitOf(row))));
		}
		return brands;
	}

	static Object profit(Req q) {
		Map<String, JsonObject> brands = brandProfit(q.store, Period.of(q));
		JsonArray arr = new JsonArray();
		double total = 0;
		for (JsonObject b : brands.values()) {
			total += J.d(b, "t");
			arr.add(J.o("brand_id", J.s(b, "brand_id"), "brand_name", J.s(b, "brand_name"), "brandtotalmoney", J.money(J.d(b, "t")),
					"brandmaoli", J.money(J.d(b, "m")), "goods", b.get("goods")));
		}
		JsonObject o = J.o("error", -1, "msg", "成功", "data", J.money(total));
		o.add("brands", arr);
		return o;
	}

	static Object profitRank(Req q) {
		List<JsonObject> brands = new ArrayList<>(brandProfit(q.store, Period.of(q)).values());
		brands.sort((a, b) -> Double.compare(J.d(b, "m"), J.d(a, "m")));
		JsonArray arr = new JsonArray();
		int i = 1;
		for (JsonObject b : brands) {
			arr.add(J.o("brand_id", J.s(b, "brand_id"), "brand_name", J.s(b, "brand_name"), "totalNum", J.money(J.d(b, "t")),
					"maoli", J.money(J.d(b, "m")), "num", i++));
		}
		return arr;
	}

	static Object profitDetail(Req q) {
		JsonObject b = brandProfit(q.store, Period.of(q)).get(q.s("brand_id"));
		JsonObject o = J.o("code", 200, "msg", b == null ? "暂无数据" : "成功");
		o.add("list", J.o("goods", b == null ? new JsonArray() : b.get("goods")));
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
			if (byVisits) v = visits(s, J.s(u, "id"), p).size();
			else for (JsonObject o : sales(s, p)) if (J.s(u, "id").equals(J.s(o, "staff_id"))) v += J.d(o, "order_total_money");
			rows.add(J.o("name", J.s(u, "name"), "v", v));
		}
		rows.sort((a, b) -> Double.compare(J.d(b, "v"), J.d(a, "v")));
		JsonArray online = new JsonArray(), leave = new JsonArray();
		int i = 1;
		for (JsonObject r : rows) {
			JsonObject o = J.o("order", String.valueOf(i++), "name", J.s(r, "name"));
			o.addProperty(byVisits ? "visit_num" : "sale_money", byVisits ? J.qty(J.d(r, "v")) : J.money(J.d(r, "v")));
			(J.d(r, "v") > 0 ? online : leave).add(o);
		}
		return J.ok(J.o("online", online, "leave", leave, "type", byVisits ? 2 : 1, "num", online.size()));
	}

	static Object workTime(Req q) {
		Store s = q.store;
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : staff(s)) {
			String uid = J.s(u, "id");
			Set<String> days = new HashSet<>();
			Set<String> shops = new HashSet<>();
			List<JsonObject> vs = visits(s, uid, p);
			for (JsonObject v : vs) {
				days.add(J.s(v, "create_time").substring(0, 10));
				shops.add(J.s(v, "cust_id"));
			}
			// attendance sign-ins and GPS points count as days at work
			for (String table : new String[]{"signins", "visits"}) {
				for (JsonObject x : p.filter(s.where(table, x -> uid.equals(J.s(x, "staff_id"))))) days.add(J.s(x, "create_time").substring(0, 10));
			}
			out.add(J.o("saleman_id", uid, "staff_name", J.s(u, "name"), "online", days.size(), "visit", shops.size(), "visitnum", vs.size()));
		}
		return J.ok(out);
	}

	static Object visitInfo(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject v : visits(s, q.s("userId"), Period.of(q))) {
			out.add(J.o("shop_id", J.s(v, "cust_id"), "shop_name", J.s(s.shop(J.s(v, "cust_id")), "cust_name"),
					"visit_time", J.s(v, "create_time"), "remark", J.s(v, "remark")));
		}
		return J.ok(out);
	}

	static Object shopLevels(Req q) {
		Store s = q.store;
		Map<String, JsonObject> by = new LinkedHashMap<>();
		double allMoney = 0, allProfit = 0;
		for (JsonObject o : sales(s, Period.of(q))) {
			JsonObject row = obj(by, J.s(o, "cust_id"), "cust_id", J.s(o, "cust_id"), "cust_name", J.s(o, "cust_name"), "t", 0, "c", 0);
			double c = 0;
			for (JsonObject l : J.objs(J.a(o, "goods"))) c += cost(s, l);
			add(row, "t", J.d(o, "order_total_money"));
			add(row, "c", c);
			allMoney += J.d(o, "order_total_money");
			allProfit += J.d(o, "order_total_money") - c;
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject row : by.values()) {
			double t = J.d(row, "t"), c = J.d(row, "c"), m = t - c;
			out.add(J.o("cust_id", J.s(row, "cust_id"), "cust_name", J.s(row, "cust_name"), "total", J.money(t), "touru", J.money(c),
					"maoli", J.money(m), "maoli_rate", pct(m, t), "maoli_contribution_rate", pct(m, allProfit), "sales_rate", pct(t, allMoney)));
		}
		out.sort((a, b) -> Double.compare(J.d(b, "total"), J.d(a, "total")));
		return J.ok(out);
	}

	private static String pct(double a, double b) {
		return b == 0 ? "0.00" : J.money(100 * a / b);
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
				: table.equals("stock_returns") ? p.filter(s.where("stock_returns", r -> "3".equals(J.s(r, "return_status"))))
				: p.filter(s.where("depot_outs", d -> !"3".equals(J.s(d, "status"))));
		for (JsonObject d : docs) {
			double m = 0;
			for (JsonObject l : J.objs(J.a(d, "goods"))) {
				m += J.s(l, "goods_total_money").isEmpty() ? J.d(s.goods(J.s(l, "goods_id")), "goods_jin_price") * J.d(l, "small") : J.d(l, "goods_total_money");
			}
			money += m;
			JsonObject row = J.o("cust_name", J.s(d, "cust_name").isEmpty() ? s.staffName(J.s(d, "staff_id")) : J.s(d, "cust_name"),
					"create_time", J.s(d, "create_time"), "goods_total_money", J.money(m), "in_total_price", J.money(m));
			for (String k : new String[]{"order_id", "order_code", "return_id", "return_code", "depot_in_id", "depot_in_code", "depot_out_id", "depot_out_code"}) {
				row.addProperty(k, "");
			}
			if (table.equals("orders")) {
				row.addProperty("order_id", J.s(d, "order_id"));
				row.addProperty("order_code", J.s(d, "order_code"));
			} else if (table.equals("returns")) {
				row.addProperty("return_id", J.s(d, "return_id"));
				row.addProperty("return_code", J.s(d, "return_code"));
			} else if (table.equals("stock_returns")) {
				row.addProperty("depot_in_id", J.s(d, "return_id"));
				row.addProperty("depot_in_code", J.s(d, "return_code"));
			} else {
				row.addProperty("depot_out_id", J.s(d, "depot_out_id"));
				row.addProperty("depot_out_code", Store.code("CK", J.s(d, "depot_out_id")));
			}
			out.add(row);
		}
		out.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
		JsonObject o = J.ok(out);
		o.addProperty("total", String.valueOf(out.size()));
		o.addProperty("total_money", J.money(money));
		return o;
	}

	static Object preOrders(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : Period.of(q).filter(s.t("yu_orders"))) out.add(PresaleApi.yuInfo(s, o));
		return J.ok(out);
	}

	static Object depositLog(Req q) {
		Store s = q.store;
		String shopId = q.s("shop_id", "shopId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		double balance = 0;
		for (JsonObject l : s.t("prepay_logs")) {
			if (!shopId.equals(J.s(l, "cust_id")) || !J.s(l, "ym_id").isEmpty()) continue;
			balance += "2".equals(J.s(l, "in_out")) ? -J.d(l, "money") : J.d(l, "money");
			if (!p.contains(l)) continue;
			out.add(J.o("money", J.s(l, "money"), "staff_name", s.staffName(J.s(l, "staff_id")), "in_out", J.s(l, "in_out"),
					"pre_deposit", J.money(balance), "create_time", J.s(l, "create_time"), "remarks", J.s(l, "remarks")));
		}
		java.util.Collections.reverse(out);
		return J.ok(out);
	}
}
