package com.belraro.zdb.view.common.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class LogoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LogoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.logoView, "field 'mLogoView'");
        target.mLogoView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.login_container, "field 'mLoginContainer'");
        target.mLoginContainer = (FrameLayout) view;
    }

    public static void reset(LogoActivity target) {
        target.mLogoView = null;
        target.mLoginContainer = null;
    }
}
