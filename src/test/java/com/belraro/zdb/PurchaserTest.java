package com.belraro.zdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.belraro.zdb.print.PrintCaiHuoActivity;
import com.belraro.zdb.print.PrinterDeviceActivity;
import com.belraro.zdb.view.common.activity.LogoActivity;
import com.belraro.zdb.view.common.activity.SettingActivity;
import com.belraro.zdb.view.salecai.SaleCaiMainActivity;
import com.belraro.zdb.view.salecai.activity.OrderCaiInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import btmanager.Pos;

/** The purchaser (role 14) lists the purchase orders, opens one and prints chosen goods. */
public class PurchaserTest extends AppTest {

	static String texts(View row) {
		StringBuilder sb = new StringBuilder();
		collect(row, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view instanceof TextView) {
			sb.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), sb);
			}
		}
	}

	private static ListView orderList(Activity main) {
		return (ListView) main.findViewById(R.id.common_refresh_list).findViewById(android.R.id.list);
	}

	private Activity openFirstOrder() {
		Activity main = loginAndLand("caigou", "123456");
		final ListView list = orderList(main);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		laidOut(list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		final Activity info = next(main);
		final ListView table = (ListView) info.findViewById(R.id.scroll_list);
		waitFor(() -> table.getAdapter() != null);
		laidOut(table);
		return info;
	}

	@Test
	public void listsMyPurchaseOrders() {
		Activity main = loginAndLand("caigou", "123456");
		assertTrue(main instanceof SaleCaiMainActivity);
		final ListView list = orderList(main);
		waitFor(() -> list.getAdapter() != null);
		laidOut(list);
		assertEquals(2, list.getAdapter().getCount());
		String first = texts(list.getChildAt(0));
		String second = texts(list.getChildAt(1));
		// newest first: CG0002 (today), then CG0001
		assertTrue(first, first.contains("CG0002") && first.contains("休闲食品") && first.contains("未取消"));
		assertTrue(second, second.contains("CG0001") && second.contains("酒水类"));
	}

	@Test
	public void opensOrderAndPrintsChosenGoods() throws Exception {
		BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
		shadowOf(bt).setEnabled(true);
		BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(printer).setName("打印机一号");
		shadowOf(bt).setBondedDevices(Collections.singleton(printer));

		Activity main = loginAndLand("caigou", "123456");
		final ListView list = orderList(main);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		laidOut(list);
		// CG0001: 2 goods over 2 shops
		list.performItemClick(list.getChildAt(1), 1, 1);
		Activity info = next(main);
		assertTrue(info instanceof OrderCaiInfoActivity);
		final ListView table = (ListView) info.findViewById(R.id.scroll_list);
		waitFor(() -> table.getAdapter() != null);
		laidOut(table);
		assertTrue(visibleTexts(info).contains("订单编号 : CG0001"));
		assertEquals(2, table.getAdapter().getCount());
		String row0 = texts(table.getChildAt(0));
		assertTrue(row0, row0.contains("海岸纯生啤酒|5箱|2箱|3箱|"));
		assertTrue(visibleTexts(info).containsAll(java.util.Arrays.asList("海岸便利店", "东海超市")));

		// choose the second goods only and print
		table.getChildAt(1).findViewById(R.id.check).performClick();
		info.findViewById(R.id.btn_sure_print).performClick();
		Activity print = next(info);
		assertTrue(print instanceof PrintCaiHuoActivity);
		print.findViewById(R.id.connectBtn).performClick();
		Intent ask = shadowOf(print).peekNextStartedActivityForResult().intent;
		Activity devices = next(print);
		assertTrue(devices instanceof PrinterDeviceActivity);
		ListView deviceList = laidOut((ListView) devices.findViewById(R.id.deviceList));
		assertTrue(texts(deviceList.getChildAt(0)).contains("打印机一号"));
		deviceList.performItemClick(deviceList.getChildAt(0), 0, 0);
		assertTrue(devices.isFinishing());
		shadowOf(print).receiveResult(ask, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
		final TextView state = (TextView) print.findViewById(R.id.connectState);
		waitFor(() -> state.getText().toString().startsWith("已连接设备"));

		File out = Pos.getOutputFile(print);
		out.delete();
		print.findViewById(R.id.printBtn).performClick();
		assertEquals("打印完成", ShadowToast.getTextOfLatestToast());
		List<String> lines = Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
		String printed = String.join("\n", lines);
		assertTrue(printed, printed.matches("(?s).*单号：\\s+CG0001\n.*"));
		assertTrue(printed, printed.matches("(?s).*\n清泉矿泉水\n\\s+2箱\n.*"));
		assertFalse(printed, printed.contains("海岸纯生啤酒"));
		Pos.POS_Close();
	}

	@Test
	public void printNeedsAChosenGoods() {
		Activity info = openFirstOrder();
		info.findViewById(R.id.btn_sure_print).performClick();
		assertEquals("请选择至少一件商品进行打印", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(info).peekNextStartedActivity());
		// select all, then print: every goods goes on
		info.findViewById(R.id.all_check).performClick();
		info.findViewById(R.id.btn_sure_print).performClick();
		Intent print = shadowOf(info).getNextStartedActivity();
		assertEquals(PrintCaiHuoActivity.class.getName(), print.getComponent().getClassName());
		assertEquals(((ListView) info.findViewById(R.id.scroll_list)).getAdapter().getCount(),
				print.getParcelableArrayListExtra("mlist").size());
	}

	@Test
	public void drawerOpensSettingsAndLogsOut() {
		Activity main = loginAndLand("caigou", "123456");
		ListView menu = laidOut((ListView) main.findViewById(R.id.drawer_menu_list));
		assertEquals(2, menu.getAdapter().getCount());
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		Activity setting = next(main);
		assertTrue(setting instanceof SettingActivity);
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertEquals(LogoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}
