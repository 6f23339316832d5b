/*
 * Binds the views of ShopLogAddActivity. inject looks up the log text field, alarm button and
 * header by id in the source and assigns them to the target's fields, and routes alarm-button
 * clicks to clickAddAlarm. reset nulls the same three fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopLogAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopLogAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logView, "field 'mLogView'");
    target.mLogView = (EditText) view;
    view = finder.findRequiredView(source, R.id.addAlarmBtn, "field 'mAddAlermBtn' and method 'clickAddAlarm'");
    target.mAddAlermBtn = (Button) view;
    // The listener captures the final target, so clicks reach whichever activity was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.clickAddAlarm(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ShopLogAddActivity target) {
    target.mLogView = null;
    target.mAddAlermBtn = null;
    target.headerView = null;
  }
}
