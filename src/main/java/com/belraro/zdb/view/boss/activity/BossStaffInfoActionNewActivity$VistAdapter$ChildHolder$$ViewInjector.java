/*
 * Binds the four views of one child row in the visit adapter to its holder: inject looks up each
 * id in source through the finder and casts it to the field's type, and reset nulls the same
 * fields so the holder no longer keeps those views.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BossStaffInfoActionNewActivity$VistAdapter$ChildHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStaffInfoActionNewActivity.VistAdapter.ChildHolder target, Object source) {
    View view;
    // These are the same ids the online child holder uses, so both adapters can inflate one child
    // row layout.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }

  public static void reset(BossStaffInfoActionNewActivity.VistAdapter.ChildHolder target) {
    target.name = null;
    target.num = null;
    target.level = null;
    target.child = null;
  }
}
