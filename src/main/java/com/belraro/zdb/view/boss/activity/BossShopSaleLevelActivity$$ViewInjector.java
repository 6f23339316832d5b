/*
 * Binds the tab strip, the pager and the four summary TextViews of the BossShopSaleLevelActivity
 * layout to that activity's fields, and clears them again.
 */
package com.belraro.zdb.view.boss.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;

public class BossShopSaleLevelActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossShopSaleLevelActivity target, Object source) {
    View view;
    // Ids and field names differ: tabs fills mTabs, viewPager fills mViewPager, and so on. The
    // quoted text names the field in the error from a missing view.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    // The tabs view must be a PagerSlidingTabStrip, or this cast throws.
    target.mTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.inmoney, "field 'mInMoney'");
    target.mInMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.maoli, "field 'mMaoli'");
    target.mMaoli = (TextView) view;
    view = finder.findRequiredView(source, R.id.gongxianlv, "field 'mGongxianlv'");
    target.mGongxianlv = (TextView) view;
  }

  /**
   * Nulls all six fields so the activity keeps no references to its views.
   */
  public static void reset(BossShopSaleLevelActivity target) {
    target.mTabs = null;
    target.mViewPager = null;
    target.mMoney = null;
    target.mInMoney = null;
    target.mMaoli = null;
    target.mGongxianlv = null;
  }
}
