/*
 * Binds ReturnHomeActivity's tab strip, view pager and header to its three fields, and reset nulls
 * them. initView reads all three, so they must be bound before it runs.
 */
package com.belraro.zdb.view.sale.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ReturnHomeActivity$$ViewInjector {
  /**
   * The viewPager id fills field mViewpager; each lookup fails with the quoted field name when
   * source lacks the id.
   */
  public static void inject(ButterKnife.Finder finder, ReturnHomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(ReturnHomeActivity target) {
    target.mTabs = null;
    target.mViewpager = null;
    target.headerView = null;
  }
}
