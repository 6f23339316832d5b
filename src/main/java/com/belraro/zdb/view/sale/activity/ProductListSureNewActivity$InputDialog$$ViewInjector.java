/*
 * Binds nine views of a ProductListSureNewActivity.InputDialog layout to the dialog's fields: two
 * EditTexts, a ListView, two buttons, two LinearLayouts and two TextViews. reset nulls the same
 * nine. Each lookup searches only source by resource id and casts the view to the field's type.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSureNewActivity$InputDialog$$ViewInjector {
  /**
   * A missing id throws from findRequiredView, citing the description string, and a wrong widget
   * type fails the cast. In either case only the fields bound before it are set. No listeners are
   * attached.
   */
  public static void inject(ButterKnife.Finder finder, ProductListSureNewActivity.InputDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText) view;
    // The ListView is stored as found; no adapter or listener is set on it here.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
    target.linemoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lineordermoney, "field 'lineordermoney'");
    target.lineordermoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ordermoney, "field 'tvordermoney'");
    target.tvordermoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.ordermoney2, "field 'tvordermoney2'");
    target.tvordermoney2 = (TextView) view;
  }

  public static void reset(ProductListSureNewActivity.InputDialog target) {
    target.mMoney = null;
    target.mContent = null;
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.linemoney = null;
    target.lineordermoney = null;
    target.tvordermoney = null;
    target.tvordermoney2 = null;
  }
}
