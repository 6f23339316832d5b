/*
 * Binds ShopSelectPositionActivity's views. It first runs AMapActivity's injector so the inherited
 * fields are bound, then binds the header and the address TextView. reset follows the same order:
 * inherited fields first, then the two own fields. Both ids must exist in the layout, because
 * findRequiredView is used.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.map.AMapActivity$$ViewInjector;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopSelectPositionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopSelectPositionActivity target, Object source) {
    // Superclass fields are bound before this class's own fields. Code in AMapActivity that relies
    // on its views therefore sees them filled as well.
    AMapActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.shopAddrView, "field 'shopAddrView'");
    target.shopAddrView = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ShopSelectPositionActivity target) {
    AMapActivity$$ViewInjector.reset(target);
    target.headerView = null;
    target.shopAddrView = null;
  }
}
