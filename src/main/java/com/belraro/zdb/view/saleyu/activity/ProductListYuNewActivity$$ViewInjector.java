/*
 * Binds the product list screen's views to fields of a ProductListYuNewActivity and wires four
 * click handlers to its methods. inject looks up each id through the ButterKnife Finder in the
 * given source, casts the result to the field's widget type and stores it. reset later nulls the
 * same sixteen fields. inject needs the ids to already exist in source, and reset is meant to
 * follow inject.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.SideBar;

public class ProductListYuNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductListYuNewActivity target, Object source) {
    View view;
    // Each findRequiredView call throws an exception quoting its description string if the id is
    // absent from source. A missing id therefore stops injection at that point and leaves only the
    // earlier fields set. A view whose type differs from the cast fails with ClassCastException
    // instead.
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
    // The listener captures target, which is why that parameter is final. The clicked view
    // argument is ignored and clickSubmitBtn is called with no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickSubmitBtn();
        }
      });
    // The lookup and cast happen in one step here, so the local view is not updated and still
    // holds the submit button until the next lookup.
    target.mList = (ExpandableListView) finder.findRequiredView(source, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrict'");
    target.mPrict = (TextView) view;
    view = finder.findRequiredView(source, R.id.lastnum, "field 'mLastNum'");
    target.mLastNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tabView, "field 'Tabvew'");
    target.Tabvew = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = (ImageView) view;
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
    target.iv_scan = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.scan();
        }
      });
    target.sideBar = (SideBar) finder.findRequiredView(source, R.id.sidebar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = (TextView) view;
    // iv_search gets only a click handler that calls search and is stored in no field, so reset
    // has nothing to clear for it.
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
   * Nulls every field inject set, so the activity stops referencing those views. The four click
   * listeners stay attached to the views themselves, and inject must run again before these fields
   * are used.
   */
  public static void reset(ProductListYuNewActivity target) {
    target.cxList = null;
    target.cxpRoot = null;
    target.addCxpBtn = null;
    target.cxp_tv_title = null;
    target.mLoading = null;
    target.submitbtn = null;
    target.mList = null;
    target.headerView = null;
    target.mPrict = null;
    target.mLastNum = null;
    target.Tabvew = null;
    target.etSearch = null;
    target.ivClear = null;
    target.iv_scan = null;
    target.sideBar = null;
    target.dialog = null;
  }
}
