package com.belraro.zdb.view.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class PCLInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PCLInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
    }

    public static void reset(PCLInfoActivity target) {
        target.headerView = null;
    }
}
