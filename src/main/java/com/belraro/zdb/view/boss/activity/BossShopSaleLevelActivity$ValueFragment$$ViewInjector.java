/*
 * Binds a ValueFragment's row container and its list to the fragment's fields, and clears them
 * again.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

public class BossShopSaleLevelActivity$ValueFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossShopSaleLevelActivity.ValueFragment target, Object source) {
    View view;
    // R.id.child fills mLine, and boss_fragment_online_list fills mList. mList must be a
    // ListViewForScrollView, or the cast fails.
    view = finder.findRequiredView(source, R.id.child, "field 'mLine'");
    target.mLine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.boss_fragment_online_list, "field 'mList'");
    target.mList = (ListViewForScrollView) view;
  }

  public static void reset(BossShopSaleLevelActivity.ValueFragment target) {
    target.mLine = null;
    target.mList = null;
  }
}
