/*
 * Binds the receipt list screen's views. inject looks up the list and the header by id in the
 * given source and stores them in the activity's fields. reset sets both fields back to null so
 * the activity no longer holds the views.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

// Generated code from Butter Knife. Do not modify!
public class StockSureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockSureActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.activity.StockSureActivity target) {
    target.mList = null;
    target.headerView = null;
  }
}
