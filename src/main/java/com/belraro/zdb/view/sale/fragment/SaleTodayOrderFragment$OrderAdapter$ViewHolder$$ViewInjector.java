/*
 * Binds the eight child views of one order row to a ViewHolder and releases them again. inject
 * finds each id under source, which is the row's view, and casts it to the holder field's type: a
 * LinearLayout for the root and TextViews for the rest. reset nulls the same eight fields.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleTodayOrderFragment$OrderAdapter$ViewHolder$$ViewInjector {
  /**
   * Every id must exist in the row layout, since findRequiredView fails on a missing one and the
   * quoted text names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.SaleTodayOrderFragment.OrderAdapter.ViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.ticheng, "field 'mTv_ticheng'");
    target.mTv_ticheng = (TextView) view;
    view = finder.findRequiredView(source, R.id.sheqian, "field 'sheqian'");
    target.sheqian = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvreal, "field 'tv_Real'");
    target.tv_Real = (TextView) view;
  }

  /**
   * Leaves the holder with no view references, so binding data to it after this would dereference
   * null fields.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.SaleTodayOrderFragment.OrderAdapter.ViewHolder target) {
    target.mRootView = null;
    target.mShopName = null;
    target.mTime = null;
    target.mTotal = null;
    target.mOrderId = null;
    target.mTv_ticheng = null;
    target.sheqian = null;
    target.tv_Real = null;
  }
}
