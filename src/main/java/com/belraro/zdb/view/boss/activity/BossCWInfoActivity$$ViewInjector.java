/*
 * Binds the views of BossCWInfoActivity to its fields, attaches its click handlers, and later
 * clears those fields. inject looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. reset sets the same fields back to null. inject needs a
 * source whose view tree already contains every id listed here.
 */
package com.belraro.zdb.view.boss.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.bar.HistogramView;

public class BossCWInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossCWInfoActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // missing from source, so a layout change that drops one of these ids breaks injection.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMon'");
    target.tvMon = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sale_tb_title, "field 'tv_sale_tb_title'");
    target.tv_sale_tb_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_day_week_month, "field 'll_day_week_month'");
    target.ll_day_week_month = (LinearLayout) view;
    // One view serves as both a field and a click target, so the listener is set on the same view
    // that was just stored in saleNum.
    view = finder.findRequiredView(source, R.id.saleNum, "field 'saleNum' and method 'clickNum'");
    target.saleNum = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.clickNum();
        }
      });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'image_view'");
    target.image_view = (HistogramView) view;
    // roleRank is looked up only to attach its click listener, so no field holds it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.roleRank, "method 'clickRole'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.clickRole();
        }
      });
  }

  /**
   * Clears only the fields set in inject. The listeners stay on their views.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossCWInfoActivity target) {
    target.mTabs = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMon = null;
    target.tv_sale_tb_title = null;
    target.ll_day_week_month = null;
    target.saleNum = null;
    target.mViewPager = null;
    target.image_view = null;
  }
}
