package com.belraro.zdb.view.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class SettingActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.versionView, "field 'mVersionView'");
        target.mVersionView = (TextView) view;
        view = finder.findRequiredView(source, R.id.checkUpdateBtn, "field 'mCheckUpdateBtn'");
        target.mCheckUpdateBtn = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.logoutBtn, "field 'mLogoutBtn'");
        target.mLogoutBtn = (Button) view;
    }

    public static void reset(SettingActivity target) {
        target.headerView = null;
        target.mVersionView = null;
        target.mCheckUpdateBtn = null;
        target.mLogoutBtn = null;
    }
}
