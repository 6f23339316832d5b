/*
 * Binds the five fields of one row ViewHolder from a single row view by resource id, casting each
 * to the field's type, and reset nulls them. The lookups use the row view as their source, so the
 * total id here resolves only within that row.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossCxCostActivity$ProAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossCxCostActivity.ProAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = (android.widget.TextView) view;
  }

  /**
   * reset clears only the holder's references and leaves the row view untouched.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossCxCostActivity.ProAdapter.ViewHolder target) {
    target.child = null;
    target.name = null;
    target.spec = null;
    target.num = null;
    target.total = null;
  }
}
