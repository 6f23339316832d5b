/*
 * Binds the eight views of a ProductAdapter child row to a ChildHolder and clears them in reset.
 * The ids and field names match the first eight of the CxpAdapter row holder, without topView and
 * bottom. Lookups run in order, each cast to its widget type, with no handlers attached.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSaleYuActivity$ProductAdapter$ChildHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductListSaleYuActivity.ProductAdapter.ChildHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lastNum, "field 'lastNum'");
    target.lastNum = (android.widget.TextView) view;
    // cutsBtn and addBtn are ImageButtons. Only the fields are set here, and no click listener is
    // attached.
    view = finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'");
    target.cutsBtn = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
    target.addBtn = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls all eight fields set by inject.
   */
  public static void reset(ProductListSaleYuActivity.ProductAdapter.ChildHolder target) {
    target.name = null;
    target.spec = null;
    target.price = null;
    target.lastNum = null;
    target.cutsBtn = null;
    target.num = null;
    target.addBtn = null;
    target.child = null;
  }
}
