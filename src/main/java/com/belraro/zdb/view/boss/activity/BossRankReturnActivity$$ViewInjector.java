/*
 * Binds the four views of BossRankReturnActivity's layout (list, header, divider view and label
 * row) into its fields and nulls them again on reset. Each lookup uses findRequiredView, so a
 * missing id fails at once rather than leaving a field null.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossRankReturnActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossRankReturnActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    // viewcut is kept as a plain View with no cast; it serves only as the anchor the time popup
    // drops down from.
    view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
    target.viewcut = view;
    view = finder.findRequiredView(source, R.id.label, "field 'lable'");
    target.lable = (LinearLayout) view;
  }

  public static void reset(BossRankReturnActivity target) {
    target.mList = null;
    target.headerView = null;
    target.viewcut = null;
    target.lable = null;
  }
}
