/*
 * Connects StockApplyNewActivity to its layout. inject looks up each view by id in source and
 * stores it in the activity's fields. It also sends clicks on the submit button to clickSubmit and
 * clicks on the add-goods image to add. reset clears the stored fields afterwards.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplyNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.StockApplyNewActivity target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; the missing view is reported with
    // this description instead.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmit'");
    target.mSubmitBtn = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.price, "field 'tprice'");
    target.tprice = (android.widget.TextView) view;
    // The add-goods view gets only a click listener and no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_addgoods, "method 'add'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.add();
        }
      });
  }

  /**
   * Only the three view fields are nulled; the click listeners stay on the views themselves.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyNewActivity target) {
    target.mList = null;
    target.mSubmitBtn = null;
    target.tprice = null;
  }
}
