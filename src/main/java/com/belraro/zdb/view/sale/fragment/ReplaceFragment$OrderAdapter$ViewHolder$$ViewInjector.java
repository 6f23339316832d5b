/*
 * Binds the six views of one ReplaceFragment order row to its ViewHolder, and reset unbinds them.
 * OrderAdapter's onBindViewHolder reads these fields, so inject has to have run on the row's view
 * first.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReplaceFragment$OrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReplaceFragment.OrderAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, and its text argument names the field in that
    // error. Each cast fails if the layout uses another widget type.
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.orderid, "field 'mOrderid'");
    target.mOrderid = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ticheng, "field 'mTv_ticheng'");
    target.mTv_ticheng = (android.widget.TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.ReplaceFragment.OrderAdapter.ViewHolder target) {
    target.mRootView = null;
    target.mShopName = null;
    target.mTime = null;
    target.mTotal = null;
    target.mOrderid = null;
    target.mTv_ticheng = null;
  }
}
