/*
 * Binds the activity's three tab views, its header and the viewcut view by id. Clicks on all three
 * tabs go to the single clickTab method, which tells them apart by view id, and reset clears the
 * same fields.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

// Generated code from Butter Knife. Do not modify!
public class SaleTodayPeiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'clickTab'");
    target.tv_order = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'clickTab'");
    target.tv_return = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sheqian, "field 'tv_sheqian' and method 'clickTab'");
    target.tv_sheqian = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.viewcut, "field 'viewcut'");
    target.viewcut = view;
  }

  /**
   * Nulls the bound views so the activity no longer holds them. The click listeners set in inject
   * stay on the views.
   */
  public static void reset(com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity target) {
    target.tv_order = null;
    target.tv_return = null;
    target.tv_sheqian = null;
    target.headerView = null;
    target.viewcut = null;
  }
}
