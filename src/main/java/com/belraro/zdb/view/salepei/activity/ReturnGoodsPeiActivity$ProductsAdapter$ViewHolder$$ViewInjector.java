/*
 * Fills the eight fields of one row holder in the return goods product list from a row view: a
 * swipe container from the daimajia SwipeLayout library, its delete label and six text labels for
 * the product data. reset nulls the same eight. No click handler is set on the delete label here,
 * so the adapter has to attach one.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class ReturnGoodsPeiActivity$ProductsAdapter$ViewHolder$$ViewInjector
{
  /**
   * Lookups happen in order and each is required, so a row layout missing any of these ids fails
   * on that view and leaves the fields after it unset.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsPeiActivity.ProductsAdapter.ViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = ((TextView)view);
    // Casting to SwipeLayout requires the row layout to use that library widget under R.id.swipe,
    // or the cast throws.
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    target.mSwipe = ((SwipeLayout)view);
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
    target.mSpec = ((TextView)view);
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = ((TextView)view);
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = ((TextView)view);
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = ((TextView)view);
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = ((TextView)view);
  }
  
  public static void reset(ReturnGoodsPeiActivity.ProductsAdapter.ViewHolder target)
  {
    target.mDelete = null;
    target.mSwipe = null;
    target.mName = null;
    target.mSpec = null;
    target.mPrice = null;
    target.mNum = null;
    target.mTotal = null;
    target.batch = null;
  }
}
