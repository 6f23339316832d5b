package com.belraro.zdb.view.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.belraro.zdb.R;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopInfo;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapActivity;
import com.belraro.zdb.map.LocationInfo;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;

/**
 * 修正客户位置：地图中心即店铺位置，确定后提交 updataShopPos，并把经纬度（字符串）和地址返回给调用界面
 */
public class UpdataShopPosActivity extends AMapActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.shopAddrView)
    TextView shopAddrView;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;

    private String shopId;
    private LatLng centerLatLng;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_updata_shop_pos;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        shopId = getIntent().getStringExtra("shopId");
        String name = null;
        Parcelable shop = getIntent().getParcelableExtra("shop");
        if (shop instanceof Shop) {
            name = ((Shop) shop).getName();
        } else if (shop instanceof ShopInfo) {
            name = ((ShopInfo) shop).getCust_name();
        }
        headerView.getMidTextView().setText(name == null ? "修正客户位置" : name);
        setLocationEnabled(true);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                centerLatLng = cameraPosition.target;
                geocodeUtil.reGeocodeSearch(centerLatLng);
            }
        });
        shopAddrView.setText("正在定位...");
        locationUtil.start();
    }

    @OnClick(R.id.submitBtn)
    public void submit() {
        if (centerLatLng == null) {
            showToast("正在定位，请稍候");
            return;
        }
        final String longitude = String.valueOf(centerLatLng.longitude);
        final String latitude = String.valueOf(centerLatLng.latitude);
        final String address = shopAddrView.getText().toString();
        mSubmitBtn.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.updataShopPos(context, shopId, longitude, latitude, address, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    showToast("位置已修正");
                    Intent intent = new Intent();
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mSubmitBtn.setEnabled(true);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mSubmitBtn.setEnabled(true);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onReciveLocationInfo(LocationInfo locationInfo) {
        LatLng latLng = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
        if (centerLatLng == null) {
            centerLatLng = latLng;
            geocodeUtil.reGeocodeSearch(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    @Override
    public void onReciveAddress(RegeocodeAddress address) {
        shopAddrView.setText(address.getFormatAddress());
    }

    @Override
    public void onReciveLatLon(GeocodeAddress latlon) {
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
