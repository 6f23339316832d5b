/*
 * Binds a group-row holder's brand name and expand indicator from source, and reset nulls both.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSelectSalePeiActivity$ProductAdapter$GroupHolder$$ViewInjector {
  /**
   * Fails if the row lacks either id, or if brandName is not a TextView or expandedImage not an
   * ImageView.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSelectSalePeiActivity.ProductAdapter.GroupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
    target.mBrandName = (TextView) view;
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = (ImageView) view;
  }

  public static void reset(ReturnGoodsSelectSalePeiActivity.ProductAdapter.GroupHolder target) {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
