/*
 * Binds the sixteen views of the InputDialog layout to the dialog's fields: name, quantity,
 * content and its root, two buttons, the price row and price, two unit labels, a message, a goods
 * container and four radio buttons. No click listeners are attached, so clicks on the two buttons
 * are not routed by this class, and reset nulls all sixteen fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsAddSaleYuActivity$InputDialog$$ViewInjector {
  /**
   * No listener captures target, so unlike the activity binder it needs no final modifier.
   */
  public static void inject(ButterKnife.Finder finder, GoodsAddSaleYuActivity.InputDialog target, Object source) {
    View view;
    // Every lookup is required: a missing id throws with the quoted description, and the fields
    // after it stay unassigned.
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
    // mprice_ll is cast to RelativeLayout while the other containers are LinearLayouts; the cast
    // must match the layout's view type or a ClassCastException follows.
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
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'll_goods'");
    target.ll_goods = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rb_goods, "field 'rb_goods'");
    target.rb_goods = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_goods1, "field 'rb_goods1'");
    target.rb_goods1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_goods2, "field 'rb_goods2'");
    target.rb_goods2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_goods3, "field 'rb_goods3'");
    target.rb_goods3 = (RadioButton) view;
  }

  /**
   * Clears the fields in the same order inject set them, dropping the dialog's references to its
   * views.
   */
  public static void reset(GoodsAddSaleYuActivity.InputDialog target) {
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
    target.ll_goods = null;
    target.rb_goods = null;
    target.rb_goods1 = null;
    target.rb_goods2 = null;
    target.rb_goods3 = null;
  }
}
