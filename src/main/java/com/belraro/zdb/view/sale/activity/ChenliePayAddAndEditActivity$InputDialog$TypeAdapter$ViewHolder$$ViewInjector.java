/*
 * Binds the label at id name to mStore and the radio button at checkBtn to mCheck for one row of
 * the input dialog's list, and nulls both on reset; if either id is missing, inject fails.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenliePayAddAndEditActivity$InputDialog$TypeAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChenliePayAddAndEditActivity.InputDialog.TypeAdapter.ViewHolder target, Object source)
  {
    target.mStore = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mStore'"));
    target.mCheck = ((RadioButton)finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'"));
  }

  public static void reset(ChenliePayAddAndEditActivity.InputDialog.TypeAdapter.ViewHolder target)
  {
    target.mStore = null;
    target.mCheck = null;
  }
}
