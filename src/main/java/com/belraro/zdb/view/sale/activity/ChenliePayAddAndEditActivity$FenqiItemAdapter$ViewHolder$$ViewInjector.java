/*
 * Binds six views of a swipeable item row to its holder: a delete label, the swipe container and
 * four text labels. reset nulls them. inject must run on the row's inflated view; a missing id or
 * a view of another type fails right there.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class ChenliePayAddAndEditActivity$FenqiItemAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChenliePayAddAndEditActivity.FenqiItemAdapter.ViewHolder target, Object source)
  {
    // The delete label and the swipe container are looked up separately, so both must be present
    // in the same row layout.
    target.mDelete = ((TextView)finder.findRequiredView(source, R.id.delete, "field 'mDelete'"));
    target.mSwipe = ((SwipeLayout)finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'"));
    target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
    target.mSpec = ((TextView)finder.findRequiredView(source, R.id.spec, "field 'mSpec'"));
    target.mNum = ((TextView)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
    target.mTotal = ((TextView)finder.findRequiredView(source, R.id.total, "field 'mTotal'"));
  }

  public static void reset(ChenliePayAddAndEditActivity.FenqiItemAdapter.ViewHolder target)
  {
    target.mDelete = null;
    target.mSwipe = null;
    target.mName = null;
    target.mSpec = null;
    target.mNum = null;
    target.mTotal = null;
  }
}
