/*
 * Binds the list and total-value views of a BossTodaySaleCxpFragment layout to that fragment's
 * fields, and clears them again.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossShopMonthActivity$BossTodaySaleCxpFragment$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field text, and a view of another
   * class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final BossShopMonthActivity.BossTodaySaleCxpFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) view;
    view = finder.findRequiredView(source, R.id.totalValue, "field 'totalValue'");
    target.totalValue = (TextView) view;
  }

  /**
   * Nulls both fields so the fragment no longer holds its views.
   */
  public static void reset(BossShopMonthActivity.BossTodaySaleCxpFragment target) {
    target.list = null;
    target.totalValue = null;
  }
}
