/*
 * Fills the six view fields of one list-row holder from that row's view by id, casting each to its
 * field type, and reset sets all six back to null.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStockApplyActivity$OrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStockApplyActivity.OrderAdapter.ViewHolder target, Object source) {
    View view;
    // All lookups are required, so a row layout that lacks any of these ids stops binding with an
    // error naming the field. The item layout and these ids must change together.
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
    target.tvStaffName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
    target.tvCreatTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
    target.rootview = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cut, "field 'tv_cut'");
    target.tv_cut = (TextView) view;
  }

  public static void reset(BossStockApplyActivity.OrderAdapter.ViewHolder target) {
    target.tvStaffName = null;
    target.tvCreatTime = null;
    target.tvOrderStatus = null;
    target.rootview = null;
    target.status = null;
    target.tv_cut = null;
  }
}
