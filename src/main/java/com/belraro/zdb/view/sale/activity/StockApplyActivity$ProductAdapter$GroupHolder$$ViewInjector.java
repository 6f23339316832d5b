/*
 * Binds a brand group header's name text and expand indicator image into a
 * StockApplyActivity.ProductAdapter.GroupHolder, searching inside source; reset nulls both fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplyActivity$ProductAdapter$GroupHolder$$ViewInjector {
  /**
   * If either id is missing from the header layout, findRequiredView fails with the quoted field
   * name.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.StockApplyActivity.ProductAdapter.GroupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
    target.mBrandName = (TextView)view;
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = (ImageView)view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyActivity.ProductAdapter.GroupHolder target) {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
