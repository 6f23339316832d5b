/*
 * Binds a list row's name text and radio button into the row holder that StaffAdapter fills in
 * onBindViewHolder. reset() nulls both. No click handling is attached here, because the dialog's
 * item-click listener drives selection.
 */
package com.belraro.zdb.view.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class LevelChoiceDialog$StaffAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.dialog.LevelChoiceDialog.StaffAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'mCheck'");
    target.mCheck = (RadioButton) view;
  }

  public static void reset(com.belraro.zdb.view.dialog.LevelChoiceDialog.StaffAdapter.ViewHolder target) {
    target.mName = null;
    target.mCheck = null;
  }
}
