package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossShopInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossShopInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.shopNum, "field 'mShopNum'");
        target.mShopNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.saleMoney, "field 'mSaleMoney'");
        target.mSaleMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.orderNum, "field 'mOrderNum'");
        target.mOrderNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.qiankuan, "field 'mQiankuan'");
        target.mQiankuan = (TextView) view;
        view = finder.findRequiredView(source, R.id.preDeposit, "field 'mPreDeposit'");
        target.mPreDeposit = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopListBtn, "field 'mShopListBtn'");
        target.mShopListBtn = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.shopLevelBtn, "field 'mShopLevelBtn'");
        target.mShopLevelBtn = (LinearLayout) view;
    }

    public static void reset(BossShopInfoActivity target) {
        target.headerView = null;
        target.mShopNum = null;
        target.mSaleMoney = null;
        target.mOrderNum = null;
        target.mQiankuan = null;
        target.mPreDeposit = null;
        target.mShopListBtn = null;
        target.mShopLevelBtn = null;
    }
}
