/*
 * Shows the shops whose ids arrive in the launching intent, loaded from the local database, merged
 * with per-shop visit data fetched over the network, and sorted into rows that show their
 * straight-line distance from the device. initView reads the extras and calls initList, which
 * loads the list, starts a one-shot location request and wires pull-to-refresh and row clicks. The
 * location callback stores the fix in the shared SDApp.ll and recomputes every row's range. A name
 * search swaps the displayed list for a database match, and clearing the search restores
 * mAllShops. The header's text button confirms the current route through a dialog and a network
 * call.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.google.gson.Gson;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopInfo;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.sale.fragment.ShopListInMapActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Map;

public class ShopListNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes compared in onActivityResult: new-shop and screen results reload the list, and
     * a detail result falls to the default branch.
     */
    static final int REQUEST_CODE_NEW_SHOP = 1;
    static final int REQUEST_CODE_SHOP_DETAIL = 2;
    static final int REQUEST_CODE_SHOP_SCREEN = 3;
    /**
     * Public static flags, so other screens can read or set them; this screen clears both on every
     * resume.
     */
    public static boolean  needref;
    public static boolean isRefresh = false;

    @InjectView(R.id.common_refresh_list)
    PullToRefreshListView mShopListView;
    @InjectView(R.id.addShop)
    Button mAddShop;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.gpsType)
    TextView mGpsType;

    private ShopListAdatper mShopListAdapter;

    /** 显示在页面上的列表数据 */
    private ArrayList<ShopInfo> mShopsListDatas;
    /**
     * Unfiltered list from the last getShopeList; right after that call it is the same object as
     * mShopsListDatas, so getInfo's in-place updates reach both.
     */
    private ArrayList<ShopInfo> mAllShops;

    /**
     * Last fix received by this screen's listener; onActivityResult uses it for a newly created
     * shop's range.
     */
    private LatLng curLatLng;
    /**
     * Chooses what onResume does: rerun the current search when true, or reload the full list when
     * false.
     */
    private boolean isSearch = false;
    private AMapLocationUtil netLocationUtil;

    /**
     * Setting empty text also fires the watcher's empty branch, which runs the same restore, so
     * these steps happen twice.
     */
    @OnClick(R.id.iv_clear) void clear(){
        etSearch.setText("");
        mShopsListDatas = mAllShops;
        mShopListAdapter.setData(mShopsListDatas);
        // With a location already known app-wide, ranges are recomputed at once; otherwise the
        // spinner shows and isRef stays true until the listener delivers a fix.
        if (SDApp.ll != null) {
            refreshFinish();
        } else {
            mShopListView.setRefreshing(true);
            initlacation();
        }
        isSearch = false;
    }

    @OnClick(R.id.iv_search) void search(){
        searchShop();
    }

    @InjectView(R.id.iv_clear)
    ImageView ivClear;

    @InjectView(R.id.iv_search)
    ImageView ivSearch;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_list_page;
    }

    /**
     * Launch extras: index decides whether the add button shows, and ids is handed unchanged to
     * the database lookup and to the shop-info request.
     */
    String days;
    String index;
    private String ids;
    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getRightPic().setImageResource(R.drawable.shoppositon);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Builds Shop parcelables only from the rows now displayed, so an active search
                // sends just the matches to the map. getDimension feeds the latitude.
                ArrayList<Shop> shops = new ArrayList<Shop>();
                if (mShopsListDatas!=null&&mShopsListDatas.size()>0) {
                    for (int i = 0; i < mShopsListDatas.size(); i++) {
                        Shop shop = new Shop();
                        shop.setAddress(mShopsListDatas.get(i).getAddress());
                        shop.setLongitude(mShopsListDatas.get(i).getLongitude());
                        shop.setLatitude(mShopsListDatas.get(i).getDimension());
                        shop.setBoss(mShopsListDatas.get(i).getContact());
                        shop.setName(mShopsListDatas.get(i).getCust_name());
                        shop.setId(mShopsListDatas.get(i).getCust_id());
                        shop.setTel(mShopsListDatas.get(i).getTelephone());
                        shop.setNotTo(mShopsListDatas.get(i).getNotTo());
                        shop.setSignTime(mShopsListDatas.get(i).getSignTime());
                        shop.setCt_id(mShopsListDatas.get(i).getCt_id());
                        shops.add(shop);
                    }
                    Intent listIntent = new Intent(context, ShopListInMapActivity.class);
                    listIntent.putParcelableArrayListExtra("shop", shops);
                    startActivity(listIntent);
                }else{
                    showToast("店铺列表没有店铺");
                }
            }
        });
        headerView.getRightText().setImageResource(R.drawable.chooseline);
        headerView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // days is dereferenced here, so it must be set whenever this button is tapped.
                if(!days.equals("0")){
                    ShowDialog(context);
                }else{
                    ShowDialog(context);
                }
            }
        });
        mShopsListDatas = new ArrayList<>();
        mAllShops = new ArrayList<>();
        mShopListAdapter = new ShopListAdatper(context, mShopsListDatas);
        mShopListView.getRefreshableView().setAdapter(mShopListAdapter);
        netLocationUtil = new AMapLocationUtil(this, netLocationListener);

        days=getIntent().getStringExtra("days");
        index=getIntent().getStringExtra("index");
        ids=getIntent().getStringExtra("ids");
        if(!index.equals("-1")){
            mAddShop.setVisibility(View.GONE);
        }
        needref=false;
        page=1;
        etSearch.clearFocus();
        mAddShop.setOnClickListener(this);
        initList();
        etSearch.clearFocus();
        etSearch.addTextChangedListener(watcher);

    }




    /**
     * Recomputes ranges from the shared SDApp.ll, not from a fresh fix, and truncates each to
     * whole metres, for example 1234.7 m becomes 1234. The status text is the non-GPS message
     * because the provider of the stored point is unknown.
     */
    private void refreshFinish() {
        mShopListView.onRefreshComplete();

        for (ShopInfo shop : mShopsListDatas) {
            shop.setRange((int) AMapUtils.calculateLineDistance(SDApp.ll, new LatLng(shop.getDimension(), shop.getLongitude())));
        }

        mGpsType.setVisibility(View.VISIBLE);
        mGpsType.setText("已定位! 开启Gps或多刷几次更准");
        isRef = false;
        mShopListAdapter.notifyDataSetChanged();
    }
    AlertDialog dialog;

    /**
     * The dialog is kept in a field so that sure's success branch can dismiss it. Only "是"
     * triggers the network call.
     */
    public void ShowDialog(Context context)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("选择路线后当天不可更改，是否选择当前路线？");
        builder.setTitle("提示");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               sure();
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        dialog=builder.create();
        dialog.show();

    }

    /**
     * The database load is synchronous, so the list has rows before the location request starts.
     * The pull labels relate to relocating, and pulling never reloads shops.
     */
    protected void initList() {
        getShopeList();
        netLocationUtil.start();
        mShopListView.setRefreshingLabel("正在定位");
        mShopListView.setReleaseLabel("释放定位");
        mShopListView.setPullLabel("下拉定位");

        mShopListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int mode) {
                switch (mode){
                    // pull down: locate again
                    case 1:
                        isRef = true;
                        netLocationUtil.start();
                        break;
                    default:
                        break;
                }
            }
        });

        // The clicked position indexes mShopsListDatas directly, so it always follows whichever
        // list, full or searched, is currently shown.
        mShopListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Guards against a click while the displayed list is empty.
                if (mShopsListDatas.size() > 0) {
                    Intent detailIntent = new Intent(context, ShopDetailActivity.class);
                    Shop shop = new Shop();
                    shop.setAddress(mShopsListDatas.get(i).getAddress());
                    shop.setLongitude(mShopsListDatas.get(i).getLongitude());
                    shop.setLatitude(mShopsListDatas.get(i).getDimension());
                    shop.setBoss(mShopsListDatas.get(i).getContact());
                    shop.setName(mShopsListDatas.get(i).getCust_name());
                    shop.setId(mShopsListDatas.get(i).getCust_id());
                    shop.setTel(mShopsListDatas.get(i).getTelephone());
                    shop.setNotTo(mShopsListDatas.get(i).getNotTo());
                    shop.setSignTime(mShopsListDatas.get(i).getSignTime());
                    shop.setCt_id(mShopsListDatas.get(i).getCt_id());

                    detailIntent.putExtra("shop", shop);
                    startActivityForResult(detailIntent, REQUEST_CODE_SHOP_DETAIL);


                }
            }
        });
        // Same branch as in clear: reuse a known location or wait for the listener.
        if (SDApp.ll != null) {
            refreshFinish();
        } else {
            mShopListView.setRefreshing(true);
            initlacation();
        }
    }


    /**
     * Every edit that leaves text runs searchShop, which means one database query and, on a match,
     * one network request per keystroke.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field hides the clear icon and restores the unfiltered list, leaving search
            // mode.
            if (etSearch.getText().toString().length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
                searchShop();
            } else {
                ivClear.setVisibility(View.INVISIBLE);
                mShopsListDatas = mAllShops;
                mShopListAdapter.setData(mShopsListDatas);
                if (SDApp.ll != null) {
                    refreshFinish();
                } else {
                    mShopListView.setRefreshing(true);
                    initlacation();
                }
                isSearch = false;
            }
        }
    };
   int page;
    /**
     * Replaces the displayed list with a name match from the database and joins the matched
     * customer ids with commas, for example 11, 12 and 13 become "11,12,13", for getInfo. Empty
     * text only shows a toast and leaves isSearch unchanged.
     */
    public void searchShop()
    {
        if (etSearch.getText().toString().length() == 0)
        {
            showToast("关键字不能为空");
        }
        else
        {
            mProgressBar.setVisibility(View.VISIBLE);
            isRef = true;
            mShopsListDatas = DBHelper.getShopByName(SDApp.getCompanyId(),etSearch.getText().toString());
            // No match: the adapter shows an empty list and no network request is made.
            if(mShopsListDatas.size()==0){
                mShopListAdapter.setData(mShopsListDatas);
                showToast("没有该店铺");
            }else{
                StringBuilder builder=new StringBuilder();
                for (int i = 0; i <mShopsListDatas.size() ; i++) {
                    builder.append(mShopsListDatas.get(i).getCust_id());
                    if(i!=mShopsListDatas.size()-1){
                        builder.append(",");
                    }
                }
                mShopListAdapter.setData(mShopsListDatas);
                getInfo(builder.toString());
            }

            // The progress bar is hidden in the same call because the database work is
            // synchronous. getInfo's reply arrives later.
            mProgressBar.setVisibility(View.GONE);
            if (SDApp.ll != null)
            {
                refreshFinish();
            }
            else
            {
                mShopListView.setRefreshing(true);
                initlacation();
            }
            isSearch = true;
        }
    }
    /**
     * Sends index to confirm the route. Both outcomes set ChoeseLineAcitivity.isfinish, and only
     * error -1 also sets isref and dismisses the dialog.
     */
    public void sure(){
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.sureShopLine(context, index, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp=JsonUtil.fromJson(responseInfo.result,BaseResp.class);
                // An error code of -1 is handled as the accepted case here.
                if(resp.getError()==-1){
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
                // page is set to 1 in initView and not raised in this file, so this branch only
                // acts if page has been changed elsewhere.
                if(page > 1){
                    page = page - 1;
                }
            }
        });
    }
    /** 高德定位成功回调 */
    AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {

        // Takes a single fix and stops the helper. A pull-down starts it again for the next fix.
        @Override
        public void onReciveLocation(AMapLocation aMapLocation) {
            refreshFinish(aMapLocation);
            netLocationUtil.stop();
        }
    };
    /**
     * A null location only ends the refresh animation, so the old ranges and status text stay. A
     * real fix is also written to SDApp.ll, so later refreshFinish() calls and other screens reuse
     * it.
     */
    private void refreshFinish(AMapLocation aMapLocation) {
        mShopListView.onRefreshComplete();
        if (aMapLocation != null) {
            curLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            SDApp.ll = curLatLng;

            for (ShopInfo shop : mShopsListDatas) {
                shop.setRange((int) AMapUtils.calculateLineDistance(curLatLng, new LatLng(shop.getDimension(), shop.getLongitude())));
            }

            mGpsType.setVisibility(View.VISIBLE);
            // The status text differs by provider: a GPS fix suggests refreshing more, and any
            // other provider suggests enabling GPS.
            if (aMapLocation.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                mGpsType.setText("已定位! 感觉不准请多刷几次");
            } else {
                mGpsType.setText("已定位! 开启Gps或多刷几次更准");
            }
            isRef = false;
            mShopListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Reloads from the database, then asks the server for visit data for the same ids. The rows
     * show at once without that data, which getInfo fills in later.
     */
    public void getShopeList(){
        mProgressBar.setVisibility(View.VISIBLE);
        mShopsListDatas = DBHelper.getShopById(SDApp.getCompanyId(),ids);
        Log.d("mShopsListDatas.size()",""+mShopsListDatas.size());
        mAllShops = mShopsListDatas;
        mShopListAdapter.setData(mShopsListDatas);
        mProgressBar.setVisibility(View.GONE);
        getInfo(ids);
    }
    /**
     * Response data is a map keyed by customer id. Each key scans the whole displayed list, so the
     * cost is keys times rows, and matching rows get sign time, visit count, picture, type and
     * ct_id in place. The updates land on whatever list mShopsListDatas refers to when the reply
     * arrives.
     */
    private void getInfo(String shopids){
        NetApi.getShopMsg(context, 1, shopids, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                Gson gson=new Gson();
                Info response=gson.fromJson(responseInfo.result,Info.class);
                Map<String, Results> future = response.getData();
                for(String key: future.keySet()){
                    for (int i = 0; i <mShopsListDatas.size() ; i++) {
                       if(mShopsListDatas.get(i).getCust_id().equals(key)){
                            mShopsListDatas.get(i).setSignTime(future.get(key).getSignTime());
                            mShopsListDatas.get(i).setNotTo(future.get(key).getNotTo());
                           mShopsListDatas.get(i).setPicture(future.get(key).getPicture());
                           mShopsListDatas.get(i).setTypeName(future.get(key).getTypeName());
                           mShopsListDatas.get(i).setCt_id(future.get(key).getCt_id());
                       }
                    }
                }
            }

            @Override
            public void onFinish()
            {
                // Re-setting the adapter data redraws rows with the merged fields.
                mShopListAdapter.setData(mShopsListDatas);
            }

            @Override
            public void onFailure(HttpException error) {
                // On failure the rows stay as loaded from the database.
                showToast("查询店铺信息失败");
            }
        });

    }
    /**
     * True while a location or search refresh is pending, and reset to false once ranges are
     * applied.
     */
    boolean isRef;
    /**
     * Only marks a pending refresh; the location request itself is started by initList or by a
     * pull-down.
     */
    private void initlacation() {
        isRef = true;
    }




    /**
     * This also runs right after initView, so the first show loads the list twice. Later resumes
     * pick up database changes made by other screens, or rerun the active search so the filter is
     * kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isSearch){
            getShopeList();
            if (SDApp.ll != null) {
                refreshFinish();
            } else {
                mShopListView.setRefreshing(true);
                initlacation();
            }
        }else{
            searchShop();
        }
        isRefresh=false;
        needref=false;
    }

    @Override
    protected void onDestroy() {
        // Stops location updates so the listener cannot touch views after the screen is gone.
        netLocationUtil.stop();
        super.onDestroy();
    }

    class ShopListAdatper extends BaseListAdapter<ShopListAdatper.ViewHolder> {


        ShopListAdatper(Context context, ArrayList<ShopInfo> data) {
            super(context, data);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_shoplist;
        }


        /**
         * Ranges under 1000 show in metres, for example 850 gives "850米". Larger ranges are
         * divided by 1000f, for example 2350 gives "2.35公里". notTo uses codes: 0 means signed in,
         * -1 means no visit record, -999 leaves the label blank, and any other value shows that
         * many days unvisited in blue.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            final ShopInfo shop = (ShopInfo) datas.get(position);
            holder.mShopNameView.setText(shop.getCust_name());
            holder.mShopAddrView.setText(shop.getAddress());
            holder.mShopTypeView.setText(shop.getTypeName());
            holder.iv_open.setVisibility(View.GONE);
            if (shop.getRange() < 1000) {
                holder.mShopRangeView.setText(shop.getRange() + "米");
            } else {
                holder.mShopRangeView.setText(shop.getRange() / 1000f + "公里");
            }
            if(shop.getNotTo()==0){
                holder.mShopNotToView.setText("已签到");
                holder.mShopNotToView.setTextColor(getResources().getColor(R.color.gray));
            }else if(shop.getNotTo()==-1){
                holder.mShopNotToView.setText("暂无拜访记录");
                holder.mShopNotToView.setTextColor(getResources().getColor(R.color.gray));
            }else if(shop.getNotTo()==-999){
                holder.mShopNotToView.setText("");
                holder.mShopNotToView.setTextColor(getResources().getColor(R.color.gray));
            }else{
                holder.mShopNotToView.setText(shop.getNotTo()+"天未拜访");
                holder.mShopNotToView.setTextColor(getResources().getColor(R.color.cpb_blue1));
            }
            holder.newLog.setVisibility(View.GONE);
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.shopNameView) TextView mShopNameView;
            @InjectView(R.id.shopTypeView) TextView mShopTypeView;
            @InjectView(R.id.shopAddrView) TextView mShopAddrView;
            @InjectView(R.id.shopRangeView) TextView mShopRangeView;
            @InjectView(R.id.shopNotToView) TextView mShopNotToView;
            @InjectView(R.id.iv_open) ImageView iv_open;
            @InjectView(R.id.newLog)   TextView newLog;

            ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Returns RESULT_OK to the caller whenever back is pressed.
     */
    private void close() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addShop:
                Intent newShopIntent = new Intent(context, ShopCreatOrEditSaleActivity.class);
                newShopIntent.putExtra("type", 1);
                newShopIntent.putExtra("user", 1);
                newShopIntent.putExtra("index",index);
                newShopIntent.putExtra("days",days);
                startActivityForResult(newShopIntent, REQUEST_CODE_NEW_SHOP);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * Only RESULT_OK results act. Both handled cases reload the list from the database, so the
     * shown rows come from storage rather than from the returned shop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NEW_SHOP:
                    if (data != null) {
                        Shop newShop = data.getParcelableExtra("shop");
                        if (newShop != null && curLatLng != null) {
                            newShop.setRange((int) AMapUtils.calculateLineDistance(curLatLng, new LatLng(newShop.getLatitude(), newShop.getLongitude())));
                        }
                        getShopeList();
                    }
                    break;
                case REQUEST_CODE_SHOP_SCREEN:
                    getShopeList();
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Gson target for the shop-info response. The keys of data are compared with
     * ShopInfo.getCust_id in getInfo.
     */
    public class Info{
        String error;
        String msg;
        Map<String,Results> data;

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

        public Map<String, Results> getData() {
            return data;
        }

        public void setData(Map<String, Results> data) {
            this.data = data;
        }
    }

    /**
     * Per-shop values copied onto ShopInfo by getInfo. notTo carries the codes that
     * onBindViewHolder turns into labels.
     */
    public class Results{
        String ct_id;
        String signTime;
        int notTo;
        String typeName;
        String picture;


        public String getCt_id() {
            return ct_id;
        }

        public void setCt_id(String ct_id) {
            this.ct_id = ct_id;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public int getNotTo() {
            return notTo;
        }

        public void setNotTo(int notTo) {
            this.notTo = notTo;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
