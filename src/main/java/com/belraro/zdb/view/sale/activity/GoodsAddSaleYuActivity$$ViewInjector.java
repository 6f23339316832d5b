/*
 * Binds the GoodsAddSaleYuActivity search box, clear icon, confirm text and product list to its
 * fields. It routes clicks on the clear icon to clear and clicks on the confirm text to sure;
 * reset nulls the same four fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsAddSaleYuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsAddSaleYuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) view;
    // If the clear icon id is absent the lookup throws with this description, so inject either
    // binds every view or stops.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clear'");
    target.iv_clear = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clear();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'sure'");
    target.tv_sure = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.sure();
        }
      });
    // The layout id listview is bound to the field listView; the description names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(GoodsAddSaleYuActivity target) {
    target.et_search = null;
    target.iv_clear = null;
    target.tv_sure = null;
    target.listView = null;
  }
}
