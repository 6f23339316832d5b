/*
 * Binds BossReturnDetailActivity's four header text views and its product list to views found in
 * source by id, and clears them again. inject looks up each id through the finder, which receives
 * the field name as a description, then casts the view and stores it. reset nulls the same five
 * fields, so it undoes exactly what inject set.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossReturnDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossReturnDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.orderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalMoney, "field 'totalMoney'");
    target.totalMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(BossReturnDetailActivity target) {
    target.orderCode = null;
    target.shopName = null;
    target.orderTime = null;
    target.totalMoney = null;
    target.listView = null;
  }
}
