package com.belraro.zdb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;

import java.util.List;

import server.VanStore;

/** Van sale (role 23): sell, return, exchange, print, today's review. */
public class VanSaleSellTest extends AppTest {

	/** Lets the requests the screens still have in flight finish against this test's server before it stops. */
	@org.junit.After
	public void settle() {
		settleAll();
	}

	static void settleAll() {
		long end = System.currentTimeMillis() + 600;
		while (System.currentTimeMillis() < end) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Logs in as chesale, picks the first route from the home menu and opens the shop of that name. */
	static Activity openShop(String shopName) {
		Activity main = landAsVanSale();
		shadowOf(main).clickMenuItem(R.id.action_list);
		final Activity lines = next(main);
		final ListView lv = (ListView) lines.findViewById(R.id.list);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		clickRow(lv, 0);
		final Activity list = next(lines);
		final AdapterView<?> shops = (AdapterView<?>) findList(list);
		waitFor(() -> rowOf(shops, shopName) >= 0);
		clickRow(shops, rowOf(shops, shopName));
		return next(list);
	}

	/** Logs in as chesale and follows the app to its main screen, pressing 更新 on the cache screen. */
	static Activity landAsVanSale() {
		Activity current = launch();
		enterLogin(current, "chesale", "123456");
		try {
			current = next(current);
		} catch (AssertionError e) {
			throw new AssertionError("login stuck: " + visibleTexts(current) + " toast=" + toast());
		}
		while (current.getClass().getSimpleName().equals("UpdateCashActivity")) {
			current.findViewById(R.id.btn_update).performClick();
			current = next(current);
		}
		return current;
	}

	static View findList(Activity a) {
		return ((com.belraro.zdb.view.widget.pull.PullToRefreshListView) a.findViewById(R.id.common_refresh_list)).getRefreshableView();
	}

	static int rowOf(AdapterView<?> lv, String text) {
		ListAdapter ad = (ListAdapter) lv.getAdapter();
		if (ad == null) return -1;
		for (int i = 0; i < ad.getCount(); i++) {
			View v = ad.getView(i, null, lv);
			if (textsOf(v).contains(text)) return i;
		}
		return -1;
	}

	static List<String> textsOf(View v) {
		List<String> out = new java.util.ArrayList<>();
		walk(v, out);
		return out;
	}

	private static void walk(View v, List<String> out) {
		if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString().trim());
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), out);
		}
	}

	static void clickRow(AdapterView<?> lv, int pos) {
		View v = lv.getAdapter().getView(pos, null, lv);
		lv.performItemClick(v, pos, lv.getAdapter().getItemId(pos));
	}

	/** The child row view (listeners bound) of an expandable list. */
	static View child(android.widget.ExpandableListView lv, int g, int c) {
		return lv.getExpandableListAdapter().getChildView(g, c, false, null, lv);
	}

	static int childCount(android.widget.ExpandableListView lv, int g) {
		android.widget.ExpandableListAdapter ad = lv.getExpandableListAdapter();
		return ad.getGroupCount() > g ? ad.getChildrenCount(g) : 0;
	}

	static android.app.Dialog dialog() {
		return org.robolectric.shadows.ShadowDialog.getLatestDialog();
	}

	static String toast() {
		return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
	}

	private static boolean clickAgain(View btn) {
		org.robolectric.shadows.ShadowToast.reset();
		btn.performClick();
		return false;
	}

	/** Connects the printer screen to a paired stand-in printer through PrinterDeviceActivity and prints; returns the paper. */
	static String print(Activity printer, int printBtn) throws Exception {
		android.bluetooth.BluetoothAdapter bt = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
		shadowOf(bt).setEnabled(true);
		android.bluetooth.BluetoothDevice dev = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(dev).setName("POS58");
		shadowOf(bt).setBondedDevices(new java.util.HashSet<>(java.util.Arrays.asList(dev)));
		printer.findViewById(R.id.connectBtn).performClick();
		Activity devices = next(printer);
		ListView lv = (ListView) devices.findViewById(R.id.deviceList);
		assertEquals(1, lv.getAdapter().getCount());
		clickRow(lv, 0);
		assertTrue(devices.isFinishing());
		shadowOf(printer).receiveResult(devices.getIntent(), shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
		final View btn = printer.findViewById(printBtn);
		waitFor(btn::isEnabled);
		// as a user waits for the document to show before printing it
		if (printer instanceof com.belraro.zdb.print.PrinterActivity || printer instanceof com.belraro.zdb.print.PrinterRrPOrderActivity) try {
			final java.lang.reflect.Field doc = printer.getClass().getDeclaredField("data");
			doc.setAccessible(true);
			waitFor(() -> {
				try {
					return doc.get(printer) != null;
				} catch (IllegalAccessException e) {
					throw new AssertionError(e);
				}
			});
		} catch (NoSuchFieldException ignored) {
		}
		java.io.File out = new java.io.File(printer.getFilesDir(), "printer/output.txt");
		out.delete();
		btn.performClick();
		try {
			// a user presses print again while the screen says its data is still loading
			waitFor(() -> out.exists() || "加载订单数据中请稍后...".equals(toast()) && clickAgain(btn));
			waitFor(out::exists);
		} catch (AssertionError e) {
			throw new AssertionError("nothing printed; toast=" + toast() + " screen=" + visibleTexts(printer));
		}
		return new String(java.nio.file.Files.readAllBytes(out.toPath()), "UTF-8");
	}

	/** Shows the scan screen a Code 128 barcode of the text, as one camera frame (luminance plane). */
	static void scanCode(com.belraro.zdb.view.sale.activity.ScanActivity scan, String code) throws Exception {
		com.google.zxing.common.BitMatrix m = new com.google.zxing.MultiFormatWriter().encode(code, com.google.zxing.BarcodeFormat.CODE_128, 400, 80);
		byte[] frame = new byte[m.getWidth() * m.getHeight()];
		for (int y = 0; y < m.getHeight(); y++) {
			for (int x = 0; x < m.getWidth(); x++) {
				frame[y * m.getWidth() + x] = (byte) (m.get(x, y) ? 0 : 255);
			}
		}
		assertTrue(scan.decodeYuv(frame, m.getWidth(), m.getHeight()));
	}

	static void addFirstChild(final android.widget.ExpandableListView lv, int group) {
		waitFor(() -> childCount(lv, group) > 0);
		child(lv, group, 0).findViewById(R.id.addBtn).performClick();
	}

	/** Opens the goods picker from the sale screen's add button, adds one of the group's first goods and hands it back. */
	static void pickFirstOf(Activity sale, int addButton, int group) {
		sale.findViewById(addButton).performClick();
		Activity pick = next(sale);
		final android.widget.ExpandableListView pl = (android.widget.ExpandableListView) pick.findViewById(R.id.list);
		waitFor(() -> pl.getExpandableListAdapter().getGroupCount() == 3);
		pl.expandGroup(group);
		addFirstChild(pl, group);
		pick.findViewById(R.id.submitBtn).performClick();
		handBack(sale, pick);
	}

	/**
	 * At 东海超市 (price type 1) sells 2 cases of beer picked by brand, 1 case of water found by scanning its code,
	 * 1 bag of chips found by search, gives a case of classic beer (promotion), a case of water (prize) and a bag of chips (display)
	 * for free, takes 100.00 cash of the 117.10 due and prints the receipt.
	 */
	@Test
	public void sellToShopAndPrintReceipt() throws Exception {
		Activity shop = openShop("东海超市");
		clickRow((AdapterView<?>) shop.findViewById(R.id.shopGridMenu), 1);
		Activity sale = next(shop);
		final android.widget.ExpandableListView goods = (android.widget.ExpandableListView) sale.findViewById(R.id.list);
		waitFor(() -> goods.getExpandableListAdapter().getGroupCount() == 3);
		// by brand: 海岸啤酒 / 海岸纯生啤酒, twice +
		goods.expandGroup(0);
		addFirstChild(goods, 0);
		child(goods, 0, 0).findViewById(R.id.addBtn).performClick();
		// by scan: 清泉矿泉水's bottle code
		sale.findViewById(R.id.iv_scan).performClick();
		Activity scan = next(sale);
		scanCode((com.belraro.zdb.view.sale.activity.ScanActivity) scan, "6900000000031");
		shadowOf(sale).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
		waitFor(() -> goods.getExpandableListAdapter().getGroupCount() == 1 && childCount(goods, 0) == 1);
		assertTrue(textsOf(child(goods, 0, 0)).contains("清泉矿泉水"));
		addFirstChild(goods, 0);
		// by search: 薯片
		((android.widget.EditText) sale.findViewById(R.id.et_search)).setText("薯片");
		sale.findViewById(R.id.iv_search).performClick();
		waitFor(() -> childCount(goods, 0) == 1 && textsOf(child(goods, 0, 0)).contains("香脆薯片"));
		addFirstChild(goods, 0);
		// promotion: 海岸经典啤酒 through the goods picker
		sale.findViewById(R.id.addCxpBtn).performClick();
		Activity pick = next(sale);
		final android.widget.ExpandableListView pl = (android.widget.ExpandableListView) pick.findViewById(R.id.list);
		waitFor(() -> pl.getExpandableListAdapter().getGroupCount() == 3);
		pl.expandGroup(0);
		waitFor(() -> childCount(pl, 0) == 2);
		child(pl, 0, 1).findViewById(R.id.addBtn).performClick();
		pick.findViewById(R.id.submitBtn).performClick();
		shadowOf(sale).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
		// prize (兑奖品) 清泉矿泉水 and display (陈列品) 香脆薯片, through the same picker
		pickFirstOf(sale, R.id.addDjpBtn, 1);
		pickFirstOf(sale, R.id.addClpBtn, 2);

		sale.findViewById(R.id.submitBtn).performClick();
		Activity sure = next(sale);
		waitFor(() -> visibleTexts(sure).contains("海岸经典啤酒"));
		sure.findViewById(R.id.submitBtn).performClick();
		android.app.Dialog pay = dialog();
		assertTrue(textsOf(pay.getWindow().getDecorView()).contains("订单总额：117.10元"));
		((android.widget.EditText) pay.findViewById(R.id.money)).setText("100");
		pay.findViewById(R.id.sureBtn).performClick();
		Activity printer = next(sure);
		List<com.google.gson.JsonObject> orders = server.rows("orders");
		com.google.gson.JsonObject order = orders.get(orders.size() - 1);
		assertEquals("2", order.get("cust_id").getAsString());
		assertEquals("117.10", order.get("order_total_money").getAsString());
		assertEquals(240 - 24, VanStore.stock(server, "car:1", "1"), 0.001);
		assertEquals(6, order.getAsJsonArray("goods").size());
		assertEquals(240 - 48, VanStore.stock(server, "car:1", "3"), 0.001);
		String paper = print(printer, R.id.printBtn);
		assertTrue(paper, paper.contains("客户：东海超市"));
		assertTrue(paper, paper.contains("海岸纯生啤酒\n       2箱      45.00      90.00"));
		assertTrue(paper, paper.contains("海岸经典啤酒\n       1箱       0.00       0.00\n清泉矿泉水\n       1箱       0.00       0.00\n香脆薯片\n       1袋       0.00       0.00"));
		assertTrue(paper, paper.contains("应收:117.10元\n实收:100.00元\n欠款:17.10元\n支付方式：现金"));
	}

	/** Clicks child c of group g of an expanded expandable list as a user taps the row. */
	static void clickChild(android.widget.ExpandableListView lv, int g, int c) {
		int flat = lv.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(g, c));
		lv.performItemClick(child(lv, g, c), flat, 0);
	}

	@SuppressWarnings("unchecked")
	static <T extends android.support.v4.app.Fragment> T fragment(Activity a, Class<T> cls) {
		for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
			if (cls.isInstance(f)) return (T) f;
		}
		throw new AssertionError("no " + cls.getSimpleName());
	}

	/** On the return page's 添加: the shop's first goods bought, one added at the first price it paid; back on the page. Gives that price row's texts as offered. */
	static List<String> addBoughtGoods(Activity home, View page) {
		page.findViewById(R.id.addBtn).performClick();
		Activity pick = next(home);
		final android.widget.ExpandableListView pl = (android.widget.ExpandableListView) pick.findViewById(R.id.list);
		waitFor(() -> pl.getExpandableListAdapter().getGroupCount() > 0);
		pl.expandGroup(0);
		waitFor(() -> childCount(pl, 0) == 1);
		clickChild(pl, 0, 0);
		Activity prices = next(pick);
		ListView rows = (ListView) prices.findViewById(R.id.listView);
		List<String> offered = textsOf(rows.getAdapter().getView(0, null, rows));
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.addBtn).performClick();
		prices.findViewById(R.id.submitBtn).performClick();
		handBack(pick, prices);
		handBack(home, pick);
		return offered;
	}

	/** Hands back the result of a finished activity to the one that started it for a result. */
	static void handBack(Activity to, Activity finished) {
		assertTrue(finished.isFinishing());
		shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	/** 东海超市 (owing 193.00) returns 1 case of 海岸经典啤酒 it bought at 69.00, offset against its debt, and the return is printed. */
	@Test
	public void takeReturnAgainstDebtAndPrint() throws Exception {
		Activity shop = openShop("东海超市");
		clickRow((AdapterView<?>) shop.findViewById(R.id.shopGridMenu), 2);
		Activity home = next(shop);
		View page = fragment(home, com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.class).getView();
		// one price the shop bought at, with what is still returnable
		assertEquals(java.util.Arrays.asList("0", "3箱", "69.00"), addBoughtGoods(home, page));
		assertTrue(textsOf(page).contains("69.00"));
		page.findViewById(R.id.submitBtn).performClick();
		android.app.Dialog way = dialog();
		ListView ways = (ListView) way.findViewById(R.id.list);
		assertTrue(textsOf(ways.getAdapter().getView(1, null, ways)).contains("冲抵欠款(193.00元)"));
		clickRow(ways, 1);
		way.findViewById(R.id.sureBtn).performClick();
		Activity printer = next(home);
		List<com.google.gson.JsonObject> returns = server.rows("returns");
		assertEquals("2", returns.get(returns.size() - 1).get("return_way").getAsString());
		assertEquals(193 - 69, VanStore.debt(server, "2"), 0.001);
		assertEquals(240 + 24, VanStore.stock(server, "car:1", "2"), 0.001);
		String paper = print(printer, R.id.printBtn);
		assertTrue(paper, paper.contains("退货产品 :\n海岸经典啤酒\n       1箱      69.00      69.00"));
		assertTrue(paper, paper.contains("订单小计:69.00元\n实退金额:69.00元"));
	}

	/**
	 * 东海超市 hands back 1 case of 海岸经典啤酒 and takes the same goods from the van's batch (同品调换) and 1 case
	 * of 海岸纯生啤酒 picked with 调出产品, whose row carries the van's batch; printed.
	 */
	@Test
	public void exchangeGoodsAndPrint() throws Exception {
		Activity shop = openShop("东海超市");
		clickRow((AdapterView<?>) shop.findViewById(R.id.shopGridMenu), 2);
		Activity home = next(shop);
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) home.findViewById(R.id.viewPager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("调换货", pager.getAdapter().getPageTitle(1).toString());
		pager.setCurrentItem(1);
		View page = fragment(home, com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.class).getView();
		addBoughtGoods(home, page);
		page.findViewById(R.id.addBtn_replace_tp).performClick();
		ListView out = (ListView) page.findViewById(R.id.list_replace);
		clickRow(out, 0);
		final android.app.Dialog batch = dialog();
		final android.widget.Spinner sp = (android.widget.Spinner) batch.findViewById(R.id.spinner);
		waitFor(() -> sp.getAdapter() != null && sp.getAdapter().getCount() == 2);
		sp.setSelection(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		batch.findViewById(R.id.sureBtn).performClick();
		pickFirstOf(home, R.id.addBtn_replace, 0);
		page.findViewById(R.id.submitBtn).performClick();
		android.app.Dialog pay = dialog();
		pay.findViewById(R.id.sureBtn).performClick();
		Activity printer = next(home);
		List<com.google.gson.JsonObject> changes = server.rows("changes");
		com.google.gson.JsonObject change = changes.get(changes.size() - 1);
		assertEquals("69.00", change.get("money_goods_in").getAsString());
		assertEquals("20261105", change.getAsJsonArray("goods_out").get(0).getAsJsonObject().get("goods_batch").getAsString());
		assertEquals("20261101", change.getAsJsonArray("goods_out").get(1).getAsJsonObject().get("goods_batch").getAsString());
		assertEquals(240, VanStore.stock(server, "car:1", "2"), 0.001);
		assertEquals(240 - 12, VanStore.stock(server, "car:1", "1"), 0.001);
		String paper = print(printer, R.id.printBtn);
		assertTrue(paper, paper.contains("单号：   " + change.get("change_code").getAsString()));
		assertTrue(paper, paper.contains("换回产品\n海岸经典啤酒\n       1箱      69.00      69.00"));
		assertTrue(paper, paper.contains("调出产品\n海岸经典啤酒\n       1箱      69.00      69.00\n海岸纯生啤酒\n       1箱      45.00      45.00"));
	}

	/** Prints 老王饭店's summary of today (its sale of 1 case of 海岸纯生啤酒 at 50.00 this morning). */
	@Test
	public void printShopDailySummary() throws Exception {
		Activity shop = openShop("老王饭店");
		shop.findViewById(R.id.shopDetail_peinter_btn).performClick();
		Activity printer = next(shop);
		String paper = print(printer, R.id.printBtn);
		assertTrue(paper, paper.contains("客户：老王饭店"));
		assertTrue(paper, paper.contains("销售产品\n海岸纯生啤酒\n       1.00箱   50.00      50.00"));
		assertTrue(paper, paper.contains("订单总额：50.00元\n订单实收：50.00元\n赊欠：0.00元"));
		assertTrue(paper, paper.contains("陈列兑付金额：0.00元"));
		assertTrue(paper, paper.contains("今日结算：50.00元"));
	}

	/** From the drawer's 销售, today's sales list shows this morning's sale to 老王饭店; opened and reprinted. */
	@Test
	public void reviewTodaysSalesAndReprint() throws Exception {
		Activity main = landAsVanSale();
		clickRow((AdapterView<?>) main.findViewById(R.id.drawer_menu_list), 0);
		Activity today = next(main);
		final ListView orders = (ListView) fragment(today, com.belraro.zdb.view.sale.fragment.SaleTodayOrderFragment.class).getView().findViewById(R.id.list);
		waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 0);
		assertEquals(1, orders.getAdapter().getCount());
		assertTrue(textsOf(orders.getAdapter().getView(0, null, orders)).containsAll(java.util.Arrays.asList("老王饭店", "金额：50.00")));
		assertTrue(visibleTexts(today).contains("应收合计：50.00元"));
		clickRow(orders, 0);
		Activity detail = next(today);
		waitFor(() -> visibleTexts(detail).contains("海岸纯生啤酒"));
		detail.findViewById(R.id.btnprint).performClick();
		Activity printer = next(detail);
		String paper = print(printer, R.id.printBtn);
		assertTrue(paper, paper.contains("客户：老王饭店"));
		assertTrue(paper, paper.contains("海岸纯生啤酒\n       1箱      50.00      50.00"));
	}

	/** Yesterday's sales (the header's period choice) show each order's paid, owed and commission, its lines their commission. */
	@Test
	public void reviewShowsPaidOwedAndCommission() {
		Activity main = landAsVanSale();
		clickRow((AdapterView<?>) main.findViewById(R.id.drawer_menu_list), 0);
		Activity today = next(main);
		final ListView orders = (ListView) fragment(today, com.belraro.zdb.view.sale.fragment.SaleTodayOrderFragment.class).getView().findViewById(R.id.list);
		// today's list first, then the period: 昨日
		waitFor(() -> rowOf(orders, "老王饭店") >= 0);
		((com.belraro.zdb.view.widget.HeaderView) today.findViewById(R.id.header)).getRightPic().performClick();
		android.app.Dialog periods = dialog();
		clickRow((ListView) periods.findViewById(R.id.list), 3);
		periods.findViewById(R.id.sureBtn).performClick();
		waitFor(() -> rowOf(orders, "东海超市") >= 0);
		assertTrue(textsOf(orders.getAdapter().getView(0, null, orders)).containsAll(java.util.Arrays.asList("实收：100.00", "赊欠：193.00", "提成：11.20")));
		clickRow(orders, 0);
		Activity detail = next(today);
		waitFor(() -> visibleTexts(detail).contains("海岸经典啤酒"));
		// 3 cases of 24 bottles at 0.10, 1 case of 20 bags at 0.20
		assertTrue(visibleTexts(detail).containsAll(java.util.Arrays.asList("7.20", "4.00")));
	}

	/** Sale rules: the cash taken may not exceed what is due; the server refuses a sale the van can no longer cover. */
	@Test
	public void saleRefusedOverpaidOrShortOfVanStock() throws Exception {
		Activity shop = openShop("东海超市");
		clickRow((AdapterView<?>) shop.findViewById(R.id.shopGridMenu), 1);
		Activity sale = next(shop);
		final android.widget.ExpandableListView goods = (android.widget.ExpandableListView) sale.findViewById(R.id.list);
		waitFor(() -> goods.getExpandableListAdapter().getGroupCount() == 3);
		goods.expandGroup(0);
		addFirstChild(goods, 0);
		sale.findViewById(R.id.submitBtn).performClick();
		Activity sure = next(sale);
		sure.findViewById(R.id.submitBtn).performClick();
		android.app.Dialog pay = dialog();
		((android.widget.EditText) pay.findViewById(R.id.money)).setText(".");
		pay.findViewById(R.id.sureBtn).performClick();
		assertEquals("实收金额不能为空", toast());
		((android.widget.EditText) pay.findViewById(R.id.money)).setText("45.01");
		pay.findViewById(R.id.sureBtn).performClick();
		assertEquals("实收金额不能大于应收金额", toast());
		assertTrue(pay.isShowing());
		// meanwhile the van's beer went elsewhere
		VanStore.take(server, "car:1", "1", 240);
		((android.widget.EditText) pay.findViewById(R.id.money)).setText("45.00");
		pay.findViewById(R.id.sureBtn).performClick();
		waitFor(() -> "海岸纯生啤酒 车存不足".equals(toast()));
		assertFalse(sure.isFinishing());
		assertEquals(3, server.rows("orders").size());
	}

	/** Return and exchange rules: nothing to submit without goods; an exchange needs a batch for what goes out. */
	@Test
	public void returnAndExchangeNeedGoodsAndBatch() throws Exception {
		Activity shop = openShop("东海超市");
		clickRow((AdapterView<?>) shop.findViewById(R.id.shopGridMenu), 2);
		Activity home = next(shop);
		fragment(home, com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.class).getView().findViewById(R.id.submitBtn).performClick();
		assertEquals("您还没有添加要退货的产品!", toast());
		View page = fragment(home, com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.class).getView();
		page.findViewById(R.id.submitBtn).performClick();
		assertEquals("请添加要调换的产品!", toast());
		addBoughtGoods(home, page);
		page.findViewById(R.id.addBtn_replace_tp).performClick();
		page.findViewById(R.id.submitBtn).performClick();
		assertEquals("还有商品未选择批号", toast());
		assertEquals(0, server.rows("changes").size());
	}
}
