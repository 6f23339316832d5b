package com.belraro.zdb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The boss's screens as a user reaches them: helpers shared by the boss's job tests. */
@Config(qualifiers = "w360dp-h800dp")
public abstract class BossScreens extends AppTest {

	/** Posts a form to the stand-in as another role's client would and returns the answer. */
	protected String post(String path, String... kv) throws Exception {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2) {
			if (b.length() > 0) b.append('&');
			b.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/index.php/Mobile" + path).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream o = c.getOutputStream()) {
			o.write(b.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
			return s.hasNext() ? s.next() : "";
		}
	}

	/** A van sale of one case of beer (goods 1) at shop 1, made as chesale. */
	void vanSale() throws Exception {
		String r = post("/CarsaleOrder/add", "userId", "1", "companyId", "1", "shopId", "1", "orderWay", "1", "money", "48.00",
				"orderFrom", "1", "moneyYck", "0", "remark", "",
				"goodsList", "[{\"goods_id\":\"1\",\"number\":\"1\",\"goods_unit\":\"2\",\"singleprice\":\"48.00\",\"cuxiao\":\"0\"}]");
		assertTrue(r, r.contains("\"error\":-1"));
	}

	static List<View> all(View root, int id) {
		List<View> out = new ArrayList<>();
		collectId(root, id, out);
		return out;
	}

	private static void collectId(View v, int id, List<View> out) {
		if (v.getId() == id) out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectId(((ViewGroup) v).getChildAt(i), id, out);
		}
	}

	static String texts(Activity a) {
		return String.join("|", visibleTexts(a));
	}

	static void waitText(Activity a, String text) {
		try {
			waitFor(() -> texts(a).contains(text));
		} catch (AssertionError e) {
			dump(a.getWindow().getDecorView(), "");
			throw new AssertionError("no '" + text + "' in " + texts(a));
		}
	}

	/** Waits until every request the screens sent is answered: the app's request threads idle, their answers shown. */
	static void answered() {
		try {
			java.lang.reflect.Field f = com.belraro.zdb.core.AsyncTask.class.getDeclaredField("EXECUTOR");
			f.setAccessible(true);
			java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
			waitFor(() -> pool.getActiveCount() == 0);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Clicks the row of a list (position counted with the headers) as the user's tap would. */
	static void clickRow(AdapterView<?> list, int position) {
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		ListAdapter ad = (ListAdapter) list.getAdapter();
		list.performItemClick(ad.getView(position, null, list), position, ad.getItemId(position));
	}

	static void dump(View v, String ind) {
		String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
		String c = v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null ? " count=" + ((AdapterView<?>) v).getAdapter().getCount() : "";
		System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t + c);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
		}
	}

	static Activity boss() {
		Activity main = loginAndLand("boss", "123456");
		assertEquals("BossMainActivity", main.getClass().getSimpleName());
		return main;
	}

	/** The boss's home once the staff list has reached the local database. */
	static Activity bossWithStaff() {
		Activity main = boss();
		waitFor(() -> com.belraro.zdb.db.DBHelper.getStaffByCompanyId(SDApp.getCompanyId()).size() > 0);
		return main;
	}

	/** Picks a row of the choice dialog on top and confirms it. */
	static void choose(int row) {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		clickRow((AdapterView<?>) d.findViewById(R.id.list), row);
		d.findViewById(R.id.sureBtn).performClick();
	}

	/** The grid tile of the home page (page 0 or 1, tile 0..5). */
	static Activity tile(Activity main, int page, int pos) {
		waitFor(() -> all(main.getWindow().getDecorView(), R.id.bossGridMenu).size() == 2);
		List<View> grids = all(main.getWindow().getDecorView(), R.id.bossGridMenu);
		AdapterView<?> grid = (AdapterView<?>) grids.get(page);
		grid.performItemClick(null, pos, pos);
		return next(main);
	}

	/** The today value card with the given title. */
	static Activity card(Activity main, String title) {
		waitFor(() -> {
			for (View t : all(main.getWindow().getDecorView(), R.id.valueTitle)) {
				if (title.equals(((TextView) t).getText().toString())) return true;
			}
			return false;
		});
		for (View t : all(main.getWindow().getDecorView(), R.id.valueTitle)) {
			if (title.equals(((TextView) t).getText().toString())) {
				((ViewGroup) t.getParent()).findViewById(R.id.rootView).performClick();
				return next(main);
			}
		}
		throw new AssertionError("no card " + title);
	}

	static void positive() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Taps the row of a HorizontalValueBar (5 rows) as a finger would. */
	static void tapBar(View bar, int row) {
		waitFor(() -> bar.getHeight() > 0);
		float y = (row + 0.5f) * bar.getHeight() / 5;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, y, 0));
	}

}
