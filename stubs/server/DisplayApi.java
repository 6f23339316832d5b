// Stand-in API server (stands in for the company's backend), domain 10: display photos, display (chenlie)
// schemes with shop participation and reward payouts, and prepay (yufukuan, Hd) schemes with balances and orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DisplayApi {
	private DisplayApi() {
	}

	static void register(StubServer r) {
		r.on(DisplayApi::addPic, "/CarsaleDisplay/addPic", "/HdDisplay/addPic", "/PayDisplays/addPic");
		r.on(DisplayApi::photos, "/CarsaleDisplay/index");
		r.on(DisplayApi::picList, "/HdDisplay/getPicList");
		r.on(DisplayApi::models, "/PayDisplays/getDisplayList");
		r.on(DisplayApi::types, "/PayDisplays/getDisplayTypeList");
		r.on(DisplayApi::list, "/HdDisplay/list");
		r.on(DisplayApi::join, "/HdDisplay/add", "/PayDisplays/addShopDisplay");
		r.on(DisplayApi::editJoin, "/PayDisplays/editShopDisplay");
		r.on(DisplayApi::joinDetail, "/PayDisplays/getShopDisplayDetial");
		r.on(DisplayApi::detail, "/HdDisplay/detail");
		r.on(DisplayApi::payout, "/HdDisplay/addOrder");
		r.on(DisplayApi::yfkList, "/Hd/list");
		r.on(DisplayApi::yfkAdd, "/Hd/add", "/Hd/pay");
		r.on(DisplayApi::yfkLog, "/Hd/payLog");
		r.on(DisplayApi::yfkOrder, "/Hd/addOrder");
	}

	// ---- photos ----

	static Object addPic(Req q) {
		Store s = q.store;
		String uid = q.s("userId", "staff_id", "uid"), shopId = q.s("shopId", "shop_id");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		if (q.files.isEmpty()) return Json.err(1, "请拍摄陈列照片");
		String[] types = q.s("typeId", "pictype").split(",");
		int i = 0;
		for (Map.Entry<String, String> f : q.files.entrySet()) {
			String type = i < types.length ? types[i].trim() : "";
			if (type.isEmpty() && types.length > 0) type = types[types.length - 1].trim();
			JsonObject t = s.find("shop_pic_types", "id", type);
			s.insert("display_pics", "sd_id", Json.object("org_parent_id", s.companyId(), "saleman_id", uid, "shop_id", shopId,
					"sdt_id", type, "sdt_name", Json.text(t, "name"), "display_img", f.getValue(), "remark", q.s("remark"),
					"dm_id", q.s("dm_id"), "add_time", Store.now(), "create_time", Store.now(), "cust_id", shopId));
			i++;
		}
		return Json.done("上传成功");
	}

	static Object photos(Req q) {
		Store s = q.store;
		String shopId = q.s("shopId", "shop_id");
		Map<String, JsonObject> groups = new LinkedHashMap<>();
		for (JsonObject p : s.t("display_pics")) {
			if (!shopId.equals(Json.text(p, "shop_id"))) continue;
			JsonObject g = groups.computeIfAbsent(Json.text(p, "sdt_id"), k -> Json.object("sdt_id", k, "sdt_name", Json.text(p, "sdt_name"), "rows", new JsonArray()));
			JsonObject row = Json.copy(p);
			row.remove("cust_id");
			g.getAsJsonArray("rows").add(row);
		}
		return Json.ok(new ArrayList<>(groups.values()));
	}

	static Object picList(Req q) {
		Store s = q.store;
		String shopId = q.s("shop_id", "shopId"), dm = q.s("dm_id");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : s.t("display_pics")) {
			if (!shopId.equals(Json.text(p, "shop_id"))) continue;
			if (!dm.isEmpty() && !Json.text(p, "dm_id").isEmpty() && !dm.equals(Json.text(p, "dm_id"))) continue;
			out.add(Json.copy(p));
		}
		return Json.ok(out);
	}

	// ---- display schemes ----

	static Object models(Req q) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : q.store.t("display_models")) out.add(modelBean(q.store, m));
		return Json.ok(out);
	}

	static Object types(Req q) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : q.store.t("shop_pic_types")) out.add(Json.object("id", Json.text(t, "id"), "name", Json.text(t, "name")));
		return Json.ok(out);
	}

	static JsonObject modelBean(Store s, JsonObject m) {
		return Json.object("dm_id", Json.text(m, "dm_id"), "dm_name", Json.text(m, "dm_name"), "dm_range", Json.text(m, "dm_range"), "dm_limit", Json.text(m, "dm_limit"),
				"dm_remark", Json.text(m, "dm_remark"), "dm_des", Json.text(m, "dm_des"), "org_parent_id", s.companyId(),
				"start_time", Json.text(m, "start_time"), "end_time", Json.text(m, "end_time"), "is_close", Json.text(m, "is_close"), "create_id", Json.text(m, "create_id"),
				"create_time", Json.text(m, "start_time"), "checker_id", Json.text(m, "checker_id"), "checker_time", Json.text(m, "start_time"),
				"reward", String.valueOf(Json.array(m, "reward").size()));
	}

	static JsonObject goodsLine(Store s, String gid, double small, String ct) {
		JsonObject g = s.goods(gid);
		JsonObject o = Json.object("goods_id", gid, "goods_name", Json.text(g, "goods_name"), "goods_spec", Json.text(g, "goods_spec"),
				"goods_unit", "1", "unit_name", Json.text(g, "goods_unit_s"), "goods_unit_s", Json.text(g, "goods_unit_s"),
				"goods_unit_b", Json.text(g, "goods_unit_b"), "goods_convert_b", Json.text(g, "goods_convert_b"),
				"goods_base_price_s", Json.money(s.price(g, ct)[0]), "goods_base_price_b", Json.money(s.price(g, ct)[1]),
				"unit_default", Json.text(g, "unit_default"), "detachable", Json.text(g, "detachable"), "number", Json.qty(small),
				"pricesigle", Json.money(s.price(g, ct)[0]), "goods_batch", "");
		// as stock is sent: all of it in small units, whole big units
		s.putTotal(o, "goods_num", g, small);
		o.add("activity", new JsonArray());
		return o;
	}

	/** What has been paid out of a scheme to a shop: reward id -> [small units, money]. */
	static Map<String, double[]> paid(Store s, String dmId, String shopId) {
		Map<String, double[]> m = new LinkedHashMap<>();
		for (JsonObject o : s.where("orders", o -> "4".equals(Json.text(o, "order_type")) && dmId.equals(Json.text(o, "dm_id"))
				&& shopId.equals(Json.text(o, "cust_id")) && !"1".equals(Json.text(o, "is_cancel")))) {
			for (JsonObject l : Json.objects(Json.array(o, "goods"))) m.computeIfAbsent("g" + Json.text(l, "goods_id"), k -> new double[2])[0] += Json.number(l, "small");
			m.computeIfAbsent("money", k -> new double[2])[1] += Json.number(o, "display_money");
		}
		return m;
	}

	static JsonArray rewards(Store s, JsonObject m, String shopId, String ct) {
		Map<String, double[]> paid = paid(s, Json.text(m, "dm_id"), shopId);
		JsonArray a = new JsonArray();
		for (JsonObject r : Json.objects(Json.array(m, "reward"))) {
			boolean goods = "2".equals(Json.text(r, "dmr_flag")); // the app: dmr_flag "1" = cash reward, "2" = goods
			double small = Json.number(r, "goods_num");
			double done = goods ? paid.getOrDefault("g" + Json.text(r, "goods_id"), new double[2])[0] : paid.getOrDefault("money", new double[2])[1];
			// a goods reward's line carries what is left of it to pay out, beside the whole reward (goods_num_des)
			JsonObject o = goods ? goodsLine(s, Json.text(r, "goods_id"), small - done, ct) : Json.object("goods_id", "0", "goods_name", "现金奖励", "number", "0");
			if (goods) o.addProperty("goods_num_des", s.des(s.goods(Json.text(r, "goods_id")), small));
			o.addProperty("dmr_id", Json.text(r, "dmr_id"));
			o.addProperty("dm_id", Json.text(m, "dm_id"));
			o.addProperty("dmr_flag", Json.text(r, "dmr_flag"));
			o.addProperty("dmr_money", Json.text(r, "dmr_money"));
			o.addProperty("duifu_s", (int) (goods ? done : 0));
			o.addProperty("duifu_money", Json.money(goods ? 0 : done));
			o.addProperty("duifu_des", goods ? s.des(s.goods(Json.text(r, "goods_id")), done) : Json.money(done));
			a.add(o);
		}
		return a;
	}

	static JsonObject joinOf(Store s, String dmId, String shopId) {
		for (JsonObject j : s.t("display_joins")) {
			if (dmId.equals(Json.text(j, "dm_id")) && shopId.equals(Json.text(j, "shop_id")) && !"0".equals(Json.text(j, "dis_status"))) return j;
		}
		return null;
	}

	static Object list(Req q) {
		Store s = q.store;
		String shopId = q.s("shop_id", "shopId");
		JsonObject shop = s.shop(shopId);
		if (shop == null) return Json.err(1, "店铺不存在");
		String ct = Json.text(shop, "ct_id");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : s.t("display_models")) {
			JsonObject j = joinOf(s, Json.text(m, "dm_id"), shopId);
			JsonArray goods = new JsonArray();
			for (com.google.gson.JsonElement gid : Json.array(m, "goods")) goods.add(goodsLine(s, gid.getAsString(), 0, ct));
			int payouts = s.where("orders", o -> "4".equals(Json.text(o, "order_type")) && Json.text(m, "dm_id").equals(Json.text(o, "dm_id"))
					&& shopId.equals(Json.text(o, "cust_id"))).size();
			out.add(Json.object("dm_id", Json.text(m, "dm_id"), "dm_name", Json.text(m, "dm_name"), "shop_id", shopId, "cust_name", Json.text(shop, "cust_name"),
					"start_time", j == null ? Json.text(m, "start_time") : Json.text(j, "start_time"), "end_time", j == null ? Json.text(m, "end_time") : Json.text(j, "end_time"),
					"status", j == null ? "0" : "1", "is", j == null ? "0" : "1", "is_allow", "1".equals(Json.text(m, "is_close")) ? "0" : "1",
					"cashOk", j == null ? "0" : "1", "cashMsg", j == null ? "未参加该陈列活动" : "可兑付", "cashNum", String.valueOf(payouts),
					"dm_des", Json.text(m, "dm_des"), "dm_remark", Json.text(m, "dm_remark"), "create_time", j == null ? "" : Json.text(j, "create_time"),
					"goods_batch", "", "goods", goods, "reward", rewards(s, m, shopId, ct)));
		}
		return Json.ok(out);
	}

	static Object join(Req q) {
		Store s = q.store;
		String dm = q.s("dm_id", "acti_id"), shopId = q.s("shop_id");
		JsonObject m = s.find("display_models", "dm_id", dm);
		if (m == null) return Json.object("type", "1", "msg", "陈列活动不存在", "error", 1);
		if (s.shop(shopId) == null) return Json.object("type", "1", "msg", "店铺不存在", "error", 1);
		if (joinOf(s, dm, shopId) != null) return Json.object("type", "1", "msg", "该店铺已参加此陈列活动", "error", 1);
		JsonObject j = Json.object("dm_id", dm, "shop_id", shopId, "staff_id", q.s("staff_id", "uid"), "org_parent_id", s.companyId(),
				"start_time", q.s("start_time").isEmpty() ? Json.text(m, "start_time") : q.s("start_time"),
				"end_time", q.s("end_time").isEmpty() ? Json.text(m, "end_time") : q.s("end_time"),
				"dis_status", "1", "dis_des", q.s("des", "remark"), "create_time", Store.now());
		s.insert("display_joins", "dis_id", j);
		JsonObject o = Json.object("type", "-1", "msg", "参加成功", "error", -1);
		o.addProperty("id", Json.text(j, "dis_id"));
		return o;
	}

	static Object editJoin(Req q) {
		JsonObject j = q.store.find("display_joins", "dis_id", q.s("id"));
		if (j == null) return Json.err(1, "记录不存在");
		if (!q.s("start_time").isEmpty()) j.addProperty("start_time", q.s("start_time"));
		if (!q.s("end_time").isEmpty()) j.addProperty("end_time", q.s("end_time"));
		if (!q.s("remark").isEmpty()) j.addProperty("dis_des", q.s("remark"));
		return Json.done("修改成功");
	}

	static Object joinDetail(Req q) {
		JsonObject j = q.store.find("display_joins", "dis_id", q.s("id"));
		if (j == null) return Json.err(1, "记录不存在");
		return Json.ok(Json.copy(j));
	}

	/** No data envelope: the scheme, the shop's participation, goods, rewards, photos and payouts. */
	static Object detail(Req q) {
		Store s = q.store;
		String dm = q.s("dm_id"), shopId = q.s("shop_id");
		JsonObject m = s.find("display_models", "dm_id", dm);
		if (m == null) return Json.err(1, "陈列活动不存在");
		JsonObject shop = s.shop(shopId);
		JsonObject j = joinOf(s, dm, shopId);
		JsonArray goods = new JsonArray();
		for (com.google.gson.JsonElement gid : Json.array(m, "goods")) {
			JsonObject g = s.goods(gid.getAsString());
			goods.add(Json.object("id", gid.getAsString(), "dm_id", dm, "goods_id", gid.getAsString(), "goods_name", Json.text(g, "goods_name"),
					"goods_spec", Json.text(g, "goods_spec"), "goods_unit_s", Json.text(g, "goods_unit_s"), "goods_unit_b", Json.text(g, "goods_unit_b"),
					"goods_convert_b", Json.text(g, "goods_convert_b")));
		}
		JsonArray photos = new JsonArray();
		for (JsonObject p : s.t("display_pics")) if (shopId.equals(Json.text(p, "shop_id"))) photos.add(Json.copy(p));
		JsonArray payouts = new JsonArray();
		for (JsonObject o : s.where("orders", o -> "4".equals(Json.text(o, "order_type")) && dm.equals(Json.text(o, "dm_id")) && shopId.equals(Json.text(o, "cust_id")))) {
			if (Json.array(o, "goods").size() == 0) {
				payouts.add(Json.object("dmr_money", Json.text(o, "display_money"), "dmr_flag", "1", "create_time", Json.text(o, "create_time"),
						"goods_num_des", "", "goods_name", "现金奖励", "goods_batch", ""));
			}
			for (JsonObject l : Json.objects(Json.array(o, "goods"))) {
				payouts.add(Json.object("dmr_money", Json.text(o, "display_money"), "dmr_flag", "2", "create_time", Json.text(o, "create_time"),
						"goods_num_des", Json.text(l, "goods_num_des"), "goods_name", Json.text(l, "goods_name"), "goods_batch", Json.text(l, "goods_batch")));
			}
		}
		// not joined: an empty participation with dis_status "0" (the screen compares it)
		if (j == null) j = Json.object("dis_id", "", "staff_id", "", "start_time", "", "end_time", "", "dis_status", "0", "dis_des", "");
		JsonObject display = Json.object("dis_id", Json.text(j, "dis_id"), "dm_id", dm, "org_parent_id", s.companyId(),
				"staff_id", Json.text(j, "staff_id"), "shop_id", shopId, "start_time", Json.text(j, "start_time"), "end_time", Json.text(j, "end_time"),
				"dis_status", Json.text(j, "dis_status"), "dis_des", Json.text(j, "dis_des"), "dis_remark", Json.text(j, "dis_des"), "dis_name", Json.text(m, "dm_name"));
		JsonObject o = Json.object("error", "-1", "msg", "成功", "display_model", modelBean(s, m), "display", display,
				"display_model_goods", goods, "display_model_reward", rewards(s, m, shopId, Json.text(shop, "ct_id")),
				"display_photo", photos, "display_reward", payouts);
		return o;
	}

	/** Display reward payout: a sale document of type 4 with the reward goods (cuxiao 4) out of the van. */
	static Object payout(Req q) {
		Store s = q.store;
		String uid = q.s("staff_id", "userId"), shopId = q.s("shop_id", "shopId"), dm = q.s("dm_id");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		if (joinOf(s, dm, shopId) == null) return Json.err(1, "该店铺未参加此陈列活动");
		JsonArray lines = Docs.lines(s, Json.parseList(q.s("goods_list", "goodsList")), "4");
		for (JsonObject l : Json.objects(lines)) l.addProperty("cuxiao", "4");
		if (lines.size() == 0 && q.d("money") <= 0) return Json.err(1, "请选择兑付商品或金额");
		// within the reward: what was paid before, less the reward, plus this payout may not pass 0
		Map<String, double[]> over = paid(s, dm, shopId);
		for (JsonObject r : Json.objects(Json.array(s.find("display_models", "dm_id", dm), "reward"))) {
			if ("2".equals(Json.text(r, "dmr_flag"))) over.computeIfAbsent("g" + Json.text(r, "goods_id"), k -> new double[2])[0] -= Json.number(r, "goods_num");
			else over.computeIfAbsent("money", k -> new double[2])[1] -= Json.number(r, "dmr_money");
		}
		for (JsonObject l : Json.objects(lines)) {
			if ((over.computeIfAbsent("g" + Json.text(l, "goods_id"), k -> new double[2])[0] += Json.number(l, "small")) > 1e-9) return Json.err(1, "超出可兑付数量");
		}
		if (over.computeIfAbsent("money", k -> new double[2])[1] + q.d("money") > 1e-9) return Json.err(1, "超出可兑付金额");
		String place = Store.carPlace(uid);
		String missing = CarsaleOrderApi.shortOf(s, place, lines, 1);
		if (missing != null) return Json.err(1, missing + " 车存不足");
		JsonObject o = new JsonObject();
		Docs.party(s, o, uid, shopId);
		o.addProperty("order_type", "4");
		o.addProperty("dm_id", dm);
		o.addProperty("display_money", Json.money(q.d("money")));
		o.addProperty("order_total_money", Json.money(Docs.total(lines) + q.d("money")));
		o.addProperty("order_real_money", Json.money(Docs.total(lines) + q.d("money")));
		o.addProperty("order_way", "1");
		o.addProperty("order_remark", q.s("remark"));
		o.addProperty("order_from", "1");
		o.addProperty("is_cancel", "0");
		o.addProperty("create_time", Store.now());
		o.add("goods", lines);
		s.insert("orders", "order_id", o);
		o.addProperty("order_code", Store.code("CL", Json.text(o, "order_id")));
		CarsaleOrderApi.move(s, place, lines, -1);
		JsonObject r = Json.done("兑付成功");
		r.addProperty("id", Json.text(o, "order_id"));
		return r;
	}

	// ---- prepay schemes ----

	static double yufu(Store s, String ymId, String shopId) {
		double b = 0;
		for (JsonObject l : s.t("prepay_logs")) {
			if (!ymId.equals(Json.text(l, "ym_id")) || !shopId.equals(Json.text(l, "cust_id"))) continue;
			b += "2".equals(Json.text(l, "in_out")) ? -Json.number(l, "money") : Json.number(l, "money");
		}
		return b;
	}

	static Object yfkList(Req q) {
		Store s = q.store;
		String shopId = q.s("shop_id", "shopId");
		JsonObject shop = s.shop(shopId);
		if (shop == null) return Json.err(1, "店铺不存在");
		String today = Store.day(new java.util.Date());
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : s.t("prepay_models")) {
			String ym = Json.text(m, "ym_id");
			boolean joined = s.where("prepay_logs", l -> ym.equals(Json.text(l, "ym_id")) && shopId.equals(Json.text(l, "cust_id"))).size() > 0;
			JsonArray goods = new JsonArray();
			for (com.google.gson.JsonElement gid : Json.array(m, "goods")) {
				JsonObject l = goodsLine(s, gid.getAsString(), 0, Json.text(shop, "ct_id"));
				l.addProperty("ymg_id", gid.getAsString());
				l.addProperty("ym_id", ym);
				goods.add(l);
			}
			JsonArray reward = new JsonArray();
			for (JsonObject r : Json.objects(Json.array(m, "reward"))) reward.add(Json.object("ymr_id", Json.text(r, "ymr_id"), "hdmoney", Json.text(r, "hdmoney"), "zsmoney", Json.text(r, "zsmoney")));
			out.add(Json.object("ym_id", ym, "org_parent_id", s.companyId(), "ym_name", Json.text(m, "ym_name"), "ym_remark", Json.text(m, "ym_remark"),
					"create_id", Json.text(m, "create_id"), "create_time", Json.text(m, "start_time"), "checker_id", Json.text(m, "checker_id"), "checker_time", Json.text(m, "start_time"),
					"start_time", Json.text(m, "start_time"), "end_time", Json.text(m, "end_time"), "is_close", Json.text(m, "is_close"),
					"is", joined ? "1" : "0", "yufu", Json.money(yufu(s, ym, shopId)),
					"guoqi", Json.text(m, "end_time").compareTo(today) < 0 ? "1" : "0", "goods", goods, "reward", reward));
		}
		return Json.ok(out);
	}

	/** A deposit into a prepay scheme: the paid money plus the reward's bonus of the chosen tier. */
	static Object yfkAdd(Req q) {
		Store s = q.store;
		String ym = q.s("ym_id"), shopId = q.s("shop_id");
		JsonObject m = s.find("prepay_models", "ym_id", ym);
		if (m == null) return Json.err(1, "预付款活动不存在");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		double money = q.d("money", "pay_realMoney");
		if (money <= 0) return Json.err(1, "请输入金额");
		String tier = q.s("ymf_id", "pay_ymf_id");
		double bonus = 0;
		for (JsonObject r : Json.objects(Json.array(m, "reward"))) if (tier.equals(Json.text(r, "ymr_id"))) bonus = Json.number(r, "zsmoney");
		String uid = q.s("staff_id", "userId");
		s.insert("prepay_logs", "log_id", Json.object("cust_id", shopId, "ym_id", ym, "in_out", "1", "money", Json.money(money + bonus),
				"real_money", Json.money(money), "staff_id", uid, "remarks", q.s("yf_remark", "remark"), "create_time", Store.now()));
		return Json.done("预付款成功");
	}

	static Object yfkLog(Req q) {
		Store s = q.store;
		String ym = q.s("ym_id"), shopId = q.s("shop_id");
		List<JsonObject> out = new ArrayList<>();
		double balance = 0;
		for (JsonObject l : s.t("prepay_logs")) {
			if (!shopId.equals(Json.text(l, "cust_id")) || (!ym.isEmpty() && !ym.equals(Json.text(l, "ym_id")))) continue;
			balance += "2".equals(Json.text(l, "in_out")) ? -Json.number(l, "money") : Json.number(l, "money");
			out.add(Json.object("in_out", Json.text(l, "in_out"), "real_money", Json.text(l, "real_money").isEmpty() ? Json.text(l, "money") : Json.text(l, "real_money"),
					"money", Json.text(l, "money"), "pre_deposit", Json.money(balance), "create_time", Json.text(l, "create_time"), "remarks", Json.text(l, "remarks")));
		}
		java.util.Collections.reverse(out);
		return Json.ok(out);
	}

	/** An order paid from a prepay scheme balance (moneyYfk), the goods out of the van. */
	static Object yfkOrder(Req q) {
		Store s = q.store;
		String uid = q.s("user_id", "userId"), shopId = q.s("shop_id", "shopId"), ym = q.s("ym_id");
		if (s.shop(shopId) == null) return Json.err(1, "店铺不存在");
		if (s.find("prepay_models", "ym_id", ym) == null) return Json.err(1, "预付款活动不存在");
		JsonArray lines = Docs.lines(s, Json.parseList(q.s("goods_list", "goodsList")), "0");
		for (JsonObject l : Json.objects(lines)) l.addProperty("ym_id", ym);
		if (lines.size() == 0) return Json.err(1, "请选择商品");
		if (q.d("moneyYfk") > yufu(s, ym, shopId) + 0.001) return Json.err(1, "预付款余额不足");
		String place = Store.carPlace(uid);
		String missing = CarsaleOrderApi.shortOf(s, place, lines, 1);
		if (missing != null) return Json.err(1, missing + " 车存不足");
		JsonObject o = CarsaleOrderApi.newOrder(q, uid, shopId, lines, "3");
		o.addProperty("ym_id", ym);
		o.addProperty("order_way", "3");
		if (q.d("moneyYfk") > 0) CarsaleOrderApi.prepayOut(s, o, ym, q.d("moneyYfk"), "预付款订单");
		CarsaleOrderApi.move(s, place, lines, -1);
		JsonObject r = Json.done("提交成功");
		r.addProperty("id", Json.text(o, "order_id"));
		return r;
	}
}
