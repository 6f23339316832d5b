/*
 * Finds the five views of one ranking row by id in the source and casts each into the row holder's
 * field, and reset nulls all five again. A lookup fails with the named field when its id is
 * missing from the row layout.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossGoodsSortActivity$RankAdapter$ViewHolder$$ViewInjector  {
  public static void inject(ButterKnife.Finder finder, final BossGoodsSortActivity.RankAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
    // The adapter writes the goods name into mRank and the 1-based position into mName.
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.maoli, "field 'mMaoli'");
    target.mMaoli = (TextView) view;
  }

  public static void reset(BossGoodsSortActivity.RankAdapter.ViewHolder target) {
    target.mChild = null;
    target.mRank = null;
    target.mName = null;
    target.mValue = null;
    target.mMaoli = null;
  }
}
