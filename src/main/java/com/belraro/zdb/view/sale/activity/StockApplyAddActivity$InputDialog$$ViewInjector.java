/*
 * Binds StockApplyAddActivity.InputDialog's views by id within source. These are the product name,
 * the quantity, content and price inputs, the content and price containers, two unit labels, a
 * message label and the cancel and sure buttons, and reset nulls all eleven fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplyAddActivity$InputDialog$$ViewInjector {
  /**
   * No listeners are attached; both buttons are bound as plain fields only. A layout lacking any
   * of these ids, including the price container and the unit labels, makes findRequiredView fail
   * with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.StockApplyAddActivity.InputDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView)view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (EditText)view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText)view;
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
    target.mContentRoot = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button)view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button)view;
    // The content and price inputs each have their own container, mContentRoot and mprice_ll,
    // bound as separate fields from the inputs themselves.
    view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
    target.mprice_ll = (RelativeLayout)view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText)view;
    view = finder.findRequiredView(source, R.id.unit_s, "field 'unit_s'");
    target.unit_s = (TextView)view;
    view = finder.findRequiredView(source, R.id.unit_b, "field 'unit_b'");
    target.unit_b = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = (TextView)view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyAddActivity.InputDialog target) {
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
