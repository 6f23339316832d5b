/*
 * Fills one product row holder with eight widgets, including the swipe container that holds the
 * row and its delete label. source is the inflated row view, and inject runs once per holder. No
 * listeners are set here, so delete taps are not handled in this binder. reset nulls all eight
 * fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class ReturnGoodsSalePeiActivity$ProductsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSalePeiActivity.ProductsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (TextView) view;
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    // The swipe container must be the SwipeLayout class imported above; any other view at
    // R.id.swipe makes this cast throw.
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
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
  }

  /**
   * Clears the eight fields set by inject so the holder keeps no row views after reset.
   */
  public static void reset(ReturnGoodsSalePeiActivity.ProductsAdapter.ViewHolder target) {
    target.mDelete = null;
    target.mSwipe = null;
    target.mName = null;
    target.mSpec = null;
    target.mPrice = null;
    target.mNum = null;
    target.mTotal = null;
    target.batch = null;
  }
}
