/*
 * Binds the activity's order code, shop name, price, batch and total labels, its root layout and
 * its submit button to its fields. A tap on the submit button calls clickSubmit. reset nulls the
 * seven fields. inject needs the views with these ids to already be in source.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class YFKProductSureActivity$$ViewInjector {
  /**
   * target is final so that the submit listener can call it. Fields are filled in the order shown,
   * and a failed lookup stops at that point.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.YFKProductSureActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
    target.mOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mprices'");
    target.mprices = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmit'");
    target.mSubmitBtn = (Button) view;
    // The listener ignores the view it receives and calls target.clickSubmit() on every tap.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'totalmoney'");
    target.totalmoney = (TextView) view;
  }

  /**
   * Clearing mSubmitBtn does not take the listener off the button.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.YFKProductSureActivity target) {
    target.mOrderCode = null;
    target.mShopName = null;
    target.mprices = null;
    target.mRootView = null;
    target.mSubmitBtn = null;
    target.batch = null;
    target.totalmoney = null;
  }
}
