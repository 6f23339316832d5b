/*
 * Binds the input dialog's amount and note fields, its list, a wrapping layout and two buttons
 * onto the dialog's fields, and reset nulls the same six. No click handling is wired here.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsReplaceFragment$InputDialogview$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.InputDialogview target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText) view;
    // The list and content ids also appear in other layouts bound in this package. The lookup
    // searches only this dialog's source, so the right views are found.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    // linemoney is the last lookup, so if it is missing, the five earlier fields are already
    // assigned when findRequiredView fails.
    view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
    target.linemoney = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.InputDialogview target) {
    target.mMoney = null;
    target.mContent = null;
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.linemoney = null;
  }
}
