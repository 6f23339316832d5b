/*
 * Assigns the activity's list and header views, found by id in the source, to its fields, and
 * reset sets both fields back to null. Each third argument names the field in the error
 * findRequiredView raises when that view is absent.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossGoodsSortActivity$$ViewInjector  {
  public static void inject(ButterKnife.Finder finder, final BossGoodsSortActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(BossGoodsSortActivity target) {
    target.mList = null;
    target.headerView = null;
  }
}
