package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopDetailPeiActivity$MenuAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.ShopDetailPeiActivity.MenuAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.count, "field 'mCount'");
    target.mCount = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.activity.ShopDetailPeiActivity.MenuAdapter.ViewHolder target) {
    target.mName = null;
    target.mCount = null;
  }
}
