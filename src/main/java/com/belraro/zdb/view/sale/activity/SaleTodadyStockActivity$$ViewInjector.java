package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleTodadyStockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.SaleTodadyStockActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.SaleTodadyStockActivity target) {
    target.headerView = null;
    target.mListView = null;
    target.iv_null = null;
  }
}
