/*
 * Binds one confirmation-list row's name, quantity, batch text and container layout into its
 * holder by id, and reset clears the four fields. Since the row layout must contain all four ids,
 * a missing one stops injection with an error naming that field.
 */
package com.belraro.zdb.view.salepei.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockReturnSurePeiActivity$ProductAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each call fills one holder from one row's view source, so reused rows keep their own
   * references.
   */
  public static void inject(ButterKnife.Finder finder, StockReturnSurePeiActivity.ProductAdapter.ViewHolder target, Object source)
  {
    target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
    target.mNum = ((TextView)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
    target.mBatch = ((TextView)finder.findRequiredView(source, R.id.batch, "field 'mBatch'"));
    target.mChild = ((LinearLayout)finder.findRequiredView(source, R.id.child, "field 'mChild'"));
  }

  public static void reset(StockReturnSurePeiActivity.ProductAdapter.ViewHolder target)
  {
    target.mName = null;
    target.mNum = null;
    target.mBatch = null;
    target.mChild = null;
  }
}
