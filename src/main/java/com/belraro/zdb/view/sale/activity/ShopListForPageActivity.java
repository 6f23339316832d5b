/*
 * Shows the shops of one route, picked by the "index" launch extra, with the distance from the
 * device to each shop. getShopeList loads the route from the server into mShopsListDatas and
 * mAllShops, and searchShop can replace just mShopsListDatas with keyword results, which clear()
 * undoes. Distances are filled in by refreshFinish, either from SDApp.ll at once or from a new fix
 * sent to netLocationListener, and then the adapter is notified. The static flags isRefresh and
 * needref, together with isSearch, decide in onResume whether to reload the route or repeat the
 * search. Other actions open the map view, shop details, the new-shop screen, or confirm the route
 * through sure().
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ShopListResp;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.view.sale.fragment.ShopListInMapActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 店铺列表
 */
public class ShopListForPageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult acts on NEW_SHOP and SHOP_SCREEN,
     * and has no case for SHOP_DETAIL.
     */
    static final int REQUEST_CODE_NEW_SHOP = 1;
    static final int REQUEST_CODE_SHOP_DETAIL = 2;
    static final int REQUEST_CODE_SHOP_SCREEN = 3;
    /**
     * Static, so any class can set them; onResume reloads the list when either one is true and
     * then clears both.
     */
    public static boolean isRefresh = false;
    public static boolean needref = false;
    @InjectView(R.id.header)
    HeaderView headerView;
    /**
     * Both come as string extras from the launch intent; index is sent to getLineShopList and
     * sureShopLine, and both values are passed on to the new-shop screen.
     */
    String days;
    String index;
    @InjectView(R.id.addShop)
    Button mAddShop;
    @InjectView(R.id.common_refresh_list)
    PullToRefreshListView mShopListView;
    @InjectView(R.id.gpsType)
    TextView mGpsType;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    int page;
    /**
     * Set to true while a search or location refresh is in progress, and back to false when it
     * finishes in refreshFinish or in the search's onFinish.
     */
    boolean isRef;
    private ShopListAdatper mShopListAdapter;
    /**
     * mShopsListDatas is the list on screen; mAllShops keeps the last full route list so clear()
     * can show it again after a search.
     */
    private ArrayList<Shop> mShopsListDatas;
    private ArrayList<Shop> mAllShops;
    /**
     * The last location fix, or null until one arrives; onActivityResult uses it for the new
     * shop's distance.
     */
    private LatLng curLatLng;
    private AMapLocationUtil netLocationUtil;
    /**
     * Set to true once a search gets a success response, and to false by clear(); onResume uses it
     * to repeat the search rather than reload the route.
     */
    private boolean isSearch = false;
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // The clear icon shows only while the field has text; INVISIBLE keeps its space in the
        // layout.
        @Override
        public void afterTextChanged(Editable s) {
            if (etSearch.getText().toString().length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * Kept as a field so a successful sure() can dismiss it.
     */
    AlertDialog dialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_list_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The map icon opens ShopListInMapActivity with the shops now shown; a null or empty list
        // gives a toast instead.
        headerView.getRightPic().setImageResource(R.drawable.shoppositon);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShopsListDatas != null&&mShopsListDatas.size()>0) {
                    Intent listIntent = new Intent(context, ShopListInMapActivity.class);
                    listIntent.putParcelableArrayListExtra("shop", mShopsListDatas);
                    startActivity(listIntent);
                } else {
                    showToast("店铺列表没有店铺");
                }
            }
        });
        headerView.getRightText().setImageResource(R.drawable.chooseline);
        headerView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!days.equals("0")){
                    ShowDialog(ShopListForPageActivity.this.context);
                }else{
                    ShowDialog(ShopListForPageActivity.this.context);
                }
            }
        });

        // The lists and the adapter must exist before initList, because its callbacks and
        // refreshFinish iterate mShopsListDatas.
        mShopsListDatas = new ArrayList<>();
        mAllShops = new ArrayList<>();
        mShopListAdapter = new ShopListAdatper(context, mShopsListDatas);
        mShopListView.getRefreshableView().setAdapter(mShopListAdapter);
        // Fixes from this helper go to netLocationListener; onDestroy stops it.
        netLocationUtil = new AMapLocationUtil(this, netLocationListener);
        days=getIntent().getStringExtra("days");
        index=getIntent().getStringExtra("index");
        // The launch intent must carry "index"; the add-shop button stays visible only when it is
        // "-1".
        if (!index.equals("-1")){
            mAddShop.setVisibility(View.GONE);
        }
        needref = false;
        page = 1;
        etSearch.clearFocus();
        mAddShop.setOnClickListener(this);
        initList();
        etSearch.clearFocus();
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * "是" calls sure() to confirm the route on the server; "否" only closes the dialog.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("选择路线后当天不可更改，是否选择当前路线？");
        builder.setTitle("提示");
        builder.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sure();
                    }
                });
        builder.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * @Title: initList
     * @return: void
     */
    protected void initList() {
        // The route fetch and the location request run at the same time. If the fix arrives first,
        // getShopeList computes distances from SDApp.ll when the list arrives.
        getShopeList();
        netLocationUtil.start();
        // With these labels, pulling the list requests a new location fix; it does not reload the
        // shops.
        mShopListView.setRefreshingLabel("正在定位");
        mShopListView.setReleaseLabel("释放定位");
        mShopListView.setPullLabel("下拉定位");
        mShopListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int mode) {
                // Only mode 1, pull-down, is handled: it restarts location, and
                // netLocationListener then ends the refresh animation.
                switch (mode) {
                    //下拉
                    case 1:
                        isRef = true;
                        netLocationUtil.start();
                        break;
                }
            }
        });
        mShopListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent = new Intent(context, ShopDetailActivity.class);
                // position indexes mShopsListDatas directly, which is the same list last handed to
                // the adapter through setData.
                detailIntent.putExtra("shop", mShopsListDatas.get(position));
                startActivityForResult(detailIntent, REQUEST_CODE_SHOP_DETAIL);
            }
        });
        // With SDApp.ll already set, distances are computed at once; otherwise the spinner shows
        // until the location callback arrives.
        if (null != SDApp.ll) {
            refreshFinish();
        } else {
            mShopListView.setRefreshing(1);
            initlacation();
        }
    }


    @OnClick(R.id.iv_clear)
    void clear() {
        etSearch.setText("");
        // After this, mShopsListDatas and mAllShops refer to one list object, so the screen shows
        // the full route again.
        mShopsListDatas = mAllShops;
        mShopListAdapter.setData(mShopsListDatas);
        if (null != SDApp.ll) {
            refreshFinish();
        } else {
            mShopListView.setRefreshing(1);
            initlacation();
        }
        isSearch = false;
    }

    @OnClick(R.id.iv_search)
    void search() {
        searchShop();
    }

    /**
     * 店铺搜索
     */
    public void searchShop() {
        // An empty keyword is rejected before any request is made.
        if (etSearch.getText().toString().length() == 0) {
            showToast("关键字不能为空");
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        isRef = true;
        NetApi.getShopListForSearch(context, etSearch.getText().toString(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // An error value of -1 is treated as success; any other value shows the server
                // message.
                if (resp.getError() == -1) {
                    ShopListResp shopListResp = JsonUtil.fromJson(responseInfo.result, ShopListResp.class);
                    L.d(String.valueOf(shopListResp.getShopList()));
                    // A non-empty result replaces only mShopsListDatas, so mAllShops keeps the
                    // route for clear(). An empty result keeps the previous list on screen and
                    // shows a toast.
                    if (shopListResp.getShopList() != null && shopListResp.getShopList().size() > 0) {
                        mShopsListDatas = shopListResp.getShopList();
                        mShopListAdapter.setData(mShopsListDatas);
                    } else if (shopListResp.getShopList() != null && shopListResp.getShopList().size() == 0) {
                        showToast("没有更多店铺了");
                        if (page > 1) {
                            page--;
                        }
                    }
                    isSearch = true;
                } else {
                    showToast(resp.getMsg());
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onFinish() {
                isRef = false;
                mProgressBar.setVisibility(View.GONE);
                if (null != SDApp.ll) {
                    refreshFinish();
                } else {
                    mShopListView.setRefreshing(1);
                    initlacation();
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Confirms the route index on the server. Both outcomes set ChoeseLineAcitivity.isfinish; only
     * success also sets isref and dismisses the dialog.
     */
    public void sure(){
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.sureShopLine(context, index, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    showToast(resp.getMsg());
                    ChoeseLineAcitivity.isref=true;
                    ChoeseLineAcitivity.isfinish=true;
                    dialog.dismiss();
                }else{
                    ChoeseLineAcitivity.isfinish=true;
                    showToast(resp.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * @Title: initlacation
     * @return: void
     */
    private void initlacation() {
        isRef = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // A search in progress is repeated so the screen stays filtered; otherwise the route is
        // reloaded and distances are refreshed.
        if (isRefresh||needref) {
            if (!isSearch) {
                getShopeList();
                if (null != SDApp.ll) {
                    refreshFinish();
                } else {
                    mShopListView.setRefreshing(1);
                    initlacation();
                }
            } else {
                searchShop();
            }
            isRefresh = false;
            needref = false;
        }
    }

    /**
     * On success both mShopsListDatas and mAllShops point to the same server list. With a cached
     * location in SDApp.ll, the new shops' distances are computed here as soon as they arrive.
     */
    public void getShopeList(){
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getLineShopList(context, index + "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // Any error value other than -1 leaves the current list and adapter unchanged.
                if (resp.getError() == -1) {
                    ShopListResp shopListResp = JsonUtil.fromJson(responseInfo.result, ShopListResp.class);
                    mShopsListDatas = shopListResp.getShopList();
                    mAllShops = shopListResp.getShopList();
                    // Without SDApp.ll, shops keep the range value they came with until a fix
                    // reaches refreshFinish(AMapLocation).
                    if (null != SDApp.ll && mShopsListDatas != null) {
                        for (Shop shop : mShopsListDatas) {
                            // calculateLineDistance gives metres as a float; the cast drops the
                            // fraction, so 1234.7 becomes 1234.
                            shop.setRange((int) AMapUtils.calculateLineDistance(SDApp.ll, new LatLng(shop.getLatitude(), shop.getLongitude())));
                        }
                    }
                    mShopListAdapter.setData(mShopsListDatas);
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                mProgressBar.setVisibility(View.GONE);
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Stops the location helper so no fix is delivered after this activity is destroyed.
        netLocationUtil.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the add-shop button is registered with this listener; the new-shop screen gets type
        // 1, user 1 and this route's index and days.
        switch (v.getId()) {
            case R.id.addShop:
                Intent newShopIntent = new Intent(context, ShopCreatOrEditSaleActivity.class);
                newShopIntent.putExtra("type", 1);
                newShopIntent.putExtra("user", 1);
                newShopIntent.putExtra("index", index);
                newShopIntent.putExtra("days", days);
                startActivityForResult(newShopIntent, REQUEST_CODE_NEW_SHOP);
                break;

        }
    }

    private void close() {
        // Back always ends with RESULT_OK for the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {

        close();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. After a new shop or a screen result, the route
        // list is reloaded from the server.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NEW_SHOP:


                    if (data != null) {
                        Shop newShop = data.getParcelableExtra("shop");
                        if (newShop != null && curLatLng != null) {
                            newShop.setRange((int) AMapUtils.calculateLineDistance(curLatLng, new LatLng(newShop.getLatitude(),
                                    newShop.getLongitude())));
                        }
                        getShopeList();
                    }
                    break;
                case REQUEST_CODE_SHOP_SCREEN:
                    getShopeList();
                    break;
            }
        }
    }


    /**
     * Row adapter over Shop items, using the item_shoplist layout and the ViewHolder below.
     */
    class ShopListAdatper extends BaseListAdapter<ShopListAdatper.ViewHolder> {

        ShopListAdatper(Context context, ArrayList<Shop> data) {
            super(context, data);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_shoplist;
        }

        @Override
        public void onBindViewHolder(ShopListAdatper.ViewHolder holder, View convertview, int position) {
            // The base adapter's datas is cast to Shop, so it must hold only Shop items.
            Shop shop = (Shop) datas.get(position);
            holder.mShopNameView.setText(shop.getName());
            holder.mShopAddrView.setText(shop.getAddress());
            holder.mShopTypeView.setText(shop.getTypeName());
            // The open icon is always hidden in this list.
            holder.iv_open.setVisibility(View.GONE);
            // Below 1000 the distance shows in metres, for example 850 becomes "850米". Otherwise a
            // float division gives kilometres: 1500 becomes "1.5公里" and 2000 becomes "2.0公里".
            if (shop.getRange() < 1000) {
                holder.mShopRangeView.setText(shop.getRange() + "米");
            } else {
                holder.mShopRangeView.setText(shop.getRange() / 1000f + "公里");
            }
            if (shop.getNotTo() == 0) {//拜访了
                holder.mShopNotToView.setText("已签到");
                holder.mShopNotToView.setTextColor(getResources().getColor(R.color.gray));
            } else if (shop.getNotTo() == -1) {//从未拜访
                holder.mShopNotToView.setText("暂无拜访记录");
                holder.mShopNotToView.setTextColor(getResources().getColor(R.color.gray));
            } else {//*天未拜访
                holder.mShopNotToView.setText(shop.getNotTo() + "天未拜访");
                holder.mShopNotToView.setTextColor(getResources().getColor(R.color.cpb_blue1));
            }
            // The newLog marker shows only when getLog() returns 0.
            if (shop.getLog() == 0) {
                holder.newLog.setVisibility(View.VISIBLE);
            } else {
                holder.newLog.setVisibility(View.GONE);
            }


        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * The view injector fills these fields from the row view.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.newLog)
            TextView newLog;
            @InjectView(R.id.shopNameView)
            TextView mShopNameView;
            @InjectView(R.id.shopAddrView)
            TextView mShopAddrView;
            @InjectView(R.id.shopTypeView)
            TextView mShopTypeView;
            @InjectView(R.id.shopRangeView)
            TextView mShopRangeView;
            @InjectView(R.id.shopNotToView)
            TextView mShopNotToView;
            @InjectView(R.id.iv_open)
            ImageView iv_open;


            ViewHolder(View view) {
                super(view);
            }


        }


    }

    /*网络定位监听*/
    AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {
        @Override
        public void onReciveLocation(com.amap.api.location.AMapLocation aMapLocation) {
            refreshFinish(aMapLocation);
            netLocationUtil.stop();
        }
    };

    /**
     * A null location only ends the refresh animation. A fix is cached in SDApp.ll, and in
     * preferences only when it has no error code; the distance to every shown shop is recomputed.
     */
    private void refreshFinish(AMapLocation aMapLocation) {
        mShopListView.onRefreshComplete();
        if (null != aMapLocation) {
            curLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            SDApp.ll = curLatLng;
            // The fix is stored as JSON of the LatLng under "last_location" in the "zdb.pre"
            // preferences.
            if (aMapLocation.getErrorCode() == 0) PreferenceHelper.put(context, "zdb.pre", "last_location", JsonUtil.toJson(curLatLng));
            for (Shop shop : mShopsListDatas) {
                shop.setRange((int) AMapUtils.calculateLineDistance(curLatLng, new LatLng(shop.getLatitude(), shop.getLongitude())));
            }
            mGpsType.setVisibility(View.VISIBLE);
            // A GPS-provider fix suggests refreshing again; any other provider also suggests
            // turning on GPS.
            if (aMapLocation.getProvider().equals(android.location.LocationManager.GPS_PROVIDER)) {
                mGpsType.setText("已定位! 感觉不准请多刷几次");
            } else {
                mGpsType.setText("已定位! 开启Gps或多刷几次更准");
            }
            isRef = false;

            mShopListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses SDApp.ll as it is, so callers check it is non-null first. It always writes it to
     * preferences and always shows the non-GPS message.
     */
    private void refreshFinish() {
        mShopListView.onRefreshComplete();
        PreferenceHelper.put(context, "zdb.pre", "last_location", JsonUtil.toJson(SDApp.ll));
        for (Shop shop : mShopsListDatas) {
            shop.setRange((int) AMapUtils.calculateLineDistance(SDApp.ll, new LatLng(shop.getLatitude(), shop.getLongitude())));
        }
        mGpsType.setVisibility(View.VISIBLE);
        mGpsType.setText("已定位! 开启Gps或多刷几次更准");
        isRef = false;

        mShopListAdapter.notifyDataSetChanged();
    }
}
