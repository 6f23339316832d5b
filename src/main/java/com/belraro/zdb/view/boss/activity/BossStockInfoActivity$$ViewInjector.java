/*
 * Binds BossStockInfoActivity's eight views to its fields through the ButterKnife finder and
 * clears them in reset. The search bar and list are the app's ClearEditText and
 * PullToRefreshListView widgets, so the layout must declare those exact types at these ids or the
 * cast fails.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.ClearEditText;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class BossStockInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStockInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchBar, "field 'mSearchBar'");
    target.mSearchBar = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.common_refresh_list, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.boss_stock_tv_price, "field 'boss_stock_tv_price'");
    target.boss_stock_tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.boss_stock_tv_price1, "field 'boss_stock_tv_price1'");
    target.boss_stock_tv_price1 = (TextView) view;
    // The id boss_stock_info_stockChoice is bound to the shorter field name stockChoice.
    view = finder.findRequiredView(source, R.id.boss_stock_info_stockChoice, "field 'stockChoice'");
    target.stockChoice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.staffView, "field 'staffView'");
    target.staffView = (TextView) view;
    // The view with id money is stored in mtotal, which the activity fills with the total amount
    // from the server.
    view = finder.findRequiredView(source, R.id.money, "field 'mtotal'");
    target.mtotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
  }

  public static void reset(BossStockInfoActivity target) {
    target.mSearchBar = null;
    target.mListView = null;
    target.boss_stock_tv_price = null;
    target.boss_stock_tv_price1 = null;
    target.stockChoice = null;
    target.staffView = null;
    target.mtotal = null;
    target.batch = null;
  }
}
