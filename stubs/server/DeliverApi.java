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
			if (!brand.isEmpty() && !brand.equals(J.s(g, "brand_id"))) continue;
			if (!kw.isEmpty() && !J.s(g, "goods_name").contains(kw) && !J.s(g, "goods_enname").contains(kw)) continue;
			int cv = s.convert(g);
			java.util.Map<String, Double> left = new java.util.LinkedHashMap<>();
			for (String table : new String[]{"orders", "returns"}) {
				for (JsonObject d : s.where(table, d -> shopId.equals(J.s(d, "cust_id")) && !"1".equals(J.s(d, "is_cancel")))) {
					for (JsonObject l : J.objs(J.a(d, "goods"))) {
						if (!J.s(g, "goods_id").equals(J.s(l, "goods_id")) || !"0".equals(J.s(l, "cuxiao"))) continue;
						String ps = String.valueOf(J.d(l, "singleprice") / ("2".equals(J.s(l, "goods_unit")) ? cv : 1));
						left.merge(ps, ("orders".equals(table) ? 1 : -1) * J.d(l, "small"), Double::sum);
					}
				}
			}
			JsonArray prices = new JsonArray();
			for (java.util.Map.Entry<String, Double> e : left.entrySet()) {
				if (e.getValue() < 0.001) continue;
				double ps = Double.parseDouble(e.getKey());
				prices.add(J.o("price", J.money(ps), "price_s", J.money(ps), "price_b", J.money(ps * cv), "goods_base_price_s", J.money(ps),
						"goods_base_price_b", J.money(ps * cv), "ketui_s", J.qty(e.getValue()), "ketui_b", J.qty(Math.floor(e.getValue() / cv)),
						"ketui_des", s.des(g, e.getValue()), "goods_id", J.s(g, "goods_id"), "cuxiao", "0"));
			}
			if (prices.size() == 0) continue;
			JsonObject o = GoodsApi.product(s, g, J.s(shop, "ct_id"), "", null);
			o.add("price_data", prices);
			out.add(o);
		}
		return J.ok(out);
	}

	/** The delivery van when it holds every line, else the depot. */
	static String placeFor(Store s, String uid, JsonArray lines) {
		String car = Store.carPlace(uid);
		if (CarsaleOrderApi.shortOf(s, car, lines, 1) == null) return car;
		return PresaleApi.depotPlaceOf(s, uid);
	}

	static Object printOrder(Req q) {
		JsonObject o = q.store.find("orders", "order_id", q.s("orderId", "order_id"));
		if (o == null) return J.err(1, "订单不存在");
		return J.ok(CarsaleOrderApi.orderPrintData(q.store, o));
	}

	static String returnStatusText(JsonObject r) {
		if ("1".equals(J.s(r, "is_cancel"))) return "已作废";
		switch (J.s(r, "return_status")) {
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
		if (r == null) return J.err(1, "退货单不存在");
		JsonObject shop = s.shop(J.s(r, "cust_id"));
		JsonObject info = J.o("return_id", J.s(r, "return_id"), "return_code", J.s(r, "return_code"), "org_parent_id", J.s(r, "org_parent_id"),
				"cust_id", J.s(r, "cust_id"), "cust_name", J.s(r, "cust_name"), "cust_address", J.s(shop, "address"),
				"pay_money", J.s(r, "return_real_money"), "create_time", J.s(r, "create_time"), "return_way", J.s(r, "return_way"),
				"return_remark", J.s(r, "return_remark"), "return_status", J.s(r, "return_status"), "return_status_text", returnStatusText(r),
				"order_id", J.s(r, "return_id"), "order_code", J.s(r, "return_code"), "order_total_money", J.s(r, "return_total_money"),
				"new_order_total_money", J.s(r, "return_total_money"), "order_way", J.s(r, "return_way"),
				"order_remark", J.s(r, "return_remark"), "order_from", J.s(r, "return_from"),
				"payment_status", "4".equals(J.s(r, "return_status")) ? "1" : "0");
		JsonObject d = J.o("orderInfo", info);
		JsonArray lines = Docs.detailLines(s, J.a(r, "goods"), null);
		for (JsonObject l : J.objs(lines)) l.addProperty("return_id", J.s(r, "return_id"));
		d.add("orderGoods", lines);
		d.add("orderGoodsIn", new JsonArray());
		d.add("orderGoodsOut", new JsonArray());
		return J.ok(d);
	}

	static Object returnCancel(Req q) {
		JsonObject r = q.store.find("returns", "return_id", q.s("order_id", "orderId", "return_id"));
		if (r == null) return J.err(1, "退货单不存在");
		if ("1".equals(J.s(r, "is_cancel"))) return J.err(1, "退货单已作废");
		if ("4".equals(J.s(r, "return_status"))) return J.err(1, "退货单已退款，不能作废");
		r.addProperty("return_status", "0");
		r.addProperty("is_cancel", "1");
		r.addProperty("cancel_time", Store.now());
		if (!J.s(r, "place").isEmpty()) CarsaleOrderApi.move(q.store, J.s(r, "place"), J.a(r, "goods"), -1);
		return J.done("作废成功");
	}

	/** Refund of a return whose goods are back (status 3): the refund is paid, status 4. */
	static Object returnPay(Req q) {
		JsonObject r = q.store.find("returns", "return_id", q.s("order_id", "orderId", "return_id"));
		if (r == null) return J.err(1, "退货单不存在");
		if ("1".equals(J.s(r, "is_cancel")) || !"3".equals(J.s(r, "return_status"))) return J.err(1, "退货单" + returnStatusText(r));
		r.addProperty("return_status", "4");
		r.addProperty("return_real_money", J.s(r, "return_total_money"));
		r.addProperty("pay_staff_id", q.s("userId"));
		r.addProperty("pay_time", Store.now());
		return J.done("退款成功");
	}

	static Object preDetail(Req q) {
		Store s = q.store;
		if ("supply".equals(q.s("type"))) {
			JsonObject sp = s.find("supplies", "id", q.s("id"));
			return sp == null ? J.err(1, "提货单不存在") : J.ok(J.copy(sp));
		}
		JsonObject o = s.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return J.err(1, "订单不存在");
		JsonObject d = J.o("orderInfo", PresaleApi.yuInfo(s, o));
		d.add("orderGoods", Docs.detailLines(s, J.a(o, "goods"), Store.carPlace(q.s("userId"))));
		d.add("orderGoodsIn", new JsonArray());
		d.add("orderGoodsOut", new JsonArray());
		return J.ok(d);
	}

	static Object orderDetail(Req q) {
		Store s = q.store;
		JsonObject o = s.find("orders", "order_id", q.s("orderId", "order_id"));
		if (o == null) return J.err(1, "订单不存在");
		JsonObject shop = s.shop(J.s(o, "cust_id"));
		JsonObject info = J.o("order_id", J.s(o, "order_id"), "order_code", J.s(o, "order_code"), "org_parent_id", J.s(o, "org_parent_id"),
				"cust_id", J.s(o, "cust_id"), "cust_name", J.s(o, "cust_name"), "cust_address", J.s(shop, "address"),
				"order_total_money", J.s(o, "order_total_money"), "new_order_total_money", J.s(o, "order_total_money"),
				"order_real_money", J.s(o, "order_real_money"), "create_time", J.s(o, "create_time"), "order_way", J.s(o, "order_way"),
				"order_remark", J.s(o, "order_remark"), "order_from", J.s(o, "order_from"),
				"payment_status", Docs.owed(o) > 0.001 ? "0" : "1", "staff_name", J.s(o, "staff_name"));
		JsonObject d = J.o("orderInfo", info);
		d.add("orderGoods", Docs.detailLines(s, J.a(o, "goods"), null));
		d.add("orderGoodsIn", new JsonArray());
		d.add("orderGoodsOut", new JsonArray());
		return J.ok(d);
	}

	static Object changeDetail(Req q) {
		Store s = q.store;
		JsonObject c = s.find("changes", "change_id", q.s("change_id", "orderId"));
		if (c == null) return J.err(1, "调换单不存在");
		JsonObject shop = s.shop(J.s(c, "cust_id"));
		JsonObject info = J.o("order_id", J.s(c, "change_id"), "order_code", J.s(c, "change_code"), "change_id", J.s(c, "change_id"),
				"change_code", J.s(c, "change_code"), "org_parent_id", J.s(c, "org_parent_id"), "cust_id", J.s(c, "cust_id"),
				"cust_name", J.s(c, "cust_name"), "cust_address", J.s(shop, "address"), "order_total_money", J.s(c, "change_money"),
				"new_order_total_money", J.s(c, "change_money"), "create_time", J.s(c, "create_time"), "order_way", J.s(c, "order_way"),
				"order_remark", J.s(c, "change_remark"), "order_from", "1", "payment_status", "1");
		JsonObject d = J.o("orderInfo", info);
		d.add("orderGoods", new JsonArray());
		d.add("orderGoodsIn", Docs.detailLines(s, J.a(c, "goods_in"), null));
		d.add("orderGoodsOut", Docs.detailLines(s, J.a(c, "goods_out"), null));
		return J.ok(d);
	}

	private static JsonObject listRow(String id, String code, String cust, String total, String way, String time, String state) {
		return J.o("order_id", id, "order_code", code, "cust_name", cust, "order_total", total, "order_total_money", total,
				"order_way", way, "create_time", time, "order_state", state);
	}

	/** Pickups (type=supply) of a shop or the depot. */
	static Object supplies(Req q) {
		String shopId = q.s("shopId"), depot = q.s("depot_id");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject sp : q.store.t("supplies")) {
			if (!shopId.isEmpty() && !shopId.equals(J.s(sp, "cust_id"))) continue;
			if (!depot.isEmpty() && !J.s(sp, "depot_id").isEmpty() && !depot.equals(J.s(sp, "depot_id"))) continue;
			out.add(J.copy(sp));
		}
		return J.ok(J.page(out, q.page(), 20));
	}

	static Object preList(Req q) {
		if ("supply".equals(q.s("type"))) return supplies(q);
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : q.store.where("yu_orders", o -> shopId.equals(J.s(o, "cust_id")) && Store.openForDelivery(o))) {
			out.add(listRow(J.s(o, "order_id"), J.s(o, "order_code"), J.s(o, "cust_name"), J.s(o, "new_order_total_money"),
					J.s(o, "order_way"), J.s(o, "create_time"), PresaleApi.statusText(o)));
		}
		return J.ok(out);
	}

	static Object carOrders(Req q) {
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : q.store.where("orders", o -> shopId.equals(J.s(o, "cust_id")) && !"1".equals(J.s(o, "is_cancel")))) {
			out.add(listRow(J.s(o, "order_id"), J.s(o, "order_code"), J.s(o, "cust_name"), J.s(o, "order_total_money"),
					J.s(o, "order_way"), J.s(o, "create_time"), Docs.owed(o) > 0.001 ? "未结清" : "已结清"));
		}
		out.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
		return J.ok(out);
	}

	static Object changeList(Req q) {
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : q.store.where("changes", c -> shopId.equals(J.s(c, "cust_id")))) {
			out.add(listRow(J.s(c, "change_id"), J.s(c, "change_code"), J.s(c, "cust_name"), J.s(c, "change_money"),
					J.s(c, "order_way"), J.s(c, "create_time"), "1".equals(J.s(c, "is_cancel")) ? "已作废" : "已完成"));
		}
		out.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
		return J.ok(out);
	}

	static Object returnList(Req q) {
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : q.store.where("returns", r -> shopId.equals(J.s(r, "cust_id")))) {
			out.add(J.o("return_id", J.s(r, "return_id"), "return_code", J.s(r, "return_code"), "cust_name", J.s(r, "cust_name"),
					"order_total_money", J.s(r, "return_total_money"), "order_way", J.s(r, "return_way"),
					"create_time", J.s(r, "create_time"), "return_status", J.s(r, "return_status")));
		}
		out.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
		return J.ok(out);
	}

	/** Refused delivery: the approved presale order is closed without a sale. */
	static Object cancel(Req q) {
		JsonObject o = q.store.find("yu_orders", "order_id", q.s("orderId"));
		if (o == null) return J.err(1, "订单不存在");
		if (!Store.openForDelivery(o)) return J.err(1, "订单" + PresaleApi.statusText(o));
		o.addProperty("is_cancel", "1");
		o.addProperty("cancel_time", Store.now());
		o.addProperty("cancel_staff_id", q.s("userId"));
		JsonObject r = J.done("作废成功");
		r.addProperty("id", J.s(o, "order_id"));
		return r;
	}

	/** Delivers an approved presale order: a sale document with the delivered quantities, stock out of the van. */
	static Object deliver(Req q) {
		Store s = q.store;
		String uid = q.s("userId", "staff_id");
		JsonObject yu = s.find("yu_orders", "order_id", q.s("orderId", "order_id"));
		if (yu != null && !Store.openForDelivery(yu)) return J.err(1, "订单" + PresaleApi.statusText(yu));
		String shopId = q.s("shopId", "cust_id");
		if (shopId.isEmpty() && yu != null) shopId = J.s(yu, "cust_id");
		if (s.shop(shopId) == null) return J.err(1, "店铺不存在");
		JsonArray lines = Docs.lines(s, J.parseList(q.s("goodsList")), "0");
		if (lines.size() == 0 && yu != null) lines = J.a(yu, "goods").deepCopy();
		if (lines.size() == 0) return J.err(1, "请选择商品");
		String place = placeFor(s, uid, lines);
		String missing = CarsaleOrderApi.shortOf(s, place, lines, 1);
		if (missing != null) return J.err(1, missing + " 库存不足");
		JsonObject o = CarsaleOrderApi.newOrder(q, uid, shopId, lines, "1");
		if (q.s("moneyTotal").isEmpty()) o.addProperty("order_total_money", J.money(Docs.total(lines)));
		if (q.s("money").isEmpty()) o.addProperty("order_real_money", J.s(o, "order_total_money"));
		o.addProperty("order_from", "3");
		o.addProperty("place", place);
		if (yu != null) {
			o.addProperty("yu_order_id", J.s(yu, "order_id"));
			yu.addProperty("order_status", "4");
			yu.addProperty("sale_order_id", J.s(o, "order_id"));
			yu.addProperty("deliver_id", uid);
			for (JsonObject l : J.objs(J.a(yu, "goods"))) l.addProperty("goods_apply_status", "4");
		}
		CarsaleOrderApi.move(s, place, lines, -1);
		JsonObject r = J.done("配送成功");
		r.addProperty("id", J.s(o, "order_id"));
		return r;
	}

	static Object carReturn(Req q) {
		Store s = q.store;
		String uid = q.s("staff_id", "userId"), shopId = q.s("cust_id", "shopId");
		if (s.shop(shopId) == null) return J.err(1, "店铺不存在");
		JsonArray lines = Docs.lines(s, J.parseList(q.s("goodsList")), "0");
		if (lines.size() == 0) return J.err(1, "请选择退货商品");
		JsonObject r = CarsaleOrderApi.newReturn(q, uid, shopId, lines, "3", Store.carPlace(uid));
		r.addProperty("order_id", q.s("order_id", "orderId"));
		JsonObject o = J.done("退货成功");
		o.addProperty("id", J.s(r, "return_id"));
		o.add("data", J.o("return_code", J.s(r, "return_code"), "return_id", J.s(r, "return_id")));
		return o;
	}

	static Object returnAdd(Req q) {
		Object r = carReturn(q);
		if (r instanceof JsonObject && J.i((JsonObject) r, "error") == -1) {
			JsonObject ret = q.store.find("returns", "return_id", J.s((JsonObject) r, "id"));
			// goods are back on the van; with pay_money "0" the refund is due later through /DeliverReturn/pay
			if (ret != null) ret.addProperty("return_status", J.d(ret, "return_real_money") + 0.001 >= J.d(ret, "return_total_money") ? "4" : "3");
			if (ret != null && q.path.toLowerCase().contains("orgstaffadd")) ret.addProperty("return_from", "2");
		}
		return r;
	}

	static Object change(Req q) {
		Store s = q.store;
		String uid = q.s("userId", "staff_id"), shopId = q.s("shopId", "cust_id");
		if (s.shop(shopId) == null) return J.err(1, "店铺不存在");
		JsonArray in = Docs.lines(s, J.parseList(q.s("goods_in")), "0");
		JsonArray out = Docs.lines(s, J.parseList(q.s("goods_out")), "0");
		if (in.size() == 0 && out.size() == 0) return J.err(1, "请选择调换商品");
		String place = placeFor(s, uid, out);
		String missing = CarsaleOrderApi.shortOf(s, place, out, 1);
		if (missing != null) return J.err(1, missing + " 库存不足");
		JsonObject c = CarsaleOrderApi.newChange(q, uid, shopId, in, out, place);
		c.addProperty("order_id", q.s("orderId"));
		JsonObject o = J.done("调换成功");
		o.addProperty("id", J.s(c, "change_id"));
		return o;
	}

	static Object today(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		Period p = Period.of(q);
		List<JsonObject> orders = p.filter(s.where("orders", o -> uid.equals(J.s(o, "staff_id")) && !"1".equals(J.s(o, "is_cancel"))));
		JsonArray orderList = new JsonArray();
		for (JsonObject o : orders) {
			orderList.add(J.o("order_id", J.s(o, "order_id"), "order_code", J.s(o, "order_code"), "create_time", J.s(o, "create_time"),
					"order_total_money", J.s(o, "order_total_money"), "cust_id", J.s(o, "cust_id"), "cust_name", J.s(o, "cust_name")));
		}
		JsonArray changeList = new JsonArray();
		for (JsonObject c : p.filter(s.where("changes", c -> uid.equals(J.s(c, "staff_id")) && !"1".equals(J.s(c, "is_cancel"))))) {
			changeList.add(J.o("change_id", J.s(c, "change_id"), "change_code", J.s(c, "change_code"), "cust_id", J.s(c, "cust_id"),
					"cust_name", J.s(c, "cust_name"), "create_time", J.s(c, "create_time"), "total_money", J.s(c, "change_money")));
		}
		JsonArray returnList = new JsonArray();
		for (JsonObject r : p.filter(s.where("returns", r -> uid.equals(J.s(r, "staff_id")) && !"1".equals(J.s(r, "is_cancel"))))) {
			returnList.add(J.o("return_id", J.s(r, "return_id"), "return_code", J.s(r, "return_code"),
					"order_total_money", J.s(r, "return_total_money"), "cust_id", J.s(r, "cust_id"), "cust_name", J.s(r, "cust_name"),
					"create_time", J.s(r, "create_time")));
		}
		JsonArray qingList = new JsonArray();
		for (JsonObject pay : p.filter(s.where("payments", x -> uid.equals(J.s(x, "staff_id"))))) {
			JsonObject o = s.find("orders", "order_id", J.s(pay, "order_id"));
			qingList.add(J.o("order_id", J.s(pay, "order_id"), "order_code", J.s(o, "order_code"), "order_total_money", J.s(o, "order_total_money"),
					"price", J.s(pay, "price"), "cust_id", J.s(pay, "cust_id"), "cust_name", J.s(pay, "cust_name"), "addtime", J.s(pay, "create_time")));
		}
		return J.ok(J.o("orderList", orderList, "goodsList", Docs.goodsTotals(s, orders, "goods"), "changeList", changeList,
				"returnList", returnList, "qingList", qingList));
	}
}
