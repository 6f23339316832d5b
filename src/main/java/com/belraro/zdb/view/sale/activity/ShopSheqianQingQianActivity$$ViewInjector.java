/*
 * Binds the order screen's views into ShopSheqianQingQianActivity. inject looks each id up in
 * source through the finder, casts it to the field's widget type and wires the submit button to
 * clickSubmitBtn. reset clears the same nine fields, so no view stays referenced after unbinding.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopSheqianQingQianActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopSheqianQingQianActivity target, Object source) {
    View view;
    // Each lookup is required, and the quoted description names the field in the error raised when
    // the id is absent from source.
    view = finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.orderCode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (android.widget.TextView) view;
    // The R.id.shop view is stored in shopName, not in a field named shop; that field holds the
    // Shop extra.
    view = finder.findRequiredView(source, R.id.shop, "field 'shopName'");
    target.shopName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.realMoney, "field 'realMoney'");
    target.realMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lostMoney, "field 'lostMoney'");
    target.lostMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shoukuanList, "field 'shoukuanList'");
    target.shoukuanList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = (android.widget.Button) view;
    // Any tap simply calls clickSubmitBtn, and the clicked view passed in is ignored.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSubmitBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.beizhu, "field 'Tbeizhu'");
    target.Tbeizhu = (android.widget.TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ShopSheqianQingQianActivity target) {
    target.orderCode = null;
    target.time = null;
    target.shopName = null;
    target.addr = null;
    target.realMoney = null;
    target.lostMoney = null;
    target.shoukuanList = null;
    target.submitBtn = null;
    target.Tbeizhu = null;
  }
}
