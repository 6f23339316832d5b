package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossDealListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossDealListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (ListView) view;
        view = finder.findRequiredView(source, R.id.totaltv, "field 'totaltv'");
        target.totaltv = (TextView) view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
        target.viewcut = view;
    }

    public static void reset(BossDealListActivity target) {
        target.list = null;
        target.totaltv = null;
        target.headerView = null;
        target.viewcut = null;
    }
}
