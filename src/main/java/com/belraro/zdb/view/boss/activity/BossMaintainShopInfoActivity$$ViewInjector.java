package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class BossMaintainShopInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossMaintainShopInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.staffInfo, "field 'mStaffInfo'");
        target.mStaffInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.tabShop, "field 'mTabShop'");
        target.mTabShop = (TextView) view;
        view = finder.findRequiredView(source, R.id.tabDetail, "field 'mTabDetail'");
        target.mTabDetail = (TextView) view;
        view = finder.findRequiredView(source, R.id.tabLog, "field 'mTabLog'");
        target.mTabLog = (TextView) view;
        view = finder.findRequiredView(source, R.id.maintain_list, "field 'mListView'");
        target.mListView = (PullToRefreshListView) view;
    }

    public static void reset(BossMaintainShopInfoActivity target) {
        target.headerView = null;
        target.mStaffInfo = null;
        target.mTabShop = null;
        target.mTabDetail = null;
        target.mTabLog = null;
        target.mListView = null;
    }
}
