// Stand-in API server (stands in for the company's backend), domain 4: brands, goods with per-customer-type
// prices and last sale prices, stock per depot and per van, batches, searches and presale gift activities.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsApi {
	private GoodsApi() {
	}

	static void register(StubServer r) {
		r.on(GoodsApi::goodsInfoList, "/CarsaleGoods/goodsInfoList");
		r.on(q -> brands(q, Store.carPlace(q.s("userId")), true), "/CarsaleGoods/brand");
		r.on(q -> brands(q, null, false), "/DeliverGoods/brand");
		r.on(q -> brands(q, depotOf(q), false), "/PresaleGoods/brand");
		r.on(q -> goodsOfBrand(q, Store.carPlace(q.s("userId")), false), "/CarsaleGoods/goods");
		r.on(q -> goodsOfBrand(q, depotOf(q), true), "/PresaleGoods/goods");
		r.on(q -> goodsOfBrand(q, placeOfStaff(q), false), "/DeliverOrder/orderList", "/PresaleOrder/orderList");
		r.on(GoodsApi::returnable, "/CarsaleOrder/orderList");
		r.on(q -> search(q, Store.carPlace(q.s("userId")), true), "/CarsaleGoods/search");
		r.on(q -> search(q, depotOf(q), false), "/PresaleGoods/search");
		r.on(q -> search(q, placeOfStaff(q), false), "/CarsaleOrder/orderSearch", "/DeliverOrder/orderSearch");
		r.on(GoodsApi::batches, "/CarsaleGoods/getBatch");
		r.on(GoodsApi::haveStock, "/CarsaleGoods/goodsHaveStock", "/PresaleGoods/goodsHaveStock");
		r.on(GoodsApi::goodsPrice, "/CarsaleGoods/goodsPrice", "/PresaleGoods/goodsPrice");
		r.on(GoodsApi::activity, "/PresaleOrder/getActivity");
	}

	// ---- helpers ----

	static String depotOf(Req q) {
		String d = q.s("depotId", "depot_id");
		if (d.isEmpty()) d = Json.text(q.store.user(q.s("userId", "staff_id", "user_id")), "depot_id");
		if (d.isEmpty()) d = Json.text(q.store.depot(""), "depot_id");
		return Store.depotPlace(d);
	}

	/** Van of a car-sale or delivery staff member, else the depot. */
	static String placeOfStaff(Req q) {
		String uid = q.s("userId", "staff_id", "user_id");
		JsonObject u = q.store.user(uid);
		String role = Json.text(u, "role");
		if ("23".equals(role) || "13".equals(role)) return Store.carPlace(uid);
		return depotOf(q);
	}

	static String ctOf(Req q) {
		String ct = q.s("shopType", "cust_type", "ct_id");
		if (ct.isEmpty()) ct = Json.text(q.store.shop(q.s("shopId", "cust_id", "shop_id")), "ct_id");
		return ct;
	}

	/** Goods in the Product / GoodsInfo form: price for the customer type, stock at a place, last price to the shop. */
	static JsonObject product(Store s, JsonObject g, String ctId, String shopId, String place) {
		return product(s, g, ctId, shopId, place, null);
	}

	/** The same for one batch (null: all batches, goods_batch empty). */
	static JsonObject product(Store s, JsonObject g, String ctId, String shopId, String place, String batch) {
		String gid = Json.text(g, "goods_id");
		double[] p = s.price(g, ctId);
		double[] last = shopId.isEmpty() ? new double[]{0, 0} : s.lastPrice(gid, shopId);
		double stock = place == null ? 0 : s.stock(place, gid, batch);
		JsonObject brand = s.find("brands", "brand_id", Json.text(g, "brand_id"));
		boolean bigDefault = !"0".equals(Json.text(g, "unit_default"));
		String ps = Json.money(p[0]), pb = Json.money(p[1]);
		JsonObject o = Json.object("goods_id", gid, "goods_name", Json.text(g, "goods_name"), "goods_enname", Json.text(g, "goods_enname"),
				"goods_spec", Json.text(g, "goods_spec"), "brand_id", Json.text(g, "brand_id"), "brandId", Json.text(g, "brand_id"),
				"brand_name", Json.text(brand, "brand_name"), "companyId", s.companyId(), "org_parent_id", s.companyId(),
				"goods_code", Json.text(g, "goods_code_s"), "goods_code_s", Json.text(g, "goods_code_s"), "goods_code_b", Json.text(g, "goods_code_b"),
				"goods_unit_s", Json.text(g, "goods_unit_s"), "goods_unit_b", Json.text(g, "goods_unit_b"),
				"goods_convert_s", "1", "goods_convert_m", "0", "goods_convert_b", Json.text(g, "goods_convert_b"),
				"midFactor", 0, "bigFactior", s.convert(g), "detachable", Json.text(g, "detachable"), "unit_default", Json.text(g, "unit_default"),
				"goods_base_price_s", ps, "goods_base_price_b", pb,
				"goods_sale_price_s", Json.text(g, "goods_sale_price_s"), "goods_sale_price_b", Json.text(g, "goods_sale_price_b"),
				"goods_unit", bigDefault ? "2" : "1", "unit", Json.text(g, bigDefault ? "goods_unit_b" : "goods_unit_s"),
				"singleprice", bigDefault ? pb : ps, "pricesigle", bigDefault ? pb : ps, "sale_price", bigDefault ? pb : ps,
				"price_s", ps, "price_b", pb,
				"last_sale_price_s", Json.money(last[0]), "last_sale_price_b", Json.money(last[1]),
				"num", "0", "cuxiao", "0", "is_recom", "0", "goods_remark", "", "goods_note", "",
				"goods_batch", batch == null ? "" : batch, "ketui_s", Json.qty(stock), "ketui_b", Json.qty(Math.floor(stock / s.convert(g))),
				"ketui_des", s.des(g, stock));
		s.putStock(o, g, stock);
		o.add("units", Json.toArray(List.of(Json.text(g, "goods_unit_s"), Json.text(g, "goods_unit_b"))));
		o.add("unitIds", Json.toArray(List.of("1", "2")));
		o.add("goods_codes", Json.toArray(List.of(Json.text(g, "goods_code_s"), Json.text(g, "goods_code_b"))));
		o.add("prices", Json.toArray(List.of(p[0], p[1])));
		o.add("maxPrices", Json.toArray(List.of(Json.number(g, "goods_sale_price_s"), Json.number(g, "goods_sale_price_b"))));
		o.add("minPrices", Json.toArray(List.of(Json.number(g, "goods_jin_price"), Json.number(g, "goods_jin_price") * s.convert(g))));
		JsonArray conv = new JsonArray();
		conv.add(Json.object("cv_id", "1", "goods_unit_type", "1", "goods_unit", Json.text(g, "goods_unit_s"), "goods_base_price", ps,
				"goods_unit_s", Json.text(g, "goods_unit_s"), "goods_unit_b", Json.text(g, "goods_unit_b"), "goods_base_price_s", ps,
				"goods_base_price_b", pb, "unit_default", Json.text(g, "unit_default")));
		conv.add(Json.object("cv_id", "2", "goods_unit_type", "2", "goods_unit", Json.text(g, "goods_unit_b"), "goods_base_price", pb,
				"goods_unit_s", Json.text(g, "goods_unit_s"), "goods_unit_b", Json.text(g, "goods_unit_b"), "goods_base_price_s", ps,
				"goods_base_price_b", pb, "unit_default", Json.text(g, "unit_default")));
		o.add("goods_convert", conv);
		o.add("activity", activities(s, gid, ctId, false));
		JsonArray ac = activities(s, gid, ctId, true);
		// the bundle's goods: this goods, counted in its big unit
		for (JsonObject a : Json.objects(ac)) {
			Json.array(a, "goods_list").add(Json.object("goods_id", Json.integer(g, "goods_id"), "goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"),
					"goods_unit", 2, "unit_name", Json.text(g, "goods_unit_b"), "main_img", "", "goods_convert_b", Json.text(g, "goods_convert_b"),
					"num", "", "stock_s", Json.text(o, "stock_s"), "stock_b", Json.text(o, "stock_b"), "stock_des", Json.text(o, "stock_des")));
		}
		o.add("ac", ac);
		// the shop's price line a return is entered against: today's prices, returnable as above
		o.add("price_data", Json.toArray(List.of(Json.object("goods_id", gid, "price_s", ps, "price_b", pb, "price", bigDefault ? pb : ps,
				"goods_base_price_s", ps, "goods_base_price_b", pb, "goods_sale_price_s", Json.text(g, "goods_sale_price_s"),
				"goods_sale_price_b", Json.text(g, "goods_sale_price_b"), "ketui_s", Json.text(o, "ketui_s"), "ketui_b", Json.text(o, "ketui_b"),
				"ketui_des", Json.text(o, "ketui_des"), "cuxiao", "0"))));
		return o;
	}

	/** Gift activities of a goods (table activities: goods_id, man_num small units, song_goods_id, song_goods_num, cust_type). */
	static JsonArray activities(Store s, String gid, String ctId, boolean full) {
		JsonArray a = new JsonArray();
		for (JsonObject act : s.t("activities")) {
			if (!gid.equals(Json.text(act, "goods_id")) || "1".equals(Json.text(act, "is_close"))) continue;
			if (!ctId.isEmpty() && !Json.text(act, "cust_type").isEmpty() && !("," + Json.text(act, "cust_type") + ",").contains("," + ctId + ",")) continue;
			JsonObject o = Json.object("act_type", Json.text(act, "act_type"), "act_price", "0", "act_money", "0", "act_offer_money", "0",
					"goods_unit", "1", "act_note", Json.text(act, "act_note"));
			if (full) {
				o.addProperty("act_id", Json.text(act, "act_id"));
				o.addProperty("is_close", "0");
				o.addProperty("start_time", Json.text(act, "start_time"));
				o.addProperty("end_time", Json.text(act, "end_time"));
				o.addProperty("goods_id", gid);
				o.addProperty("goods_num", Json.text(act, "man_num"));
				o.addProperty("cust_type", Json.text(act, "cust_type"));
				o.addProperty("cuxiao", 1);
				o.add("goods_list", new JsonArray());
				JsonArray song = new JsonArray();
				song.add(song(s, act));
				o.add("song_goods", song);
			}
			a.add(o);
		}
		return a;
	}

	static JsonObject song(Store s, JsonObject act) {
		JsonObject sg = s.goods(Json.text(act, "song_goods_id"));
		return Json.object("song_goods_id", Json.text(act, "song_goods_id"), "song_goods_name", Json.text(sg, "goods_name"),
				"song_goods_spec", Json.text(sg, "goods_spec"), "song_goods_unit", 1, "song_unit_name", Json.text(sg, "goods_unit_s"),
				"song_goods_num", Json.integer(act, "song_goods_num"), "song_main_img", "",
				// the app counts a bundle in big units; man_num is kept in small units
				"man_num", Json.integer(act, "man_num") / s.convert(s.goods(Json.text(act, "goods_id"))),
				"goods_convert_b", Json.text(sg, "goods_convert_b"));
	}

	static boolean matches(JsonObject g, String kw) {
		if (kw.isEmpty()) return true;
		String k = kw.toLowerCase();
		for (String f : new String[]{"goods_name", "goods_enname", "goods_code_s", "goods_code_b", "goods_spec"}) {
			if (Json.text(g, f).toLowerCase().contains(k)) return true;
		}
		return false;
	}

	// ---- endpoints ----

	/** ProductResp: brands and products (van stock of the user; type 1 = stock return, only goods on the van). */
	static Object goodsInfoList(Req q) {
		Store s = q.store;
		String place = q.s("userId").isEmpty() ? depotOf(q) : Store.carPlace(q.s("userId"));
		boolean onlyStocked = "1".equals(q.s("type"));
		List<JsonObject> products = new ArrayList<>();
		for (JsonObject g : s.t("goods")) {
			if (onlyStocked && s.stock(place, Json.text(g, "goods_id"), null) <= 0) continue;
			products.add(product(s, g, "", "", place));
		}
		List<JsonObject> brands = new ArrayList<>();
		for (JsonObject b : s.t("brands")) {
			boolean used = false;
			for (JsonObject p : products) used |= Json.text(b, "brand_id").equals(Json.text(p, "brand_id"));
			if (used) brands.add(Json.object("id", Json.text(b, "brand_id"), "name", Json.text(b, "brand_name"), "brand_id", Json.text(b, "brand_id"),
					"brand_name", Json.text(b, "brand_name"), "dict", Json.text(b, "dict"), "act_type", "0"));
		}
		JsonObject o = Json.done("成功");
		o.add("brands", Json.toArray(brands));
		o.add("products", Json.toArray(products));
		o.add("data", Json.object("brands", Json.toArray(brands), "products", Json.toArray(products)));
		return o;
	}

	/** Brands having goods (with stock at the place, when one is given and not for returns). */
	static Object brands(Req q, String place, boolean carsaleKeys) {
		Store s = q.store;
		boolean forReturn = "2".equals(q.s("th"));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject b : s.t("brands")) {
			String bid = Json.text(b, "brand_id");
			boolean any = false;
			for (JsonObject g : s.t("goods")) {
				if (!bid.equals(Json.text(g, "brand_id"))) continue;
				if (place == null || forReturn || s.stock(place, Json.text(g, "goods_id"), null) > 0) any = true;
			}
			if (!any) continue;
			out.add(carsaleKeys ? Json.object("brand_id", bid, "brand_name", Json.text(b, "brand_name"), "dict", Json.text(b, "dict"))
					: Json.object("id", bid, "name", Json.text(b, "brand_name"), "dict", Json.text(b, "dict")));
		}
		return Json.ok(out);
	}

	static Object goodsOfBrand(Req q, String place, boolean onlyStocked) {
		Store s = q.store;
		String brand = q.s("brandId", "brand_id");
		String kw = q.s("keyword");
		String ct = ctOf(q);
		String shopId = "0".equals(q.s("lastPrice")) ? "" : q.s("shopId", "cust_id");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : s.t("goods")) {
			if (!brand.isEmpty() && !brand.equals(Json.text(g, "brand_id"))) continue;
			if (!matches(g, kw)) continue;
			if (onlyStocked && s.stock(place, Json.text(g, "goods_id"), null) <= 0) continue;
			out.addAll(products(s, g, ct, shopId, place));
		}
		return Json.ok(out);
	}

	/** A goods as rows: on a van one per batch it holds, else (or when the van holds none) one for all batches. */
	static List<JsonObject> products(Store s, JsonObject g, String ctId, String shopId, String place) {
		List<JsonObject> out = new ArrayList<>();
		if (place != null && place.startsWith("car:")) {
			for (String b : batchStock(s, place, Json.text(g, "goods_id")).keySet()) out.add(product(s, g, ctId, shopId, place, b));
		}
		if (out.isEmpty()) out.add(product(s, g, ctId, shopId, place));
		return out;
	}

	/**
	 * Goods of the brand the shop bought (car-sale return picking), each with price_data: one row per small-unit
	 * price the shop paid, and ketui_* = bought at that price less already returned at it (small units).
	 */
	static Object returnable(Req q) {
		Store s = q.store;
		String shopId = q.s("cust_id"), brand = q.s("brand_id"), kw = q.s("keyword");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : s.t("goods")) {
			if (!brand.isEmpty() && !brand.equals(Json.text(g, "brand_id")) || !matches(g, kw)) continue;
			String gid = Json.text(g, "goods_id");
			int cv = s.convert(g);
			Map<String, Double> left = new LinkedHashMap<>();
			for (String table : new String[]{"orders", "returns"}) {
				for (JsonObject d : s.t(table)) {
					if (!shopId.equals(Json.text(d, "cust_id")) || "1".equals(Json.text(d, "is_cancel"))) continue;
					for (JsonObject l : Json.objects(Json.array(d, "goods"))) {
						if (!gid.equals(Json.text(l, "goods_id")) || !"0".equals(Json.text(l, "cuxiao"))) continue;
						double ps = Json.number(l, "singleprice") / ("2".equals(Json.text(l, "goods_unit")) ? cv : 1);
						left.merge(String.valueOf(ps), ("orders".equals(table) ? 1 : -1) * Json.number(l, "small"), Double::sum);
					}
				}
			}
			JsonArray prices = new JsonArray();
			for (Map.Entry<String, Double> e : left.entrySet()) {
				if (e.getValue() <= 0.001) continue;
				double ps = Json.parse(e.getKey());
				prices.add(Json.object("price", Json.money(ps), "price_s", Json.money(ps), "price_b", Json.money(ps * cv),
						"ketui_s", Json.qty(e.getValue()), "ketui_b", Json.qty(Math.floor(e.getValue() / cv)), "ketui_des", s.des(g, e.getValue()),
						"goods_base_price_s", Json.money(ps), "goods_base_price_b", Json.money(ps * cv), "goods_id", gid, "cuxiao", "0"));
			}
			if (prices.size() == 0) continue;
			JsonObject o = product(s, g, Json.text(s.shop(shopId), "ct_id"), "", null);
			o.add("price_data", prices);
			out.add(o);
		}
		return Json.ok(out);
	}

	/** Goods matching the keyword, grouped by brand: [{brand_id, brand_name, goods:[Product]}] (per batch: the van's goods to sell). */
	static Object search(Req q, String place, boolean perBatch) {
		Store s = q.store;
		String kw = q.s("keyword", "wd");
		String ct = ctOf(q);
		String shopId = "0".equals(q.s("lastPrice")) ? "" : q.s("shopId", "cust_id");
		Map<String, JsonObject> groups = new LinkedHashMap<>();
		for (JsonObject g : s.t("goods")) {
			if (!matches(g, kw)) continue;
			String bid = Json.text(g, "brand_id");
			JsonObject grp = groups.get(bid);
			if (grp == null) {
				grp = Json.object("brand_id", bid, "brand_name", Json.text(s.find("brands", "brand_id", bid), "brand_name"), "goods", new JsonArray());
				groups.put(bid, grp);
			}
			for (JsonObject p : perBatch ? products(s, g, ct, shopId, place) : List.of(product(s, g, ct, shopId, place))) grp.getAsJsonArray("goods").add(p);
		}
		return Json.ok(new ArrayList<>(groups.values()));
	}

	static Object batches(Req q) {
		Store s = q.store;
		String gid = q.s("goods_id", "goodsId");
		JsonObject g = s.goods(gid);
		if (g == null) return Json.err(1, "商品不存在");
		List<JsonObject> out = new ArrayList<>();
		for (Map.Entry<String, Double> e : batchStock(s, placeOfStaff(q), gid).entrySet()) {
			JsonObject o = Json.object("goods_batch", e.getKey());
			s.putStock(o, g, e.getValue());
			out.add(o);
		}
		return Json.ok(out);
	}

	/** Stock of a goods at a place per batch held (small units). */
	static Map<String, Double> batchStock(Store s, String place, String gid) {
		Map<String, Double> byBatch = new LinkedHashMap<>();
		for (JsonObject r : s.stockRows(place)) {
			if (gid.equals(Json.text(r, "goods_id")) && Json.number(r, "num") > 0) byBatch.merge(Json.text(r, "goods_batch"), Json.number(r, "num"), Double::sum);
		}
		return byBatch;
	}

	static Object haveStock(Req q) {
		Store s = q.store;
		String place = depotOf(q);
		StringBuilder b = new StringBuilder();
		for (JsonObject g : s.t("goods")) {
			if (s.stock(place, Json.text(g, "goods_id"), null) <= 0) continue;
			if (b.length() > 0) b.append(',');
			b.append(Json.text(g, "goods_id"));
		}
		return Json.ok(b.toString());
	}

	static Object goodsPrice(Req q) {
		Store s = q.store;
		JsonObject g = s.goods(q.s("goodsId", "goods_id"));
		if (g == null) return Json.err(1, "商品不存在");
		String place = depotOf(q);
		String shopId = q.i("lastPrice") == 1 || "1".equals(q.s("lastPrice")) ? q.s("shopId") : "";
		JsonObject p = product(s, g, ctOf(q), shopId, place);
		JsonObject o = Json.object("depot_id", place.substring(place.indexOf(':') + 1), "goods_id", Json.text(g, "goods_id"),
				"wholesale_num_s", "0", "wholesale_num_b", "0", "unit_default", Json.text(g, "unit_default"),
				"goods_base_price_s", Json.text(p, "goods_base_price_s"), "goods_base_price_b", Json.text(p, "goods_base_price_b"),
				"goods_sale_price_s", Json.text(p, "goods_sale_price_s"), "goods_sale_price_b", Json.text(p, "goods_sale_price_b"),
				"last_sale_price_s", Json.text(p, "last_sale_price_s"), "last_sale_price_b", Json.text(p, "last_sale_price_b"),
				"goods_base_convert", Json.text(g, "goods_convert_b"), "stock_s", Json.text(p, "stock_s"), "stock_b", Json.text(p, "stock_b"),
				"stock_des", Json.text(p, "stock_des"));
		o.add("activity", q.path.toLowerCase().contains("presale") ? p.get("ac") : p.get("activity"));
		return Json.ok(o);
	}

	/** Gifts earned by the ordered quantities: error 1 with the gift goods, -1 when none. */
	static Object activity(Req q) {
		Store s = q.store;
		// the app sends "[1,5]" and "[2.0,3]": ids, and quantities in big units
		String[] ids = q.s("goods_id").replaceAll("[\\[\\]]", "").split(",");
		String[] nums = q.s("goods_num").replaceAll("[\\[\\]]", "").split(",");
		String ct = q.s("cust_type");
		List<JsonObject> gifts = new ArrayList<>();
		for (int i = 0; i < ids.length; i++) {
			String gid = ids[i].trim();
			double n = (i < nums.length ? Json.parse(nums[i]) : 0) * s.convert(s.goods(gid));
			for (JsonObject act : s.t("activities")) {
				if (!gid.equals(Json.text(act, "goods_id")) || "1".equals(Json.text(act, "is_close"))) continue;
				if (!ct.isEmpty() && !Json.text(act, "cust_type").isEmpty() && !("," + Json.text(act, "cust_type") + ",").contains("," + ct + ",")) continue;
				int times = Json.number(act, "man_num") <= 0 ? 0 : (int) Math.floor(n / Json.number(act, "man_num"));
				if (times <= 0) continue;
				JsonObject gift = song(s, act);
				gift.addProperty("song_goods_num", times * Json.integer(act, "song_goods_num"));
				gifts.add(gift);
			}
		}
		if (gifts.isEmpty()) return Json.done("无赠品");
		JsonObject o = Json.err(1, "有赠品");
		o.add("data", Json.toArray(gifts));
		return o;
	}
}
