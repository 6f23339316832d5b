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
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The delivery man (role 13): customers, deliveries, returns, debts, review. */
public class DeliveryTest extends DeliveryBase {

	// ---- jobs ----------------------------------------------------------------------------------

	@Test
	public void dashboard() {
		delivered();
		stockSent();
		Activity main = main();
		waitFor(() -> visibleTexts(main).contains("今日订单(1)"));
		List<String> t = visibleTexts(main);
		assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("配送员:张配送", "80.40", "今日实收40.00元", "今日退货(0)", "今日清欠(0)")));
		// the badge on 要货申请 counts the stock waiting for receipt, and 货车库存 carries it along
		assertTrue(t.toString(), t.contains("1"));
		main.findViewById(R.id.iv_stockapply).performClick();
		Activity stock = next(main);
		assertEquals("MyStoctActivity", stock.getClass().getSimpleName());
		assertTrue(visibleTexts(stock).toString(), visibleTexts(stock).contains("1"));
	}

	@Test
	public void browseCustomers() {
		Activity main = main();
		Activity list = shopList(main);
		assertEquals(6, shopRows(list).getAdapter().getCount());
		// 订单 tab: the shops with an order to deliver
		list.findViewById(R.id.tv_order).performClick();
		assertEquals("万家福超市|南京路120号|", rows(shopRows(list)).trim().replace("||", "|").replace("||", "|"));
		list.findViewById(R.id.tv_all).performClick();
		((EditText) list.findViewById(R.id.et_search)).setText("超市");
		list.findViewById(R.id.iv_search).performClick();
		waitFor(() -> shopRows(list).getAdapter().getCount() == 2);
		String found = rows(shopRows(list));
		assertTrue(found, found.contains("东海超市") && found.contains("万家福超市"));
		((com.belraro.zdb.view.widget.HeaderView) list.findViewById(R.id.header)).getRightPic().performClick();
		Activity map = next(list);
		assertEquals("ShopListInMapActivity", map.getClass().getSimpleName());
		assertEquals(2, map.getIntent().getParcelableArrayListExtra("shop").size());
	}

	@Test
	public void openCustomer() {
		Activity detail = shopDetail(main(), "东海超市");
		ListView menu = (ListView) detail.findViewById(R.id.menuList);
		// 东海超市: 293.00 bought, 100.00 paid; one van-sale order and one return
		waitFor(() -> visibleTexts(detail).contains("欠款：193.00元"));
		String m = rows(menu);
		assertTrue(m, m.contains("车销订单|1|") && m.contains("退货|1|") && m.contains("预售订单|\n"));
		assertTrue(visibleTexts(detail).containsAll(java.util.Arrays.asList("联系人：孙经理", "电话：13700000002", "地址：东海西路25号")));
	}

	/** 万家福超市's pre-order to deliver, opened from the shop's list. */
	static Activity openPreOrder() {
		Activity orders = menu(shopDetail(main(), "万家福超市"), "预售订单");
		ListView l = list(orders, R.id.shopoutlets_list);
		l.performItemClick(l.getChildAt(0), 0, 0);
		return next(orders);
	}

	@Test
	public void deliverOrder() {
		Activity detail = shopDetail(main(), "万家福超市");
		Activity orders = menu(detail, "预售订单");
		ListView l = list(orders, R.id.shopoutlets_list);
		assertTrue(rows(l), rows(l).contains("总额：80.40"));
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity order = next(orders);
		ListView goods = (ListView) order.findViewById(R.id.listin);
		waitFor(() -> goods.getAdapter().getCount() == 2);
		assertTrue(visibleTexts(order).contains("订单总额:80.40元    确定下单"));
		// the shop takes one case of water instead of two
		clickRow(goods, "清泉矿泉水");
		View edit = dialogView();
		type(edit, R.id.num, "1");
		edit.findViewById(R.id.sureBtn).performClick();
		assertTrue(rows(goods), rows(goods).contains("清泉矿泉水||1箱|22.80|配送中|22.8|"));
		assertTrue(visibleTexts(order).contains("订单总额:57.60元    确定下单"));
		order.findViewById(R.id.btn_stock_apply).performClick();
		View pay = dialogView();
		assertEquals("57.60", ((EditText) pay.findViewById(R.id.money)).getText().toString());
		type(pay, R.id.money, "40");
		pay.findViewById(R.id.sureBtn).performClick();
		Activity print = next(order);
		assertEquals("PrinterActivity", print.getClass().getSimpleName());
		assertEquals("配送成功", toast());
		JsonObject o = last("orders");
		assertEquals("万家福超市", o.get("cust_name").getAsString());
		assertEquals("57.60", o.get("order_total_money").getAsString());
		assertEquals("40.00", o.get("order_real_money").getAsString());
		assertEquals(o.get("order_id").getAsString(), print.getIntent().getStringExtra("orderId"));
		// delivered: the shop has no order left to deliver
		assertEquals("4", server.rows("yu_orders").get(0).get("order_status").getAsString());
		// back through the order list (its 返回) to the customer's page, which shows the delivery
		String before = rows((ListView) detail.findViewById(R.id.menuList));
		backTo(orders);
		((com.belraro.zdb.view.widget.HeaderView) orders.findViewById(R.id.header)).getLeftTextView().performClick();
		backTo(detail);
		waitFor(() -> rows((ListView) detail.findViewById(R.id.menuList)).contains("预售订单|\n"));
		assertTrue(before, before.contains("预售订单|1|"));
		assertTrue(visibleTexts(detail).toString(), visibleTexts(detail).contains("欠款：17.60元"));
	}

	@Test
	public void deliverOrderPaidOnline() {
		// the shop paid its pre-order online (payment status 2), as the shop's own payment does
		JsonObject yu = server.rows("yu_orders").get(0);
		yu.addProperty("order_way", "2");
		yu.addProperty("payment_status", "2");
		Activity order = openPreOrder();
		waitFor(() -> visibleTexts(order).contains("支付方式 : 在线支付(已支付)"));
		assertEquals(View.GONE, order.findViewById(R.id.btn_stock_cancel).getVisibility());
		// submitted at once, without the cash dialog, as paid in full
		order.findViewById(R.id.btn_stock_apply).performClick();
		Activity print = next(order);
		assertEquals("PrinterActivity", print.getClass().getSimpleName());
		JsonObject o = last("orders");
		assertEquals("2", o.get("order_way").getAsString());
		assertEquals("80.40", o.get("order_real_money").getAsString());
	}

	@Test
	public void deliverExchange() {
		// the van-sale man agreed an exchange with 海岸便利店: a bottle of water in, a bottle of beer out
		assertEquals(-1, call("/CarsaleChange/add", "userId", "1", "shopId", "1",
				"goods_in", "[{\"goods_id\":\"3\",\"number\":\"1\",\"goods_unit\":\"1\",\"singleprice\":\"1.00\"}]",
				"goods_out", "[{\"goods_id\":\"1\",\"number\":\"1\",\"goods_unit\":\"1\",\"singleprice\":\"4.00\"}]").get("error").getAsInt());
		Activity detail = shopDetail(main(), "海岸便利店");
		Activity orders = menu(detail, "换货订单");
		ListView l = list(orders, R.id.shopoutlets_list);
		assertTrue(rows(l), rows(l).startsWith("HH") && rows(l).contains("|总额：3.00|"));
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity order = next(orders);
		waitFor(() -> visibleTexts(order).toString().contains("HH"));
		assertTrue(visibleTexts(order).containsAll(java.util.Arrays.asList("清泉矿泉水", "海岸纯生啤酒", "订单总额:3.00元    确定下单")));
		// the water coming in (a bottle, the small unit) opens its line for editing
		clickRow(list(order, R.id.listin), "清泉矿泉水");
		assertTrue(ShadowDialog.getLatestDialog().isShowing() && dialogView().findViewById(R.id.num) != null);
		ShadowDialog.getLatestDialog().dismiss();
		order.findViewById(R.id.btn_stock_apply).performClick();
		dialogView().findViewById(R.id.sureBtn).performClick();
		Activity print = next(order);
		assertEquals("PrinterRrPOrderActivity", print.getClass().getSimpleName());
		assertEquals("调换成功", toast());
		JsonObject c = last("changes");
		assertEquals("3", c.get("staff_id").getAsString());
		assertEquals("3.00", c.get("change_money").getAsString());
		assertEquals(c.get("change_id").getAsString(), print.getIntent().getStringExtra("orderId"));
	}

	@Test
	public void printDelivery() throws Exception {
		delivered();
		Activity main = main();
		main.findViewById(R.id.sale_home_ll_sheqian).performClick();
		Activity today = next(main);
		ListView l = shownList(today, "SaleTodayOrderPeiFragment");
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity order = next(today);
		waitFor(() -> visibleTexts(order).contains("订单总额:80.40元    确定下单"));
		order.findViewById(R.id.btnprint).performClick();
		Activity print = next(order);
		assertEquals("PrinterActivity", print.getClass().getSimpleName());
		String printed = VanSaleSellTest.print(print, R.id.printBtn);
		String code = last("orders").get("order_code").getAsString();
		assertTrue(printed, printed.contains(code) && printed.contains("万家福超市") && printed.contains("清泉矿泉水") && printed.contains("80.40"));
		btmanager.Pos.POS_Close();
	}

	@Test
	public void shopReturn() {
		Activity detail = shopDetail(main(), "东海超市");
		Activity returns = menu(detail, "退货");
		assertEquals("AddReturnOrderActivity", returns.getClass().getSimpleName());
		ListView l = list(returns, R.id.shopoutlets_list);
		assertTrue(rows(l), rows(l).contains("订单总额：1.90|未审核|"));
		returns.findViewById(R.id.btn_creat).performClick();
		Activity ret = next(returns);
		Activity pick = forResult(ret, R.id.iv_addgoods);
		android.widget.ExpandableListView brands = (android.widget.ExpandableListView) pick.findViewById(R.id.list);
		waitFor(() -> brands.getExpandableListAdapter() != null && brands.getExpandableListAdapter().getGroupCount() == 3);
		clickRow(brands, "海岸啤酒");
		// what the shop bought of the brand: 3 cases of 海岸经典啤酒
		waitFor(() -> rows(brands).contains("海岸经典啤酒"));
		clickRow(brands, "海岸经典啤酒");
		Activity qty = forResult(pick);
		ListView prices = list(qty, R.id.listView);
		prices.performItemClick(prices.getChildAt(0), 0, 0);
		View d = dialogView();
		assertTrue(texts(d), texts(d).contains("可退：3箱"));
		type(d, R.id.num, "1");
		d.findViewById(R.id.sureBtn).performClick();
		qty.findViewById(R.id.submitBtn).performClick();
		giveBack(pick, qty);
		giveBack(ret, pick);
		assertTrue(visibleTexts(ret).contains("69.00"));
		ret.findViewById(R.id.submitBtn).performClick();
		dialogView().findViewById(R.id.sureBtn).performClick();
		Activity print = next(ret);
		assertEquals("PrinterActivity", print.getClass().getSimpleName());
		assertEquals("退货成功", toast());
		JsonObject back = last("returns");
		assertEquals("69.00", back.get("return_total_money").getAsString());
		assertEquals("car:3", back.get("place").getAsString());
		assertEquals(back.get("return_id").getAsString(), print.getIntent().getStringExtra("orderId"));
		// back on the list: the new return, its goods on the van, waits for the refund
		Activity returns2 = menu(detail, "退货");
		ListView l2 = list(returns2, R.id.shopoutlets_list);
		waitFor(() -> rows(l2).contains("TH") && rows(l2).split("\n").length == 2);
		clickRow(l2, last("returns").get("return_code").getAsString());
		Activity r = next(returns2);
		waitFor(() -> visibleTexts(r).contains("审核状态 : 已退库"));
		r.findViewById(R.id.cancel).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> r.isFinishing());
		assertEquals("退款成功", toast());
		assertEquals("4", last("returns").get("return_status").getAsString());
		assertEquals("69.00", last("returns").get("return_real_money").getAsString());
	}

	@Test
	public void cancelReturn() {
		Activity detail = shopDetail(main(), "东海超市");
		Activity returns = menu(detail, "退货");
		ListView l = list(returns, R.id.shopoutlets_list);
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity r = next(returns);
		waitFor(() -> visibleTexts(r).contains("审核状态 : 未审核"));
		r.findViewById(R.id.cancel).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> r.isFinishing());
		assertEquals("作废成功", toast());
		assertEquals("1", server.rows("returns").get(0).get("is_cancel").getAsString());
	}

	@Test
	public void collectShopDebt() {
		Activity detail = shopDetail(main(), "东海超市");
		Activity debts = menu(detail, "欠款");
		ListView l = list(debts, R.id.list);
		assertTrue(rows(l), rows(l).startsWith("193.00|"));
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity one = next(debts);
		waitFor(() -> visibleTexts(one).contains("欠款金额：193.0元"));
		one.findViewById(R.id.submitBtn).performClick();
		View d = dialogView();
		d.findViewById(R.id.cb_money).performClick();
		type(d, R.id.money, "93");
		d.findViewById(R.id.sureBtn).performClick();
		waitFor(() -> one.isFinishing());
		assertEquals("还款成功", toast());
		JsonObject p = last("payments");
		assertEquals("93.00", p.get("price").getAsString());
		assertEquals("张配送", p.get("staff_name").getAsString());
		// back on the shop's debts: 100.00 still owed
		backTo(debts);
		waitFor(() -> rows(l).startsWith("100.00|"));
	}

	@Test
	public void myOwedOrders() {
		delivered();
		call("/DeliverQingqian/pay", "userId", "3", "shopId", "5", "orderId", last("orders").get("order_id").getAsString(), "price", "10", "qkType", "1");
		Activity main = main();
		main.findViewById(R.id.iv_sheqian).performClick();
		Activity owed = next(main);
		assertEquals("SheqianActivity", owed.getClass().getSimpleName());
		ListView l = list(owed, R.id.list);
		// 80.40 delivered, 40.00 collected, 10.00 repaid later
		assertTrue(rows(l), rows(l).contains("|万家福超市|80.40|30.40|"));
	}

	@Test
	public void review() {
		delivered();
		call("/DeliverReturn/add", "staff_id", "3", "cust_id", "2", "total_money", "1.90", "pay_money", "0", "return_way", "1",
				"goodsList", "[{\"goods_id\":\"3\",\"number\":\"2\",\"goods_unit\":\"1\",\"singleprice\":\"0.95\"}]");
		call("/DeliverQingqian/pay", "userId", "3", "shopId", "2", "orderId", "2", "price", "50", "qkType", "1");
		Activity main = main();
		main.findViewById(R.id.sale_home_ll_sheqian).performClick();
		Activity today = next(main);
		ListView l = shownList(today, "SaleTodayOrderPeiFragment");
		assertTrue(rows(l), rows(l).startsWith("万家福超市|"));
		assertTrue(rows(l), rows(l).contains("|总额80.40元|XS"));
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity o = next(today);
		waitFor(() -> visibleTexts(o).contains("订单总额:80.40元    确定下单"));
		assertTrue(visibleTexts(o).containsAll(java.util.Arrays.asList("清泉矿泉水", "2箱", "45.60", "清泉橙汁")));
		today.findViewById(R.id.tv_return).performClick();
		ListView rl = shownList(today, "TuihuoPeiFragment");
		assertTrue(rows(rl), rows(rl).startsWith("东海超市|") && rows(rl).contains("总额1.90元|TH"));
		rl.performItemClick(rl.getChildAt(0), 0, 0);
		Activity r = next(today);
		assertEquals("ReturnOrderDetailActivity", r.getClass().getSimpleName());
		waitFor(() -> visibleTexts(r).contains("审核状态 : 已退库"));
		today.findViewById(R.id.tv_sheqian).performClick();
		ListView ql = shownList(today, "QingQianFragment");
		assertTrue(rows(ql), rows(ql).startsWith("东海超市|") && rows(ql).contains("|总额50.00元|XS"));
	}

	// ---- rules and error paths -------------------------------------------------------------------

	@Test
	public void mainDrawerOpensEachScreen() {
		Activity main = main();
		ListView drawer = laidOut((ListView) main.findViewById(R.id.drawer_menu_list));
		String[] screens = {"SaleTodayPeiActivity", "SheqianActivity", "MyStoctActivity", "SettingActivity"};
		for (int i = 0; i < screens.length; i++) {
			drawer.performItemClick(drawer.getChildAt(i), i, i);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i], started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
		}
		drawer.performItemClick(drawer.getChildAt(4), 4, 4);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void refusedDeliveryClosesTheOrder() {
		Activity order = openPreOrder();
		waitFor(() -> visibleTexts(order).contains("订单总额:80.40元    确定下单"));
		order.findViewById(R.id.btn_stock_cancel).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(order::isFinishing);
		assertEquals("作废成功", toast());
		assertEquals("1", server.rows("yu_orders").get(0).get("is_cancel").getAsString());
		assertEquals(3, server.rows("orders").size());
	}

	@Test
	public void deliveryRefusesMoreCashThanTheOrder() {
		Activity order = openPreOrder();
		waitFor(() -> visibleTexts(order).contains("订单总额:80.40元    确定下单"));
		order.findViewById(R.id.btn_stock_apply).performClick();
		View pay = dialogView();
		type(pay, R.id.money, "90");
		pay.findViewById(R.id.sureBtn).performClick();
		assertEquals("实收金额不能大于订单金额", toast());
		type(pay, R.id.money, "");
		pay.findViewById(R.id.sureBtn).performClick();
		assertEquals("实收金额不能为空", toast());
		assertEquals(3, server.rows("orders").size());
	}

	@Test
	public void returnNeedsGoods() {
		Activity detail = shopDetail(main(), "东海超市");
		Activity returns = menu(detail, "退货");
		returns.findViewById(R.id.btn_creat).performClick();
		Activity ret = next(returns);
		ret.findViewById(R.id.submitBtn).performClick();
		assertEquals("您还没有添加要退货的产品!", toast());
		assertEquals(1, server.rows("returns").size());
	}

	@Test
	public void repaymentChecksTheAmount() {
		Activity detail = shopDetail(main(), "东海超市");
		Activity debts = menu(detail, "欠款");
		ListView l = list(debts, R.id.list);
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity one = next(debts);
		waitFor(() -> visibleTexts(one).contains("欠款金额：193.0元"));
		one.findViewById(R.id.submitBtn).performClick();
		View d = dialogView();
		d.findViewById(R.id.sureBtn).performClick();
		assertEquals("清欠金额不能为空!!", toast());
		type(d, R.id.money, "0");
		d.findViewById(R.id.sureBtn).performClick();
		assertEquals("清欠金额不能为0!!", toast());
		type(d, R.id.money, "200");
		d.findViewById(R.id.sureBtn).performClick();
		assertEquals("清欠金额大于欠款金额", toast());
		assertTrue(server.rows("payments").isEmpty());
	}
}
