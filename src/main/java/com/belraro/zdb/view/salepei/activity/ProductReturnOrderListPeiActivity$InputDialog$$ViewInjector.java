/*
 * Finds ten views of the return-order list's input dialog by id inside the given source, casts
 * each to its widget type and stores it in a field of the dialog; reset sets the same ten fields
 * back to null. inject must run only once the dialog's layout exists in source, because every
 * lookup is required and fails on an absent id.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductReturnOrderListPeiActivity$InputDialog$$ViewInjector
{
  /**
   * Lookups run in a fixed order, so an absent id stops injection partway and leaves all later
   * fields unset, and a view of another widget class throws ClassCastException at its cast.
   */
  public static void inject(ButterKnife.Finder finder, ProductReturnOrderListPeiActivity.InputDialog target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = ((EditText)view);
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = ((EditText)view);
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = ((Button)view);
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = ((Button)view);
    view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
    target.mUnitGroup = ((RadioGroup)view);
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = ((EditText)view);
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
    target.mContentRoot = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.yuan, "field 'yuan'");
    target.yuan = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = ((TextView)view);
  }
  
  /**
   * Dropping the references lets the dialog's views be released; after reset, code that reads
   * these fields has to expect null.
   */
  public static void reset(ProductReturnOrderListPeiActivity.InputDialog target)
  {
    target.mName = null;
    target.mNum = null;
    target.mPrice = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mUnitGroup = null;
    target.mContent = null;
    target.mContentRoot = null;
    target.yuan = null;
    target.tv_name = null;
  }
}
