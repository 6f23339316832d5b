/*
 * Looks up the order list activity's pull-to-refresh list and header by resource id in the given
 * source, casts each view and stores it in the activity's matching field.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossOrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossOrderListActivity target, Object source) {
    View view;
    // The text argument names the field, so a failed lookup of a missing id reports which field
    // could not be bound.
    view = finder.findRequiredView(source, R.id.orderListView, "field 'orderListView'");
    target.orderListView = (com.belraro.zdb.view.widget.pull.PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (com.belraro.zdb.view.widget.HeaderView) view;
  }

  /**
   * Sets both view fields back to null so the activity stops holding references to views from the
   * old layout.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossOrderListActivity target) {
    target.orderListView = null;
    target.headerView = null;
  }
}
