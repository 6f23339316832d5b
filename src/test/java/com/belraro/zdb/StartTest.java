package com.belraro.zdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ListView;

import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.service.AlarmService;
import com.belraro.zdb.view.salecai.SaleCaiMainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The start (jobs A1 to A5): log in, land by role, cache refresh, session check, log out, the app's broadcasts. */
public class StartTest extends AppTest {

	@Test
	public void eachRoleLandsOnItsMainScreen() {
		String[][] cases = {{"boss", "BossMainActivity", null}, {"chesale", "SaleMainActivity", "王车销"},
				{"deliver", "SalePeiMainActivity", "配送员:张配送"}, {"presale", "SaleYuMainActivity", "李预售"},
				{"caigou", "SaleCaiMainActivity", null}};
		for (String[] c : cases) {
			Activity main = loginAndLand(c[0], "123456");
			assertEquals(c[1], main.getClass().getSimpleName());
			assertEquals(c[0], SDApp.getUser_2().getUsername());
			if (c[2] != null) {
				assertTrue(visibleTexts(main).contains(c[2]));
			}
		}
	}

	@Test
	public void emptyFieldOrWrongPasswordStaysOnLogin() {
		Activity logo = launch();
		enterLogin(logo, "boss", "");
		assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
		enterLogin(logo, "boss", "654321");
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(logo).peekNextStartedActivity());
		assertNull(SDApp.getUser_2());
	}

	@Test
	public void cacheIsFilledThenNewerServerDataAsksToRefresh() throws Exception {
		Activity logo = launch();
		enterLogin(logo, "chesale", "123456");
		Activity cache = next(logo);
		assertEquals("UpdateCashActivity", cache.getClass().getSimpleName());
		assertEquals("SaleMainActivity", passCacheRefresh(cache).getClass().getSimpleName());
		assertEquals(server.rows("goods").size(), DBHelper.getGoodsByCompanyId(SDApp.getCompanyId()).size());

		post("/CarsaleShop/updateShopPos", "shopId=1&longitude=120.4&latitude=36.1");
		logo = launch();
		enterLogin(logo, "chesale", "123456");
		waitFor(AppTest::refreshAsked);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("UpdateCashActivity", next(logo).getClass().getSimpleName());
	}

	@Test
	public void refusedSessionLogsOut() {
		loginAndLand("caigou", "123456");
		for (JsonObject u : server.rows("users")) {
			if ("caigou".equals(u.get("username").getAsString())) {
				u.addProperty("password_md5", "changed");
			}
		}
		Activity main = start(new Intent(RuntimeEnvironment.getApplication(), SaleCaiMainActivity.class));
		assertEquals("LogoActivity", next(main).getClass().getSimpleName());
		assertEquals("账号或密码已修改，请重新登录", ShadowToast.getTextOfLatestToast());
		assertNull(SDApp.getUser_2());
	}

	@Test
	public void drawerExitAsksThenLogsOut() {
		Activity main = loginAndLand("chesale", "123456");
		ListView drawer = main.findViewById(R.id.drawer_menu_list);
		drawer.performItemClick(drawer.getAdapter().getView(6, null, drawer), 6, 6);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出登录吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("LogoActivity", next(main).getClass().getSimpleName());
		assertNull(SDApp.getUser_2());
	}

	@Test
	public void broadcastsStartServiceUploadPositionAndRemind() {
		loginAndLand("deliver", "123456");
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		int visits = server.rows("visits").size();
		app.sendBroadcast(new Intent("com.belraro.zdb.action.SERVICE_GPS"));
		waitFor(() -> server.rows("visits").size() > visits);
		JsonObject point = server.rows("visits").get(visits);
		assertEquals(SDApp.getUserId_2(), point.get("staff_id").getAsString());
		assertEquals(36.0671, point.get("latitude").getAsDouble(), 0.0001);

		Intent log = new Intent("com.belraro.zdb.action.LOG");
		log.putExtra("content", "下周补货");
		log.putExtra("shop", "海鲜便利店");
		log.putExtra("id", 7);
		app.sendBroadcast(log);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
		android.app.Notification n = shadowOf(nm).getNotification(7);
		assertEquals("海鲜便利店", shadowOf(n).getContentTitle().toString());
		assertEquals("下周补货", shadowOf(n).getContentText().toString());
	}

	/** Another client of the server changes its data. */
	private void post(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/index.php/Mobile" + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, c.getResponseCode());
		c.disconnect();
	}
}
