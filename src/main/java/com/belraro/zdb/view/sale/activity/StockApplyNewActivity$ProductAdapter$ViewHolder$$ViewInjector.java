/*
 * Fills a ProductAdapter row holder with six views from one list row: name, price, quantity,
 * container, swipe layout and delete. The holder's constructor uses mSwipe right after its base
 * constructor, so this binding must already have run by then. reset nulls all six fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplyNewActivity$ProductAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.StockApplyNewActivity.ProductAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    // The view at R.id.swipe must be a SwipeLayout, or this cast fails.
    target.mSwipe = (com.daimajia.swipe.SwipeLayout) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (android.widget.TextView) view;
  }

  /**
   * The swipe listener added in the holder constructor is not removed here.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyNewActivity.ProductAdapter.ViewHolder target) {
    target.mName = null;
    target.mPrice = null;
    target.mNum = null;
    target.mChild = null;
    target.mSwipe = null;
    target.mDelete = null;
  }
}
