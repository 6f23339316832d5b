package com.belraro.zdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.belraro.zdb.view.widget.HeaderView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import javax.imageio.ImageIO;

/** The van-sale (role 23) day: dashboard, sign-in, routes and shops, visits, new customers. */
public class VanSaleDayTest extends AppTest {

	// ---- helpers (the host's and the device's part) ----

	/** Logs in as chesale and follows the app to SaleMainActivity, pressing 更新 on the cache screen. */
	private Activity landVanSale() {
		Activity current = launch();
		enterLogin(current, "chesale", "123456");
		current = next(current);
		while (current.getClass().getSimpleName().equals("UpdateCashActivity")) {
			current.findViewById(R.id.btn_update).performClick();
			current = next(current);
		}
		assertEquals("SaleMainActivity", current.getClass().getSimpleName());
		return current;
	}

	/** The camera app: writes a picture at the path the screen asked for and answers RESULT_OK. */
	private static void camera(Activity activity) {
		IntentForResult asked = asked(activity, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
		Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(new File(out.getPath()));
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
	}

	/** The newest request for a result (startActivityForResult) that matches, waiting until one comes. */
	private static IntentForResult asked(Activity activity, java.util.function.Predicate<Intent> match) {
		final IntentForResult[] found = new IntentForResult[1];
		org.robolectric.shadows.ShadowActivity host = shadowOf(activity);
		waitFor(() -> {
			IntentForResult r;
			while (found[0] == null && (r = host.getNextStartedActivityForResult()) != null) {
				if (r.requestCode >= 0 && match.test(r.intent)) found[0] = r;
			}
			return found[0] != null;
		});
		host.clearNextStartedActivities();
		return found[0];
	}

	static void writePicture(File file) {
		try {
			file.getParentFile().mkdirs();
			BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (x * 4) << 16 | (y * 5) << 8);
			ImageIO.write(img, "jpg", file);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private final java.util.Map<Activity, IntentForResult> pending = new java.util.HashMap<>();

	/** Starts the activity that the given one asked for with startActivityForResult (the host's part). */
	private Activity nextForResult(Activity from) {
		IntentForResult asked = asked(from, i -> i.getComponent() != null);
		Activity child = start(asked.intent);
		pending.put(child, asked);
		return child;
	}

	/** Hands the finished child's result back to the activity that asked for it. */
	private void returnResult(Activity from, Activity child) {
		waitFor(child::isFinishing);
		shadowOf(from).receiveResult(pending.remove(child).intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static void clickItem(AdapterView<?> list, int position) {
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		list.performItemClick(adapter.getView(position, null, list), position, position);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static HeaderView header(Activity a) {
		return (HeaderView) a.findViewById(R.id.header);
	}

	/** Presses the button with the given label on the newest showing alert dialog that has it. */
	private static void press(String label) {
		List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (!(shown.get(i) instanceof AlertDialog) || !shown.get(i).isShowing()) continue;
			AlertDialog d = (AlertDialog) shown.get(i);
			for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
				android.widget.Button b = d.getButton(which);
				if (b != null && label.equals(b.getText().toString())) {
					b.performClick();
					shadowOf(android.os.Looper.getMainLooper()).idle();
					return;
				}
			}
		}
		throw new AssertionError("no dialog button " + label);
	}

	/** The device's storage: a mounted card and a media store (the fresh process is AppTest's). */
	@org.junit.Before
	public void freshDevice() throws Exception {
		mountStorage();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Rows of one table of the stand-in's store (read only). */
	@SuppressWarnings("unchecked")
	private List<JsonObject> rows(String table) {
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

	static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private JsonObject row(String table, String key, String value) {
		for (JsonObject r : rows(table)) if (r.has(key) && value.equals(r.get(key).getAsString())) return r;
		return null;
	}

	/** Home menu 线路 -> route list -> the first route (周一线路: shops 1,2,3) -> its shop list. */
	private Activity openFirstRoute(Activity main) {
		return openRoute(main, 0);
	}

	/** Home menu 线路 -> route list -> the route at the position (0 周一线路, 1 周三线路: shops 4,6) -> its shop list. */
	private Activity openRoute(Activity main, int position) {
		shadowOf(main).clickMenuItem(R.id.action_list);
		Activity lines = next(main);
		assertEquals("ChoeseLineAcitivity", lines.getClass().getSimpleName());
		AdapterView<?> lv = lines.findViewById(R.id.list);
		waitFor(() -> lv.getAdapter().getCount() == 2);
		clickItem(lv, position);
		return next(lines);
	}

	private AdapterView<?> shopList(Activity list) {
		return ((com.belraro.zdb.view.widget.pull.PullToRefreshListView) list.findViewById(R.id.common_refresh_list)).getRefreshableView();
	}

	// ---- jobs ----

	/** Today's dashboard shows the counters the stand-in sums from today's documents (seed: one paid order of 50.00). */
	@Test
	public void dashboardShowsTodaysFigures() {
		Activity main = landVanSale();
		waitFor(() -> text(main, R.id.tv_m_sheqian).length() > 0);
		assertEquals("王车销", text(main, R.id.sale_username));
		assertEquals("50.00", text(main, R.id.tv_m_sheqian));
		assertEquals("0.00", text(main, R.id.tv_order));
		assertEquals("订单0单", text(main, R.id.tv_return_num1));
		assertEquals("0", text(main, R.id.tv_sheqian_num));
		assertEquals("0", text(main, R.id.tv_rep_num));
		assertEquals("0", text(main, R.id.tv_clear_num));
		main.findViewById(R.id.sale_home_ll_sheqian).performClick();
		assertEquals("SaleTodayActivity", next(main).getClass().getSimpleName());
		main.findViewById(R.id.sale_home_ll_clear).performClick();
		assertEquals("SheqianActivity", next(main).getClass().getSimpleName());
	}

	/** Attendance sign-in needs a photo, then sends it with the located address. */
	@Test
	public void signInWithPhotoAndPosition() {
		Activity main = landVanSale();
		main.findViewById(R.id.drawer_sign_btn).performClick();
		Activity sign = next(main);
		waitFor(() -> text(sign, R.id.countView).equals("今日未签到"));
		sign.findViewById(R.id.submitBtn).performClick();
		assertEquals("签到必须照相", toast());
		sign.findViewById(R.id.signPic).performClick();
		camera(sign);
		sign.findViewById(R.id.gpsBtn).performClick();
		waitFor(() -> text(sign, R.id.signAddr).startsWith("纬度36.0671"));
		waitFor(() -> {
			sign.findViewById(R.id.submitBtn).performClick();
			return rows("signins").size() == 1 || !"签到必须照相".equals(toast());
		});
		waitFor(sign::isFinishing);
		assertEquals("签到成功", toast());
		JsonObject s = rows("signins").get(0);
		assertEquals("1", s.get("staff_id").getAsString());
		assertEquals("36.067100", s.get("latitude").getAsString());
		assertTrue(s.get("picture").getAsString().length() > 0);
	}

	/** The route list, a route's shops with their distance, search, the map, and fixing today's route. */
	@Test
	public void routeAndItsShops() {
		Activity main = landVanSale();
		Activity list = openFirstRoute(main);
		assertEquals("ShopListNewActivity", list.getClass().getSimpleName());
		AdapterView<?> lv = shopList(list);
		waitFor(() -> lv.getAdapter().getCount() >= 3 && text(list, R.id.gpsType).startsWith("已定位"));
		List<String> texts = visibleTexts(list);
		assertTrue(texts.contains("海岸便利店"));
		assertTrue(texts.contains("0米"));
		assertTrue(texts.contains("3天未拜访"));
		((EditText) list.findViewById(R.id.et_search)).setText("东海");
		waitFor(() -> visibleTexts(list).toString().contains("东海超市") && !visibleTexts(list).toString().contains("海岸便利店"));
		list.findViewById(R.id.iv_clear).performClick();
		header(list).getRightPic().performClick();
		Activity map = next(list);
		assertEquals("ShopListInMapActivity", map.getClass().getSimpleName());
		assertEquals(3, map.getIntent().getParcelableArrayListExtra("shop").size());
		header(list).getRightText().performClick();
		press("是");
		waitFor(() -> "已设为今日线路".equals(toast()));
		JsonObject line = row("lines", "index", "1");
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), line.get("visit_time").getAsString().substring(0, 10));
	}

	/** On 周三线路, 小胡同餐馆 was never visited. */
	@Test
	public void routeShowsAShopNeverVisited() {
		AdapterView<?> lv = shopList(openRoute(landVanSale(), 1));
		waitFor(() -> VanSaleSellTest.rowOf(lv, "小胡同餐馆") >= 0);
		assertTrue(VanSaleSellTest.textsOf(((ListAdapter) lv.getAdapter()).getView(VanSaleSellTest.rowOf(lv, "小胡同餐馆"), null, lv)).contains("暂无拜访记录"));
	}

	/** A shop's page: its figures, call, shop photo (camera, crop, upload), map and position fix. */
	@Test
	public void shopPage() {
		Activity main = landVanSale();
		Activity list = openFirstRoute(main);
		AdapterView<?> lv = shopList(list);
		waitFor(() -> lv.getAdapter().getCount() >= 3);
		clickItem(lv, 1);
		Activity detail = nextForResult(list);
		assertEquals("ShopDetailActivity", detail.getClass().getSimpleName());
		waitFor(() -> text(detail, R.id.shopXSCreditView).length() > 0);
		assertEquals("孙经理", text(detail, R.id.shopBossView));
		detail.findViewById(R.id.shopTelView).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		while (call != null && call.getAction() == null) call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:13700000002", call.getDataString());
		detail.findViewById(R.id.iv_shoppic).performClick();
		camera(detail);
		Activity crop = nextForResult(detail);
		assertEquals("CropImageActivity", crop.getClass().getSimpleName());
		crop.findViewById(R.id.sureBtn).performClick();
		returnResult(detail, crop);
		waitFor(() -> row("shops", "cust_id", "2").get("head_pic").getAsString().length() > 0);
		header(detail).getRightText().performClick();
		assertEquals("ShopInMapActivity", next(detail).getClass().getSimpleName());
	}

	/** A text note with a reminder alarm (which signs in at the shop), then a voice note, both listed on the shop's notes. */
	@Test
	public void visitNotes() {
		Activity main = landVanSale();
		Activity list = openFirstRoute(main);
		AdapterView<?> lv = shopList(list);
		waitFor(() -> lv.getAdapter().getCount() >= 3);
		clickItem(lv, 0);
		Activity detail = nextForResult(list);
		clickItem((AdapterView<?>) detail.findViewById(R.id.shopGridMenu), 0);
		Activity logs = next(detail);
		assertEquals("ShopLogActivity", logs.getClass().getSimpleName());
		header(logs).getRightPic().performClick();
		View pop = popupWith(R.id.addTextLog);
		pop.findViewById(R.id.addTextLog).performClick();
		Activity add = nextForResult(logs);
		((EditText) add.findViewById(R.id.logView)).setText("明天补货啤酒");
		add.findViewById(R.id.addAlarmBtn).performClick();
		press("确定");
		assertTrue(text(add, R.id.addAlarmBtn).startsWith("已设置提醒"));
		header(add).getRightPic().performClick();
		returnResult(logs, add);
		JsonObject log = row("shop_logs", "content", "明天补货啤酒");
		assertNotNull(log);
		// the first note at a shop not visited today signs the salesperson in there
		waitFor(() -> row("visits", "cust_id", value(log, "cust_id")) != null);
		assertTrue(Long.parseLong(log.get("alarm").getAsString()) > System.currentTimeMillis());
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		boolean armed = false;
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
			armed |= a.getTriggerAtMs() == Long.parseLong(log.get("alarm").getAsString());
		}
		assertTrue(armed);
		waitFor(() -> visibleTexts(logs).toString().contains("明天补货啤酒"));
	}

	/** Logs in, opens the first route and the shop at the given row of its list. */
	private Activity openShop(int row) {
		Activity list = openFirstRoute(landVanSale());
		AdapterView<?> lv = shopList(list);
		waitFor(() -> lv.getAdapter().getCount() >= 3);
		clickItem(lv, row);
		Activity detail = nextForResult(list);
		assertEquals("ShopDetailActivity", detail.getClass().getSimpleName());
		return detail;
	}

	/** A shop without a position opens the position fix, which stores the located point and shows its address. */
	@Test
	public void fixShopPosition() {
		JsonObject shop3 = row("shops", "cust_id", "3");
		shop3.addProperty("longitude", "0");
		shop3.addProperty("dimension", "0");
		Activity detail = openShop(2);
		assertEquals("老王饭店", header(detail).getMidTextView().getText().toString());
		header(detail).getRightText().performClick();
		Activity fix = nextForResult(detail);
		assertEquals("UpdataShopPosActivity", fix.getClass().getSimpleName());
		waitFor(() -> text(fix, R.id.shopAddrView).startsWith("纬度"));
		fix.findViewById(R.id.submitBtn).performClick();
		returnResult(detail, fix);
		assertEquals("36.067100", value(shop3, "dimension"));
		assertEquals("120.382600", value(shop3, "longitude"));
		assertEquals(text(fix, R.id.shopAddrView), value(shop3, "address"));
		assertEquals(value(shop3, "address"), text(detail, R.id.shopAddrView));
		header(detail).getRightText().performClick();
		assertEquals("ShopInMapActivity", next(detail).getClass().getSimpleName());
	}

	private static String value(JsonObject o, String key) {
		return o.get(key).getAsString();
	}

	/** Photograph a display slot (types from the user config) and send it; the stand-in keeps it under the shop. */
	@Test
	public void displayPhoto() {
		Activity detail = openShop(0);
		header(detail).getRightPic().performClick();
		Activity pcl = next(detail);
		assertEquals("PCLActivity", pcl.getClass().getSimpleName());
		AdapterView<?> grid = pcl.findViewById(R.id.gv_parts);
		waitFor(() -> grid.getAdapter().getCount() == 3);
		pcl.findViewById(R.id.submitBtn).performClick();
		assertEquals("请至少添加一张照片", toast());
		clickItem(grid, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		camera(pcl);
		waitFor(() -> {
			pcl.findViewById(R.id.submitBtn).performClick();
			return "已提交，后台上传中...".equals(toast());
		});
		waitFor(() -> rows("display_pics").size() == 1);
		JsonObject pic = rows("display_pics").get(0);
		assertEquals("1", value(pic, "shop_id"));
		assertEquals("2", value(pic, "sdt_id"));
		assertEquals("堆头陈列", value(pic, "sdt_name"));
	}

	/** A new shop customer: position picked on the map, a shop photo (camera, crop), stored by the stand-in. */
	@Test
	public void newShopCustomer() {
		Activity main = landVanSale();
		main.findViewById(R.id.btn_stock_newshop).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.shopBtn).performClick();
		Activity add = next(main);
		assertEquals("ShopCreatOrEditSaleActivity", add.getClass().getSimpleName());
		((EditText) add.findViewById(R.id.shopNameView)).setText("新开便利店");
		((EditText) add.findViewById(R.id.shopBossView)).setText("周老板");
		((EditText) add.findViewById(R.id.shopTelView)).setText("13711112222");
		((EditText) add.findViewById(R.id.codetext)).setText("91370200MA3C");
		add.findViewById(R.id.selectPositionBtn).performClick();
		Activity pos = nextForResult(add);
		assertEquals("ShopSelectPositionActivity", pos.getClass().getSimpleName());
		waitFor(() -> text(pos, R.id.shopAddrView).startsWith("纬度"));
		header(pos).getRightPic().performClick();
		returnResult(add, pos);
		assertTrue(text(add, R.id.shopAddrView).startsWith("纬度"));
		add.findViewById(R.id.iv_addpicture).performClick();
		camera(add);
		Activity crop = nextForResult(add);
		crop.findViewById(R.id.sureBtn).performClick();
		returnResult(add, crop);
		add.findViewById(R.id.submitBtn).performClick();
		waitFor(add::isFinishing);
		JsonObject shop = row("shops", "cust_name", "新开便利店");
		assertEquals("周老板", value(shop, "contact"));
		assertEquals("13711112222", value(shop, "telephone"));
		assertEquals("91370200MA3C", value(shop, "creditcode"));
		assertEquals("1", value(shop, "staff_ids"));
		assertEquals("36.067100", value(shop, "dimension"));
		assertTrue(value(shop, "head_pic").length() > 0);
	}

	/** A new person customer (name, phone, ID card, position). */
	@Test
	public void newPersonCustomer() {
		Activity main = landVanSale();
		main.findViewById(R.id.btn_stock_newshop).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.personBtn).performClick();
		Activity add = next(main);
		assertEquals("ShopCreatOrEditPersonActivity", add.getClass().getSimpleName());
		((EditText) add.findViewById(R.id.shopBossView)).setText("吴女士");
		((EditText) add.findViewById(R.id.shopTelView)).setText("13733334444");
		((EditText) add.findViewById(R.id.mancode)).setText("370202199001011234");
		add.findViewById(R.id.selectPositionBtn).performClick();
		Activity pos = nextForResult(add);
		waitFor(() -> text(pos, R.id.shopAddrView).startsWith("纬度"));
		header(pos).getRightPic().performClick();
		returnResult(add, pos);
		add.findViewById(R.id.submitBtn).performClick();
		waitFor(add::isFinishing);
		JsonObject shop = row("shops", "cust_name", "吴女士");
		assertEquals("370202199001011234", value(shop, "id_card"));
		assertEquals("13733334444", value(shop, "telephone"));
	}

	/** The fields the new-shop screen checks, and the stand-in's refusal of a phone already registered. */
	@Test
	public void newShopRefusals() {
		Activity main = landVanSale();
		main.findViewById(R.id.btn_stock_newshop).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.shopBtn).performClick();
		Activity add = next(main);
		int shops = rows("shops").size();
		add.findViewById(R.id.submitBtn).performClick();
		assertEquals("店铺名称不能为空!!!", toast());
		((EditText) add.findViewById(R.id.shopNameView)).setText("重复电话店");
		((EditText) add.findViewById(R.id.shopBossView)).setText("钱老板");
		((EditText) add.findViewById(R.id.shopTelView)).setText("1370000");
		add.findViewById(R.id.submitBtn).performClick();
		assertEquals("请正确输入电话号码", toast());
		((EditText) add.findViewById(R.id.shopTelView)).setText("13700000001");
		add.findViewById(R.id.submitBtn).performClick();
		assertEquals("请先点击'选择店铺位置'定位店铺经纬度!!!", toast());
		add.findViewById(R.id.selectPositionBtn).performClick();
		Activity pos = nextForResult(add);
		waitFor(() -> text(pos, R.id.shopAddrView).startsWith("纬度"));
		header(pos).getRightPic().performClick();
		returnResult(add, pos);
		add.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> "该电话已登记店铺".equals(toast()));
		assertTrue(!add.isFinishing());
		assertEquals(shops, rows("shops").size());
	}

	/** The home's 采单 button opens presale order taking; the presale home hides 新客户 for the van-sale role. */
	@Test
	public void switchToPresale() {
		Activity main = landVanSale();
		main.findViewById(R.id.btn_stock_caidan).performClick();
		Activity yu = next(main);
		assertEquals("SaleYuMainActivity", yu.getClass().getSimpleName());
		assertEquals(View.GONE, yu.findViewById(R.id.btn_stock_apply).getVisibility());
		waitFor(() -> visibleTexts(yu).contains("王车销"));
	}

	/** Drawer: each entry opens its screen; the GPS alarm armed from the user config uploads the position. */
	@Test
	public void drawerEntriesAndGpsAlarm() {
		Activity main = landVanSale();
		AdapterView<?> drawer = main.findViewById(R.id.drawer_menu_list);
		clickItem(drawer, 3);
		android.app.Dialog offline = ShadowDialog.getLatestDialog();
		assertTrue(offline.isShowing() && offline.findViewById(R.id.tv_address) != null);
		offline.findViewById(R.id.cancelBtn).performClick();
		String[] screens = {"SaleTodayActivity", "SheqianActivity", "MyStoctActivity", null, "SettingActivity", "UpdateCashActivity"};
		for (int i = 0; i < screens.length; i++) {
			if (screens[i] == null) continue;
			clickItem(drawer, i);
			Intent opened = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
			assertEquals(screens[i], start(opened).getClass().getSimpleName());
		}
		assertEquals("10", com.belraro.zdb.util.PreferenceHelper.getString(main, "zdb.pre", "last_upload"));
		AlarmManager am = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
		boolean gps = false;
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
			Intent fired = shadowOf(a.operation).getSavedIntent();
			gps |= "com.belraro.zdb.action.SERVICE_GPS".equals(fired.getAction());
		}
		assertTrue(gps);
		waitFor(() -> row("visits", "latitude", "36.067100") != null);
		assertEquals("1", value(row("visits", "latitude", "36.067100"), "staff_id"));
		clickItem(drawer, 6);
		press("确认");
		assertEquals("LogoActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
		assertTrue(main.isFinishing());
	}

	/** A voice note: hold to record (the microphone is the device's: the test writes what it recorded), send, play it back. */
	@Test
	public void voiceNote() throws Exception {
		Activity detail = openShop(0);
		clickItem((AdapterView<?>) detail.findViewById(R.id.shopGridMenu), 0);
		Activity logs = next(detail);
		header(logs).getRightPic().performClick();
		popupWith(R.id.addRecordLog).findViewById(R.id.addRecordLog).performClick();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		View record = dialog.findViewById(R.id.recordBtn);
		record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
		assertEquals("长度 : 2秒", ((TextView) dialog.findViewById(R.id.state)).getText().toString());
		Object recorder = field(field(shadowOf(record).getOnTouchListener(), "this$0"), "recorder");
		String recording = (String) field(recorder, "recordingPath");
		java.nio.file.Files.write(new File(recording).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
		record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2500, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
		dialog.findViewById(R.id.sureBtn).performClick();
		waitFor(() -> row("shop_logs", "record", "1") != null);
		JsonObject log = row("shop_logs", "record", "1");
		assertEquals("1", value(log, "cust_id"));
		assertTrue(value(log, "file_path").endsWith(".m4a"));
		waitFor(() -> visibleTexts(logs).contains("王车销:"));
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
		AdapterView<?> notes = ((com.belraro.zdb.view.widget.pull.PullToRefreshListView) logs.findViewById(R.id.noteList)).getRefreshableView();
		int header = ((android.widget.ListView) notes).getHeaderViewsCount();
		clickItem(notes, header);
		String played = com.belraro.zdb.IConst.Cache.RECORD + com.belraro.zdb.util.encryption.Md5Encryption.getMD5("1") + File.separator
				+ value(log, "file_path").substring(value(log, "file_path").lastIndexOf('/') + 1);
		waitFor(() -> com.belraro.zdb.record.PlayManager.getInstance(logs).isPlaying(played));
		assertTrue(new File(played).length() > 0);
	}

	/** The offline-map dialog finds the city it is in and downloads its map (on mobile data after a warning). */
	@Test
	public void offlineMapDownload() {
		Activity main = landVanSale();
		AdapterView<?> drawer = main.findViewById(R.id.drawer_menu_list);
		clickItem(drawer, 3);
		android.app.Dialog offline = ShadowDialog.getLatestDialog();
		waitFor(() -> "青岛市".equals(((TextView) offline.findViewById(R.id.tv_address)).getText().toString()));
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
				android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
		offline.findViewById(R.id.sureBtn).performClick();
		press("确认");
		assertEquals("暂停", ((TextView) offline.findViewById(R.id.sureBtn)).getText().toString());
		waitFor(() -> "已安装".equals(((TextView) offline.findViewById(R.id.tv_statu)).getText().toString()));
		assertTrue(!offline.isShowing());
		clickItem(drawer, 3);
		android.app.Dialog again = ShadowDialog.getLatestDialog();
		waitFor(() -> "已下载".equals(((TextView) again.findViewById(R.id.tv_statu)).getText().toString()));
		again.findViewById(R.id.sureBtn).performClick();
		press("确认");
		assertEquals("已经下载过了", toast());
	}

	private static View popupWith(int id) {
		android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
		for (String name : g.getViewRootNames()) {
			View root = g.getRootView(name);
			if (root != null && root.findViewById(id) != null) return root;
		}
		throw new AssertionError("no window with the view");
	}
}
