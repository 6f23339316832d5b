/*
 * Binds BossOnlineStatisticsActivity's tab strip and pager fields to the views with ids tabs and
 * viewPager. A missing id raises an error naming the field. reset nulls both fields, so the
 * activity no longer holds the views.
 */
package com.belraro.zdb.view.boss.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;

public class BossOnlineStatisticsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossOnlineStatisticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossOnlineStatisticsActivity target) {
    target.mTabs = null;
    target.mViewPager = null;
  }
}
