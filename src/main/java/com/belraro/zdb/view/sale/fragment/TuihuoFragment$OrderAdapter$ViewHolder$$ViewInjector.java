/*
 * Binds the six row views of one TuihuoFragment order row into its ViewHolder and clears them
 * again. inject looks up each id in the given source and casts the view it finds, so it fails at
 * once if a required id is absent or holds another view type.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class TuihuoFragment$OrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.TuihuoFragment.OrderAdapter.ViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.ticheng, "field 'tv_ticheng'");
    target.tv_ticheng = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the holder no longer keeps the row views; calling inject
   * again rebinds them.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.TuihuoFragment.OrderAdapter.ViewHolder target) {
    target.mRootView = null;
    target.mShopName = null;
    target.mTime = null;
    target.mTotal = null;
    target.mOrderId = null;
    target.tv_ticheng = null;
  }
}
