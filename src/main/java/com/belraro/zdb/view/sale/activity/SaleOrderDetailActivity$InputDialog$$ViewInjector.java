/*
 * Binds the input dialog's name label, number and price inputs, cancel and confirm buttons and
 * unit radio group to fields of SaleOrderDetailActivity.InputDialog, and nulls them in reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleOrderDetailActivity$InputDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleOrderDetailActivity.InputDialog target, Object source) {
    View view;
    // Lookups search only within source, so name, num and price resolve to this dialog's own
    // views. Other layouts may use the same ids, but here num and price must be EditText or the
    // cast throws.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
    target.mUnitGroup = (RadioGroup) view;
  }

  /**
   * Clears all six fields set by inject.
   */
  public static void reset(SaleOrderDetailActivity.InputDialog target) {
    target.mName = null;
    target.mNum = null;
    target.mPrice = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mUnitGroup = null;
  }
}
