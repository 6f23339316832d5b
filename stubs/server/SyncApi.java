// Stand-in API server (stands in for the company's backend), domain 2: the offline goods and shop cache
// (/OrgSync/* for car-sale staff by company and van, /DepotSync/* for presale staff by depot), paged with page_count.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SyncApi {
	static final int PAGE = 20;

	private SyncApi() {
	}

	static void register(StubServer r) {
		r.on(q -> index(q, "org"), "/OrgSync/index");
		r.on(q -> index(q, "depot"), "/DepotSync/index");
		r.on(q -> goodsList(q, true), "/OrgSync/goodsList");
		r.on(q -> goodsList(q, false), "/DepotSync/goodsList");
		r.on(SyncApi::custList, "/OrgSync/custList", "/DepotSync/custList");
		r.on(SyncApi::lineList, "/OrgSync/lineList", "/DepotSync/lineList");
	}

	static Object index(Req q, String scope) {
		Store s = q.store;
		JsonArray a = new JsonArray();
		a.add(Json.object("name", "商品缓存", "key", scope + "_goods", "time", s.version(scope + "_goods")));
		a.add(Json.object("name", "店铺缓存", "key", scope + "_staff_cust", "time", s.version(scope + "_staff_cust")));
		return Json.ok(a);
	}

	private static JsonObject paged(List<JsonObject> all, int page) {
		JsonObject o = Json.ok(Json.toArray(Json.page(all, page, PAGE)));
		o.addProperty("page_count", Json.pageCount(all.size(), PAGE));
		o.addProperty("count", all.size());
		return o;
	}

	/** Van sale: the goods with the van's stock; presale: the depot's stock. */
	static Object goodsList(Req q, boolean car) {
		Store s = q.store;
		String uid = q.s("userId");
		JsonObject u = s.user(uid);
		String depot = q.s("depotId", "depot_id");
		if (depot.isEmpty()) depot = Json.text(u, "depot_id");
		String place = car ? Store.carPlace(uid) : Store.depotPlace(depot);
		List<JsonObject> all = new ArrayList<>();
		for (JsonObject g : s.t("goods")) {
			JsonObject p = GoodsApi.product(s, g, "", "", place);
			p.addProperty("id", Json.text(g, "goods_id"));
			all.add(p);
		}
		return paged(all, q.page());
	}

	static Object custList(Req q) {
		Store s = q.store;
		List<JsonObject> all = new ArrayList<>();
		for (JsonObject shop : s.shopsFor(q.s("userId"))) all.add(s.shopInfo(shop));
		return paged(all, q.page());
	}

	static Object lineList(Req q) {
		List<JsonObject> all = new ArrayList<>();
		for (JsonObject l : ShopApi.linesOf(q.store, q.s("userId"))) all.add(ShopApi.lineBean(q.store, l));
		return paged(all, q.page());
	}
}
