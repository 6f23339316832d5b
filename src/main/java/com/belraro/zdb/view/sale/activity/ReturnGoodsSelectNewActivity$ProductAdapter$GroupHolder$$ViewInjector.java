/*
 * Binds a group-row holder's brand name text and its expand indicator image from source, and reset
 * nulls both fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSelectNewActivity$ProductAdapter$GroupHolder$$ViewInjector {
  /**
   * Fails if either id is missing from the row, or if brandName is not a TextView or expandedImage
   * not an ImageView.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSelectNewActivity.ProductAdapter.GroupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
    target.mBrandName = (TextView) view;
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = (ImageView) view;
  }

  public static void reset(ReturnGoodsSelectNewActivity.ProductAdapter.GroupHolder target) {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
