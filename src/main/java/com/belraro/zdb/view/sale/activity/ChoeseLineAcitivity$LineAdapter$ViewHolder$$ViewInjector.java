/*
 * Finds the time, num and days text views and the child layout in one line row and stores them in
 * the ViewHolder's fields. Every lookup is required, so a row layout missing any of the four ids
 * fails on inject. reset sets all four fields back to null.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChoeseLineAcitivity$LineAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoeseLineAcitivity.LineAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.days, "field 'days'");
    target.days = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = (LinearLayout) view;
  }

  public static void reset(ChoeseLineAcitivity.LineAdapter.ViewHolder target) {
    target.time = null;
    target.num = null;
    target.days = null;
    target.child = null;
  }
}
