/*
 * Binds six views of the GoodsSureYuActivity.InputDialog layout (two text inputs, a list, two
 * buttons and a container) to the dialog's fields, and reset nulls each of them. No listeners are
 * set, so inject only fills fields.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsSureYuActivity$InputDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity.InputDialog target, Object source) {
    View view;
    // Each required lookup throws if its id is missing from source, so a partial layout fails on
    // the first absent id and the fields after it stay unassigned.
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
    target.linemoney = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity.InputDialog target) {
    target.mMoney = null;
    target.mContent = null;
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.linemoney = null;
  }
}
