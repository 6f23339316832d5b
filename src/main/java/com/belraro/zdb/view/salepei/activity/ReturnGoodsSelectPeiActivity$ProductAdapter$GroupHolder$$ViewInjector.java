/*
 * Stores a group row's brand label and its expand-indicator image, and reset clears both.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSelectPeiActivity$ProductAdapter$GroupHolder$$ViewInjector
{
  /**
   * source is the group row view, and both lookups fail if the row layout lacks either id.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSelectPeiActivity.ProductAdapter.GroupHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.brandName, "field 'mBrandName'");
    target.mBrandName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = ((ImageView)view);
  }
  
  public static void reset(ReturnGoodsSelectPeiActivity.ProductAdapter.GroupHolder target)
  {
    target.mBrandName = null;
    target.mExpandedImage = null;
  }
}
