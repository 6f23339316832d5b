package com.belraro.zdb.view.boss.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;

/**
 * Binds the views of BossProDataFragment (the first commit holds no generated injector for this class).
 */
public class BossProDataFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossProDataFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (FloatingGroupExpandableListView) view;
        view = finder.findRequiredView(source, R.id.boss_pro_data_tv_pro, "field 'pro'");
        target.pro = (TextView) view;
        view = finder.findRequiredView(source, R.id.boss_pro_data_tv_total, "field 'total'");
        target.total = (TextView) view;
        view = finder.findRequiredView(source, R.id.boss_pro_data_tv_maoli, "field 'maoli'");
        target.maoli = (TextView) view;
    }

    public static void reset(BossProDataFragment target) {
        target.mList = null;
        target.pro = null;
        target.total = null;
        target.maoli = null;
    }
}
