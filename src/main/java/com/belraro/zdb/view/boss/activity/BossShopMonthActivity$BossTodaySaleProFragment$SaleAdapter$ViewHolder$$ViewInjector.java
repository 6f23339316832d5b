/*
 * Binds one SaleAdapter row's container, name, num and money views to that row's ViewHolder, and
 * clears them again.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossShopMonthActivity$BossTodaySaleProFragment$SaleAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks up each id inside source, the row view. A missing view fails in findRequiredView naming
   * the field, and a view of another type fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final BossShopMonthActivity.BossTodaySaleProFragment.SaleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
  }

  /**
   * Nulls all four fields so the holder keeps no views.
   */
  public static void reset(BossShopMonthActivity.BossTodaySaleProFragment.SaleAdapter.ViewHolder target) {
    target.child = null;
    target.name = null;
    target.num = null;
    target.money = null;
  }
}
