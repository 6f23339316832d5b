/*
 * Binds the name TextView and the checkBtn RadioButton of one item view into a
 * ProductListSureSaleYuActivity.InputDialog.ChoiceAdapter.ViewHolder; reset nulls both.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSureSaleYuActivity$InputDialog$ChoiceAdapter$ViewHolder$$ViewInjector {
  /**
   * The search is limited to source, so each item resolves its own name and checkBtn despite the
   * shared ids; either id missing makes findRequiredView throw.
   */
  public static void inject(ButterKnife.Finder finder, ProductListSureSaleYuActivity.InputDialog.ChoiceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = (RadioButton) view;
  }

  public static void reset(ProductListSureSaleYuActivity.InputDialog.ChoiceAdapter.ViewHolder target) {
    target.mName = null;
    target.mCheck = null;
  }
}
