/*
 * Binds one choice row's name label and radio button onto its view holder, and reset nulls both
 * fields.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsReplaceFragment$InputDialogview$ChoiceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.InputDialogview.ChoiceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    // The checkBtn view is stored in mCheck and must be a RadioButton, or the cast throws.
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = (RadioButton) view;
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.InputDialogview.ChoiceAdapter.ViewHolder target) {
    target.mName = null;
    target.mCheck = null;
  }
}
