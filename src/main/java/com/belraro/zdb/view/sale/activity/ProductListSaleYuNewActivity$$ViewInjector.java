/*
 * Binds the sale activity's views by id onto its fields, wires four click listeners to its handler
 * methods, and clears the fields again in reset. inject looks up each view under source through
 * the finder, casts it to the field's widget type and stores it on target. reset only nulls the
 * fields that inject filled and does not detach the listeners.
 */
package com.belraro.zdb.view.sale.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ProductListSaleYuNewActivity$$ViewInjector {
  /**
   * Every lookup is required. A missing id makes findRequiredView fail with the quoted description
   * in its message, and a view of another class fails at the cast. The layout searched through
   * source must therefore hold all these ids with matching widget types.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity target, Object source) {
    View view;
    // Fields are filled in this order, so a failure partway leaves the earlier fields set and the
    // later ones untouched.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.cxList, "field 'cxList'");
    target.cxList = (ListView) view;
    view = finder.findRequiredView(source, R.id.cxpRoot, "field 'cxpRoot'");
    target.cxpRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.addCxpBtn, "field 'addCxpBtn'");
    target.addCxpBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.cxp_tv_title, "field 'cxp_tv_title'");
    target.cxp_tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitbtn' and method 'clickSubmitBtn'");
    target.submitbtn = (Button) view;
    // The listener captures target, which is why the parameter is final; the clicked view passed
    // in is ignored.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.clickSubmitBtn();
        }
      });
    // Looked up and cast in one step without the shared view variable, under the same
    // required-view rule.
    target.mList = (FloatingGroupExpandableListView) finder.findRequiredView(source, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrict'");
    target.mPrict = (TextView) view;
    view = finder.findRequiredView(source, R.id.lastnum, "field 'mLastNum'");
    target.mLastNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tabView, "field 'Tabvew'");
    target.Tabvew = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.et_search = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.iv_clear = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.clear();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'scan'");
    target.iv_scan = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.scan();
        }
      });
    target.headerView = (HeaderView) finder.findRequiredView(source, R.id.header, "field 'headerView'");
    // This view is bound only for its click, so no field holds it and reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'search'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.search();
        }
      });
  }

  /**
   * Clears each field set by inject. The four click listeners stay on their views and still call
   * into target after this.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity target) {
    target.mViewpager = null;
    target.cxList = null;
    target.cxpRoot = null;
    target.addCxpBtn = null;
    target.cxp_tv_title = null;
    target.mLoading = null;
    target.submitbtn = null;
    target.mList = null;
    target.mPrict = null;
    target.mLastNum = null;
    target.Tabvew = null;
    target.et_search = null;
    target.iv_clear = null;
    target.iv_scan = null;
    target.headerView = null;
  }
}
