/*
 * Binds the eleven views of the GoodsSureYuActivity.ChangeDialog layout to fields of the dialog
 * object, and reset sets every one back to null. Each step looks up an id in source, casts the
 * view to the field's declared widget type and assigns it; no click listeners are attached here.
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

public class GoodsSureYuActivity$ChangeDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity.ChangeDialog target, Object source) {
    View view;
    // Field names differ from ids, for example R.id.name fills mName; the quoted text names the
    // field in the error thrown when the id is missing.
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
    // The view under R.id.price is cast to EditText here, so a different widget type under that id
    // fails at this cast with a ClassCastException.
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.unit_s, "field 'unit_s'");
    target.unit_s = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_b, "field 'unit_b'");
    target.unit_b = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity.ChangeDialog target) {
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
