/*
 * Finds the five views of one ranking row inside that row's view and stores them on the holder, so
 * binding a row reads fields instead of searching again; reset drops the references.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossPersonSortActivity$RankAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossPersonSortActivity.RankAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws when the row layout lacks an id, so every field is non-null once
    // inject returns.
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.maoli, "field 'mMaoli'");
    target.mMaoli = (TextView) view;
  }

  /**
   * Clears all five fields set by inject.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossPersonSortActivity.RankAdapter.ViewHolder target) {
    target.mChild = null;
    target.mRank = null;
    target.mName = null;
    target.mValue = null;
    target.mMaoli = null;
  }
}
