package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMaintainShopInfoActivity$MaintainAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossMaintainShopInfoActivity.MaintainAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
        target.shopName = (TextView) view;
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (TextView) view;
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) view;
        view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
        target.pic = (ImageView) view;
    }

    public static void reset(BossMaintainShopInfoActivity.MaintainAdapter.ViewHolder target) {
        target.shopName = null;
        target.content = null;
        target.time = null;
        target.pic = null;
    }
}
