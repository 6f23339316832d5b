/*
 * Binds the views of a ProductListSaleYuActivity layout to the activity's fields, wires four click
 * handlers, and offers reset to drop the field references again. inject must run after the views
 * exist in source, because every lookup resolves a resource id through the finder. reset is the
 * reverse step and nulls the fifteen fields that inject assigned.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSaleYuActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails rather than returning null when the id is absent, and the
   * quoted text names the field or method in its message. Lookups run in order, so a failure
   * partway leaves the earlier fields already assigned. Each cast also fails if the layout holds a
   * different widget type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final ProductListSaleYuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.cxList, "field 'cxList'");
    target.cxList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.cxpRoot, "field 'cxpRoot'");
    target.cxpRoot = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.addCxpBtn, "field 'addCxpBtn'");
    target.addCxpBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.cxp_tv_title, "field 'cxp_tv_title'");
    target.cxp_tv_title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = (android.widget.ProgressBar) view;
    // This view backs both a field and a handler, so its description names both. The listener
    // ignores the clicked view and calls clickSubmitBtn on the captured target.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitbtn' and method 'clickSubmitBtn'");
    target.submitbtn = (android.widget.Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickSubmitBtn();
        }
      });
    // The result is cast inline instead of going through the shared view variable, with the same
    // effect as the other assignments.
    target.mList = (com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView) finder.findRequiredView(source, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrict'");
    target.mPrict = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lastnum, "field 'mLastNum'");
    target.mLastNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tabView, "field 'Tabvew'");
    target.Tabvew = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = (android.widget.ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clear();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'scan'");
    target.iv_scan = (android.widget.ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.scan();
        }
      });
    target.headerView = (com.belraro.zdb.view.widget.HeaderView) finder.findRequiredView(source, R.id.header, "field 'headerView'");
    // iv_search is bound only to the search handler and is stored in no field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'search'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
  }

  /**
   * Nulls every field that inject assigned. The click listeners stay attached to the views, and
   * calling inject again finds and reassigns everything.
   */
  public static void reset(ProductListSaleYuActivity target) {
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
    target.etSearch = null;
    target.ivClear = null;
    target.iv_scan = null;
    target.headerView = null;
  }
}
