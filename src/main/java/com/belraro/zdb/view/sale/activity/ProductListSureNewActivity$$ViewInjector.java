/*
 * Binds the views of a ProductListSureNewActivity layout to its fields, makes the submit button
 * call clickSubmit, and can clear those fields again. inject looks up each view by resource id
 * inside source, casts it to the field's widget type and stores it on target. reset nulls the same
 * nine fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ProductListSureNewActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listener below captures it. Lookups run in the
   * listed order. findRequiredView throws when an id is missing from source and names the field
   * from the description string. A view of the wrong type fails its cast. Either way, the fields
   * bound before the failure stay set and the later ones are untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ProductListSureNewActivity target, Object source) {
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
    // Each tap on the submit button calls target.clickSubmit(); the clicked view p0 is not passed
    // on.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'tv_total'");
    target.tv_total = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;
  }

  /**
   * Only the fields are cleared here; the click listener set in inject stays on the button view
   * and still refers to target.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ProductListSureNewActivity target) {
    target.mOrderCode = null;
    target.mShopName = null;
    target.mprices = null;
    target.mRootView = null;
    target.mSubmitBtn = null;
    target.batch = null;
    target.headerView = null;
    target.tv_total = null;
    target.spec = null;
  }
}
