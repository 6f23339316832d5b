package com.belraro.zdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belraro.zdb.view.widget.MyDatePickerDialog;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Issue 10: van sale (role 23) part 3, pre-orders, debts, prepaid, display campaigns. */
public class VanSaleAccountsTest extends AppTest {

	// ---- jobs ----

	@Test
	public void b14ShopPrepaidBalanceAndMovements() {
		Activity detail = shopDetail("东海超市");
		waitFor(() -> "500.00".equals(text(detail, R.id.yufukuanView)));
		Activity money = menu(detail, 5);
		// start date, then end date: today both
		pickDate(30);
		pickDate(0);
		waitFor(() -> visibleTexts(money).contains("客户预存款"));
		assertTrue(visibleTexts(money).contains("余额500.00"));
		assertTrue(visibleTexts(money).contains("500.00"));
	}

	// ---- helpers ----

	/** Logs chesale in and, on the cache screen, presses 更新 (as a user does) until the van-sale home opens. */
	static Activity landAsChesale() {
		Activity current = launch();
		enterLogin(current, "chesale", "123456");
		current = next(current);
		while (current.getClass().getSimpleName().equals("UpdateCashActivity")) {
			final Activity cash = current;
			waitFor(() -> cash.findViewById(R.id.tv_up).getVisibility() == View.VISIBLE);
			cash.findViewById(R.id.btn_update).performClick();
			current = next(cash);
		}
		return current;
	}

	/** From chesale's login: home menu 路线 -> 周一线路 -> the shop's row -> ShopDetailActivity. */
	Activity shopDetail(String shopName) {
		Activity main = landAsChesale();
		shadowOf(main).clickMenuItem(R.id.action_list);
		Activity lines = next(main);
		ListView lv = lines.findViewById(R.id.list);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		clickRow(lv, "周一线路");
		Activity shops = next(lines);
		ListView list = ((PullToRefreshListView) shops.findViewById(R.id.common_refresh_list)).getRefreshableView();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		clickRow(list, shopName);
		return next(shops);
	}

	/** Clicks the ShopDetailActivity tile with the given id (its grid position). */
	static Activity menu(Activity detail, int tile) {
		AdapterView<?> grid = detail.findViewById(R.id.shopGridMenu);
		grid.performItemClick(null, tile, tile);
		return next(detail);
	}

	/** Clicks the first row of the list whose views show the text. */
	static void clickRow(AdapterView<?> list, String text) {
		waitFor(() -> rowOf(list, text) >= 0);
		int i = rowOf(list, text);
		list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
	}

	static int rowOf(AdapterView<?> list, String text) {
		android.widget.Adapter a = list.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			View v = a.getView(i, null, list);
			if (textsOf(v).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	static List<String> textsOf(View v) {
		List<String> out = new java.util.ArrayList<>();
		collectAll(v, out);
		return out;
	}

	private static void collectAll(View view, List<String> texts) {
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString().trim());
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				collectAll(g.getChildAt(i), texts);
			}
		}
	}

	static String text(Activity a, int id) {
		TextView v = a.findViewById(id);
		return v == null ? null : v.getText().toString();
	}

	/** Sets the date picker the screen shows last to the day that many days ago, and confirms it. */
	static void pickDate(int daysAgo) {
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.add(java.util.Calendar.DAY_OF_MONTH, -daysAgo);
		DatePicker picker = find(d.getWindow().getDecorView(), DatePicker.class);
		picker.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				T t = find(g.getChildAt(i), type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	static void clickPositive() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
