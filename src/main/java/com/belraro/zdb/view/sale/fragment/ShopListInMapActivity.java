/*
 * Shows shops passed in the launching intent as markers on an AMap navigation view, with a popup
 * card that steps through them, opens a shop's detail screen or places a call. initView restores
 * the last saved position and zoom, seeds per-user filter settings, starts network location and
 * draws markers. Once the map loads, the activity becomes the map's location source, so fixes from
 * both location paths recenter the camera. The shop list and marker list share one index,
 * focusShopIndex. When the date has changed, onResume refetches the list, merges it into the local
 * database and redraws.
 */
package com.belraro.zdb.view.sale.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.google.gson.reflect.TypeToken;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.CheckValue;
import com.belraro.zdb.bean.KeyValue;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ShopListResp;
import com.belraro.zdb.util.IntentUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.activity.ShopDetailActivity;
import com.belraro.zdb.view.sale.view.TextProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShopListInMapActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener,
        AMapLocationListener, LocationSource {

    /**
     * Request codes checked in onActivityResult: codes 1 to 3 reload the list from the intent, and
     * 4 only redraws the current markers.
     */
    static final int REQUEST_CODE_NEW_SHOP = 1;
    static final int REQUEST_CODE_SHOP_LIST = 2;
    static final int REQUEST_CODE_SHOP_DETAIL = 3;
    static final int REQUEST_CODE_SHOP_SCREEN = 4;
    @InjectView(R.id.mapView)
    AMapNaviView mMapView;
    @InjectView(R.id.ProgressBar)
    TextProgressBar ProgressBar;
    @InjectView(R.id.navi_lin)
    LinearLayout btn_navi;
    /**
     * Shop currently shown in the popup, handed to the detail screen when the card is tapped.
     */
    Shop showshop;
    boolean isTodayFirstLogin = true;
    /**
     * Restored from and saved to the instance state under the key "type"; defaults to 0.
     */
    int focusShopType;
    /**
     * Index into both shopListData and shopListMarkers, which initShopMaker fills in the same
     * order.
     */
    int focusShopIndex;
    PopupWindow popShop;
    View popShopView;
    ShopInfoHolder shopInfoHolder;
    private ArrayList<Shop> shopListData;
    private ArrayList<Marker> shopListMarkers;
    /**
     * Callback the map hands over in activate and clears in deactivate; fixes are forwarded to it
     * only while it is set.
     */
    private OnLocationChangedListener mListener;
    /**
     * Assigned in onMapLoaded and read by initLocation, so initLocation has to run after that
     * assignment.
     */
    protected UiSettings uiSettings;
    private AMapLocationClient client;
    private AMap aMap;
    private AMapLocationClientOption aMapLocationClientOption;
    ArrayList<String> searchshoplist;
    /**
     * Date in yyyy-MM-dd form taken in initView; onResume compares it with the current date to
     * decide whether to refetch.
     */
    String today;
    private AMapLocationUtil netLocationUtil;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_list_in_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The injected views are already set when initView runs, since this line is their first
        // use.
        ProgressBar.setText("Loding..");
        searchshoplist = new ArrayList<>();

        // The map view's onCreate has to run before getMap is called below, as AMap map views
        // require.
        this.mMapView.onCreate(savedInstanceState);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        today = df.format(new Date());

        btn_navi.setVisibility(View.GONE);

        // Stays true unless the stored last_user_time equals today's date; the next line then
        // overwrites the stored value with today's date.
        if (PreferenceHelper.contains(context, "zdb.pre", "last_user_time")) {
            isTodayFirstLogin = !PreferenceHelper.getString(context, "zdb.pre", "last_user_time").equals(TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
        }
        PreferenceHelper.put(context, "zdb.pre", "last_user_time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));

        netLocationUtil = new AMapLocationUtil(context, netLocationListener);
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        options.setLayoutVisible(false);
        mMapView.setViewOptions(options);
        aMap = mMapView.getMap();
        // This local shadows the uiSettings field, which stays null until onMapLoaded assigns it.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomPosition(1);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);

        // Centers on the last successful fix that refreshFinish saved, if there is one; the zoom
        // is set to 14 either way.
        if (PreferenceHelper.contains(context, "zdb.pre", "last_location")) {
            LatLng latLng = JsonUtil.fromJson(PreferenceHelper.getString(context, "zdb.pre", "last_location"), LatLng.class);
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));


        initCheckValue();

        focusShopType = 0;
        if (savedInstanceState != null && savedInstanceState.containsKey("type")) {
            focusShopType = savedInstanceState.getInt("type", 0);
        }

        L.d("网络定位====0");
        // Starts the network location path; its listener passes each fix to refreshFinish and then
        // stops the path.
        netLocationUtil.startByLasting();

        initShopList();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * For each of four filter groups from SDApp, keeps the saved per-user list if one exists.
     * Otherwise it builds a list with every entry checked and saves it under that group's key, in
     * the preference file named by SDApp.getUserId_2(). temp is cleared before each group, so each
     * key stores only its own entries.
     */
    private void initCheckValue() {
        ArrayList<CheckValue> shopCheckData = new ArrayList<>();
        ArrayList<CheckValue> temp = new ArrayList<>();

        // 保存门店的下拉筛选类别

        if (PreferenceHelper.contains(context, SDApp.getUserId_2(), "shop_screen_sc")) {
            shopCheckData.addAll(JsonUtil.fromJson(PreferenceHelper.getString(context, SDApp.getUserId_2(), "shop_screen_sc"), new TypeToken<ArrayList<CheckValue>>() {
            }));
        } else {
            for (KeyValue keyValue : SDApp.getSHOP_SHANGCHAO()) {
                CheckValue checkValue = new CheckValue();
                checkValue.setId(keyValue.getId());
                checkValue.setName(keyValue.getName());
                checkValue.setCheck(true);
                shopCheckData.add(checkValue);
                temp.add(checkValue);
            }
            PreferenceHelper.put(context, SDApp.getUserId_2(), "shop_screen_sc", JsonUtil.toJson(temp));
        }

        if (PreferenceHelper.contains(context, SDApp.getUserId_2(), "shop_screen_cy")) {
            shopCheckData.addAll(JsonUtil.fromJson(PreferenceHelper.getString(context, SDApp.getUserId_2(), "shop_screen_cy"), new TypeToken<ArrayList<CheckValue>>() {
            }));
        } else {
            temp.clear();
            for (KeyValue keyValue : SDApp.getSHOP_CANYIN()) {
                CheckValue checkValue = new CheckValue();
                checkValue.setId(keyValue.getId());
                checkValue.setName(keyValue.getName());
                checkValue.setCheck(true);
                shopCheckData.add(checkValue);
                temp.add(checkValue);
            }
            PreferenceHelper.put(context, SDApp.getUserId_2(), "shop_screen_cy", JsonUtil.toJson(temp));
        }

        if (PreferenceHelper.contains(context, SDApp.getUserId_2(), "shop_screen_xf")) {
            shopCheckData.addAll(JsonUtil.fromJson(PreferenceHelper.getString(context, SDApp.getUserId_2(), "shop_screen_xf"), new TypeToken<ArrayList<CheckValue>>() {
            }));
        } else {
            temp.clear();
            for (KeyValue keyValue : SDApp.getSHOP_XIFEN()) {
                CheckValue checkValue = new CheckValue();
                checkValue.setId(keyValue.getId());
                checkValue.setName(keyValue.getName());
                checkValue.setCheck(true);
                shopCheckData.add(checkValue);
                temp.add(checkValue);
            }
            PreferenceHelper.put(context, SDApp.getUserId_2(), "shop_screen_xf", JsonUtil.toJson(temp));
        }


        if (PreferenceHelper.contains(context, SDApp.getUserId_2(), "shop_screen_ep")) {
            shopCheckData.addAll(JsonUtil.fromJson(PreferenceHelper.getString(context, SDApp.getUserId_2(), "shop_screen_ep"), new TypeToken<ArrayList<CheckValue>>() {
            }));
        } else {
            temp.clear();
            for (KeyValue keyValue : SDApp.getSHOP_ERPI()) {
                CheckValue checkValue = new CheckValue();
                checkValue.setId(keyValue.getId());
                checkValue.setName(keyValue.getName());
                checkValue.setCheck(true);
                shopCheckData.add(checkValue);
                temp.add(checkValue);
            }
            PreferenceHelper.put(context, SDApp.getUserId_2(), "shop_screen_ep", JsonUtil.toJson(temp));
        }

    }

    /**
     * Registering this activity as the location source makes the map call activate, which starts
     * both location paths.
     */
    private void initLocation() {
        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
    }

    private void initShopList() {
        // Reads the list stored under the extra "shop". If the extra is missing the list is null,
        // and initShopMaker then only hides the progress bar.
        shopListData = getIntent().getParcelableArrayListExtra("shop");
        initShopMaker();
    }

    /**
     * 绘制门店标记
     */
    private void initShopMaker() {
        // Removes the markers from any earlier draw, so a redraw replaces them instead of stacking
        // new ones on top.
        if (shopListMarkers != null && shopListMarkers.size() > 0) {
            for (Marker marker : shopListMarkers) {
                marker.remove();
            }
        }
        shopListMarkers = new ArrayList<>();
        if (shopListData != null) {

            int pre = 0;
            for (Shop shop : shopListData) {
                searchshoplist.add(shop.getName() + "(" + shop.getTel() + ")");
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(shop.getLatitude(), shop.getLongitude()));
                options.title(shop.getName()).snippet(shop.getTel());
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_blue));
                // Markers are added in list order, so a marker's position in shopListMarkers
                // equals its shop's index in shopListData.
                shopListMarkers.add(aMap.addMarker(options));

                pre += 1;
                // Progress reads e.g. "3/10" and the bar hides when the count reaches the list
                // size; an empty or null list hides it after the loop.
                ProgressBar.setText(pre + "/" + shopListData.size());
                if (pre == shopListData.size()) {
                    ProgressBar.setVisibility(View.GONE);
                }
            }
        }
        if (shopListData == null || shopListData.isEmpty()) {
            ProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the user's shops from the server and changes the map according to the error code in
     * the response.
     */
    private void getShopList() {
        NetApi.getShopList(context, SDApp.getUserId_2(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // Error -1 is the success path; a null or empty list on it leaves the current data
                // and markers as they are.
                if (resp.getError() == -1) {
                    ShopListResp shopListResp = JsonUtil.fromJson(responseInfo.result, ShopListResp.class);
                    L.d(String.valueOf(shopListResp.getShopList()));
                    if (shopListResp.getShopList() != null && shopListResp.getShopList().size() > 0) {
                        shopListData = shopListResp.getShopList();
                        // Merges the server list into the stored shops, adding only those the
                        // stored list does not already contain by Shop's equals, and writes the
                        // merged list back. The map shows only the server list.
                        ArrayList<Shop> shoplist = DBHelper.getShopList(SDApp.getCompanyId());
                        for (Shop s : shopListData) {
                            if (!shoplist.contains(s)) {
                                shoplist.add(s);
                            }
                        }
                        DBHelper.changeAllShop(shoplist);
                        initShopMaker();
                    }
                } else if (resp.getError() == 1) {
                    // Clears the shown list and local store, then redraws the markers.
                    if (shopListData != null) shopListData.clear();
                    DBHelper.delAllShop();
                    initShopMaker();
                } else {
                    // Any other error code shows the server message. onFailure and onFinish do
                    // nothing, so a network failure leaves the map unchanged.
                    Toast.makeText(context, resp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {

            }
        });
    }

    @Override
    public void onMapLoaded() {

        // Stores the map's settings in the field before calling initLocation, which reads it.
        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setLogoPosition(1);
        initLocation();
    }

    @Override
    public void deactivate() {
        // The listener is cleared before stopping, so no later fix is forwarded after the map has
        // turned location off.
        mListener = null;
        stopLocation();
        L.d("关闭定位");
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.mListener = onLocationChangedListener;
        // Starts a single client fix and also restarts the network path.
        startLocation();
        netLocationUtil.startByLasting();
    }

    /**
     * Saves every successful fix as "last_location" for the next start, then passes it to the map
     * layer.
     */
    private void refreshFinish(AMapLocation aMapLocation) {

        L.d("网络定位---1");

        if (aMapLocation != null) {

            LatLng curLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Only error code 0 saves the position; the fix is still forwarded and passed to
            // onLocationChanged whatever its code.
            if (aMapLocation.getErrorCode() == 0) PreferenceHelper.put(context, "zdb.pre", "last_location", JsonUtil.toJson(curLatLng));

            if (mListener != null) {
                L.d("网络定位");
                mListener.onLocationChanged(aMapLocation);
            }

            onLocationChanged(aMapLocation);
        }
    }

    /**
     * markController function
     *
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns true only for shop markers, which consumes the click and shows the popup instead
        // of the marker's info window; other markers are left to the map.
        boolean shopMark = false;
        if (shopListMarkers.contains(marker)) {
            shopMark = true;
            focusShopIndex = shopListMarkers.indexOf(marker);
            changeFocusShop();
            marker.hideInfoWindow();
        }
        return shopMark;
    }

    private void startLocation() {
        // 开始定位
        if (aMapLocationClientOption == null) {
            aMapLocationClientOption = new AMapLocationClientOption();
        }
        // Single-shot mode: the client reports one fix, and onLocationChanged then stops and
        // destroys it.
        aMapLocationClientOption.setInterval(2000);
        aMapLocationClientOption.setOnceLocation(true);

        // The client is created on demand because stopLocation destroys it and sets it to null.
        if (client == null) {
            client = new AMapLocationClient(context);
        }
        client.setLocationListener(this);
        client.setLocationOption(aMapLocationClientOption);
        client.startLocation();
    }

    private void stopLocation() {

        if (aMapLocationClientOption != null) aMapLocationClientOption = null;

        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }

        client = null;
    }

    AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {
        @Override
        public void onReciveLocation(AMapLocation aMapLocation) {
            L.d("网络定位-+-+-+-+");
            refreshFinish(aMapLocation);
            onLocationChanged(aMapLocation);
            initCheckValue();
            netLocationUtil.stop();
        }
    };

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // On a successful fix it stops the client, recenters without changing the zoom, stores the
        // position in SDApp.ll and forwards the fix to the map. On any other result it only stops
        // the client and logs the provider and error code.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            stopLocation();
            LatLng l = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(l));
            SDApp.ll = l;

            if (mListener != null) {
                mListener.onLocationChanged(aMapLocation);
            }

            L.d("定位");
        } else {

            stopLocation();

            assert aMapLocation != null;

            L.d("定位->" + aMapLocation.getProvider() + "->" + aMapLocation.getErrorCode());
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the type before the superclass and map view states.
        outState.putInt("type", focusShopType);
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        this.mMapView.onResume();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        String time = df.format(new Date());

        // Both strings use yyyy-MM-dd, so this is true once the calendar day has changed since
        // initView, for example after midnight passes while the screen stays alive.
        if (today != null && !today.endsWith(time)){
            getShopList();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Client location stops whenever the screen pauses; onResume does not restart it directly.
        this.stopLocation();
        this.mMapView.onPause();
    }

    @Override
    public void onDestroy() {

        // Dismisses a showing popup before the map view is destroyed, so the window is not left
        // attached to a finished activity.
        if (popShop != null && popShop.isShowing()) {
            popShop.dismiss();
        }
        this.mMapView.onDestroy();
        netLocationUtil.stop();
        // The client may already be null after stopLocation, hence the check.
        if (client != null) {
            client.stopLocation();
        }
        super.onDestroy();
    }

    /**
     * show/hide shopToolBox function
     *
     * @param on
     */
    private void showShopPopInfo(boolean on) {
        // The popup and its holder are built on first use.
        if (popShop == null) {
            creatShopPopInfo();
        }
        if (on) {
            showshop = shopListData.get(focusShopIndex);
            shopInfoHolder.shopNameView.setText(showshop.getName());
            shopInfoHolder.shopAddrView.setText(showshop.getAddress());
            shopInfoHolder.shopTelView.setText(showshop.getBoss() + " " + showshop.getTel());
            // Shows a one-based position: index 2 of 10 shops reads "3/10".
            shopInfoHolder.shopIndexView.setText((focusShopIndex + 1) + "/" + shopListData.size());
            //remember to measure view first (get measured size)
            //or else it will cannot display the view sometimes
            popShopView.measure(0, 0);
            popShop.setWidth(popShopView.getMeasuredWidth());
            popShop.setHeight(popShopView.getMeasuredHeight());
            // With Gravity.CENTER, the offset moves the popup up by half its height plus 13. A 200
            // px tall view gets -113, so its bottom edge sits 13 px above the window's center,
            // while changeFocusShop moves the focused marker to the map's center.
            if (popShop.isShowing())
                popShop.update();
            else
                popShop.showAtLocation(mMapView, Gravity.CENTER, 0, 0 - popShopView.getMeasuredHeight() / 2 - 13);
        } else if (popShop.isShowing()) {
            popShop.dismiss();
        }
    }

    /**
     * Inflates the card layout, binds its views and click handlers through ShopInfoHolder, and
     * wraps it in a popup that closes on outside touches.
     */
    private void creatShopPopInfo() {
        popShopView = LayoutInflater.from(context).inflate(R.layout.pop_shop_info, null);
        shopInfoHolder = new ShopInfoHolder(popShopView);
        popShop = new PopupWindow(context);
        popShop.setOutsideTouchable(true);
        // A transparent background is set because PopupWindow needs one before an outside touch
        // can dismiss it on older platform versions.
        popShop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popShop.setContentView(popShopView);
    }

    /**
     * change focus shop
     */
    private void changeFocusShop() {
        // Shows the popup first, then gives only the focused marker the focus icon and animates
        // the camera to it; every other marker goes back to the plain icon.
        showShopPopInfo(true);
        Marker shopMaker;
        for (int i = 0; i < shopListMarkers.size(); i++) {
            shopMaker = shopListMarkers.get(i);
            if (focusShopIndex == i) {
                shopMaker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_blue_focus));
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(shopMaker.getPosition()));
            } else {
                shopMaker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_blue));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NEW_SHOP:
                case REQUEST_CODE_SHOP_LIST:
                case REQUEST_CODE_SHOP_DETAIL:
                    initCheckValue();
                    initShopList();
                    break;
                case REQUEST_CODE_SHOP_SCREEN:
                    initCheckValue();
                    initShopMaker();
                    break;
            }
        }
    }

    /**
     * Holds the popup card's views and routes its four button clicks into the activity's focus
     * state.
     */
    class ShopInfoHolder implements View.OnClickListener {
        @InjectView(R.id.shopDetail)
        RelativeLayout shopDetailBtn;
        @InjectView(R.id.shopLast)
        ImageButton shopLastBtn;
        @InjectView(R.id.shopNext)
        ImageButton shopNextBtn;
        @InjectView(R.id.shopIndex)
        TextView shopIndexView;
        @InjectView(R.id.shopName)
        TextView shopNameView;
        @InjectView(R.id.shopAddr)
        TextView shopAddrView;
        @InjectView(R.id.shopTel)
        TextView shopTelView;
        @InjectView(R.id.shopTelAction)
        ImageButton shopTelActionBtn;

        public ShopInfoHolder(View view) {
            // Views are bound before initEvents, because initEvents sets listeners on them.
            ButterKnife.inject(this, view);
            initEvents();
        }

        private void initEvents() {
            shopDetailBtn.setOnClickListener(this);
            shopLastBtn.setOnClickListener(this);
            shopNextBtn.setOnClickListener(this);
            shopTelActionBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.shopLast:
                    // Previous and next wrap around: with 5 shops, previous from index 0 goes to
                    // 4, and next from index 4 goes to 0.
                    if (focusShopIndex - 1 >= 0) focusShopIndex--;
                    else focusShopIndex = shopListData.size() - 1;
                    changeFocusShop();
                    break;
                case R.id.shopNext:
                    if (focusShopIndex + 1 <= shopListData.size() - 1) focusShopIndex++;
                    else focusShopIndex = 0;
                    changeFocusShop();
                    break;
                case R.id.shopDetail:
                    Intent detailIntent = new Intent(context, ShopDetailActivity.class);
                    // Passes the shop last shown in the popup and waits for a result;
                    // onActivityResult then reloads the list.
                    detailIntent.putExtra("shop", showshop);
                    startActivityForResult(detailIntent, REQUEST_CODE_SHOP_DETAIL);
                    break;
                case R.id.shopTelAction:
                    // Calls the focused shop's phone number through IntentUtil.
                    IntentUtil.showCall(context, shopListData.get(focusShopIndex).getTel());
                    break;

            }

        }
    }

}
