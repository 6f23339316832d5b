/*
 * Fills a row holder of CxpAdapter with the views found by id under source, and nulls them again
 * in reset. The holder keeps the row's text fields, two image buttons, a child layout and two
 * plain views. No listeners are set here.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSaleYuNewActivity$CxpAdapter$ViewHolder$$ViewInjector {
  /**
   * Each id must exist under source. A missing one makes findRequiredView fail with a message
   * naming the field, and a wrong widget type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity.CxpAdapter.ViewHolder target, Object source) {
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
    // topView and bottom are kept as plain View, so any widget class under these ids is accepted
    // without a cast.
    view = finder.findRequiredView(source, R.id.topview, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.bottomview, "field 'bottom'");
    target.bottom = view;
  }

  /**
   * Nulls all ten references, including the two plain views.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity.CxpAdapter.ViewHolder target) {
    target.name = null;
    target.spec = null;
    target.price = null;
    target.lastNum = null;
    target.cutsBtn = null;
    target.num = null;
    target.addBtn = null;
    target.child = null;
    target.topView = null;
    target.bottom = null;
  }
}
