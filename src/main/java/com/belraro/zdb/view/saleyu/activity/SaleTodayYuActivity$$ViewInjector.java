/*
 * Binds the two views marked with InjectView: inject finds R.id.viewpager and R.id.header in
 * source and assigns them to the activity's fields, and reset sets both fields back to null.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class SaleTodayYuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.saleyu.activity.SaleTodayYuActivity target, Object source) {
    View view;
    // The description text names the field in the error raised when no view has this id.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(com.belraro.zdb.view.saleyu.activity.SaleTodayYuActivity target) {
    target.mViewpager = null;
    target.headerView = null;
  }
}
