/*
 * Binds the name TextView and the checkBtn RadioButton of one item view into a
 * ProductListSureNewActivity.InputDialog.ChoiceAdapter.ViewHolder; reset nulls both.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSureNewActivity$InputDialog$ChoiceAdapter$ViewHolder$$ViewInjector {
  /**
   * Ids are searched only inside source, so each item's own views are found even though every item
   * uses the same ids; a missing id throws.
   */
  public static void inject(ButterKnife.Finder finder, ProductListSureNewActivity.InputDialog.ChoiceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = (RadioButton) view;
  }

  public static void reset(ProductListSureNewActivity.InputDialog.ChoiceAdapter.ViewHolder target) {
    target.mName = null;
    target.mCheck = null;
  }
}
