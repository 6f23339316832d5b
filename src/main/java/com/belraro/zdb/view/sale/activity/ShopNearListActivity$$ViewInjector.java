/*
 * Binds ShopNearListActivity's header and list views from its inflated layout into the activity's
 * fields, and reset clears both again. findRequiredView is used for each id, so the layout must
 * contain both R.id.header and R.id.listview.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopNearListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopNearListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (ListView) view;
  }

  /**
   * Nulls the same two fields that inject set, so the activity stops holding those views after
   * teardown.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ShopNearListActivity target) {
    target.headerView = null;
    target.mListview = null;
  }
}
