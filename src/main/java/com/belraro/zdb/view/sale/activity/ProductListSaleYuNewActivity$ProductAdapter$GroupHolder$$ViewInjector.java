/*
 * Binds a group header row of ProductAdapter: the brand name text and the expand indicator image
 * are found by id under source, and reset nulls both.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSaleYuNewActivity$ProductAdapter$GroupHolder$$ViewInjector {
  /**
   * Both ids are required; if either is absent or holds another widget type, inject fails.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity.ProductAdapter.GroupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
    target.mBrandName = (TextView) view;
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = (ImageView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity.ProductAdapter.GroupHolder target) {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
