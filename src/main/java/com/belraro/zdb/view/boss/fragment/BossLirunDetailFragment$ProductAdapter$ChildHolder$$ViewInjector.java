/*
 * Fills a product row holder with its container, five text views and a divider view found by id in
 * source; reset sets all seven fields back to null.
 */
package com.belraro.zdb.view.boss.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossLirunDetailFragment$ProductAdapter$ChildHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossLirunDetailFragment.ProductAdapter.ChildHolder target, Object source) {
    View view;
    // The adapter colours this container's background, and the row layout must declare it as a
    // LinearLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.profit, "field 'mProfit'");
    target.mProfit = (TextView) view;
    // The divider is kept as a plain View with no cast, so any view type may carry the bottomLine
    // id.
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    target.mBottomLine = view;
  }

  public static void reset(BossLirunDetailFragment.ProductAdapter.ChildHolder target) {
    target.mChild = null;
    target.mName = null;
    target.mPrice = null;
    target.mNum = null;
    target.mMoney = null;
    target.mProfit = null;
    target.mBottomLine = null;
  }
}
