/*
 * Finds the grid fragment's menu grid and root layout in the source and stores them on the target,
 * and reset sets both back to null. A missing id makes findRequiredView throw, and a view of
 * another type fails the cast.
 */
package com.belraro.zdb.view.boss.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMainFragmentNew$GridFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.boss.fragment.BossMainFragmentNew.GridFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bossGridMenu, "field 'bossGridMenu'");
    target.bossGridMenu = (com.belraro.zdb.view.widget.InnerGridView) view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (android.widget.LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.fragment.BossMainFragmentNew.GridFragment target) {
    target.bossGridMenu = null;
    target.rootView = null;
  }
}
