/*
 * Binds the two views a ProductAdapter.GroupHolder keeps, a brand name TextView and an ImageView,
 * from source. reset nulls both so the holder releases them.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListYuNewActivity$ProductAdapter$GroupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ProductListYuNewActivity.ProductAdapter.GroupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
    target.mBrandName = (TextView) view;
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = (ImageView) view;
  }
  public static void reset(ProductListYuNewActivity.ProductAdapter.GroupHolder target) {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
