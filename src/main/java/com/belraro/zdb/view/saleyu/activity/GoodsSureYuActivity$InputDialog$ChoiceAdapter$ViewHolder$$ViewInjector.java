/*
 * Fills a list row holder's name text and radio button from a row view, and reset clears both so
 * the holder no longer references that row's views.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsSureYuActivity$InputDialog$ChoiceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity.InputDialog.ChoiceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    // R.id.checkBtn must hold a RadioButton in the row layout, or this cast throws.
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = (RadioButton) view;
  }

  public static void reset(com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity.InputDialog.ChoiceAdapter.ViewHolder target) {
    target.mName = null;
    target.mCheck = null;
  }
}
