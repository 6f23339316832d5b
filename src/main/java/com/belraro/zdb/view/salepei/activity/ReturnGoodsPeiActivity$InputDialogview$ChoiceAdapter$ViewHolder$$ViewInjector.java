/*
 * Stores the name label and the radio button of one row in the dialog's choice list, and reset
 * clears both.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsPeiActivity$InputDialogview$ChoiceAdapter$ViewHolder$$ViewInjector
{
  /**
   * source is the row view, so R.id.name resolves inside that row even though other layouts use
   * the same id.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsPeiActivity.InputDialogview.ChoiceAdapter.ViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = ((RadioButton)view);
  }
  
  public static void reset(ReturnGoodsPeiActivity.InputDialogview.ChoiceAdapter.ViewHolder target)
  {
    target.mName = null;
    target.mCheck = null;
  }
}
