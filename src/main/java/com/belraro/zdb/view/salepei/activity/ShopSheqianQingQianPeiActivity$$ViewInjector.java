/*
 * Binds the views of ShopSheqianQingQianPeiActivity's layout to its fields by id and routes the
 * submit button's clicks to clickSubmitBtn. reset sets those same fields back to null. Every
 * lookup is required, so inject needs a source that already holds the layout.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopSheqianQingQianPeiActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail here rather than leave a field null, and the quoted
   * text names the field in that failure. Each cast expects the widget type shown, e.g.
   * shoukuanList must be a ListView.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.ShopSheqianQingQianPeiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.orderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop, "field 'shopName'");
    target.shopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = (TextView) view;
    view = finder.findRequiredView(source, R.id.realMoney, "field 'realMoney'");
    target.realMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.lostMoney, "field 'lostMoney'");
    target.lostMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.shoukuanList, "field 'shoukuanList'");
    target.shoukuanList = (ListView) view;
    view = finder.findRequiredView(source, R.id.beizhu, "field 'mBeiZhu'");
    target.mBeiZhu = (TextView) view;
    // The view that fills submitBtn also gets the listener, so the activity needs no listener code
    // of its own.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickSubmitBtn();
        }
      });
  }

  /**
   * Nulls exactly the nine fields inject set; the click listener stays on the button.
   */
  public static void reset(com.belraro.zdb.view.salepei.activity.ShopSheqianQingQianPeiActivity target) {
    target.orderCode = null;
    target.time = null;
    target.shopName = null;
    target.addr = null;
    target.realMoney = null;
    target.lostMoney = null;
    target.shoukuanList = null;
    target.mBeiZhu = null;
    target.submitBtn = null;
  }
}
