/*
 * Binds the fragment's expandable list and its total text view from the layout to
 * BossLirunDetailFragment, and reset clears both references.
 */
package com.belraro.zdb.view.boss.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;

public class BossLirunDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossLirunDetailFragment target, Object source) {
    View view;
    // The layout id list fills the field mList, so the description string names the field rather
    // than the id.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (FloatingGroupExpandableListView) view;
    view = finder.findRequiredView(source, R.id.boss_pro_data_tv_total, "field 'total'");
    target.total = (TextView) view;
  }

  public static void reset(BossLirunDetailFragment target) {
    target.mList = null;
    target.total = null;
  }
}
