/*
 * Binds eleven views of a dialog with a type list and a unit choice: three labels, two input rows
 * and their inputs, two buttons, a radio group and a nested list. It matches the InputDialog
 * binding plus a separate num_ll row. reset nulls all eleven fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

public class ChenliePayAddAndEditActivity$TypeUnitInputDialog$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChenliePayAddAndEditActivity.TypeUnitInputDialog target, Object source)
  {
    target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
    target.mUnit = ((TextView)finder.findRequiredView(source, R.id.unit, "field 'mUnit'"));
    target.yuan = ((TextView)finder.findRequiredView(source, R.id.yuan, "field 'yuan'"));
    // Both row containers and both inputs are bound, so num_ll and price_ll must be LinearLayouts
    // and num and price must be EditTexts, or the casts in these lines throw.
    target.num_ll = ((LinearLayout)finder.findRequiredView(source, R.id.num_ll, "field 'num_ll'"));
    target.price_ll = ((LinearLayout)finder.findRequiredView(source, R.id.price_ll, "field 'price_ll'"));
    target.mNum = ((EditText)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
    target.mPrice = ((EditText)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
    target.mCancelBtn = ((Button)finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'"));
    target.mSureBtn = ((Button)finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'"));
    target.mUnitGroup = ((RadioGroup)finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'"));
    target.mTypeList = ((ListViewForScrollView)finder.findRequiredView(source, R.id.typelist, "field 'mTypeList'"));
  }

  /**
   * Only the fields are cleared; the views themselves and anything attached to them are not
   * touched.
   */
  public static void reset(ChenliePayAddAndEditActivity.TypeUnitInputDialog target)
  {
    target.mName = null;
    target.mUnit = null;
    target.yuan = null;
    target.num_ll = null;
    target.price_ll = null;
    target.mNum = null;
    target.mPrice = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mUnitGroup = null;
    target.mTypeList = null;
  }
}
