/*
 * Binds one BossStockInfoAdapter row. The stock, name, num, total and batch text views and the
 * child container are found in source and stored on the ViewHolder, and reset nulls them. The
 * adapter later hides stock and total, shows batch, and colours child by the row's expiry flag.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStockInfoActivity$BossStockInfoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStockInfoActivity.BossStockInfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
    target.stock = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = (TextView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }

  public static void reset(BossStockInfoActivity.BossStockInfoAdapter.ViewHolder target) {
    target.stock = null;
    target.name = null;
    target.num = null;
    target.total = null;
    target.batch = null;
    target.child = null;
  }
}
