/*
 * Binds one row of this dialog's type list: the label at id name goes to mStore and the radio
 * button at checkBtn goes to mCheck, and reset nulls both. It is the same binding as the other two
 * row holders of this screen.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenliePayAddAndEditActivity$TypeUnitInputDialog$TypeAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChenliePayAddAndEditActivity.TypeUnitInputDialog.TypeAdapter.ViewHolder target, Object source)
  {
    target.mStore = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mStore'"));
    target.mCheck = ((RadioButton)finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'"));
  }

  public static void reset(ChenliePayAddAndEditActivity.TypeUnitInputDialog.TypeAdapter.ViewHolder target)
  {
    target.mStore = null;
    target.mCheck = null;
  }
}
