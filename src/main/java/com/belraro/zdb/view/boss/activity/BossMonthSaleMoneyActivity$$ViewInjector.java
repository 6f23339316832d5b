package com.belraro.zdb.view.boss.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossMonthSaleMoneyActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossMonthSaleMoneyActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) view;
    }

    public static void reset(BossMonthSaleMoneyActivity target) {
        target.headerView = null;
        target.tabs = null;
        target.viewpager = null;
    }
}
