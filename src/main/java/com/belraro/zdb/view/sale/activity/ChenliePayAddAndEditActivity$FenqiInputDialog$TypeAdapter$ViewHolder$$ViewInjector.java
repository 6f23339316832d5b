/*
 * Binds one choice row's text label and radio button to its holder and clears both on reset; the
 * label lives under the id name while the field is mStore, so the layout id, not the field name,
 * decides which view is found.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenliePayAddAndEditActivity$FenqiInputDialog$TypeAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChenliePayAddAndEditActivity.FenqiInputDialog.TypeAdapter.ViewHolder target, Object source)
  {
    target.mStore = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mStore'"));
    target.mCheck = ((RadioButton)finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'"));
  }

  public static void reset(ChenliePayAddAndEditActivity.FenqiInputDialog.TypeAdapter.ViewHolder target)
  {
    target.mStore = null;
    target.mCheck = null;
  }
}
