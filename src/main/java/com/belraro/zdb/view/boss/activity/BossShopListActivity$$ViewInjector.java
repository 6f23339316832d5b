/*
 * Binds the five view fields that BossShopListActivity declares with @InjectView, and can clear
 * them again. inject looks up each required view by resource id through the ButterKnife Finder in
 * source, casts it to the field's type and assigns it on target. reset nulls the same five fields.
 * The activity's code can only use these fields after inject has run.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class BossShopListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossShopListActivity target, Object source) {
    View view;
    // The description string names the field, so the Finder can report which field lacked its view
    // if R.id.addShop is missing from source.
    view = finder.findRequiredView(source, R.id.addShop, "field 'mAddShop'");
    target.mAddShop = (Button) view;
    view = finder.findRequiredView(source, R.id.common_refresh_list, "field 'mShopListView'");
    target.mShopListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.gpsType, "field 'mGpsType'");
    target.mGpsType = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.wrap, "field 'wrap'");
    target.wrap = (LinearLayout) view;
  }

  /**
   * Clears every field that inject set, so target no longer holds references to those views.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossShopListActivity target) {
    target.mAddShop = null;
    target.mShopListView = null;
    target.mGpsType = null;
    target.headerView = null;
    target.wrap = null;
  }
}
