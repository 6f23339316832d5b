/*
 * Wires the change dialog of the return goods screen: ten views found by id in the source are cast
 * and stored in the dialog's fields, and reset nulls the same ten. No listeners are set here, so
 * the cancel and confirm buttons get their behavior from the dialog's own code.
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

public class ReturnGoodsPeiActivity$ChangeDialog$$ViewInjector
{
  /**
   * Each lookup is required and runs in order, so a layout without one of these ids stops
   * injection at that view, and any field after it stays unset.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsPeiActivity.ChangeDialog target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = ((EditText)view);
    view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
    target.mUnitGroup = ((RadioGroup)view);
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = ((EditText)view);
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
    target.mContentRoot = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = ((Button)view);
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = ((Button)view);
    // The id linprce fills the field mprice_ll, and the layout id and field name differ, so
    // renaming either one means editing this line.
    view = finder.findRequiredView(source, R.id.linprce, "field 'mprice_ll'");
    target.mprice_ll = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = ((EditText)view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = ((TextView)view);
  }
  
  /**
   * Clears the same ten fields that inject filled.
   */
  public static void reset(ReturnGoodsPeiActivity.ChangeDialog target)
  {
    target.mName = null;
    target.mNum = null;
    target.mUnitGroup = null;
    target.mContent = null;
    target.mContentRoot = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mprice_ll = null;
    target.mPrice = null;
    target.tv_name = null;
  }
}
