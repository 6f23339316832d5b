/*
 * Binds one child row of ProductAdapter's expandable list to its holder's eight fields by id, and
 * nulls them in reset. The ids and widget types match the first eight lookups of the CxpAdapter
 * holder, but topview and bottomview are not looked up here.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSaleYuNewActivity$ProductAdapter$ChildHolder$$ViewInjector {
  /**
   * All eight lookups are required. A row layout lacking any of these ids, or holding a different
   * widget class under one, makes inject fail before the holder is complete.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity.ProductAdapter.ChildHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.lastNum, "field 'lastNum'");
    target.lastNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'");
    target.cutsBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
    target.addBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }

  /**
   * Clears the same eight fields, after which the holder keeps no view references.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity.ProductAdapter.ChildHolder target) {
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
