/*
 * Shows nearby shops as map markers and returns the one the user picks to the caller as a
 * Serializable "shop" extra. Location comes from a network locator that initView starts and
 * activate restarts, and from a one-shot client that activate starts once the map has loaded. Both
 * reach onLocationChanged, which centres the camera and requests shops near that point. A
 * successful response replaces shopListData, and initShopMaker redraws the markers in the same
 * order, so a marker's index selects its shop. Tapping a marker highlights it and opens a bottom
 * popup; the popup, the back label or a pick on the list screen ends the activity.
 */
package com.belraro.zdb.view.sale.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.ShopNear;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.view.sale.view.TextProgressBar;
import com.belraro.zdb.view.widget.HeaderView;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopNearInMapActivity extends BaseActivity implements AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, AMapLocationListener, LocationSource {

    /**
     * Request codes for screens started for a result; onActivityResult acts only on
     * REQUEST_CODE_SHOP_SCREEN and on SHOPLIST, the code tolist uses.
     */
    static final int REQUEST_CODE_NEW_SHOP = 1;
    static final int REQUEST_CODE_SHOP_LIST = 2;
    static final int REQUEST_CODE_SHOP_DETAIL = 3;
    static final int REQUEST_CODE_SHOP_SCREEN = 4;
    private static final int SHOPLIST = 5;

    @InjectView(R.id.mapView)
    AMapNaviView mMapView;

    @InjectView(R.id.ProgressBar)
    TextProgressBar ProgressBar;
    @InjectView(R.id.navi_lin)
    LinearLayout btn_navi;
    @InjectView(R.id.tv_list)
    TextView tv_list;
    /**
     * Set to 0 in initView and saved under "type" in onSaveInstanceState.
     */
    int focusShopType;
    ShopNear showshop;
    /**
     * Index into both shopListData and shopListMarkers, taken from the tapped marker's position in
     * shopListMarkers.
     */
    int focusShopIndex;
    @InjectView(R.id.header)
    HeaderView headerView;
    ShopInfoHolder shopInfoHolder;
    ArrayList<String> searchshoplist;
    private OnLocationChangedListener mListener;
    private AMap aMap;
    private AMapLocationUtil netLocationUtil;
    private AMapLocationClientOption aMapLocationClientOption;
    private LatLng curLatLng;
    /**
     * Starts empty, so tolist and the no-result branch can use it before any response arrives; a
     * non-empty response replaces it wholesale.
     */
    private ArrayList<ShopNear> shopListData;
    /**
     * Parallel to shopListData: marker i was built from shop i, and onMarkerClick and
     * changeFocusShop depend on that.
     */
    private ArrayList<Marker> shopListMarkers;
    /**
     * Takes one network fix per start. The fix goes through the same path as the map client's
     * fixes, then the locator is stopped, so it runs again only when initView or activate restarts
     * it.
     */
    AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {
        @Override
        public void onReciveLocation(AMapLocation location) {
            L.d("网络定位-+-+-+-+");
            refreshFinish(location);
            netLocationUtil.stop();
        }
    };
    private AMapLocationClient client;
    /**
     * Assigned in onMapLoaded. initView configures a local with the same name, so this field stays
     * null until the map has loaded.
     */
    protected UiSettings uiSettings;
    /**
     * The shop changeFocusShop highlighted last; while it is set, the back label returns it as the
     * result instead of just closing.
     */
    private ShopNear chooseShop;

    @OnClick(R.id.tv_list)
    public void tolist() {
        // Hands the current shop list to the list screen; the shop picked there comes back to
        // onActivityResult under SHOPLIST and is passed on to this activity's caller.
        Intent listIntent = new Intent(context, ShopNearListActivity.class);
        listIntent.putParcelableArrayListExtra("shop", shopListData);
        startActivityForResult(listIntent, SHOPLIST);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ProgressBar.setText("Loding..");
        searchshoplist = new ArrayList<>();
        // The navi view must receive the activity's onCreate state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        btn_navi.setVisibility(View.GONE);
        tv_list.setVisibility(View.VISIBLE);
        headerView.getMidTextView().setText("已有店铺");
        headerView.setBackgroundResource(R.color.white);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_blue));
        headerView.getLeftImageView().setImageResource(R.drawable.backsale);
        headerView.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseShop != null) {
                    Intent intent = new Intent();
                    intent.putExtra("shop", (Serializable) chooseShop);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
        shopListData = new ArrayList<>();
        netLocationUtil = new AMapLocationUtil(context, netLocationListener);
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        options.setLayoutVisible(false);
        mMapView.setViewOptions(options);
        aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomPosition(1);
        // The map-loaded callback is what turns on the location layer, so the map client starts
        // locating only after it fires.
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        // zoomTo is absolute, so this sets zoom level 14.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        focusShopType = 0;
        L.d("网络定位====0");
        // Starts the first location request before the map has loaded; its fix triggers the first
        // shop query.
        netLocationUtil.startByLasting();//网络定位
    }

    private void initLocation() {
        // Making this activity the location source and enabling the layer makes the map call
        // activate, which starts both locators. It reads the uiSettings field, so it must run
        // after onMapLoaded assigns it.
        aMap.setLocationSource(this);// 设置定位监听
        uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    private void initShopMaker() {
        // Markers from the previous pass are removed from the map before new ones are built, so a
        // redraw never doubles them.
        if (shopListMarkers != null && shopListMarkers.size() > 0) {
            for (Marker marker : shopListMarkers) {
                marker.remove();
            }
        }
        shopListMarkers = new ArrayList<>();
        int pre = 0;
        if (shopListData != null) {
            for (ShopNear shop : shopListData) {
                searchshoplist.add(shop.getCust_name() + "(" + shop.getTelephone() + ")");
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(shop.getDimension(), shop.getLongitude()));
                options.visible(true);
                // Each icon is the marker image with the shop name painted on it, in the unfocused
                // style.
                options.icon(BitmapDescriptorFactory.fromBitmap(getMyBitmap(shop.getCust_name(), R.drawable.markicon)));
                Marker marker = aMap.addMarker(options);
                marker.showInfoWindow();
                shopListMarkers.add(marker);
                pre++;
                // Counts markers placed: with 3 shops the text goes 1/3, 2/3, 3/3, and the bar is
                // hidden on the last one. An empty list changes nothing here.
                ProgressBar.setText(pre + "/" + shopListData.size());
                if (pre == shopListData.size()) {
                    ProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Takes the bitmap from the full bounds of the drawable and paints pm_val on it in white 45 px
     * text, centred horizontally at half the width with its baseline 75 px down. For a 200 px wide
     * icon, the text centres at x=100.
     */
    protected Bitmap getMyBitmap(String pm_val, int id) {
        Bitmap bitmap = BitmapDescriptorFactory.fromResource(id).getBitmap();
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight());
        Canvas canvasTemp = new Canvas(bitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(45);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.white));
        canvasTemp.drawText(pm_val, bitmap.getWidth() / 2, 75, textPaint);
        return bitmap;
    }

    //    获取已开发店铺列表
    private void getShopList(final double la, final double ln) {
        // Queries shops near the given point, and resp.getError() picks the branch: -1 carries the
        // list, 1 means nothing was found, and any other code is shown as a toast.
        NetApi.getShopNearList(context, la, ln, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                switch (resp.getError()) {
                    case -1:
                        // The same JSON is parsed a second time, into ShopResult, to read its data
                        // list.
                        ShopResult shopListResp = JsonUtil.fromJson(responseInfo.result, ShopResult.class);
                        L.d(String.valueOf(shopListResp.getData()));
                        // A null or empty list leaves the current data and markers as they are.
                        if (shopListResp.getData() != null && shopListResp.getData().size() > 0) {
                            shopListData = (ArrayList<ShopNear>) shopListResp.getData();
                            initShopMaker();
                        }
                        break;
                    // No results. The list is cleared and markers already on the map are removed.
                    case 1:
//                        没有查询到结果
                        shopListData.clear();
                        initShopMaker();
                        showToast(resp.getMsg());
                        ProgressBar.setVisibility(View.GONE);
                        break;
                    default:
                        Toast.makeText(context, resp.getMsg(), Toast.LENGTH_SHORT).show();
                        ProgressBar.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onFailure(HttpException error) {
                // A network failure only hides the progress bar; markers from earlier responses
                // stay on the map.
                ProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onMapLoaded() {
        uiSettings = aMap.getUiSettings();// 实例化UiSettings类对象
        uiSettings.setScaleControlsEnabled(true);// 设置比例尺显示
        uiSettings.setLogoPosition(1);
        initLocation();
    }

    @Override
    public void deactivate() {
        // The map calls this when the location layer goes away; clearing mListener stops later
        // fixes from being passed to the map's location dot.
        mListener = null;
        stopLocation();
        L.d("关闭定位");
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        startLocation();
        //每次激活定位都重新开启网络定位,还要记得关闭哦
        netLocationUtil.startByLasting();
    }

    private void refreshFinish(AMapLocation location) {
        L.d("网络定位---1");
        // A null fix from the network locator is dropped. Otherwise the point is stored and run
        // through the same handler as the map client's fixes.
        if (location != null) {
            curLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            onLocationChanged(location);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean result = false;
        // Only shop markers are handled here; returning false for any other marker leaves the
        // map's default handling. For the third marker placed, the index is 2, which selects
        // shopListData.get(2).
        if (shopListMarkers.contains(marker)) {
            // 将infowindow显示出来
            focusShopIndex = shopListMarkers.indexOf(marker);
            changeFocusShop();
            result = true;
        }

        return result;
    }

    /**
     * 开始定位。
     */
    private void startLocation() {
        if (aMapLocationClientOption == null) {
            //初始化定位参数
            aMapLocationClientOption = new AMapLocationClientOption();
        }
        aMapLocationClientOption.setInterval(2000);
        //设置为单次定位
        aMapLocationClientOption.setOnceLocation(true);
        // The client is reused across starts until stopLocation destroys and clears it; after
        // that, a new one is created here.
        if (client == null)
            //初始化定位
            client = new AMapLocationClient(context);
        client.setLocationListener(this);
        client.setLocationOption(aMapLocationClientOption);
        client.startLocation();// 启动定位
    }

    /**
     * 停止定位。
     */
    private void stopLocation() {
        // Dropping the option and the destroyed client makes the next startLocation build both
        // afresh.
        if (aMapLocationClientOption != null) {
            aMapLocationClientOption = null;
        }
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        client = null;
    }

    // 定位回调
    @Override
    public void onLocationChanged(AMapLocation amapLoc) {
        // 判断是否成功
        if (amapLoc != null && amapLoc.getErrorCode() == 0) {
            // The client is stopped on every fix, including fixes from the network locator, which
            // also arrive here.
            stopLocation();
            LatLng curLatLngs = new LatLng(amapLoc.getLatitude(), amapLoc.getLongitude());

            // Every successful fix triggers a new shop query, so repeated fixes fetch the shops
            // again and redraw the markers.
            getShopList(amapLoc.getLatitude(), amapLoc.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(curLatLngs));
            if (mListener != null) {
                mListener.onLocationChanged(amapLoc);// 显示系统小蓝点
            }
            L.d("定位");
        } else {
            stopLocation();
            // 定位失败
            assert amapLoc != null;
            L.d("定位->" + amapLoc.getProvider() + "->" + amapLoc.getErrorCode());
        }
    }

    /**
     * @param show 是否显示
     */
    private void showShopPopInfo(boolean show) {
        // The popup and its holder are created on first use and then reused for every shop.
        if (popShop == null) {
            creatShopPopInfo();
        }
        if (show) {
            // focusShopIndex must lie within shopListData; changeFocusShop sets it from a marker
            // before calling here.
            showshop = shopListData.get(focusShopIndex);
            shopInfoHolder.shopName.setText(showshop.getCust_name());
            shopInfoHolder.shopAddr.setText(showshop.getAddress());
            shopInfoHolder.shopTel.setText(showshop.getTelephone());
            shopInfoHolder.shopBoss.setText(showshop.getContact());
            if (!TextUtils.isEmpty(showshop.getHead_pic())) {
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(showshop.getHead_pic(), option);
                // Loads the picture from the server base URL joined with the stored path, scaled
                // to fit 120 by 90 without cropping.
                Picasso.with(context).load(NetApi.BaseImgUrl + showshop.getHead_pic()).resize(120, 90).centerInside().into(shopInfoHolder.shopPic);
            } else {
                shopInfoHolder.shopPic.setImageResource(R.drawable.placeholderimg);
            }

            popShopView.measure(0, 0);
            popShop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popShop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // If the popup is already open for another shop, update redraws it in place; otherwise
            // it is shown at the bottom of the map view.
            if (popShop.isShowing()) {
                popShop.update();
            } else {
                popShop.showAtLocation(mMapView, Gravity.BOTTOM, 0, 0);
            }
        } else {
            if (popShop.isShowing()) {
                popShop.dismiss();
            }
        }

    }

    PopupWindow popShop;
    View popShopView;

    private void creatShopPopInfo() {
        // Inflated with no parent, so the size set on the popup in showShopPopInfo decides its
        // layout.
        popShopView = LayoutInflater.from(context).inflate(R.layout.pop_shop_near, null);
        shopInfoHolder = new ShopInfoHolder(popShopView);
        popShop = new PopupWindow(context);
        popShop.setOutsideTouchable(true);
        popShop.setBackgroundDrawable(new ColorDrawable(0));
        popShop.setContentView(popShopView);
    }

    /**
     * Holds the popup's views; tapping any of them ends the activity with the focused shop as the
     * result.
     */
    class ShopInfoHolder implements View.OnClickListener {
        @InjectView(R.id.tv_name)
        TextView shopName;
        @InjectView(R.id.tv_boss)
        TextView shopBoss;
        @InjectView(R.id.tv_address)
        TextView shopAddr;
        @InjectView(R.id.tv_phone)
        TextView shopTel;
        @InjectView(R.id.iv_pic)
        ImageView shopPic;

        public ShopInfoHolder(View view) {
            // The fields must be injected before initEvents attaches listeners to them.
            ButterKnife.inject(this, view);
            initEvents();
        }

        private void initEvents() {
            shopName.setOnClickListener(this);
            shopBoss.setOnClickListener(this);
            shopAddr.setOnClickListener(this);
            shopTel.setOnClickListener(this);
            shopPic.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_name:
                case R.id.tv_address:
                case R.id.iv_pic:
                case R.id.tv_boss:
                case R.id.tv_phone:
                    // Reads the shop again at focusShopIndex, so the result matches the marker
                    // highlighted last.
                    showshop = shopListData.get(focusShopIndex);
                    Intent intent = new Intent();
                    intent.putExtra("shop", (Serializable) showshop);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    private void changeFocusShop() {
        // The popup is filled from the new focusShopIndex before the icons change.
        showShopPopInfo(true);
        // Rebuilds every marker's icon on each tap, so the previous highlight is cleared. The
        // focused marker gets markicon1 and the camera pans to it, and all others go back to
        // markicon; with 10 markers, this renders 10 bitmaps.
        for (int i = 0; i < shopListMarkers.size(); i++) {
            Marker shopMaker = shopListMarkers.get(i);
            if (focusShopIndex == i) {
                shopMaker.setIcon(BitmapDescriptorFactory.fromBitmap(getMyBitmap(shopListData.get(i).getCust_name(), R.drawable.markicon1)));
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(shopMaker
                        .getPosition()));
                chooseShop = shopListData.get(i);
            } else {
                shopMaker.setIcon(BitmapDescriptorFactory.fromBitmap(getMyBitmap(shopListData.get(i).getCust_name(), R.drawable.markicon)));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The type is written before the superclass state, and the map view's state then goes into
        // the same bundle.
        outState.putInt("type", focusShopType);
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the one-shot client while the screen is paused; the next startLocation builds a
        // new one.
        stopLocation();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The popup is closed before teardown so it is not left showing over a destroyed activity.
        if (popShop != null && popShop.isShowing()) {
            popShop.dismiss();
        }
        netLocationUtil.stop();
        mMapView.onDestroy();
        if (null != client) {
            // client may already be null here, since onPause and each handled fix stop and clear
            // it.
            client.stopLocation();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_list_in_map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled list or filter screen leaves the map as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SHOP_SCREEN:
                    // Redraws markers from the current shopListData; the returned intent is not
                    // read.
                    initShopMaker();
                    break;
                case SHOPLIST:
                    Intent intent = new Intent();
                    // Passes the picked shop straight through to this activity's caller under the
                    // same "shop" key.
                    intent.putExtra("shop", data.getSerializableExtra("shop"));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

            }
        }
    }

    /**
     * Shape of the shop-list response that JsonUtil fills. Only data is read, after BaseResp has
     * already checked the error code.
     */
    class ShopResult {
        private String error;
        private String msg;
        private List<ShopNear> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<ShopNear> getData() {
            return data;
        }

        public void setData(List<ShopNear> data) {
            this.data = data;
        }
    }
}
