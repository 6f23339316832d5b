/*
 * Binds the five view fields of BossCxCostActivity to views looked up by resource id in a source,
 * casting each one to its field's type, and reset sets them all back to null. inject must run
 * before the activity reads those fields. Each lookup passes the field name as the description
 * findRequiredView reports when an id is absent.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossCxCostActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossCxCostActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.totalMoney, "field 'totalMoney'");
    target.totalMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (com.belraro.zdb.view.widget.HeaderView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
    // viewcut is declared as a plain View, so it is stored without a cast.
    target.viewcut = view;
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = (android.widget.LinearLayout) view;
  }

  /**
   * reset touches only the fields; the views themselves are left as they are.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossCxCostActivity target) {
    target.rootView = null;
    target.totalMoney = null;
    target.headerView = null;
    target.viewcut = null;
    target.iv_null = null;
  }
}
