// Stand-in API server (stands in for the company's backend), domain 7: delivery (Pei) of approved presale orders,
// delivery returns and exchanges, their lists, details, print forms, cancellation and the delivery period summary.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DeliverApi {
	private DeliverApi() {
	}

	static void register(StubServer r) {
		r.on(q -> printOrder(q), "/DeliverOrder/printDetail");
		r.on(q -> CarsaleOrderApi.returnPrint(q), "/DeliverReturn/printDetail");
		r.on(q -> CarsaleOrderApi.changePrint(q), "/DeliverOrder/changeDetail2");
		r.on(q -> CarsaleOrderApi.ticket(q), "/DeliverOrder/ticket");
		r.on(DeliverApi::returnDetail, "/DeliverReturn/detail");
		r.on(DeliverApi::returnCancel, "/DeliverReturn/cancel");
		r.on(DeliverApi::returnPay, "/DeliverReturn/pay");
		r.on(DeliverApi::preDetail, "/DeliverOrder/preDetail");
		r.on(DeliverApi::orderDetail, "/carOrder/detail", "/DeliverOrder/detail");
		r.on(DeliverApi::changeDetail, "/DeliverOrder/changeDetail", "/CarChange/detail");
		r.on(DeliverApi::preList, "/DeliverOrder/preList");
		r.on(DeliverApi::carOrders, "/carOrder/carOrder");
		r.on(DeliverApi::changeList, "/DeliverOrder/changeList");
		r.on(DeliverApi::cancel, "/DeliverOrder/cancel");
		r.on(DeliverApi::returnList, "/DeliverReturn/list");
		r.on(DeliverApi::deliver, "/DeliverOrder/add");

		r.on(DeliverApi::change, "/DeliverOrder/change");
		r.on(DeliverApi::returnAdd, "/DeliverReturn/add", "/DeliverReturn/orgStaffAdd", "/carReturn/add");
		r.on(DeliverApi::today, "/DeliverSummary/today");
		r.on(DeliverApi::returnable, "/DeliverOrder/orderList");
	}

	/** Goods of a brand the shop bought, each with price_data: per small-unit price paid, the quantity not yet returned (ketui_*). */
	static Object returnable(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId"), brand = q.s("brand_id"), kw = q.s("keyword");
		JsonObject shop = s.shop(shopId);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : s.t("goods")) {
			if (!brand.isEmpty() && !brand.equals(Json.text(g, "brand_id"))) continue;
			if (!kw.isEmpty() && !Json.text(g, "goods_name").contains(kw) && !Json.text(g, "goods_enname").contains(kw)) continue;
			int cv = s.convert(g);
			java.util.Map<String, Double> left = new java.util.LinkedHashMap<>();
			for (String table : new String[]{"orders", "returns"}) {
				for (JsonObject d : s.where(table, d -> shopId.equals(Json.text(d, "cust_id")) && !"1".equals(Json.text(d, "is_cancel")))) {
					for (JsonObject l : Json.objects(Json.array(d, "goods"))) {
						if (!Json.text(g, "goods_id").equals(Json.text(l, "goods_id")) || !"0".equals(Json.text(l, "cuxiao"))) continue;
						String ps = String.valueOf(Json.number(l, "singleprice") / ("2".equals(Json.text(l, "goods_unit")) ? cv : 1));
						left.merge(ps, ("orders".equals(table) ? 1 : -1) * Json.number(l, "small"), Double::sum);
					}
				}
			}
			JsonArray prices = new JsonArray();
			for (java.util.Map.Entry<String, Double> e : left.entrySet()) {
				if (e.getValue() < 0.001) continue;
				double ps = Double.parseDouble(e.getKey());
				prices.add(Json.object("price", Json.money(ps), "price_s", Json.money(ps), "price_b", Json.money(ps * cv), "goods_base_price_s", Json.money(ps),
						"goods_base_price_b", Json.money(ps * cv), "ketui_s", Json.qty(e.getValue()), "ketui_b", Json.qty(Math.floor(e.getValue() / cv)),
						"ketui_des", s.des(g, e.getValue()), "goods_id", Json.text(g, "goods_id"), "cuxiao", "0"));
			}
			if (prices.size() == 0) continue;
			JsonObject o = GoodsApi.product(s, g, Json.text(shop, "ct_id"), "", null);
			o.add("price_data", prices);
			out.add(o);
		}
		return Json.ok(out);
	}

	/** The delivery van when it holds every line, else the depot. */
	static String placeFor(Store s, String uid, JsonArray lines) {
		String car = Store.carPlace(uid);
		if (CarsaleOrderApi.shortOf(s, car, lines, 1) == null) return car;
		return PresaleApi.depotPlaceOf(s, uid);
	}

	static Object printOrder(Req q) {
		JsonObject o = q.store.find("orders", "order_id", q.s("orderId", "order_id"));
		if (o == null) return Json.err(1, "订单不存在");
		return Json.ok(CarsaleOrderApi.orderPrintData(q.store, o));
	}

	static String returnStatusText(JsonObject r) {
		if ("1".equals(Json.text(r, "is_cancel"))) return "已作废";
		switch (Json.text(r, "return_status")) {
			case "1":
				return "未审核";
			case "2":
				return "未退库";
			case "3":
				return "已退库";
			case "4":
				return "已退款";
			default:
				return "未知";
		}
	}

	/** Return detail, read both as a return (return_*) and as an order (order_*). */
	static Object returnDetail(Req q) {
		Store s = q.store;
		JsonObject r = s.find("returns", "return_id", q.s("return_id", "orderId", "order_id"));
		if (r == null) return Json.err(1, "退货单不存在");
		JsonObject shop = s.shop(Json.text(r, "cust_id"));
		JsonObject info = Json.object("return_id", Json.text(r, "return_id"), "return_code", Json.text(r, "return_code"), "org_parent_id", Json.text(r, "org_parent_id"),
				"cust_id", Json.text(r, "cust_id"), "cust_name", Json.text(r, "cust_name"), "cust_address", Json.text(shop, "address"),
				"pay_money", Json.text(r, "return_real_money"), "create_time", Json.text(r, "create_time"), "return_way", Json.text(r, "return_way"),
				"return_remark", Json.text(r, "return_remark"), "return_status", Json.text(r, "return_status"), "return_status_text", returnStatusText(r),
				"order_id", Json.text(r, "return_id"), "order_code", Json.text(r, "return_code"), "order_total_money", Json.text(r, "return_total_money"),
				"new_order_total_money", Json.text(r, "return_total_money"), "order_way", Json.text(r, "return_way"),
				"order_remark", Json.text(r, "return_remark"), "order_from", Json.text(r, "return_from"),
				"payment_status", "4".equals(Json.text(r, "return_status")) ? "1" : "0");
		JsonObject d = Json.object("orderInfo", info);
		JsonArray lines = Docs.detailLines(s, Json.array(r, "goods"), null);
		for (JsonObject l : Json.objects(lines)) l.addProperty("return_id", Json.text(r, "return_id"));
		d.add("orderGoods", lines);
		d.add("orderGoodsIn", new JsonArray());
		d.add("orderGoodsOut", new JsonArray());
		return Json.ok(d);
	}

	static Object returnCancel(Req q) {
		JsonObject r = q.store.find("returns", "return_id", q.s("order_id", "orderId", "return_id"));
		if (r == null) return Json.err(1, "退货单不存在");
		if ("1".equals(Json.text(r, "is_cancel"))) return Json.err(1, "退货单已作废");
		if ("4".equals(Json.text(r, "return_status"))) return Json.err(1, "退货单已退款，不能作废");
		r.addProperty("return_status", "0");
		r.addProperty("is_cancel", "1");
		r.addProperty("cancel_time", Store.now());
		if (!Json.text(r, "place").isEmpty()) CarsaleOrderApi.move(q.store, Json.text(r, "place"), Json.array(r, "goods"), -1);
		return Json.done("作废成功");
	}

	/** Refund of a return whose goods are back (status 3): the refund is paid, status 4. */
	static Object returnPay(Req q) {
		JsonObject r = q.store.find("returns", "return_id", q.s("order_id", "orderId", "return_id"));
		if (r == null) return Json.err(1, "退货单不存在");
		if ("1".equals(Json.text(r, "is_cancel")) || !"3".equals(Json.text(r, "return_status"))) return Json.err(1, "退货单" + returnStatusText(r));
		r.addProperty("return_status", "4");
		r.addProperty("return_real_money", Json.text(r, "return_total_money"));
		r.addProperty("pay_staff_id", q.s("userId"));
		r.addProperty("pay_time", Store.now());
		return Json.done("退款成功");
	}

	static Object preDetail(Req q) {
		Store s = q.store;
		if ("supply".equals(q.s("type"))) {
			JsonObject sp = s.find("supplies", "id", q.s("id"));
			return sp == null ? Json.err(1, "提货单不存在") : Json.ok(Json.copy(sp));
		}
		JsonObject o = s.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		JsonObject d = Json.object("orderInfo", PresaleApi.yuInfo(s, o));
		d.add("orderGoods", Docs.detailLines(s, Json.array(o, "goods"), Store.carPlace(q.s("userId"))));
		d.add("orderGoodsIn", new JsonArray());
		d.add("orderGoodsOut", new JsonArray());
		return Json.ok(d);
	}

	static Object orderDetail(Req q) {
		Store s = q.store;
		JsonObject o = s.find("orders", "order_id", q.s("orderId", "order_id"));
		if (o == null) return Json.err(1, "订单不存在");
		JsonObject shop = s.shop(Json.text(o, "cust_id"));
		JsonObject info = Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "org_parent_id", Json.text(o, "org_parent_id"),
				"cust_id", Json.text(o, "cust_id"), "cust_name", Json.text(o, "cust_name"), "cust_address", Json.text(shop, "address"),
				"order_total_money", Json.text(o, "order_total_money"), "new_order_total_money", Json.text(o, "order_total_money"),
				"order_real_money", Json.text(o, "order_real_money"), "create_time", Json.text(o, "create_time"), "order_way", Json.text(o, "order_way"),
				"order_remark", Json.text(o, "order_remark"), "order_from", Json.text(o, "order_from"),
				"payment_status", Docs.owed(o) > 0.001 ? "0" : "1", "staff_name", Json.text(o, "staff_name"));
		JsonObject d = Json.object("orderInfo", info);
		d.add("orderGoods", Docs.detailLines(s, Json.array(o, "goods"), null));
		d.add("orderGoodsIn", new JsonArray());
		d.add("orderGoodsOut", new JsonArray());
		return Json.ok(d);
	}

	static Object changeDetail(Req q) {
		Store s = q.store;
		JsonObject c = s.find("changes", "change_id", q.s("change_id", "orderId"));
		if (c == null) return Json.err(1, "调换单不存在");
		JsonObject shop = s.shop(Json.text(c, "cust_id"));
		JsonObject info = Json.object("order_id", Json.text(c, "change_id"), "order_code", Json.text(c, "change_code"), "change_id", Json.text(c, "change_id"),
				"change_code", Json.text(c, "change_code"), "org_parent_id", Json.text(c, "org_parent_id"), "cust_id", Json.text(c, "cust_id"),
				"cust_name", Json.text(c, "cust_name"), "cust_address", Json.text(shop, "address"), "order_total_money", Json.text(c, "change_money"),
				"new_order_total_money", Json.text(c, "change_money"), "create_time", Json.text(c, "create_time"), "order_way", Json.text(c, "order_way"),
				"order_remark", Json.text(c, "change_remark"), "order_from", "1", "payment_status", "1");
		JsonObject d = Json.object("orderInfo", info);
		d.add("orderGoods", new JsonArray());
		d.add("orderGoodsIn", Docs.detailLines(s, Json.array(c, "goods_in"), null));
		d.add("orderGoodsOut", Docs.detailLines(s, Json.array(c, "goods_out"), null));
		return Json.ok(d);
	}

	private static JsonObject listRow(String id, String code, String cust, String total, String way, String time, String state) {
		return Json.object("order_id", id, "order_code", code, "cust_name", cust, "order_total", total, "order_total_money", total,
				"order_way", way, "create_time", time, "order_state", state);
	}

	/** Pickups (type=supply) of a shop or the depot. */
	static Object supplies(Req q) {
		String shopId = q.s("shopId"), depot = q.s("depot_id");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject sp : q.store.t("supplies")) {
			if (!shopId.isEmpty() && !shopId.equals(Json.text(sp, "cust_id"))) continue;
			if (!depot.isEmpty() && !Json.text(sp, "depot_id").isEmpty() && !depot.equals(Json.text(sp, "depot_id"))) continue;
			out.add(Json.copy(sp));
		}
		return Json.ok(Json.page(out, q.page(), 20));
	}

	static Object preList(Req q) {
		if ("supply".equals(q.s("type"))) return supplies(q);
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : q.store.where("yu_orders", o -> shopId.equals(Json.text(o, "cust_id")) && Store.openForDelivery(o))) {
			out.add(listRow(Json.text(o, "order_id"), Json.text(o, "order_code"), Json.text(o, "cust_name"), Json.text(o, "new_order_total_money"),
					Json.text(o, "order_way"), Json.text(o, "create_time"), PresaleApi.statusText(o)));
		}
		return Json.ok(out);
	}

	static Object carOrders(Req q) {
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : q.store.where("orders", o -> shopId.equals(Json.text(o, "cust_id")) && !"1".equals(Json.text(o, "is_cancel")))) {
			out.add(listRow(Json.text(o, "order_id"), Json.text(o, "order_code"), Json.text(o, "cust_name"), Json.text(o, "order_total_money"),
					Json.text(o, "order_way"), Json.text(o, "create_time"), Docs.owed(o) > 0.001 ? "未结清" : "已结清"));
		}
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		return Json.ok(out);
	}

	static Object changeList(Req q) {
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : q.store.where("changes", c -> shopId.equals(Json.text(c, "cust_id")))) {
			out.add(listRow(Json.text(c, "change_id"), Json.text(c, "change_code"), Json.text(c, "cust_name"), Json.text(c, "change_money"),
					Json.text(c, "order_way"), Json.text(c, "create_time"), "1".equals(Json.text(c, "is_cancel")) ? "已作废" : "已完成"));
		}
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		return Json.ok(out);
	}

	static Object returnList(Req q) {
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : q.store.where("returns", r -> shopId.equals(Json.text(r, "cust_id")))) {
			out.add(Json.object("return_id", Json.text(r, "return_id"), "return_code", Json.text(r, "return_code"), "cust_name", Json.text(r, "cust_name"),
					"order_total_money", Json.text(r, "return_total_money"), "order_way", Json.text(r, "return_way"),
					"create_time", Json.text(r, "create_time"), "return_status", Json.text(r, "return_status")));
		}
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		return Json.ok(out);
	}

	/** Refused delivery: the approved presale order is closed without a sale. */
	static Object cancel(Req q) {
		JsonObject o = q.store.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		if (!Store.openForDelivery(o)) return Json.err(1, "订单" + PresaleApi.statusText(o));
		o.addProperty("is_cancel", "1");
		o.addProperty("cancel_time", Store.now());
		o.addProperty("cancel_staff_id", q.s("userId"));
		JsonObject r = Json.done("作废成功");
		r.addProperty("id", Json.text(o, "order_id"));
		return r;
	}

	/** Delivers an approved presale order: a sale document with the delivered quantities, stock out of the van. */
	static Object deliver(Req q) {
		Store s = q.store;
		String uid = q.s("userId", "staff_id");
		JsonObject yu = s.find("yu_orders", "order_id", q.s("orderId", "order_id"));
		if (yu != null && !Store.openForDelivery(yu)) return Json.err(1, "订单" + PresaleApi.statusText(yu));
		String shopId = q.s("shopId", "cust_id");
		if (shopId.isEmpty() && yu != null) shopId = Json.text(yu, "cust_id");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		JsonArray lines = Docs.lines(s, Json.parseList(q.s("goodsList")), "0");
		if (lines.size() == 0 && yu != null) lines = Json.array(yu, "goods").deepCopy();
		if (lines.size() == 0) return Json.err(1, "请选择商品");
		String place = placeFor(s, uid, lines);
		String missing = CarsaleOrderApi.shortOf(s, place, lines, 1);
		if (missing != null) return Json.err(1, missing + " 库存不足");
		JsonObject o = CarsaleOrderApi.newOrder(q, uid, shopId, lines, "1");
		if (q.s("moneyTotal").isEmpty()) o.addProperty("order_total_money", Json.money(Docs.total(lines)));
		if (q.s("money").isEmpty()) o.addProperty("order_real_money", Json.text(o, "order_total_money"));
		o.addProperty("order_from", "3");
		o.addProperty("place", place);
		if (yu != null) {
			o.addProperty("yu_order_id", Json.text(yu, "order_id"));
			yu.addProperty("order_status", "4");
			yu.addProperty("sale_order_id", Json.text(o, "order_id"));
			yu.addProperty("deliver_id", uid);
			for (JsonObject l : Json.objects(Json.array(yu, "goods"))) l.addProperty("goods_apply_status", "4");
		}
		CarsaleOrderApi.move(s, place, lines, -1);
		JsonObject r = Json.done("配送成功");
		r.addProperty("id", Json.text(o, "order_id"));
		return r;
	}

	static Object carReturn(Req q) {
		Store s = q.store;
		String uid = q.s("staff_id", "userId"), shopId = q.s("cust_id", "shopId");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		JsonArray lines = Docs.lines(s, Json.parseList(q.s("goodsList")), "0");
		if (lines.size() == 0) return Json.err(1, "请选择退货商品");
		JsonObject r = CarsaleOrderApi.newReturn(q, uid, shopId, lines, "3", Store.carPlace(uid));
		r.addProperty("order_id", q.s("order_id", "orderId"));
		JsonObject o = Json.done("退货成功");
		o.addProperty("id", Json.text(r, "return_id"));
		o.add("data", Json.object("return_code", Json.text(r, "return_code"), "return_id", Json.text(r, "return_id")));
		return o;
	}

	static Object returnAdd(Req q) {
		Object r = carReturn(q);
		if (r instanceof JsonObject && Json.integer((JsonObject) r, "error") == -1) {
			JsonObject ret = q.store.find("returns", "return_id", Json.text((JsonObject) r, "id"));
			// goods are back on the van; with pay_money "0" the refund is due later through /DeliverReturn/pay
			if (ret != null) ret.addProperty("return_status", Json.number(ret, "return_real_money") + 0.001 >= Json.number(ret, "return_total_money") ? "4" : "3");
			if (ret != null && q.path.toLowerCase().contains("orgstaffadd")) ret.addProperty("return_from", "2");
		}
		return r;
	}

	static Object change(Req q) {
		Store s = q.store;
		String uid = q.s("userId", "staff_id"), shopId = q.s("shopId", "cust_id");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		JsonArray in = Docs.lines(s, Json.parseList(q.s("goods_in")), "0");
		JsonArray out = Docs.lines(s, Json.parseList(q.s("goods_out")), "0");
		if (in.size() == 0 && out.size() == 0) return Json.err(1, "请选择调换商品");
		String place = placeFor(s, uid, out);
		String missing = CarsaleOrderApi.shortOf(s, place, out, 1);
		if (missing != null) return Json.err(1, missing + " 库存不足");
		JsonObject c = CarsaleOrderApi.newChange(q, uid, shopId, in, out, place);
		c.addProperty("order_id", q.s("orderId"));
		JsonObject o = Json.done("调换成功");
		o.addProperty("id", Json.text(c, "change_id"));
		return o;
	}

	static Object today(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		Period p = Period.of(q);
		List<JsonObject> orders = p.filter(s.where("orders", o -> uid.equals(Json.text(o, "staff_id")) && !"1".equals(Json.text(o, "is_cancel"))));
		JsonArray orderList = new JsonArray();
		for (JsonObject o : orders) {
			orderList.add(Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "create_time", Json.text(o, "create_time"),
					"order_total_money", Json.text(o, "order_total_money"), "cust_id", Json.text(o, "cust_id"), "cust_name", Json.text(o, "cust_name")));
		}
		JsonArray changeList = new JsonArray();
		for (JsonObject c : p.filter(s.where("changes", c -> uid.equals(Json.text(c, "staff_id")) && !"1".equals(Json.text(c, "is_cancel"))))) {
			changeList.add(Json.object("change_id", Json.text(c, "change_id"), "change_code", Json.text(c, "change_code"), "cust_id", Json.text(c, "cust_id"),
					"cust_name", Json.text(c, "cust_name"), "create_time", Json.text(c, "create_time"), "total_money", Json.text(c, "change_money")));
		}
		JsonArray returnList = new JsonArray();
		for (JsonObject r : p.filter(s.where("returns", r -> uid.equals(Json.text(r, "staff_id")) && !"1".equals(Json.text(r, "is_cancel"))))) {
			returnList.add(Json.object("return_id", Json.text(r, "return_id"), "return_code", Json.text(r, "return_code"),
					"order_total_money", Json.text(r, "return_total_money"), "cust_id", Json.text(r, "cust_id"), "cust_name", Json.text(r, "cust_name"),
					"create_time", Json.text(r, "create_time")));
		}
		JsonArray qingList = new JsonArray();
		for (JsonObject pay : p.filter(s.where("payments", x -> uid.equals(Json.text(x, "staff_id"))))) {
			JsonObject o = s.find("orders", "order_id", Json.text(pay, "order_id"));
			qingList.add(Json.object("order_id", Json.text(pay, "order_id"), "order_code", Json.text(o, "order_code"), "order_total_money", Json.text(o, "order_total_money"),
					"price", Json.text(pay, "price"), "cust_id", Json.text(pay, "cust_id"), "cust_name", Json.text(pay, "cust_name"), "addtime", Json.text(pay, "create_time")));
		}
		return Json.ok(Json.object("orderList", orderList, "goodsList", Docs.goodsTotals(s, orders, "goods"), "changeList", changeList,
				"returnList", returnList, "qingList", qingList));
	}
}
