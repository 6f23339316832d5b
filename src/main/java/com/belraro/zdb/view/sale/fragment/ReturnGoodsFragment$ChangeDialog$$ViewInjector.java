/*
 * Binds the eleven views of ReturnGoodsFragment's ChangeDialog by id and clears them in reset.
 * Unlike the fragment's injector, it attaches no listeners, so the cancel and sure buttons are
 * bound as fields only.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsFragment$ChangeDialog$$ViewInjector {
  /**
   * Each lookup fails when its id is missing from the source, and each cast fails when the widget
   * type differs. The dialog layout therefore has to provide all eleven views with these types.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.ChangeDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.mStock = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
    target.mBasePrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
    target.mUnitGroup = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
    target.mContentRoot = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (android.widget.Button) view;
    // mprice_ll is the only container cast to RelativeLayout, which is imported at the top, while
    // contentRoot is a LinearLayout.
    view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
    target.mprice_ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (android.widget.EditText) view;
  }

  /**
   * Call this only once the dialog no longer reads these fields, since each one becomes null.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.ChangeDialog target) {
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
