/*
 * Binds the name, cover and count TextViews of one product list row to its ViewHolder, and reset
 * nulls them.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsAddSaleYuActivity$ProductAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, GoodsAddSaleYuActivity.ProductAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = (TextView) view;
    // The cover view is cast to TextView, so the row layout must declare it as a TextView or a
    // subclass.
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'num'");
    target.num = (TextView) view;
  }

  public static void reset(GoodsAddSaleYuActivity.ProductAdapter.ViewHolder target) {
    target.name = null;
    target.cover = null;
    target.num = null;
  }
}
