// Stand-in API server (stands in for the company's backend), domain 6: presale (Yu) orders with their returns
// and exchanges, car-sale pre-orders (售前单), their details, cancellation and the presale period summary.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PresaleApi {
	private PresaleApi() {
	}

	static void register(StubServer r) {
		r.on(q -> addYu(q), "/PresaleOrder/add", "/PresaleOrder/orgStaffAdd");
		r.on(PresaleApi::returnYu, "/PresaleOrder/return");
		r.on(PresaleApi::changeYu, "/PresaleOrder/change");
		r.on(PresaleApi::detailYu, "/PresaleOrder/detail");
		r.on(q -> detailOther(q, "returns"), "/PresaleSummary/returnDetail");
		r.on(q -> detailOther(q, "changes"), "/PresaleSummary/changeDetail");
		r.on(PresaleApi::cancelYu, "/PresaleOrder/cancel");
		r.on(q -> cancelOther(q, "returns"), "/PresaleOrder/cancelReturn", "/PresaleOrder/deliverCancelReturn");
		r.on(q -> cancelOther(q, "changes"), "/PresaleOrder/cancelChange", "/PresaleOrder/deliverCancelChange");
		r.on(PresaleApi::addPre, "/CarsalePreOrder/add");
		r.on(PresaleApi::cancelPre, "/CarsalePreOrder/cancel");
		r.on(PresaleApi::listPre, "/CarsalePreOrder/list");
		r.on(PresaleApi::detailPre, "/CarsalePreOrder/detail");
		r.on(PresaleApi::today, "/PresaleSummary/today");
	}

	static String statusText(JsonObject o) {
		if ("1".equals(Json.text(o, "is_cancel"))) return "已取消";
		switch (Json.text(o, "order_status")) {
			case "0":
				return "未审核";
			case "1":
				return "已下单";
			case "2":
				return "预配中";
			case "3":
				return "配送中";
			case "4":
				return "配送完毕";
			default:
				return "未知";
		}
	}

	/** Stores an order awaiting the boss's approval: a presale order (kind yu) or a car-sale pre-order (kind car). */
	static JsonObject newPending(Req q, String kind, String prefix) {
		Store s = q.store;
		JsonArray lines = CarsaleOrderApi.saleLines(q);
		for (JsonObject l : Json.objects(lines)) l.addProperty("goods_apply_status", "1");
		JsonObject o = new JsonObject();
		Docs.party(s, o, q.s("userId"), q.s("shopId"));
		double total = Docs.total(lines);
		o.addProperty("kind", kind);
		o.addProperty("order_way", q.s("orderWay").isEmpty() ? "1" : q.s("orderWay"));
		o.addProperty("order_total_money", Json.money(total));
		o.addProperty("new_order_total_money", Json.money(total));
		o.addProperty("order_remark", q.s("remark"));
		o.addProperty("order_from", q.s("orderFrom").isEmpty() ? "1" : q.s("orderFrom"));
		o.addProperty("order_status", "0");
		o.addProperty("is_cancel", "0");
		o.addProperty("create_time", Store.now());
		o.add("goods", lines);
		s.insert("yu_orders", "order_id", o);
		o.addProperty("order_code", Store.code(prefix, Json.text(o, "order_id")));
		return o;
	}

	static Object addYu(Req q) {
		Store s = q.store;
		if (s.user(q.s("userId")) == null) return Json.err(1, "用户不存在");
		if (s.shop(q.s("shopId")) == null) return Json.err(1, "店铺不存在");
		if (CarsaleOrderApi.saleLines(q).size() == 0) return Json.err(1, "请选择商品");
		JsonObject o = newPending(q, "yu", "YS");
		JsonObject r = Json.done("下单成功");
		r.addProperty("id", Json.text(o, "order_id"));
		return r;
	}

	static Object addPre(Req q) {
		Store s = q.store;
		if (s.user(q.s("userId")) == null) return Json.err(1, "用户不存在");
		if (s.shop(q.s("shopId")) == null) return Json.err(1, "店铺不存在");
		if (CarsaleOrderApi.saleLines(q).size() == 0) return Json.err(1, "请选择商品");
		JsonObject o = newPending(q, "car", "SQ");
		JsonObject r = Json.done("下单成功");
		r.addProperty("id", Json.text(o, "order_id"));
		return r;
	}

	static String depotPlaceOf(Store s, String uid) {
		String d = Json.text(s.user(uid), "depot_id");
		return Store.depotPlace(d.isEmpty() ? Json.text(s.depot(""), "depot_id") : d);
	}

	static Object returnYu(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		JsonArray lines = Docs.lines(s, Json.parseList(q.s("goodsList")), "0");
		if (lines.size() == 0) return Json.err(1, "请选择退货商品");
		JsonObject r = CarsaleOrderApi.newReturn(q, uid, shopId, lines, "2", depotPlaceOf(s, uid));
		JsonObject o = Json.done("退货成功");
		o.addProperty("id", Json.text(r, "return_id"));
		return o;
	}

	static Object changeYu(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		JsonArray in = Docs.lines(s, Json.parseList(q.s("goods_in")), "0");
		JsonArray out = Docs.lines(s, Json.parseList(q.s("goods_out")), "0");
		if (in.size() == 0 && out.size() == 0) return Json.err(1, "请选择调换商品");
		JsonObject c = CarsaleOrderApi.newChange(q, uid, shopId, in, out, depotPlaceOf(s, uid));
		JsonObject o = Json.done("调换成功");
		o.addProperty("id", Json.text(c, "change_id"));
		return o;
	}

	static JsonObject yuInfo(Store s, JsonObject o) {
		JsonObject shop = s.shop(Json.text(o, "cust_id"));
		return Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "org_parent_id", Json.text(o, "org_parent_id"),
				"cust_id", Json.text(o, "cust_id"), "cust_name", Json.text(o, "cust_name"), "cust_address", Json.text(shop, "address"),
				"order_total_money", Json.text(o, "order_total_money"), "new_order_total_money", Json.text(o, "new_order_total_money"),
				"create_time", Json.text(o, "create_time"), "order_way", Json.text(o, "order_way"), "order_remark", Json.text(o, "order_remark"),
				"order_status", Json.text(o, "order_status"), "order_status_text", statusText(o), "is_cancel", Json.text(o, "is_cancel"),
				"order_from", Json.text(o, "order_from"), "payment_status", !Json.text(o, "payment_status").isEmpty() ? Json.text(o, "payment_status") : "4".equals(Json.text(o, "order_status")) ? "1" : "0",
				"staff_id", Json.text(o, "staff_id"), "staff_name", Json.text(o, "staff_name"));
	}

	static Object detailYu(Req q) {
		Store s = q.store;
		JsonObject o = s.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		JsonObject d = Json.object("orderInfo", yuInfo(s, o));
		d.add("orderGoods", Docs.detailLines(s, Json.array(o, "goods"), depotPlaceOf(s, Json.text(o, "staff_id"))));
		d.add("orderGoodsIn", new JsonArray());
		d.add("orderGoodsOut", new JsonArray());
		return Json.ok(d);
	}

	/** Return or exchange in the presale detail form. */
	static Object detailOther(Req q, String table) {
		Store s = q.store;
		String key = table.equals("returns") ? "return_id" : "change_id";
		JsonObject d = s.find(table, key, q.s("orderId", key));
		if (d == null) return Json.err(1, "单据不存在");
		JsonObject row = CarsaleOrderApi.row(s, d, table);
		JsonObject shop = s.shop(Json.text(d, "cust_id"));
		String status = table.equals("returns") ? ("1".equals(Json.text(d, "is_cancel")) ? "已作废" : "已完成")
				: ("1".equals(Json.text(d, "is_cancel")) ? "已作废" : "已完成");
		JsonObject info = Json.object("order_id", Json.text(row, "order_id"), "order_code", Json.text(row, "order_code"), "org_parent_id", Json.text(d, "org_parent_id"),
				"cust_id", Json.text(d, "cust_id"), "cust_name", Json.text(d, "cust_name"), "cust_address", Json.text(shop, "address"),
				"order_total_money", Json.text(row, "order_total_money"), "create_time", Json.text(d, "create_time"),
				"order_way", Docs.first(d, "order_way", "return_way"), "order_remark", Docs.first(d, "return_remark", "change_remark"),
				"order_status_text", status);
		JsonObject data = Json.object("orderInfo", info);
		data.add("orderGoods", Docs.detailLines(s, Json.array(d, "goods"), null));
		data.add("orderGoodsIn", Docs.detailLines(s, Json.array(d, "goods_in"), null));
		data.add("orderGoodsOut", Docs.detailLines(s, Json.array(d, "goods_out"), null));
		return Json.ok(data);
	}

	static Object cancelYu(Req q) {
		JsonObject o = q.store.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		if ("1".equals(Json.text(o, "is_cancel"))) return Json.err(1, "订单已作废");
		if ("4".equals(Json.text(o, "order_status"))) return Json.err(1, "订单已配送，不能作废");
		o.addProperty("is_cancel", "1");
		o.addProperty("cancel_time", Store.now());
		JsonObject r = Json.done("作废成功");
		r.addProperty("id", Json.text(o, "order_id"));
		return r;
	}

	static Object cancelOther(Req q, String table) {
		Object r = table.equals("returns") ? CarsaleOrderApi.cancelReturn(q) : CarsaleOrderApi.cancelChange(q);
		if (r instanceof JsonObject) ((JsonObject) r).addProperty("id", q.s("orderId", "return_id", "change_id"));
		return r;
	}

	static Object cancelPre(Req q) {
		JsonObject o = q.store.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null || !Store.isPreOrder(o)) return Json.err(1, "订单不存在");
		if ("1".equals(Json.text(o, "is_cancel"))) return Json.err(1, "订单已作废");
		if ("4".equals(Json.text(o, "order_status"))) return Json.err(1, "订单已开单，不能作废");
		o.addProperty("is_cancel", "1");
		o.addProperty("cancel_time", Store.now());
		return Json.done("作废成功");
	}

	static Object listPre(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId"), uid = q.s("userId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : s.where("yu_orders", Store::isPreOrder)) {
			if (!shopId.isEmpty() && !shopId.equals(Json.text(o, "cust_id"))) continue;
			if (!uid.isEmpty() && !uid.equals(Json.text(o, "staff_id"))) continue;
			out.add(Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "cust_name", Json.text(o, "cust_name"),
					"order_way", Json.text(o, "order_way"), "create_time", Json.text(o, "create_time"), "order_status", Json.text(o, "order_status"),
					"order_state", statusText(o), "is_cancel", Json.text(o, "is_cancel"),
					"new_order_total_money", Json.text(o, "new_order_total_money")));
		}
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		return Json.ok(out);
	}

	static Object detailPre(Req q) {
		Store s = q.store;
		JsonObject o = s.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null || !Store.isPreOrder(o)) return Json.err(1, "订单不存在");
		JsonObject r = Json.done("成功");
		r.add("order", yuInfo(s, o));
		JsonArray goods = Docs.detailLines(s, Json.array(o, "goods"), Store.carPlace(Json.text(o, "staff_id")));
		// lines stored without a batch send none, so the app asks for one
		for (JsonObject l : Json.objects(goods)) if (Json.text(l, "goods_batch").isEmpty()) l.remove("goods_batch");
		r.add("goods", goods);
		return r;
	}

	/** Period summary of a presale (or car-sale presale) staff member. */
	static Object today(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		Period p = Period.of(q);
		List<JsonObject> orders = p.filter(s.where("yu_orders", o -> uid.equals(Json.text(o, "staff_id")) && !"1".equals(Json.text(o, "is_cancel"))));
		JsonArray orderList = new JsonArray();
		for (JsonObject o : orders) {
			orderList.add(Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "cust_id", Json.text(o, "cust_id"),
					"cust_name", Json.text(o, "cust_name"), "order_status_text", statusText(o), "create_time", Json.text(o, "create_time"),
					"order_total_money", Json.text(o, "order_total_money")));
		}
		JsonArray changeList = new JsonArray();
		for (JsonObject c : p.filter(s.where("changes", c -> uid.equals(Json.text(c, "staff_id")) && !"1".equals(Json.text(c, "is_cancel"))))) {
			changeList.add(Json.object("change_id", Json.text(c, "change_id"), "change_code", Json.text(c, "change_code"), "cust_id", Json.text(c, "cust_id"),
					"cust_name", Json.text(c, "cust_name"), "add_time", Json.text(c, "create_time"), "order_total_money", Json.text(c, "change_money")));
		}
		JsonArray returnList = new JsonArray();
		for (JsonObject r : p.filter(s.where("returns", r -> uid.equals(Json.text(r, "staff_id")) && !"1".equals(Json.text(r, "is_cancel"))))) {
			returnList.add(Json.object("return_id", Json.text(r, "return_id"), "return_code", Json.text(r, "return_code"), "cust_id", Json.text(r, "cust_id"),
					"cust_name", Json.text(r, "cust_name"), "add_time", Json.text(r, "create_time"), "return_real_money", Json.text(r, "return_real_money")));
		}
		return Json.ok(Json.object("orderList", orderList, "goodsList", Docs.goodsTotals(s, orders, "goods"), "changeList", changeList,
				"returnList", returnList));
	}
}
