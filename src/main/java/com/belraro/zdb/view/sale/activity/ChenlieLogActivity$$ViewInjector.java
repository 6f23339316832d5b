package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ListView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenlieLogActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ChenlieLogActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ChenlieLogActivity target) {
    target.headerView = null;
    target.mList = null;
  }
}
