// Stand-in API server (stands in for the company's backend): building the stored documents (orders, returns,
// exchanges, their lines) from what the app sends, and their common read-back forms.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class Docs {
	private Docs() {
	}

	/** A stored line from an app line (ProductUp / OrderGoodsBean ...): names, unit, total and quantity text filled in. */
	static JsonObject line(Store s, JsonObject up, String cuxiaoDefault) {
		String gid = Json.text(up, "goods_id");
		JsonObject g = s.goods(gid);
		String number = first(up, "new_number", "number", "goods_num", "num");
		String unit = first(up, "new_goods_unit", "goods_unit");
		if (unit.isEmpty()) unit = "1";
		String priceText = first(up, "new_singleprice", "singleprice", "price", "pricesigle");
		String cx = Json.text(up, "cuxiao");
		if (cx.isEmpty()) cx = cuxiaoDefault;
		// promotion (1), display (4) and prize (5) lines are given free: the app leaves them out of the total
		boolean free = "1".equals(cx) || "4".equals(cx) || "5".equals(cx);
		boolean gift = "-1".equals(gid) || !isNum(priceText) || free;
		double price = gift ? 0 : Json.parse(priceText);
		double n = Json.parse(number);
		double small = s.small(g, number, unit);
		JsonObject l = Json.object("goods_id", gid,
				"goods_name", g != null ? Json.text(g, "goods_name") : Json.text(up, "goods_name"),
				"goods_spec", g != null ? Json.text(g, "goods_spec") : Json.text(up, "goods_spec"),
				"brand_id", Json.text(g, "brand_id"),
				"number", Json.qty(n), "goods_unit", unit,
				"unit_name", g != null ? s.unitName(g, unit) : Json.text(up, "unit_name"),
				"singleprice", gift && !free ? Json.text(up, "singleprice") : Json.money(price),
				"goods_total_money", Json.money(price * n),
				"goods_batch", Json.text(up, "goods_batch"),
				"goods_num_des", s.des(g, small),
				"small", Json.qty(small),
				"cuxiao", cx,
				"goods_remark", first(up, "goods_remark", "goods_note"),
				"goods_jin_price", Json.text(g, "goods_jin_price"));
		if (up.has("ym_id")) l.addProperty("ym_id", Json.text(up, "ym_id"));
		if (up.has("ym_name")) l.addProperty("ym_name", Json.text(up, "ym_name"));
		if (Json.number(up, "yufu") > 0) l.addProperty("yufu", Json.money(Json.number(up, "yufu")));
		l.addProperty("id", s.nextId("order_lines", "id"));
		return l;
	}

	static JsonArray lines(Store s, List<JsonObject> ups, String cuxiao) {
		JsonArray a = new JsonArray();
		for (JsonObject up : ups) {
			if (Json.parse(first(up, "new_number", "number", "goods_num", "num")) <= 0 && !"-1".equals(Json.text(up, "goods_id"))) continue;
			a.add(line(s, up, cuxiao));
		}
		return a;
	}

	static String first(JsonObject o, String... keys) {
		for (String k : keys) {
			String v = Json.text(o, k);
			if (!v.isEmpty()) return v;
		}
		return "";
	}

	static boolean isNum(String v) {
		try {
			Double.parseDouble(v.trim());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	static double total(JsonArray lines) {
		double t = 0;
		for (JsonObject l : Json.objects(lines)) t += Json.number(l, "goods_total_money");
		return t;
	}

	/** Sets shop and staff names on a new document. */
	static void party(Store s, JsonObject doc, String staffId, String custId) {
		JsonObject shop = s.shop(custId);
		doc.addProperty("staff_id", staffId);
		doc.addProperty("staff_name", s.staffName(staffId));
		doc.addProperty("cust_id", custId);
		doc.addProperty("cust_name", Json.text(shop, "cust_name"));
		doc.addProperty("org_parent_id", s.companyId());
	}

	/** Debt still open on a sale document. */
	static double owed(JsonObject order) {
		return Math.max(0, Json.number(order, "order_total_money") - Json.number(order, "order_real_money") - Json.number(order, "pre_deposit_used")
				- Json.number(order, "goods_pre_deposit") - Json.number(order, "repaid_money"));
	}

	/** A line in the print / detail form (goods_num, goods_price_s/_b, goods_total ...). */
	static JsonObject printLine(Store s, JsonObject l, String isChangeIn) {
		JsonObject g = s.goods(Json.text(l, "goods_id"));
		double price = Json.number(l, "singleprice");
		boolean big = "2".equals(Json.text(l, "goods_unit"));
		int cv = g == null ? 1 : s.convert(g);
		JsonObject o = Json.copy(l);
		o.remove("small");
		o.addProperty("goods_num", Json.text(l, "number"));
		o.addProperty("goods_price_s", Json.money(big ? price / cv : price));
		o.addProperty("goods_price_b", Json.money(big ? price : price * cv));
		o.addProperty("goods_total", Json.text(l, "goods_total_money"));
		o.addProperty("is_change_in", isChangeIn);
		o.addProperty("cv_id", Json.text(l, "goods_unit"));
		o.addProperty("commission_money", Json.money(commission(s, l)));
		return o;
	}

	/** The salesman's commission on a line: goods sold (cuxiao 0) earn the goods' goods_commission per small unit. */
	static double commission(Store s, JsonObject l) {
		return "0".equals(Json.text(l, "cuxiao")) ? Json.number(l, "small") * Json.number(s.goods(Json.text(l, "goods_id")), "goods_commission") : 0;
	}

	static double commission(Store s, JsonArray lines) {
		double c = 0;
		for (JsonObject l : Json.objects(lines)) c += commission(s, l);
		return c;
	}

	static JsonArray printLines(Store s, JsonArray lines, String isChangeIn) {
		JsonArray a = new JsonArray();
		for (JsonObject l : Json.objects(lines)) a.add(printLine(s, l, isChangeIn));
		return a;
	}

	/** Order header in the print form shared by sale, return and exchange printing. */
	static JsonObject printHead(Store s, JsonObject d, String id, String code, String total, String real, String way) {
		JsonObject shop = s.shop(Json.text(d, "cust_id"));
		return Json.object("order_id", id, "order_code", code, "cust_id", Json.text(d, "cust_id"), "cust_name", Json.text(d, "cust_name"),
				"contact", Json.text(shop, "contact"), "telphone", Json.text(shop, "telephone"), "province", Json.text(shop, "province"),
				"city", Json.text(shop, "city"), "district", Json.text(shop, "district"), "address", Json.text(shop, "address"),
				"cust_address", Json.text(shop, "address"),
				"staff_id", Json.text(d, "staff_id"), "staff_name", Json.text(d, "staff_name"), "org_parent_id", Json.text(d, "org_parent_id"),
				"create_time", Json.text(d, "create_time"), "order_total_money", total, "order_real_money", real,
				"order_way", way, "way_name", wayName(way), "order_remark", first(d, "order_remark", "return_remark", "change_remark"),
				"cust_pre_deposit", Json.money(Json.number(d, "pre_deposit_used")), "goods_pre_deposit", Json.money(Json.number(d, "goods_pre_deposit")),
				"change_id", Json.text(d, "change_id"), "change_code", Json.text(d, "change_code"));
	}

	static String wayName(String way) {
		switch (way) {
			case "1":
				return "现金";
			case "2":
				return "预存款";
			case "3":
				return "商品预付款";
			default:
				return "其他";
		}
	}

	/** A line in the detail / approval form (OrderGoodsBean: number and new_number, prices, units, stock). */
	static JsonObject detailLine(Store s, JsonObject l, String place) {
		JsonObject g = s.goods(Json.text(l, "goods_id"));
		JsonObject o = printLine(s, l, "0");
		String newNumber = Json.text(l, "new_number").isEmpty() ? Json.text(l, "number") : Json.text(l, "new_number");
		String newPrice = Json.text(l, "new_singleprice").isEmpty() ? Json.text(l, "singleprice") : Json.text(l, "new_singleprice");
		String newUnit = Json.text(l, "new_goods_unit").isEmpty() ? Json.text(l, "goods_unit") : Json.text(l, "new_goods_unit");
		o.addProperty("new_number", newNumber);
		o.addProperty("new_singleprice", newPrice);
		o.addProperty("new_goods_unit", newUnit);
		o.addProperty("new_unit_name", g == null ? Json.text(l, "unit_name") : s.unitName(g, newUnit));
		o.addProperty("new_goods_total_money", Json.money(Json.parse(newNumber) * Json.parse(newPrice)));
		o.addProperty("orderTotal", Json.text(l, "goods_total_money"));
		o.addProperty("goods_apply_status", Json.text(l, "goods_apply_status").isEmpty() ? "1" : Json.text(l, "goods_apply_status"));
		o.addProperty("yufu", Json.number(l, "yufu"));
		o.addProperty("ym_id", Json.text(l, "ym_id"));
		o.addProperty("ym_name", Json.text(l, "ym_name"));
		o.addProperty("goods_unit_s", Json.text(g, "goods_unit_s"));
		o.addProperty("goods_unit_b", Json.text(g, "goods_unit_b"));
		o.addProperty("unit_names", Json.text(g, "goods_unit_s") + "," + Json.text(g, "goods_unit_b"));
		o.addProperty("goods_convert_b", Json.text(g, "goods_convert_b"));
		o.addProperty("detachable", Json.text(g, "detachable"));
		o.addProperty("goods_base_price_s", Json.text(g, "goods_base_price_s"));
		o.addProperty("goods_base_price_b", Json.text(g, "goods_base_price_b"));
		o.addProperty("goods_note", Json.text(l, "goods_remark"));
		o.addProperty("org_parent_id", s.companyId());
		o.addProperty("num", Json.text(l, "number"));
		String batch = Json.text(l, "goods_batch");
		JsonObject st = batch.isEmpty() ? null : s.find("stock", "goods_batch", batch);
		o.addProperty("goods_makedate", Json.text(st, "goods_makedate"));
		o.addProperty("goods_expirydate", Json.text(st, "goods_expirydate"));
		o.addProperty("goods_origin", "");
		if (g != null && place != null) o.addProperty("stock_des", s.des(g, s.stock(place, Json.text(g, "goods_id"), null)));
		else o.addProperty("stock_des", "");
		return o;
	}

	static JsonArray detailLines(Store s, JsonArray lines, String place) {
		JsonArray a = new JsonArray();
		for (JsonObject l : Json.objects(lines)) a.add(detailLine(s, l, place));
		return a;
	}

	/** Goods totals over documents: [{goods_id, goods_name, goods_spec, goods_price, goods_small_number, goods_number}]. */
	static JsonArray goodsTotals(Store s, List<JsonObject> docs, String linesKey) {
		java.util.Map<String, double[]> sums = new java.util.LinkedHashMap<>();
		for (JsonObject d : docs) {
			for (JsonObject l : Json.objects(Json.array(d, linesKey))) {
				double[] v = sums.computeIfAbsent(Json.text(l, "goods_id"), k -> new double[2]);
				v[0] += Json.number(l, "small");
				v[1] += Json.number(l, "goods_total_money");
			}
		}
		JsonArray a = new JsonArray();
		for (java.util.Map.Entry<String, double[]> e : sums.entrySet()) {
			JsonObject g = s.goods(e.getKey());
			a.add(Json.object("goods_id", e.getKey(), "goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"),
					"goods_price", Json.money(e.getValue()[1]), "goods_small_number", Json.qty(e.getValue()[0]),
					"goods_number", s.des(g, e.getValue()[0])));
		}
		return a;
	}
}
