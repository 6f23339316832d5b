/*
 * Binds the fragment's add-shop button and pull-to-refresh list from its layout into the
 * fragment's fields, and clears them again. findRequiredView fails, naming the quoted field, if
 * either id is absent.
 */
package com.belraro.zdb.view.salecai.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class SaleCaiHomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salecai.fragment.SaleCaiHomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addShop, "field 'mAddShop'");
    target.mAddShop = (Button) view;
    view = finder.findRequiredView(source, R.id.common_refresh_list, "field 'mShopListView'");
    target.mShopListView = (PullToRefreshListView) view;
  }

  /**
   * Drops both view references so the fragment holds no views from a destroyed layout. The fields
   * stay null until inject runs again.
   */
  public static void reset(com.belraro.zdb.view.salecai.fragment.SaleCaiHomeFragment target) {
    target.mAddShop = null;
    target.mShopListView = null;
  }
}
