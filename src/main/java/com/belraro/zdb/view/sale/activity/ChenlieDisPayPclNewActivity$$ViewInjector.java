package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenlieDisPayPclNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ChenlieDisPayPclNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
    target.mOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'takePhoto'");
    target.mPhoto = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.takePhoto();
        }
      });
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
  }

  public static void reset(com.belraro.zdb.view.sale.activity.ChenlieDisPayPclNewActivity target) {
    target.headerView = null;
    target.mOrderCode = null;
    target.mPhoto = null;
    target.mSubmitBtn = null;
  }
}
