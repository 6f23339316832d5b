// Stand-in API server (stands in for the company's backend), domain 1: login, credential re-check, user config,
// home counters, attendance sign-in and GPS points; plus the version check /update/zdb.php.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class LoginApi {
	private LoginApi() {
	}

	static void register(StubServer r) {
		r.on(LoginApi::login, "/Index/login");
		r.on(LoginApi::checkUser, "/index/checkUser");
		r.on(LoginApi::addPos, "/CarsaleHome/addPos", "/DeliverHome/addPos");
		r.on(LoginApi::signCount, "/CarsaleHome/signCount");
		r.on(LoginApi::signIn, "/CarsaleHome/signIn");
		r.on(LoginApi::msgCount, "/Message/getNoReadCount");
		r.on(LoginApi::userConfig, "/CarsaleHome/userconfig");
		r.on(LoginApi::carsaleHome, "/CarsaleHome/index");
		r.on(LoginApi::presaleHome, "/PresaleHome/index");
		r.on(LoginApi::deliverHome, "/DeliverHome/index");
	}

	/** Version check: the seed's current version; the app compares it with its own. */
	static Object update(Req q) {
		JsonObject m = q.store.meta;
		JsonObject data = Json.object("version", Json.text(m, "app_version"), "versionCode", Json.text(m, "app_version_code"),
				"versionName", Json.text(m, "app_version"), "url", Json.text(m, "app_url"), "des", Json.text(m, "app_update_des"));
		JsonObject o = Json.ok(data);
		o.addProperty("msg", Json.text(m, "app_update_des"));
		for (String k : new String[]{"version", "versionCode", "url"}) o.add(k, data.get(k));
		return o;
	}

	static JsonObject userBean(Store s, JsonObject u) {
		JsonObject c = s.company();
		return Json.object("id", Json.text(u, "id"), "username", Json.text(u, "username"), "password", Json.text(u, "password_md5"),
				"name", Json.text(u, "name"), "role", Json.integer(u, "role"), "companyId", Json.text(c, "org_id"),
				"companyName", Json.text(c, "org_name"), "companyTel", Json.text(c, "telephone"), "tel", Json.text(u, "tel"),
				"depotId", Json.text(u, "depot_id"), "depotName", Json.text(s.depot(Json.text(u, "depot_id")), "repertory_name"),
				"con", Json.text(c, "acti_message"));
	}

	private static JsonObject byLogin(Store s, String username, String md5) {
		JsonObject u = s.find("users", "username", username);
		if (u == null || md5 == null || !Json.text(u, "password_md5").equalsIgnoreCase(md5.trim())) return null;
		return u;
	}

	static Object login(Req q) {
		if (q.s("username").isEmpty() || q.s("password").isEmpty()) return Json.err(1, "请输入用户名和密码");
		JsonObject u = byLogin(q.store, q.s("username"), q.s("password"));
		if (u == null) return Json.err(1, "用户名或密码错误");
		JsonObject user = userBean(q.store, u);
		JsonObject o = Json.object("error", -1, "msg", "登录成功");
		o.add("data", user);
		return o;
	}

	static Object checkUser(Req q) {
		JsonObject u = byLogin(q.store, q.s("username"), q.s("password"));
		if (u == null) return Json.err(1, "账号或密码已修改，请重新登录");
		if (!q.s("role_id").isEmpty() && Json.integer(u, "role") != q.i("role_id")) return Json.err(2, "账号权限已变更，请重新登录");
		return Json.done("验证通过");
	}

	static Object addPos(Req q) {
		Store s = q.store;
		String uid = q.s("userId", "user_id");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		JsonObject v = Json.object("staff_id", uid, "org_parent_id", q.s("org_parent_id", "companyId"), "depot_id", q.s("depot_id"),
				"longitude", Json.coordinate(q.d("longitude")), "latitude", Json.coordinate(q.d("latitude")), "create_time", Store.now(),
				"cust_id", q.s("shopId", "shop_id"));
		s.insert("visits", "visit_id", v);
		return Json.done("上传成功");
	}

	static List<JsonObject> todaySignIns(Store s, String uid) {
		Period today = Period.today();
		return s.where("signins", x -> uid.equals(Json.text(x, "staff_id")) && today.contains(x));
	}

	static Object signCount(Req q) {
		int n = todaySignIns(q.store, q.s("userId")).size();
		JsonObject o = Json.object("error", -1, "msg", n == 0 ? "今日未签到" : "今日已签到" + n + "次");
		o.addProperty("data", String.valueOf(n));
		return o;
	}

	static Object signIn(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		JsonObject x = Json.object("staff_id", uid, "address", q.s("address"), "longitude", Json.coordinate(q.d("longitude")),
				"latitude", Json.coordinate(q.d("latitude")), "picture", q.files.getOrDefault("picture", ""),
				"org_parent_id", q.s("org_parent_id"), "create_time", Store.now());
		s.insert("signins", "sign_id", x);
		return Json.done("签到成功");
	}

	static Object msgCount(Req q) {
		String uid = q.s("receive_id");
		int n = q.store.where("messages", m -> uid.equals(Json.text(m, "receive_id")) && !"1".equals(Json.text(m, "is_read"))).size();
		return Json.ok(Json.object("count", String.valueOf(n)));
	}

	static JsonObject config(Store s, String uid) {
		JsonObject c = s.t("user_config").isEmpty() ? new JsonObject() : s.t("user_config").get(0);
		int msgs = s.where("messages", m -> uid.equals(Json.text(m, "receive_id")) && !"1".equals(Json.text(m, "is_read"))).size();
		JsonArray pics = new JsonArray();
		for (JsonObject p : s.t("shop_pic_types")) pics.add(Json.object("id", Json.text(p, "id"), "name", Json.text(p, "name")));
		JsonArray dis = new JsonArray();
		for (JsonObject d : s.t("districts")) dis.add(Json.object("id", Json.text(d, "dis_id"), "name", Json.text(d, "dis_name")));
		return Json.object("userid", uid, "gold", (long) Json.number(c, "gold"), "msgCount", msgs,
				"uploadStartTime", Json.text(c, "uploadStartTime"), "uploadEndTime", Json.text(c, "uploadEndTime"),
				"uploadRate", String.valueOf(Math.max(1, Json.integer(c, "uploadRate"))), "shopPic", pics, "shopDis", dis,
				"saleModes", new JsonArray());
	}

	static Object userConfig(Req q) {
		String uid = q.s("userId");
		if (q.store.user(uid) == null) return Json.err(1, "用户不存在");
		return Json.ok(config(q.store, uid));
	}

	/** Today's counters of one staff member, shared by the three home screens. */
	static JsonObject counters(Store s, String uid, Period p) {
		List<JsonObject> orders = p.filter(s.where("orders", o -> uid.equals(Json.text(o, "staff_id")) && !"1".equals(Json.text(o, "is_cancel"))));
		List<JsonObject> sales = new java.util.ArrayList<>();
		List<JsonObject> displays = new java.util.ArrayList<>();
		for (JsonObject o : orders) ("4".equals(Json.text(o, "order_type")) ? displays : sales).add(o);
		List<JsonObject> owed = new java.util.ArrayList<>();
		for (JsonObject o : sales) if (Docs.owed(o) > 0.001) owed.add(o);
		List<JsonObject> returns = p.filter(s.where("returns", o -> uid.equals(Json.text(o, "staff_id")) && !"1".equals(Json.text(o, "is_cancel"))));
		List<JsonObject> changes = p.filter(s.where("changes", o -> uid.equals(Json.text(o, "staff_id")) && !"1".equals(Json.text(o, "is_cancel"))));
		List<JsonObject> repays = p.filter(s.where("payments", o -> uid.equals(Json.text(o, "staff_id"))));
		List<JsonObject> yu = p.filter(s.where("yu_orders", o -> uid.equals(Json.text(o, "staff_id")) && !"1".equals(Json.text(o, "is_cancel")) && !Store.isPreOrder(o)));
		List<JsonObject> pre = p.filter(s.where("yu_orders", o -> uid.equals(Json.text(o, "staff_id")) && !"1".equals(Json.text(o, "is_cancel")) && Store.isPreOrder(o)));
		List<JsonObject> applies = s.where("applies", o -> uid.equals(Json.text(o, "staff_id")) && "1".equals(Json.text(o, "apply_status")));
		List<JsonObject> stockReturns = s.where("stock_returns", o -> uid.equals(Json.text(o, "staff_id")) && "1".equals(Json.text(o, "return_status")));
		double owedMoney = 0;
		for (JsonObject o : owed) owedMoney += Docs.owed(o);
		double changeMoney = 0;
		for (JsonObject c : changes) changeMoney += Json.number(c, "change_money");
		return Json.object("saleOrderNum", String.valueOf(sales.size()), "saleOrderTotalMoney", Json.money(Json.sum(sales, "order_total_money")),
				"saleOrderRealMoney", Json.money(Json.sum(sales, "order_real_money")),
				"owedOrderNum", String.valueOf(owed.size()), "owedOrderMoney", Json.money(owedMoney),
				"returnOrderNum", String.valueOf(returns.size()), "returnOrderMoney", Json.money(Json.sum(returns, "return_total_money")),
				"changeOrderNum", String.valueOf(changes.size()), "changeOrderMoney", Json.money(changeMoney),
				"repayOrderNum", String.valueOf(repays.size()), "repayOrderMoney", Json.money(Json.sum(repays, "price")),
				"displayOrderNum", String.valueOf(displays.size()), "displayOrderMoney", Json.money(Json.sum(displays, "order_total_money")),
				"yuOrderNum", String.valueOf(yu.size() + pre.size()),
				"yuOrderMoney", Json.money(Json.sum(yu, "order_total_money") + Json.sum(pre, "order_total_money")),
				"preSaleOrderNum", String.valueOf(pre.size()), "preSaleOrderMoney", Json.money(Json.sum(pre, "order_total_money")),
				"applyOrderNum", String.valueOf(applies.size()), "returnStockOrderNum", String.valueOf(stockReturns.size()));
	}

	static Object carsaleHome(Req q) {
		String uid = q.s("userId");
		if (q.store.user(uid) == null) return Json.err(1, "用户不存在");
		return Json.ok(counters(q.store, uid, Period.today()));
	}

	static Object presaleHome(Req q) {
		String uid = q.s("staffId", "userId");
		if (q.store.user(uid) == null) return Json.err(1, "用户不存在");
		JsonObject c = counters(q.store, uid, Period.today());
		// the presale salesman's own sales are his presale orders
		if ("12".equals(Json.text(q.store.user(uid), "role"))) {
			c.add("saleOrderNum", c.get("yuOrderNum"));
			c.add("saleOrderTotalMoney", c.get("yuOrderMoney"));
		}
		return Json.ok(c);
	}

	static Object deliverHome(Req q) {
		Store s = q.store;
		String uid = q.s("userId");
		if (s.user(uid) == null) return Json.err(1, "用户不存在");
		JsonObject data = config(s, uid);
		JsonObject c = counters(s, uid, Period.today());
		// stock the depot sent out to this van, waiting for receipt (the 要货申请 badge)
		int waiting = s.where("depot_outs", d -> uid.equals(Json.text(d, "staff_id")) && "1".equals(Json.text(d, "status"))).size();
		data.addProperty("totalNumber", Json.integer(c, "saleOrderNum"));
		data.addProperty("applyNumber", waiting);
		data.addProperty("returnNumber", Json.integer(c, "returnOrderNum"));
		data.addProperty("changeNumber", Json.integer(c, "changeOrderNum"));
		data.addProperty("qingqianNumber", Json.integer(c, "repayOrderNum"));
		data.addProperty("owedNumber", Json.integer(c, "owedOrderNum"));
		data.addProperty("totalMoney", Json.text(c, "saleOrderTotalMoney"));
		data.addProperty("totalPayMoney", Json.text(c, "saleOrderRealMoney"));
		data.addProperty("returnMoney", Json.text(c, "returnOrderMoney"));
		data.addProperty("changeMoney", Json.text(c, "changeOrderMoney"));
		data.addProperty("qingqianMoney", Json.text(c, "repayOrderMoney"));
		data.addProperty("oweMoney", Json.text(c, "owedOrderMoney"));
		return Json.ok(data);
	}
}
