/*
 * Fills the ten view fields of a CxpAdapter row holder from a row view and clears them again in
 * reset. inject looks up each id through the finder in order and casts it to its widget type. No
 * click handlers are set, so only field references pass from the row to the holder.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSaleYuActivity$CxpAdapter$ViewHolder$$ViewInjector {
  /**
   * topView and bottom keep the plain View with no cast, so any widget type under those ids is
   * accepted. Every other id must match its cast, or inject fails at that step with the earlier
   * fields already set.
   */
  public static void inject(ButterKnife.Finder finder, final ProductListSaleYuActivity.CxpAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lastNum, "field 'lastNum'");
    target.lastNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsBtn'");
    target.cutsBtn = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
    target.addBtn = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.topview, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.bottomview, "field 'bottom'");
    target.bottom = view;
  }

  /**
   * Nulls the same ten fields that inject assigned and leaves the row views themselves untouched.
   */
  public static void reset(ProductListSaleYuActivity.CxpAdapter.ViewHolder target) {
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
