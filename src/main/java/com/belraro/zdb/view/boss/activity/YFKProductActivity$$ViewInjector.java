/*
 * Looks up five views by resource id in source through a ButterKnife finder and stores each, cast
 * to its field's type, in the matching YFKProductActivity field; reset puts the same five fields
 * back to null.
 */
package com.belraro.zdb.view.boss.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;

public class YFKProductActivity$$ViewInjector {
  /**
   * Each lookup is required, and the quoted description is what the finder reports when an id is
   * absent; a view of another type fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final YFKProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_stime, "field 'tv_stime'");
    target.tv_stime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_etime, "field 'tv_etime'");
    target.tv_etime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) view;
  }

  public static void reset(YFKProductActivity target) {
    target.tabs = null;
    target.viewPager = null;
    target.tv_stime = null;
    target.tv_etime = null;
    target.tv_money = null;
  }
}
