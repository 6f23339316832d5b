/*
 * Binds six views of a ProductListSureSaleYuActivity.InputDialog layout: the money and content
 * EditTexts, the list ListView, the two buttons and the linemoney LinearLayout. reset nulls the
 * same six. It lacks the ordermoney views that the ProductListSureNewActivity dialog binds.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSureSaleYuActivity$InputDialog$$ViewInjector {
  /**
   * Each id is resolved only inside source and cast to its field's type. The first missing or
   * mistyped view throws and leaves the later fields unset. No listener or adapter is attached.
   */
  public static void inject(ButterKnife.Finder finder, ProductListSureSaleYuActivity.InputDialog target, Object source) {
    View view;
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

  public static void reset(ProductListSureSaleYuActivity.InputDialog target) {
    target.mMoney = null;
    target.mContent = null;
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.linemoney = null;
  }
}
