// Stand-in API server (stands in for the company's backend), domain 8: credit (sheqian) = sale documents paid
// below their total, and debt clearing (qingqian) payments that reduce the open balance.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DebtApi {
	private DebtApi() {
	}

	static void register(StubServer r) {
		r.on(DebtApi::creditDetail, "/CarSalesOrder/getCreditorsDetail");
		r.on(DebtApi::history, "/CarsaleQingqian/detail", "/DeliverQingqian/detail");
		r.on(DebtApi::pay, "/CarsaleQingqian/pay", "/DeliverQingqian/pay");
		r.on(DebtApi::shopCredits, "/CarsaleQingqian/order", "/DeliverQingqian/order");
		r.on(DebtApi::creditList, "/CarsaleQingqian/orderList", "/DeliverQingqian/orderList");
		r.on(DebtApi::paymentList, "/CarsaleQingqian/qingqianList");
		r.on(DebtApi::summary, "/CarsaleQingqian/summary");
	}

	/** Every sale document that was sold on credit (paid below its total), open or since cleared. */
	static List<JsonObject> credits(Store s) {
		return s.where("orders", o -> !"1".equals(Json.text(o, "is_cancel"))
				&& Json.number(o, "order_total_money") - Json.number(o, "order_real_money") - Json.number(o, "pre_deposit_used") - Json.number(o, "goods_pre_deposit") > 0.001);
	}

	static JsonObject creditRow(Store s, JsonObject o) {
		JsonObject shop = s.shop(Json.text(o, "cust_id"));
		return Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "cust_id", Json.text(o, "cust_id"),
				"cust_name", Json.text(o, "cust_name"), "cust_address", Json.text(shop, "address"), "order_total_money", Json.text(o, "order_total_money"),
				"order_real_money", Json.text(o, "order_real_money"), "create_time", Json.text(o, "create_time"),
				"banlance_money", Json.money(Docs.owed(o)), "price", Json.money(Docs.owed(o)), "qingPrice", Json.money(Json.number(o, "repaid_money")),
				"staff_name", Json.text(o, "staff_name"));
	}

	static Object creditDetail(Req q) {
		Store s = q.store;
		JsonObject o = s.find("orders", "order_code", q.s("order_code"));
		if (o == null) return Json.err(1, "订单不存在");
		return historyOf(s, o);
	}

	private static Object historyOf(Store s, JsonObject o) {
		JsonArray qing = new JsonArray();
		for (JsonObject p : s.where("payments", p -> Json.text(o, "order_id").equals(Json.text(p, "order_id")))) {
			qing.add(Json.object("addtime", Json.text(p, "create_time"), "price", Json.text(p, "price"), "qk_type", Json.text(p, "qk_type"), "remark", Json.text(p, "remark")));
		}
		JsonArray goods = new JsonArray();
		for (JsonObject l : Json.objects(Json.array(o, "goods"))) {
			goods.add(Json.object("order_id", Json.text(o, "order_id"), "cv_id", Json.text(l, "goods_unit"), "cuxiao", Json.text(l, "cuxiao"), "cust_id", Json.text(o, "cust_id"),
					"org_parent_id", Json.text(o, "org_parent_id"), "goods_id", Json.text(l, "goods_id"), "good_name", Json.text(l, "goods_name"),
					"goods_name", Json.text(l, "goods_name"), "goods_spec", Json.text(l, "goods_spec"), "good_spec", Json.text(l, "goods_spec"),
					"singleprice", Json.text(l, "singleprice"), "number", Json.text(l, "number"), "unit_name", Json.text(l, "unit_name")));
		}
		JsonObject info = Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "order_total_money", Json.text(o, "order_total_money"),
				"order_real_money", Json.text(o, "order_real_money"), "create_time", Json.text(o, "create_time"),
				"qingPrice", Json.number(o, "repaid_money"), "banlance_money", Docs.owed(o));
		return Json.ok(Json.object("orderInfo", info, "qingList", qing, "goodsList", goods));
	}

	static Object history(Req q) {
		JsonObject o = q.store.find("orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		return historyOf(q.store, o);
	}

	static Object pay(Req q) {
		Store s = q.store;
		JsonObject o = s.find("orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		double price = q.d("price");
		if (price <= 0) return Json.err(1, "请输入还款金额");
		double owed = Docs.owed(o);
		if (owed <= 0.001) return Json.err(1, "该订单已结清");
		if (price > owed + 0.001) return Json.err(1, "还款金额超出欠款 " + Json.money(owed));
		o.addProperty("repaid_money", Json.money(Json.number(o, "repaid_money") + price));
		String uid = q.s("userId");
		s.insert("payments", "pay_id", Json.object("order_id", Json.text(o, "order_id"), "cust_id", Json.text(o, "cust_id"), "cust_name", Json.text(o, "cust_name"),
				"staff_id", uid, "staff_name", s.staffName(uid), "price", Json.money(price), "qk_type", q.s("qkType"),
				"remark", q.s("remark"), "create_time", Store.now()));
		return Json.done("还款成功");
	}

	static Object shopCredits(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		double sum = 0;
		for (JsonObject o : credits(s)) {
			if (!shopId.equals(Json.text(o, "cust_id")) || Docs.owed(o) <= 0.001) continue;
			sum += Docs.owed(o);
			out.add(creditRow(s, o));
		}
		JsonObject r = Json.ok(out);
		r.addProperty("qiankuanSum", Json.money(sum));
		return r;
	}

	/** Credit documents of the staff member (optionally one shop) in the period. */
	static Object creditList(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : p.filter(credits(s))) {
			if (!uid.isEmpty() && !uid.equals(Json.text(o, "staff_id"))) continue;
			if (!shopId.isEmpty() && !shopId.equals(Json.text(o, "cust_id"))) continue;
			out.add(creditRow(s, o));
		}
		return Json.ok(out);
	}

	/** Clearing payments taken by the staff member in the period. */
	static Object paymentList(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject pay : p.filter(s.t("payments"))) {
			if (!uid.isEmpty() && !uid.equals(Json.text(pay, "staff_id"))) continue;
			if (!shopId.isEmpty() && !shopId.equals(Json.text(pay, "cust_id"))) continue;
			JsonObject o = s.find("orders", "order_id", Json.text(pay, "order_id"));
			JsonObject row = creditRow(s, o == null ? new JsonObject() : o);
			row.addProperty("price", Json.text(pay, "price"));
			row.addProperty("create_time", Json.text(pay, "create_time"));
			out.add(row);
		}
		return Json.ok(out);
	}

	static Object summary(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId");
		double sum = 0;
		for (JsonObject o : credits(s)) if (shopId.equals(Json.text(o, "cust_id"))) sum += Docs.owed(o);
		return Json.ok(Json.money(sum));
	}
}
