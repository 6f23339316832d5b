/*
 * Binds the six views of the ShelvesDialog to its fields: cancel and sure buttons, a spinner,
 * money and remark inputs and the tv_to label. reset sets them back to null. Nothing here adds a
 * listener; the dialog wires its own behaviour.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class YFKProductInfoActivity$ShelvesDialog$$ViewInjector {
  /**
   * A missing id or a view of the wrong type stops injection at that point, so only the fields
   * before it are set.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.YFKProductInfoActivity.ShelvesDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    // This dialog looks up R.id.spinner, unlike InputDialog, which uses R.id.spinner_batch.
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_to, "field 'tv_to'");
    target.tv_to = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.YFKProductInfoActivity.ShelvesDialog target) {
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.spinner = null;
    target.et_money = null;
    target.et_remark = null;
    target.tv_to = null;
  }
}
