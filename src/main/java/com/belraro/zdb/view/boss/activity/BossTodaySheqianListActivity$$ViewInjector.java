/*
 * Binds the activity's annotated view fields: inject looks up each id in source with
 * findRequiredView, which fails when a view is missing, and casts it to the field's type, while
 * reset sets the same fields back to null. The ids here must match the @InjectView annotations in
 * BossTodaySheqianListActivity and the views in its layout.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossTodaySheqianListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossTodaySheqianListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTiem'");
    target.mTiem = (TextView) view;
    view = finder.findRequiredView(source, R.id.more, "field 'mMore'");
    target.mMore = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
    // viewcut is declared as a plain View, so no cast is needed.
    target.viewcut = view;
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = (LinearLayout) view;
  }

  public static void reset(BossTodaySheqianListActivity target) {
    target.mList = null;
    target.mTiem = null;
    target.mMore = null;
    target.headerView = null;
    target.viewcut = null;
    target.iv_null = null;
    target.ll_tab = null;
  }
}
