/*
 * Binds the six annotated views of BossMianToastActivity to its fields and clears them again.
 * inject finds each view by resource id in source through the ButterKnife finder and casts it to
 * the field's type; reset sets the same six fields back to null.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossMianToastActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here, with the quoted
   * field name in the message, before initView can use the fields.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossMianToastActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopoutlets_list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_sheqian, "field 'll_sheqian'");
    target.ll_sheqian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_chaochu, "field 'tv_chaochu'");
    target.tv_chaochu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossMianToastActivity target) {
    target.mList = null;
    target.ll_sheqian = null;
    target.tv_chaochu = null;
    target.tv_total = null;
    target.headerView = null;
    target.iv_null = null;
  }
}
