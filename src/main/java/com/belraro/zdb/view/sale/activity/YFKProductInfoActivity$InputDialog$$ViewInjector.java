/*
 * Binds twelve views of the InputDialog, such as the name, stock and base price labels, the
 * quantity and price inputs, the unit radio group, the two buttons and the batch spinner, to the
 * dialog's fields; reset nulls all twelve. No click handlers are attached here, so the buttons are
 * only stored. Each lookup runs against source, so the ids must exist in the dialog's own view
 * tree.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class YFKProductInfoActivity$InputDialog$$ViewInjector {
  /**
   * The order of lookups is the order fields are filled; a failure at, for example, the
   * spinner_batch lookup leaves the eleven fields before it assigned.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.YFKProductInfoActivity.InputDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.mStock = (TextView) view;
    view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
    target.mBasePrice = (TextView) view;
    // R.id.num is cast to EditText here but to TextView in InfoAdapter.ViewHolder. This works
    // because each lookup uses its own source, where the view types can differ.
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
    target.mUnitGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
    target.mContentRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    // mprice_ll is a RelativeLayout, while mPrice below is the EditText found under R.id.price.
    view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
    target.mprice_ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.spinner_batch, "field 'spinner'");
    target.spinner = (Spinner) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.YFKProductInfoActivity.InputDialog target) {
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
    target.spinner = null;
  }
}
