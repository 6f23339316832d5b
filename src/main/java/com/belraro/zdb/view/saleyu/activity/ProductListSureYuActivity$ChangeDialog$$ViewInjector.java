/*
 * Binds eleven views of the ProductListSureYuActivity.ChangeDialog layout onto the dialog's fields
 * and, on reset, nulls each in the same order. The ids, field names and widget types match those
 * in GoodsSureYuActivity.ChangeDialog's binder.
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

public class ProductListSureYuActivity$ChangeDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.saleyu.activity.ProductListSureYuActivity.ChangeDialog target, Object source) {
    View view;
    // If the dialog layout omits any of these ids, the first missing one throws from
    // findRequiredView with its quoted field name, and the fields after it stay unset.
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
    // mprice_ll must be a RelativeLayout and mPrice an EditText in the dialog layout; a different
    // widget under either id fails at its cast.
    view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
    target.mprice_ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.unit_s, "field 'unit_s'");
    target.unit_s = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_b, "field 'unit_b'");
    target.unit_b = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = (TextView) view;
  }

  /**
   * reset only drops the field references; the views themselves and their state are left
   * unchanged.
   */
  public static void reset(com.belraro.zdb.view.saleyu.activity.ProductListSureYuActivity.ChangeDialog target) {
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
