package com.belraro.zdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belraro.zdb.view.sale.activity.CropImageActivity;
import com.belraro.zdb.view.sale.fragment.ShopInMapActivity;
import com.belraro.zdb.view.sale.fragment.ShopListInMapActivity;
import com.belraro.zdb.view.saleyu.SaleYuMainActivity;
import com.belraro.zdb.view.saleyu.activity.ShopDetailYuActivity;
import com.belraro.zdb.view.saleyu.activity.ShopListYuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The presale rep (role 12) takes presale orders and looks after the customers. */
public class PresaleTest extends AppTest {

	/** Logs in as presale; on the cache screen presses 更新 as the user would, and lands on the main screen. */
	static Activity land() {
		Activity current = launch();
		enterLogin(current, "presale", "123456");
		current = next(current);
		if (current.getClass().getSimpleName().equals("UpdateCashActivity")) {
			final View update = current.findViewById(R.id.btn_update);
			waitFor(() -> update.isEnabled());
			update.performClick();
			current = next(current);
		}
		return current;
	}

	static String texts(View v) {
		return PurchaserTest.texts(v);
	}

	/** A call of the stand-in's API as another client would make it; answers the body. */
	String post(String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/index.php/Mobile" + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	/** From the home's 店铺 button to the customer list, distances shown. */
	static Activity shopList(Activity main) {
		// the home fetches the user's customer ids as it opens; a tap before they come lists no customer
		final android.support.v4.app.Fragment home = ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_map);
		waitFor(() -> VanSaleDayTest.field(home, "cust_ids") != null);
		main.findViewById(R.id.btn_shop).performClick();
		Activity list = next(main);
		assertTrue(list instanceof ShopListYuActivity);
		final TextView gps = (TextView) list.findViewById(R.id.gpsType);
		waitFor(() -> gps.getText().toString().startsWith("已定位"));
		return list;
	}

	/** The intent the screen last started for a result (the host's queue, newest first). */
	static Intent lastForResult(Activity a) {
		return shadowOf(a).getNextStartedActivityForResult().intent;
	}

	/** Once the screen has asked for the given screen's result, starts it as the host would; asked[0] gets the intent. */
	static Activity nextForResult(final Activity a, final Class<?> screen, Intent[] asked) {
		waitFor(() -> {
			org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).peekNextStartedActivityForResult();
			return r != null && r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(screen.getName());
		});
		asked[0] = lastForResult(a);
		return start(asked[0]);
	}

	static ListView rows(Activity a) {
		return laidOut((ListView) a.findViewById(R.id.common_refresh_list).findViewById(android.R.id.list));
	}

	/** Opens the customer named on the list. */
	static Activity openShop(Activity list, String name) {
		// the list is sorted again once the position is known: wait until the customer is on it
		waitFor(() -> position(rows(list), name) >= 0);
		ListView lv = rows(list);
		int i = position(lv, name);
		lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
		return next(list);
	}

	/** The list position of the customer's row, -1 when it is not listed. */
	static int position(ListView lv, String name) {
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
			if (texts(lv.getAdapter().getView(i, null, lv)).contains(name)) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void todayTotalAndCount() throws Exception {
		// an order of today, taken on another device: 2 boxes of 海岸纯生啤酒 at 45 for 东海超市
		String r = post("/PresaleOrder/add", "userId=2&shopId=2&orderWay=1&orderFrom=1&remark=&goodsList="
				+ enc("[{\"goods_id\":\"1\",\"number\":\"2\",\"goods_unit\":\"2\",\"singleprice\":\"45\"}]"));
		assertTrue(r, r.contains("\"error\":-1"));
		Activity main = land();
		assertTrue(main instanceof SaleYuMainActivity);
		final TextView total = (TextView) main.findViewById(R.id.tv_m_order);
		waitFor(() -> total.getText().toString().equals("90.00"));
		assertEquals("(1单)", ((TextView) main.findViewById(R.id.tv_order_num)).getText().toString());
	}

	@Test
	public void browseCustomersWithDistanceFilterAndMap() {
		Activity list = shopList(land());
		// presale's customers: 1, 2, 4, 5, 6; the device stands at 海岸便利店
		waitFor(() -> rows(list).getAdapter().getCount() == 5);
		ListView lv = rows(list);
		String all = "";
		for (int i = 0; i < lv.getChildCount(); i++) {
			all += texts(lv.getChildAt(i));
		}
		assertTrue(all, all.contains("海岸便利店|香港中路10号||0米|") && all.contains("东海超市|东海西路25号||803米|")
				&& all.contains("万家福超市|南京路120号||1.293公里|"));
		assertFalse(all, all.contains("老王饭店"));
		((EditText) list.findViewById(R.id.et_search)).setText("东海");
		lv = rows(list);
		assertEquals(1, lv.getAdapter().getCount());
		String one = texts(lv.getChildAt(0));
		assertTrue(one, one.contains("东海超市") && one.contains("米"));
		((com.belraro.zdb.view.widget.HeaderView) list.findViewById(R.id.header)).getRightPic().performClick();
		Activity map = next(list);
		assertTrue(map instanceof ShopListInMapActivity);
		List<android.os.Parcelable> shops = map.getIntent().getParcelableArrayListExtra("shop");
		assertEquals(1, shops.size());
	}

	@Test
	public void openCustomerInfoPhotoAndMap() throws Exception {
		mountStorage();
		Activity detail = openShop(shopList(land()), "东海超市");
		assertTrue(detail instanceof ShopDetailYuActivity);
		final TextView last = (TextView) detail.findViewById(R.id.shopTimeView);
		waitFor(() -> last.getText().toString().startsWith("上次拜访"));
		List<String> seen = visibleTexts(detail);
		assertTrue(seen.toString(), seen.contains("孙经理") && seen.contains("13700000002") && seen.contains("东海西路25号"));

		// the photo: the camera writes its picture where the app asked, the crop screen squares it, the app uploads it
		detail.findViewById(R.id.iv_shoppic).performClick();
		takePhoto(detail);
		waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		String info = post("/PresaleShop/detail", "shopId=2&userId=2");
		assertTrue(info, info.contains("\"head_pic_thumb\":\"2"));

		// the map of a customer with a position
		((com.belraro.zdb.view.widget.HeaderView) detail.findViewById(R.id.header)).getRightPic().performClick();
		Activity map = next(detail);
		assertTrue(map instanceof ShopInMapActivity);
	}

	/** The dialog on top, once it shows. */
	static android.app.Dialog dialog() {
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
				&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		return org.robolectric.shadows.ShadowDialog.getLatestDialog();
	}

	/** A customer's page shows its last visit: 金沙滩烟酒店 was visited 9 days ago and has bought nothing. */
	@Test
	public void customerPageShowsTheLastVisit() {
		Activity detail = openShop(shopList(land()), "金沙滩烟酒店");
		java.util.Calendar day = java.util.Calendar.getInstance();
		day.add(java.util.Calendar.DAY_OF_MONTH, -9);
		String visit = "上次拜访:" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 10:00:00";
		final TextView last = (TextView) detail.findViewById(R.id.shopTimeView);
		waitFor(() -> last.getText().toString().equals(visit));
	}

	/** Taps the list row that shows the text. */
	static void tapRow(ListView lv, String text) {
		laidOut(lv);
		for (int i = 0; i < lv.getChildCount(); i++) {
			if (texts(lv.getChildAt(i)).contains(text)) {
				lv.performItemClick(lv.getChildAt(i), i, i);
				return;
			}
		}
		throw new AssertionError(text + " not in the list");
	}

	@Test
	public void takePresaleOrderWithBundleAndGift() throws Exception {
		Activity detail = openShop(shopList(land()), "东海超市");
		detail.findViewById(R.id.iv_addorder).performClick();
		Activity sure = next(detail);
		assertTrue(sure instanceof com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity);
		sure.findViewById(R.id.iv_addgoods).performClick();
		Intent[] ask = new Intent[1];
		final Activity add = nextForResult(sure, com.belraro.zdb.view.saleyu.activity.GoodsAddYuActivity.class, ask);
		final ListView goods = (ListView) add.findViewById(R.id.listview);
		waitFor(() -> goods.getAdapter().getCount() > 0);

		// 海岸纯生啤酒 comes in a bundle: 2 boxes earn a bottle of 清泉矿泉水
		tapRow(goods, "海岸纯生啤酒");
		android.app.Dialog d = dialog();
		View bundle = d.findViewById(R.id.tv_ac);
		assertEquals(View.VISIBLE, bundle.getVisibility());
		bundle.performClick();
		Intent[] askAc = new Intent[1];
		Activity ac = nextForResult(add, com.belraro.zdb.view.saleyu.activity.AcYuActivity.class, askAc);
		assertTrue(visibleTexts(ac).contains("套餐总数满2件搭配赠品"));
		tapRow((ListView) ac.findViewById(R.id.lv_main), "海岸纯生啤酒");
		d = dialog();
		((EditText) d.findViewById(R.id.num)).setText("2");
		d.findViewById(R.id.sureBtn).performClick();
		ac.findViewById(R.id.btn_add).performClick();
		assertEquals("活动添加成功，可继续添加商品，或直接确定下单", ShadowToast.getTextOfLatestToast());
		shadowOf(add).receiveResult(askAc[0], shadowOf(ac).getResultCode(), shadowOf(ac).getResultIntent());
		waitFor(() -> texts(laidOut(goods)).contains("2箱|12|海岸纯生啤酒|"));

		// and 3 bottles of 清泉橙汁
		tapRow(goods, "清泉橙汁");
		d = dialog();
		((EditText) d.findViewById(R.id.num)).setText("3");
		d.findViewById(R.id.sureBtn).performClick();
		add.findViewById(R.id.tv_sure).performClick();
		shadowOf(sure).receiveResult(ask[0], shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		waitFor(() -> visibleTexts(sure).contains("赠品"));
		String shown = String.join("|", visibleTexts(sure));
		assertTrue(shown, shown.contains("107.40") && shown.contains("清泉橙汁|6|3瓶|5.80")
				&& shown.contains("海岸纯生啤酒|12|2箱|45.00") && shown.contains("清泉矿泉水|24|1瓶|赠品"));

		sure.findViewById(R.id.submitBtn).performClick();
		d = dialog();
		d.findViewById(R.id.sureBtn).performClick();
		waitFor(() -> sure.isFinishing());
		assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
		String today = post("/PresaleSummary/today", "userId=2&timeWith=today");
		assertTrue(today, today.contains("\"cust_name\":\"东海超市\",\"order_status_text\":\"未审核\"")
				&& today.contains("\"order_total_money\":\"107.40\"") && today.contains("\"goods_number\":\"2箱\"")
				&& today.contains("\"goods_number\":\"3瓶\""));
	}

	@Test
	public void reviewOrdersOfAPeriodOpenAndCancel() throws Exception {
		Activity main = land();
		main.findViewById(R.id.sale_home_ll_order).performClick();
		final Activity today = nextLaidOutFirst(main);
		assertTrue(today instanceof com.belraro.zdb.view.saleyu.activity.SaleTodayYuActivity);
		final ListView orders = (ListView) today.findViewById(R.id.list);
		// today's list comes first (a second of looking at it), then the period: yesterday, when presale took
		// an order for 万家福超市
		final long looked = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > looked);
		shadowOf(today).clickMenuItem(R.id.action_history);
		android.app.Dialog d = dialog();
		tapRow((ListView) d.findViewById(R.id.list), "昨日");
		d.findViewById(R.id.sureBtn).performClick();
		waitFor(() -> orders.getAdapter().getCount() == 1);
		assertEquals("昨日预单情况", ((com.belraro.zdb.view.widget.HeaderView) today.findViewById(R.id.header)).getMidTextView().getText().toString());
		tapRow(orders, "万家福超市");
		final Activity detail = next(today);
		assertTrue(detail instanceof com.belraro.zdb.view.saleyu.activity.SaleYuOrderDetailActivitvity);
		waitFor(() -> visibleTexts(detail).contains("订单状态 : 配送中"));
		String shown = String.join("|", visibleTexts(detail));
		assertTrue(shown, shown.contains("店铺名称 : 万家福超市") && shown.contains("店铺地址 : 南京路120号"));

		detail.findViewById(R.id.btn_stock_apply).performClick();
		android.app.AlertDialog ask = (android.app.AlertDialog) dialog();
		ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> detail.isFinishing());
		assertEquals("作废成功", ShadowToast.getTextOfLatestToast());
		String left = post("/PresaleSummary/today", "userId=2&timeWith=yesterday");
		assertFalse(left, left.contains("万家福超市"));
	}

	// A range picked from the header's calendar is what the list shows, though the preset (今日) is sent with it
	@Test
	public void aChosenRangeListsItsOrders() throws Exception {
		Activity main = land();
		main.findViewById(R.id.sale_home_ll_order).performClick();
		final Activity today = nextLaidOutFirst(main);
		final ListView orders = (ListView) today.findViewById(R.id.list);
		BossReportTest.look();
		((com.belraro.zdb.view.widget.HeaderView) today.findViewById(R.id.header)).getRightPic().performClick();
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_time).performClick();
		// yesterday to yesterday, when presale took an order for 万家福超市
		VanSaleAccountsTest.pickDate(1);
		VanSaleAccountsTest.pickDate(1);
		waitFor(() -> orders.getAdapter().getCount() == 1);
		assertTrue(texts(laidOut(orders).getChildAt(0)).contains("万家福超市"));
	}

	@Test
	public void drawerEntriesOpenTheirScreens() {
		Activity main = land();
		ListView menu = laidOut((ListView) main.findViewById(R.id.drawer_menu_list));
		assertEquals(4, menu.getAdapter().getCount());
		String[] screens = {"SaleTodayYuActivity", "SettingActivity", "UpdateCashActivity"};
		for (int i = 0; i < screens.length; i++) {
			menu.performItemClick(menu.getChildAt(i), i, i);
			Intent opened = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
			if (i == 2) {
				assertEquals(2, opened.getIntExtra("role", 0));
				assertEquals(2, opened.getIntExtra("type", 0));
				assertTrue(visibleTexts(start(opened)).contains("更新"));
			}
		}
		menu.performItemClick(menu.getChildAt(3), 3, 3);
		android.app.AlertDialog ask = (android.app.AlertDialog) dialog();
		ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> main.isFinishing());
		assertEquals(com.belraro.zdb.view.common.activity.LogoActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** Plays the camera: writes a picture where the screen asked and hands the result back. */
	static void takePhoto(Activity screen) throws Exception {
		Intent camera = lastForResult(screen);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent[] ask = new Intent[1];
		Activity crop = nextForResult(screen, CropImageActivity.class, ask);
		assertTrue(crop instanceof CropImageActivity);
		crop.findViewById(R.id.sureBtn).performClick();
		shadowOf(screen).receiveResult(ask[0], shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	@Test
	public void addCustomerWithPositionAndPhoto() throws Exception {
		mountStorage();
		Activity main = land();
		main.findViewById(R.id.btn_stock_apply).performClick();
		Intent[] ask = new Intent[1];
		final Activity form = nextForResult(main, com.belraro.zdb.view.saleyu.activity.ShopCreatOrEditYuActivity.class, ask);
		form.findViewById(R.id.iv_addpicture).performClick();
		takePhoto(form);
		((EditText) form.findViewById(R.id.shopNameView)).setText("海滨小卖部");
		((EditText) form.findViewById(R.id.shopBossView)).setText("钱店主");
		((EditText) form.findViewById(R.id.shopTelView)).setText("13700000099");
		((EditText) form.findViewById(R.id.yearsaletext)).setText("20");
		form.findViewById(R.id.selectPositionBtn).performClick();
		Intent[] askPos = new Intent[1];
		Activity pos = nextForResult(form, com.belraro.zdb.view.sale.activity.ShopSelectPositionActivity.class, askPos);
		final TextView addr = (TextView) pos.findViewById(R.id.shopAddrView);
		waitFor(() -> addr.getText().length() > 0);
		((com.belraro.zdb.view.widget.HeaderView) pos.findViewById(R.id.header)).getRightPic().performClick();
		shadowOf(form).receiveResult(askPos[0], shadowOf(pos).getResultCode(), shadowOf(pos).getResultIntent());
		assertEquals("纬度36.067100, 经度120.382600", ((TextView) form.findViewById(R.id.shopAddrView)).getText().toString());
		form.findViewById(R.id.submitBtn).performClick();
		android.app.AlertDialog sure = (android.app.AlertDialog) dialog();
		sure.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> form.isFinishing());
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertTrue(post("/PresaleShop/index", "userId=2&flag=1").contains("\"data\":\"1,2,4,5,6,7\""));
		String added = post("/PresaleShop/detail", "shopId=7&userId=2");
		assertTrue(added, added.matches("(?s).*\"head_pic_thumb\":\"[^\"]+\".*"));
	}

	@Test
	public void fixTheMissingPositionOfACustomer() throws Exception {
		// a customer registered without a position (from another device)
		String r = post("/PresaleShop/addShop", "userId=2&name=" + enc("无址小店") + "&boss=" + enc("冯店主")
				+ "&tel=13700000077&address=&longitude=0&latitude=0");
		assertTrue(r, r.contains("\"error\":-1"));
		Activity detail = openShop(shopList(land()), "无址小店");
		((com.belraro.zdb.view.widget.HeaderView) detail.findViewById(R.id.header)).getRightPic().performClick();
		Intent[] ask = new Intent[1];
		Activity fix = nextForResult(detail, com.belraro.zdb.view.sale.activity.UpdataShopPosActivity.class, ask);
		final TextView addr = (TextView) fix.findViewById(R.id.shopAddrView);
		waitFor(() -> addr.getText().toString().startsWith("纬度"));
		fix.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> fix.isFinishing());
		assertEquals("位置已修正", ShadowToast.getTextOfLatestToast());
		shadowOf(detail).receiveResult(ask[0], shadowOf(fix).getResultCode(), shadowOf(fix).getResultIntent());
		assertEquals("纬度36.067100, 经度120.382600", ((TextView) detail.findViewById(R.id.shopAddrView)).getText().toString());
		// fixed: the header now opens the map
		((com.belraro.zdb.view.widget.HeaderView) detail.findViewById(R.id.header)).getRightPic().performClick();
		assertTrue(next(detail) instanceof ShopInMapActivity);
	}

	@Test
	public void orderRulesEmptyOrderAndBundleShortOfItsTier() throws Exception {
		Activity detail = openShop(shopList(land()), "东海超市");
		detail.findViewById(R.id.iv_addorder).performClick();
		Activity sure = next(detail);
		sure.findViewById(R.id.submitBtn).performClick();
		assertEquals("请至少选择一种商品", ShadowToast.getTextOfLatestToast());
		sure.findViewById(R.id.iv_addgoods).performClick();
		Intent[] ask = new Intent[1];
		final Activity add = nextForResult(sure, com.belraro.zdb.view.saleyu.activity.GoodsAddYuActivity.class, ask);
		final ListView goods = (ListView) add.findViewById(R.id.listview);
		waitFor(() -> goods.getAdapter().getCount() > 0);
		tapRow(goods, "海岸纯生啤酒");
		dialog().findViewById(R.id.tv_ac).performClick();
		Activity ac = nextForResult(add, com.belraro.zdb.view.saleyu.activity.AcYuActivity.class, new Intent[1]);
		ac.findViewById(R.id.btn_add).performClick();
		assertEquals("商品搭配数量未达到活动要求", ShadowToast.getTextOfLatestToast());
		tapRow((ListView) ac.findViewById(R.id.lv_main), "海岸纯生啤酒");
		android.app.Dialog d = dialog();
		((EditText) d.findViewById(R.id.num)).setText("1");
		d.findViewById(R.id.sureBtn).performClick();
		ac.findViewById(R.id.btn_add).performClick();
		assertEquals("商品搭配数量未达到活动要求", ShadowToast.getTextOfLatestToast());
		assertFalse(ac.isFinishing());
	}

	@Test
	public void customerRulesPhotoFirstAndPositionNeeded() throws Exception {
		mountStorage();
		Activity main = land();
		main.findViewById(R.id.btn_stock_apply).performClick();
		final Activity form = nextForResult(main, com.belraro.zdb.view.saleyu.activity.ShopCreatOrEditYuActivity.class, new Intent[1]);
		((EditText) form.findViewById(R.id.shopNameView)).setText("海滨小卖部");
		((EditText) form.findViewById(R.id.shopBossView)).setText("钱店主");
		((EditText) form.findViewById(R.id.shopTelView)).setText("13700000099");
		((EditText) form.findViewById(R.id.yearsaletext)).setText("20");
		form.findViewById(R.id.saveBtn).performClick();
		assertEquals("请上传照片!!!", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.iv_addpicture).performClick();
		takePhoto(form);
		((EditText) form.findViewById(R.id.shopTelView)).setText("1370000");
		form.findViewById(R.id.saveBtn).performClick();
		assertEquals("请正确输入电话号码", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.shopTelView)).setText("13700000099");
		form.findViewById(R.id.saveBtn).performClick();
		assertEquals("请先点击'选择店铺位置'定位店铺经纬度!!!", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void nearbyShopCheckFillsTheForm() throws Exception {
		Activity main = land();
		main.findViewById(R.id.btn_stock_apply).performClick();
		final Activity form = nextForResult(main, com.belraro.zdb.view.saleyu.activity.ShopCreatOrEditYuActivity.class, new Intent[1]);
		// 已有店铺 opens the shops already registered near here
		form.findViewById(R.id.tv_havashop).performClick();
		Intent[] askMap = new Intent[1];
		final Activity near = nextForResult(form, com.belraro.zdb.view.sale.activity.ShopNearInMapActivity.class, askMap);
		final long since = System.currentTimeMillis();
		waitFor(() -> System.currentTimeMillis() - since > 2000);
		near.findViewById(R.id.tv_list).performClick();
		Intent[] askList = new Intent[1];
		Activity list = nextForResult(near, com.belraro.zdb.view.sale.activity.ShopNearListActivity.class, askList);
		ListView rows = laidOut((ListView) list.findViewById(R.id.listview));
		assertTrue(rows.getAdapter().getCount() > 0);
		tapRow(rows, "东海超市");
		shadowOf(near).receiveResult(askList[0], shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertTrue(near.isFinishing());
		shadowOf(form).receiveResult(askMap[0], shadowOf(near).getResultCode(), shadowOf(near).getResultIntent());
		assertEquals("东海超市", ((EditText) form.findViewById(R.id.shopNameView)).getText().toString());
		assertEquals("孙经理", ((EditText) form.findViewById(R.id.shopBossView)).getText().toString());
		assertEquals("13700000002", ((EditText) form.findViewById(R.id.shopTelView)).getText().toString());
	}
}
