/*
 * Binds three fields of the monthly sales activity to views looked up by id, and clears them
 * again.
 */
package com.belraro.zdb.view.boss.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossShopMonthActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView with a field description for its error message,
     * and the result is cast to the field's type; reset nulls the same three fields.
     */
    public static void inject(ButterKnife.Finder finder, final BossShopMonthActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
    }

    public static void reset(BossShopMonthActivity target) {
        target.tabs = null;
        target.viewpager = null;
        target.headerView = null;
    }
}
