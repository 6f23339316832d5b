/*
 * Shows one shop's list of receivable orders for a month, lets the user filter it by customer
 * name, and opens a detail screen for a tapped row. initView reads the shop, time range and type
 * from the launching intent, attaches the search listener, then starts the request in getData. A
 * successful response fills datas, and initList wraps it in DataAdapter; filterData later hands
 * the adapter either datas itself or a filtered copy of it. Touches outside a focused text field
 * clear its focus and hide the keyboard. Sheqian is the parcelable row model that the JSON
 * response is parsed into.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.AppUtil;
import com.belraro.zdb.util.CharacterParser;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * boss 应收款界面
 */
public class BossSheqianActivity extends BaseActivity {

	@InjectView(R.id.searchBar)
	ClearEditText mSearchBar;
	@InjectView(R.id.list)
	ListView mList;
	@InjectView(R.id.boss_sheqian_tv_yujing)
	TextView yujing;
	int type;
	String shopId;
	String startTime;
	String endTime;
	/**
	 * Month key sent to the server, taken from the first seven characters of startTime.
	 */
	String time;
	DataAdapter adapter;
	/**
	 * Full unfiltered response list, and the source that every filter pass reads from.
	 */
	ArrayList<Sheqian> datas;
	CharacterParser characterParser;

	@Override
	protected int getLayoutResId() {
		return R.layout.boss_activity_sheqian;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The progress bar stays visible until the request's onFinish hides it, on success and on
		// failure alike.
		mProgressBar.setVisibility(View.VISIBLE);
		yujing.setVisibility(View.GONE);
		shopId = getIntent().getStringExtra("shopid");
		startTime = getIntent().getStringExtra("startTime");
		endTime = getIntent().getStringExtra("endTime");
		type = getIntent().getIntExtra("type", 0);
		// The listener is attached before any data exists, so filterData must ignore text typed
		// before the adapter is created.
		initSearchBar();
		getData();
	}

	public void getData() {
		// startTime must be non-null and at least seven characters long, or substring throws; a
		// value shaped like yyyy-MM-dd keeps its yyyy-MM prefix.
		time = startTime.substring(0, 7);
		NetApi.getBossCWqianKuanList(context, shopId, time,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Replaces datas with the parsed list, which the search filter then works
						// from.
						datas = JsonUtil.fromJson(responseInfo.result,
								new TypeToken<ArrayList<Sheqian>>() {
								});
						// With a null result nothing is shown and no message appears; with an
						// empty list only a toast appears, and because adapter stays null the
						// search bar does nothing.
						if (datas != null) {
							if (datas.size() > 0) {
								initList(datas);
							} else {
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
						showToast(error.errorMsg);
					}
				});
	}

	protected void initList(final ArrayList<Sheqian> data) {
		adapter = new DataAdapter(context, data);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the row through the adapter instead of the captured data list, so the
				// position refers to whatever list filterData last set.
				Sheqian sheqian = (Sheqian) adapter.getItem(position);
				Intent intent = new Intent(context,
						BossSheqianDetailActivity.class);
				// Passes the order's fields as separate extras under these keys rather than
				// passing the parcelable object.
				intent.putExtra("id", sheqian.getOrder_id());
				intent.putExtra("shop", sheqian.getCust_name());
				intent.putExtra("time", sheqian.getCreate_time());
				intent.putExtra("qiank", sheqian.getQiankuan());
				intent.putExtra("total", sheqian.getOrder_total_money());
				intent.putExtra("real", sheqian.getOrder_real_money());
				startActivity(intent);
			}
		});
	}

	protected void initSearchBar() {
		// Created before the listener so filterData can call getSelling on the first keystroke.
		characterParser = new CharacterParser();
		mSearchBar.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Runs a full filter pass on every text change, including deletions back to empty.
				filterData(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * A row matches when its customer name contains the text, or when
	 * characterParser.getSelling(name) starts with the text; both checks are case-sensitive. Rows
	 * with a null name never match, and empty text restores the whole list by passing datas
	 * itself.
	 */
	private void filterData(String filterStr) {
		// nothing to filter until the list has been loaded
		if (adapter == null) {
			return;
		}
		ArrayList<Sheqian> filterDateList = new ArrayList<Sheqian>();
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = datas;
		} else {
			filterDateList.clear();
			for (Sheqian sheqian : datas) {
				String name = sheqian.getCust_name();
				if (name != null) {
					if (name.contains(filterStr)
							|| characterParser.getSelling(name).startsWith(
									filterStr)) {
						filterDateList.add(sheqian);
					}
				}
			}
		}
		adapter.setData(filterDateList);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// Home still reaches the superclass after finish, and the superclass result is returned
		// for every item.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a press (ACTION_DOWN) can dismiss the keyboard, and it is then dispatched normally,
		// so the tapped view still receives it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				assert v != null;
				v.clearFocus();
				AppUtil.hideSoftInput(v);
			}
			return super.dispatchTouchEvent(ev);
		}
		// Other actions go to the window first and fall back to the activity's onTouchEvent when
		// nothing in the window consumes them.
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * Returns true only when v is a focused EditText and the touch lies outside its on-screen
	 * rectangle. For a field at left 10, top 100 that is 200 wide and 40 high, only points with x
	 * strictly between 10 and 210 and y strictly between 100 and 140 count as inside, so a touch
	 * exactly on an edge hides the keyboard.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives BaseListAdapter the row layout and the holder type, and fills each holder from one
	 * Sheqian.
	 */
	static class DataAdapter extends
			BaseListAdapter<DataAdapter.ViewHolder> {

		public DataAdapter(Context context, List datas) {
			super(context, datas);
		}

		@Override
		public int getConvertViewLayoutResourceId() {
			return R.layout.boss_item_sheqian;
		}

		@Override
		public ViewHolder onCreatViewHolder(View view) {

			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, View convertview,
				int position) {
			// datas here is the list held by BaseListAdapter, not the activity's field, because
			// this nested class is static.
			Sheqian sheqian = (Sheqian) datas.get(position);
			holder.mShop.setText(sheqian.getCust_name());
			holder.mRole.setText(sheqian.getStaff_name());
			// qiankuan must be a numeric string: null throws NullPointerException and non-numeric
			// text throws NumberFormatException.
			holder.mMoney.setText(SDApp.df.format(Double.parseDouble(sheqian
					.getQiankuan())));
			holder.mStartTime.setText(sheqian.getCreate_time());
			// Every row clears and hides the end time, so a recycled row never shows a value left
			// over from an earlier binding.
			holder.mEndTime.setText("");
			holder.mEndTime.setVisibility(View.GONE);
		}

		static class ViewHolder extends BaseListAdapter.ViewHolder {
			@InjectView(R.id.shop)
			TextView mShop;
			@InjectView(R.id.role)
			TextView mRole;
			@InjectView(R.id.mony)
			TextView mMoney;
			@InjectView(R.id.startTime)
			TextView mStartTime;
			@InjectView(R.id.endTime)
			TextView mEndTime;
			@InjectView(R.id.child)
			LinearLayout mChild;

			public ViewHolder(View view) {
				super(view);
			}
		}
	}

	/**
	 * One receivable order as parsed from the response. Money amounts stay strings until they are
	 * displayed or passed on.
	 */
	public static class Sheqian implements Parcelable {

		private String cust_name;
		private String staff_name;
		private String create_time;
		private String order_id;
		private String order_real_money;
		private String order_total_money;
		private String qiankuan;

		public void setCust_name(String cust_name) {
			this.cust_name = cust_name;
		}

		public void setStaff_name(String staff_name) {
			this.staff_name = staff_name;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setOrder_real_money(String order_real_money) {
			this.order_real_money = order_real_money;
		}

		public void setOrder_total_money(String order_total_money) {
			this.order_total_money = order_total_money;
		}

		public void setQiankuan(String qiankuan) {
			this.qiankuan = qiankuan;
		}

		public String getCust_name() {
			return cust_name;
		}

		public String getStaff_name() {
			return staff_name;
		}

		public String getCreate_time() {
			return create_time;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getOrder_real_money() {
			return order_real_money;
		}

		public String getOrder_total_money() {
			return order_total_money;
		}

		public String getQiankuan() {
			return qiankuan;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The write order here must match the read order in the Parcel constructor, because fields
		 * are read back by position.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.cust_name);
			dest.writeString(this.staff_name);
			dest.writeString(this.create_time);
			dest.writeString(this.order_id);
			dest.writeString(this.order_real_money);
			dest.writeString(this.order_total_money);
			dest.writeString(this.qiankuan);
		}

		public Sheqian() {
		}

		private Sheqian(Parcel in) {
			this.cust_name = in.readString();
			this.staff_name = in.readString();
			this.create_time = in.readString();
			this.order_id = in.readString();
			this.order_real_money = in.readString();
			this.order_total_money = in.readString();
			this.qiankuan = in.readString();
		}

		/**
		 * Parcelable requires this static CREATOR field in order to rebuild Sheqian objects from a
		 * parcel.
		 */
		public static final Parcelable.Creator<Sheqian> CREATOR = new Parcelable.Creator<Sheqian>() {
			public Sheqian createFromParcel(Parcel source) {
				return new Sheqian(source);
			}

			public Sheqian[] newArray(int size) {
				return new Sheqian[size];
			}
		};
	}
}
