/*
 * Shows the user's shops, loaded from the local database, with each row's straight-line distance
 * from the current position. On start, getShopList fills the list, and distances come at once from
 * the cached SDApp.ll if it is set. A location request also runs, and its reply recomputes them
 * through refreshFinish(AMapLocation); pulling down requests the location again. Typing filters
 * shops by name through the database, and emptying the box restores the list kept in mAllShops.
 * mShopsListDatas is read by the adapter, the distance updates, row taps and the map button, so
 * whatever list it points to is what gets shown, measured and opened.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopInfo;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.view.sale.fragment.ShopListInMapActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShopListYuActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * onActivityResult acts only on NEW_SHOP and SHOP_SCREEN; a SHOP_DETAIL result passes the
	 * RESULT_OK check and then does nothing.
	 */
	static final int REQUEST_CODE_NEW_SHOP = 1;
	static final int REQUEST_CODE_SHOP_DETAIL = 2;
	static final int REQUEST_CODE_SHOP_SCREEN = 3;

	@InjectView(R.id.common_refresh_list)
	PullToRefreshListView mShopListView;

	@InjectView(R.id.addShop)
	Button mAddShop;

	@InjectView(R.id.gpsType)
	TextView mGpsType;

	/**
	 * Set true when a location refresh or search begins, and false once either refreshFinish has
	 * recomputed distances.
	 */
	boolean isRef;

	/**
	 * Holds the last location reply and stays null until one arrives; new-shop results only get a
	 * distance once it is set.
	 */
	private LatLng curLatLng;

	private AMapLocationUtil netLocationUtil;

	private ShopListAdatper mShopListAdapter;

	/**
	 * mShopsListDatas is the list currently shown and measured. Searching replaces it with a new
	 * list, while mAllShops keeps the last full load so an emptied search box can bring it back.
	 */
	private ArrayList<ShopInfo> mShopsListDatas;
	private ArrayList<ShopInfo> mAllShops;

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

	private boolean isSearch = false;
	/**
	 * Passed to DBHelper.getShopById. It is read from the launching intent only for roles other
	 * than 23, so for role 23 it stays null.
	 */
	private String ids;

	/**
	 * The current date as yyyy-MM-dd, set once in initView.
	 */
	String today;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_shop_list;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		headerView.getLeftImageView().setImageResource(R.drawable.azzdy_10);
		headerView.getLeftTextView().setText("返回");
		headerView.getLeftTextView().setTextColor(
				getResources().getColor(R.color.cpb_blue));
		// The header's back text calls finish() directly, so unlike the back key it sets no
		// RESULT_OK.
		headerView.getLeftTextView().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		headerView.getRightPic().setImageResource(R.drawable.positionyu);
		headerView.getRightPic().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Copies every shown ShopInfo into a Shop so the map screen gets a
						// parcelable list. Latitude comes from getDimension and the id from
						// getCust_id; with nothing loaded, only a toast is shown.
						if (mShopsListDatas != null && mShopsListDatas.size() > 0) {
							ArrayList<Shop> shops = new ArrayList<Shop>();
							Shop shop;
							for (int i = 0; i < mShopsListDatas.size(); i++) {
								shop = new Shop();
								shop.setAddress(mShopsListDatas.get(i)
										.getAddress());
								shop.setLongitude(mShopsListDatas.get(i)
										.getLongitude());
								shop.setLatitude(mShopsListDatas.get(i)
										.getDimension());
								shop.setBoss(mShopsListDatas.get(i).getContact());
								shop.setName(mShopsListDatas.get(i)
										.getCust_name());
								shop.setId(mShopsListDatas.get(i).getCust_id());
								shop.setTel(mShopsListDatas.get(i)
										.getTelephone());
								shop.setNotTo(mShopsListDatas.get(i).getNotTo());
								shop.setSignTime(mShopsListDatas.get(i)
										.getSignTime());
								shop.setCt_id(mShopsListDatas.get(i).getCt_id());
								shops.add(shop);
							}
							Intent listIntent = new Intent(context,
									ShopListInMapActivity.class);
							listIntent.putParcelableArrayListExtra("shop", shops);
							startActivity(listIntent);
						} else {
							showToast("店铺列表没有店铺");
						}
					}
				});
		mAddShop.setOnClickListener(this);

		// Role 23 gets no add button and no ids filter. Other roles read ids from the intent here,
		// before initList loads the list.
		if (SDApp.getUser_2().getRole() == 23) {
			mAddShop.setVisibility(View.GONE);
		} else {
			ids = getIntent().getStringExtra("ids");
		}

		// Must be created before initList, which starts it; its replies go to netLocationListener.
		netLocationUtil = new AMapLocationUtil(this, netLocationListener);

		mShopsListDatas = new ArrayList<ShopInfo>();
		mAllShops = new ArrayList<ShopInfo>();
		// The adapter must exist before initList, because getShopList hands it the loaded data.
		mShopListAdapter = new ShopListAdatper(context, mShopsListDatas);
		mShopListView.getRefreshableView().setAdapter(mShopListAdapter);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		today = df.format(new Date());
		initList();
		etSearch.clearFocus();
		etSearch.addTextChangedListener(watcher);
	}

	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any non-empty text runs a database search on every change. An empty box puts back
			// the full list, then recomputes distances from the cached position, or marks the list
			// as refreshing when there is none.
			if (etSearch.getText().toString().length() > 0) {
				searchShop();
				ivClear.setVisibility(View.VISIBLE);
			} else {
				ivClear.setVisibility(View.INVISIBLE);
				mShopsListDatas.clear();
				mShopsListDatas.addAll(mAllShops);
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

	@OnClick(R.id.iv_clear)
	void clear() {
		// Setting empty text fires afterTextChanged, which restores the full list, so clearing
		// needs no separate reset.
		etSearch.setText("");
	}

	@OnClick(R.id.iv_search)
	void search() {
		// An empty box makes searchShop show a toast and return without searching.
		searchShop();
	}

	/**
	 * Filters shops by the typed name, using the same split by role as getShopList. An empty
	 * result also empties the adapter, so no rows of the previous list stay on screen.
	 */
	private void searchShop() {
		if (etSearch.getText().toString().length() == 0) {
			showToast("关键字不能为空");
			return;
		}
		isRef = true;

		if (SDApp.getUser_2().getRole() == 23) {
			mShopsListDatas = DBHelper.getShopByName(SDApp.getCompanyId(),
					etSearch.getText().toString());
		} else {
			mShopsListDatas = DBHelper.getShopByName(SDApp.getUser_2()
					.getDepotId(), etSearch.getText().toString());
		}

		if (mShopsListDatas.size() == 0) {
			mShopListAdapter.setData(mShopsListDatas);
			showToast("没有该店铺");
		} else {
			mShopListAdapter.setData(mShopsListDatas);
		}
		// Hides the base activity's progress bar, then gives the new results distances from the
		// cached position when one exists.
		mProgressBar.setVisibility(View.GONE);
		if (SDApp.ll != null) {
			refreshFinish();
		} else {
			mShopListView.setRefreshing(true);
			initlacation();
		}
		isSearch = true;
	}

	/**
	 * Loads the list, starts one location request, and labels the pull gesture as a location
	 * refresh. A pull recomputes distances only; the data itself is reloaded only by getShopList.
	 */
	protected void initList() {
		getShopList();
		netLocationUtil.start();
		mShopListView.setRefreshingLabel("正在定位");
		mShopListView.setReleaseLabel("释放定位");
		mShopListView.setPullLabel("下拉定位");

		mShopListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
					@Override
					public void onRefresh(int mode) {
						switch (mode) {
						// Only pull-down is handled. It restarts the location request, and the
						// listener applies the reply and stops the request again.
						case PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH:
							isRef = true;
							netLocationUtil.start();
							break;

						default:
							break;
						}
					}
				});

		mShopListView.getRefreshableView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView,
							View view, int i, long l) {
						// Position i indexes mShopsListDatas directly, so the detail screen gets
						// the shop from whichever list is currently shown, converted the same way
						// as for the map.
						Intent detailIntent = new Intent(context,
								ShopDetailYuActivity.class);
						Shop shop = new Shop();
						shop.setAddress(mShopsListDatas.get(i).getAddress());
						shop.setLongitude(mShopsListDatas.get(i)
								.getLongitude());
						shop.setLatitude(mShopsListDatas.get(i).getDimension());
						shop.setBoss(mShopsListDatas.get(i).getContact());
						shop.setName(mShopsListDatas.get(i).getCust_name());
						shop.setId(mShopsListDatas.get(i).getCust_id());
						shop.setTel(mShopsListDatas.get(i).getTelephone());
						shop.setNotTo(mShopsListDatas.get(i).getNotTo());
						shop.setSignTime(mShopsListDatas.get(i).getSignTime());
						shop.setCt_id(mShopsListDatas.get(i).getCt_id());

						detailIntent.putExtra("shop", shop);
						startActivityForResult(detailIntent,
								REQUEST_CODE_SHOP_DETAIL);
					}
				});

		// A position cached in SDApp.ll gives distances right away; otherwise the list shows as
		// refreshing until the location reply arrives.
		if (SDApp.ll != null) {
			refreshFinish();
		} else {
			mShopListView.setRefreshing(true);
			initlacation();
		}
	}

	/**
	 * Only sets isRef; it starts no location request itself.
	 */
	private void initlacation() {
		isRef = true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Role 23 loads every shop of the company, and other roles load the depot's shops filtered by
	 * ids.
	 */
	private void getShopList() {
		if (SDApp.getUser_2().getRole() == 23) {
			mShopsListDatas = DBHelper.getShopByCompanyId(SDApp.getCompanyId());
		} else {
			mShopsListDatas = DBHelper.getShopById(SDApp.getUser_2()
					.getDepotId(), ids);
		}
		// mAllShops is pointed at the same list object, not a copy.
		mAllShops = mShopsListDatas;
		mShopListAdapter.setData(mShopsListDatas);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops location updates before the activity goes away.
		netLocationUtil.stop();
		super.onDestroy();
	}

	private void refreshFinish(AMapLocation aMapLocation) {

		// The pull animation ends first, even for a null reply, so the list does not stay in its
		// refreshing state.
		mShopListView.onRefreshComplete();
		if (aMapLocation == null) {
			return;
		}

		curLatLng = new LatLng(aMapLocation.getLatitude(),
				aMapLocation.getLongitude());
		// The position goes to SDApp.ll whatever the error code is, but is saved to preferences
		// only when the code is 0.
		SDApp.ll = curLatLng;
		if (aMapLocation.getErrorCode() == 0) {
			PreferenceHelper.put(context, "zdb.pre",
					"last_location",
					JsonUtil.toJson(curLatLng));
		}
		for (ShopInfo shop : mShopsListDatas) {
			// Distance is in metres and truncated to int, so 1234.9 m is stored as 1234.
			shop.setRange((int) AMapUtils.calculateLineDistance(curLatLng,
					new LatLng(shop.getDimension(), shop.getLongitude())));
		}

		mGpsType.setVisibility(View.VISIBLE);
		// The hint text differs for the gps provider versus any other provider.
		if (aMapLocation.getProvider().equals("gps")) {
			mGpsType.setText("已定位! 感觉不准请多刷几次");
		} else {
			mGpsType.setText("已定位! 开启Gps或多刷几次更准");
		}
		isRef = false;
		// Redraws the rows with their new distances; the list contents themselves are unchanged.
		mShopListAdapter.notifyDataSetChanged();
	}

	/**
	 * Does the same distance update from the cached SDApp.ll without a new reply, and always shows
	 * the non-GPS hint. Every caller in this class checks that SDApp.ll is not null first.
	 */
	private void refreshFinish() {

		mShopListView.onRefreshComplete();
		PreferenceHelper.put(context, "zdb.pre",
				"last_location",
				JsonUtil.toJson(SDApp.ll));
		for (ShopInfo shop : mShopsListDatas) {
			shop.setRange((int) AMapUtils.calculateLineDistance(SDApp.ll,
					new LatLng(shop.getDimension(), shop.getLongitude())));
		}
		mGpsType.setVisibility(View.VISIBLE);
		mGpsType.setText("已定位! 开启Gps或多刷几次更准");
		isRef = false;
		mShopListAdapter.notifyDataSetChanged();
	}

	AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {
		@Override
		public void onReciveLocation(AMapLocation aMapLocation) {

			// Stops the utility right after applying the reply, so a later update needs a new
			// start() from a pull-down.
			refreshFinish(aMapLocation);
			netLocationUtil.stop();
		}
	};

	/**
	 * This subclass supplies the item_shoplist row layout and the holder, and rows read from the
	 * base class's datas.
	 */
	class ShopListAdatper extends BaseListAdapter<ShopListAdatper.ViewHolder> {

		ShopListAdatper(Context context, List<ShopInfo> data) {
			super(context, data);
		}

		class ViewHolder extends BaseListAdapter.ViewHolder {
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
			@InjectView(R.id.newLog)
			TextView newLog;

			ViewHolder(View view) {
				super(view);
			}
		}

		@Override
		public int getConvertViewLayoutResourceId() {
			return R.layout.item_shoplist;
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, View convertview,
				int position) {
			ShopInfo shop = (ShopInfo) datas.get(position);
			holder.mShopNameView.setText(shop.getCust_name());
			holder.mShopAddrView.setText(shop.getAddress());
			// Only name, address and distance are shown. Type, not-to, open icon and new-log views
			// are hidden on every bind, so recycled rows never show them.
			holder.mShopTypeView.setVisibility(View.GONE);
			holder.mShopNotToView.setVisibility(View.GONE);
			holder.iv_open.setVisibility(View.GONE);
			// Below 1000 the distance prints as whole metres, otherwise as float kilometres: 999
			// gives 999米 and 1500 gives 1.5公里.
			if (shop.getRange() < 1000) {
				holder.mShopRangeView.setText(shop.getRange() + "米");

			} else {
				holder.mShopRangeView.setText(shop.getRange() / 1000f + "公里");
			}
			holder.newLog.setVisibility(View.GONE);
		}

		@Override
		public ViewHolder onCreatViewHolder(View view) {
			return new ViewHolder(view);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addShop:
			Intent newShopIntent = new Intent(context,
					ShopCreatOrEditYuActivity.class);
			// Opens the create screen with user 2; its OK result comes back under
			// REQUEST_CODE_NEW_SHOP.
			newShopIntent.putExtra("type", ShopCreatOrEditYuActivity.TYPE_CREAT);
			newShopIntent.putExtra("user", 2);
			startActivityForResult(newShopIntent, REQUEST_CODE_NEW_SHOP);
			break;
		}
	}

	private void close() {
		// Leaving with the back key always reports RESULT_OK to the caller.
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
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CODE_NEW_SHOP:
			if (data != null) {
				Shop newShop = data.getParcelableExtra("shop");
				// A distance is computed only when a shop came back and a location reply has set
				// curLatLng; the cached SDApp.ll is not used here.
				if (newShop != null && curLatLng != null) {
					newShop.setRange((int) AMapUtils
							.calculateLineDistance(curLatLng, new LatLng(
									newShop.getLatitude(), newShop
											.getLongitude())));
				}
			}
			break;
		case REQUEST_CODE_SHOP_SCREEN:
			// Reloads from the database, which also points mAllShops at the new load.
			getShopList();
			break;
		}
	}
}
