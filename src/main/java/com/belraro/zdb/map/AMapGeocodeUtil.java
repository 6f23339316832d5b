/*
 * Wraps one GeocodeSearch that turns addresses into coordinates and coordinates into addresses.
 * The constructor registers this object as the search listener, so results come back
 * asynchronously through its two callback methods. Each callback hands its result to the matching
 * listener interface; either listener may be null, in which case that result is only logged. A
 * result code other than 1000, or an empty result, is logged and no listener is called, so callers
 * receive no callback on failure.
 */
package com.belraro.zdb.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belraro.zdb.util.L;

public class AMapGeocodeUtil implements GeocodeSearch.OnGeocodeSearchListener{
    private GeocodeSearch geocodeSearch;
    private GeocodeListener geocodeListener;
    private ReGeocodeListener reGeocodeListener;
    public AMapGeocodeUtil(Context context,GeocodeListener geocodeListener,ReGeocodeListener reGeocodeListener) {
        geocodeSearch = new GeocodeSearch(context);
        this.geocodeListener = geocodeListener;
        this.reGeocodeListener = reGeocodeListener;
        geocodeSearch.setOnGeocodeSearchListener(this);
    }
    /**
     * 地址转经纬度
     * @param addrName
     * @param cityCode city
     */
    public void geoCodeSearch(String addrName,String cityCode){
        GeocodeQuery query = new GeocodeQuery(addrName, cityCode);
        // The query runs asynchronously; its result arrives later in onGeocodeSearched, not as a
        // return value.
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 经纬度转地址
     *
     * @param latLng
     */

    public void reGeocodeSearch(LatLng latLng){
        // latLng must be non-null. The point is searched with a radius of 200 and the AMAP
        // coordinate type, and the answer comes back through onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                latLng.longitude), 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }
    /**
     * 逆地理编码回调
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            // Each level of the result is checked for null before the address is delivered.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // addressName is built only for the log line below; the listener receives the
                // whole RegeocodeAddress instead.
                String addressName = result.getRegeocodeAddress().getFormatAddress()
                        + "附近";
                if(reGeocodeListener!= null){
                    reGeocodeListener.onReciveAddress(result.getRegeocodeAddress());
                }
                L.d("地址搜索->"+addressName+" ->"+result.getRegeocodeQuery().getPoint().toString());
            } else {
                L.d("地址搜索->NULL");
            }
        } else {
            L.d("地址搜索->网络错误");
        }
    }

    /**
     * 地址转经纬度回调
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            // Only the first candidate (index 0) is delivered; if the list holds three entries,
            // entries 1 and 2 are ignored.
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                String addressName ="经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                        + address.getFormatAddress();
                if(geocodeListener != null){
                    geocodeListener.onReciveLatLon(address);
                }
                L.d(addressName);
            } else {
                L.d("经纬度值->NULL");
            }
        } else {
            L.d("经纬度值->网络错误");
        }
    }

    /**
     * Receives the first forward-geocoding match.
     */
    public interface GeocodeListener{
        void onReciveLatLon(GeocodeAddress geocodeAddress);

    }
    /**
     * Receives the reverse-geocoded address for a point.
     */
    public interface ReGeocodeListener{
        void onReciveAddress(RegeocodeAddress regeocodeAddress);
    }

}
