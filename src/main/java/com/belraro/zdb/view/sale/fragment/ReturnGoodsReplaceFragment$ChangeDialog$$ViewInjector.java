/*
 * Binds the change dialog's eleven views onto its fields: three labels, three input fields, the
 * unit radio group, two layouts and two buttons. reset sets the same eleven back to null. No
 * listeners are attached here, so the dialog wires its buttons and inputs after inject.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsReplaceFragment$ChangeDialog$$ViewInjector {
  /**
   * Every id is required. A missing one makes findRequiredView fail with the quoted field name,
   * and a wrong widget type fails at the cast. So inject either fills all eleven fields or stops
   * partway with the earlier ones already set.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.ChangeDialog target, Object source) {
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
    // cancelBtn and sureBtn are the same ids the batch dialog binds. Each lookup searches only the
    // source passed in, so the shared ids do not clash.
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
    target.mprice_ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText) view;
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.ChangeDialog target) {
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
