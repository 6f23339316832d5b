/*
 * Binds the activity's annotated fields to their views by id, failing through findRequiredView
 * when a required view is absent. It also wires clicks on the print button to clickSureBtn and on
 * the select-all box to clickAll. inject must run before the activity touches these fields; reset
 * clears them all to null.
 */
package com.belraro.zdb.view.salecai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class OrderCaiInfoActivity$$ViewInjector {
  /**
   * Each view is cast to its field's type, so the layout's view types must match these fields.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salecai.activity.OrderCaiInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
    target.mOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderway, "field 'mOrderWay'");
    target.mOrderWay = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = (EditText) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_sure_print, "field 'btn_sure_print' and method 'clickSureBtn'");
    target.btn_sure_print = (Button) view;
    // The listener captures target, so the click runs on the activity given to inject.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSureBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.all_check, "field 'all_check' and method 'clickAll'");
    target.all_check = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickAll();
        }
      });
  }

  /**
   * Only the bound fields are cleared; the click listeners set by inject stay on their views.
   */
  public static void reset(com.belraro.zdb.view.salecai.activity.OrderCaiInfoActivity target) {
    target.mOrderCode = null;
    target.mTime = null;
    target.mShopName = null;
    target.mAddress = null;
    target.mRemark = null;
    target.mOrderWay = null;
    target.total = null;
    target.name = null;
    target.btn_sure_print = null;
    target.all_check = null;
  }
}
