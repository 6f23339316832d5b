/*
 * Binds and unbinds AMapActivity's mapView: inject looks up the required view with id mapView
 * through the ButterKnife finder and casts it to MapView, and reset sets the field back to null.
 */
package com.belraro.zdb.map;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.belraro.zdb.R;

public class AMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.map.AMapActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) view;
  }

  public static void reset(com.belraro.zdb.map.AMapActivity target) {
    target.mapView = null;
  }
}
