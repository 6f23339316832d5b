/*
 * Binds a group header row of ProductListNewActivity.ProductAdapter into a GroupHolder. inject
 * finds brandName as a TextView and expandedImage as an ImageView in source, and reset nulls both.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListNewActivity$ProductAdapter$GroupHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ProductListNewActivity.ProductAdapter.GroupHolder target, Object source)
  {
    target.mBrandName = ((TextView)finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'"));
    target.mExpandedImage = ((ImageView)finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'"));
  }
  
  public static void reset(ProductListNewActivity.ProductAdapter.GroupHolder target)
  {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
