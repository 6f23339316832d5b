/*
 * Binds ten views of the SubmitInputDialog to its fields: a money input, a content input, a
 * ListView, the cancel and sure buttons, two LinearLayout rows and three order-money labels. reset
 * nulls the same ten fields. All lookups go through the finder against source, and each view is
 * cast to the field's declared type.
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

public class YFKProductInfoActivity$SubmitInputDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.YFKProductInfoActivity.SubmitInputDialog target, Object source) {
    View view;
    // R.id.money is cast to EditText here but to TextView for the activity's tv_money. Each cast
    // only holds for the layout that source belongs to.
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
    // linemoney and lineordermoney are kept as LinearLayouts, so the layout must use that type for
    // these ids or the cast throws.
    view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
    target.linemoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lineordermoney, "field 'lineordermoney'");
    target.lineordermoney = (LinearLayout) view;
    // The three labels come from three separate ids, ordermoney, ordermoney1 and ordermoney2, and
    // each one is assigned to its own field.
    view = finder.findRequiredView(source, R.id.ordermoney, "field 'tvordermoney'");
    target.tvordermoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.ordermoney1, "field 'tvordermoney1'");
    target.tvordermoney1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ordermoney2, "field 'tvordermoney2'");
    target.tvordermoney2 = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.YFKProductInfoActivity.SubmitInputDialog target) {
    target.mMoney = null;
    target.mContent = null;
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.linemoney = null;
    target.lineordermoney = null;
    target.tvordermoney = null;
    target.tvordermoney1 = null;
    target.tvordermoney2 = null;
  }
}
