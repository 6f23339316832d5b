/*
 * Binds one PersonAdapter row's five TextViews and its LinearLayout container to that row's
 * ViewHolder, and clears them again.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossShopSaleLevelActivity$ValueFragment$PersonAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossShopSaleLevelActivity.ValueFragment.PersonAdapter.ViewHolder target, Object source) {
    View view;
    // Each item_shop id fills the m-prefixed field quoted beside it. A missing view fails in
    // findRequiredView with that text, and a wrong view class fails at the cast.
    view = finder.findRequiredView(source, R.id.item_shop_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_shop_contributionrate, "field 'mContributionRate'");
    target.mContributionRate = (TextView) view;
    // The field keeps the name mGrosspRofit, as declared in the holder.
    view = finder.findRequiredView(source, R.id.item_shop_grossprofit, "field 'mGrosspRofit'");
    target.mGrosspRofit = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_shop_inmoney, "field 'mInMoney'");
    target.mInMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_shop_salemoney, "field 'mSaleMoney'");
    target.mSaleMoney = (TextView) view;
    // The container is looked up last; each lookup is independent, so this order has no effect.
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
  }

  /**
   * Nulls all six fields so the holder keeps no views.
   */
  public static void reset(BossShopSaleLevelActivity.ValueFragment.PersonAdapter.ViewHolder target) {
    target.mName = null;
    target.mContributionRate = null;
    target.mGrosspRofit = null;
    target.mInMoney = null;
    target.mSaleMoney = null;
    target.mChild = null;
  }
}
