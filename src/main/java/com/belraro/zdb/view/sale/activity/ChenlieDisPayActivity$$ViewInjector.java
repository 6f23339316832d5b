/*
 * Binds five views of a ChenlieDisPayActivity to its fields. inject finds each required view by id
 * in source through the finder and casts it to the field's type: a tab strip, a ViewPager, a
 * HeaderView and two TextViews. It attaches no listeners. reset sets all five fields back to null.
 */
package com.belraro.zdb.view.sale.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ChenlieDisPayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ChenlieDisPayActivity target, Object source) {
    View view;
    // A failed lookup or cast stops binding, so later fields stay unset.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.tv_stime, "field 'tv_stime'");
    target.tv_stime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_etime, "field 'tv_etime'");
    target.tv_etime = (TextView) view;
  }

  /**
   * Clears the same five fields inject set.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ChenlieDisPayActivity target) {
    target.tabs = null;
    target.viewPager = null;
    target.headerView = null;
    target.tv_stime = null;
    target.tv_etime = null;
  }
}
