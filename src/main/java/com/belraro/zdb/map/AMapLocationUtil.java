/*
 * Runs an AMapLocationClient and turns its fixes into callbacks for two optional listeners. start
 * requests a single high-accuracy fix, startByLasting requests continuous fixes every 2000 ms, and
 * stop destroys the client so the next start builds a new one. Each successful fix goes unchanged
 * to the LocationListener. For the LocationInfoListener, a fix is filtered by source and accuracy
 * and enriched with address fields, either copied from the fix or fetched by reverse geocoding; a
 * rejected fix triggers start again. A failed fix reaches the info listener as null and the plain
 * listener as the raw location.
 */
package com.belraro.zdb.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.belraro.zdb.util.L;

public class AMapLocationUtil implements AMapLocationListener {
    public AMapLocationClientOption aMapLocationClientOption;
    public AMapLocationClient client;
    private LocationListener locationListener;
    private LocationInfoListener locationInfoListener;
    private Context context;
    private String type;
    private long minTime;
    private LocationInfo locationInfo;

    /**
     * The two short constructors pass null for the listener they omit, and onLocationChanged skips
     * null listeners.
     */
    public AMapLocationUtil(Context cxt, LocationListener locationListener) {
        this(cxt, locationListener, null);
    }

    public AMapLocationUtil(Context cxt, LocationInfoListener locationInfoListener) {
        this(cxt, null, locationInfoListener);
    }

    public AMapLocationUtil(Context cxt, LocationListener locationListener, LocationInfoListener locationInfoListener) {
        context = cxt;
        this.locationListener = locationListener;
        this.locationInfoListener = locationInfoListener;
    }

    /**
     * Acts only when no client exists, so calling it while a client created by start is alive does
     * nothing. The client it builds is not set to a single fix and keeps reporting every 2000 ms
     * until stop.
     */
    public void startByLasting() {
        if (client == null) {
            client = new AMapLocationClient(context.getApplicationContext());
            aMapLocationClientOption = new AMapLocationClientOption();
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            aMapLocationClientOption.setInterval(2000);
            client.setLocationOption(aMapLocationClientOption);
            client.setLocationListener(this);
            client.startLocation();
        }
    }

    /**
     * Builds a single-fix option only when none exists, then either creates a client or reuses the
     * current one. In both cases the option is reapplied, this object is registered again as the
     * listener and locating restarts; this is what lets onLocationChanged call start to ask for
     * another fix.
     */
    public void start() {
        if (aMapLocationClientOption == null) {
            aMapLocationClientOption = new AMapLocationClientOption();
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            aMapLocationClientOption.setInterval(2000);
            aMapLocationClientOption.setOnceLocation(true);
            aMapLocationClientOption.setOnceLocationLatest(true);

        }
        if (client == null) {
            client = new AMapLocationClient(context.getApplicationContext());
            // A new client also gets a freshly built option with the same settings, which replaces
            // the one from the block above.
            aMapLocationClientOption = new AMapLocationClientOption();
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            aMapLocationClientOption.setInterval(2000);
            aMapLocationClientOption.setOnceLocation(true);
            aMapLocationClientOption.setOnceLocationLatest(true);
            client.setLocationOption(aMapLocationClientOption);
            client.setLocationListener(this);
            client.startLocation();
        } else {
            client.setLocationOption(aMapLocationClientOption);
            client.setLocationListener(this);
            client.startLocation();
        }
    }

    /**
     * Clears both the option and the client, so the next start or startByLasting rebuilds them
     * from scratch; on a second call the client is already null and that step is skipped.
     */
    public void stop() {
        if (aMapLocationClientOption != null) {
            aMapLocationClientOption = null;
        }
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        client = null;
    }


    @Override
    public void onLocationChanged(final AMapLocation aMapLocation) {
        // An error code of 0 takes the success path; any other code goes to the failure branch.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            if (this.locationListener != null) {
                this.locationListener.onReciveLocation(aMapLocation);
            }
            if (this.locationInfoListener != null) {
                // A new LocationInfo replaces the field on every successful fix, but only when an
                // info listener is set.
                locationInfo = new LocationInfo();
                locationInfo.setLatitude(aMapLocation.getLatitude());
                locationInfo.setLongitude(aMapLocation.getLongitude());
                locationInfo.setAccuracy(aMapLocation.getAccuracy());
                // 1: GPS fix
                if (aMapLocation.getLocationType() == 1) {
                    // Example: a GPS fix with accuracy 30 is accepted and reverse-geocoded, while
                    // one with accuracy 800 is rejected and start is called to request another
                    // fix, with no info callback for the rejected one.
                    if(aMapLocation.getAccuracy()<500){
                        locationInfo.setType("GPS");
                        locationInfo.setSpeed(aMapLocation.getSpeed());
                        locationInfo.setBearing(aMapLocation.getBearing());
                        // The geocode helper gets null as its forward-geocoding listener, so only
                        // the reverse result is handled. The info listener is called from this
                        // callback after the search returns, and never if the search fails.
                        AMapGeocodeUtil reGeocodeUtil = new AMapGeocodeUtil(context, null, new AMapGeocodeUtil.ReGeocodeListener() {
                            @Override
                            public void onReciveAddress(RegeocodeAddress regeocodeAddress) {
                                // The callback writes into the locationInfo field as it stands
                                // when the result arrives, not into a copy captured when the
                                // search began.
                                locationInfo.setAdCode(regeocodeAddress.getAdCode());
                                locationInfo.setAddress(regeocodeAddress.getFormatAddress());
                                locationInfo.setCity(regeocodeAddress.getCity());
                                L.d("address.getCity()--》"+regeocodeAddress.getCity());
                                locationInfo.setCityCode(regeocodeAddress.getCityCode());
                                locationInfo.setDistrict(regeocodeAddress.getDistrict());
                                locationInfo.setProvince(regeocodeAddress.getProvince());
                                locationInfo.setStreet(regeocodeAddress.getStreetNumber().getStreet());
                                if (AMapLocationUtil.this.locationInfoListener != null) {
                                    AMapLocationUtil.this.locationInfoListener.onReciveLocationInfo(locationInfo);
                                }
                            }
                        });
                        reGeocodeUtil.reGeocodeSearch(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    }else{
                        start();
                    }
                // 5: network (Wi-Fi) fix
                } else if (aMapLocation.getLocationType() == 5) {
                    if(aMapLocation.getAccuracy()<500){
                        // Network fixes already carry address fields, so they are copied straight
                        // in and the listener is called at once without an extra search; speed and
                        // bearing stay unset.
                        locationInfo.setType("网络");
                        locationInfo.setAdCode(aMapLocation.getAdCode());
                        locationInfo.setAddress(aMapLocation.getAddress());
                        locationInfo.setCity(aMapLocation.getCity());
                        locationInfo.setCityCode(aMapLocation.getCityCode());
                        locationInfo.setDistrict(aMapLocation.getDistrict());
                        locationInfo.setProvince(aMapLocation.getProvince());
                        locationInfo.setStreet(aMapLocation.getStreet());
                        if (locationInfoListener != null) {
                            locationInfoListener.onReciveLocationInfo(locationInfo);
                        }
                    }else{
                        start();
                    }

                }else{
                    // Any other location type is never delivered to the info listener; it only
                    // triggers start again.
                    start();
                }
            }
        } else {
            assert aMapLocation != null;
            // On failure the info listener gets null, and the plain listener still receives the
            // failing location with its error code.
            L.e("定位失败 -> " + aMapLocation.getErrorCode() + "定位信息：" + aMapLocation.getErrorInfo());

            if (locationInfoListener != null) {
                locationInfoListener.onReciveLocationInfo(null);
            }
            if (locationListener != null) {
                locationListener.onReciveLocation(aMapLocation);
            }
        }


    }

    /**
     * Receives every non-null fix, successful or failed, without filtering.
     */
    public interface LocationListener {
        void onReciveLocation(AMapLocation aMapLocation);
    }

    /**
     * Receives filtered, address-enriched fixes, or null when locating fails.
     */
    public interface LocationInfoListener {
        void onReciveLocationInfo(LocationInfo locationInfo);
    }

}
