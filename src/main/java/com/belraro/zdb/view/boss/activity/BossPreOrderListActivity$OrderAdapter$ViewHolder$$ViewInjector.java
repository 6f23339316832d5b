package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossPreOrderListActivity$OrderAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossPreOrderListActivity.OrderAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
        target.orderCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
        target.shopName = (TextView) view;
        view = finder.findRequiredView(source, R.id.staffName, "field 'staffName'");
        target.staffName = (TextView) view;
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) view;
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = (TextView) view;
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = (TextView) view;
    }

    public static void reset(BossPreOrderListActivity.OrderAdapter.ViewHolder target) {
        target.orderCode = null;
        target.shopName = null;
        target.staffName = null;
        target.time = null;
        target.money = null;
        target.status = null;
    }
}
