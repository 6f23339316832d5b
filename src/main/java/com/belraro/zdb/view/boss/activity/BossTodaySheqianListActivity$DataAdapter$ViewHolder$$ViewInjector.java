/*
 * Does for DataAdapter.ViewHolder what the activity's injector does for the activity: inject finds
 * each required row view by id within source and casts it to its field's type, and reset clears
 * the fields to null. The ids time and more also exist in the activity, but here they resolve
 * within the row view passed as source.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodaySheqianListActivity$DataAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossTodaySheqianListActivity.DataAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop, "field 'mShop'");
    target.mShop = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.more, "field 'mMore'");
    target.mMore = (RelativeLayout) view;
  }

  public static void reset(BossTodaySheqianListActivity.DataAdapter.ViewHolder target) {
    target.mShop = null;
    target.mMoney = null;
    target.mTime = null;
    target.mChild = null;
    target.mMore = null;
  }
}
