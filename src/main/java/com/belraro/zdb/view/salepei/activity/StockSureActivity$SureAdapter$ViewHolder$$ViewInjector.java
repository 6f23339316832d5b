/*
 * Binds the views of one receipt row. inject finds the time text and the image view by id inside
 * the row view passed as source and stores them on the holder. reset sets both back to null when
 * the row is released.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

// Generated code from Butter Knife. Do not modify!
public class StockSureActivity$SureAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.StockSureActivity.SureAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_sure, "field 'mSure'");
    target.mSure = (ImageView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.activity.StockSureActivity.SureAdapter.ViewHolder target) {
    target.mTime = null;
    target.mSure = null;
  }
}
