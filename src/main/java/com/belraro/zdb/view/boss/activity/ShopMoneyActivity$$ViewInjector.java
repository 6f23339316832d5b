/*
 * Binds ShopMoneyActivity's list, button and header fields, in that order, from the views with ids
 * list, btn and header found in source, and reset clears the same three fields to null. Each cast
 * fails if the found view has a different type, and a missing id makes the finder report the
 * quoted field description.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopMoneyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.boss.activity.ShopMoneyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn_lost'");
    target.btn_lost = (Button) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.ShopMoneyActivity target) {
    target.mListView = null;
    target.btn_lost = null;
    target.headerView = null;
  }
}
