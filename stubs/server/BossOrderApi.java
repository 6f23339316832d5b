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
				return p.filter(s.where("returns", r -> !"1".equals(J.s(r, "is_cancel"))));
			case "changes":
				return p.filter(s.where("changes", c -> !"1".equals(J.s(c, "is_cancel"))));
			case "credits":
				return p.filter(s.where("orders", o -> !"1".equals(J.s(o, "is_cancel")) && Docs.owed(o) > 0.001));
			default:
				return p.filter(s.where("orders", o -> !"1".equals(J.s(o, "is_cancel"))));
		}
	}

	static double money(JsonObject d, String kind) {
		switch (kind) {
			case "returns":
				return J.d(d, "return_total_money");
			case "changes":
				return J.d(d, "change_money");
			case "credits":
				return Docs.owed(d);
			default:
				return J.d(d, "order_total_money");
		}
	}

	static Object salesmen(Req q) {
		Store s = q.store;
		Map<String, double[]> by = new LinkedHashMap<>();
		for (JsonObject o : docs(s, "orders", Period.of(q))) {
			double[] v = by.computeIfAbsent(J.s(o, "staff_id"), k -> new double[2]);
			v[0]++;
			v[1] += J.d(o, "order_total_money");
		}
		List<JsonObject> out = new ArrayList<>();
		for (Map.Entry<String, double[]> e : by.entrySet()) {
			out.add(J.o("staff_id", e.getKey(), "staff_name", s.staffName(e.getKey()), "num", J.qty(e.getValue()[0]),
					"money", J.money(e.getValue()[1])));
		}
		return J.ok(out);
	}

	static Object staffDocs(Req q, String kind) {
		Store s = q.store;
		String uid = q.s("userId", "staffId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : docs(s, kind, Period.of(q))) {
			if (!uid.isEmpty() && !uid.equals(J.s(d, "staff_id"))) continue;
			String table = kind.equals("credits") ? "orders" : kind;
			JsonObject row = CarsaleOrderApi.row(s, d, table);
			row.addProperty("order_type", kind.equals("credits") ? "4" : J.s(row, "type"));
			row.addProperty("total_money", J.money(money(d, kind)));
			row.addProperty("qiankuan", J.money(table.equals("orders") ? Docs.owed(d) : 0));
			for (String k : new String[]{"change_id", "return_id", "change_code", "return_code"}) if (!row.has(k)) row.addProperty(k, "");
			out.add(row);
		}
		out.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
		return J.ok(out);
	}

	static Object staffTotals(Req q, String kind) {
		Store s = q.store;
		Map<String, double[]> by = new LinkedHashMap<>();
		for (JsonObject d : docs(s, kind, Period.of(q))) {
			double[] v = by.computeIfAbsent(J.s(d, "staff_id"), k -> new double[2]);
			v[0]++;
			v[1] += money(d, kind);
		}
		List<JsonObject> out = new ArrayList<>();
		for (Map.Entry<String, double[]> e : by.entrySet()) {
			out.add(J.o("staff_id", e.getKey(), "staff_name", s.staffName(e.getKey()), "num", J.qty(e.getValue()[0]),
					"money", J.money(e.getValue()[1])));
		}
		return J.ok(out);
	}

	static Object applyList(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : Period.of(q).filter(s.t("applies"))) out.add(StockApi.applyRow(s, a));
		out.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
		return J.ok(out);
	}

	static Object applyOrder(Req q) {
		Store s = q.store;
		JsonObject a = s.find("applies", "apply_id", q.s("orderId"));
		if (a == null) return J.err(1, "申请单不存在");
		JsonObject o = StockApi.applyRow(s, a);
		String depot = Store.depotPlace(J.s(a, "depot_id"));
		JsonArray goods = new JsonArray();
		for (JsonObject l : J.objs(J.a(a, "goods"))) {
			JsonObject g = s.goods(J.s(l, "goods_id"));
			int cv = g == null ? 1 : s.convert(g);
			double small = J.d(l, "small");
			double approved = l.has("new_small") ? J.d(l, "new_small") : small;
			JsonObject row = J.o("apply_id", J.s(a, "apply_id"), "goods_id", J.s(l, "goods_id"), "goods_name", J.s(l, "goods_name"),
					"goods_spec", J.s(l, "goods_spec"), "goods_note", J.s(l, "goods_note"), "goods_num_s", J.s(l, "goods_num_s"),
					"goods_num_b", J.s(l, "goods_num_b"), "goods_num_des", J.s(l, "goods_num_des"),
					"new_goods_num_des", s.des(g, approved), "goods_convert_b", J.s(g, "goods_convert_b"),
					"ischange", l.has("new_small") && approved != small ? "1" : "0", "goods_unit", J.s(l, "goods_unit"),
					"num", "2".equals(J.s(l, "goods_unit")) ? approved / cv : approved,
					"goods_unit_s", J.s(g, "goods_unit_s"), "goods_unit_b", J.s(g, "goods_unit_b"), "detachable", J.s(g, "detachable"));
			s.putStock(row, g, s.stock(depot, J.s(l, "goods_id"), null));
			goods.add(row);
		}
		o.add("goodsList", goods);
		return J.ok(o);
	}

	/** Goods lines of a document in the boss's delivery-document form. */
	static Object docGoods(Req q, String table) {
		Store s = q.store;
		String key = table.equals("orders") ? "order_id" : table.equals("depot_outs") ? "depot_out_id" : "return_id";
		JsonObject d = s.find(table, key, q.s("orderId"));
		if (d == null) return J.err(1, "单据不存在");
		JsonArray goods = new JsonArray();
		for (JsonObject l : J.objs(J.a(d, "goods"))) {
			JsonObject g = s.goods(J.s(l, "goods_id"));
			String des = s.des(g, J.d(l, "small"));
			goods.add(J.o("goods_id", J.s(l, "goods_id"), "goods_name", J.s(g, "goods_name"), "goods_spec", J.s(g, "goods_spec"),
					"goods_note", Docs.first(l, "goods_note", "goods_remark"), "goods_batch", J.s(l, "goods_batch"),
					"goods_unit", J.s(l, "goods_unit"), "goods_total_money", J.money(J.d(l, "goods_total_money")),
					"number", Docs.first(l, "number", "small"), "unit_name", Docs.first(l, "unit_name").isEmpty() ? J.s(g, "goods_unit_s") : J.s(l, "unit_name"),
					"goods_num_des", des, "out_num_des", table.equals("orders") || table.equals("depot_outs") ? des : "",
					"in_num_des", table.equals("returns") || table.equals("stock_returns") ? des : ""));
		}
		String creator = Docs.first(d, "create_id", "staff_id");
		return J.ok(J.o("create_name", s.staffName(creator), "create_time", J.s(d, "create_time"), "cancel_time", J.s(d, "cancel_time"),
				"staff_name", s.staffName(J.s(d, "staff_id")), "goodsList", goods));
	}

	static Object preOrder(Req q) {
		Store s = q.store;
		JsonObject o = s.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return J.err(1, "订单不存在");
		JsonObject shop = s.shop(J.s(o, "cust_id"));
		JsonObject d = PresaleApi.yuInfo(s, o);
		d.addProperty("cust_type", J.s(shop, "ct_id"));
		d.addProperty("depot_id", J.s(s.user(J.s(o, "staff_id")), "depot_id"));
		d.addProperty("cancel_time", J.s(o, "cancel_time"));
		d.addProperty("cust_tel", J.s(shop, "telephone"));
		d.addProperty("cust_contact", J.s(shop, "contact"));
		d.addProperty("payment_code", "");
		d.addProperty("payment_type", J.s(o, "order_way"));
		d.addProperty("payment_time", "");
		d.addProperty("cancel_id", J.s(o, "cancel_id"));
		d.addProperty("out_order_no", "");
		d.addProperty("rel_cust_id", "");
		JsonArray goods = new JsonArray();
		for (JsonObject l : J.objs(Docs.detailLines(s, J.a(o, "goods"), PresaleApi.depotPlaceOf(s, J.s(o, "staff_id"))))) {
			l.addProperty("order_id", J.s(o, "order_id"));
			l.addProperty("is_cancel", J.s(o, "is_cancel"));
			l.addProperty("rel_goods_id", "");
			l.addProperty("rel_apply_id", "");
			l.addProperty("cancel_time", "");
			JsonObject g = s.goods(J.s(l, "goods_id"));
			double small = s.small(g, J.s(l, "number"), J.s(l, "goods_unit"));
			StockApi.numbers(s, g, l, "goods_num", small);
			l.addProperty("out_num_s", J.qty(small));
			goods.add(l);
		}
		d.add("goodsList", goods);
		return J.ok(d);
	}

	static Object returnStockOrder(Req q) {
		Store s = q.store;
		JsonObject r = s.find("stock_returns", "return_id", q.s("orderId"));
		if (r == null) return J.err(1, "退库单不存在");
		JsonObject o = StockApi.returnRow(s, r);
		JsonArray goods = new JsonArray();
		for (JsonObject l : J.objs(J.a(r, "goods"))) {
			JsonObject g = s.goods(J.s(l, "goods_id"));
			JsonObject row = J.copy(l);
			row.remove("small");
			row.addProperty("return_id", J.s(r, "return_id"));
			row.addProperty("org_parent_id", s.companyId());
			row.addProperty("ischange", "0");
			row.addProperty("num", J.d(l, "small"));
			row.addProperty("detachable", J.s(g, "detachable"));
			row.addProperty("goods_price_s", J.s(l, "price_s"));
			row.addProperty("goods_price_b", J.money(J.d(l, "price_s") * (g == null ? 1 : s.convert(g))));
			row.addProperty("goods_unit_s", J.s(g, "goods_unit_s"));
			row.addProperty("goods_unit_b", J.s(g, "goods_unit_b"));
			row.addProperty("goods_convert_b", J.s(g, "goods_convert_b"));
			StockBatch sb = batchOf(s, l);
			row.addProperty("goods_makedate", sb.make);
			row.addProperty("goods_expirydate", sb.expiry);
			row.addProperty("goods_origin", "");
			s.putStock(row, g, s.stock(Store.carPlace(J.s(r, "staff_id")), J.s(l, "goods_id"), null));
			goods.add(row);
		}
		o.add("goodsList", goods);
		return J.ok(o);
	}

	private static final class StockBatch {
		String make = "";
		String expiry = "";
	}

	private static StockBatch batchOf(Store s, JsonObject l) {
		StockBatch b = new StockBatch();
		for (JsonObject r : s.t("stock")) {
			if (J.s(r, "goods_id").equals(J.s(l, "goods_id")) && J.s(r, "goods_batch").equals(J.s(l, "goods_batch"))) {
				b.make = J.s(r, "goods_makedate");
				b.expiry = J.s(r, "goods_expirydate");
			}
		}
		return b;
	}

	/** Approves an apply with the boss's quantities: a depot-out (per batch, oldest first) waits for the salesman's receipt. */
	static Object applyAudit(Req q) {
		Store s = q.store;
		JsonObject a = s.find("applies", "apply_id", q.s("orderId"));
		if (a == null) return J.err(1, "申请单不存在");
		if (!"1".equals(J.s(a, "apply_status"))) return J.err(1, "申请单" + StockApi.applyStatusName(a));
		Map<String, JsonObject> edits = new LinkedHashMap<>();
		for (JsonObject e : J.parseList(q.s("goodsList"))) edits.put(J.s(e, "goods_id"), e);
		String depot = Store.depotPlace(J.s(a, "depot_id"));
		for (JsonObject l : J.objs(J.a(a, "goods"))) {
			JsonObject g = s.goods(J.s(l, "goods_id"));
			double approved = J.d(l, "small");
			JsonObject e = edits.get(J.s(l, "goods_id"));
			if (e != null && e.has("num")) {
				String unit = J.s(e, "goods_unit").isEmpty() ? J.s(l, "goods_unit") : J.s(e, "goods_unit");
				approved = J.d(e, "num") * ("2".equals(unit) && g != null ? s.convert(g) : 1);
			}
			if (approved < 0) approved = 0;
			if (s.stock(depot, J.s(l, "goods_id"), null) + 1e-9 < approved) return J.err(1, J.s(g, "goods_name") + " 仓库库存不足");
			l.addProperty("new_small", J.qty(approved));
			l.addProperty("new_goods_num_des", s.des(g, approved));
		}
		JsonArray outLines = new JsonArray();
		for (JsonObject l : J.objs(J.a(a, "goods"))) {
			double left = J.d(l, "new_small");
			List<JsonObject> rows = s.where("stock", r -> depot.equals(J.s(r, "place")) && J.s(l, "goods_id").equals(J.s(r, "goods_id")) && J.d(r, "num") > 0);
			rows.sort((x, y) -> J.s(x, "goods_batch").compareTo(J.s(y, "goods_batch")));
			for (JsonObject r : rows) {
				if (left <= 0) break;
				double take = Math.min(left, J.d(r, "num"));
				// its money at cost price, as the stock-out list sums it
				outLines.add(J.o("goods_id", J.s(l, "goods_id"), "goods_batch", J.s(r, "goods_batch"), "small", J.qty(take),
						"goods_unit", "1", "number", J.qty(take), "goods_total_money", J.money(J.d(s.goods(J.s(l, "goods_id")), "goods_jin_price") * take)));
				left -= take;
			}
		}
		a.addProperty("apply_status", "2");
		a.addProperty("checker_id", q.s("userId"));
		a.addProperty("checker_time", Store.now());
		JsonObject out = J.o("apply_id", J.s(a, "apply_id"), "staff_id", J.s(a, "staff_id"), "depot_id", J.s(a, "depot_id"),
				"status", "1", "create_id", q.s("userId"), "create_time", Store.now(), "goods", outLines);
		s.insert("depot_outs", "depot_out_id", out);
		a.addProperty("depot_out_id", J.s(out, "depot_out_id"));
		return J.done("审核成功");
	}

	/** Approves a presale order with the boss's lines (new_number / new_singleprice / goods_apply_status). */
	static Object preOrderAudit(Req q) {
		Store s = q.store;
		JsonObject o = s.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return J.err(1, "订单不存在");
		if (!"0".equals(J.s(o, "order_status")) || "1".equals(J.s(o, "is_cancel"))) return J.err(1, "订单" + PresaleApi.statusText(o));
		Map<String, JsonObject> edits = new LinkedHashMap<>();
		for (JsonObject e : J.parseList(q.s("goodsList"))) {
			edits.put("g" + J.s(e, "goods_id"), e);
			if (!J.s(e, "id").isEmpty()) edits.put(J.s(e, "id"), e);
		}
		double total = 0;
		for (JsonObject l : J.objs(J.a(o, "goods"))) {
			JsonObject e = edits.containsKey(J.s(l, "id")) ? edits.get(J.s(l, "id")) : edits.get("g" + J.s(l, "goods_id"));
			if (e != null) {
				for (String k : new String[]{"new_number", "new_singleprice", "new_goods_unit"}) {
					if (!J.s(e, k).isEmpty()) l.addProperty(k, J.s(e, k));
				}
			}
			// goods_apply_status: 1 not out of the depot, 2 being picked, 3 on delivery, 4 delivered
			l.addProperty("goods_apply_status", "3");
			String n = J.s(l, "new_number").isEmpty() ? J.s(l, "number") : J.s(l, "new_number");
			String p = J.s(l, "new_singleprice").isEmpty() ? J.s(l, "singleprice") : J.s(l, "new_singleprice");
			String unit = J.s(l, "new_goods_unit").isEmpty() ? J.s(l, "goods_unit") : J.s(l, "new_goods_unit");
			JsonObject g = s.goods(J.s(l, "goods_id"));
			// the delivered line takes the approved values
			l.addProperty("number", n);
			l.addProperty("singleprice", Docs.isNum(p) ? J.money(J.num(p)) : p);
			l.addProperty("goods_unit", unit);
			if (g != null) l.addProperty("unit_name", s.unitName(g, unit));
			l.addProperty("goods_total_money", J.money(J.num(n) * J.num(p)));
			l.addProperty("small", J.qty(s.small(g, n, unit)));
			l.addProperty("goods_num_des", s.des(g, J.d(l, "small")));
			total += J.d(l, "goods_total_money");
		}
		o.addProperty("new_order_total_money", J.money(total));
		// the stand-in has no depot staff: an approved order goes out for delivery at once
		o.addProperty("order_status", "3");
		o.addProperty("checker_id", q.s("userId"));
		o.addProperty("checker_time", Store.now());
		return J.done("审核成功");
	}

	static Object preOrderCancel(Req q) {
		JsonObject o = q.store.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return J.err(1, "订单不存在");
		if ("1".equals(J.s(o, "is_cancel")) || "4".equals(J.s(o, "order_status"))) return J.err(1, "订单" + PresaleApi.statusText(o));
		o.addProperty("is_cancel", "1");
		o.addProperty("cancel_time", Store.now());
		o.addProperty("cancel_id", q.s("userId"));
		return J.done("作废成功");
	}

	/** Approves a return-stock application: the goods leave the van and enter the depot. */
	static Object returnStockAudit(Req q) {
		Store s = q.store;
		JsonObject r = s.find("stock_returns", "return_id", q.s("orderId"));
		if (r == null) return J.err(1, "退库单不存在");
		if (!"1".equals(J.s(r, "return_status"))) return J.err(1, "退库单" + StockApi.returnStatusName(r));
		String car = Store.carPlace(J.s(r, "staff_id")), depot = Store.depotPlace(J.s(r, "depot_id"));
		for (JsonObject l : J.objs(J.a(r, "goods"))) {
			s.addStock(car, J.s(l, "goods_id"), J.s(l, "goods_batch"), -J.d(l, "small"));
			s.addStock(depot, J.s(l, "goods_id"), J.s(l, "goods_batch"), J.d(l, "small"));
		}
		r.addProperty("return_status", "3");
		r.addProperty("checker_id", q.s("userId"));
		r.addProperty("checker_time", Store.now());
		r.addProperty("accept_time", Store.now());
		return J.done("审核成功");
	}

	static Object returnStockList(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : Period.of(q).filter(s.t("stock_returns"))) out.add(StockApi.returnRow(s, r));
		out.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
		return J.ok(out);
	}
}
