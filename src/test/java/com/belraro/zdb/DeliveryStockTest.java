package com.belraro.zdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The delivery man (role 13): the van's stock and parcels. */
public class DeliveryStockTest extends DeliveryBase {

	/** Home 货车库存 -> the stock menu. */
	static Activity myStock(Activity main) {
		main.findViewById(R.id.iv_stockapply).performClick();
		Activity stock = next(main);
		assertEquals("MyStoctActivity", stock.getClass().getSimpleName());
		return stock;
	}

	/** The van's stock per batch; 退货车存 holds only what returns took back from shops (a case of water, no batch). */
	@Test
	public void vanStock() {
		call("/DeliverReturn/add", "userId", "3", "shopId", "1", "goodsList", "[{\"goods_id\":\"3\",\"number\":\"1\",\"goods_unit\":\"2\",\"singleprice\":\"24.00\"}]");
		Activity stock = myStock(main());
		stock.findViewById(R.id.curBtn).performClick();
		Activity cur = next(stock);
		ListView l = list(cur, R.id.list);
		assertTrue(visibleTexts(cur).contains("实时车存"));
		assertEquals("海岸纯生啤酒|20261101|10箱|\n清泉矿泉水|20261020|5箱|\n清泉矿泉水||1箱|\n", rows(l));
		stock.findViewById(R.id.curreturnBtn).performClick();
		Activity ret = next(stock);
		ListView l2 = list(ret, R.id.list);
		assertTrue(visibleTexts(ret).contains("退货车存"));
		assertEquals("清泉矿泉水||1箱|\n", rows(l2));
	}

	@Test
	public void confirmReceipt() {
		stockSent();
		Activity main = main();
		main.findViewById(R.id.ll_stock_apply).performClick();
		Activity sure = next(main);
		assertEquals("StockSureActivity", sure.getClass().getSimpleName());
		ListView l = list(sure, R.id.list);
		assertEquals(1, l.getAdapter().getCount());
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity detail = forResult(sure);
		ListView goods = list(detail, R.id.list);
		assertEquals("清泉橙汁|20261201|2箱|\n", rows(goods));
		detail.findViewById(R.id.submitBtn).performClick();
		waitFor(detail::isFinishing);
		assertEquals("收货成功", toast());
		assertEquals("2", last("depot_outs").get("status").getAsString());
		// the two cases of juice are on the van now
		Activity stock = myStock(main);
		stock.findViewById(R.id.curBtn).performClick();
		Activity cur = next(stock);
		ListView l2 = list(cur, R.id.list);
		assertTrue(rows(l2), rows(l2).contains("清泉橙汁|20261201|2箱|"));
	}

	@Test
	public void returnStockToDepot() {
		Activity main = main();
		main.findViewById(R.id.btn_stock_return).performClick();
		Activity ret = next(main);
		ExpandableListView brands = (ExpandableListView) ret.findViewById(R.id.list);
		waitFor(() -> brands.getExpandableListAdapter() != null && brands.getExpandableListAdapter().getGroupCount() == 2);
		clickRow(brands, "清泉");
		assertTrue(rows(brands), rows(brands).contains("清泉矿泉水|550ml|20261020|5箱|"));
		clickRow(brands, "清泉矿泉水");
		View d = dialogView();
		assertTrue(texts(d), texts(d).contains("车存：5箱    可退：5箱"));
		type(d, R.id.num_b, "2");
		d.findViewById(R.id.sureBtn).performClick();
		ret.findViewById(R.id.submitBtn).performClick();
		Activity sure = next(ret);
		assertEquals("StockReturnSurePeiActivity", sure.getClass().getSimpleName());
		assertTrue(visibleTexts(sure).containsAll(java.util.Arrays.asList("清泉矿泉水", "20261020", "2箱")));
		type(sure.getWindow().getDecorView(), R.id.remarkEdit, "换季退库");
		sure.findViewById(R.id.submitBtn).performClick();
		waitFor(() -> texts(dialogView()).contains("退库成功"));
		JsonObject r = last("stock_returns");
		assertEquals("1", r.get("return_status").getAsString());
		assertEquals("换季退库", r.get("return_remark").getAsString());
		assertEquals("48", r.getAsJsonArray("goods").get(0).getAsJsonObject().get("small").getAsString());
	}

	@Test
	public void myStockReturns() {
		call("/DeliverApply/addCarToDepot", "userId", "3", "return_remark", "退空箱",
				"goodsList", "[{\"goods_id\":\"1\",\"goods_num_b\":\"1\",\"goods_num_s\":\"0\",\"goods_batch\":\"20261101\"}]");
		Activity stock = myStock(main());
		stock.findViewById(R.id.returnBtn).performClick();
		Activity mine = next(stock);
		assertEquals("SaleTodadyStockActivity", mine.getClass().getSimpleName());
		ListView l = list(mine, R.id.listview);
		assertTrue(rows(l), rows(l).startsWith("单号：RK") && rows(l).contains("状态：未审核"));
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity one = next(mine);
		waitFor(() -> visibleTexts(one).contains("状态：未审核"));
		assertTrue(visibleTexts(one).containsAll(java.util.Arrays.asList("备注：退空箱", "海岸纯生啤酒", "1箱")));
		one.findViewById(R.id.btn_stock_cancel).performClick();
		confirm();
		waitFor(() -> "1".equals(last("stock_returns").get("is_cancel").getAsString()));
	}

	static void confirm() {
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Home menu 我的快递记录 -> the parcels screen. */
	static Activity parcels(Activity main) {
		shadowOf(main).clickMenuItem(R.id.action_list);
		Activity all = next(main);
		assertEquals("ExpressAllActivity", all.getClass().getSimpleName());
		return all;
	}

	@Test
	public void signAndDeliverParcels() {
		// a shop's parcel the delivery man took in (temporary receipt), to hand to the courier
		JsonObject up = call("/Express/upPackage", "userId", "3", "shopId", "1", "order_code", "SF300000003", "type_id", "1", "order_weight", "2");
		call("/Express/upAcceptSubmit", "userId", "3", "shopId", "1", "orderId", up.get("id").getAsString(), "all", "");
		Activity all = parcels(main());
		ListView applies = list(all, R.id.list);
		assertTrue(rows(applies), rows(applies).startsWith("KD20261201|"));
		applies.performItemClick(applies.getChildAt(0), 0, 0);
		Activity info = forResult(all);
		ListView pl = list(info, R.id.listview);
		assertTrue(rows(pl), rows(pl).contains("运单号  SF100000001|顺丰速运|") && rows(pl).contains("运单号  ZT200000002|中通快递|"));
		info.findViewById(R.id.btn_sure).performClick();
		confirm();
		waitFor(info::isFinishing);
		assertEquals("签收成功", toast());
		assertEquals("4", server.rows("express").get(0).get("order_status").getAsString());
		assertEquals("4", server.rows("express").get(1).get("order_status").getAsString());
		all.findViewById(R.id.ll_up).performClick();
		ListView ups = list(all, R.id.listview);
		assertTrue(rows(ups), rows(ups).startsWith("运单号  SF300000003|"));
		all.findViewById(R.id.btn_allreceive).performClick();
		confirm();
		waitFor(() -> "操作成功".equals(toast()));
		assertEquals("3", last("express").get("order_status").getAsString());
	}

	@Test
	public void sendParcelForShop() throws Exception {
		Activity detail = shopDetail(main(), "海岸便利店");
		Activity send = menu(detail, "快递发件");
		assertEquals("ExpressActivity", send.getClass().getSimpleName());
		Activity companies = forResult(send, R.id.rl_excompany);
		ListView cl = list(companies, R.id.listview);
		// the search lists the companies whose name holds the word
		waitFor(() -> rows(cl).contains("顺丰速运"));
		type(companies.getWindow().getDecorView(), R.id.et_search, "中通");
		waitFor(() -> rows(cl).contains("中通快递") && !rows(cl).contains("顺丰速运"));
		clickRow(cl, "中通快递");
		giveBack(send, companies);
		Activity scan = forResult(send, R.id.iv_excode);
		shadowOf(scan).setCallingActivity(send.getComponentName());
		com.google.zxing.common.BitMatrix m = new com.google.zxing.oned.Code128Writer().encode("ZT400000004", com.google.zxing.BarcodeFormat.CODE_128, 400, 120);
		byte[] y = new byte[m.getWidth() * m.getHeight()];
		for (int j = 0; j < m.getHeight(); j++) for (int i = 0; i < m.getWidth(); i++) y[j * m.getWidth() + i] = (byte) (m.get(i, j) ? 0 : 255);
		assertTrue(((com.belraro.zdb.view.sale.activity.ScanActivity) scan).decodeYuv(y, m.getWidth(), m.getHeight()));
		giveBack(send, scan);
		assertTrue(visibleTexts(send).containsAll(java.util.Arrays.asList("中通快递", "ZT400000004")));
		type(send.getWindow().getDecorView(), R.id.et_exweight, "1.5");
		type(send.getWindow().getDecorView(), R.id.et_exman, "刘店主");
		type(send.getWindow().getDecorView(), R.id.et_exaddress, "北京市朝阳区1号");
		send.findViewById(R.id.btn_commite).performClick();
		waitFor(() -> server.rows("express").size() == 3);
		JsonObject p = last("express");
		assertEquals("ZT400000004", p.get("order_code").getAsString());
		assertEquals("2", p.get("type_id").getAsString());
		assertEquals("1", p.get("cust_id").getAsString());
		assertEquals("1.50", p.get("order_weight").getAsString());
		// temporary receipt of the shop's parcel
		Activity receipt = menu(detail, "快递收件");
		ListView rl = list(receipt, R.id.listview);
		assertTrue(rows(rl), rows(rl).startsWith("运单号  ZT400000004|海岸便利店|"));
		receipt.findViewById(R.id.btn_allreceive).performClick();
		confirm();
		waitFor(() -> "操作成功".equals(toast()));
		assertEquals("2", last("express").get("order_status").getAsString());
	}

	@Test
	public void deliverReturnedParcels() {
		call("/Express/downAcceptSubmit", "userId", "3", "applyId", "1");
		Activity detail = shopDetail(main(), "海岸便利店");
		Activity down = menu(detail, "快递派送");
		ListView l = list(down, R.id.listview);
		// of the two parcels signed for, one is for 海岸便利店
		assertEquals(1, l.getAdapter().getCount());
		assertTrue(rows(l), rows(l).startsWith("运单号  SF100000001|"));
		down.findViewById(R.id.btn_allreceive).performClick();
		confirm();
		waitFor(() -> "5".equals(server.rows("express").get(0).get("order_status").getAsString()));
		assertEquals("4", server.rows("express").get(1).get("order_status").getAsString());
	}

	// ---- rules and error paths -------------------------------------------------------------------

	@Test
	public void parcelFormChecksItsFields() {
		Activity detail = shopDetail(main(), "海岸便利店");
		Activity send = menu(detail, "快递发件");
		View form = send.getWindow().getDecorView();
		send.findViewById(R.id.btn_commite).performClick();
		assertEquals("请选择快递公司", toast());
		Activity companies = forResult(send, R.id.rl_excompany);
		clickRow(list(companies, R.id.listview), "顺丰速运");
		giveBack(send, companies);
		send.findViewById(R.id.btn_commite).performClick();
		assertEquals("快递单号不能为空", toast());
		type(form, R.id.et_excode, "SF500000005");
		send.findViewById(R.id.btn_commite).performClick();
		assertEquals("发货人不能为空", toast());
		type(form, R.id.et_exman, "刘店主");
		send.findViewById(R.id.btn_commite).performClick();
		assertEquals("地址不能为空", toast());
		type(form, R.id.et_exaddress, "上海市1号");
		send.findViewById(R.id.btn_commite).performClick();
		assertEquals("重量不能为空", toast());
		assertEquals(2, server.rows("express").size());
	}

	@Test
	public void stockReturnNeedsGoodsWithinTheVanStock() {
		Activity main = main();
		main.findViewById(R.id.btn_stock_return).performClick();
		Activity ret = next(main);
		ret.findViewById(R.id.submitBtn).performClick();
		assertEquals("请添加商品", toast());
		ExpandableListView brands = (ExpandableListView) ret.findViewById(R.id.list);
		waitFor(() -> brands.getExpandableListAdapter() != null && brands.getExpandableListAdapter().getGroupCount() == 2);
		clickRow(brands, "清泉");
		clickRow(brands, "清泉矿泉水");
		View d = dialogView();
		type(d, R.id.num_b, "6");
		d.findViewById(R.id.sureBtn).performClick();
		assertEquals("超出可用库存", toast());
		assertTrue(server.rows("stock_returns").isEmpty());
	}

	@Test
	public void refusedReceiptLeavesTheVanAsItWas() {
		stockSent();
		Activity main = main();
		main.findViewById(R.id.ll_stock_apply).performClick();
		Activity sure = next(main);
		ListView l = list(sure, R.id.list);
		l.performItemClick(l.getChildAt(0), 0, 0);
		Activity detail = forResult(sure);
		list(detail, R.id.list);
		detail.findViewById(R.id.cancleBtn).performClick();
		confirm();
		waitFor(detail::isFinishing);
		assertEquals("3", last("depot_outs").get("status").getAsString());
		for (JsonObject r : server.rows("stock")) {
			assertTrue(r.toString(), !"car:3".equals(r.get("place").getAsString()) || !"4".equals(r.get("goods_id").getAsString()));
		}
	}
}
