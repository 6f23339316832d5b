/*
 * Fills eight fields of a ProductAdapter.ViewHolder from source: a delete label, a SwipeLayout
 * from the swipe library, and labels for name, spec, price, quantity, total and batch. reset nulls
 * the same eight. Every lookup is scoped to source, so each holder gets the views of its own
 * source.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class YFKProductSureActivity$ProductAdapter$ViewHolder$$ViewInjector {
  /**
   * R.id.price and R.id.num are cast to TextView here but to EditText in the dialogs. This depends
   * on the layout that source belongs to.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.YFKProductSureActivity.ProductAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (TextView) view;
    // The swipe id must resolve to a com.daimajia.swipe.SwipeLayout, or the cast throws after
    // mDelete has been set.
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

  public static void reset(com.belraro.zdb.view.sale.activity.YFKProductSureActivity.ProductAdapter.ViewHolder target) {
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
