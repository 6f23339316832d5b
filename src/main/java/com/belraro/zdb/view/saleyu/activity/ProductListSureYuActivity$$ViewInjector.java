/*
 * Binds views of a ProductListSureYuActivity layout to the activity's fields and connects the
 * submit button to clickSubmit; reset nulls the seven bound fields. Compared with
 * GoodsSureYuActivity's binder, this one also binds an order code text but has no addGoods handler
 * and no spec field.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ProductListSureYuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.saleyu.activity.ProductListSureYuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
    target.mOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = (LinearLayout) view;
    // One lookup serves both the field and the listener, so the button is stored before its
    // listener is set.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmit'");
    target.mSubmitBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSubmit();
        }
      });
    // The cast is applied straight to the lookup, with the same result as the two-step form used
    // for the other fields.
    target.headerView = (HeaderView) finder.findRequiredView(source, R.id.header, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.total, "field 'tv_total'");
    target.tv_total = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.saleyu.activity.ProductListSureYuActivity target) {
    target.mOrderCode = null;
    target.price = null;
    target.mShopName = null;
    target.mRootView = null;
    target.mSubmitBtn = null;
    target.headerView = null;
    target.tv_total = null;
  }
}
