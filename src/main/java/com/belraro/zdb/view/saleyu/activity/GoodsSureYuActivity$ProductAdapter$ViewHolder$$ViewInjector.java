/*
 * Binds the seven views of one GoodsSureYuActivity.ProductAdapter row into its ViewHolder,
 * including a SwipeLayout from the swipe library and a delete text, and reset nulls all seven. It
 * only sets fields; no swipe or click behaviour is attached here.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class GoodsSureYuActivity$ProductAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row view and each id is searched under it, so the holder must be built from a
   * row that contains every one of these ids.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity.ProductAdapter.ViewHolder target, Object source) {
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

  public static void reset(com.belraro.zdb.view.saleyu.activity.GoodsSureYuActivity.ProductAdapter.ViewHolder target) {
    target.mDelete = null;
    target.mSwipe = null;
    target.mName = null;
    target.mSpec = null;
    target.mPrice = null;
    target.mNum = null;
    target.mTotal = null;
  }
}
