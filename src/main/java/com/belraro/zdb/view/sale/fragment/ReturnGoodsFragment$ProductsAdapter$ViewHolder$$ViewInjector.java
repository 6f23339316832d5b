/*
 * Binds the eight views of one ReturnGoodsFragment product row to ProductsAdapter.ViewHolder and
 * nulls them in reset. Every lookup is required, so a row layout missing any of these ids fails at
 * inject time.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsFragment$ProductsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.ProductsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (android.widget.TextView) view;
    // mSwipe is cast to SwipeLayout from the daimajia swipe library, so the row layout must use
    // that widget for R.id.swipe.
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    target.mSwipe = (com.daimajia.swipe.SwipeLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
    target.mSpec = (android.widget.TextView) view;
    // Price and num are TextViews in these rows, while ChangeDialog binds the same ids as
    // EditTexts, so each class must be injected from its own layout.
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (android.widget.TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment.ProductsAdapter.ViewHolder target) {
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
