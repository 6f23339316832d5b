package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopCreatOrEditSaleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopCreatOrEditSaleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.shopNameView, "field 'mShopNameView'");
    target.mShopNameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.shopBossView, "field 'mShopBossView'");
    target.mShopBossView = (EditText) view;
    view = finder.findRequiredView(source, R.id.shopTelView, "field 'mShopTelView'");
    target.mShopTelView = (EditText) view;
    view = finder.findRequiredView(source, R.id.codetext, "field 'mCodeView'");
    target.mCodeView = (EditText) view;
    view = finder.findRequiredView(source, R.id.shopAddrView, "field 'mShopAddrView'");
    target.mShopAddrView = (EditText) view;
    view = finder.findRequiredView(source, R.id.selectPositionBtn, "field 'mSelectPositionBtn' and method 'selectPosition'");
    target.mSelectPositionBtn = (ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectPosition();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_addpicture, "field 'iv_addpicture' and method 'takePicture'");
    target.iv_addpicture = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.takePicture();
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

  public static void reset(com.belraro.zdb.view.sale.activity.ShopCreatOrEditSaleActivity target) {
    target.headerView = null;
    target.mShopNameView = null;
    target.mShopBossView = null;
    target.mShopTelView = null;
    target.mCodeView = null;
    target.mShopAddrView = null;
    target.mSelectPositionBtn = null;
    target.iv_addpicture = null;
    target.mSubmitBtn = null;
  }
}
