/*
 * Fills a list row holder with a delete label, two text labels, a swipe container, a title row and
 * a nested list, and clears them on reset. Every lookup is required, so a row layout lacking any
 * of these ids fails during inject rather than later at use.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

public class ChenliePayAddAndEditActivity$FenqiAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChenliePayAddAndEditActivity.FenqiAdapter.ViewHolder target, Object source)
  {
    target.mDelete = ((TextView)finder.findRequiredView(source, R.id.delete, "field 'mDelete'"));
    target.mNum = ((TextView)finder.findRequiredView(source, R.id.tv_fenqi_num, "field 'mNum'"));
    target.mMoney = ((TextView)finder.findRequiredView(source, R.id.tv_fenqi_nmoney, "field 'mMoney'"));
    target.mSwipe = ((SwipeLayout)finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'"));
    target.titlell = ((LinearLayout)finder.findRequiredView(source, R.id.fenqi_title_ll, "field 'titlell'"));
    // The nested list is cast to ListViewForScrollView, so the layout must declare that exact type
    // at this id or the cast throws.
    target.mList = ((ListViewForScrollView)finder.findRequiredView(source, R.id.fenqislist, "field 'mList'"));
  }

  public static void reset(ChenliePayAddAndEditActivity.FenqiAdapter.ViewHolder target)
  {
    target.mDelete = null;
    target.mNum = null;
    target.mMoney = null;
    target.mSwipe = null;
    target.titlell = null;
    target.mList = null;
  }
}
