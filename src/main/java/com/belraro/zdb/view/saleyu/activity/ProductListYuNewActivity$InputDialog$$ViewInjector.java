/*
 * Binds the eleven views of an InputDialog from source onto its fields. They are a name label,
 * number, content and price edit fields, two layouts, cancel and confirm buttons, two unit texts
 * and a message text, and reset nulls each of them. Unlike CxpInputDialog, it binds no stock or
 * base price labels and no RadioGroup.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListYuNewActivity$InputDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ProductListYuNewActivity.InputDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
    target.mContentRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
    target.mprice_ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText) view;
    // unit_s and unit_b are bound as plain TextViews. A different widget type at either id in the
    // layout fails at this cast with ClassCastException.
    view = finder.findRequiredView(source, R.id.unit_s, "field 'unit_s'");
    target.unit_s = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_b, "field 'unit_b'");
    target.unit_b = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = (TextView) view;
  }
  /**
   * After reset, the dialog's fields stay null until inject runs again against a source that holds
   * these ids.
   */
  public static void reset(ProductListYuNewActivity.InputDialog target) {
    target.mName = null;
    target.mNum = null;
    target.mContent = null;
    target.mContentRoot = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mprice_ll = null;
    target.mPrice = null;
    target.unit_s = null;
    target.unit_b = null;
    target.tv_msg = null;
  }
}
