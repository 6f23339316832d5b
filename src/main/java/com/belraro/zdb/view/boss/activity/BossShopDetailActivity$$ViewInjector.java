package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossShopDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossShopDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.shopPic, "field 'mShopPic'");
        target.mShopPic = (ImageView) view;
        view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
        target.mShopName = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopBoss, "field 'mShopBoss'");
        target.mShopBoss = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopTel, "field 'mShopTel'");
        target.mShopTel = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopAddress, "field 'mShopAddress'");
        target.mShopAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopType, "field 'mShopType'");
        target.mShopType = (TextView) view;
        view = finder.findRequiredView(source, R.id.saleMoney, "field 'mSaleMoney'");
        target.mSaleMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.orderNum, "field 'mOrderNum'");
        target.mOrderNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.qiankuan, "field 'mQiankuan'");
        target.mQiankuan = (TextView) view;
        view = finder.findRequiredView(source, R.id.preDeposit, "field 'mPreDeposit'");
        target.mPreDeposit = (TextView) view;
        view = finder.findRequiredView(source, R.id.cxOrderBtn, "field 'mCxOrderBtn'");
        target.mCxOrderBtn = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ysOrderBtn, "field 'mYsOrderBtn'");
        target.mYsOrderBtn = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.monthBtn, "field 'mMonthBtn'");
        target.mMonthBtn = (LinearLayout) view;
    }

    public static void reset(BossShopDetailActivity target) {
        target.headerView = null;
        target.mShopPic = null;
        target.mShopName = null;
        target.mShopBoss = null;
        target.mShopTel = null;
        target.mShopAddress = null;
        target.mShopType = null;
        target.mSaleMoney = null;
        target.mOrderNum = null;
        target.mQiankuan = null;
        target.mPreDeposit = null;
        target.mCxOrderBtn = null;
        target.mYsOrderBtn = null;
        target.mMonthBtn = null;
    }
}
