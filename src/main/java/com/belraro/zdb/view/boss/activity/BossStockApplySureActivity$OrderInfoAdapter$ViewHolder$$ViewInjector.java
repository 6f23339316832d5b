/*
 * Binds one OrderInfoAdapter row. inject finds the name, spec, num and money text views and the
 * rootview container inside source and stores them on the ViewHolder, and reset nulls those five
 * fields. A required id missing from the row layout stops injection at that lookup.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStockApplySureActivity$OrderInfoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStockApplySureActivity.OrderInfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
    target.rootview = (LinearLayout) view;
  }

  public static void reset(BossStockApplySureActivity.OrderInfoAdapter.ViewHolder target) {
    target.name = null;
    target.spec = null;
    target.num = null;
    target.money = null;
    target.rootview = null;
  }
}
