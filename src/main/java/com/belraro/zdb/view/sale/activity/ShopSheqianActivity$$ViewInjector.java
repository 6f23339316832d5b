/*
 * Binds the list, the settle button and the header of a ShopSheqianActivity to the views with
 * matching ids, and clears those same three fields again in reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopSheqianActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent, and its last argument names the field for that
   * error, so the layout must hold all three ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopSheqianActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.qingqian_btn, "field 'qingqianbtn'");
    target.qingqianbtn = (Button) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ShopSheqianActivity target) {
    target.mList = null;
    target.qingqianbtn = null;
    target.headerView = null;
  }
}
