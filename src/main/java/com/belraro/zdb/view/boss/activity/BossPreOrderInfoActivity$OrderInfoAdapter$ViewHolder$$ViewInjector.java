/*
 * Finds the five views of one order-item row inside that row's view and stores them on
 * OrderInfoAdapter.ViewHolder, so binding a row reads fields rather than searching; reset clears
 * them.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossPreOrderInfoActivity$OrderInfoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossPreOrderInfoActivity.OrderInfoAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup throws when the row layout lacks the id, so the holder's fields are all non-null
    // after inject.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
    target.rootview = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
  }

  /**
   * Sets all five holder fields back to null.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossPreOrderInfoActivity.OrderInfoAdapter.ViewHolder target) {
    target.name = null;
    target.spec = null;
    target.num = null;
    target.rootview = null;
    target.money = null;
  }
}
