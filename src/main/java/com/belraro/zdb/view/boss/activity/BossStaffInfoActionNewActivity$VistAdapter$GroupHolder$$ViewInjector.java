/*
 * Binds the brand label and expand icon of a group row in the visit adapter to its holder,
 * matching the online group holder id for id; reset clears both references.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BossStaffInfoActionNewActivity$VistAdapter$GroupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStaffInfoActionNewActivity.VistAdapter.GroupHolder target, Object source) {
    View view;
    // Each cast assumes the layout's view really is that widget type.
    view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
    target.mBrandName = (TextView) view;
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = (ImageView) view;
  }

  public static void reset(BossStaffInfoActionNewActivity.VistAdapter.GroupHolder target) {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
