/*
 * Fills the four fields of one ModelHolder from the views of a single inflated section, and reset
 * clears them again. The activity calls inject through ButterKnife in the holder's constructor,
 * right after inflating the section layout, so the fields are set before initListData reads them.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossCxCostActivity$ModelHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossCxCostActivity.ModelHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    // The list view is stored with its InnerListView type, which the activity later sizes to fit
    // its rows.
    target.list = (com.belraro.zdb.view.widget.InnerListView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = (android.widget.TextView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossCxCostActivity.ModelHolder target) {
    target.title = null;
    target.list = null;
    target.total = null;
    target.cost = null;
  }
}
