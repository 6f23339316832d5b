/*
 * Binds the six views of one receivable row to the row holder's fields, looking each up by id in
 * the row view passed as source, and reset clears the same six fields.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossSheqianActivity$DataAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossSheqianActivity.DataAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop, "field 'mShop'");
    target.mShop = (TextView) view;
    view = finder.findRequiredView(source, R.id.role, "field 'mRole'");
    target.mRole = (TextView) view;
    // The layout id is spelled mony while the field is mMoney, so a rename in the layout must keep
    // this id.
    view = finder.findRequiredView(source, R.id.mony, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.startTime, "field 'mStartTime'");
    target.mStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.endTime, "field 'mEndTime'");
    target.mEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
  }

  /**
   * Sets every bound view to null so the holder no longer references the row's views.
   */
  public static void reset(BossSheqianActivity.DataAdapter.ViewHolder target) {
    target.mShop = null;
    target.mRole = null;
    target.mMoney = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mChild = null;
  }
}
