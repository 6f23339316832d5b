/*
 * Binds one staff row's views to its ViewHolder and clears them again: TextViews for staff, order
 * money and order count, plus a LinearLayout container.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossShopMonthActivity$BossTodaySaleStaffFragment$SaleAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is by id inside source, the row view. A missing view fails in findRequiredView
   * naming the field, and a view whose class does not match fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final BossShopMonthActivity.BossTodaySaleStaffFragment.SaleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.staff, "field 'staff'");
    target.staff = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderMoney, "field 'orderMoney'");
    target.orderMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    target.orderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }

  /**
   * Nulls all four fields so the holder keeps no views.
   */
  public static void reset(BossShopMonthActivity.BossTodaySaleStaffFragment.SaleAdapter.ViewHolder target) {
    target.staff = null;
    target.orderMoney = null;
    target.orderNum = null;
    target.child = null;
  }
}
