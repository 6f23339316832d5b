/*
 * Binds SaleYuOrderListActivity's list, header and create button to its fields, and makes a button
 * click call creat. Each view is looked up as required, so a layout missing any of these ids fails
 * inside inject. reset clears the three fields so the activity holds no view references after
 * unbinding.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class SaleYuOrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.SaleYuOrderListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopoutlets_list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    // This one lookup both assigns the field and attaches the click handler.
    view = finder.findRequiredView(source, R.id.btn_creat, "field 'btn_creat' and method 'creat'");
    target.btn_creat = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.creat();
        }
      });
  }

  public static void reset(com.belraro.zdb.view.sale.activity.SaleYuOrderListActivity target) {
    target.mList = null;
    target.headerView = null;
    target.btn_creat = null;
  }
}
