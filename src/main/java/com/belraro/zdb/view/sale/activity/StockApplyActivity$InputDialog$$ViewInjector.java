/*
 * Binds the input dialog's labels, quantity field, unit radio group and two buttons into a
 * StockApplyActivity.InputDialog, looking each one up by id within the given source. reset nulls
 * the same eight fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplyActivity$InputDialog$$ViewInjector {
  /**
   * No click listeners are set here; the cancel and sure buttons are bound only as fields, so any
   * click behaviour has to be attached to them separately.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.StockApplyActivity.InputDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView)view;
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.mStock = (TextView)view;
    view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
    target.mBasePrice = (TextView)view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    // mNum is the only editable view; the rest are read-only TextViews plus the RadioGroup for the
    // unit choice.
    target.mNum = (EditText)view;
    view = finder.findRequiredView(source, R.id.lastNum, "field 'mLastNum'");
    target.mLastNum = (TextView)view;
    view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
    target.mUnitGroup = (RadioGroup)view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button)view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button)view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyActivity.InputDialog target) {
    target.mName = null;
    target.mStock = null;
    target.mBasePrice = null;
    target.mNum = null;
    target.mLastNum = null;
    target.mUnitGroup = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
  }
}
