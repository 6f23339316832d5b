/*
 * Hub screen for staff reports, where each of the seven click handlers opens one report activity.
 * Four handlers (visit, sale, performance, stock) first load the current company's staff from the
 * local database. They open their report only when that list is non-empty, and otherwise show a
 * toast. The online, return and action handlers open their screens with no such check. The home
 * menu item closes the screen.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.db.DBHelper;

import java.util.ArrayList;

public class BossStaffActivity extends BaseActivity {

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_boss_staff;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			// The item is still passed to the superclass after finish, and its result is returned.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.boss_staff_online)
	public void onLine() {
		Intent intent = new Intent(context, BossOnlineStatisticsActivity.class);
		startActivity(intent);
	}


	@OnClick(R.id.boss_staff_visit)
	public void visit() {
		// The list is read only to test its size; an empty list keeps the report closed and shows
		// a toast instead.
		ArrayList<Staff> staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
		if (staffs.size() > 0) {
			Intent intent = new Intent(context, BossOnlineVisitActionActivity.class);
			startActivity(intent);
		} else
			showToast("还没有业务员");
	}

	@OnClick(R.id.boss_staff_sale)
	public void sale() {
		ArrayList<Staff> staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
		if (staffs.size() > 0) {
			Intent intent = new Intent(context, BossStaffInfoTodaySaleActivity.class);
			startActivity(intent);
		} else
			showToast("还没有业务员");
	}

	@OnClick(R.id.boss_staff_return)
	public void returnSale() {
		// No staff check here, unlike visit, sale, performance and stock.
		Intent intent = new Intent(context, BossRankReturnActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.boss_staff_performance)
	public void performance() {
		ArrayList<Staff> staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
		if (staffs.size() > 0) {
			Intent intent = new Intent(context, BossStaffPerformanceActivity.class);
			startActivity(intent);
		} else
			showToast("还没有业务员");
	}

	@OnClick(R.id.boss_staff_action)
	public void action() {
		Intent intent = new Intent(context, BossStaffInfoActionNewActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.boss_staff_stock)
	public void stock() {
		// Same gate as visit: at least one staff entry for the company must exist before the stock
		// report opens.
		ArrayList<Staff> staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
		if (staffs.size() > 0) {
			Intent intent = new Intent(context, BossStaffStockActivity.class);
			startActivity(intent);
		} else
			showToast("还没有业务员");
	}

}
