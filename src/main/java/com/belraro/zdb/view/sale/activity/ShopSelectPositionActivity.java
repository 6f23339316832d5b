/*
 * Lets the user pick a shop position on a map and returns it to the caller. When a "pos" extra
 * holds a JSON LatLng, the map opens on it at zoom 18 with a red marker and shows the "addr"
 * extra. Otherwise location is started, and onReciveLocationInfo moves the camera to the received
 * fix. Each time a camera move finishes, the center is stored in centerLatLng and sent for reverse
 * geocoding. onReciveAddress then stores province, city and district and shows the shortened
 * address. The header's right icon and the save menu item both return the same extras under
 * RESULT_OK: pos as JSON, addr, province, city and district.
 */
package com.belraro.zdb.view.sale.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.belraro.zdb.R;
import com.belraro.zdb.map.AMapActivity;
import com.belraro.zdb.map.LocationInfo;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopSelectPositionActivity extends AMapActivity {

    @InjectView(R.id.shopAddrView)
    TextView shopAddrView;

    /**
     * These stay null until the first reverse-geocode result arrives in onReciveAddress.
     */
    String province, city, district;
    @InjectView(R.id.header)
    HeaderView headerView;

    protected UiSettings uiSettings;
    /**
     * Position that is returned. It starts from the "pos" extra, if given, and is replaced at the
     * end of every camera move.
     */
    private LatLng centerLatLng;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_select_position;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getIntent().hasExtra("pos")){
            // The extra must be JSON that JsonUtil can map onto LatLng, matching what this screen
            // itself writes under "pos".
            LatLng defaultLatlng = JsonUtil.fromJson(getIntent().getStringExtra("pos"),LatLng.class);
            centerLatLng = defaultLatlng;
            shopAddrView.setText(getIntent().getStringExtra("addr"));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatlng, 18));
            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.gps_red));
            options.position(defaultLatlng);
            aMap.addMarker(options);
        }else{
            // With no saved position, no marker is placed and the camera waits for a location fix.
            locationUtil.start();
        }
        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setLogoPosition(1);

        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // Uses a transparent icon, a zero-alpha stroke and fill, and a stroke width of 0. Together
        // these hide the my-location marker and its accuracy circle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.transdrawable));
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                L.d("changeFinish");
                centerLatLng = cameraPosition.target;
                // The resulting address arrives asynchronously in onReciveAddress and updates
                // shopAddrView and the region fields.
                geocodeUtil.reGeocodeSearch(centerLatLng);
            }
        });
        headerView.getRightPic().setImageResource(R.drawable.ic_action_right);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("pos", JsonUtil.toJson(centerLatLng));
                intent.putExtra("addr", shopAddrView.getText().toString());
                intent.putExtra("province", province);
                // Falls back to the province when the city is null or empty. For example, city ""
                // with province "P" sends "P" as the city.
                intent.putExtra("city", TextUtils.isEmpty(city)?province:city);
                intent.putExtra("district", district);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onReciveLatLon(GeocodeAddress latlon) {

    }

    @Override
    public void onReciveLocationInfo(LocationInfo locationInfo) {
        // Centers on the new fix at zoom 18, the same zoom used for a saved position.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationInfo.getLatitude(),locationInfo.getLongitude()), 18));
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false, so the marker click is not consumed here.
        return false;
    }

    @Override
    public void onReciveAddress(RegeocodeAddress address) {
        province = address.getProvince();
        city = address.getCity();
        district = address.getDistrict();
        // Removes the province+city+district prefix from the formatted address. For example, parts
        // "P", "C", "D" and formatted "PCDRoad 1" give "Road 1". If any part is null, the
        // concatenation contains "null" and normally matches nothing, so the full address stays.
        shopAddrView.setText(address.getFormatAddress().replace(province + city + district, ""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shop_select_pos, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Finishes without returning a result.
            case android.R.id.home:
                finish();
                return true;
            // Builds the same result as the header's right icon, so the two paths return identical
            // extras.
            case R.id.action_save:
                Intent intent = new Intent();
                intent.putExtra("pos", JsonUtil.toJson(centerLatLng));
                intent.putExtra("addr", shopAddrView.getText().toString());
                intent.putExtra("province", province);
                intent.putExtra("city", TextUtils.isEmpty(city)?province:city);
                intent.putExtra("district", district);
                setResult(RESULT_OK, intent);
                finish();
                return true;
        }

        // Other menu items are passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
