package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.view.SurfaceView;
import android.widget.TextView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ScanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ScanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.scanPreview, "field 'mPreview'");
    target.mPreview = (SurfaceView) view;
    view = finder.findRequiredView(source, R.id.scanHint, "field 'mHint'");
    target.mHint = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ScanActivity target) {
    target.headerView = null;
    target.mPreview = null;
    target.mHint = null;
  }
}
