/*
 * Wires BossVistListActivity to its layout: inject finds the required view with id vistlist in
 * source and casts it into mlistView, and reset sets that field back to null.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossVistListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.boss.activity.BossVistListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vistlist, "field 'mlistView'");
    target.mlistView = (ListView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossVistListActivity target) {
    target.mlistView = null;
  }
}
