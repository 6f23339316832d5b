package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenlieDisPayPclActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ChenlieDisPayPclActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.activeName, "field 'mActiveName'");
    target.mActiveName = (TextView) view;
    view = finder.findRequiredView(source, R.id.gridPhotos, "field 'mGridPhotos'");
    target.mGridPhotos = (GridView) view;
    view = finder.findRequiredView(source, R.id.remarkEdit, "field 'mRemarkEdit'");
    target.mRemarkEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'submit'");
    target.mSubmitBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.addPhotoBtn, "method 'takePhoto'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.takePhoto();
        }
      });
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ChenlieDisPayPclActivity target) {
    target.headerView = null;
    target.mActiveName = null;
    target.mGridPhotos = null;
    target.mRemarkEdit = null;
    target.mSubmitBtn = null;
  }
}
