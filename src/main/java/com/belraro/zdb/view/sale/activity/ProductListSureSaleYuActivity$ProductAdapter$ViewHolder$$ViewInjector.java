/*
 * Binds seven views of one product item view into a
 * ProductListSureSaleYuActivity.ProductAdapter.ViewHolder: the delete TextView, the SwipeLayout,
 * and TextViews for name, spec, price, num and total. It has no batch field, unlike the
 * ProductListSureNewActivity holder. reset nulls all seven.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class ProductListSureSaleYuActivity$ProductAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups are scoped to source, so ids repeated in every item resolve to that item's own views.
   * A missing id throws, and a swipe view that is not a SwipeLayout fails its cast.
   */
  public static void inject(ButterKnife.Finder finder, ProductListSureSaleYuActivity.ProductAdapter.ViewHolder target, Object source) {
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

  public static void reset(ProductListSureSaleYuActivity.ProductAdapter.ViewHolder target) {
    target.mDelete = null;
    target.mSwipe = null;
    target.mName = null;
    target.mSpec = null;
    target.mPrice = null;
    target.mNum = null;
    target.mTotal = null;
  }
}
