package com.belraro.zdb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.belraro.zdb.view.boss.fragment.BossMainFragmentNew;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The boss's dashboard, drill-downs, approvals and finance. */
public class BossReportTest extends BossScreens {

	// A van sale placed through the stand-in shows in the boss's today sales and the grid counters; 今日毛利 is the
	// day's sales less their cost price, net of returns: 50.00 - 36.00 (seed) + 48.00 - 36.00 (van sale) - (3.00 - 1.20)
	@Test
	public void dashboardSumsTodaysSales() throws Exception {
		vanSale();
		vanReturn();
		Activity main = boss();
		waitText(main, "今日销售额");
		waitText(main, "98.00");
		waitText(main, "配送情况");
		waitTodayProfit(main, "24.20");
	}

	/** Waits until the profit card shows the value, then the change against yesterday, this month's profit and its title. */
	static void waitTodayProfit(Activity main, String value) {
		waitFor(() -> texts(main).matches("(.*\\|)?" + java.util.regex.Pattern.quote(value) + "\\|[^|]*\\|本月毛利[^|]*\\|今日毛利(\\|.*)?"));
	}

	/** The number a tile of the home's grid shows (page 0 or 1, tile 0..5); "" before the grids are there. */
	static String tileValue(Activity main, int page, int pos) {
		List<View> grids = all(main.getWindow().getDecorView(), R.id.bossGridMenu);
		if (grids.size() < 2) return "";
		AdapterView<?> grid = (AdapterView<?>) grids.get(page);
		return ((TextView) ((ListAdapter) grid.getAdapter()).getView(pos, null, grid).findViewById(R.id.value)).getText().toString();
	}

	// Each grid counter counts what the list it opens shows for today: 维护门店 the shops visited (two shops, three
	// visits), 入库单 the stock-in orders (none; a return-to-depot application waits), 赊欠情况 today's credit orders.
	@Test
	public void gridCountersCountWhatTheirListsShow() throws Exception {
		creditSale();
		vanReturn();
		String r = post("/CarsaleApply/addCarToDepot", "userId", "1", "companyId", "1", "remark", "退库",
				"goodsList", "[{\"goods_id\":\"3\",\"number\":\"10\",\"goods_unit\":\"1\",\"goods_num\":\"10\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity main = boss();
		waitFor(() -> "2".equals(tileValue(main, 0, 5)) && "1".equals(tileValue(main, 1, 3)));
		assertEquals("0", tileValue(main, 0, 0));
		waitText(tile(main, 0, 5), "2 家");
	}

	// Today's sales by staff, and the goods' gross profit adding up to the 今日毛利 tile: 24.20 (see above) plus a sale
	// of 96.00 at a cost of 72.00 with a free bottle costing 0.60
	@Test
	public void todaySalesByStaffAndGoods() throws Exception {
		vanSale();
		vanReturn();
		freeLineSale();
		Activity main = boss();
		Activity sale = card(main, "今日销售额");
		waitText(sale, "王车销");
		waitText(sale, "194.00");
		waitTodayProfit(main, "47.60");
		Activity profit = card(main, "今日毛利");
		waitText(profit, "海岸纯生啤酒");
		waitText(profit, "今日收益总额47.60元");
	}

	/** A van sale of two cases of beer for 96.00 to shop 1, with a bottle of water free. */
	void freeLineSale() throws Exception {
		String r = post("/CarsaleOrder/add", "userId", "1", "companyId", "1", "shopId", "1", "orderWay", "1", "money", "96.00",
				"orderFrom", "1", "moneyYck", "0", "remark", "",
				"goodsList", "[{\"goods_id\":\"1\",\"number\":\"2\",\"goods_unit\":\"2\",\"singleprice\":\"48.00\",\"cuxiao\":\"0\"}]",
				"cuxiaoList", "[{\"goods_id\":\"3\",\"number\":\"1\",\"goods_unit\":\"1\",\"singleprice\":\"0.95\",\"cuxiao\":\"1\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
	}
	/** A van sale like vanSale() but paid only in part, leaving credit on shop 2. */
	void creditSale() throws Exception {
		String r = post("/CarsaleOrder/add", "userId", "1", "companyId", "1", "shopId", "2", "orderWay", "1", "money", "20.00",
				"orderFrom", "1", "moneyYck", "0", "remark", "",
				"goodsList", "[{\"goods_id\":\"1\",\"number\":\"1\",\"goods_unit\":\"2\",\"singleprice\":\"48.00\",\"cuxiao\":\"0\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
	}

	// Searching the month's receivables, the tapped row opens the debt it shows
	@Test
	public void monthCreditSearchOpensTheShownRow() throws Exception {
		String r = post("/CarsaleOrder/add", "userId", "1", "companyId", "1", "shopId", "3", "orderWay", "1", "money", "0",
				"orderFrom", "1", "moneyYck", "0", "remark", "",
				"goodsList", "[{\"goods_id\":\"1\",\"number\":\"1\",\"goods_unit\":\"2\",\"singleprice\":\"48.00\",\"cuxiao\":\"0\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity cw = finance(boss());
		tapBar(monthBar(cw), 3);
		Activity debts = next(cw);
		waitText(debts, "老王饭店");
		AdapterView<?> list = (AdapterView<?>) debts.findViewById(R.id.list);
		assertFalse(texts(debts), String.valueOf(((com.belraro.zdb.view.boss.activity.BossSheqianActivity.Sheqian) list.getAdapter().getItem(0)).getCust_name()).equals("老王饭店"));
		((TextView) debts.findViewById(R.id.searchBar)).setText("老王");
		clickRow(list, 0);
		assertEquals("老王饭店", next(debts).getIntent().getStringExtra("shop"));
	}

	/** A van return of 2 bottles of water (goods 3) at shop 2, made as chesale. */
	void vanReturn() throws Exception {
		String r = post("/CarsaleReturn/add", "userId", "1", "companyId", "1", "shopId", "2", "orderWay", "1", "remark", "过期",
				"goodsList", "[{\"goods_id\":\"3\",\"number\":\"2\",\"goods_unit\":\"1\",\"singleprice\":\"1.50\",\"cuxiao\":\"0\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
	}

	// Today's credit lists the shop and the amount left unpaid.
	@Test
	public void todayCreditDetails() throws Exception {
		creditSale();
		Activity list = card(boss(), "今日赊账");
		waitText(list, "东海超市");
		waitText(list, "28.0");
	}

	// Today's returns, and a return's goods.
	@Test
	public void todayReturnAndDetail() throws Exception {
		vanReturn();
		Activity list = card(boss(), "今日退货");
		waitText(list, "3.00");
		clickRow((AdapterView<?>) list.findViewById(R.id.returnListView), 0);
		Activity detail = next(list);
		waitText(detail, "东海超市");
		waitText(detail, "矿泉水");
	}

	// Shops not visited for a week (with each staff's last visit), and credit over the limit.
	@Test
	public void shopWarnings() throws Exception {
		Activity main = bossWithStaff();
		main.findViewById(R.id.ll_shop).performClick();
		Activity warn = next(main);
		waitText(warn, "金沙滩烟酒店");
		waitText(warn, "从未拜访");
		AdapterView<?> list = (AdapterView<?>) warn.findViewById(R.id.shopoutlets_list);
		int row = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = ((ListAdapter) list.getAdapter()).getView(i, null, list);
			if (((TextView) v.findViewById(R.id.tv_shop_name)).getText().toString().contains("金沙滩")) row = i;
		}
		clickRow(list, row);
		Activity visits = next(warn);
		waitText(visits, "王车销");
		// the staff choice refetches for another staff member; the level choice answers with its name
		shadowOf(warn).clickMenuItem(R.id.staff);
		choose(1);
		waitText(warn, "小胡同餐馆");
		shadowOf(warn).clickMenuItem(R.id.level);
		choose(2);
		assertEquals("A类", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

		// credit warns once it is 7 days old: the seed's credit of shop 2 is made ten days old
		String tenDaysAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 10 * 86400000L));
		for (com.google.gson.JsonObject o : server.rows("orders")) {
			if ("2".equals(o.get("cust_id").getAsString())) o.addProperty("create_time", tenDaysAgo);
		}
		main.findViewById(R.id.ll_sheqian).performClick();
		Activity credit = next(main);
		waitText(credit, "东海超市");
		waitText(credit, "赊欠超过10天、193.00元预警");
	}

	// Goods short in the depot.
	@Test
	public void stockWarnings() {
		Activity main = boss();
		main.findViewById(R.id.ll_stock).performClick();
		Activity warn = next(main);
		waitText(warn, "香脆花生");
		waitText(warn, "库存过少");
	}

	/** A van-stock application of 2 cases of beer, made as chesale; answers its id. */
	String apply() throws Exception {
		String r = post("/CarsaleApply/mApplyAdd", "userId", "1", "companyId", "1", "remark", "补货",
				"goodsList", "[{\"goods_id\":\"1\",\"number\":\"2\",\"goods_unit\":\"2\",\"goods_num\":\"2\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
		return r.replaceAll(".*\"id\":\"?(\\d+).*", "$1");
	}

	// The stock-out order that an approved application made, and its goods; the stock-in list.
	@Test
	public void depotInAndOutOrders() throws Exception {
		String id = apply();
		String r = post("/BossOrder/applyAudit", "orderId", id, "companyId", "1", "goodsList", "[]");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity main = boss();
		Activity out = tile(main, 0, 1);
		waitText(out, "今日出库单");
		waitText(out, "1单");
		clickRow((AdapterView<?>) out.findViewById(R.id.listview), 0);
		Activity info = next(out);
		waitText(info, "海岸纯生啤酒");
		// 24 bottles at the cost price of 3.00
		waitText(info, "72.00");
		Activity in = tile(main, 0, 0);
		waitText(in, "今日入库单");
	}

	// Today's delivery orders with a detail, and delivery returns.
	@Test
	public void deliveryOrdersAndReturns() throws Exception {
		vanReturn();
		Activity main = boss();
		Activity orders = tile(main, 1, 0);
		waitText(orders, "老王饭店");
		clickRow((AdapterView<?>) orders.findViewById(R.id.listview), 0);
		Activity info = next(orders);
		waitText(info, "海岸纯生啤酒");
		Activity returns = tile(main, 1, 1);
		waitText(returns, "东海超市");
	}

	// Approve one van-stock application and cancel another.
	@Test
	public void approveAndCancelStockApplications() throws Exception {
		apply();
		apply();
		Activity main = boss();
		Activity list = tile(main, 0, 2);
		waitText(list, "王车销");
		AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.listview);
		clickRow(rows, 0);
		Activity sure = next(list);
		waitText(sure, "海岸纯生啤酒");
		sure.findViewById(R.id.audit).performClick();
		waitText(sure, "已审核");
		clickRow(rows, 1);
		Activity other = next(list);
		waitText(other, "海岸纯生啤酒");
		other.findViewById(R.id.cancel).performClick();
		positive();
		waitFor(other::isFinishing);
		String l = post("/BossOrder/applyList", "companyId", "1", "timeWith", "today");
		assertTrue(l, l.contains("\"apply_status\":\"2\"") && l.contains("\"is_cancel\":\"1\""));
	}

	// Approve a return-to-depot application with a quantity the boss edited.
	@Test
	public void approveReturnToDepot() throws Exception {
		String r = post("/CarsaleApply/addCarToDepot", "userId", "1", "companyId", "1", "remark", "退库",
				"goodsList", "[{\"goods_id\":\"3\",\"number\":\"10\",\"goods_unit\":\"1\",\"goods_num\":\"10\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity main = boss();
		Activity list = tile(main, 0, 3);
		waitText(list, "王车销");
		clickRow((AdapterView<?>) list.findViewById(R.id.listview), 0);
		Activity sure = next(list);
		waitText(sure, "矿泉水");
		// the boss takes back 6 of the 10 bottles
		clickRow((AdapterView<?>) sure.findViewById(R.id.list), 0);
		android.app.Dialog edit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((TextView) edit.findViewById(R.id.num)).setText("6");
		edit.findViewById(R.id.sureBtn).performClick();
		sure.findViewById(R.id.audit).performClick();
		waitFor(() -> texts(sure).contains("订单状态") && !texts(sure).contains("未审核"));
		String l = post("/BossOrder/returnStockList", "companyId", "1", "timeWith", "today");
		assertTrue(l, l.contains("\"return_status\":\"3\""));
		assertEquals(6, server.rows("stock_returns").get(0).getAsJsonArray("goods").get(0).getAsJsonObject().get("small").getAsDouble(), 0.001);
	}

	// A return-to-depot application asking more than the van still holds is not sent for approval.
	@Test
	public void returnToDepotOverVanStockIsHeldBack() throws Exception {
		String r = post("/CarsaleApply/addCarToDepot", "userId", "1", "companyId", "1", "remark", "退库",
				"goodsList", "[{\"goods_id\":\"3\",\"number\":\"20\",\"goods_unit\":\"1\",\"goods_num\":\"20\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
		// the van sells some of that water before the boss looks at the application
		r = post("/CarsaleOrder/add", "userId", "1", "companyId", "1", "shopId", "1", "orderWay", "1", "money", "230.00",
				"orderFrom", "1", "moneyYck", "0", "remark", "",
				"goodsList", "[{\"goods_id\":\"3\",\"number\":\"230\",\"goods_unit\":\"1\",\"singleprice\":\"1.00\",\"cuxiao\":\"0\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity list = tile(boss(), 0, 3);
		clickRow((AdapterView<?>) list.findViewById(R.id.listview), 0);
		Activity sure = next(list);
		waitText(sure, "清泉矿泉水");
		sure.findViewById(R.id.audit).performClick();
		assertEquals("清泉矿泉水申请数量大于可用库存", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		String l = post("/BossOrder/returnStockList", "companyId", "1", "timeWith", "today");
		assertTrue(l, l.contains("\"return_status\":\"1\""));
	}

	// Approve a pre-sale order; the list shows the new state when the boss comes back.
	@Test
	public void approvePreOrder() throws Exception {
		String r = post("/PresaleOrder/add", "userId", "2", "companyId", "1", "shopId", "5", "orderWay", "1", "remark", "",
				"goodsList", "[{\"goods_id\":\"3\",\"number\":\"2\",\"goods_unit\":\"2\",\"singleprice\":\"22.80\",\"cuxiao\":\"0\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity main = boss();
		Activity list = tile(main, 1, 5);
		waitText(list, "万家福超市");
		clickRow((AdapterView<?>) list.findViewById(R.id.listview), 0);
		Activity info = next(list);
		waitText(info, "矿泉水");
		info.findViewById(R.id.audit).performClick();
		waitFor(() -> texts(info).contains("订单状态") && !texts(info).contains("未审核"));
		// back on the list, which reloads because the detail flagged it
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
		waitFor(() -> !texts(list).contains("未审核"));
	}

	// Deal counts per staff, down to a sale order.
	@Test
	public void dealCountsPerStaff() throws Exception {
		Activity main = boss();
		Activity deals = tile(main, 0, 4);
		waitText(deals, "王车销");
		clickRow((AdapterView<?>) deals.findViewById(R.id.list), 0);
		Activity orders = next(deals);
		waitText(orders, "老王饭店");
		clickRow((AdapterView<?>) orders.findViewById(R.id.orderListView), 0);
		Activity order = next(orders);
		waitText(order, "海岸纯生啤酒");
	}

	/** Pulls the list up from its bottom as a finger would, past the footer's height. */
	static void pullUp(com.belraro.zdb.view.widget.pull.PullToRefreshListView pull) {
		android.widget.ListView lv = pull.getRefreshableView();
		lv.setSelection(lv.getAdapter().getCount() - 1);
		waitFor(() -> lv.getLastVisiblePosition() == lv.getAdapter().getCount() - 1);
		float x = pull.getWidth() / 2f, y = pull.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, -40}, {MotionEvent.ACTION_MOVE, -600}, {MotionEvent.ACTION_UP, -600}};
		for (int i = 0; i < moves.length; i++) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, moves[i][0], x, y + moves[i][1], 0));
	}

	// Shops maintained per staff; the staff member's visit log comes ten rows a page as the boss pulls up.
	@Test
	public void maintainedShopsPerStaff() throws Exception {
		for (int i = 1; i <= 11; i++) post("/CarsaleShop/shopLogAdd", "userId", "1", "shopId", "1", "content", "巡店" + i);
		Activity main = boss();
		Activity staff = tile(main, 0, 5);
		waitText(staff, "王车销");
		clickRow((AdapterView<?>) staff.findViewById(R.id.list), 0);
		Activity shops = next(staff);
		waitText(shops, "老王饭店");
		shops.findViewById(R.id.tabLog).performClick();
		com.belraro.zdb.view.widget.pull.PullToRefreshListView pull = shops.findViewById(R.id.maintain_list);
		waitFor(() -> pull.getRefreshableView().getAdapter().getCount() == 10);
		pullUp(pull);
		waitFor(() -> pull.getRefreshableView().getAdapter().getCount() == 11);
	}

	// A custom range chosen on the maintained-shops list holds on the staff member's shops: the visit 9 days ago shows.
	@Test
	public void maintainedShopsOfACustomRange() {
		Activity staff = tile(boss(), 0, 5);
		waitText(staff, "王车销");
		((com.belraro.zdb.view.widget.HeaderView) staff.findViewById(R.id.header)).getRightPic().performClick();
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_time).performClick();
		VanSaleAccountsTest.pickDate(9);
		VanSaleAccountsTest.pickDate(0);
		letAnswersArrive();
		clickRow((AdapterView<?>) staff.findViewById(R.id.list), 0);
		waitText(next(staff), "金沙滩烟酒店");
	}

	// Promotion costs of today's sales with promotion goods.
	@Test
	public void promotionCosts() throws Exception {
		String r = post("/CarsaleOrder/add", "userId", "1", "companyId", "1", "shopId", "1", "orderWay", "1", "money", "96.00",
				"orderFrom", "1", "moneyYck", "0", "remark", "",
				"goodsList", "[{\"goods_id\":\"1\",\"number\":\"2\",\"goods_unit\":\"2\",\"singleprice\":\"48.00\",\"cuxiao\":\"0\"}]",
				"cuxiaoList", "[{\"goods_id\":\"3\",\"number\":\"1\",\"goods_unit\":\"1\",\"singleprice\":\"0.95\",\"cuxiao\":\"1\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity cost = tile(boss(), 1, 2);
		waitText(cost, "矿泉水");
	}

	// Credit per staff down to a debt, and returns per staff down to the return order.
	@Test
	public void perStaffCreditAndReturns() throws Exception {
		creditSale();
		vanReturn();
		Activity main = boss();
		Activity credit = tile(main, 1, 3);
		waitText(credit, "王车销");
		clickRow((AdapterView<?>) credit.findViewById(R.id.list), 0);
		Activity orders = next(credit);
		waitText(orders, "东海超市");
		clickRow((AdapterView<?>) orders.findViewById(R.id.orderListView), 0);
		Activity debt = next(orders);
		waitText(debt, "东海超市");
		waitText(debt, "28.00");
		Activity returns = tile(main, 1, 4);
		waitText(returns, "王车销");
		clickRow((AdapterView<?>) returns.findViewById(R.id.list), 0);
		Activity rorders = next(returns);
		waitText(rorders, "东海超市");
		clickRow((AdapterView<?>) rorders.findViewById(R.id.orderListView), 0);
		Activity ret = next(rorders);
		waitText(ret, "矿泉水");
	}

	/** Opens the finance screen from the home button and returns it once this month's bars have loaded. */
	Activity finance(Activity main) {
		main.findViewById(R.id.caiwuInfoBtn).performClick();
		return next(main);
	}

	/** The value bar of the month card on show, once its figures have come. */
	@SuppressWarnings("unchecked")
	static View monthBar(Activity cw) {
		com.belraro.zdb.view.widget.bar.HorizontalValueBar[] bar = new com.belraro.zdb.view.widget.bar.HorizontalValueBar[1];
		waitFor(() -> {
			android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) cw.findViewById(R.id.viewPager);
			android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
			if (f.getView() == null) return false;
			View root = f.getView().findViewById(R.id.valueRoot);
			if (((ViewGroup) root).getChildCount() == 0) return false;
			bar[0] = (com.belraro.zdb.view.widget.bar.HorizontalValueBar) ((ViewGroup) root).getChildAt(0);
			return true;
		});
		// the placeholder bars take no tap: wait for the month's figures, as a user waits for them to show
		waitFor(() -> {
			try {
				java.lang.reflect.Field f = bar[0].getClass().getDeclaredField("score");
				f.setAccessible(true);
				return ((java.util.List<com.belraro.zdb.view.widget.bar.Score>) f.get(bar[0])).get(0).isClick();
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		return bar[0];
	}

	/** A second of looking at the screen: the answers on their way arrive. */
	static void look() {
		final long until = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > until);
	}

	// The finance overview: the sales chart by day, week and month, and this month's totals.
	@Test
	public void financeOverview() throws Exception {
		vanSale();
		Activity cw = finance(boss());
		waitText(cw, "销量");
		// a user looks at each chart before switching to the next
		cw.findViewById(R.id.tv_week).performClick();
		look();
		cw.findViewById(R.id.tv_month).performClick();
		look();
		cw.findViewById(R.id.tv_day).performClick();
		waitText(cw, "排名");
		monthBar(cw);
		// the day chart's last bar is today's sales: the seed's 50.00 and the van sale's 48.00
		View chart = cw.findViewById(R.id.image_view);
		java.lang.reflect.Field f = chart.getClass().getDeclaredField("aniProgress");
		f.setAccessible(true);
		waitFor(() -> {
			try {
				double[] p = (double[]) f.get(chart);
				return p != null && p.length > 0 && Math.abs(p[p.length - 1] - 98.0) < 0.001;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		});
	}

	// The month drill-downs from the finance bars: sales, promotion cost, returns, receivables, profit.
	@Test
	public void financeMonthDrillDowns() throws Exception {
		creditSale();
		vanReturn();
		freeLineSale();
		Activity main = boss();
		Activity cw = finance(main);
		View bar = monthBar(cw);
		tapBar(bar, 0);
		Activity sale = next(cw);
		waitText(sale, "王车销");
		tapBar(bar, 1);
		Activity cx = next(cw);
		waitText(cx, "清泉矿泉水");
		tapBar(bar, 2);
		Activity returns = next(cw);
		waitText(returns, "TH");
		clickRow((AdapterView<?>) returns.findViewById(R.id.returnListView), 0);
		Activity ret = next(returns);
		waitText(ret, "矿泉水");
		tapBar(bar, 3);
		Activity debts = next(cw);
		waitText(debts, "东海超市");
		clickRow((AdapterView<?>) debts.findViewById(R.id.list), 0);
		Activity debt = next(debts);
		waitText(debt, "东海超市");
		tapBar(bar, 4);
		Activity profit = next(cw);
		waitText(profit, "海岸啤酒");
		waitText(profit, "第 1 名");
		// the brands' profit adds up to the bar's, the water's return netted
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("第 \\d+ 名\\|[^|]+\\|([-\\d.]+)").matcher(texts(profit));
		double brands = 0;
		while (m.find()) brands += Double.parseDouble(m.group(1));
		@SuppressWarnings("unchecked")
		List<com.belraro.zdb.view.widget.bar.Score> scores = (List<com.belraro.zdb.view.widget.bar.Score>) VanSaleDayTest.field(bar, "score");
		assertEquals(scores.get(4).getValue(), brands, 0.005);
		clickRow((AdapterView<?>) all(profit.getWindow().getDecorView(), R.id.Boss_pro_listview).get(1), 0);
		Activity brand = next(profit);
		waitText(brand, "共计");
		waitFor(() -> texts(brand).contains("海岸纯生啤酒") || texts(brand).contains("海岸经典啤酒"));
		// a gesture the page takes over (cancelled) opens nothing; a tap on the last row let go
		// just below the bar's edge still opens that row
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_CANCEL, 100, 10, 0));
		assertNull(shadowOf(cw).peekNextStartedActivity());
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_DOWN, 100, bar.getHeight() - 3, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, bar.getHeight() + 3, 0));
		assertEquals(profit.getClass(), next(cw).getClass());
	}
}
