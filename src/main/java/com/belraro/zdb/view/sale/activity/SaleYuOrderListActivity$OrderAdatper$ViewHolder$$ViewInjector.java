/*
 * Binds the seven views of an order row to the adapter ViewHolder's fields. Every lookup is
 * required: changing item_orderlist means keeping each id, or removing the matching field and
 * annotation too. The description string in each call names the field in the failure message.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleYuOrderListActivity$OrderAdatper$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.SaleYuOrderListActivity.OrderAdatper.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
    target.tvCreatTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
    target.tvOrderTotal = (TextView) view;
    // child is required like the text views, so a row layout without it fails here even though row
    // binding sets no content on it.
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_order_co, "field 'tv_order_co'");
    target.tv_order_co = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_open, "field 'iv_open'");
    target.iv_open = (ImageView) view;
  }

  /**
   * Clears all seven fields; a field added to inject must be nulled here as well.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.SaleYuOrderListActivity.OrderAdatper.ViewHolder target) {
    target.tvShopName = null;
    target.tvCreatTime = null;
    target.tvOrderTotal = null;
    target.child = null;
    target.tv_order_co = null;
    target.tv_order_status = null;
    target.iv_open = null;
  }
}
