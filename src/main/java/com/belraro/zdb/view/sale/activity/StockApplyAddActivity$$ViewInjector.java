/*
 * Binds the add screen's search box, clear icon, confirm text and product list into a
 * StockApplyAddActivity, and sends clicks on the clear icon and the confirm text to clear and
 * sure. reset nulls the four bound fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplyAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.StockApplyAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText)view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clear'");
    target.iv_clear = (ImageView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clear();
        }
      });
    // tv_sure is a TextView, yet this listener makes it act as the confirm button.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'sure'");
    target.tv_sure = (TextView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.sure();
        }
      });
    // The list is bound last and gets no listener here.
    target.listView = (ListView)finder.findRequiredView(source, R.id.listview, "field 'listView'");
  }

  public static void reset(com.belraro.zdb.view.sale.activity.StockApplyAddActivity target) {
    target.et_search = null;
    target.iv_clear = null;
    target.tv_sure = null;
    target.listView = null;
  }
}
