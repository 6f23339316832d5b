/*
 * Lists every shop from the local database in a pull-to-refresh list for a boss account. Each pull
 * starts a network location request, and the fix sets each shop's straight-line distance from the
 * device. mShopsListDatas is the list handed to the adapter: initCheckValue refills it and
 * refreshFinish writes ranges into its Shop objects. isRef marks a refresh in progress, and item
 * taps are refused while it is set. Results from the create-shop and screening screens reload the
 * list and recompute distances from SDApp.ll.
 */
package com.belraro.zdb.view.boss.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.view.sale.activity.ShopCreatOrEditActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BossShopListActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Read from the intent extra "type" and defaults to 0; -1 makes Home finish without setting a
	 * result.
	 */
	int type;
	Staff curStaff;
	@InjectView(R.id.header) HeaderView headerView;
	@InjectView(R.id.wrap) LinearLayout wrap;
	@InjectView(R.id.addShop) Button mAddShop;
	@InjectView(R.id.common_refresh_list) PullToRefreshListView mShopListView;
	@InjectView(R.id.gpsType) TextView mGpsType;

	private ArrayList<Shop> mShopsListDatas;

	private ShopListAdatper mShopListAdapter;

	/**
	 * Matched in onActivityResult, whose switch has no case for REQUEST_CODE_SHOP_DETAIL.
	 */
	static final int REQUEST_CODE_NEW_SHOP = 1;
	static final int REQUEST_CODE_SHOP_DETAIL = 2;
	static final int REQUEST_CODE_SHOP_SCREEN = 3;
	/**
	 * Set when a refresh or a result reload starts; cleared by refreshFinish() or by a non-null
	 * location fix.
	 */
	boolean isRef;
	private AMapLocationUtil netLocationUtil;
	/**
	 * Passes the fix to refreshFinish, then stops the utility, so each pull yields one fix.
	 */
	AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {
		
		@Override
		public void onReciveLocation(AMapLocation aMapLocation) {
			refreshFinish(aMapLocation);
			netLocationUtil.stop();
		}
	};
	
	private AMapLocationUtil gpsLocationUtil;
	AMapLocationUtil.LocationListener gpsLocationListener = new AMapLocationUtil.LocationListener() {

		@Override
		public void onReciveLocation(AMapLocation aMapLocation) {
			refreshFinish(aMapLocation);
			gpsLocationUtil.stop();
		}
	};
	/**
	 * Last received fix; null until refreshFinish(AMapLocation) gets a non-null location.
	 */
	private LatLng curLatLng;
	ArrayList<Staff> staffs;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_shop_list;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		type = 0;
		type = getIntent().getIntExtra("type", type);
		mAddShop.setVisibility(View.GONE);
		mAddShop.setOnClickListener(this);
		// Both utilities exist before initList, whose refresh listener starts netLocationUtil.
		netLocationUtil = new AMapLocationUtil(this, netLocationListener);
		gpsLocationUtil = new AMapLocationUtil(this, gpsLocationListener);
		initList();
		wrap.setVisibility(View.GONE);
	}

	protected void initList() {
		staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
		Staff staff = new Staff();
		staff.setId("-1");
		staff.setName("不限");
		// A placeholder staff with id "-1" is inserted at index 0 and becomes curStaff.
		staffs.add(0, staff);
		curStaff = staffs.get(0);
		L.d("curStaff.getName()---" + ">" + curStaff.getName());
		// Must run before the adapter is built, because the adapter receives mShopsListDatas and
		// initCheckValue creates it on the first call.
		initCheckValue();
		mShopListAdapter = new ShopListAdatper(this, mShopsListDatas);
		mShopListView.getRefreshableView().setAdapter(mShopListAdapter);

		mShopListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh(int mode) {
				// isRef stays true until the listener delivers a non-null location.
				isRef = true;
				netLocationUtil.start();
			}
		});

		mShopListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent detailIntent = new Intent(context, BossShopDetailActivity.class);
				// The list counts header views in position, so with one header, tapping position 3
				// opens index 2. The intent is built even when the tap is refused.
				detailIntent.putExtra("shop", (Parcelable) mShopsListDatas.get(position - mShopListView.getRefreshableView().getHeaderViewsCount()));
				if (!isRef) {
					startActivityForResult(detailIntent, REQUEST_CODE_SHOP_DETAIL);
				} else {
					showToast("努力加载中，请稍后...");
				}
			}

		});
	}
	@Override
	public void onPause() {
		super.onPause();
		// GPS updates stop on pause; network location stops only in onDestroy.
		gpsLocationUtil.stop();
	}

	@Override
	protected void onDestroy() {
		netLocationUtil.stop();
		super.onDestroy();
	}
	/**
	 * 初始化选中的值
	 */
	private void initCheckValue() {
		ArrayList<Shop> mAllShops;
		mAllShops = DBHelper.getShopListAll();
		// A null result from the database becomes an empty list.
		if (mAllShops == null) {
			mAllShops = new ArrayList<Shop>();
		}
		// Later calls clear and refill the same ArrayList object instead of replacing it.
		if (mShopsListDatas == null) {
			mShopsListDatas = new ArrayList<Shop>();
		} else {
			mShopsListDatas.clear();
		}

		mShopsListDatas.addAll(mAllShops);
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
	 * Ends the pull animation whether or not a location arrived. A null location leaves isRef
	 * true, which blocks item taps until a later fix.
	 */
	private void refreshFinish(AMapLocation aMapLocation) {
		mShopListView.onRefreshComplete();
		if (aMapLocation != null) {
			curLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
			SDApp.ll = curLatLng;
			// Only an error-free fix (code 0) is saved as JSON under "last_location", but SDApp.ll
			// is updated either way.
			if (aMapLocation.getErrorCode() == 0) PreferenceHelper.put(context, "zdb.pre", "last_location", JsonUtil.toJson(curLatLng));
			LatLng center;
			for (Shop shop : mShopsListDatas) {
				center = new LatLng(shop.getLatitude(), shop.getLongitude());
				// The distance is cast to int, dropping the fraction: 1234.7 becomes 1234.
				shop.setRange((int) AMapUtils.calculateLineDistance(curLatLng, center));
			}
			isRef = false;
		}
	}

	/**
	 * Reuses SDApp.ll instead of a new fix, saves it unconditionally, and shows the
	 * network-location hint in mGpsType.
	 */
	private void refreshFinish() {
		mShopListView.onRefreshComplete();

		PreferenceHelper.put(context, "zdb.pre", "last_location", JsonUtil.toJson(SDApp.ll));
		LatLng center;
		for (Shop shop : mShopsListDatas) {
			center = new LatLng(shop.getLatitude(), shop.getLongitude());
			shop.setRange((int) AMapUtils.calculateLineDistance(SDApp.ll, center));
		}
		mGpsType.setVisibility(View.VISIBLE);
		mGpsType.setText("已网络定位! 开启Gps或多刷几次更准");
		isRef = false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		boolean ret;
		switch (id) {
		case android.R.id.home:
			// When type is -1, Home finishes without a result; otherwise close() returns
			// RESULT_OK.
			if (type == -1) {
				finish();
			}else  close();
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	private void close() {
		this.setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed() {
		close();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed child screens leave the list unchanged.
		if (resultCode != Activity.RESULT_OK)
			return;
		Shop tmpShop;
		switch (requestCode) {
		case REQUEST_CODE_NEW_SHOP:
			if (data == null)
				return;
			tmpShop = (Shop) data.getParcelableExtra("shop");
			if (tmpShop == null)
				return;

			LatLng center = new LatLng(tmpShop.getLatitude(), tmpShop.getLongitude());
			// The whole list is then reloaded, and refreshFinish() recomputes every range from
			// SDApp.ll.
			tmpShop.setRange((int) AMapUtils.calculateLineDistance(curLatLng, center));
			initCheckValue();
			// Set and then cleared within the same call, since refreshFinish() resets it.
			isRef = true;
			refreshFinish();
			break;
		case REQUEST_CODE_SHOP_SCREEN:
			initCheckValue();
			isRef = true;
			refreshFinish();
			break;
		default:
			break;
		}
	}
	/**
	 * Binds rows from the list passed in. Range and not-to views are hidden, so computed distances
	 * are not shown here.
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
		public void onBindViewHolder(ViewHolder holder, View convertView, int position) {
			Shop shop = (Shop) datas.get(position);
			holder.mShopNameView.setText(shop.getName());
			holder.mShopAddrView.setText(shop.getAddress());
			holder.mShopTypeView.setText(shop.getTypeName());


			holder.mShopRangeView.setVisibility(View.GONE);
			holder.mShopNotToView.setVisibility(View.GONE);
			// The newLog badge is shown only when the shop's log value is 0.
			if(shop.getLog() == 0){
				holder.newLog.setVisibility(View.VISIBLE);
			}else{
				holder.newLog.setVisibility(View.GONE);
			}
		}
		@Override
		public ViewHolder onCreatViewHolder(View view) {
			return new ViewHolder(view);
		}
		
		/**
		 * Its fields are filled by the matching ViewHolder injector.
		 */
		class ViewHolder extends BaseListAdapter.ViewHolder {
			@InjectView(R.id.newLog) TextView newLog;
			@InjectView(R.id.shopNameView) TextView mShopNameView;
			@InjectView(R.id.shopAddrView) TextView mShopAddrView;
			@InjectView(R.id.shopTypeView) TextView mShopTypeView;
			@InjectView(R.id.shopRangeView) TextView mShopRangeView;
			@InjectView(R.id.shopNotToView) TextView mShopNotToView;
			
			ViewHolder(View view) {
				super(view);
			}
			
		}
	}
}
