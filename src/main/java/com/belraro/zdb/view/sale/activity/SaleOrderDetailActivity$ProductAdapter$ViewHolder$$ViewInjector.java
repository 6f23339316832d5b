/*
 * Binds the five text views of one product row to a
 * SaleOrderDetailActivity.ProductAdapter.ViewHolder, and nulls them again in reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleOrderDetailActivity$ProductAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleOrderDetailActivity.ProductAdapter.ViewHolder target, Object source) {
    View view;
    // Lookups search only within source, so batch and ticheng here are this row's own views. They
    // are separate from the activity fields bound to the same ids.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
    view = finder.findRequiredView(source, R.id.ticheng, "field 'mTicheng'");
    target.mTicheng = (TextView) view;
  }

  /**
   * Clears the five row fields set by inject.
   */
  public static void reset(SaleOrderDetailActivity.ProductAdapter.ViewHolder target) {
    target.mName = null;
    target.mNum = null;
    target.mPrice = null;
    target.batch = null;
    target.mTicheng = null;
  }
}
