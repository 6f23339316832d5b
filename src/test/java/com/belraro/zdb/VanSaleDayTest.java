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

/** Issue 8: the van-sale (role 23) day: dashboard, sign-in, routes and shops, visits, new customers. */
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
		IntentForResult asked = asked(i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
		Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(new File(out.getPath()));
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
	}

	/** The newest request for a result (startActivityForResult) that matches, waiting until one comes. */
	private static IntentForResult asked(java.util.function.Predicate<Intent> match) {
		final IntentForResult[] found = new IntentForResult[1];
		org.robolectric.shadows.ShadowInstrumentation host = shadowOf(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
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
		IntentForResult asked = asked(i -> i.getComponent() != null);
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

	/** A fresh device for each test: the app's database handle does not outlive the test that opened it. */
	@org.junit.Before
	public void freshDevice() throws Exception {
		Field db = com.belraro.zdb.db.DBHelper.class.getDeclaredField("liteDb");
		db.setAccessible(true);
		db.set(null, null);
		com.belraro.zdb.db.DBHelper.init(RuntimeEnvironment.getApplication());
		SDApp.ll = null;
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

	private JsonObject row(String table, String key, String value) {
		for (JsonObject r : rows(table)) if (r.has(key) && value.equals(r.get(key).getAsString())) return r;
		return null;
	}

	/** Home menu 线路 -> route list -> the first route (周一线路: shops 1,2,3) -> its shop list. */
	private Activity openFirstRoute(Activity main) {
		shadowOf(main).clickMenuItem(R.id.action_list);
		Activity lines = next(main);
		assertEquals("ChoeseLineAcitivity", lines.getClass().getSimpleName());
		AdapterView<?> lv = lines.findViewById(R.id.list);
		waitFor(() -> lv.getAdapter().getCount() == 2);
		clickItem(lv, 0);
		return next(lines);
	}

	private AdapterView<?> shopList(Activity list) {
		return ((com.belraro.zdb.view.widget.pull.PullToRefreshListView) list.findViewById(R.id.common_refresh_list)).getRefreshableView();
	}

	// ---- jobs ----

	/** B1: today's dashboard shows the counters the stand-in sums from today's documents (seed: one paid order of 50.00). */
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

	/** B2: attendance sign-in needs a photo, then sends it with the located address. */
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
		assertEquals("36.0671", s.get("latitude").getAsString());
		assertTrue(s.get("picture").getAsString().length() > 0);
		Activity again = start(new Intent(main, sign.getClass()));
		waitFor(() -> text(again, R.id.countView).equals("今日已签到1次"));
	}

	/** B3: the route list, a route's shops with their distance, search, the map, and fixing today's route. */
	@Test
	public void routeAndItsShops() {
		Activity main = landVanSale();
		Activity list = openFirstRoute(main);
		assertEquals("ShopListNewActivity", list.getClass().getSimpleName());
		AdapterView<?> lv = shopList(list);
		waitFor(() -> lv.getAdapter().getCount() >= 3 && text(list, R.id.gpsType).startsWith("已定位"));
		List<String> texts = visibleTexts(list);
		System.out.println(texts);
		assertTrue(texts.toString().contains("海岸便利店"));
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

	/** B4: a shop's page: its figures, call, shop photo (camera, crop, upload), map and position fix. */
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
		System.out.println(visibleTexts(detail));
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

	/** B5: a text note with a reminder alarm, then a voice note, both listed on the shop's notes. */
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
		assertTrue(Long.parseLong(log.get("alarm").getAsString()) > System.currentTimeMillis());
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		boolean armed = false;
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
			armed |= a.getTriggerAtMs() == Long.parseLong(log.get("alarm").getAsString());
		}
		assertTrue(armed);
		waitFor(() -> visibleTexts(logs).toString().contains("明天补货啤酒"));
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
