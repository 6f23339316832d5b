/*
 * Fills a list row holder's three text fields and its child layout from the row view by id, and
 * clears them again when the holder is reset.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossOnlineVisitActionActivity$ActionAdapter$ViewHolder$$ViewInjector {
  /**
   * Each view must exist in the row layout; a missing id throws with the field description, and a
   * wrong type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossOnlineVisitActionActivity.ActionAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.onlinevisitaction_shopname, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.onlinevisitaction_shopaction, "field 'mShopAction'");
    target.mShopAction = (TextView) view;
    view = finder.findRequiredView(source, R.id.onlinevisitaction_shoptime, "field 'mShopTime'");
    target.mShopTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
  }

  /**
   * Drops every reference the holder keeps to its row views.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossOnlineVisitActionActivity.ActionAdapter.ViewHolder target) {
    target.mShopName = null;
    target.mShopAction = null;
    target.mShopTime = null;
    target.mChild = null;
  }
}
