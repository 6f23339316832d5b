/*
 * Binds eight views of one product item view into a
 * ProductListSureNewActivity.ProductAdapter.ViewHolder: a delete TextView, a SwipeLayout from the
 * daimajia swipe library, and TextViews for name, spec, price, num, total and batch. inject looks
 * up each id inside source and casts it; reset nulls all eight.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class ProductListSureNewActivity$ProductAdapter$ViewHolder$$ViewInjector {
  /**
   * mNum is bound as a TextView here, unlike the EditText bound to the num id in ChangeDialog,
   * because each lookup is scoped to its own source. A missing id throws and leaves the earlier
   * fields set.
   */
  public static void inject(ButterKnife.Finder finder, ProductListSureNewActivity.ProductAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (TextView) view;
    // The view with id swipe must be a SwipeLayout, or the cast throws a ClassCastException.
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
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
  }

  public static void reset(ProductListSureNewActivity.ProductAdapter.ViewHolder target) {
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
