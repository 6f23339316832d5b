package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class CropImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.CropImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.cropImage, "field 'mCropImage'");
    target.mCropImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn' and method 'clickSure'");
    target.mSureBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSure();
        }
      });
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn' and method 'clickCancel'");
    target.mCancelBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickCancel();
        }
      });
  }

  public static void reset(com.belraro.zdb.view.sale.activity.CropImageActivity target) {
    target.headerView = null;
    target.mCropImage = null;
    target.mSureBtn = null;
    target.mCancelBtn = null;
  }
}
