/*
 * Binds a return-detail row holder's container and four text fields to the child views of one row
 * view, and clears them again. Each found view is cast to its field's type, so the row layout's
 * ids must refer to views of those types. reset nulls all five fields, so the holder stops
 * referencing the row's views.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossReturnDetailActivity$ProductAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossReturnDetailActivity.ProductAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
  }

  public static void reset(BossReturnDetailActivity.ProductAdapter.ViewHolder target) {
    target.mChild = null;
    target.mName = null;
    target.mNum = null;
    target.mPrice = null;
    target.batch = null;
  }
}
