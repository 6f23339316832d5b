/*
 * Binds the six widgets of ReturnGoodsSalePeiActivity's InputDialogview into its fields. These are
 * two text inputs, a choice list, two buttons and a container. No listeners are set, so the dialog
 * only gains direct view references. reset nulls all six.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSalePeiActivity$InputDialogview$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSalePeiActivity.InputDialogview target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    // R.id.list is cast to a plain ListView here, while the activity binds the same id as
    // ListViewForScrollView. Each layout must hold the class its binder expects.
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
    target.linemoney = (LinearLayout) view;
  }

  public static void reset(ReturnGoodsSalePeiActivity.InputDialogview target) {
    target.mMoney = null;
    target.mContent = null;
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.linemoney = null;
  }
}
