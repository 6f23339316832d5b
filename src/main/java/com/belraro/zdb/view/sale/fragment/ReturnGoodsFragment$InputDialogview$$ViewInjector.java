/*
 * Fills the six view fields of ReturnGoodsFragment's InputDialogview from its layout and nulls
 * them in reset. No button listeners are set here.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsFragment$InputDialogview$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.InputDialogview target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (android.widget.EditText) view;
    // The list is a plain ListView here, unlike the fragment's own ListViewForScrollView.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (android.widget.Button) view;
    // linemoney must be a LinearLayout in the layout, or the cast fails.
    view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
    target.linemoney = (android.widget.LinearLayout) view;
  }

  /**
   * Only the references are cleared; the views themselves are untouched.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.InputDialogview target) {
    target.mMoney = null;
    target.mContent = null;
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.linemoney = null;
  }
}
