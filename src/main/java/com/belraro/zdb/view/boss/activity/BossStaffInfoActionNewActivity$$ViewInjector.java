/*
 * Binds the four views BossStaffInfoActionNewActivity reads (tab strip, pager, header and title
 * row) from its layout, and reset nulls the same four fields again.
 */
package com.belraro.zdb.view.boss.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossStaffInfoActionNewActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * field null; each found view is cast to its field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossStaffInfoActionNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossStaffInfoActionNewActivity target) {
    target.tabs = null;
    target.viewPager = null;
    target.headerView = null;
    target.ll_title = null;
  }
}
