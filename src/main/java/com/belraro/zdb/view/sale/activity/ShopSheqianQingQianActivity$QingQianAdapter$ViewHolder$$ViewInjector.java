/*
 * Binds one list row's six views into a QingQianAdapter.ViewHolder. inject finds each id inside
 * source, the row view, and casts it to TextView, LinearLayout or RelativeLayout. reset nulls the
 * same fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopSheqianQingQianActivity$QingQianAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopSheqianQingQianActivity.QingQianAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mark, "field 'mark'");
    target.mark = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (android.widget.LinearLayout) view;
    // R.id.real is stored in mReal, which onBindViewHolder hides on every bind.
    view = finder.findRequiredView(source, R.id.real, "field 'mReal'");
    target.mReal = (android.widget.RelativeLayout) view;
  }

  /**
   * Clears each field that inject set; no listeners were attached here, so none need removing.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ShopSheqianQingQianActivity.QingQianAdapter.ViewHolder target) {
    target.time = null;
    target.type = null;
    target.money = null;
    target.mark = null;
    target.child = null;
    target.mReal = null;
  }
}
