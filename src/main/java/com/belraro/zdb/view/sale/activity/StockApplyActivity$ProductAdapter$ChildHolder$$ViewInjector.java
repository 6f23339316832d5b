/*
 * Fills a product-row holder of StockApplyActivity's adapter with the row's views, looked up by id
 * inside source, normally the row view. These are the name, spec, price, remaining quantity, minus
 * and plus buttons, count and row container, and reset clears all eight.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplyActivity$ProductAdapter$ChildHolder$$ViewInjector {
  /**
   * Only fields are bound; the minus and plus buttons get no listeners here. Any missing id makes
   * findRequiredView fail with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.StockApplyActivity.ProductAdapter.ChildHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView)view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView)view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView)view;
    view = finder.findRequiredView(source, R.id.lastNum, "field 'lastNum'");
    target.lastNum = (TextView)view;
    view = finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'");
    target.cutsBtn = (ImageButton)view;
    // num is a plain TextView, so the row displays the count rather than letting it be typed.
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView)view;
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
    target.addBtn = (ImageButton)view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout)view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyActivity.ProductAdapter.ChildHolder target) {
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
