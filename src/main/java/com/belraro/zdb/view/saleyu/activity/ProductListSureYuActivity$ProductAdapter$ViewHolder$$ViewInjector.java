/*
 * Binds one ProductListSureYuActivity.ProductAdapter row's seven views (the swipe container, the
 * delete text, and the name, spec, price, num and total texts) into its ViewHolder, and reset
 * clears them.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class ProductListSureYuActivity$ProductAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup searches source, the row view, so the holder's fields refer only to that row's
   * widgets; R.id.swipe must hold a SwipeLayout there or the cast throws.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.saleyu.activity.ProductListSureYuActivity.ProductAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (TextView) view;
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    target.mSwipe = (SwipeLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
    target.mSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (TextView) view;
  }

  /**
   * No listeners are set in inject, so reset only has fields to null.
   */
  public static void reset(com.belraro.zdb.view.saleyu.activity.ProductListSureYuActivity.ProductAdapter.ViewHolder target) {
    target.mDelete = null;
    target.mSwipe = null;
    target.mName = null;
    target.mSpec = null;
    target.mPrice = null;
    target.mNum = null;
    target.mTotal = null;
  }
}
