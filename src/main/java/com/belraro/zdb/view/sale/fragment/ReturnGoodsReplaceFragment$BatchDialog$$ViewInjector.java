/*
 * Binds the batch dialog's cancel and confirm buttons and its spinner onto the dialog's fields,
 * and reset clears them again. No listeners are attached here, so any click handling is set up
 * elsewhere after inject.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsReplaceFragment$BatchDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.BatchDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    // A view with this id that is not a Spinner makes the cast throw.
    target.spinner = (Spinner) view;
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.BatchDialog target) {
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.spinner = null;
  }
}
