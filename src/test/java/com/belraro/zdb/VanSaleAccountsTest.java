package com.belraro.zdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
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


/** Van sale (role 23): pre-orders, debts, prepaid, display campaigns. */
public class VanSaleAccountsTest extends AppTest {
	/** The van-sale home the test logged in to. */
	Activity main;

	// ---- jobs ----

	@Test
	public void shopPrepaidBalanceAndMovements() {
		Activity detail = shopDetail("东海超市");
		waitFor(() -> "500.00".equals(text(detail, R.id.yufukuanView)));
		Activity money = menu(detail, 5);
		// start date, then end date: today both
		pickDate(30);
		pickDate(0);
		waitFor(() -> visibleTexts(money).contains("客户预存款"));
		assertTrue(visibleTexts(money).contains("余额500.00"));
		assertTrue(visibleTexts(money).contains("500.00"));
		// a prepaid campaign's balance opens its top-up record
		Activity info = joinPrepaidCampaign(detail);
		info.findViewById(R.id.money).performClick();
		Activity log = next(info);
		waitFor(() -> ((ListView) log.findViewById(R.id.chongzhilist)).getAdapter() != null);
		ListView entries = log.findViewById(R.id.chongzhilist);
		assertEquals(1, entries.getAdapter().getCount());
		assertTrue(textsOf(entries.getAdapter().getView(0, null, entries)).containsAll(java.util.Arrays.asList("充值", "1000.00")));
	}

	@Test
	public void collectAShopsDebt() {
		Activity detail = shopDetail("东海超市");
		Activity owed = menu(detail, 4);
		ListView list = owed.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 1);
		clickRow(list, "193.00");
		Activity settle = next(owed);
		waitFor(() -> "欠款金额：193.00元".equals(text(settle, R.id.lostMoney)));
		settle.findViewById(R.id.submitBtn).performClick();
		repay("50");
		waitFor(() -> "欠款金额：143.00元".equals(text(settle, R.id.lostMoney)));
		assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.rows("payments").size());
		assertTrue(textsOf(((ListView) settle.findViewById(R.id.shoukuanList)).getAdapter().getView(0, null, null)).contains("50.00"));
	}

	@Test
	public void owedOrdersAndRepaymentsAcrossShops() {
		Activity main = landAsChesale();
		ListView drawer = main.findViewById(R.id.drawer_menu_list);
		drawer.performItemClick(null, 1, 1);
		Activity owedAll = next(main);
		ListView list = owedAll.findViewById(R.id.list);
		clickRow(list, "东海超市");
		Activity settle = next(owedAll);
		waitFor(() -> "欠款金额：193.00元".equals(text(settle, R.id.lostMoney)));
		assertEquals("店铺名称：东海超市", text(settle, R.id.shop));
		settle.findViewById(R.id.submitBtn).performClick();
		repay("93");
		waitFor(() -> "欠款金额：100.00元".equals(text(settle, R.id.lostMoney)));
		// reopened, the owed list shows the rest; the repayment shows under 清欠 (home row, today)
		drawer.performItemClick(null, 1, 1);
		Activity again = next(main);
		ListView list2 = again.findViewById(R.id.list);
		clickRow(list2, "100.00");
		main.findViewById(R.id.sale_home_ll_clear).performClick();
		Activity repaid = next(main);
		ListView list3 = repaid.findViewById(R.id.list);
		waitFor(() -> list3.getAdapter().getCount() == 1);
		List<String> row = textsOf(list3.getAdapter().getView(0, null, list3));
		assertTrue(row.toString(), row.contains("东海超市") && row.contains("93.00"));
	}

	@Test
	public void shopPreOrderCreateOpenCancel() {
		Activity detail = shopDetail("东海超市");
		Activity list = menu(detail, 3);
		ListView orders = list.findViewById(R.id.shopoutlets_list);
		Activity create = createPreOrder(list, "海岸纯生啤酒", "2");
		assertEquals("90.00", text(create, R.id.total));
		create.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
		waitFor(create::isFinishing);
		assertEquals(1, server.rows("yu_orders").stream().filter(o -> "2".equals(o.get("cust_id").getAsString())).count());
		// the back office takes the order (已下单); from then on the shop's salesman may cancel it
		server.rows("yu_orders").get(1).addProperty("order_status", "1");
		resume(list);
		clickRow(orders, "东海超市");
		Activity open = next(list);
		waitFor(() -> visibleTexts(open).contains("海岸纯生啤酒"));
		assertTrue(visibleTexts(open).containsAll(java.util.Arrays.asList("90.00元", "数量：2箱", "订单状态 : 已下单")));
		assertTrue(open.findViewById(R.id.btn_stock_cancel).isShown());
		open.findViewById(R.id.btn_stock_cancel).performClick();
		clickPositive();
		waitFor(open::isFinishing);
		assertEquals("1", server.rows("yu_orders").get(1).get("is_cancel").getAsString());
		resume(list);
		waitFor(() -> textsOf(orders.getAdapter().getView(0, null, orders)).contains("订单状态：已取消"));
	}

	@Test
	public void deliverAPreOrderAsSale() {
		Activity detail = shopDetail("东海超市");
		Activity list = menu(detail, 3);
		Activity open = openSentPreOrder(list);
		assertEquals("SaleYuOrderDetailActivity", open.getClass().getSimpleName());
		ListView lines = open.findViewById(R.id.listin);
		// no batch chosen yet: the line asks for one and the sale waits for it
		assertTrue(textsOf(laidOut(lines).getChildAt(0)).contains("选择批号"));
		open.findViewById(R.id.btn_stock_apply).performClick();
		assertEquals("还有商品未选择批号", ShadowToast.getTextOfLatestToast());
		lines.performItemClick(null, 0, 0);
		lineDialog().findViewById(R.id.sureBtn).performClick();
		open.findViewById(R.id.btn_stock_apply).performClick();
		payDialog().findViewById(R.id.sureBtn).performClick();
		Activity print = next(open);
		assertEquals("PrinterActivity", print.getClass().getSimpleName());
		assertEquals("4", server.rows("yu_orders").get(1).get("order_status").getAsString());
		List<com.google.gson.JsonObject> sales = server.rows("orders");
		com.google.gson.JsonObject sale = sales.get(sales.size() - 1);
		assertEquals("90.00", sale.get("order_total_money").getAsString());
		// 补拍组图: a photo of the order, from the print screen
		print.findViewById(R.id.subpicBtn).performClick();
		Activity pic = next(print);
		camera(pic, R.id.photo);
		pic.findViewById(R.id.submitBtn).performClick();
		waitFor(pic::isFinishing);
		assertTrue(sale.get("ticket").getAsString().endsWith(".jpg"));
	}

	@Test
	public void applyPrepaymentAndEditPreOrder() throws Exception {
		Activity detail = shopDetail("东海超市");
		joinPrepaidCampaign(detail);
		Activity list = menu(detail, 3);
		Activity open = openSentPreOrder(list);
		// the line: 3 boxes at 40.00
		ListView lines = open.findViewById(R.id.listin);
		lines.performItemClick(null, 0, 0);
		Dialog line = lineDialog();
		((TextView) line.findViewById(R.id.num)).setText("3");
		((TextView) line.findViewById(R.id.price)).setText("40");
		line.findViewById(R.id.sureBtn).performClick();
		assertEquals("120.00元", text(open, R.id.total));
		// the shop's prepaid campaign pays for it
		open.findViewById(R.id.btn_choose_yfk).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.list) != null && ShadowDialog.getLatestDialog().findViewById(R.id.ordermoney) == null);
		Dialog choice = ShadowDialog.getLatestDialog();
		ListView offered = choice.findViewById(R.id.list);
		assertTrue(textsOf(offered.getAdapter().getView(0, null, offered)).contains("啤酒预付款活动(剩余1100.00元)"));
		choice.findViewById(R.id.sureBtn).performClick();
		// nothing left to pay (the app's money format, ###.00, drops the leading zero)
		assertEquals(".00元", text(open, R.id.total));
		assertTrue(textsOf(lines.getAdapter().getView(0, null, lines)).contains("啤酒预付款活动"));
		open.findViewById(R.id.btn_stock_apply).performClick();
		Dialog pay = payDialog();
		assertEquals("使用商品预付款：120.00元", ((TextView) pay.findViewById(R.id.ordermoney1)).getText().toString());
		((TextView) pay.findViewById(R.id.money)).setText("10");
		pay.findViewById(R.id.sureBtn).performClick();
		assertEquals("实收金额不能大于应收金额", ShadowToast.getTextOfLatestToast());
		((TextView) pay.findViewById(R.id.money)).setText("0");
		pay.findViewById(R.id.sureBtn).performClick();
		Activity print = next(open);
		assertEquals("PrinterActivity", print.getClass().getSimpleName());
		List<com.google.gson.JsonObject> sales = server.rows("orders");
		com.google.gson.JsonObject sale = sales.get(sales.size() - 1);
		assertEquals("120.00", sale.get("order_total_money").getAsString());
		assertEquals("120.00", sale.get("goods_pre_deposit").getAsString());
		assertEquals("0.00", sale.get("order_real_money").getAsString());
		// the receipt owes nothing: the prepayment paid for it
		String paper = VanSaleSellTest.print(print, R.id.printBtn);
		assertTrue(paper, paper.contains("应收:120.00元\n实收:120.00元\n欠款:0.00元"));
		// the campaign's balance went down by what the order took
		Activity info = openPrepaidCampaign(detail, 0);
		assertEquals("剩余金额：980.00元", text(info, R.id.money));
	}

	@Test
	public void myPresaleResults() throws Exception {
		Activity detail = shopDetail("东海超市");
		Activity list = menu(detail, 3);
		Activity create = createPreOrder(list, "海岸纯生啤酒", "2");
		create.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
		waitFor(create::isFinishing);
		main.findViewById(R.id.sale_home_ll_rep).performClick();
		Activity results = nextLaidOutFirst(main);
		ListView rows = results.findViewById(R.id.list);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		List<String> row = textsOf(rows.getAdapter().getView(0, null, rows));
		assertTrue(row.toString(), row.contains("东海超市") && row.contains("90.00"));
	}

	@Test
	public void deliverySideReturnForAShop() {
		Activity detail = shopDetail("东海超市");
		Activity ret = menu(detail, 9);
		ret.findViewById(R.id.iv_addgoods).performClick();
		Activity select = next(ret);
		android.widget.ExpandableListView goods = select.findViewById(R.id.list);
		// the brands show first, then the user searches
		waitFor(() -> goods.getExpandableListAdapter() != null && goods.getExpandableListAdapter().getGroupCount() > 0);
		((TextView) select.findViewById(R.id.et_search)).setText("纯生");
		select.findViewById(R.id.iv_search).performClick();
		waitFor(() -> goods.getExpandableListAdapter() != null && goods.getExpandableListAdapter().getGroupCount() > 0
				&& goods.getExpandableListAdapter().getChildrenCount(0) > 0);
		goods.expandGroup(0);
		int flat = goods.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(0, 0));
		goods.performItemClick(null, flat, 0);
		Activity qty = next(select);
		ListView lines = qty.findViewById(R.id.listView);
		View row = lines.getAdapter().getView(0, null, lines);
		row.findViewById(R.id.addBtn).performClick();
		row.findViewById(R.id.addBtn).performClick();
		qty.findViewById(R.id.submitBtn).performClick();
		assertTrue(qty.isFinishing());
		shadowOf(select).receiveResult(qty.getIntent(), shadowOf(qty).getResultCode(), shadowOf(qty).getResultIntent());
		assertTrue(select.isFinishing());
		shadowOf(ret).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals("90.00", text(ret, R.id.total));
		ret.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
		waitFor(ret::isFinishing);
		com.google.gson.JsonObject stored = server.rows("returns").get(1);
		assertEquals("2", stored.get("cust_id").getAsString());
		assertEquals("90.00", stored.get("return_total_money").getAsString());
		assertEquals("2箱", stored.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_num_des").getAsString());
	}

	@Test
	public void sellAgainstAPrepaidCampaign() throws Exception {
		Activity detail = shopDetail("东海超市");
		Activity info = joinPrepaidCampaign(detail);
		ListView goods = info.findViewById(R.id.list_yfkinfo);
		View row = goods.getAdapter().getView(0, null, goods);
		row.findViewById(R.id.addBtn).performClick();
		row.findViewById(R.id.addBtn).performClick();
		((com.belraro.zdb.view.widget.HeaderView) info.findViewById(R.id.header)).getRightPic().performClick();
		Activity sure = next(info);
		assertTrue(visibleTexts(sure).containsAll(java.util.Arrays.asList("海岸纯生啤酒", "2瓶", "7.60")));
		sure.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
		Activity print = next(sure);
		assertEquals("PrinterActivity", print.getClass().getSimpleName());
		List<com.google.gson.JsonObject> orders = server.rows("orders");
		com.google.gson.JsonObject sale = orders.get(orders.size() - 1);
		assertEquals("1", sale.get("ym_id").getAsString());
		assertEquals("7.60", sale.get("goods_pre_deposit").getAsString());
		// the receipt: paid from the campaign, nothing owed, what the campaign has left
		String paper = VanSaleSellTest.print(print, R.id.printBtn);
		assertTrue(paper, paper.contains("实收:7.60元\n欠款:0.00元\n支付方式：商品预付款\n商品预付款剩余：1092.40"));
	}

	@Test
	public void displayCampaignPayoutAndLog() {
		Activity info = payDisplayCash(shopDetail("东海超市"));
		((com.belraro.zdb.view.widget.HeaderView) info.findViewById(R.id.header)).getRightPic().performClick();
		Activity log = next(info);
		ListView entries = log.findViewById(R.id.list);
		assertEquals(1, entries.getAdapter().getCount());
		assertTrue(textsOf(entries.getAdapter().getView(0, null, entries)).contains("兑付现金：50.00元"));
	}

	/**
	 * The campaign's goods reward of a case (12 bottles) is paid out in bottles: 6 leave the van; more than is left
	 * is refused; the rest is paid from the reopened screen, whose row then no longer opens.
	 */
	@Test
	public void displayGoodsRewardPaidInBottles() {
		Activity detail = shopDetail("东海超市");
		Activity info = openDisplayCampaign(detail);
		payDisplayGoods(info, "6");
		waitFor(() -> server.rows("orders").stream().anyMatch(o -> o.has("order_type") && "4".equals(o.get("order_type").getAsString())));
		com.google.gson.JsonObject payout = server.rows("orders").get(server.rows("orders").size() - 1);
		assertEquals("6", payout.getAsJsonArray("goods").get(0).getAsJsonObject().get("small").getAsString());
		// the screen kept open still offers the 12 bottles it opened with: 7 more are refused, nothing leaves the van
		waitFor(() -> "兑付".contentEquals(((TextView) info.findViewById(R.id.btn_submit)).getText()));
		String stock = server.rows("stock").toString();
		int orders = server.rows("orders").size();
		payDisplayGoods(info, "7");
		waitFor(() -> "超出可兑付数量".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(stock, server.rows("stock").toString());
		assertEquals(orders, server.rows("orders").size());
		// reopened: the whole reward beside the paid part, and the 6 left are paid
		Activity again = openDisplayCampaign(detail);
		ListView rewards = again.findViewById(R.id.change_list);
		waitFor(() -> rowOf(rewards, "6瓶") >= 0);
		assertTrue(textsOf(rewards.getAdapter().getView(rowOf(rewards, "6瓶"), null, rewards)).contains("1箱"));
		payDisplayGoods(again, "6");
		waitFor(() -> server.rows("orders").size() == orders + 1);
		Activity done = openDisplayCampaign(detail);
		ListView paid = done.findViewById(R.id.change_list);
		waitFor(() -> rowOf(paid, "海岸纯生啤酒") >= 0
				&& textsOf(paid.getAdapter().getView(rowOf(paid, "海岸纯生啤酒"), null, paid)).stream().filter("1箱"::equals).count() == 2);
		Dialog last = ShadowDialog.getLatestDialog();
		clickRow(paid, "海岸纯生啤酒");
		assertSame(last, ShadowDialog.getLatestDialog());
	}

	/** A reward row's quantity dialog: a batch chosen, the quantity in bottles, then 兑付 with no cash. */
	static void payDisplayGoods(Activity info, String bottles) {
		clickRow(info.findViewById(R.id.change_list), "海岸纯生啤酒");
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.spinner_batch) != null
				&& ((android.widget.Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spinner_batch)).getAdapter() != null);
		Dialog line = ShadowDialog.getLatestDialog();
		android.widget.Spinner batch = line.findViewById(R.id.spinner_batch);
		batch.setSelection(1, false);
		laidOut(batch);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((TextView) line.findViewById(R.id.num)).setText(bottles);
		line.findViewById(R.id.sureBtn).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast(), !line.isShowing());
		payDisplay(info, "0");
	}

	@Test
	public void joinAShopWithPhotos() {
		Activity detail = shopDetail("海岸便利店");
		Activity campaigns = menu(detail, 6);
		android.support.v4.view.ViewPager pager = campaigns.findViewById(R.id.viewPager);
		pager.setCurrentItem(1);
		waitFor(() -> pageShowing(pager, "冰柜陈列协议") != null);
		((com.belraro.zdb.view.widget.HeaderView) campaigns.findViewById(R.id.header)).getRightPic().performClick();
		Activity join = next(campaigns);
		// no dates picked yet: refused, nothing stored
		int joinsBefore = server.rows("display_joins").size();
		join.findViewById(R.id.submit_btn).performClick();
		assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
		assertEquals(joinsBefore, server.rows("display_joins").size());
		join.findViewById(R.id.chenlie_pay_add_tv_time_start).performClick();
		pickDate(0);
		join.findViewById(R.id.chenlie_pay_add_tv_time_end).performClick();
		pickDate(-30);
		((TextView) join.findViewById(R.id.chenlie_pay_add_et_context)).setText("冰柜第一层");
		join.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null
				&& "添加".contentEquals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()));
		clickPositive();
		Activity photos = next(join);
		camera(photos, R.id.addPhotoBtn);
		((TextView) photos.findViewById(R.id.remarkEdit)).setText("冰柜正面");
		photos.findViewById(R.id.submitBtn).performClick();
		waitFor(photos::isFinishing);
		List<com.google.gson.JsonObject> joins = server.rows("display_joins");
		com.google.gson.JsonObject joined = joins.get(joins.size() - 1);
		assertEquals("1", joined.get("shop_id").getAsString());
		assertEquals("冰柜第一层", joined.get("dis_des").getAsString());
		List<com.google.gson.JsonObject> pics = server.rows("display_pics");
		com.google.gson.JsonObject pic = pics.get(pics.size() - 1);
		assertEquals("1", pic.get("dm_id").getAsString());
		assertEquals("冰柜正面", pic.get("remark").getAsString());
		// back on the campaigns: joined now (已参加); opened, it shows the photo
		resume(campaigns);
		waitFor(() -> pager.getChildCount() == 2 && rowOf((ListView) pager.getChildAt(0), "冰柜陈列协议") >= 0
				&& rowOf((ListView) pager.getChildAt(1), "冰柜陈列协议") >= 0);
		clickRow(pageShowing(pager, "冰柜陈列协议"), "冰柜陈列协议");
		Activity info = next(campaigns);
		android.widget.GridView grid = info.findViewById(R.id.chenlie_parts);
		waitFor(() -> grid.getAdapter().getCount() == 1);
	}

	// ---- rules ----

	@Test
	public void settlingChecksTheAmountAgainstTheDebt() {
		Activity detail = shopDetail("东海超市");
		Activity owed = menu(detail, 4);
		ListView list = owed.findViewById(R.id.list);
		clickRow(list, "193.00");
		Activity settle = next(owed);
		waitFor(() -> "欠款金额：193.00元".equals(text(settle, R.id.lostMoney)));
		settle.findViewById(R.id.submitBtn).performClick();
		repay("");
		assertEquals("清欠金额不能为空!!", ShadowToast.getTextOfLatestToast());
		repay("0");
		assertEquals("清欠金额不能为0!!", ShadowToast.getTextOfLatestToast());
		repay(".");
		assertEquals("清欠金额不能为空!!", ShadowToast.getTextOfLatestToast());
		repay("200");
		assertEquals("清欠金额大于欠款金额", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.rows("payments").size());
	}

	@Test
	public void emptyPreOrderAndReturnAreRefused() {
		Activity detail = shopDetail("东海超市");
		Activity list = menu(detail, 3);
		list.findViewById(R.id.btn_creat).performClick();
		Activity create = next(list);
		create.findViewById(R.id.submitBtn).performClick();
		assertEquals("请至少选择一种商品", ShadowToast.getTextOfLatestToast());
		Activity ret = menu(detail, 9);
		ret.findViewById(R.id.submitBtn).performClick();
		assertEquals("您还没有添加要退货的产品!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.rows("yu_orders").size());
		assertEquals(1, server.rows("returns").size());
	}

	/** The shop's day summary prints a display payout as paid out, not as takings, and all the shop's open debt as its history. */
	@Test
	public void daySummaryWithADisplayPayout() throws Exception {
		Activity detail = shopDetail("东海超市");
		payDisplayCash(detail);
		detail.findViewById(R.id.shopDetail_peinter_btn).performClick();
		String paper = VanSaleSellTest.print(next(detail), R.id.printBtn);
		assertTrue(paper, paper.contains("订单总额：0.00元\n订单实收：0.00元"));
		assertTrue(paper, paper.contains("陈列兑付金额：50.00元"));
		assertTrue(paper, paper.contains("今日结算：0.00元\n本店历史赊欠总额：193.00元"));
		// nor is it a sale in today's review: only this morning's sale to 老王饭店
		VanSaleSellTest.clickRow((AdapterView<?>) main.findViewById(R.id.drawer_menu_list), 0);
		ListView sales = VanSaleSellTest.fragment(next(main), com.belraro.zdb.view.sale.fragment.SaleTodayOrderFragment.class).getView().findViewById(R.id.list);
		waitFor(() -> sales.getAdapter() != null && sales.getAdapter().getCount() > 0);
		assertEquals(1, sales.getAdapter().getCount());
	}

	/** A display scheme the company closed is not offered to the shop. */
	@Test
	public void closedDisplaySchemeIsNotOffered() {
		com.google.gson.JsonObject closed = server.rows("display_models").get(0).deepCopy();
		closed.addProperty("dm_id", "2");
		closed.addProperty("dm_name", "旧冰柜协议");
		closed.addProperty("is_close", "1");
		server.rows("display_models").add(closed);
		Activity campaigns = menu(shopDetail("海岸便利店"), 6);
		android.support.v4.view.ViewPager pager = campaigns.findViewById(R.id.viewPager);
		pager.setCurrentItem(1);
		waitFor(() -> pageShowing(pager, "冰柜陈列协议") != null);
		assertEquals(null, pageShowing(pager, "旧冰柜协议"));
	}

	// ---- helpers ----

	/** 陈列 tile, 冰柜陈列协议 (the shop takes part): ChenliePayInfoActivity once its rewards came. */
	static Activity openDisplayCampaign(Activity detail) {
		Activity campaigns = menu(detail, 6);
		android.view.ViewGroup pager = campaigns.findViewById(R.id.viewPager);
		waitFor(() -> pageShowing(pager, "冰柜陈列协议") != null);
		clickRow(pageShowing(pager, "冰柜陈列协议"), "冰柜陈列协议");
		Activity info = next(campaigns);
		waitFor(() -> visibleTexts(info).contains("本期可兑付总值:50.00元"));
		return info;
	}

	/** 兑付 with the cash given: the payout dialog confirmed. */
	static void payDisplay(Activity info, String money) {
		info.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.duifumoney) != null);
		Dialog pay = ShadowDialog.getLatestDialog();
		((TextView) pay.findViewById(R.id.money)).setText(money);
		pay.findViewById(R.id.sureBtn).performClick();
	}

	/** The campaign's 兑付 of its 50.00 cash reward: ChenliePayInfoActivity once paid. */
	static Activity payDisplayCash(Activity detail) {
		Activity info = openDisplayCampaign(detail);
		payDisplay(info, "50");
		waitFor(() -> visibleTexts(info).contains("已兑付:50.00元"));
		return info;
	}

	/** 预付款 tile, the page (0 已参加, 1 所有), the campaign's row: YFKProductInfoActivity. */
	static Activity openPrepaidCampaign(Activity detail, int page) {
		Activity campaigns = menu(detail, 7);
		android.support.v4.view.ViewPager pager = campaigns.findViewById(R.id.viewPager);
		pager.setCurrentItem(page);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		waitFor(() -> pageShowing(pager, "啤酒预付款活动") != null);
		clickRow(pageShowing(pager, "啤酒预付款活动"), "啤酒预付款活动");
		return next(campaigns);
	}

	/** Joins the shop to 啤酒预付款活动 with the first tier (1000 paid, 1100 on the balance). */
	static Activity joinPrepaidCampaign(Activity detail) {
		Activity info = openPrepaidCampaign(detail, 1);
		assertEquals("未参加", text(info, R.id.money));
		info.findViewById(R.id.btn_add).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ordermoney2) != null);
		Dialog join = ShadowDialog.getLatestDialog();
		assertEquals("到账金额：1100元", ((TextView) join.findViewById(R.id.ordermoney2)).getText().toString());
		join.findViewById(R.id.sureBtn).performClick();
		waitFor(() -> "剩余金额：1100.00元".equals(text(info, R.id.money)));
		return info;
	}

	/** Places a pre-order of 2 boxes of 海岸纯生啤酒 (90.00); the depot sends it out (配送中, outside this app); opens it. */
	Activity openSentPreOrder(Activity list) {
		Activity create = createPreOrder(list, "海岸纯生啤酒", "2");
		create.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
		waitFor(create::isFinishing);
		List<com.google.gson.JsonObject> pres = server.rows("yu_orders");
		pres.get(pres.size() - 1).addProperty("order_status", "3");
		resume(list);
		clickRow((ListView) list.findViewById(R.id.shopoutlets_list), "订单状态：配送中");
		Activity open = next(list);
		waitFor(() -> visibleTexts(open).containsAll(java.util.Arrays.asList("订单状态 : 配送中", "海岸纯生啤酒")));
		return open;
	}

	/** The open line dialog of a pre-order in delivery, once its batches came: the first batch chosen. */
	static Dialog lineDialog() {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.spinner) != null
				&& ((android.widget.Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spinner)).getAdapter() != null);
		Dialog line = ShadowDialog.getLatestDialog();
		android.widget.Spinner batch = line.findViewById(R.id.spinner);
		batch.setSelection(1);
		batch.getOnItemSelectedListener().onItemSelected(batch, null, 1, 1);
		return line;
	}

	/** The payment dialog of a pre-order's delivery. */
	static Dialog payDialog() {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.ordermoney) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks the screen's camera button; the camera app (the device has a card) writes a picture where asked and answers RESULT_OK. */
	static void camera(Activity activity, int button) {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		activity.findViewById(button).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult[] found = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
		waitFor(() -> {
			org.robolectric.shadows.ShadowActivity.IntentForResult r;
			while (found[0] == null && (r = shadowOf(activity).getNextStartedActivityForResult()) != null) {
				if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(r.intent.getAction())) found[0] = r;
			}
			return found[0] != null;
		});
		org.robolectric.shadows.ShadowActivity.IntentForResult asked = found[0];
		android.net.Uri out = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		java.io.File file = new java.io.File(out.getPath());
		file.getParentFile().mkdirs();
		try (java.io.FileOutputStream o = new java.io.FileOutputStream(file)) {
			android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent());
	}

	static ListView pageShowing(android.view.ViewGroup pager, String text) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof ListView && rowOf((ListView) pager.getChildAt(i), text) >= 0) {
				return (ListView) pager.getChildAt(i);
			}
		}
		return null;
	}

	/** The user comes back to the screen. */
	static void resume(Activity a) {
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** On a shop's pre-order list: 创建预单, 添加商品, the goods row, big unit and quantity, 确定, back to the order. */
	static Activity createPreOrder(Activity list, String goods, String boxes) {
		list.findViewById(R.id.btn_creat).performClick();
		Activity create = next(list);
		create.findViewById(R.id.iv_addgoods).performClick();
		Activity add = next(create);
		ListView goodsList = add.findViewById(R.id.listview);
		clickRow(goodsList, goods);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.unit_b) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.unit_b).performClick();
		((TextView) d.findViewById(R.id.num)).setText(boxes);
		d.findViewById(R.id.sureBtn).performClick();
		add.findViewById(R.id.tv_sure).performClick();
		assertTrue(add.isFinishing());
		shadowOf(create).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		return create;
	}

	/** In the open 清欠 dialog: cash, the amount, 确定. */
	static void repay(String amount) {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.cb_money).performClick();
		((TextView) d.findViewById(R.id.money)).setText(amount);
		d.findViewById(R.id.sureBtn).performClick();
	}

	/** Logs chesale in and, on the cache screen, presses 更新 (as a user does) until the van-sale home opens. */
	static Activity landAsChesale() {
		Activity current = launch();
		enterLogin(current, "chesale", "123456");
		// the local cache may survive from an earlier test: then the app asks whether to refresh it (是: refresh)
		final Activity logo = current;
		waitFor(() -> shadowOf(logo).peekNextStartedActivity() != null
				|| (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)));
		if (shadowOf(logo).peekNextStartedActivity() == null) {
			clickPositive();
		}
		current = next(logo);
		while (current.getClass().getSimpleName().equals("UpdateCashActivity")) {
			final Activity cash = current;
			waitFor(() -> text(cash, R.id.tv_shop_new_time).startsWith("最新数据"));
			cash.findViewById(R.id.btn_update).performClick();
			current = next(cash);
		}
		return current;
	}

	/** From chesale's login: home menu 路线 -> 周一线路 -> the shop's row -> ShopDetailActivity. */
	Activity shopDetail(String shopName) {
		main = landAsChesale();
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
