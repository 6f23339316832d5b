/*
 * Binds the five text views of one order row to a view holder. Each view is found by resource id
 * in the given source and cast to TextView before it is stored. reset nulls all five fields so the
 * holder no longer references the row's views.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossOrderListActivity$OrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossOrderListActivity.OrderAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderId, "field 'orderId'");
    target.orderId = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.staff, "field 'staff'");
    target.staff = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (android.widget.TextView) view;
    // The field is named type, but its view comes from id tv_type, so renaming either side needs
    // the other changed as well.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'type'");
    target.type = (android.widget.TextView) view;
  }

  /**
   * Clears fields in the same set that inject fills; keep both methods in step when a row view is
   * added.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossOrderListActivity.OrderAdapter.ViewHolder target) {
    target.orderId = null;
    target.orderTime = null;
    target.staff = null;
    target.money = null;
    target.type = null;
  }
}
