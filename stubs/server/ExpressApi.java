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
		JsonObject t = s.find("express_types", "type_id", Json.text(p, "type_id"));
		return Json.object("order_id", Json.text(p, "order_id"), "order_code", Json.text(p, "order_code"), "order_status", Json.text(p, "order_status"),
				"depot_id", Json.text(p, "depot_id").isEmpty() ? Json.text(s.depot(""), "depot_id") : Json.text(p, "depot_id"),
				"create_time", Json.text(p, "create_time"), "apply_time", Json.text(p, "create_time"), "accept_time", Json.text(p, "accept_time"),
				"deliver_time", Json.text(p, "deliver_time"), "cust_id", Json.text(p, "cust_id"), "cust_name", Json.text(s.shop(Json.text(p, "cust_id")), "cust_name"),
				"staff_id", Json.text(p, "staff_id"), "create_id", Json.text(p, "create_id").isEmpty() ? Json.text(p, "staff_id") : Json.text(p, "create_id"),
				"apply_id", Json.text(p, "apply_id"), "type_id", Json.text(p, "type_id"), "type_name", Json.text(t, "type_name"),
				"order_weight", Json.text(p, "order_weight"), "order_money", Json.money(Json.number(p, "order_money")),
				"order_commision", Json.money(commission(p, t)));
	}

	/** The staff member's commission: up/down base plus the weight above the first weight. */
	static double commission(JsonObject p, JsonObject t) {
		if (t == null) return 0;
		boolean up = "up".equals(Json.text(p, "direction"));
		double extra = Math.max(0, Math.ceil(Json.number(p, "order_weight") - Json.number(t, "first_weight")));
		return Json.number(t, up ? "up_commision" : "down_commision") + extra * Json.number(t, "increast_commision");
	}

	static Object upPackage(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		if (q.s("order_code").isEmpty()) return Json.err(1, "请输入快递单号");
		if (s.find("express_types", "type_id", q.s("type_id")) == null) return Json.err(1, "请选择快递公司");
		JsonObject p = Json.object("order_code", q.s("order_code"), "order_status", "1", "direction", "up", "type_id", q.s("type_id"),
				"cust_id", shopId, "staff_id", uid, "create_id", uid, "order_weight", Json.qty(q.d("order_weight")),
				"order_money", Json.money(q.d("order_money")), "create_time", Store.now());
		s.insert("express", "order_id", p);
		JsonObject r = Json.done("登记成功");
		r.addProperty("id", Json.text(p, "order_id"));
		return r;
	}

	static Object parcels(Req q, String dir, String status, boolean byShop) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : s.t("express")) {
			if (!dir.equals(Json.text(p, "direction")) || !status.equals(Json.text(p, "order_status"))) continue;
			if (byShop && !shopId.isEmpty() && !shopId.equals(Json.text(p, "cust_id"))) continue;
			if (!byShop && !uid.isEmpty() && !uid.equals(Json.text(p, "staff_id"))) continue;
			if (status.equals("4") && !uid.isEmpty() && !uid.equals(Json.text(p, "staff_id"))) continue;
			out.add(parcelBean(s, p));
		}
		return Json.ok(out);
	}

	/** Moves one parcel (orderId) or all of the shop's / staff member's parcels (all=1) to the next status. */
	static Object advance(Req q, String dir, String from, String to, boolean byShop, String timeKey) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId"), id = q.s("orderId");
		boolean all = "1".equals(q.s("all")) || id.isEmpty();
		List<JsonObject> moved = new ArrayList<>();
		for (JsonObject p : s.t("express")) {
			if (!dir.equals(Json.text(p, "direction")) || !from.equals(Json.text(p, "order_status"))) continue;
			if (!all && !id.equals(Json.text(p, "order_id"))) continue;
			if (all && byShop && !shopId.isEmpty() && !shopId.equals(Json.text(p, "cust_id"))) continue;
			if (all && !byShop && !uid.isEmpty() && !uid.equals(Json.text(p, "staff_id"))) continue;
			p.addProperty("order_status", to);
			p.addProperty(timeKey, Store.now());
			if (!uid.isEmpty()) p.addProperty("staff_id", uid);
			moved.add(parcelBean(s, p));
		}
		if (moved.isEmpty()) return Json.err(1, "没有可处理的快递");
		JsonObject r = Json.ok(moved);
		r.addProperty("msg", "操作成功");
		s.shopsChanged();
		return r;
	}

	static Object types(Req q) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : q.store.t("express_types")) {
			if (!Json.text(t, "type_name").contains(q.s("keyword"))) continue;
			JsonObject o = Json.copy(t);
			o.addProperty("depot_id", Json.text(q.store.depot(""), "depot_id"));
			o.addProperty("is_close", "0");
			out.add(o);
		}
		return Json.ok(out);
	}

	static Object applies(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : s.where("express_applies", a -> "1".equals(Json.text(a, "apply_status")) && (uid.isEmpty() || uid.equals(Json.text(a, "staff_id"))))) {
			StringBuilder ids = new StringBuilder();
			for (JsonObject p : s.where("express", p -> Json.text(a, "apply_id").equals(Json.text(p, "apply_id")))) {
				if (ids.length() > 0) ids.append(',');
				ids.append(Json.text(p, "order_id"));
			}
			out.add(Json.object("apply_id", Json.text(a, "apply_id"), "apply_code", Json.text(a, "apply_code"), "apply_status", Json.text(a, "apply_status"),
					"depot_id", Json.text(s.depot(""), "depot_id"), "staff_id", Json.text(a, "staff_id"), "create_time", Json.text(a, "create_time"),
					"create_id", "5", "check_id", "5", "check_time", Json.text(a, "create_time"), "accept_time", Json.text(a, "accept_time"),
					"line_id", "", "ve_id", "", "print_num", "0", "order_ids", ids.toString()));
		}
		return Json.ok(out);
	}

	static Object applyParcels(Req q) {
		Store s = q.store;
		String apply = q.s("applyId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : s.where("express", p -> apply.equals(Json.text(p, "apply_id")))) out.add(parcelBean(s, p));
		return Json.ok(out);
	}

	static Object sign(Req q) {
		Store s = q.store;
		JsonObject a = s.find("express_applies", "apply_id", q.s("applyId"));
		if (a == null) return Json.err(1, "签收单不存在");
		if (!"1".equals(Json.text(a, "apply_status"))) return Json.err(1, "已签收");
		a.addProperty("apply_status", "2");
		a.addProperty("accept_time", Store.now());
		for (JsonObject p : s.where("express", p -> Json.text(a, "apply_id").equals(Json.text(p, "apply_id")))) {
			p.addProperty("order_status", "4");
			p.addProperty("accept_time", Store.now());
			p.addProperty("staff_id", q.s("userId").isEmpty() ? Json.text(a, "staff_id") : q.s("userId"));
		}
		s.shopsChanged();
		return Json.done("签收成功");
	}

	// ---- purchasing ----

	static Object purchases(Req q) {
		Store s = q.store;
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : s.t("purchases")) {
			if (!Json.text(o, "staff_id").equals(q.s("userId"))) continue;
			out.add(Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "order_remark", Json.text(o, "order_remark"),
					"create_time", Json.text(o, "create_time"), "is_cancel", Json.text(o, "is_cancel"), "cancel_time", Json.text(o, "cancel_time"),
					"staff_id", Json.text(o, "staff_id"), "class_name", Json.text(o, "class_name")));
		}
		out.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")));
		return Json.ok(out);
	}

	/** Purchase order: per goods the total and, keyed by cust_id, each shop's quantity. */
	static Object purchase(Req q) {
		Store s = q.store;
		JsonObject o = s.find("purchases", "order_id", q.s("order_id", "orderId"));
		if (o == null) return Json.err(1, "采购单不存在");
		Map<String, JsonObject> rows = new LinkedHashMap<>();
		Map<String, Double> totals = new LinkedHashMap<>();
		Map<String, String> shops = new LinkedHashMap<>();
		for (JsonObject l : Json.objects(Json.array(o, "lines"))) {
			String gid = Json.text(l, "goods_id"), cust = Json.text(l, "cust_id");
			JsonObject g = s.goods(gid);
			JsonObject row = rows.computeIfAbsent(gid, k -> Json.object("goods_id", gid, "goods_name", Json.text(g, "goods_name")));
			totals.merge(gid, Json.number(l, "num"), Double::sum);
			String shopName = Json.text(s.shop(cust), "cust_name");
			shops.put(cust, shopName);
			row.add(cust, Json.object("cust_name", shopName, "total_numstring", s.des(g, Json.number(l, "num"))));
		}
		JsonArray data = new JsonArray();
		for (Map.Entry<String, JsonObject> e : rows.entrySet()) {
			e.getValue().addProperty("total_numstring", s.des(s.goods(e.getKey()), totals.get(e.getKey())));
			data.add(e.getValue());
		}
		JsonArray shopArr = new JsonArray();
		for (Map.Entry<String, String> e : shops.entrySet()) shopArr.add(Json.object("cust_id", e.getKey(), "cust_name", e.getValue()));
		JsonObject info = Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "order_remark", Json.text(o, "order_remark"),
				"create_time", Json.text(o, "create_time"), "is_cancel", Json.text(o, "is_cancel").isEmpty() ? "0" : Json.text(o, "is_cancel"),
				"class_name", Json.text(o, "class_name"), "cancel_time", Json.text(o, "cancel_time"), "order_data", data, "shops", shopArr);
		JsonObject r = Json.ok(Json.object("orderInfo", info));
		r.addProperty("error", "-1");
		return r;
	}

	// ---- pickups ----

	static Object supply(Req q, String status) {
		JsonObject sp = q.store.find("supplies", "id", q.s("id"));
		if (sp == null) return Json.err(1, "提货单不存在");
		sp.addProperty("status", status);
		sp.addProperty("staff_id", q.s("staff_id"));
		if (status.equals("4")) {
			sp.addProperty("deliver_num", q.s("deliver_num"));
			sp.addProperty("deliver_remark", q.s("deliver_remark"));
		}
		sp.addProperty("update_time", Store.now());
		return Json.done("操作成功");
	}
}
