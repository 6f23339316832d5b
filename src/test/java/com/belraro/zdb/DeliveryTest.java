package com.belraro.zdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belraro.zdb.view.widget.pull.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Issue 13: the delivery man (role 13): customers, deliveries, returns, debts, review. */
public class DeliveryTest extends AppTest {

	// ---- helpers -------------------------------------------------------------------------------

	/** A list view laid out as on screen, so its rows exist. */
	static <T extends AdapterView<?>> T laidOut(T list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		return list;
	}

	static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
		}
	}

	/** Clicks the row whose texts contain the given text. */
	static void clickRow(AdapterView<?> list, String text) {
		laidOut(list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				int pos = list.getFirstVisiblePosition() + i;
				list.performItemClick(list.getChildAt(i), pos, list.getAdapter().getItemId(pos));
				return;
			}
		}
		throw new AssertionError("no row with " + text + " in " + rows(list));
	}

	static String rows(AdapterView<?> list) {
		laidOut(list);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) sb.append(texts(list.getChildAt(i))).append('\n');
		return sb.toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static View dialogView() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertNotNull(d);
		return d.getWindow().getDecorView();
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	/** Rows of one table of the stand-in's store (read only). */
	@SuppressWarnings("unchecked")
	List<JsonObject> stored(String table) {
		try {
			Field f = server.getClass().getDeclaredField("store");
			f.setAccessible(true);
			Object store = f.get(server);
			Method t = store.getClass().getDeclaredMethod("t", String.class);
			t.setAccessible(true);
			return (List<JsonObject>) t.invoke(store, table);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	JsonObject last(String table) {
		List<JsonObject> l = stored(table);
		return l.get(l.size() - 1);
	}

	/** What another user's app sends to the stand-in (setup: van-sale or presale orders for a shop). */
	JsonObject call(String path, String... kv) {
		try {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < kv.length; i += 2) {
				if (body.length() > 0) body.append('&');
				body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/index.php/Mobile" + path).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = c.getInputStream()) {
				return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static Activity main() {
		Activity main = loginAndLand("deliver", "123456");
		assertEquals("SalePeiMainActivity", main.getClass().getSimpleName());
		return main;
	}

	static ListView shopRows(Activity shopList) {
		PullToRefreshListView p = (PullToRefreshListView) shopList.findViewById(R.id.common_refresh_list);
		return p.getRefreshableView();
	}

	/** Home 我的客户 -> the customer list, loaded. */
	static Activity shopList(Activity main) {
		main.findViewById(R.id.iv_shop).performClick();
		Activity list = next(main);
		assertEquals("ShopListPeiActivity", list.getClass().getSimpleName());
		waitFor(() -> shopRows(list).getAdapter() != null && shopRows(list).getAdapter().getCount() > 0);
		return list;
	}

	/** Customer list -> the named customer's detail (delivery hub). */
	static Activity shopDetail(Activity main, String name) {
		Activity list = shopList(main);
		clickRow(shopRows(list), name);
		Activity detail = next(list);
		assertEquals("ShopDetailPeiActivity", detail.getClass().getSimpleName());
		return detail;
	}

	static Activity menu(Activity detail, String entry) {
		ListView menu = (ListView) detail.findViewById(R.id.menuList);
		clickRow(menu, entry);
		return next(detail);
	}

	static ListView list(Activity a, int id) {
		ListView l = (ListView) a.findViewById(id);
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
		return laidOut(l);
	}

	/** Starts what the host was asked for with startActivityForResult; returns it. */
	static Activity forResult(Activity host) {
		waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		return start(shadowOf(host).peekNextStartedActivityForResult().intent);
	}

	/** Hands a finished child's result back to the host, as the system would. */
	static void giveBack(Activity host, Activity child) {
		assertTrue(child.isFinishing());
		Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** The presale order of 万家福超市, delivered by the app of the delivery man with 40.00 collected (setup). */
	JsonObject delivered() {
		JsonObject r = call("/DeliverOrder/add", "userId", "3", "shopId", "5", "orderId", "1", "orderWay", "1", "money", "40", "goodsList", "[]");
		assertEquals(-1, r.get("error").getAsInt());
		return r;
	}

	/** A depot-out to the delivery van waiting for receipt: applied for and approved by the boss (setup). */
	void stockSent() {
		JsonObject a = call("/CarsaleApply/mApplyAdd", "userId", "3", "goodsList", "[{\"goods_id\":\"4\",\"goods_num_b\":\"2\"}]");
		assertEquals(-1, call("/BossOrder/applyAudit", "orderId", a.get("id").getAsString(), "userId", "5").get("error").getAsInt());
	}

	// ---- jobs ----------------------------------------------------------------------------------

	@Test
	public void d1_dashboard() {
		delivered();
		stockSent();
		Activity main = main();
		waitFor(() -> visibleTexts(main).contains("今日订单(1)"));
		List<String> t = visibleTexts(main);
		assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("配送员:张配送", "80.40", "今日实收40.00元", "今日退货(0)", "今日清欠(0)")));
		// the badge on 要货申请 counts the stock waiting for receipt, and 货车库存 carries it along
		assertTrue(t.toString(), t.contains("1"));
		main.findViewById(R.id.iv_stockapply).performClick();
		Activity stock = next(main);
		assertEquals("MyStoctActivity", stock.getClass().getSimpleName());
		assertTrue(visibleTexts(stock).toString(), visibleTexts(stock).contains("1"));
	}

	@Test
	public void d2_browseCustomers() {
		Activity main = main();
		Activity list = shopList(main);
		assertEquals(6, shopRows(list).getAdapter().getCount());
		// 订单 tab: the shops with an order to deliver
		list.findViewById(R.id.tv_order).performClick();
		assertEquals("万家福超市|南京路120号|", rows(shopRows(list)).trim().replace("||", "|").replace("||", "|"));
		list.findViewById(R.id.tv_all).performClick();
		((EditText) list.findViewById(R.id.et_search)).setText("超市");
		list.findViewById(R.id.iv_search).performClick();
		waitFor(() -> shopRows(list).getAdapter().getCount() == 2);
		String found = rows(shopRows(list));
		assertTrue(found, found.contains("东海超市") && found.contains("万家福超市"));
		((com.belraro.zdb.view.widget.HeaderView) list.findViewById(R.id.header)).getRightPic().performClick();
		Activity map = next(list);
		assertEquals("ShopListInMapActivity", map.getClass().getSimpleName());
		assertEquals(2, map.getIntent().getParcelableArrayListExtra("shop").size());
	}

	@Test
	public void d3_openCustomer() {
		Activity detail = shopDetail(main(), "东海超市");
		ListView menu = (ListView) detail.findViewById(R.id.menuList);
		// 东海超市: 293.00 bought, 100.00 paid; one van-sale order and one return
		waitFor(() -> visibleTexts(detail).contains("欠款：193.00元"));
		String m = rows(menu);
		assertTrue(m, m.contains("车销订单|1|") && m.contains("退货|1|") && m.contains("预售订单|\n"));
		assertTrue(visibleTexts(detail).containsAll(java.util.Arrays.asList("联系人：孙经理", "电话：13700000002", "地址：东海西路25号")));
	}

	@Test
	public void d4_deliverOrder() {
		Activity detail = shopDetail(main(), "万家福超市");
		Activity orders = menu(detail, "预售订单");
		ListView l = list(orders, R.id.shopoutlets_list);
		assertTrue(rows(l), rows(l).contains("总额：80.40"));
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity order = next(orders);
		ListView goods = (ListView) order.findViewById(R.id.listin);
		waitFor(() -> goods.getAdapter().getCount() == 2);
		assertTrue(visibleTexts(order).contains("订单总额:80.40元    确定下单"));
		// the shop takes one case of water instead of two
		clickRow(goods, "清泉矿泉水");
		View edit = dialogView();
		type(edit, R.id.num, "1");
		edit.findViewById(R.id.sureBtn).performClick();
		assertTrue(rows(goods), rows(goods).contains("清泉矿泉水||1箱|22.80|配送中|22.8|"));
		assertTrue(visibleTexts(order).contains("订单总额:57.60元    确定下单"));
		order.findViewById(R.id.btn_stock_apply).performClick();
		View pay = dialogView();
		assertEquals("57.60", ((EditText) pay.findViewById(R.id.money)).getText().toString());
		type(pay, R.id.money, "40");
		pay.findViewById(R.id.sureBtn).performClick();
		Activity print = next(order);
		assertEquals("PrinterActivity", print.getClass().getSimpleName());
		assertEquals("配送成功", toast());
		JsonObject o = last("orders");
		assertEquals("万家福超市", o.get("cust_name").getAsString());
		assertEquals("57.60", o.get("order_total_money").getAsString());
		assertEquals("40.00", o.get("order_real_money").getAsString());
		assertEquals(o.get("order_id").getAsString(), print.getIntent().getStringExtra("orderId"));
		// delivered: the shop has no order left to deliver
		assertEquals("4", stored("yu_orders").get(0).get("order_status").getAsString());
	}

	@Test
	public void d5_shopReturn() {
		Activity detail = shopDetail(main(), "东海超市");
		Activity returns = menu(detail, "退货");
		assertEquals("AddReturnOrderActivity", returns.getClass().getSimpleName());
		ListView l = list(returns, R.id.shopoutlets_list);
		System.out.println("D5 list " + rows(l));
		returns.findViewById(R.id.btn_creat).performClick();
		Activity ret = next(returns);
		ret.findViewById(R.id.addBtn).performClick();
		Activity pick = forResult(ret);
		System.out.println("D5 pick " + pick.getClass().getSimpleName());
		android.widget.ExpandableListView brands = (android.widget.ExpandableListView) pick.findViewById(R.id.list);
		waitFor(() -> brands.getExpandableListAdapter() != null && brands.getExpandableListAdapter().getGroupCount() > 0);
		System.out.println("D5 brands " + rows(brands));
		clickRow(brands, "清泉");
		waitFor(() -> rows(brands).contains("清泉矿泉水"));
		System.out.println("D5 goods " + rows(brands));
		clickRow(brands, "清泉矿泉水");
		Activity qty = forResult(pick);
		ListView prices = list(qty, R.id.listView);
		System.out.println("D5 prices " + rows(prices));
		prices.performItemClick(prices.getChildAt(0), 0, 0);
		View d = dialogView();
		System.out.println("D5 dlg " + texts(d));
		type(d, R.id.num, "2");
		d.findViewById(R.id.sureBtn).performClick();
		qty.findViewById(R.id.submitBtn).performClick();
		giveBack(pick, qty);
		giveBack(ret, pick);
		System.out.println("D5 ret " + visibleTexts(ret));
		ret.findViewById(R.id.submitBtn).performClick();
		View pay = dialogView();
		System.out.println("D5 pay " + texts(pay));
		pay.findViewById(R.id.sureBtn).performClick();
		Activity print = next(ret);
		System.out.println("D5 print " + print.getClass().getSimpleName() + toast() + last("returns"));
	}

	@Test
	public void d5b_confirmAndPayReturn() {
		Activity detail = shopDetail(main(), "东海超市");
		Activity returns = menu(detail, "退货");
		ListView l = list(returns, R.id.shopoutlets_list);
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity r = next(returns);
		waitFor(() -> visibleTexts(r).toString().contains("TH"));
		System.out.println("D5b " + visibleTexts(r));
		r.findViewById(R.id.cancel).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> r.isFinishing());
		System.out.println("D5b " + toast() + stored("returns").get(0));
	}

	@Test
	public void d6_collectShopDebt() {
		Activity detail = shopDetail(main(), "东海超市");
		Activity debts = menu(detail, "欠款");
		ListView l = list(debts, R.id.list);
		System.out.println("D6 list " + rows(l));
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity one = next(debts);
		waitFor(() -> visibleTexts(one).toString().contains("XS"));
		System.out.println("D6 one " + visibleTexts(one));
		one.findViewById(R.id.submitBtn).performClick();
		View d = dialogView();
		type(d, R.id.money, "93");
		d.findViewById(R.id.sureBtn).performClick();
		waitFor(() -> one.isFinishing());
		System.out.println("D6 " + toast() + last("payments"));
	}

	@Test
	public void d7_myOwedOrders() {
		delivered();
		Activity main = main();
		main.findViewById(R.id.iv_sheqian).performClick();
		Activity owed = next(main);
		ListView l = list(owed, R.id.list);
		System.out.println("D7 " + visibleTexts(owed) + rows(l));
	}

	@Test
	public void d8_review() {
		delivered();
		call("/DeliverReturn/add", "staff_id", "3", "cust_id", "2", "total_money", "1.90", "pay_money", "0", "return_way", "1",
				"goodsList", "[{\"goods_id\":\"3\",\"number\":\"2\",\"goods_unit\":\"1\",\"singleprice\":\"0.95\"}]");
		Activity main = main();
		main.findViewById(R.id.sale_home_ll_sheqian).performClick();
		Activity today = next(main);
		ListView l = list(today, R.id.list);
		System.out.println("D8 " + visibleTexts(today) + rows(l));
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity o = next(today);
		waitFor(() -> visibleTexts(o).toString().contains("XS"));
		System.out.println("D8 o " + visibleTexts(o));
		today.findViewById(R.id.tv_return).performClick();
		ListView rl = list(today, R.id.list);
		System.out.println("D8 r " + rows(rl));
	}
}
