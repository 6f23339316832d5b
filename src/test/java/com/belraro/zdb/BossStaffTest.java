package com.belraro.zdb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belraro.zdb.db.DBHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The boss's rankings, staff, stock, shops and display records. */
public class BossStaffTest extends BossScreens {

	/** Opens a drawer entry by its position. */
	static Activity drawer(Activity main, int position) {
		AdapterView<?> menu = (AdapterView<?>) main.findViewById(R.id.drawer_menu_list);
		menu.performItemClick(null, position, position);
		return next(main);
	}

	/** The staff sub-menu's button, clicked. */
	static Activity staffMenu(Activity main, int button) {
		Activity staff = drawer(main, 1);
		assertEquals("BossStaffActivity", staff.getClass().getSimpleName());
		staff.findViewById(button).performClick();
		return next(staff);
	}

	/** Answers the two date pickers a ranking screen opens with: today to today. */
	static void pickToday() {
		java.util.List<android.app.Dialog> done = new java.util.ArrayList<>();
		for (int i = 0; i < 2; i++) {
			android.app.Dialog[] picker = new android.app.Dialog[1];
			waitFor(() -> {
				for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
					if (d instanceof com.belraro.zdb.view.widget.MyDatePickerDialog && d.isShowing() && !done.contains(d)) picker[0] = d;
				}
				return picker[0] != null;
			});
			done.add(picker[0]);
			((android.app.AlertDialog) picker[0]).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		}
	}

	// Staff ranked by sales money (finance screen, 排名).
	@Test
	public void staffSalesRanking() throws Exception {
		vanSale();
		Activity main = boss();
		main.findViewById(R.id.caiwuInfoBtn).performClick();
		Activity cw = next(main);
		cw.findViewById(R.id.roleRank).performClick();
		Activity rank = next(cw);
		pickToday();
		waitText(rank, "王车销");
		waitText(rank, "98");
	}

	// Goods ranked by sales (finance screen, 销量).
	@Test
	public void goodsSalesRanking() throws Exception {
		vanSale();
		Activity main = bossWithStaff();
		main.findViewById(R.id.caiwuInfoBtn).performClick();
		Activity cw = next(main);
		cw.findViewById(R.id.saleNum).performClick();
		Activity rank = next(cw);
		pickToday();
		waitText(rank, "海岸纯生啤酒");
	}

	// Staff online and work time.
	@Test
	public void staffOnlineAndWorkTime() {
		Activity online = staffMenu(bossWithStaff(), R.id.boss_staff_online);
		waitText(online, "王车销");
		waitText(online, "李预售");
	}

	// A staff member's shop visits.
	@Test
	public void staffShopVisits() {
		Activity visits = staffMenu(bossWithStaff(), R.id.boss_staff_visit);
		pickToday();
		// the visits load once a staff member is chosen too
		shadowOf(visits).clickMenuItem(R.id.screen);
		choose(0);
		waitText(visits, "老王饭店");
	}

	// The chosen staff member's visit track for today on the map (轨迹 on the visits screen), a stop opened.
	@Test
	public void staffVisitTrackOnMap() {
		Activity visits = staffMenu(bossWithStaff(), R.id.boss_staff_visit);
		pickToday();
		waitFor(() -> DBHelper.getShopListAll() != null && DBHelper.getShopListAll().size() == 6);
		shadowOf(visits).clickMenuItem(R.id.action_map);
		Activity map = next(visits);
		com.amap.api.maps.AMap aMap = ((com.amap.api.maps.MapView) map.findViewById(R.id.mapView)).getMap();
		waitFor(() -> !aMap.getMapScreenMarkers().isEmpty());
		aMap.performMarkerClick(aMap.getMapScreenMarkers().get(0));
		View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("老王饭店", ((android.widget.TextView) pop.findViewById(R.id.shopName)).getText().toString());
		assertEquals("1/" + aMap.getMapScreenMarkers().size(), ((android.widget.TextView) pop.findViewById(R.id.shopIndex)).getText().toString());
	}

	// A staff member's sales by brand and goods.
	@Test
	public void staffSalesByBrand() throws Exception {
		vanSale();
		Activity sale = staffMenu(bossWithStaff(), R.id.boss_staff_sale);
		waitText(sale, "海岸啤酒");
		waitText(sale, "98.00");
	}

	/** Picks a preset from the header's period popup. */
	static void popupPeriod(Activity a, int position) {
		((com.belraro.zdb.view.widget.HeaderView) a.findViewById(R.id.header)).getRightPic().performClick();
		AdapterView<?> grid = (AdapterView<?>) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_lv);
		grid.performItemClick(null, position, position);
	}

	// The menu's 时间 and a staff change after it show the chosen period, as the header's popup does.
	@Test
	public void staffSalesKeepTheChosenPeriod() throws Exception {
		// 李预售 sold yesterday
		vanSale();
		com.google.gson.JsonObject order = server.rows("orders").get(server.rows("orders").size() - 1);
		order.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 86400000L)));
		order.addProperty("staff_id", "2");
		Activity sale = staffMenu(bossWithStaff(), R.id.boss_staff_sale);
		choose(0);
		// the screen's own first load and the staff choice both ask for today: both answered before the period changes
		waitText(sale, "金额：50.00元");
		answered();
		popupPeriod(sale, 3);
		waitText(sale, "金额：207.00元");
		String shown = texts(sale);
		popupPeriod(sale, 0);
		waitText(sale, "金额：50.00元");
		shadowOf(sale).clickMenuItem(R.id.time);
		choose(3);
		waitFor(() -> texts(sale).equals(shown));
		shadowOf(sale).clickMenuItem(R.id.screen);
		choose(1);
		waitText(sale, "金额：48.00元");
		// a refused custom range (today to yesterday) leaves the period the title shows for the next staff change
		((com.belraro.zdb.view.widget.HeaderView) sale.findViewById(R.id.header)).getRightPic().performClick();
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_time).performClick();
		VanSaleAccountsTest.pickDate(0);
		VanSaleAccountsTest.pickDate(1);
		assertEquals("结束时间不能大于开始时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals("昨日销售额", ((com.belraro.zdb.view.widget.HeaderView) sale.findViewById(R.id.header)).getMidTextView().getText().toString());
		shadowOf(sale).clickMenuItem(R.id.screen);
		choose(0);
		waitText(sale, "金额：207.00元");
	}

	// Returns ranked by staff.
	@Test
	public void returnsRankingByStaff() throws Exception {
		String r = post("/CarsaleReturn/add", "userId", "1", "companyId", "1", "shopId", "2", "orderWay", "1", "remark", "过期",
				"goodsList", "[{\"goods_id\":\"3\",\"number\":\"2\",\"goods_unit\":\"1\",\"singleprice\":\"1.50\",\"cuxiao\":\"0\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity rank = staffMenu(bossWithStaff(), R.id.boss_staff_return);
		waitText(rank, "清泉矿泉水");
		waitText(rank, "2瓶");
	}

	// A staff member's performance appraisal.
	@Test
	public void staffPerformance() {
		Activity perf = staffMenu(bossWithStaff(), R.id.boss_staff_performance);
		waitText(perf, "当前选择人员-王车销");
		waitText(perf, "1 单");
	}

	// Staff visit and sales rankings.
	@Test
	public void staffVisitAndSalesRankings() {
		Activity action = staffMenu(bossWithStaff(), R.id.boss_staff_action);
		waitText(action, "在线人数：1");
		android.widget.ExpandableListView visits = (android.widget.ExpandableListView) ((android.support.v4.view.ViewPager) action.findViewById(R.id.viewPager)).getChildAt(0);
		clickRow(visits, 0);
		waitText(action, "王车销");
	}

	// A staff member's van stock.
	@Test
	public void staffVanStock() {
		Activity stock = staffMenu(bossWithStaff(), R.id.boss_staff_stock);
		waitText(stock, "王车销实时车存");
		waitText(stock, "20箱");
	}

	// Depot stock (drawer 库存信息).
	@Test
	public void depotStock() {
		Activity stock = drawer(boss(), 3);
		waitText(stock, "海岸纯生啤酒");
		waitText(stock, "100箱");
	}

	// Shop information: totals, the list with distance and types (东海超市 a 大型超市, one of the app's shop types),
	// a shop's detail, orders and month, the ranking, a new shop in one of the company's districts.
	@Test
	public void shopInformation() {
		Activity main = boss();
		waitFor(() -> DBHelper.getShopListAll() != null && DBHelper.getShopListAll().size() == 6);
		main.findViewById(R.id.shopInfoBtn).performClick();
		Activity info = next(main);
		waitText(info, "门店总数：6");
		info.findViewById(R.id.shopListBtn).performClick();
		Activity list = next(info);
		waitText(list, "海岸便利店");
		waitText(list, "|大型超市|");
		ListView rows = ((com.belraro.zdb.view.widget.pull.PullToRefreshListView) list.findViewById(R.id.common_refresh_list)).getRefreshableView();
		clickRow(rows, rows.getHeaderViewsCount());
		Activity detail = next(list);
		waitText(detail, "海岸便利店");
		detail.findViewById(R.id.cxOrderBtn).performClick();
		Activity orders = next(detail);
		waitText(orders, "车销");
		waitText(orders, "108.00");
		detail.findViewById(R.id.monthBtn).performClick();
		Activity month = next(detail);
		waitText(month, "本月销售总额108.00元");
		info.findViewById(R.id.shopLevelBtn).performClick();
		Activity level = next(info);
		waitText(level, "海岸便利店");
		// a new shop with its position on the map
		list.findViewById(R.id.addShop).performClick();
		Activity add = next(list);
		((android.widget.EditText) add.findViewById(R.id.shopNameView)).setText("海滨小卖部");
		((android.widget.EditText) add.findViewById(R.id.shopBossView)).setText("钱店主");
		((android.widget.EditText) add.findViewById(R.id.shopTelView)).setText("13700000099");
		((android.widget.EditText) add.findViewById(R.id.shopAreaView)).setText("30");
		waitFor(() -> ((android.widget.Spinner) add.findViewById(R.id.disSpinner)).getSelectedItem() != null);
		assertEquals("市南区", ((android.widget.Spinner) add.findViewById(R.id.disSpinner)).getSelectedItem().toString());
		add.findViewById(R.id.selectPositionBtn).performClick();
		android.content.Intent askPos = shadowOf(add).peekNextStartedActivityForResult().intent;
		Activity pos = next(add);
		waitFor(() -> ((android.widget.TextView) pos.findViewById(R.id.shopAddrView)).getText().length() > 0);
		((com.belraro.zdb.view.widget.HeaderView) pos.findViewById(R.id.header)).getRightPic().performClick();
		shadowOf(add).receiveResult(askPos, shadowOf(pos).getResultCode(), shadowOf(pos).getResultIntent());
		add.findViewById(R.id.submitBtn).performClick();
		waitFor(add::isFinishing);
		assertEquals("店铺添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(server.rows("shops").stream().anyMatch(x -> "海滨小卖部".equals(x.get("cust_name").getAsString())
				&& x.get("dimension").getAsDouble() != 0));
	}

	/** Uploads a display photo of shop 2 as chesale (multipart, as the app's upload does). */
	void displayPhoto() throws Exception {
		String b = "----zdbboundary";
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/index.php/Mobile/CarsaleDisplay/addPic").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
		StringBuilder sb = new StringBuilder();
		String[][] fields = {{"userId", "1"}, {"shopId", "2"}, {"typeId", "1"}, {"remark", "冰柜陈列"}};
		for (String[] f : fields) {
			sb.append("--").append(b).append("\r\nContent-Disposition: form-data; name=\"").append(f[0]).append("\"\r\n\r\n").append(f[1]).append("\r\n");
		}
		sb.append("--").append(b).append("\r\nContent-Disposition: form-data; name=\"file0\"; filename=\"p.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n");
		sb.append("--").append(b).append("--\r\n");
		try (OutputStream o = c.getOutputStream()) {
			o.write(sb.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
			String r = s.hasNext() ? s.next() : "";
			assertTrue(r, r.contains("\"error\":-1"));
		}
	}

	// Display photo records (drawer 陈列录), a photo opened full size.
	@Test
	public void displayRecords() throws Exception {
		displayPhoto();
		Activity pcl = drawer(boss(), 0);
		waitText(pcl, "王车销-东海超市");
		View thumb = all(pcl.getWindow().getDecorView(), R.id.item_grida_image).get(0);
		thumb.performClick();
		PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(pop);
		assertFalse(all(pop.getContentView(), R.id.picViewPager).isEmpty());
	}

	// The drawer's entries each open their screen; logging out asks first, then returns to the login.
	@Test
	public void drawerEntries() {
		Activity main = bossWithStaff();
		String[] screens = {"PCLInfoActivity", "BossStaffActivity", "BossCWInfoActivity", "BossStockInfoActivity", "BossShopInfoActivity", "SettingActivity"};
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i], drawer(main, i).getClass().getSimpleName());
		}
		AdapterView<?> menu = (AdapterView<?>) main.findViewById(R.id.drawer_menu_list);
		menu.performItemClick(null, 6, 6);
		positive();
		Activity logo = next(main);
		assertEquals("LogoActivity", logo.getClass().getSimpleName());
	}
}
