/*
 * Binds the map screen's three views onto the activity. inject finds each required view by id in
 * source and casts it to the type of its field: the map view, the progress bar and the layout
 * hidden in initView. reset clears the same fields.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.amap.api.navi.AMapNaviView;
import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.TextProgressBar;

public class ShopListInMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.ShopListInMapActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = (AMapNaviView) view;
    view = finder.findRequiredView(source, R.id.ProgressBar, "field 'ProgressBar'");
    target.ProgressBar = (TextProgressBar) view;
    view = finder.findRequiredView(source, R.id.navi_lin, "field 'btn_navi'");
    target.btn_navi = (LinearLayout) view;
  }

  /**
   * Sets all three fields that inject filled back to null, which drops the activity's references
   * to those views.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.ShopListInMapActivity target) {
    target.mMapView = null;
    target.ProgressBar = null;
    target.btn_navi = null;
  }
}
