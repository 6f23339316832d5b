/*
 * Binds the input dialog of the goods selection screen by storing its name label, its quantity and
 * price inputs, its two buttons and its unit radio group in six fields; reset nulls the same six.
 * No listeners are set here.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSelectPeiActivity$InputDialog$$ViewInjector
{
  /**
   * A missing id stops injection at that view, and a widget of another class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSelectPeiActivity.InputDialog target, Object source)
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
  }
  
  public static void reset(ReturnGoodsSelectPeiActivity.InputDialog target)
  {
    target.mName = null;
    target.mNum = null;
    target.mPrice = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mUnitGroup = null;
  }
}
