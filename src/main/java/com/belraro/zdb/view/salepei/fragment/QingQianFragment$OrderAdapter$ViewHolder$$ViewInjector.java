/*
 * Binds the six views of one QingQianFragment order row by id and cast: the root layout, shop
 * name, time, total, order id and arrow. reset clears them again. The adapter writes to every one
 * of them on each bind, so all six ids must exist in the row layout.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class QingQianFragment$OrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.fragment.QingQianFragment.OrderAdapter.ViewHolder target, Object source) {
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
    // mArrow must be an ImageView in item_saleyu_today_order; the adapter hides it on every bind.
    view = finder.findRequiredView(source, R.id.arrow, "field 'mArrow'");
    target.mArrow = (ImageView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.fragment.QingQianFragment.OrderAdapter.ViewHolder target) {
    target.mRootView = null;
    target.mShopName = null;
    target.mTime = null;
    target.mTotal = null;
    target.mOrderId = null;
    target.mArrow = null;
  }
}
