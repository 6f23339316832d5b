package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopDetailPeiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.ShopDetailPeiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.shopNameView, "field 'mShopNameView'");
    target.mShopNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopBossView, "field 'mShopBossView'");
    target.mShopBossView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopTelView, "field 'mShopTelView' and method 'callShop'");
    target.mShopTelView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.callShop();
        }
      });
    view = finder.findRequiredView(source, R.id.shopAddrView, "field 'mShopAddrView'");
    target.mShopAddrView = (TextView) view;
    view = finder.findRequiredView(source, R.id.qiankuanView, "field 'mQiankuanView'");
    target.mQiankuanView = (TextView) view;
    view = finder.findRequiredView(source, R.id.menuList, "field 'mMenuList'");
    target.mMenuList = (ListView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.activity.ShopDetailPeiActivity target) {
    target.headerView = null;
    target.mShopNameView = null;
    target.mShopBossView = null;
    target.mShopTelView = null;
    target.mShopAddrView = null;
    target.mQiankuanView = null;
    target.mMenuList = null;
  }
}
