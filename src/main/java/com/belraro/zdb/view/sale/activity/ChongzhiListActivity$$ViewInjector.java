/*
 * Binds the ListView with id chongzhilist to ChongzhiListActivity's mListView field on inject,
 * failing if the view is absent, and sets that field back to null on reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChongzhiListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChongzhiListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chongzhilist, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(ChongzhiListActivity target) {
    target.mListView = null;
  }
}
