/*
 * Binds the two views BossPersonSortActivity reads onto its fields by id, and reset clears them.
 * inject must run before the activity uses mList or headerView.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossPersonSortActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossPersonSortActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  /**
   * Nulls both fields so the activity stops holding the views after teardown.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossPersonSortActivity target) {
    target.mList = null;
    target.headerView = null;
  }
}
