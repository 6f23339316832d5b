// Stand-in API server (stands in for the company's backend), domain 13: the boss's approvals (stock applies,
// presale orders, return-stock applies) and the boss's document lists and details.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BossOrderApi {
	private BossOrderApi() {
	}

	static void register(StubServer r) {
		r.on(BossOrderApi::salesmen, "/BossOrder/salesmanList");
		r.on(q -> staffDocs(q, "orders"), "/BossOrder/salesOrderList");
		r.on(q -> staffDocs(q, "returns"), "/BossOrder/returnOrderList");
		r.on(q -> staffDocs(q, "changes"), "/BossOrder/changeOrderList");
		r.on(q -> staffDocs(q, "credits"), "/BossOrder/sheQianOrderList");
		r.on(q -> staffTotals(q, "credits"), "/BossOrder/sheQiansalesmanList");
		r.on(q -> staffTotals(q, "returns"), "/BossOrder/returnStaffList");
		r.on(q -> staffTotals(q, "changes"), "/BossOrder/changeStaffList");
		r.on(BossOrderApi::applyList, "/BossOrder/applyList");
		r.on(BossOrderApi::applyOrder, "/BossOrder/applyOrder");
		r.on(q -> docGoods(q, "orders"), "/BossOrder/carOrder");
		r.on(q -> docGoods(q, "returns"), "/BossOrder/carReturn");
		r.on(q -> docGoods(q, "stock_returns"), "/BossOrder/depotIn");
		r.on(q -> docGoods(q, "depot_outs"), "/BossOrder/depotOut");
		r.on(BossOrderApi::preOrder, "/BossOrder/preOrder");
		r.on(BossOrderApi::returnStockOrder, "/BossOrder/returnStockOrder");
		r.on(BossOrderApi::applyAudit, "/BossOrder/applyAudit");
		r.on(BossOrderApi::preOrderAudit, "/BossOrder/preOrderAudit");
		r.on(q -> StockApi.cancelApply(q, true), "/BossOrder/applyCancel");
		r.on(BossOrderApi::preOrderCancel, "/BossOrder/preOrderCancel");
		r.on(q -> StockApi.cancelReturn(q), "/BossOrder/returnStockCancel");
		r.on(BossOrderApi::returnStockAudit, "/BossOrder/returnStockAudit");
		r.on(BossOrderApi::returnStockList, "/BossOrder/returnStockList");
	}

	/** Documents of a kind in the period: orders, returns, changes or credits (orders with open debt). */
	static List<JsonObject> docs(Store s, String kind, Period p) {
		switch (kind) {
			case "returns":
				return p.filter(s.where("returns", r -> !"1".equals(Json.text(r, "is_cancel"))));
			case "changes":
				return p.filter(s.where("changes", c -> !"1".equals(Json.text(c, "is_cancel"))));
			case "credits":
				return p.filter(s.where("orders", o -> !"1".equals(Json.text(o, "is_cancel")) && Docs.owed(o) > 0.001));
			default:
				return p.filter(s.where("orders", o -> !"1".equals(Json.text(o, "is_cancel"))));
		}
	}

	static double money(JsonObject d, String kind) {
		switch (kind) {
			case "returns":
				return Json.number(d, "return_total_money");
			case "changes":
				return Json.number(d, "change_money");
			case "credits":
				return Docs.owed(d);
			default:
				return Json.number(d, "order_total_money");
		}
	}

	static Object salesmen(Req q) {
		Store s = q.store;
		Map<String, double[]> by = new LinkedHashMap<>();
		for (JsonObject o : docs(s, "orders", Period.of(q))) {
			double[] v = by.computeIfAbsent(Json.text(o, "staff_id"), k -> new double[2]);
			v[0]++;
			v[1] += Json.number(o, "order_total_money");
		}
		List<JsonObject> out = new ArrayList<>();
		for (Map.Entry<String, double[]> e : by.entrySet()) {
			out.add(Json.object("staff_id", e.getKey(), "staff_name", s.staffName(e.getKey()), "num", Json.qty(e.getValue()[0]),
					"money", Json.money(e.getValue()[1])));
		}
		return Json.ok(out);
	}

	static Object staffDocs(Req q, String kind) {
		Store s = q.store;
		String uid = q.s("userId", "staffId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : docs(s, kind, Period.of(q))) {
			if (!uid.isEmpty() && !uid.equals(Json.text(d, "staff_id"))) continue;
			String table = kind.equals("credits") ? "orders" : kind;
			JsonObject row = CarsaleOrderApi.row(s, d, table);
			row.addProperty("order_type", kind.equals("credits") ? "4" : Json.text(row, "type"));
			row.addProperty("total_money", Json.money(money(d, kind)));
			row.addProperty("qiankuan", Json.money(table.equals("orders") ? Docs.owed(d) : 0));
			for (String k : new String[]{"change_id", "return_id", "change_code", "return_code"}) if (!row.has(k)) row.addProperty(k, "");
			out.add(row);
		}
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		return Json.ok(out);
	}

	static Object staffTotals(Req q, String kind) {
		Store s = q.store;
		Map<String, double[]> by = new LinkedHashMap<>();
		for (JsonObject d : docs(s, kind, Period.of(q))) {
			double[] v = by.computeIfAbsent(Json.text(d, "staff_id"), k -> new double[2]);
			v[0]++;
			v[1] += money(d, kind);
		}
		List<JsonObject> out = new ArrayList<>();
		for (Map.Entry<String, double[]> e : by.entrySet()) {
			out.add(Json.object("staff_id", e.getKey(), "staff_name", s.staffName(e.getKey()), "num", Json.qty(e.getValue()[0]),
					"money", Json.money(e.getValue()[1])));
		}
		return Json.ok(out);
	}

	static Object applyList(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : Period.of(q).filter(s.t("applies"))) out.add(StockApi.applyRow(s, a));
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		return Json.ok(out);
	}

	static Object applyOrder(Req q) {
		Store s = q.store;
		JsonObject a = s.find("applies", "apply_id", q.s("orderId"));
		if (a == null) return Json.err(1, "申请单不存在");
		JsonObject o = StockApi.applyRow(s, a);
		String depot = Store.depotPlace(Json.text(a, "depot_id"));
		JsonArray goods = new JsonArray();
		for (JsonObject l : Json.objects(Json.array(a, "goods"))) {
			JsonObject g = s.goods(Json.text(l, "goods_id"));
			int cv = g == null ? 1 : s.convert(g);
			double small = Json.number(l, "small");
			double approved = l.has("new_small") ? Json.number(l, "new_small") : small;
			JsonObject row = Json.object("apply_id", Json.text(a, "apply_id"), "goods_id", Json.text(l, "goods_id"), "goods_name", Json.text(l, "goods_name"),
					"goods_spec", Json.text(l, "goods_spec"), "goods_note", Json.text(l, "goods_note"), "goods_num_s", Json.text(l, "goods_num_s"),
					"goods_num_b", Json.text(l, "goods_num_b"), "goods_num_des", Json.text(l, "goods_num_des"),
					"new_goods_num_des", s.des(g, approved), "goods_convert_b", Json.text(g, "goods_convert_b"),
					"ischange", l.has("new_small") && approved != small ? "1" : "0", "goods_unit", Json.text(l, "goods_unit"),
					"num", "2".equals(Json.text(l, "goods_unit")) ? approved / cv : approved,
					"goods_unit_s", Json.text(g, "goods_unit_s"), "goods_unit_b", Json.text(g, "goods_unit_b"), "detachable", Json.text(g, "detachable"));
			s.putStock(row, g, s.stock(depot, Json.text(l, "goods_id"), null));
			goods.add(row);
		}
		o.add("goodsList", goods);
		return Json.ok(o);
	}

	/** Goods lines of a document in the boss's delivery-document form. */
	static Object docGoods(Req q, String table) {
		Store s = q.store;
		String key = table.equals("orders") ? "order_id" : table.equals("depot_outs") ? "depot_out_id" : "return_id";
		JsonObject d = s.find(table, key, q.s("orderId"));
		if (d == null) return Json.err(1, "单据不存在");
		JsonArray goods = new JsonArray();
		for (JsonObject l : Json.objects(Json.array(d, "goods"))) {
			JsonObject g = s.goods(Json.text(l, "goods_id"));
			String des = s.des(g, Json.number(l, "small"));
			goods.add(Json.object("goods_id", Json.text(l, "goods_id"), "goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"),
					"goods_note", Docs.first(l, "goods_note", "goods_remark"), "goods_batch", Json.text(l, "goods_batch"),
					"goods_unit", Json.text(l, "goods_unit"), "goods_total_money", Json.money(Json.number(l, "goods_total_money")),
					"number", Docs.first(l, "number", "small"), "unit_name", Docs.first(l, "unit_name").isEmpty() ? Json.text(g, "goods_unit_s") : Json.text(l, "unit_name"),
					"goods_num_des", des, "out_num_des", table.equals("orders") || table.equals("depot_outs") ? des : "",
					"in_num_des", table.equals("returns") || table.equals("stock_returns") ? des : ""));
		}
		String creator = Docs.first(d, "create_id", "staff_id");
		return Json.ok(Json.object("create_name", s.staffName(creator), "create_time", Json.text(d, "create_time"), "cancel_time", Json.text(d, "cancel_time"),
				"staff_name", s.staffName(Json.text(d, "staff_id")), "goodsList", goods));
	}

	static Object preOrder(Req q) {
		Store s = q.store;
		JsonObject o = s.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		JsonObject shop = s.shop(Json.text(o, "cust_id"));
		JsonObject d = PresaleApi.yuInfo(s, o);
		d.addProperty("cust_type", Json.text(shop, "ct_id"));
		d.addProperty("depot_id", Json.text(s.user(Json.text(o, "staff_id")), "depot_id"));
		d.addProperty("cancel_time", Json.text(o, "cancel_time"));
		d.addProperty("cust_tel", Json.text(shop, "telephone"));
		d.addProperty("cust_contact", Json.text(shop, "contact"));
		d.addProperty("payment_code", "");
		d.addProperty("payment_type", Json.text(o, "order_way"));
		d.addProperty("payment_time", "");
		d.addProperty("cancel_id", Json.text(o, "cancel_id"));
		d.addProperty("out_order_no", "");
		d.addProperty("rel_cust_id", "");
		JsonArray goods = new JsonArray();
		for (JsonObject l : Json.objects(Docs.detailLines(s, Json.array(o, "goods"), PresaleApi.depotPlaceOf(s, Json.text(o, "staff_id"))))) {
			l.addProperty("order_id", Json.text(o, "order_id"));
			l.addProperty("is_cancel", Json.text(o, "is_cancel"));
			l.addProperty("rel_goods_id", "");
			l.addProperty("rel_apply_id", "");
			l.addProperty("cancel_time", "");
			JsonObject g = s.goods(Json.text(l, "goods_id"));
			double small = s.small(g, Json.text(l, "number"), Json.text(l, "goods_unit"));
			StockApi.numbers(s, g, l, "goods_num", small);
			l.addProperty("out_num_s", Json.qty(small));
			goods.add(l);
		}
		d.add("goodsList", goods);
		return Json.ok(d);
	}

	static Object returnStockOrder(Req q) {
		Store s = q.store;
		JsonObject r = s.find("stock_returns", "return_id", q.s("orderId"));
		if (r == null) return Json.err(1, "退库单不存在");
		JsonObject o = StockApi.returnRow(s, r);
		JsonArray goods = new JsonArray();
		for (JsonObject l : Json.objects(Json.array(r, "goods"))) {
			JsonObject g = s.goods(Json.text(l, "goods_id"));
			JsonObject row = Json.copy(l);
			row.remove("small");
			row.addProperty("return_id", Json.text(r, "return_id"));
			row.addProperty("org_parent_id", s.companyId());
			row.addProperty("ischange", "0");
			row.addProperty("num", Json.number(l, "small"));
			row.addProperty("detachable", Json.text(g, "detachable"));
			row.addProperty("goods_price_s", Json.text(l, "price_s"));
			row.addProperty("goods_price_b", Json.money(Json.number(l, "price_s") * (g == null ? 1 : s.convert(g))));
			row.addProperty("goods_unit_s", Json.text(g, "goods_unit_s"));
			row.addProperty("goods_unit_b", Json.text(g, "goods_unit_b"));
			row.addProperty("goods_convert_b", Json.text(g, "goods_convert_b"));
			StockBatch sb = batchOf(s, l);
			row.addProperty("goods_makedate", sb.make);
			row.addProperty("goods_expirydate", sb.expiry);
			row.addProperty("goods_origin", "");
			s.putStock(row, g, s.stock(Store.carPlace(Json.text(r, "staff_id")), Json.text(l, "goods_id"), null));
			goods.add(row);
		}
		o.add("goodsList", goods);
		return Json.ok(o);
	}

	private static final class StockBatch {
		String make = "";
		String expiry = "";
	}

	private static StockBatch batchOf(Store s, JsonObject l) {
		StockBatch b = new StockBatch();
		for (JsonObject r : s.t("stock")) {
			if (Json.text(r, "goods_id").equals(Json.text(l, "goods_id")) && Json.text(r, "goods_batch").equals(Json.text(l, "goods_batch"))) {
				b.make = Json.text(r, "goods_makedate");
				b.expiry = Json.text(r, "goods_expirydate");
			}
		}
		return b;
	}

	/** Approves an apply with the boss's quantities: a depot-out (per batch, oldest first) waits for the salesman's receipt. */
	static Object applyAudit(Req q) {
		Store s = q.store;
		JsonObject a = s.find("applies", "apply_id", q.s("orderId"));
		if (a == null) return Json.err(1, "申请单不存在");
		if (!"1".equals(Json.text(a, "apply_status"))) return Json.err(1, "申请单" + StockApi.applyStatusName(a));
		Map<String, JsonObject> edits = new LinkedHashMap<>();
		for (JsonObject e : Json.parseList(q.s("goodsList"))) edits.put(Json.text(e, "goods_id"), e);
		String depot = Store.depotPlace(Json.text(a, "depot_id"));
		for (JsonObject l : Json.objects(Json.array(a, "goods"))) {
			JsonObject g = s.goods(Json.text(l, "goods_id"));
			double approved = Json.number(l, "small");
			JsonObject e = edits.get(Json.text(l, "goods_id"));
			if (e != null && e.has("num")) {
				String unit = Json.text(e, "goods_unit").isEmpty() ? Json.text(l, "goods_unit") : Json.text(e, "goods_unit");
				approved = Json.number(e, "num") * ("2".equals(unit) && g != null ? s.convert(g) : 1);
			}
			if (approved < 0) approved = 0;
			if (s.stock(depot, Json.text(l, "goods_id"), null) + 1e-9 < approved) return Json.err(1, Json.text(g, "goods_name") + " 仓库库存不足");
			l.addProperty("new_small", Json.qty(approved));
			l.addProperty("new_goods_num_des", s.des(g, approved));
		}
		JsonArray outLines = new JsonArray();
		for (JsonObject l : Json.objects(Json.array(a, "goods"))) {
			double left = Json.number(l, "new_small");
			List<JsonObject> rows = s.where("stock", r -> depot.equals(Json.text(r, "place")) && Json.text(l, "goods_id").equals(Json.text(r, "goods_id")) && Json.number(r, "num") > 0);
			rows.sort((x, y) -> Json.text(x, "goods_batch").compareTo(Json.text(y, "goods_batch")));
			for (JsonObject r : rows) {
				if (left <= 0) break;
				double take = Math.min(left, Json.number(r, "num"));
				// its money at cost price, as the stock-out list sums it
				outLines.add(Json.object("goods_id", Json.text(l, "goods_id"), "goods_batch", Json.text(r, "goods_batch"), "small", Json.qty(take),
						"goods_unit", "1", "number", Json.qty(take), "goods_total_money", Json.money(Json.number(s.goods(Json.text(l, "goods_id")), "goods_jin_price") * take)));
				left -= take;
			}
		}
		a.addProperty("apply_status", "2");
		a.addProperty("checker_id", q.s("userId"));
		a.addProperty("checker_time", Store.now());
		JsonObject out = Json.object("apply_id", Json.text(a, "apply_id"), "staff_id", Json.text(a, "staff_id"), "depot_id", Json.text(a, "depot_id"),
				"status", "1", "create_id", q.s("userId"), "create_time", Store.now(), "goods", outLines);
		s.insert("depot_outs", "depot_out_id", out);
		a.addProperty("depot_out_id", Json.text(out, "depot_out_id"));
		return Json.done("审核成功");
	}

	/** Approves a presale order with the boss's lines (new_number / new_singleprice / goods_apply_status). */
	static Object preOrderAudit(Req q) {
		Store s = q.store;
		JsonObject o = s.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		if (!"0".equals(Json.text(o, "order_status")) || "1".equals(Json.text(o, "is_cancel"))) return Json.err(1, "订单" + PresaleApi.statusText(o));
		Map<String, JsonObject> edits = new LinkedHashMap<>();
		for (JsonObject e : Json.parseList(q.s("goodsList"))) {
			edits.put("g" + Json.text(e, "goods_id"), e);
			if (!Json.text(e, "id").isEmpty()) edits.put(Json.text(e, "id"), e);
		}
		double total = 0;
		for (JsonObject l : Json.objects(Json.array(o, "goods"))) {
			JsonObject e = edits.containsKey(Json.text(l, "id")) ? edits.get(Json.text(l, "id")) : edits.get("g" + Json.text(l, "goods_id"));
			if (e != null) {
				for (String k : new String[]{"new_number", "new_singleprice", "new_goods_unit"}) {
					if (!Json.text(e, k).isEmpty()) l.addProperty(k, Json.text(e, k));
				}
			}
			// goods_apply_status: 1 not out of the depot, 2 being picked, 3 on delivery, 4 delivered
			l.addProperty("goods_apply_status", "3");
			String n = Json.text(l, "new_number").isEmpty() ? Json.text(l, "number") : Json.text(l, "new_number");
			String p = Json.text(l, "new_singleprice").isEmpty() ? Json.text(l, "singleprice") : Json.text(l, "new_singleprice");
			String unit = Json.text(l, "new_goods_unit").isEmpty() ? Json.text(l, "goods_unit") : Json.text(l, "new_goods_unit");
			JsonObject g = s.goods(Json.text(l, "goods_id"));
			// the delivered line takes the approved values
			l.addProperty("number", n);
			l.addProperty("singleprice", Docs.isNum(p) ? Json.money(Json.parse(p)) : p);
			l.addProperty("goods_unit", unit);
			if (g != null) l.addProperty("unit_name", s.unitName(g, unit));
			l.addProperty("goods_total_money", Json.money(Json.parse(n) * Json.parse(p)));
			l.addProperty("small", Json.qty(s.small(g, n, unit)));
			l.addProperty("goods_num_des", s.des(g, Json.number(l, "small")));
			total += Json.number(l, "goods_total_money");
		}
		o.addProperty("new_order_total_money", Json.money(total));
		// the stand-in has no depot staff: an approved order goes out for delivery at once
		o.addProperty("order_status", "3");
		o.addProperty("checker_id", q.s("userId"));
		o.addProperty("checker_time", Store.now());
		return Json.done("审核成功");
	}

	static Object preOrderCancel(Req q) {
		JsonObject o = q.store.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		if ("1".equals(Json.text(o, "is_cancel")) || "4".equals(Json.text(o, "order_status"))) return Json.err(1, "订单" + PresaleApi.statusText(o));
		o.addProperty("is_cancel", "1");
		o.addProperty("cancel_time", Store.now());
		o.addProperty("cancel_id", q.s("userId"));
		return Json.done("作废成功");
	}

	/** Approves a return-stock application with the boss's quantities: the goods leave the van and enter the depot. */
	static Object returnStockAudit(Req q) {
		Store s = q.store;
		JsonObject r = s.find("stock_returns", "return_id", q.s("orderId"));
		if (r == null) return Json.err(1, "退库单不存在");
		if (!"1".equals(Json.text(r, "return_status"))) return Json.err(1, "退库单" + StockApi.returnStatusName(r));
		Map<String, JsonObject> edits = new LinkedHashMap<>();
		for (JsonObject e : Json.parseList(q.s("goodsList"))) edits.put(Json.text(e, "goods_id") + "|" + Json.text(e, "goods_batch"), e);
		String car = Store.carPlace(Json.text(r, "staff_id")), depot = Store.depotPlace(Json.text(r, "depot_id"));
		for (JsonObject l : Json.objects(Json.array(r, "goods"))) {
			JsonObject e = edits.get(Json.text(l, "goods_id") + "|" + Json.text(l, "goods_batch"));
			// ischange "1": the boss edited the line (num in goods_unit, 2 the big unit)
			if (e != null && "1".equals(Json.text(e, "ischange"))) {
				JsonObject g = s.goods(Json.text(l, "goods_id"));
				double small = s.small(g, Json.text(e, "num"), Json.text(e, "goods_unit"));
				l.addProperty("small", Json.qty(small));
				l.addProperty("goods_num_des", s.des(g, small));
			}
			s.addStock(car, Json.text(l, "goods_id"), Json.text(l, "goods_batch"), -Json.number(l, "small"));
			s.addStock(depot, Json.text(l, "goods_id"), Json.text(l, "goods_batch"), Json.number(l, "small"));
		}
		r.addProperty("return_status", "3");
		r.addProperty("checker_id", q.s("userId"));
		r.addProperty("checker_time", Store.now());
		r.addProperty("accept_time", Store.now());
		return Json.done("审核成功");
	}

	static Object returnStockList(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : Period.of(q).filter(s.t("stock_returns"))) out.add(StockApi.returnRow(s, r));
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		return Json.ok(out);
	}
}
