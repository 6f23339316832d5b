/*
 * Finds OrderListActivity's list, header, create button and bottom bar by id and stores them on
 * the activity; a missing id makes findRequiredView fail, and the message names the field. No
 * click handlers are bound here, since the activity sets its own listeners in initView.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class OrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopoutlets_list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.btn_creat, "field 'btn_creat'");
    target.btn_creat = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (LinearLayout) view;
  }

  /**
   * Drops the four view references so the activity no longer holds them.
   */
  public static void reset(OrderListActivity target) {
    target.mList = null;
    target.headerView = null;
    target.btn_creat = null;
    target.ll_bottom = null;
  }
}
