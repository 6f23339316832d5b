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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** What the delivery tests share: the way through the screens, the setup other users' apps make, the store. */
public abstract class DeliveryBase extends AppTest {

	// ---- helpers -------------------------------------------------------------------------------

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

	protected JsonObject last(String table) {
		List<JsonObject> l = server.rows(table);
		return l.get(l.size() - 1);
	}

	/** What another user's app sends to the stand-in (setup: van-sale or presale orders for a shop). */
	protected JsonObject call(String path, String... kv) {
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
		waitFor(() -> a.findViewById(id) != null);
		View v = a.findViewById(id);
		ListView l = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
		return laidOut(l);
	}

	private final java.util.Map<Activity, Intent> asked = new java.util.HashMap<>();

	/** Clicks a view of the host that starts a screen for a result; starts that screen. */
	protected Activity forResult(Activity host, int viewId) {
		while (shadowOf(host).getNextStartedActivityForResult() != null || shadowOf(host).getNextStartedActivity() != null) {
			// forget the screens started before
		}
		host.findViewById(viewId).performClick();
		return forResult(host);
	}

	protected Activity forResult(Activity host) {
		waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		Intent i = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).getNextStartedActivity();
		asked.put(host, i);
		return start(i);
	}

	/** The screen comes back to the front (its onPause / onResume), as when the one above it closes. */
	static void backTo(Activity a) {
		android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
		in.callActivityOnPause(a);
		in.callActivityOnResume(a);
	}

	/** Hands a finished child's result back to the host, as the system would. */
	protected void giveBack(Activity host, Activity child) {
		assertTrue(child.isFinishing());
		shadowOf(host).receiveResult(asked.get(host), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** The list of the fragment shown in the host's R.id.fragment, once it is the given one. */
	static ListView shownList(Activity host, String fragment) {
		android.support.v4.app.FragmentManager fm = ((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager();
		waitFor(() -> fm.findFragmentById(R.id.fragment) != null && fm.findFragmentById(R.id.fragment).getClass().getSimpleName().equals(fragment)
				&& fm.findFragmentById(R.id.fragment).getView() != null);
		ListView l = (ListView) fm.findFragmentById(R.id.fragment).getView().findViewById(R.id.list);
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
		return laidOut(l);
	}

	/** The presale order of 万家福超市, delivered by the app of the delivery man with 40.00 collected (setup). */
	protected JsonObject delivered() {
		JsonObject r = call("/DeliverOrder/add", "userId", "3", "shopId", "5", "orderId", "1", "orderWay", "1", "money", "40", "goodsList", "[]");
		assertEquals(-1, r.get("error").getAsInt());
		return r;
	}

	/** A depot-out to the delivery van waiting for receipt: applied for and approved by the boss (setup). */
	protected void stockSent() {
		JsonObject a = call("/CarsaleApply/mApplyAdd", "userId", "3", "goodsList", "[{\"goods_id\":\"4\",\"goods_num_b\":\"2\"}]");
		assertEquals(-1, call("/BossOrder/applyAudit", "orderId", a.get("id").getAsString(), "userId", "5").get("error").getAsInt());
	}
}
