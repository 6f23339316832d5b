/*
 * Fills the five views of an order row holder by id from the row view, and findRequiredView fails
 * if the row layout lacks one of them; reset clears them again. Each id maps to its own field, so
 * the order of lookups has no effect.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class OrderListActivity$OrderAdatper$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderListActivity.OrderAdatper.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
    target.tvCreatTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
    target.tvOrderTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
    // tv_order_co shows the order code; onBindViewHolder fills the other three texts with name,
    // time and total.
    view = finder.findRequiredView(source, R.id.tv_order_co, "field 'tv_order_co'");
    target.tv_order_co = (TextView) view;
  }

  /**
   * Clears the holder's references; the views themselves are left as they are.
   */
  public static void reset(OrderListActivity.OrderAdatper.ViewHolder target) {
    target.tvShopName = null;
    target.tvCreatTime = null;
    target.tvOrderTotal = null;
    target.child = null;
    target.tv_order_co = null;
  }
}
