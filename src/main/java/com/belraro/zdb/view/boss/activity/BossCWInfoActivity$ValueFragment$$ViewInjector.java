/*
 * Binds the fragment's root container into mValueRoot and clears it in reset. inject must run
 * before anything is added to that container.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossCWInfoActivity$ValueFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossCWInfoActivity.ValueFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.valueRoot, "field 'mValueRoot'");
    target.mValueRoot = (RelativeLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.activity.BossCWInfoActivity.ValueFragment target) {
    target.mValueRoot = null;
  }
}
