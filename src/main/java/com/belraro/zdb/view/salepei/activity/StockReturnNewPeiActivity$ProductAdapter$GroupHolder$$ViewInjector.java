/*
 * Binds an expandable-list group row's brand name text and expand indicator image into its holder,
 * and reset clears both fields.
 */
package com.belraro.zdb.view.salepei.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockReturnNewPeiActivity$ProductAdapter$GroupHolder$$ViewInjector
{
  /**
   * Both lookups are required; a group layout without either id fails injection.
   */
  public static void inject(ButterKnife.Finder finder, StockReturnNewPeiActivity.ProductAdapter.GroupHolder target, Object source)
  {
    target.mBrandName = ((TextView)finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'"));
    target.mExpandedImage = ((ImageView)finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'"));
  }

  public static void reset(StockReturnNewPeiActivity.ProductAdapter.GroupHolder target)
  {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
