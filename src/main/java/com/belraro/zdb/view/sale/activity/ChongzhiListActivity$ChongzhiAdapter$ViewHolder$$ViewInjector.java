/*
 * Finds the type, time and money text views and the content layout in one record row and assigns
 * them to the matching ViewHolder fields. Each lookup is required, so a row layout missing any of
 * these ids fails on inject. reset sets all four fields back to null.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChongzhiListActivity$ChongzhiAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChongzhiListActivity.ChongzhiAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) view;
  }

  public static void reset(ChongzhiListActivity.ChongzhiAdapter.ViewHolder target) {
    target.type = null;
    target.time = null;
    target.money = null;
    target.content = null;
  }
}
