// Stand-in API server (stands in for the company's backend): completes the rows of seed.json at start
// (password hashes, names, dates relative to today, order lines and totals).
// Seed users, all with password 123456: chesale (23 car-sale), presale (12 presale), deliver (13 delivery),
// caigou (14 purchasing), boss (21 boss).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class SeedLoader {
	private SeedLoader() {
	}

	static void expand(Store s) {
		String org = s.companyId();
		for (JsonObject u : s.t("users")) {
			u.addProperty("password_md5", Store.md5(Json.text(u, "password")));
			u.addProperty("org_parent_id", org);
		}
		for (JsonObject shop : s.t("shops")) {
			if (!shop.has("org_parent_id")) shop.addProperty("org_parent_id", org);
			if (!shop.has("head_pic")) shop.addProperty("head_pic", "");
			if (!shop.has("create_time")) shop.addProperty("create_time", at(30));
		}
		for (List<JsonObject> rows : s.tables.values()) {
			for (JsonObject r : rows) {
				if (r.has("days_ago") && !r.has("create_time")) r.addProperty("create_time", at((int) Json.number(r, "days_ago")));
			}
		}
		for (JsonObject line : s.t("lines")) line.addProperty("visit_time", at((int) Json.number(line, "visit_days_ago")).substring(0, 10));
		for (JsonObject o : s.t("orders")) {
			JsonArray lines = Docs.lines(s, Json.objects(Json.array(o, "goods")), "0");
			double total = Docs.total(lines);
			String paid = Json.text(o, "paid");
			o.add("goods", lines);
			Docs.party(s, o, Json.text(o, "staff_id"), Json.text(o, "cust_id"));
			o.addProperty("order_id", s.nextId("orders", "order_id"));
			o.addProperty("order_code", code("XS", o, Json.text(o, "order_id")));
			o.addProperty("create_time", at((int) Json.number(o, "days_ago")));
			o.addProperty("order_total_money", Json.money(total));
			o.addProperty("order_real_money", Json.money("all".equals(paid) ? total : Json.parse(paid)));
			o.addProperty("order_from", "1");
			o.addProperty("is_cancel", "0");
		}
		for (JsonObject r : s.t("returns")) {
			JsonArray lines = Docs.lines(s, Json.objects(Json.array(r, "goods")), "0");
			r.add("goods", lines);
			Docs.party(s, r, Json.text(r, "staff_id"), Json.text(r, "cust_id"));
			r.addProperty("return_id", s.nextId("returns", "return_id"));
			r.addProperty("return_code", code("TH", r, Json.text(r, "return_id")));
			r.addProperty("create_time", at((int) Json.number(r, "days_ago")));
			r.addProperty("return_total_money", Json.money(Docs.total(lines)));
			r.addProperty("return_real_money", Json.money(Docs.total(lines)));
			r.addProperty("return_status", "1");
			r.addProperty("return_from", "1");
		}
		for (JsonObject o : s.t("yu_orders")) {
			JsonArray lines = Docs.lines(s, Json.objects(Json.array(o, "goods")), "0");
			String lineStatus = "3".equals(Json.text(o, "order_status")) ? "3" : "1";
			if (!o.has("kind")) o.addProperty("kind", "yu");
			for (JsonObject l : Json.objects(lines)) l.addProperty("goods_apply_status", lineStatus);
			o.add("goods", lines);
			Docs.party(s, o, Json.text(o, "staff_id"), Json.text(o, "cust_id"));
			o.addProperty("order_id", s.nextId("yu_orders", "order_id"));
			o.addProperty("order_code", code("YS", o, Json.text(o, "order_id")));
			o.addProperty("create_time", at((int) Json.number(o, "days_ago")));
			o.addProperty("order_total_money", Json.money(Docs.total(lines)));
			o.addProperty("new_order_total_money", Json.money(Docs.total(lines)));
			o.addProperty("order_from", "1");
			o.addProperty("is_cancel", "0");
		}
	}

	/** Document code of a seeded document: prefix, its day and the id (as Store.code for new ones). */
	private static String code(String prefix, JsonObject o, String id) {
		return prefix + at((int) Json.number(o, "days_ago")).substring(0, 10).replace("-", "") + String.format(java.util.Locale.US, "%06d", (int) Json.parse(id));
	}

	/** Today minus n days, 10:00. */
	static String at(int daysAgo) {
		Calendar c = Calendar.getInstance();
		c.setTime(Store.startOfDay(new Date()));
		c.add(Calendar.DAY_OF_MONTH, -daysAgo);
		c.set(Calendar.HOUR_OF_DAY, 10);
		return Store.fmt(c.getTime());
	}
}
