/*
 * Connects four view fields of BossTodayReturnListActivity to the views with matching ids in the
 * given source, and reset sets them back to null.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossTodayReturnListActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is absent. Each cast fails
   * if the found view is not of the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodayReturnListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.returnListView, "field 'returnListView'");
    target.returnListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
    target.viewcut = view;
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossTodayReturnListActivity target) {
    target.returnListView = null;
    target.headerView = null;
    target.viewcut = null;
    target.iv_null = null;
  }
}
