/*
 * Looks up a row holder's child container, name, batch and quantity views by id inside one row
 * view, and nulls the same four fields in reset.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStaffStockActivity$ProductAdapter$ViewHolde$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossStaffStockActivity.ProductAdapter.ViewHolde target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    // This R.id.batch is found inside the row, so it is separate from the activity's own batch
    // view, which has the same id.
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossStaffStockActivity.ProductAdapter.ViewHolde target) {
    target.mChild = null;
    target.mName = null;
    target.batch = null;
    target.mNum = null;
  }
}
