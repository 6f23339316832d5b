package com.belraro.zdb;

import static com.belraro.zdb.VanSaleSellTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import server.VanStore;

/** Van sale (role 23): the van's stock. */
public class VanStockTest extends AppTest {

	@org.junit.After
	public void settleRequests() {
		settleAll();
	}

	/** Logs in as chesale and opens 我的库存 from the drawer. */
	static Activity myStock() {
		Activity main = landAsVanSale();
		clickRow((AdapterView<?>) main.findViewById(R.id.drawer_menu_list), 2);
		return next(main);
	}

	static String day(int fromToday) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 24L * 3600 * 1000));
	}

	static List<String> row(ListView lv, int i) {
		return textsOf(lv.getAdapter().getView(i, null, lv));
	}

	/**
	 * The van's stock lists each batch with its quantity (a return taken without a batch is a row of its own),
	 * marks expired and expiring batches, and finds goods by scan.
	 */
	@Test
	public void seeVanStockWithExpiryMarks() throws Exception {
		VanStore.addBatch(server, "car:1", "6", "20250101", 30, day(-3));
		VanStore.addBatch(server, "car:1", "4", "20261001", 6, day(10));
		post("CarsaleReturn/add", "userId", "1", "shopId", "2", "goodsList", "[{\"goods_id\":\"2\",\"number\":\"1\",\"goods_unit\":\"2\",\"singleprice\":\"69.00\"}]");
		Activity my = myStock();
		my.findViewById(R.id.curBtn).performClick();
		Activity cur = next(my);
		final ListView lv = (ListView) cur.findViewById(R.id.list);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		assertEquals(7, lv.getAdapter().getCount());
		assertEquals(Arrays.asList("海岸纯生啤酒", "20261101", "20箱"), row(lv, 0).subList(0, 3));
		assertEquals(Arrays.asList("海岸经典啤酒", "", "1箱"), row(lv, 6).subList(0, 3));
		assertEquals(Arrays.asList("香脆花生(过期)", "20250101", "1箱"), row(lv, 4).subList(0, 3));
		assertEquals(Arrays.asList("清泉橙汁(临期)", "20261001", "1箱"), row(lv, 5).subList(0, 3));
		cur.findViewById(R.id.iv_scan).performClick();
		Activity scan = next(cur);
		scanCode((com.belraro.zdb.view.sale.activity.ScanActivity) scan, "6900000000052");
		handBack(cur, scan);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("香脆薯片", row(lv, 0).get(0));
	}

	/** Applies for 5 cases of 清泉橙汁 from the depot; the application is stored for the boss to approve. */
	@Test
	public void applyForStock() throws Exception {
		Activity my = myStock();
		my.findViewById(R.id.applyBtn).performClick();
		Activity apply = next(my);
		apply.findViewById(R.id.iv_addgoods).performClick();
		Activity add = next(apply);
		final ListView lv = (ListView) add.findViewById(R.id.listview);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		assertEquals(Arrays.asList("0", "6", "清泉橙汁"), row(lv, 3));
		clickRow(lv, 3);
		waitFor(() -> dialog() != null && dialog().isShowing());
		Dialog d = dialog();
		assertTrue(textsOf(d.getWindow().getDecorView()).contains("包装量：6     可用库存：50箱"));
		d.findViewById(R.id.unit_b).performClick();
		((EditText) d.findViewById(R.id.num)).setText("5");
		d.findViewById(R.id.sureBtn).performClick();
		add.findViewById(R.id.tv_sure).performClick();
		handBack(apply, add);
		apply.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> dialog() != null && dialog() != d && dialog().isShowing());
		assertTrue(textsOf(dialog().getWindow().getDecorView()).contains("车存申请成功"));
		List<JsonObject> applies = server.rows("applies");
		assertEquals(1, applies.size());
		assertEquals("1", applies.get(0).get("apply_status").getAsString());
		JsonObject line = applies.get(0).getAsJsonArray("goods").get(0).getAsJsonObject();
		assertEquals("4", line.get("goods_id").getAsString());
		assertEquals("30", line.get("small").getAsString());
		assertEquals("180.00", applies.get(0).get("apply_total_money").getAsString());
	}

	/** Posts to the stand-in server as a client would (used to set up what another role does). */
	String post(String path, String... kv) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2) {
			if (body.length() > 0) body.append('&');
			body.append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
		}
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/index.php/Mobile/" + path).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		c.getOutputStream().write(body.toString().getBytes("UTF-8"));
		try (java.io.InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** chesale's application for 5 cases of 清泉橙汁, as the apply screen sends it. */
	void applyFiveCasesOfJuice() throws Exception {
		String r = post("CarsaleApply/mApplyAdd", "userId", "1", "companyId", "1", "remark", "",
				"goodsList", "[{\"goods_id\":\"4\",\"goods_num\":\"5\",\"goods_unit\":\"2\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
	}

	/** The boss approved 5 cases of 清泉橙汁; the salesman opens the pending depot-out and confirms receipt. */
	@Test
	public void confirmReceiptOfApprovedStock() throws Exception {
		applyFiveCasesOfJuice();
		String r = post("BossOrder/applyAudit", "orderId", "1", "userId", "5", "goodsList", "[]");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity my = myStock();
		my.findViewById(R.id.sureBtn).performClick();
		Activity sure = next(my);
		final ListView lv = (ListView) findAnyList(sure);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		assertEquals(1, lv.getAdapter().getCount());
		clickRow(lv, 0);
		Activity detail = next(sure);
		waitFor(() -> visibleTexts(detail).contains("清泉橙汁"));
		assertTrue(visibleTexts(detail).contains("5箱"));
		detail.findViewById(R.id.submitBtn).performClick();
		waitFor(detail::isFinishing);
		handBack(sure, detail);
		assertEquals(30, VanStore.stock(server, "car:1", "4"), 0.001);
		assertEquals(300 - 30, VanStore.stock(server, "depot:1", "4"), 0.001);
		assertEquals("3", server.rows("applies").get(0).get("apply_status").getAsString());
	}

	static View findAnyList(Activity a) {
		return a.findViewById(R.id.list) != null ? a.findViewById(R.id.list) : a.findViewById(R.id.listview);
	}

	/** Returns 2 cases of 海岸纯生啤酒 to the depot, then everything else at once. */
	@Test
	public void returnStockToDepot() throws Exception {
		Activity my = myStock();
		my.findViewById(R.id.returnBtn).performClick();
		Activity ret = next(my);
		final android.widget.ExpandableListView el = (android.widget.ExpandableListView) ret.findViewById(R.id.list);
		waitFor(() -> el.getExpandableListAdapter().getGroupCount() > 0);
		el.expandGroup(0);
		waitFor(() -> childCount(el, 0) > 0);
		assertTrue(textsOf(child(el, 0, 0)).containsAll(Arrays.asList("海岸纯生啤酒", "20261101", "20箱")));
		clickChild(el, 0, 0);
		Dialog d = dialog();
		((EditText) d.findViewById(R.id.num_b)).setText("2");
		d.findViewById(R.id.sureBtn).performClick();
		ret.findViewById(R.id.submitBtn).performClick();
		Activity sure = next(ret);
		sure.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> dialog() != null && dialog() != d && dialog().isShowing());
		assertTrue(textsOf(dialog().getWindow().getDecorView()).contains("退库成功"));
		List<JsonObject> returns = server.rows("stock_returns");
		assertEquals(1, returns.size());
		JsonObject line = returns.get(0).getAsJsonArray("goods").get(0).getAsJsonObject();
		assertEquals(Arrays.asList("1", "20261101", "24"), Arrays.asList(line.get("goods_id").getAsString(), line.get("goods_batch").getAsString(), line.get("small").getAsString()));
		// one click: everything left on the van goes back too
		((android.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		ret.findViewById(R.id.submitBtnOne).performClick();
		android.app.AlertDialog ask = (android.app.AlertDialog) dialog();
		ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> server.rows("stock_returns").size() == 2);
		assertEquals(4, server.rows("stock_returns").get(1).getAsJsonArray("goods").size());
		assertEquals(240 - 24, server.rows("stock_returns").get(1).getAsJsonArray("goods").get(0).getAsJsonObject().get("small").getAsDouble(), 0.001);
	}

	/** The list of my stock applications shows today's application; opened, it can be cancelled while unapproved. */
	@Test
	public void trackAndCancelStockApplication() throws Exception {
		applyFiveCasesOfJuice();
		Activity my = myStock();
		my.findViewById(R.id.applyorder).performClick();
		Activity list = next(my);
		final ListView lv = (ListView) list.findViewById(R.id.listview);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		assertTrue(row(lv, 0).containsAll(Arrays.asList("单号：SQ" + server.rows("applies").get(0).get("apply_code").getAsString().substring(2), "状态：未审核", "金额：180.00")));
		clickRow(lv, 0);
		Activity detail = next(list);
		final View cancel = detail.findViewById(R.id.btn_stock_cancel);
		waitFor(() -> visibleTexts(detail).contains("清泉橙汁"));
		assertEquals(View.VISIBLE, cancel.getVisibility());
		assertTrue(visibleTexts(detail).containsAll(Arrays.asList("状态：未审核", "清泉橙汁", "5箱")));
		cancel.performClick();
		android.app.AlertDialog ask = (android.app.AlertDialog) dialog();
		ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> cancel.getVisibility() == View.GONE);
		assertTrue(visibleTexts(detail).toString(), visibleTexts(detail).contains("状态：已取消"));
		assertEquals("1", server.rows("applies").get(0).get("is_cancel").getAsString());
	}

	/** Stock rules: an application or a return needs goods; an application beyond the depot's stock is refused in the dialog. */
	@Test
	public void stockApplyAndReturnNeedGoodsWithinStock() throws Exception {
		Activity my = myStock();
		my.findViewById(R.id.applyBtn).performClick();
		Activity apply = next(my);
		apply.findViewById(R.id.submitBtn).performClick();
		assertEquals("请至少选择一件商品", toast());
		apply.findViewById(R.id.iv_addgoods).performClick();
		Activity add = next(apply);
		final ListView lv = (ListView) add.findViewById(R.id.listview);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		clickRow(lv, 5);
		waitFor(() -> dialog() != null && dialog().isShowing());
		Dialog d = dialog();
		d.findViewById(R.id.unit_b).performClick();
		((EditText) d.findViewById(R.id.num)).setText("2");
		d.findViewById(R.id.sureBtn).performClick();
		assertEquals("超出可用库存", toast());
		assertTrue(d.isShowing());
		my.findViewById(R.id.returnBtn).performClick();
		Activity ret = next(my);
		ret.findViewById(R.id.submitBtn).performClick();
		assertEquals("请添加商品", toast());
		assertEquals(0, server.rows("applies").size() + server.rows("stock_returns").size());
	}
}
