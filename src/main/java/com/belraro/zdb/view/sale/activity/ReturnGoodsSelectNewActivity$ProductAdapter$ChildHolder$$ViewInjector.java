/*
 * Fills one child-row holder of the product adapter with the nine views of that row and empties it
 * again. inject finds each id under source, casts it to the field's type and stores it on target,
 * and reset nulls the same nine fields. No listeners are set, so cutsBtn and addBtn are only
 * stored here.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSelectNewActivity$ProductAdapter$ChildHolder$$ViewInjector {
  /**
   * Each of the nine ids must exist in the row under source, otherwise findRequiredView fails and
   * names the missing field; mChild and linear must both be LinearLayouts.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSelectNewActivity.ProductAdapter.ChildHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
    target.mSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
    target.mUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'");
    target.cutsBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
    target.addBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) view;
  }

  public static void reset(ReturnGoodsSelectNewActivity.ProductAdapter.ChildHolder target) {
    target.mChild = null;
    target.mName = null;
    target.mSpec = null;
    target.mNum = null;
    target.mUnit = null;
    target.mPrice = null;
    target.cutsBtn = null;
    target.addBtn = null;
    target.linear = null;
  }
}
