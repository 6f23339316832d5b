/*
 * Binds seven views of a ProductListSureSaleYuActivity layout to its fields and makes the submit
 * button call clickSubmit. It binds the same ids as the ProductListSureNewActivity binding minus
 * batch and spec. The price id fills a field named price rather than mprices. reset nulls the
 * seven fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ProductListSureSaleYuActivity$$ViewInjector {
  /**
   * target is final so the click listener can capture it. Each required lookup throws if its id is
   * absent from source, which stops the binding partway through.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ProductListSureSaleYuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
    target.mOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmit'");
    target.mSubmitBtn = (Button) view;
    // Taps call target.clickSubmit() and ignore the view argument; reset does not remove this
    // listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.total, "field 'tv_total'");
    target.tv_total = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ProductListSureSaleYuActivity target) {
    target.mOrderCode = null;
    target.price = null;
    target.mShopName = null;
    target.mRootView = null;
    target.mSubmitBtn = null;
    target.tv_total = null;
    target.headerView = null;
  }
}
