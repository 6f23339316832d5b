/*
 * Binds the eleven widgets of a CxpInputDialog to its fields, and reset clears them. Each id is
 * resolved through the finder against source and cast to the field's type, in the order listed. No
 * click handlers are attached here, including for the cancel and sure buttons. inject must come
 * after the dialog's content exists, because a missing id makes findRequiredView fail.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSaleYuActivity$CxpInputDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductListSaleYuActivity.CxpInputDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.mStock = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
    target.mBasePrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    // mNum, mContent and mPrice are EditText fields, so the layout must hold an editable widget
    // under num, content and price, or the cast fails.
    target.mNum = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
    target.mUnitGroup = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
    target.mContentRoot = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
    target.mprice_ll = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (android.widget.EditText) view;
  }

  /**
   * Nulls all eleven fields set by inject, in the same order.
   */
  public static void reset(ProductListSaleYuActivity.CxpInputDialog target) {
    target.mName = null;
    target.mStock = null;
    target.mBasePrice = null;
    target.mNum = null;
    target.mUnitGroup = null;
    target.mContent = null;
    target.mContentRoot = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mprice_ll = null;
    target.mPrice = null;
  }
}
