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
		switch (J.s(a, "apply_status")) {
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
		if ("1".equals(J.s(a, "is_cancel"))) return "已作废";
		switch (J.s(a, "return_status")) {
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
		String d = J.s(s.user(uid), "depot_id");
		return d.isEmpty() ? J.s(s.depot(""), "depot_id") : d;
	}

	/** An apply / return line: quantity from goods_num_b + goods_num_s, or goods_num in goods_unit. */
	static JsonObject stockLine(Store s, JsonObject up) {
		JsonObject g = s.goods(J.s(up, "goods_id"));
		int cv = g == null ? 1 : s.convert(g);
		double small;
		if (!J.s(up, "goods_num_s").isEmpty() || !J.s(up, "goods_num_b").isEmpty()) {
			small = J.d(up, "goods_num_b") * cv + J.d(up, "goods_num_s");
		} else {
			small = J.d(up, "goods_num") * ("2".equals(J.s(up, "goods_unit")) ? cv : 1);
		}
		double price = "2".equals(J.s(up, "goods_unit")) ? J.d(up, "singleprice") / cv : J.d(up, "singleprice");
		if (price == 0) price = J.d(g, "goods_base_price_s");
		JsonObject l = J.o("goods_id", J.s(up, "goods_id"), "goods_name", J.s(g, "goods_name"), "goods_spec", J.s(g, "goods_spec"),
				"goods_unit", J.s(up, "goods_unit").isEmpty() ? "1" : J.s(up, "goods_unit"), "goods_batch", J.s(up, "goods_batch"),
				"goods_note", J.s(up, "goods_note"), "small", J.qty(small), "price_s", J.money(price));
		numbers(s, g, l, "goods_num", small);
		l.addProperty("goods_total_money", J.money(price * small));
		return l;
	}

	/** goods_num_s / goods_num_b (split) and goods_num_des under a prefix. */
	static void numbers(Store s, JsonObject g, JsonObject l, String prefix, double small) {
		int cv = g == null ? 1 : s.convert(g);
		long b = (long) Math.floor(small / cv + 1e-9);
		l.addProperty(prefix + "_b", String.valueOf(b));
		l.addProperty(prefix + "_s", J.qty(small - b * cv));
		l.addProperty(prefix + "_des", s.des(g, small));
	}

	static Object depotGoods(Req q) {
		Store s = q.store;
		String place = Store.depotPlace(depotOfUser(s, q.s("userId")));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : s.t("goods")) out.add(GoodsApi.product(s, g, "", "", place));
		return J.ok(out);
	}

	static Object depotStockOf(Req q) {
		Store s = q.store;
		JsonObject g = s.goods(q.s("goodsId", "goods_id"));
		if (g == null) return J.err(1, "商品不存在");
		String depot = J.s(s.depot(q.s("depotId", "depot_id")), "depot_id");
		JsonObject o = new JsonObject();
		s.putStock(o, g, s.stock(Store.depotPlace(depot), J.s(g, "goods_id"), null));
		return J.ok(o);
	}

	static Object applyAdd(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return J.err(1, "用户不存在");
		JsonArray lines = new JsonArray();
		double total = 0;
		for (JsonObject up : J.parseList(q.s("goodsList"))) {
			if (s.goods(J.s(up, "goods_id")) == null) continue;
			JsonObject l = stockLine(s, up);
			if (J.d(l, "small") <= 0) continue;
			total += J.d(l, "goods_total_money");
			lines.add(l);
		}
		if (lines.size() == 0) return J.err(1, "请选择申请商品");
		JsonObject a = J.o("depot_id", depotOfUser(s, uid), "org_parent_id", s.companyId(), "staff_id", uid,
				"staff_name", s.staffName(uid), "apply_status", "1", "apply_total_money", J.money(total), "apply_remark", q.s("remark"),
				"is_admin_order", "0", "create_id", uid, "create_time", Store.now(), "is_cancel", "0", "goods", lines);
		s.insert("applies", "apply_id", a);
		a.addProperty("apply_code", Store.code("SQ", J.s(a, "apply_id")));
		JsonObject r = J.done("申请已提交");
		r.addProperty("id", J.s(a, "apply_id"));
		return r;
	}

	static JsonObject newStockReturn(Store s, String uid, JsonArray lines, String remark) {
		JsonObject r = J.o("depot_id", depotOfUser(s, uid), "org_parent_id", s.companyId(), "staff_id", uid, "staff_name", s.staffName(uid),
				"return_status", "1", "return_remark", remark, "is_admin_order", "0", "create_id", uid, "create_time", Store.now(),
				"is_cancel", "0", "goods", lines);
		s.insert("stock_returns", "return_id", r);
		r.addProperty("return_code", Store.code("RK", J.s(r, "return_id")));
		return r;
	}

	/** Van stock still free: stock minus what pending return-stock applications already hold. */
	static double freeCarStock(Store s, String uid, String gid, String batch) {
		double n = s.stock(Store.carPlace(uid), gid, batch);
		for (JsonObject r : s.where("stock_returns", r -> uid.equals(J.s(r, "staff_id")) && "1".equals(J.s(r, "return_status")))) {
			for (JsonObject l : J.objs(J.a(r, "goods"))) {
				if (gid.equals(J.s(l, "goods_id")) && (batch == null || batch.equals(J.s(l, "goods_batch")))) n -= J.d(l, "small");
			}
		}
		return n;
	}

	static Object carToDepot(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return J.err(1, "用户不存在");
		JsonArray lines = new JsonArray();
		for (JsonObject up : J.parseList(q.s("goodsList"))) {
			JsonObject g = s.goods(J.s(up, "goods_id"));
			if (g == null) continue;
			JsonObject l = stockLine(s, up);
			if (J.d(l, "small") <= 0) continue;
			String batch = J.s(l, "goods_batch").isEmpty() ? null : J.s(l, "goods_batch");
			if (freeCarStock(s, uid, J.s(g, "goods_id"), batch) + 1e-9 < J.d(l, "small")) return J.err(1, J.s(g, "goods_name") + " 车存不足");
			lines.add(l);
		}
		if (lines.size() == 0) return J.err(1, "请选择退库商品");
		JsonObject r = newStockReturn(s, uid, lines, q.s("return_remark", "remark"));
		JsonObject o = J.done("退库申请已提交");
		o.addProperty("id", J.s(r, "return_id"));
		return o;
	}

	static Object allCarToDepot(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return J.err(1, "用户不存在");
		JsonArray lines = new JsonArray();
		for (JsonObject row : s.stockRows(Store.carPlace(uid))) {
			double free = freeCarStock(s, uid, J.s(row, "goods_id"), J.s(row, "goods_batch"));
			if (free <= 0) continue;
			JsonObject up = J.o("goods_id", J.s(row, "goods_id"), "goods_batch", J.s(row, "goods_batch"), "goods_num", J.qty(free), "goods_unit", "1");
			lines.add(stockLine(s, up));
		}
		if (lines.size() == 0) return J.err(1, "车上没有可退库存");
		JsonObject r = newStockReturn(s, uid, lines, "一键退库");
		JsonObject o = J.done("退库申请已提交");
		o.addProperty("id", J.s(r, "return_id"));
		return o;
	}

	static Object notReceiving(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : s.where("depot_outs", d -> uid.equals(J.s(d, "staff_id")) && "1".equals(J.s(d, "status")))) {
			out.add(J.o("depot_out_id", J.s(d, "depot_out_id"), "create_time", J.s(d, "create_time"), "apply_id", J.s(d, "apply_id"),
					"apply_code", J.s(s.find("applies", "apply_id", J.s(d, "apply_id")), "apply_code")));
		}
		return J.ok(out);
	}

	static Object outDetail(Req q) {
		Store s = q.store;
		JsonObject d = s.find("depot_outs", "depot_out_id", q.s("orderId", "depotOutId"));
		if (d == null) return J.err(1, "出库单不存在");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject l : J.objs(J.a(d, "goods"))) {
			JsonObject g = s.goods(J.s(l, "goods_id"));
			out.add(J.o("name", J.s(g, "goods_name"), "goods_name", J.s(g, "goods_name"), "goods_spec", J.s(g, "goods_spec"),
					"unit", J.s(g, "goods_unit_s"), "goods_batch", J.s(l, "goods_batch"), "new_out_num_des", s.des(g, J.d(l, "small")),
					"goods_id", J.s(l, "goods_id")));
		}
		return J.ok(out);
	}

	/** Receipt: the depot-out's goods leave the depot and enter the van. */
	static Object receive(Req q) {
		Store s = q.store;
		JsonObject d = s.find("depot_outs", "depot_out_id", q.s("depotOutId", "depot_out_id", "orderId"));
		if (d == null) return J.err(1, "出库单不存在");
		if (!"1".equals(J.s(d, "status"))) return J.err(1, "出库单已处理");
		String depot = Store.depotPlace(J.s(d, "depot_id"));
		String car = Store.carPlace(J.s(d, "staff_id"));
		for (JsonObject l : J.objs(J.a(d, "goods"))) {
			s.addStock(depot, J.s(l, "goods_id"), J.s(l, "goods_batch"), -J.d(l, "small"));
			s.addStock(car, J.s(l, "goods_id"), J.s(l, "goods_batch"), J.d(l, "small"));
		}
		d.addProperty("status", "2");
		d.addProperty("accept_time", Store.now());
		JsonObject a = s.find("applies", "apply_id", J.s(d, "apply_id"));
		if (a != null) {
			a.addProperty("apply_status", "3");
			a.addProperty("accept_time", Store.now());
		}
		return J.done("收货成功");
	}

	static Object reject(Req q) {
		Store s = q.store;
		JsonObject d = s.find("depot_outs", "depot_out_id", q.s("depot_out_id", "depotOutId"));
		if (d == null) return J.err(1, "出库单不存在");
		if (!"1".equals(J.s(d, "status"))) return J.err(1, "出库单已处理");
		d.addProperty("status", "3");
		JsonObject a = s.find("applies", "apply_id", J.s(d, "apply_id"));
		if (a != null) {
			a.addProperty("apply_status", "4");
			a.addProperty("is_cancel", "1");
			a.addProperty("cancel_time", Store.now());
			a.addProperty("cancel_id", q.s("userId"));
		}
		return J.done("已拒收");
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
			double free = freeCarStock(s, uid, J.s(r, "goods_id"), J.s(r, "goods_batch"));
			if (returned) free = Math.min(free, returnedTo(s, Store.carPlace(uid), J.s(r, "goods_id"), J.s(r, "goods_batch")));
			if (free <= 0) continue;
			JsonObject g = s.goods(J.s(r, "goods_id"));
			if (g == null) continue;
			String key = J.s(r, "goods_id") + "|" + J.s(r, "goods_batch");
			if (rows.containsKey(key)) continue;
			double[] price = s.price(g, "");
			JsonObject o = J.o("goods_id", J.s(g, "goods_id"), "goods_name", J.s(g, "goods_name"), "goods_spec", J.s(g, "goods_spec"),
					"brand_id", J.s(g, "brand_id"), "brandId", J.s(g, "brand_id"), "goods_code_s", J.s(g, "goods_code_s"),
					"goods_code_b", J.s(g, "goods_code_b"), "goods_unit", "1", "unit_name", J.s(g, "goods_unit_s"),
					"goods_unit_s", J.s(g, "goods_unit_s"), "goods_unit_b", J.s(g, "goods_unit_b"), "goods_convert_b", J.s(g, "goods_convert_b"),
					"detachable", J.s(g, "detachable"), "unit_default", J.s(g, "unit_default"), "goods_batch", J.s(r, "goods_batch"),
					"goods_makedate", J.s(r, "goods_makedate"), "goods_expirydate", J.s(r, "goods_expirydate"), "goods_origin", "",
					"xiaoqi", xiaoqi(J.s(r, "goods_expirydate")), "org_parent_id", s.companyId(), "goods_note", "", "price_switch", "0",
					"apply_price", J.money(price[0]), "goods_money", J.money(price[0] * free), "total", J.qty(free),
					"goods_num", J.qty(free), "goods_num_des", s.des(g, free), "new_out_num_des", s.des(g, free));
			s.putStock(o, g, free);
			numbers(s, g, o, "goods_num", free);
			o.addProperty("goods_num", J.qty(free));
			o.addProperty("ketui_s", J.qty(free));
			o.addProperty("ketui_b", J.qty(Math.floor(free / s.convert(g))));
			o.addProperty("ketui_des", s.des(g, free));
			rows.put(key, o);
		}
		List<JsonObject> brands = new ArrayList<>();
		for (JsonObject b : s.t("brands")) {
			boolean any = false;
			for (JsonObject o : rows.values()) any |= J.s(b, "brand_id").equals(J.s(o, "brand_id"));
			if (any) brands.add(J.o("id", J.s(b, "brand_id"), "name", J.s(b, "brand_name"), "brand_id", J.s(b, "brand_id"),
					"brand_name", J.s(b, "brand_name"), "dict", J.s(b, "dict")));
		}
		JsonObject o = J.ok(new ArrayList<>(rows.values()));
		o.add("brands", J.arr(brands));
		return o;
	}

	/** Small units of a goods batch that standing returns from shops brought to a place. */
	static double returnedTo(Store s, String place, String gid, String batch) {
		double n = 0;
		for (JsonObject r : s.where("returns", r -> place.equals(J.s(r, "place")) && !"1".equals(J.s(r, "is_cancel")))) {
			for (JsonObject l : J.objs(J.a(r, "goods"))) {
				if (gid.equals(J.s(l, "goods_id")) && batch.equals(J.s(l, "goods_batch"))) n += J.d(l, "small");
			}
		}
		return n;
	}

	static JsonObject applyRow(Store s, JsonObject a) {
		JsonObject o = J.copy(a);
		o.remove("goods");
		o.addProperty("status_name", applyStatusName(a));
		o.addProperty("staff_name", s.staffName(J.s(a, "staff_id")));
		return o;
	}

	static JsonObject returnRow(Store s, JsonObject r) {
		JsonObject o = J.copy(r);
		o.addProperty("apply_total_money", J.money(J.sum(J.objs(J.a(r, "goods")), "goods_total_money")));
		o.remove("goods");
		o.addProperty("status_name", returnStatusName(r));
		o.addProperty("staff_name", s.staffName(J.s(r, "staff_id")));
		return o;
	}

	static Object ownList(Req q, String table) {
		Store s = q.store;
		String uid = q.s("userId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : p.filter(s.where(table, a -> uid.isEmpty() || uid.equals(J.s(a, "staff_id"))))) {
			out.add(table.equals("applies") ? applyRow(s, a) : returnRow(s, a));
		}
		out.sort((x, y) -> J.s(y, "create_time").compareTo(J.s(x, "create_time")));
		return J.ok(out);
	}

	static Object ownDetail(Req q, String table) {
		Store s = q.store;
		boolean apply = table.equals("applies");
		JsonObject a = s.find(table, apply ? "apply_id" : "return_id", q.s("orderId"));
		if (a == null) return J.err(1, "单据不存在");
		JsonObject info = apply ? applyRow(s, a) : returnRow(s, a);
		for (String k : new String[]{"apply_id", "apply_code", "apply_status", "apply_total_money", "apply_remark", "return_remark",
				"return_status", "return_code", "cancel_time", "cancel_id", "checker_id", "checker_time", "accept_time"}) {
			if (!info.has(k)) info.addProperty(k, "");
		}
		info.addProperty("apply_weight", "0");
		info.addProperty("apply_cubage", "0");
		info.addProperty("apply_num", String.valueOf(J.a(a, "goods").size()));
		info.addProperty("out_orders_num", String.valueOf(s.where("depot_outs", d -> J.s(a, "apply_id").equals(J.s(d, "apply_id"))).size()));
		info.addProperty("out_orders_chk", "0");
		JsonArray goods = new JsonArray();
		for (JsonObject l : J.objs(J.a(a, "goods"))) {
			String approved = l.has("new_small") ? s.des(s.goods(J.s(l, "goods_id")), J.d(l, "new_small")) : "";
			goods.add(J.o("goods_name", J.s(l, "goods_name"), "goods_spec", J.s(l, "goods_spec"), "goods_batch", J.s(l, "goods_batch"),
					"goods_num_s", J.s(l, "small"), "goods_num_des", J.s(l, "goods_num_des"), "new_goods_num_des", approved));
		}
		return J.ok(J.o("orderInfo", info, "orderGoods", goods));
	}

	/** Cancels a pending apply (salesman or boss). */
	static JsonObject cancelApplyDoc(Store s, String id, String uid) {
		JsonObject a = s.find("applies", "apply_id", id);
		if (a == null) return J.err(2, "申请单不存在");
		if (!"1".equals(J.s(a, "apply_status"))) return J.err(2, "申请单" + applyStatusName(a) + "，不能作废");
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
		return boss ? J.err(1, "作废成功") : J.done("作废成功");
	}

	static Object cancelReturn(Req q) {
		JsonObject r = q.store.find("stock_returns", "return_id", q.s("orderId"));
		if (r == null) return J.err(1, "退库单不存在");
		if (!"1".equals(J.s(r, "return_status"))) return J.err(1, "退库单" + returnStatusName(r) + "，不能作废");
		r.addProperty("return_status", "0");
		r.addProperty("is_cancel", "1");
		r.addProperty("cancel_time", Store.now());
		r.addProperty("cancel_id", q.s("userId"));
		return J.done("作废成功");
	}
}
