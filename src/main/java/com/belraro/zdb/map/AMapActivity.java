/*
 * Abstract base activity that connects an AMap MapView to the location and geocoding helpers.
 * initView forwards the saved state to the map view, builds an AMapGeocodeUtil and an
 * AMapLocationUtil with this activity as every listener, and fetches the map once. The activity
 * acts as the map's LocationSource: activate stores the map's listener and starts location,
 * onReciveLocation forwards each fix to that listener, and deactivate drops the listener and stops
 * the helper. Lifecycle calls are forwarded to the map view, and onPause also deactivates.
 * Subclasses must supply the listener methods not implemented here.
 */
package com.belraro.zdb.map;

import android.os.Bundle;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;

public abstract class AMapActivity extends BaseActivity implements AMapGeocodeUtil.GeocodeListener,
        AMapGeocodeUtil.ReGeocodeListener,
        LocationSource,
        AMapLocationUtil.LocationListener,
        AMapLocationUtil.LocationInfoListener,
        AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener{
    @InjectView(R.id.mapView)
    protected MapView mapView;
    protected UiSettings uiSettings;
    protected AMapLocationUtil locationUtil;
    protected AMapGeocodeUtil geocodeUtil;
    protected AMap aMap;
    protected LocationSource.OnLocationChangedListener mListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
         geocodeUtil = new AMapGeocodeUtil(this, this, this);
         locationUtil = new AMapLocationUtil(this, this,this);
        // The null check keeps the map's listeners and UI settings from being bound again if
        // initView runs while aMap is already set.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMarkerClickListener(this);
            uiSettings = aMap.getUiSettings();
        }
    }

    /**
     * Call only after initView, because aMap and uiSettings are assigned there; registering this
     * activity as the location source lets the map call activate and deactivate on it.
     */
    protected void setLocationEnabled(boolean enabled){
        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(enabled);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(enabled);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void deactivate() {
        mListener = null;
        locationUtil.stop();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        locationUtil.start();
    }

    @Override
    public void onReciveLocation(AMapLocation aMapLocation) {
        // After deactivate clears mListener, late fixes from the helper are dropped here instead
        // of being forwarded.
        if (mListener != null && aMapLocation != null) {
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
        }
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // onResume does not restart location, so after a pause no fix is forwarded until activate
        // runs again.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

}
