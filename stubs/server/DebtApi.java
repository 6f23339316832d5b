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
		return s.where("orders", o -> !"1".equals(J.s(o, "is_cancel"))
				&& J.d(o, "order_total_money") - J.d(o, "order_real_money") - J.d(o, "pre_deposit_used") - J.d(o, "goods_pre_deposit") > 0.001);
	}

	static JsonObject creditRow(Store s, JsonObject o) {
		JsonObject shop = s.shop(J.s(o, "cust_id"));
		return J.o("order_id", J.s(o, "order_id"), "order_code", J.s(o, "order_code"), "cust_id", J.s(o, "cust_id"),
				"cust_name", J.s(o, "cust_name"), "cust_address", J.s(shop, "address"), "order_total_money", J.s(o, "order_total_money"),
				"order_real_money", J.s(o, "order_real_money"), "create_time", J.s(o, "create_time"),
				"banlance_money", J.money(Docs.owed(o)), "price", J.money(Docs.owed(o)), "qingPrice", J.money(J.d(o, "repaid_money")),
				"staff_name", J.s(o, "staff_name"));
	}

	static Object creditDetail(Req q) {
		Store s = q.store;
		JsonObject o = s.find("orders", "order_code", q.s("order_code"));
		if (o == null) return J.err(1, "订单不存在");
		return historyOf(s, o);
	}

	private static Object historyOf(Store s, JsonObject o) {
		JsonArray qing = new JsonArray();
		for (JsonObject p : s.where("payments", p -> J.s(o, "order_id").equals(J.s(p, "order_id")))) {
			qing.add(J.o("addtime", J.s(p, "create_time"), "price", J.s(p, "price"), "qk_type", J.s(p, "qk_type"), "remark", J.s(p, "remark")));
		}
		JsonArray goods = new JsonArray();
		for (JsonObject l : J.objs(J.a(o, "goods"))) {
			goods.add(J.o("order_id", J.s(o, "order_id"), "cv_id", J.s(l, "goods_unit"), "cuxiao", J.s(l, "cuxiao"), "cust_id", J.s(o, "cust_id"),
					"org_parent_id", J.s(o, "org_parent_id"), "goods_id", J.s(l, "goods_id"), "good_name", J.s(l, "goods_name"),
					"goods_name", J.s(l, "goods_name"), "goods_spec", J.s(l, "goods_spec"), "good_spec", J.s(l, "goods_spec"),
					"singleprice", J.s(l, "singleprice"), "number", J.s(l, "number"), "unit_name", J.s(l, "unit_name")));
		}
		JsonObject info = J.o("order_id", J.s(o, "order_id"), "order_code", J.s(o, "order_code"), "order_total_money", J.s(o, "order_total_money"),
				"order_real_money", J.s(o, "order_real_money"), "create_time", J.s(o, "create_time"),
				"qingPrice", J.d(o, "repaid_money"), "banlance_money", Docs.owed(o));
		return J.ok(J.o("orderInfo", info, "qingList", qing, "goodsList", goods));
	}

	static Object history(Req q) {
		JsonObject o = q.store.find("orders", "order_id", q.s("orderId"));
		if (o == null) return J.err(1, "订单不存在");
		return historyOf(q.store, o);
	}

	static Object pay(Req q) {
		Store s = q.store;
		JsonObject o = s.find("orders", "order_id", q.s("orderId"));
		if (o == null) return J.err(1, "订单不存在");
		double price = q.d("price");
		if (price <= 0) return J.err(1, "请输入还款金额");
		double owed = Docs.owed(o);
		if (owed <= 0.001) return J.err(1, "该订单已结清");
		if (price > owed + 0.001) return J.err(1, "还款金额超出欠款 " + J.money(owed));
		o.addProperty("repaid_money", J.money(J.d(o, "repaid_money") + price));
		String uid = q.s("userId");
		s.insert("payments", "pay_id", J.o("order_id", J.s(o, "order_id"), "cust_id", J.s(o, "cust_id"), "cust_name", J.s(o, "cust_name"),
				"staff_id", uid, "staff_name", s.staffName(uid), "price", J.money(price), "qk_type", q.s("qkType"),
				"remark", q.s("remark"), "create_time", Store.now()));
		return J.done("还款成功");
	}

	static Object shopCredits(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId");
		List<JsonObject> out = new ArrayList<>();
		double sum = 0;
		for (JsonObject o : credits(s)) {
			if (!shopId.equals(J.s(o, "cust_id")) || Docs.owed(o) <= 0.001) continue;
			sum += Docs.owed(o);
			out.add(creditRow(s, o));
		}
		JsonObject r = J.ok(out);
		r.addProperty("qiankuanSum", J.money(sum));
		return r;
	}

	/** Credit documents of the staff member (optionally one shop) in the period. */
	static Object creditList(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : p.filter(credits(s))) {
			if (!uid.isEmpty() && !uid.equals(J.s(o, "staff_id"))) continue;
			if (!shopId.isEmpty() && !shopId.equals(J.s(o, "cust_id"))) continue;
			out.add(creditRow(s, o));
		}
		return J.ok(out);
	}

	/** Clearing payments taken by the staff member in the period. */
	static Object paymentList(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		Period p = Period.of(q);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject pay : p.filter(s.t("payments"))) {
			if (!uid.isEmpty() && !uid.equals(J.s(pay, "staff_id"))) continue;
			if (!shopId.isEmpty() && !shopId.equals(J.s(pay, "cust_id"))) continue;
			JsonObject o = s.find("orders", "order_id", J.s(pay, "order_id"));
			JsonObject row = creditRow(s, o == null ? new JsonObject() : o);
			row.addProperty("price", J.s(pay, "price"));
			row.addProperty("create_time", J.s(pay, "create_time"));
			out.add(row);
		}
		return J.ok(out);
	}

	static Object summary(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId");
		double sum = 0;
		for (JsonObject o : credits(s)) if (shopId.equals(J.s(o, "cust_id"))) sum += Docs.owed(o);
		return J.ok(J.money(sum));
	}
}
