/*
 * Fills the five view fields of an order row holder from a row view and clears them again. inject
 * looks up each id in source in turn and casts it to the field's widget type, while reset sets
 * every field back to null.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReplacePeiFragment$OrderAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the row
   * layout must contain all five ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.fragment.ReplacePeiFragment.OrderAdapter.ViewHolder target, Object source) {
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

  public static void reset(com.belraro.zdb.view.salepei.fragment.ReplacePeiFragment.OrderAdapter.ViewHolder target) {
    target.mRootView = null;
    target.mShopName = null;
    target.mTime = null;
    target.mTotal = null;
    target.mOrderId = null;
  }
}
