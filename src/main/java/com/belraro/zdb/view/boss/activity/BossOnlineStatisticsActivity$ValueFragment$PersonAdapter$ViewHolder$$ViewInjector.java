/*
 * Binds a PersonAdapter row holder's five views by id: the name, offline, online and count text
 * views, plus the child layout. Every lookup is required, so a row layout without one of these ids
 * fails with an error naming the field. reset sets all five back to null, and the holder must be
 * injected again before onBindViewHolder touches them.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossOnlineStatisticsActivity$ValueFragment$PersonAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossOnlineStatisticsActivity.ValueFragment.PersonAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_online_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_online_offline, "field 'mOffLine'");
    target.mOffLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_online_online, "field 'mOnline'");
    target.mOnline = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_online_num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossOnlineStatisticsActivity.ValueFragment.PersonAdapter.ViewHolder target) {
    target.mName = null;
    target.mOffLine = null;
    target.mOnline = null;
    target.mNum = null;
    target.mChild = null;
  }
}
