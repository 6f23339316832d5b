/*
 * Binds a visit-list row holder to its row view. inject looks up the viststaff, visttime and child
 * views in source, casts the first two to TextView and the last to LinearLayout, and reset nulls
 * all three fields. If a view is missing, the finder fails and reports the quoted field
 * description. A view of another type fails the cast.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossVistListActivity$VistListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.boss.activity.BossVistListActivity.VistListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viststaff, "field 'viststaff'");
    target.viststaff = (TextView) view;
    view = finder.findRequiredView(source, R.id.visttime, "field 'visttime'");
    target.visttime = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossVistListActivity.VistListAdapter.ViewHolder target) {
    target.viststaff = null;
    target.visttime = null;
    target.child = null;
  }
}
