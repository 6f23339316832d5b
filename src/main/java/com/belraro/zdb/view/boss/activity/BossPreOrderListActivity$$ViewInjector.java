package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossPreOrderListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossPreOrderListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
        target.iv_null = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
        target.viewcut = view;
    }

    public static void reset(BossPreOrderListActivity target) {
        target.mListView = null;
        target.headerView = null;
        target.iv_null = null;
        target.viewcut = null;
    }
}
