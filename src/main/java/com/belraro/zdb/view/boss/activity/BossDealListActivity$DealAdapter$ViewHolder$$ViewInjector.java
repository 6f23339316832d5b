package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossDealListActivity$DealAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossDealListActivity.DealAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) view;
        view = finder.findRequiredView(source, R.id.countView, "field 'countView'");
        target.countView = (TextView) view;
    }

    public static void reset(BossDealListActivity.DealAdapter.ViewHolder target) {
        target.name = null;
        target.countView = null;
    }
}
