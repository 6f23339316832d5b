/*
 * Binds the eight views of one product row onto its view holder: a delete label, a swipe layout,
 * and name, spec, price, quantity, total and batch labels. reset clears all eight. No listeners
 * are attached, so delete and swipe handling live with the adapter's own code.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class ReturnGoodsReplaceFragment$ProductsAdapter$ViewHolder$$ViewInjector {
  /**
   * Each id is searched in source alone, so holders for different rows each get their own views.
   * The view with id swipe must be a SwipeLayout or a subclass for its cast to pass.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.ProductsAdapter.ViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.batch, "field 'mBatch'");
    target.mBatch = (TextView) view;
  }

  /**
   * Clears only the holder's fields and leaves the row views themselves untouched.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment.ProductsAdapter.ViewHolder target) {
    target.mDelete = null;
    target.mSwipe = null;
    target.mName = null;
    target.mSpec = null;
    target.mPrice = null;
    target.mNum = null;
    target.mTotal = null;
    target.mBatch = null;
  }
}
