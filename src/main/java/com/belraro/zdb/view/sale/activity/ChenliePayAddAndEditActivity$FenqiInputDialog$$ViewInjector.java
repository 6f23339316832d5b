/*
 * Binds a dialog's name label, two inputs, cancel and confirm buttons and a radio group onto the
 * dialog object; reset nulls the same six fields. No listeners are set here, so button handling is
 * left to the dialog itself.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenliePayAddAndEditActivity$FenqiInputDialog$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChenliePayAddAndEditActivity.FenqiInputDialog target, Object source)
  {
    // The ids name, num, price, cancelBtn, sureBtn and unitGroup are also used by the other
    // dialogs of this screen, so each dialog must pass its own inflated view as source.
    target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
    target.mNum = ((EditText)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
    target.mPrice = ((EditText)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
    target.mCancelBtn = ((Button)finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'"));
    target.mSureBtn = ((Button)finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'"));
    target.mUnitGroup = ((RadioGroup)finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'"));
  }

  public static void reset(ChenliePayAddAndEditActivity.FenqiInputDialog target)
  {
    target.mName = null;
    target.mNum = null;
    target.mPrice = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mUnitGroup = null;
  }
}
