/*
 * Binds the action-map screen. It first runs the AMapActivity injection on the same target, then
 * fills the two label fields and hooks the time and staff choice rows to selectTime and
 * selectStaff. reset mirrors inject: it clears the parent's bindings, then the two labels.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.map.AMapActivity$$ViewInjector;

public class BossStaffInfoActionMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStaffInfoActionMapActivity target, Object source) {
    AMapActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.timeView, "field 'mTimeView'");
    // The cast throws a ClassCastException if the view with this id is not a TextView.
    target.mTimeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.staffView, "field 'mStaffView'");
    target.mStaffView = (TextView) view;
    view = finder.findRequiredView(source, R.id.timeChoice, "method 'selectTime'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectTime();
        }
      });
    // The staffChoice row only triggers selectStaff; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.staffChoice, "method 'selectStaff'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectStaff();
        }
      });
  }

  public static void reset(BossStaffInfoActionMapActivity target) {
    AMapActivity$$ViewInjector.reset(target);
    target.mTimeView = null;
    target.mStaffView = null;
  }
}
