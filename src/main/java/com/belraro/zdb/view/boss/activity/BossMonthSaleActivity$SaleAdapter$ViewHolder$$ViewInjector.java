/*
 * Fills a SaleAdapter.ViewHolder's staff, orderMoney, orderNum, cxpNum and child fields from the
 * row view by id. Every lookup is required, so a row layout lacking one of these ids fails with an
 * error naming the field. reset clears all five references, and the holder must be injected again
 * before onBindViewHolder uses it.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMonthSaleActivity$SaleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossMonthSaleActivity.SaleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.staff, "field 'staff'");
    target.staff = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderMoney, "field 'orderMoney'");
    target.orderMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    target.orderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.cxpNum, "field 'cxpNum'");
    target.cxpNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossMonthSaleActivity.SaleAdapter.ViewHolder target) {
    target.staff = null;
    target.orderMoney = null;
    target.orderNum = null;
    target.cxpNum = null;
    target.child = null;
  }
}
