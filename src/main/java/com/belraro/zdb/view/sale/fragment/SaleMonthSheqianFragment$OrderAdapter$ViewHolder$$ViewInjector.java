/*
 * Does the same for OrderAdapter.ViewHolder: inject assigns the five row views found by id in the
 * row view to the holder's fields, and reset sets them back to null.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleMonthSheqianFragment$OrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleMonthSheqianFragment.OrderAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.qiankuan, "field 'mQiankuan'");
    target.mQiankuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = (LinearLayout) view;
  }

  /**
   * Mirrors inject field for field, so adding a view to ViewHolder means adding it to both
   * methods.
   */
  public static void reset(SaleMonthSheqianFragment.OrderAdapter.ViewHolder target) {
    target.mTime = null;
    target.mShopName = null;
    target.mTotal = null;
    target.mQiankuan = null;
    target.mRootView = null;
  }
}
