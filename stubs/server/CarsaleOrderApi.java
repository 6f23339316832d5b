// Stand-in API server (stands in for the company's backend), domain 5: car-sale orders, returns, exchanges,
// their cancellation, detail and print forms, the company print header and the shop's day print summary.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CarsaleOrderApi {
	private CarsaleOrderApi() {
	}

	static void register(StubServer r) {
		r.on(CarsaleOrderApi::add, "/CarsaleOrder/add");
		r.on(CarsaleOrderApi::returnAdd, "/CarsaleReturn/add");
		r.on(CarsaleOrderApi::changeAdd, "/CarsaleChange/add");
		r.on(CarsaleOrderApi::orderPrint, "/CarsaleOrder/detail");
		r.on(CarsaleOrderApi::returnPrint, "/CarsaleReturn/detail");
		r.on(CarsaleOrderApi::changePrint, "/CarsaleChange/detail");
		r.on(CarsaleOrderApi::cancelReturn, "/CancelCarOrder/cancelTuiOrder");
		r.on(CarsaleOrderApi::cancelChange, "/CancelCarOrder/cancelChangeOrder");
		r.on(CarsaleOrderApi::org, "/CarsaleOrder/org", "/DeliverOrder/org");
		r.on(CarsaleOrderApi::ticket, "/CarsaleOrder/ticket");
		r.on(CarsaleOrderApi::summaryList, "/CarsaleSummary/orderList");
		r.on(q -> summaryDetail(q, "orders"), "/CarsaleSummary/orderDetail");
		r.on(q -> summaryDetail(q, "returns"), "/CarsaleSummary/returnDetail");
		r.on(q -> summaryDetail(q, "changes"), "/CarsaleSummary/changeDetail");
		r.on(CarsaleOrderApi::dayPrint, "/orderCommon/orderPrint");
	}

	// ---- shared by the sale endpoints of other domains ----

	/** Lines of a sale submit: goodsList (0), cuxiaoList (1), duijiangList (5), chenlieList (4). */
	static JsonArray saleLines(Req q) {
		Store s = q.store;
		JsonArray all = new JsonArray();
		all.addAll(Docs.lines(s, Json.parseList(q.s("goodsList", "goods_list")), "0"));
		all.addAll(Docs.lines(s, Json.parseList(q.s("cuxiaoList")), "1"));
		all.addAll(Docs.lines(s, Json.parseList(q.s("duijiangList")), "5"));
		all.addAll(Docs.lines(s, Json.parseList(q.s("chenlieList")), "4"));
		return all;
	}

	/** Name of the first goods short of stock at the place, or null. */
	static String shortOf(Store s, String place, JsonArray lines, int sign) {
		java.util.Map<String, Double> need = new java.util.HashMap<>();
		for (JsonObject l : Json.objects(lines)) {
			if (!"-1".equals(Json.text(l, "goods_id"))) need.merge(Json.text(l, "goods_id"), Json.number(l, "small") * sign, Double::sum);
		}
		for (java.util.Map.Entry<String, Double> e : need.entrySet()) {
			if (e.getValue() > 0 && s.stock(place, e.getKey(), null) + 1e-9 < e.getValue()) return Json.text(s.goods(e.getKey()), "goods_name");
		}
		return null;
	}

	/** Moves every line's quantity at the place: sign -1 takes out, +1 puts back. */
	static void move(Store s, String place, JsonArray lines, int sign) {
		for (JsonObject l : Json.objects(lines)) {
			if ("-1".equals(Json.text(l, "goods_id")) || s.goods(Json.text(l, "goods_id")) == null) continue;
			s.addStock(place, Json.text(l, "goods_id"), Json.text(l, "goods_batch"), sign * Json.number(l, "small"));
		}
	}

	/** Stores a sale document in "orders" (used by car-sale, prepay and delivery sales). */
	static JsonObject newOrder(Req q, String staffId, String shopId, JsonArray lines, String type) {
		Store s = q.store;
		double computed = Docs.total(lines);
		double total = !q.s("moneyTotal").isEmpty() ? q.d("moneyTotal") : computed;
		JsonObject o = new JsonObject();
		Docs.party(s, o, staffId, shopId);
		o.addProperty("order_way", q.s("orderWay", "order_way").isEmpty() ? "1" : q.s("orderWay", "order_way"));
		o.addProperty("order_total_money", Json.money(total));
		o.addProperty("order_real_money", Json.money(!q.s("money").isEmpty() ? q.d("money") : total));
		o.addProperty("pre_deposit_used", Json.money(q.d("moneyYck")));
		o.addProperty("goods_pre_deposit", Json.money(q.d("moneyYfk")));
		o.addProperty("order_remark", q.s("remark", "order_remark"));
		o.addProperty("order_from", q.s("orderFrom").isEmpty() ? "1" : q.s("orderFrom"));
		o.addProperty("order_type", type);
		o.addProperty("preorder_id", q.s("preorderId"));
		o.addProperty("is_cancel", "0");
		o.addProperty("create_time", Store.now());
		o.add("goods", lines);
		s.insert("orders", "order_id", o);
		o.addProperty("order_code", Store.code("XS", Json.text(o, "order_id")));
		if (q.d("moneyYck") > 0) prepayOut(s, o, "", q.d("moneyYck"), "订单使用预存款");
		return o;
	}

	/** What the order took from the shop's prepay: its plain deposit (ym ""), or the prepay scheme ym. */
	static void prepayOut(Store s, JsonObject o, String ym, double money, String remarks) {
		JsonObject l = Json.object("cust_id", Json.text(o, "cust_id"), "in_out", "2", "money", Json.money(money), "staff_id", Json.text(o, "staff_id"),
				"order_id", Json.text(o, "order_id"), "remarks", remarks, "create_time", Store.now());
		if (!ym.isEmpty()) l.addProperty("ym_id", ym);
		s.insert("prepay_logs", "log_id", l);
	}

	// ---- writes ----

	static Object add(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		JsonArray lines = saleLines(q);
		if (lines.size() == 0) return Json.err(1, "请选择商品");
		String place = Store.carPlace(uid);
		String missing = shortOf(s, place, lines, 1);
		if (missing != null) return Json.err(1, missing + " 车存不足");
		if (q.d("moneyYck") > ShopApi.deposit(s, shopId) + 0.001) return Json.err(1, "预存款余额不足");
		// goods prepayment (moneyYfk): the lines name their prepay scheme (ym_id); each scheme gives up to its balance
		java.util.Map<String, Double> byScheme = new java.util.LinkedHashMap<>();
		for (JsonObject l : Json.objects(lines)) {
			if (!Json.text(l, "ym_id").isEmpty() && Json.number(l, "yufu") > 0) byScheme.merge(Json.text(l, "ym_id"), Json.number(l, "goods_total_money"), Double::sum);
		}
		double covered = 0;
		for (java.util.Map.Entry<String, Double> e : byScheme.entrySet()) {
			e.setValue(Math.min(e.getValue(), DisplayApi.yufu(s, e.getKey(), shopId)));
			covered += e.getValue();
		}
		if (q.d("moneyYfk") > covered + 0.001) return Json.err(1, "预付款余额不足");
		JsonObject pre = s.find("yu_orders", "order_id", q.s("preorderId"));
		if (pre != null && (!"3".equals(Json.text(pre, "order_status")) || "1".equals(Json.text(pre, "is_cancel")))) {
			return Json.err(1, "售前单" + PresaleApi.statusText(pre) + "，不能开单");
		}
		JsonObject o = newOrder(q, uid, shopId, lines, "1");
		double left = q.d("moneyYfk");
		for (java.util.Map.Entry<String, Double> e : byScheme.entrySet()) {
			double take = Math.min(left, e.getValue());
			if (take <= 0.001) continue;
			left -= take;
			prepayOut(s, o, e.getKey(), take, "订单使用预付款");
		}
		move(s, place, lines, -1);
		if (pre != null) {
			pre.addProperty("order_status", "4");
			pre.addProperty("sale_order_id", Json.text(o, "order_id"));
			for (JsonObject l : Json.objects(Json.array(pre, "goods"))) l.addProperty("goods_apply_status", "4");
		}
		JsonObject r = Json.done("提交成功");
		r.addProperty("id", Json.text(o, "order_id"));
		r.add("data", Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code")));
		return r;
	}

	/** Stores a return document in "returns"; the goods go back to the place. */
	static JsonObject newReturn(Req q, String staffId, String shopId, JsonArray lines, String from, String place) {
		Store s = q.store;
		JsonObject r = new JsonObject();
		Docs.party(s, r, staffId, shopId);
		double total = Docs.total(lines);
		if (!q.s("total_money", "return_money").isEmpty()) total = q.d("total_money", "return_money");
		r.addProperty("return_way", q.s("orderWay", "return_way").isEmpty() ? "1" : q.s("orderWay", "return_way"));
		r.addProperty("return_total_money", Json.money(total));
		r.addProperty("return_real_money", Json.money(q.s("pay_money").isEmpty() ? total : q.d("pay_money")));
		r.addProperty("return_remark", q.s("remark", "return_remark"));
		// return_status: 1 not checked, 3 goods back (refund due), 4 refunded; 0 with is_cancel 1 = cancelled
		r.addProperty("return_status", "1");
		r.addProperty("is_cancel", "0");
		r.addProperty("return_from", from);
		r.addProperty("place", place);
		r.addProperty("create_time", Store.now());
		r.add("goods", lines);
		s.insert("returns", "return_id", r);
		r.addProperty("return_code", Store.code("TH", Json.text(r, "return_id")));
		move(s, place, lines, 1);
		return r;
	}

	static Object returnAdd(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		JsonArray lines = Docs.lines(s, Json.parseList(q.s("goodsList")), "0");
		if (lines.size() == 0) return Json.err(1, "请选择退货商品");
		JsonObject r = newReturn(q, uid, shopId, lines, "1", Store.carPlace(uid));
		if ("2".equals(q.s("orderWay"))) offsetDebt(s, uid, r);
		JsonObject o = Json.done("退货成功");
		o.addProperty("id", Json.text(r, "return_id"));
		o.add("data", Json.object("return_code", Json.text(r, "return_code"), "return_id", Json.text(r, "return_id")));
		return o;
	}

	/** Return way 2 (冲抵欠款): the return's money clears the shop's open credit sales, oldest first. */
	static void offsetDebt(Store s, String uid, JsonObject ret) {
		double left = Json.number(ret, "return_total_money");
		for (JsonObject o : DebtApi.credits(s)) {
			double owed = Docs.owed(o);
			if (left <= 0.001 || owed <= 0.001 || !Json.text(ret, "cust_id").equals(Json.text(o, "cust_id"))) continue;
			double price = Math.min(left, owed);
			left -= price;
			o.addProperty("repaid_money", Json.money(Json.number(o, "repaid_money") + price));
			s.insert("payments", "pay_id", Json.object("order_id", Json.text(o, "order_id"), "cust_id", Json.text(o, "cust_id"), "cust_name", Json.text(o, "cust_name"),
					"staff_id", uid, "staff_name", s.staffName(uid), "price", Json.money(price), "qk_type", "",
					"remark", "退货冲抵 " + Json.text(ret, "return_code"), "create_time", Store.now()));
		}
	}

	/** Stores an exchange in "changes": goods_in come back to the place, goods_out leave it. */
	static JsonObject newChange(Req q, String staffId, String shopId, JsonArray in, JsonArray out, String place) {
		Store s = q.store;
		JsonObject c = new JsonObject();
		Docs.party(s, c, staffId, shopId);
		double inMoney = Docs.total(in), outMoney = Docs.total(out);
		c.addProperty("order_way", q.s("orderWay").isEmpty() ? "1" : q.s("orderWay"));
		c.addProperty("money_goods_in", Json.money(inMoney));
		c.addProperty("money_goods_out", Json.money(outMoney));
		c.addProperty("change_money", Json.money(outMoney - inMoney));
		c.addProperty("change_remark", q.s("remark"));
		c.addProperty("is_cancel", "0");
		c.addProperty("place", place);
		c.addProperty("create_time", Store.now());
		c.add("goods_in", in);
		c.add("goods_out", out);
		s.insert("changes", "change_id", c);
		c.addProperty("change_code", Store.code("HH", Json.text(c, "change_id")));
		move(s, place, in, 1);
		move(s, place, out, -1);
		return c;
	}

	static Object changeAdd(Req q) {
		Store s = q.store;
		String uid = q.s("userId"), shopId = q.s("shopId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		JsonArray in = Docs.lines(s, Json.parseList(q.s("goods_in")), "0");
		JsonArray out = Docs.lines(s, Json.parseList(q.s("goods_out")), "0");
		if (in.size() == 0 && out.size() == 0) return Json.err(1, "请选择调换商品");
		String place = Store.carPlace(uid);
		String missing = shortOf(s, place, out, 1);
		if (missing != null) return Json.err(1, missing + " 车存不足");
		JsonObject c = newChange(q, uid, shopId, in, out, place);
		JsonObject o = Json.done("调换成功");
		o.addProperty("id", Json.integer(c, "change_id"));
		return o;
	}

	static Object cancelReturn(Req q) {
		Store s = q.store;
		JsonObject r = s.find("returns", "return_id", q.s("return_id", "orderId"));
		if (r == null) return Json.err(1, "退货单不存在");
		if ("1".equals(Json.text(r, "is_cancel"))) return Json.err(1, "退货单已作废");
		if ("4".equals(Json.text(r, "return_status"))) return Json.err(1, "退货单已退款，不能作废");
		r.addProperty("return_status", "0");
		r.addProperty("is_cancel", "1");
		r.addProperty("cancel_time", Store.now());
		if (!Json.text(r, "place").isEmpty()) move(s, Json.text(r, "place"), Json.array(r, "goods"), -1);
		return Json.done("作废成功");
	}

	static Object cancelChange(Req q) {
		Store s = q.store;
		JsonObject c = s.find("changes", "change_id", q.s("change_id", "orderId"));
		if (c == null) return Json.err(1, "调换单不存在");
		if ("1".equals(Json.text(c, "is_cancel"))) return Json.err(1, "调换单已作废");
		c.addProperty("is_cancel", "1");
		c.addProperty("cancel_time", Store.now());
		if (!Json.text(c, "place").isEmpty()) {
			move(s, Json.text(c, "place"), Json.array(c, "goods_in"), -1);
			move(s, Json.text(c, "place"), Json.array(c, "goods_out"), 1);
		}
		return Json.done("作废成功");
	}

	static Object ticket(Req q) {
		JsonObject o = q.store.find("orders", "order_id", q.s("orderId"));
		if (o == null) return Json.err(1, "订单不存在");
		if (!q.files.containsKey("picture")) return Json.err(1, "请上传图片");
		o.addProperty("ticket", q.files.get("picture"));
		return Json.done("上传成功");
	}

	// ---- reads ----

	static JsonObject orgBean(Store s) {
		JsonObject c = s.company();
		String chop = Json.text(c, "company_chop");
		return Json.object("org_name", Json.text(c, "org_name"), "orgName", Json.text(c, "org_name"), "tel", Json.text(c, "tel"),
				"telephone", Json.text(c, "telephone"), "mobile", Json.text(c, "mobile"), "acti_message", Json.text(c, "acti_message"),
				"company_chop", chop);
	}

	static Object org(Req q) {
		JsonObject data = orgBean(q.store);
		JsonObject o = Json.ok(data);
		for (String k : data.keySet()) o.add(k, data.get(k));
		return o;
	}

	/** Print form of a sale order: {orderInfo, orderGoods, goods_in:[], goods_out:[]}. */
	static JsonObject orderPrintData(Store s, JsonObject o) {
		// the receipt's debt is total less order_real_money: what the order was paid with, cash and prepayments;
		// way 2 prints the shop's deposit left, way 3 the campaign's balance left
		double paid = Json.number(o, "order_real_money") + Json.number(o, "pre_deposit_used") + Json.number(o, "goods_pre_deposit");
		JsonObject head = Docs.printHead(s, o, Json.text(o, "order_id"), Json.text(o, "order_code"), Json.text(o, "order_total_money"), Json.money(paid), Json.text(o, "order_way"));
		head.addProperty("cust_pre_deposit", Json.money(ShopApi.deposit(s, Json.text(o, "cust_id"))));
		if (!Json.text(o, "ym_id").isEmpty()) head.addProperty("goods_pre_deposit", Json.money(DisplayApi.yufu(s, Json.text(o, "ym_id"), Json.text(o, "cust_id"))));
		JsonObject d = Json.object("orderInfo", head);
		d.add("orderGoods", Docs.printLines(s, Json.array(o, "goods"), "0"));
		d.add("goods_in", new JsonArray());
		d.add("goods_out", new JsonArray());
		return d;
	}

	static JsonObject returnPrintData(Store s, JsonObject r) {
		JsonObject d = Json.object("orderInfo", Docs.printHead(s, r, Json.text(r, "return_id"), Json.text(r, "return_code"),
				Json.text(r, "return_total_money"), Json.text(r, "return_real_money"), Json.text(r, "return_way")));
		d.add("orderGoods", Docs.printLines(s, Json.array(r, "goods"), "0"));
		d.add("goods_in", new JsonArray());
		d.add("goods_out", new JsonArray());
		return d;
	}

	static JsonObject changePrintData(Store s, JsonObject c) {
		JsonObject head = Docs.printHead(s, c, Json.text(c, "change_id"), Json.text(c, "change_code"), Json.text(c, "change_money"),
				Json.text(c, "change_money"), Json.text(c, "order_way"));
		JsonArray in = Docs.printLines(s, Json.array(c, "goods_in"), "1");
		JsonArray out = Docs.printLines(s, Json.array(c, "goods_out"), "0");
		JsonObject d = Json.object("orderInfo", head, "goodsin", in, "goodsout", out, "goods_in", in, "goods_out", out);
		d.add("orderGoods", new JsonArray());
		return d;
	}

	static Object orderPrint(Req q) {
		JsonObject o = q.store.find("orders", "order_id", q.s("orderId", "order_id"));
		if (o == null) return Json.err(1, "订单不存在");
		return Json.ok(orderPrintData(q.store, o));
	}

	static Object returnPrint(Req q) {
		JsonObject r = q.store.find("returns", "return_id", q.s("orderId", "return_id"));
		if (r == null) return Json.err(1, "退货单不存在");
		return Json.ok(returnPrintData(q.store, r));
	}

	static Object changePrint(Req q) {
		JsonObject c = q.store.find("changes", "change_id", q.s("orderId", "change_id"));
		if (c == null) return Json.err(1, "调换单不存在");
		return Json.ok(changePrintData(q.store, c));
	}

	/** List row of a sale, return or exchange for the summary lists. */
	static JsonObject row(Store s, JsonObject d, String table) {
		switch (table) {
			case "returns":
				return Json.object("order_id", Json.text(d, "return_id"), "return_id", Json.text(d, "return_id"), "order_code", Json.text(d, "return_code"),
						"return_code", Json.text(d, "return_code"), "cust_id", Json.text(d, "cust_id"), "cust_name", Json.text(d, "cust_name"),
						"staff_name", Json.text(d, "staff_name"), "create_time", Json.text(d, "create_time"),
						"order_total_money", Json.text(d, "return_total_money"), "return_total_money", Json.text(d, "return_total_money"),
						"return_status", Json.text(d, "return_status"), "type", "2");
			case "changes":
				return Json.object("order_id", Json.text(d, "change_id"), "change_id", Json.text(d, "change_id"), "order_code", Json.text(d, "change_code"),
						"change_code", Json.text(d, "change_code"), "cust_id", Json.text(d, "cust_id"), "cust_name", Json.text(d, "cust_name"),
						"staff_name", Json.text(d, "staff_name"), "create_time", Json.text(d, "create_time"),
						"order_total_money", Json.text(d, "change_money"), "type", "3");
			default:
				return Json.object("order_id", Json.text(d, "order_id"), "order_code", Json.text(d, "order_code"), "cust_id", Json.text(d, "cust_id"),
						"cust_name", Json.text(d, "cust_name"), "staff_name", Json.text(d, "staff_name"), "create_time", Json.text(d, "create_time"),
						"order_total_money", Json.text(d, "order_total_money"), "order_real_money", Json.text(d, "order_real_money"),
						"order_way", Json.text(d, "order_way"), "qiankuan", Json.money(Docs.owed(d)), "type", "1");
		}
	}

	/** The salesman's sales, returns and exchanges of the period (optionally one shop). */
	static Object summaryList(Req q) {
		Store s = q.store;
		Period p = Period.of(q);
		String uid = q.s("userId"), shopId = q.s("shopId");
		java.util.function.Predicate<JsonObject> mine = d -> (uid.isEmpty() || uid.equals(Json.text(d, "staff_id")))
				&& (shopId.isEmpty() || shopId.equals(Json.text(d, "cust_id"))) && p.contains(d) && !"1".equals(Json.text(d, "is_cancel"));
		JsonArray orders = new JsonArray(), returns = new JsonArray(), changes = new JsonArray();
		// a display payout (order type 4) is money paid out, not a sale
		for (JsonObject o : s.where("orders", d -> mine.test(d) && !"4".equals(Json.text(d, "order_type")))) {
			orders.add(Json.object("order_id", Json.text(o, "order_id"), "order_code", Json.text(o, "order_code"), "cust_id", Json.text(o, "cust_id"),
					"cust_name", Json.text(o, "cust_name"), "order_status_text", Docs.owed(o) > 0.001 ? "赊欠" : "已结清",
					"create_time", Json.text(o, "create_time"), "order_total_money", Json.text(o, "order_total_money"),
					"order_real_money", Json.text(o, "order_real_money"), "qiankuan", Json.money(Docs.owed(o)),
					"order_commission_money", Json.money(Docs.commission(s, Json.array(o, "goods"))), "type", "1"));
		}
		for (JsonObject r : s.where("returns", mine)) {
			returns.add(Json.object("return_id", Json.text(r, "return_id"), "return_code", Json.text(r, "return_code"), "cust_id", Json.text(r, "cust_id"),
					"cust_name", Json.text(r, "cust_name"), "add_time", Json.text(r, "create_time"), "create_time", Json.text(r, "create_time"),
					"return_real_money", Json.text(r, "return_real_money"), "return_total_money", Json.text(r, "return_total_money"),
					"order_commission_money", Json.money(-Docs.commission(s, Json.array(r, "goods"))), "type", "2"));
		}
		for (JsonObject c : s.where("changes", mine)) {
			changes.add(Json.object("change_id", Json.text(c, "change_id"), "change_code", Json.text(c, "change_code"), "cust_id", Json.text(c, "cust_id"),
					"cust_name", Json.text(c, "cust_name"), "add_time", Json.text(c, "create_time"), "create_time", Json.text(c, "create_time"),
					"order_total_money", Json.text(c, "change_money"),
					"order_commission_money", Json.money(Docs.commission(s, Json.array(c, "goods_out")) - Docs.commission(s, Json.array(c, "goods_in"))), "type", "3"));
		}
		return Json.ok(Json.object("orderList", orders, "returnList", returns, "changeList", changes));
	}

	/** SaleOrderDetailActivity: {orderInfo, orderGoods, orderGoodsIn, orderGoodsOut}. */
	static Object summaryDetail(Req q, String table) {
		Store s = q.store;
		String idKey = table.equals("orders") ? "order_id" : table.equals("returns") ? "return_id" : "change_id";
		JsonObject d = s.find(table, idKey, q.s("orderId", idKey));
		if (d == null) return Json.err(1, "单据不存在");
		JsonObject r = row(s, d, table);
		JsonObject shop = s.shop(Json.text(d, "cust_id"));
		JsonObject info = Json.object("order_id", Json.text(r, "order_id"), "order_code", Json.text(r, "order_code"), "org_parent_id", Json.text(d, "org_parent_id"),
				"cust_id", Json.text(d, "cust_id"), "cust_name", Json.text(d, "cust_name"), "cust_address", Json.text(shop, "address"),
				"order_total_money", Json.text(r, "order_total_money"), "create_time", Json.text(d, "create_time"),
				"order_way", Docs.first(d, "order_way", "return_way"), "order_remark", Docs.first(d, "order_remark", "return_remark", "change_remark"),
				"staff_name", Json.text(d, "staff_name"));
		JsonObject data = Json.object("orderInfo", info);
		data.add("orderGoods", table.equals("changes") ? new JsonArray() : Docs.printLines(s, Json.array(d, "goods"), "0"));
		data.add("orderGoodsIn", Docs.printLines(s, Json.array(d, "goods_in"), "1"));
		data.add("orderGoodsOut", Docs.printLines(s, Json.array(d, "goods_out"), "0"));
		return Json.ok(data);
	}

	private static JsonObject printItem(Store s, JsonObject d, JsonObject l) {
		JsonObject g = s.goods(Json.text(l, "goods_id"));
		JsonObject b = s.find("brands", "brand_id", Json.text(g, "brand_id"));
		return Json.object("cust_id", Json.text(d, "cust_id"), "cust_name", Json.text(d, "cust_name"), "goodstype", Json.text(l, "cuxiao"),
				"cuxiaotype", Json.text(l, "cuxiao"), "gid", Json.text(l, "goods_id"), "unit", Json.text(l, "goods_unit"), "num", Json.text(l, "number"),
				"allPrice", Json.text(l, "goods_total_money"), "goods_spec", Json.text(l, "goods_spec"), "unit_name", Json.text(l, "unit_name"),
				"good_name", Json.text(l, "goods_name"), "singleprice", Json.text(l, "singleprice"), "brand_name", Json.text(b, "brand_name"));
	}

	/** The shop's documents of today by this staff member, for PrinterAllOrderActivity (no envelope). */
	static Object dayPrint(Req q) {
		Store s = q.store;
		String shopId = q.s("shopid", "shopId"), uid = q.s("userId");
		Period today = Period.today();
		java.util.function.Predicate<JsonObject> mine = d -> shopId.equals(Json.text(d, "cust_id"))
				&& (uid.isEmpty() || uid.equals(Json.text(d, "staff_id"))) && today.contains(d);
		List<JsonObject> orders = s.where("orders", d -> mine.test(d) && !"1".equals(Json.text(d, "is_cancel")));
		JsonObject shop = s.shop(shopId);
		JsonArray xiaoshou = new JsonArray();
		JsonArray yufukuan = new JsonArray();
		JsonArray sheqian = new JsonArray();
		double saleTotal = 0, cash = 0, owedTotal = 0, num = 0, creditTotal = 0, creditReal = 0;
		if (!orders.isEmpty()) {
			JsonArray sp = new JsonArray(), cl = new JsonArray(), cx = new JsonArray();
			for (JsonObject o : orders) {
				// a display payout's money (display_money) is paid out, not taken: its goods print as displays
				saleTotal += Json.number(o, "order_total_money") - Json.number(o, "display_money");
				cash += Json.number(o, "order_real_money") - Json.number(o, "display_money");
				for (JsonObject l : Json.objects(Json.array(o, "goods"))) {
					num += Json.number(l, "number");
					if (!Json.text(l, "ym_id").isEmpty()) {
						yufukuan.add(Json.object("brand_name", Json.text(s.find("brands", "brand_id", Json.text(l, "brand_id")), "brand_name"),
								"good_name", Json.text(l, "goods_name"), "unit_name", Json.text(l, "unit_name"), "goods_jin_price", Json.text(l, "singleprice"),
								"number", Json.text(l, "number"), "allprice", Json.text(l, "goods_total_money"), "good_unit", Json.text(l, "goods_unit")));
						continue;
					}
					String c = Json.text(l, "cuxiao");
					(c.equals("4") ? cl : c.equals("0") ? sp : cx).add(printItem(s, o, l));
				}
				double owed = Docs.owed(o);
				if (owed > 0.001) {
					owedTotal += owed;
					creditTotal += Json.number(o, "order_total_money");
					creditReal += Json.number(o, "order_real_money");
				}
			}
			// one entry for the shop: the screen reads the first entry's totals
			if (owedTotal > 0.001) {
				sheqian.add(Json.object("cust_name", Json.text(shop, "cust_name"), "contact", Json.text(shop, "contact"),
						"totalm", Json.money(creditTotal), "realm", Json.money(creditReal), "nopay", Json.money(owedTotal)));
			}
			xiaoshou.add(Json.object("cust_id", shopId, "cust_name", Json.text(shop, "cust_name"), "cutotalmoney", Json.money(saleTotal),
					"total", Json.object("shangping", sp, "chenglie", cl, "cuxiao", cx), "totalmoney", Json.money(saleTotal), "totalnum", Json.qty(num)));
		}
		JsonArray tuihuo = new JsonArray();
		JsonArray returnLines = new JsonArray();
		double returnNum = 0, returnMoney = 0;
		String returnIds = "";
		for (JsonObject r : s.where("returns", d -> mine.test(d) && !"1".equals(Json.text(d, "is_cancel")))) {
			for (JsonObject l : Json.objects(Json.array(r, "goods"))) {
				returnNum += Json.number(l, "number");
				returnLines.add(Json.object("cust_name", Json.text(r, "cust_name"), "return_id", Json.text(r, "return_id"), "return_real_money", Json.text(r, "return_real_money"),
						"create_time", Json.text(r, "create_time"), "goods_name", Json.text(l, "goods_name"), "goods_unit", Json.text(l, "unit_name"),
						"goods_money", Json.text(l, "goods_total_money"), "goods_num", Json.text(l, "number")));
			}
			cash -= Json.number(r, "return_real_money");
			returnMoney += Json.number(r, "return_total_money");
			returnIds += (returnIds.isEmpty() ? "" : ",") + Json.text(r, "return_id");
		}
		if (!returnIds.isEmpty()) {
			tuihuo.add(Json.object("cust_name", Json.text(shop, "cust_name"), "return_id", returnIds, "totalnum", Json.qty(returnNum), "total", returnLines,
					"totalmoney", Json.money(returnMoney)));
		}
		JsonArray in = new JsonArray(), out = new JsonArray();
		double moneyIn = 0, moneyOut = 0;
		for (JsonObject c : s.where("changes", d -> mine.test(d) && !"1".equals(Json.text(d, "is_cancel")))) {
			moneyIn += Json.number(c, "money_goods_in");
			moneyOut += Json.number(c, "money_goods_out");
			for (JsonObject l : Json.objects(Json.array(c, "goods_in"))) in.add(changeItem(l, "1"));
			for (JsonObject l : Json.objects(Json.array(c, "goods_out"))) out.add(changeItem(l, "0"));
		}
		JsonArray clear = new JsonArray();
		double cleared = 0;
		for (JsonObject p : s.where("payments", mine::test)) {
			cleared += Json.number(p, "price");
			clear.add(Json.object("price", Json.text(p, "price"), "mark", Json.text(p, "remark"), "addtime", Json.text(p, "create_time")));
		}
		cash += cleared;
		// xiaoshou, sheqian and tuihuo are left out when empty: the screen reads get(0) of any list it is given
		JsonObject o = new JsonObject();
		if (xiaoshou.size() > 0) o.add("xiaoshou", xiaoshou);
		if (sheqian.size() > 0) o.add("sheqian", sheqian);
		if (tuihuo.size() > 0) o.add("tuihuo", tuihuo);
		o.add("yufukuan", yufukuan);
		o.add("tiaohuan", Json.object("money_goods_in", Json.money(moneyIn), "money_goods_out", Json.money(moneyOut), "data_goods_in", in, "data_goods_out", out));
		o.add("qingqian", Json.object("totalMoney", Json.money(cleared), "clearInfo", clear));
		// 本店历史赊欠总额: all the shop's open debt
		o.addProperty("totalQiankuan", Json.text(ShopApi.figures(s, shopId), "qiankuan"));
		// the screen prints cashAmount as the day's display payout (陈列兑付金额): money paid out on display orders
		double display = 0;
		for (JsonObject d : orders) display += Json.number(d, "display_money");
		o.addProperty("cashAmount", Json.money(display));
		return o;
	}

	private static JsonObject changeItem(JsonObject l, String in) {
		return Json.object("goods_name", Json.text(l, "goods_name"), "goods_spec", Json.text(l, "goods_spec"), "goods_unit", Json.text(l, "unit_name"),
				"singleprice", Json.text(l, "singleprice"), "sumNumber", Json.text(l, "number"), "is_change_in", in,
				"totalMoney", Json.text(l, "goods_total_money"));
	}
}
