/*
 * Fills the four TextViews of a return-list row holder by looking up their ids in the given
 * source, and reset nulls them again.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodayReturnListActivity$ReturnAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field description. Each cast expects
   * the layout's view to be a TextView.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodayReturnListActivity.ReturnAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderId, "field 'orderId'");
    target.orderId = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.staff, "field 'staff'");
    target.staff = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossTodayReturnListActivity.ReturnAdapter.ViewHolder target) {
    target.orderId = null;
    target.orderTime = null;
    target.staff = null;
    target.money = null;
  }
}
