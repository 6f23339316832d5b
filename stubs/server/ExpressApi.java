// Stand-in API server (stands in for the company's backend), domains 11 and 12: express parcels, purchase
// orders (Cai) and pickups (Supply).
// Parcel status: up (sent by a shop) 1 registered, 2 accepted by the staff member, 3 handed to the courier;
// down (for a shop) 3 at the courier, 4 signed for by the staff member, 5 handed to the shop.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ExpressApi {
	private ExpressApi() {
	}

	static void register(StubServer r) {
		r.on(ExpressApi::upPackage, "/Express/upPackage");
		r.on(q -> parcels(q, "up", "1", true), "/Express/upAcceptList");
		r.on(q -> parcels(q, "down", "4", true), "/Express/downList");
		r.on(q -> parcels(q, "up", "2", false), "/Express/upDeliverList");
		r.on(q -> advance(q, "up", "1", "2", true, "accept_time"), "/Express/upAcceptSubmit");
		r.on(q -> advance(q, "down", "4", "5", true, "deliver_time"), "/Express/downDeliver");
		r.on(q -> advance(q, "up", "2", "3", false, "deliver_time"), "/Express/upDeliver");
		r.on(ExpressApi::types, "/Express/typeList");
		r.on(ExpressApi::applies, "/Express/downAcceptList");
		r.on(ExpressApi::applyParcels, "/Express/downAcceptDetail");
		r.on(ExpressApi::sign, "/Express/downAcceptSubmit");
		r.on(ExpressApi::purchases, "/PurchaseOrder/index");
		r.on(ExpressApi::purchase, "/PurchaseOrder/detail");
		r.on(q -> supply(q, "2"), "/Supply/subscribeConfirm");
		r.on(q -> supply(q, "3"), "/Supply/subscribeCancel");
		r.on(q -> supply(q, "4"), "/supply/deliverConfirm");
	}

	static JsonObject parcelBean(Store s, JsonObject p) {
		JsonObject t = s.find("express_types", "type_id", J.s(p, "type_id"));
		return J.o("order_id", J.s(p, "order_id"), "order_code", J.s(p, "order_code"), "order_status", J.s(p, "order_status"),
				"depot_id", J.s(p, "depot_id").isEmpty() ? J.s(s.depot(""), "depot_id") : J.s(p, "depot_id"),
				"create_time", J.s(p, "create_time"), "apply_time", J.s(p, "create_time"), "accept_time", J.s(p, "accept_time"),
				"deliver_time", J.s(p, "deliver_time"), "cust_id", J.s(p, "cust_id"), "cust_name", J.s(s.shop(J.s(p, "cust_id")), "cust_name"),
				"staff_id", J.s(p, "staff_id"), "create_id", J.s(p, "create_id").isEmpty() ? J.s(p, "staff_id") : J.s(p, "create_id"),
				"apply_id", J.s(p, "apply_id"), "type_id", J.s(p, "type_id"), "type_name", J.s(t, "type_name"),
				"order_weight", J.s(p, "order_weight"), "order_money", J.money(J.d(p, "order_money")),
				"order_commision", J.money(commission(p, t)));
	}

	/** The staff member's commission: up/down base plus the weight above the first weight. */
	static double commission(JsonObject p, JsonObject t) {
		if (t == null) return 0;
		boolean up = "up".equals(J.s(p, "direction"));
		double extra = Math.max(0, Math.ceil(J.d(p, "order_weight") - J.d(t, "first_weight")));
		return J.d(t, up ? "up_commision" : "down_commision") + extra * J.d(t, "increast_commision");
	}

	static Object upPackage(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		if (s.shop(shopId) == null) return J.err(1, "店铺不存在");
		if (q.s("order_code").isEmpty()) return J.err(1, "请输入快递单号");
		if (s.find("express_types", "type_id", q.s("type_id")) == null) return J.err(1, "请选择快递公司");
		JsonObject p = J.o("order_code", q.s("order_code"), "order_status", "1", "direction", "up", "type_id", q.s("type_id"),
				"cust_id", shopId, "staff_id", uid, "create_id", uid, "order_weight", J.qty(q.d("order_weight")),
				"order_money", J.money(q.d("order_money")), "create_time", Store.now());
		s.insert("express", "order_id", p);
		JsonObject r = J.done("登记成功");
		r.addProperty("id", J.s(p, "order_id"));
		return r;
	}

	static Object parcels(Req q, String dir, String status, boolean byShop) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : s.t("express")) {
			if (!dir.equals(J.s(p, "direction")) || !status.equals(J.s(p, "order_status"))) continue;
			if (byShop && !shopId.isEmpty() && !shopId.equals(J.s(p, "cust_id"))) continue;
			if (!byShop && !uid.isEmpty() && !uid.equals(J.s(p, "staff_id"))) continue;
			if (status.equals("4") && !uid.isEmpty() && !uid.equals(J.s(p, "staff_id"))) continue;
			out.add(parcelBean(s, p));
		}
		return J.ok(out);
	}

	/** Moves one parcel (orderId) or all of the shop's / staff member's parcels (all=1) to the next status. */
	static Object advance(Req q, String dir, String from, String to, boolean byShop, String timeKey) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId"), id = q.s("orderId");
		boolean all = "1".equals(q.s("all")) || id.isEmpty();
		List<JsonObject> moved = new ArrayList<>();
		for (JsonObject p : s.t("express")) {
			if (!dir.equals(J.s(p, "direction")) || !from.equals(J.s(p, "order_status"))) continue;
			if (!all && !id.equals(J.s(p, "order_id"))) continue;
			if (all && byShop && !shopId.isEmpty() && !shopId.equals(J.s(p, "cust_id"))) continue;
			if (all && !byShop && !uid.isEmpty() && !uid.equals(J.s(p, "staff_id"))) continue;
			p.addProperty("order_status", to);
			p.addProperty(timeKey, Store.now());
			if (!uid.isEmpty()) p.addProperty("staff_id", uid);
			moved.add(parcelBean(s, p));
		}
		if (moved.isEmpty()) return J.err(1, "没有可处理的快递");
		JsonObject r = J.ok(moved);
		r.addProperty("msg", "操作成功");
		s.shopsChanged();
		return r;
	}

	static Object types(Req q) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : q.store.t("express_types")) {
			JsonObject o = J.copy(t);
			o.addProperty("depot_id", J.s(q.store.depot(""), "depot_id"));
			o.addProperty("is_close", "0");
			out.add(o);
		}
		return J.ok(out);
	}

	static Object applies(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : s.where("express_applies", a -> "1".equals(J.s(a, "apply_status")) && (uid.isEmpty() || uid.equals(J.s(a, "staff_id"))))) {
			StringBuilder ids = new StringBuilder();
			for (JsonObject p : s.where("express", p -> J.s(a, "apply_id").equals(J.s(p, "apply_id")))) {
				if (ids.length() > 0) ids.append(',');
				ids.append(J.s(p, "order_id"));
			}
			out.add(J.o("apply_id", J.s(a, "apply_id"), "apply_code", J.s(a, "apply_code"), "apply_status", J.s(a, "apply_status"),
					"depot_id", J.s(s.depot(""), "depot_id"), "staff_id", J.s(a, "staff_id"), "create_time", J.s(a, "create_time"),
					"create_id", "5", "check_id", "5", "check_time", J.s(a, "create_time"), "accept_time", J.s(a, "accept_time"),
					"line_id", "", "ve_id", "", "print_num", "0", "order_ids", ids.toString()));
		}
		return J.ok(out);
	}

	static Object applyParcels(Req q) {
		Store s = q.store;
		String apply = q.s("applyId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : s.where("express", p -> apply.equals(J.s(p, "apply_id")))) out.add(parcelBean(s, p));
		return J.ok(out);
	}

	static Object sign(Req q) {
		Store s = q.store;
		JsonObject a = s.find("express_applies", "apply_id", q.s("applyId"));
		if (a == null) return J.err(1, "签收单不存在");
		if (!"1".equals(J.s(a, "apply_status"))) return J.err(1, "已签收");
		a.addProperty("apply_status", "2");
		a.addProperty("accept_time", Store.now());
		for (JsonObject p : s.where("express", p -> J.s(a, "apply_id").equals(J.s(p, "apply_id")))) {
			p.addProperty("order_status", "4");
			p.addProperty("accept_time", Store.now());
			p.addProperty("staff_id", q.s("userId").isEmpty() ? J.s(a, "staff_id") : q.s("userId"));
		}
		s.shopsChanged();
		return J.done("签收成功");
	}

	// ---- purchasing ----

	static Object purchases(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : s.t("purchases")) {
			if (!J.s(o, "staff_id").equals(q.s("userId"))) continue;
			out.add(J.o("order_id", J.s(o, "order_id"), "order_code", J.s(o, "order_code"), "order_remark", J.s(o, "order_remark"),
					"create_time", J.s(o, "create_time"), "is_cancel", J.s(o, "is_cancel"), "cancel_time", J.s(o, "cancel_time"),
					"staff_id", J.s(o, "staff_id"), "class_name", J.s(o, "class_name")));
		}
		out.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
		return J.ok(out);
	}

	/** Purchase order: per goods the total and, keyed by cust_id, each shop's quantity. */
	static Object purchase(Req q) {
		Store s = q.store;
		JsonObject o = s.find("purchases", "order_id", q.s("order_id", "orderId"));
		if (o == null) return J.err(1, "采购单不存在");
		Map<String, JsonObject> rows = new LinkedHashMap<>();
		Map<String, Double> totals = new LinkedHashMap<>();
		Map<String, String> shops = new LinkedHashMap<>();
		for (JsonObject l : J.objs(J.a(o, "lines"))) {
			String gid = J.s(l, "goods_id"), cust = J.s(l, "cust_id");
			JsonObject g = s.goods(gid);
			JsonObject row = rows.computeIfAbsent(gid, k -> J.o("goods_id", gid, "goods_name", J.s(g, "goods_name")));
			totals.merge(gid, J.d(l, "num"), Double::sum);
			String shopName = J.s(s.shop(cust), "cust_name");
			shops.put(cust, shopName);
			row.add(cust, J.o("cust_name", shopName, "total_numstring", s.des(g, J.d(l, "num"))));
		}
		JsonArray data = new JsonArray();
		for (Map.Entry<String, JsonObject> e : rows.entrySet()) {
			e.getValue().addProperty("total_numstring", s.des(s.goods(e.getKey()), totals.get(e.getKey())));
			data.add(e.getValue());
		}
		JsonArray shopArr = new JsonArray();
		for (Map.Entry<String, String> e : shops.entrySet()) shopArr.add(J.o("cust_id", e.getKey(), "cust_name", e.getValue()));
		JsonObject info = J.o("order_id", J.s(o, "order_id"), "order_code", J.s(o, "order_code"), "order_remark", J.s(o, "order_remark"),
				"create_time", J.s(o, "create_time"), "is_cancel", J.s(o, "is_cancel").isEmpty() ? "0" : J.s(o, "is_cancel"),
				"class_name", J.s(o, "class_name"), "cancel_time", J.s(o, "cancel_time"), "order_data", data, "shops", shopArr);
		JsonObject r = J.ok(J.o("orderInfo", info));
		r.addProperty("error", "-1");
		return r;
	}

	// ---- pickups ----

	static Object supply(Req q, String status) {
		JsonObject sp = q.store.find("supplies", "id", q.s("id"));
		if (sp == null) return J.err(1, "提货单不存在");
		sp.addProperty("status", status);
		sp.addProperty("staff_id", q.s("staff_id"));
		if (status.equals("4")) {
			sp.addProperty("deliver_num", q.s("deliver_num"));
			sp.addProperty("deliver_remark", q.s("deliver_remark"));
		}
		sp.addProperty("update_time", Store.now());
		return J.done("操作成功");
	}
}
