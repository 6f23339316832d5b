/*
 * Stores the name label and radio button of one choice row in its holder, and reset nulls both.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSalePeiActivity$InputDialogview$ChoiceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSalePeiActivity.InputDialogview.ChoiceAdapter.ViewHolder target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    // checkBtn must be a RadioButton in the row layout; a CheckBox there makes this cast throw.
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = (RadioButton) view;
  }

  public static void reset(ReturnGoodsSalePeiActivity.InputDialogview.ChoiceAdapter.ViewHolder target) {
    target.mName = null;
    target.mCheck = null;
  }
}
