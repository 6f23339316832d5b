/*
 * Binds the ten views of ReturnGoodsSelectNewActivity's input dialog to its fields and clears them
 * again. inject resolves each id in source through the Finder and casts it to the field's declared
 * type, and reset sets the same ten fields back to null. No listener is attached here, so
 * cancelBtn and sureBtn are only stored.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSelectNewActivity$InputDialog$$ViewInjector {
  /**
   * Ids such as R.id.name and R.id.price are also used by the activity binding; here they resolve
   * against whatever source is passed, so that layout must contain every one of them or the lookup
   * fails with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSelectNewActivity.InputDialog target, Object source) {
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
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
    target.mContentRoot = (LinearLayout) view;
    // pricell is cast to RelativeLayout and contentRoot to LinearLayout, so changing either
    // container type in the layout breaks these casts.
    view = finder.findRequiredView(source, R.id.pricell, "field 'mprice_ll'");
    target.mprice_ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'tv_stock'");
    target.tv_stock = (TextView) view;
  }

  public static void reset(ReturnGoodsSelectNewActivity.InputDialog target) {
    target.mName = null;
    target.mNum = null;
    target.mPrice = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mUnitGroup = null;
    target.mContent = null;
    target.mContentRoot = null;
    target.mprice_ll = null;
    target.tv_stock = null;
  }
}
