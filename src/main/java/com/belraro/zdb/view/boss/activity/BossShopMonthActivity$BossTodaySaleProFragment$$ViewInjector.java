/*
 * Binds the list, total-value and num views of a BossTodaySaleProFragment layout to its fields,
 * and clears them again.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossShopMonthActivity$BossTodaySaleProFragment$$ViewInjector {
  /**
   * A missing id fails in findRequiredView with the quoted field text, and a wrong view class
   * fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final BossShopMonthActivity.BossTodaySaleProFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) view;
    view = finder.findRequiredView(source, R.id.totalValue, "field 'totalValue'");
    target.totalValue = (TextView) view;
    // This num is looked up in the fragment's own layout, apart from the num each row holder finds
    // in its row view.
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
  }

  public static void reset(BossShopMonthActivity.BossTodaySaleProFragment target) {
    target.list = null;
    target.totalValue = null;
    target.num = null;
  }
}
