package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenlieLogActivity$LogAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ChenlieLogActivity.LogAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ChenlieLogActivity.LogAdapter.ViewHolder target) {
    target.mTime = null;
    target.mContent = null;
  }
}
