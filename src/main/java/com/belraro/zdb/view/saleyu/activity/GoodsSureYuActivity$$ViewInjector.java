/*
 * Binds views from a GoodsSureYuActivity layout to the activity's fields and attaches two click
 * handlers, and reset later clears those fields. inject looks up each id in source, casts the view
 * to the field's widget type and stores it on target, so it must run once the layout holding these
 * ids exists.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class GoodsSureYuActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listeners below capture it and call its methods on
   * each click.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity target, Object source) {
    View view;
    // A missing id makes findRequiredView throw rather than return null, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = (LinearLayout) view;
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
    target.headerView = (HeaderView) finder.findRequiredView(source, R.id.header, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.total, "field 'tv_total'");
    target.tv_total = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;
    // This view is bound only for its click; no field holds it, so reset has nothing to clear for
    // it and its listener stays attached.
    view = finder.findRequiredView(source, R.id.iv_addgoods, "method 'addGoods'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.addGoods();
        }
      });
  }

  public static void reset(com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity target) {
    target.price = null;
    target.mShopName = null;
    target.mRootView = null;
    target.mSubmitBtn = null;
    target.headerView = null;
    target.tv_total = null;
    target.spec = null;
  }
}
