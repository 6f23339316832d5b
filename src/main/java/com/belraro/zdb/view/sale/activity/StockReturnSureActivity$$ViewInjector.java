package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockReturnSureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.StockReturnSureActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmit'");
    target.mSubmitBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.remarkEdit, "field 'remarkEd'");
    target.remarkEd = (EditText) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.StockReturnSureActivity target) {
    target.mList = null;
    target.mSubmitBtn = null;
    target.remarkEd = null;
    target.headerView = null;
    target.batch = null;
  }
}
