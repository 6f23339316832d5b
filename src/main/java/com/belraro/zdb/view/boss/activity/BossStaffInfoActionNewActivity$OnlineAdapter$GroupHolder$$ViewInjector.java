/*
 * Binds the brand label and expand icon of a group row in the online adapter to its holder; inject
 * must run before the holder's fields are read, and reset clears both references afterwards.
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
public class BossStaffInfoActionNewActivity$OnlineAdapter$GroupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStaffInfoActionNewActivity.OnlineAdapter.GroupHolder target, Object source) {
    View view;
    // Group rows use the brandName and expandedImage ids, so a row layout without either one fails
    // here.
    view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
    target.mBrandName = (TextView) view;
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = (ImageView) view;
  }

  public static void reset(BossStaffInfoActionNewActivity.OnlineAdapter.GroupHolder target) {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
