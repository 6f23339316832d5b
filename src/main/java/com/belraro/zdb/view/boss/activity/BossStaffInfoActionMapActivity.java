/*
 * Shows one staff member's visit route for one day on a map. The day and staff come from the
 * starting intent and are sent through NetApi. The returned action points are resolved to shops in
 * the local database on a background task. The UI thread then draws a dotted polyline through the
 * shop positions and one marker per shop, and fits the camera to them. Tapping a marker opens a
 * popup card whose arrows cycle through the shops in visit order. Picking another day or staff
 * reloads the route, and leaving returns the chosen staff and day to the caller.
 */
package com.belraro.zdb.view.boss.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.google.gson.reflect.TypeToken;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.boss.BossActionPoint;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.core.SimpleTask;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapActivity;
import com.belraro.zdb.map.LocationInfo;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.IntentUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.dialog.StaffChoiceDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class BossStaffInfoActionMapActivity extends AMapActivity {

	@InjectView(R.id.timeView)
	TextView mTimeView;
	@InjectView(R.id.staffView)
	TextView mStaffView;
	
	/**
	 * Kept in visit order; feeds both the polyline and the camera bounds, and is replaced
	 * wholesale by each refreshMap.
	 */
	private ArrayList<LatLng> points;//所有点的坐标
	ArrayList<BossActionPoint> actions;
	/**
	 * Loaded once in initView and handed to the staff choice dialog.
	 */
	ArrayList<Staff> staffs;
	/**
	 * Set from the intent, replaced by the choice dialog, and returned to the caller on exit.
	 */
	Staff curStaff;
	/**
	 * Only year, month and date are changed by the picker, so the time of day from the incoming
	 * millis is kept.
	 */
	Calendar calendar;
	
	ShopInfoHolder shopInfoHolder;
	PopupWindow popShop;
	View popShopView;
	/**
	 * Indexes both shopListData and shopListMarkers, and must be below their size whenever the
	 * popup is shown.
	 */
	int focusShopIndex;///当前浏览的商店
	

	/**
	 * Same order and size as shopListData, so an index found in one addresses the other.
	 */
	private ArrayList<Marker> shopListMarkers;//经过的门店点Markers
	private ArrayList<Shop>shopListData;//经过的门店数据
	
	@Override
	protected int getLayoutResId() {
		
		return R.layout.boss_activity_staff_info_action_map;
	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		mProgressBar.setVisibility(View.VISIBLE);
		initActionBar("行动轨迹");
		calendar=Calendar.getInstance();
		// Uses the "time" extra when given, otherwise the current moment.
		calendar.setTimeInMillis(getIntent().getLongExtra("time", calendar.getTimeInMillis()));
		mTimeView.setText(TimeUtils.getTime(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd")));
		staffs=DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
		// The next line dereferences curStaff, so the starting intent must carry a "staff" extra.
		curStaff=getIntent().getParcelableExtra("staff");
		mStaffView.setText(curStaff.getName());
		
		shopListData=new ArrayList<Shop>();
		shopListMarkers=new ArrayList<Marker>();
		points = new ArrayList<LatLng>();
		// The activity itself handles marker taps in onMarkerClick.
		aMap.setOnMarkerClickListener(this);
		
		// The progress bar shown above is hidden by this request's onFinish.
		getStaffActionData();
	}

	/**
	 * Action points with no matching local shop are skipped, so the route can be shorter than the
	 * action list. For example, 5 actions with one unknown shop id give 4 markers and a 4-vertex
	 * line.
	 */
	private void refreshMap(final ArrayList<BossActionPoint> actions){
		SimpleTask<Void> simpleTask = new SimpleTask<Void>() {
			private final ArrayList<Shop> newShops = new ArrayList<Shop>();
			private final ArrayList<LatLng> newPoints = new ArrayList<LatLng>();
			@Override
			protected Void doInBackground() {
				// Results are collected into this task's own lists off the UI thread and copied
				// into the shared lists only in onPostExecute.
				
				for (BossActionPoint bossActionPoint : actions) {
					Shop shop=DBHelper.getShopById(bossActionPoint.getShopId());
					if(shop!=null){
						newShops.add(shop);
						newPoints.add(new LatLng(shop.getLatitude(), shop.getLongitude()));
					}
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				// Clears everything, including old markers, before redrawing.
				if (popShop != null && popShop.isShowing()) {
					// The popup reads shopListData by focusShopIndex, which may be out of range
					// for the new list, so it is closed first.
					popShop.dismiss();
				}
				shopListData.clear();
				shopListData.addAll(newShops);
				shopListMarkers.clear();
				points.clear();
				points.addAll(newPoints);
				// Removes the previous polyline and markers from the map; shopListMarkers was
				// emptied above to match.
				aMap.clear();
				// Drawn once over all points: 3 wide, dotted, geodesic, in a fixed red.
				aMap.addPolyline((new PolylineOptions()).addAll(points).width(3).setDottedLine(true).geodesic(true).color(Color.argb(255, 206, 92, 94)));
				for (Shop shop : shopListData) {
					MarkerOptions options = new MarkerOptions();
					options.position(new LatLng(shop.getLatitude(), shop.getLongitude()));
					options.title(shop.getName()).snippet(shop.getTel());
					options.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_blue));
					shopListMarkers.add(aMap.addMarker(options));
				}
				// With no shops the camera is left where it is.
				if(points.size()>0){
					LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
					for (LatLng point : points) {
						boundsBuilder.include(point);
					}
					LatLngBounds latLngBounds = boundsBuilder.build();
					// The 10 is padding around the bounds, so edge markers are not flush with the
					// map border.
					aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds,10));
				}
			}
		};
		simpleTask.execute();
	}
	
	protected void getStaffActionData() {
		// The query uses the company id, the calendar day formatted as yyyy-MM-dd, and the current
		// staff's id.
		NetApi.getStaffAction(context, SDApp.getCompanyId(), TimeUtils.getTime(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd")), curStaff.getId(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				ArrayList<BossActionPoint>rows=new ArrayList<BossActionPoint>();
				// The empty list created above is replaced by the parse result; a null result
				// leaves the map untouched.
				rows=JsonUtil.fromJson(responseInfo.result, new TypeToken<ArrayList<BossActionPoint>>() {});
				if(rows!=null){
					if(rows.size() > 0){
						refreshMap(rows);
						
					}else {
						// An empty result still goes through refreshMap so the previously drawn
						// route is wiped before the toast.
						refreshMap(rows);
						showToast("暂无数据");
					}
				}
			}
			@Override
			public void onFinish() {
				mProgressBar.setVisibility(View.GONE);
			}
			@Override
			public void onFailure(HttpException error) {
				// On failure the map keeps whatever route was last drawn.
				showToast(error.errorMsg);
			}
		});
	}
	
	@OnClick(R.id.timeChoice)
	public void selectTime(){
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Compared before the set calls below, since afterwards the fields would always
				// match.
				boolean changed = calendar.get(Calendar.YEAR) != year || calendar.get(Calendar.MONTH) != monthOfYear || calendar.get(Calendar.DATE) != dayOfMonth;
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, monthOfYear);
				calendar.set(Calendar.DATE, dayOfMonth);
				mTimeView.setText(TimeUtils.getTime(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd")));
				// Reloads only when the day actually changes; this skips a second callback for the
				// same pick.
				if(changed){
					getStaffActionData();
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		// The picker opens on the currently shown day.
		datePickerDialog.show();
	}
	
	@OnClick(R.id.staffChoice)
	public void selectStaff(){
		// Choosing a staff replaces curStaff, updates the label and reloads; Cancel changes
		// nothing.
		StaffChoiceDialog dialog = new StaffChoiceDialog(context,staffs,curStaff,new StaffChoiceDialog.OnChoiceStaffListener() {
			@Override
			public void OnChoiceStaff(Staff staff) {
				curStaff=staff;
				mStaffView.setText(curStaff.getName());
				// Reloads even if the same staff was chosen again.
				getStaffActionData();
			}
			@Override
			public void Cancel() {
			}
		});
		dialog.show();
	}
	
	
	/**
	 * Shows or refreshes the popup for focusShopIndex, then gives only the focused marker the
	 * focus icon and pans the camera to it. changeLatLng moves the center without changing zoom.
	 */
	private void changeFocusShop() {
		showShopPopInfo(true);
		for (int i = 0; i < shopListMarkers.size(); i++) {
			Marker shopMaker = shopListMarkers.get(i);
			if (focusShopIndex == i) {
				shopMaker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_blue_focus));
				aMap.animateCamera(CameraUpdateFactory.changeLatLng(shopMaker.getPosition()));
			} else {
				shopMaker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_blue));
			}
		}
	}
	
	private void showShopPopInfo(boolean isShow) {
		if (popShop == null) {
			// The popup and its holder are built lazily on first use and reused afterwards.
			creatShopPopInfo();
		}
		if (isShow) {
			Shop shop = shopListData.get(focusShopIndex);
			shopInfoHolder.shopNameView.setText(shop.getName());
			shopInfoHolder.shopAddrView.setText(shop.getAddress());
			shopInfoHolder.shopTelView.setText(shop.getBoss() + " " + shop.getTel());
			// Shown one-based: index 2 of 5 shops reads "3/5".
			shopInfoHolder.shopIndexView.setText((focusShopIndex + 1) + "/" + shopListData.size());
			// A 0 spec is UNSPECIFIED, so the view measures to its wanted size, which then sizes
			// the window.
			popShopView.measure(0, 0);
			popShop.setWidth(popShopView.getMeasuredWidth());
			popShop.setHeight(popShopView.getMeasuredHeight());
			if (popShop.isShowing()) {
				popShop.update();
			} else {
				// Centered on the map and raised by half its height plus 13 px; a 200 px tall card
				// gets a y offset of -113.
				popShop.showAtLocation(mapView, Gravity.CENTER, 0, 0 - popShopView.getMeasuredHeight() / 2 - 13);
			}
		} else {
			if (popShop.isShowing()) {
				popShop.dismiss();
			}
		}
	}

	private void creatShopPopInfo() {
		popShopView = LayoutInflater.from(context).inflate(R.layout.pop_shop_info, null);
		shopInfoHolder = new ShopInfoHolder(popShopView);
		popShop = new PopupWindow(context);
		// A non-null background together with outside touchability lets touches outside the card
		// dismiss it.
		popShop.setOutsideTouchable(true);
		popShop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popShop.setContentView(popShopView);
	}

	/**
	 * Inner class that reads and changes the activity's focusShopIndex and shopListData directly.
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
			// Injection must come first because initEvents sets listeners on the injected fields.
			ButterKnife.inject(this,view);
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
				// Wraps backwards: with 4 shops, index 0 goes to 3.
				if ((focusShopIndex - 1) >= 0) {
					focusShopIndex -= 1;
				} else {
					focusShopIndex = shopListData.size() - 1;
				}
				changeFocusShop();
				break;
			case R.id.shopNext:
				// Wraps forwards: with 4 shops, index 3 goes to 0.
				if ((focusShopIndex + 1) <= (shopListData.size() - 1)) {
					focusShopIndex += 1;
				} else {
					focusShopIndex = 0;
				}
				changeFocusShop();
				break;
			case R.id.shopDetail:
				Intent detailIntent = new Intent(context, BossShopDetailActivity.class);
				// The cast selects the Parcelable overload of putExtra.
				detailIntent.putExtra("shop", (Parcelable) shopListData.get(focusShopIndex));
				startActivity(detailIntent);
				break;
			case R.id.shopTelAction:
				// Dials the focused shop's phone number through IntentUtil.
				IntentUtil.showCall(context, shopListData.get(focusShopIndex).getTel());
				break;
			}

		}
	}

	@Override
	public void onBackPressed() {
		// Closes the popup before finishing so it does not outlive the screen. finish ends the
		// activity here, so the superclass back handling is not called.
		if (popShop != null && popShop.isShowing()) {
			popShop.dismiss();
		}
		Intent intent=new Intent();
		intent.putExtra("staff", curStaff);
		intent.putExtra("time", calendar.getTimeInMillis());
		// The caller always gets RESULT_OK with the last chosen staff and day, whether or not
		// anything changed.
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			// Same exit path as onBackPressed, so the up button also returns staff and day.
			if (popShop != null && popShop.isShowing()) {
				popShop.dismiss();
			}
			Intent intent=new Intent();
			intent.putExtra("staff", curStaff);
			intent.putExtra("time", calendar.getTimeInMillis());
			setResult(RESULT_OK, intent);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Left empty; this screen plots only stored shop positions.
	 */
	@Override
	public void onReciveLatLon(GeocodeAddress arg0) {
	}

	@Override
	public void onReciveLocationInfo(LocationInfo location) {
	}

	@Override
	public void onMapLoaded() {}

	static boolean isFirst=true;
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Only route markers are handled, and returning true consumes the tap. Any other marker
		// returns false and keeps the map's default handling.
		if (shopListMarkers.contains(marker)) {
			focusShopIndex=shopListMarkers.indexOf(marker);
			changeFocusShop();
			return true;
		}
		return false;
	}
	
	

    /**
     * Reverse-geocode results are ignored as well.
     */
    @Override
	public void onReciveAddress(RegeocodeAddress arg0) {
	}


}
