/*
 * Looks up the five views of one list row and stores them on that row's ViewHolder, casting each
 * to the widget type its field declares; reset clears all five references.
 */
package com.belraro.zdb.view.salecai.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

// Generated code from Butter Knife. Do not modify!
public class SaleCaiHomeFragment$ShopListAdatper$ViewHolder$$ViewInjector {
  /**
   * The source is the inflated row view. Each lookup fails rather than returning null when the
   * layout lacks that id, and a view of another widget type fails its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salecai.fragment.SaleCaiHomeFragment.ShopListAdatper.ViewHolder target, Object source) {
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
   * After this the holder's fields are null, so binding a row to it would throw until inject is
   * called again.
   */
  public static void reset(com.belraro.zdb.view.salecai.fragment.SaleCaiHomeFragment.ShopListAdatper.ViewHolder target) {
    target.mRootView = null;
    target.mShopName = null;
    target.mTime = null;
    target.mTotal = null;
    target.mOrderId = null;
  }
}
