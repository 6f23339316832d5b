/*
 * Fills a ValueFragment's mLine and mList from the page's view, using the ids child and
 * boss_fragment_online_list. It raises an error naming the field when either id is absent. reset
 * nulls both references, and the fragment needs a new inject before using them again.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

public class BossOnlineStatisticsActivity$ValueFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossOnlineStatisticsActivity.ValueFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child, "field 'mLine'");
    target.mLine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.boss_fragment_online_list, "field 'mList'");
    target.mList = (ListViewForScrollView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossOnlineStatisticsActivity.ValueFragment target) {
    target.mLine = null;
    target.mList = null;
  }
}
