/*
 * Binds and clears the single image view of a menu adapter view holder. inject finds menuView in
 * source through the ButterKnife finder and casts it to ImageView, and it throws if the view is
 * absent. reset sets the field back to null.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopDetailActivity$MenuAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopDetailActivity.MenuAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menuView, "field 'menuView'");
    target.menuView = (android.widget.ImageView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ShopDetailActivity.MenuAdapter.ViewHolder target) {
    target.menuView = null;
  }
}
