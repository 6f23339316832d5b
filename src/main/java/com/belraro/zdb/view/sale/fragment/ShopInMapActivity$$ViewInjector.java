/*
 * Binds the seven views a ShopInMapActivity needs to its fields by resource id, and clears those
 * fields again. inject runs once the layout is in place, and reset drops the view references.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.amap.api.navi.AMapNaviView;
import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.TextProgressBar;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopInMapActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a missing id stops binding with the quoted field
     * description. Each cast must match the view type declared in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final ShopInMapActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mapView, "field \'mMapView\'");
        target.mMapView = (AMapNaviView) view;
        view = finder.findRequiredView(source, R.id.ProgressBar, "field \'ProgressBar\'");
        target.ProgressBar = (TextProgressBar) view;
        view = finder.findRequiredView(source, R.id.btn_navi, "field \'btn_navi\'");
        target.btn_navi = (Button) view;
        view = finder.findRequiredView(source, R.id.btn_navi_walk, "field \'btn_navi_walk\'");
        target.btn_navi_walk = (Button) view;
        view = finder.findRequiredView(source, R.id.btn_navi_qixing, "field \'btn_navi_qixing\'");
        target.btn_navi_qixing = (Button) view;
        view = finder.findRequiredView(source, R.id.navi_lin, "field \'navi_lin\'");
        target.navi_lin = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.header, "field \'headerView\'");
        target.headerView = (HeaderView) view;
    }

    /**
     * Nulls every field that inject set, so the activity holds no view references afterwards.
     */
    public static void reset(ShopInMapActivity target) {
        target.mMapView = null;
        target.ProgressBar = null;
        target.btn_navi = null;
        target.btn_navi_walk = null;
        target.btn_navi_qixing = null;
        target.navi_lin = null;
        target.headerView = null;
    }
}
