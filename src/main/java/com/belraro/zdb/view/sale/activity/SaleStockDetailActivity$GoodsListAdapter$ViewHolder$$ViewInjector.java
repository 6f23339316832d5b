/*
 * Fills one goods-row holder of the activity's list adapter with the five views of a row layout,
 * looked up by id in source, and reset nulls them again.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleStockDetailActivity$GoodsListAdapter$ViewHolder$$ViewInjector {

  /**
   * All five lookups are required, so the row layout must contain every one of these ids.
   * Otherwise binding fails here with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, final SaleStockDetailActivity.GoodsListAdapter.ViewHolder target, Object source) {
    View view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;

    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;

    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;

    view = finder.findRequiredView(source, R.id.num_true, "field 'num_true'");
    target.num_true = (TextView) view;
  }

  public static void reset(SaleStockDetailActivity.GoodsListAdapter.ViewHolder target) {
    target.swipe = null;
    target.name = null;
    target.spec = null;
    target.num = null;
    target.num_true = null;
  }
}
