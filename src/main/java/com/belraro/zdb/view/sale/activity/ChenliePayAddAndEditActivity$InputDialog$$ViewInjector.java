/*
 * Binds ten views of an input dialog onto its fields: three labels, two inputs, a price row, two
 * buttons, a radio group and a nested list. reset sets each back to null in the same order. As
 * with the other dialogs, no click listener is attached here.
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

public class ChenliePayAddAndEditActivity$InputDialog$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChenliePayAddAndEditActivity.InputDialog target, Object source)
  {
    target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
    target.mUnit = ((TextView)finder.findRequiredView(source, R.id.unit, "field 'mUnit'"));
    target.yuan = ((TextView)finder.findRequiredView(source, R.id.yuan, "field 'yuan'"));
    target.mNum = ((EditText)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
    target.mPrice = ((EditText)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
    // mPricell is the LinearLayout at price_ll, distinct from the EditText at price; swapping the
    // two ids in the layout would make these casts throw.
    target.mPricell = ((LinearLayout)finder.findRequiredView(source, R.id.price_ll, "field 'mPricell'"));
    target.mCancelBtn = ((Button)finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'"));
    target.mSureBtn = ((Button)finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'"));
    target.mUnitGroup = ((RadioGroup)finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'"));
    // The list must be a ListViewForScrollView at typelist, or the cast throws ClassCastException.
    target.mTypeList = ((ListViewForScrollView)finder.findRequiredView(source, R.id.typelist, "field 'mTypeList'"));
  }

  public static void reset(ChenliePayAddAndEditActivity.InputDialog target)
  {
    target.mName = null;
    target.mUnit = null;
    target.yuan = null;
    target.mNum = null;
    target.mPrice = null;
    target.mPricell = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mUnitGroup = null;
    target.mTypeList = null;
  }
}
