/*
 * Shows a shop list screen with four tabs over shops fetched from the server and cached in a local
 * database. initView calls getShopList, which stores the response through DBHelper, and its
 * onFinish calls initList. initList uses initCheckValue to reload the cache into one full list and
 * three subsets, picked by the sale, supply and express flags, then attaches a new adapter. The
 * type field records the selected tab and is read by the map button, item clicks and reloads to
 * pick the matching list. A keyword search replaces the lists with server results, clearing the
 * search restores them from the database, and isRef blocks opening shop details while a search or
 * a return-sort runs.
 */
package com.belraro.zdb.view.salepei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.comparable.ShopRangeCompare;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ShopListResp;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.view.sale.activity.ShopCreatOrEditActivity;
import com.belraro.zdb.view.sale.fragment.ShopListInMapActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ShopListPeiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes checked in onActivityResult to decide how the list is reloaded after a child
     * screen returns RESULT_OK.
     */
    final static int REQUEST_CODE_NEW_SHOP = 1;
    final static int REQUEST_CODE_SHOP_DETAIL = 2;
    final static int REQUEST_CODE_SHOP_SCREEN = 3;


    @InjectView(R.id.addShop)
    Button mAddShop;
    @InjectView(R.id.common_refresh_list)
    PullToRefreshListView mShopListView;

    @InjectView(R.id.gpsType)
    TextView mGpsType;

    /**
     * The full list and its three subsets. Subsets hold the same Shop objects, not copies, so a
     * shop with all three flags set to "1" is in all four lists at once.
     */
    private ArrayList<Shop> mShopsListDatas;
    private ArrayList<Shop> mShopsListDatas_order;
    private ArrayList<Shop> mShopsListDatas_shangxing;
    private ArrayList<Shop> mShopsListDatas_express;


    /**
     * initList replaces this adapter with a new one bound to the list matching type, so the one
     * built in initView is only used until the first fetch completes.
     */
    private ShopListAdatper mShopListAdapter;
    /**
     * When non-null, used in onActivityResult to give a newly created shop its distance from this
     * point.
     */
    private LatLng curLatLng;
    /**
     * Set while a search request or a return-from-detail sort is running; item clicks then show a
     * wait toast instead of opening the detail screen.
     */
    boolean isRef;


    @InjectView(R.id.wrap)
    LinearLayout wrap;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.tv_order)
    TextView tv_order;
    @InjectView(R.id.tv_express)
    TextView tv_express;
    @InjectView(R.id.tv_all)
    TextView tv_all;
    @InjectView(R.id.tv_shangxing)
    TextView tv_shangxing;
    /**
     * Selected tab: 1 all, 2 order, 3 shangxing, 4 express. Starts on 1 to match the full list the
     * first adapter gets.
     */
    private int type = 1;

    /**
     * Shows the clear icon only while the search box has text. INVISIBLE keeps the icon's space,
     * so the search row does not shift as text comes and goes.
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
            if (etSearch.getText().toString().length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.INVISIBLE);
            }

        }
    };
    /**
     * Current date as yyyy-MM-dd, taken once in initView.
     */
    String today;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_list_pei;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right header icon opens the map screen with the list of the current tab. For
        // example, with type 3 it passes mShopsListDatas_shangxing. A null or empty list only
        // shows a toast.
        headerView.getRightPic().setImageResource(R.drawable.zcd_19);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Shop> shops = new ArrayList<>();
                if (type == 1) {
                    shops = mShopsListDatas;
                } else if (type == 2) {
                    shops = mShopsListDatas_order;
                } else if (type == 3) {
                    shops = mShopsListDatas_shangxing;
                } else if (type == 4) {
                    shops = mShopsListDatas_express;
                }
                if (shops != null && shops.size() > 0) {
                    Intent listIntent = new Intent(context, ShopListInMapActivity.class);
                    listIntent.putParcelableArrayListExtra("shop", shops);
                    startActivity(listIntent);
                } else {
                    showToast("店铺列表没有店铺");
                }
            }
        });
        headerView.getLeftImageView().setImageResource(R.drawable.zcd_17);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_green1));


        headerView.setBackgroundResource(R.color.white);
        // The add button is hidden while the search bar is shown, but its click listener is still
        // set below.
        mAddShop.setVisibility(View.GONE);
        wrap.setVisibility(View.VISIBLE);

        mAddShop.setOnClickListener(this);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        today = df.format(new Date());// new Date()为获取当前系统时间
        // The four lists and the adapter must exist before getShopList starts, because its
        // callbacks and the tab handlers use them.
        mShopsListDatas_shangxing = new ArrayList<>();
        mShopsListDatas = new ArrayList<>();
        mShopsListDatas_order = new ArrayList<>();
        mShopsListDatas_express = new ArrayList<>();
        mShopListAdapter = new ShopListAdatper(this, mShopsListDatas);
        // Starts the network fetch; the list view gets its adapter only after this request
        // finishes, in initList.
        getShopList();

        etSearch.clearFocus();
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Highlights the clicked tab, resets the other three to their plain look, gives the adapter
     * that tab's list and records type. type must change together with the adapter data, because
     * item clicks index the list that type selects.
     */
    @OnClick({R.id.tv_order, R.id.tv_all, R.id.tv_express, R.id.tv_shangxing})
    public void clickTab(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                tv_all.setBackgroundResource(R.drawable.order_bg);
                tv_order.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
                tv_express.setBackgroundColor(getResources().getColor(R.color.white));
                tv_shangxing.setBackgroundResource(R.drawable.qingqian_bg);
                tv_all.setTextColor(Color.BLACK);
                tv_order.setTextColor(Color.WHITE);
                tv_express.setTextColor(Color.BLACK);
                tv_shangxing.setTextColor(Color.BLACK);
                mShopListAdapter.setData(mShopsListDatas_order);
                type = 2;
                break;
            case R.id.tv_all:
                tv_all.setBackgroundResource(R.drawable.order_bg_select);
                tv_order.setBackgroundColor(getResources().getColor(R.color.white));
                tv_express.setBackgroundColor(getResources().getColor(R.color.white));
                tv_shangxing.setBackgroundResource(R.drawable.qingqian_bg);
                tv_all.setTextColor(Color.WHITE);
                tv_order.setTextColor(Color.BLACK);
                tv_express.setTextColor(Color.BLACK);
                tv_shangxing.setTextColor(Color.BLACK);
                mShopListAdapter.setData(mShopsListDatas);
                type = 1;
                break;
            case R.id.tv_express:
                tv_all.setBackgroundResource(R.drawable.order_bg);
                tv_express.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
                tv_order.setBackgroundColor(getResources().getColor(R.color.white));
                tv_shangxing.setBackgroundResource(R.drawable.qingqian_bg);
                tv_all.setTextColor(Color.BLACK);
                tv_express.setTextColor(Color.WHITE);
                tv_order.setTextColor(Color.BLACK);
                tv_shangxing.setTextColor(Color.BLACK);
                mShopListAdapter.setData(mShopsListDatas_express);
                type = 4;
                break;
            case R.id.tv_shangxing:
                tv_all.setBackgroundResource(R.drawable.order_bg);
                tv_order.setBackgroundColor(getResources().getColor(R.color.white));
                tv_express.setBackgroundColor(getResources().getColor(R.color.white));
                tv_shangxing.setBackgroundResource(R.drawable.qingqian_bg_select);
                tv_all.setTextColor(Color.BLACK);
                tv_order.setTextColor(Color.BLACK);
                tv_express.setTextColor(Color.BLACK);
                tv_shangxing.setTextColor(Color.WHITE);
                mShopListAdapter.setData(mShopsListDatas_shangxing);
                type = 3;
                break;
        }
    }

    /**
     * Empties the search box and rebuilds the full list from every shop in the database, then
     * refills the three subsets from each shop's flags. Each flag getter must return non-null,
     * because equals is called on its result. The final else means any type other than 1, 2 or 3
     * shows the express list.
     */
    @OnClick(R.id.iv_clear)
    void clear() {
        etSearch.setText("");
        mShopsListDatas = DBHelper.getShopListAll();

        mShopsListDatas_order.clear();
        mShopsListDatas_shangxing.clear();
        mShopsListDatas_express.clear();
        for (Shop shop : mShopsListDatas) {
            if (shop.getHava_sale().equals("1")) {
                mShopsListDatas_order.add(shop);
            }
            if (shop.getHava_supply().equals("1")) {
                mShopsListDatas_shangxing.add(shop);
            }
            if (shop.getHave_express().equals("1")) {
                mShopsListDatas_express.add(shop);
            }
        }
        if (type == 1) {
            mShopListAdapter.changeData(mShopsListDatas);
        } else if (type == 2) {
            mShopListAdapter.changeData(mShopsListDatas_order);
        } else if (type == 3) {
            mShopListAdapter.changeData(mShopsListDatas_shangxing);
        } else {
            mShopListAdapter.changeData(mShopsListDatas_express);
        }
    }

    /**
     * Rejects an empty keyword with a toast. Otherwise it sets isRef, so item clicks wait, and
     * asks the server for shops that match the keyword.
     */
    @OnClick(R.id.iv_search)
    void search() {
        if (etSearch.getText().toString().length() == 0) {
            showToast("关键字不能为空");
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            isRef = true;
            NetApi.getShopListPeiForSearch(context, etSearch.getText().toString(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    // Error code -1 means success. A non-empty result rebuilds the four lists the
                    // same way clear does. An empty result only shows a toast and keeps the
                    // current lists. Any other code shows the server's message.
                    if (resp.getError() == -1) {
                        ShopListResp shopListResp = JsonUtil.fromJson(responseInfo.result, ShopListResp.class);
                        if (shopListResp.getShopList() != null && shopListResp.getShopList().size() > 0) {
                            mShopsListDatas = shopListResp.getShopList();
                            mShopsListDatas_order.clear();
                            mShopsListDatas_shangxing.clear();
                            mShopsListDatas_express.clear();
                            for (Shop shop : mShopsListDatas) {
                                if (shop.getHava_sale().equals("1")) {
                                    mShopsListDatas_order.add(shop);
                                }
                                if (shop.getHava_supply().equals("1")) {
                                    mShopsListDatas_shangxing.add(shop);
                                }
                                if (shop.getHave_express().equals("1")) {
                                    mShopsListDatas_express.add(shop);
                                }
                            }
                            if (type == 1) {
                                mShopListAdapter.changeData(mShopsListDatas);
                            } else if (type == 2) {
                                mShopListAdapter.changeData(mShopsListDatas_order);
                            } else if (type == 3) {
                                mShopListAdapter.changeData(mShopsListDatas_shangxing);
                            } else {
                                mShopListAdapter.changeData(mShopsListDatas_express);
                            }
                        } else if (shopListResp.getShopList() != null && shopListResp.getShopList().size() == 0) {
                            showToast("没有更多店铺了");
                        }
                    } else {
                        showToast(resp.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    isRef = false;
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(HttpException error) {
                    mProgressBar.setVisibility(View.GONE);
                    showToast(error.errorMsg);
                }
            });
        }
    }

    /**
     * Called from getShopList's onFinish. It reloads the lists from the database for the current
     * company, then builds an adapter over the list for type. For example, type 2 picks
     * mShopsListDatas_order, and any value other than 2, 3 or 4 picks the full list.
     */
    protected void initList() {
        initCheckValue();

        mShopListAdapter = new ShopListAdatper(this, type == 2 ? mShopsListDatas_order
                : type == 3 ? mShopsListDatas_shangxing
                : type == 4 ? mShopsListDatas_express : mShopsListDatas);

        mShopListView.getRefreshableView().setAdapter(mShopListAdapter);
        // position is used as an index into the list picked by type, so that list must be the one
        // the adapter is showing.
        mShopListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent = new Intent(context, ShopDetailPeiActivity.class);
                if (type == 1) {
                    detailIntent.putExtra("shop", (Parcelable) mShopsListDatas.get(position));
                } else if (type == 2) {
                    detailIntent.putExtra("shop", (Parcelable) mShopsListDatas_order.get(position));
                } else if (type == 3) {
                    detailIntent.putExtra("shop", (Parcelable) mShopsListDatas_shangxing.get(position));
                } else if (type == 4) {
                    detailIntent.putExtra("shop", (Parcelable) mShopsListDatas_express.get(position));
                }
                // While isRef is set the detail screen is not opened; the click only shows a wait
                // toast.
                if (!isRef) {
                    startActivityForResult(detailIntent, REQUEST_CODE_SHOP_DETAIL);
                } else {
                    showToast("努力加载中，请稍后...");
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the shops for SDApp.getUserId_2(). Code -1 with a non-empty list replaces the cached
     * shops through DBHelper.changeAllShop, while a null or empty list leaves the cache as it was.
     * Code 1 deletes every cached shop and shows the message; other codes only show it.
     */
    private void getShopList() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getShopListPei(context, SDApp.getUserId_2(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    ShopListResp shopListResp = JsonUtil.fromJson(responseInfo.result, ShopListResp.class);
                    if (shopListResp.getShopList() != null) {
                        L.d(shopListResp.getShopList().toString());
                    }

                    if (shopListResp.getShopList() != null && shopListResp.getShopList().size() > 0) {
                        DBHelper.changeAllShop(shopListResp.getShopList());
                    }
                } else if (resp.getError() == 1) {
                    DBHelper.delAllShop();
                    showToast(resp.getMsg());
                } else {
                    showToast(resp.getMsg());
                }
            }


            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
                // initList reads the database after the request, so when the response carried no
                // shops, the list shows whatever was already cached.
                initList();
            }

            @Override
            public void onFailure(HttpException error) {
                mProgressBar.setVisibility(View.GONE);
            }

        });

    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Reloads the current company's shops from the database and refills all four lists in place,
     * clearing existing lists rather than replacing them. A null result from DBHelper is treated
     * as an empty list. Example: shop A with sale "1", supply "0" and express "1", and shop B with
     * all flags "0", give all=[A,B], order=[A], express=[A], shangxing=[].
     */
    private void initCheckValue() {

        ArrayList<Shop> mAllShops = DBHelper.getShopList(SDApp
                .getCompanyId());
        if (mAllShops == null) {
            mAllShops = new ArrayList<Shop>();
        }
        if (mShopsListDatas == null) {
            mShopsListDatas = new ArrayList<Shop>();
        } else {
            mShopsListDatas.clear();
        }
        if (mShopsListDatas_shangxing == null) {
            mShopsListDatas_shangxing = new ArrayList<>();
        } else {
            mShopsListDatas_shangxing.clear();
        }
        if (mShopsListDatas_order == null) {
            mShopsListDatas_order = new ArrayList<>();
        } else {
            mShopsListDatas_order.clear();
        }
        if (mShopsListDatas_express == null) {
            mShopsListDatas_express = new ArrayList<>();
        } else {
            mShopsListDatas_express.clear();
        }
        for (Shop shop : mAllShops) {
            mShopsListDatas.add(shop);
            if (shop.getHava_sale().equals("1")) {
                mShopsListDatas_order.add(shop);
            }
            if (shop.getHava_supply().equals("1")) {
                mShopsListDatas_shangxing.add(shop);
            }
            if (shop.getHave_express().equals("1")) {
                mShopsListDatas_express.add(shop);
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addShop:
                Intent newShopIntent = new Intent(context, ShopCreatOrEditActivity.class);
                newShopIntent.putExtra("type", ShopCreatOrEditActivity.TYPE_CREAT);
                startActivityForResult(newShopIntent, REQUEST_CODE_NEW_SHOP);
                break;
            default:
                break;
        }
    }

    /**
     * 按距离排序并刷新列表
     */
    private void sortByRange() {
        // Only the full list is sorted, so the filtered lists keep their order. isRef is cleared
        // afterwards, which re-enables item clicks.
        Collections.sort(mShopsListDatas, new ShopRangeCompare());
        if (mShopListAdapter != null) {
            mShopListAdapter.notifyDataSetChanged();
        }
        isRef = false;
    }

    /**
     * 关闭界面
     */
    private void close() {
        // The caller receives RESULT_OK before this screen closes; the back key also goes through
        // here.
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NEW_SHOP:
                    if (data != null) {
                        Shop newShop = data.getParcelableExtra("shop");

                        if (newShop != null) {
                            if (curLatLng != null) {
                                newShop.setRange((int) AMapUtils.calculateLineDistance(curLatLng, new LatLng(newShop.getLatitude(), newShop.getLongitude())));
                            }

                            initCheckValue();
                            mShopListView.setRefreshing(REQUEST_CODE_NEW_SHOP);
                        }
                    }
                    break;
                case REQUEST_CODE_SHOP_DETAIL:
                    isRef = true;
                    sortByRange();
                    break;
                case REQUEST_CODE_SHOP_SCREEN:
                    initCheckValue();
                    sortByRange();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Fills item_shoplist rows with each shop's name and address. The type text and the divider
     * view are hidden on every bind, and newLog is shown only when getLog() is 0.
     */
    class ShopListAdatper extends BaseListAdapter<ShopListAdatper.ViewHolder> {

        ShopListAdatper(Context context, List<Shop> datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_shoplist;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, final int position) {
            // datas is cast to Shop, so the adapter must only be given Shop lists, as every
            // constructor call here does.
            Shop shop = (Shop) datas.get(position);
            holder.mShopNameView.setText(shop.getName());
            holder.mShopAddrView.setText(shop.getAddress());
            holder.mShopTypeView.setText(shop.getTypeName());
            holder.mShopTypeView.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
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

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.shopNameView)
            TextView mShopNameView;
            @InjectView(R.id.shopAddrView)
            TextView mShopAddrView;
            @InjectView(R.id.shopTypeView)
            TextView mShopTypeView;
            @InjectView(R.id.shopNotToView)
            TextView mShopNotToView;
            @InjectView(R.id.shopRangeView)
            TextView mShopRangeView;
            @InjectView(R.id.view)
            View view;
            @InjectView(R.id.newLog)
            TextView newLog;

            ViewHolder(View view) {
                super(view);
            }
        }
    }

}
