package server;

import com.google.gson.JsonObject;


/** Read and set-up access to a running stand-in server's store, for the van-sale tests. */
public final class VanStore {
	private VanStore() {
	}

	static Store of(StubServer server) {
		return server.store;
	}

	/** Stock at a place ("car:1", "depot:1") of one goods, in small units. */
	public static double stock(StubServer server, String place, String goodsId) {
		return of(server).stock(place, goodsId, null);
	}

	/** What the shop still owes on its credit sales. */
	public static double debt(StubServer server, String shopId) {
		double sum = 0;
		for (JsonObject o : DebtApi.credits(of(server))) if (shopId.equals(Json.text(o, "cust_id"))) sum += Docs.owed(o);
		return sum;
	}

	/** Puts a batch on a van (place car:<staffId>), in small units, with its expiry date. */
	public static void addBatch(StubServer server, String place, String goodsId, String batch, double num, String expiry) {
		of(server).t("stock").add(Json.object("place", place, "goods_id", goodsId, "goods_batch", batch, "num", Json.qty(num),
				"goods_makedate", "", "goods_expirydate", expiry));
	}

	/** Takes small units of a goods away from a place (as another document would). */
	public static void take(StubServer server, String place, String goodsId, double num) {
		of(server).addStock(place, goodsId, null, -num);
	}
}
