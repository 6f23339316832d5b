/*
 * Binds the list, the clear-debt button and the header of the balance screen onto the activity,
 * and reset nulls those three fields. initView uses headerView and initList uses mList straight
 * away, so inject has to run before either of them.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopSheqianPeiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.ShopSheqianPeiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.qingqian_btn, "field 'qingqianbtn'");
    target.qingqianbtn = (Button) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.activity.ShopSheqianPeiActivity target) {
    target.mList = null;
    target.qingqianbtn = null;
    target.headerView = null;
  }
}
