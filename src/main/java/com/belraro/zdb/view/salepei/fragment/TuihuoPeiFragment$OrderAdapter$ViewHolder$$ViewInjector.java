/*
 * Fills the five row views of one TuihuoPeiFragment.OrderAdapter.ViewHolder by looking up each id
 * in a row view, and reset sets them all back to null.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class TuihuoPeiFragment$OrderAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row view, and each findRequiredView throws if its id is absent, so every row
   * layout used with this holder needs all five ids.
   */
  public static void inject(ButterKnife.Finder finder, final TuihuoPeiFragment.OrderAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderid, "field 'mOrderId'");
    target.mOrderId = (TextView) view;
  }

  /**
   * After reset every field is null, so the holder must be injected again before it is bound.
   */
  public static void reset(TuihuoPeiFragment.OrderAdapter.ViewHolder target) {
    target.mRootView = null;
    target.mShopName = null;
    target.mTime = null;
    target.mTotal = null;
    target.mOrderId = null;
  }
}
