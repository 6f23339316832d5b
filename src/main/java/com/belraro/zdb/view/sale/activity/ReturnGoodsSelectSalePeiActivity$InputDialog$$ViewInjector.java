/*
 * Binds the six views of ReturnGoodsSelectSalePeiActivity's input dialog to its fields, casting
 * each to its declared type, and reset nulls the same six. No listeners are attached, so both
 * buttons are only stored.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSelectSalePeiActivity$InputDialog$$ViewInjector {
  /**
   * Each id must be found in source or findRequiredView fails with the quoted field name; content,
   * contentRoot, pricell and stock are not looked up here, so this layout does not need them.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSelectSalePeiActivity.InputDialog target, Object source) {
    View view;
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

  public static void reset(ReturnGoodsSelectSalePeiActivity.InputDialog target) {
    target.mName = null;
    target.mNum = null;
    target.mPrice = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
      target.mUnitGroup = null;
  }
}
