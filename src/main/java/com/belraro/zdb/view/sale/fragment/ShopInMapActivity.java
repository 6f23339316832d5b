/*
 * Shows one shop, passed in the intent, as a marker on a navigation-capable AMap view, and routes
 * the user to it by car, on foot or by bike. A one-shot network location fix fills the shared
 * start and end point lists and the latitude/longitude fields, saves the point to preferences and
 * moves the camera. The three buttons only ask AMapNavi for a route. Navigation starts in
 * onCalculateRouteSuccess, and later navigation location updates overwrite latitude/longitude so
 * that off-route recalculation starts from the newest point. Walk and ride need a first fix, shown
 * by a non-empty sList.
 */
package com.belraro.zdb.view.sale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStaticInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.NaviStaticInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.CheckValue;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.UserConfigResp;
import com.belraro.zdb.util.IntentUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.activity.ShopDetailActivity;
import com.belraro.zdb.view.sale.view.TextProgressBar;
import com.belraro.zdb.view.widget.HeaderView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own listener for map load, marker clicks, location fixes, the map's location
 * source, button clicks and navigation events. The registrations are made in initView and
 * initLocation.
 */
public class ShopInMapActivity extends BaseActivity implements
        AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMapLocationListener, LocationSource, View.OnClickListener, AMapNaviListener {

    @InjectView(R.id.mapView)
    AMapNaviView mMapView;
    // 定位
    private OnLocationChangedListener mListener;
    /**
     * Both the client and its option are created lazily in startLocation and dropped in
     * stopLocation, so each activation builds a fresh pair.
     */
    private AMapLocationClient client;
    private AMapLocationClientOption aMapLocationClientOption;
    // 网络定位
    private AMapLocationUtil netLocationUtil;
    private ArrayList<CheckValue> shopCheckData;


    /**
     * Stays true unless the date stored under last_user_time equals today's date.
     */
    boolean isTodayFirstLogin = true;
    private AMap aMap;
    protected UiSettings uiSettings;
    /**
     * Filled by a successful network fix, then overwritten by each navigation location update.
     * Walk, ride and yaw recalculation use these values as their start point.
     */
    private double latitude;
    private double longitude;
    /**
     * Start and end lists passed to calculateDriveRoute. They are final, so the same list objects
     * are appended to and cleared in place.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    protected List<NaviLatLng> mWayPointList;
    @InjectView(R.id.ProgressBar)
    TextProgressBar ProgressBar;
    @InjectView(R.id.btn_navi)
    Button btn_navi;
    @InjectView(R.id.btn_navi_walk)
    Button btn_navi_walk;
    @InjectView(R.id.btn_navi_qixing)
    Button btn_navi_qixing;
    @InjectView(R.id.navi_lin)
    LinearLayout navi_lin;
    private AMapNavi mAMapNavi;
    /**
     * Drive-route strategy from strategyConvert in initView. It stays 0 if that call throws.
     */
    int strategy = 0;
    /**
     * Last chosen mode, where 1 is drive, 2 is walk and 3 is ride. onReCalculateRouteForYaw reads
     * it to repeat the same kind of request.
     */
    private int flag;

    @InjectView(R.id.header)
    HeaderView headerView;
    String today;
    ArrayList<String> searchshoplist;

    /**
     * Read by marker clicks and the popup's previous, next and call actions. focusShopIndex
     * indexes both lists.
     */
    private ArrayList<Shop> shopListData;
    private ArrayList<Marker> shopListMarkers;

    Shop showshop;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_list_in_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent must carry a Shop under "shop", because the next line and the marker code
        // read it with no null check.
        showshop = getIntent().getParcelableExtra("shop");
        headerView.getMidTextView().setText(showshop.getName() + "地理位置");
        ProgressBar.setVisibility(View.GONE);
        searchshoplist = new ArrayList<>();
        // Forwards the creation state to the map view before getMap is used further down, as the
        // AMap view lifecycle requires.
        mMapView.onCreate(savedInstanceState);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        today = df.format(new Date());
        navi_lin.setVisibility(View.VISIBLE);
        btn_navi.setOnClickListener(this);
        btn_navi_walk.setOnClickListener(this);
        btn_navi_qixing.setOnClickListener(this);
        // If strategyConvert throws, the exception is only printed and strategy keeps 0.
        try {
            strategy = AMapNavi.getInstance(context).strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Compares the stored date with today's date in the same yyyy-MM-dd pattern. With no
        // stored key, the flag keeps its true default.
        if (PreferenceHelper.contains(context, "zdb.pre", "last_user_time"))
            isTodayFirstLogin = !PreferenceHelper.getString(context, "zdb.pre", "last_user_time").equals(TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
        // Written after the comparison, so a second launch on the same day finds a match and sees
        // false.
        PreferenceHelper.put(context, "zdb.pre", "last_user_time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));

        // Network locator whose listener handles one fix and then stops it. It is started just
        // below and again in activate.
        netLocationUtil = new AMapLocationUtil(context, netLocationListener);


        // Hides the navigation layout at first. Only the drive button makes it visible.
        AMapNaviViewOptions option = new AMapNaviViewOptions();
        option.setLayoutVisible(false);
        mMapView.setViewOptions(option);
        aMap = mMapView.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomPosition(1);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        mAMapNavi = AMapNavi.getInstance(context);
        mAMapNavi.addAMapNaviListener(this);
        // Enables automatic rerouting when the user leaves the route, which arrives as
        // onReCalculateRouteForYaw.
        mAMapNavi.setReCalculateRouteForYaw(true);

        // 地图定位到上次访问位置
        if (PreferenceHelper.contains(context, "zdb.pre", "last_location")) {
            // refreshFinish writes this value as JSON of a LatLng. Restoring it centres the map
            // near the user before any new fix arrives.
            LatLng latLng = JsonUtil.fromJson(PreferenceHelper.getString(context, "zdb.pre", "last_location"), LatLng.class);
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        // Sets zoom level 14. It runs after any move to the last saved location, so the zoom
        // applies there.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        // Restored from the "type" key that onSaveInstanceState writes. Otherwise it stays 0.
        focusShopType = 0;
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("type")) {
                focusShopType = savedInstanceState.getInt("type", 0);
            }
        }
        L.d("网络定位====0");
        netLocationUtil.startByLasting();

        // The shop's own marker is not put into shopListMarkers, so onMarkerClick returns false
        // for it and the map's default handling shows its title and phone snippet.
        MarkerOptions markerOptions2 = new MarkerOptions();
        markerOptions2.position(new LatLng(showshop.getLatitude(), showshop.getLongitude()));
        markerOptions2.title(showshop.getName()).snippet(showshop.getTel());
        markerOptions2.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_blue));
        aMap.addMarker(markerOptions2);
    }

    /**
     * Treats an error code of -1 as success, parses the same JSON again as UserConfigResp and
     * stores its config. Failures and other codes are silently ignored.
     */
    protected void updateUserConfig() {
        NetApi.getUserConfig(context, SDApp.getUserId_2(), SDApp.getCompanyId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                L.d("userConfig->" + responseInfo.result);
                if (baseResp != null && baseResp.getError() == -1) {
                    UserConfigResp userConfigResp = JsonUtil.fromJson(responseInfo.result, UserConfigResp.class);
                    DBHelper.saveUserConfig(userConfigResp.getUserConfig());
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(HttpException e) {
            }
        });
    }

    /**
     * The location source is set before my-location is enabled, so the map then calls activate to
     * start fixes. Called from onMapLoaded, once the map is ready.
     */
    private void initLocation() {
        aMap.setLocationSource(this);
        /*设置是否显示定位按钮*/
        uiSettings.setMyLocationButtonEnabled(true);
        // 显示定位层
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 设置一些amap的属性
     */
    @Override
    public void onMapLoaded() {

        // Runs once the map reports it has loaded, adds the scale bar, moves the logo, and only
        // then turns on location.
        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setLogoPosition(1);
        initLocation();
    }

    /**
     * Clearing mListener first keeps later fixes away from the map's location layer.
     */
    @Override
    public void deactivate() {
        mListener = null;
        stopLocation();
        L.d("关闭定位");
    }

    /**
     * Keeps the map's listener for the blue-dot layer, then starts both the one-shot client and
     * the network locator.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        startLocation();
        netLocationUtil.startByLasting();
    }

    /***
     * 定位结束后回来
     */
    private void refreshFinish(AMapLocation aMapLocation) {
        L.d("网络定位---1");
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            // Each successful fix appends one pair, so two fixes leave two start points and two
            // end points for the drive request.
            sList.add(new NaviLatLng(latitude, longitude));
            eList.add(new NaviLatLng(showshop.getLatitude(), showshop.getLongitude()));

            LatLng curLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            PreferenceHelper.put(context, "zdb.pre", "last_location", JsonUtil.toJson(curLatlng));
            if (mListener != null) {
                L.d("网络定位");
                mListener.onLocationChanged(aMapLocation);
            }
            onLocationChanged(aMapLocation);
        }
    }

    /***
     * 覆盖物点击事件，切换焦点店铺
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (shopListMarkers != null && shopListMarkers.contains(marker)) {
            focusShopIndex = shopListMarkers.indexOf(marker);
            changeFocusShop();
            marker.hideInfoWindow();
            return true;
        }

        return false;
    }

    /**
     * 初始化AMapLocationClientOption对象并开始定位
     */
    private void startLocation() {
        if (aMapLocationClientOption == null) {
            aMapLocationClientOption = new AMapLocationClientOption();
        }
        aMapLocationClientOption.setInterval(2000);
        aMapLocationClientOption.setOnceLocation(true);
        if (client == null) {
            client = new AMapLocationClient(context);
        }
        client.setLocationListener(this);
        client.setLocationOption(aMapLocationClientOption);
        client.startLocation();
    }

    /**
     * Destroys the client and nulls both fields, so the next startLocation builds new ones. It is
     * safe to call when nothing is running.
     */
    private void stopLocation() {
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
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            stopLocation();
            // 定位成功回调信息，设置相关消息
            LatLng curLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(curLatlng));
            SDApp.ll = curLatlng;

            if (mListener != null) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            }
            L.d("定位");
        } else {
            stopLocation();
            if (aMapLocation != null) {
                L.d("定位->" + aMapLocation.getProvider() + "->" + aMapLocation.getErrorCode());
            }
        }
    }


    PopupWindow popShop;
    View popShopView;
    ShopInfoHolder shopInfoHolder;

    /**
     * The popup uses a transparent background and outside touch, so a tap outside can dismiss it.
     */
    private void creatShopPopInfo() {
        popShopView = LayoutInflater.from(context).inflate(R.layout.pop_shop_info, null);
        shopInfoHolder = new ShopInfoHolder(popShopView);
        popShop = new PopupWindow(context);
        popShop.setOutsideTouchable(true);
        popShop.setBackgroundDrawable(new ColorDrawable(0));
        popShop.setContentView(popShopView);
    }

    /**
     * focusShopIndex indexes shopListMarkers and shopListData. focusShopType is kept across
     * recreation through the saved bundle.
     */
    int focusShopIndex, focusShopType;


    /**
     * Re-icons every marker. For example, with index 2 of four markers, marker 2 gets the focus
     * icon and the camera animates to it, while markers 0, 1 and 3 get the plain icon.
     */
    private void changeFocusShop() {

        for (int i = 0; i < shopListMarkers.size(); i++) {
            Marker shopMaker = shopListMarkers.get(i);
            if (focusShopIndex == i) {
                shopMaker.setIcon(BitmapDescriptorFactory
                        .fromResource(R.drawable.gps_blue_focus));
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(shopMaker.getPosition()));
            } else {
                shopMaker.setIcon(BitmapDescriptorFactory
                        .fromResource(R.drawable.gps_blue));
            }
        }


    }

    @Override
    public void onClick(View view) {
        // Each button turns its own text black and the other two white, stops any running
        // navigation, and requests a new route.
        switch (view.getId()) {
            case R.id.btn_navi:
                btn_navi.setTextColor(getResources().getColor(R.color.black));
                btn_navi_walk.setTextColor(getResources().getColor(R.color.white));
                btn_navi_qixing.setTextColor(getResources().getColor(R.color.white));
                // Driving shows the navigation layout and hides the zoom controls, while walking
                // and riding do the reverse.
                mMapView.getViewOptions().setLayoutVisible(true);
                uiSettings.setZoomControlsEnabled(false);
                mAMapNavi.stopNavi();
                // The drive request uses the accumulated start and end lists and the chosen
                // strategy.
                mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
                flag = 1;
                break;
            case R.id.btn_navi_walk:
                // An empty sList means no location fix has arrived yet, so nothing is requested.
                if (sList.isEmpty()) {
                    showToast("正在定位，请稍后再试");
                    break;
                }
                btn_navi.setTextColor(getResources().getColor(R.color.white));
                btn_navi_walk.setTextColor(getResources().getColor(R.color.black));
                btn_navi_qixing.setTextColor(getResources().getColor(R.color.white));
                mMapView.getViewOptions().setLayoutVisible(false);
                uiSettings.setZoomControlsEnabled(true);
                mAMapNavi.stopNavi();

                // Walk and ride routes start from the latest latitude and longitude fields, which
                // the first fix fills along with sList.
                mAMapNavi.calculateWalkRoute(new NaviLatLng(latitude, longitude), new NaviLatLng(showshop.getLatitude(), showshop.getLongitude()));
                flag = 2;
                break;
            case R.id.btn_navi_qixing:
                if (sList.isEmpty()) {
                    showToast("正在定位，请稍后再试");
                    break;
                }
                btn_navi.setTextColor(getResources().getColor(R.color.white));
                btn_navi_walk.setTextColor(getResources().getColor(R.color.white));
                btn_navi_qixing.setTextColor(getResources().getColor(R.color.black));
                mMapView.getViewOptions().setLayoutVisible(false);
                uiSettings.setZoomControlsEnabled(true);
                mAMapNavi.stopNavi();

                mAMapNavi.calculateRideRoute(new NaviLatLng(latitude, longitude), new NaviLatLng(showshop.getLatitude(), showshop.getLongitude()));
                flag = 3;
                break;
        }
    }

    @Override
    public void onInitNaviFailure() {
        // Shown when the navigation engine fails to initialise.
        showToast("路程过长，建议采用其它出行方式");
    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        if (aMapNaviLocation != null && aMapNaviLocation.getCoord() != null) {
            latitude = aMapNaviLocation.getCoord().getLatitude();
            longitude = aMapNaviLocation.getCoord().getLongitude();
        }
    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArriveDestination(NaviStaticInfo naviStaticInfo) {

    }

    @Override
    public void onArriveDestination(AMapNaviStaticInfo aMapNaviStaticInfo) {

    }

    @Override
    public void onCalculateRouteSuccess() {
        // Every successful calculation, whether drive, walk, ride or a reroute, starts navigation
        // immediately.
        mAMapNavi.startNavi(1);
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {
        sList.clear();
        sList.add(new NaviLatLng(latitude, longitude));
        if (flag == 1) {
            mAMapNavi.stopNavi();
            mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
        } else if (flag == 2) {
            mAMapNavi.stopNavi();
            mAMapNavi.calculateWalkRoute(new NaviLatLng(latitude, longitude), new NaviLatLng(showshop.getLatitude(), showshop.getLongitude()));

        }
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    /**
     * Popup view holder. ButterKnife binds its views, then this holder becomes the click listener
     * for the four actions.
     */
    class ShopInfoHolder implements View.OnClickListener {
        @InjectView(R.id.shopIndex)
        TextView shopIndexView;
        @InjectView(R.id.shopLast)
        ImageButton shopLastBtn;
        @InjectView(R.id.shopNext)
        ImageButton shopNextBtn;
        @InjectView(R.id.shopName)
        TextView shopNameView;
        @InjectView(R.id.shopTel)
        TextView shopTelView;
        @InjectView(R.id.shopAddr)
        TextView shopAddrView;
        @InjectView(R.id.shopTelAction)
        ImageButton shopTelActionBtn;
        @InjectView(R.id.shopDetail)
        RelativeLayout shopDetailBtn;

        public ShopInfoHolder(View shopInfoHolder) {
            ButterKnife.inject(this, shopInfoHolder);
            initEvents();
        }

        private void initEvents() {
            shopDetailBtn.setOnClickListener(this);
            shopLastBtn.setOnClickListener(this);
            shopNextBtn.setOnClickListener(this);
            shopTelActionBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.shopLast:
                    // Steps back with wrap-around. For example, with three shops and index 0, the
                    // index becomes 2.
                    if (focusShopIndex - 1 >= 0) {
                        focusShopIndex--;
                    } else {
                        focusShopIndex = shopListData.size() - 1;
                    }
                    changeFocusShop();
                    break;
                case R.id.shopNext:
                    // Steps forward with wrap-around. For example, with three shops and index 2,
                    // the index becomes 0.
                    if (focusShopIndex + 1 <= shopListData.size() - 1) {
                        focusShopIndex++;
                    } else {
                        focusShopIndex = 0;
                    }
                    changeFocusShop();
                    break;
                case R.id.shopDetail:
                    Intent detailIntent = new Intent(context, ShopDetailActivity.class);
                    // Always opens details for the shop this screen was started with, under
                    // request code 3.
                    detailIntent.putExtra("shop", showshop);
                    startActivityForResult(detailIntent, REQUEST_CODE_SHOP_DETAIL);
                    break;
                case R.id.shopTelAction:
                    // Calls the phone number of the shop at the current focus index.
                    IntentUtil.showCall(context, shopListData.get(focusShopIndex).getTel());
                    break;
            }
        }
    }

    /***
     * 网络定位监听
     */
    AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {
        @Override
        public void onReciveLocation(AMapLocation aMapLocation) {
            L.d("网络定位-+-+-+-+");
            refreshFinish(aMapLocation);
            ShopInMapActivity.this.onLocationChanged(aMapLocation);
            netLocationUtil.stop();
        }
    };


    /**
     * Request codes matched in onActivityResult.
     */
    static final int REQUEST_CODE_NEW_SHOP = 1;
    static final int REQUEST_CODE_SHOP_LIST = 2;
    static final int REQUEST_CODE_SHOP_DETAIL = 3;
    static final int REQUEST_CODE_SHOP_SCREEN = 4;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves focusShopType for initView to restore, then lets the base class and the map view
        // save theirs.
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
        // Pausing stops only the one-shot client. The network locator is stopped in its own
        // listener and in onDestroy.
        stopLocation();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Tears down the map view and both locators. The navigation listener is removed before
        // navigation stops, so no further callbacks reach this activity.
        mMapView.onDestroy();
        if (null != client) {
            client.stopLocation();
        }
        netLocationUtil.stop();
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.stopNavi();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NEW_SHOP:
                    break;
                case REQUEST_CODE_SHOP_LIST:
                    break;
                case REQUEST_CODE_SHOP_DETAIL:
                    break;
                case REQUEST_CODE_SHOP_SCREEN:
                    break;
            }
        }
    }
}
