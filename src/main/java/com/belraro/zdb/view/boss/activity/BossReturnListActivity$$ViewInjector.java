/*
 * Finds the return list view by id in source, casts it to ListView and stores it on
 * BossReturnListActivity; reset clears that single reference.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossReturnListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossReturnListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.returnListView, "field 'returnListView'");
    target.returnListView = (ListView) view;
  }

  public static void reset(BossReturnListActivity target) {
    target.returnListView = null;
  }
}
