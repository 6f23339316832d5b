/*
 * Wires ReturnGoodsFragment's views to its fields and sends clicks on the add, submit and total
 * buttons to clickAddBtn, clickSubmitBtn and clickTotalBtn. inject must run before those fields
 * are read, and reset later clears the fields.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsFragment$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it and call back into it on
   * every click.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.addBtn, "field 'mAddBtn' and method 'clickAddBtn'");
    target.mAddBtn = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickAddBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'mBatch'");
    target.mBatch = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    // The list view is cast to the app's ListViewForScrollView, so the layout must declare that
    // class or a subclass.
    target.mList = (com.belraro.zdb.view.sale.view.ListViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmitBtn'");
    target.mSubmitBtn = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickSubmitBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.et, "field 'mEt'");
    target.mEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tips, "field 'mtips'");
    target.mtips = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (android.widget.TextView) view;
    // The total button gets only a listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.totalBtn, "method 'clickTotalBtn'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickTotalBtn();
        }
      });
  }

  /**
   * Only fields are nulled. Listeners set during inject stay on the views and still hold target.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment target) {
    target.mShopName = null;
    target.mAddBtn = null;
    target.mTotal = null;
    target.mBatch = null;
    target.mList = null;
    target.mSubmitBtn = null;
    target.mEt = null;
    target.mtips = null;
    target.spec = null;
  }
}
