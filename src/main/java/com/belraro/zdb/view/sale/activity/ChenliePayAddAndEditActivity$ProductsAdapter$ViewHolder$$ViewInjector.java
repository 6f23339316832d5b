/*
 * Binds a swipeable product row's delete label, swipe container and four text labels to its
 * holder, and clears them on reset. Every lookup is required, so the row layout must carry all six
 * ids with these view types.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class ChenliePayAddAndEditActivity$ProductsAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChenliePayAddAndEditActivity.ProductsAdapter.ViewHolder target, Object source)
  {
    target.mDelete = ((TextView)finder.findRequiredView(source, R.id.delete, "field 'mDelete'"));
    target.mSwipe = ((SwipeLayout)finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'"));
    target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
    // The field mShow is filled from the id showtype; the names differ, so trace it by the id when
    // searching layouts.
    target.mShow = ((TextView)finder.findRequiredView(source, R.id.showtype, "field 'mShow'"));
    target.mNum = ((TextView)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
    target.mUnit = ((TextView)finder.findRequiredView(source, R.id.unit, "field 'mUnit'"));
  }

  public static void reset(ChenliePayAddAndEditActivity.ProductsAdapter.ViewHolder target)
  {
    target.mDelete = null;
    target.mSwipe = null;
    target.mName = null;
    target.mShow = null;
    target.mNum = null;
    target.mUnit = null;
  }
}
