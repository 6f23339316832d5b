/*
 * Binds BossMonthCxActivity's ListView field list and TextView field totalValue to views found by
 * id in source, and reset clears both to null; findRequiredView fails with the quoted field name
 * when an id is missing.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMonthCxActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossMonthCxActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) view;
    view = finder.findRequiredView(source, R.id.totalValue, "field 'totalValue'");
    target.totalValue = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossMonthCxActivity target) {
    target.list = null;
    target.totalValue = null;
  }
}
