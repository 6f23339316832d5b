// Stand-in API server (stands in for the company's backend), domain 9: stock applications (van replenishment),
// depot-out receipt into the van, van stock, and returning van stock to the depot (return-stock applications).
// Apply status: 1 pending, 2 approved (depot-out waiting for receipt), 3 received, 4 cancelled.
// Return-stock status: 1 pending, 3 approved and back in the depot; cancelled = 0 with is_cancel 1.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class StockApi {
	private StockApi() {
	}

	static void register(StubServer r) {
		r.on(StockApi::depotGoods, "/CarsaleApply/applyGoodsByDepot");
		r.on(StockApi::depotStockOf, "/CarsaleApply/getApplyPageInfo");
		r.on(StockApi::applyAdd, "/CarsaleApply/mApplyAdd");
		r.on(StockApi::carToDepot, "/CarsaleApply/addCarToDepot", "/DeliverApply/addCarToDepot");
		r.on(StockApi::allCarToDepot, "/CarsaleApply/addAllCarToDepot", "/DeliverApply/addAllCarToDepot");
		r.on(StockApi::notReceiving, "/CarsaleApply/getNotReceiving", "/DeliverApply/getNotReceiving", "/CarportApply/getNotReceiving");
		r.on(StockApi::outDetail, "/CarsaleApply/getApplyDetail", "/DeliverApply/getApplyDetail", "/CarportApply/getApplyDetail");
		r.on(StockApi::receive, "/CarsaleApply/submitApplyGoods", "/DeliverApply/submitApplyGoods", "/CarportApply/submitApplyGoods");
		r.on(StockApi::reject, "/CarsaleApply/cancelReceiving");
		r.on(StockApi::carport, "/CarsaleApply/getCarportInfo", "/DeliverApply/getCarportInfo");
		r.on(q -> carport(q, true), "/DeliverApply/getReturnStock");
		r.on(q -> ownList(q, "applies"), "/CarsaleApply/applyList");
		r.on(q -> ownList(q, "stock_returns"), "/CarsaleApply/returnStockList", "/DeliverApply/returnStockList");
		r.on(q -> ownDetail(q, "applies"), "/CarsaleApply/applyDetail");
		r.on(q -> ownDetail(q, "stock_returns"), "/CarsaleApply/returnStockDetail", "/DeliverApply/returnStockDetail");
		r.on(q -> cancelApply(q, false), "/CarsaleApply/applyCancel");
		r.on(q -> cancelReturn(q), "/CarsaleApply/returnStockCancel", "/DeliverApply/returnStockCancel");
	}

	static String applyStatusName(JsonObject a) {
		switch (Json.text(a, "apply_status")) {
			case "1":
				return "未审核";
			case "2":
				return "已审核";
			case "3":
				return "已收货";
			case "4":
				return "已作废";
			default:
				return "未知";
		}
	}

	static String returnStatusName(JsonObject a) {
		if ("1".equals(Json.text(a, "is_cancel"))) return "已作废";
		switch (Json.text(a, "return_status")) {
			case "1":
				return "未审核";
			case "2":
				return "已审核";
			case "3":
				return "已入库";
			case "4":
				return "已收货";
			default:
				return "未知";
		}
	}

	static String depotOfUser(Store s, String uid) {
		String d = Json.text(s.user(uid), "depot_id");
		return d.isEmpty() ? Json.text(s.depot(""), "depot_id") : d;
	}

	/** An apply / return line: quantity from goods_num_b + goods_num_s, or goods_num in goods_unit. */
	static JsonObject stockLine(Store s, JsonObject up) {
		JsonObject g = s.goods(Json.text(up, "goods_id"));
		int cv = g == null ? 1 : s.convert(g);
		double small;
		if (!Json.text(up, "goods_num_s").isEmpty() || !Json.text(up, "goods_num_b").isEmpty()) {
			small = Json.number(up, "goods_num_b") * cv + Json.number(up, "goods_num_s");
		} else {
			small = Json.number(up, "goods_num") * ("2".equals(Json.text(up, "goods_unit")) ? cv : 1);
		}
		double price = "2".equals(Json.text(up, "goods_unit")) ? Json.number(up, "singleprice") / cv : Json.number(up, "singleprice");
		if (price == 0) price = Json.number(g, "goods_base_price_s");
		JsonObject l = Json.object("goods_id", Json.text(up, "goods_id"), "goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"),
				"goods_unit", Json.text(up, "goods_unit").isEmpty() ? "1" : Json.text(up, "goods_unit"), "goods_batch", Json.text(up, "goods_batch"),
				"goods_note", Json.text(up, "goods_note"), "small", Json.qty(small), "price_s", Json.money(price));
		numbers(s, g, l, "goods_num", small);
		l.addProperty("goods_total_money", Json.money(price * small));
		return l;
	}

	/** goods_num_s / goods_num_b (split) and goods_num_des under a prefix. */
	static void numbers(Store s, JsonObject g, JsonObject l, String prefix, double small) {
		int cv = g == null ? 1 : s.convert(g);
		long b = (long) Math.floor(small / cv + 1e-9);
		l.addProperty(prefix + "_b", String.valueOf(b));
		l.addProperty(prefix + "_s", Json.qty(small - b * cv));
		l.addProperty(prefix + "_des", s.des(g, small));
	}

	static Object depotGoods(Req q) {
		Store s = q.store;
		String place = Store.depotPlace(depotOfUser(s, q.s("userId")));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : s.t("goods")) out.add(GoodsApi.product(s, g, "", "", place));
		return Json.ok(out);
	}

	static Object depotStockOf(Req q) {
		Store s = q.store;
		JsonObject g = s.goods(q.s("goodsId", "goods_id"));
		if (g == null) return Json.err(1, "商品不存在");
		String depot = Json.text(s.depot(q.s("depotId", "depot_id")), "depot_id");
		JsonObject o = new JsonObject();
		s.putStock(o, g, s.stock(Store.depotPlace(depot), Json.text(g, "goods_id"), null));
		return Json.ok(o);
	}

	static Object applyAdd(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		JsonArray lines = new JsonArray();
		double total = 0;
		for (JsonObject up : Json.parseList(q.s("goodsList"))) {
			if (s.goods(Json.text(up, "goods_id")) == null) continue;
			JsonObject l = stockLine(s, up);
			if (Json.number(l, "small") <= 0) continue;
			total += Json.number(l, "goods_total_money");
			lines.add(l);
		}
		if (lines.size() == 0) return Json.err(1, "请选择申请商品");
		JsonObject a = Json.object("depot_id", depotOfUser(s, uid), "org_parent_id", s.companyId(), "staff_id", uid,
				"staff_name", s.staffName(uid), "apply_status", "1", "apply_total_money", Json.money(total), "apply_remark", q.s("remark"),
				"is_admin_order", "0", "create_id", uid, "create_time", Store.now(), "is_cancel", "0", "goods", lines);
		s.insert("applies", "apply_id", a);
		a.addProperty("apply_code", Store.code("SQ", Json.text(a, "apply_id")));
		JsonObject r = Json.done("申请已提交");
		r.addProperty("id", Json.text(a, "apply_id"));
		return r;
	}

	static JsonObject newStockReturn(Store s, String uid, JsonArray lines, String remark) {
		JsonObject r = Json.object("depot_id", depotOfUser(s, uid), "org_parent_id", s.companyId(), "staff_id", uid, "staff_name", s.staffName(uid),
				"return_status", "1", "return_remark", remark, "is_admin_order", "0", "create_id", uid, "create_time", Store.now(),
				"is_cancel", "0", "goods", lines);
		s.insert("stock_returns", "return_id", r);
		r.addProperty("return_code", Store.code("RK", Json.text(r, "return_id")));
		return r;
	}

	/** Van stock still free: stock minus what pending return-stock applications already hold. */
	static double freeCarStock(Store s, String uid, String gid, String batch) {
		double n = s.stock(Store.carPlace(uid), gid, batch);
		for (JsonObject r : s.where("stock_returns", r -> uid.equals(Json.text(r, "staff_id")) && "1".equals(Json.text(r, "return_status")))) {
			for (JsonObject l : Json.objects(Json.array(r, "goods"))) {
				if (gid.equals(Json.text(l, "goods_id")) && (batch == null || batch.equals(Json.text(l, "goods_batch")))) n -= Json.number(l, "small");
			}
		}
		return n;
	}

	static Object carToDepot(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		JsonArray lines = new JsonArray();
		for (JsonObject up : Json.parseList(q.s("goodsList"))) {
			JsonObject g = s.goods(Json.text(up, "goods_id"));
			if (g == null) continue;
			JsonObject l = stockLine(s, up);
			if (Json.number(l, "small") <= 0) continue;
			String batch = Json.text(l, "goods_batch").isEmpty() ? null : Json.text(l, "goods_batch");
			if (freeCarStock(s, uid, Json.text(g, "goods_id"), batch) + 1e-9 < Json.number(l, "small")) return Json.err(1, Json.text(g, "goods_name") + " 车存不足");
			lines.add(l);
		}
		if (lines.size() == 0) return Json.err(1, "请选择退库商品");
		JsonObject r = newStockReturn(s, uid, lines, q.s("return_remark", "remark"));
		JsonObject o = Json.done("退库申请已提交");
		o.addProperty("id", Json.text(r, "return_id"));
		return o;
	}

	static Object allCarToDepot(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		JsonArray lines = new JsonArray();
		for (JsonObject row : s.stockRows(Store.carPlace(uid))) {
			double free = freeCarStock(s, uid, Json.text(row, "goods_id"), Json.text(row, "goods_batch"));
			if (free <= 0) continue;
			JsonObject up = Json.object("goods_id", Json.text(row, "goods_id"), "goods_batch", Json.text(row, "goods_batch"), "goods_num", Json.qty(free), "goods_unit", "1");
			lines.add(stockLine(s, up));
		}
		if (lines.size() == 0) return Json.err(1, "车上没有可退库存");
		JsonObject r = newStockReturn(s, uid, lines, "一键退库");
		JsonObject o = Json.done("退库申请已提交");
		o.addProperty("id", Json.text(r, "return_id"));
		return o;
	}

	static Object notReceiving(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : s.where("depot_outs", d -> uid.equals(Json.text(d, "staff_id")) && "1".equals(Json.text(d, "status")))) {
			out.add(Json.object("depot_out_id", Json.text(d, "depot_out_id"), "create_time", Json.text(d, "create_time"), "apply_id", Json.text(d, "apply_id"),
					"apply_code", Json.text(s.find("applies", "apply_id", Json.text(d, "apply_id")), "apply_code")));
		}
		return Json.ok(out);
	}

	static Object outDetail(Req q) {
		Store s = q.store;
		JsonObject d = s.find("depot_outs", "depot_out_id", q.s("orderId", "depotOutId"));
		if (d == null) return Json.err(1, "出库单不存在");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject l : Json.objects(Json.array(d, "goods"))) {
			JsonObject g = s.goods(Json.text(l, "goods_id"));
			out.add(Json.object("name", Json.text(g, "goods_name"), "goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"),
					"unit", Json.text(g, "goods_unit_s"), "goods_batch", Json.text(l, "goods_batch"), "new_out_num_des", s.des(g, Json.number(l, "small")),
					"goods_id", Json.text(l, "goods_id")));
		}
		return Json.ok(out);
	}

	/** Receipt: the depot-out's goods leave the depot and enter the van. */
	static Object receive(Req q) {
		Store s = q.store;
		JsonObject d = s.find("depot_outs", "depot_out_id", q.s("depotOutId", "depot_out_id", "orderId"));
		if (d == null) return Json.err(1, "出库单不存在");
		if (!"1".equals(Json.text(d, "status"))) return Json.err(1, "出库单已处理");
		String depot = Store.depotPlace(Json.text(d, "depot_id"));
		String car = Store.carPlace(Json.text(d, "staff_id"));
		for (JsonObject l : Json.objects(Json.array(d, "goods"))) {
			s.addStock(depot, Json.text(l, "goods_id"), Json.text(l, "goods_batch"), -Json.number(l, "small"));
			s.addStock(car, Json.text(l, "goods_id"), Json.text(l, "goods_batch"), Json.number(l, "small"));
		}
		d.addProperty("status", "2");
		d.addProperty("accept_time", Store.now());
		JsonObject a = s.find("applies", "apply_id", Json.text(d, "apply_id"));
		if (a != null) {
			a.addProperty("apply_status", "3");
			a.addProperty("accept_time", Store.now());
		}
		return Json.done("收货成功");
	}

	static Object reject(Req q) {
		Store s = q.store;
		JsonObject d = s.find("depot_outs", "depot_out_id", q.s("depot_out_id", "depotOutId"));
		if (d == null) return Json.err(1, "出库单不存在");
		if (!"1".equals(Json.text(d, "status"))) return Json.err(1, "出库单已处理");
		d.addProperty("status", "3");
		JsonObject a = s.find("applies", "apply_id", Json.text(d, "apply_id"));
		if (a != null) {
			a.addProperty("apply_status", "4");
			a.addProperty("is_cancel", "1");
			a.addProperty("cancel_time", Store.now());
			a.addProperty("cancel_id", q.s("userId"));
		}
		return Json.done("已拒收");
	}

	/** Van stock per goods and batch (pending return-stock quantities held back), with the brands on the van. */
	/** Expiry mark of a batch: "1" expired, "2" expiring within 30 days (临期), "0" fine or no date. */
	static String xiaoqi(String expiry) {
		Date e = Store.parse(expiry);
		if (e == null) return "0";
		Date today = Store.startOfDay(new Date());
		if (e.before(today)) return "1";
		return e.getTime() - today.getTime() <= 30L * 24 * 3600 * 1000 ? "2" : "0";
	}

	static Object carport(Req q) {
		return carport(q, false);
	}

	/** The van's stock per goods and batch (returned: only what returns from shops brought onto it and is still there). */
	static Object carport(Req q, boolean returned) {
		Store s = q.store;
		String uid = q.s("userId");
		Map<String, JsonObject> rows = new LinkedHashMap<>();
		for (JsonObject r : s.stockRows(Store.carPlace(uid))) {
			double free = freeCarStock(s, uid, Json.text(r, "goods_id"), Json.text(r, "goods_batch"));
			if (returned) free = Math.min(free, returnedTo(s, Store.carPlace(uid), Json.text(r, "goods_id"), Json.text(r, "goods_batch")));
			if (free <= 0) continue;
			JsonObject g = s.goods(Json.text(r, "goods_id"));
			if (g == null) continue;
			String key = Json.text(r, "goods_id") + "|" + Json.text(r, "goods_batch");
			if (rows.containsKey(key)) continue;
			double[] price = s.price(g, "");
			JsonObject o = Json.object("goods_id", Json.text(g, "goods_id"), "goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"),
					"brand_id", Json.text(g, "brand_id"), "brandId", Json.text(g, "brand_id"), "goods_code_s", Json.text(g, "goods_code_s"),
					"goods_code_b", Json.text(g, "goods_code_b"), "goods_unit", "1", "unit_name", Json.text(g, "goods_unit_s"),
					"goods_unit_s", Json.text(g, "goods_unit_s"), "goods_unit_b", Json.text(g, "goods_unit_b"), "goods_convert_b", Json.text(g, "goods_convert_b"),
					"detachable", Json.text(g, "detachable"), "unit_default", Json.text(g, "unit_default"), "goods_batch", Json.text(r, "goods_batch"),
					"goods_makedate", Json.text(r, "goods_makedate"), "goods_expirydate", Json.text(r, "goods_expirydate"), "goods_origin", "",
					"xiaoqi", xiaoqi(Json.text(r, "goods_expirydate")), "org_parent_id", s.companyId(), "goods_note", "", "price_switch", "0",
					"apply_price", Json.money(price[0]), "goods_money", Json.money(price[0] * free), "total", Json.qty(free),
					"goods_num", Json.qty(free), "goods_num_des", s.des(g, free), "new_out_num_des", s.des(g, free));
			s.putStock(o, g, free);
			numbers(s, g, o, "goods_num", free);
			o.addProperty("goods_num", Json.qty(free));
			o.addProperty("ketui_s", Json.qty(free));
			o.addProperty("ketui_b", Json.qty(Math.floor(free / s.convert(g))));
			o.addProperty("ketui_des", s.des(g, free));
			rows.put(key, o);
		}
		List<JsonObject> brands = new ArrayList<>();
		for (JsonObject b : s.t("brands")) {
			boolean any = false;
			for (JsonObject o : rows.values()) any |= Json.text(b, "brand_id").equals(Json.text(o, "brand_id"));
			if (any) brands.add(Json.object("id", Json.text(b, "brand_id"), "name", Json.text(b, "brand_name"), "brand_id", Json.text(b, "brand_id"),
					"brand_name", Json.text(b, "brand_name"), "dict", Json.text(b, "dict")));
		}
		JsonObject o = Json.ok(new ArrayList<>(rows.values()));
		o.add("brands", Json.toArray(brands));
		return o;
	}

	/** Small units of a goods batch that standing returns from shops brought to a place. */
	static double returnedTo(Store s, String place, String gid, String batch) {
		double n = 0;
		for (JsonObject r : s.where("returns", r -> place.equals(Json.text(r, "place")) && !"1".equals(Json.text(r, "is_cancel")))) {
			for (JsonObject l : Json.objects(Json.array(r, "goods"))) {
				if (gid.equals(Json.text(l, "goods_id")) && batch.equals(Json.text(l, "goods_batch"))) n += Json.number(l, "small");
			}
		}
		return n;
	}

	static JsonObject applyRow(Store s, JsonObject a) {
		JsonObject o = Json.copy(a);
		o.remove("goods");
		o.addProperty("status_name", applyStatusName(a));
		o.addProperty("staff_name", s.staffName(Json.text(a, "staff_id")));
		return o;
	}

	static JsonObject returnRow(Store s, JsonObject r) {
		JsonObject o = Json.copy(r);
		o.addProperty("apply_total_money", Json.money(Json.sum(Json.objects(Json.array(r, "goods")), "goods_total_money")));
		o.remove("goods");
		o.addProperty("status_name", returnStatusName(r));
		o.addProperty("staff_name", s.staffName(Json.text(r, "staff_id")));
		return o;
	}

	static Object ownList(Req q, String table) {
		Store s = q.store;
		String uid = q.s("userId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : p.filter(s.where(table, a -> uid.isEmpty() || uid.equals(Json.text(a, "staff_id"))))) {
			out.add(table.equals("applies") ? applyRow(s, a) : returnRow(s, a));
		}
		out.sort((x, y) -> Json.text(y, "create_time").compareTo(Json.text(x, "create_time")));
		return Json.ok(out);
	}

	static Object ownDetail(Req q, String table) {
		Store s = q.store;
		boolean apply = table.equals("applies");
		JsonObject a = s.find(table, apply ? "apply_id" : "return_id", q.s("orderId"));
		if (a == null) return Json.err(1, "单据不存在");
		JsonObject info = apply ? applyRow(s, a) : returnRow(s, a);
		for (String k : new String[]{"apply_id", "apply_code", "apply_status", "apply_total_money", "apply_remark", "return_remark",
				"return_status", "return_code", "cancel_time", "cancel_id", "checker_id", "checker_time", "accept_time"}) {
			if (!info.has(k)) info.addProperty(k, "");
		}
		info.addProperty("apply_weight", "0");
		info.addProperty("apply_cubage", "0");
		info.addProperty("apply_num", String.valueOf(Json.array(a, "goods").size()));
		info.addProperty("out_orders_num", String.valueOf(s.where("depot_outs", d -> Json.text(a, "apply_id").equals(Json.text(d, "apply_id"))).size()));
		info.addProperty("out_orders_chk", "0");
		JsonArray goods = new JsonArray();
		for (JsonObject l : Json.objects(Json.array(a, "goods"))) {
			String approved = l.has("new_small") ? s.des(s.goods(Json.text(l, "goods_id")), Json.number(l, "new_small")) : "";
			goods.add(Json.object("goods_name", Json.text(l, "goods_name"), "goods_spec", Json.text(l, "goods_spec"), "goods_batch", Json.text(l, "goods_batch"),
					"goods_num_s", Json.text(l, "small"), "goods_num_des", Json.text(l, "goods_num_des"), "new_goods_num_des", approved));
		}
		return Json.ok(Json.object("orderInfo", info, "orderGoods", goods));
	}

	/** Cancels a pending apply (salesman or boss). */
	static JsonObject cancelApplyDoc(Store s, String id, String uid) {
		JsonObject a = s.find("applies", "apply_id", id);
		if (a == null) return Json.err(2, "申请单不存在");
		if (!"1".equals(Json.text(a, "apply_status"))) return Json.err(2, "申请单" + applyStatusName(a) + "，不能作废");
		a.addProperty("apply_status", "4");
		a.addProperty("is_cancel", "1");
		a.addProperty("cancel_time", Store.now());
		a.addProperty("cancel_id", uid);
		return null;
	}

	static Object cancelApply(Req q, boolean boss) {
		JsonObject e = cancelApplyDoc(q.store, q.s("orderId"), q.s("userId"));
		if (e != null) return e;
		// the boss screen counts error 1 as success
		return boss ? Json.err(1, "作废成功") : Json.done("作废成功");
	}

	static Object cancelReturn(Req q) {
		JsonObject r = q.store.find("stock_returns", "return_id", q.s("orderId"));
		if (r == null) return Json.err(1, "退库单不存在");
		if (!"1".equals(Json.text(r, "return_status"))) return Json.err(1, "退库单" + returnStatusName(r) + "，不能作废");
		r.addProperty("return_status", "0");
		r.addProperty("is_cancel", "1");
		r.addProperty("cancel_time", Store.now());
		r.addProperty("cancel_id", q.s("userId"));
		return Json.done("作废成功");
	}
}
