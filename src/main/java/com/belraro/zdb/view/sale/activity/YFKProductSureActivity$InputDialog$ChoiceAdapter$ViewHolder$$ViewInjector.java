/*
 * Fills the name label and radio button of this ChoiceAdapter.ViewHolder from source, and reset
 * nulls both.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class YFKProductSureActivity$InputDialog$ChoiceAdapter$ViewHolder$$ViewInjector {
  /**
   * R.id.checkBtn must be a RadioButton, or the cast throws after mName has been set.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.YFKProductSureActivity.InputDialog.ChoiceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = (RadioButton) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.YFKProductSureActivity.InputDialog.ChoiceAdapter.ViewHolder target) {
    target.mName = null;
    target.mCheck = null;
  }
}
