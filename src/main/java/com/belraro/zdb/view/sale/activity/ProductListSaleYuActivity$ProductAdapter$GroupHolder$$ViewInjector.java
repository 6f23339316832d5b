/*
 * Binds a ProductAdapter group row's brand name text and expand indicator image to a GroupHolder,
 * and reset nulls both. If either id is missing from the row, inject fails.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSaleYuActivity$ProductAdapter$GroupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductListSaleYuActivity.ProductAdapter.GroupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
    target.mBrandName = (android.widget.TextView) view;
    // The image is only stored in its field; no listener or state is set on it here.
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = (android.widget.ImageView) view;
  }

  public static void reset(ProductListSaleYuActivity.ProductAdapter.GroupHolder target) {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
