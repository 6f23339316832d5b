/*
 * Binds the eleven views of the stock-apply input dialog layout into the InputDialog fields,
 * casting each one to the widget type its field declares. No click listeners are set here, because
 * InputDialog.init attaches its own listeners to the sure and cancel buttons. reset nulls the same
 * eleven fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplyNewActivity$InputDialog$$ViewInjector {
  /**
   * source is the inflated dialog view handed to ButterKnife.inject in the InputDialog
   * constructor; each cast fails if the widget at that id has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.StockApplyNewActivity.InputDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.mStock = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
    target.mBasePrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (android.widget.EditText) view;
    // In this layout the id price is an EditText, while the activity binds the same id from its
    // own layout as a TextView.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.ll_price = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lastNum, "field 'mLastNum'");
    target.mLastNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
    target.mUnitGroup = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (android.widget.EditText) view;
  }

  /**
   * After this runs, any dialog code that touches these fields would see null.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyNewActivity.InputDialog target) {
    target.mName = null;
    target.mStock = null;
    target.mBasePrice = null;
    target.mNum = null;
    target.price = null;
    target.ll_price = null;
    target.mLastNum = null;
    target.mUnitGroup = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mContent = null;
  }
}
