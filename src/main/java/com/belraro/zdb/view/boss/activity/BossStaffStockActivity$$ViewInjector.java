/*
 * Finds the activity's required views by id in the source and assigns them to its fields, and
 * reset clears those fields again. inject fills mLoading, mList, batch, headerView and search in
 * that order, and findRequiredView fails if an id is absent. reset nulls the same five fields so
 * the activity no longer holds the views.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossStaffStockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossStaffStockActivity target, Object source) {
    View view;
    // The description string names the field, so a missing view is reported against it.
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossStaffStockActivity target) {
    target.mLoading = null;
    target.mList = null;
    target.batch = null;
    target.headerView = null;
    target.search = null;
  }
}
