// Stand-in API server (stands in for the company's backend): the in-memory data, seeded from seed.json,
// with the shared lookups (users, shops, goods, prices, stock) and date helpers the domain files use.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/*
 * Seed users (all with password 123456; the app sends the MD5 hex of it):
 *   chesale  role 23 car-sale (van sale) salesman
 *   presale  role 12 presale salesman
 *   deliver  role 13 delivery
 *   caigou   role 14 purchasing
 *   boss     role 21 boss
 */
final class Store {
	final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
	private final Map<String, Integer> seq = new HashMap<>();
	final JsonObject meta;
	final Path uploads;

	Store(String seedPath) throws IOException {
		JsonObject seed = JsonParser.parseString(readSeed(seedPath)).getAsJsonObject();
		meta = seed.has("meta") ? seed.getAsJsonObject("meta") : new JsonObject();
		for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
			if (e.getValue().isJsonArray()) {
				List<JsonObject> rows = t(e.getKey());
				rows.addAll(Json.objects(e.getValue().getAsJsonArray()));
			}
		}
		uploads = Files.createTempDirectory("zdb-uploads");
		uploads.toFile().deleteOnExit();
		for (String k : new String[]{"org_goods", "org_staff_cust", "depot_goods", "depot_staff_cust"}) bump(k);
		SeedLoader.expand(this);
	}

	private static String readSeed(String seedPath) throws IOException {
		if (seedPath != null && !seedPath.isEmpty()) {
			return new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
		}
		try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
			if (in != null) return new String(Req.readAll(in), StandardCharsets.UTF_8);
		}
		for (String p : new String[]{"stubs/server/seed.json", "../stubs/server/seed.json", "seed.json"}) {
			Path f = Paths.get(p);
			if (Files.exists(f)) return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
		}
		throw new IOException("seed.json not found");
	}

	// ---- tables ----

	/** Copy-on-write, so a test reading a table from its own thread never meets the server's write mid-way. */
	List<JsonObject> t(String name) {
		return tables.computeIfAbsent(name, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
	}

	/** Next id of a table: one more than the highest numeric value of idKey. */
	String nextId(String table, String idKey) {
		int n = seq.getOrDefault(table, 0);
		for (JsonObject r : t(table)) n = Math.max(n, (int) Json.parse(Json.text(r, idKey)));
		seq.put(table, n + 1);
		return String.valueOf(n + 1);
	}

	JsonObject insert(String table, String idKey, JsonObject row) {
		row.addProperty(idKey, nextId(table, idKey));
		t(table).add(row);
		return row;
	}

	JsonObject find(String table, String key, String value) {
		if (value == null || value.isEmpty()) return null;
		for (JsonObject r : t(table)) if (value.equals(Json.text(r, key))) return r;
		return null;
	}

	List<JsonObject> where(String table, Predicate<JsonObject> p) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject r : t(table)) if (p.test(r)) l.add(r);
		return l;
	}

	/** Document code such as XS20261218000012. */
	static String code(String prefix, String id) {
		return prefix + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + String.format(Locale.US, "%06d", (int) Json.parse(id));
	}

	// ---- cache versions ----

	/*
	 * Versions are epoch seconds, compared by the app as floats (about 128 s apart at today's values), so a change
	 * moves its version at least 256 s past the last one handed out. Changes between two reads count once.
	 */
	private final Map<String, Long> versions = new HashMap<>();
	private final java.util.Set<String> dirty = new java.util.HashSet<>();
	private long lastVersion;

	void bump(String key) {
		dirty.add(key);
	}

	String version(String key) {
		if (dirty.remove(key) || !versions.containsKey(key)) {
			long v = Math.max(System.currentTimeMillis() / 1000, lastVersion + 256);
			lastVersion = v;
			versions.put(key, v);
		}
		return String.valueOf(versions.get(key));
	}

	void shopsChanged() {
		bump("org_staff_cust");
		bump("depot_staff_cust");
	}

	void goodsChanged() {
		bump("org_goods");
		bump("depot_goods");
	}

	// ---- users, company ----

	JsonObject company() {
		List<JsonObject> c = t("company");
		return c.isEmpty() ? new JsonObject() : c.get(0);
	}

	String companyId() {
		return Json.text(company(), "org_id");
	}

	JsonObject user(String id) {
		return find("users", "id", id);
	}

	String staffName(String id) {
		return Json.text(user(id), "name");
	}

	JsonObject depot(String id) {
		JsonObject d = find("depots", "depot_id", id);
		return d != null ? d : (t("depots").isEmpty() ? new JsonObject() : t("depots").get(0));
	}

	static String md5(String s) {
		try {
			byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder b = new StringBuilder();
			for (byte x : h) b.append(String.format("%02x", x & 0xff));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- shops ----

	JsonObject shop(String id) {
		return find("shops", "cust_id", id);
	}

	String typeName(String ctId) {
		return Json.text(find("cust_types", "ct_id", ctId), "typeName");
	}

	boolean shopOf(JsonObject shop, String staffId) {
		if (staffId == null || staffId.isEmpty()) return true;
		for (String s : Json.text(shop, "staff_ids").split(",")) if (s.trim().equals(staffId)) return true;
		return false;
	}

	/** Shops a staff member serves: assigned shops; delivery staff and the boss see every shop. */
	List<JsonObject> shopsFor(String staffId) {
		JsonObject u = user(staffId);
		int role = (int) Json.parse(Json.text(u, "role"));
		if (u == null || role == 13 || role == 21 || role == 14) return new ArrayList<>(t("shops"));
		return where("shops", s -> shopOf(s, staffId));
	}

	/** Last visit time of a shop ("" if never): visits, logs and documents at the shop. */
	String signTime(String shopId) {
		String last = "";
		for (String table : new String[]{"visits", "shop_logs", "orders", "returns", "changes", "yu_orders"}) {
			for (JsonObject r : t(table)) {
				if (!shopId.equals(Json.text(r, "cust_id"))) continue;
				String time = Json.text(r, "create_time");
				if (time.compareTo(last) > 0) last = time;
			}
		}
		return last;
	}

	/** Days since the shop's last visit; -1 when it was never visited. */
	int notTo(String shopId) {
		Date d = parse(signTime(shopId));
		if (d == null) return -1;
		return (int) Math.max(0, (startOfDay(new Date()).getTime() - startOfDay(d).getTime()) / 86400000L);
	}

	/** Shop as the app's Shop bean (getters id, name, boss, tel ...), with the cache keys beside them. */
	JsonObject shopBean(JsonObject s) {
		String id = Json.text(s, "cust_id");
		JsonObject o = Json.object("id", id, "name", Json.text(s, "cust_name"), "boss", Json.text(s, "contact"), "tel", Json.text(s, "telephone"),
				"tel2", Json.text(s, "tel2"), "address", Json.text(s, "address"), "province", Json.text(s, "province"), "city", Json.text(s, "city"),
				"district", Json.text(s, "district"), "area", Json.text(s, "area"), "longitude", Json.number(s, "longitude"), "latitude", Json.number(s, "dimension"),
				"picture", Json.text(s, "head_pic"), "ct_id", Json.text(s, "ct_id"), "typeId", Json.text(s, "ct_id"), "typeName", typeName(Json.text(s, "ct_id")),
				"disId", Json.text(s, "dis_id"), "disName", Json.text(s, "dis_name"), "qq", Json.text(s, "qq"), "weixin", Json.text(s, "weixin"), "email", Json.text(s, "email"),
				"creditcode", Json.text(s, "creditcode"), "turnover", Json.text(s, "turnover"), "shenfen", Json.text(s, "id_card"),
				"signTime", signTime(id), "notTo", notTo(id), "companyId", Json.text(s, "org_parent_id"),
				"log", where("shop_logs", l -> id.equals(Json.text(l, "cust_id"))).isEmpty() ? 0 : 1,
				"hava_sale", flag(s, "hava_sale"), "hava_supply", flag(s, "hava_supply"), "have_express", flag(s, "have_express"));
		o.add("cust_id", o.get("id"));
		o.add("cust_name", o.get("name"));
		o.addProperty("contact", Json.text(s, "contact"));
		o.addProperty("telephone", Json.text(s, "telephone"));
		o.addProperty("dimension", Json.number(s, "dimension"));
		o.addProperty("head_pic", Json.text(s, "head_pic"));
		return o;
	}

	private String flag(JsonObject s, String key) {
		String shopId = Json.text(s, "cust_id");
		if (key.equals("hava_sale")) {
			for (JsonObject o : t("yu_orders")) if (shopId.equals(Json.text(o, "cust_id")) && openForDelivery(o)) return "1";
			return "0";
		}
		if (key.equals("have_express")) {
			for (JsonObject o : t("express")) {
				String st = Json.text(o, "order_status");
				if (shopId.equals(Json.text(o, "cust_id")) && (st.equals("1") || st.equals("4"))) return "1";
			}
			return "0";
		}
		return "1".equals(Json.text(s, key)) ? "1" : "0";
	}

	/**
	 * yu_orders hold presale orders (kind yu) and car-sale pre-orders (kind car). order_status: 0 not checked,
	 * 1 ordered, 2 being picked, 3 on delivery (after the boss's approval), 4 delivered; is_cancel 1 = cancelled.
	 * Presale orders on delivery wait for the delivery staff.
	 */
	static boolean openForDelivery(JsonObject yu) {
		return "3".equals(Json.text(yu, "order_status")) && !"1".equals(Json.text(yu, "is_cancel")) && !isPreOrder(yu);
	}

	static boolean isPreOrder(JsonObject yu) {
		return "car".equals(Json.text(yu, "kind"));
	}

	/** Shop as the offline cache's ShopInfo (cust_id, cust_name ...). */
	JsonObject shopInfo(JsonObject s) {
		String id = Json.text(s, "cust_id");
		return Json.object("cust_id", id, "cust_name", Json.text(s, "cust_name"), "cust_enname", Json.text(s, "cust_enname"),
				"contact", Json.text(s, "contact"), "telephone", Json.text(s, "telephone"), "address", Json.text(s, "address"),
				"longitude", Json.number(s, "longitude"), "dimension", Json.number(s, "dimension"), "ct_id", Json.text(s, "ct_id"),
				"companyId", Json.text(s, "org_parent_id"), "head_pic", Json.text(s, "head_pic"), "picture", Json.text(s, "head_pic"),
				"creditcode", Json.text(s, "creditcode"), "id_card", Json.text(s, "id_card"), "turnover", Json.text(s, "turnover"),
				"cust_type", Json.text(s, "ct_id"), "typeName", typeName(Json.text(s, "ct_id")),
				"signTime", signTime(id), "notTo", notTo(id));
	}

	// ---- goods, prices, stock ----

	JsonObject goods(String id) {
		return find("goods", "goods_id", id);
	}

	int convert(JsonObject g) {
		return Math.max(1, Json.integer(g, "goods_convert_b"));
	}

	/** Price of a goods for a customer type: [small, big]. */
	double[] price(JsonObject g, String ctId) {
		JsonObject prices = g.has("prices") && g.get("prices").isJsonObject() ? g.getAsJsonObject("prices") : null;
		if (prices != null && prices.has(ctId) && prices.get(ctId).isJsonArray()) {
			JsonArray a = prices.getAsJsonArray(ctId);
			return new double[]{Json.parse(a.get(0).getAsString()), Json.parse(a.get(1).getAsString())};
		}
		return new double[]{Json.number(g, "goods_base_price_s"), Json.number(g, "goods_base_price_b")};
	}

	/** Last sale price [small, big] of a goods to a shop (0 when never sold). */
	double[] lastPrice(String goodsId, String shopId) {
		double[] r = {0, 0};
		String last = "";
		for (String table : new String[]{"orders", "yu_orders"}) {
			for (JsonObject o : t(table)) {
				if (!shopId.equals(Json.text(o, "cust_id")) || Json.text(o, "create_time").compareTo(last) < 0) continue;
				for (JsonObject l : Json.objects(Json.array(o, "goods"))) {
					if (!goodsId.equals(Json.text(l, "goods_id")) || !"0".equals(Json.text(l, "cuxiao"))) continue;
					JsonObject g = goods(goodsId);
					double p = Json.number(l, "singleprice");
					int cv = g == null ? 1 : convert(g);
					if ("2".equals(Json.text(l, "goods_unit"))) r = new double[]{p / cv, p};
					else r = new double[]{p, p * cv};
					last = Json.text(o, "create_time");
				}
			}
		}
		return r;
	}

	static String depotPlace(String depotId) {
		return "depot:" + depotId;
	}

	static String carPlace(String staffId) {
		return "car:" + staffId;
	}

	/** Stock of a goods at a place in small units (all batches, or one batch: "" is the stock kept without a batch). */
	double stock(String place, String goodsId, String batch) {
		double n = 0;
		for (JsonObject r : t("stock")) {
			if (place.equals(Json.text(r, "place")) && goodsId.equals(Json.text(r, "goods_id"))
					&& (batch == null || batch.equals(Json.text(r, "goods_batch")))) n += Json.number(r, "num");
		}
		return n;
	}

	List<JsonObject> stockRows(String place) {
		return where("stock", r -> place.equals(Json.text(r, "place")));
	}

	/** Moves stock (small units): negative takes from the batches (given batch first), positive adds to the batch. */
	void addStock(String place, String goodsId, String batch, double smallUnits) {
		if (smallUnits >= 0) {
			JsonObject row = null;
			for (JsonObject r : t("stock")) {
				if (place.equals(Json.text(r, "place")) && goodsId.equals(Json.text(r, "goods_id")) && Json.text(r, "goods_batch").equals(batch == null ? "" : batch)) row = r;
			}
			if (row == null) {
				row = Json.object("place", place, "goods_id", goodsId, "goods_batch", batch == null ? "" : batch, "num", "0");
				JsonObject any = firstBatch(goodsId, batch);
				if (any != null) {
					row.addProperty("goods_makedate", Json.text(any, "goods_makedate"));
					row.addProperty("goods_expirydate", Json.text(any, "goods_expirydate"));
				}
				t("stock").add(row);
			}
			row.addProperty("num", Json.qty(Json.number(row, "num") + smallUnits));
		} else {
			double left = -smallUnits;
			List<JsonObject> rows = where("stock", r -> place.equals(Json.text(r, "place")) && goodsId.equals(Json.text(r, "goods_id")));
			rows.sort((a, b) -> Boolean.compare(!Json.text(a, "goods_batch").equals(batch), !Json.text(b, "goods_batch").equals(batch)));
			for (JsonObject r : rows) {
				if (left <= 0) break;
				double take = Math.min(left, Json.number(r, "num"));
				r.addProperty("num", Json.qty(Json.number(r, "num") - take));
				left -= take;
			}
			if (left > 0) {
				JsonObject row = rows.isEmpty() ? null : rows.get(0);
				if (row == null) {
					row = Json.object("place", place, "goods_id", goodsId, "goods_batch", batch == null ? "" : batch, "num", "0");
					t("stock").add(row);
				}
				row.addProperty("num", Json.qty(Json.number(row, "num") - left));
			}
		}
		goodsChanged();
	}

	private JsonObject firstBatch(String goodsId, String batch) {
		for (JsonObject r : t("stock")) if (goodsId.equals(Json.text(r, "goods_id")) && Json.text(r, "goods_batch").equals(batch)) return r;
		return null;
	}

	/** "2箱3瓶" for a quantity in small units. */
	String des(JsonObject g, double small) {
		if (g == null) return Json.qty(small);
		int cv = convert(g);
		String sign = small < 0 ? "-" : "";
		small = Math.abs(small);
		long b = (long) Math.floor(small / cv + 1e-9);
		double s = small - b * cv;
		StringBuilder sb = new StringBuilder(sign);
		if (b > 0) sb.append(b).append(Json.text(g, "goods_unit_b"));
		if (s > 1e-9 || b == 0) sb.append(Json.qty(s)).append(Json.text(g, "goods_unit_s"));
		return sb.toString();
	}

	/** stock_s (total in small units), stock_b (whole big units), stock_des. */
	void putStock(JsonObject target, JsonObject g, double small) {
		putTotal(target, "stock", g, small);
	}

	/** prefix_s (total in small units), prefix_b (whole big units), prefix_des. */
	void putTotal(JsonObject target, String prefix, JsonObject g, double small) {
		target.addProperty(prefix + "_s", Json.qty(small));
		target.addProperty(prefix + "_b", Json.qty(Math.floor(small / convert(g) + 1e-9)));
		target.addProperty(prefix + "_des", des(g, small));
	}

	/** Quantity of an order line in small units (goods_unit "2" = big). */
	double small(JsonObject g, String number, String goodsUnit) {
		double n = Json.parse(number);
		return "2".equals(goodsUnit) && g != null ? n * convert(g) : n;
	}

	String unitName(JsonObject g, String goodsUnit) {
		return Json.text(g, "2".equals(goodsUnit) ? "goods_unit_b" : "goods_unit_s");
	}

	// ---- uploads ----

	String saveUpload(String filename, byte[] data) throws IOException {
		String ext = "";
		int dot = filename.lastIndexOf('.');
		if (dot >= 0 && filename.length() - dot <= 6) ext = filename.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
		if (ext.isEmpty()) ext = ".jpg";
		String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		String rel = day + "/" + nextId("uploads", "n") + "_" + System.currentTimeMillis() + ext;
		t("uploads").add(Json.object("n", rel.substring(9, rel.indexOf('_')), "path", rel));
		Path p = uploads.resolve(rel);
		Files.createDirectories(p.getParent());
		Files.write(p, data);
		return rel;
	}

	// ---- dates ----

	static final String TIME = "yyyy-MM-dd HH:mm:ss";

	static String now() {
		return new SimpleDateFormat(TIME, Locale.US).format(new Date());
	}

	static String fmt(Date d) {
		return new SimpleDateFormat(TIME, Locale.US).format(d);
	}

	static String day(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
	}

	static Date parse(String s) {
		if (s == null || s.isEmpty()) return null;
		try {
			if (s.matches("\\d{9,}")) {
				long v = Long.parseLong(s);
				return new Date(v < 100000000000L ? v * 1000 : v);
			}
			if (s.length() <= 10) return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s);
			return new SimpleDateFormat(TIME, Locale.US).parse(s);
		} catch (Exception e) {
			return null;
		}
	}

	static Date startOfDay(Date d) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(d);
		c.set(java.util.Calendar.HOUR_OF_DAY, 0);
		c.set(java.util.Calendar.MINUTE, 0);
		c.set(java.util.Calendar.SECOND, 0);
		c.set(java.util.Calendar.MILLISECOND, 0);
		return c.getTime();
	}
}
