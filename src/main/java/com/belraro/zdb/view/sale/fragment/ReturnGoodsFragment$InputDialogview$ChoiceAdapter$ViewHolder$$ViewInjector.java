/*
 * Binds one ChoiceAdapter row of InputDialogview: a name label, and a RadioButton stored as mCheck
 * and looked up by the checkBtn id. reset nulls both.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsFragment$InputDialogview$ChoiceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.InputDialogview.ChoiceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    // The field name and the id differ, so renaming either one must keep this lookup in step.
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = (android.widget.RadioButton) view;
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.InputDialogview.ChoiceAdapter.ViewHolder target) {
    target.mName = null;
    target.mCheck = null;
  }
}
