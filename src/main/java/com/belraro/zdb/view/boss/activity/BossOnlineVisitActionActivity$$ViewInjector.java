/*
 * Binds the activity's list, text and header fields to the views with matching ids in a source,
 * and clears those fields again.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;

public class BossOnlineVisitActionActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id makes ButterKnife throw with the given field
   * description, and a wrong view type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossOnlineVisitActionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.onlinevisitaction_list, "field 'mList'");
    target.mList = (ListViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  /**
   * Nulls every bound field so the activity no longer refers to its views.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossOnlineVisitActionActivity target) {
    target.mList = null;
    target.mText = null;
    target.headerView = null;
  }
}
