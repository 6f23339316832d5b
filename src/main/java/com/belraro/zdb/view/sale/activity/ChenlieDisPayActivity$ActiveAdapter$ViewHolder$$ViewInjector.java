/*
 * Binds the four TextViews of one ActiveAdapter row holder from its row view. inject finds each
 * required view by id in source and assigns it to the matching field. reset nulls all four fields
 * again.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenlieDisPayActivity$ActiveAdapter$ViewHolder$$ViewInjector {
  /**
   * Here source is the row view, so lookups search only inside that row.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ChenlieDisPayActivity.ActiveAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
    target.time1 = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ChenlieDisPayActivity.ActiveAdapter.ViewHolder target) {
    target.name = null;
    target.shopName = null;
    target.time = null;
    target.time1 = null;
  }
}
