/*
 * Binds the controls of a ProductListNewActivity.InputDialog from the view passed as source to
 * eleven fields, and nulls those fields in reset. Every lookup is required, so the view must hold
 * every listed id, and each result is cast to its field's widget type. Only references are set; no
 * click or text listeners are attached here.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListNewActivity$InputDialog$$ViewInjector
{
  /**
   * mNum, mContent and mPrice must be EditText and mUnitGroup must be a RadioGroup in the layout.
   * A different widget under any of these ids breaks its cast when inject runs, and the fields
   * after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, ProductListNewActivity.InputDialog target, Object source)
  {
    target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
    target.mStock = ((TextView)finder.findRequiredView(source, R.id.stock, "field 'mStock'"));
    target.mBasePrice = ((TextView)finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'"));
    target.mNum = ((EditText)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
    target.mUnitGroup = ((RadioGroup)finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'"));
    target.mContent = ((EditText)finder.findRequiredView(source, R.id.content, "field 'mContent'"));
    target.mContentRoot = ((LinearLayout)finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'"));
    target.mCancelBtn = ((Button)finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'"));
    target.mSureBtn = ((Button)finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'"));
    target.mprice_ll = ((RelativeLayout)finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'"));
    target.mPrice = ((EditText)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
  }
  
  /**
   * Nulls the same eleven fields in the same order. After this call the dialog must run inject
   * again before it touches any of them.
   */
  public static void reset(ProductListNewActivity.InputDialog target)
  {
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
