// Stand-in API server (stands in for the company's backend), domain 3: shops (create, edit, photo, position,
// lists, searches, detail), routes (lines) and visit logs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ShopApi {
	private ShopApi() {
	}

	static void register(StubServer r) {
		r.on(ShopApi::logList, "/CarsaleShop/shopLogList");
		r.on(ShopApi::logAdd, "/CarsaleShop/shopLogAdd");
		r.on(ShopApi::logAddFile, "/CarsaleShop/shopLogAddFiles");
		r.on(ShopApi::logEdit, "/CarsaleShop/shopLogEdit");
		r.on(ShopApi::repeatList, "/Index/shopRepeatList");
		r.on(ShopApi::editShop, "/index/editShop");
		r.on(ShopApi::addShop, "/CarsaleShop/addShop", "/PresaleShop/addShop");
		r.on(ShopApi::displayPic, "/ShopDisplay/getDisplayPic");
		r.on(ShopApi::lineList, "/CarsaleLine/lineList");
		r.on(ShopApi::lineShops, "/CarsaleLine/shopList");
		r.on(ShopApi::lineSearch, "/CarsaleLine/shopSearch");
		r.on(ShopApi::setVisitTime, "/CarsaleLine/setVisitTime");
		r.on(ShopApi::shopState, "/CarsaleLine/shopState");
		r.on(ShopApi::presaleIds, "/PresaleShop/index");
		r.on(ShopApi::presaleDetail, "/PresaleShop/detail");
		r.on(ShopApi::deliverList, "/DeliverShop/index");
		r.on(ShopApi::deliverSearch, "/DeliverShop/shopSearch");
		r.on(ShopApi::shopData, "/CarsaleShop/getShopData");
		r.on(ShopApi::deliverDetail, "/DeliverShop/detail");
		r.on(ShopApi::carsaleList, "/CarsaleShop/shopList");
		r.on(ShopApi::nearSearch, "/CarsaleShop/shopSearch", "/PresaleShop/shopSearch");
		r.on(ShopApi::updateHead, "/CarsaleShop/updateShopHead", "/PresaleShop/updateShopHead");
		r.on(ShopApi::updatePos, "/CarsaleShop/updateShopPos");
		r.on(ShopApi::exists, "/CarsaleShop/existsShop", "/PresaleShop/existsShop");
	}

	// ---- helpers ----

	/** ShopListResp: {error, msg, data:[Shop]}; emptyCode when there is none. */
	static JsonObject shopList(Store s, List<JsonObject> shops, int emptyCode) {
		List<JsonObject> beans = new ArrayList<>();
		for (JsonObject shop : shops) beans.add(s.shopBean(shop));
		return Json.list(beans, emptyCode);
	}

	static boolean matches(JsonObject shop, String kw) {
		if (kw.isEmpty()) return true;
		String k = kw.toLowerCase();
		for (String f : new String[]{"cust_name", "cust_enname", "contact", "telephone", "address"}) {
			if (Json.text(shop, f).toLowerCase().contains(k)) return true;
		}
		return false;
	}

	static List<JsonObject> linesOf(Store s, String uid) {
		return s.where("lines", l -> uid.isEmpty() || uid.equals(Json.text(l, "staff_id")));
	}

	static JsonObject lineBean(Store s, JsonObject l) {
		String ids = Json.text(l, "cust_ids");
		int n = 0;
		for (String id : ids.split(",")) if (s.shop(id.trim()) != null) n++;
		Date v = Store.parse(Json.text(l, "visit_time"));
		long dif = v == null ? 0 : (Store.startOfDay(new Date()).getTime() - Store.startOfDay(v).getTime()) / 86400000L;
		return Json.object("index", Json.text(l, "index"), "index_name", Json.text(l, "index_name"), "cust_num", String.valueOf(n),
				"visit_time", Json.text(l, "visit_time"), "dif_days", String.valueOf(dif), "cust_ids", ids);
	}

	private static List<JsonObject> lineShopsOf(Store s, JsonObject line) {
		List<JsonObject> l = new ArrayList<>();
		if (line == null) return l;
		for (String id : Json.text(line, "cust_ids").split(",")) {
			JsonObject shop = s.shop(id.trim());
			if (shop != null) l.add(shop);
		}
		return l;
	}

	/** Sum of the shop's sale documents in a period, the last one, the open debt and the prepaid balance. */
	static JsonObject figures(Store s, String shopId) {
		List<JsonObject> sales = s.where("orders", o -> shopId.equals(Json.text(o, "cust_id")) && !"1".equals(Json.text(o, "is_cancel")));
		JsonObject last = null;
		for (JsonObject o : sales) if (last == null || Json.text(o, "create_time").compareTo(Json.text(last, "create_time")) >= 0) last = o;
		Period month = new Period(Period.plusDays(Store.startOfDay(new Date()), -30), null);
		double owed = 0;
		for (JsonObject o : sales) owed += Docs.owed(o);
		return Json.object("lastmoney", Json.money(Json.number(last, "order_total_money")), "lasttime", Json.text(last, "create_time"),
				"riqi", Json.text(last, "create_time"), "lastMonthTotal", Json.money(Json.sum(month.filter(sales), "order_total_money")),
				"qiankuan", Json.money(owed), "pre_deposit", Json.money(deposit(s, shopId)));
	}

	/** Prepaid balance of a shop (outside the prepay schemes): deposits in minus use. */
	static double deposit(Store s, String shopId) {
		double b = 0;
		for (JsonObject l : s.t("prepay_logs")) {
			if (!shopId.equals(Json.text(l, "cust_id")) || !Json.text(l, "ym_id").isEmpty()) continue;
			b += "2".equals(Json.text(l, "in_out")) ? -Json.number(l, "money") : Json.number(l, "money");
		}
		return b;
	}

	// ---- visit logs ----

	static JsonObject logBean(Store s, JsonObject l) {
		String t = Json.text(l, "create_time");
		String fp = Json.text(l, "file_path");
		return Json.object("logId", Json.integer(l, "logId"), "content", Json.text(l, "content"), "alarm", (long) Json.number(l, "alarm"),
				"userName", s.staffName(Json.text(l, "staff_id")), "time1", t.length() >= 10 ? t.substring(0, 10) : t,
				"time2", t.length() >= 16 ? t.substring(11, 16) : "", "record", Json.integer(l, "record"), "file_path", fp,
				"fileName", fp.contains("/") ? fp.substring(fp.lastIndexOf('/') + 1) : fp, "filePath", fp,
				"shopId", Json.text(l, "cust_id"), "userId", Json.text(l, "staff_id"), "create_time", t, "edit_time", Json.text(l, "edit_time"));
	}

	static Object logList(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId");
		List<JsonObject> logs = s.where("shop_logs", l -> shopId.equals(Json.text(l, "cust_id")));
		logs.sort((a, b) -> Json.text(b, "create_time").compareTo(Json.text(a, "create_time")) != 0
				? Json.text(b, "create_time").compareTo(Json.text(a, "create_time")) : Json.integer(b, "logId") - Json.integer(a, "logId"));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject l : Json.page(logs, q.page(), 10)) out.add(logBean(s, l));
		return Json.ok(out);
	}

	private static JsonObject newLog(Req q) {
		JsonObject l = Json.object("cust_id", q.s("shopId"), "staff_id", q.s("userId"), "org_parent_id", q.s("org_parent_id"),
				"content", q.s("content"), "alarm", String.valueOf((long) q.d("alarm")), "record", "0", "file_path", "",
				"create_time", Store.now());
		return q.store.insert("shop_logs", "logId", l);
	}

	static Object logAdd(Req q) {
		if (q.store.shop(q.s("shopId")) == null) return Json.err(1, "店铺不存在");
		if (q.s("content").isEmpty()) return Json.err(1, "请输入内容");
		JsonObject l = newLog(q);
		JsonObject o = Json.done("添加成功");
		o.addProperty("logId", Json.integer(l, "logId"));
		return o;
	}

	static Object logAddFile(Req q) {
		if (q.store.shop(q.s("shopId")) == null) return Json.err(1, "店铺不存在");
		String f = q.files.getOrDefault("file", "");
		if (f.isEmpty() && !q.files.isEmpty()) f = q.files.values().iterator().next();
		if (f.isEmpty()) return Json.err(1, "请上传录音文件");
		JsonObject l = newLog(q);
		l.addProperty("record", "1");
		l.addProperty("file_path", f);
		JsonObject o = Json.done("上传成功");
		o.addProperty("logId", Json.integer(l, "logId"));
		return o;
	}

	static Object logEdit(Req q) {
		JsonObject l = q.store.find("shop_logs", "logId", q.s("logId"));
		if (l == null) return Json.err(1, "日志不存在");
		l.addProperty("content", q.s("content"));
		l.addProperty("alarm", String.valueOf((long) q.d("alarm")));
		l.addProperty("edit_time", Store.now());
		JsonObject o = Json.done("修改成功");
		o.addProperty("logId", Json.integer(l, "logId"));
		return o;
	}

	// ---- shops: writes ----

	private static void fill(JsonObject shop, Req q, String key, String... names) {
		if (!q.s(names).isEmpty() || has(q, names)) shop.addProperty(key, q.s(names));
	}

	private static boolean has(Req q, String... names) {
		for (String n : names) if (q.has(n)) return true;
		return false;
	}

	private static JsonObject create(Store s, String uid) {
		JsonObject shop = Json.object("staff_ids", uid, "org_parent_id", s.companyId(), "head_pic", "", "create_time", Store.now(),
				"longitude", "0", "dimension", "0");
		s.insert("shops", "cust_id", shop);
		return shop;
	}

	static Object editShop(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		JsonObject shop;
		if (q.i("editType") == 2) {
			shop = s.shop(q.s("id"));
			if (shop == null) return Json.err(1, "店铺不存在");
		} else {
			if (q.s("name").isEmpty()) return Json.err(1, "请输入店铺名称");
			shop = create(s, uid);
		}
		fill(shop, q, "cust_name", "name");
		fill(shop, q, "contact", "boss");
		fill(shop, q, "telephone", "tel");
		fill(shop, q, "tel2", "tel2");
		fill(shop, q, "area", "area");
		fill(shop, q, "dis_id", "dis");
		fill(shop, q, "ct_id", "type");
		fill(shop, q, "address", "address");
		fill(shop, q, "province", "province");
		fill(shop, q, "city", "city");
		fill(shop, q, "district", "district");
		fill(shop, q, "qq", "qq");
		fill(shop, q, "weixin", "weixin");
		fill(shop, q, "email", "email");
		if (q.d("longitude") != 0 || q.d("latitude") != 0) {
			shop.addProperty("longitude", Json.coordinate(q.d("longitude")));
			shop.addProperty("dimension", Json.coordinate(q.d("latitude")));
		}
		if (Json.text(shop, "ct_id").isEmpty() && !s.t("cust_types").isEmpty()) shop.addProperty("ct_id", Json.text(s.t("cust_types").get(0), "ct_id"));
		if (q.files.containsKey("picture")) shop.addProperty("head_pic", q.files.get("picture"));
		if (Json.text(shop, "cust_enname").isEmpty()) shop.addProperty("cust_enname", Json.text(shop, "cust_name"));
		s.shopsChanged();
		JsonObject o = Json.done(q.i("editType") == 2 ? "修改成功" : "添加成功");
		o.addProperty("id", Json.text(shop, "cust_id"));
		return o;
	}

	static Object addShop(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		if (q.s("name").isEmpty()) return Json.err(1, "请输入店铺名称");
		String tel = q.s("tel");
		if (!tel.isEmpty() && s.find("shops", "telephone", tel) != null) return Json.err(1, "该电话已登记店铺");
		JsonObject shop = create(s, uid);
		shop.addProperty("cust_name", q.s("name"));
		shop.addProperty("cust_enname", q.s("name"));
		shop.addProperty("contact", q.s("boss"));
		shop.addProperty("telephone", tel);
		shop.addProperty("province", q.s("province"));
		shop.addProperty("city", q.s("city"));
		shop.addProperty("district", q.s("district"));
		shop.addProperty("address", q.s("address"));
		shop.addProperty("creditcode", q.s("creditcode"));
		shop.addProperty("turnover", q.s("turnover"));
		shop.addProperty("id_card", q.s("id_card"));
		shop.addProperty("longitude", Json.coordinate(q.d("longitude")));
		shop.addProperty("dimension", Json.coordinate(q.d("latitude")));
		String ct = q.s("ct_id", "cust_type");
		if (ct.isEmpty() && !s.t("cust_types").isEmpty()) ct = Json.text(s.t("cust_types").get(0), "ct_id");
		shop.addProperty("ct_id", ct);
		if (q.files.containsKey("picture")) shop.addProperty("head_pic", q.files.get("picture"));
		s.shopsChanged();
		JsonObject o = Json.done("添加成功");
		o.addProperty("id", Json.text(shop, "cust_id"));
		return o;
	}

	static Object updateHead(Req q) {
		JsonObject shop = q.store.shop(q.s("shopId"));
		if (shop == null) return Json.err(1, "店铺不存在");
		String f = q.files.getOrDefault("picture", "");
		if (f.isEmpty()) return Json.err(1, "请上传图片");
		shop.addProperty("head_pic", f);
		q.store.shopsChanged();
		JsonObject o = Json.done("上传成功");
		o.addProperty("data", f);
		return o;
	}

	static Object updatePos(Req q) {
		JsonObject shop = q.store.shop(q.s("shopId"));
		if (shop == null) return Json.err(1, "店铺不存在");
		shop.addProperty("longitude", Json.coordinate(q.d("longitude")));
		shop.addProperty("dimension", Json.coordinate(q.d("latitude")));
		if (!q.s("address").isEmpty()) shop.addProperty("address", q.s("address"));
		q.store.shopsChanged();
		return Json.done("修改成功");
	}

	// ---- shops: reads ----

	static Object repeatList(Req q) {
		Store s = q.store;
		String name = q.s("name"), tel = q.s("tel");
		List<JsonObject> l = s.where("shops", x -> (!name.isEmpty() && name.equals(Json.text(x, "cust_name")))
				|| (!tel.isEmpty() && tel.equals(Json.text(x, "telephone"))));
		return shopList(s, l, -1);
	}

	static Object displayPic(Req q) {
		JsonObject shop = q.store.shop(q.s("shop_id", "shopId"));
		return Json.object("headpic", Json.text(shop, "head_pic"));
	}

	static Object lineList(Req q) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject l : linesOf(q.store, q.s("staff_id", "userId"))) out.add(lineBean(q.store, l));
		return Json.ok(out);
	}

	static Object lineShops(Req q) {
		String uid = q.s("staff_id", "userId");
		JsonObject line = null;
		for (JsonObject l : linesOf(q.store, uid)) if (q.s("index").equals(Json.text(l, "index"))) line = l;
		if (line == null) return Json.err(1, "线路不存在");
		return shopList(q.store, lineShopsOf(q.store, line), -1);
	}

	static Object lineSearch(Req q) {
		String kw = q.s("keyword", "wd");
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject shop : q.store.shopsFor(q.s("staff_id", "userId"))) if (matches(shop, kw)) l.add(shop);
		return shopList(q.store, l, -1);
	}

	static Object setVisitTime(Req q) {
		String uid = q.s("staff_id", "userId");
		for (JsonObject l : linesOf(q.store, uid)) {
			if (q.s("index").equals(Json.text(l, "index"))) {
				l.addProperty("visit_time", Store.day(new Date()));
				return Json.done("已设为今日线路");
			}
		}
		return Json.err(1, "线路不存在");
	}

	static Object shopState(Req q) {
		Store s = q.store;
		JsonObject map = new JsonObject();
		for (String id : q.s("cust_ids").split(",")) {
			JsonObject shop = s.shop(id.trim());
			if (shop == null) continue;
			map.add(id.trim(), Json.object("ct_id", Json.text(shop, "ct_id"), "signTime", s.signTime(id.trim()), "notTo", s.notTo(id.trim()),
					"typeName", s.typeName(Json.text(shop, "ct_id")), "picture", Json.text(shop, "head_pic")));
		}
		return Json.ok(map);
	}

	static Object presaleIds(Req q) {
		StringBuilder b = new StringBuilder();
		for (JsonObject shop : q.store.shopsFor(q.s("userId"))) {
			if (b.length() > 0) b.append(',');
			b.append(Json.text(shop, "cust_id"));
		}
		return Json.ok(b.toString());
	}

	static Object presaleDetail(Req q) {
		Store s = q.store;
		JsonObject shop = s.shop(q.s("shopId"));
		if (shop == null) return Json.err(1, "店铺不存在");
		JsonObject f = figures(s, Json.text(shop, "cust_id"));
		// presale: its own orders count as the shop's last purchase
		String id = Json.text(shop, "cust_id");
		String last = Json.text(f, "lasttime");
		List<JsonObject> yu = s.where("yu_orders", o -> id.equals(Json.text(o, "cust_id")) && !"1".equals(Json.text(o, "is_cancel")));
		for (JsonObject o : yu) {
			if (Json.text(o, "create_time").compareTo(last) > 0) {
				last = Json.text(o, "create_time");
				f.addProperty("lastmoney", Json.money(Json.number(o, "order_total_money")));
			}
		}
		// the screen shows lasttime as 上次拜访: the last visit
		f.addProperty("lasttime", s.signTime(id));
		f.addProperty("head_pic_thumb", Json.text(shop, "head_pic"));
		f.addProperty("ct_id", Json.text(shop, "ct_id"));
		return Json.ok(f);
	}

	static Object shopData(Req q) {
		Store s = q.store;
		JsonObject shop = s.shop(q.s("shopId"));
		if (shop == null) return Json.err(1, "店铺不存在");
		String id = Json.text(shop, "cust_id");
		JsonObject f = figures(s, id);
		f.addProperty("longitude", Json.text(shop, "longitude").isEmpty() ? "0" : Json.text(shop, "longitude"));
		f.addProperty("dimension", Json.text(shop, "dimension").isEmpty() ? "0" : Json.text(shop, "dimension"));
		f.addProperty("head_pic", Json.text(shop, "head_pic"));
		f.addProperty("head_pic_thumb", Json.text(shop, "head_pic"));
		f.addProperty("signTime", s.signTime(id));
		f.addProperty("notTo", s.notTo(id));
		f.addProperty("typeName", s.typeName(Json.text(shop, "ct_id")));
		f.addProperty("ct_id", Json.text(shop, "ct_id"));
		return Json.ok(f);
	}

	/** Delivery shop page: the shop's debt and its open documents (orders to deliver, sales, exchanges, returns). */
	static Object deliverDetail(Req q) {
		Store s = q.store;
		JsonObject shop = s.shop(q.s("shopId"));
		if (shop == null) return Json.err(1, "店铺不存在");
		String id = Json.text(shop, "cust_id");
		int toDeliver = s.where("yu_orders", o -> id.equals(Json.text(o, "cust_id")) && Store.openForDelivery(o)).size();
		int carOrders = s.where("orders", o -> id.equals(Json.text(o, "cust_id")) && !"1".equals(Json.text(o, "is_cancel"))).size();
		int changes = s.where("changes", c -> id.equals(Json.text(c, "cust_id")) && !"1".equals(Json.text(c, "is_cancel"))).size();
		int returns = s.where("returns", r -> id.equals(Json.text(r, "cust_id")) && !"1".equals(Json.text(r, "is_cancel"))).size();
		JsonObject f = figures(s, id);
		return Json.ok(Json.object("qiankuan", Json.text(f, "qiankuan"), "order_num", String.valueOf(toDeliver), "car_order_num", String.valueOf(carOrders),
				"change_num", String.valueOf(changes), "return_num", String.valueOf(returns)));
	}

	static Object carsaleList(Req q) {
		return shopList(q.store, q.store.shopsFor(q.s("userId")), 1);
	}

	static Object deliverList(Req q) {
		return shopList(q.store, q.store.shopsFor(q.s("userId")), 1);
	}

	static Object deliverSearch(Req q) {
		String kw = q.s("keyword", "wd");
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject shop : q.store.shopsFor(q.s("userId"))) if (matches(shop, kw)) l.add(shop);
		return shopList(q.store, l, -1);
	}

	/** Distance in metres between two lon/lat points. */
	static double distance(double lon1, double lat1, double lon2, double lat2) {
		double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * r * Math.asin(Math.sqrt(a));
	}

	/** Nearby shops (lon/lat, within 5 km, nearest first) or a name search (wd). */
	static Object nearSearch(Req q) {
		Store s = q.store;
		String wd = q.s("wd", "keyword");
		double lon = q.d("longitude"), lat = q.d("latitude");
		boolean near = wd.isEmpty() && (lon != 0 || lat != 0);
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject shop : s.t("shops")) {
			if (!matches(shop, wd)) continue;
			if (near && distance(lon, lat, Json.number(shop, "longitude"), Json.number(shop, "dimension")) > 5000) continue;
			l.add(shop);
		}
		if (near) l.sort((a, b) -> Double.compare(distance(lon, lat, Json.number(a, "longitude"), Json.number(a, "dimension")),
				distance(lon, lat, Json.number(b, "longitude"), Json.number(b, "dimension"))));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject shop : l) {
			JsonObject o = s.shopInfo(shop);
			o.addProperty("distance", Json.qty(Math.round(distance(lon, lat, Json.number(shop, "longitude"), Json.number(shop, "dimension")))));
			out.add(o);
		}
		return Json.list(out, 1);
	}

	static Object exists(Req q) {
		Store s = q.store;
		String tel = q.s("telphone", "tel"), code = q.s("creditcode");
		if (tel.isEmpty() && code.isEmpty()) return Json.err(2, "请输入电话或信用代码");
		for (JsonObject shop : s.t("shops")) {
			if ((!tel.isEmpty() && tel.equals(Json.text(shop, "telephone"))) || (!code.isEmpty() && code.equals(Json.text(shop, "creditcode")))) {
				JsonObject o = Json.err(1, "该客户已存在");
				o.add("data", s.shopInfo(shop));
				return o;
			}
		}
		return Json.done("客户不存在，可以新建");
	}
}
