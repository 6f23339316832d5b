/*
 * Binds the activity's header: inject requires R.id.header in source and casts it to HeaderView,
 * and reset clears the reference.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BossStaffInfoTodaySaleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStaffInfoTodaySaleActivity target, Object source) {
    View view;
    // A layout without the header id fails here, before initView uses headerView.
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(BossStaffInfoTodaySaleActivity target) {
    target.headerView = null;
  }
}
