/*
 * Binds a product list row's name, cover and count TextViews into
 * StockApplyAddActivity.ProductAdapter.ViewHolder; reset nulls all three.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplyAddActivity$ProductAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.StockApplyAddActivity.ProductAdapter.ViewHolder target, Object source) {
    View view;
    // Field and id names differ here: name comes from R.id.tv_name and num from R.id.tv_num, while
    // cover matches its id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = (TextView)view;
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'num'");
    target.num = (TextView)view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyAddActivity.ProductAdapter.ViewHolder target) {
    target.name = null;
    target.cover = null;
    target.num = null;
  }
}
