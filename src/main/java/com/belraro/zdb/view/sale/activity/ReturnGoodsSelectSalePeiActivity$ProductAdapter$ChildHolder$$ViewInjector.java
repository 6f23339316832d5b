/*
 * Gives one child-row holder of ReturnGoodsSelectSalePeiActivity's product adapter the nine views
 * of its row and clears them again. inject looks up each id under source, casts the view and
 * assigns it to target, and reset sets those same nine fields to null. Neither cutsBtn nor addBtn
 * gets a listener here.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSelectSalePeiActivity$ProductAdapter$ChildHolder$$ViewInjector {
  /**
   * A row layout lacking any of the nine ids makes findRequiredView fail with that field's name,
   * and a view of another type fails its cast.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSelectSalePeiActivity.ProductAdapter.ChildHolder target, Object source) {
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

  /**
   * Clears the same nine fields that inject set.
   */
  public static void reset(ReturnGoodsSelectSalePeiActivity.ProductAdapter.ChildHolder target) {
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
