/*
 * Binds sixteen views of a ProductListSureNewActivity.ChangeDialog layout to the dialog's fields,
 * and reset nulls the same sixteen. inject resolves each id inside source and casts the result to
 * the field's type. It binds TextViews for the name, stock and basePrice ids, and EditTexts for
 * num, content and price. It also binds the unitGroup RadioGroup, four RadioButtons, the container
 * layouts and two buttons. No click handlers are attached here.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSureNewActivity$ChangeDialog$$ViewInjector {
  /**
   * Lookups run top to bottom. A missing id makes findRequiredView throw, naming the field from
   * the description, and a mismatched widget type fails its cast. In both cases the fields before
   * the failure stay set and the later ones keep their old values.
   */
  public static void inject(ButterKnife.Finder finder, ProductListSureNewActivity.ChangeDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.mStock = (TextView) view;
    view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
    target.mBasePrice = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
    target.mprice_ll = (RelativeLayout) view;
    // R.id.price is resolved within this dialog's source, so here it is cast to EditText, while
    // the activity binds the same id as a TextView from its own layout.
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'll_goods'");
    target.ll_goods = (LinearLayout) view;
    // The four RadioButtons are looked up by id directly, not through mUnitGroup, so each must
    // exist somewhere in source whichever parent holds it.
    view = finder.findRequiredView(source, R.id.rb_goods, "field 'rb_goods'");
    target.rb_goods = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_goods1, "field 'rb_goods1'");
    target.rb_goods1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_goods2, "field 'rb_goods2'");
    target.rb_goods2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_goods3, "field 'rb_goods3'");
    target.rb_goods3 = (RadioButton) view;
  }

  public static void reset(ProductListSureNewActivity.ChangeDialog target) {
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
    target.ll_goods = null;
    target.rb_goods = null;
    target.rb_goods1 = null;
    target.rb_goods2 = null;
    target.rb_goods3 = null;
  }
}
