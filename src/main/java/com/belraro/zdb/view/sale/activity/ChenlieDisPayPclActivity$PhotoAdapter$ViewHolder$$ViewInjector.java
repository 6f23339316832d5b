package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenlieDisPayPclActivity$PhotoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ChenlieDisPayPclActivity.PhotoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'mPhoto'");
    target.mPhoto = (ImageView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ChenlieDisPayPclActivity.PhotoAdapter.ViewHolder target) {
    target.mPhoto = null;
  }
}
