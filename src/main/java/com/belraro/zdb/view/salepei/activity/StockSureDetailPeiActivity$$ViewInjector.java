/*
 * Binds the shipment detail screen's views and its two button handlers. inject looks up each id in
 * the source and casts the result into the matching activity field. It also attaches click
 * listeners, so the submit button calls clickSubmit and the cancel button calls cancleSubmit.
 * reset nulls all five fields afterward.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

// Generated code from Butter Knife. Do not modify!
public class StockSureDetailPeiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockSureDetailPeiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'clickSubmit'");
    target.submitBtn = (Button) view;
    // target is final so that the anonymous listener can call back into the activity on each tap.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.cancleBtn, "field 'cancelBtn' and method 'cancleSubmit'");
    target.cancelBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.cancleSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.activity.StockSureDetailPeiActivity target) {
    target.mList = null;
    target.submitBtn = null;
    target.cancelBtn = null;
    target.mPrice = null;
    target.headerView = null;
  }
}
