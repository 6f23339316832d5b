/*
 * Binds four views of the today-sale screen into fields of BossTodaySaleActivity. inject looks up
 * each id in source through the given finder and casts it to the field's type, and reset clears
 * the same four fields, so reset undoes an earlier inject on the same target.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodaySaleActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodaySaleActivity target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and its message
        // names the field.
        View view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (com.astuetz.PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (android.support.v4.view.ViewPager) view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (com.belraro.zdb.view.widget.HeaderView) view;
        view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
        target.viewcut = view;
    }

    public static void reset(com.belraro.zdb.view.boss.activity.BossTodaySaleActivity target) {
        target.tabs = null;
        target.viewpager = null;
        target.headerView = null;
        target.viewcut = null;
    }
}
