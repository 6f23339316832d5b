/*
 * Fills a prepaid row holder's name label and radio button from the row view by id; reset nulls
 * both fields so the holder stops pointing at that row's views.
 */
package com.belraro.zdb.view.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class YfkChoiceDialog$StaffAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, YfkChoiceDialog.StaffAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    // The cast throws ClassCastException if checkBtn in the row layout is not a RadioButton.
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = (RadioButton) view;
  }

  public static void reset(YfkChoiceDialog.StaffAdapter.ViewHolder target) {
    target.mName = null;
    target.mCheck = null;
  }
}
