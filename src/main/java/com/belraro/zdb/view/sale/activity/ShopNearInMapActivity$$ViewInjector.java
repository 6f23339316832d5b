/*
 * Binds the map activity's views by id once its layout is set. Each required view is looked up in
 * the source, cast and stored in its field, and the list label also gets a click listener that
 * calls tolist. reset clears the same five fields so the activity stops holding the views.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.navi.AMapNaviView;
import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.TextProgressBar;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopNearInMapActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ShopNearInMapActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
        target.mMapView = (AMapNaviView) view;
        view = finder.findRequiredView(source, R.id.ProgressBar, "field 'ProgressBar'");
        target.ProgressBar = (TextProgressBar) view;
        view = finder.findRequiredView(source, R.id.navi_lin, "field 'btn_navi'");
        target.btn_navi = (LinearLayout) view;
        // The description names both the field and the method, so a missing view reports both
        // bindings.
        view = finder.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'tolist'");
        target.tv_list = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        target.tolist();
                    }
                });
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
    }

    /**
     * Only the fields are cleared; the click listener stays on the list label's view.
     */
    public static void reset(ShopNearInMapActivity target) {
        target.mMapView = null;
        target.ProgressBar = null;
        target.btn_navi = null;
        target.tv_list = null;
        target.headerView = null;
    }
}
