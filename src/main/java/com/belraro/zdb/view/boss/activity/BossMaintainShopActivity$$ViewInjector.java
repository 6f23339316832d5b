/*
 * Binds the activity's list, header and divider fields by looking up each view by id in the source
 * and casting it into the target's field, failing if any is absent. reset nulls the same three
 * fields.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossMaintainShopActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossMaintainShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (com.belraro.zdb.view.widget.HeaderView) view;
    // The divider is stored as a plain View because the activity only uses it as the anchor for
    // its popup.
    view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
    target.viewcut = view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossMaintainShopActivity target) {
    target.list = null;
    target.headerView = null;
    target.viewcut = null;
  }
}
